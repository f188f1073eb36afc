package com.elvovia.ad.internal.beacon;

public final class Ratios {
    /**
     * Targets above 0.99 are capped, so a target of 1.0 is already met at an actual ratio of 0.99.
     */
    private static final double TARGET_MAX = 0.99;

    // 実際の比率と target に応じて、ビーコントリガーの条件を満たしているかを返す。
    public static boolean isRatioReached(double actualRatio, double targetRatio) {
        // A zero or negative target needs an actual ratio strictly above zero.
        if (targetRatio <= 0.0) {
            // targetRatio <= 0 は 0.0 超のときに true
            return actualRatio > 0.0;
        } else {
            // targetRatio > 0 は min(targetRatio, 0.99) 以上のときに true
            return actualRatio >= Math.min(targetRatio, TARGET_MAX);
        }
    }
}
