/*
 * Routes the four Android Animator callbacks to one of 23 numbered handler sets, so one listener
 * class serves many unrelated animations in the editor UI. The handler set is chosen by an index
 * fixed at construction. Each public callback switches on that index and calls the matching static
 * method, passing the listener itself so the handler can read the shared target object and cast it
 * to the type it expects. Handlers change view visibility, alpha or stacking order, toggle a
 * presenter, report a panel timing, run a stored callback, or forward every event to a wrapped
 * listener. Most handlers act on only one or two of the four events and leave the rest empty.
 */
package Y;

import android.animation.Animator;
import android.view.View;

import app.ui.CountdownTipView;
import app.ui.EditModelUtils;
import app.ui.EditorContext;
import app.ui.EditorState;
import app.ui.EffectPanelFragment;
import app.ui.FadeView;
import app.ui.FeatureGate;
import app.ui.LogConfig;
import app.ui.Logger;
import app.ui.PanelInfo;
import app.ui.ScenePreviewCallback;
import app.ui.VideoEffectPanelPresenter;
import app.ui.ViewFadeHelper;
import app.ui.ViewSetters;
import app.ui.ViewUtils;

import com.ss.android.ugc.aweme.shortvideo.SafeHandler;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModelKt;
import com.ss.android.ugc.aweme.shortvideo.ui.VEVideoPublishPreviewScene;
import com.ss.android.ugc.gamora.editorpro.framework.panel.legacy.fragment.DTResourcePanelFragment;

import kotlin.jvm.functions.Function0;

/**
 * Callers must pair the index with a target of the type that index casts to. For example, index 0
 * needs a VEVideoPublishPreviewScene, 5 and 6 an EffectPanelFragment, 10 to 12 a CountdownTipView,
 * 15 a DTResourcePanelFragment and 16 to 21 a FadeView. A mismatch fails with ClassCastException
 * only when the animator fires the callback, not when the listener is built.
 */
public class AAListenerS334S0100000_23_I1 implements Animator.AnimatorListener {
    /**
     * Picks the handler set and is final, so a listener never changes behavior after creation. Any
     * value outside 0 to 22 makes all four callbacks do nothing.
     */
    public final int dispatchIndex;
    /**
     * Shared by all four callbacks of one instance and cast separately in each handler. It is
     * public and not final, so holders of the listener can swap it between events. Only handlers
     * 3, 8, 9, 13 and 22 test it for null before use.
     */
    public Object target;

    /**
     * Takes the target first and the index second. Nothing is checked here, so a bad index or a
     * wrong target type shows up only later, when the animator calls back.
     */
    public AAListenerS334S0100000_23_I1(Object obj, int i) {
        this.dispatchIndex = i;
        this.target = obj;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        // Each case returns right after its handler, so at most one handler runs per event. Repeat
        // events only do work for indexes 3, 4 and 22. The animator sends them only when its
        // repeat count is above zero.
        switch (this.dispatchIndex) {
            case 0:
                onAnimationRepeat$0(this, animator);
                return;
            case 1:
                onAnimationRepeat$1(this, animator);
                return;
            case 2:
                onAnimationRepeat$2(this, animator);
                return;
            case 3:
                onAnimationRepeat$3(this, animator);
                return;
            case 4:
                onAnimationRepeat$4(this, animator);
                return;
            case 5:
                onAnimationRepeat$5(this, animator);
                return;
            case 6:
                onAnimationRepeat$6(this, animator);
                return;
            case 7:
                onAnimationRepeat$7(this, animator);
                return;
            case 8:
                onAnimationRepeat$8(this, animator);
                return;
            case 9:
                onAnimationRepeat$9(this, animator);
                return;
            case 10:
                onAnimationRepeat$10(this, animator);
                return;
            case 11:
                onAnimationRepeat$11(this, animator);
                return;
            case 12:
                onAnimationRepeat$12(this, animator);
                return;
            case 13:
                onAnimationRepeat$13(this, animator);
                return;
            case 14:
                onAnimationRepeat$14(this, animator);
                return;
            case 15:
                onAnimationRepeat$15(this, animator);
                return;
            case 16:
                onAnimationRepeat$16(this, animator);
                return;
            case 17:
                onAnimationRepeat$17(this, animator);
                return;
            case 18:
                onAnimationRepeat$18(this, animator);
                return;
            case 19:
                onAnimationRepeat$19(this, animator);
                return;
            case 20:
                onAnimationRepeat$20(this, animator);
                return;
            case 21:
                onAnimationRepeat$21(this, animator);
                return;
            case 22:
                onAnimationRepeat$22(this, animator);
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Start events do work only for indexes 2, 3, 4, 10, 12, 14, 17, 19 and 22. Every other
        // index reaches an empty body.
        switch (this.dispatchIndex) {
            case 0:
                onAnimationStart$0(this, animator);
                return;
            case 1:
                onAnimationStart$1(this, animator);
                return;
            case 2:
                onAnimationStart$2(this, animator);
                return;
            case 3:
                onAnimationStart$3(this, animator);
                return;
            case 4:
                onAnimationStart$4(this, animator);
                return;
            case 5:
                onAnimationStart$5(this, animator);
                return;
            case 6:
                onAnimationStart$6(this, animator);
                return;
            case 7:
                onAnimationStart$7(this, animator);
                return;
            case 8:
                onAnimationStart$8(this, animator);
                return;
            case 9:
                onAnimationStart$9(this, animator);
                return;
            case 10:
                onAnimationStart$10(this, animator);
                return;
            case 11:
                onAnimationStart$11(this, animator);
                return;
            case 12:
                onAnimationStart$12(this, animator);
                return;
            case 13:
                onAnimationStart$13(this, animator);
                return;
            case 14:
                onAnimationStart$14(this, animator);
                return;
            case 15:
                onAnimationStart$15(this, animator);
                return;
            case 16:
                onAnimationStart$16(this, animator);
                return;
            case 17:
                onAnimationStart$17(this, animator);
                return;
            case 18:
                onAnimationStart$18(this, animator);
                return;
            case 19:
                onAnimationStart$19(this, animator);
                return;
            case 20:
                onAnimationStart$20(this, animator);
                return;
            case 21:
                onAnimationStart$21(this, animator);
                return;
            case 22:
                onAnimationStart$22(this, animator);
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel when an animator is cancelled. So
        // every end handler below runs both on normal completion and after a cancel.
        switch (this.dispatchIndex) {
            case 0:
                onAnimationEnd$0(this, animator);
                return;
            case 1:
                onAnimationEnd$1(this, animator);
                return;
            case 2:
                onAnimationEnd$2(this, animator);
                return;
            case 3:
                onAnimationEnd$3(this, animator);
                return;
            case 4:
                onAnimationEnd$4(this, animator);
                return;
            case 5:
                onAnimationEnd$5(this, animator);
                return;
            case 6:
                onAnimationEnd$6(this, animator);
                return;
            case 7:
                onAnimationEnd$7(this, animator);
                return;
            case 8:
                onAnimationEnd$8(this, animator);
                return;
            case 9:
                onAnimationEnd$9(this, animator);
                return;
            case 10:
                onAnimationEnd$10(this, animator);
                return;
            case 11:
                onAnimationEnd$11(this, animator);
                return;
            case 12:
                onAnimationEnd$12(this, animator);
                return;
            case 13:
                onAnimationEnd$13(this, animator);
                return;
            case 14:
                onAnimationEnd$14(this, animator);
                return;
            case 15:
                onAnimationEnd$15(this, animator);
                return;
            case 16:
                onAnimationEnd$16(this, animator);
                return;
            case 17:
                onAnimationEnd$17(this, animator);
                return;
            case 18:
                onAnimationEnd$18(this, animator);
                return;
            case 19:
                onAnimationEnd$19(this, animator);
                return;
            case 20:
                onAnimationEnd$20(this, animator);
                return;
            case 21:
                onAnimationEnd$21(this, animator);
                return;
            case 22:
                onAnimationEnd$22(this, animator);
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Cancel events do work only for indexes 3, 4, 7 and 22. Because end follows cancel, the
        // other indexes still get their end step when an animation is cancelled.
        switch (this.dispatchIndex) {
            case 0:
                onAnimationCancel$0(this, animator);
                return;
            case 1:
                onAnimationCancel$1(this, animator);
                return;
            case 2:
                onAnimationCancel$2(this, animator);
                return;
            case 3:
                onAnimationCancel$3(this, animator);
                return;
            case 4:
                onAnimationCancel$4(this, animator);
                return;
            case 5:
                onAnimationCancel$5(this, animator);
                return;
            case 6:
                onAnimationCancel$6(this, animator);
                return;
            case 7:
                onAnimationCancel$7(this, animator);
                return;
            case 8:
                onAnimationCancel$8(this, animator);
                return;
            case 9:
                onAnimationCancel$9(this, animator);
                return;
            case 10:
                onAnimationCancel$10(this, animator);
                return;
            case 11:
                onAnimationCancel$11(this, animator);
                return;
            case 12:
                onAnimationCancel$12(this, animator);
                return;
            case 13:
                onAnimationCancel$13(this, animator);
                return;
            case 14:
                onAnimationCancel$14(this, animator);
                return;
            case 15:
                onAnimationCancel$15(this, animator);
                return;
            case 16:
                onAnimationCancel$16(this, animator);
                return;
            case 17:
                onAnimationCancel$17(this, animator);
                return;
            case 18:
                onAnimationCancel$18(this, animator);
                return;
            case 19:
                onAnimationCancel$19(this, animator);
                return;
            case 20:
                onAnimationCancel$20(this, animator);
                return;
            case 21:
                onAnimationCancel$21(this, animator);
                return;
            case 22:
                onAnimationCancel$22(this, animator);
                return;
            default:
                return;
        }
    }

    public static final void onAnimationRepeat$0(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$0(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    /**
     * Index 0 reveals the publish preview scene once its animation finishes. It raises the views,
     * swaps the loading view out, optionally wires up a handler and a ready callback, and finally
     * sets up and shows the panel.
     */
    public static final void onAnimationEnd$0(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        VEVideoPublishPreviewScene scene = (VEVideoPublishPreviewScene) listener.target;
        // bringToFront moves a view above its siblings in the same parent. Raising preview, then
        // bottom, then top leaves top uppermost and preview lowest of the three when they share a
        // parent.
        scene.previewView.bringToFront();
        // 0 is View.VISIBLE. The preview is raised before it is made visible.
        ViewUtils.setVisibility(scene.previewView, 0);
        scene.bottomView.bringToFront();
        scene.topView.bringToFront();
        // Both bars are made visible (0) only after their stacking order has been set above.
        ViewUtils.setViewVisibility(0, scene.topView);
        ViewUtils.setViewVisibility(0, scene.bottomView);
        // The loading view gets alpha 0 and then visibility 8, which is View.GONE. A later call
        // that only makes it visible again would still leave it transparent.
        ViewUtils.setAlpha(scene.loadingView, 0.0f);
        ViewUtils.setViewGone(8, scene.loadingView);
        VideoPublishEditModelKt videoPublishEditModel = scene.editModel;
        // The block runs only when all four conditions hold: the edit model is present, its main
        // business context is present, FeatureGate is enabled, and EditModelUtils accepts the
        // model. Evaluation stops at the first failing test, so isEligible is reached only with a
        // non-null model.
        if (!(videoPublishEditModel == null || videoPublishEditModel.getMainBusinessContext() == null || !FeatureGate.isEnabled() || !EditModelUtils.isEligible(scene.editModel))) {
            // A fresh SafeHandler bound to the scene replaces whatever handler the scene held
            // before. This happens on each end event that passes the gate.
            scene.safeHandler = new SafeHandler(scene);
            View view = scene.handlerView;
            // handlerView may be null. Raising it is then skipped without affecting the steps
            // after it.
            if (view != null) {
                view.bringToFront();
            }
            // The ready callback is registered only when both contextHolder and its editorState
            // exist. Otherwise no ScenePreviewCallback is queued and no error is raised.
            EditorContext editorContext = scene.contextHolder;
            if (editorContext != null) {
                EditorState editorState = editorContext.editorState;
                if (editorState != null) {
                    editorState.runWhenReady(new ScenePreviewCallback(scene));
                }
            }
        }
        // These three calls run on every end event, whether or not the gated block ran. Views are
        // set up first, then events are bound, then the panel is shown.
        scene.setupViews();
        scene.bindEvents();
        scene.setPanelVisible(true);
    }

    public static final void onAnimationCancel$0(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$1(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$1(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    /**
     * Index 1 hides the target View through ViewSetters when the animation ends, including after a
     * cancel. Start, repeat and cancel do nothing.
     */
    public static final void onAnimationEnd$1(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        ViewSetters.hideView((View) listener.target);
    }

    public static final void onAnimationCancel$1(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$2(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    /**
     * Index 2 makes the target View visible (0 is View.VISIBLE) as soon as the animation starts,
     * so it is shown for the whole run. End and cancel leave it visible.
     */
    public static final void onAnimationStart$2(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        ViewUtils.setViewVisibility(0, (View) listener.target);
    }

    public static final void onAnimationEnd$2(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$2(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    /**
     * Indexes 3 and 22 wrap another AnimatorListener and pass each event to it unchanged, with the
     * same animator. A null target turns every event into a no-op instead of an error.
     */
    public static final void onAnimationRepeat$3(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        Animator.AnimatorListener animatorListener = (Animator.AnimatorListener) listener.target;
        if (animatorListener != null) {
            animatorListener.onAnimationRepeat(animator);
        }
    }

    public static final void onAnimationStart$3(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        Animator.AnimatorListener animatorListener = (Animator.AnimatorListener) listener.target;
        if (animatorListener != null) {
            animatorListener.onAnimationStart(animator);
        }
    }

    public static final void onAnimationEnd$3(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        Animator.AnimatorListener animatorListener = (Animator.AnimatorListener) listener.target;
        if (animatorListener != null) {
            animatorListener.onAnimationEnd(animator);
        }
    }

    public static final void onAnimationCancel$3(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        Animator.AnimatorListener animatorListener = (Animator.AnimatorListener) listener.target;
        if (animatorListener != null) {
            animatorListener.onAnimationCancel(animator);
        }
    }

    /**
     * Index 4 forwards like index 3 but casts and calls without a null test. The target must
     * therefore be a non-null AnimatorListener whenever any event arrives.
     */
    public static final void onAnimationRepeat$4(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        ((Animator.AnimatorListener) listener.target).onAnimationRepeat(animator);
    }

    public static final void onAnimationStart$4(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        ((Animator.AnimatorListener) listener.target).onAnimationStart(animator);
    }

    public static final void onAnimationEnd$4(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        ((Animator.AnimatorListener) listener.target).onAnimationEnd(animator);
    }

    public static final void onAnimationCancel$4(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        ((Animator.AnimatorListener) listener.target).onAnimationCancel(animator);
    }

    public static final void onAnimationRepeat$5(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$5(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    /**
     * Index 5 always writes the log line first, then enables the effect panel presenter via
     * onToggleEnabled(true). A null presenter skips only the toggle, not the log.
     */
    public static final void onAnimationEnd$5(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        Logger.log(LogConfig.defaultConfig, "EPVideoEffectPanelRootScene", "epVideoEffectPanelRootScene onAnimationEnd---");
        EffectPanelFragment effectPanelFragment = (EffectPanelFragment) listener.target;
        VideoEffectPanelPresenter videoEffectPanelPresenter = effectPanelFragment.presenter;
        if (videoEffectPanelPresenter != null) {
            videoEffectPanelPresenter.onToggleEnabled(true);
        }
    }

    public static final void onAnimationCancel$5(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$6(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$6(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    /**
     * Index 6 mirrors index 5 with onToggleEnabled(false) and no logging. A fragment whose
     * presenter is null is left untouched.
     */
    public static final void onAnimationEnd$6(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        VideoEffectPanelPresenter videoEffectPanelPresenter = ((EffectPanelFragment) listener.target).presenter;
        if (videoEffectPanelPresenter != null) {
            videoEffectPanelPresenter.onToggleEnabled(false);
        }
    }

    public static final void onAnimationCancel$6(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$7(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$7(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationEnd$7(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        // Index 7 hides the target through ViewFadeHelper on end and also on cancel.
        ViewFadeHelper.hideView((View) listener.target);
    }

    /**
     * Since end follows cancel, a cancelled animation reaches ViewFadeHelper.hideView twice for
     * the same view, so that call must tolerate repeats.
     */
    public static final void onAnimationCancel$7(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        ViewFadeHelper.hideView((View) listener.target);
    }

    public static final void onAnimationRepeat$8(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$8(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    /**
     * Indexes 8, 9 and 13 hold a Kotlin Function0 as target and invoke it once per end event,
     * after completion or after cancel. Its return value is discarded, and a null target does
     * nothing.
     */
    public static final void onAnimationEnd$8(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        Function0 function0 = (Function0) listener.target;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void onAnimationCancel$8(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$9(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$9(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    /**
     * Same behavior as index 8: the stored Function0 runs once per end event if present.
     */
    public static final void onAnimationEnd$9(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        Function0 function0 = (Function0) listener.target;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void onAnimationCancel$9(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$10(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    /**
     * Indexes 10 to 12 drive a CountdownTipView's background mode. Index 10 applies mode 3 when
     * the animation starts and does nothing at end, so the mode stays 3 after a cancel.
     */
    public static final void onAnimationStart$10(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        ((CountdownTipView) listener.target).applyBgMode(3);
    }

    public static final void onAnimationEnd$10(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$10(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$11(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$11(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    /**
     * Index 11 applies mode 2 only when the animation ends or after a cancel, never at start.
     */
    public static final void onAnimationEnd$11(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        ((CountdownTipView) listener.target).applyBgMode(2);
    }

    public static final void onAnimationCancel$11(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$12(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    /**
     * Index 12 applies mode 1 at start. Unlike index 11 it does nothing at end, so mode 1 remains
     * until other code changes it.
     */
    public static final void onAnimationStart$12(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        ((CountdownTipView) listener.target).applyBgMode(1);
    }

    public static final void onAnimationEnd$12(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$12(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$13(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$13(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationEnd$13(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        Function0 function0 = (Function0) listener.target;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void onAnimationCancel$13(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$14(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    /**
     * Index 14 sets the target View's alpha to 0 at start, so the view begins fully transparent
     * whatever its alpha was before.
     */
    public static final void onAnimationStart$14(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        ViewUtils.setViewAlpha((View) listener.target, 0.0f);
    }

    public static final void onAnimationEnd$14(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$14(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$15(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$15(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationEnd$15(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        // The timestamp is read before the cast and the panel lookup, so their cost is not added
        // to the measured duration.
        long currentTimeMillis = System.currentTimeMillis();
        DTResourcePanelFragment fragment = (DTResourcePanelFragment) listener.target;
        PanelInfo panelInfo = fragment.getPanelInfo();
        // durationMs is the current wall-clock time minus the fragment's diContainer value, which
        // is treated as a millisecond timestamp. For example, with diContainer 1000 and now 1350,
        // durationMs becomes 350.
        panelInfo.durationMs = currentTimeMillis - fragment.diContainer;
        // report runs only after durationMs is assigned, so the reported info carries this
        // animation's timing. It also fires after a cancel, because end follows cancel.
        panelInfo.report();
    }

    public static final void onAnimationCancel$15(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$16(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$16(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationEnd$16(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        // Indexes 16 to 21 act on parts of a FadeView. Index 16 hides the fixed region scroll view
        // when the animation ends; index 19 is the matching show at start.
        ViewSetters.hideView(((FadeView) listener.target).getFixedRegionScrollView());
    }

    public static final void onAnimationCancel$16(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$17(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$17(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        // Index 17 shows the collapsed toolbar container at start. Indexes 18 and 20 hide that
        // same container at end, so the show and the hide come from different listeners.
        ViewUtils.setViewVisibility(0, ((FadeView) listener.target).getCollapsedToolbarViewContainer());
    }

    public static final void onAnimationEnd$17(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$17(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$18(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$18(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationEnd$18(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        // Indexes 18 and 20 have identical bodies: both hide the collapsed toolbar container on
        // end.
        ViewSetters.hideView(((FadeView) listener.target).getCollapsedToolbarViewContainer());
    }

    public static final void onAnimationCancel$18(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$19(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$19(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        // Index 19 shows the fixed region scroll view (0 is View.VISIBLE) as its animation starts.
        // Nothing is undone on cancel or end.
        ViewUtils.setViewVisibility(0, ((FadeView) listener.target).getFixedRegionScrollView());
    }

    public static final void onAnimationEnd$19(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationCancel$19(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$20(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$20(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationEnd$20(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        ViewSetters.hideView(((FadeView) listener.target).getCollapsedToolbarViewContainer());
    }

    public static final void onAnimationCancel$20(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$21(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationStart$21(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    public static final void onAnimationEnd$21(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        // Index 21 hides the slide guide touch icon, then the slide guide text view. After both
        // hides it sets the view's creationVmLazy field to null, on every end event including
        // after a cancel.
        ViewSetters.hideView(((FadeView) listener.target).getSlideGuideTouchIcon());
        ViewSetters.hideView(((FadeView) listener.target).getSlideGuideTextView());
        ((FadeView) listener.target).creationVmLazy = null;
    }

    public static final void onAnimationCancel$21(AAListenerS334S0100000_23_I1 listener, Animator animator) {
    }

    /**
     * Index 22 behaves exactly like index 3: each event goes to the wrapped listener if it is not
     * null.
     */
    public static final void onAnimationRepeat$22(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        Animator.AnimatorListener animatorListener = (Animator.AnimatorListener) listener.target;
        if (animatorListener != null) {
            animatorListener.onAnimationRepeat(animator);
        }
    }

    public static final void onAnimationStart$22(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        Animator.AnimatorListener animatorListener = (Animator.AnimatorListener) listener.target;
        if (animatorListener != null) {
            animatorListener.onAnimationStart(animator);
        }
    }

    public static final void onAnimationEnd$22(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        Animator.AnimatorListener animatorListener = (Animator.AnimatorListener) listener.target;
        if (animatorListener != null) {
            animatorListener.onAnimationEnd(animator);
        }
    }

    public static final void onAnimationCancel$22(AAListenerS334S0100000_23_I1 listener, Animator animator) {
        Animator.AnimatorListener animatorListener = (Animator.AnimatorListener) listener.target;
        if (animatorListener != null) {
            animatorListener.onAnimationCancel(animator);
        }
    }
}
