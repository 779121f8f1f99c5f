/*
 * Holds the views of the SKU panel: a frame layout root that getRoot returns, a handle view, a
 * footer layout, a RadiusLayout container and a TuxNavBar. All five are final public fields, each
 * set once in the constructor.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.navigation.TuxNavBar;
import com.bytedance.tux.widget.RadiusLayout;

import X._018s;

public final class SkuPanelViewHolder implements _018s {
    public final FrameLayout root;
    public final View handleView;
    public final LinearLayout footerLayout;
    public final RadiusLayout radiusContainer;
    public final TuxNavBar navBar;
    
    public SkuPanelViewHolder(FrameLayout root, View handleView, LinearLayout footerLayout, RadiusLayout radiusContainer, TuxNavBar navBar) {
        this.root = root;
        this.handleView = handleView;
        this.footerLayout = footerLayout;
        this.radiusContainer = radiusContainer;
        this.navBar = navBar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
