/*
 * Runs when the banner's dismiss animation finishes. It records the inbox banner as dismissed for
 * exceeding its time limit, hides the host's banner, and then posts a dismiss event.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class BeyondTimeLimitDismissListener extends AnimatorListenerAdapter {
    public final BannerHost host;

    public BeyondTimeLimitDismissListener(BannerHost host) {
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        BannerManager.instance.dismiss(SearchTabType.INBOX, DismissReason.BEYOND_TIME_LIMIT);
        this.host.hideBanner();
        EventPoster.post(new BannerDismissEvent(1));
    }

}
