/*
 * Lookup table that turns an ASCII hex digit character into its value from 0 to 15.
 */
package app.ui;

public final class HexDigitTable {
    /**
     * 数字字符到数值的映射表
     */
    public static final int[] DIGIT_VALUES = new int[103];
    static {
        // 数字 0-9
        for (int i = '0'; i <= '9'; i++) {
            // Characters that are never written keep the value 0, the same as '0', so callers must
            // check that a character is a valid hex digit first.
            DIGIT_VALUES[i] = i - '0';
        }

        // 大写字母 A-F
        for (int i = 'A'; i <= 'F'; i++) {
            // For example, 'C' (67) gives 67 - 65 + 10 = 12. The size 103 is 'f' + 1, the highest
            // index written.
            DIGIT_VALUES[i] = i - 'A' + 10;
        }

        // 小写字母 a-f
        for (int i = 'a'; i <= 'f'; i++) {
            DIGIT_VALUES[i] = i - 'a' + 10;
        }
    }

}
