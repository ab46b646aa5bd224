/*
 * Checks GzipTools, which gzips text into a string starting with "base64" and back, serializes
 * Java objects to strings, and parses compressed sheet JSON into a fastjson JSONObject. Objects
 * whose class implements SupportGZip are written with SupportGZip.MAGIC_FLAG before the compressed
 * form, others without it. The last test starts a second JVM with a non-UTF-8 default charset to
 * run main, whose exit status tells whether Chinese text survives the round trip.
 */
package kd.sdk.sihc.soehrr.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

class GzipToolsTest {

    /**
     * An ArrayList marked SupportGZip, which switches toByteSerialized to the flagged form.
     */
    static class Zipped extends ArrayList<String> implements SupportGZip {
    }

    @Test
    void jsonRoundTrip() {
        String json = "{\"sheets\":{\"表一\":{\"index\":0}}}";
        String packed = GzipTools.compressJson(json);
        assertTrue(packed.startsWith("base64"));
        assertEquals(json, GzipTools.uncompressJson(packed));
        // The text with MAGIC_FLAG in front also uncompresses.
        assertEquals(json, GzipTools.uncompressJson(SupportGZip.MAGIC_FLAG + packed));
        JSONObject obj = GzipTools.transSpreadJsonToObj(packed);
        assertEquals(0, obj.getJSONObject("sheets").getJSONObject("表一").getIntValue("index"));
        assertEquals("表一", GzipTools.uncompressToString(GzipTools.compress("表一")));
    }

    @Test
    void edgeInputs() {
        // Empty text compresses to null, null or empty bytes uncompress to null, text without the
        // prefix comes back unchanged, and compress4GZip of empty text is empty.
        assertNull(GzipTools.compress(""));
        assertNull(GzipTools.uncompress(null));
        assertNull(GzipTools.uncompressToString(new byte[0]));
        assertEquals("abc", GzipTools.uncompressJson("abc"));
        assertEquals("", GzipTools.compress4GZip(""));
        // Bytes that are not gzip and text that is not base64 surface as RuntimeException.
        assertThrows(RuntimeException.class, () -> GzipTools.uncompressToString("no gzip".getBytes()));
        assertThrows(RuntimeException.class, () -> GzipTools.deSerializedBytes("not base64!"));
    }

    @Test
    void serializedObjectsAreWrappedOnlyWhenTheySupportGzip() {
        ArrayList<String> plain = new ArrayList<>(Arrays.asList("a", "表"));
        String serial = GzipTools.toByteSerialized(plain);
        assertFalse(serial.startsWith(SupportGZip.MAGIC_FLAG));
        assertEquals(plain, GzipTools.deSerializedBytes(serial));

        Zipped zipped = new Zipped();
        zipped.add("区域");
        String zSerial = GzipTools.toByteSerialized(zipped);
        assertTrue(zSerial.startsWith(SupportGZip.MAGIC_FLAG + "base64"));
        // The return type is inferred from the assignment, so no cast is needed; equality is by
        // list contents.
        Zipped back = GzipTools.deSerializedBytes(zSerial);
        assertEquals(zipped, back);
    }

    /** The sheet json keeps its Chinese text where the platform charset is not UTF-8. */
    public static void main(String[] args) {
        String json = "{\"表一\":1}";
        String packed = GzipTools.compressJson(json);
        boolean ok = json.equals(GzipTools.uncompressJson(packed))
                && GzipTools.transSpreadJsonToObj(packed).getIntValue("表一") == 1;
        System.exit(ok ? 0 : 1);
    }

    @Test
    void uncompressDecodesUtf8WhateverTheDefaultCharset() throws Exception {
        // The running JVM's own launcher, given the same class path so the child finds these
        // classes.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // ISO-8859-1 cannot hold Chinese, so a decoder that used the default charset would break
        // the text; inheritIO puts the child's output in this test's log.
        Process process = new ProcessBuilder(java, "-Dfile.encoding=ISO-8859-1",
                "-cp", System.getProperty("java.class.path"), GzipToolsTest.class.getName())
                .inheritIO().start();
        // waitFor blocks until the child ends and returns its exit status.
        assertEquals(0, process.waitFor());
    }
}
