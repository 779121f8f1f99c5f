/*
 * Prepares the view scope for the wallpaper title bar. It casts the scope to AssemblerScopeImpl,
 * sets assemClass from _02qW.LIZ on WallpaperTitleBarAssem.class, and stores a fixed containerId.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.customize.wallpaper.ui.assem.WallpaperTitleBarAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;
import X._02qW;
import X._02qa;

public final class WallpaperTitleBarInit extends _02pH implements Function1<AssemblerScope, Unit> {
    @Override
    public final Unit invoke(AssemblerScope scope) {
        AssemblerScopeImpl scopeImpl = (AssemblerScopeImpl) scope;
        ((AssemblerScopeCoreImpl) scopeImpl).assemClass = (_02qa) _02qW.LIZ(WallpaperTitleBarAssem.class);
        // This containerId differs from the ones set by the bottom sheet, message preview and
        // floating controls initializers.
        scopeImpl.containerId = 2080637091;
        return Unit.INSTANCE;
    }

    public WallpaperTitleBarInit() {
        super(1);
    }
}
