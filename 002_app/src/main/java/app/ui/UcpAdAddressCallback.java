/*
 * Callback that takes a Boolean and launches UcpAddressContinuation in a new scope on
 * Dispatchers.LIZJ. It passes the flag along with the service, the ad, the removal callback and
 * the address service. It returns Unit at once and does not wait for the launched coroutine.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.UcpServiceImpl;
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAddressService;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UcpAdAddressCallback extends Lambda implements Function1 {
    public final UcpServiceImpl ucpService;
    public final CommonAdData adData;
    public final Function1<Boolean, Unit> removalCallback;
    public final IECommerceAddressService addressService;

    public UcpAdAddressCallback(UcpServiceImpl ucpServiceImpl, AwemeRawAd awemeRawAd, UcpAdRemovalCallback ucpAdRemovalCallback, IECommerceAddressService iECommerceAddressService) {
        super(1);
        this.ucpService = ucpServiceImpl;
        // The ad is stored as CommonAdData, so an AwemeRawAd must be assignable to that type for
        // this line to compile.
        this.adData = awemeRawAd;
        this.removalCallback = ucpAdRemovalCallback;
        this.addressService = iECommerceAddressService;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Boolean or null argument throws here, before anything is launched.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // Each call makes its own scope and launches exactly one coroutine into it.
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers.LIZJ), null, null, new UcpAddressContinuation(booleanValue, this.ucpService, this.adData, this.removalCallback, this.addressService, null), 3);
        return Unit.INSTANCE;
    }
}
