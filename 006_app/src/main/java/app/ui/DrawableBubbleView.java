/*
 * Bubble view whose content is an ImageView showing the drawable passed at construction, built
 * with the stored activity.
 */
package app.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * 以 ImageView 展示指定 Drawable 的视图
 */
public final class DrawableBubbleView extends BaseBubbleView {
    public final Activity activity;
    public final Drawable drawable;

    public DrawableBubbleView(Activity activity, Drawable drawable) {
        // The second super argument is fixed at 0 for every instance.
        super(activity, 0);
        this.activity = activity;
        this.drawable = drawable;
    }

    @Override
    public final View createContentView() {
        ImageView view = new ImageView(activity);
        view.setImageDrawable(drawable);
        return view;
    }
}
