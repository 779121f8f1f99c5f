/*
 * Configures an AssemBuilder to create a FastForwardButtonComponent in a fixed view id with the
 * standard mode. It holds no state, so one instance can be reused.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.tablet.FastForwardButtonComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FastForwardButtonBinder extends LambdaBase implements Function1 {
    public FastForwardButtonBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        AssemBuilder builder = (AssemBuilder) arg;
        builder.viewId = online.lihon.tiktok.R.id.i5c;
        builder.mode = AssemDefaultPolicy.STANDARD;
        builder.assemClass = ClassRefs.of(FastForwardButtonComponent.class);
        return Unit.INSTANCE;
    }
}
