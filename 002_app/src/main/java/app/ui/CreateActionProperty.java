/*
 * Property reference to BoardState.createAction, an AssemEvent per its signature. The get method
 * casts the receiver to BoardState and throws ClassCastException for any other type.
 */
package app.ui;

public final class CreateActionProperty extends PropertyReference {
    public static final CreateActionProperty INSTANCE = new CreateActionProperty();
    
    public CreateActionProperty() {
        super(BoardState.class, "createAction", "getCreateAction()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
    
    @Override
    public final Object get(Object receiver) {
        return ((BoardState) receiver).createAction;
    }
}
