/*
 * Hides the ad CTA view in case 0 and shows it in case 1, each inside a trace section. The view
 * comes from IFeedAdService obtained through ServiceManager. A missing service or view turns the
 * call into a no-op, and any throwable from the lookup or from hide/show is discarded, so
 * endSection is still reached.
 */
package Y;

import X.TraceLogger;
import X.AdCtaView;

import com.ss.android.ugc.aweme.ad.feed.IFeedAdService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public class ARunnableS74S0000000_33_I1 implements Runnable {
    public final int $t;

    public static final void run$0(ARunnableS74S0000000_33_I1 runnable) {
        AdCtaView ctaView;
        TraceLogger.beginSection("EcUgVSAProductCardManager@cabc.hideVideoAdCTA$$inlined$runOnMainThread$1");
        try {
            IFeedAdService service = (IFeedAdService) ServiceManager.get().getService(IFeedAdService.class);
            // The view is fetched only when the service exists, and hide is called only on a
            // non-null view.
            if (service != null && (ctaView = service.getAdCtaView()) != null) {
                ctaView.hide();
            }
        } catch (Throwable unused) {
        }
        TraceLogger.endSection("EcUgVSAProductCardManager@cabc.hideVideoAdCTA$$inlined$runOnMainThread$1");
    }

    public static final void run$1(ARunnableS74S0000000_33_I1 runnable) {
        TraceLogger.beginSection("EcUgVSAProductCardManager@cabc.showVideoAdCTA$$inlined$runOnMainThread$1");
        try {
            // Performs the same lookup as case 0, with the null checks nested instead of combined.
            IFeedAdService service = (IFeedAdService)ServiceManager.get().getService(IFeedAdService.class);
            if (service != null) {
                AdCtaView ctaView = service.getAdCtaView();
                if (ctaView != null) {
                    ctaView.show();
                }
            }
        } catch (Throwable th) {
        }
        TraceLogger.endSection("EcUgVSAProductCardManager@cabc.showVideoAdCTA$$inlined$runOnMainThread$1");
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }

    @Override
    public final void run() {
        // Values other than 0 and 1 do nothing.
        switch(this.$t) {
            case 0:
                run$0(this);
                break;
            case 1:
                run$1(this);
                break;
            default:
                break;
        }
    }

    public ARunnableS74S0000000_33_I1(int i) {
        this.$t = i;
    }
}
