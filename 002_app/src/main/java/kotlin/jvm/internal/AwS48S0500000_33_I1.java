/*
 * Holds up to five captured values and a tag, and runs as a one-argument function; invoke uses the
 * tag to choose one of seven static bodies that cast the captures back to the types they were
 * stored as. Tag 0 handles a subscription payment result, tag 1 hands a JSON value to a config
 * handler, tag 2 posts follow-up work to the main handler, tag 3 builds a new media state, and tag
 * 4 fills tracking parameters and reports an event. Tags 6 and 5 work as a pair: the tag 6 body
 * fills a disclaimer dialog config and creates a tag 5 instance that later fills its buttons. A
 * constructor and its tag must match, or the body's casts fail.
 */
package kotlin.jvm.internal;

import X._02y2;
import X._04r6;

import app.ui.ParamMap;
import app.ui.HostActivity;
import app.ui.MapUtils;
import app.ui.MapUtils2;
import app.ui.LambdaBase;
import app.ui.ToastBuilder;
import app.ui.MainHandler;
import app.ui.UnknownStateException;
import app.ui.ErrorInfo5;
import app.ui.ErrorCode2;
import app.ui.PaymentResult4;
import app.ui.BotInfoConverter;
import app.ui.ChatPageConfig;
import app.ui.DisclaimerCallback;
import app.ui.BotOnBoardingHandler;
import app.ui.EventReporter39;
import app.ui.TakoRouteUtils;
import app.ui.MemoryFlagHelper;
import app.ui.AnswerFilter;
import app.ui.MediaState4;
import app.ui.PaymentResultListener;
import app.ui.SubscriptionUtils;
import app.ui.DisclaimerDialogConfig;
import app.ui.DisclaimerButtonsConfig;
import app.ui.SharePageDataState;
import app.ui.JsonConfigHandler;
import app.ui.SubscriptionStore;

import android.app.Activity;
import android.view.View;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.SubscribeResponse;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionVM;
import com.google.gson.h;
import com.ss.android.ugc.aweme.tako.botpage.components.source.TakoReferenceAssem;
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoEditInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoReferenceInfo;
import com.ss.android.ugc.aweme.tako.detail.operator.BatchDetailList;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.PreviewMediaState;
import com.ss.android.ugc.aweme.tako.router.model.CsiBotData;
import com.ss.android.ugc.aweme.tako.startup.processor.aibot.AIBotDisclaimerDialogProcessor;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Each instance is built by one constructor and keeps its captures unchanged, so the same instance
 * can be invoked again with new arguments.
 */
public class AwS48S0500000_33_I1 extends LambdaBase implements Function1 {
    /**
     * Set once at construction; invoke reads it on each call to choose the body.
     */
    public final int tag;
    /**
     * The type stored in each capture slot depends on the constructor, and only the body for the
     * matching tag knows how to cast it.
     */
    public Object capture0;
    public Object capture1;
    public Object capture2;
    public Object capture3;
    public Object capture4;

    /**
     * Layout for tag 4: the first map receives the tracking keys, the feed supplies the image
     * data, the view model supplies memory, mode and enter params, and the second map holds the
     * base event params.
     */
    public AwS48S0500000_33_I1(ParamMap lambdaHolderA, TakoMixFeed mixFeed, MessageViewModel viewModel, Message message, ParamMap extraParams, int id) {
        super(1);
        this.tag = id;
        this.capture0 = lambdaHolderA;
        this.capture1 = mixFeed;
        this.capture2 = viewModel;
        this.capture3 = message;
        this.capture4 = extraParams;
    }
    /**
     * Layout for tag 0: the activity and root view are used for the success toast, the response
     * supplies the contract id, and the listener and view model receive the outcome.
     */
    public AwS48S0500000_33_I1(Activity activity, View rootView, SubscribeResponse response, PaymentResultListener subscribeCallback, SubscriptionVM viewModel, int id) {
        super(1);
        this.tag = id;
        this.capture0 = activity;
        this.capture1 = rootView;
        this.capture2 = response;
        this.capture3 = subscribeCallback;
        this.capture4 = viewModel;
    }
    /**
     * Layout for tag 3, which rebuilds a media state from the incoming state and these captured
     * lists.
     */
    public AwS48S0500000_33_I1(List callbackList, MediaState4 lambda1, List lambda2, PreviewMediaState lambda3, List lambda4, int id) {
        super(1);
        this.tag = id;
        this.capture0 = callbackList;
        this.capture1 = lambda1;
        this.capture2 = lambda2;
        this.capture3 = lambda3;
        this.capture4 = lambda4;
    }
    /**
     * invoke6 passes its captures back through this constructor with id 5, so the swap below makes
     * slots 0 and 1 match the casts in invoke5.
     */
    public AwS48S0500000_33_I1(HostActivity activity, TakoEnterParams enterParams, DisclaimerCallback disclaimerCallback, ChatPageConfig configBuilder, AIBotDisclaimerDialogProcessor processor, int id) {
        super(1);
        this.tag = id;
        // tag 5 keeps the processor first, the other tags keep the enter params first
        if (id != 5) {
            this.capture0 = enterParams;
            this.capture1 = processor;
        } else {
            this.capture0 = processor;
            this.capture1 = enterParams;
        }
        this.capture2 = configBuilder;
        this.capture3 = disclaimerCallback;
        this.capture4 = activity;
    }
    /**
     * Layout for tag 2; the captures are forwarded unchanged to the posted task together with the
     * incoming list.
     */
    public AwS48S0500000_33_I1(_02y2 botInfo, TakoReferenceAssem assembly, List entries, _04r6 overrideTriggerRef, Function0 function0, int id) {
        super(1);
        this.tag = id;
        this.capture0 = botInfo;
        this.capture1 = assembly;
        this.capture2 = entries;
        this.capture3 = overrideTriggerRef;
        this.capture4 = function0;
    }
    /**
     * Layout for tag 1; the two sets and two callbacks are passed straight through to the handler.
     */
    public AwS48S0500000_33_I1(JsonConfigHandler handler, Set entries, Set excludeList, Function1 callback1, Function1 callback2, int id) {
        super(1);
        this.tag = id;
        this.capture0 = handler;
        this.capture1 = entries;
        this.capture2 = excludeList;
        this.capture3 = callback1;
        this.capture4 = callback2;
    }

    /**
     * Shows a toast, records the submission time, reports the result and notifies the listener on
     * success; any other known state is reported with a numeric status and the listener's onFail
     * runs.
     */
    public static final Object invoke0(AwS48S0500000_33_I1 thiz, Object result) {
        PaymentResult4 it = (PaymentResult4) result;
        // Stays null unless the failure carries an error with a non-null code, so the report can
        // carry no error code.
        Integer status = null;
        switch (it.state) {
            case SUCCESS: {
                SubscriptionUtils subscriptionUtils = SubscriptionUtils.INSTANCE;
                Activity activity = (Activity) thiz.capture0;
                View rootView = (View) thiz.capture1;
                subscriptionUtils.getClass();
                ToastBuilder toast = SubscriptionUtils.makeToast(activity, rootView);
                // The toast text is a string resource id and is set before show.
                toast.setText(2131829761);
                toast.show();
                // Stored as milliseconds since the epoch under a fixed key.
                SubscriptionStore.INSTANCE.storeLong("ad_free_subscription_submission_timestamp", System.currentTimeMillis());
                String contractID = ((SubscribeResponse) thiz.capture2).getContractId();
                // The report is skipped when there is no contract id, but onSuccess still runs.
                if (contractID != null) {
                    ((SubscriptionVM) thiz.capture4).reportSubscribeResult(0, null, contractID);
                }
                ((PaymentResultListener) thiz.capture3).onSuccess();
                break;
            }
            case CANCELLED:
            case FAILED:
            case PENDING:
            case UNDEFINED: {
                // reported status: 1 pending, 2 failed, 3 cancelled
                int subscribeStatus;
                // Example: a FAILED result whose error code has value 7 gives
                // reportSubscribeResult(2, 7, contractId) and then onFail; UNDEFINED is reported
                // the same way as FAILED.
                switch (it.state) {
                    case CANCELLED:
                        subscribeStatus = 3;
                        break;
                    case FAILED:
                    case UNDEFINED:
                        subscribeStatus = 2;
                        break;
                    case PENDING:
                        subscribeStatus = 1;
                        break;
                    case SUCCESS:
                        subscribeStatus = 0;
                        break;
                    default:
                        throw new UnknownStateException();
                }
                String contractID = ((SubscribeResponse) thiz.capture2).getContractId();
                if (contractID != null) {
                    SubscriptionVM subscriptionVM = (SubscriptionVM) thiz.capture4;
                    ErrorInfo5 error = it.error;
                    if (error != null) {
                        ErrorCode2 errorCode = error.errorCode;
                        if (errorCode != null) {
                            status = errorCode.getValue();
                        }
                    }
                    subscriptionVM.reportSubscribeResult(subscribeStatus, status, contractID);
                }
                ((PaymentResultListener) thiz.capture3).onFail();
                break;
            }
            default:
                // A state outside the five listed values ends the call with an exception, and the
                // listener is not called.
                throw new UnknownStateException();
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    /**
     * Resolves the handler's own config key through its resolver and passes the result, together
     * with the incoming value and the captured sets and callbacks, to handle.
     */
    public static final Object invoke1(AwS48S0500000_33_I1 thiz, Object result) {
        h it = (h) result;
        JsonConfigHandler thiz2 = (JsonConfigHandler) thiz.capture0;
        thiz2.handle(it, thiz2.resolver.resolve(thiz2.configKey), (Set) thiz.capture1, (Set) thiz.capture2, (Function1) thiz.capture3, (Function1) thiz.capture4);
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    public static final Object invoke2(AwS48S0500000_33_I1 thiz, Object result) {
        BatchDetailList batchDetailList = (BatchDetailList) result;
        // A delay of 0 still defers the work to a later turn of the main handler instead of
        // running it inline, and the incoming list is placed third among the forwarded arguments.
        MainHandler.postDelayed(0L, new AwS15S0600000_33_I1((_02y2) thiz.capture0, (TakoReferenceAssem) thiz.capture1, batchDetailList, (List) thiz.capture2, (_04r6) thiz.capture3, (Function0) thiz.capture4, 0));
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    /**
     * Returns a copy of the incoming state; the incoming state is never changed.
     */
    public static final Object invoke3(AwS48S0500000_33_I1 thiz, Object result) {
        MediaState4 lambda1 = (MediaState4) result;
        SharePageDataState sharePageDataState = SharePageDataState.create(lambda1.sharePageData, (List) thiz.capture0);
        // The captured list replaces the incoming media list only when the captured state's
        // useOverrideMedia flag is set.
        List chatImages = ((MediaState4) thiz.capture1).useOverrideMedia ? (List) thiz.capture2 : lambda1.mediaList;
        // The new preview state, media list, share page data and the last captured list are passed
        // in; the other arguments and the final mask are passed to copy as given.
        return MediaState4.copy(lambda1, (PreviewMediaState) thiz.capture3, chatImages, false, null, sharePageDataState, null, (List) thiz.capture4, false, null, null, null, null, null, 0, null, 65452);
    }

    /**
     * A tag outside 0 to 6 matches no case and returns null without running any body.
     */
    @Override
    public final Object invoke(Object result) {
        switch (this.tag) {
            case 0:
                return invoke0(this, result);
            case 1:
                return invoke1(this, result);
            case 2:
                return invoke2(this, result);
            case 3:
                return invoke3(this, result);
            case 4:
                return invoke4(this, result);
            case 5:
                return invoke5(this, result);
            case 6:
                return invoke6(this, result);
        }
        return null;
    }

    /**
     * Writes message type, image info and image count into the tracking map, adds optional memory
     * and message-id keys, then reports one event with the mode added to the base params.
     */
    public static final Object invoke4(AwS48S0500000_33_I1 thiz, Object result) {
        ((Map) thiz.capture0).put("message_type", "text_image");
        ((Map) thiz.capture0).put("image_info", AnswerFilter.toImageInfo(((TakoMixFeed) thiz.capture1).images));
        ((Map) thiz.capture0).put("image_count", String.valueOf(((TakoMixFeed) thiz.capture1).images.size()));
        MemoryFlagHelper memoryFlagHelper = MemoryFlagHelper.INSTANCE;
        BotOnBoardingHandler botOnBoardingHandler = ((MessageViewModel) thiz.capture2).onBoardingHandler;
        // With no onboarding handler, both memory id and type are null before they are passed to
        // getMemoryFlag.
        Long l = (botOnBoardingHandler != null) ? Long.valueOf(botOnBoardingHandler.memoryId) : null;
        BotOnBoardingHandler botOnBoardingHandler2 = ((MessageViewModel) thiz.capture2).onBoardingHandler;
        Integer num = (botOnBoardingHandler2 != null) ? Integer.valueOf(botOnBoardingHandler2.memoryType) : null;
        memoryFlagHelper.getClass();
        String memoryFlag = MemoryFlagHelper.getMemoryFlag(num, l);
        // The is_memory key is added only when a flag is returned.
        if (memoryFlag != null) {
            ((Map) thiz.capture0).put("is_memory", memoryFlag);
        }
        TakoReferenceInfo takoReferenceInfo = ((Message) thiz.capture3).referenceInfo;
        if (takoReferenceInfo != null) {
            String msgId = takoReferenceInfo.msgId;
            // A null or empty reference id leaves the key out instead of writing an empty value.
            if (msgId != null && msgId.length() > 0) {
                ((Map) thiz.capture0).put("ask_more_message_id", msgId);
            }
        }
        TakoEditInfo takoEditInfo = ((Message) thiz.capture3).editInfo;
        if (takoEditInfo != null) {
            String queryMessageId = takoEditInfo.queryMsgId;
            // Same rule for the edit info: the key is written only for a non-empty query id.
            if (queryMessageId != null && queryMessageId.length() > 0) {
                ((Map) thiz.capture0).put("editing_query_message_id", queryMessageId);
            }
        }
        EventReporter39 eventReporter39 = EventReporter39.INSTANCE;
        Map eventParams = (Map) thiz.capture4;
        String mode = ((MessageViewModel) thiz.capture2).getSearchMode();
        // The search mode is read here, on each call, so the report uses the current mode.
        eventParams = MapUtils2.plus(eventParams, MapUtils.mapOf(new Pair("mode", mode)));
        Map trackParams = (Map) thiz.capture0;
        TakoEnterParams takoEnterParams = ((MessageViewModel) thiz.capture2).enterParams;
        // Route params are null when the view model has no enter params.
        Map routeParams = (takoEnterParams != null) ? TakoRouteUtils.toLogParams(takoEnterParams, false) : null;
        eventReporter39.getClass();
        EventReporter39.report(eventParams, trackParams, routeParams);
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    /**
     * Fills the dialog buttons: the primary action runs a tag 6 body and the secondary action a
     * tag 65 body of other function classes, both built from the captures here.
     */
    public static final Object invoke5(AwS48S0500000_33_I1 thiz, Object result) {
        DisclaimerButtonsConfig it = (DisclaimerButtonsConfig) result;
        it.primaryAction = new AwS141S0400000_33_I1((AIBotDisclaimerDialogProcessor) thiz.capture0, (TakoEnterParams) thiz.capture1, (ChatPageConfig) thiz.capture2, (DisclaimerCallback) thiz.capture3, 6);
        it.secondaryAction = new AwS429S0200000_33_I1((HostActivity) thiz.capture4, (TakoEnterParams) thiz.capture1, 65);
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    /**
     * Fills the dialog config from the captured enter params; the buttons are filled later, when
     * the config calls the tag 5 instance created here.
     */
    public static final Object invoke6(AwS48S0500000_33_I1 thiz, Object result) {
        DisclaimerDialogConfig it = (DisclaimerDialogConfig) result;
        // The enter params and processor are passed as in the tag 6 layout, and the constructor
        // swaps them into the tag 5 order.
        it.buttonsConfig = new AwS48S0500000_33_I1((HostActivity) thiz.capture4, (TakoEnterParams) thiz.capture0, (DisclaimerCallback) thiz.capture3, (ChatPageConfig) thiz.capture2, (AIBotDisclaimerDialogProcessor) thiz.capture1, 5);
        it.onDismiss = new AwS398S0200000_33_I1((AIBotDisclaimerDialogProcessor) thiz.capture1, (TakoEnterParams) thiz.capture0, 182);
        it.botInfo = BotInfoConverter.convert(((TakoEnterParams) thiz.capture0).botInfo);
        CsiBotData csiBotData = ((TakoEnterParams) thiz.capture0).csiBotData;
        // Left null when the enter params carry no bot data.
        it.aboutSchema = csiBotData != null ? csiBotData.aboutSchema : null;
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
