/*
 * Checks that a callback limited to stream offsets 6 to 13 forwards only the bytes of that range
 * to its byte sink, chunk by chunk with stream offsets. It marks the last of those chunks as the
 * last one. Errors pass straight to the error sink.
 */
package com.elvovia.ad.internal.callback;

import com.elvovia.ad.internal.ErrorCode;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class RangedStreamCallbackTest {
    private final List<String> received = new ArrayList<>();
    private final List<ErrorCode> errors = new ArrayList<>();
    /**
     * The sink records each forwarded slice with its stream offset, so the tests can see both how
     * each chunk is cut and where it sits.
     */
    private final RangedStreamCallback callback = new RangedStreamCallback(6, 13,
            (buffer, bufferOffset, readLen, offset, lastChunk) -> received.add(
                    Arrays.toString(Arrays.copyOfRange(buffer, bufferOffset, bufferOffset + readLen))
                            + "@" + offset + (lastChunk ? " last" : "")),
            errors::add);

    @Test
    public void sendsOnlyTheRangeChunkByChunk() {
        byte[] stream = new byte[20];
        for (int i = 0; i < stream.length; i++) {
            stream[i] = (byte) i;
        }
        int total = 0;
        // 4-byte chunks arrive at offsets 0, 4, 8 and 12. isEndReached turns true at 16, the first
        // total past 13, so the chunk at 16 is never read.
        while (!callback.isEndReached(total)) {
            int len = Math.min(4, stream.length - total);
            callback.onData(Arrays.copyOfRange(stream, total, total + len), len, total, total + len == stream.length);
            total += len;
        }
        assertEquals(16, total);
        // The chunk at 4 is cut to bytes 6 and 7. The chunk at 12 is cut to byte 12 and marked
        // last, though its own lastChunk flag was false.
        assertEquals(Arrays.asList("[6, 7]@6", "[8, 9, 10, 11]@8", "[12]@12 last"), received);
    }

    @Test
    public void chunksOutsideTheRangeSendNothing() {
        // One chunk ends just before offset 6 and another starts at 13. Neither reaches the sink,
        // so 13 lies outside the range.
        callback.onData(new byte[6], 6, 0, false);
        callback.onData(new byte[4], 4, 13, true);
        assertTrue(received.isEmpty());
    }

    @Test
    public void errorsGoToTheErrorSink() {
        callback.onError(ErrorCode.ENUM_UNKNOWN_MOVIE_SIZE_TYPE);
        assertEquals(Arrays.asList(ErrorCode.ENUM_UNKNOWN_MOVIE_SIZE_TYPE), errors);
    }
}
