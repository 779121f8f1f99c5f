/*
 * Describes PlayerEventState's onPlayCompletedFirstTime property by name and getter signature; get
 * reads it from a state object.
 */
package app.ui;

public final class OnPlayCompletedRef extends PropertyRef {

    public static final OnPlayCompletedRef INSTANCE = new OnPlayCompletedRef();

    public OnPlayCompletedRef() {
        super(PlayerEventState.class, "onPlayCompletedFirstTime",
                "getOnPlayCompletedFirstTime()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver to PlayerEventState and returns its apiComponent field.
        return ((PlayerEventState) obj).apiComponent;
    }
}
