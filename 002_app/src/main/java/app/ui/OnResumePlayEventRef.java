/*
 * Describes PlayerEventState's onResumePlayEvent property by name and getter signature; get reads
 * it from a state object.
 */
package app.ui;

public final class OnResumePlayEventRef extends PropertyRef {

    public static final OnResumePlayEventRef INSTANCE = new OnResumePlayEventRef();

    public OnResumePlayEventRef() {
        super(PlayerEventState.class, "onResumePlayEvent",
                "getOnResumePlayEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver to PlayerEventState and returns its debugMatchByView field.
        return ((PlayerEventState) obj).debugMatchByView;
    }
}
