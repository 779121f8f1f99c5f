/*
 * Bundles several single-argument callbacks for video recording, draft and permission screens into
 * one Function1, running the branch for the type code fixed at construction. Each branch casts
 * target and argument to the classes it expects, so a wrong pairing fails with ClassCastException
 * at call time. Types 1 and 2 feed a ResultWaiter: each writes the argument into one of two slots
 * while holding its lock and wakes every waiter. Unknown codes return null.
 */
package Y;

import app.ui.AsyncTasks;
import app.ui.DraftTracker;
import app.ui.FilterApi;
import app.ui.MusicServiceHolder;
import app.ui.PermissionChecker;
import app.ui.ResultWaiter;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.Intent;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.shortvideo.RecordPanelHost;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordPermissionActivity;
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.VEChooseVideoCoverFragment;
import com.ss.android.ugc.aweme.tools.draft.DraftBoxActivity;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import jbo.AppContextHolder6;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* One-argument callback whose body is selected by type. */
public class AObjectS314S0100000_31_I1 implements Function1 {
    public final int type;
    public Object target;

    public AObjectS314S0100000_31_I1(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                VEChooseVideoCoverFragment fragment = (VEChooseVideoCoverFragment) this.target;
                Boolean bool = (Boolean) obj;
                // A null flag is ignored; true passes 4 and false passes 0 to
                // ViewUtils.setVisibility, and a null coverView leaves the view alone.
                if (bool == null) {
                    return Unit.INSTANCE;
                }
                if (fragment.coverView != null) {
                    if (bool.booleanValue()) {
                        ViewUtils.setVisibility(4, fragment.coverView);
                    } else {
                        ViewUtils.setVisibility(0, fragment.coverView);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ResultWaiter resultWaiter = (ResultWaiter) this.target;
                ((ReentrantLock) resultWaiter.lock).lock();
                try {
                    ((AtomicReference) resultWaiter.firstResult).set(obj);
                    resultWaiter.condition.signalAll();
                } finally {
                    ((ReentrantLock) resultWaiter.lock).unlock();
                }
                return null;
            case 2:
                ResultWaiter resultWaiter2 = (ResultWaiter) this.target;
                ((ReentrantLock) resultWaiter2.lock).lock();
                try {
                    ((AtomicReference) resultWaiter2.secondResult).set(obj);
                    resultWaiter2.condition.signalAll();
                } finally {
                    ((ReentrantLock) resultWaiter2.lock).unlock();
                }
                return null;
            case 3:
                ((RecordPanelHost) this.target).panel.refresh(true, false, true);
                return Unit.INSTANCE;
            case 4:
                ((AppContextHolder6) this.target).filterApi = (FilterApi) obj;
                return Unit.INSTANCE;
            case 5:
                VideoRecordPermissionActivity videoRecordPermissionActivity = (VideoRecordPermissionActivity) this.target;
                List<String> list = (List) obj;
                String str = VideoRecordPermissionActivity._pnsPageId;
                videoRecordPermissionActivity.getClass();
                // Wraps the list and the activity in ARunnableS82S0200000_31_I1 with code 9, which
                // the permission callback with code 23 carries; the activity finishes right after
                // the request, without waiting for its outcome.
                ARunnableS82S0200000_31_I1 aRunnableS82S0200000_31_I1 = new ARunnableS82S0200000_31_I1(list, videoRecordPermissionActivity, 9);
                Intent intent = videoRecordPermissionActivity.getIntent();
                // A missing shoot_way extra becomes an empty string, so request always gets a
                // non-null string.
                String str2 = VideoRecordPermissionActivity.getStringExtraSafely(intent, "shoot_way");
                if (str2 == null) {
                    str2 = "";
                }
                PermissionChecker.get().request(videoRecordPermissionActivity, str2, new AObjectS96S0100000_31_I1(aRunnableS82S0200000_31_I1, 23));
                videoRecordPermissionActivity.finish();
                return Unit.INSTANCE;
            case 6:
                Intent intent2 = (Intent) ((Intent) this.target);
                String[] strArr = (String[]) obj;
                String str3 = VideoRecordPermissionActivity._pnsPageId;
                // True only when RECORD_AUDIO is the sole permission and shoot_way equals
                // link_share; e.g. {RECORD_AUDIO, CAMERA} yields false, and a missing extra also
                // yields false through Objects.equals.
                if (strArr.length == 1 && strArr[0].equals("android.permission.RECORD_AUDIO")) {
                    return Boolean.valueOf(Objects.equals(VideoRecordPermissionActivity.getStringExtraSafely(intent2, "shoot_way"), "link_share"));
                }
                return Boolean.FALSE;
            case 7:
                Context context = (Context) this.target;
                String str4 = DraftBoxActivity._pnsPageId;
                // Opens the music service from the given context; the argument is ignored.
                MusicServiceHolder.instance.getService().open(context);
                return Unit.INSTANCE;
            case 8:
                AwemeDraft awemeDraft = (AwemeDraft) this.target;
                // Passes the draft to AsyncTasks.call as ACallableS380S0100000_14_I1 with code 17,
                // then tracks a finish event; the tracking call does not use any result from that
                // callable.
                AsyncTasks.call(new ACallableS380S0100000_14_I1(awemeDraft, 17));
                DraftTracker.track(awemeDraft, "finish");
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
