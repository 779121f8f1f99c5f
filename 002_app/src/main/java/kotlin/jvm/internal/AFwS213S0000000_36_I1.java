/*
 * Holds a set of static one-argument transforms. Each one casts its untyped argument to a single
 * expected type and returns a result, and a wrong type fails at that cast with a
 * ClassCastException. Most of them are reducers. They pass an editor, panel, loading, settings,
 * config, POV or sticker state to its copy method with a few literals or fresh ValueHolder events,
 * then return the new object. A few act directly instead: one sizes an ImageView and starts an
 * image load, one refreshes a list adapter's music selection, and one pushes state into a
 * dispatcher. No fields are shared between the methods, so no call order is required.
 */
package kotlin.jvm.internal;

import app.ui.ConfigState;
import app.ui.CreateTopBarState;
import app.ui.DataSource;
import app.ui.DispatcherCompat;
import app.ui.EditorState;
import app.ui.EffectPlatformState;
import app.ui.FeatureFlags;
import app.ui.ImageLoader;
import app.ui.ImageRequest;
import app.ui.LambdaBase;
import app.ui.LoadingStatus;
import app.ui.LoadingViewState;
import app.ui.MusicAdapter;
import app.ui.PanelConfig;
import app.ui.PanelState;
import app.ui.PovDataEvent;
import app.ui.PovLoadingEvent;
import app.ui.PovViewState;
import app.ui.RecyclerAdapter;
import app.ui.SettingsState;
import app.ui.StateResult;
import app.ui.StringBuilderUtils;
import app.ui.TextToImageSettings;
import app.ui.ValueHolder;
import app.ui.ViewUtils;
import app.ui.VisibilityState;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.ss.android.ugc.aweme.beauty.ComposerBeauty;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.creative.model.music.MusicObject;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.aweme.texttoimage.setting.TextToImageUrlsConfig;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.global.GlobalHashTagStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

import app.legacy.StickerConfig;

/**
 * Extends LambdaBase and implements Function1; every member here is a static method taking an
 * instance of this class plus the single argument being transformed.
 */
public class AFwS213S0000000_36_I1 extends LambdaBase implements Function1 {

    /**
     * Passes true as the last copy argument, the only one not read back from the same hashtag
     * sticker model, so only that one value changes; invoke$27 and invoke$28 pass false in the
     * same place.
     */
    public static final Object invoke$26(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        GlobalHashTagStickerModel this_changeStickerModelClickability = (GlobalHashTagStickerModel)p1;
        return this_changeStickerModelClickability.copy(this_changeStickerModelClickability.baseStickerModel, this_changeStickerModelClickability.hashtagId, this_changeStickerModelClickability.contentText, this_changeStickerModelClickability.editable, this_changeStickerModelClickability.clickable, true);
    }

    /**
     * Puts a new ValueHolder of false into the twentieth value slot of EditorState.copy, with null
     * in every other slot; invoke$262 writes true to the same slot with the same trailing int, so
     * the two form an off/on pair.
     */
    public static final Object invoke$260(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        EditorState state = (EditorState)p1;
        return EditorState.copy(state, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, new ValueHolder<>(Boolean.FALSE), 2097151);
    }

    /**
     * Emits a Unit event through the sixth EditorState slot. A new ValueHolder is built on each
     * call, so two calls in a row hand over two distinct holder objects even though both carry the
     * same Unit payload.
     */
    public static final Object invoke$261(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        EditorState state = (EditorState)p1;
        return EditorState.copy(state, null, null, null, null, null, new ValueHolder<>(Unit.INSTANCE), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 4194239);
    }

    /**
     * Same slot and trailing int as invoke$260, but the holder carries true instead of false.
     */
    public static final Object invoke$262(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        EditorState state = (EditorState)p1;
        return EditorState.copy(state, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, new ValueHolder<>(Boolean.TRUE), 2097151);
    }

    /**
     * Writes true into the second EditorState slot; invoke$266 writes false there with the same
     * trailing int 4194301.
     */
    public static final Object invoke$263(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        EditorState state = (EditorState)p1;
        return EditorState.copy(state, null, new ValueHolder<>(Boolean.TRUE), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 4194301);
    }

    /**
     * The literal 0 is autoboxed to Integer before it is wrapped, and the holder goes into the
     * seventh EditorState slot.
     */
    public static final Object invoke$264(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        EditorState state = (EditorState)p1;
        return EditorState.copy(state, null, null, null, null, null, null, new ValueHolder<>(0), null, null, null, null, null, null, null, null, null, null, null, null, null, 4194175);
    }

    /**
     * Emits a Unit event through the fifth EditorState slot; invoke$270 has an identical body, so
     * both produce results that match argument for argument.
     */
    public static final Object invoke$265(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        EditorState state = (EditorState)p1;
        return EditorState.copy(state, null, null, null, null, new ValueHolder<>(Unit.INSTANCE), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 4194271);
    }

    /**
     * Counterpart of invoke$263: same slot and trailing int, with false in place of true.
     */
    public static final Object invoke$266(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        EditorState state = (EditorState)p1;
        return EditorState.copy(state, null, new ValueHolder<>(Boolean.FALSE), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 4194301);
    }

    /**
     * Emits a Unit event through the eighth EditorState slot, with the other slots passed as null.
     */
    public static final Object invoke$267(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        EditorState state = (EditorState)p1;
        return EditorState.copy(state, null, null, null, null, null, null, null, new ValueHolder<>(Unit.INSTANCE), null, null, null, null, null, null, null, null, null, null, null, null, 4194047);
    }

    /**
     * Emits a Unit event through the eighteenth EditorState slot; its trailing int differs from
     * every other EditorState call here.
     */
    public static final Object invoke$268(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        EditorState state = (EditorState)p1;
        return EditorState.copy(state, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, new ValueHolder<>(Unit.INSTANCE), null, null, 3670015);
    }

    /**
     * Writes false into the nineteenth EditorState slot, the position just before the one used by
     * invoke$260 and invoke$262.
     */
    public static final Object invoke$269(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        EditorState state = (EditorState)p1;
        return EditorState.copy(state, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, new ValueHolder<>(Boolean.FALSE), null, 3145727);
    }

    /**
     * Same body as invoke$28: every hashtag model field is copied back except the last argument,
     * which is set to false.
     */
    public static final Object invoke$27(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        GlobalHashTagStickerModel this_changeStickerModelClickability = (GlobalHashTagStickerModel)p1;
        return this_changeStickerModelClickability.copy(this_changeStickerModelClickability.baseStickerModel, this_changeStickerModelClickability.hashtagId, this_changeStickerModelClickability.contentText, this_changeStickerModelClickability.editable, this_changeStickerModelClickability.clickable, false);
    }

    /**
     * Identical to invoke$265, putting a fresh Unit holder into the fifth EditorState slot.
     */
    public static final Object invoke$270(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        EditorState state = (EditorState)p1;
        return EditorState.copy(state, null, null, null, null, new ValueHolder<>(Unit.INSTANCE), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 4194271);
    }

    /**
     * Surrounds the string with double-quote characters in a pooled builder, so abc becomes "abc"
     * with both quotes, and returns what StringBuilderUtils.release gives back for that builder.
     */
    public static final Object invoke$271(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        String v = (String)p1;
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append('"').append(v).append('"'));
    }

    /**
     * Sizes the ImageView to the full screen width, loads a guide picture into it, and returns
     * Unit.
     */
    public static Object invoke$272(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        ImageView view = (ImageView)p1;
        // the guide image spans the screen width at a 390:224 aspect ratio
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Multiplying before dividing keeps precision: for a 1080-pixel-wide screen, 1080 * 224 =
        // 241920 and 241920 / 390 = 620 with the remainder dropped, whereas dividing first would
        // give 1080 / 390 = 2 and then 448.
        layoutParams.height = (ScreenUtils.getScreenWidth(view.getContext()) * 224) / 390;
        layoutParams.width = ScreenUtils.getScreenWidth(view.getContext());
        // Both dimensions are filled in on the params object before it is handed to
        // ViewUtils.setLayoutParams.
        ViewUtils.setLayoutParams(view, layoutParams);
        // The AI-fallback feature flag picks which URL is loaded from the text-to-image URL
        // setting: aiFallbackGuide when the flag is on, editGuide otherwise. The setting's value
        // is cast to TextToImageUrlsConfig, so it must hold that type.
        ImageRequest request = ImageLoader.load(FeatureFlags.isAiFallbackEnabled() ? ((TextToImageUrlsConfig)TextToImageSettings.urlsConfig.getValue()).aiFallbackGuide : ((TextToImageUrlsConfig)TextToImageSettings.urlsConfig.getValue()).editGuide);
        request.withContext(view.getContext());
        request.into(view);
        // The request receives the same width and height as the view, recomputed with the same
        // 224/390 formula, and both are set before ViewUtils.display is given the request.
        int screenWidth = ScreenUtils.getScreenWidth(view.getContext());
        int imageHeight = (ScreenUtils.getScreenWidth(view.getContext()) * 224) / 390;
        request.width = screenWidth;
        request.height = imageHeight;
        ViewUtils.display(request);
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and returns Unit, so it fits anywhere a Function1 with no effect is
     * expected.
     */
    public static final Object invoke$273(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        return Unit.INSTANCE;
    }

    /**
     * Returns the id of the effect attached to the given ComposerBeauty, reading it through
     * getEffect.
     */
    public static final Object invoke$274(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        return ((ComposerBeauty)p1).getEffect().getId();
    }

    /**
     * Updates the list adapter behind a data source. A selectable MusicAdapter is told which music
     * id is current; any other adapter is fully refreshed instead.
     */
    public static final Object invoke$275(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        RecyclerAdapter it = ((DataSource)p1).getAdapter();
        // When the data source has no adapter, nothing is touched and Unit is still returned.
        if (it != null) {
            // Only a MusicAdapter whose musicSelectable flag is set takes the targeted path. Any
            // other adapter, including a MusicAdapter with selection turned off, falls through to
            // notifyDataSetChanged.
            if (it instanceof MusicAdapter && ((MusicAdapter)it).musicSelectable) {
                MusicAdapter adapter = (MusicAdapter)it;
                Function0<AVMusic> musicGetter = adapter.musicProvider.currentMusic;
                String musicId = null;
                // The currentMusic getter takes priority. When the getter exists, its result is
                // used even if that result is null. The musicSource fallback runs only when the
                // getter itself is null.
                if (musicGetter != null) {
                    AVMusic music = musicGetter.invoke();
                    if (music != null) {
                        musicId = music.getMusicId();
                    }
                } else {
                    // In the fallback, the id comes from the music object of the current
                    // MusicBuzModel via MusicBeanUtilKt.getMusicId. A missing model or a missing
                    // music object leaves musicId null.
                    MusicBuzModel buzModel = adapter.musicSource.getCurrentModel();
                    if (buzModel != null) {
                        MusicObject musicObject = buzModel.music;
                        if (musicObject != null) {
                            musicId = MusicBeanUtilKt.getMusicId(musicObject);
                        }
                    }
                }

                // This call can receive null when neither path finds a current track.
                adapter.setSelectedMusicId(musicId);
            } else {
                // A non-selectable adapter gets a full refresh rather than a selection change.
                it.notifyDataSetChanged();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Builds a new StateResult with HIDE visibility and passes along the incoming update's event
     * holder, so the pending event travels with the hidden state.
     */
    public static final Object invoke$276(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        StateResult update = (StateResult)p1;
        VisibilityState visibility = VisibilityState.HIDE;
        ValueHolder<Pair<Integer, Boolean>> event = update.event;
        return new StateResult(visibility, event);
    }

    /**
     * Emits a Unit event through the seventh PanelState slot, with the other slots passed as null.
     */
    public static final Object invoke$277(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        PanelState panelState = (PanelState)p1;
        return PanelState.copy(panelState, null, null, null, null, null, null, new ValueHolder<>(Unit.INSTANCE), null, null, null, null, 1983);
    }

    /**
     * Sets VisibilityState.HIDE in the fourth PanelState slot; invoke$280 uses the same slot and
     * the same trailing int with SHOW.
     */
    public static final Object invoke$278(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        PanelState panelState = (PanelState)p1;
        return PanelState.copy(panelState, null, null, null, VisibilityState.HIDE, null, null, null, null, null, null, null, 2039);
    }

    /**
     * Emits a Unit event through the sixth PanelState slot.
     */
    public static final Object invoke$279(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        PanelState panelState = (PanelState)p1;
        return PanelState.copy(panelState, null, null, null, null, null, new ValueHolder<>(Unit.INSTANCE), null, null, null, null, null, 2015);
    }

    public static final Object invoke$28(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        GlobalHashTagStickerModel this_changeStickerModelClickability = (GlobalHashTagStickerModel)p1;
        return this_changeStickerModelClickability.copy(this_changeStickerModelClickability.baseStickerModel, this_changeStickerModelClickability.hashtagId, this_changeStickerModelClickability.contentText, this_changeStickerModelClickability.editable, this_changeStickerModelClickability.clickable, false);
    }

    /**
     * SHOW counterpart of invoke$278.
     */
    public static final Object invoke$280(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        PanelState panelState = (PanelState)p1;
        return PanelState.copy(panelState, null, null, null, VisibilityState.SHOW, null, null, null, null, null, null, null, 2039);
    }

    /**
     * Emits a Unit event through the eighth PanelState slot.
     */
    public static final Object invoke$281(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        PanelState panelState = (PanelState)p1;
        return PanelState.copy(panelState, null, null, null, null, null, null, null, new ValueHolder<>(Unit.INSTANCE), null, null, null, 1919);
    }

    /**
     * Emits a Unit event through the ninth PanelState slot.
     */
    public static final Object invoke$282(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        PanelState panelState = (PanelState)p1;
        return PanelState.copy(panelState, null, null, null, null, null, null, null, null, new ValueHolder<>(Unit.INSTANCE), null, null, 1791);
    }

    /**
     * Resets an add-yours sticker. The topic id becomes null, topicText becomes the empty string
     * and isOperationSet becomes 0, while every other field is copied from the model. invoke$284
     * does the same but keeps topicText.
     */
    public static final Object invoke$283(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        AddYoursStickerModel this_changeAddYoursStickerModelCancelStatus = (AddYoursStickerModel)p1;
        // The literal is autoboxed to Integer 0 and passed in the isOperationSet position of copy.
        Integer isOperationSet = 0;
        return this_changeAddYoursStickerModelCancelStatus.copy(this_changeAddYoursStickerModelCancelStatus.baseStickerModel, null, "", this_changeAddYoursStickerModelCancelStatus.topicTextFromRecommendTopicList, this_changeAddYoursStickerModelCancelStatus.visible, this_changeAddYoursStickerModelCancelStatus.editable, this_changeAddYoursStickerModelCancelStatus.clickable, this_changeAddYoursStickerModelCancelStatus.addYoursInvitees, this_changeAddYoursStickerModelCancelStatus.addYoursEnterMethod, isOperationSet, this_changeAddYoursStickerModelCancelStatus.fontSize, this_changeAddYoursStickerModelCancelStatus.topicType, this_changeAddYoursStickerModelCancelStatus.followTopicText, this_changeAddYoursStickerModelCancelStatus.followTopicId, this_changeAddYoursStickerModelCancelStatus.needRemindUserCanChangeTopic, this_changeAddYoursStickerModelCancelStatus.isEdited, this_changeAddYoursStickerModelCancelStatus.sourceOfTrendsAddYoursInVideo, this_changeAddYoursStickerModelCancelStatus.isCandidateState, this_changeAddYoursStickerModelCancelStatus.initialRecommendTopicByContent, this_changeAddYoursStickerModelCancelStatus.videoCount, this_changeAddYoursStickerModelCancelStatus.isSelectedAddYours, this_changeAddYoursStickerModelCancelStatus.recommendAyInitialScale);
    }

    /**
     * Like invoke$283, except topicText is carried over instead of being emptied, so only the
     * topic id and the operation marker are cleared.
     */
    public static final Object invoke$284(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        AddYoursStickerModel this_changeAddYoursStickerModelCancelStatus = (AddYoursStickerModel)p1;
        Integer isOperationSet = 0;
        return this_changeAddYoursStickerModelCancelStatus.copy(this_changeAddYoursStickerModelCancelStatus.baseStickerModel, null, this_changeAddYoursStickerModelCancelStatus.topicText, this_changeAddYoursStickerModelCancelStatus.topicTextFromRecommendTopicList, this_changeAddYoursStickerModelCancelStatus.visible, this_changeAddYoursStickerModelCancelStatus.editable, this_changeAddYoursStickerModelCancelStatus.clickable, this_changeAddYoursStickerModelCancelStatus.addYoursInvitees, this_changeAddYoursStickerModelCancelStatus.addYoursEnterMethod, isOperationSet, this_changeAddYoursStickerModelCancelStatus.fontSize, this_changeAddYoursStickerModelCancelStatus.topicType, this_changeAddYoursStickerModelCancelStatus.followTopicText, this_changeAddYoursStickerModelCancelStatus.followTopicId, this_changeAddYoursStickerModelCancelStatus.needRemindUserCanChangeTopic, this_changeAddYoursStickerModelCancelStatus.isEdited, this_changeAddYoursStickerModelCancelStatus.sourceOfTrendsAddYoursInVideo, this_changeAddYoursStickerModelCancelStatus.isCandidateState, this_changeAddYoursStickerModelCancelStatus.initialRecommendTopicByContent, this_changeAddYoursStickerModelCancelStatus.videoCount, this_changeAddYoursStickerModelCancelStatus.isSelectedAddYours, this_changeAddYoursStickerModelCancelStatus.recommendAyInitialScale);
    }

    /**
     * Passes false in the fifth copy argument, the position where visible is read elsewhere, and
     * copies every other field. invoke$286 through invoke$289 have the same body, and invoke$290
     * passes true there.
     */
    public static final Object invoke$285(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        AddYoursStickerModel this_changeStickerModelClickability = (AddYoursStickerModel)p1;
        return this_changeStickerModelClickability.copy(this_changeStickerModelClickability.baseStickerModel, this_changeStickerModelClickability.topicID, this_changeStickerModelClickability.topicText, this_changeStickerModelClickability.topicTextFromRecommendTopicList, false, this_changeStickerModelClickability.editable, this_changeStickerModelClickability.clickable, this_changeStickerModelClickability.addYoursInvitees, this_changeStickerModelClickability.addYoursEnterMethod, this_changeStickerModelClickability.isOperationSet, this_changeStickerModelClickability.fontSize, this_changeStickerModelClickability.topicType, this_changeStickerModelClickability.followTopicText, this_changeStickerModelClickability.followTopicId, this_changeStickerModelClickability.needRemindUserCanChangeTopic, this_changeStickerModelClickability.isEdited, this_changeStickerModelClickability.sourceOfTrendsAddYoursInVideo, this_changeStickerModelClickability.isCandidateState, this_changeStickerModelClickability.initialRecommendTopicByContent, this_changeStickerModelClickability.videoCount, this_changeStickerModelClickability.isSelectedAddYours, this_changeStickerModelClickability.recommendAyInitialScale);
    }

    public static final Object invoke$286(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        AddYoursStickerModel this_changeStickerModelClickability = (AddYoursStickerModel)p1;
        return this_changeStickerModelClickability.copy(this_changeStickerModelClickability.baseStickerModel, this_changeStickerModelClickability.topicID, this_changeStickerModelClickability.topicText, this_changeStickerModelClickability.topicTextFromRecommendTopicList, false, this_changeStickerModelClickability.editable, this_changeStickerModelClickability.clickable, this_changeStickerModelClickability.addYoursInvitees, this_changeStickerModelClickability.addYoursEnterMethod, this_changeStickerModelClickability.isOperationSet, this_changeStickerModelClickability.fontSize, this_changeStickerModelClickability.topicType, this_changeStickerModelClickability.followTopicText, this_changeStickerModelClickability.followTopicId, this_changeStickerModelClickability.needRemindUserCanChangeTopic, this_changeStickerModelClickability.isEdited, this_changeStickerModelClickability.sourceOfTrendsAddYoursInVideo, this_changeStickerModelClickability.isCandidateState, this_changeStickerModelClickability.initialRecommendTopicByContent, this_changeStickerModelClickability.videoCount, this_changeStickerModelClickability.isSelectedAddYours, this_changeStickerModelClickability.recommendAyInitialScale);
    }

    public static final Object invoke$287(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        AddYoursStickerModel this_changeStickerModelClickability = (AddYoursStickerModel)p1;
        return this_changeStickerModelClickability.copy(this_changeStickerModelClickability.baseStickerModel, this_changeStickerModelClickability.topicID, this_changeStickerModelClickability.topicText, this_changeStickerModelClickability.topicTextFromRecommendTopicList, false, this_changeStickerModelClickability.editable, this_changeStickerModelClickability.clickable, this_changeStickerModelClickability.addYoursInvitees, this_changeStickerModelClickability.addYoursEnterMethod, this_changeStickerModelClickability.isOperationSet, this_changeStickerModelClickability.fontSize, this_changeStickerModelClickability.topicType, this_changeStickerModelClickability.followTopicText, this_changeStickerModelClickability.followTopicId, this_changeStickerModelClickability.needRemindUserCanChangeTopic, this_changeStickerModelClickability.isEdited, this_changeStickerModelClickability.sourceOfTrendsAddYoursInVideo, this_changeStickerModelClickability.isCandidateState, this_changeStickerModelClickability.initialRecommendTopicByContent, this_changeStickerModelClickability.videoCount, this_changeStickerModelClickability.isSelectedAddYours, this_changeStickerModelClickability.recommendAyInitialScale);
    }

    public static final Object invoke$288(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        AddYoursStickerModel this_changeStickerModelClickability = (AddYoursStickerModel)p1;
        return this_changeStickerModelClickability.copy(this_changeStickerModelClickability.baseStickerModel, this_changeStickerModelClickability.topicID, this_changeStickerModelClickability.topicText, this_changeStickerModelClickability.topicTextFromRecommendTopicList, false, this_changeStickerModelClickability.editable, this_changeStickerModelClickability.clickable, this_changeStickerModelClickability.addYoursInvitees, this_changeStickerModelClickability.addYoursEnterMethod, this_changeStickerModelClickability.isOperationSet, this_changeStickerModelClickability.fontSize, this_changeStickerModelClickability.topicType, this_changeStickerModelClickability.followTopicText, this_changeStickerModelClickability.followTopicId, this_changeStickerModelClickability.needRemindUserCanChangeTopic, this_changeStickerModelClickability.isEdited, this_changeStickerModelClickability.sourceOfTrendsAddYoursInVideo, this_changeStickerModelClickability.isCandidateState, this_changeStickerModelClickability.initialRecommendTopicByContent, this_changeStickerModelClickability.videoCount, this_changeStickerModelClickability.isSelectedAddYours, this_changeStickerModelClickability.recommendAyInitialScale);
    }

    public static final Object invoke$289(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        AddYoursStickerModel this_changeStickerModelClickability = (AddYoursStickerModel)p1;
        return this_changeStickerModelClickability.copy(this_changeStickerModelClickability.baseStickerModel, this_changeStickerModelClickability.topicID, this_changeStickerModelClickability.topicText, this_changeStickerModelClickability.topicTextFromRecommendTopicList, false, this_changeStickerModelClickability.editable, this_changeStickerModelClickability.clickable, this_changeStickerModelClickability.addYoursInvitees, this_changeStickerModelClickability.addYoursEnterMethod, this_changeStickerModelClickability.isOperationSet, this_changeStickerModelClickability.fontSize, this_changeStickerModelClickability.topicType, this_changeStickerModelClickability.followTopicText, this_changeStickerModelClickability.followTopicId, this_changeStickerModelClickability.needRemindUserCanChangeTopic, this_changeStickerModelClickability.isEdited, this_changeStickerModelClickability.sourceOfTrendsAddYoursInVideo, this_changeStickerModelClickability.isCandidateState, this_changeStickerModelClickability.initialRecommendTopicByContent, this_changeStickerModelClickability.videoCount, this_changeStickerModelClickability.isSelectedAddYours, this_changeStickerModelClickability.recommendAyInitialScale);
    }

    /**
     * Gives EffectPlatformState.copy Boolean.FALSE in the first and third slots, null in the
     * object slots and 0 in all four int slots, with trailing int 1018.
     */
    public static final Object invoke$29(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        EffectPlatformState effectState = (EffectPlatformState)p1;
        Boolean value = Boolean.FALSE;
        return EffectPlatformState.copy(effectState, value, null, value, null, null, 0, 0, 0, 0, 1018);
    }

    /**
     * Passes true where the sticker's visible value sits, copying every other field, which makes
     * it the opposite of invoke$285 through invoke$289.
     */
    public static final Object invoke$290(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        AddYoursStickerModel this_changeAddYoursStickerModelCancelStatus = (AddYoursStickerModel)p1;
        return this_changeAddYoursStickerModelCancelStatus.copy(this_changeAddYoursStickerModelCancelStatus.baseStickerModel, this_changeAddYoursStickerModelCancelStatus.topicID, this_changeAddYoursStickerModelCancelStatus.topicText, this_changeAddYoursStickerModelCancelStatus.topicTextFromRecommendTopicList, true, this_changeAddYoursStickerModelCancelStatus.editable, this_changeAddYoursStickerModelCancelStatus.clickable, this_changeAddYoursStickerModelCancelStatus.addYoursInvitees, this_changeAddYoursStickerModelCancelStatus.addYoursEnterMethod, this_changeAddYoursStickerModelCancelStatus.isOperationSet, this_changeAddYoursStickerModelCancelStatus.fontSize, this_changeAddYoursStickerModelCancelStatus.topicType, this_changeAddYoursStickerModelCancelStatus.followTopicText, this_changeAddYoursStickerModelCancelStatus.followTopicId, this_changeAddYoursStickerModelCancelStatus.needRemindUserCanChangeTopic, this_changeAddYoursStickerModelCancelStatus.isEdited, this_changeAddYoursStickerModelCancelStatus.sourceOfTrendsAddYoursInVideo, this_changeAddYoursStickerModelCancelStatus.isCandidateState, this_changeAddYoursStickerModelCancelStatus.initialRecommendTopicByContent, this_changeAddYoursStickerModelCancelStatus.videoCount, this_changeAddYoursStickerModelCancelStatus.isSelectedAddYours, this_changeAddYoursStickerModelCancelStatus.recommendAyInitialScale);
    }

    /**
     * Hands the dispatcher whatever AFwS161S0000000_36_I1.get$arr$(234) returns through setState,
     * then returns Unit; the dispatcher is the only object this method changes.
     */
    public static final Object invoke$291(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        DispatcherCompat hideEditPanelLayout = (DispatcherCompat)p1;
        hideEditPanelLayout.setState(AFwS161S0000000_36_I1.get$arr$(234));
        return Unit.INSTANCE;
    }

    /**
     * Runs the text through b0.LJLJI and converts the result with toString, so the caller receives
     * a String.
     */
    public static final Object invoke$292(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        String text = (String)p1;
        return b0.LJLJI(text).toString();
    }

    /**
     * Apart from zeros, false values, nulls and 0.0f, the only literal passed to
     * StickerConfig.copy is true in the nineteenth value position, with trailing int 264241151.
     */
    public static final Object invoke$293(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        StickerConfig openTextEditPanel = (StickerConfig)p1;
        return StickerConfig.copy(openTextEditPanel, 0, 0, 0, null, 0, false, false, false, false, false, null, null, 0, null, null, null, false, null, true, 0.0f, null, 264241151);
    }

    /**
     * Passes eleven false values with trailing int 1919; invoke$297 uses the same trailing int
     * with true in the eighth position.
     */
    public static final Object invoke$294(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        ConfigState setConfig = (ConfigState)p1;
        return ConfigState.copy(setConfig, false, false, false, false, false, false, false, false, false, false, false, 1919);
    }

    /**
     * Emits a Unit event through the sixth SettingsState slot, with trailing int 255.
     */
    public static final Object invoke$295(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        SettingsState hideSetting = (SettingsState)p1;
        return SettingsState.copy(hideSetting, null, null, null, null, null, new ValueHolder<>(Unit.INSTANCE), 255);
    }

    /**
     * Writes a fresh ValueHolder of true into the second SettingsState slot.
     */
    public static final Object invoke$296(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        SettingsState goToDebugSettingPage = (SettingsState)p1;
        return SettingsState.copy(goToDebugSettingPage, null, new ValueHolder<>(Boolean.TRUE), null, null, null, null, 507);
    }

    /**
     * Shares trailing int 1919 with invoke$294, and differs from it only by true in the eighth
     * boolean position.
     */
    public static final Object invoke$297(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        ConfigState setConfig = (ConfigState)p1;
        return ConfigState.copy(setConfig, false, false, false, false, false, false, false, true, false, false, false, 1919);
    }

    /**
     * The argument is unboxed and the int is discarded. A non-Number argument fails the cast, a
     * null argument throws NullPointerException at intValue, and any number yields true.
     */
    public static final Object invoke$298(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        ((Number)p1).intValue();
        return Boolean.TRUE;
    }

    /**
     * Sets true in the ninth boolean position with trailing int 1791, the same trailing int as the
     * all-false invoke$300.
     */
    public static final Object invoke$299(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        ConfigState setConfig = (ConfigState)p1;
        return ConfigState.copy(setConfig, false, false, false, false, false, false, false, false, true, false, false, 1791);
    }

    /**
     * Copies every mention-sticker field back except the tenth argument, between editable and
     * useCapsuleStyle, which is set to true.
     */
    public static final Object invoke$3(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        MentionStickerModel this_changeStickerModelSelected = (MentionStickerModel)p1;
        return this_changeStickerModelSelected.copy(this_changeStickerModelSelected.baseStickerModel, this_changeStickerModelSelected.user, this_changeStickerModelSelected.userId, this_changeStickerModelSelected.secUid, this_changeStickerModelSelected.userName, this_changeStickerModelSelected.avatarUrl, this_changeStickerModelSelected.nickname, this_changeStickerModelSelected.useNickName, this_changeStickerModelSelected.editable, true, this_changeStickerModelSelected.useCapsuleStyle);
    }

    /**
     * Passes Boolean.TRUE in the first slot and FALSE in the third and fifth, with trailing int
     * 1002.
     */
    public static final Object invoke$30(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        EffectPlatformState effectState = (EffectPlatformState)p1;
        Boolean value = Boolean.FALSE;
        return EffectPlatformState.copy(effectState, Boolean.TRUE, null, value, null, value, 0, 0, 0, 0, 1002);
    }

    /**
     * All-false ConfigState copy sharing trailing int 1791 with invoke$299.
     */
    public static final Object invoke$300(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        ConfigState setConfig = (ConfigState)p1;
        return ConfigState.copy(setConfig, false, false, false, false, false, false, false, false, false, false, false, 1791);
    }

    /**
     * Sets the first PovViewState value to true and attaches a PovLoadingEvent stamped with
     * System.currentTimeMillis. Each call reads the clock again, so two calls made 5 ms apart
     * carry timestamps 5 apart. invoke$302 is identical.
     */
    public static final Object invoke$301(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        PovViewState povState = (PovViewState)p1;
        return PovViewState.copy(povState, true, null, new PovLoadingEvent(System.currentTimeMillis()), null, null, 110);
    }

    /**
     * Same body as invoke$301, stamping a new loading event with the current time.
     */
    public static final Object invoke$302(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        PovViewState this_setPovDataIsLoading = (PovViewState)p1;
        return PovViewState.copy(this_setPovDataIsLoading, true, null, new PovLoadingEvent(System.currentTimeMillis()), null, null, 110);
    }

    /**
     * Passes false as the first value and null for the event slots, with trailing int 126.
     */
    public static final Object invoke$303(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        PovViewState this_setRequestViewData = (PovViewState)p1;
        return PovViewState.copy(this_setRequestViewData, false, null, null, null, null, 126);
    }

    /**
     * Passes false plus a new ValueHolder wrapping PovDataEvent(null, 31), with trailing int 119.
     */
    public static final Object invoke$304(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        PovViewState this_setRequestViewData = (PovViewState)p1;
        return PovViewState.copy(this_setRequestViewData, false, new ValueHolder<>(new PovDataEvent(null, 31)), null, null, null, 119);
    }

    /**
     * Sets the first PanelConfig value to true and increments requestCount by one from the
     * incoming state, so a count of 4 becomes 5, and repeated application counts 0, 1, 2.
     * invoke$308 is identical.
     */
    public static final Object invoke$305(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        PanelConfig panelConfig = (PanelConfig)p1;
        return PanelConfig.copy(panelConfig, true, null, null, false, 0, null, 0, false, panelConfig.requestCount + 1L, null, 0, null, false, false, false, 32510);
    }

    /**
     * Passes false first, true in the thirteenth position and 0L for the count slot, with trailing
     * int 28671.
     */
    public static final Object invoke$306(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        PanelConfig panelConfig = (PanelConfig)p1;
        return PanelConfig.copy(panelConfig, false, null, null, false, 0, null, 0, false, 0L, null, 0, null, true, false, false, 28671);
    }

    /**
     * Passes only default-looking literals (false, 0, 0L, null) with trailing int 32766.
     */
    public static final Object invoke$307(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        PanelConfig setSticker = (PanelConfig)p1;
        return PanelConfig.copy(setSticker, false, null, null, false, 0, null, 0, false, 0L, null, 0, null, false, false, false, 32766);
    }

    /**
     * Same body as invoke$305: the first value is set to true and requestCount is incremented by
     * one.
     */
    public static final Object invoke$308(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        PanelConfig panelConfig = (PanelConfig)p1;
        return PanelConfig.copy(panelConfig, true, null, null, false, 0, null, 0, false, panelConfig.requestCount + 1L, null, 0, null, false, false, false, 32510);
    }

    /**
     * Emits a Unit event through the second CreateTopBarState slot, with trailing int 253.
     */
    public static final Object invoke$309(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        CreateTopBarState topBarState = (CreateTopBarState)p1;
        return CreateTopBarState.copy(topBarState, null, new ValueHolder<>(Unit.INSTANCE), null, false, null, false, false, 253);
    }

    /**
     * Passes Boolean.TRUE in all three Boolean slots. It shares trailing int 1002 with invoke$30,
     * so the two differ only in those values.
     */
    public static final Object invoke$31(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        EffectPlatformState effectState = (EffectPlatformState)p1;
        Boolean value = Boolean.TRUE;
        return EffectPlatformState.copy(effectState, value, null, value, null, value, 0, 0, 0, 0, 1002);
    }

    /**
     * Sets LoadingStatus.LOADING with false, false, 0 and trailing int 14. invoke$311 (HIDE) and
     * invoke$313 (NET_ERROR) use the same arguments apart from the status.
     */
    public static final Object invoke$310(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        LoadingViewState state = (LoadingViewState)p1;
        return LoadingViewState.copy(state, LoadingStatus.LOADING, false, false, 0, 14);
    }

    public static final Object invoke$311(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        LoadingViewState state = (LoadingViewState)p1;
        return LoadingViewState.copy(state, LoadingStatus.HIDE, false, false, 0, 14);
    }

    /**
     * Passes null for the status and true in the second position, with trailing int 13.
     */
    public static final Object invoke$312(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        LoadingViewState state = (LoadingViewState)p1;
        return LoadingViewState.copy(state, null, true, false, 0, 13);
    }

    public static final Object invoke$313(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        LoadingViewState state = (LoadingViewState)p1;
        return LoadingViewState.copy(state, LoadingStatus.NET_ERROR, false, false, 0, 14);
    }

    /**
     * Passes null status, false, false and 0 with trailing int 11; invoke$315 differs only by true
     * in the third position.
     */
    public static final Object invoke$314(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        LoadingViewState state = (LoadingViewState)p1;
        return LoadingViewState.copy(state, null, false, false, 0, 11);
    }

    public static final Object invoke$315(AFwS213S0000000_36_I1 baseDelegate, Object p1) {
        LoadingViewState state = (LoadingViewState)p1;
        return LoadingViewState.copy(state, null, false, true, 0, 11);
    }

}
