/*
 * Callback that runs with a Boolean result for one ad request. On true it marks every key that
 * UcpServiceImpl.getAdKeys returns for the ad in the service's adKeyMap. On both outcomes it then
 * drops the request key from pendingKeys.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.UcpServiceImpl;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UcpAdRemovalCallback extends Lambda implements Function1 {
    public final UcpServiceImpl ucpService;
    public final AwemeRawAd awemeRawAd;
    public final String requestKey;

    public UcpAdRemovalCallback(UcpServiceImpl ucpServiceImpl, AwemeRawAd awemeRawAd, String str) {
        super(1);
        this.ucpService = ucpServiceImpl;
        this.awemeRawAd = awemeRawAd;
        this.requestKey = str;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            UcpServiceImpl ucpServiceImpl = this.ucpService;
            AwemeRawAd awemeRawAd = this.awemeRawAd;
            ucpServiceImpl.getClass();
            Iterator it = UcpServiceImpl.getAdKeys(awemeRawAd).iterator();
            while (it.hasNext()) {
                ((ConcurrentHashMap) ucpServiceImpl.adKeyMap).putIfAbsent(it.next(), Boolean.TRUE);
            }
        }
        // This runs on both true and false, so the request leaves pendingKeys either way as long
        // as nothing above throws.
        this.ucpService.pendingKeys.remove(this.requestKey);
        return Unit.INSTANCE;
    }
}
