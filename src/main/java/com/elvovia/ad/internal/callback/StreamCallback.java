/*
 * Takes a stream in chunks: onData gets each chunk with its offset, isEndReached gets the running
 * total, and onError gets failures.
 */
package com.elvovia.ad.internal.callback;

import com.elvovia.ad.internal.ErrorCode;

public interface StreamCallback {
    void onError(ErrorCode e);

    void onData(byte[] buffer, int readLen, int offset, boolean lastChunk);

    boolean isEndReached(int totalReadLen);
}
