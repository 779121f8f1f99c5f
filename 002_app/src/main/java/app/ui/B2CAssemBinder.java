/*
 * Configures the AssemBinding it is given so that the B2CAnalyticsAssem class is bound to the view
 * with id dxs, then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.analytics.B2CAnalyticsAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class B2CAssemBinder extends LambdaBase implements Function1 {
    public B2CAssemBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AssemBinding assemBinding = (AssemBinding) obj;
        assemBinding.assemClass = KotlinClasses.of(B2CAnalyticsAssem.class);
        assemBinding.viewId = online.lihon.tiktok.R.id.dxs;
        return Unit.INSTANCE;
    }
}
