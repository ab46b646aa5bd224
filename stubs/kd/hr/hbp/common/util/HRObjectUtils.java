// Stand-in for the host platform's HRObjectUtils: only what this SDK calls.
package kd.hr.hbp.common.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;

import org.apache.commons.lang3.ObjectUtils;

public class HRObjectUtils {

    /**
     * True for null and for an empty text, array, collection or map.
     */
    public static boolean isEmpty(Object value) {
        return ObjectUtils.isEmpty(value);
    }

    /**
     * A deep copy made by writing the object with Java serialization and reading it back.
     */
    @SuppressWarnings("unchecked")
    public static <T> T cloneByStream(T value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(value);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (T) in.readObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
