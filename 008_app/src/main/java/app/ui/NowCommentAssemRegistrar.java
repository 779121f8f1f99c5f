/*
 * Configures an assem builder for NowCommentAssem: a fixed integer goes into detailData, the data
 * channel is keyed by that class and the policy is set to the default instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.interaction.assem.NowCommentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NowCommentAssemRegistrar extends LambdaBase implements Function1<AssemBuilder, Unit> {
    @Override
    public final Unit invoke(AssemBuilder builder) {
        builder.detailData = 1678115350;

        ((AssemConfigBase) builder).dataChannel = (ClassKey) ClassKeyFactory.keyOf(NowCommentAssem.class);
        builder.policy = AssemDefaultPolicy.INSTANCE;
        return Unit.INSTANCE;
    }

    public NowCommentAssemRegistrar() {
        super(1);
    }
}
