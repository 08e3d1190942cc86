/*
 * Static helpers for an HTTP entity's body. One releases a streamed body by closing its content
 * stream. The other reads the whole body into a byte array and closes the stream afterwards, even
 * when reading fails. Neither keeps any state.
 */
package d.a.a.a.x0;

import org.apache.http.HttpEntity;
import org.apache.http.util.Args;
import org.apache.http.util.ByteArrayBuffer;

import java.io.IOException;
import java.io.InputStream;

public final class f {

    public static void a(final HttpEntity entity) throws IOException {
        if (entity == null) {
            return;
        }
        // Only a streaming entity is closed; a repeatable entity is left as it is, and a null
        // stream is skipped.
        if (entity.isStreaming()) {
            final InputStream in = entity.getContent();
            if (in != null) {
                in.close();
            }
        }
    }

    public static byte[] b(final HttpEntity entity) throws IOException {
        Args.notNull(entity, "Entity");
        final InputStream inStream = entity.getContent();
        if (inStream == null) {
            return null;
        }
        try {
            // Guards the int cast below, so a length of, say, 3,000,000,000 fails here with an
            // IllegalArgumentException instead of wrapping to a negative value.
            Args.check(entity.getContentLength() <= Integer.MAX_VALUE,
                    "HTTP entity too large to be buffered in memory");
            int capacity = (int) entity.getContentLength();
            // Unknown content length: start with a default capacity
            if (capacity < 0) {
                capacity = 4096;
            }
            final ByteArrayBuffer buffer = new ByteArrayBuffer(capacity);
            final byte[] tmp = new byte[4096];
            int count;
            while ((count = inStream.read(tmp)) != -1) {
                buffer.append(tmp, 0, count);
            }
            return buffer.toByteArray();
        } finally {
            inStream.close();
        }
    }

}
