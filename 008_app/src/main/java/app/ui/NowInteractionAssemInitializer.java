/*
 * Configures an assem builder for NowInteractionAssem by setting that class as the DI container,
 * giving it a fixed layout id and selecting the default assem policy.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.feed.ui.NowInteractionAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NowInteractionAssemInitializer extends Lambda
        implements Function1<AssemBuilder, Unit> {

    /**
     * Holds no state, so one instance can serve any number of builders.
     */
    public NowInteractionAssemInitializer() {
        super(1);
    }

    @Override
    public final Unit invoke(AssemBuilder builder) {
        builder.setDiContainer(Reflection.getOrCreateKotlinClass(NowInteractionAssem.class));
        builder.setLayoutId(1678115320);
        builder.setMode(AssemDefaultPolicy.DEFAULT);
        return Unit.INSTANCE;
    }
}
