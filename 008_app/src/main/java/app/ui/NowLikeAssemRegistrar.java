/*
 * Configures an assem builder for NowLikeAssem: a fixed integer goes into detailData, the data
 * channel is keyed by that class and the policy is set to the default instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.interaction.assem.NowLikeAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NowLikeAssemRegistrar extends LambdaBase implements Function1<AssemBuilder, Unit> {
    @Override
    public final Unit invoke(AssemBuilder builder) {
        builder.detailData = 1678115351;

        ((AssemConfigBase) builder).dataChannel = (ClassKey) ClassKeyFactory.keyOf(NowLikeAssem.class);
        builder.policy = AssemDefaultPolicy.INSTANCE;
        return Unit.INSTANCE;
    }

    public NowLikeAssemRegistrar() {
        super(1);
    }
}
