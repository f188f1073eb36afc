/*
 * Runs the ad library from a main method. It turns a size code into an AdSize and prints its
 * shape. It then feeds three beacon states through a BeaconManager over a simulated 3 s of in-view
 * ratios and movie progress. Last, it reads a 20-byte stream in 4-byte chunks through a
 * RangedStreamCallback that passes only bytes 6 to 12 to a printing sink.
 */
import com.elvovia.ad.internal.ad.AdSize;
import com.elvovia.ad.internal.ad.Ccid;
import com.elvovia.ad.internal.ad.beacon.BeaconSpec;
import com.elvovia.ad.internal.ad.beacon.BeaconTrigger;
import com.elvovia.ad.internal.ad.beacon.MediaKind;
import com.elvovia.ad.internal.beacon.BeaconManager;
import com.elvovia.ad.internal.beacon.BeaconState;
import com.elvovia.ad.internal.callback.RangedStreamCallback;
import com.elvovia.ad.internal.logger.Logger;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Plays the library's caller: picks an ad size, runs beacons and reads a byte range from a stream.
public class Example {
    public static void main(String[] args) throws Exception {
        AdSize size = AdSize.fromCode(2);
        System.out.println("ad size " + size.sizeType + ": " + size.width + "x" + size.height
                + (size.isLandscape() ? " landscape" : " portrait"));

        Logger logger = new Logger();
        Ccid ccid = new Ccid(1, 20, 3);
        BeaconState.BeaconListener listener = (timeMs, spec) ->
                System.out.println("beacon " + spec.kind + " " + spec.trigger + " fired at " + timeMs + " ms");
        List<BeaconState> states = new ArrayList<>();
        // This REAL beacon needs unbroken in-view time at ratio 0.5 or more, so the 0.2 ratio
        // given at 1000 ms restarts its count.
        states.add(new BeaconState(logger, new BeaconSpec(MediaKind.REAL, BeaconTrigger.SUCCESSION, 1000, 0.5), listener, ccid));
        states.add(new BeaconState(logger, new BeaconSpec(MediaKind.MOVIE, BeaconTrigger.CUMULATIVE, 2000, 0.0), listener, ccid));
        // The 3000 ms loop never reaches position 30000, so this beacon fires only through
        // checkMoviePosition(15000). The manager test shows that call also logs that the threshold
        // exceeds the duration.
        states.add(new BeaconState(logger, new BeaconSpec(MediaKind.MOVIE, BeaconTrigger.MOVIE_POSITION, 30000, 0.0), listener, ccid));
        BeaconManager manager = new BeaconManager(states);
        for (long t = 0; t <= 3000; t += 500) {
            // The tests show updateAll moves only REAL beacons and onMovieProgress moves only
            // MOVIE ones, so both calls are needed each tick.
            manager.updateAll(t, t == 1000 ? 0.2 : 0.8);
            manager.onMovieProgress(t);
        }
        manager.checkMoviePosition(15000);

        byte[] stream = "0123456789abcdefghij".getBytes(StandardCharsets.US_ASCII);
        // With range 6 to 13, the sink prints "67" at 6, "89ab" at 8 and "c" at 12 marked last, as
        // the byte-array test expects.
        RangedStreamCallback callback = new RangedStreamCallback(6, 13,
                (buffer, bufferOffset, readLen, offset, lastChunk) -> System.out.println("sink got \""
                        + new String(buffer, bufferOffset, readLen, StandardCharsets.US_ASCII) + "\" at " + offset
                        + (lastChunk ? " (last)" : "")),
                e -> System.out.println("error " + e));
        int total = 0;
        // total is the stream offset of the next chunk. The loop stops at 16, the first 4-byte
        // boundary past 13, so bytes 16 to 19 are never read.
        while (!callback.isEndReached(total)) {
            int len = Math.min(4, stream.length - total);
            callback.onData(Arrays.copyOfRange(stream, total, total + len), len, total, total + len == stream.length);
            total += len;
        }
    }
}
