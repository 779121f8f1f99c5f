/*
 * Singleton property reference that casts its argument to EffectPanelState3 and returns that
 * state's showState field unchanged.
 */
package app.ui;

public final class ShowStateDelegate extends PropertyReferenceBase {
    public static final ShowStateDelegate INSTANCE = new ShowStateDelegate();

    @Override
    public final Object get(Object obj) {
        return ((EffectPanelState3) obj).showState;
    }

    public ShowStateDelegate() {
        super(EffectPanelState3.class, "showState", "getShowState()Lcom/bytedance/als/ui/Visibility;", 0);
    }
}
