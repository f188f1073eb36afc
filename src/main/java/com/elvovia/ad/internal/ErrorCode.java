/*
 * Holds the single error code, which AdException reports for unknown size codes.
 */
package com.elvovia.ad.internal;

public enum ErrorCode {
    ENUM_UNKNOWN_MOVIE_SIZE_TYPE
}
