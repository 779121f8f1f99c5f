/*
 * Nine one-argument callbacks multiplexed on caseIndex over one Object slot and two strings. What
 * these hold changes with each constructor. Cases 0 and 6 pass a resource lookup result on to a
 * continuation. Cases 1 and 3 format messages, and case 2 copies data onto a result. Cases 4 and 5
 * react to a dialog outcome, and cases 7 and 8 fill an event-parameter builder. Each case casts
 * subject and its argument to the types its constructor implies, so the constructor and caseIndex
 * must agree. Every case returns Unit, and unknown indices return null.
 */
package kotlin.jvm.internal;

import app.ui.ActionParams2;
import app.ui.ActionResult4;
import app.ui.ActivityLinkHelper;
import app.ui.AnalyticsTracker;
import app.ui.CancellableContinuation2;
import app.ui.CancellableContinuation3;
import app.ui.DialogController2;
import helpers.LambdaBase;
import app.ui.ParamsBuilder;
import app.ui.RenderContainer;
import app.ui.ResourceResult;
import app.ui.SparkActionResult;
import helpers.StringBuilderUtils;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.touchpoint.api.model.DynamicDialog;
import com.ss.android.ugc.aweme.util.DMGreetingCardGeckoChannelManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// One-argument lambdas sharing a captured object and two strings:
//
//   case 0 / 6 — resume a continuation with a resource path; a found path is
//                also stored in the Gecko channel cache under
//                (entry, entryName).
//   case 1     — build a message about an action type, its params and the
//                callback action.
//   case 2     — stamp the Spark context and both strings onto a
//                `SparkActionResult`.
//   case 3     — build a message about `doCreateTemplateViews`.
//   case 4 / 5 — report a dialog result; on success track
//                `inc_activity_deep_link_end` when allowed and link the
//                activity.
//   case 7 / 8 — fill event params; case 7 also sets `button_for`.
public class AwS31S2100000_27_I1 extends LambdaBase implements Function1 {
    /**
     * Holds a continuation, SparkContext, DynamicDialog, Map, ActionParams2 or RenderContainer,
     * depending on which constructor was used.
     */
    public Object subject;
    public String entry;
    public String entryName;
    public final int caseIndex;

    /**
     * Constructor for cases 0 and 6. entry selects the per-channel map in the cache, and entryName
     * is the key the path is stored under.
     */
    public AwS31S2100000_27_I1(String channelName,
                               String templateKey,
                               CancellableContinuation3 continuation,
                               int $i) {
        super(1);
        caseIndex = $i;
        entry = channelName;
        subject = continuation;
        entryName = templateKey;
    }

    /**
     * Constructor for case 2. All three values are copied onto a matching result.
     */
    public AwS31S2100000_27_I1(SparkContext sparkContext,
                               String actionType,
                               String callBackAction,
                               int $i) {
        super(1);
        caseIndex = $i;
        subject = sparkContext;
        entry = actionType;
        entryName = callBackAction;
    }

    /**
     * Constructor for cases 4 and 5. entry is checked by shouldTrack, and entryName is passed to
     * linkActivity.
     */
    public AwS31S2100000_27_I1(DynamicDialog dialog,
                               String actionToken,
                               String outcomeError,
                               int $i) {
        super(1);
        caseIndex = $i;
        subject = dialog;
        entry = actionToken;
        entryName = outcomeError;
    }

    /**
     * Constructor for cases 7 and 8. entry is fixed to "advanced_interactions", so that is the
     * value the builder receives as "entry".
     */
    public AwS31S2100000_27_I1(Map params,
                               String greetingCardRole,
                               int $i) {
        super(1);
        caseIndex = $i;
        subject = params;
        entry = "advanced_interactions";
        entryName = greetingCardRole;
    }

    /**
     * Constructor for case 1. Note that subject comes second in the argument list here.
     */
    public AwS31S2100000_27_I1(String actionType,
                               ActionParams2 params,
                               String callBackAction,
                               int $i) {
        super(1);
        caseIndex = $i;
        entry = actionType;
        subject = params;
        entryName = callBackAction;
    }

    /**
     * Constructor for case 3. subject is the container whose containerUrl starts the message.
     */
    public AwS31S2100000_27_I1(RenderContainer receiver$0,
                               String actionType,
                               String containerTag,
                               int $i) {
        super(1);
        caseIndex = $i;
        subject = receiver$0;
        entry = actionType;
        entryName = containerTag;
    }

    @Override
    public final Object invoke(Object receiver$0) {
        // Pairs of cases share their logic (0/6, 4/5, 7/8) but live in separate methods. A change
        // to one member of a pair has to be made in the other too.
        switch (caseIndex) {
            case 0:
                return cacheResourcePath(this, receiver$0);
            case 1:
                return logCallbackAction(this, receiver$0);
            case 2:
                return attachSparkContext(this, receiver$0);
            case 3:
                return logTemplateViews(this, receiver$0);
            case 4:
                return handleDialogResult(this, receiver$0);
            case 5:
                return handleDialogResultRetry(this, receiver$0);
            case 6:
                return cacheResourcePathRetry(this, receiver$0);
            case 7:
                return fillEventParams(this, receiver$0);
            case 8:
                return fillEventParamsBasic(this, receiver$0);
            default:
                return null;
        }
    }

    public static final Object cacheResourcePath(AwS31S2100000_27_I1 self,
                                                 Object receiver$0) {
        ResourceResult result = (ResourceResult) receiver$0;
        // A continuation that is no longer active is left alone, and nothing is cached. A failed
        // result completes it with one fixed argument and a null path, without touching the cache.
        CancellableContinuation2 container = (CancellableContinuation2) self.subject; if (!container.isActive()) return Unit.INSTANCE; if (!result.success) { container.complete(AFwS198S0000000_27_I1.get$arr$(132), null); return Unit.INSTANCE; }
        // A non-null path is stored only if the cache already holds a map for entry; no new map is
        // created. For example, with entry "ch", entryName "tpl" and path "/a/b", the existing
        // "ch" map gets "tpl" → "/a/b". The continuation is then completed with getPath().
        String path = result.getPath(); if (path != null) { String entryName = self.entryName; Map perEntry = (Map) ((ConcurrentHashMap) DMGreetingCardGeckoChannelManager.channelCache).get(self.entry); if (perEntry != null) perEntry.put(entryName, path); }
        ((CancellableContinuation2) self.subject).complete(AFwS198S0000000_27_I1.get$arr$(133), result.getPath());
        return Unit.INSTANCE;
    }

    // Builds a message with the action type, the action params and the
    // callback action; the message itself is not used further.
    public static final Object logCallbackAction(AwS31S2100000_27_I1 self,
                                                 Object receiver$0) {
        StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("actionType: ")
                .append(self.entry)
                .append(", params: ")
                .append(((ActionParams2) self.subject).getParams())
                .append(", executeCallbackAction callBackAction: ")
                .append(self.entryName));
        return Unit.INSTANCE;
    }

    // Stamps the captured `SparkContext` and both strings onto the action
    // result if it is a `SparkActionResult`; other results are left as they are.
    public static final Object attachSparkContext(AwS31S2100000_27_I1 self,
                                                  Object receiver$0) {
        ActionResult4 result = (ActionResult4) receiver$0;
        if (result instanceof SparkActionResult) {
            SparkActionResult sparkResult = (SparkActionResult) result;
            if (sparkResult != null) {
                // The three fields are overwritten on each call, so the latest invocation decides
                // what the result carries.
                sparkResult.sparkContext = (SparkContext) self.subject;
                sparkResult.entry = self.entry;
                sparkResult.entryName = self.entryName;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    // Builds a `doCreateTemplateViews` message from the container and both
    // captured strings; the message itself is not used further.
    public static final Object logTemplateViews(AwS31S2100000_27_I1 self,
                                                Object receiver$0) {
        RenderContainer container = (RenderContainer) self.subject;
        // entry and entryName appear in the message under the labels urlNotNull and nameNotNull.
        String url = self.entry;
        String name = self.entryName;
        StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("doCreateTemplateViews biz is :")
                .append(container.containerUrl)
                .append(" urlNotNull is\uff1a")
                .append(url)
                .append(" nameNotNull is:")
                .append(name));
        return Unit.INSTANCE;
    }

    // Reports the dialog result. On success:
    //   a. If `AnalyticsTracker.shouldTrack(actionToken)` is true, track
    //      `inc_activity_deep_link_end` with an empty map.
    //   b. Run `ActivityLinkHelper.linkActivity(outcomeError)`.
    public static final Object handleDialogResult(AwS31S2100000_27_I1 self,
                                                  Object receiver$0) {
        // Unboxing throws if the argument is null. The dialog result is reported for both true and
        // false before the success branch runs.
        boolean outcome = ((Boolean) receiver$0).booleanValue();
        DialogController2.trackDialogResult(
                (DynamicDialog) self.subject,
                outcome);
        if (outcome) {
            String linkType = self.entry;
            if (AnalyticsTracker.shouldTrack(linkType)) {
                AnalyticsTracker.trackEvent("inc_activity_deep_link_end",
                        null,
                        new LinkedHashMap());
            }
            // Runs on every success, whether or not the analytics event was tracked.
            ActivityLinkHelper.linkActivity(self.entryName);
        }
        return Unit.INSTANCE;
    }

    // Same as case 4.
    public static final Object handleDialogResultRetry(AwS31S2100000_27_I1 self,
                                                       Object receiver$0) {
        boolean outcome = ((Boolean) receiver$0).booleanValue();
        DialogController2.trackDialogResult(
                (DynamicDialog) self.subject,
                outcome);
        if (outcome) {
            String linkType = self.entry;
            if (AnalyticsTracker.shouldTrack(linkType)) {
                AnalyticsTracker.trackEvent("inc_activity_deep_link_end",
                        null,
                        new LinkedHashMap());
            }
            ActivityLinkHelper.linkActivity(self.entryName);
        }
        return Unit.INSTANCE;
    }

    // Same structure as case 0, with other completion arguments
    // (`get$arr$(186)` / `(187)`).
    public static final Object cacheResourcePathRetry(AwS31S2100000_27_I1 self,
                                                      Object receiver$0) {
        ResourceResult result = (ResourceResult) receiver$0;
        CancellableContinuation2 container = (CancellableContinuation2) self.subject; if (!container.isActive()) return Unit.INSTANCE; if (!result.success) { container.complete(AFwS198S0000000_27_I1.get$arr$(186), null); return Unit.INSTANCE; }
        // The cache rule is the same as in case 0: the path goes only into an existing per-channel
        // map.
        String path = result.getPath(); if (path != null) { Map perEntry = (Map) ((ConcurrentHashMap) DMGreetingCardGeckoChannelManager.channelCache).get(self.entry); if (perEntry != null) perEntry.put(self.entryName, path); }
        ((CancellableContinuation2) self.subject).complete(AFwS198S0000000_27_I1.get$arr$(187), result.getPath());
        return Unit.INSTANCE;
    }

    // Merges the captured params into the builder, then sets
    // `EVENT_ORIGIN_FEATURE = "TEMAI"`, `entry`, `entry_name` and
    // `button_for = "orders"`.
    public static final Object fillEventParams(AwS31S2100000_27_I1 self,
                                               Object receiver$0) {
        ParamsBuilder builder = (ParamsBuilder) receiver$0;
        // The captured map is copied into builder.params before the four put calls, which are
        // applied after the captured entries. The cast to HashMap throws if builder.params has any
        // other concrete type.
        Map params = (Map) self.subject;
        String actionType = self.entry;
        String callBackAction = self.entryName;
        ((HashMap) builder.params).putAll(params);
        builder.put("EVENT_ORIGIN_FEATURE", "TEMAI");
        builder.put("entry", actionType);
        builder.put("entry_name", callBackAction);
        builder.put("button_for", "orders");
        return Unit.INSTANCE;
    }

    // Same as case 7 without `button_for`.
    public static final Object fillEventParamsBasic(AwS31S2100000_27_I1 self,
                                                    Object receiver$0) {
        // The casts match case 7. Because no button_for is put here, any button_for already in the
        // captured map stays as copied.
        ParamsBuilder builder = (ParamsBuilder) receiver$0;
        Map params = (Map) self.subject;
        String actionType = self.entry;
        String callBackAction = self.entryName;
        ((HashMap) builder.params).putAll(params);
        builder.put("EVENT_ORIGIN_FEATURE", "TEMAI");
        builder.put("entry", actionType);
        builder.put("entry_name", callBackAction);
        return Unit.INSTANCE;
    }
}
