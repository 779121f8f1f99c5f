/*
 * Holds the eight views of one effect panel layout: the ConstraintLayout root, background and icon
 * images, the EffectPanelView, title text, a TabBarView, a divider and a ViewPager2. Every field
 * is public, final and set only by the constructor, whose parameters follow the field order, and
 * getRoot returns the root.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.tux.input.TuxTextView;

import X._018s;

public final class EffectPanelBinding implements _018s {
    public final ConstraintLayout root;
    public final ImageView backgroundImage;
    public final ImageView iconImage;
    public final EffectPanelView panel;
    public final TuxTextView titleText;
    public final TabBarView tabView;
    public final View divider;
    public final ViewPager2 pager;

    @Override
    public final View getRoot() {
        return this.root;
    }

    public EffectPanelBinding(ConstraintLayout root, ImageView backgroundImage, ImageView iconImage, EffectPanelView panel, TuxTextView titleText, TabBarView tabView, View divider, ViewPager2 pager) {
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.iconImage = iconImage;
        this.panel = panel;
        this.titleText = titleText;
        this.tabView = tabView;
        this.divider = divider;
        this.pager = pager;
    }
}
