/*
 * Routes a tap to the host's info area when that view has a click listener, and otherwise clicks
 * the host itself.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InfoAreaClickAction extends LambdaBase implements Function0 {
    public final StyledView host;

    public InfoAreaClickAction(StyledView host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        // An info area with no listener would run no handler, so the host takes the click instead.
        if (host.getInfoArea().hasOnClickListeners()) {
            host.getInfoArea().performClick();
        } else {
            host.performClick();
        }
        return Unit.INSTANCE;
    }
}
