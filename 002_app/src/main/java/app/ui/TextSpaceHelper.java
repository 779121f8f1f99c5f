/*
 * Decides whether a space in the input is carried over into an output builder while text is
 * copied.
 */
package app.ui;

public final class TextSpaceHelper {
    public static final TextSpaceHelper INSTANCE = new TextSpaceHelper();

    /**
     * 跳过 index 处的空格；前后都不是 isNonWord 字符时，向 output 追加一个空格
     */
    public static int appendWordSpace(CharSequence input, int index, int endOffset, StringBuilder output) {
        // Example: input "a b", index 1, endOffset 3, output "a". The space is skipped and 2 is
        // returned, and a space is appended only if neither 'a' nor 'b' counts as non-word. With
        // an empty output, or with the space last before endOffset, nothing is appended. A
        // non-space at index returns index unchanged.
        if (index < endOffset && input.charAt(index) == ' ') {
            int cursor = index + 1;
            if (cursor < endOffset
                    && output.length() > 0
                    && !CharCase.isNonWord(StringUtils3.lastChar(output))
                    && !CharCase.isNonWord(input.charAt(cursor))) {
                output.append(' ');
            }
            return cursor;
        }
        return index;
    }
}
