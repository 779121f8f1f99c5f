/*
 * Shared property-reference object for BoardUpsertState.forceToUpsert; get reads that field
 * straight from its argument, which must be a BoardUpsertState or the cast fails.
 */
package app.ui;

public final class ForceToUpsertAccessor extends PropertyGetter {
    public static final ForceToUpsertAccessor INSTANCE = new ForceToUpsertAccessor();

    public ForceToUpsertAccessor() {
        super(BoardUpsertState.class, "forceToUpsert", "getForceToUpsert()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BoardUpsertState) obj).forceToUpsert;
    }
}
