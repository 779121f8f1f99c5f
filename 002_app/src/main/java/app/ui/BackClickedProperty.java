/*
 * Exposes the backClicked event of a DialogEvents object as a property reference, and get reads
 * that field straight from the object.
 */
package app.ui;

public final class BackClickedProperty extends PropertyReference {
    public static final BackClickedProperty INSTANCE = new BackClickedProperty();

    public BackClickedProperty() {
        super(DialogEvents.class, "backClicked", "getBackClicked()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((DialogEvents) obj).backClicked;
    }
}
