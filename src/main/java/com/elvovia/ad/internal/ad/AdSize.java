/*
 * Holds an ad's pixel width and height and sorts them into one of eight fixed sizes or a free
 * size. The size can come from width and height, from a SizeType or from an integer code. The last
 * two both parse numbers out of the enum constant's name and pass them back through the
 * constructor, which finds the same type again.
 */
package com.elvovia.ad.internal.ad;

import com.elvovia.ad.internal.ErrorCode;
import com.elvovia.ad.internal.exception.AdException;

// 広告のサイズ
public final class AdSize {

    public final SizeType sizeType;
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
        // Any width and height pair not matched below, such as 320 by 250, keeps FREE_SIZE.
        SizeType st = SizeType.FREE_SIZE;
        if (width == 320 && height == 180) {
            st = SizeType.W320_H180;
        } else if (width == 640 && height == 360) {
            st = SizeType.W640_H360;
        } else if (width == 300 && height == 250) {
            st = SizeType.W300_H250;
        } else if (width == 600 && height == 500) {
            st = SizeType.W600_H500;
        } else if (width == 180 && height == 320) {
            st = SizeType.W180_H320;
        } else if (width == 360 && height == 640) {
            st = SizeType.W360_H640;
        } else if (width == 250 && height == 300) {
            st = SizeType.W250_H300;
        } else if (width == 500 && height == 600) {
            st = SizeType.W500_H600;
        }
        this.sizeType = st;
    }

    public static AdSize fromSizeType(SizeType st) {
        if (st == SizeType.FREE_SIZE) {
            throw new IllegalArgumentException("Require non-FREE_SIZE");
        }
        try {
            // For W320_H180 the name splits on the underscore into W320 and H180, and dropping the
            // first character of each leaves 320 and 180.
            final int width = Integer.parseInt(st.toString().split("_")[0].substring(1));
            final int height = Integer.parseInt(st.toString().split("_")[1].substring(1));
            return new AdSize(width, height);
        }
        catch (Throwable t) {
            throw new IllegalArgumentException("Unexpected SizeType");
        }
    }

    public static AdSize fromCode(int code) throws AdException {
        // Codes 1 to 8 match the code field of the corresponding SizeType; 9 and every other value
        // throw AdException carrying the code.
        switch (code) {
            case 1:
                return fromSizeType(SizeType.W320_H180);
            case 2:
                return fromSizeType(SizeType.W640_H360);
            case 3:
                return fromSizeType(SizeType.W300_H250);
            case 4:
                return fromSizeType(SizeType.W600_H500);
            case 5:
                return fromSizeType(SizeType.W180_H320);
            case 6:
                return fromSizeType(SizeType.W360_H640);
            case 7:
                return fromSizeType(SizeType.W250_H300);
            case 8:
                return fromSizeType(SizeType.W500_H600);
            // 自由サイズ (9) は使わない
            default:
                throw new AdException(ErrorCode.ENUM_UNKNOWN_MOVIE_SIZE_TYPE, code);
        }
    }

    public final boolean isLandscape() {
        // Equal sides count as landscape; 300 by 250 is landscape, while 250 by 300 is not.
        return width >= height;
    }

    public enum SizeType {
        W320_H180(1), W640_H360(2), W300_H250(3), W600_H500(4),
        W180_H320(5), W360_H640(6), W250_H300(7), W500_H600(8),
        FREE_SIZE(9);

        public final int code;

        SizeType(int code) {
            this.code = code;
        }
    }
}
