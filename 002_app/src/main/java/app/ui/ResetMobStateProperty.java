/*
 * Singleton property reference whose get casts its argument to EffectPanelState3 and returns that
 * state's resetMobState field unchanged.
 */
package app.ui;

public final class ResetMobStateProperty extends PropertyReferenceBase {
    public static final ResetMobStateProperty INSTANCE = new ResetMobStateProperty();

    @Override
    public final Object get(Object obj) {
        return ((EffectPanelState3) obj).resetMobState;
    }

    public ResetMobStateProperty() {
        super(EffectPanelState3.class, "resetMobState", "getResetMobState()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
