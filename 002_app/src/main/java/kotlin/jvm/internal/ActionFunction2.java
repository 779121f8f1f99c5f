/*
 * Runs one of six actions, chosen by caseIndex, which is fixed when the object is built, each time
 * invoke is called with an argument. The receiver, payload and text are stored as Object, and each
 * case casts them back to the types its constructor accepted. The cases do different jobs: case 0
 * pushes a comment reply into a keyboard view model, cases 1 and 2 report a BNPL middle-page
 * button click and then pass the argument on, case 3 logs and starts a script load, case 4 moves a
 * feed item to the top of an explore list, and case 5 reads template assets from a cache. Callers
 * must pair each constructor with its matching index; otherwise a cast throws ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.AwemeCopier;
import app.ui.AwemeItem5;
import app.EmptyList;
import app.ui.EventReporter3;
import app.ui.ExperimentGate;
import app.ui.FeedCardType;
import app.ui.FetchParams2;
import app.ui.KeyboardHiddenEvent;
import app.LambdaBase;
import app.ui.LogTag2;
import app.ui.Logger11;
import app.MapUtils2;
import app.ReplyEvent;
import app.ScriptLoadCallback;
import app.ScriptLoadTask;
import app.ServiceLogger;
import app.StringBuilderUtils;
import app.TraceHelper;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.NowKeyboardVM;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.bnpl.BnplMiddleActivity;
import com.ss.android.ugc.aweme.ecommerce.vmsdk.JsWorkerWrapper;
import com.ss.android.ugc.aweme.ecommerce.vmsdk.VmSdkService;
import com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.effectmanager.effect.model.net.AssetCategoryResponse;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import template.ContextRef;

public class ActionFunction2 extends LambdaBase implements Function1 {

    /**
     * The second constructor argument: an Aweme (case 4), a Comment (case 0), a FetchParams2 (case
     * 5), a ScriptLoadCallback (case 3) or a Function1 callback (cases 1 and 2).
     */
    public Object payload;
    /**
     * The owner that the chosen case acts on; its runtime type must match the cast in that case.
     */
    public Object receiver;
    public String text;
    /**
     * Selects the branch in invoke; any value above 5 makes invoke return null.
     */
    public final int caseIndex;

    /**
     * Used with case 4, where text is the aid to find and payload is the Aweme to insert on top.
     */
    public ActionFunction2(ExploreFeedListViewModel receiver, Aweme payload, String text, int n) {
        super(1);
        this.caseIndex = n;
        this.receiver = receiver;
        this.payload = payload;
        this.text = text;
    }

    /**
     * Used with case 0, where the Comment and text are wrapped in a ReplyEvent.
     */
    public ActionFunction2(NowKeyboardVM receiver, Comment payload, String text, int n) {
        super(1);
        this.caseIndex = n;
        this.receiver = receiver;
        this.payload = payload;
        this.text = text;
    }

    /**
     * Used with case 5, where text is the asset category and payload supplies num, the page size.
     */
    public ActionFunction2(ContextRef receiver, String text, FetchParams2 payload, int n) {
        super(1);
        this.caseIndex = n;
        this.receiver = receiver;
        this.text = text;
        this.payload = payload;
    }

    /**
     * Used with case 3, where text is the business script URL and payload is the load callback.
     */
    public ActionFunction2(VmSdkService receiver, String text, ScriptLoadCallback payload, int n) {
        super(1);
        this.caseIndex = n;
        this.receiver = receiver;
        this.text = text;
        this.payload = payload;
    }

    /**
     * Used with cases 1 and 2, where text is sent as object_id and, in case 2, also picks the
     * failure endpoint.
     */
    public ActionFunction2(BnplMiddleActivity receiver, String text, Function1 payload, int n) {
        super(1);
        this.caseIndex = n;
        this.receiver = receiver;
        this.text = text;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg) {
        Object result;
        int idx = this.caseIndex;
        switch (idx) {
            case 0: {
                AwemeCopier awemeState = (AwemeCopier) arg;
                // Returns without any state change if the aweme is private (checked only when it
                // is non-null), or if the state is not visible or not ready.
                if ((awemeState.aweme != null
                     && AwemeExtKt.isPrivate(awemeState.aweme))
                    || !awemeState.isVisible
                    || !awemeState.isReady) {
                    return Unit.INSTANCE;
                }
                // The extra setState is issued only when mode equals KeyboardHiddenEvent.INSTANCE,
                // and it is issued before the reply update.
                if (Intrinsics.areEqual(awemeState.mode, KeyboardHiddenEvent.INSTANCE)) {
                    ((NowKeyboardVM) this.receiver)
                        .setState(new DispatchLambda10(awemeState, 39));
                }
                // The reply update is built from the stored Comment and text and is always pushed
                // once the early return is passed.
                ReplyEvent mapped = new ReplyEvent(
                    (Comment) this.payload, this.text, 4);
                ((NowKeyboardVM) this.receiver)
                    .setState(new DispatchLambda10(mapped, 40));
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                EventReporter3 reporter = EventReporter3.INSTANCE;
                Pair[] pairs = new Pair[3];
                pairs[0] = new Pair<String, Object>(
                    "bnpl_source_id",
                    ((BnplMiddleActivity) this.receiver).sourceId);
                pairs[1] = new Pair<String, Object>(
                    "object_id", this.text);
                pairs[2] = new Pair<String, Object>(
                    "button_id", "retry");
                // getClass on the singleton throws NullPointerException if it is null; the report
                // call itself is static.
                reporter.getClass();
                // Reports a "retry" click with the source id and text, then hands arg to the
                // stored callback. Case 2 is the same except for the button id.
                EventReporter3.report(
                    "rd_pipo_middle_click",
                    MapUtils2.mapOf(pairs));
                ((Function1) this.payload).invoke(arg);
                result = Unit.INSTANCE;
                break;
            }
            case 2: {
                EventReporter3 reporter = EventReporter3.INSTANCE;
                Pair[] pairs = new Pair[3];
                pairs[0] = new Pair<String, Object>(
                    "bnpl_source_id",
                    ((BnplMiddleActivity) this.receiver).sourceId);
                pairs[1] = new Pair<String, Object>(
                    "object_id", this.text);
                pairs[2] = new Pair<String, Object>(
                    "button_id", "cancel");
                reporter.getClass();
                EventReporter3.report(
                    "rd_pipo_middle_click",
                    MapUtils2.mapOf(pairs));
                BnplMiddleActivity receiver = (BnplMiddleActivity) this.receiver;
                String endpoint;
                // Intrinsics.areEqual tolerates null, so a null text falls through to the
                // jump-failed endpoint. For example, "pay_auth" gives client_bnpl_pay_auth_failed.
                if (Intrinsics.areEqual(this.text, "df_download")) {
                    endpoint = "client_bnpl_df_download_failed";
                } else if (Intrinsics.areEqual(this.text, "pay_auth")) {
                    endpoint = "client_bnpl_pay_auth_failed";
                } else {
                    endpoint = "client_bnpl_jump_failed";
                }
                receiver.getClass();
                BnplMiddleActivity.reportFailure(endpoint);
                // The order is: report the failure, open the cancel route with this activity as
                // context, invoke the callback, and finish the activity last.
                SmartRouter.buildRoute(
                    (BnplMiddleActivity) this.receiver,
                    "//bnpl/middle/cancel").open();
                ((Function1) this.payload).invoke(arg);
                ((BnplMiddleActivity) this.receiver).finish();
                result = Unit.INSTANCE;
                break;
            }
            case 3: {
                // The worker may be null; the log line then prints null for its name instead of
                // throwing.
                JsWorkerWrapper worker = (JsWorkerWrapper) arg;
                VmSdkService owner = (VmSdkService) this.receiver;
                String businessUrl = this.text;
                // The completion handler taken from the factory is passed into the ScriptLoadTask
                // together with the caller's callback.
                ScriptLoadCallbackFactory onScriptLoaded =
                    ScriptLoadCallbackFactory.getByIndex(4);
                ScriptLoadCallback callback =
                    (ScriptLoadCallback) this.payload;
                owner.getClass();
                {
                    StringBuilder sb = StringBuilderUtils.newBuilder();
                    ServiceLogger logger = ServiceLogger.INSTANCE;
                    sb.append("jsWorker: name: ");
                    sb.append(
                        worker != null ? worker.name : null);
                    sb.append(" business.js load cdn: ");
                    sb.append(businessUrl);
                    StringBuilderUtils.build(sb);
                    ServiceLogger.log(
                        logger,
                        "VmSdkService",
                        4);
                }
                // The trace starts just before loadScript. The task bundles the worker, the
                // callback, the same URL and the factory handler, so loading is keyed by
                // businessUrl.
                TraceHelper.begin("load_service_script");
                owner.loadScript(
                    businessUrl,
                    new ScriptLoadTask(
                        worker,
                        callback,
                        businessUrl,
                        onScriptLoaded));
                result = Unit.INSTANCE;
                break;
            }
            case 4: {
                List currentList =
                    ((ExploreFeedListViewModel) this.receiver).listGetAll();
                // A null list is treated as empty, so nothing is removed and the new item is only
                // inserted.
                if (currentList == null) {
                    currentList = EmptyList.INSTANCE;
                }
                Object targetAid = this.text;
                int index = 0;
                Iterator iter = currentList.iterator();
                // Remove the first item showing the same aweme, then re-insert it on top
                while (iter.hasNext()) {
                    Object item = iter.next();
                    // Items that are not AwemeItem5, or that hold a null aweme, give a null aid.
                    // If text is null, the first such item matches and is removed.
                    String aid = item instanceof AwemeItem5
                            && ((AwemeItem5) item).aweme != null
                        ? ((AwemeItem5) item).aweme
                          .getAid()
                        : null;
                    // index counts the items skipped so far, so it equals the position of the
                    // match. For example, a match on the third item removes position 2.
                    if (!Intrinsics.areEqual(aid, targetAid)) {
                        index++;
                        continue;
                    }
                    if (index >= 0) {
                        ((ExploreFeedListViewModel) this.receiver)
                            .listRemoveItemAt(index);
                    }
                    // Stops after the first match, so at most one item is removed and the iterator
                    // is not advanced after the list has changed.
                    break;
                }
                Aweme awemeColl = (Aweme) this.payload;
                // The new item wraps the payload with its current like state and the INSERT_CARD
                // type. It is added at position 0, and setState then publishes the change.
                AwemeItem5 newItem = new AwemeItem5(
                    awemeColl,
                    awemeColl.isLike(),
                    null,
                    null,
                    false,
                    FeedCardType.INSERT_CARD.getValue(),
                    true,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    524160);
                ((ExploreFeedListViewModel) this.receiver)
                    .listAddItemAt(0, newItem);
                ((ExploreFeedListViewModel) this.receiver)
                    .setState(ConfigActionDispatcher
                                  .getByIndex(99));
                result = Unit.INSTANCE;
                break;
            }
            case 5: {
                // arg is the cursor, passed in as a Number.
                int cursor = ((Number) arg).intValue();
                ContextRef ref = (ContextRef) this.receiver;
                String category = this.text;
                FetchParams2 params = (FetchParams2) this.payload;
                ref.getClass();
                try {
                    // The scene is "tt_template", or "tt_template__api" when the experiment gate
                    // is enabled.
                    boolean useAlt = ExperimentGate.isEnabled();
                    String scene = "tt_template";
                    if (useAlt) { scene = scene + "__api"; }
                    // The cache lookup is keyed by scene, category, cursor and the requested count
                    // params.num.
                    AssetCategoryResponse cache = ref.getCache()
                                       .getAssetsFromCache(scene,
                                           category,
                                           cursor,
                                           params.num);
                    Logger11.info(LogTag2.TAG,
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("TemplateTabCategoryNewFetcher fetchAssetsFromCache: ")
                            .append("category = ")
                            .append(category)
                            .append(", cursor = ")
                            .append(cursor)
                            .append(", num = ")
                            .append(params.num)
                            .append(", cache = ")
                            .append(cache)));
                    // The cache result is returned directly, bypassing the shared result variable.
                    return cache;
                } catch (Exception e) {
                    Logger11.error(LogTag2.TAG,
                        "TemplateTabCategoryNewFetcher",
                        "fetchAssetsFromCache failed by dirty cache",
                        e);
                    return null;
                }
            }
            default:
                result = null;
                break;
        }
        return result;
    }
}
