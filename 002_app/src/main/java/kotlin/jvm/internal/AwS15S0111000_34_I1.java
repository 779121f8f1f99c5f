/*
 * Registers a TemplateSearchComponent, exposed through TemplateSearchHost, in a component registry
 * for a search scene. Kind 0 expects a captured TemplateFeedUIComponent and kind 1 a
 * MultiColTemplateUIComponent. Each kind builds an AwS5S0311000_34_I1 factory from a fresh
 * ComponentBinder, the registry, the scene state, the component, the slot and the visibility flag.
 * It then logs the registration and registers with immediate loading and shown visibility, keyed
 * by the scene id. Other kinds return null.
 */
package kotlin.jvm.internal;

import app.ui.VisibilityState;
import app.ui.LoadMode;
import app.ui.ComponentBinder;
import app.ui.ComponentRegistry2;
import app.Logger2;
import app.StringBuilderUtils;
import app.LambdaBase;
import app.ui.MultiColTemplateUIComponent;
import app.ui.TemplateFeedUIComponent;
import app.ui.TemplateSearchHost;
import app.ui.TemplateSearchComponent;
import app.ui.SearchSceneState;
import app.ui.KeywordHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AwS15S0111000_34_I1 extends LambdaBase implements Function2 {

    public final int kind;
    /**
     * Holds either component type, and invoke casts it according to kind. Kind 0 needs the
     * TemplateFeedUIComponent constructor and kind 1 the MultiColTemplateUIComponent one;
     * otherwise the cast throws ClassCastException.
     */
    public Object component;
    public boolean isVisible;
    public int slotId;

    /**
     * Pairs with kind 1; its parameters take the visibility flag before the slot.
     */
    public AwS15S0111000_34_I1(MultiColTemplateUIComponent multiColTemplateUIComponent, boolean visible, int slot, int kind) {
        super(2);
        this.kind = kind;
        this.component = multiColTemplateUIComponent;
        this.isVisible = visible;
        this.slotId = slot;
    }

    /**
     * Pairs with kind 0; here the slot comes before the visibility flag, so callers must follow
     * this order.
     */
    public AwS15S0111000_34_I1(TemplateFeedUIComponent templateFeedUIComponent, int slot, boolean visible, int kind) {
        super(2);
        this.kind = kind;
        this.component = templateFeedUIComponent;
        this.slotId = slot;
        this.isVisible = visible;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                ComponentRegistry2 componentRegistry = (ComponentRegistry2) obj;
 SearchSceneState state = (SearchSceneState) obj2;
        int requestId = state.sceneId;
        TemplateFeedUIComponent templateFeedUIComponent = (TemplateFeedUIComponent) this.component;
        int slot = this.slotId;
        boolean visible = this.isVisible;
        // This case passes a trailing 1 to the factory, while case 1 passes 2 with its arguments
        // in a different order, so the two calls cannot be swapped.
        AwS5S0311000_34_I1 tabPageCreateLambda = new AwS5S0311000_34_I1(new ComponentBinder(), componentRegistry, state, templateFeedUIComponent, slot, visible, 1);
        VisibilityState visibilityState = VisibilityState.SHOW;
        LoadMode loadMode = LoadMode.IMMEDIATE;
        // The log is written before registration, so the message appears even if register throws.
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register slotUIComponent ").append(TemplateSearchComponent.class.getName())
                .append(" api ").append(TemplateSearchHost.class.getName())));
        // The scene id taken from obj2 keys the registration; KeywordHost is passed as a further
        // class next to the host and component classes, and the third argument is null.
        componentRegistry.registry.register(componentRegistry.owner, loadMode, null, TemplateSearchHost.class, TemplateSearchComponent.class, KeywordHost.class, requestId, visibilityState, tabPageCreateLambda);
        return Unit.INSTANCE;
            }
            case 1: {
                ComponentRegistry2 componentRegistry2 = (ComponentRegistry2) obj;
 SearchSceneState state2 = (SearchSceneState) obj2;
        int requestId2 = state2.sceneId;
        MultiColTemplateUIComponent multiColTemplateUIComponent = (MultiColTemplateUIComponent) this.component;
        boolean visible2 = this.isVisible;
        int slot2 = this.slotId;
        AwS5S0311000_34_I1 tabPageCreateLambda2 = new AwS5S0311000_34_I1(new ComponentBinder(), componentRegistry2, multiColTemplateUIComponent, visible2, state2, slot2, 2);
        VisibilityState visibilityState2 = VisibilityState.SHOW;
        LoadMode loadMode2 = LoadMode.IMMEDIATE;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register slotUIComponent ").append(TemplateSearchComponent.class.getName())
                .append(" api ").append(TemplateSearchHost.class.getName())));
        componentRegistry2.registry.register(componentRegistry2.owner, loadMode2, null, TemplateSearchHost.class, TemplateSearchComponent.class, KeywordHost.class, requestId2, visibilityState2, tabPageCreateLambda2);
        return Unit.INSTANCE;
            }
            default: return null;
        }
    }

}
