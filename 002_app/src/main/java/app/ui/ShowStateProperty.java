/*
 * Singleton property reference for the showState field of EffectPanelState3. get reads the field
 * directly from the cast argument.
 */
package app.ui;

public final class ShowStateProperty extends PropertyReferenceBase {
    public static final ShowStateProperty INSTANCE = new ShowStateProperty();

    @Override
    public final Object get(Object obj) {
        return ((EffectPanelState3) obj).showState;
    }

    public ShowStateProperty() {
        super(EffectPanelState3.class, "showState", "getShowState()Lcom/bytedance/als/ui/Visibility;", 0);
    }
}
