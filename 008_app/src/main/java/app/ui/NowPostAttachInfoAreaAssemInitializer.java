/*
 * Configures an assem builder for NowPostAttachInfoAreaAssem, setting that class as the DI
 * container, a fixed layout id and the default assem policy, and keeps no state of its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.feed.ui.NowPostAttachInfoAreaAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NowPostAttachInfoAreaAssemInitializer extends Lambda
        implements Function1<AssemBuilder, Unit> {

    /**
     * The arity of one matches invoke's single builder argument.
     */
    public NowPostAttachInfoAreaAssemInitializer() {
        super(1);
    }

    @Override
    public final Unit invoke(AssemBuilder builder) {
        builder.setDiContainer(Reflection.getOrCreateKotlinClass(NowPostAttachInfoAreaAssem.class));
        builder.setLayoutId(1678115310);
        builder.setMode(AssemDefaultPolicy.DEFAULT);
        return Unit.INSTANCE;
    }
}
