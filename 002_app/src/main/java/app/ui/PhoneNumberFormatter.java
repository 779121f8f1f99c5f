package app.ui;

import kotlin.text.StringsKt;

public final class PhoneNumberFormatter {
    public static final int DEFAULT = 0;

    /**
     * Formats a raw phone number string.
     *
     * - If the input is null, blank or has no digit → return empty string.
     * - Locate the first digit (start) and the last digit (end).
     * - Between them, digits and decimal/grouping marks are kept and
     *   whitespace or separators between two digits become one space.
     * - Leading/trailing non‑digit characters that belong to a small
     *   allowed set ("-+()" and the minus sign) are preserved.
     */
    public static String format(String raw) {
        // Early return on null / empty / whitespace‑only
        if (raw == null || StringsKt.isBlank(raw)) {
            return "";
        }

        int len = raw.length();
        int start = -1;
        int end = -1;

        // Find first digit
        for (int i = 0; i < len; i++) {
            if (Character.isDigit(raw.charAt(i))) {
                start = i;
                break;
            }
        }

        // Non-blank input without any digit, such as "abc", ends here.
        if (start == -1) {
            return "";
        }

        // Find last digit
        for (int i = raw.length() - 1; i >= 0; i--) {
            if (Character.isDigit(raw.charAt(i))) {
                end = i;
                break;
            }
        }

        StringBuilder result = new StringBuilder();

        // Preserve leading allowed symbols
        String leading = raw.substring(0, start);
        StringBuilder leadingCleaned = new StringBuilder();
        for (int i = 0, l = leading.length(); i < l; i++) {
            char c = leading.charAt(i);
            if (c == '-' || c == '+' || c == '\u2212' || c == '(' || c == ')') {
                leadingCleaned.append(c);
            }
        }
        for (int i = 0; i < leadingCleaned.length(); i++) {
            result.append(leadingCleaned.charAt(i));
        }

        // Process core region between first and last digit
        String core = raw.substring(start, end + 1);
        // pendingSpace is only set right after a digit, so runs of spaces collapse: "1   2"
        // becomes "1 2".
        boolean pendingSpace = false;
        for (int i = 0; i < core.length(); i++) {
            char c = core.charAt(i);

            if (Character.isDigit(c)) {
                // Add space before this digit if needed
                if (pendingSpace) {
                    Character lastChar = StringUtils3.lastChar((CharSequence) result);
                    if (lastChar != null && Character.isDigit(lastChar.charValue())) {
                        result.append(' ');
                    }
                }
                result.append(c);
                pendingSpace = false;
                continue;
            }

            // Characters that should be kept as‑is
            if (c == '.' || c == ',' || c == '\''
                    || c == '\u2019' || c == '\u066b' || c == '\u066c') {
                result.append(c);
                pendingSpace = false;
                continue;
            }

            // Separators / other characters – mark for possible space insertion
            if (CharCase.isSeparator(c) || Character.isSpaceChar(c)) {
                Character lastChar = StringUtils3.lastChar((CharSequence) result);
                if (lastChar != null && Character.isDigit(lastChar.charValue())) {
                    pendingSpace = true;
                    continue;
                }
            }

            // Anything else is ignored
            pendingSpace = false;
        }

        // Append trailing allowed symbols
        String trailing = raw.substring(end + 1);
        StringBuilder trailingCleaned = new StringBuilder();
        for (int i = 0, l = trailing.length(); i < l; i++) {
            char c = trailing.charAt(i);
            if (c == '-' || c == '+' || c == '\u2212' || c == '(' || c == ')') {
                trailingCleaned.append(c);
            }
        }
        for (int i = 0; i < trailingCleaned.length(); i++) {
            result.append(trailingCleaned.charAt(i));
        }

        return result.toString();
    }
}
