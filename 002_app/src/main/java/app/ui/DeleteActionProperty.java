/*
 * Property reference to BoardState.deleteAction, an AssemEvent per its signature. The get method
 * casts the receiver to BoardState, so other receivers throw ClassCastException.
 */
package app.ui;

public final class DeleteActionProperty extends PropertyReference {
    public static final DeleteActionProperty INSTANCE = new DeleteActionProperty();
    
    public DeleteActionProperty() {
        super(BoardState.class, "deleteAction", "getDeleteAction()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
    
    @Override
    public final Object get(Object receiver) {
        return ((BoardState) receiver).deleteAction;
    }
}
