/*
 * Lowercase hexadecimal digit table, indexed by values 0 to 15.
 */
package app.ui;

public final class HexDigits {
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
}
