/*
 * Fills an assembler scope for the wallpaper bottom sheet. It casts the scope to
 * AssemblerScopeImpl, sets assemClass from _02qW.LIZ on WallpaperBottomSheetAssem.class, and
 * stores a fixed containerId.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.customize.wallpaper.ui.assem.WallpaperBottomSheetAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;
import X._02qW;
import X._02qa;

public final class WallpaperBottomSheetInit extends _02pH implements Function1<AssemblerScope, Unit> {
    @Override
    public final Unit invoke(AssemblerScope scope) {
        AssemblerScopeImpl scopeImpl = (AssemblerScopeImpl) scope;
        ((AssemblerScopeCoreImpl) scopeImpl).assemClass = (_02qa) _02qW.LIZ(WallpaperBottomSheetAssem.class);
        // Each wallpaper initializer writes its own distinct fixed containerId.
        scopeImpl.containerId = 2080637079;
        return Unit.INSTANCE;
    }

    public WallpaperBottomSheetInit() {
        super(1);
    }
}
