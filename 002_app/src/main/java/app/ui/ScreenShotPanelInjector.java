/*
 * Configures a component host by setting its component class to the screenshot panel component.
 * The argument must be an AssemComponentHost, or the cast fails.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.screenshot.ScreenShotPanelComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenShotPanelInjector extends LambdaBase implements Function1 {
    public ScreenShotPanelInjector() {
        super(1);
    }

    @Override
    public final Object invoke(Object host) {
        ((AssemComponentHost) host).componentClass = ClassReferences.of(ScreenShotPanelComponent.class);
        return Unit.INSTANCE;
    }
}
