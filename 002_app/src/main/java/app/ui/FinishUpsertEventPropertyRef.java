/*
 * Singleton property reference that reads finishUpsertEvent from a BoardEditState, described by
 * name and getter signature; get casts its argument, so other types throw ClassCastException.
 */
package app.ui;

public final class FinishUpsertEventPropertyRef extends PropertyRefBase {

    public static final FinishUpsertEventPropertyRef INSTANCE = new FinishUpsertEventPropertyRef();

    public FinishUpsertEventPropertyRef() {
        super(BoardEditState.class, "finishUpsertEvent", "getFinishUpsertEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((BoardEditState) o).finishUpsertEvent;
    }
}
