/*
 * Holds the views bound for an icon slot: the root ConstraintLayout, which getRoot returns, and
 * the LiveIconView inside it. IconSlotBinder creates it only after confirming that the required
 * views exist.
 */
package app.ui;

import X._018s;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;

public final class IconSlotBinding implements _018s {
    public final LiveIconView icon;
    public final ConstraintLayout layout;

    @Override
    public final View getRoot() {
        return this.layout;
    }

    public IconSlotBinding(ConstraintLayout constraintLayout, LiveIconView liveIconView) {
        this.layout = constraintLayout;
        this.icon = liveIconView;
    }
}
