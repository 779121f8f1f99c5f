/*
 * Returns the camera mode provider held by the group's component holder, read on each invoke
 * rather than when this supplier is built.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CameraModeSupplier extends LambdaBase implements Function0 {
    public final ComponentGroup group;

    public CameraModeSupplier(ComponentGroup componentGroup) {
        super(0);
        this.group = componentGroup;
    }

    @Override
    public final Object invoke() {
        return this.group.componentHolder.getCameraModeProvider();
    }
}
