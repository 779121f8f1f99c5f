/*
 * Reads the component state from the group's state group at call time, so each caller gets the
 * value current at that moment.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GroupComponentStateProvider extends LambdaBase implements Function0 {
    public final ComponentGroup group;

    public GroupComponentStateProvider(ComponentGroup componentGroup) {
        super(0);
        this.group = componentGroup;
    }

    @Override
    public final Object invoke() {
        return this.group.stateGroup.getComponentState();
    }
}
