/*
 * Configures a component host by setting its component class to the play button component. The
 * argument must be an AssemComponentHost, or the cast fails.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.playbutton.PlayButtonComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayButtonComponentInjector extends LambdaBase implements Function1 {
    public PlayButtonComponentInjector() {
        super(1);
    }

    @Override
    public final Object invoke(Object host) {
        ((AssemComponentHost) host).componentClass = ClassReferences.of(PlayButtonComponent.class);
        return Unit.INSTANCE;
    }
}
