/*
 * Immutable description of when a beacon fires: media kind, trigger, time threshold and ratio,
 * compared by value with the ratio reduced to whole millionths.
 */
package com.elvovia.ad.internal.ad.beacon;

import android.support.annotation.NonNull;

public final class BeaconSpec {
    @NonNull
    public final MediaKind kind;
    @NonNull
    public final BeaconTrigger trigger;
    public final long thresholdMs;
    public final double ratio;

    // 浮動小数点比較用
    private final int ratioMicros;

    public BeaconSpec(@NonNull MediaKind kind,
                      @NonNull BeaconTrigger trigger,
                      long thresholdMs,
                      double ratio) {
        this.kind = kind;
        this.trigger = trigger;
        this.thresholdMs = thresholdMs;
        this.ratio = ratio;
        // Truncates to whole millionths, so 0.5 becomes 500000 and two ratios inside the same
        // millionth compare equal.
        this.ratioMicros = (int)(1000000.0 * ratio);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof BeaconSpec) {
            BeaconSpec b = (BeaconSpec)o;
            return kind == b.kind &&
                    trigger == b.trigger &&
                    thresholdMs == b.thresholdMs &&
                    ratioMicros == b.ratioMicros;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same four fields as equals, the ratio through its micros value and the
        // threshold cast to int, so equal specs hash alike.
        int result = 2969 + kind.code;
        result = 2969 * result + trigger.value;
        result = 2969 * result + (int)thresholdMs;
        result = 2969 * result + ratioMicros;
        return result;
    }
}
