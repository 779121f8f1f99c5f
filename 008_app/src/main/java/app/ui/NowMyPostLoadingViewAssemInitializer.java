/*
 * Configures an assem builder for NowMyPostLoadingViewAssem: that class is set as the DI
 * container, a fixed layout id is supplied, and the default assem policy is chosen.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.feed.ui.NowMyPostLoadingViewAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NowMyPostLoadingViewAssemInitializer extends Lambda
        implements Function1<AssemBuilder, Unit> {

    /**
     * The arity of one matches the single AssemBuilder that invoke takes.
     */
    public NowMyPostLoadingViewAssemInitializer() {
        super(1);
    }

    @Override
    public final Unit invoke(AssemBuilder builder) {
        builder.setDiContainer(Reflection.getOrCreateKotlinClass(NowMyPostLoadingViewAssem.class));
        builder.setLayoutId(1678115302);
        builder.setMode(AssemDefaultPolicy.DEFAULT);
        return Unit.INSTANCE;
    }
}
