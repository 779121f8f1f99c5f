/*
 * Implements three single-argument callbacks picked by kind in invoke, each reading the shared
 * fields under the types of the constructor that built it. Kind 0 registers a logic lambda and a
 * view lambda for a slash power list assem on the Assembler it receives. Kind 1 receives
 * subscription sheet params, prepares the sheet UI, starts the subscription through the captured
 * state and then reports the click according to the subscribe action. Kind 2 sets a view factory
 * and a summary on the PopupBuilder it receives, for a POI detail travel header. The constructor
 * must fit the kind, or the casts in the bodies throw.
 */
package kotlin.jvm.internal;

import app.ui.AdErrorCode;
import app.ui.AdPlacementInfo;
import app.ui.AdRequestInfo;
import app.ui.AdSourceInfo2;
import app.ui.AssemClass;
import app.ui.ButtonView;
import app.ui.IaaEventSender;
import app.ui.LambdaBase;
import app.ui.LogConfig;
import app.ui.MinisSession;
import app.ui.PageType13;
import app.ui.PopupBuilder;
import app.ui.StringBuilderUtils;
import app.ui.SubscribeAction;
import app.ui.SubscribeEvents;
import app.ui.SubscribeReporter;
import app.ui.SubscriptionInfo2;
import app.ui.SubscriptionState2;
import app.ui.UnknownStateException;
import app.ui.ViewUtils;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.minis.payment.subscription.data.MinisSubscriptionSheetParams;
import com.ss.android.ugc.aweme.minis.payment.subscription.page.MinisSubscriptionFragment;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.travel.PoiDetailTravelHeaderAssemV2;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.slash.cell.arc.SlashPowerListCellGroupCommonReusedAssem;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lambdas selected by kind.
 * Kind 0: bindAssem — attaches the assem's lambdas to the assembler
 * Kind 1: submitSubscription — starts the subscription flow and reports the click
 * Kind 2: buildPopup — sets up the popup builder with the POI header
 */
public class AwS8S2300000_25_I1 extends LambdaBase implements Function1 {

    /**
     * 0, 1 or 2 selects bindAssem, submitSubscription or buildPopup; other values make invoke
     * return null.
     */
    public final int kind;

    // Shared fields
    public Object state;     // Assem / SubscriptionState / FrameLayout
    public String sceneId;
    public Object activity;  // AssemClass / Activity / PoiDetailTravelHeaderAssemV2
    public Object action;    // ViewGroup / SubscribeAction / PoiListApi.PoiDetailResponse
    public String source;

    /**
     * param0: SubscriptionState2
     * param1: Activity
     * param2: SubscribeAction
     * param3: String sceneId
     * param4: String source
     */
    public AwS8S2300000_25_I1(SubscriptionState2 subscriptionState,
                                         Activity activity,
                                         SubscribeAction subscribeAction,
                                         String sceneId,
                                         String source,
                                         int kind) {
        super(1);
        this.kind = kind;
        // Fits kind 1; submitSubscription casts state, activity and action back to these types.
        this.state = subscriptionState;
        this.activity = activity;
        this.action = subscribeAction;
        this.sceneId = sceneId;
        this.source = source;
    }

    /**
     * param0: FrameLayout
     * param1: String sceneId
     * param2: PoiDetailTravelHeaderAssemV2
     * param3: PoiListApi.PoiDetailResponse
     * param4: String source
     */
    public AwS8S2300000_25_I1(FrameLayout frameLayout, String sceneId,
                                         PoiDetailTravelHeaderAssemV2 poiDetailTravelHeaderAssemV2,
                                         PoiListApi.PoiDetailResponse poiDetailResponse,
                                         String source, int kind) {
        super(1);
        this.kind = kind;
        // Fits kind 2; buildPopup reads all five fields.
        this.state = frameLayout;
        this.sceneId = sceneId;
        this.activity = poiDetailTravelHeaderAssemV2;
        this.action = poiDetailResponse;
        this.source = source;
    }

    /**
     * param0: SlashPowerListCellGroupCommonReusedAssem
     * param1: String sceneId
     * param2: AssemClass
     * param3: String source
     * param4: ViewGroup
     */
    public AwS8S2300000_25_I1(SlashPowerListCellGroupCommonReusedAssem slashPowerAssem,
                                         String sceneId, AssemClass assemClass,
                                         String source, ViewGroup viewGroup, int kind) {
        super(1);
        this.kind = kind;
        // Fits kind 0; the ViewGroup is kept in action and the assem class in activity, matching
        // the casts in bindAssem.
        this.state = slashPowerAssem;
        this.sceneId = sceneId;
        this.activity = assemClass;
        this.source = source;
        this.action = viewGroup;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: return bindAssem(this, obj);
            case 1: return submitSubscription(this, obj);
            case 2: return buildPopup(this, obj);
            default: return null;
        }
    }

    /**
     * Attaches the assem's logic and view lambdas to the assembler.
     */
    public static final Object bindAssem(AwS8S2300000_25_I1 lambda, Object obj) {
        Assembler assembler = (Assembler) obj;
        SlashPowerListCellGroupCommonReusedAssem assem = (SlashPowerListCellGroupCommonReusedAssem) lambda.state;
        String sceneId = lambda.sceneId;
        // The logic lambda captures only the assem and scene id, while the view lambda gets the
        // assem class, source and view group, so the two registrations split the captured values.
        assembler.configureLogic(assem, new AwS121S1100000_25_I1(assem, sceneId, 9));
        assembler.configureViews(
            (SlashPowerListCellGroupCommonReusedAssem) lambda.state, 
            new AwS90S1200000_25_I1((AssemClass) lambda.activity, (String) lambda.source, (ViewGroup) lambda.action, 15));
        return Unit.INSTANCE;
    }

    /**
     * Submits subscription and starts payment flow.
     */
    public static final Object submitSubscription(AwS8S2300000_25_I1 lambda, Object obj) {
        MinisSubscriptionSheetParams params = (MinisSubscriptionSheetParams) obj;
        
        SubscriptionState2 state = (SubscriptionState2) lambda.state;
        // When the state is not ready, the anchor view is made visible before anything else runs.
        if (!state.isReady()) {
            ViewUtils.ensureVisible(state.anchorView);
        }
        
        MinisSubscriptionFragment fragment = ((SubscriptionState2) lambda.state).fragment;
        if (fragment != null) {
            ButtonView submitButton = fragment.submitButton;
            if (submitButton != null) {
                // The submit button shows loading only when both the fragment and its button
                // exist; nothing in this method resets it.
                submitButton.setLoading(true);
            }
        }
        
        SubscriptionState2 state2 = (SubscriptionState2) lambda.state;
        SubscriptionInfo2 info = state2.info;
        MinisSubscriptionFragment fragment2 = state2.fragment;
        
        // Determine isWeb
        boolean isWeb;
        // The fragment's page type decides isWeb when a fragment exists; without one the state's
        // own fallback flag is used. Example: a fragment with page type WEB gives true even if the
        // fallback flag is false.
        if (fragment2 != null) {
            isWeb = fragment2.pageType == PageType13.WEB;
        } else {
            isWeb = state2.isWebFallback;
        }
        info.isWeb = isWeb;
        
        // started is set before startSubscribe is called, so it is already true if that call
        // throws.
        state2.started = true;
        ((SubscriptionState2) lambda.state).startSubscribe(
            (Activity) lambda.activity, (SubscribeAction) lambda.action, 
            (String) lambda.sceneId, params.tradeOrderId, params.skuId, 
            params.basePlanId, params.offerId, (String) lambda.source);
        
        // Report the click
        SubscriptionInfo2 subInfo = ((SubscriptionState2) lambda.state).info;
        // User and order ids are read from the info after startSubscribe returns and are shared by
        // every report branch below.
        String userId = subInfo.userId;
        String orderId = subInfo.orderId;
        
        SubscribeAction subAction = (SubscribeAction) lambda.action;
        // Create and change send the same event call with different event names; reactive goes
        // through reportReactive; any other action throws UnknownStateException, after the
        // subscription has already been started and the button set to loading.
        switch (subAction) {
            case SUBSCRIPTION_CREATE: {
                // The last recorded error supplies the code, sub code and the request, placement
                // and source info sent with the event.
                AdErrorCode err = SubscribeEvents.lastError;
                String sessionId = MinisSession.getSessionId();
                Map params2 = SubscribeReporter.buildParams(userId, orderId);
                IaaEventSender sender = IaaEventSender.instance;
                String code = String.valueOf(err.code);
                Integer subCode = err.subCode;
                // A null sub code is sent as null rather than as a string.
                String subCodeStr = subCode != null ? subCode.toString() : null;
                AdRequestInfo requestInfo = err.requestInfo;
                AdPlacementInfo placementInfo = err.placementInfo;
                AdSourceInfo2 sourceInfo = err.sourceInfo;
                sender.getClass();
                IaaEventSender.send(sessionId, "minis_subscribe_create_click", 
                    code, subCodeStr, null, params2, requestInfo, placementInfo, sourceInfo, true);
                int logLevel = LogConfig.level;
                // The same error is then written to the log.
                StringBuilderUtils.log(StringBuilderUtils.create().append("onMinisPayUserClick, errorCodeScene:").append(err));
                break;
            }
            case SUBSCRIPTION_CHANGE: {
                AdErrorCode err = SubscribeEvents.lastError;
                String sessionId = MinisSession.getSessionId();
                Map params2 = SubscribeReporter.buildParams(userId, orderId);
                IaaEventSender sender = IaaEventSender.instance;
                String code = String.valueOf(err.code);
                Integer subCode = err.subCode;
                String subCodeStr = subCode != null ? subCode.toString() : null;
                AdRequestInfo requestInfo = err.requestInfo;
                AdPlacementInfo placementInfo = err.placementInfo;
                AdSourceInfo2 sourceInfo = err.sourceInfo;
                sender.getClass();
                IaaEventSender.send(sessionId, "minis_subscribe_change_click", 
                    code, subCodeStr, null, params2, requestInfo, placementInfo, sourceInfo, true);
                int logLevel = LogConfig.level;
                StringBuilderUtils.log(StringBuilderUtils.create().append("onMinisPayUserClick, errorCodeScene:").append(err));
                break;
            }
            case SUBSCRIPTION_REACTIVE: {
                SubscribeReporter.reportReactive(SubscribeEvents.lastError, userId, orderId);
                break;
            }
            default:
                throw new UnknownStateException();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds popup view with POI header.
     */
    public static final Object buildPopup(AwS8S2300000_25_I1 lambda, Object obj) {
        PopupBuilder builder = (PopupBuilder) obj;
        FrameLayout frameLayout = (FrameLayout) lambda.state;
        // The factory wraps the captured frame layout and is assigned before the summary is added.
        AwS528S0100000_25_I1 viewFactory = new AwS528S0100000_25_I1(frameLayout, 2041);
        builder.factory = viewFactory;
        // The summary lambda gets the scene id, header assem, detail response and source, all cast
        // back from the shared fields.
        builder.addSummary(new AwS40S2200000_25_I1(
            (String) lambda.sceneId, 
            (PoiDetailTravelHeaderAssemV2) lambda.activity, 
            (PoiListApi.PoiDetailResponse) lambda.action, 
            (String) lambda.source, 2));
        return Unit.INSTANCE;
    }
}
