/*
 * Serves three animation call sites from one Animator listener, picking the behaviour by the case
 * number $t and acting on l0. Cases 0 and 2 act on an FTCVideoPublishPreviewActivity and case 1 on
 * an EditPreviewStickerScene. Each callback switches on $t and forwards to a static method; only
 * the end and start callbacks do any work, and a $t outside 0 to 2 does nothing. In case 1 the
 * start callback strips the listeners from the scene's showAnimator. The end callback then shows
 * the progress view with the cutout points and, if the media file exists, starts an upload task
 * tracked by the view model's DisposableBag.
 */
package Y;

import app.ui.DisposableBag;
import app.ui.TaskHandle;
import app.ui.EditPreviewStickerScene;
import app.ui.AnimCompletable;
import app.ui.FileUtils4;
import app.ui.TaskStream;
import app.ui.PublishPreviewView;
import app.ui.SchedulerProvider;
import app.ui.ServiceLocator5;
import app.ui.UploadRequest;
import app.ui.VisibilityAnimator;
import app.ui.ViewUtils;

import android.animation.Animator;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.ftc.pages.FTCVideoPublishPreviewActivity;
import com.ss.android.ugc.aweme.infoSticker.customsticker.EditPreviewStickerViewModel;
import com.ss.android.ugc.aweme.infoSticker.customsticker.model.CustomStickerExtra;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public class AAListenerS342S0100000_31_I1 implements Animator.AnimatorListener {
    public final int $t;
    /**
     * Receiver for the chosen case; the case methods cast it without checking, so a mismatched
     * type throws ClassCastException when the callback fires.
     */
    public Object l0;

    public AAListenerS342S0100000_31_I1(Object receiver, int i) {
        this.$t = i;
        this.l0 = receiver;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so every end method below also runs
        // for cancelled animations.
        switch (this.$t) {
            case 0:
                onAnimationEnd$0((AAListenerS342S0100000_31_I1) this, animator);
                return;
            case 1:
                onAnimationEnd$1((AAListenerS342S0100000_31_I1) this, animator);
                return;
            case 2:
                onAnimationEnd$2((AAListenerS342S0100000_31_I1) this, animator);
                return;
            default:
                return;
        }
    }

    /**
     * Case 0 end: reads the preview view's current visibility, sets it to 4 (View.INVISIBLE), then
     * gives the old and new values to VisibilityAnimator. For example, a view that was at 0 is
     * reported as changing from 0 to 4.
     */
    public static final void onAnimationEnd$0(AAListenerS342S0100000_31_I1 listener, Animator animator) {
        PublishPreviewView previewView = ((FTCVideoPublishPreviewActivity) listener.l0).getPreviewView();
        int visibility = previewView.getVisibility();
        previewView.setVisibility(4);
        VisibilityAnimator.animateVisibility(visibility, 4, previewView);
    }

    /**
     * Case 1 end: does nothing at all once the scene is released. Otherwise it first clears the
     * animating flag, so the scene's state no longer says an animation is running.
     */
    public static final void onAnimationEnd$1(AAListenerS342S0100000_31_I1 listener, Animator animator) {
        if (!((EditPreviewStickerScene) listener.l0).released) {
            EditPreviewStickerScene editPreviewStickerScene = (EditPreviewStickerScene) listener.l0;
            editPreviewStickerScene.animating = false;
            // progressView must be set before this runs: the calls below dereference it, and a
            // null field throws NullPointerException.
            AnimCompletable animCompletable = editPreviewStickerScene.progressView;
            if (animCompletable == null) {
                animCompletable = null;
            }
            animCompletable.setPoints(((EditPreviewStickerScene) listener.l0).cutoutPoints);
            AnimCompletable animCompletable2 = ((EditPreviewStickerScene) listener.l0).progressView;
            if (animCompletable2 == null) {
                animCompletable2 = null;
            }
            animCompletable2.setShowAnimation(true);
            AnimCompletable animCompletable3 = ((EditPreviewStickerScene) listener.l0).progressView;
            if (animCompletable3 == null) {
                animCompletable3 = null;
            }
            // Passes 0, View.VISIBLE, so the progress view appears only after its points and show
            // animation are set.
            ViewUtils.setVisibilityFlag(animCompletable3, 0);
            EditPreviewStickerScene editPreviewStickerScene2 = (EditPreviewStickerScene) listener.l0;
            // viewModel and mediaModel are dereferenced below, so both must be non-null at this
            // point.
            EditPreviewStickerViewModel editPreviewStickerViewModel = editPreviewStickerScene2.viewModel;
            if (editPreviewStickerViewModel == null) {
                editPreviewStickerViewModel = null;
            }
            EditPreviewStickerViewModel editPreviewStickerViewModel2 = editPreviewStickerViewModel;
            CreativeInfo creativeInfo = editPreviewStickerScene2.creativeInfo;
            String path = editPreviewStickerScene2.mediaModel.getPath();
            Effect effect = ((EditPreviewStickerScene) listener.l0).effect;
            // When no file exists at the media path, no bag is created and no upload starts,
            // although the progress view has already been shown.
            if (FileUtils4.fileExists(path)) {
                // A fresh bag is assigned on each run, so the subscription below is tracked by the
                // bag created for this run.
                editPreviewStickerViewModel2.disposableBag = new DisposableBag();
                // Defaults of 1280 and 720. Slot 0 takes the effect's upload height limit and slot
                // 1 its width limit, each only when that limit is positive. For example, an extra
                // with height limit 1920 and width limit 0 gives {1920, 720}, and a null effect
                // keeps both defaults.
                int[] iArr = {1280, 720};
                if (effect != null) {
                    // Parses the effect's extra JSON string into CustomStickerExtra using the Gson
                    // instance from ServiceLocator5; the result is used without a null check.
                    CustomStickerExtra extra = GsonProtectorUtils.fromJson(ServiceLocator5.getInstance().getGson(), effect.getExtra(), CustomStickerExtra.class);
                    if (extra.getUploadHeightLimit() > 0) {
                        iArr[0] = extra.getUploadHeightLimit();
                    }
                    if (extra.getUploadWidthLimit() > 0) {
                        iArr[1] = extra.getUploadWidthLimit();
                    }
                }
                DisposableBag disposableBag = editPreviewStickerViewModel2.disposableBag;
                // Starts the task only when there is no bag or the bag is not yet disposed.
                if (disposableBag == null || !disposableBag.disposed) {
                    // Builds the task from the path, size limits, view model and creativeInfo and
                    // runs it on the computation scheduler. The first handler receives the view
                    // model and creativeInfo, the second only the view model.
                    TaskHandle subscribe = TaskStream.create(new UploadRequest<>(path, iArr, editPreviewStickerViewModel2, creativeInfo)).subscribeOn(SchedulerProvider.getComputation()).subscribe(new AfS142S0200000_31_I1(editPreviewStickerViewModel2, creativeInfo, 8), new AfS188S0100000_31_I1(editPreviewStickerViewModel2, 81));
                    DisposableBag disposableBag2 = editPreviewStickerViewModel2.disposableBag;
                    // Adding the handle to the bag lets disposing the bag later stop this task.
                    if (disposableBag2 != null) {
                        disposableBag2.add(subscribe);
                    }
                }
            }
        }
    }

    /**
     * Case 2 end: passes 8, View.GONE, and the activity's preview container to the helper, so the
     * container no longer takes space in layout.
     */
    public static final void onAnimationEnd$2(AAListenerS342S0100000_31_I1 listener, Animator it) {
        ViewUtils.setVisibilityGone(8, ((FTCVideoPublishPreviewActivity) listener.l0).getPreviewContainer());
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.$t) {
            case 0:
                onAnimationCancel$0((AAListenerS342S0100000_31_I1) this, animator);
                return;
            case 1:
                onAnimationCancel$1((AAListenerS342S0100000_31_I1) this, animator);
                return;
            case 2:
                onAnimationCancel$2((AAListenerS342S0100000_31_I1) this, animator);
                return;
            default:
                return;
        }
    }

    public static final void onAnimationCancel$0(AAListenerS342S0100000_31_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$1(AAListenerS342S0100000_31_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$2(AAListenerS342S0100000_31_I1 listener, Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (this.$t) {
            case 0:
                onAnimationRepeat$0((AAListenerS342S0100000_31_I1) this, animator);
                return;
            case 1:
                onAnimationRepeat$1((AAListenerS342S0100000_31_I1) this, animator);
                return;
            case 2:
                onAnimationRepeat$2((AAListenerS342S0100000_31_I1) this, animator);
                return;
            default:
                return;
        }
    }

    public static final void onAnimationRepeat$0(AAListenerS342S0100000_31_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$1(AAListenerS342S0100000_31_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$2(AAListenerS342S0100000_31_I1 listener, Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.$t) {
            case 0:
                onAnimationStart$0((AAListenerS342S0100000_31_I1) this, animator);
                return;
            case 1:
                onAnimationStart$1((AAListenerS342S0100000_31_I1) this, animator);
                return;
            case 2:
                onAnimationStart$2((AAListenerS342S0100000_31_I1) this, animator);
                return;
            default:
                return;
        }
    }

    public static final void onAnimationStart$0(AAListenerS342S0100000_31_I1 listener, Animator animator) {
    }

    /**
     * Case 1 start: clears every listener from the scene's showAnimator, if one exists, so
     * listeners registered on that animator get no further callbacks.
     */
    public static final void onAnimationStart$1(AAListenerS342S0100000_31_I1 listener, Animator animator) {
        Animator animator2 = ((EditPreviewStickerScene) listener.l0).showAnimator;
        if (animator2 != null) {
            animator2.removeAllListeners();
        }
    }

    public static final void onAnimationStart$2(AAListenerS342S0100000_31_I1 listener, Animator animator) {
    }
}
