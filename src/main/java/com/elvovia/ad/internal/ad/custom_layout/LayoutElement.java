/*
 * Immutable description of one layout element: title, description, url, alignment, visibility and
 * optional size. The constructor puts CENTER in place of a null alignment and true in place of a
 * null visibility, while width and height stay null when not given.
 */
package com.elvovia.ad.internal.ad.custom_layout;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class LayoutElement {
    // 表題
    @NonNull
    public final String title;

    // 説明文
    @NonNull
    public final String description;

    @NonNull
    public final String url;

    // 未指定の場合は CENTER
    @NonNull
    public final Alignment alignment;

    // 未指定の場合は true
    public final boolean visible;

    @Nullable
    public final Integer width;
    @Nullable
    public final Integer height;

    public LayoutElement(@NonNull String title,
                         @NonNull String description,
                         @NonNull String url,
                         @Nullable Alignment alignment,
                         @Nullable Boolean visible,
                         @Nullable Integer width,
                         @Nullable Integer height) {
        this.title = title;
        this.description = description;
        this.url = url;

        if (alignment != null) {
            this.alignment = alignment;
        } else {
            this.alignment = defaultAlignment;
        }
        if (visible != null) {
            this.visible = visible;
        } else {
            this.visible = true;
        }

        this.width = width;
        this.height = height;
    }

    /**
     * Static, so it is set when the class loads, before any constructor reads it, even though it
     * is declared after the constructor.
     */
    private final static Alignment defaultAlignment = Alignment.CENTER;
}
