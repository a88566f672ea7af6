/*
 * Stand-in for the SMB library's hex helper: hands on to jcifs's Hexdump.
 */
package smbutil;

import jcifs.util.Hexdump;

public final class HexFormat {

    private HexFormat() {
    }

    /** The value as hex digits, zero-padded or cut to the given number of places. */
    public static String toHexString(int value, int size) {
        return Hexdump.toHexString(value, size);
    }
}
