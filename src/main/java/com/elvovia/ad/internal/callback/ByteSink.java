/*
 * Takes the slice buffer[bufferOffset, bufferOffset + readLen) found at stream position offset.
 */
package com.elvovia.ad.internal.callback;

public interface ByteSink {
    void onData(byte[] buffer, int bufferOffset, int readLen, int offset, boolean lastChunk);
}
