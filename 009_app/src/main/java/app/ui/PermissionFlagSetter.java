/*
 * Marks the permission as requested by setting the static PermissionHelper.requested flag to true;
 * calling it again changes nothing.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionFlagSetter extends _02pH implements Function0<Unit> {

    public PermissionFlagSetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        PermissionHelper.requested = true;
        return Unit.INSTANCE;
    }
}
