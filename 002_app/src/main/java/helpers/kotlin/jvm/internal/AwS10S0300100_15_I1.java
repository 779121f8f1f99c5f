/*
 * Holds one Function1 class whose int branch, fixed at construction, picks one of six behaviours
 * in invoke. The six are: reporting a checkout outcome, three ways of deriving a new
 * BulletinProfileState from an account-info response, reporting a fluency event, and refreshing
 * function items after an account edit. Each constructor fills the same three untyped reference
 * slots and a long, and each branch method casts those slots back to the types it expects, so the
 * slot layout must match the branch number. The profile-state branches run the response through
 * BulletinProfileViewModel helpers and hand the pieces to
 * BulletinProfileState.copy$default$default, while the other two branches only cause side effects
 * and return Unit.
 */
package kotlin.jvm.internal;

import app.ui.CheckoutFallbackCallback;
import app.ui.CashierParams;
import app.ui.BulletinChannelType;
import app.ui.BulletinStatusResolver;
import app.ui.Dispatchers2;
import helpers.CoroutineScopeFactory;
import helpers.CoroutineLauncher;
import app.ui.ListItem2;
import app.ui.UnknownStateException;
import helpers.SuccessResult;
import app.ui.ToolsFluencyReportTask;
import app.ui.ShopTrackUtilsKt;
import app.ui.FailureResult4;
import app.ui.SuccessResult4;
import app.ui.EmptyState5;
import app.ui.Outcome;
import app.ui.Placeholder8;
import app.ui.EmptyOutcome;
import app.ui.UcpTrackingLogger;
import app.ui.FluencyEventSink;
import app.ui.ProfileTracker;
import app.ui.FluencyEventData;
import app.ui.BulletinProfileState;
import app.ui.IdentityType;
import app.ui.PublishActionType;
import helpers.LambdaBase;
import helpers.MapUtils2;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ecp.EcpServiceImpl;
import com.ss.android.ugc.aweme.inbox.bulletin.share.BulletinShareModel;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountEditResponse;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountInfoResponse;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBizResourceEntry;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardInfo;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinFunctionSetting;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPublishAction;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinSubscriptionInfo;
import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxEntranceFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public class AwS10S0300100_15_I1 extends LambdaBase implements Function1 {
    /**
     * Set from the constructor's last argument and read only by invoke; values 0 to 5 reach a
     * method, and any other value makes invoke return null.
     */
    public final int branch;
    /**
     * Untyped slot whose type depends on branch: CheckoutFallbackCallback for 0,
     * BulletinProfileViewModel for 1, 2 and 5, BulletinBoardInfo for 3, FluencyEventSink for 4.
     */
    public Object firstRef;
    /**
     * Second slot: EcpServiceImpl for 0, BulletinAccountInfoResponse for 1 to 3, the Map for 4,
     * BulletinAccountEditResponse for 5.
     */
    public Object secondRef;
    /**
     * Third slot: CashierParams for 0, BulletinBoardInfo for 1, 2 and 5, BulletinProfileViewModel
     * for 3, FluencyEventData for 4.
     */
    public Object thirdRef;
    /**
     * Branch 0 subtracts it from the current time to get a duration, branches 1, 2, 3 and 5 pass
     * it as the first argument of buildFunctionItems, and branch 4 passes it to
     * ProfileTracker.trackProfile.
     */
    public long startTimeMillis;

    /**
     * Serves branches 1, 2 and 3 with one parameter list but two slot layouts; the view model and
     * the board swap slots between the cases.
     */
    public AwS10S0300100_15_I1(long j, BulletinProfileViewModel bulletinProfileViewModel, BulletinAccountInfoResponse bulletinAccountInfoResponse, BulletinBoardInfo bulletinBoardInfo, int i) {
        super(1);
        this.branch = i;
        // Branch 3 must land in the default case, because buildSubscribedState reads firstRef as
        // the board and thirdRef as the view model; moving 3 into the first case would make those
        // casts throw ClassCastException.
        switch (i) {
            case 1:
            case 2:
                this.firstRef = bulletinProfileViewModel;
                this.startTimeMillis = j;
                this.secondRef = bulletinAccountInfoResponse;
                this.thirdRef = bulletinBoardInfo;
                break;
            default:
                this.firstRef = bulletinBoardInfo;
                this.secondRef = bulletinAccountInfoResponse;
                this.thirdRef = bulletinProfileViewModel;
                this.startTimeMillis = j;
                break;
        }
    }

    /**
     * Layout read by handleOutcome for branch 0; the callback may be null there, but the service
     * and params are dereferenced without a check.
     */
    public AwS10S0300100_15_I1(CheckoutFallbackCallback checkoutFallbackCallback, EcpServiceImpl ecpServiceImpl, CashierParams cashierParams, long j, int i) {
        super(1);
        this.branch = i;
        this.firstRef = checkoutFallbackCallback;
        this.secondRef = ecpServiceImpl;
        this.thirdRef = cashierParams;
        this.startTimeMillis = j;
    }

    /**
     * Layout read by trackProfileEvent for branch 4.
     */
    public AwS10S0300100_15_I1(FluencyEventSink fluencyEventSink, long j, Map map, FluencyEventData fluencyEventData, int i) {
        super(1);
        this.branch = i;
        this.firstRef = fluencyEventSink;
        this.startTimeMillis = j;
        this.secondRef = map;
        this.thirdRef = fluencyEventData;
    }

    /**
     * Layout read by buildEditorState for branch 5, with the edit response rather than the info
     * response in secondRef.
     */
    public AwS10S0300100_15_I1(BulletinProfileViewModel bulletinProfileViewModel, long j, BulletinAccountEditResponse bulletinAccountEditResponse, BulletinBoardInfo bulletinBoardInfo, int i) {
        super(1);
        this.branch = i;
        this.firstRef = bulletinProfileViewModel;
        this.startTimeMillis = j;
        this.secondRef = bulletinAccountEditResponse;
        this.thirdRef = bulletinBoardInfo;
    }

    /**
     * Works in two stages. It first maps the Outcome argument to an intermediate result:
     * EmptyOutcome becomes EmptyState5, SuccessResult4 becomes a FailureResult4 with the same code
     * and message, and anything else throws UnknownStateException. It then acts on that result: an
     * empty result only resets the callback, while a failure builds tracking parameters, logs a
     * "failure" checkout event, then reports the code and message to the callback.
     */
    public static final Object handleOutcome(AwS10S0300100_15_I1 bulletinStateLambda, Object obj) {
        Placeholder8 checkoutResult;
        Outcome outcome = (Outcome) obj;
        if (outcome instanceof EmptyOutcome) {
            checkoutResult = new EmptyState5(0);
        } else {
            if (!(outcome instanceof SuccessResult4)) {
                throw new UnknownStateException();
            }
            SuccessResult4 successResult4 = (SuccessResult4) outcome;
            checkoutResult = new FailureResult4(successResult4.code, successResult4.message);
        }
        if (checkoutResult instanceof EmptyState5) {
            CheckoutFallbackCallback checkoutFallbackCallback = (CheckoutFallbackCallback) bulletinStateLambda.firstRef;
            // A null callback is allowed, and the reset is then skipped.
            if (checkoutFallbackCallback != null) {
                checkoutFallbackCallback.reset();
            }
        } else {
            if (!(checkoutResult instanceof FailureResult4)) {
                throw new UnknownStateException();
            }
            Object loggerCompanion = UcpTrackingLogger.Companion;
            EcpServiceImpl ecpServiceImpl = (EcpServiceImpl) bulletinStateLambda.secondRef;
            CashierParams cashierParams = (CashierParams) bulletinStateLambda.thirdRef;
            // The discarded getClass() result means this line only throws NullPointerException
            // when secondRef is null, before any tracking work starts.
            ecpServiceImpl.getClass();
            // LinkedHashMap keeps keys in insertion order, so page_name, previous_page and
            // entrance_form come before any track ids.
            HashMap hashMap = new LinkedHashMap();
            String str = cashierParams.pageName;
            // The page name falls back when it is null, blank or exactly "ecp_checkout". With
            // pageName "ecp_checkout" and fallbackPageName "cart", both page_name and
            // previous_page become "cart"; with both null, they become the empty string.
            if (str == null || StringsKt.isBlank(str) || Intrinsics.areEqual(str, "ecp_checkout")) {
                String str2 = cashierParams.fallbackPageName;
                str = str2 == null ? "" : str2;
            }
            hashMap.put("page_name", str);
            hashMap.put("previous_page", str);
            hashMap.put("entrance_form", ShopTrackUtilsKt.formatEntranceForm(cashierParams.entranceForm));
            Pair[] pairArr = {new Pair("ucp_first_track_id", cashierParams.ucpFirstTrackId), new Pair("ucp_track_id", cashierParams.ucpTrackId), new Pair("pdp_unique_id", cashierParams.pdpUniqueId), new Pair("first_source_page_type", cashierParams.firstSourcePageType), new Pair("source_page_type", cashierParams.sourcePageType)};
            // The five keys gathered here differ from the three written above, so merging them
            // below adds entries and never overwrites page_name, previous_page or entrance_form.
            Map<String, String> trackIdMap = MapUtils2.mapOf(pairArr);
            for (Map.Entry<String, String> entry : trackIdMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // only non-blank track values are reported
                if (value != null && !StringsKt.isBlank(value)) {
                    hashMap.put(key, value);
                }
            }
            UcpTrackingLogger logger = new UcpTrackingLogger(hashMap, new Object[0]);
            EcpServiceImpl ecpServiceImpl2 = (EcpServiceImpl) bulletinStateLambda.secondRef;
            CashierParams cashierParams2 = (CashierParams) bulletinStateLambda.thirdRef;
            ecpServiceImpl2.getClass();
            // The ad data comes from the same CashierParams slot as the tracking map, so both
            // describe one checkout.
            CommonAdData adData = EcpServiceImpl.buildCommonAdData(cashierParams2);
            FailureResult4 failureResult42 = (FailureResult4) checkoutResult;
            String str3 = failureResult42.message;
            String str4 = failureResult42.code;
            // elapsed time since start, never negative
            long elapsed = System.currentTimeMillis() - bulletinStateLambda.startTimeMillis;
            CashierParams cashierParams3 = (CashierParams) bulletinStateLambda.thirdRef;
            // Nulls become empty strings and a null trackCode becomes 0, so the logger gets no
            // null arguments. Elapsed is clamped only here: a start of 1000 with a current time of
            // 1250 gives "250", while a clock behind the start gives "0".
            logger.logCheckoutEvent(adData, "failure", str3 == null ? "" : str3, str4 == null ? "" : str4, String.valueOf(elapsed < 0L ? 0L : elapsed), cashierParams3.trackLabel == null ? "" : cashierParams3.trackLabel, cashierParams3.trackValue == null ? "" : cashierParams3.trackValue, cashierParams3.trackExtra == null ? "" : cashierParams3.trackExtra, cashierParams3.trackCode != null ? cashierParams3.trackCode.intValue() : 0);
            // The callback receives the raw code and message from the failure, which may still be
            // null, unlike the empty-string values logged above.
            CheckoutFallbackCallback checkoutFallbackCallback2 = (CheckoutFallbackCallback) bulletinStateLambda.firstRef;
            if (checkoutFallbackCallback2 != null) {
                checkoutFallbackCallback2.reportError(failureResult42.code, failureResult42.message);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Branch 1 builds function items from the response and board and filters both publish-action
     * lists for new profiles. It then copies these into the incoming state together with a
     * SuccessResult of the empty string and the response's bar entrance, biz resources, embedded
     * content and toolkit orders.
     */
    public static final Object buildDefaultState(AwS10S0300100_15_I1 bulletinStateLambda, Object obj) {
        BulletinProfileState copy$default$default;
        BulletinProfileState bulletinProfileState = (BulletinProfileState) obj;
        SuccessResult successResult = new SuccessResult("");
        BulletinProfileViewModel bulletinProfileViewModel = (BulletinProfileViewModel) bulletinStateLambda.firstRef;
        long j = bulletinStateLambda.startTimeMillis;
        BulletinAccountInfoResponse bulletinAccountInfoResponse = (BulletinAccountInfoResponse) bulletinStateLambda.secondRef;
        List<BulletinFunctionSetting> list = bulletinAccountInfoResponse.bulletinFunctionSettings;
        List<InboxEntranceFunction> list2 = bulletinAccountInfoResponse.functionList;
        BulletinBoardInfo bulletinBoardInfo = (BulletinBoardInfo) bulletinStateLambda.thirdRef;
        // Identity here comes from the response, unlike buildEditorState, which passes the creator
        // identity.
        List<ListItem2> list3 = bulletinProfileViewModel.buildFunctionItems(j, list, list2, bulletinBoardInfo.editQuota, bulletinBoardInfo.status, bulletinAccountInfoResponse.identity);
        List<BulletinPublishAction> list4 = ((BulletinAccountInfoResponse) bulletinStateLambda.secondRef).quickPostSettingList;
        // Stays null when plusPostSettingList is null, so a missing list reaches the state as null
        // rather than empty; list4 likewise stays null when quickPostSettingList is null.
        List list5 = null;
        if (list4 != null) {
            BulletinProfileViewModel bulletinProfileViewModel2 = (BulletinProfileViewModel) bulletinStateLambda.firstRef;
            ArrayList<BulletinPublishAction> filtered = new ArrayList<>();
            for (BulletinPublishAction action : list4) {
                // image-upload actions are left out while isNewProfile() holds
                if (bulletinProfileViewModel2.isNewProfile() && action.getPublishActionType() == PublishActionType.IMAGE_UPLOAD.getPostType()) {
                    continue;
                }
                filtered.add(action);
            }
            // Only the local variable is replaced with the filtered copy; the response's own list
            // is left as it was.
            list4 = filtered;
        }
        List<BulletinPublishAction> list6 = ((BulletinAccountInfoResponse) bulletinStateLambda.secondRef).plusPostSettingList;
        if (list6 != null) {
            BulletinProfileViewModel bulletinProfileViewModel3 = (BulletinProfileViewModel) bulletinStateLambda.firstRef;
            ArrayList<BulletinPublishAction> filtered = new ArrayList<>();
            for (BulletinPublishAction action : list6) {
                if (bulletinProfileViewModel3.isNewProfile() && action.getPublishActionType() == PublishActionType.IMAGE_UPLOAD.getPostType()) {
                    continue;
                }
                filtered.add(action);
            }
            list5 = filtered;
        }
        BulletinAccountInfoResponse bulletinAccountInfoResponse2 = (BulletinAccountInfoResponse) bulletinStateLambda.secondRef;
        // buildCopyState makes this same call with the same arguments, so branches 1 and 2 yield
        // equal states for equal inputs.
        copy$default$default = BulletinProfileState.copy$default$default(bulletinProfileState, null, null, null, null, list4, list5, 0L, null, null, null, null, null, null, list3, null, successResult, bulletinAccountInfoResponse2.barEntrance, null, 0L, bulletinAccountInfoResponse2.bizResourceEntry, bulletinAccountInfoResponse2.embeddedPublishContent, bulletinAccountInfoResponse2.toolkitOrders, null, null, null, null, null, null, false, null, null, -7553073);
        return copy$default$default;
    }

    /**
     * Branch 2 repeats buildDefaultState step for step with the same slot layout. The two methods
     * are separate code, so a change to one does not reach the other.
     */
    public static final Object buildCopyState(AwS10S0300100_15_I1 bulletinStateLambda, Object obj) {
        BulletinProfileState copy$default$default;
        BulletinProfileState bulletinProfileState = (BulletinProfileState) obj;
        SuccessResult successResult = new SuccessResult("");
        BulletinProfileViewModel bulletinProfileViewModel = (BulletinProfileViewModel) bulletinStateLambda.firstRef;
        long j = bulletinStateLambda.startTimeMillis;
        BulletinAccountInfoResponse bulletinAccountInfoResponse = (BulletinAccountInfoResponse) bulletinStateLambda.secondRef;
        List<BulletinFunctionSetting> list = bulletinAccountInfoResponse.bulletinFunctionSettings;
        List<InboxEntranceFunction> list2 = bulletinAccountInfoResponse.functionList;
        BulletinBoardInfo bulletinBoardInfo = (BulletinBoardInfo) bulletinStateLambda.thirdRef;
        // Same identity choice as branch 1: the response's identity value.
        List<ListItem2> list3 = bulletinProfileViewModel.buildFunctionItems(j, list, list2, bulletinBoardInfo.editQuota, bulletinBoardInfo.status, bulletinAccountInfoResponse.identity);
        List<BulletinPublishAction> list4 = ((BulletinAccountInfoResponse) bulletinStateLambda.secondRef).quickPostSettingList;
        List list5 = null;
        if (list4 != null) {
            BulletinProfileViewModel bulletinProfileViewModel2 = (BulletinProfileViewModel) bulletinStateLambda.firstRef;
            ArrayList<BulletinPublishAction> filtered = new ArrayList<>();
            for (BulletinPublishAction action : list4) {
                // image-upload actions are left out while isNewProfile() holds
                if (bulletinProfileViewModel2.isNewProfile() && action.getPublishActionType() == PublishActionType.IMAGE_UPLOAD.getPostType()) {
                    continue;
                }
                filtered.add(action);
            }
            // A local reassignment only; quickPostSettingList on the response keeps its original
            // contents.
            list4 = filtered;
        }
        List<BulletinPublishAction> list6 = ((BulletinAccountInfoResponse) bulletinStateLambda.secondRef).plusPostSettingList;
        if (list6 != null) {
            BulletinProfileViewModel bulletinProfileViewModel3 = (BulletinProfileViewModel) bulletinStateLambda.firstRef;
            ArrayList<BulletinPublishAction> filtered = new ArrayList<>();
            for (BulletinPublishAction action : list6) {
                if (bulletinProfileViewModel3.isNewProfile() && action.getPublishActionType() == PublishActionType.IMAGE_UPLOAD.getPostType()) {
                    continue;
                }
                filtered.add(action);
            }
            list5 = filtered;
        }
        BulletinAccountInfoResponse bulletinAccountInfoResponse2 = (BulletinAccountInfoResponse) bulletinStateLambda.secondRef;
        // The final int matches the one in buildDefaultState's call.
        copy$default$default = BulletinProfileState.copy$default$default(bulletinProfileState, null, null, null, null, list4, list5, 0L, null, null, null, null, null, null, list3, null, successResult, bulletinAccountInfoResponse2.barEntrance, null, 0L, bulletinAccountInfoResponse2.bizResourceEntry, bulletinAccountInfoResponse2.embeddedPublishContent, bulletinAccountInfoResponse2.toolkitOrders, null, null, null, null, null, null, false, null, null, -7553073);
        return copy$default$default;
    }

    /**
     * Branch 3 reads the board from firstRef and the view model from thirdRef. It wraps the board
     * in a SuccessResult, resolves a channel status, builds function items and a share model,
     * filters both publish-action lists and reads subscriber count and quota, then passes all of
     * them to copy$default$default.
     */
    public static final Object buildSubscribedState(AwS10S0300100_15_I1 bulletinStateLambda, Object obj) {
        BulletinProfileState copy$default$default;
        BulletinProfileState bulletinProfileState = (BulletinProfileState) obj;
        SuccessResult successResult = new SuccessResult((BulletinBoardInfo) bulletinStateLambda.firstRef);
        SuccessResult successResult2 = new SuccessResult("");
        // Status resolution uses the identity held by the incoming state, while buildFunctionItems
        // below still uses the response's identity.
        IdentityType identityType = bulletinProfileState.identityHolder.get();
        BulletinSubscriptionInfo bulletinSubscriptionInfo = ((BulletinAccountInfoResponse) bulletinStateLambda.secondRef).subscriptionInfo;
        // Subscription status is passed as null when the response has no subscriptionInfo, and
        // resolveStatus decides that case.
        BulletinChannelType resolveStatus = BulletinStatusResolver.resolveStatus(identityType, bulletinSubscriptionInfo != null ? Integer.valueOf(bulletinSubscriptionInfo.subscribeStatus) : null, ((BulletinBoardInfo) bulletinStateLambda.firstRef).status);
        BulletinProfileViewModel bulletinProfileViewModel = (BulletinProfileViewModel) bulletinStateLambda.thirdRef;
        long j = bulletinStateLambda.startTimeMillis;
        BulletinAccountInfoResponse bulletinAccountInfoResponse = (BulletinAccountInfoResponse) bulletinStateLambda.secondRef;
        List<BulletinFunctionSetting> list = bulletinAccountInfoResponse.bulletinFunctionSettings;
        List<InboxEntranceFunction> list2 = bulletinAccountInfoResponse.functionList;
        BulletinBoardInfo bulletinBoardInfo = (BulletinBoardInfo) bulletinStateLambda.firstRef;
        List<ListItem2> list3 = bulletinProfileViewModel.buildFunctionItems(j, list, list2, bulletinBoardInfo.editQuota, bulletinBoardInfo.status, bulletinAccountInfoResponse.identity);
        Long l = ((BulletinBoardInfo) bulletinStateLambda.firstRef).subscriberCount;
        // A missing subscriber count becomes 0 rather than null.
        long longValue = l != null ? l.longValue() : 0L;
        List<BulletinPublishAction> list4 = ((BulletinAccountInfoResponse) bulletinStateLambda.secondRef).quickPostSettingList;
        List filteredPlusList = null;
        if (list4 != null) {
            BulletinProfileViewModel bulletinProfileViewModel2 = (BulletinProfileViewModel) bulletinStateLambda.thirdRef;
            ArrayList<BulletinPublishAction> filtered = new ArrayList<>();
            for (BulletinPublishAction action : list4) {
                // image-upload actions are left out while isNewProfile() holds
                if (bulletinProfileViewModel2.isNewProfile() && action.getPublishActionType() == PublishActionType.IMAGE_UPLOAD.getPostType()) {
                    continue;
                }
                filtered.add(action);
            }
            list4 = filtered;
        }
        List<BulletinPublishAction> list5 = ((BulletinAccountInfoResponse) bulletinStateLambda.secondRef).plusPostSettingList;
        if (list5 != null) {
            BulletinProfileViewModel bulletinProfileViewModel3 = (BulletinProfileViewModel) bulletinStateLambda.thirdRef;
            ArrayList<BulletinPublishAction> filtered = new ArrayList<>();
            for (BulletinPublishAction action : list5) {
                if (bulletinProfileViewModel3.isNewProfile() && action.getPublishActionType() == PublishActionType.IMAGE_UPLOAD.getPostType()) {
                    continue;
                }
                filtered.add(action);
            }
            filteredPlusList = filtered;
        }
        Long l2 = ((BulletinBoardInfo) bulletinStateLambda.firstRef).quota;
        // A missing quota likewise becomes 0.
        long longValue2 = l2 != null ? l2.longValue() : 0L;
        BulletinAccountInfoResponse bulletinAccountInfoResponse2 = (BulletinAccountInfoResponse) bulletinStateLambda.secondRef;
        List<BulletinBizResourceEntry> list6 = bulletinAccountInfoResponse2.bizResourceEntry;
        BulletinProfileViewModel bulletinProfileViewModel4 = (BulletinProfileViewModel) bulletinStateLambda.thirdRef;
        BulletinBoardInfo bulletinBoardInfo2 = (BulletinBoardInfo) bulletinStateLambda.firstRef;
        String str = bulletinAccountInfoResponse2.contentPb;
        String str2 = bulletinAccountInfoResponse2.shareUrl;
        int i = bulletinAccountInfoResponse2.identity;
        BulletinSubscriptionInfo bulletinSubscriptionInfo2 = bulletinAccountInfoResponse2.subscriptionInfo;
        // buildShareModel is called statically, so the view model is only checked for null here
        // and not otherwise used.
        bulletinProfileViewModel4.getClass();
        BulletinShareModel buildShareModel = BulletinProfileViewModel.buildShareModel(bulletinBoardInfo2, str, str2, i, bulletinSubscriptionInfo2 != null ? Integer.valueOf(bulletinSubscriptionInfo2.subscribeStatus) : null);
        BulletinAccountInfoResponse bulletinAccountInfoResponse3 = (BulletinAccountInfoResponse) bulletinStateLambda.secondRef;
        // Unlike branches 1 and 2, this call also supplies the board result, share model,
        // subscriber count, channel status and quota, and it passes its own final int.
        copy$default$default = BulletinProfileState.copy$default$default(bulletinProfileState, successResult, null, null, buildShareModel, list4, filteredPlusList, longValue, resolveStatus, null, null, null, null, null, list3, null, successResult2, bulletinAccountInfoResponse3.barEntrance, null, longValue2, list6, bulletinAccountInfoResponse3.embeddedPublishContent, bulletinAccountInfoResponse3.toolkitOrders, null, null, null, null, null, null, false, null, null, -8077562);
        return copy$default$default;
    }

    /**
     * Branch 4 first records the JSON argument with the sink and start time synchronously. It then
     * starts a ToolsFluencyReportTask on a newly created IO scope and returns Unit without waiting
     * for that task.
     */
    public static final Object trackProfileEvent(AwS10S0300100_15_I1 bulletinStateLambda, Object obj) {
        ProfileTracker.trackProfile((FluencyEventSink) bulletinStateLambda.firstRef, (JSONObject) obj, bulletinStateLambda.startTimeMillis);
        // The task gets the same sink as the tracking call above, plus the map and event data held
        // in the other two slots.
        CoroutineLauncher.launch$default(CoroutineScopeFactory.create(Dispatchers2.IO), null, null, new ToolsFluencyReportTask((FluencyEventSink) bulletinStateLambda.firstRef, (Map) bulletinStateLambda.secondRef, (FluencyEventData) bulletinStateLambda.thirdRef, null), 3);
        return Unit.INSTANCE;
    }

    /**
     * Branch 5 runs after an account edit and rebuilds function items from the edit response's
     * settings and the board's edit quota and status, with identity fixed to IDENTITY_CREATOR's
     * value. Apart from the state and the final int, every other copy argument is null, zero or
     * false.
     */
    public static final Object buildEditorState(AwS10S0300100_15_I1 bulletinStateLambda, Object obj) {
        BulletinProfileState copy$default$default;
        BulletinProfileState bulletinProfileState = (BulletinProfileState) obj;
        BulletinProfileViewModel bulletinProfileViewModel = (BulletinProfileViewModel) bulletinStateLambda.firstRef;
        long j = bulletinStateLambda.startTimeMillis;
        BulletinAccountEditResponse bulletinAccountEditResponse = (BulletinAccountEditResponse) bulletinStateLambda.secondRef;
        List<BulletinFunctionSetting> list = bulletinAccountEditResponse.bulletinFunctionSettings;
        List<InboxEntranceFunction> list2 = bulletinAccountEditResponse.functionList;
        BulletinBoardInfo bulletinBoardInfo = (BulletinBoardInfo) bulletinStateLambda.thirdRef;
        copy$default$default = BulletinProfileState.copy$default$default(bulletinProfileState, null, null, null, null, null, null, 0L, null, null, null, null, null, null, bulletinProfileViewModel.buildFunctionItems(j, list, list2, bulletinBoardInfo.editQuota, bulletinBoardInfo.status, IdentityType.IDENTITY_CREATOR.getValue()), null, null, null, null, 0L, null, null, null, null, null, null, null, null, null, false, null, null, -16385);
        return copy$default$default;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case hands this instance to a static method that casts the slots for that branch,
        // and a branch outside 0 to 5 yields null instead of throwing.
        switch (this.branch) {
            case 0:
                return handleOutcome(this, obj);
            case 1:
                return buildDefaultState(this, obj);
            case 2:
                return buildCopyState(this, obj);
            case 3:
                return buildSubscribedState(this, obj);
            case 4:
                return trackProfileEvent(this, obj);
            case 5:
                return buildEditorState(this, obj);
            default:
                return null;
        }
    }
}
