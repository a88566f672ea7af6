package app.security.checks

/**
 * Formats byte values as two-digit lowercase hex.
 */
object HexFormatter {
    /**
     * Negative bytes print as unsigned, so -1 gives "ff" and 10 gives "0a".
     */
    fun formatByte(b: Byte): CharSequence = "%02x".format(b)
}
