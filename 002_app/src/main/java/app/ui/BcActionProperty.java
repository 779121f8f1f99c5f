/*
 * Property reference to BoardState.bcAction, an AssemEvent per its signature string. The get
 * method casts the receiver to BoardState, so any other receiver type throws ClassCastException.
 */
package app.ui;

public final class BcActionProperty extends PropertyReference {
    public static final BcActionProperty INSTANCE = new BcActionProperty();
    
    public BcActionProperty() {
        super(BoardState.class, "bcAction", "getBcAction()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
    
    @Override
    public final Object get(Object receiver) {
        return ((BoardState) receiver).bcAction;
    }
}
