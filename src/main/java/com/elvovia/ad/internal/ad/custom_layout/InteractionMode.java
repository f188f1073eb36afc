/*
 * Holds one interaction mode, ALWAYS, the default in CustomLayoutSettings.
 */
package com.elvovia.ad.internal.ad.custom_layout;

public enum InteractionMode {
    ALWAYS
}
