/*
 * Tracks one beacon spec for one content id and stops once it has fired. update advances real
 * beacons by adding up time while the ratio stays reached. Movie beacons are advanced by
 * BeaconManager through the package fields, and pause ends a movie beacon's current range.
 */
package com.elvovia.ad.internal.beacon;

import android.support.annotation.NonNull;

import com.elvovia.ad.internal.ad.beacon.BeaconSpec;
import com.elvovia.ad.internal.ad.beacon.BeaconTrigger;
import com.elvovia.ad.internal.ad.beacon.MediaKind;
import com.elvovia.ad.internal.ad.Ccid;
import com.elvovia.ad.internal.logger.Logger;

public final class BeaconState {
    @NonNull
    final Logger logger;
    @NonNull
    final BeaconSpec spec;
    @NonNull
    private final BeaconListener listener;
    @NonNull
    final Ccid ccid;

    public BeaconState(@NonNull Logger logger, @NonNull BeaconSpec spec, @NonNull BeaconListener listener, @NonNull Ccid ccid) {
        this.logger = logger;
        this.spec = spec;
        this.listener = listener;
        this.ccid = ccid;
        this.lastTimeMs = 0;
        this.accumulatedMs = 0;
        this.inRange = false;
        this.done = false;
    }

    /**
     * MediaKind.MOVIE のビーコンを一時停止にする。
     */
    public final void pause() {
        if (!done && spec.kind == MediaKind.MOVIE) {
            if (inRange) {
                if (spec.trigger == BeaconTrigger.SUCCESSION) {
                    // A succession beacon needs unbroken time, so a pause restarts its count;
                    // other triggers keep what they have added up.
                    accumulatedMs = 0;
                }
                inRange = false;
            }
        }
    }

    /**
     * MediaKind.REAL のビーコンの状態を更新する。
     * @param timeMs このイベントの時刻 (ms 単位)
     * @param ratio 現在の割合 (spec.ratio と比較する)
     */
    public final void update(long timeMs, double ratio) {
        if (done || spec.kind != MediaKind.REAL) {
            return;
        }

        // 現在、仕様範囲内
        if (Ratios.isRatioReached(ratio, spec.ratio)) {
            if (inRange) {
                accumulatedMs += (timeMs - lastTimeMs);
            } else {
                // 新規に仕様範囲に入った
                inRange = true;
            }
            // With a threshold of 1000 and in-range updates at 0, 600 and 1100, the count goes 0,
            // 600, 1100 and fires with 1100; a threshold of 0 fires on the first in-range update.
            if (accumulatedMs >= spec.thresholdMs) {
                fire(accumulatedMs);
            }
        } else {
            // 現在、仕様範囲外
            if (inRange) {
                if (spec.trigger == BeaconTrigger.SUCCESSION) {
                    accumulatedMs = 0;
                }
                inRange = false;
            }
        }
        lastTimeMs = timeMs;
    }

    /**
     * fire させて、このビーコンスペックに対する処理を終了したことをマークする。
     * @param timeMs リスナーに渡す時間 (ms 単位)
     */
    final void fire(long timeMs) {
        // Set before notifying, so a listener that calls back into update or the manager finds
        // this state already done.
        done = true;
        listener.onTriggered(timeMs, spec);
    }

    long lastTimeMs;
    long accumulatedMs;
    // 現在仕様範囲内にいるかどうか
    boolean inRange;
    // 対応するイベントをすでに emit したかどうか
    boolean done;

    public interface BeaconListener {
        void onTriggered(long timeMs, @NonNull BeaconSpec spec);
    }
}
