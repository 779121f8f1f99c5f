/*
 * Reloads a cell item's URL icon from its dark or normal image model when the configuration
 * changes, and skips cells whose icon comes from a resource.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.base.ImageUrlModel;
import com.ss.android.ugc.aweme.sidebar.components.list.SideBarCellItemAssem;

public final class CellItemThemeListener implements CellLifecycleCallback {
    public final SideBarCellItemAssem assem;

    public CellItemThemeListener(SideBarCellItemAssem sideBarCellItemAssem) {
        this.assem = sideBarCellItemAssem;
    }

    @Override
    public final void onConfigurationChanged(Activity activity, Configuration configuration) {
        // Resource icons are left untouched, so only URL-based models are swapped.
        if (!this.assem.iconFromResource) {
            ImageUrlModel model;
            // Same night test as the box and row items: masked uiMode equal to 32 picks the dark
            // model.
            if ((configuration.uiMode & 48) == 32) {
                model = this.assem.darkIconImage;
            } else {
                model = this.assem.normalIconImage;
            }
            if (model != null) {
                TuxIconView iconView = this.assem.iconView;
                if (iconView != null) {
                    // The request is built, pointed at the view, then passed to display; no
                    // explicit size is given here, unlike the box and row items.
                    ImageRequest2 request = ImageLoader.load(model);
                    request.into(iconView);
                    ViewUtils.display(request);
                }
            }
        }
    }
}
