/*
 * Turns an AnimationModel into a ValueAnimator on the target's avatar view, and passes the
 * animator's start and end on to an optional AnimationCallback. buildAnimator gathers
 * PropertyValuesHolders from one typed property animator per key-frame entry, plus an optional
 * effect named in extraJson. It then sets duration, repeat, delay, direction and interpolator from
 * the model and registers this object as the animator's listener. buildAnimator must run before
 * animator is read; animator stays null when the model, target or avatar view is missing.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public final class AnimationPlayer extends AnimatorListenerAdapter{

    public final UGenViewEvent target;
    public final AnimationModel model;
    /**
     * Null until buildAnimator reaches its last step.
     */
    public ValueAnimator animator;
    /**
     * Set only when the model has extraJson; becomes null when its type matches no known effect.
     */
    public AnimationEffect effect;
    /**
     * Assigned by callers; each listener method checks it for null first.
     */
    public AnimationCallback callback;
    public final Context context;
    /**
     * Value for setRepeatCount, derived from model.playCount in buildAnimator.
     */
    public int repeatCount;
    /**
     * Copied from the model only after an animator has been created; stays 1 otherwise.
     */
    public int playState = 1;
    public String animName;

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if(this.callback != null) {
            this.callback.onStart();
        }

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if(this.callback != null) {
            this.callback.onEnd();
        }
    }

    public AnimationPlayer(Context context, UGenViewEvent target, AnimationModel model) {
        this.target = target;
        this.model = model;
        this.context = context;
    }

    public final void buildAnimator() {
        // A missing model or target leaves animator as it was, null on a fresh player.
        if(this.model == null || this.target == null) return;
            Map<String, TreeMap<Float, String>> keyFramesMap = this.model.keyFramesMap;
            // Holders from every property and from the effect end up here and become one array for
            // a single ObjectAnimator.
            ArrayList fixMaps = new ArrayList();
            AnimationEffect effect_temp = null;

            if(keyFramesMap != null && !keyFramesMap.isEmpty()) {
                for (Map.Entry<String, TreeMap<Float, String>> property : keyFramesMap.entrySet()) {
                    if(property != null) {
                        String key = property.getKey();
                        // The property name picks the value type; any type other than int, float
                        // or point reaches default, whose continue skips that entry.
                        String type = PropertyType.fromName(key).typeValue();
                        PropertyAnimator propertyAnimator;
                        switch(type) {
                        case "int":
                            propertyAnimator = new IntPropertyAnimator(this.context, this.target, key, property.getValue());
                            break;
                        case "float":
                            propertyAnimator = new FloatPropertyAnimator(this.context, this.target, key, property.getValue());
                            break;
                        case "point":
                            propertyAnimator = new PointPropertyAnimator(this.context, this.target, key, property.getValue());
                            break;
                        default:
                            continue;
                        }

                        fixMaps.addAll(propertyAnimator.createHolders());
                    }
                }
            }

            JSONObject extraJson = this.model.extraJson;
            if(extraJson != null) {
                // A missing or unknown type matches no case, so no effect holders are added.
                String str = extraJson.optString("type");
                switch(str) {
                case "stretch":
                    effect_temp = new StretchEffect(this.target, extraJson);
                    break;
                case "ripple":
                    effect_temp = new RippleEffect(this.target, extraJson);
                    break;
                case "rub_in":
                    effect_temp = new RubInEffect(this.target, extraJson);
                    break;
                case "shine":
                    effect_temp = new ShineEffect(this.target, extraJson);
                    break;
                default:
                    break;
                }

                // Assigned even when no case matched, which leaves effect null.
                this.effect = effect_temp;
                if(effect_temp != null) {
                    fixMaps.addAll(effect_temp.createHolders());
                }
            }

            View view = this.target.avatarView;
            // Without an avatar view, no animator is created, though effect may already have been
            // assigned above.
            if(view == null) return;
                final TransformOrigin transformOrigin = this.model.transformOrigin;
                if(transformOrigin != null) {
                    // The origin is handed to a runnable posted to the view rather than applied
                    // right here.
                    HandlerHook.viewPost(view, new IndexedRunnable(view, transformOrigin, 44));
                }

                // The view is the animation target, so every holder's property is applied to it.
                ValueAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, (PropertyValuesHolder[]) fixMaps.toArray(new PropertyValuesHolder[0]));
                // ValueAnimator counts repeats after the first run, so playCount 3 gives
                // repeatCount 2; a negative playCount gives -1, the infinite value, and 0 gives 1.
                if(this.model.playCount < 0) {
                    this.repeatCount = -1;
                } else if(this.model.playCount == 0) {
                    this.repeatCount = 1;
                } else {
                    this.repeatCount = this.model.playCount - 1;
                }

                animator.setDuration(this.model.duration);
                if(this.repeatCount != -2) {
                    animator.setRepeatCount(this.repeatCount);
                }

                this.playState = this.model.playState;
                this.animName = this.model.name;
                animator.setStartDelay(this.model.delay);
                String str17 = this.model.playDirection;
                byte var13 = -1;
                // playDirection must be non-null because its hashCode is read; equals confirms
                // each hash match, so only "normal" gives 0, only "alternate" gives 1, and
                // anything else stays -1.
                switch(str17.hashCode()) {
                case -1408024454:
                    if(str17.equals("alternate")) {
                        var13 = 1;
                    }
                    break;
                case -1039745817:
                    if(str17.equals("normal")) {
                        var13 = 0;
                    }
                }

                // 1 is ValueAnimator.RESTART and 2 is REVERSE; an unmatched direction falls back
                // to RESTART.
                byte repeatMode;
                switch(var13) {
                case 0:
                    repeatMode = 1;
                    break;
                case 1:
                    repeatMode = 2;
                    break;
                default:
                    repeatMode = 1;
                }

                animator.setRepeatMode(repeatMode);
                // timingFunction must be non-null for the string switch; "linear" and any unknown
                // name both give LinearInterpolator.
                String timingFunction = this.model.timingFunction;
                BaseInterpolator interpolator;
                switch(timingFunction) {
                case "ease_in":
                    interpolator = new AccelerateInterpolator();
                    break;
                case "ease_out":
                    interpolator = new DecelerateInterpolator();
                    break;
                case "ease_in_out":
                    interpolator = new AccelerateDecelerateInterpolator();
                    break;
                case "linear":
                default:
                    interpolator = new LinearInterpolator();
            }

            animator.setInterpolator(interpolator);
            // Registering this object makes onAnimationStart and onAnimationEnd forward to
            // callback.
            animator.addListener(this);
            // Stored last, so a non-null animator has every setting above applied.
            this.animator = animator;
    }
}
