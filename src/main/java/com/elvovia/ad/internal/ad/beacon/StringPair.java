/*
 * Immutable pair of two non-null strings, compared by content.
 */
package com.elvovia.ad.internal.ad.beacon;

import android.support.annotation.NonNull;

public final class StringPair {
    @NonNull
    public final String first;
    @NonNull
    public final String second;

    public StringPair(@NonNull String first, @NonNull String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof StringPair) {
            StringPair p = (StringPair)o;
            // Order matters, so the pair (a, b) does not equal (b, a).
            return first.equals(p.first) && second.equals(p.second);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the two string hashes with multiplier 31 in field order, matching equals.
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        return result;
    }
}
