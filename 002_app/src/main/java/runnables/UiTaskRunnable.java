/*
 * Four UI callbacks are posted through this one Runnable class as a target and a boolean, with
 * taskType selecting the handler in run(). Type 0 either shows a pop view's content or hides the
 * pop, type 1 posts a type 2 copy of itself on the preview box, type 2 refits the prompt scene's
 * text widths, and type 3 updates the camera component from the layout items' media types. Each
 * handler wraps its work in trace begin/end calls and rethrows throwables that ExceptionFilter
 * does not treat as handled.
 */
package runnables;

import app.ui.TraceLogger;
import app.ui.ViewUtils;
import app.ui.DpConverter;
import app.ui.DimenUtils;
import app.ui.ExceptionFilter;
import app.ui.ScreenUtils5;
import app.ui.RecoverPopView;
import app.ui.CameraComponent;
import app.ui.AiLivePhotoPromptScene;
import app.ui.RecordLayoutPresenter;

import android.view.View;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaType;
import com.ss.android.ugc.gamora.recorder.layout.model.LayoutItemMedia;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class UiTaskRunnable implements Runnable {
    public final int taskType;
    public Object target;
    /**
     * Type 0 uses it to choose show or hide, type 1 forwards it to the type 2 task, type 2 chooses
     * a computed or a fixed width, and type 3 skips all work when it is false.
     */
    public boolean flag;

    public UiTaskRunnable(Object target, boolean flag, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Applies the image aspect ratio and refreshes the layout before the leading and trailing
     * views' measured widths are read, then caps both text views at the same width.
     */
    public final void updateMaxWidths() {
        ((AiLivePhotoPromptScene) this.target).applyImageAspectRatio();
        ((AiLivePhotoPromptScene) this.target).refreshLayout();
        AiLivePhotoPromptScene scene = (AiLivePhotoPromptScene) this.target;
        boolean flag = this.flag;
        // Space left beside the leading and trailing views; without the flag a fixed width is used.
        int maxWidth = ScreenUtils5.getScreenWidth() - (scene.getLeadingView().getMeasuredWidth()
                + ((View) scene.trailingViewLazy.getValue()).getMeasuredWidth() + DimenUtils.roundToInt(DpConverter.dpToPx(16)) * 2
                + DimenUtils.roundToInt(DpConverter.dpToPx(12)) * 2 + DimenUtils.roundToInt(DpConverter.dpToPx(30)));
        // For example, a 1080px screen at density 3 with a 120px leading view and a 150px trailing
        // view gives 1080 - (120 + 150 + 96 + 72 + 90) = 552px with the flag, and 300dp = 900px
        // without it.
        if (!flag) {
            maxWidth = DimenUtils.roundToInt(DpConverter.dpToPx(300));
        }
        ((TextView) scene.primaryTextLazy.getValue()).setMaxWidth(maxWidth);
        ((TextView) scene.secondaryTextLazy.getValue()).setMaxWidth(maxWidth);
        // Visibility 0 is View.VISIBLE, so the preview animation is updated only while the preview
        // image is not visible.
        if (((AiLivePhotoPromptScene) this.target).getPreviewImage().getVisibility() != 0) {
            ((AiLivePhotoPromptScene) this.target).updatePreviewAnimation(true);
        }
    }

    /**
     * Runs only when flag is set. It scans the layout items until the first one that is not a
     * photo and passes true to setAllPhotos if such an item exists, or false for an empty list or
     * one with only photos.
     */
    public final void syncPhotoOnlyState() {
        if (this.flag) {
            CameraComponent cameraComponent = ((RecordLayoutPresenter) this.target).getNleComponent();
            List<LayoutItemMedia> layoutItems = ((RecordLayoutPresenter) this.target).getLayoutWorkspaceComponent4().getLayoutItems();
            boolean hasNonPhoto = false;
            if (!(layoutItems instanceof Collection) || !layoutItems.isEmpty()) {
                Iterator<LayoutItemMedia> it = layoutItems.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (it.next().mediaType != LayoutMediaType.PHOTO) {
                            hasNonPhoto = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            cameraComponent.setAllPhotos(hasNonPhoto);
        }
    }

    /**
     * With flag true the content view is made visible; with flag false the pop view is hidden,
     * with false passed for both hide arguments.
     */
    public static final void runHideRecoverPop(UiTaskRunnable uiTaskRunnable) {
        TraceLogger.begin("UploadRecoverPopView@b166.setVisibility$1");
        try {
            if (uiTaskRunnable.flag) {
                ViewUtils.setVisibility(0, ((RecoverPopView) uiTaskRunnable.target).contentView);
            } else {
                ((RecoverPopView) uiTaskRunnable.target).hide(false, false);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("UploadRecoverPopView@b166.setVisibility$1");
    }

    public static final void runKeyboardChange(UiTaskRunnable uiTaskRunnable) {
        TraceLogger.begin("AILivePhotoPromptV2Scene@d033.onKeyboardChange$1");
        try {
            AiLivePhotoPromptScene scene = (AiLivePhotoPromptScene) uiTaskRunnable.target;
            boolean flag = uiTaskRunnable.flag;
            // The new task carries the same scene and flag with type 2, so the width update runs
            // later from the view's posted queue rather than inside this call.
            HandlerHook.viewPost(scene.getPreviewImageBox(), new UiTaskRunnable(scene, flag, 2));
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("AILivePhotoPromptV2Scene@d033.onKeyboardChange$1");
    }

    public static final void runUpdateMaxWidths(UiTaskRunnable uiTaskRunnable) {
        TraceLogger.begin("AILivePhotoPromptV2Scene@d033.onKeyboardChange$onAnimationEnd$1");
        try {
            uiTaskRunnable.updateMaxWidths();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("AILivePhotoPromptV2Scene@d033.onKeyboardChange$onAnimationEnd$1");
    }

    public static final void runSyncPhotoOnly(UiTaskRunnable uiTaskRunnable) {
        TraceLogger.begin("CameraLayoutGridComponent@19bd.createPlayerView$1$1");
        try {
            uiTaskRunnable.syncPhotoOnlyState();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("CameraLayoutGridComponent@19bd.createPlayerView$1$1");
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.taskType;
        if (type == 0) {
            runHideRecoverPop(this);
            return;
        }
        if (type == 1) {
            runKeyboardChange(this);
        } else if (type == 2) {
            runUpdateMaxWidths(this);
        } else {
            if (type != 3) {
                return;
            }
            runSyncPhotoOnly(this);
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Prefixes the identity string with the task type, for example
        // 2_runnables.UiTaskRunnable@5c3d, so a queued task shows in logs which handler it will
        // run.
        return this.taskType + "_" + super.toString();
    }
}
