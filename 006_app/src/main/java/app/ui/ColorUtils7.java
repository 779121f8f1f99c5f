/*
 * Replaces a color's alpha byte with the clamped fraction times 255. For example, 0.3 gives 0x4C.
 */
package app.ui;

public final class ColorUtils7 {

    public static final int withAlpha(
            float alpha, int baseColor) {

        int a =
                MathUtils2.coerceIn((int) (alpha * 255), 0, 255);

        return (a << 24) | (baseColor & 0x00FFFFFF);
    }
}
