/*
 * Immutable left, top, right and bottom integer insets, compared by value.
 */
package com.elvovia.ad.internal.ad.custom_layout;

public final class Insets {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Insets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Insets) {
            Insets i = (Insets)o;
            return left == i.left && top == i.top && right == i.right && bottom == i.bottom;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the four sides in the order equals uses, with a different multiplier at each step;
        // left 1, top 2, right 3 and bottom 4 give ((1*23+2)*17+3)*13+4 = 5568.
        int result = left;
        result = 23 * result + top;
        result = 17 * result + right;
        result = 13 * result + bottom;
        return result;
    }
}
