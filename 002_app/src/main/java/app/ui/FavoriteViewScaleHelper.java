/*
 * Scale helper whose drawable width is fixed at 24 dp, rounded to pixels.
 */
package app.ui;

public final class FavoriteViewScaleHelper extends ScaleHelper2 {
    @Override
    public final int getDrawableWidth() {
        return DimenUtils.roundToInt(DpConverter.dpToPx(24));
    }
}
