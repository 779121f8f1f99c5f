/*
 * Packs five two-argument callbacks into one Function2 class. Each constructor fills the four
 * untyped slots target, host, state and context plus a kind number, and invoke(p1, p2) switches on
 * kind to a static body that casts those slots back. Kinds 0 and 1 post a ViewPostRunnable onto a
 * FrameLayout and send an editor tracking report. Kinds 2 and 3 turn a logged-in flag and a
 * child-mode flag into an error result or an auth start. Kind 4 turns a share destination list or
 * an error into a ShareResult or a background share run. The kind passed in must match the
 * constructor used, since each body casts the slots to that constructor's types.
 */
package kotlin.jvm.internal;

import app.ui.ActionHost10;
import app.ui.AuthContext;
import app.ui.CoroutineBlock;
import app.CoroutineLauncher;
import app.CoroutineScopeFactory;
import app.ui.CountdownTask;
import app.ui.Dispatchers2;
import app.ui.Destination;
import app.ui.EditorTrackContext;
import app.ui.FlowListener2;
import app.ui.IReturn;
import app.LambdaBase;
import app.ui.MainThreadPoster2;
import app.ui.PageHost4;
import app.ui.ReturnHandle;
import app.ui.RoomIdProvider;
import app.ui.ShareModel2;
import app.ui.ShareParams6;
import app.ui.ShareController;
import app.ui.ShareResult;
import app.ui.StatsReporter3;

import tasks.CleanupRunnable;
import tasks.ShareStartRunnable;
import tasks.ViewPostRunnable;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.bullet.bridge.common.OpenAuthPageMethod;
import com.ss.android.ugc.aweme.opensdkservice.IOpenPlatformService;
import com.ss.android.ugc.aweme.share.linkshare.OpenLinkShareMainActivity;
import com.ss.android.ugc.aweme.share.linkshare.model.LinkShareIntentModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AwS165S0400000_38_I1 extends LambdaBase implements Function2 {
    // Selects which body invoke() runs.
    public final int kind;
    /**
     * Untyped slots shared by all kinds. Their runtime type is whatever the chosen constructor
     * stored, for example an ActionHost10, an OpenAuthPageMethod or an OpenLinkShareMainActivity
     * in target.
     */
    public Object target;
    public Object host;
    public Object state;
    public Object context;

    /**
     * Body for kind 0, reading the slots set by the ActionHost10 constructor; both invoke
     * arguments are ignored. The getClass() call throws NullPointerException when target is null,
     * so nothing is posted or reported for a missing host. A null container only skips the post;
     * the tracking report is still sent with the current user's id formatted by RoomIdProvider.
     */
    public static final Object viewPostAndReport(AwS165S0400000_38_I1 action, Object arg1, Object arg2) {
        ActionHost10 host = (ActionHost10) action.target;
        FrameLayout container = (FrameLayout) action.host;
        CountdownTask task = (CountdownTask) action.state;
        host.getClass();
        if (container != null) {
            HandlerHook.viewPost(container, new ViewPostRunnable(container, task, host, 6));
        }
        EditorTrackContext ctx = (EditorTrackContext) action.context;
        StatsReporter3.report(ctx, 4, ctx.trackParams, 2, RoomIdProvider.format(UserService.getInstance().user().getCurrentUserId()));
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 1: the PageHost4 counterpart of viewPostAndReport, which passes 3 instead of 6
     * to ViewPostRunnable and sends the same tracking report.
     */
    public static final Object viewPostAndReportFromWeb(AwS165S0400000_38_I1 action, Object arg1, Object arg2) {
        PageHost4 pageHost = (PageHost4) action.target;
        FrameLayout container = (FrameLayout) action.host;
        CountdownTask task = (CountdownTask) action.state;
        pageHost.getClass();
        HandlerHook.viewPost(container, new ViewPostRunnable(container, task, pageHost, 3));
        EditorTrackContext ctx = (EditorTrackContext) action.context;
        StatsReporter3.report(ctx, 4, ctx.trackParams, 2, RoomIdProvider.format(UserService.getInstance().user().getCurrentUserId()));
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 2: p1 is the logged-in flag and p2 the child-mode flag, and both are unboxed.
     * Child mode is tested first, so (true, true) reports child_mode, (false, false) reports
     * not_login, and only (true, false) calls startAuth with the stored service, auth context and
     * bundle. Results go to returnHandle and are dropped when it is null.
     */
    public static final Object handleAuthResult(AwS165S0400000_38_I1 action, Object isLoggedIn, Object isChildMode) {
        boolean loggedIn = ((Boolean) isLoggedIn).booleanValue();
        if (((Boolean) isChildMode).booleanValue()) {
            ReturnHandle rh = ((OpenAuthPageMethod) action.target).returnHandle;
            if (rh != null) {
                rh.onResult(1, "child_mode");
            }
        } else if (!loggedIn) {
            ReturnHandle rh2 = ((OpenAuthPageMethod) action.target).returnHandle;
            if (rh2 != null) {
                rh2.onResult(1, "not_login");
            }
        } else {
            ((OpenAuthPageMethod) action.target).startAuth(
                    (IOpenPlatformService) action.host,
                    (AuthContext) action.state,
                    (Bundle) action.context);
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 3: the same three-way decision as handleAuthResult, but for the web jsbridge
     * OpenAuthPageMethod, whose results go through mIReturn.
     */
    public static final Object handleWebAuthResult(AwS165S0400000_38_I1 action, Object isLoggedIn, Object isChildMode) {
        boolean loggedIn = ((Boolean) isLoggedIn).booleanValue();
        if (((Boolean) isChildMode).booleanValue()) {
            IReturn ir = ((com.ss.android.ugc.aweme.web.jsbridge.OpenAuthPageMethod) action.target).mIReturn;
            if (ir != null) {
                ir.onResult(1, "child_mode");
            }
        } else if (!loggedIn) {
            IReturn ir2 = ((com.ss.android.ugc.aweme.web.jsbridge.OpenAuthPageMethod) action.target).mIReturn;
            if (ir2 != null) {
                ir2.onResult(1, "not_login");
            }
        } else {
            ((com.ss.android.ugc.aweme.web.jsbridge.OpenAuthPageMethod) action.target).startAuth(
                    (IOpenPlatformService) action.host,
                    (AuthContext) action.state,
                    (Bundle) action.context);
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 4: p1 is the list of allowed destinations and p2 a Throwable or null. A
     * CleanupRunnable is posted to the main thread before any branch, so it is queued whether the
     * share fails, is unsupported or starts.
     */
    public static final Object handleShareResult(AwS165S0400000_38_I1 action, Object result, Object error) {
        List list = (List) result;
        Throwable t = (Throwable) error;
        OpenLinkShareMainActivity activity = (OpenLinkShareMainActivity) action.target;
        activity.getClass();
        MainThreadPoster2.post(new CleanupRunnable((Object) activity, 194));
        // An error takes precedence over the list. Its message, or an empty string when getMessage
        // returns null, is wrapped in a ShareResult together with -12 and 20006.
        if (t != null) {
            OpenLinkShareMainActivity a = (OpenLinkShareMainActivity) action.target;
            String m = t.getMessage();
            if (m == null) {
                m = "";
            }
            a.deliverResult(new ShareResult(-12, 20006, m));
            return Unit.INSTANCE;
        }
        // When Destination.DM is not in the list, the activity receives ShareResult.UNSUPPORTED
        // and no controller is built.
        if (!list.contains(Destination.DM)) {
            ((OpenLinkShareMainActivity) action.target).deliverResult(ShareResult.UNSUPPORTED);
            return Unit.INSTANCE;
        }
        ShareController controller = new ShareController(
                (OpenLinkShareMainActivity) action.target,
                (LinkShareIntentModel) action.host,
                (ShareModel2) action.state,
                (ShareParams6) action.context,
                null);
        // The three listeners are assigned before the launch and the post, so they are already in
        // place when work starts on either the background dispatcher or the main thread.
        OpenLinkShareMainActivity a2 = (OpenLinkShareMainActivity) action.target;
        controller.routeListener = new AwS541S0100000_38_I1(a2, 499);
        controller.dispatchCallback = new AwS572S0100000_38_I1(a2, 322);
        controller.flowListener = new FlowListener2(a2);
        // CoroutineBlock runs the controller in a new scope on Dispatchers2.BACKGROUND.
        // ShareStartRunnable is queued separately on the main thread after the launch call has
        // been issued.
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.BACKGROUND), null, null, new CoroutineBlock(controller, null), 3);
        MainThreadPoster2.post(new ShareStartRunnable(controller, 112));
        return Unit.INSTANCE;
    }

    /**
     * Stores the slots read by viewPostAndReport. The value passed to super matches the two
     * parameters that invoke takes.
     */
    public AwS165S0400000_38_I1(ActionHost10 actionHost10, FrameLayout frameLayout, CountdownTask countdownTask, EditorTrackContext editorTrackContext, int i) {
        super(2);
        this.kind = i;
        this.target = actionHost10;
        this.host = frameLayout;
        this.state = countdownTask;
        this.context = editorTrackContext;
    }

    /**
     * Stores the slots read by viewPostAndReportFromWeb.
     */
    public AwS165S0400000_38_I1(PageHost4 pageHost4, FrameLayout frameLayout, CountdownTask countdownTask, EditorTrackContext editorTrackContext, int i) {
        super(2);
        this.kind = i;
        this.target = pageHost4;
        this.host = frameLayout;
        this.state = countdownTask;
        this.context = editorTrackContext;
    }

    /**
     * Stores the slots read by handleShareResult; the activity in target receives every result and
     * owns the three listeners.
     */
    public AwS165S0400000_38_I1(OpenLinkShareMainActivity openLinkShareMainActivity, LinkShareIntentModel linkShareIntentModel, ShareModel2 shareModel2, ShareParams6 shareParams6, int i) {
        super(2);
        this.kind = i;
        this.target = openLinkShareMainActivity;
        this.host = linkShareIntentModel;
        this.state = shareModel2;
        this.context = shareParams6;
    }

    /**
     * Stores the slots read by handleAuthResult.
     */
    public AwS165S0400000_38_I1(OpenAuthPageMethod openAuthPageMethod, IOpenPlatformService iOpenPlatformService, AuthContext authContext, Bundle bundle, int i) {
        super(2);
        this.kind = i;
        this.target = openAuthPageMethod;
        this.host = iOpenPlatformService;
        this.state = authContext;
        this.context = bundle;
    }

    /**
     * Stores the slots read by handleWebAuthResult, for the jsbridge variant of
     * OpenAuthPageMethod.
     */
    public AwS165S0400000_38_I1(com.ss.android.ugc.aweme.web.jsbridge.OpenAuthPageMethod openAuthPageMethod, IOpenPlatformService iOpenPlatformService, AuthContext authContext, Bundle bundle, int i) {
        super(2);
        this.kind = i;
        this.target = openAuthPageMethod;
        this.host = iOpenPlatformService;
        this.state = authContext;
        this.context = bundle;
    }

    /**
     * Passes both arguments to the body chosen by kind. A kind outside 0 to 4 returns null instead
     * of Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                return viewPostAndReport(this, p1, p2);
            case 1:
                return viewPostAndReportFromWeb(this, p1, p2);
            case 2:
                return handleAuthResult(this, p1, p2);
            case 3:
                return handleWebAuthResult(this, p1, p2);
            case 4:
                return handleShareResult(this, p1, p2);
            default:
                return null;
        }
    }
}
