/*
 * Rebinds a row item's icon when the activity configuration changes. Under night mode it binds
 * darkIconModel, otherwise normalIconModel. Both go into the assem's icon view at one shared size.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.base.ImageUrlModel;
import com.ss.android.ugc.aweme.sidebar.components.list.SideBarItemAssem;
import com.ss.android.ugc.aweme.sidebar.components.list.SideBarRowItemAssem;

public final class RowItemThemeListener implements CellLifecycleCallback {
    public final SideBarRowItemAssem assem;

    public RowItemThemeListener(SideBarRowItemAssem sideBarRowItemAssem) {
        this.assem = sideBarRowItemAssem;
    }

    @Override
    public final void onConfigurationChanged(Activity activity, Configuration configuration) {
        // Masked night bits equal to 32 mean dark mode; e.g. uiMode 33 gives 32 and binds the dark
        // model, while 17 gives 16 and binds the normal one.
        if ((configuration.uiMode & 48) == 32) {
            ImageUrlModel darkIconModel = this.assem.darkIconModel;
            if (darkIconModel != null) {
                SmartImageView iconView = this.assem.iconView;
                if (iconView != null) {
                    // Size is 32 run through DpConverter.toPx and rounded, matching the normal
                    // branch.
                    SideBarItemAssem.bindImage(iconView, darkIconModel, DimenUtils.roundToInt(DpConverter.toPx(Integer.valueOf(32))));
                    return;
                }
            }
            // Without a dark model or icon view the current icon stays, with no fallback to the
            // normal model.
            return;
        }
        // The normal branch needs both normalIconModel and iconView; if either is null nothing
        // changes.
        SideBarRowItemAssem sideBarRowItemAssem = this.assem;
        ImageUrlModel imageUrlModel = sideBarRowItemAssem.normalIconModel;
        if (imageUrlModel != null) {
            SmartImageView iconView2 = sideBarRowItemAssem.iconView;
            if (iconView2 != null) {
                SideBarItemAssem.bindImage(iconView2, imageUrlModel, DimenUtils.roundToInt(DpConverter.toPx(Integer.valueOf(32))));
            }
        }
    }
}
