/*
 * Collects many small one-argument function bodies that serve as state reducers and callbacks for
 * UI and editor code. Each static invoke$N method receives the owning function object and a single
 * Object, and casts that Object to the type it expects. It then either returns a replacement value
 * built by a copyWith call, a copy call or a constructor, or acts on the argument directly and
 * returns Unit.INSTANCE. No body reads the function-object parameter or any field of this class,
 * so each result depends only on the argument and on static state such as the PovPrefs store and
 * FeatureSwitch. An argument of the wrong type makes the cast throw ClassCastException.
 */
package kotlin.jvm.internal;
import app.ui.FlagState;
import app.ui.LambdaBase;
import app.ui.ActionDispatcher;
import app.ui.ValueHolder5;
import app.ui.NavAction;
import app.ui.FlagNode;
import app.ui.ActionTarget;
import app.ui.VisibilityState5;
import app.ui.PovPrefs;
import app.ui.OverlayVisibility;
import app.ui.PlaylistState2;
import app.ui.RecommendAyListFactory;
import app.ui.CompatFlagsState;
import app.ui.EditViewUiModel;
import app.ui.ReadTextGuideHelper;
import app.ui.EffectPlatformState;
import app.ui.PanelState;
import app.ui.VcUiState;
import app.ui.ToggleEventState;
import app.ui.AigcParamState;
import app.ui.AIPlaygroundState;
import app.ui.AigcSceneState;
import app.ui.EffectConfigWrapper;
import app.ui.EffectConfig3;
import app.ui.EdgeLightState;
import app.ui.ResText;
import app.ui.SettingsItemBuilder;
import app.ui.FeatureSwitch;
import app.ui.BioEditMode;
import app.ui.BioState;
import app.ui.TaskConfig;
import app.ui.ValueHolder2;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.single.SingleHashTagStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.LiveEventCountDownStickerModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Extends LambdaBase and implements Function1 so an instance can be passed where a one-argument
 * function is taken, while the bodies themselves are static methods that receive that instance as
 * their first parameter.
 */
public class AFwS213S0000000_36_I1 extends LambdaBase implements Function1 {

    public static final Object invoke$316(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Hands the incoming PanelState to copyWith with null, false, false, 0 and the trailing
        // int 11; copyWith alone decides how the trailing int selects what changes.
        return PanelState.copyWith((PanelState) statusCallback, null, false, false, 0, 11);
    }

    public static final Object invoke$317(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Mutates the FlagState in place, setting enabled and checked to true, and returns Unit
        // rather than a new object, so callers see the change through their own reference;
        // invoke$318 has the same body.
        FlagState flagState = (FlagState) statusCallback;
        flagState.enabled = true;
        flagState.checked = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke$318(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        FlagState flagState = (FlagState) statusCallback;
        flagState.enabled = true;
        flagState.checked = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke$319(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Ignores its argument and returns Unit, acting as a no-op where a one-argument function
        // is required; invoke$321, $322, $337, $340, $345, $346 and $35 have the same body.
        return Unit.INSTANCE;
    }

    public static final Object invoke$32(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        EffectPlatformState state = (EffectPlatformState) statusCallback;
        // The one Boolean.FALSE reference fills both the first and fifth copyWith arguments, with
        // TRUE in the third and a trailing 1002.
        Boolean falseFlag = Boolean.FALSE;
        return EffectPlatformState.copyWith(state, falseFlag, null, Boolean.TRUE, null, falseFlag, 0, 0, 0, 0, 1002);
    }

    public static final Object invoke$320(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Wraps the EffectConfig3 in a new EffectConfigWrapper, which takes it as its only
        // constructor input.
        EffectConfig3 effectConfig = (EffectConfig3) statusCallback;
        return new EffectConfigWrapper(effectConfig);
    }

    public static final Object invoke$321(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$322(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$323(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Puts a new TRUE holder in the seventh copyWith argument, with trailing 1919; invoke$324,
        // $328 and $329 are identical, while $327 and $330 pass a FALSE holder in the same slot.
        return EdgeLightState.copyWith((EdgeLightState) statusCallback, null, null, null, null, null, null, new ValueHolder2<>(Boolean.TRUE), null, null, null,
                1919);
    }

    public static final Object invoke$324(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return EdgeLightState.copyWith((EdgeLightState) statusCallback, null, null, null, null, null, null, new ValueHolder2<>(Boolean.TRUE), null, null, null,
                1919);
    }

    public static final Object invoke$325(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Puts the TRUE holder in the fourth argument instead, with trailing 2031, so it reaches a
        // different copyWith parameter than invoke$323 does; invoke$326 is the same call with
        // FALSE.
        return EdgeLightState.copyWith((EdgeLightState) statusCallback, null, null, null, new ValueHolder2<>(Boolean.TRUE), null, null, null, null, null, null,
                2031);
    }

    public static final Object invoke$326(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return EdgeLightState.copyWith((EdgeLightState) statusCallback, null, null, null, new ValueHolder2<>(Boolean.FALSE), null, null, null, null, null, null,
                2031);
    }

    public static final Object invoke$327(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return EdgeLightState.copyWith((EdgeLightState) statusCallback, null, null, null, null, null, null, new ValueHolder2<>(Boolean.FALSE), null, null, null,
                1919);
    }

    public static final Object invoke$328(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return EdgeLightState.copyWith((EdgeLightState) statusCallback, null, null, null, null, null, null, new ValueHolder2<>(Boolean.TRUE), null, null, null,
                1919);
    }

    public static final Object invoke$329(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return EdgeLightState.copyWith((EdgeLightState) statusCallback, null, null, null, null, null, null, new ValueHolder2<>(Boolean.TRUE), null, null, null,
                1919);
    }

    public static final Object invoke$33(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        ((Number) statusCallback).intValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$330(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return EdgeLightState.copyWith((EdgeLightState) statusCallback, null, null, null, null, null, null, new ValueHolder2<>(Boolean.FALSE), null, null, null,
                1919);
    }

    public static final Object invoke$331(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Stops and then releases the player; after release() this MediaPlayer cannot be used
        // again, so any later playback needs a new instance. invoke$332 and $335 have the same
        // body.
        MediaPlayer player = (MediaPlayer) statusCallback;
        player.stop();
        player.release();
        return Unit.INSTANCE;
    }

    public static final Object invoke$332(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        MediaPlayer player = (MediaPlayer) statusCallback;
        player.stop();
        player.release();
        return Unit.INSTANCE;
    }

    public static final Object invoke$333(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        MediaPlayer player = (MediaPlayer) statusCallback;
        if (player.isPlaying()) {
            player.start();
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$334(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        ((MediaPlayer) statusCallback).start();
        return Unit.INSTANCE;
    }

    public static final Object invoke$335(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        MediaPlayer player = (MediaPlayer) statusCallback;
        player.stop();
        player.release();
        return Unit.INSTANCE;
    }

    public static final Object invoke$336(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Passes the empty string as the first argument and false in all four Boolean slots, with
        // trailing 8178; invoke$341 and $344 are identical.
        return VcUiState.copyWith((VcUiState) statusCallback, "", false, false, false, false, null, null, null, null, null, 0, 8178);
    }

    public static final Object invoke$337(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$338(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Creates a new ValueHolder2 around Unit on every call and places it in the seventh slot,
        // with trailing 8063.
        return VcUiState.copyWith((VcUiState) statusCallback, null, false, false, false, false, null, new ValueHolder2<>(Unit.INSTANCE), null, null, null, 0,
                8063);
    }

    public static final Object invoke$339(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Matches invoke$338 except that the Unit holder goes in the sixth slot and the trailing
        // int is 8127.
        return VcUiState.copyWith((VcUiState) statusCallback, null, false, false, false, false, new ValueHolder2<>(Unit.INSTANCE), null, null, null, null, 0,
                8127);
    }

    public static final Object invoke$34(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        ((ActionDispatcher) statusCallback).dispatch(AFwS161S0000000_36_I1.get$arr$(23));
        return Unit.INSTANCE;
    }

    public static final Object invoke$340(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$341(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return VcUiState.copyWith((VcUiState) statusCallback, "", false, false, false, false, null, null, null, null, null, 0, 8178);
    }

    public static final Object invoke$342(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Passes null as the string and true in the third Boolean slot, with trailing 8175;
        // invoke$343 instead sets the fourth Boolean slot to true, with trailing 8159.
        return VcUiState.copyWith((VcUiState) statusCallback, null, false, false, true, false, null, null, null, null, null, 0, 8175);
    }

    public static final Object invoke$343(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return VcUiState.copyWith((VcUiState) statusCallback, null, false, false, false, true, null, null, null, null, null, 0, 8159);
    }

    public static final Object invoke$344(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return VcUiState.copyWith((VcUiState) statusCallback, "", false, false, false, false, null, null, null, null, null, 0, 8178);
    }

    public static final Object invoke$345(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$346(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static Object invoke$347(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Returns its argument unchanged, making this an identity function.
        return statusCallback;
    }

    public static final Object invoke$348(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Passes BioEditMode.OVERFLOW as the sixth copyWith argument and false as the seventh,
        // with trailing 223.
        return BioState.copyWith((BioState) statusCallback, null, null, null, null, null, BioEditMode.OVERFLOW, false, null, 223);
    }

    public static final Object invoke$349(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Wraps TRUE in a ValueHolder5, not a ValueHolder2, for the eighth slot, with false in the
        // seventh and trailing 127.
        return BioState.copyWith((BioState) statusCallback, null, null, null, null, null, null, false, new ValueHolder5<>(Boolean.TRUE), 127);
    }

    public static final Object invoke$35(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$350(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        SingleHashTagStickerModel model = (SingleHashTagStickerModel) statusCallback;
        // Rebuilds the sticker through copy, feeding every current field back and false as the
        // last argument, so only that last value can differ from the model; invoke$351 to $353,
        // $356, $358 and $359 are identical.
        return model.copy(model.baseStickerModel, model.hashtagId, model.contentText, model.editable, model.clickable,
                false);
    }

    public static final Object invoke$351(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        SingleHashTagStickerModel model = (SingleHashTagStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.hashtagId, model.contentText, model.editable, model.clickable,
                false);
    }

    public static final Object invoke$352(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        SingleHashTagStickerModel model = (SingleHashTagStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.hashtagId, model.contentText, model.editable, model.clickable,
                false);
    }

    public static final Object invoke$353(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        SingleHashTagStickerModel model = (SingleHashTagStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.hashtagId, model.contentText, model.editable, model.clickable,
                false);
    }

    public static final Object invoke$354(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        SingleHashTagStickerModel model = (SingleHashTagStickerModel) statusCallback;
        // Performs the same rebuild with true as the last argument; invoke$355 and $357 match it.
        return model.copy(model.baseStickerModel, model.hashtagId, model.contentText, model.editable, model.clickable,
                true);
    }

    public static final Object invoke$355(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        SingleHashTagStickerModel model = (SingleHashTagStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.hashtagId, model.contentText, model.editable, model.clickable,
                true);
    }

    public static final Object invoke$356(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        SingleHashTagStickerModel model = (SingleHashTagStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.hashtagId, model.contentText, model.editable, model.clickable,
                false);
    }

    public static final Object invoke$357(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        SingleHashTagStickerModel model = (SingleHashTagStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.hashtagId, model.contentText, model.editable, model.clickable,
                true);
    }

    public static final Object invoke$358(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        SingleHashTagStickerModel model = (SingleHashTagStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.hashtagId, model.contentText, model.editable, model.clickable,
                false);
    }

    public static final Object invoke$359(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        SingleHashTagStickerModel model = (SingleHashTagStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.hashtagId, model.contentText, model.editable, model.clickable,
                false);
    }

    public static final Object invoke$36(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        ValueHolder2 holder = new ValueHolder2<>(Boolean.TRUE);
        // The argument's value is never used, but getClass() on a null reference throws
        // NullPointerException, so a null input fails here. invoke$37 builds the same
        // ToggleEventState around a FALSE holder.
        statusCallback.getClass();
        return new ToggleEventState(holder);
    }

    public static final Object invoke$360(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Refreshes the read-text guide for the given view through
        // ReadTextGuideHelper.updateGuide; invoke$361 and $364 are identical.
        ReadTextGuideHelper.updateGuide((View) statusCallback);
        return Unit.INSTANCE;
    }

    public static final Object invoke$361(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        ReadTextGuideHelper.updateGuide((View) statusCallback);
        return Unit.INSTANCE;
    }

    public static final Object invoke$362(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        View view = (View) statusCallback;
        ReadTextGuideHelper.INSTANCE.getClass();
        // This method and invoke$363 read and write the same key in PovPrefs.keva, and a missing
        // key reads as false, so the guide appears at most once across both paths.
        Keva keva = PovPrefs.keva;
        // The guide is shown only the first time.
        if (!keva.getBoolean("read_text_guide_shown", false)) {
            // The flag is stored before showGuide runs, so the guide counts as shown even if
            // displaying it fails, and any later call sees true and skips it.
            keva.storeBoolean("read_text_guide_shown", true);
            ReadTextGuideHelper.showGuide(view);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$363(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        View view = (View) statusCallback;
        ReadTextGuideHelper.INSTANCE.getClass();
        Keva keva = PovPrefs.keva;
        // The guide is shown only the first time.
        if (!keva.getBoolean("read_text_guide_shown", false)) {
            // Stores the same key as invoke$362 before showing, so whichever of the two runs first
            // is the only one that displays the guide.
            keva.storeBoolean("read_text_guide_shown", true);
            ReadTextGuideHelper.showGuide(view);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$364(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        ReadTextGuideHelper.updateGuide((View) statusCallback);
        return Unit.INSTANCE;
    }

    public static final Object invoke$365(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Fills the sixth AigcSceneState slot with a new Unit holder, with trailing 479;
        // invoke$367 and $368 do the same for the fifth and fourth slots, with trailings 495 and
        // 503.
        return AigcSceneState.copyWith((AigcSceneState) statusCallback, null, null, null, null, null, new ValueHolder2<>(Unit.INSTANCE), null, null, null, 479);
    }

    public static final Object invoke$366(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Passes OverlayVisibility.HIDE as the second copyWith argument, with trailing 509.
        return AigcSceneState.copyWith((AigcSceneState) statusCallback, null, OverlayVisibility.HIDE, null, null, null, null, null, null, null, 509);
    }

    public static final Object invoke$367(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return AigcSceneState.copyWith((AigcSceneState) statusCallback, null, null, null, null, new ValueHolder2<>(Unit.INSTANCE), null, null, null, null, 495);
    }

    public static final Object invoke$368(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return AigcSceneState.copyWith((AigcSceneState) statusCallback, null, null, null, new ValueHolder2<>(Unit.INSTANCE), null, null, null, null, null, 503);
    }

    public static final Object invoke$369(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Puts a new TRUE holder in the third slot, with trailing 507; invoke$370 is the same call
        // with FALSE.
        return AigcSceneState.copyWith((AigcSceneState) statusCallback, null, null, new ValueHolder2<>(Boolean.TRUE), null, null, null, null, null, null, 507);
    }

    public static final Object invoke$37(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        ValueHolder2 holder = new ValueHolder2<>(Boolean.FALSE);
        statusCallback.getClass();
        return new ToggleEventState(holder);
    }

    public static final Object invoke$370(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return AigcSceneState.copyWith((AigcSceneState) statusCallback, null, null, new ValueHolder2<>(Boolean.FALSE), null, null, null, null, null, null, 507);
    }

    public static final Object invoke$371(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        TaskConfig taskConfig = (TaskConfig) statusCallback;
        // Configures the TaskConfig in place, setting its name and marking it to run in the
        // background, and returns Unit instead of a new config.
        taskConfig.name = "EditorProPreloadTask";
        taskConfig.runInBackground = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke$372(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Tests the number for zero, and the Java boolean is autoboxed to fit the Object return;
        // for example 0 gives TRUE and 3 gives FALSE.
        return ((Number) statusCallback).intValue() == 0;
    }

    public static final Object invoke$373(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Discards the incoming model and returns a new EditViewUiModel with all six arguments
        // null and trailing 63; invoke$375, $382 and $384 build the same value.
        return new EditViewUiModel(null, null, null, null, null, null, 63);
    }

    public static final Object invoke$374(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Also discards the argument, but builds the model with VisibilityState5.VISIBLE in the
        // third constructor slot and trailing 59.
        return new EditViewUiModel(null, null, VisibilityState5.VISIBLE, null, null, null, 59);
    }

    public static final Object invoke$375(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return new EditViewUiModel(null, null, null, null, null, null, 63);
    }

    public static final Object invoke$376(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Passes null and trailing 5 to CompatFlagsState.copyWith.
        return CompatFlagsState.copyWith((CompatFlagsState) statusCallback, null, 5);
    }

    public static final Object invoke$377(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Returns a fresh result of RecommendAyListFactory.create() and ignores the argument;
        // invoke$379 and $386 do the same.
        return RecommendAyListFactory.create();
    }

    public static final Object invoke$378(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Sets the fourth slot of the existing model to GONE, with trailing 55; invoke$380, $381
        // and $385 are identical, and invoke$383 puts VISIBLE in the same slot.
        return EditViewUiModel.copyWith((EditViewUiModel) statusCallback, null, null, null, VisibilityState5.GONE, null, null, 55);
    }

    public static final Object invoke$379(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return RecommendAyListFactory.create();
    }

    public static final Object invoke$38(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Puts a new FALSE holder in the second AIPlaygroundState slot, with trailing 11.
        return AIPlaygroundState.copyWith((AIPlaygroundState) statusCallback, null, new ValueHolder2<>(Boolean.FALSE), null, 11);
    }

    public static final Object invoke$380(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return EditViewUiModel.copyWith((EditViewUiModel) statusCallback, null, null, null, VisibilityState5.GONE, null, null, 55);
    }

    public static final Object invoke$381(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return EditViewUiModel.copyWith((EditViewUiModel) statusCallback, null, null, null, VisibilityState5.GONE, null, null, 55);
    }

    public static final Object invoke$382(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return new EditViewUiModel(null, null, null, null, null, null, 63);
    }

    public static final Object invoke$383(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return EditViewUiModel.copyWith((EditViewUiModel) statusCallback, null, null, null, VisibilityState5.VISIBLE, null, null, 55);
    }

    public static final Object invoke$384(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return new EditViewUiModel(null, null, null, null, null, null, 63);
    }

    public static final Object invoke$385(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return EditViewUiModel.copyWith((EditViewUiModel) statusCallback, null, null, null, VisibilityState5.GONE, null, null, 55);
    }

    public static final Object invoke$386(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return RecommendAyListFactory.create();
    }

    public static final Object invoke$387(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Builds a new model with VISIBLE in the fifth slot and trailing 47; invoke$388 sets that
        // same fifth slot to GONE on an existing model.
        return new EditViewUiModel(null, null, null, null, VisibilityState5.VISIBLE, null, 47);
    }

    public static final Object invoke$388(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return EditViewUiModel.copyWith((EditViewUiModel) statusCallback, null, null, null, null, VisibilityState5.GONE, null, 47);
    }

    public static final Object invoke$389(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Sets the first slot of the existing model to GONE, with trailing 62; invoke$391 matches
        // it, and invoke$390 builds a new model with VISIBLE in that slot.
        return EditViewUiModel.copyWith((EditViewUiModel) statusCallback, VisibilityState5.GONE, null, null, null, null, null, 62);
    }

    public static final Object invoke$39(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        PlaylistState2 playlistState = (PlaylistState2) statusCallback;
        // One boxed zero fills both the third and fourth copyWith slots, beside a new TRUE holder
        // in the fifth and a trailing 3.
        Integer integer = 0;
        return PlaylistState2.copyWith(playlistState, null, null, integer, integer, new ValueHolder2<>(Boolean.TRUE), 3);
    }

    public static final Object invoke$390(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return new EditViewUiModel(VisibilityState5.VISIBLE, null, null, null, null, null, 62);
    }

    public static final Object invoke$391(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        return EditViewUiModel.copyWith((EditViewUiModel) statusCallback, VisibilityState5.GONE, null, null, null, null, null, 62);
    }

    public static final Object invoke$392(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        View view = (View) statusCallback;
        // Evaluation short-circuits from left to right, so only a ViewGroup whose visibility is 0,
        // View.VISIBLE, has its subtree searched. The result is TRUE only when both child ids are
        // found; a plain View or a hidden group yields FALSE without any lookup.
        return view instanceof ViewGroup && view.getVisibility() == 0
                && view.findViewById(online.lihon.tiktok.R.id.a6e) != null
                && view.findViewById(online.lihon.tiktok.R.id.a6g) != null;
    }

    /**
     * Casts the NavAction to FlagNode and clears its enabled field in place, and invoke$394 sets
     * it back to true; a NavAction that is not a FlagNode throws ClassCastException.
     */
    public static final Object invoke$393(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        ((FlagNode) (NavAction) statusCallback).enabled = false;
        return Unit.INSTANCE;
    }

    public static final Object invoke$394(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        ((FlagNode) (NavAction) statusCallback).enabled = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke$395(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Chooses between two string resources of the given Context according to
        // FeatureSwitch.isEnabled(), which is read on every call, so the returned text follows the
        // switch's current value.
        return ((Context) statusCallback).getString(FeatureSwitch.isEnabled() ? 2131829629 : 2131829628);
    }

    public static final Object invoke$396(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        SettingsItemBuilder builder = (SettingsItemBuilder) statusCallback;
        // Gives ResText a function object from get$arr$(395), where invoke$397 gives it a fixed
        // resource id.
        AFwS213S0000000_36_I1 textArray = get$arr$(395);
        builder.title = new ResText(textArray);
        return Unit.INSTANCE;
    }

    public static final Object invoke$397(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        ((SettingsItemBuilder) statusCallback).title = new ResText(2131829632);
        return Unit.INSTANCE;
    }

    public static final Object invoke$398(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        LiveEventCountDownStickerModel model = (LiveEventCountDownStickerModel) statusCallback;
        // Rebuilds the countdown sticker with every field copied back except the clickable
        // position, which is forced to true.
        return model.copy(model.baseStickerModel, model.title, model.endTime, model.lastEditTime, model.subscribeNum,
                model.subscribe, model.textAlreadyExpired, model.textTobeSubscribed, model.textAlreadySubscribed,
                model.maxLine, true, model.editable, model.visible, model.eventId, model.isDefaultTitle);
    }

    public static final Object invoke$399(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        LiveEventCountDownStickerModel model = (LiveEventCountDownStickerModel) statusCallback;
        // Copies every field back but passes false where visible goes, leaving clickable and
        // editable unchanged; invoke$400 is identical.
        return model.copy(model.baseStickerModel, model.title, model.endTime, model.lastEditTime, model.subscribeNum,
                model.subscribe, model.textAlreadyExpired, model.textTobeSubscribed, model.textAlreadySubscribed,
                model.maxLine, model.clickable, model.editable, false, model.eventId, model.isDefaultTitle);
    }

    public static final Object invoke$4(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        ((ActionTarget) statusCallback).enabled = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke$40(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        // Puts a new TRUE holder in the second AigcParamState slot, with trailing 125.
        return AigcParamState.copyWith((AigcParamState) statusCallback, null, new ValueHolder2<>(Boolean.TRUE), null, null, null, null, null, 125);
    }

    public static final Object invoke$400(AFwS213S0000000_36_I1 BaseDelegate, Object statusCallback) {
        LiveEventCountDownStickerModel model = (LiveEventCountDownStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.title, model.endTime, model.lastEditTime, model.subscribeNum,
                model.subscribe, model.textAlreadyExpired, model.textTobeSubscribed, model.textAlreadySubscribed,
                model.maxLine, model.clickable, model.editable, false, model.eventId, model.isDefaultTitle);
    }
}
