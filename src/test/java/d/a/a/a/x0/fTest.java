/*
 * Checks f.b and f.a on Apache HttpClient entities. TrackedStream's close only sets a flag, so
 * each test can see whether the code under test closed an entity's stream.
 */
package d.a.a.a.x0;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.entity.InputStreamEntity;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class fTest {

    /**
     * getBytes uses the platform charset, but the tests only compare these bytes with themselves.
     */
    private static final byte[] DATA = "hello entity".getBytes();

    /** A stream that tells whether it was closed. */
    private static class TrackedStream extends ByteArrayInputStream {
        boolean closed;

        TrackedStream() {
            super(DATA);
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    @Test
    public void bBuffersEntitiesOfKnownAndUnknownLength() throws Exception {
        assertArrayEquals(DATA, f.b(new ByteArrayEntity(DATA)));

        TrackedStream stream = new TrackedStream();
        // Length -1 is the unknown-length case; the test expects the same bytes and the stream
        // closed afterwards.
        assertArrayEquals(DATA, f.b(new InputStreamEntity(stream, -1)));
        assertTrue(stream.closed);
    }

    @Test
    public void bGivesNullWithoutContent() throws Exception {
        // Length 0 and a null content stream: the expected result is null, not an empty array.
        assertNull(f.b(new AbstractHttpEntity() {
            public boolean isRepeatable() {
                return false;
            }

            public long getContentLength() {
                return 0;
            }

            public InputStream getContent() {
                return null;
            }

            public void writeTo(OutputStream out) {
            }

            public boolean isStreaming() {
                return false;
            }
        }));
    }

    @Test
    public void aClosesOnlyAStreamingEntitysStream() throws Exception {
        TrackedStream streamed = new TrackedStream();
        // InputStreamEntity reports itself as streaming, so its stream is expected to be closed.
        f.a(new InputStreamEntity(streamed, DATA.length));
        assertTrue(streamed.closed);

        TrackedStream kept = new TrackedStream();
        // The wrapper hands out the wrapped entity's stream but reports not streaming, so this
        // stream is expected to stay open.
        f.a(new HttpEntityWrapper(new InputStreamEntity(kept, DATA.length)) {
            @Override
            public boolean isStreaming() {
                return false;
            }
        });
        assertFalse(kept.closed);
    }
}
