/*
 * Bundles eleven zero-argument callbacks into one class. Each constructor stores a kind selector
 * in $t, plus up to two object references (l1, l2) and a string s0. invoke() switches on $t and
 * calls a static invoke$N body, which casts those fields back to the types that body needs. The
 * bodies cover album editing, a fetch-step schedule, music selection, effect application, cutout
 * media info, bottom bar selection, a network-gated dialog and text sticker edits. Kind 10 builds
 * a kind 9 instance with the same fields and runs it at once, so both share the sticker
 * text-change logic. Every body returns Unit.INSTANCE, and an unknown kind returns null.
 */
package kotlin.jvm.internal;

import app.ui.UriPathResolver;
import app.ui.StateHolder;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.LazyValue;
import app.ui.ListUtils;
import app.ui.SettingsManager2;
import app.ui.ListUtils3;
import app.ui.ServiceLocator5;
import app.ui.MediaPathResolver;
import app.ui.Logger11;
import app.ui.NetworkUtils2;
import app.ui.VideoInfo3;
import app.ui.ImageChecker;
import app.ui.MainHandler3;
import app.ui.EffectParams2;
import app.ui.EffectRequestFactory;
import app.ui.MemeAudioController;
import app.ui.EditSceneHolder;
import app.ui.ServiceLocator28;
import app.ui.ActivityHost2;
import app.ui.StickerUtils2;
import app.ui.BottomBar;
import app.ui.SegmentTextHelper;
import app.ui.TrackContext2;
import app.ui.AiMattingRegistry;
import app.ui.ResourceType4;
import app.ui.MattingListener;
import app.ui.RichTextContent2;
import app.ui.RichTextParser2;
import app.ui.StickerEditState;
import app.ui.CaptionLogChannel;
import app.ui.CutoutCommands;
import app.ui.ImageAlbumEditPresenter;
import app.ui.ChooseMusicScene2;
import app.ui.BottomItem;
import app.ui.SlotProvider2;
import app.ui.FetchScheduler;
import app.ui.ToastHelper10;
import app.ui.StickerApi;
import app.ui.MediaConfigHolder;

import android.app.Activity;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;

import com.bytedance.ies.nle.editor_jni.INLEStickerRuntime;
import com.bytedance.ies.nle.editor_jni.NLERectF;
import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker;
import com.bytedance.ies.nle.editor_jni.NLESegmentTextTemplate;
import com.bytedance.ies.nle.editor_jni.NLETextTemplateClip;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.VecNLETextTemplateClipSPtr;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.SubTemplateInfo;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.util.NewTextTemplateRichText;
import com.ss.android.ugc.aweme.tools.sticker.core.text.util.Style;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.vesdk.VEUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The fields are plain Objects so that one class can carry every constructor shape. The kind a
 * caller passes must match the casts done by the body it selects, or invoke() fails with
 * ClassCastException.
 */
public class AwS117S1200000_23_I1 extends LambdaBase implements Function0 {
    /**
     * Fixed at construction, so each instance always runs the same body. Values 0 to 10 reach a
     * body, and any other value makes invoke() return null.
     */
    public final int $t;
    /**
     * The meanings of l1, l2 and s0 depend on $t, and each invoke$N shows the types it casts them
     * to. l2 may hold a receiver, an argument or a callback.
     */
    public Object l1;
    public String s0;
    public Object l2;

    public AwS117S1200000_23_I1(ActivityHost2 activityHost, String text, Function0 function, int kind) {
        this.$t = kind;
        this.l1 = activityHost;
        this.s0 = text;
        this.l2 = function;
        super(0);
    }

    public AwS117S1200000_23_I1(BottomBar bottomBar, String text, BottomItem item, int kind) {
        this.$t = kind;
        this.l1 = bottomBar;
        this.s0 = text;
        this.l2 = item;
        super(0);
    }

    public AwS117S1200000_23_I1(StickerEditState state, StateHolder holder, String text, int kind) {
        this.$t = kind;
        this.l1 = state;
        this.l2 = holder;
        this.s0 = text;
        super(0);
    }

    public AwS117S1200000_23_I1(ImageAlbumEditPresenter presenter, Function1 function, String text, int kind) {
        this.$t = kind;
        this.l1 = presenter;
        this.l2 = function;
        this.s0 = text;
        super(0);
    }

    public AwS117S1200000_23_I1(ChooseMusicScene2 chooseMusicScene, AVMusic music, String text, int kind) {
        this.$t = kind;
        this.l1 = chooseMusicScene;
        this.l2 = music;
        this.s0 = text;
        super(0);
    }

    /**
     * s0 is hard-wired to "bottom_item_edit_adjust_filter", so the kind 6 body always looks up and
     * selects that bottom bar entry.
     */
    public AwS117S1200000_23_I1(SlotProvider2 slotProvider, BottomBar bottomBar, int kind) {
        this.$t = kind;
        this.l1 = slotProvider;
        this.s0 = "bottom_item_edit_adjust_filter";
        this.l2 = bottomBar;
        super(0);
    }

    public AwS117S1200000_23_I1(NLETrackSlot slot, String text, TrackContext2 trackContext, int kind) {
        this.$t = kind;
        this.l1 = slot;
        this.s0 = text;
        this.l2 = trackContext;
        super(0);
    }

    public AwS117S1200000_23_I1(ImageEditRootScene scene, Effect effect, String text, int kind) {
        this.$t = kind;
        this.l1 = scene;
        this.l2 = effect;
        this.s0 = text;
        super(0);
    }

    /**
     * This shape feeds invoke$2, where s0 is the step name, l1 the scheduler and l2 the controller
     * handed to each scheduled callback.
     */
    public AwS117S1200000_23_I1(String text, FetchScheduler fetchScheduler, MemeAudioController memeAudio, int kind) {
        this.$t = kind;
        this.s0 = text;
        this.l1 = fetchScheduler;
        this.l2 = memeAudio;
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each case passes this instance to a static body, so the bodies read the shared fields
        // instead of captured variables.
        switch ($t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            case 5:
                return invoke$5(this);
            case 6:
                return invoke$6(this);
            case 7:
                return invoke$7(this);
            case 8:
                return invoke$8(this);
            case 9:
                return invoke$9(this);
            case 10:
                return invoke$10(this);
            // Null here differs from the Unit.INSTANCE every body returns, which lets a caller
            // tell an out-of-range kind from a normal run.
            default:
                return null;
        }
    }

    /**
     * Hands the l2 callback and the s0 string to the presenter's runWhenReady. When the callback
     * actually runs depends on that method, not on this one.
     */
    public static final Object invoke$0(AwS117S1200000_23_I1 task) {
        ((ImageAlbumEditPresenter) task.l1).runWhenReady((Function1) task.l2, task.s0);
        return Unit.INSTANCE;
    }

    /**
     * Calls execute with the callback, s0 and false only when the presenter has a collage API. If
     * getCollageApi2 returns null, the task does nothing.
     */
    public static final Object invoke$1(AwS117S1200000_23_I1 task) {
        EditSceneHolder collageApi = ((ImageAlbumEditPresenter) task.l1).getCollageApi2();
        if (collageApi != null) {
            collageApi.execute((Function1) task.l2, task.s0, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Maps a step name in s0 to one fixed scheduleStep call. Each known name passes its own pair
     * of ints, its own timeout in milliseconds and a new callback that wraps l2 with its own kind.
     */
    public static final Object invoke$2(AwS117S1200000_23_I1 task) {
        String str = task.s0;
        // The switch on hashCode only narrows the choice, and the equals check inside each case
        // confirms the exact name. A colliding or unknown string matches no case and schedules
        // nothing.
        int hash = str.hashCode();
        switch (hash) {
            case -2006095252:
                if (str.equals("FetchTexts")) {
                    ((FetchScheduler) task.l1).scheduleStep(21, 70, 10000L, new AwS557S0100000_23_I1((MemeAudioController) task.l2, 275));
                    break;
                }
                break;
            case 309697203:
                if (str.equals("UploadVideoFrame")) {
                    ((FetchScheduler) task.l1).scheduleStep(1, 20, 5000L, new AwS557S0100000_23_I1((MemeAudioController) task.l2, 289));
                    break;
                }
                break;
            case 439542137:
                if (str.equals("FetchTTSAudioFile")) {
                    ((FetchScheduler) task.l1).scheduleStep(71, 99, 8000L, new AwS557S0100000_23_I1((MemeAudioController) task.l2, 276));
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS117S1200000_23_I1 task) {
        // The lifecycle guard applies only when this setting reads true. When it does, the task
        // returns early if this scene or its parent is below CREATED, so a destroyed scene gets no
        // music applied. When the setting is false, the music is applied regardless.
        if (SettingsManager2.getInstance().getBoolean(31744, "studio_fix_edit_music_async_lifecycle", true, true)) {
            if (!((ChooseMusicScene2) task.l1).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED) ||
                !((ChooseMusicScene2) task.l1).parentScene.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                return Unit.INSTANCE;
            }
        }
        // Builds the request from the l2 music and the s0 string, with "others_share" and
        // "DEFAULT" as fixed values. It is applied through the scene's music controller before the
        // selection below.
        EffectParams2 effectParams = EffectRequestFactory.create(Boolean.FALSE, "others_share", (AVMusic) task.l2,
                task.s0, null, true, null, -1L, "DEFAULT", false);
        ((ChooseMusicScene2) task.l1).getMusicController4().apply(effectParams);
        // currentMusic is assigned first and then passed to selectMusic, so the field and the
        // selection always name the same track.
        ChooseMusicScene2 chooseMusicScene = (ChooseMusicScene2) task.l1;
        chooseMusicScene.currentMusic = (AVMusic) task.l2;
        chooseMusicScene.selectMusic(chooseMusicScene.currentMusic, null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AwS117S1200000_23_I1 task) {
        ((ImageEditRootScene) task.l1).applyEffect((Effect) task.l2, task.s0);
        return Unit.INSTANCE;
    }

    /**
     * Turns the slot's resource file into a Uri and then a file path, then records that file's
     * dimensions and id through CutoutCommands. The image branch and the video branch read the
     * metadata in different ways.
     */
    public static final Object invoke$5(AwS117S1200000_23_I1 task) {
        Uri uri = MediaPathResolver.toUri(((NLETrackSlot) task.l1).getMainSegment().getResource().getResourceFile());
        LazyValue<ResourceType4> resourceType = ResourceType4.instance;
        String path = UriPathResolver.resolvePath(ServiceLocator28.getInstance().getContext(), uri);

        // With a null s0 the segment id stays 0. Otherwise it is looked up from the track
        // context's editor using s0 as the key.
        long segmentId = 0L;
        String str = task.s0;
        if (str != null) {
            TrackContext2 trackContext = (TrackContext2) task.l2;
            CopyOnWriteArraySet<MattingListener> listenerSet = AiMattingRegistry.listeners;
            segmentId = AiMattingRegistry.getSegmentId(trackContext.editor, str);
        }

        ImageChecker checker = ImageChecker.INSTANCE;
        boolean isImage = ImageChecker.isImage(path);
        long fileId = MediaPathResolver.getFileId(path);

        // Images have no frame rate or length, so -1 is passed for both, while the width and
        // height come from the image info.
        if (isImage) {
            VideoInfo3 info = checker.getImageInfo(path);
            CutoutCommands cutout = CutoutCommands.INSTANCE;
            VideoPublishEditModel model = ((TrackContext2) task.l2).getEditModel();
            int width = info.width;
            int height = info.height;
            NLETrack track = ((TrackContext2) task.l2).editor.getTrack();
            // A missing track counts as not the main track. The video branch below applies the
            // same rule.
            boolean mainTrack = track != null ? track.getMainTrack() : false;
            cutout.getClass();
            CutoutCommands.updateMediaInfo(model, segmentId, isImage, width, height, -1, -1, fileId, mainTrack);
        } else {
            // If getVideoFileInfo returns null, for example when the file cannot be read, no media
            // info is updated at all.
            VEUtils.VEVideoFileInfo videoFileInfo = VEUtils.getVideoFileInfo(path);
            if (videoFileInfo != null) {
                CutoutCommands cutout = CutoutCommands.INSTANCE;
                VideoPublishEditModel model = ((TrackContext2) task.l2).getEditModel();
                int width = videoFileInfo.width;
                int height = videoFileInfo.height;
                int fps = videoFileInfo.fps;
                int duration = videoFileInfo.duration;
                NLETrack track = ((TrackContext2) task.l2).editor.getTrack();
                boolean mainTrack = track != null ? track.getMainTrack() : false;
                cutout.getClass();
                CutoutCommands.updateMediaInfo(model, segmentId, true, width, height, fps, duration, fileId, mainTrack);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$6(AwS117S1200000_23_I1 task) {
        // The entry for s0 is fetched before the null check on the bar, so the lookup runs even
        // when there is no bar to update.
        BottomItem item = ((SlotProvider2) task.l1).getEntry(task.s0).getItem();
        BottomBar bottomBar = (BottomBar) task.l2;
        if (bottomBar != null) {
            bottomBar.selectItem(task.s0, item, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Selects the stored item under the s0 key on the l1 bar, passing false, with no lookup step.
     */
    public static final Object invoke$7(AwS117S1200000_23_I1 task) {
        ((BottomBar) task.l1).selectItem(task.s0, (BottomItem) task.l2, false);
        return Unit.INSTANCE;
    }

    /**
     * Three outcomes. With no network a toast is shown. With a network and the host not yet
     * showing, it shows with s0. If it is already showing, nothing is shown. In all three cases
     * the l2 callback is invoked afterwards.
     */
    public static final Object invoke$8(AwS117S1200000_23_I1 task) {
        if (!NetworkUtils2.isNetworkAvailable(ServiceLocator5.context)) {
            Activity activity = ((ActivityHost2) task.l1).getActivity();
            CreativeToastBuilder builder = new CreativeToastBuilder();
            // The message is given as a resource id, and 6001 is passed alongside the builder to
            // ToastHelper10.
            builder.messageRes(2131827244);
            builder.isTuxToastLegacy(true);
            ToastHelper10.show(activity, 6001, builder);
        } else if (!((ActivityHost2) task.l1).isShowing()) {
            ((ActivityHost2) task.l1).show(task.s0, false);
        }
        ((Function0) task.l2).invoke();
        return Unit.INSTANCE;
    }

    /**
     * Applies the edited text in s0 to the current text sticker. It skips everything once the
     * state is released, or when the interceptor exists and returns true.
     */
    public static final Object invoke$9(AwS117S1200000_23_I1 task) {
        if (!((StickerEditState) task.l1).released.get()) {
            Function0<Boolean> isBlocked = ((StickerEditState) task.l1).textChangeInterceptor;
            if (isBlocked == null || !isBlocked.invoke()) {
                // Rich text templates are rewritten through their serialized rich content. Other
                // templates have the content of their first text clip set directly.
                if (StickerUtils2.isRichTextTemplate((TextStickerModel) ((StateHolder) task.l2).value)) {
                    // The slot index stays 0 unless the template is a group of text templates. In
                    // that case it is the compat model's selected slot, and that index also picks
                    // the sticker and the sub-template below.
                    int selectSlotIndex = 0;
                    if (((TextStickerModel) ((StateHolder) task.l2).value).getTextTemplateModel().isGroupTextTemplates()) {
                        selectSlotIndex = ((TextStickerModel) ((StateHolder) task.l2).value).getCompatModel().getSelectSlotIndex();
                    }
                    Logger11.log(CaptionLogChannel.TAG,
                            StringBuilderUtils.release(StringBuilderUtils.obtain().append("text changed: ").append(task.s0)
                                    .append(" currentSelectIndex: ").append(selectSlotIndex)));
                    NLETrackSlot trackSlot = ((StickerEditState) task.l1).getCurrentSlot();
                    if (trackSlot != null) {
                        // A null sticker for the chosen index ends the edit, with no refresh and
                        // nothing posted.
                        NLESegmentTextSticker sticker = SegmentTextHelper.getTextSticker(selectSlotIndex, trackSlot);
                        if (sticker != null) {
                            StickerEditState state = (StickerEditState) task.l1;
                            StateHolder holder = (StateHolder) task.l2;
                            String newText = task.s0;

                            RichTextParser2 parser = RichTextContent2.parser;
                            String richContent = sticker.getRichContent();
                            parser.getClass();
                            // After parsing, the new text replaces the old one and only the first
                            // style's range is reset to cover all of it. For example, "hello"
                            // gives the range [0, 5], while any later styles keep their old
                            // ranges.
                            RichTextContent2 richText = RichTextParser2.parse(richContent);
                            NewTextTemplateRichText templateText = richText.richText;
                            if (templateText != null) {
                                templateText.text = newText;
                                List<Style> styles = templateText.styles;
                                if (styles != null) {
                                    Style style = ListUtils3.firstOrNull(styles);
                                    if (style != null) {
                                        Integer[] rangeValues = new Integer[]{0, newText.length()};
                                        style.range = ListUtils.listOf(rangeValues);
                                    }
                                }
                            }
                            // The serialized content is written back even when the parsed rich
                            // text had no template body, in which case nothing was changed before
                            // serializing.
                            sticker.setRichContent(richText.serialize());
                            TextStickerModel stickerModel = (TextStickerModel) holder.value;
                            MediaConfigHolder config = state.stickerContext;
                            if (config != null) {
                                INLEStickerRuntime stickerApi = config.getStickerApi();
                                if (stickerApi != null) {
                                    NLETrackSlot boundingSlot = state.getCurrentSlot();
                                    if (boundingSlot != null) {
                                        NLERectF newTextTemplateBoundingBox = ((StickerApi) stickerApi)
                                                .getNewTextTemplateBoundingBox(boundingSlot);
                                        // The box fits only when its top is at most 1 and its
                                        // bottom at least -1, and a sticker with a fixed position
                                        // is never moved. Otherwise transformY is set to |bottom|
                                        // - 1: a bottom of -1.3 gives 0.3.
                                        if ((!(newTextTemplateBoundingBox.getTop() <= 1.0F)
                                                || !(newTextTemplateBoundingBox.getBottom() >= -1.0F))
                                                && !StickerUtils2.hasFixedPosition(stickerModel)) {
                                            boundingSlot.setTransformY(
                                                    Math.abs(newTextTemplateBoundingBox.getBottom()) - 1.0F);
                                        }
                                    }
                                }
                            }
                            // After refreshing, the hint flag is cleared and the sub-template at
                            // the same index gets the new text if it exists. A follow-up of kind
                            // 148 is then posted to the main handler with zero delay, so it runs
                            // after the current call returns.
                            state.refresh();
                            ((TextStickerModel) holder.value).getTextTemplateModel().setHint(false);
                            SubTemplateInfo info = (SubTemplateInfo) ListUtils3.getOrNull(selectSlotIndex,
                                    ((TextStickerModel) holder.value).getCompatModel().getSubTemplates());
                            if (info != null) {
                                info.text = newText;
                            }
                            MainHandler3.postDelayed(0L, new AwS419S0200000_23_I1(state, holder, 148));
                        }
                    }
                } else {
                    // For a plain template only the first text clip's content is replaced, and a
                    // slot without a main segment is left untouched.
                    NLETrackSlot trackSlot = ((StickerEditState) task.l1).getCurrentSlot();
                    if (trackSlot != null) {
                        NLESegment mainSegment = trackSlot.getMainSegment();
                        if (mainSegment != null) {
                            String newText = task.s0;
                            StickerEditState state = (StickerEditState) task.l1;
                            StateHolder holder = (StateHolder) task.l2;
                            // dynamicCast can yield null when the main segment is not a text
                            // template, and that case falls through to the posted kind 150
                            // callback.
                            NLESegmentTextTemplate template = NLESegmentTextTemplate.dynamicCast(mainSegment);
                            // A synchronous refresh happens only when the template still has a
                            // first clip. Otherwise the kind 150 callback is posted instead.
                            // Either way the hint is then cleared and kind 151 is posted.
                            check: {
                                if (template != null) {
                                    VecNLETextTemplateClipSPtr textClips = template.getTextClips();
                                    if (textClips != null) {
                                        NLETextTemplateClip clip = ListUtils3.firstOrNull(textClips);
                                        if (clip != null) {
                                            clip.setContent(newText);
                                        }
                                    }
                                    VecNLETextTemplateClipSPtr clips = template.getTextClips();
                                    if (clips != null && ListUtils3.firstOrNull(clips) != null) {
                                        state.refresh();
                                        break check;
                                    }
                                }
                                MainHandler3.postDelayed(0L, new AwS419S0200000_23_I1(state, holder, 150));
                            }
                            ((TextStickerModel) holder.value).getTextTemplateModel().setHint(false);
                            MainHandler3.postDelayed(0L, new AwS419S0200000_23_I1(state, holder, 151));
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the kind 9 text-change body synchronously with the same state, holder and text, on a
     * new instance rather than on this one. The getClass call throws NullPointerException when l1
     * is null, before any work starts.
     */
    public static final Object invoke$10(AwS117S1200000_23_I1 task) {
        StickerEditState state = (StickerEditState) task.l1;
        AwS117S1200000_23_I1 runnable = new AwS117S1200000_23_I1(state, (StateHolder) task.l2, task.s0, 9);
        state.getClass();
        runnable.invoke();
        return Unit.INSTANCE;
    }
}
