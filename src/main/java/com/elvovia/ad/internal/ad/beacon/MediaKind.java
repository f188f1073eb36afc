/*
 * Names the two media a beacon can measure, coded 1 and 2.
 */
package com.elvovia.ad.internal.ad.beacon;

public enum MediaKind {
    MOVIE(1), REAL(2);

    public final int code;

    MediaKind(int code) {
        this.code = code;
    }
}
