/*
 * Singleton property reference whose get returns the showState field of an EffectPanelState3
 * exactly as stored.
 */
package app.ui;

public final class ShowStateAccessor extends PropertyReferenceBase {
    public static final ShowStateAccessor INSTANCE = new ShowStateAccessor();

    @Override
    public final Object get(Object obj) {
        return ((EffectPanelState3) obj).showState;
    }

    public ShowStateAccessor() {
        super(EffectPanelState3.class, "showState", "getShowState()Lcom/bytedance/als/ui/Visibility;", 0);
    }
}
