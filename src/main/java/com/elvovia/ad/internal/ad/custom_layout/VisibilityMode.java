/*
 * Holds one visibility mode, ALWAYS, the default in CustomLayoutSettings.
 */
package com.elvovia.ad.internal.ad.custom_layout;

public enum VisibilityMode {
    ALWAYS
}
