/*
 * Debounced click handler that replays a click onto the toolbar holder's icon. A settings switch,
 * on by default, picks getClickableIcon(); when it is off, iconView is clicked instead.
 */
package app.ui;

import android.view.View;

public final class ToolbarIconClickListener extends DebouncedClickListener {
    
    public final ToolbarViewHolder toolbarHolder;

    public ToolbarIconClickListener(ToolbarViewHolder toolbarHolder) {
        super(300L);
        this.toolbarHolder = toolbarHolder;
    }

    @Override
    public final void onDebouncedClick(View view) {
        View target;
        // A null view or a null target means no click is forwarded.
        if (view != null) {
            if (SettingsManager2.getInstance().getBoolean(31744, "studio_toolbar_click_on_icon_view", true, false)) {
                target = toolbarHolder.getClickableIcon();
            } else {
                target = toolbarHolder.iconView;
            }
            if (target != null) {
                target.performClick();
            }
        }
    }
}
