/*
 * Property reference to BoardState.dismissAction, an AssemEvent per its signature. The get method
 * casts its receiver to BoardState and throws ClassCastException otherwise.
 */
package app.ui;

public final class DismissActionProperty extends PropertyReference {
    public static final DismissActionProperty INSTANCE = new DismissActionProperty();
    
    public DismissActionProperty() {
        super(BoardState.class, "dismissAction", "getDismissAction()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
    
    @Override
    public final Object get(Object receiver) {
        return ((BoardState) receiver).dismissAction;
    }
}
