/*
 * Packs several small deferred actions into one Runnable whose id picks the branch in run, using
 * the shared target and flag fields. Three ids form a chain for edit scenes and another for
 * cover-edit contexts. Id 7 (or 2) hands a copy with id 6 (or 1) to ExecutorHolder7.executor. That
 * copy calls runWithCheckPoint with a further copy of id 5 (or 0) as its callback, and that last
 * copy either requests a draft save or clears the edit session. The other ids fade a view's alpha,
 * call a boolean callback, or reset a bottom bar's pending album edit.
 */
package Y;

import X.TraceLogger;
import X.ViewUtils;
import X.ServiceLocator5;
import X.EditSession;
import X.ExperimentFlagA;
import X.ExceptionFilter;
import X.ExecutorHolder7;
import X.EditRootScene;
import X.CoverEditContext;
import X.EditRequestType;
import X.SocialRequestType;
import X.DraftSaveRequester;
import X.EditBottomBarComponent;
import X.EditModelUtils;
import X.SmoothInterpolator2;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.jvm.functions.Function1;

public class ARunnableS24S0110000_23_I1 implements Runnable {
    /**
     * Selects the branch in run; any id outside 0 to 9 makes run return without doing anything.
     */
    public final int id;
    /**
     * Cast in run to the type the id expects: CoverEditContext for 0 to 2, Function1 for 3, View
     * for 4 and 9, EditRootScene for 5 to 7, EditBottomBarComponent for 8; a mismatch raises
     * ClassCastException.
     */
    public Object target;
    /**
     * Carried unchanged from copy to copy along each chain; true means save a draft in the
     * checkpoint branches, fade in for 4 and 9, and refresh the panel for 8.
     */
    public boolean flag;

    public ARunnableS24S0110000_23_I1(EditRootScene scene, boolean z, int i) {
        this.id = i;
        this.target = scene;
        this.flag = z;
    }

    public ARunnableS24S0110000_23_I1(CoverEditContext context, boolean z, int i) {
        this.id = i;
        this.target = context;
        this.flag = z;
    }

    // Animates the view in (flag is always set for this variant).
    public ARunnableS24S0110000_23_I1(View view, int i) {
        this.id = i;
        this.target = view;
        this.flag = true;
    }

    /**
     * A View passed together with an explicit boolean resolves to this overload rather than the
     * View one, so this is how a View target gets flag false.
     */
    public ARunnableS24S0110000_23_I1(Object data, boolean z, int i) {
        this.id = i;
        this.target = data;
        this.flag = z;
    }

    /**
     * In each guarded branch, a throwable that ExceptionFilter does not mark ignorable is rethrown
     * and TraceLogger.end is skipped; an ignorable one is swallowed and the trace still ends.
     */
    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                TraceLogger.begin("SocialEditRootScene@8880.handleTextModeCheckPoint$1$1$2");
                try {
                    handleSocialCheckPoint();
                } catch (Throwable e) {
                    if (ExceptionFilter.isIgnorable(e)) {
                    } else {
                        throw e;
                    }
                }
                TraceLogger.end("SocialEditRootScene@8880.handleTextModeCheckPoint$1$1$2");
                return;
            case 1:
                TraceLogger.begin("SocialEditRootScene@8880.handleTextModeCheckPoint$1$1");
                try {
                    CoverEditContext coverEditContext = (CoverEditContext) this.target;
                    // Passes TEXT_MODE with the context's own checkpoint context and data, and a
                    // copy with id 0 and the same flag as the callback; the last two arguments are
                    // fixed at false and null.
                    coverEditContext.runWithCheckPoint(coverEditContext.checkPointContext, coverEditContext.checkPointData, SocialRequestType.TEXT_MODE, new ARunnableS24S0110000_23_I1(coverEditContext, this.flag, 0), false, null);
                } catch (Throwable e2) {
                    if (ExceptionFilter.isIgnorable(e2)) {
                    } else {
                        throw e2;
                    }
                }
                TraceLogger.end("SocialEditRootScene@8880.handleTextModeCheckPoint$1$1");
                return;
            case 2:
                TraceLogger.begin("SocialEditRootScene@8880.handleTextModeCheckPoint$1");
                try {
                    // Does no checkpoint work itself: it only queues a copy with id 1 on the
                    // shared executor, so runWithCheckPoint runs wherever that executor runs it.
                    ExecutorHolder7.executor.execute(new ARunnableS24S0110000_23_I1((CoverEditContext) this.target, this.flag, 1));
                } catch (Throwable e3) {
                    if (ExceptionFilter.isIgnorable(e3)) {
                    } else {
                        throw e3;
                    }
                }
                TraceLogger.end("SocialEditRootScene@8880.handleTextModeCheckPoint$1");
                return;
            case 3:
                TraceLogger.begin("AiCanvasResultSender@5900.postResult$1");
                // Boxes flag and hands it to the stored one-argument function; the function's
                // return value is ignored.
                try {
                    ((Function1) this.target).invoke(Boolean.valueOf(this.flag));
                } catch (Throwable e4) {
                    if (ExceptionFilter.isIgnorable(e4)) {
                    } else {
                        throw e4;
                    }
                }
                TraceLogger.end("AiCanvasResultSender@5900.postResult$1");
                return;
            // This branch has no ExceptionFilter guard, so a throwable here leaves run without
            // reaching TraceLogger.end.
            case 4: {
                View view = (View) this.target;
                boolean showAnim = this.flag;
                TraceLogger.begin("PromoteProgramDialog@6644.viewAnim$1L");
                // Offset is 7.5% of the current height, truncated: a 400-pixel-tall view gives
                // (int) 30.0 = 30, and a view with height 0 gives 0. The value only goes to the
                // update listener.
                int floatDistance = (int) (((float) view.getHeight()) * 0.075f);
                // Fade-in lasts 300 ms and fade-out 100 ms.
                long animDuration = (long) (showAnim ? 300 : 100);
                float[] fArr = new float[2];
                // Alpha runs from 0 to 1 when showing and from 1 to 0 when hiding.
                fArr[0] = showAnim ? 0.0f : (float) 1;
                fArr[1] = showAnim ? (float) 1 : (float) 0;
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "alpha", fArr);
                ValueAnimator valueAnimator = ofFloat;
                valueAnimator.setDuration(animDuration);
                valueAnimator.addUpdateListener(new AUListenerS9S0111000_23_I1(floatDistance, view, showAnim, 0));
                valueAnimator.setInterpolator(new SmoothInterpolator2());
                ViewUtils.startAnimator(ofFloat);
                TraceLogger.end("PromoteProgramDialog@6644.viewAnim$1L");
                return;
            }
            case 5:
                TraceLogger.begin("EditRootScene@37d3.handleTextModeCheckPoint$1$1$2");
                try {
                    handleEditCheckPoint();
                } catch (Throwable e5) {
                    if (ExceptionFilter.isIgnorable(e5)) {
                    } else {
                        throw e5;
                    }
                }
                TraceLogger.end("EditRootScene@37d3.handleTextModeCheckPoint$1$1$2");
                return;
            case 6:
                TraceLogger.begin("EditRootScene@37d3.handleTextModeCheckPoint$1$1");
                try {
                    EditRootScene editRootScene = (EditRootScene) this.target;
                    // Same request shape as the cover-edit branch, but with
                    // EditRequestType.TEXT_MODE and a copy with id 5 as the callback.
                    editRootScene.runWithCheckPoint(editRootScene.checkPointContext, editRootScene.checkPointData, EditRequestType.TEXT_MODE, new ARunnableS24S0110000_23_I1(editRootScene, this.flag, 5), false, null);
                } catch (Throwable e6) {
                    if (ExceptionFilter.isIgnorable(e6)) {
                    } else {
                        throw e6;
                    }
                }
                TraceLogger.end("EditRootScene@37d3.handleTextModeCheckPoint$1$1");
                return;
            case 7:
                TraceLogger.begin("EditRootScene@37d3.handleTextModeCheckPoint$1");
                try {
                    // Queues id 6 on the shared executor, which starts the edit-scene chain that
                    // ends in handleEditCheckPoint.
                    ExecutorHolder7.executor.execute(new ARunnableS24S0110000_23_I1((EditRootScene) this.target, this.flag, 6));
                } catch (Throwable e7) {
                    if (ExceptionFilter.isIgnorable(e7)) {
                    } else {
                        throw e7;
                    }
                }
                TraceLogger.end("EditRootScene@37d3.handleTextModeCheckPoint$1");
                return;
            case 8:
                TraceLogger.begin("LighteningBottomComponent@de35.handleDMAlbumEditReturn$1$1");
                try {
                    EditBottomBarComponent component = (EditBottomBarComponent) this.target;
                    // The pending marker is cleared whether or not the panel refreshes;
                    // refreshPanel runs only when flag is true.
                    component.albumEditPending = false;
                    if (this.flag) {
                        component.refreshPanel();
                    }
                } catch (Throwable e8) {
                    if (ExceptionFilter.isIgnorable(e8)) {
                    } else {
                        throw e8;
                    }
                }
                TraceLogger.end("LighteningBottomComponent@de35.handleDMAlbumEditReturn$1$1");
                return;
            case 9:
                TraceLogger.begin("EmailBindDialog@9746.viewAnim$1");
                try {
                    // Same fade as id 4, but done through animateAlpha, whose update listener gets
                    // 1 as its last argument instead of 0.
                    animateAlpha();
                } catch (Throwable e9) {
                    if (ExceptionFilter.isIgnorable(e9)) {
                    } else {
                        throw e9;
                    }
                }
                TraceLogger.end("EmailBindDialog@9746.viewAnim$1");
                return;
            default:
                return;
        }
    }

    /**
     * With flag true, requests a draft save for the context's edit model, passing its creation id.
     * With flag false, clears the shared edit session unless ExperimentFlagA is enabled and
     * EditModelUtils.shouldSkipCheckPoint also holds for this model. So while the experiment is
     * off, a false flag always clears the session.
     */
    public final void handleSocialCheckPoint() {
        if (this.flag) {
            EditSession editSession = ServiceLocator5.getInstance().getEditSession();
            CoverEditContext coverEditContext = (CoverEditContext) this.target;
            VideoPublishEditModel editModel = coverEditContext.getEditModel();
            DraftSaveRequester.request(editSession, editModel, coverEditContext.getEditModel().getCreationId(), 1, null, 24);
        } else if (!ExperimentFlagA.isEnabled() || !EditModelUtils.shouldSkipCheckPoint(((CoverEditContext) this.target).getEditModel())) {
            ServiceLocator5.getInstance().getEditSession().clear();
        }
    }

    /**
     * Mirrors handleSocialCheckPoint for an EditRootScene, reading its editModel field directly
     * rather than through a getter.
     */
    public final void handleEditCheckPoint() {
        if (this.flag) {
            EditSession editSession = ServiceLocator5.getInstance().getEditSession();
            VideoPublishEditModel videoPublishEditModel = ((EditRootScene) this.target).editModel;
            DraftSaveRequester.request(editSession, videoPublishEditModel, videoPublishEditModel.getCreationId(), 1, null, 24);
        } else if (!ExperimentFlagA.isEnabled() || !EditModelUtils.shouldSkipCheckPoint(((EditRootScene) this.target).editModel)) {
            ServiceLocator5.getInstance().getEditSession().clear();
        }
    }

    /**
     * Builds the same alpha animator as id 4: a 200-pixel view gives the listener (int) 15.0 = 15,
     * and the duration is 300 to show or 100 to hide.
     */
    public final void animateAlpha() {
        int floatDistance = (int) (((View) this.target).getHeight() * 0.075f);
        boolean showAnim = this.flag;
        long animDuration = showAnim ? 300L : 100L;
        ObjectAnimator animator = ObjectAnimator.ofFloat((View) this.target, "alpha",
                new float[]{showAnim ? 0.0f : 1.0f, showAnim ? 1.0f : 0.0f});
        animator.setDuration(animDuration);
        animator.addUpdateListener(new AUListenerS9S0111000_23_I1(floatDistance, (View) this.target, this.flag, 1));
        animator.setInterpolator(new SmoothInterpolator2());
        ViewUtils.startAnimator(animator);
    }

    /**
     * Prefixes the id to Object's class-name@hash form, for example 6_ followed by that text, so
     * instances with different ids can be told apart when printed.
     */
    @Override
    public String toString() {
        return this.id + "_" + super.toString();
    }
}
