/*
 * Rebinds a box item's icon when the activity configuration changes. Under night mode it binds the
 * dark image, otherwise the normal image. Both come from the assem's fields and share one size.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.base.ImageUrlModel;
import com.ss.android.ugc.aweme.sidebar.components.list.SideBarBoxItemAssem;
import com.ss.android.ugc.aweme.sidebar.components.list.SideBarItemAssem;

public final class BoxItemThemeListener implements CellLifecycleCallback {
    public final SideBarBoxItemAssem assem;

    public BoxItemThemeListener(SideBarBoxItemAssem sideBarBoxItemAssem) {
        this.assem = sideBarBoxItemAssem;
    }

    @Override
    public final void onConfigurationChanged(Activity activity, Configuration configuration) {
        // uiMode & 48 keeps the night bits (Configuration.UI_MODE_NIGHT_MASK), and 32 is
        // UI_MODE_NIGHT_YES; e.g. uiMode 33 gives 32 and takes the dark branch, while 17 gives 16
        // and takes the normal one.
        if ((configuration.uiMode & 48) == 32) {
            ImageUrlModel darkIconImage = this.assem.darkIconImage;
            if (darkIconImage != null) {
                SmartImageView iconView = this.assem.iconView;
                if (iconView != null) {
                    // The size is 32 passed through DpConverter.toPx and rounded by
                    // DimenUtils.roundToInt, the same as in the normal branch.
                    SideBarItemAssem.bindImage(iconView, darkIconImage, DimenUtils.roundToInt(DpConverter.toPx(Integer.valueOf(32))));
                    return;
                }
            }
            // In night mode a missing dark image or icon view leaves the current icon alone; it
            // does not fall back to the normal image.
            return;
        }
        ImageUrlModel imageUrlModel = this.assem.normalIconImage;
        if (imageUrlModel != null) {
            SmartImageView iconView2 = this.assem.iconView;
            if (iconView2 != null) {
                SideBarItemAssem.bindImage(iconView2, imageUrlModel, DimenUtils.roundToInt(DpConverter.toPx(Integer.valueOf(32))));
            }
        }
    }
}
