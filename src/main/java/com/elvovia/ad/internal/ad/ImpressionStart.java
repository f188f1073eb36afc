/*
 * Lists when an impression starts, each constant carrying an integer value.
 */
package com.elvovia.ad.internal.ad;

import org.json.JSONException;

public enum ImpressionStart {
    NONE(0), START(1), VIEW_THROUGH(2);
    public final int value;

    ImpressionStart(int value) {
        this.value = value;
    }

    /**
     * Maps 0, 1 and 2 back to their constants; any other value throws JSONException rather than
     * falling back to a default.
     */
    public static ImpressionStart fromValue(int value) throws JSONException {
        switch (value) {
            case 0:
                return NONE;
            case 1:
                return START;
            case 2:
                return VIEW_THROUGH;
        }
        throw new JSONException("Unsupported type: " + value);
    }
}
