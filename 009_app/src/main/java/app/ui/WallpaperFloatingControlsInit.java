/*
 * Sets up a gesture scope for the wallpaper floating controls. The scope is cast to
 * AssemblerScopeGestureImpl, its assemClass is set from _02qW.LIZ on
 * WallpaperFloatingControlsAssem.class, and a fixed containerId is stored.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.customize.wallpaper.ui.assem.WallpaperFloatingControlsAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;
import X._02qW;
import X._02qa;

public final class WallpaperFloatingControlsInit extends _02pH implements Function1<AssemblerScopeGesture, Unit> {
    @Override
    public final Unit invoke(AssemblerScopeGesture scope) {
        // Any other AssemblerScopeGesture implementation makes this cast throw ClassCastException.
        AssemblerScopeGestureImpl scopeImpl = (AssemblerScopeGestureImpl) scope;
        ((AssemblerScopeCoreImpl) (Object) scopeImpl).assemClass = (_02qa) _02qW.LIZ(WallpaperFloatingControlsAssem.class);
        scopeImpl.containerId = 2080637087;
        return Unit.INSTANCE;
    }

    public WallpaperFloatingControlsInit() {
        super(1);
    }
}
