/*
 * Checks the ad model's small value types. It covers size lookup by dimensions, by code and by
 * size type, and the decoding of impression-start values. It also checks that Ccid, Insets,
 * BeaconSpec and StringPair compare and hash by value, so each can key a map.
 */
package com.elvovia.ad.internal.ad;

import com.elvovia.ad.internal.ad.beacon.BeaconSpec;
import com.elvovia.ad.internal.ad.beacon.BeaconTrigger;
import com.elvovia.ad.internal.ad.beacon.MediaKind;
import com.elvovia.ad.internal.ad.beacon.StringPair;
import com.elvovia.ad.internal.ad.custom_layout.Insets;
import com.elvovia.ad.internal.exception.AdException;

import org.json.JSONException;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.*;

public class AdTest {

    @Test
    public void adSizeMapsSizesAndCodes() throws AdException {
        assertEquals(AdSize.SizeType.W600_H500, new AdSize(600, 500).sizeType);
        // Matching on dimensions is exact: one extra pixel of height turns W600_H500 into
        // FREE_SIZE.
        assertEquals(AdSize.SizeType.FREE_SIZE, new AdSize(600, 501).sizeType);
        AdSize portrait = AdSize.fromCode(6);
        assertEquals(AdSize.SizeType.W360_H640, portrait.sizeType);
        assertEquals(360, portrait.width);
        assertEquals(640, portrait.height);
        assertFalse(portrait.isLandscape());
        // A square 100x100 size counts as landscape, so equal width and height is not portrait.
        assertTrue(new AdSize(100, 100).isLandscape());
        assertEquals(250, AdSize.fromSizeType(AdSize.SizeType.W300_H250).height);
    }

    @Test
    public void adSizeRefusesFreeAndUnknownCodes() {
        // fromCode rejects both 9 and 0 with AdException. Its message holds the error name and the
        // code, as in "ENUM_UNKNOWN_MOVIE_SIZE_TYPE: 9".
        for (int code : new int[] {9, 0}) {
            try {
                AdSize.fromCode(code);
                fail("code " + code);
            } catch (AdException e) {
                assertTrue(e.getMessage().contains("ENUM_UNKNOWN_MOVIE_SIZE_TYPE"));
                assertTrue(e.getMessage().contains(String.valueOf(code)));
            }
        }
        // fromSizeType rejects FREE_SIZE with an unchecked IllegalArgumentException, not the
        // checked AdException that fromCode throws.
        try {
            AdSize.fromSizeType(AdSize.SizeType.FREE_SIZE);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void impressionStartFromValue() throws JSONException {
        assertEquals(ImpressionStart.VIEW_THROUGH, ImpressionStart.fromValue(2));
        try {
            // An unmapped value such as 3 throws JSONException instead of returning null.
            ImpressionStart.fromValue(3);
            fail();
        } catch (JSONException expected) {
        }
    }

    @Test
    public void ccidKeysAMap() {
        // toKeyString joins the three numbers with dashes in constructor order.
        assertEquals("1-20-3", new Ccid(1, 20, 3).toKeyString());
        Map<Ccid, String> map = new HashMap<>();
        map.put(new Ccid(1, 20, 3), "ad");
        assertEquals("ad", map.get(new Ccid(1, 20, 3)));
        // A separate but equal Ccid finds the entry, while the same numbers in another order miss
        // it.
        assertNull(map.get(new Ccid(3, 20, 1)));
    }

    @Test
    public void valueKeysCompareByValue() {
        assertEquals(new Insets(1, 2, 3, 4), new Insets(1, 2, 3, 4));
        assertEquals(new Insets(1, 2, 3, 4).hashCode(), new Insets(1, 2, 3, 4).hashCode());
        assertNotEquals(new Insets(1, 2, 3, 4), new Insets(4, 3, 2, 1));

        BeaconSpec spec = new BeaconSpec(MediaKind.REAL, BeaconTrigger.CUMULATIVE, 1000, 0.5);
        BeaconSpec near = new BeaconSpec(MediaKind.REAL, BeaconTrigger.CUMULATIVE, 1000, 0.5000001);
        // BeaconSpec compares its ratio with a tolerance. A gap of 1e-7 still counts as equal,
        // with an equal hash code, but a gap of 1e-6 does not.
        assertEquals(spec, near);
        assertEquals(spec.hashCode(), near.hashCode());
        assertNotEquals(spec, new BeaconSpec(MediaKind.REAL, BeaconTrigger.CUMULATIVE, 1000, 0.500001));
        assertNotEquals(spec, new BeaconSpec(MediaKind.MOVIE, BeaconTrigger.CUMULATIVE, 1000, 0.5));

        // StringPair equality depends on order: ("a", "b") differs from ("b", "a").
        assertEquals(new StringPair("a", "b"), new StringPair("a", "b"));
        assertEquals(new StringPair("a", "b").hashCode(), new StringPair("a", "b").hashCode());
        assertNotEquals(new StringPair("a", "b"), new StringPair("b", "a"));
    }
}
