/*
 * Singleton property reference whose get hands back the showState value held by the given
 * EffectPanelState3, null included.
 */
package app.ui;

public final class ShowStateReference extends PropertyReferenceBase {
    public static final ShowStateReference INSTANCE = new ShowStateReference();

    @Override
    public final Object get(Object obj) {
        return ((EffectPanelState3) obj).showState;
    }

    public ShowStateReference() {
        super(EffectPanelState3.class, "showState", "getShowState()Lcom/bytedance/als/ui/Visibility;", 0);
    }
}
