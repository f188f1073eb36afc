/*
 * Holds a custom layout's optional inset region and its visibility and interaction modes. When the
 * caller passes null for either mode, the constructor puts ALWAYS in its place, so neither mode
 * field ends up null.
 */
package com.elvovia.ad.internal.ad.custom_layout;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class CustomLayoutSettings {

    @Nullable
    public final Insets region;

    // 未指定の場合は defaultVisibility
    @NonNull
    public final VisibilityMode visibility;

    // 未指定の場合は defaultInteraction
    @NonNull
    public final InteractionMode interaction;

    /**
     * Fallbacks the constructor uses when a mode argument is null.
     */
    private static final VisibilityMode defaultVisibility = VisibilityMode.ALWAYS;
    private static final InteractionMode defaultInteraction = InteractionMode.ALWAYS;

    public CustomLayoutSettings(@Nullable Insets region,
                                @Nullable VisibilityMode visibility,
                                @Nullable InteractionMode interaction) {
        // Unlike the two modes, a null region is kept as is, so readers must check it.
        this.region = region;

        if (visibility != null) {
            this.visibility = visibility;
        } else {
            this.visibility = defaultVisibility;
        }

        if (interaction != null) {
            this.interaction = interaction;
        } else {
            this.interaction = defaultInteraction;
        }
    }
}
