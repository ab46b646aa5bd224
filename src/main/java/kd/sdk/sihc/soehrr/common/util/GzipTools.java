/*
 * Compresses and decompresses text with gzip and wraps the bytes in Base64 strings. Strings may
 * also carry the markers "base64" and "#gzip#". compressJson produces "base64" plus the encoded
 * gzip bytes, and compress4GZip adds "#gzip#" in front of that. uncompressJson strips those
 * markers in the reverse order before decoding. toByteSerialized and deSerializedBytes add Java
 * object serialization on top, using the #gzip# form only for SupportGZip objects.
 */
package kd.sdk.sihc.soehrr.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.StringUtils;

/**
 * gzip
 * 压缩/解压缩工具类
 */
public class GzipTools {


	public static final String GZIP_ENCODE_UTF_8 = "UTF-8";
	public static final String GZIP_ENCODE_ISO_8859_1 = "ISO-8859-1";
	private static final Log LOG = LogFactory.getLog(GzipTools.class);


	public static byte[] compress(String str) {
		return compress(str, GZIP_ENCODE_UTF_8);
	
	}

	/**
	 * gzip压缩
	 */
	public static byte[] compress(String str, String encoding) {
		// Null and empty input both return null, so callers that encode the result must not pass
		// empty text.
		if (str == null || str.length() == 0) {
			return null;
		}

		ByteArrayOutputStream out = new ByteArrayOutputStream();

		GZIPOutputStream gzip;
		try {
			gzip = new GZIPOutputStream(out);
			gzip.write(str.getBytes(encoding));
			// The gzip stream is closed before reading the buffer because closing writes the gzip
			// trailer. Without the close, the bytes would be incomplete.
			gzip.close();
		} catch (IOException e) {
			throw new RuntimeException("gzip compress error.", e);
		}

		return out.toByteArray();
	}

	public static byte[] uncompress(byte[] bytes) {
		if (bytes == null || bytes.length == 0) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayInputStream in = new ByteArrayInputStream(bytes);
		GZIPInputStream ungzip = null;
		try {
			// The inner catch wraps read failures, and the outer catch logs that wrapped error
			// once and rethrows it.
			try {
				ungzip = new GZIPInputStream(in);
				byte[] buffer = new byte[256];
				int n;
				while ((n = ungzip.read(buffer)) >= 0) {
					out.write(buffer, 0, n);
				}
			} catch (IOException e) {
				throw new RuntimeException("gzip uncompress error.", e);
			}
		} catch (RuntimeException e) {
			LOG.error("uncompress ",e);
			throw e;
		} finally {
			// Errors from closing are ignored. Closing a ByteArrayOutputStream does not clear it,
			// so toByteArray still returns the data afterwards.
			try {
				out.close();
				in.close();
				if (ungzip != null)
					ungzip.close();
			} catch (IOException e) {
			}
		}
		return out.toByteArray();
	}

	/**
	 * gzip解压缩
	 */
	public static String uncompressToString(byte[] bytes) {
		return uncompressToString(bytes, GZIP_ENCODE_UTF_8);
	}

	/**
	 * gzip解压缩
	 */
	public static String uncompressToString(byte[] bytes, String encoding) {
		if (bytes == null || bytes.length == 0) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayInputStream in = new ByteArrayInputStream(bytes);

		try {
			GZIPInputStream ungzip = new GZIPInputStream(in);
			byte[] buffer = new byte[256];
			int n;
			while ((n = ungzip.read(buffer)) >= 0) {
				out.write(buffer, 0, n);
			}
			return out.toString(encoding);
		} catch (IOException e) {
			throw new RuntimeException("gzip uncompress to string error.", e);
		}
	}

	public static String uncompressJson(String json) {
		// The "#gzip#" marker is removed first, then a case-insensitive "base64" marker. What
		// remains must be Base64 text of gzip data.
		if(json.startsWith("#gzip#")){
			json = json.substring("#gzip#".length());
		}
		// Text shorter than six characters after stripping is returned unchanged, without
		// decoding.
		if(json.length()<6){
			return json;
		}
		String base64 = json.substring(0, 6);
		if ("base64".equalsIgnoreCase(base64)) {
			json = json.substring(6);
		}
		long now = System.currentTimeMillis();
		// base64 解码后再解压缩
		String str = new String(GzipTools.uncompress(Base64.getDecoder().decode(json)), StandardCharsets.UTF_8);
		LOG.info("GzipTools.uncompressJson length {} use {}",json.length(),(System.currentTimeMillis() - now));
		return str;
	}
	public static String compressJson(String str) {
		long now = System.currentTimeMillis();
		// The result has the form "base64" + Base64(gzip(UTF-8 text)), which uncompressJson
		// reverses.
		String result = "base64" + new String(Base64.getEncoder().encode(compress(str)));
		LOG.info("GzipTools.uncompressJson length {} use {}",str.length(),(System.currentTimeMillis() - now));
		return result;
	}


	/**
	 * base64先解码，然后解压缩
	 * @param json
	 * @return
	 */
	public static JSONObject transSpreadJsonToObj(String json) {
		// The first six characters are skipped unconditionally, so the input must begin with the
		// "base64" marker and carry no "#gzip#" prefix.
		String uncompressStr = new String(GzipTools.uncompress(Base64.getDecoder().decode(json.substring(6))), StandardCharsets.UTF_8);

		return (JSONObject)JSON.parse(uncompressStr);
	}

	/**
	 * 先base64编码，再压缩；压缩结果不返回，始终返回null
	 * @param object
	 * @return
	 */
	public static String transObjToSpreadJson(JSONObject object) {
		String json = JSON.toJSONString(object);

		compress(Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)));

		return null;
	}

	public static <T> T deSerializedBytes(String serial) {
		if (serial != null && serial.startsWith("#gzip#")) {
			serial = uncompressJson(serial);
		}
		try (
				ByteArrayInputStream is = new ByteArrayInputStream(Base64.getDecoder().decode(serial));
				ObjectInput oi = new ObjectInputStream(is)) {
			// After uncompressJson, a #gzip# string becomes the plain Base64 serialized form, so
			// both kinds of input reach the same decoding step.
			return (T) oi.readObject();
		} catch (Exception e) {
			throw new RuntimeException("byte convert to  Object fail", e);
		}
	}

	public static String toByteSerialized(Object obj) {
		try (ByteArrayOutputStream bs = new ByteArrayOutputStream();
			 ObjectOutput oop = new ObjectOutputStream(bs)) {
			oop.writeObject(obj);
			String serial = new String(Base64.getEncoder().encode(bs.toByteArray()));
			// Only SupportGZip objects are compressed. Their string becomes "#gzip#base64…", which
			// wraps the Base64 serialized text a second time.
			if (obj != null && SupportGZip.class.isAssignableFrom(obj.getClass())) {
				serial = compress4GZip(serial);
			}
			return serial;
		} catch (Exception e) {
			throw new RuntimeException("Object convert to byte fail", e);
		}
	}

	public static String compress4GZip(String source) {
		if (StringUtils.isBlank(source)) {
			return source;
		}
		// Blank input is returned as-is, which keeps empty text out of compress, where it would
		// yield null.
		return "#gzip#" + compressJson(source);
	}

}
