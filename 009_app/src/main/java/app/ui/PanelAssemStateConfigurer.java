/*
 * Fills a UIAssemConfig for a panel container. Component and policy are copied from panelState,
 * while panelId is the id of the assem's root view, read at the moment the config is applied.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.assem.BasePanelContainerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PanelAssemStateConfigurer extends LambdaBase implements Function1 {
    public final PanelConfig9 panelState;

    public final BasePanelContainerAssem assem;

    @Override
    public Object invoke(Object p1) {
        UIAssemConfig config = (UIAssemConfig) p1;
        ((BaseAssemConfig) config).component = ((BaseAssemConfig) (Object) panelState).component;
        // The assem's root view has to exist by the time this runs, since getId is called on it
        // directly.
        config.panelId = ((UIAssem) assem).getRootView().getId();
        config.policy = ((UIAssemConfig) (Object) panelState).policy;
        return Unit.INSTANCE;
    }

    public PanelAssemStateConfigurer(PanelConfig9 panelState, BasePanelContainerAssem assem) {
        super(1);
        this.panelState = panelState;
        this.assem = assem;
    }
}
