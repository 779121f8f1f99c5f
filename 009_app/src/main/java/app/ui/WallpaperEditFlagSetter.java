/*
 * Copies the constructor's enabled flag into editEnabled of a NavAction when that action is an
 * EditableNavAction. Any other action, including null, is left untouched.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;

public final class WallpaperEditFlagSetter extends _02pH implements Function1<NavAction, Unit> {
    public final boolean enabled;

    @Override
    public final Unit invoke(NavAction action) {
        if ((Object) action instanceof EditableNavAction) {
            ((EditableNavAction) (Object) action).editEnabled = enabled;
        }
        return Unit.INSTANCE;
    }

    public WallpaperEditFlagSetter(boolean enabled) {
        super(1);
        this.enabled = enabled;
    }
}
