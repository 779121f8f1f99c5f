/*
 * The get method casts the receiver to BoardState and returns maxLimitCount, an int per the
 * signature, which is boxed to Integer on return.
 */
package app.ui;

/**
 * State属性引用 - 最大限制数量
 */
public final class MaxLimitCountProperty extends PropertyReference {
    public static final MaxLimitCountProperty INSTANCE = new MaxLimitCountProperty();
    
    public MaxLimitCountProperty() {
        super(BoardState.class, "maxLimitCount", "getMaxLimitCount()I", 0);
    }
    
    @Override
    public final Object get(Object receiver) {
        return ((BoardState) receiver).maxLimitCount;
    }
}
