/*
 * Immutable bundle of a view with an alpha value, an outline provider and a clip flag, all fixed
 * at construction.
 */
package app.ui;

import android.view.View;
import android.view.ViewOutlineProvider;

public final class OutlineConfig {
    public final float alpha;
    public final boolean clip;
    public final ViewOutlineProvider provider;
    public final View view;

    public OutlineConfig(View view, float f, ViewOutlineProvider viewOutlineProvider, boolean z) {
        this.view = view;
        this.alpha = f;
        this.provider = viewOutlineProvider;
        this.clip = z;
    }
}
