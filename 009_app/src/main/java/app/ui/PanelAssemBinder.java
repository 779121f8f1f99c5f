/*
 * Binds a panel container assem into an Assembler. Given the assembler, it registers the panel as
 * a UI assem whose config is filled in by a PanelAssemStateConfigurer built from the same panel
 * and panelConfig.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.im.assem.BasePanelContainerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PanelAssemBinder extends LambdaBase implements Function1 {
    public final BasePanelContainerAssem panel;

    public final PanelConfig9 panelConfig;

    @Override
    public Object invoke(Object p1) {
        Assembler assembler = (Assembler) p1;
        BasePanelContainerAssem assem = panel;
        assembler.configUIAssem(assem, new PanelAssemStateConfigurer(panelConfig, assem));
        return Unit.INSTANCE;
    }

    public PanelAssemBinder(BasePanelContainerAssem panel, PanelConfig9 panelConfig) {
        super(1);
        this.panel = panel;
        this.panelConfig = panelConfig;
    }
}
