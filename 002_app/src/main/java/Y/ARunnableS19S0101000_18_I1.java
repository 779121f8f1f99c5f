/*
 * A Runnable holding a target and an int value, where kind selects one of four UI actions. These
 * are shrinking a mask container to its parent's height minus value, showing an error toast, or
 * applying a text style to a layout choice title in one of two adapters. Each action runs inside a
 * trace section, and throwables ExceptionFilter does not accept are rethrown.
 */
package Y;

import X.ExceptionFilter;
import X.SelectionViewHolder;
import X.ToastBuilder4;
import X.TraceLogger;
import X.ViewUtils4;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.android.live.liveinteract.multiguestv3.main.mask.WindowMaskAssem;
import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarChoosePhotoScene;

public class ARunnableS19S0101000_18_I1 implements Runnable {
    // selects which of the merged bodies run() executes
    public final int kind;
    public Object target;
    public int value;

    /**
     * Builds a toast on the Activity held in target, with value as the message and a 2000 ms
     * duration.
     */
    public final void showErrorToast() {
        ToastBuilder4 toastBuilder = new ToastBuilder4((Activity) this.target);
        toastBuilder.setMessage(this.value);
        toastBuilder.setDuration(2000L);
        toastBuilder.show();
    }

    public static final void runOnViewCreated(ARunnableS19S0101000_18_I1 task) {
        TraceLogger.begin("WindowMaskAssem@cbd6.onViewCreated$5$1");
        try {
            // The height is set only when the mask container exists and its parent is a View. The
            // new height is the parent's height minus value, so a 1920 parent with value 200 gives
            // 1720.
            View maskView = ((WindowMaskAssem) task.target).maskContainer;
            ViewParent parent = null;
            if (maskView != null) {
                parent = maskView.getParent();
            }
            if (parent instanceof View) {
                View parentView = (View) parent;
                int height = parentView.getHeight();
                FrameLayout container = ((WindowMaskAssem) task.target).maskContainer;
                if (container != null) {
                    ViewUtils4.setViewHeight(height - task.value, container);
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("WindowMaskAssem@cbd6.onViewCreated$5$1");
    }

    public static final void runShowErrorPopup(ARunnableS19S0101000_18_I1 task) {
        TraceLogger.begin("SocialAvatarChoosePhotoScene@4151.showErrorPopup$2$1");
        try {
            task.showErrorToast();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("SocialAvatarChoosePhotoScene@4151.showErrorPopup$2$1");
    }

    public static final void runApplyTextStyle(ARunnableS19S0101000_18_I1 task) {
        TraceLogger.begin("MultiGuestChooseLayoutAdapter@b8b6.postApplyTextStyle$1");
        try {
            // The style is applied only while the title view still has a parent.
            if (((SelectionViewHolder) task.target).titleView.getParent() != null) {
                ((SelectionViewHolder) task.target).titleView.applyTextStyle(task.value);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("MultiGuestChooseLayoutAdapter@b8b6.postApplyTextStyle$1");
    }

    public static final void runApplyVoiceTextStyle(ARunnableS19S0101000_18_I1 task) {
        TraceLogger.begin("MultiGuestChooseLayoutVoiceAdapter@84e1.postApplyTextStyle$1");
        try {
            // Same parent check and style call as the previous kind, under a different trace name.
            if (((SelectionViewHolder) task.target).titleView.getParent() != null) {
                ((SelectionViewHolder) task.target).titleView.applyTextStyle(task.value);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("MultiGuestChooseLayoutVoiceAdapter@84e1.postApplyTextStyle$1");
    }

    /**
     * General constructor for the kinds that take any target object plus an int.
     */
    public ARunnableS19S0101000_18_I1(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Stores the Activity as target, where showErrorToast casts it back.
     */
    public ARunnableS19S0101000_18_I1(Activity activity, int value, SocialAvatarChoosePhotoScene socialAvatarChoosePhotoScene, int kind) {
        this.kind = kind;
        this.target = activity;
        this.value = value;
    }

    @Override
    public final void run() {
        // Kind values outside 0 to 3 do nothing.
        switch (this.kind) {
            case 0:
                runOnViewCreated(this);
                return;
            case 1:
                runShowErrorPopup(this);
                return;
            case 2:
                runApplyTextStyle(this);
                return;
            case 3:
                runApplyVoiceTextStyle(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
