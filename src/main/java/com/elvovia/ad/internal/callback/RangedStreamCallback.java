package com.elvovia.ad.internal.callback;

import com.elvovia.ad.internal.ErrorCode;

// 本コールバッククラスは onData で 任意のレンジのみを送る。
public final class RangedStreamCallback implements StreamCallback {

    /**
     * The range is half-open: rangeStart is included and rangeEnd is excluded, both as positions
     * in the whole stream.
     */
    public RangedStreamCallback(int rangeStart, int rangeEnd, ByteSink sink, ErrorSink errorSink) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.sink = sink;
        this.errorSink = errorSink;
    }

    @Override
    public final void onError(ErrorCode e) {
        errorSink.onError(e);
    }

    @Override
    public final void onData(byte[] buffer, int readLen, int offset, boolean lastChunk) {
        // Callback range: offset to offset + readLen.

        // If the callback range is outside of our range, send nothing.
        if (offset + readLen <= rangeStart || rangeEnd <= offset) {
            return;
        }
        // If the callback range partially covers our range,
        // send only what we need.
        int internalOffset = 0;
        if (offset < rangeStart) {
            // Skips the bytes before rangeStart. For example, with offset 100, readLen 50 and
            // rangeStart 120, it sends 30 bytes from buffer index 20, at offset 120.
            internalOffset = rangeStart - offset;
            readLen -= internalOffset;
            offset = rangeStart;
        }
        if (rangeEnd <= offset + readLen) {
            // Cuts the chunk at rangeEnd and marks it last, so the sink sees the end of the range
            // even if the stream goes on. For example, offset 120, readLen 30 and rangeEnd 140
            // leave 20 bytes.
            readLen = rangeEnd - offset;
            lastChunk = true;
        }
        sink.onData(buffer, internalOffset, readLen, offset, lastChunk);
    }

    /**
     * Only rangeEnd is checked, so reading can stop as soon as the range is covered.
     */
    @Override
    public final boolean isEndReached(int totalReadLen) {
        // If the read size reaches the end of the range, we return true.
        // Otherwise, we return false.
        return rangeEnd <= totalReadLen;
    }

    private final int rangeStart;
    private final int rangeEnd;
    private final ByteSink sink;
    private final ErrorSink errorSink;
}
