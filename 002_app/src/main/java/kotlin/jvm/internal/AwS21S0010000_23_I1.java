/*
 * Packs fifty one-argument state-update lambdas into one Function1 class, all driven by the single
 * boolean z0 captured at construction. invoke switches on $t to a static body that casts its
 * argument to one state type. The body returns a new state carrying the boolean, its negation or a
 * wrapper of it in one or two positions, built through copyWithDefaults or a copy method. The
 * other positions get null, false or zero, followed by a trailing integer that differs from body
 * to body. A few bodies ignore the input's contents and build a fresh object.
 */
package kotlin.jvm.internal;

import app.ui.AigcPanelState;
import app.ui.AlbumHolder;
import app.ui.BottomBarStates;
import app.ui.ClipConfigState;
import app.ui.ComponentState4;
import app.ui.ConfigState4;
import app.ui.DialogState4;
import app.ui.DoneCallback;
import app.ui.EditState5;
import ui.EditorSceneState;
import ui.EffectPanelState;
import ui.EnabledState;
import app.ui.FlagWrapper;
import app.ui.ImageState;
import ui.LambdaBase;
import app.ui.MaskResourceListSceneState;
import app.ui.OriginalSoundModel2;
import app.ui.PanelState14;
import app.ui.PanelUiState;
import app.ui.PlayerState14;
import ui.PreviewState;
import app.ui.PromptEditSceneState;
import app.ui.PublishRequestFactory;
import app.ui.RetouchPanelState;
import app.ui.SeekState2;
import ui.SliderState;
import app.ui.StateWrapper3;
import app.ui.SubStateBuilder;
import app.ui.ValueHolder2;
import ui.VisibilityState;

import com.ss.android.ugc.aweme.ftc.components.sticker.core.FTCEditStickerState;
import com.ss.android.ugc.aweme.ftc.components.sticker.text.FTCEditTextStickerViewState;
import com.ss.android.ugc.aweme.ftc.components.toolbar.FTCEditToolbarState;
import com.ss.android.ugc.aweme.tools.sticker.core.aicaption.AICaptionTagStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.info.InfoStickerModel;

import session.EditSessionHolder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.legacy.StickerConfig2;

// Holds several one-argument state updaters driven by one boolean; $t selects the body that invoke runs.
public class AwS21S0010000_23_I1 extends LambdaBase implements Function1 {
    /**
     * Values 0 to 49 each map to the invoke$ method with the same number; any other value makes
     * invoke return null.
     */
    public final int $t;
    /**
     * Every body writes this boolean into its result, either directly, negated, boxed, or wrapped
     * in ValueHolder2, FlagWrapper or a Pair.
     */
    public boolean z0;

    /**
     * super(1) records an arity of one; the index is the last constructor argument but is stored
     * in $t.
     */
    public AwS21S0010000_23_I1(boolean enabled, int index) {
        super(1);
        this.$t = index;
        this.z0 = enabled;
    }

    public static final Object invoke$0(AwS21S0010000_23_I1 lambda, Object arg0) {
        // Puts z0, wrapped in a new ValueHolder2, in the fifth position after the state; the three
        // flags before it are false and the fourth is null.
        return SeekState2.copyWithDefaults((SeekState2) arg0, false, false, false, null, new ValueHolder2(lambda.z0), 127);
    }

    public static final Object invoke$1(AwS21S0010000_23_I1 lambda, Object arg0) {
        // The wrapped z0 is the second argument after the state; the trailing integer is passed
        // through as given.
        return DoneCallback.copyWithDefaults((DoneCallback) arg0, false, new ValueHolder2(lambda.z0), null, null, null, 2095103);
    }

    public static final Object invoke$10(AwS21S0010000_23_I1 lambda, Object arg0) {
        // The AlbumHolder bodies each target a different position: $10 puts the wrapped z0
        // eleventh, $11 the raw value eighth, $9 ninth, $12 tenth and $8 thirteenth.
        return AlbumHolder.copyWithDefaults((AlbumHolder) arg0, null, null, null, null, null, null, null, null, null, null, new ValueHolder2(lambda.z0), null, false, 126975);
    }

    public static final Object invoke$11(AwS21S0010000_23_I1 lambda, Object arg0) {
        return AlbumHolder.copyWithDefaults((AlbumHolder) arg0, null, null, null, null, null, null, null, lambda.z0, null, null, null, null, false, 130559);
    }

    public static final Object invoke$12(AwS21S0010000_23_I1 lambda, Object arg0) {
        // z0 is boxed as the second element of a Pair whose first element is Unit.INSTANCE, and
        // that Pair is wrapped in ValueHolder2.
        return AlbumHolder.copyWithDefaults((AlbumHolder) arg0, null, null, null, null, null, null, null, null, null, new ValueHolder2(new Pair(Unit.INSTANCE, lambda.z0)), null, null, false, 129023);
    }

    public static final Object invoke$13(AwS21S0010000_23_I1 lambda, Object arg0) {
        // Negated: a lambda built with true writes false into the second position, and one built
        // with false writes true.
        return EditState5.copyWithDefaults((EditState5) arg0, null, !lambda.z0, null, false, null, false, null, 0, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, 8388605);
    }

    public static final Object invoke$14(AwS21S0010000_23_I1 lambda, Object arg0) {
        // $14 puts the wrapped value third, while $15 and $16 put it second with a different
        // trailing integer.
        return PublishRequestFactory.copyWithDefaults((PublishRequestFactory) arg0, null, null, new ValueHolder2(lambda.z0), null, 383);
    }

    public static final Object invoke$15(AwS21S0010000_23_I1 lambda, Object arg0) {
        return PublishRequestFactory.copyWithDefaults((PublishRequestFactory) arg0, null, new ValueHolder2(lambda.z0), null, null, 479);
    }

    public static final Object invoke$16(AwS21S0010000_23_I1 lambda, Object arg0) {
        // Same body as invoke$15.
        return PublishRequestFactory.copyWithDefaults((PublishRequestFactory) arg0, null, new ValueHolder2(lambda.z0), null, null, 479);
    }

    public static final Object invoke$17(AwS21S0010000_23_I1 lambda, Object arg0) {
        // z0 goes first here, whereas $18 passes false first and writes z0 into the thirteenth
        // position.
        return ImageState.copyWithDefaults((ImageState) arg0, lambda.z0, null, null, null, null, 0.0F, false, 0, null, null, null, null, false, null, 16382);
    }

    public static final Object invoke$18(AwS21S0010000_23_I1 lambda, Object arg0) {
        return ImageState.copyWithDefaults((ImageState) arg0, false, null, null, null, null, 0.0F, false, 0, null, null, null, null, lambda.z0, null, 12287);
    }

    public static final Object invoke$19(AwS21S0010000_23_I1 lambda, Object arg0) {
        boolean value = lambda.z0;
        Object anchor = arg0;
        // getClass only makes a null argument throw NullPointerException; the argument is
        // otherwise ignored, and a fresh VisibilityState holds z0.
        anchor.getClass();
        return new VisibilityState(value);
    }

    public static final Object invoke$2(AwS21S0010000_23_I1 lambda, Object arg0) {
        FTCEditStickerState state = (FTCEditStickerState) arg0;
        FlagWrapper wrapper = new FlagWrapper(lambda.z0);
        // Only the fourth copy argument changes, to a FlagWrapper around z0; every other component
        // is read back from the input state.
        return state.copy(state.ui, state.pollTextAnimEvent, state.pollTextLayoutEvent, wrapper, state.videoLengthUpdateEvent, state.refreshVideoSource, state.updateStickerTime);
    }

    public static final Object invoke$20(AwS21S0010000_23_I1 lambda, Object arg0) {
        // z0 is the first argument and the remaining booleans are false.
        return PanelState14.copyWithDefaults((PanelState14) arg0, lambda.z0, false, false, null, false, null, null, null, 254);
    }

    public static final Object invoke$21(AwS21S0010000_23_I1 lambda, Object arg0) {
        StickerConfig2 config = (StickerConfig2) arg0;
        boolean value = lambda.z0;
        // The same boolean is written twice into adjacent positions, once raw and once wrapped in
        // ValueHolder2.
        return StickerConfig2.copyWithDefaults(config, 0, 0, 0, null, 0, false, false, false, false, false, null, null, 0, null, null, null, value, new ValueHolder2(value), false, 0.0F, null, 266862591);
    }

    public static final Object invoke$22(AwS21S0010000_23_I1 lambda, Object arg0) {
        // z0 is the fifth argument, after three int zeros and a false.
        return OriginalSoundModel2.copyWithDefaults((OriginalSoundModel2) arg0, 0, 0, 0, false, lambda.z0, false, false, null, null, null, false, false, 8175);
    }

    public static final Object invoke$23(AwS21S0010000_23_I1 lambda, Object arg0) {
        return PromptEditSceneState.copyWithDefaults((PromptEditSceneState) arg0, null, null, null, lambda.z0, null, null, 119);
    }

    public static final Object invoke$24(AwS21S0010000_23_I1 lambda, Object arg0) {
        return AigcPanelState.copyWithDefaults((AigcPanelState) arg0, false, null, null, null, null, null, null, null, null, null, null, null, lambda.z0, 131071);
    }

    public static final Object invoke$25(AwS21S0010000_23_I1 lambda, Object arg0) {
        // z0 selects between two attribute ids from the app's R class, and the chosen id becomes
        // the first argument.
        return DialogState4.copyWithDefaults((DialogState4) arg0, lambda.z0 ? online.lihon.tiktok.R.attr.a2a : online.lihon.tiktok.R.attr.a2d, null, null, false, 0.0F, 62);
    }

    public static final Object invoke$26(AwS21S0010000_23_I1 lambda, Object arg0) {
        // Negated, like $13: true writes false into the second position.
        return PanelUiState.copyWithDefaults((PanelUiState) arg0, null, !lambda.z0, null, null, 27);
    }

    public static final Object invoke$27(AwS21S0010000_23_I1 lambda, Object arg0) {
        return PreviewState.copyWithDefaults((PreviewState) arg0, 0, 0, null, false, false, false, lambda.z0, false, false, 0, 959);
    }

    public static final Object invoke$28(AwS21S0010000_23_I1 lambda, Object arg0) {
        // $28 writes the wrapped z0 into the sixth position of EffectPanelState, while $29 writes
        // the raw boolean into the fifth.
        return EffectPanelState.copyWithDefaults((EffectPanelState) arg0, null, null, null, null, null, new ValueHolder2(lambda.z0), 1023);
    }

    public static final Object invoke$29(AwS21S0010000_23_I1 lambda, Object arg0) {
        return EffectPanelState.copyWithDefaults((EffectPanelState) arg0, null, null, null, null, lambda.z0, null, 1535);
    }

    public static final Object invoke$3(AwS21S0010000_23_I1 lambda, Object arg0) {
        FTCEditTextStickerViewState state = (FTCEditTextStickerViewState) arg0;
        boolean value = lambda.z0;
        // Only the second copy argument is replaced with z0; every other component comes from the
        // input state, so this call must list every component the copy method takes.
        return state.copy(state.ui, value, state.sticker2Top, state.dismissHitText, state.addSticker, state.reloadStickerEvent, state.textStickerListener, state.changeToTopListener, state.textStickerEditListener, state.timeClickListener, state.textStickerMob, state.targetCanvasSize, state.showInputView, state.removeAllStickerEvent, state.updateLayoutSizeEvent, state.resetGuideViewVisibilityEvent, state.updateStickerTime);
    }

    public static final Object invoke$30(AwS21S0010000_23_I1 lambda, Object arg0) {
        return RetouchPanelState.copyWithDefaults((RetouchPanelState) arg0, null, new ValueHolder2(lambda.z0), null, null, null, null, null, null, false, null, false, false, 0, false, 16381);
    }

    public static final Object invoke$31(AwS21S0010000_23_I1 lambda, Object arg0) {
        // $31 to $34 each set a different PlayerState14 position: z0 goes fourteenth here, after
        // the 0L, then eighth in $32, ninth in $33 and tenth in $34.
        return PlayerState14.copyWithDefaults((PlayerState14) arg0, null, null, null, null, null, null, null, null, null, null, null, null, 0L, lambda.z0, 32767);
    }

    public static final Object invoke$32(AwS21S0010000_23_I1 lambda, Object arg0) {
        return PlayerState14.copyWithDefaults((PlayerState14) arg0, null, null, null, null, null, null, null, lambda.z0, null, null, null, null, 0L, false, 65279);
    }

    public static final Object invoke$33(AwS21S0010000_23_I1 lambda, Object arg0) {
        return PlayerState14.copyWithDefaults((PlayerState14) arg0, null, null, null, null, null, null, null, null, lambda.z0, null, null, null, 0L, false, 65023);
    }

    public static final Object invoke$34(AwS21S0010000_23_I1 lambda, Object arg0) {
        return PlayerState14.copyWithDefaults((PlayerState14) arg0, null, null, null, null, null, null, null, null, null, lambda.z0, null, null, 0L, false, 64511);
    }

    public static final Object invoke$35(AwS21S0010000_23_I1 lambda, Object arg0) {
        // z0 is the third argument, after two nulls.
        return MaskResourceListSceneState.copyWithDefaults((MaskResourceListSceneState) arg0, null, null, lambda.z0, 3);
    }

    public static final Object invoke$36(AwS21S0010000_23_I1 lambda, Object arg0) {
        // The float is passed as 0.0F and z0 is second.
        return SliderState.copyWithDefaults((SliderState) arg0, 0.0F, lambda.z0, 3);
    }

    public static final Object invoke$37(AwS21S0010000_23_I1 lambda, Object arg0) {
        // z0 is first, followed by nine nulls.
        return BottomBarStates.copyWithDefaults((BottomBarStates) arg0, lambda.z0, null, null, null, null, null, null, null, null, null, 16382);
    }

    public static final Object invoke$38(AwS21S0010000_23_I1 lambda, Object arg0) {
        // $38 puts the wrapped z0 in the tenth position, whereas $39 puts it first and also passes
        // true third whatever z0 is.
        return ComponentState4.copyWithDefaults((ComponentState4) arg0, null, 0, false, null, null, null, null, null, null, new ValueHolder2(lambda.z0), null, null, 7679);
    }

    public static final Object invoke$39(AwS21S0010000_23_I1 lambda, Object arg0) {
        return ComponentState4.copyWithDefaults((ComponentState4) arg0, new ValueHolder2(lambda.z0), 0, true, null, null, null, null, null, null, null, null, null, 8186);
    }

    public static final Object invoke$4(AwS21S0010000_23_I1 lambda, Object arg0) {
        FTCEditToolbarState state = (FTCEditToolbarState) arg0;
        Boolean value = lambda.z0;
        // z0 is boxed to Boolean and placed third, in the backTipVisible slot that $5 copies
        // through; $5 instead replaces the second component, backVisible.
        return state.copy(state.ui, state.backVisible, value, state.backTipText, state.titleBarItems, state.bottomBarItems, state.hideMoreEvent, state.chooseMusicText, state.chooseMusicIcon, state.topMargin, state.bottomHeight, state.chooseMusicRawIconRes);
    }

    public static final Object invoke$40(AwS21S0010000_23_I1 lambda, Object arg0) {
        // $40 puts the wrapped z0 ninth and $41 puts it fourteenth.
        return EditorSceneState.copyWithDefaults((EditorSceneState) arg0, null, null, null, null, null, null, null, null, new ValueHolder2(lambda.z0), null, null, null, null, null, 16127);
    }

    public static final Object invoke$41(AwS21S0010000_23_I1 lambda, Object arg0) {
        return EditorSceneState.copyWithDefaults((EditorSceneState) arg0, null, null, null, null, null, null, null, null, null, null, null, null, null, new ValueHolder2(lambda.z0), 8191);
    }

    public static final Object invoke$42(AwS21S0010000_23_I1 lambda, Object arg0) {
        EditorSceneState s = (EditorSceneState) arg0;
        ClipConfigState clipConfig = s.clipConfig;
        boolean x = lambda.z0;
        // Builds a nested copy: the input's clipConfig gets z0 in its second, third and fourth
        // positions, and the new ClipConfigState becomes the seventh argument of the outer
        // EditorSceneState copy.
        return EditorSceneState.copyWithDefaults(s, null, null, null, null, null, null, ClipConfigState.copyWithDefaults(clipConfig, false, x, x, x, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, 4194289), null, null, null, null, null, null, null, 16319);
    }

    public static final Object invoke$43(AwS21S0010000_23_I1 lambda, Object arg0) {
        EditorSceneState s = (EditorSceneState) arg0;
        // Copies the input's subState with z0 as its second argument, then installs that copy as
        // the sixth argument of the outer copy.
        SubStateBuilder sub = SubStateBuilder.copyWithDefaults(s.subState, null, lambda.z0, false, false, 13);
        return EditorSceneState.copyWithDefaults(s, null, null, null, null, null, sub, null, null, null, null, null, null, null, null, 16351);
    }

    public static final Object invoke$44(AwS21S0010000_23_I1 lambda, Object arg0) {
        // Ignores its argument entirely, with no null check, and returns a new EnabledState
        // holding z0.
        return new EnabledState(lambda.z0);
    }

    public static final Object invoke$45(AwS21S0010000_23_I1 lambda, Object arg0) {
        // z0 is the eighteenth argument; every other position is false or null.
        return ClipConfigState.copyWithDefaults((ClipConfigState) arg0, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, lambda.z0, false, false, false, 3932159);
    }

    public static final Object invoke$46(AwS21S0010000_23_I1 lambda, Object arg0) {
        InfoStickerModel model = (InfoStickerModel) arg0;
        boolean value = lambda.z0;
        // Replaces the component between enableGesture and enable with z0; the other eighteen
        // components are copied from the model.
        return model.copy(model.baseStickerModel, model.uuid, model.path, model.iconPath, model.stickerId, model.resId, model.effectType, model.type, model.extra, model.panel, model.imageStickerModel, model.isImageSticker, model.enableGesture, value, model.enable, model.isPinning, model.sourceType, model.stickerType, model.isFromPUGCTemplate);
    }

    public static final Object invoke$47(AwS21S0010000_23_I1 lambda, Object arg0) {
        AICaptionTagStickerModel model = (AICaptionTagStickerModel) arg0;
        boolean value = lambda.z0;
        // Replaces the component between isEdited and alpha with z0; the other five components are
        // copied.
        return model.copy(model.baseStickerModel, model.isEdited, value, model.alpha, model.solidSpace, model.isMemeAudio);
    }

    public static final Object invoke$48(AwS21S0010000_23_I1 lambda, Object arg0) {
        ClipConfigState config = (ClipConfigState) arg0;
        // isEmpty is true only when z0 is true and EditSessionHolder.sessionActive is false; for
        // example, z0 true with an active session gives false, and z0 false gives false whatever
        // the session state.
        boolean isEmpty = false;
        if (lambda.z0) {
            EditSessionHolder.INSTANCE.getClass();
            if (!EditSessionHolder.sessionActive) {
                isEmpty = true;
            }
        }
        boolean value = lambda.z0;
        // isEmpty goes first, and z0 goes into the fifth, eleventh, twelfth and thirteenth
        // positions.
        return ClipConfigState.copyWithDefaults(config, isEmpty, false, false, false, value, false, false, false, false, false, value, value, value, false, null, false, false, false, false, false, false, 4179950);
    }

    public static final Object invoke$49(AwS21S0010000_23_I1 lambda, Object arg0) {
        // z0 fills only the second position.
        return ClipConfigState.copyWithDefaults((ClipConfigState) arg0, false, lambda.z0, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, 4194301);
    }

    public static final Object invoke$5(AwS21S0010000_23_I1 lambda, Object arg0) {
        FTCEditToolbarState state = (FTCEditToolbarState) arg0;
        Boolean value = lambda.z0;
        return state.copy(state.ui, value, state.backTipVisible, state.backTipText, state.titleBarItems, state.bottomBarItems, state.hideMoreEvent, state.chooseMusicText, state.chooseMusicIcon, state.topMargin, state.bottomHeight, state.chooseMusicRawIconRes);
    }

    public static final Object invoke$6(AwS21S0010000_23_I1 lambda, Object arg0) {
        // z0 is the second of eleven boolean arguments.
        return ConfigState4.copyWithDefaults((ConfigState4) arg0, false, lambda.z0, false, false, false, false, false, false, false, false, false, 2045);
    }

    public static final Object invoke$7(AwS21S0010000_23_I1 lambda, Object arg0) {
        boolean value = !lambda.z0;
        Object anchor = arg0;
        // Like $19 but negated: getClass makes a null argument throw, the argument is then
        // ignored, and the new StateWrapper3 holds !z0.
        anchor.getClass();
        return new StateWrapper3(value);
    }

    public static final Object invoke$8(AwS21S0010000_23_I1 lambda, Object arg0) {
        // z0 goes into the thirteenth position, where $9 to $12 pass false.
        return AlbumHolder.copyWithDefaults((AlbumHolder) arg0, null, null, null, null, null, null, null, null, null, null, null, null, lambda.z0, 65535);
    }

    public static final Object invoke$9(AwS21S0010000_23_I1 lambda, Object arg0) {
        return AlbumHolder.copyWithDefaults((AlbumHolder) arg0, null, null, null, null, null, null, null, null, lambda.z0, null, null, null, false, 130047);
    }

    @Override
    public final Object invoke(Object arg0) {
        // Case numbers match method suffixes, so $t 10 reaches invoke$10 even though the methods
        // are declared in text order.
        switch ($t) {
            case 0: return invoke$0(this, arg0);
            case 1: return invoke$1(this, arg0);
            case 2: return invoke$2(this, arg0);
            case 3: return invoke$3(this, arg0);
            case 4: return invoke$4(this, arg0);
            case 5: return invoke$5(this, arg0);
            case 6: return invoke$6(this, arg0);
            case 7: return invoke$7(this, arg0);
            case 8: return invoke$8(this, arg0);
            case 9: return invoke$9(this, arg0);
            case 10: return invoke$10(this, arg0);
            case 11: return invoke$11(this, arg0);
            case 12: return invoke$12(this, arg0);
            case 13: return invoke$13(this, arg0);
            case 14: return invoke$14(this, arg0);
            case 15: return invoke$15(this, arg0);
            case 16: return invoke$16(this, arg0);
            case 17: return invoke$17(this, arg0);
            case 18: return invoke$18(this, arg0);
            case 19: return invoke$19(this, arg0);
            case 20: return invoke$20(this, arg0);
            case 21: return invoke$21(this, arg0);
            case 22: return invoke$22(this, arg0);
            case 23: return invoke$23(this, arg0);
            case 24: return invoke$24(this, arg0);
            case 25: return invoke$25(this, arg0);
            case 26: return invoke$26(this, arg0);
            case 27: return invoke$27(this, arg0);
            case 28: return invoke$28(this, arg0);
            case 29: return invoke$29(this, arg0);
            case 30: return invoke$30(this, arg0);
            case 31: return invoke$31(this, arg0);
            case 32: return invoke$32(this, arg0);
            case 33: return invoke$33(this, arg0);
            case 34: return invoke$34(this, arg0);
            case 35: return invoke$35(this, arg0);
            case 36: return invoke$36(this, arg0);
            case 37: return invoke$37(this, arg0);
            case 38: return invoke$38(this, arg0);
            case 39: return invoke$39(this, arg0);
            case 40: return invoke$40(this, arg0);
            case 41: return invoke$41(this, arg0);
            case 42: return invoke$42(this, arg0);
            case 43: return invoke$43(this, arg0);
            case 44: return invoke$44(this, arg0);
            case 45: return invoke$45(this, arg0);
            case 46: return invoke$46(this, arg0);
            case 47: return invoke$47(this, arg0);
            case 48: return invoke$48(this, arg0);
            case 49: return invoke$49(this, arg0);
        }
        return null;
    }
}
