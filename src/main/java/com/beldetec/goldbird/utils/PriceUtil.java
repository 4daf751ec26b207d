package com.beldetec.goldbird.utils;

import java.util.Locale;

/**
 * Price formatting.
 */
public class PriceUtil {

    /**
     * The amount with two decimals, e.g. 30 gives "30.00". The currency sign is shown by the
     * layout.
     */
    public static String formatPrice(double price) {
        return String.format(Locale.US, "%.2f", price);
    }
}
