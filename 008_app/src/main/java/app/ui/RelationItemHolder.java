/*
 * Holds a relation item's views in final fields so callers can reach them directly, with getRoot
 * returning the outer RadiusLayout.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.widget.RadiusLayout;

public final class RelationItemHolder implements RootBinding {
    public final RadiusLayout rootLayout;
    public final ActionButton2 actionButton;
    public final RadiusLayout contentLayout;
    public final TuxTextView titleView;
    public final TuxTextView subtitleView;
    public final TuxTextView actionView;

    /**
     * Only stores references and checks nothing, so a null view stays null in its field.
     */
    public RelationItemHolder(RadiusLayout root, ActionButton2 actionButton, TuxIconView iconView, RadiusLayout contentLayout,
                          TuxTextView titleView, TuxTextView subtitleView, TuxTextView actionView) {
        this.rootLayout = root;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }

    /**
     * Returns the layout passed in as root, the same instance on every call.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
