/*
 * Configures an AssemBuilder to create a RewindButtonComponent in a fixed view id with the
 * standard mode. It keeps no state, so a single instance may be reused.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.tablet.RewindButtonComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RewindButtonBinder extends LambdaBase implements Function1 {
    public RewindButtonBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        AssemBuilder builder = (AssemBuilder) arg;
        builder.viewId = online.lihon.tiktok.R.id.umf;
        builder.mode = AssemDefaultPolicy.STANDARD;
        builder.assemClass = ClassRefs.of(RewindButtonComponent.class);
        return Unit.INSTANCE;
    }
}
