/*
 * Fills a ResultHolder with the welcome route for the captured fragment, under a fixed key string.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.welcome.VeritasIDVWelcomeFragment;
import com.ss.android.ugc.aweme.veritas.veritas.utils.idv.VeritasIdvRouteArg;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IdvWelcomeRouteInit extends LambdaBase implements Function1 {
    public final VeritasIDVWelcomeFragment fragment;
    public final Bundle bundle;

    @Override
    public final Object invoke(Object obj) {
        ResultHolder resultHolder = (ResultHolder) obj;
        // The route gets the fragment's route argument and a flag that is true only when the
        // captured Bundle is non-null; e.g. a null bundle gives false.
        resultHolder.value = new IdvWelcomeRoute((VeritasIdvRouteArg) fragment.routeArgHolder.getValue(), bundle != null);
        resultHolder.key = "key_veritas_idv_welcome";
        return Unit.INSTANCE;
    }

    public IdvWelcomeRouteInit(VeritasIDVWelcomeFragment veritasIDVWelcomeFragment, Bundle bundle) {
        super(1);
        this.fragment = veritasIDVWelcomeFragment;
        this.bundle = bundle;
    }
}
