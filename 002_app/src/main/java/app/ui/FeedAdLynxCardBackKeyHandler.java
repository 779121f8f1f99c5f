/*
 * Intercepts key-down events for a FeedAdLynxCard. A back press while the card's displayState is 2
 * is consumed. Every other key or state returns false.
 */
package app.ui;

import app.lambda.FeedAdLynxCardRunnable;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.ad.feed.card.FeedAdLynxCard;

public final class FeedAdLynxCardBackKeyHandler extends KeyEventInterceptorView {
    public final FeedAdLynxCard card;

    public FeedAdLynxCardBackKeyHandler(Activity activity, FeedAdLynxCard feedAdLynxCard, View view) {
        super(activity, view);
        this.card = feedAdLynxCard;
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // 4 is the back key
        if (i == 4) {
            FeedAdLynxCard feedAdLynxCard = this.card;
            // Only state 2 is acted on. The state drops to 1 before anything else, so a repeated
            // back press is not consumed again.
            if (feedAdLynxCard.displayState == 2) {
                feedAdLynxCard.displayState = 1;
                KeyEventInterceptorView keyEventInterceptorView = feedAdLynxCard.backKeyInterceptor;
                if (keyEventInterceptorView != null) {
                    keyEventInterceptorView.enable(false);
                }
                // Posting the runnable delays its work until after this key event has returned
                // true.
                HandlerHook.viewPost(feedAdLynxCard.rootView, new FeedAdLynxCardRunnable(feedAdLynxCard, 4));
                return true;
            }
        }
        return false;
    }
}
