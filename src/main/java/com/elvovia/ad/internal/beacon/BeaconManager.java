/*
 * Drives a fixed list of beacon states from playback events, walking the whole list in order on
 * each call. Movie beacons have their counters advanced here through the states' package fields.
 * Real-ratio beacons update themselves, and each state that fires is marked done and skipped from
 * then on.
 */
package com.elvovia.ad.internal.beacon;

import com.elvovia.ad.internal.ad.beacon.BeaconTrigger;
import com.elvovia.ad.internal.ad.beacon.MediaKind;

import java.util.List;

public final class BeaconManager {

    public final void pauseAll() {
        for (BeaconState state: states) {
            state.pause();
        }
    }

    public final void updateAll(long timeMs, double ratio) {
        for (BeaconState state: states) {
            state.update(timeMs, ratio);
        }
    }

    public final void onMovieProgress(long timeMs) {
        for (BeaconState state: states) {
            if (state.done || (state.spec.kind != MediaKind.MOVIE)) {
                continue;
            } else if (state.spec.trigger == BeaconTrigger.MOVIE_POSITION) {
                if (timeMs >= state.spec.thresholdMs) {
                    state.fire(timeMs);
                }
            } else {
                // Out of range before, or a time earlier than the last one such as after a seek
                // back: counting restarts from this time with nothing added. With lastTimeMs 1000,
                // a timeMs of 1500 adds 500, but 800 adds nothing.
                if (! (state.inRange && timeMs >= state.lastTimeMs)) {
                    // 新規に仕様範囲に入った
                    state.inRange = true;
                } else {
                    state.accumulatedMs += (timeMs - state.lastTimeMs);
                }
                if (state.accumulatedMs >= state.spec.thresholdMs) {
                    state.fire(state.accumulatedMs);
                }
                state.lastTimeMs = timeMs;
            }
        }
    }

    public final void checkMoviePosition(long timeMs) {
        for (BeaconState state: states) {
            if (!state.done && (state.spec.kind == MediaKind.MOVIE) &&
                    (state.spec.trigger == BeaconTrigger.MOVIE_POSITION)) {
                // Every pending position beacon fires even if its threshold was never reached; in
                // that case the log reports timeMs as the estimated movie length.
                if (timeMs < state.spec.thresholdMs) {
                    state.logger.log(String.format(
                            "eventThresholdMs is larger than movie duration. ccid = %s, thresholdMs = %d, (estimated) movie duration = %d",
                            state.ccid.toKeyString(), state.spec.thresholdMs, timeMs));
                }
                state.fire(timeMs);
            }
        }
    }

    public BeaconManager(List<BeaconState> states) {
        this.states = states;
    }

    private List<BeaconState> states;
}
