/*
 * Text checks by regular expression.
 */
package com.quavivex.common.util;

import java.util.regex.Pattern;

public final class RegexUtils {

    /**
     * Dotted IPv4: four numbers from 0 to 255.
     */
    private static final Pattern IP = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    private RegexUtils() {
    }

    public static boolean isIP(CharSequence input) {
        return input != null && IP.matcher(input).matches();
    }
}
