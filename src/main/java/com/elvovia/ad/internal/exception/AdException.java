package com.elvovia.ad.internal.exception;

import com.elvovia.ad.internal.ErrorCode;

/**
 * Carries an ErrorCode and the value that caused it, in a message of the form "CODE: value".
 */
public final class AdException extends Exception {
    public AdException(ErrorCode errorCode, int value) {
        super(errorCode + ": " + value);
    }
}
