/*
 * Names the three rules for meeting a beacon threshold, each tagged with an int value from 0 to 2.
 */
package com.elvovia.ad.internal.ad.beacon;

public enum BeaconTrigger {
    // 仕様範囲内の時間が途切れずに続く必要がある (範囲外や一時停止で 0 に戻る)
    SUCCESSION(0),
    // 再生位置で発火する
    MOVIE_POSITION(1),
    // 途切れても時間を加算し続ける
    CUMULATIVE(2);

    public final int value;

    BeaconTrigger(int value) {
        this.value = value;
    }
}
