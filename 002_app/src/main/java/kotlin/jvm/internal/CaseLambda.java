/*
 * Packs sixteen different single-argument callbacks into one Function1 type. A constructor stores
 * two captured objects in first and second plus a string in token, and records which body to run
 * in caseId. When invoke is called later, it switches on caseId and hands the instance and its
 * argument to the matching static invokeCaseN method. Each body reads its captured values back by
 * casting first and second without checking, so the constructor used must match the caseId it
 * receives. Fifteen bodies return Unit.INSTANCE, case 7 returns a new state object, and an
 * unrecognised caseId yields null.
 */
package kotlin.jvm.internal;

import app.ui.ViewUtils;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ListUtils3;
import app.ui.TagUtil;
import app.ui.ValueHolder5;
import app.ui.ShareViewState;
import app.ui.UnknownStateException;
import app.ui.ShareParams2;
import app.ui.ErrorMessages;
import app.ui.LoadStatus12;
import app.ui.ErrorResult9;
import app.ui.UnknownResult;
import app.ui.SuccessResult10;
import app.ui.ResultState7;
import app.ui.EmptyFailureState;
import app.ui.FailedResult7;
import app.ui.EmptyResult8;
import app.ui.Failure4;
import app.ui.AwemeResponseSuccess;
import app.ui.AwemeResponseState;
import app.ui.ThreadPoolUtil;
import app.ui.AwemeLifecycleUtil;
import app.ui.CoverGridPrefetchManager;
import app.ui.TrackEventParams;
import app.ui.TrackEventSimple;
import app.ui.IdleState9;
import app.ui.ReadyState6;
import app.ui.AdRequestClient;
import app.ui.RewardHostPresenterTwo;
import app.ui.GmtRewardAdCacheManager;
import app.ui.AwemeParser;
import app.ui.RewardAdRequester;
import app.ui.RewardAdPresenter;
import app.ui.RewardAdPresenterTwo;
import app.ui.ImageRequestKey;
import app.ui.LynxCallbackHolder;
import app.ui.HybridContainer;
import app.ui.LynxSSRResult;
import app.ui.QueryCorrectPresenter;

import app.runnable.CaseRunnable;

import com.bytedance.hybrid.spark.SparkContext;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.RewardAdModel;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.assem.share.VideoShareViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.rich.reward.GmtRewardAdModel;
import com.ss.android.ugc.aweme.search.arch.v2.docker.components.querycorrect.QueryCorrectComponentInfo;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.nativetab.ui.cell.SearchQueryCorrectCell;
import com.ss.android.ugc.aweme.utils.GsonProvider;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * caseId is final and fixed at construction. first, second and token are plain public fields that
 * every body reads afresh at invoke time, so a change made to them after construction is what the
 * body sees.
 */
public class CaseLambda extends LambdaBase implements Function1 {
    /**
     * Selects the body in invoke. Cases 0–4 send correction-click reports on a cell, 5 and 15
     * handle reward-ad responses, 6 handles an SSR result, 7 builds share state, 8–12 send
     * presenter correction reports, and 13–14 schedule a prefetch once; any other value makes
     * invoke return null.
     */
    public final int caseId;
    /**
     * First captured object, whose runtime type depends on caseId: an AtomicBoolean for 13 and 14,
     * a presenter for 5, 8–12 and 15, a container for 6. A mismatched type throws
     * ClassCastException when the body casts it.
     */
    public Object first;
    /**
     * Second captured object, cast per case like first: component info for the correction reports,
     * the prefetch manager for 13 and 14, the request client for 15, the host presenter for 5, a
     * callback holder for 6 and a UrlModel for 7.
     */
    public Object second;
    /**
     * Captured string forwarded unchanged to whatever the case calls, e.g. the third argument of
     * the correction reports, the last argument of the reward-ad logs, or the token of
     * ShareParams2 in case 7.
     */
    public String token;

    /**
     * Ignores the invoke argument and reports a correction click on the captured cell with the
     * flag true; case 1 makes the identical call.
     */
    public static final Object invokeCase0(CaseLambda caseLambda, Object obj) {
        ((SearchQueryCorrectCell) caseLambda.first).reportCorrectionClick((QueryCorrectComponentInfo) caseLambda.second, caseLambda.token, true);
        return Unit.INSTANCE;
    }

    /**
     * Same call as case 0, flag true, argument ignored.
     */
    public static final Object invokeCase1(CaseLambda caseLambda, Object obj) {
        ((SearchQueryCorrectCell) caseLambda.first).reportCorrectionClick((QueryCorrectComponentInfo) caseLambda.second, caseLambda.token, true);
        return Unit.INSTANCE;
    }

    /**
     * Ignores the argument and forwards to the presenter's reportCorrection with false; cases 9
     * and 12 make the identical call, while 8 and 11 pass true.
     */
    public static final Object invokeCase10(CaseLambda caseLambda, Object obj) {
        ((QueryCorrectPresenter) caseLambda.first).reportCorrection((QueryCorrectComponentInfo) caseLambda.second, caseLambda.token, false);
        return Unit.INSTANCE;
    }

    /**
     * Presenter correction report with the flag true, argument ignored.
     */
    public static final Object invokeCase11(CaseLambda caseLambda, Object obj) {
        ((QueryCorrectPresenter) caseLambda.first).reportCorrection((QueryCorrectComponentInfo) caseLambda.second, caseLambda.token, true);
        return Unit.INSTANCE;
    }

    /**
     * Presenter correction report with the flag false, argument ignored.
     */
    public static final Object invokeCase12(CaseLambda caseLambda, Object obj) {
        ((QueryCorrectPresenter) caseLambda.first).reportCorrection((QueryCorrectComponentInfo) caseLambda.second, caseLambda.token, false);
        return Unit.INSTANCE;
    }

    public static final Object invokeCase13(CaseLambda caseLambda, Object obj) {
        // compareAndSet flips the flag from false to true only once. However many times this
        // callback, or any other holding the same AtomicBoolean, fires, only the first call
        // schedules the prefetch task; later calls just return Unit.
        if (((AtomicBoolean) caseLambda.first).compareAndSet(false, true)) {
            CoverGridPrefetchManager coverGridPrefetchManager = (CoverGridPrefetchManager) caseLambda.second;
            // The work goes to the manager's own executor through ViewUtils.runOn instead of
            // running on the calling thread; the CaseRunnable receives the manager, the token and
            // the selector 9.
            ViewUtils.runOn(coverGridPrefetchManager.executor, new CaseRunnable(coverGridPrefetchManager, caseLambda.token, 9));
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeCase14(CaseLambda caseLambda, Object obj) {
        // Same once-only scheduling as case 13. The cast makes a non-Boolean argument throw
        // ClassCastException before the flag is touched, and the Boolean's value decides nothing
        // here.
        Boolean bool = (Boolean) obj;
        if (((AtomicBoolean) caseLambda.first).compareAndSet(false, true)) {
            CoverGridPrefetchManager coverGridPrefetchManager = (CoverGridPrefetchManager) caseLambda.second;
            String str = caseLambda.token;
            bool.booleanValue();
            ViewUtils.runOn(coverGridPrefetchManager.executor, new CaseRunnable(coverGridPrefetchManager, str, 9));
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles a reward-ad response for the client in second. A success carries a JsonObject that
     * is checked step by step, and each failed step dispatches EmptyResult8 or FailedResult7 and
     * logs a reason together with token. A Failure4 is dispatched as it is, and any other state
     * type throws UnknownStateException.
     */
    public static final Object invokeCase15(CaseLambda caseLambda, Object obj) {
        AwemeResponseState awemeResponseState = (AwemeResponseState) obj;
        if (awemeResponseState instanceof AwemeResponseSuccess) {
            RewardAdPresenter rewardAdPresenter = (RewardAdPresenter) caseLambda.first;
            AdRequestClient adRequestClient = (AdRequestClient) caseLambda.second;
            JsonObject json = ((AwemeResponseSuccess) awemeResponseState).json;
            String str = caseLambda.token;
            rewardAdPresenter.getClass();
            Object statusCodeResult;
            // Every JSON field read follows this pattern. A missing key (Gson's get returns null,
            // so getAsInt throws) or a wrong type is caught and becomes a ResultFailure.
            // isFailure_impl detects that failure, and the next line turns it into null.
            try {
                statusCodeResult = json.get("status_code").getAsInt();
                Result2.constructor_impl(statusCodeResult);
            } catch (Throwable th) {
                statusCodeResult = new ResultFailure(th);
                Result2.constructor_impl(statusCodeResult);
            }
            Integer statusCodeValue = (Integer) (Result2.isFailure_impl(statusCodeResult) ? null : statusCodeResult);
            int statusCode;
            if (statusCodeValue != null) {
                statusCode = statusCodeValue;
            } else {
                // A missing or non-integer status_code becomes -1, so it takes the failure branch
                // below rather than the success branch.
                statusCode = -1;
            }
            // Any non-zero code is a failure. Example: status_code 8 with status_msg "busy"
            // dispatches FailedResult7(8, "busy") and logs "8-busy". An unreadable status_code
            // with no status_msg logs "-1-".
            if (statusCode != 0) {
                Object statusMsgResult;
                try {
                    statusMsgResult = json.get("status_msg").getAsString();
                    Result2.constructor_impl(statusMsgResult);
                } catch (Throwable th2) {
                    statusMsgResult = new ResultFailure(th2);
                    Result2.constructor_impl(statusMsgResult);
                }
                String statusMsg = (String) (!Result2.isFailure_impl(statusMsgResult) ? statusMsgResult : null);
                if (statusMsg == null) {
                    // An absent or unreadable status_msg becomes an empty string, so neither the
                    // state nor the log text holds null.
                    statusMsg = "";
                }
                RewardAdPresenter.dispatchState(adRequestClient, new FailedResult7(statusCode, statusMsg));
                RewardAdPresenter.logFailure(adRequestClient, statusCode + "-" + statusMsg, str);
            } else {
                Object awemesResult;
                try {
                    awemesResult = json.get("aweme_list").getAsJsonArray();
                    Result2.constructor_impl(awemesResult);
                } catch (Throwable th3) {
                    awemesResult = new ResultFailure(th3);
                    Result2.constructor_impl(awemesResult);
                }
                JsonArray awemes = (JsonArray) (Result2.isFailure_impl(awemesResult) ? null : awemesResult);
                // The log tells the empty outcomes apart. An unreadable aweme_list logs "empty-"
                // plus the description of the parse failure, and a present but zero-length list
                // logs "empty-awemes".
                if (awemes == null) {
                    RewardAdPresenter.dispatchState(adRequestClient, EmptyResult8.INSTANCE);
                    RewardAdPresenter.logFailure(adRequestClient, "empty-" + ErrorMessages.describeResult(awemesResult, "awemesParseResult"), str);
                } else if (awemes.size() == 0) {
                    RewardAdPresenter.dispatchState(adRequestClient, EmptyResult8.INSTANCE);
                    RewardAdPresenter.logFailure(adRequestClient, "empty-awemes", str);
                } else {
                    // arrayList collects the host models the client parses, and arrayList2 the
                    // GmtRewardAdModel objects built from the same elements. Null results are
                    // skipped independently, so an element can land in one list and not the other.
                    ArrayList<Object> arrayList = new ArrayList<>();
                    ArrayList<GmtRewardAdModel> arrayList2 = new ArrayList<>();
                    try {
                        int size = awemes.size();
                        for (int index = 0; index < size; index++) {
                            JsonElement element = awemes.get(index);
                            Object hostModel = adRequestClient.parsingHostModel(element);
                            if (hostModel != null) {
                                arrayList.add(hostModel);
                            }
                            // Gson is fetched for each element. When the client has no Gson, no
                            // reward models are built, which ends in the "empty-rewardModelList"
                            // outcome below.
                            Gson gson = adRequestClient.getGson();
                            if (gson != null) {
                                GmtRewardAdModel rewardAdModel = gson.fromJson(element, GmtRewardAdModel.class);
                                if (rewardAdModel != null) {
                                    arrayList2.add(rewardAdModel);
                                }
                            }
                        }
                    } catch (Throwable th4) {
                        // Any exception in the loop abandons the whole response: nothing already
                        // parsed is stored, EmptyResult8 is dispatched, and the early return skips
                        // setPreload(false) and every later step.
                        RewardAdPresenter.dispatchState(adRequestClient, EmptyResult8.INSTANCE);
                        RewardAdPresenter.logFailure(adRequestClient, ErrorMessages.describeError("parseLoop", th4), str);
                        return Unit.INSTANCE;
                    }
                    // The preload flag is cleared only after the loop has parsed every element.
                    // The clearing comes before the emptiness checks, so it happens for the two
                    // empty outcomes below as well as for success.
                    adRequestClient.setPreload(false);
                    // The reward-model list is checked before the host-model list, so when both
                    // are empty the logged reason is "empty-rewardModelList".
                    if (arrayList2.isEmpty()) {
                        RewardAdPresenter.dispatchState(adRequestClient, EmptyResult8.INSTANCE);
                        RewardAdPresenter.logFailure(adRequestClient, "empty-rewardModelList", str);
                    } else if (arrayList.isEmpty()) {
                        RewardAdPresenter.dispatchState(adRequestClient, EmptyResult8.INSTANCE);
                        RewardAdPresenter.logFailure(adRequestClient, "empty-hostModelList", str);
                    } else {
                        Object sceneTypeResult;
                        try {
                            sceneTypeResult = json.get("scene_type").getAsInt();
                            Result2.constructor_impl(sceneTypeResult);
                        } catch (Throwable th5) {
                            sceneTypeResult = new ResultFailure(th5);
                            Result2.constructor_impl(sceneTypeResult);
                        }
                        // A missing or non-integer scene_type reaches setSceneType as null instead
                        // of aborting the load.
                        Integer sceneType = (Integer) (!Result2.isFailure_impl(sceneTypeResult) ? sceneTypeResult : null);
                        adRequestClient.setSceneType(sceneType);
                        // Scene type, reward models and host models are all stored on the client
                        // before any delegate is notified, so the delegates can read them back
                        // from the client.
                        adRequestClient.setRewardAdModel(arrayList2);
                        // The first host model is the one reported as selected. The list was
                        // checked to be non-empty above, so this value is not null here.
                        Object selectedHostModel = ListUtils3.firstOrNull(arrayList);
                        adRequestClient.setHostModel(arrayList);
                        adRequestClient.getHostDelegate().loadDataSuccess(arrayList);
                        adRequestClient.getHostDelegate().onAdSelected(selectedHostModel);
                        adRequestClient.getDelegate().onRewardAdDataReady();
                        adRequestClient.notifyBusinessUpdateBubbleTip();
                        // In the one-to-N scene, every host model gets its own "draw_ad"/"receive"
                        // track event; otherwise only the first does. For example, three host
                        // models give three events in the first case and one in the second.
                        if (adRequestClient.getSceneType().isOneToN()) {
                            for (Object hostModel : arrayList) {
                                adRequestClient.trackEvent(new TrackEventParams("draw_ad", "receive", null, null, 12), hostModel);
                            }
                        } else {
                            Object firstHostModel = ListUtils3.firstOrNull(arrayList);
                            if (firstHostModel != null) {
                                adRequestClient.trackEvent(new TrackEventParams("draw_ad", "receive", null, null, 12), firstHostModel);
                            }
                        }
                        // Success is finalised only after the notifications and tracking. The
                        // client moves to ReadyState6, and the load is logged as successful with
                        // the raw aweme_list size, which also counts elements that produced no
                        // model. The data status then becomes SUCCESS.
                        adRequestClient.updateState(ReadyState6.INSTANCE);
                        GmtRewardAdCacheManager.logLoadResult(adRequestClient, true, null, null, str, false, sceneType, awemes.size(), 268);
                        adRequestClient.setRewardAdDataStatus(LoadStatus12.SUCCESS);
                    }
                }
            }
        } else {
            // Apart from AwemeResponseSuccess, only Failure4 is accepted, and the failure object
            // itself is dispatched as the new state.
            if (!(awemeResponseState instanceof Failure4)) {
                throw new UnknownStateException();
            }
            RewardAdPresenter rewardAdPresenter = (RewardAdPresenter) caseLambda.first;
            AdRequestClient adRequestClient = (AdRequestClient) caseLambda.second;
            Failure4 failure4 = (Failure4) awemeResponseState;
            rewardAdPresenter.getClass();
            RewardAdPresenter.dispatchState(adRequestClient, failure4);
            RewardAdPresenter rewardAdPresenter2 = (RewardAdPresenter) caseLambda.first;
            AdRequestClient adRequestClient2 = (AdRequestClient) caseLambda.second;
            // The reason is built with a StringBuilder obtained from and released to
            // StringBuilderUtils. Error code 500 with message "timeout" gives
            // "request_failed-500-timeout".
            String reason = StringBuilderUtils.release(StringBuilderUtils.obtain().append("request_failed-").append(failure4.getErrorCode()).append('-')
                    .append(failure4.getErrorMessage()));
            String str = caseLambda.token;
            rewardAdPresenter2.getClass();
            RewardAdPresenter.logFailure(adRequestClient2, reason, str);
        }
        return Unit.INSTANCE;
    }

    /**
     * Correction-click report with the flag false, argument ignored; cases 3 and 4 make the
     * identical call.
     */
    public static final Object invokeCase2(CaseLambda caseLambda, Object obj) {
        ((SearchQueryCorrectCell) caseLambda.first).reportCorrectionClick((QueryCorrectComponentInfo) caseLambda.second, caseLambda.token, false);
        return Unit.INSTANCE;
    }

    /**
     * Same call as case 2, flag false.
     */
    public static final Object invokeCase3(CaseLambda caseLambda, Object obj) {
        ((SearchQueryCorrectCell) caseLambda.first).reportCorrectionClick((QueryCorrectComponentInfo) caseLambda.second, caseLambda.token, false);
        return Unit.INSTANCE;
    }

    /**
     * Same call as case 2, flag false.
     */
    public static final Object invokeCase4(CaseLambda caseLambda, Object obj) {
        ((SearchQueryCorrectCell) caseLambda.first).reportCorrectionClick((QueryCorrectComponentInfo) caseLambda.second, caseLambda.token, false);
        return Unit.INSTANCE;
    }

    /**
     * Handles a reward-ad response for the host presenter in second, using only the first element
     * of aweme_list. That element is parsed both into an Aweme and into a RewardAdModel. The
     * outcome is IdleState9 on success, EmptyFailureState or ErrorResult9 on failure, or the
     * UnknownResult dispatched as it is.
     */
    public static final Object invokeCase5(CaseLambda caseLambda, Object obj) {
        ResultState7 resultState = (ResultState7) obj;
        if (resultState instanceof SuccessResult10) {
            RewardAdPresenterTwo rewardAdPresenterTwo = (RewardAdPresenterTwo) caseLambda.first;
            RewardHostPresenterTwo rewardHostPresenterTwo = (RewardHostPresenterTwo) caseLambda.second;
            JsonObject json = ((SuccessResult10) resultState).json;
            String str = caseLambda.token;
            rewardAdPresenterTwo.getClass();
            Object statusCodeResult;
            try {
                statusCodeResult = json.get("status_code").getAsInt();
                Result2.constructor_impl(statusCodeResult);
            } catch (Throwable th) {
                statusCodeResult = new ResultFailure(th);
                Result2.constructor_impl(statusCodeResult);
            }
            Integer statusCodeValue = (Integer) (Result2.isFailure_impl(statusCodeResult) ? null : statusCodeResult);
            int statusCode;
            if (statusCodeValue != null) {
                statusCode = statusCodeValue;
                // Only status_code 0 enters the success path, which returns from inside. A
                // non-zero code falls through to the status_msg read below, as does a missing code
                // turned into -1.
                if (statusCode == 0) {
                    Object awemesResult;
                    try {
                        awemesResult = json.get("aweme_list").getAsJsonArray();
                        Result2.constructor_impl(awemesResult);
                    } catch (Throwable th2) {
                        awemesResult = new ResultFailure(th2);
                        Result2.constructor_impl(awemesResult);
                    }
                    JsonArray awemes = (JsonArray) (Result2.isFailure_impl(awemesResult) ? null : awemesResult);
                    if (awemes == null) {
                        RewardAdPresenterTwo.dispatchState(rewardHostPresenterTwo, EmptyFailureState.INSTANCE);
                        RewardAdPresenterTwo.logFailure(rewardHostPresenterTwo, "empty-" + ErrorMessages.describeResult(awemesResult, "awemesParseResult"), str);
                        return Unit.INSTANCE;
                    }
                    Object awemeJsonResult;
                    try {
                        // Reading element 0 inside try/catch also covers an empty aweme_list.
                        // Gson's JsonArray throws on the out-of-range read, which becomes a
                        // failure logged with the awemeJSONParseResult description.
                        awemeJsonResult = awemes.get(0);
                        Result2.constructor_impl(awemeJsonResult);
                    } catch (Throwable th3) {
                        awemeJsonResult = new ResultFailure(th3);
                        Result2.constructor_impl(awemeJsonResult);
                    }
                    JsonElement awemeJson = (JsonElement) (Result2.isFailure_impl(awemeJsonResult) ? null : awemeJsonResult);
                    if (awemeJson == null) {
                        RewardAdPresenterTwo.dispatchState(rewardHostPresenterTwo, EmptyFailureState.INSTANCE);
                        RewardAdPresenterTwo.logFailure(rewardHostPresenterTwo, "empty-" + ErrorMessages.describeResult(awemeJsonResult, "awemeJSONParseResult"), str);
                        return Unit.INSTANCE;
                    }
                    AwemeParser.INSTANCE.getClass();
                    Aweme aweme = AwemeParser.parseAweme(awemeJson);
                    // The parsed Aweme is stored as the host model before the reward model is
                    // known, so it stays on the presenter even if the reward-model parse below
                    // fails.
                    rewardHostPresenterTwo.setHostModel(aweme);
                    Object rewardAdModelResult;
                    try {
                        // The reward model is decoded from the same element, using the Gson
                        // instance from ServiceManager's GsonProvider service.
                        rewardAdModelResult = (RewardAdModel) ServiceManager.get().getService(GsonProvider.class).getGson()
                                .fromJson(awemeJson, RewardAdModel.class);
                        Result2.constructor_impl(rewardAdModelResult);
                    } catch (Throwable th4) {
                        rewardAdModelResult = new ResultFailure(th4);
                        Result2.constructor_impl(rewardAdModelResult);
                    }
                    RewardAdModel rewardAdModel = (RewardAdModel) (Result2.isFailure_impl(rewardAdModelResult) ? null : rewardAdModelResult);
                    // Preload is cleared and the reward model stored before the null check, so
                    // after a failed parse the presenter holds null.
                    rewardHostPresenterTwo.setPreload(false);
                    rewardHostPresenterTwo.setRewardAdModel(rewardAdModel);
                    if (rewardAdModel == null) {
                        RewardAdPresenterTwo.dispatchState(rewardHostPresenterTwo, EmptyFailureState.INSTANCE);
                        RewardAdPresenterTwo.logFailure(rewardHostPresenterTwo, "empty-" + ErrorMessages.describeResult(rewardAdModelResult, "rewardAdModelParseResult"), str);
                        return Unit.INSTANCE;
                    }
                    // On success, the host delegate receives the stored host model and the
                    // presenter moves to IdleState9. A "receive" event is then tracked,
                    // AwemeLifecycleUtil is told about the Aweme, and the load is logged as
                    // successful.
                    rewardHostPresenterTwo.getHostDelegate().loadDataSuccess(rewardHostPresenterTwo.getHostModel());
                    rewardHostPresenterTwo.updateState(IdleState9.INSTANCE);
                    rewardHostPresenterTwo.getHostDelegate().trackEvent(new TrackEventSimple("receive", null, 12), rewardHostPresenterTwo.getHostModel());
                    AwemeLifecycleUtil.onAwemeLoaded(aweme);
                    RewardAdRequester.logLoadResult(rewardHostPresenterTwo, true, null, null, str, false);
                    return Unit.INSTANCE;
                }
            } else {
                statusCode = -1;
            }
            Object statusMsgResult;
            try {
                statusMsgResult = json.get("status_msg").getAsString();
                Result2.constructor_impl(statusMsgResult);
            } catch (Throwable th5) {
                statusMsgResult = new ResultFailure(th5);
                Result2.constructor_impl(statusMsgResult);
            }
            String statusMsg = (String) (!Result2.isFailure_impl(statusMsgResult) ? statusMsgResult : null);
            if (statusMsg == null) {
                statusMsg = "";
            }
            // Example: status_code 3 with status_msg "err" dispatches ErrorResult9(3, "err") and
            // logs "3-err".
            RewardAdPresenterTwo.dispatchState(rewardHostPresenterTwo, new ErrorResult9(statusCode, statusMsg));
            RewardAdPresenterTwo.logFailure(rewardHostPresenterTwo, statusCode + "-" + statusMsg, str);
        } else {
            // Apart from SuccessResult10, only UnknownResult is handled: it is dispatched as the
            // state and logged with the reason "unknown".
            if (!(resultState instanceof UnknownResult)) {
                throw new UnknownStateException();
            }
            RewardAdPresenterTwo rewardAdPresenterTwo = (RewardAdPresenterTwo) caseLambda.first;
            RewardHostPresenterTwo rewardHostPresenterTwo = (RewardHostPresenterTwo) caseLambda.second;
            UnknownResult unknownResult = (UnknownResult) resultState;
            rewardAdPresenterTwo.getClass();
            RewardAdPresenterTwo.dispatchState(rewardHostPresenterTwo, unknownResult);
            RewardAdPresenterTwo rewardAdPresenterTwo2 = (RewardAdPresenterTwo) caseLambda.first;
            RewardHostPresenterTwo rewardHostPresenterTwo2 = (RewardHostPresenterTwo) caseLambda.second;
            String str = caseLambda.token;
            rewardAdPresenterTwo2.getClass();
            RewardAdPresenterTwo.logFailure(rewardHostPresenterTwo2, "unknown", str);
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeCase6(CaseLambda caseLambda, Object obj) {
        // The result may be null. A present result that has a SparkContext gets the callback
        // holder from second registered on it, and every present result is consumed.
        LynxSSRResult lynxSSRResult = (LynxSSRResult) obj;
        if (lynxSSRResult != null) {
            SparkContext sparkContext = lynxSSRResult.getSparkContext();
            if (sparkContext != null) {
                ((HybridContainer) caseLambda.first).tryRegisterLynxSSRCallback(sparkContext, (LynxCallbackHolder) caseLambda.second);
            }
            lynxSSRResult.consume();
        }
        // The CaseCallback is submitted even when the result is null, so that task gets the
        // container, the token and possibly a null result. The container's tag is tracked after
        // submission in every case.
        ThreadPoolUtil.submit(new CaseCallback((HybridContainer) caseLambda.first, caseLambda.token, lynxSSRResult, 4));
        TagUtil.track(((HybridContainer) caseLambda.first).getTag());
        return Unit.INSTANCE;
    }

    public static final Object invokeCase7(CaseLambda caseLambda, Object obj) {
        // Acts as a reducer, not a side effect. It takes the current ShareViewState and returns a
        // copy holding a ValueHolder5 that wraps the DM_SHARE image key paired with share
        // parameters.
        ShareViewState shareViewState = (ShareViewState) obj;
        ImageRequestKey imageRequestKey = ImageRequestKey.DM_SHARE;
        VideoItemParams itemParams = (VideoItemParams) ((VideoShareViewModel) caseLambda.first).getItem();
        // When the view model has no current item, the Aweme is null and ShareParams2 is built
        // without one; eventType, the captured UrlModel and token pass through unchanged.
        Aweme aweme = itemParams != null ? itemParams.getAweme() : null;
        String eventType = ((VideoShareViewModel) caseLambda.first).eventType;
        UrlModel urlModel = (UrlModel) caseLambda.second;
        String token = caseLambda.token;
        ShareParams2 shareParams = new ShareParams2(aweme, eventType, urlModel, token, 24);
        Pair pair = new Pair<>(imageRequestKey, shareParams);
        // The returned copy is the next state, which is why this case gives back a ShareViewState
        // instead of Unit.
        return ShareViewState.copy(shareViewState, null, null, null, null, null, new ValueHolder5<>(pair), 63);
    }

    /**
     * Presenter correction report with the flag true, argument ignored.
     */
    public static final Object invokeCase8(CaseLambda caseLambda, Object obj) {
        ((QueryCorrectPresenter) caseLambda.first).reportCorrection((QueryCorrectComponentInfo) caseLambda.second, caseLambda.token, true);
        return Unit.INSTANCE;
    }

    /**
     * Presenter correction report with the flag false, argument ignored.
     */
    public static final Object invokeCase9(CaseLambda caseLambda, Object obj) {
        ((QueryCorrectPresenter) caseLambda.first).reportCorrection((QueryCorrectComponentInfo) caseLambda.second, caseLambda.token, false);
        return Unit.INSTANCE;
    }

    /**
     * Pairs with cases 13 and 14, whose bodies cast first to AtomicBoolean and second to
     * CoverGridPrefetchManager. Both branches store the same three values and differ only in
     * assignment order.
     */
    public CaseLambda(CoverGridPrefetchManager coverGridPrefetchManager, String str, AtomicBoolean atomicBoolean, int i) {
        super(1);
        this.caseId = i;
        if (13 - i != 0) {
            this.first = atomicBoolean;
            this.second = coverGridPrefetchManager;
            this.token = str;
        } else {
            this.token = str;
            this.first = atomicBoolean;
            this.second = coverGridPrefetchManager;
        }
    }

    /**
     * Pairs with case 15, which casts first to RewardAdPresenter and second to AdRequestClient. As
     * in every constructor, i is stored without checking that it names a matching case.
     */
    public CaseLambda(RewardAdPresenter rewardAdPresenter, AdRequestClient adRequestClient, String str, int i) {
        super(1);
        this.caseId = i;
        this.first = rewardAdPresenter;
        this.second = adRequestClient;
        this.token = str;
    }

    /**
     * Pairs with case 5, which casts first to RewardAdPresenterTwo and second to
     * RewardHostPresenterTwo.
     */
    public CaseLambda(RewardAdPresenterTwo rewardAdPresenterTwo, RewardHostPresenterTwo rewardHostPresenterTwo, String str, int i) {
        super(1);
        this.caseId = i;
        this.first = rewardAdPresenterTwo;
        this.second = rewardHostPresenterTwo;
        this.token = str;
    }

    /**
     * Pairs with case 6, which casts first to HybridContainer and second to LynxCallbackHolder.
     */
    public CaseLambda(HybridContainer hybridContainer, LynxCallbackHolder lynxCallbackHolder, String str, int i) {
        super(1);
        this.caseId = i;
        this.first = hybridContainer;
        this.second = lynxCallbackHolder;
        this.token = str;
    }

    /**
     * Pairs with cases 8 to 12, which cast first to QueryCorrectPresenter and second to
     * QueryCorrectComponentInfo.
     */
    public CaseLambda(QueryCorrectPresenter queryCorrectPresenter, QueryCorrectComponentInfo queryCorrectComponentInfo, String str, int i) {
        super(1);
        this.caseId = i;
        this.first = queryCorrectPresenter;
        this.second = queryCorrectComponentInfo;
        this.token = str;
    }

    /**
     * Pairs with case 7, which reads the item and eventType from the view model and uses the
     * UrlModel in the share parameters.
     */
    public CaseLambda(VideoShareViewModel videoShareViewModel, UrlModel urlModel, String str, int i) {
        super(1);
        this.caseId = i;
        this.first = videoShareViewModel;
        this.second = urlModel;
        this.token = str;
    }

    /**
     * Pairs with cases 0 to 4, which cast first to SearchQueryCorrectCell and second to
     * QueryCorrectComponentInfo.
     */
    public CaseLambda(SearchQueryCorrectCell searchQueryCorrectCell, QueryCorrectComponentInfo queryCorrectComponentInfo, String str, int i) {
        super(1);
        this.caseId = i;
        this.first = searchQueryCorrectCell;
        this.second = queryCorrectComponentInfo;
        this.token = str;
    }

    // Dispatches to the lambda body selected by caseId.
    @Override
    public final Object invoke(Object obj) {
        // The cases run from 0 to 15 without gaps. Each body receives this instance so it can read
        // first, second and token alongside the invoke argument.
        switch (caseId) {
            case 0:
                return invokeCase0(this, obj);
            case 1:
                return invokeCase1(this, obj);
            case 2:
                return invokeCase2(this, obj);
            case 3:
                return invokeCase3(this, obj);
            case 4:
                return invokeCase4(this, obj);
            case 5:
                return invokeCase5(this, obj);
            case 6:
                return invokeCase6(this, obj);
            case 7:
                return invokeCase7(this, obj);
            case 8:
                return invokeCase8(this, obj);
            case 9:
                return invokeCase9(this, obj);
            case 10:
                return invokeCase10(this, obj);
            case 11:
                return invokeCase11(this, obj);
            case 12:
                return invokeCase12(this, obj);
            case 13:
                return invokeCase13(this, obj);
            case 14:
                return invokeCase14(this, obj);
            case 15:
                return invokeCase15(this, obj);
            // An unrecognised caseId runs no body and returns null rather than Unit.INSTANCE.
            default:
                return null;
        }
    }
}
