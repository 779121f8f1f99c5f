/*
 * Wires the sticker panel into an Assembler in two steps. It hands the fragment found for
 * listAssem a StickerStoreTargetSetter for target, then configures panelAssem through a
 * StickerPanelConfigurer2 carrying panelId and config.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.core.UIAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerPanelBinder extends LambdaBase implements Function1 {
    public final UIAssem listAssem;

    public final UIAssem panelAssem;

    public final StickerPanelConfig2 target;

    public final int panelId;

    public final AssemDefaultPolicy config;

    @Override
    public final Object invoke(Object p1) {
        Assembler assembler = (Assembler) p1;
        Fragment fragment = FragmentFinder.findFragment(listAssem);
        // With no fragment for listAssem the target step is skipped, but the panel is still
        // configured.
        if (fragment != null) {
            assembler.configFragment(fragment, new StickerStoreTargetSetter(target));
        }
        assembler.configUIAssem(panelAssem, new StickerPanelConfigurer2(panelId, config));
        return Unit.INSTANCE;
    }

    public StickerPanelBinder(UIAssem listAssem, UIAssem panelAssem, StickerPanelConfig2 target, int panelId, AssemDefaultPolicy config) {
        super(1);
        this.listAssem = listAssem;
        this.panelAssem = panelAssem;
        this.target = target;
        this.panelId = panelId;
        this.config = config;
    }
}
