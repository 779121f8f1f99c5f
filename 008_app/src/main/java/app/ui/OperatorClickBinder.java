/*
 * Five-argument callback that gives each operator item holder a new OperatorItemClick, built from
 * the shared animation item and the operator index. The other arguments do not affect the result.
 */
package app.ui;

import kotlin.Unit;

public final class OperatorClickBinder extends LambdaBase implements Function5<Integer, Integer, Integer, OperatorItemHolder, ElementType, Unit> {
    public final AnimationItem operatorList;

    public OperatorClickBinder(AnimationItem animationItem) {
        super(5);
        this.operatorList = animationItem;
    }

    @Override
    public final Object invoke(Object operatorIndex, Object triggerIndex, Object position, Object operatorItemHolder, Object elementType) {
        int index = ((Number) operatorIndex).intValue();
        ((Number) triggerIndex).intValue();
        ((Number) position).intValue();
        ((OperatorItemHolder) operatorItemHolder).operatorItemClick = new OperatorItemClick(this.operatorList, index);
        return Unit.INSTANCE;
    }
}
