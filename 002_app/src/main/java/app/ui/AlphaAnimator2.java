/*
 * Page transformer that sets each page's alpha to the integer factor times its position; for
 * example, factor 2 at position 0.25 gives alpha 0.5.
 */
package app.ui;

import android.view.View;

public final class AlphaAnimator2 implements PageTransformer {
    public final int alphaFactor;

    public AlphaAnimator2(int alphaFactor) {
        this.alphaFactor = alphaFactor;
    }

    @Override
    public final void transform(View view, float position) {
        ViewUtils.setAlpha(view, (float) alphaFactor * position);
    }
}
