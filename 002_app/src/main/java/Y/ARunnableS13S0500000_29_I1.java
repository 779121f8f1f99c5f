/*
 * Packages one of three UI tasks as a Runnable, chosen by kind: kind 0 runs a mission-reward
 * bridge call, kind 1 applies box data to a share panel's send-box view model, and kind 2 runs a
 * share-to-story bridge call. Each constructor fills the five generic Object fields in the layout
 * its task later casts back, so the kind passed must match the constructor used. run() goes
 * through a static wrapper that opens a TraceLogger section and runs the task. The wrapper
 * swallows a throwable only when ExceptionFilter.shouldSuppress agrees, then closes the section.
 */
package Y;

import X.ContextProvider5;
import X.AsyncLease;
import X.LiveReactionTarget;
import X.ShareStoryCallback;
import X.ShareStoryContext;
import X.ShareStoryMethod;
import X.RewardClaimHandler;
import X.RewardClaimContext;
import X.RewardMethod;
import X.RewardClaimCompletion;
import X.SharePanelContentComponent;
import X.BoxViewModel;
import X.TraceLogger;
import X.ObjectRef;
import X.ExceptionFilter;

import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;

import java.util.List;

import org.json.JSONObject;

public class ARunnableS13S0500000_29_I1 implements Runnable {
    // Selects which task run() performs
    public final int kind;
    /**
     * The Object fields are reused per kind. For kind 0, owner is a RewardClaimHandler, target the
     * Number type and extra the ContextProvider5. For kind 2, owner is a LiveReactionTarget,
     * target the AsyncLease and extra the Number. For kind 1 they hold the component, the view and
     * the view model.
     */
    public Object owner;
    public Object target;
    public Object extra;
    /**
     * activity holds the Activity for kinds 0 and 2 but the box List for kind 1; params holds
     * SchemaParserData, or the ObjectRef for kind 1.
     */
    public Object activity;
    public Object params;

    /**
     * This is the layout dispatchShare reads: owner, target and extra feed both its gate check and
     * its completion callback.
     */
    public ARunnableS13S0500000_29_I1(LiveReactionTarget target, AsyncLease method, Number segmentIndex, JSONObject callback, Activity activity, SchemaParserData callbackId, int id) {
        this.kind = id;
        this.owner = target;
        this.target = method;
        this.extra = segmentIndex;
        this.activity = activity;
        this.params = callbackId;
    }

    /**
     * This is the layout dispatchReward reads; the Number in target goes both to the gate check
     * and to the completion.
     */
    public ARunnableS13S0500000_29_I1(RewardClaimHandler target, Number type, JSONObject callback, ContextProvider5 state, Activity activity, SchemaParserData callbackId, int id) {
        this.kind = id;
        this.owner = target;
        this.target = type;
        this.extra = state;
        this.activity = activity;
        this.params = callbackId;
    }

    /**
     * This is the layout runViewCreated reads; nodeRunnableRef is kept as the ObjectRef itself, so
     * its element is read only when the task runs.
     */
    public ARunnableS13S0500000_29_I1(SharePanelContentComponent target, View view, BoxViewModel sendBoxViewModelForView, List boxes, ObjectRef nodeRunnableRef, int id) {
        this.kind = id;
        this.owner = target;
        this.target = view;
        this.extra = sendBoxViewModelForView;
        this.activity = boxes;
        this.params = nodeRunnableRef;
    }

    /**
     * A suppressed throwable falls through, so endSection still runs; any other throwable is
     * rethrown.
     */
    public static final void runDispatchReward(ARunnableS13S0500000_29_I1 runnableInfo) {
        TraceLogger.beginSection("MinisGetEntranceMissionRewardMethodNative@fb7d.handle$1");
        try {
            runnableInfo.dispatchReward();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("MinisGetEntranceMissionRewardMethodNative@fb7d.handle$1");
    }

    public static final void runViewCreated(ARunnableS13S0500000_29_I1 runnableInfo) {
        TraceLogger.beginSection("SendBoxComponent@81f9.onViewCreated$2$1");
        try {
            SharePanelContentComponent sharePanelContentComponent = (SharePanelContentComponent) runnableInfo.owner;
            // Boxes are applied only when the component is still bound to the same view and view
            // model, by reference, as when this task was built, so a task posted before a rebind
            // leaves the new view alone.
            if (sharePanelContentComponent.boundView == ((View) runnableInfo.target) && sharePanelContentComponent.boundViewModel == ((BoxViewModel) runnableInfo.extra)) {
                ((BoxViewModel) runnableInfo.extra).updateBoxes((List) runnableInfo.activity);
            }
            // Pending node and runnable are cleared only if the component's pending runnable is
            // the very object in the ObjectRef; a pending runnable set later survives.
            SharePanelContentComponent sharePanelContentComponent2 = (SharePanelContentComponent) runnableInfo.owner;
            if (sharePanelContentComponent2.pendingRunnable == (Runnable) ((ObjectRef) runnableInfo.params).element) {
                sharePanelContentComponent2.pendingNode = null;
                sharePanelContentComponent2.pendingRunnable = null;
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SendBoxComponent@81f9.onViewCreated$2$1");
    }

    public static final void runDispatchShare(ARunnableS13S0500000_29_I1 runnableInfo) {
        TraceLogger.beginSection("MinisShareToStoryMethodNative@b80e.handle$1");
        try {
            runnableInfo.dispatchShare();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("MinisShareToStoryMethodNative@b80e.handle$1");
    }

    public final void dispatchReward() {
        // The handler's shouldDispatch gate, keyed with "entrance_reward_ui_dispatch", decides
        // whether anything runs; false ends the task before any bridge object is built.
        boolean shouldDispatch = ((RewardClaimHandler) this.owner).shouldDispatch((Number) this.target, "entrance_reward_ui_dispatch");
        if (!shouldDispatch) {
            return;
        }
        RewardClaimHandler rewardClaimHandler = (RewardClaimHandler) this.owner;
        // getClass() throws NullPointerException here if owner is null, before any bridge object
        // is created.
        rewardClaimHandler.getClass();
        ContextProvider5 contextProvider5 = (ContextProvider5) this.extra;
        // Each run builds a fresh RewardMethod, gives it a bridge context carrying the Activity,
        // schema data and handler, then executes it with a completion bound to the handler and the
        // same Number, so the result routes back to the handler.
        RewardMethod rewardMethod = new RewardMethod(contextProvider5);
        RewardClaimContext rewardClaimContext = new RewardClaimContext((Activity) this.activity, (SchemaParserData) this.params, (RewardClaimHandler) this.owner);
        rewardMethod.setBridgeContext(rewardClaimContext);
        RewardClaimCompletion rewardClaimCompletion = new RewardClaimCompletion((RewardClaimHandler) this.owner, (Number) this.target);
        rewardMethod.execute(rewardClaimCompletion);
    }

    public final void dispatchShare() {
        // This is the same gate pattern as dispatchReward, keyed with "share_story_ui_dispatch"
        // and also given the AsyncLease and Number.
        boolean shouldDispatch = ((LiveReactionTarget) this.owner).shouldDispatch((AsyncLease) this.target, (Number) this.extra, "share_story_ui_dispatch");
        if (!shouldDispatch) {
            return;
        }
        LiveReactionTarget liveReactionTarget = (LiveReactionTarget) this.owner;
        liveReactionTarget.getClass();
        // A fresh ShareStoryMethod is built per run, given a context with the Activity, target and
        // schema data, and executed with a callback bound to the target, lease and Number.
        ShareStoryMethod shareStoryMethod = new ShareStoryMethod();
        ShareStoryContext shareStoryContext = new ShareStoryContext((Activity) this.activity, (LiveReactionTarget) this.owner, (SchemaParserData) this.params);
        shareStoryMethod.setBridgeContext(shareStoryContext);
        ShareStoryCallback shareStoryCallback = new ShareStoryCallback((LiveReactionTarget) this.owner, (AsyncLease) this.target, (Number) this.extra);
        shareStoryMethod.execute(shareStoryCallback);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind values other than 0, 1 and 2 fall to default and do nothing.
        switch (this.kind) {
            case 0:
                runDispatchReward(this);
                return;
            case 1:
                runViewCreated(this);
                return;
            case 2:
                runDispatchShare(this);
                return;
            default:
                return;
        }
    }

    /**
     * Prefixes kind to Object's default text; for example, kind 2 gives "2_" followed by the class
     * name and hash.
     */
    @Override // java.lang.Object
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
