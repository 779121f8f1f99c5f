/*
 * Configures a view scope for the wallpaper message preview by setting assemClass from _02qW.LIZ
 * on WallpaperMessagePreviewAssem.class and a fixed containerId on the AssemblerScopeImpl.
 * WallpaperAssemblerConfigurer adds it through addViewAssem.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.customize.wallpaper.ui.assem.WallpaperMessagePreviewAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;
import X._02qW;
import X._02qa;

public final class WallpaperMessagePreviewInit extends _02pH implements Function1<AssemblerScope, Unit> {
    @Override
    public final Unit invoke(AssemblerScope scope) {
        // Any scope that is not an AssemblerScopeImpl makes this cast throw.
        AssemblerScopeImpl scopeImpl = (AssemblerScopeImpl) scope;
        ((AssemblerScopeCoreImpl) scopeImpl).assemClass = (_02qa) _02qW.LIZ(WallpaperMessagePreviewAssem.class);
        scopeImpl.containerId = 2080637089;
        return Unit.INSTANCE;
    }

    public WallpaperMessagePreviewInit() {
        super(1);
    }
}
