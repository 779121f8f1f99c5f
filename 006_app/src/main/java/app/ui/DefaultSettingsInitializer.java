/*
 * Puts fixed defaults into an ActionState: no auto-dismiss, the STANDARD panel type, exactly one
 * item (min and max count both 1), spacing 16, and disabled flags.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("all")
public final class DefaultSettingsInitializer extends LambdaBase
        implements Function1<ActionState, Unit> {

    public DefaultSettingsInitializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        ActionState state = (ActionState) p1;

        ((DebouncedHolder) (Object) state).autoDismiss = false;
        ((DebouncedHolder) (Object) state).panelType = PanelType11.STANDARD;
        state.minCount = 1;
        state.maxCount = 1;
        ((DebouncedHolder) (Object) state).spacing = 16;

        // The flags object is the static ColorResourceHolder.defaultFlags, so setting enabled to
        // false changes that one shared instance for every other holder of the reference.
        ActionFlags holder = ColorResourceHolder.defaultFlags;
        holder.enabled = false;
        state.flags = holder;

        return Unit.INSTANCE;
    }
}
