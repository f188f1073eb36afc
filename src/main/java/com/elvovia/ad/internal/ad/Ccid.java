/*
 * Immutable key of three ids, compared by value, with a dash-joined string form that BeaconManager
 * puts in its log text.
 */
package com.elvovia.ad.internal.ad;

public final class Ccid {
    public final int cpId;
    public final int contentId;
    public final int channelId;

    public Ccid(int cpId, int contentId, int channelId) {
        this.cpId = cpId;
        this.contentId = contentId;
        this.channelId = channelId;
    }

    public final String toKeyString() {
        // Ids 1, 20 and 3 give the key 1-20-3.
        return cpId + "-" + contentId + "-" + channelId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Ccid other = (Ccid)obj;
        return cpId == other.cpId && contentId == other.contentId && channelId == other.channelId;
    }

    @Override
    public final int hashCode() {
        // Combines the three ids with multiplier 31 in the same field order as equals, so equal
        // ids give equal hashes.
        int result = cpId;
        result = 31 * result + contentId;
        result = 31 * result + channelId;
        return result;
    }
}
