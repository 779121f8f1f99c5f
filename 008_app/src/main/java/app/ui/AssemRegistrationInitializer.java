/*
 * Configures an assem builder for NowPostVideoAssem: invoke puts a fixed integer in detailData,
 * keys the data channel by that class and sets the default policy, then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.feed.ui.NowPostVideoAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemRegistrationInitializer extends LambdaBase implements Function1<AssemBuilder, Unit> {
    @Override
    public final Unit invoke(AssemBuilder builder) {
        builder.detailData = 1678115390;

        ((AssemConfigBase) builder).dataChannel = (ClassKey) ClassKeyFactory.keyOf(NowPostVideoAssem.class);
        builder.policy = AssemDefaultPolicy.INSTANCE;
        return Unit.INSTANCE;
    }

    public AssemRegistrationInitializer() {
        super(1);
    }
}
