/*
 * Adds text from a wallpaper cell's bubble to the settings view model's custom text collection.
 * This happens only while the cell's fragment passes the attached check and the view model can
 * still be reached.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.im.customize.wallpaper.ui.cell.BaseWallpaperCell;
import com.ss.android.ugc.aweme.im.customize.wallpaper.vm.WallpaperSettingsViewModel;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.text.b0;

/**
 * 处理点击事件
 */
public final class WallpaperTextAdder implements BubbleClickListener {
    public final BaseWallpaperCell<WallpaperItem> cell;

    public WallpaperTextAdder(BaseWallpaperCell<WallpaperItem> cell) {
        this.cell = cell;
    }

    public final void addCustomText(View view, String str) {
        BaseWallpaperCell<WallpaperItem> cell = this.cell;
        if (ActivityAttachedChecker.check(cell.getCurrentFragment())) {
            WallpaperSettingsViewModel wallpaperSettingsViewModel;
            // Reading the view model can throw AssemViewModelScopeException. That case is logged
            // and the text is dropped, just as when the view model is null.
            try {
                AssemVMLazy assemVMLazy = cell.settingsViewModelLazy;
                DelegatedProperty<Object>[] properties = BaseWallpaperCell.settingsProperties;
                wallpaperSettingsViewModel = (WallpaperSettingsViewModel) assemVMLazy.getValueOrNull();
                if (wallpaperSettingsViewModel == null) {
                    return;
                }
            } catch (AssemViewModelScopeException e) {
                ErrorLogger.logError(e, "BaseWallpaperCell settingsViewModelOrNull AccessViewModelAfterDestroyedException");
                return;
            }
            // The single string is wrapped in a list, and only entries for which b0.LJJJJIZL
            // returns false are kept. A rejected string therefore adds nothing, and an accepted
            // one is appended to customTexts.
            List list = Collections.singletonList(str);
            AbstractCollection abstractCollection = wallpaperSettingsViewModel.customTexts;
            ArrayList nonBlank = new ArrayList();
            for (Object obj : list) {
                if (!b0.LJJJJIZL((String) obj)) {
                    nonBlank.add(obj);
                }
            }
            abstractCollection.addAll(nonBlank);
        }
    }
}
