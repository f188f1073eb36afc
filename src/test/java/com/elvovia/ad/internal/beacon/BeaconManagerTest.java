/*
 * Drives a BeaconManager through its state list and records each firing as "TRIGGER threshold at
 * time". The tests check the ratio rule, in-view time, movie play time with pause and seek, and
 * position beacons. They also show that the time passed to the listener is the counted time when
 * the threshold is met, not the time of the update that fired it.
 */
package com.elvovia.ad.internal.beacon;

import com.elvovia.ad.internal.ad.Ccid;
import com.elvovia.ad.internal.ad.beacon.BeaconSpec;
import com.elvovia.ad.internal.ad.beacon.BeaconTrigger;
import com.elvovia.ad.internal.ad.beacon.MediaKind;
import com.elvovia.ad.internal.logger.Logger;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class BeaconManagerTest {
    private final List<String> fired = new ArrayList<>();
    private final List<BeaconState> states = new ArrayList<>();
    /**
     * The manager is built before add fills the list, so the tests rely on it seeing states added
     * to this list afterward.
     */
    private final BeaconManager manager = new BeaconManager(states);

    /**
     * Every state made here needs ratio 0.5, and all of them share one Ccid, "1-20-3", which
     * appears in the log line checked below.
     */
    private void add(MediaKind kind, BeaconTrigger trigger, long thresholdMs) {
        states.add(new BeaconState(new Logger(), new BeaconSpec(kind, trigger, thresholdMs, 0.5),
                (timeMs, spec) -> fired.add(spec.trigger + " " + spec.thresholdMs + " at " + timeMs),
                new Ccid(1, 20, 3)));
    }

    @Test
    public void ratioRule() {
        // A zero ratio never counts, even at threshold 0. Any positive ratio meets a negative
        // threshold, and 0.99 already meets a threshold of 1.0.
        assertFalse(Ratios.isRatioReached(0.0, 0.0));
        assertTrue(Ratios.isRatioReached(0.01, -1.0));
        assertFalse(Ratios.isRatioReached(0.49, 0.5));
        assertTrue(Ratios.isRatioReached(0.5, 0.5));
        assertTrue(Ratios.isRatioReached(0.99, 1.0));
    }

    @Test
    public void inViewBeaconsAddUpTimeInRange() {
        add(MediaKind.REAL, BeaconTrigger.SUCCESSION, 1000);
        add(MediaKind.REAL, BeaconTrigger.CUMULATIVE, 1000);
        // This MOVIE beacon has threshold 0 yet never fires here, so updateAll leaves MOVIE
        // beacons alone.
        add(MediaKind.MOVIE, BeaconTrigger.CUMULATIVE, 0);
        manager.updateAll(0, 0.6);
        manager.updateAll(600, 0.6);
        manager.updateAll(700, 0.1);
        manager.updateAll(800, 0.6);
        manager.updateAll(1300, 0.6);
        // The expected numbers fit counting only gaps whose two ends are both at 0.5 or more: 0 to
        // 600 adds 600, and 800 to 1300 adds 500. That makes 1100 by the 1300 update.
        assertEquals(Arrays.asList("CUMULATIVE 1000 at 1100"), fired);
        manager.updateAll(1900, 0.6);
        manager.updateAll(3000, 0.6);
        // The succession run restarts after the 0.1 at 700. It reaches 500 + 600 = 1100 only at
        // the 1900 update, yet it reports 1100.
        assertEquals(Arrays.asList("CUMULATIVE 1000 at 1100", "SUCCESSION 1000 at 1100"), fired);
    }

    @Test
    public void moviePlayTimeBeaconsPauseAndSeek() {
        add(MediaKind.MOVIE, BeaconTrigger.SUCCESSION, 1000);
        add(MediaKind.MOVIE, BeaconTrigger.CUMULATIVE, 1000);
        // This REAL beacon has threshold 0 and never fires, so onMovieProgress does not drive REAL
        // beacons.
        add(MediaKind.REAL, BeaconTrigger.CUMULATIVE, 0);
        manager.onMovieProgress(0);
        manager.onMovieProgress(600);
        // After the pause, 600 to 700 is not counted. The cumulative beacon gets 600 + 400 = 1000
        // at 1100, while the succession beacon restarts and has only 400.
        manager.pauseAll();
        manager.onMovieProgress(700);
        manager.onMovieProgress(1100);
        assertEquals(Arrays.asList("CUMULATIVE 1000 at 1000"), fired);
        // シーク後: 400 から加算し直す
        manager.onMovieProgress(200);
        // Moving back to 200 sets a new base without resetting. 200 to 700 brings the succession
        // count to 900, one step short.
        manager.onMovieProgress(700);
        assertEquals(1, fired.size());
        // 700 to 800 adds 100, reaching 1000, and the reported time is that count, not the
        // position 800.
        manager.onMovieProgress(800);
        assertEquals(Arrays.asList("CUMULATIVE 1000 at 1000", "SUCCESSION 1000 at 1000"), fired);
    }

    @Test
    public void moviePositionBeaconsFireAtPositionOrAtTheEnd() {
        add(MediaKind.MOVIE, BeaconTrigger.MOVIE_POSITION, 3000);
        add(MediaKind.MOVIE, BeaconTrigger.MOVIE_POSITION, 5000);
        add(MediaKind.MOVIE, BeaconTrigger.MOVIE_POSITION, 20000);
        manager.onMovieProgress(2000);
        // A position beacon fires on the first progress at or past its position and reports that
        // position, 3500, not its 3000 threshold.
        manager.onMovieProgress(3500);
        assertEquals(Arrays.asList("MOVIE_POSITION 3000 at 3500"), fired);

        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // System.out is swapped to capture Logger's line and restored in finally, so a failure
        // cannot leave later tests writing into the buffer.
        System.setOut(new PrintStream(log, true));
        try {
            // The end check fires every unfired position beacon at the given duration. It logs
            // only for the 20000 beacon, whose threshold is larger than 15000.
            manager.checkMoviePosition(15000);
        } finally {
            System.setOut(out);
        }
        assertEquals(Arrays.asList("MOVIE_POSITION 3000 at 3500",
                "MOVIE_POSITION 5000 at 15000", "MOVIE_POSITION 20000 at 15000"), fired);
        assertEquals("eventThresholdMs is larger than movie duration. ccid = 1-20-3, thresholdMs = 20000,"
                + " (estimated) movie duration = 15000" + System.lineSeparator(), log.toString());
    }
}
