package com.obdeno.util;

import java.math.BigDecimal;

public class MathUtil {

    /** Adds exactly in decimal, so 0.1 + 0.2 gives 0.3. */
    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
