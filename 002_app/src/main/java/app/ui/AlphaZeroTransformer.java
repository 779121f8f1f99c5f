/*
 * Stateless page transformer, used through one shared instance, that makes every transformed page
 * fully transparent whatever its position.
 */
package app.ui;

import android.view.View;

public final class AlphaZeroTransformer implements PageTransformer {
    public static final AlphaZeroTransformer INSTANCE = new AlphaZeroTransformer();

    @Override
    public final void transform(View page, float position) {
        ViewUtils.setAlpha(page, 0.0f);
    }
}
