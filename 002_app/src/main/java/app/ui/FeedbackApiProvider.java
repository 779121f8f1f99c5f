/*
 * Looks up the smart reply feedback API from the account service each time it is asked. INSTANCE
 * holds no state.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.smartreply.impl.api.IMSmartReplyFeedbackAPI;

public final class FeedbackApiProvider {

    public static final FeedbackApiProvider INSTANCE = new FeedbackApiProvider();

    public static IMSmartReplyFeedbackAPI getFeedbackApi() {
        AccountService2 service = AccountService2.getInstance();
        return service.getService(IMSmartReplyFeedbackAPI.class);
    }
}
