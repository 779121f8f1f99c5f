/*
 * Page transformer with one shared instance that sets every transformed page's alpha to zero,
 * regardless of position.
 */
package app.ui;

import android.view.View;

public final class FadeOutTransformer implements PageTransformer {
    public static final FadeOutTransformer INSTANCE = new FadeOutTransformer();

    @Override
    public final void transform(View page, float position) {
        ViewUtils.setAlpha(page, 0.0f);
    }
}
