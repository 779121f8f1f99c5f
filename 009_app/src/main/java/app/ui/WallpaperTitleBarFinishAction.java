/*
 * Finishes the activity that FragmentFinder.findActivity locates for the held title bar assem.
 * When no activity is found it does nothing beyond returning Unit.INSTANCE.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.im.customize.wallpaper.ui.assem.WallpaperTitleBarAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import X._02pH;

public final class WallpaperTitleBarFinishAction extends _02pH implements Function0<Unit> {
    public final WallpaperTitleBarAssem titleBarAssem;

    @Override
    public final Unit invoke() {
        Activity activity = FragmentFinder.findActivity(titleBarAssem);
        // A null result skips finish, so the action has no effect when no activity can be found
        // for the assem.
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    public WallpaperTitleBarFinishAction(WallpaperTitleBarAssem titleBarAssem) {
        super(0);
        this.titleBarAssem = titleBarAssem;
    }
}
