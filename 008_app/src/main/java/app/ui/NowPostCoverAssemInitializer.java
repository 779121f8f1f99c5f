/*
 * Configures an assem builder for NowPostCoverAssem, giving it a fixed layout id, that class as
 * the DI container and the default assem policy.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.feed.ui.NowPostCoverAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NowPostCoverAssemInitializer extends Lambda
        implements Function1<AssemBuilder, Unit> {

    /**
     * Captures nothing, so a single instance can configure any builder.
     */
    public NowPostCoverAssemInitializer() {
        super(1);
    }

    @Override
    public final Unit invoke(AssemBuilder builder) {
        builder.setLayoutId(1678115334);
        builder.setDiContainer(Reflection.getOrCreateKotlinClass(NowPostCoverAssem.class));
        builder.setMode(AssemDefaultPolicy.DEFAULT);
        return Unit.INSTANCE;
    }
}
