/*
 * Property reference to the diggStartEvent field of AssemState; the shared INSTANCE returns that
 * field from whatever object is passed to get.
 */
package app.ui;

public final class DiggStartEventRef extends PropertyRef {

    public static final DiggStartEventRef INSTANCE = new DiggStartEventRef();

    public DiggStartEventRef() {
        super(AssemState.class, "diggStartEvent", "getDiggStartEvent()Lcom/ss/android/ugc/aweme/feed/event/OnDiggStartEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemState) obj).diggStartEvent;
    }
}
