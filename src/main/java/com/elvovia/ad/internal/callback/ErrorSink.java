/*
 * Takes each ErrorCode passed to it, as RangedStreamCallback's error target.
 */
package com.elvovia.ad.internal.callback;

import com.elvovia.ad.internal.ErrorCode;

public interface ErrorSink {
    void onError(ErrorCode e);
}
