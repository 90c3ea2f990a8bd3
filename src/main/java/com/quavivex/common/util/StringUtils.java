/*
 * String helpers for empty checks and for hex text such as card numbers.
 */
package com.quavivex.common.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * "3132" gives "12": each pair of hex digits is one character.
     */
    public static String hexToAscii(String hex) {
        StringBuilder text = new StringBuilder();
        // An odd-length input drops its last digit ("313" gives "1"), and a pair that is not hex
        // throws NumberFormatException.
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            text.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        return text.toString();
    }

    /**
     * Upper-case hex of length bytes from offset, in order.
     */
    public static String toHexString(byte[] b, int offset, int length) {
        StringBuilder hex = new StringBuilder();
        for (int i = offset; i < offset + length; i++) {
            // %02X prints a negative byte as its unsigned value, so (byte) 0xAB gives "AB" with no
            // minus sign; a range outside the array throws.
            hex.append(String.format("%02X", b[i]));
        }
        return hex.toString();
    }

    /**
     * Like toHexString, but the bytes in reverse order, as the card readers send the low byte
     * first: {0x2C, 0x01, 0x00, 0x00} gives "0000012C".
     */
    public static String toHexStringR(byte[] b, int offset, int length) {
        StringBuilder hex = new StringBuilder();
        // Walks from the last byte of the range back to offset; length 0 gives an empty result.
        for (int i = offset + length - 1; i >= offset; i--) {
            hex.append(String.format("%02X", b[i]));
        }
        return hex.toString();
    }
}
