/*
 * Text settings where bits of defaultMask replace arguments with defaults: bit 1 clears text, bit
 * 2 sets size 11 and bit 4 clears color. Mask 6, for example, keeps only the text.
 */
package app.ui;

public final class TextConfig4 {
    public final CharSequence text;
    public final int size;
    public final Integer color;

    public TextConfig4(CharSequence text, int size, Integer color, int defaultMask) {
        text = (defaultMask & 1) != 0 ? null : text;
        size = (defaultMask & 2) != 0 ? 11 : size;
        color = (defaultMask & 4) != 0 ? null : color;
        this.text = text;
        this.size = size;
        this.color = color;
    }
}
