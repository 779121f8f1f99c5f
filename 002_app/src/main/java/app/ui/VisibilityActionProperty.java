/*
 * Property reference to BoardState.visibilityAction, an AssemEvent per its signature string. The
 * get method casts the receiver to BoardState, so any other receiver throws ClassCastException.
 */
package app.ui;

public final class VisibilityActionProperty extends PropertyReference {
    public static final VisibilityActionProperty INSTANCE = new VisibilityActionProperty();
    
    public VisibilityActionProperty() {
        super(BoardState.class, "visibilityAction", "getVisibilityAction()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
    
    @Override
    public final Object get(Object receiver) {
        return ((BoardState) receiver).visibilityAction;
    }
}
