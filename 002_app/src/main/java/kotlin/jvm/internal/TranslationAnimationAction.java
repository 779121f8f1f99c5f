/*
 * One-argument view actions built around vertical slide animations and a bitmap image. One path
 * slides a search panel's view between 0 and the offset when a visibility pair changes. Another
 * slides a given view to the offset before running a scene task, and the third puts a bitmap and
 * the offset on an image view. The float offset is used by every path. target holds the
 * EffectSearchPanelScene, the EPAICreateSelectMaterialScene or the Bitmap, depending on the
 * constructor, and the branch must match because each path casts target to one of these. invoke
 * passes its argument on and returns Unit, or null for an unknown branch.
 */
package kotlin.jvm.internal;

import app.ui.EffectSearchPanelScene;
import app.ui.InterpolatorFactory;
import app.ui.LambdaBase;
import app.ui.ViewUtils;

import lambdas.ObjectAnimatorListener;
import lambdas.ObjectPairRunnable;
import lambdas.ObjectRunnable;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.album.EPAICreateSelectMaterialScene;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public class TranslationAnimationAction extends LambdaBase implements Function1 {
    /**
     * 0 reacts to a visibility pair, 1 slides a view to the offset and 2 applies the bitmap; other
     * values return null.
     */
    public final int branch;

    public float offset;

    public Object target;

    public TranslationAnimationAction(float f, EPAICreateSelectMaterialScene ePAICreateSelectMaterialScene, int i) {
        super(1);
        this.branch = i;
        this.offset = f;
        this.target = ePAICreateSelectMaterialScene;
    }

    public static final Object applyBitmap(TranslationAnimationAction translationAnimationAction, Object obj) {
        ImageView imageView = (ImageView) obj;
        // Stores the offset as a Float tag under R.id.yja, so it can be read back from the image
        // view later.
        imageView.setTag(R.id.yja, Float.valueOf(translationAnimationAction.offset));
        imageView.setImageBitmap((Bitmap) translationAnimationAction.target);
        // invalidateOutline makes the view rebuild its outline for the new image.
        imageView.invalidateOutline();
        // Posted through HandlerHook.viewPost rather than run directly, so the bitmap and view are
        // handled after this call returns.
        HandlerHook.viewPost(imageView, new ObjectPairRunnable((Bitmap) translationAnimationAction.target, imageView, 105));
        return Unit.INSTANCE;
    }

    /**
     * Slides the given view to the offset in 50 ms with deceleration and, when the animation ends,
     * runs a task bound to the EPAICreateSelectMaterialScene.
     */
    public static final Object onDismiss(TranslationAnimationAction translationAnimationAction, Object obj) {
        ((View) obj).animate().translationY(translationAnimationAction.offset).setDuration(50L).setInterpolator(new DecelerateInterpolator()).withEndAction(new ObjectRunnable((EPAICreateSelectMaterialScene) translationAnimationAction.target, 195)).start();
        return Unit.INSTANCE;
    }

    public TranslationAnimationAction(EffectSearchPanelScene effectSearchPanelScene, float f, int i) {
        super(1);
        this.branch = i;
        this.target = effectSearchPanelScene;
        this.offset = f;
    }

    public TranslationAnimationAction(Bitmap bitmap, float f, int i) {
        super(1);
        this.branch = i;
        this.offset = f;
        this.target = bitmap;
    }

    // Visibility values: 8 is View.GONE, 0 is View.VISIBLE.
    public static Object onVisibilityChanged(TranslationAnimationAction translationAnimationAction, Object obj) {
        Pair pair = (Pair) obj;
        // First case: the second value is 8 and the panel sits exactly at translationY 0, so it
        // slides out to the offset; e.g. pair (0, 8) with offset 300 animates from 0 to 300 over
        // 250 ms.
        if (((Number) pair.getSecond()).intValue() == 8) {
            View view = ((EffectSearchPanelScene) translationAnimationAction.target).mView;
            // This is exact float equality, so a panel caught mid-animation matches neither case
            // and nothing happens; a missing view compares as null and also fails.
            if (Intrinsics.areEqual(view != null ? Float.valueOf(view.getTranslationY()) : null, 0.0f)) {
                View view2 = ((EffectSearchPanelScene) translationAnimationAction.target).mView;
                if (view2 != null) {
                    ViewPropertyAnimator animator = view2.animate();
                    if (animator != null) {
                        Scene scene = (EffectSearchPanelScene) translationAnimationAction.target;
                        float offset = translationAnimationAction.offset;
                        // Clearing the listener before cancel keeps an earlier listener from
                        // receiving the cancel callbacks, and the translation is then pinned to
                        // the start value before the new animation begins.
                        animator.setListener(null);
                        animator.cancel();
                        View view3 = scene.mView;
                        if (view3 != null) {
                            ViewUtils.applyTranslationY(view3, 0.0f);
                        }
                        animator.translationY(offset).setDuration(250L).setInterpolator(InterpolatorFactory.defaultInterpolator()).start();
                    }
                }
                // Returning here keeps the second case from also running for a pair such as (8,
                // 8).
                return Unit.INSTANCE;
            }
        }
        // Second case: the first value is 8, the second is not 0 and the panel sits at the offset,
        // so it slides back to 0; a pair (8, 8) only gets here when the first case did not match.
        if (((Number) pair.getFirst()).intValue() == 8 && ((Number) pair.getSecond()).intValue() != 0) {
            View view = ((EffectSearchPanelScene) translationAnimationAction.target).mView;
            if (Intrinsics.areEqual(view != null ? Float.valueOf(view.getTranslationY()) : null, translationAnimationAction.offset)) {
                ObjectAnimatorListener animatorListener = new ObjectAnimatorListener((EffectSearchPanelScene) translationAnimationAction.target, 27);
                View view2 = ((EffectSearchPanelScene) translationAnimationAction.target).mView;
                if (view2 != null) {
                    ViewPropertyAnimator animator = view2.animate();
                    if (animator != null) {
                        Scene scene = (EffectSearchPanelScene) translationAnimationAction.target;
                        float offset = translationAnimationAction.offset;
                        animator.setListener(null);
                        animator.cancel();
                        View view3 = scene.mView;
                        if (view3 != null) {
                            ViewUtils.applyTranslationY(view3, offset);
                        }
                        // Unlike the first case, this animation carries a listener bound to the
                        // scene, attached after the previous one was cleared.
                        animator.translationY(0.0f).setDuration(250L).setListener(animatorListener).setInterpolator(InterpolatorFactory.defaultInterpolator()).start();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                return onVisibilityChanged(this, obj);
            case 1:
                return onDismiss(this, obj);
            case 2:
                return applyBitmap(this, obj);
            default:
                return null;
        }
    }
}
