/*
 * Holds static invoke$ methods, each taking a CachedLambdaFunction instance and one untyped
 * argument and returning one result. Most cast the argument to one immutable UI state type and
 * return a new state from that type's static copy method. Each such call changes one or two slots,
 * passes null, false or zero elsewhere, and ends with a trailing integer. The rest configure
 * Android views (a ThumbSlider, marquee text on TuxTextView), pull a string out of a word or
 * text-sticker object, or ignore the argument and return Unit.INSTANCE. The methods share no
 * state. Outside values read are EditSessionHolder.useFlag, FeatureFlags104, AccessibilityHelper4
 * and theme attributes. An argument of the wrong type fails at its cast with ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.AudioFadePanelContentStates;
import app.ui.CaptionFillerWordContentState;
import app.ui.CaptionFillerWordLoadingState;
import app.ui.ClipConfigState;
import app.ContentPanelState;
import app.ui.DialogHolder3;
import app.ui.DialogState4;
import app.ui.DpConverter;
import app.AttrResolver;
import app.ui.EditProState;
import app.EffectState;
import app.ui.FeatureFlags104;
import app.ui.FilterState2;
import app.LambdaBase;
import app.ui.LifecycleDispatcher4;
import app.LifecycleStatus;
import app.ui.LoadState19;
import app.PanelColor;
import app.ui.PanelUiState;
import app.ui.PanelVisibility2;
import app.ui.RetouchPanelState;
import app.SlotValue;
import app.SliderDrawable;
import app.ui.StickerState2;
import app.ui.TabType4;
import app.TextLayoutState;
import app.ui.ThumbSlider;
import app.ui.AccessibilityHelper4;
import app.ToggleState;
import app.TrackState;
import app.ui.VisibilityState5;

import edit.EditSessionHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerString;
import com.ss.android.ugc.aweme.sticker.data.Word;
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel;

import online.lihon.tiktok.R;

/**
 * The class declares no fields, and every method is static and receives the instance explicitly as
 * delegate, so the methods cannot affect one another through the object.
 */
@SuppressWarnings("unchecked")
public class CachedLambdaFunction extends LambdaBase implements Function1 {

    /**
     * Builds a new ClipConfigState with true in the eighth slot and the negated session flag in
     * the ninth. It also passes 1.0f in the fifteenth slot, where invoke$26 and invoke$27 pass
     * null. Its trailing integer is 4160767 rather than their 4193535.
     */
    public static final Object invoke$25(CachedLambdaFunction delegate, Object statusCallback) {
        ClipConfigState state = (ClipConfigState) statusCallback;
        // Calling getClass on the singleton throws NullPointerException if INSTANCE is null and
        // otherwise has no effect on the result; the flag itself is read from a static field.
        EditSessionHolder.INSTANCE.getClass();
        // Example: with EditSessionHolder.useFlag true the ninth argument becomes false, and with
        // it false the ninth argument becomes true, so that slot always holds the opposite of the
        // flag at call time.
        return ClipConfigState.copy(state, false, false, false, false, false, false, false, true, !EditSessionHolder.useFlag, false, false, false, false, false, 1.0f, false, false, false, false, false, false, 4160767);
    }

    /**
     * invoke$250 and invoke$251 are identical: true in the fourth slot with trailing integer 15.
     * invoke$252 through invoke$256 below pass false there with 47, so the two groups differ in
     * both arguments.
     */
    public static final Object invoke$250(CachedLambdaFunction delegate, Object statusCallback) {return DialogState4.copy((DialogState4) statusCallback, null, null, null, true, 0.0f,15);}
    public static final Object invoke$251(CachedLambdaFunction delegate, Object statusCallback) {return DialogState4.copy((DialogState4) statusCallback, null, null, null, true, 0.0f,15);}
    /**
     * Five identical variants follow; changing one of them alone leaves the others with the
     * false/47 pair.
     */
    public static final Object invoke$252(CachedLambdaFunction delegate, Object statusCallback) {return DialogState4.copy((DialogState4) statusCallback, null, null, null, false, 0.0f,47);}
    public static final Object invoke$253(CachedLambdaFunction delegate, Object statusCallback) {return DialogState4.copy((DialogState4) statusCallback, null, null, null, false, 0.0f,47);}
    public static final Object invoke$254(CachedLambdaFunction delegate, Object statusCallback) {return DialogState4.copy((DialogState4) statusCallback, null, null, null, false, 0.0f,47);}
    public static final Object invoke$255(CachedLambdaFunction delegate, Object statusCallback) {return DialogState4.copy((DialogState4) statusCallback, null, null, null, false, 0.0f,47);}
    public static final Object invoke$256(CachedLambdaFunction delegate, Object statusCallback) {return DialogState4.copy((DialogState4) statusCallback, null, null, null, false, 0.0f,47);}
    /**
     * Sets true in the fifth ClipConfigState slot with trailing integer 4194287. invoke$263 passes
     * the same arguments but ends in 4194285, so the two differ only in that integer.
     */
    public static final Object invoke$257(CachedLambdaFunction delegate, Object statusCallback) {return ClipConfigState.copy((ClipConfigState) statusCallback, false, false, false, false, true, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, 4194287);}
    /**
     * A new SlotValue wrapping Unit.INSTANCE is created on every call and placed in the third
     * TrackState slot, so two results never share the same wrapper object. invoke$259 is
     * identical.
     */
    public static final Object invoke$258(CachedLambdaFunction delegate, Object statusCallback) {return TrackState.copy((TrackState) statusCallback, null, 0.0f, new SlotValue(Unit.INSTANCE), null,11);}
    public static final Object invoke$259(CachedLambdaFunction delegate, Object statusCallback) {return TrackState.copy((TrackState) statusCallback, null, 0.0f, new SlotValue(Unit.INSTANCE), null,11);}
    /**
     * Same body as invoke$27: eighth slot true, ninth slot the negated EditSessionHolder.useFlag,
     * null in the fifteenth slot and trailing integer 4193535.
     */
    public static final Object invoke$26(CachedLambdaFunction delegate, Object statusCallback) {
        ClipConfigState state = (ClipConfigState) statusCallback;
        EditSessionHolder.INSTANCE.getClass();
        return ClipConfigState.copy(state, false, false, false, false, false, false, false, true, !EditSessionHolder.useFlag, false, false, false, false, false, null, false, false, false, false, false, false, 4193535);
    }
    /**
     * Ignores its argument entirely and returns Unit.INSTANCE, so it has no effect whatever is
     * passed, null included; invoke$261 is the same.
     */
    public static final Object invoke$260(CachedLambdaFunction delegate, Object statusCallback) {return Unit.INSTANCE;}
    public static final Object invoke$261(CachedLambdaFunction delegate, Object statusCallback) {return Unit.INSTANCE;}

    /**
     * Sets only the second boolean slot to true, with trailing integer 4194301, and leaves the
     * other slots at false or null.
     */
    public static final Object invoke$262(CachedLambdaFunction delegate, Object statusCallback) {return ClipConfigState.copy((ClipConfigState) statusCallback, false, true, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, 4194301);}
    public static final Object invoke$263(CachedLambdaFunction delegate, Object statusCallback) {return ClipConfigState.copy((ClipConfigState) statusCallback, false, false, false, false, true, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, 4194285);}
    /**
     * Puts a fresh SlotValue of Unit into the third slot with trailing integer 23. invoke$265 and
     * invoke$266 instead put it into the fourth slot with 15.
     */
    public static final Object invoke$264(CachedLambdaFunction delegate, Object statusCallback) {return AudioFadePanelContentStates.copy((AudioFadePanelContentStates) statusCallback,0,0, new SlotValue<Unit>(Unit.INSTANCE),null,23);}
    public static final Object invoke$265(CachedLambdaFunction delegate, Object statusCallback) {return AudioFadePanelContentStates.copy((AudioFadePanelContentStates) statusCallback,0,0,null,new SlotValue<Unit>(Unit.INSTANCE),15);}
    public static final Object invoke$266(CachedLambdaFunction delegate, Object statusCallback) {return AudioFadePanelContentStates.copy((AudioFadePanelContentStates) statusCallback,0,0,null,new SlotValue<Unit>(Unit.INSTANCE),15);}
    /**
     * Returns Unit.INSTANCE without touching the argument.
     */
    public static final Object invoke$267(CachedLambdaFunction delegate, Object statusCallback) {return Unit.INSTANCE;}
    /**
     * Sets up a ThumbSlider in place. It turns off vibration, installs a SliderDrawable coloured
     * from two theme attributes, enables thumb alignment and fixes the thumb size. It returns the
     * same slider object it was given.
     */
    public static final Object invoke$268(CachedLambdaFunction delegate, Object statusCallback) {
        ThumbSlider slider = (ThumbSlider) statusCallback;
        // Casting null succeeds in Java, so a null argument reaches this check and yields null
        // instead of failing on the first setter call.
        if (slider == null) return null;

        slider.setVibrate(false);
        SliderDrawable drawable = new SliderDrawable();

        // Colors fall back to -1 when the theme attribute can't be resolved
        Context context = slider.getContext();
        Integer primaryColor;
        // The resolver is only called when the slider has a context, because the assignment inside
        // the condition is skipped on short-circuit. Example: context null gives -1; context
        // present but attribute unresolved (null) also gives -1; a resolved value is unboxed into
        // primaryColor.
        if (context != null && (primaryColor = AttrResolver.resolve(R.attr.sliderPrimaryColor, context)) != null) {
            drawable.primaryColor = primaryColor;
        } else {
            drawable.primaryColor = -1;
        }

        // The secondary colour follows the same rule through a local that starts at -1 and is
        // overwritten only by a non-null resolved value. The context is read again rather than
        // reusing the first one.
        Context context1 = slider.getContext();
        int secondaryColor = -1;
        if (context1 != null) {
            Integer resolved = AttrResolver.resolve(R.attr.sliderSecondaryColor, context1);
            if (resolved != null) {
                secondaryColor = resolved;
            }
        }
        drawable.secondaryColor = secondaryColor;
        // Both colours are written to the drawable before it is handed to the slider.
        slider.setProgressDrawable(drawable);
        slider.setEnableThumbAlign(true);
        float width;
        float height;
        // Thumb width and height come from DpConverter.dpToPx applied to 20 and 24 and are written
        // straight into the slider's public fields, not through a setter.
        width = DpConverter.dpToPx(20);
        height = DpConverter.dpToPx(24);
        slider.thumbWidth = width;
        slider.thumbHeight = height;

        // Returning the configured slider rather than Unit lets the caller use the same instance
        // that was passed in.
        return slider;
    }
    /**
     * Marks the holder as dismissed by writing its field directly. There is no null check, so a
     * null argument throws NullPointerException on that write.
     */
    public static final Object invoke$269(CachedLambdaFunction delegate, Object statusCallback) {
        DialogHolder3 dialogHolder3 = (DialogHolder3) statusCallback;
        dialogHolder3.dismissed = true;

        return Unit.INSTANCE;
    }

    /**
     * Identical to invoke$26, with the ninth slot again taken from the negated
     * EditSessionHolder.useFlag at call time.
     */
    public static final Object invoke$27(CachedLambdaFunction delegate, Object statusCallback) {
        ClipConfigState state = (ClipConfigState) statusCallback;
        EditSessionHolder.INSTANCE.getClass();
        return ClipConfigState.copy(state, false, false, false, false, false, false, false, true, !EditSessionHolder.useFlag, false, false, false, false, false, null, false, false, false, false, false, false, 4193535);
    }
    /**
     * invoke$270, invoke$271 and invoke$278 all set PanelVisibility2.HIDE in the first slot with
     * trailing integer 18, and pass false and null elsewhere.
     */
    public static final Object invoke$270(CachedLambdaFunction delegate, Object statusCallback) {return PanelUiState.copy((PanelUiState) statusCallback, PanelVisibility2.HIDE, false,null,null,18);}
    public static final Object invoke$271(CachedLambdaFunction delegate, Object statusCallback){return PanelUiState.copy((PanelUiState) statusCallback, PanelVisibility2.HIDE, false,null,null,18);}
    /**
     * invoke$272 to invoke$277 place a LoadState19 value in the fourth slot with trailing integer
     * 15. They use INITIAL for 272, 274 and 277, PLAYING for 273 and 276, and LOADING for 275.
     */
    public static final Object invoke$272(CachedLambdaFunction delegate, Object statusCallback) {return PanelUiState.copy((PanelUiState) statusCallback, null, false,null, LoadState19.INITIAL,15);}
    public static final Object invoke$273(CachedLambdaFunction delegate, Object statusCallback) {return PanelUiState.copy((PanelUiState) statusCallback, null, false,null, LoadState19.PLAYING,15);}
    public static final Object invoke$274(CachedLambdaFunction delegate, Object statusCallback) {return PanelUiState.copy((PanelUiState) statusCallback, null, false,null, LoadState19.INITIAL,15);}
    public static final Object invoke$275(CachedLambdaFunction delegate, Object statusCallback) {return PanelUiState.copy((PanelUiState) statusCallback, null, false,null, LoadState19.LOADING,15);}
    public static final Object invoke$276(CachedLambdaFunction delegate, Object statusCallback) {return PanelUiState.copy((PanelUiState) statusCallback, null, false,null, LoadState19.PLAYING,15);}
    public static final Object invoke$277(CachedLambdaFunction delegate, Object statusCallback) {return PanelUiState.copy((PanelUiState) statusCallback, null, false,null, LoadState19.INITIAL,15);}
    public static final Object invoke$278(CachedLambdaFunction delegate, Object statusCallback) {return PanelUiState.copy((PanelUiState) statusCallback, PanelVisibility2.HIDE, false,null,null,18);}
    /**
     * invoke$279 and invoke$280 pass no new value at all, only false, nulls and trailing integer
     * 27.
     */
    public static final Object invoke$279(CachedLambdaFunction delegate, Object statusCallback) {return PanelUiState.copy((PanelUiState) statusCallback, null, false,null, null,27);}
    /**
     * Returns Unit.INSTANCE and ignores the argument.
     */
    public static final Object invoke$28(CachedLambdaFunction delegate, Object statusCallback) {return Unit.INSTANCE;}
    public static final Object invoke$280(CachedLambdaFunction delegate, Object statusCallback) {return PanelUiState.copy((PanelUiState) statusCallback, null, false,null, null,27);}
    /**
     * The TextLayoutState methods set at most one of six booleans (slots four to nine) to true.
     * invoke$281 and invoke$290 set slot four with 999, invoke$289 slot five with 999, and
     * invoke$282 slot six with 991. invoke$285 and invoke$288 set slot eight with 895, and
     * invoke$287 sets slot nine with 743.
     */
    public static final Object invoke$281(CachedLambdaFunction delegate, Object statusCallback) {return TextLayoutState.copy((TextLayoutState) statusCallback, 0,0,null,true,false,false,false,false,false,0,999);}
    public static final Object invoke$282(CachedLambdaFunction delegate, Object statusCallback) {return TextLayoutState.copy((TextLayoutState) statusCallback, 0,0,null,false,false,true,false,false,false,0,991);}
    /**
     * invoke$283 passes all six booleans as false with 991, and invoke$284 and invoke$286 do the
     * same with 895, so these differ from their neighbours only in the trailing integer.
     */
    public static final Object invoke$283(CachedLambdaFunction delegate, Object statusCallback) {return TextLayoutState.copy((TextLayoutState) statusCallback, 0,0,null,false,false,false,false,false,false,0,991);}
    public static final Object invoke$284(CachedLambdaFunction delegate, Object statusCallback) {return TextLayoutState.copy((TextLayoutState) statusCallback, 0,0,null,false,false,false,false,false,false,0,895);}
    public static final Object invoke$285(CachedLambdaFunction delegate, Object statusCallback) {return TextLayoutState.copy((TextLayoutState) statusCallback, 0,0,null,false,false,false,false,true,false,0,895);}
    public static final Object invoke$286(CachedLambdaFunction delegate, Object statusCallback) {return TextLayoutState.copy((TextLayoutState) statusCallback, 0,0,null,false,false,false,false,false,false,0,895);}
    public static final Object invoke$287(CachedLambdaFunction delegate, Object statusCallback) {return TextLayoutState.copy((TextLayoutState) statusCallback, 0,0,null,false,false,false,false,false,true,0,743);}
    public static final Object invoke$288(CachedLambdaFunction delegate, Object statusCallback) {return TextLayoutState.copy((TextLayoutState) statusCallback, 0,0,null,false,false,false,false,true,false,0,895);}
    public static final Object invoke$289(CachedLambdaFunction delegate, Object statusCallback) {return TextLayoutState.copy((TextLayoutState) statusCallback, 0,0,null,false,true,false,false,false,false,0,999);}
    /**
     * LifecycleDispatcher4 updates put a LifecycleStatus in the first slot with trailing integer
     * 2. They use LOADING in invoke$29 and invoke$32, ERROR in invoke$30 and STOP in invoke$31.
     */
    public static final Object invoke$29(CachedLambdaFunction delegate, Object statusCallback) {return LifecycleDispatcher4.copy((LifecycleDispatcher4) statusCallback, LifecycleStatus.LOADING,null,2);}
    public static final Object invoke$290(CachedLambdaFunction delegate, Object statusCallback) {return TextLayoutState.copy((TextLayoutState) statusCallback, 0,0,null,true,false,false,false,false,false,0,999);}
    public static final Object invoke$291(CachedLambdaFunction delegate, Object statusCallback) {return Unit.INSTANCE;}
    /**
     * Passes boxed Boolean.TRUE for the first three slots, nulls for the last two, and trailing
     * integer 24.
     */
    public static final Object invoke$292(CachedLambdaFunction delegate, Object statusCallback) {return ToggleState.copy((ToggleState) statusCallback, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE,null,null,24);}
    public static final Object invoke$293(CachedLambdaFunction delegate, Object statusCallback) {return Unit.INSTANCE;}
    /**
     * Passes false, 0 and three nulls with trailing integer 30.
     */
    public static final Object invoke$294(CachedLambdaFunction delegate, Object statusCallback) {return FilterState2.copy((FilterState2) statusCallback,false,0,null,null,null,30);}
    /**
     * Applies Tux font 72 to a TuxTextView, and only when FeatureFlags104 is enabled and
     * accessibility is off does it start a marquee. It selects the view, sets MARQUEE ellipsizing
     * and a repeat limit of -1, which Android treats as repeating indefinitely. A plain TextView
     * is left untouched.
     */
    public static final Object invoke$295(CachedLambdaFunction delegate, Object statusCallback) {
        TextView tv = (TextView) statusCallback;
        if (tv instanceof TuxTextView) {
            TuxTextView tuxTextView = (TuxTextView) tv;
            tuxTextView.setTuxFont(72);
            // The accessibility check is evaluated only when the feature flag is on, because of
            // short-circuit evaluation.
            if (FeatureFlags104.isEnabled() &&
                    AccessibilityHelper4.isAccessibilityEnabled() == false) {
                tuxTextView.setSelected(true);
                tuxTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tuxTextView.setMarqueeRepeatLimit(-1);
            }
        }
        return Unit.INSTANCE;
    }
    /**
     * Under the same TuxTextView, flag and accessibility conditions as the marquee setup, it only
     * deselects the view. The ellipsize mode, repeat limit and font are left as they were.
     */
    public static final Object invoke$296(CachedLambdaFunction delegate, Object statusCallback) {
        TextView tv = (TextView) statusCallback;
        if (tv instanceof TuxTextView &&
                FeatureFlags104.isEnabled() &&
                AccessibilityHelper4.isAccessibilityEnabled() == false) {
            tv.setSelected(false);
        }
        return Unit.INSTANCE;
    }
    /**
     * Same body as invoke$295: font 72 always for TuxTextView, marquee only with the flag on and
     * accessibility off.
     */
    public static final Object invoke$297(CachedLambdaFunction delegate, Object statusCallback) {
        TextView tv = (TextView) statusCallback;
        if (tv instanceof TuxTextView) {
            TuxTextView tuxTextView = (TuxTextView) tv;
            tuxTextView.setTuxFont(72);
            if (FeatureFlags104.isEnabled() &&
                    AccessibilityHelper4.isAccessibilityEnabled() == false) {
                tuxTextView.setSelected(true);
                tuxTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tuxTextView.setMarqueeRepeatLimit(-1);
            }
        }
        return Unit.INSTANCE;
    }
    /**
     * Same body as invoke$296, deselecting the view only under the same three conditions.
     */
    public static final Object invoke$298(CachedLambdaFunction delegate, Object statusCallback) {
        TextView tv = (TextView) statusCallback;
        if (tv instanceof TuxTextView &&
                FeatureFlags104.isEnabled() &&
                AccessibilityHelper4.isAccessibilityEnabled() == false) {
            tv.setSelected(false);
        }
        return Unit.INSTANCE;
    }
    /**
     * Sets the second EditProState slot to Boolean.FALSE with trailing integer 1021; invoke$300 is
     * the same but with Boolean.TRUE.
     */
    public static final Object invoke$299(CachedLambdaFunction delegate, Object statusCallback) {return EditProState.copy((EditProState) statusCallback,null,Boolean.FALSE,null,null,null,0,null,null,null,null,1021);}
    /**
     * Rebuilds the mention model by passing each of its fields back in order, except the tenth
     * argument, which is forced to false. The field order here must match the copy signature, or
     * values land in the wrong slots.
     */
    public static final Object invoke$3(CachedLambdaFunction delegate, Object statusCallback) {
        MentionStickerModel model = (MentionStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.user, model.userId, model.secUid, model.userName, model.avatarUrl, model.nickname, model.useNickName, model.editable, false, model.useCapsuleStyle);
    }
    /**
     * Sets LifecycleStatus.ERROR in the first slot with trailing integer 2.
     */
    public static final Object invoke$30(CachedLambdaFunction delegate, Object statusCallback) {return LifecycleDispatcher4.copy((LifecycleDispatcher4) statusCallback, LifecycleStatus.ERROR,null,2);}
    public static final Object invoke$300(CachedLambdaFunction delegate, Object statusCallback) {return EditProState.copy((EditProState) statusCallback,null,Boolean.TRUE,null,null,null,0,null,null,null,null,1021);}
    /**
     * Both invoke$301 and invoke$302 return Unit.INSTANCE without using the argument.
     */
    public static final Object invoke$301(CachedLambdaFunction delegate, Object statusCallback) {return Unit.INSTANCE;}
    public static final Object invoke$302(CachedLambdaFunction delegate, Object statusCallback) {return Unit.INSTANCE;}
    /**
     * Places a new SlotValue of Unit in the first EffectState slot with trailing integer 2031.
     */
    public static final Object invoke$303(CachedLambdaFunction delegate, Object statusCallback) {return EffectState.copy((EffectState) statusCallback,new SlotValue(Unit.INSTANCE),null,null,null,null,null,2031);}
    /**
     * Unlike invoke$295, it calls no setTuxFont. It requires a TuxTextView but makes the marquee
     * calls through the plain TextView reference, under the same flag and accessibility
     * conditions.
     */
    public static final Object invoke$304(CachedLambdaFunction delegate, Object statusCallback) {
        TextView tv = (TextView) statusCallback;
        if (tv instanceof TuxTextView) {
            if (FeatureFlags104.isEnabled() &&
                    AccessibilityHelper4.isAccessibilityEnabled() == false) {
                tv.setSelected(true);
                tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tv.setMarqueeRepeatLimit(-1);
            }
        }
        return Unit.INSTANCE;
    }
    /**
     * Same deselect-only body as invoke$296.
     */
    public static final Object invoke$305(CachedLambdaFunction delegate, Object statusCallback) {
        TextView tv = (TextView) statusCallback;
        if (tv instanceof TuxTextView &&
                FeatureFlags104.isEnabled() &&
                AccessibilityHelper4.isAccessibilityEnabled() == false) {
            tv.setSelected(false);
        }
        return Unit.INSTANCE;
    }
    /**
     * In the RetouchPanelState methods, invoke$306 and invoke$313 set the ninth slot true with
     * 16127, and invoke$310 passes it false with the same 16127. invoke$307 and invoke$308 pass
     * all defaults with 14335, and invoke$309 sets the twelfth slot true with 14335.
     */
    public static final Object invoke$306(CachedLambdaFunction delegate, Object statusCallback) {return RetouchPanelState.copy((RetouchPanelState) statusCallback,null,null,null,null,null,null,null,null,true,null,false, false,0,false,16127);}
    public static final Object invoke$307(CachedLambdaFunction delegate, Object statusCallback) {return RetouchPanelState.copy((RetouchPanelState) statusCallback,null,null,null,null,null,null,null,null,false,null,false, false,0,false,14335);}
    public static final Object invoke$308(CachedLambdaFunction delegate, Object statusCallback) {return RetouchPanelState.copy((RetouchPanelState) statusCallback,null,null,null,null,null,null,null,null,false,null,false, false,0,false,14335);}
    public static final Object invoke$309(CachedLambdaFunction delegate, Object statusCallback) {return RetouchPanelState.copy((RetouchPanelState) statusCallback,null,null,null,null,null,null,null,null,false,null,false, true,0,false,14335);}
    public static final Object invoke$31(CachedLambdaFunction delegate, Object statusCallback) {return LifecycleDispatcher4.copy((LifecycleDispatcher4) statusCallback, LifecycleStatus.STOP,null,2);}
    public static final Object invoke$310(CachedLambdaFunction delegate, Object statusCallback) {return RetouchPanelState.copy((RetouchPanelState) statusCallback, null,null,null,null,null,null,null,null,false,null,false, false,0,false,16127);}
    /**
     * Wraps Boolean.TRUE in a SlotValue for the eighth slot, with trailing integer 16255.
     */
    public static final Object invoke$311(CachedLambdaFunction delegate, Object statusCallback) {return RetouchPanelState.copy((RetouchPanelState) statusCallback, null,null,null,null,null,null,null,new SlotValue(Boolean.TRUE),false,null,false, false,0,false,16255);}
    /**
     * Wraps PanelColor.PRIMARY in a SlotValue for the first slot, with trailing integer 16382.
     */
    public static final Object invoke$312(CachedLambdaFunction delegate, Object statusCallback) {return RetouchPanelState.copy((RetouchPanelState) statusCallback, new SlotValue(PanelColor.PRIMARY),null,null,null,null,null,null,null,false,null,false, false,0,false,16382);}
    public static final Object invoke$313(CachedLambdaFunction delegate, Object statusCallback) {return RetouchPanelState.copy((RetouchPanelState) statusCallback, null,null,null,null,null,null,null,null,true,null,false, false,0,false,16127);}
    /**
     * The CaptionFillerWordContentState methods put a loading state in the third slot with
     * trailing integer 247. They use SHOW_LOADING in invoke$314 and invoke$320,
     * SHOW_LOADING_WITHOUT_PROCESS in invoke$316 and SHOW_NET_ERROR in invoke$322.
     */
    public static final Object invoke$314(CachedLambdaFunction delegate, Object statusCallback) {return CaptionFillerWordContentState.copy((CaptionFillerWordContentState) statusCallback, null,null,CaptionFillerWordLoadingState.SHOW_LOADING,false,null,247);}
    /**
     * Sets the fourth slot to true and leaves the loading state null, with trailing integer 223.
     */
    public static final Object invoke$315(CachedLambdaFunction delegate, Object statusCallback) {return CaptionFillerWordContentState.copy((CaptionFillerWordContentState) statusCallback, null,null,null,true,null,223);}
    public static final Object invoke$316(CachedLambdaFunction delegate, Object statusCallback) {return CaptionFillerWordContentState.copy((CaptionFillerWordContentState) statusCallback, null,null,CaptionFillerWordLoadingState.SHOW_LOADING_WITHOUT_PROCESS,false,null,247);}
    /**
     * invoke$317 to invoke$319 return the word's text unchanged; a null argument throws
     * NullPointerException on the getText call.
     */
    public static final Object invoke$317(CachedLambdaFunction delegate, Object statusCallback) {return ((Word) statusCallback).getText();}
    public static final Object invoke$318(CachedLambdaFunction delegate, Object statusCallback) {return ((Word) statusCallback).getText();}
    public static final Object invoke$319(CachedLambdaFunction delegate, Object statusCallback) {return ((Word) statusCallback).getText();}
    public static final Object invoke$32(CachedLambdaFunction delegate, Object statusCallback) {return LifecycleDispatcher4.copy((LifecycleDispatcher4) statusCallback, LifecycleStatus.LOADING,null,2);}
    public static final Object invoke$320(CachedLambdaFunction delegate, Object statusCallback) {return CaptionFillerWordContentState.copy((CaptionFillerWordContentState) statusCallback, null,null,CaptionFillerWordLoadingState.SHOW_LOADING,false,null,247);}
    /**
     * Places a fresh SlotValue of Unit in the fifth slot with trailing integer 127.
     */
    public static final Object invoke$321(CachedLambdaFunction delegate, Object statusCallback) {return CaptionFillerWordContentState.copy((CaptionFillerWordContentState) statusCallback, null,null,null,false,new SlotValue(Unit.INSTANCE),127);}
    public static final Object invoke$322(CachedLambdaFunction delegate, Object statusCallback) {return CaptionFillerWordContentState.copy((CaptionFillerWordContentState) statusCallback, null,null,CaptionFillerWordLoadingState.SHOW_NET_ERROR,false,null,247);}
    /**
     * invoke$323 and invoke$324 return Unit.INSTANCE and ignore the argument.
     */
    public static final Object invoke$323(CachedLambdaFunction delegate, Object statusCallback) {return Unit.INSTANCE;}
    public static final Object invoke$324(CachedLambdaFunction delegate, Object statusCallback) {return Unit.INSTANCE;}
    /**
     * Puts a new SlotValue of Unit in the second ContentPanelState slot with 27; invoke$326 puts
     * it in the third slot with 23.
     */
    public static final Object invoke$325(CachedLambdaFunction delegate, Object statusCallback) {return ContentPanelState.copy((ContentPanelState) statusCallback,false,new SlotValue(Unit.INSTANCE),null,27);}
    public static final Object invoke$326(CachedLambdaFunction delegate, Object statusCallback) {return ContentPanelState.copy((ContentPanelState) statusCallback,false,null,new SlotValue(Unit.INSTANCE),23);}
    public static final Object invoke$327(CachedLambdaFunction delegate, Object statusCallback) {return Unit.INSTANCE;}
    /**
     * Sets VisibilityState5.VISIBLE in the eighth StickerState2 slot with trailing integer 3967;
     * invoke$329 sets GONE in that slot with the same integer.
     */
    public static final Object invoke$328(CachedLambdaFunction delegate, Object statusCallback) {return StickerState2.copy((StickerState2) statusCallback, null,null,null,null,null,null,null,VisibilityState5.VISIBLE,null,null,null,0L,3967);}
    public static final Object invoke$329(CachedLambdaFunction delegate, Object statusCallback) {return StickerState2.copy((StickerState2) statusCallback, null,null,null,null,null,null,null,VisibilityState5.GONE,null,null,null,0L,3967);}
    /**
     * Returns the sticker string's text from getStr; a null argument throws NullPointerException.
     */
    public static final Object invoke$33(CachedLambdaFunction delegate, Object statusCallback) {return ((TextStickerString) statusCallback).getStr();}
    /**
     * Sets VisibilityState5.GONE in the second slot rather than the eighth, with trailing integer
     * 4093.
     */
    public static final Object invoke$330(CachedLambdaFunction delegate, Object statusCallback) {return StickerState2.copy((StickerState2) statusCallback, null,VisibilityState5.GONE,null,null,null,null,null,null,null,null,null,0L,4093);}
    /**
     * Wraps TabType4.CLICK_PREVIEW in a new SlotValue for the tenth slot, with trailing integer
     * 3583.
     */
    public static final Object invoke$331(CachedLambdaFunction delegate, Object statusCallback) { return StickerState2.copy((StickerState2) statusCallback, null,null,null,null,null,null,null,null,null,new SlotValue(TabType4.CLICK_PREVIEW),null,0L,3583);}

}
