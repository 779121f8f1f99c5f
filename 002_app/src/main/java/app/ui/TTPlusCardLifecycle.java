/*
 * Reacts to lifecycle callbacks of a KitView that shows a card's middle page, and logs timing
 * events for it. The LongRef and BooleanRef fields are mutable holders passed in by the creator.
 * onPageStart stamps startTime; the first onPageShow while loadingFlag is true clears the flag,
 * stamps visibleTime and logs the loading time. onDestroy uses visibleTime to log the stay time.
 * On destroy, a subscribed user triggers either a view model reload or a DislikeEvent, plus a
 * prompt; any other user triggers a click event.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionNotificationPrompt;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionVM;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.feedcard.TTPlusCardData;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class TTPlusCardLifecycle extends BaseSparkListener {
    
    public final BooleanRef loadingFlag;
    public final SubscriptionVM subscriptionVm;
    public final LongRef startTime;
    /**
     * Set by onPageShow; onDestroy logs the exit event only when it is nonzero.
     */
    public final LongRef visibleTime;
    public final int enterFrom;
    public final TTPlusCardData cardData;
    public final Aweme aweme;
    public final Context context;
    
    public TTPlusCardLifecycle(
        LongRef startTime,
        BooleanRef loadingFlag,
        SubscriptionVM subscriptionVm,
        LongRef visibleTime,
        int enterFrom,
        TTPlusCardData cardData,
        Aweme aweme,
        Context context
    ) {
        super();
        this.startTime = startTime;
        this.loadingFlag = loadingFlag;
        this.subscriptionVm = subscriptionVm;
        this.visibleTime = visibleTime;
        this.enterFrom = enterFrom;
        this.cardData = cardData;
        this.aweme = aweme;
        this.context = context;
    }
    
    @Override
    public void onDestroy(KitView kitView) {
        // When the feature flag is on, the begin line goes to DebugLogger if debug or per-tag
        // logging is enabled; when the flag is off, it goes to EventLogger4.
        String TAG = "SubscriptionUtils";
        if (FeatureFlags2.isEnabled()) {
            boolean isEnabled = FeatureFlags2.isEnabledFor(TAG);
            if (DebugLogger.isEnabled() || isEnabled) {
                DebugLogger.log(
                    3,
                    TAG,
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("[onDestroy] begin, isSubscriptionUser()=")
                        .append(SubscriptionUtils.isSubscriptionUser())),
                    isEnabled);
            }
        } else {
            EventLogger4.log(TAG,
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("[onDestroy] begin, isSubscriptionUser()=")
                    .append(SubscriptionUtils.isSubscriptionUser())));
        }
        
        if (SubscriptionUtils.isSubscriptionUser()) {
            // With no aweme, the view model is reset and its status is fetched again; with an
            // aweme, a DislikeEvent is posted for it instead.
            if (aweme == null) {
                var vm = subscriptionVm;
                if (vm != null) {
                    vm.reset();
                }
                
                var vmVm = subscriptionVm;
                if (vmVm != null) {
                    // Errors while building or queueing the status request are dropped, so the
                    // rest of onDestroy still runs.
                    try {
                        vmVm.api.getSubscriptionStatus().enqueue(new SubscriptionStatusCallback(vmVm));
                    } catch (Exception ignored) {
                    }
                }
            } else {
                if (FeatureFlags2.isEnabled()) {
                    boolean isEnabled = FeatureFlags2.isEnabledFor(TAG);
                    if (DebugLogger.isEnabled() || isEnabled) {
                        DebugLogger.log(3, TAG, "[onDestroy] delete aweme", isEnabled);
                    }
                } else {
                    EventLogger4.log(TAG, "[onDestroy] delete aweme");
                }
                
                EventBus4.post(new DislikeEvent(
                    "homepage_hot", "FUNCTION_FROM_DEFAULT", "ttplus_card_subscribe", aweme));
            }
            
            // Prompt type 6 opens only when the context resolves to an activity.
            Activity activity = ActivityResolver.resolveActivity(context);
            if (activity != null) {
                String pageId = SubscriptionNotificationPrompt._pnsPageId;
                SubscriptionNavigator.openPrompt(activity, 6, null, null);
            }
        } else {
            // Other users get a click event with click_value 0 and the card style id. The style is
            // an empty string when the card data or its style is missing.
            var params = new EventParams3();
            params.putInt(0, "click_value");
            params.putInt(enterFrom, "enter_from");
            var data = cardData;
            String style = data != null ? data.cardStyleId : null;
            params.putEncoded("enter_from_card_style", style != null ? style : "");
            EventLogger2.logEvent("ttplus_mid_page_click", params.values);
        }
        
        // Stay time is now minus visibleTime; shown at 10000 and destroyed at 25000 gives 15000
        // ms.
        if (visibleTime.element != 0L) {
            var params = new EventParams3();
            params.putLong(System.currentTimeMillis() - visibleTime.element, "stay_time");
            params.putInt(enterFrom, "enter_from");
            var data = cardData;
            String style = data != null ? data.cardStyleId : null;
            params.putEncoded("enter_from_card_style", style != null ? style : "");
            EventLogger2.logEvent("ttplus_mid_page_exit", params.values);
        }
    }
    
    @Override
    public void onPageShow(KitView kitView) {
        // Only the first show while the flag is true is handled; later calls do nothing until the
        // flag is set again.
        if (loadingFlag.element) {
            loadingFlag.element = false;
            var vm = subscriptionVm;
            if (vm != null) {
                vm.sendEvent(11, null, null, null);
            }
            
            visibleTime.element = System.currentTimeMillis();
            // Loading time is the gap from the last onPageStart to this show. Started at 2000 and
            // shown at 2600 gives 600 ms, so onPageStart must have run first for the value to make
            // sense.
            long loadingTime = visibleTime.element - startTime.element;
            
            var params = new EventParams3();
            params.putInt(enterFrom, "enter_from");
            params.putLong(loadingTime, "loading_time");
            var data = cardData;
            String style = data != null ? data.cardStyleId : null;
            params.putEncoded("enter_from_card_style", style != null ? style : "");
            EventLogger2.logEvent("ttplus_mid_page_show", params.values);
        }
    }
    
    @Override
    public void onPageStart(KitView kitView, String url) {
        // This is overwritten on each page start, so the loading time measures the most recent
        // load.
        startTime.element = System.currentTimeMillis();
    }
}
