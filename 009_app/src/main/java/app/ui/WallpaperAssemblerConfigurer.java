/*
 * Registers the assems of the chat wallpaper settings screen on an Assembler against the held
 * fragment. It adds a core assem for the skeleton layout, view assems for the title bar, message
 * preview and bottom sheet, and a gesture assem for the floating controls.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.im.customize.wallpaper.ui.ChatWallpaperSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;

public final class WallpaperAssemblerConfigurer extends _02pH implements Function1<Assembler, Unit> {
    public final ChatWallpaperSettingsFragment fragment;

    @Override
    public final Unit invoke(Assembler assembler) {
        assembler.addCoreAssem(fragment, new ChatSkeletonLayoutInit());
        assembler.addViewAssem(fragment, new WallpaperTitleBarInit());
        assembler.addViewAssem(fragment, new WallpaperMessagePreviewInit());
        // Only the floating controls go through addGestureAssem, matching the
        // AssemblerScopeGesture that WallpaperFloatingControlsInit takes.
        assembler.addGestureAssem(fragment, new WallpaperFloatingControlsInit());
        assembler.addViewAssem(fragment, new WallpaperBottomSheetInit());
        return Unit.INSTANCE;
    }

    public WallpaperAssemblerConfigurer(ChatWallpaperSettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
