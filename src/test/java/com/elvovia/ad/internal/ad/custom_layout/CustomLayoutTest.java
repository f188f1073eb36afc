/*
 * Checks that a layout element and layout settings fill their null arguments with defaults and
 * keep any value that is given.
 */
package com.elvovia.ad.internal.ad.custom_layout;

import org.junit.Test;

import static org.junit.Assert.*;

public class CustomLayoutTest {

    @Test
    public void nullsFallBackAndGivenValuesStay() {
        // With nulls, alignment falls back to CENTER and visible to true, but width and height
        // stay null and get no default size.
        LayoutElement element = new LayoutElement("title", "text", "https://example.com", null, null, null, null);
        assertEquals(Alignment.CENTER, element.alignment);
        assertTrue(element.visible);
        assertNull(element.width);
        assertNull(element.height);
        LayoutElement given = new LayoutElement("title", "text", "https://example.com", null, false, 320, 180);
        assertFalse(given.visible);
        assertEquals(Integer.valueOf(320), given.width);
        assertEquals(Integer.valueOf(180), given.height);

        // A null region stays null, while null visibility and interaction both become ALWAYS.
        CustomLayoutSettings settings = new CustomLayoutSettings(null, null, null);
        assertNull(settings.region);
        assertEquals(VisibilityMode.ALWAYS, settings.visibility);
        assertEquals(InteractionMode.ALWAYS, settings.interaction);
        assertEquals(new Insets(0, 10, 0, 10),
                new CustomLayoutSettings(new Insets(0, 10, 0, 10), null, null).region);
    }
}
