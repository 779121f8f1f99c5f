/*
 * Sets each Drawable the observer receives as the icon of the held icon view, so the icon tracks
 * the observed value.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.design.view.icon.LiveIconView;

public final class IconObserver<T> implements Observer {
    public final LiveIconView iconView;

    public IconObserver(LiveIconView iconView) {
        this.iconView = iconView;
    }

    @Override
    public final void onChanged(Object obj) {
        LiveIconView iconView = this.iconView;
        // The cast assumes the observed data holds Drawables; any other type throws
        // ClassCastException.
        Drawable drawable = (Drawable) obj;
        iconView.setIcon(drawable);
    }
}
