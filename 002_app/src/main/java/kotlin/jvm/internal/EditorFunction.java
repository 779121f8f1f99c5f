/*
 * Packs fourteen zero-argument editor callbacks into one Function0 class. Each constructor stores
 * an action code and four captured objects, and invoke() switches on that code to run one static
 * handler that casts the captures back to the types it expects. The handlers drive a media editor
 * session: they start preview playback, open panels, start sessions, resolve track providers, log
 * analytics events, build a sticker diff component and push text-sticker state into a StateHolder.
 * Some handlers return results through shared holders such as BooleanRef and ObjectRef, which the
 * caller keeps. postObserve builds a second instance with action 10 to defer observeAndInvoke.
 */
package kotlin.jvm.internal;

import app.ui.ActivityHost;
import app.ui.ApplyCostSession;
import app.ui.ApplyCostTracker;
import app.ui.BooleanHolder6;
import app.ui.BooleanRef;
import app.ui.BottomBar;
import app.ui.CaptionCache;
import app.ui.CaptionLogChannel;
import app.ui.ColorPalette;
import app.ui.ComponentContext;
import app.ui.ComponentFactory5;
import app.ui.CopyConfig;
import app.ui.CopyFlags;
import app.ui.CreativeDraftHelper;
import app.ui.DbRangeProvider;
import app.ui.DiContainer;
import app.ui.DrawableFactory;
import app.ui.EditModelUtils;
import app.ui.EditorHolder;
import app.ui.EditorHost3;
import app.ui.EditorLogger;
import app.ui.EditorPlayerController;
import app.ui.EditorProAdapterApi;
import app.ui.EditorProDataCopyTask;
import app.ui.EditorSessionApi;
import app.ui.EditorSessionHost;
import app.ui.EditorState4;
import app.ui.EditorTrackCache;
import app.ui.EditorTrackProvider;
import app.ui.EventParamFactory2;
import app.ui.EventTracker2;
import app.ui.ExperimentManager3;
import app.ui.ExportCallback;
import app.ui.FeatureFlags;
import app.ui.FilterPresenter2;
import app.ui.FilterSession;
import app.ui.HostActivity;
import app.ui.InitIntent;
import app.ui.IntRef;
import app.ui.LambdaBase;
import app.ui.ListUtils;
import app.ui.ListUtils3;
import app.ui.LivePhotoFrameListener;
import app.ui.LiveModelCallback;
import app.ui.Logger11;
import app.ui.MainHandler3;
import app.ui.MediaConfigHolder;
import app.ui.ModelRequest;
import app.ui.NleModelExtractor;
import app.ui.ObjectRef;
import app.ui.PanelConfig;
import app.ui.PanelType3;
import app.ui.PlayerApi;
import app.ui.PresenterConfig;
import app.ui.RetouchSettings;
import app.ui.RichTextContent2;
import app.ui.RichTextParser2;
import app.ui.SegmentTextHelper;
import app.ui.ServiceLocator5;
import app.ui.SessionFactory;
import app.ui.StateHolder;
import app.ui.StickerAnimCallback;
import app.ui.StickerApi;
import app.ui.StickerDiffComponent;
import app.ui.StickerDiffHelper;
import app.ui.StickerEditState;
import app.ui.StickerParamsBuilder;
import app.ui.StickerUtils2;
import app.ui.StringBuilderUtils;
import app.ui.TextStickerPresenter4;
import app.ui.ViewUtils;
import app.ui.VoiceCloneEvents;
import app.ui.VoiceOverHelper;

import android.graphics.Color;
import android.view.TextureView;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.nle.editor_jni.INLEMediaRuntime;
import com.bytedance.ies.nle.editor_jni.INLEMediaSession;
import com.bytedance.ies.nle.editor_jni.INLEPlayer;
import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLEPlayerPreviewMode;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.SubTemplateInfo;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.SubTemplateStyle;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.render.TextContent;
import com.ss.android.ugc.aweme.tools.sticker.core.text.render.TextTemplateParams;
import com.ss.android.ugc.aweme.tools.sticker.core.text.util.Content;
import com.ss.android.ugc.aweme.tools.sticker.core.text.util.Fill;
import com.ss.android.ugc.aweme.tools.sticker.core.text.util.NewTextTemplateRichText;
import com.ss.android.ugc.aweme.tools.sticker.core.text.util.Solid;
import com.ss.android.ugc.aweme.tools.sticker.core.text.util.Style;
import com.ss.android.ugc.gamora.editor.audioservice.service.debugtool.SamiDebugToolServiceImpl;

import editsession.EditSessionHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Function0 whose behaviour is chosen entirely by the action code given at construction. The
 * captured fields are typed as Object, so the only link between a constructor and a handler is the
 * cast each handler applies. A handler's casts fail at run time if the instance was built with a
 * different action.
 */
public class EditorFunction extends LambdaBase implements Function0 {
    /**
     * Selects the handler in invoke(). Values 0 to 13 map to a handler, and any other value makes
     * invoke() return null.
     */
    public final int action;
    /**
     * The four capture fields hold the constructor arguments, which each handler reads back by
     * position. They are public and non-final, so the objects a handler sees are whatever the
     * fields hold when invoke() runs.
     */
    public Object firstCapture;
    public Object secondCapture;
    public Object thirdCapture;
    public Object fourthCapture;

    /**
     * Captures for applyTextSticker. The parameter order differs from the storage order: the
     * sticker state goes first, the StateHolder whose value is the TextStickerModel goes second,
     * the ApplyCostSession goes third and the sticker's NLETrackSlot goes fourth.
     */
    public EditorFunction(StateHolder stateHolder, NLETrackSlot nLETrackSlot, ApplyCostSession applyCostSession, StickerEditState stickerEditState, int i) {
        // Passes 0 to LambdaBase, which matches the zero-argument Function0 this class implements.
        // Every constructor does the same.
        super(0);
        action = i;
        firstCapture = stickerEditState;
        secondCapture = stateHolder;
        thirdCapture = applyCostSession;
        fourthCapture = nLETrackSlot;
    }

    /**
     * Captures for createDiffComponent. That handler casts the first slot to HostActivity and the
     * second to ComponentContext, and reads the StickerDiffHelper from the fourth slot.
     */
    public EditorFunction(ActivityHost activityHost, ComponentFactory5 componentFactory5, DiContainer diContainer, StickerDiffHelper stickerDiffHelper, int i) {
        super(0);
        action = i;
        firstCapture = activityHost;
        secondCapture = componentFactory5;
        thirdCapture = diContainer;
        fourthCapture = stickerDiffHelper;
    }

    /**
     * Captures for resolveTrackProvider. The ObjectRef is an output holder that the handler fills
     * with the provider's result, so the caller must keep a reference to it.
     */
    public EditorFunction(ObjectRef objectRef, EditorTrackCache editorTrackCache, NLEEditor nLEEditor, DbRangeProvider dbRangeProvider, int i) {
        super(0);
        action = i;
        firstCapture = objectRef;
        secondCapture = editorTrackCache;
        thirdCapture = nLEEditor;
        fourthCapture = dbRangeProvider;
    }

    /**
     * Captures for startPreview. The BooleanRef is a run-once flag shared with the caller, so
     * several instances built with the same ref start playback at most once between them.
     */
    public EditorFunction(BooleanRef booleanRef, EditorState4 editorState4, INLEPlayer iNLEPlayer, FilterPresenter2 filterPresenter2, int i) {
        super(0);
        action = i;
        firstCapture = booleanRef;
        secondCapture = editorState4;
        thirdCapture = iNLEPlayer;
        fourthCapture = filterPresenter2;
    }

    /**
     * Captures for openRetouchPanel. The adapter may be null, and in that case the handler does
     * nothing.
     */
    public EditorFunction(EditorProAdapterApi editorProAdapterApi, Scene scene, RetouchSettings retouchSettings, CaptionCache captionCache, int i) {
        super(0);
        action = i;
        firstCapture = editorProAdapterApi;
        secondCapture = scene;
        thirdCapture = retouchSettings;
        fourthCapture = captionCache;
    }

    /**
     * Captures for startSession. That handler reads the fourth slot as a Function1 and wraps it in
     * an ExportCallback.
     */
    public EditorFunction(EditorSessionHost editorSessionHost, HostActivity hostActivity, ViewGroup viewGroup, SessionFactory sessionFactory, int i) {
        super(0);
        action = i;
        firstCapture = editorSessionHost;
        secondCapture = hostActivity;
        thirdCapture = viewGroup;
        fourthCapture = sessionFactory;
    }

    /**
     * Captures for reportDataCopy. The copy flags decide which of three independent logging steps
     * run.
     */
    public EditorFunction(EditorProDataCopyTask editorProDataCopyTask, CopyFlags copyFlags, NLEModel nLEModel, VideoPublishEditModel videoPublishEditModel, int i) {
        super(0);
        action = i;
        firstCapture = editorProDataCopyTask;
        secondCapture = copyFlags;
        thirdCapture = nLEModel;
        fourthCapture = videoPublishEditModel;
    }

    /**
     * Captures for openTextToSpeech. That handler invokes the fourth slot as a Function0 once the
     * panel update and the event are done.
     */
    public EditorFunction(TextStickerPresenter4 textStickerPresenter4, EditorHost3 editorHost3, VideoPublishEditModel videoPublishEditModel, PresenterConfig presenterConfig, int i) {
        super(0);
        action = i;
        firstCapture = textStickerPresenter4;
        secondCapture = editorHost3;
        thirdCapture = videoPublishEditModel;
        fourthCapture = presenterConfig;
    }

    /**
     * Layout used by the observe handlers and by postObserve, which rebuilds an instance with
     * exactly these four captures and action 10.
     */
    public EditorFunction(StickerEditState stickerEditState, LifecycleOwner lifecycleOwner, StateHolder stateHolder, Function0 function0, int i) {
        super(0);
        action = i;
        firstCapture = stickerEditState;
        secondCapture = lifecycleOwner;
        thirdCapture = stateHolder;
        fourthCapture = function0;
    }

    /**
     * Same layout as the previous constructor with a ChatStickerActionFunction in the fourth slot.
     * The observe handlers cast that slot to Function0 and invoke it.
     */
    public EditorFunction(StickerEditState stickerEditState, LifecycleOwner lifecycleOwner, StateHolder stateHolder, ChatStickerActionFunction chatStickerActionFunction, int i) {
        super(0);
        action = i;
        firstCapture = stickerEditState;
        secondCapture = lifecycleOwner;
        thirdCapture = stateHolder;
        fourthCapture = chatStickerActionFunction;
    }

    /**
     * Captures for prepareStickerPreview. The Float is the canvas ratio and may be null, in which
     * case the handler uses a fixed fallback.
     */
    public EditorFunction(StickerEditState stickerEditState, TextStickerModel textStickerModel, Float f, Function0 function0, int i) {
        super(0);
        action = i;
        firstCapture = stickerEditState;
        secondCapture = textStickerModel;
        thirdCapture = f;
        fourthCapture = function0;
    }

    /**
     * Captures for playLiveModel. That handler casts the first slot to EditorPlayerController, and
     * the LiveModelCallback may be null.
     */
    public EditorFunction(EditorState4 editorState4, LiveModelCallback liveModelCallback, FilterSession filterSession, ModelRequest modelRequest, int i) {
        super(0);
        action = i;
        firstCapture = editorState4;
        secondCapture = liveModelCallback;
        thirdCapture = filterSession;
        fourthCapture = modelRequest;
    }

    /**
     * Captures for reportVoiceOver. The string array is the list of permissions to check against
     * the host activity.
     */
    public EditorFunction(String[] strArr, HostActivity hostActivity, VideoPublishEditModel videoPublishEditModel, EditorHost3 editorHost3, int i) {
        super(0);
        action = i;
        firstCapture = strArr;
        secondCapture = hostActivity;
        thirdCapture = videoPublishEditModel;
        fourthCapture = editorHost3;
    }

    /**
     * Starts preview playback once. It flips the shared flag, switches the preview to fill mode
     * when the editor holder, session and runtime all exist, prepares and plays the player, and
     * attaches a LivePhotoFrameListener to the editor state.
     */
    public static final Object startPreview(EditorFunction lambda) {
        BooleanRef started = (BooleanRef) lambda.firstCapture;
        // The flag is set before any work, so a second call with the same BooleanRef returns Unit
        // without touching the player.
        if (!started.element) {
            started.element = true;
            // A null holder, session or runtime only skips the fill-mode setting, and prepare()
            // and play() on the captured player still run.
            EditorHolder editorHolder = NleModelExtractor.getEditorHolder((EditorState4) lambda.secondCapture);
            if (editorHolder != null) {
                INLEMediaSession iNLEMediaSession = editorHolder.session;
                if (iNLEMediaSession != null) {
                    INLEMediaRuntime iNLEMediaRuntime = iNLEMediaSession.getMediaRuntimeApi();
                    if (iNLEMediaRuntime != null) {
                        iNLEMediaRuntime.setPreviewFillMode(NLEPlayerPreviewMode.FILL);
                    }
                }
            }
            ((INLEPlayer) lambda.thirdCapture).prepare();
            ((INLEPlayer) lambda.thirdCapture).play();
            // The LivePhotoFrameListener is registered under key 0 after play has been requested.
            // It gets the filter presenter, the player and this same editor state.
            EditorState4 editorState4 = (EditorState4) lambda.secondCapture;
            editorState4.attachListener(0, new LivePhotoFrameListener((FilterPresenter2) lambda.fourthCapture, (INLEPlayer) lambda.thirdCapture, editorState4));
        }
        return Unit.INSTANCE;
    }

    /**
     * Opens the editor-pro retouch panel on the captured scene when an adapter is present.
     * Otherwise the call returns Unit with no effect.
     */
    public static final Object openRetouchPanel(EditorFunction lambda) {
        EditorProAdapterApi editorProAdapterApi = (EditorProAdapterApi) lambda.firstCapture;
        if (editorProAdapterApi != null) {
            Scene scene = (Scene) lambda.secondCapture;
            InitIntent initIntent = InitIntent.OPEN_EDITOR_PRO_RETOUCH_PANEL;
            boolean retouchEnabled = ((RetouchSettings) lambda.thirdCapture).retouchEnabled;
            // PanelConfig carries the caption cache, the OPEN_EDITOR_PRO_RETOUCH_PANEL intent and
            // the retouchEnabled setting read at call time. The remaining booleans and the
            // trailing 58878 are passed unchanged.
            editorProAdapterApi.showPanel(scene,
                    new PanelConfig((CaptionCache) lambda.fourthCapture, false, false, false, false, false, false, false, initIntent, false, true, retouchEnabled, null,
                    false, false, 58878));
        }
        return Unit.INSTANCE;
    }

    /**
     * Registers the state holder with the sticker state under the lifecycle owner, then runs the
     * captured callback. Because of this order, the observer is already in place when the callback
     * executes.
     */
    public static final Object observeAndInvoke(EditorFunction lambda) {
        ((StickerEditState) lambda.firstCapture).observeState((LifecycleOwner) lambda.secondCapture, (StateHolder) lambda.thirdCapture);
        ((Function0) lambda.fourthCapture).invoke();
        return Unit.INSTANCE;
    }

    /**
     * Does not observe directly. It hands a new instance with action 10, which invoke() routes to
     * observeAndInvoke, to MainHandler3.postDelayed with a 0 delay, so the work happens in a later
     * callback rather than inside this call.
     */
    public static final Object postObserve(EditorFunction lambda) {
        MainHandler3.postDelayed(0L, new EditorFunction((StickerEditState) lambda.firstCapture, (LifecycleOwner) lambda.secondCapture, (StateHolder) lambda.thirdCapture, (Function0) lambda.fourthCapture, 10));
        return Unit.INSTANCE;
    }

    /**
     * Finishes applying a text sticker. It refreshes and optionally plays the player, reveals the
     * preview, records the apply cost, and pushes template or plain sticker parameters to
     * paramsListener. Template stickers update the StateHolder from each child slot's rich text.
     * Both branches end by setting applied to true.
     */
    public static Object applyTextSticker(EditorFunction lambda) {
        MediaConfigHolder mediaConfigHolder = ((StickerEditState) lambda.firstCapture).mediaConfig;
        if (mediaConfigHolder != null) {
            INLEPlayer playerApi = mediaConfigHolder.getPlayerApi();
            if (playerApi != null) {
                PlayerApi player = (PlayerApi) playerApi;
                player.refreshCurrentFrame();
                // Playback resumes after the frame refresh unless the skipAutoPlay flag is on. The
                // refresh itself runs whenever a player exists.
                if (!(Boolean) FeatureFlags.skipAutoPlay.getValue()) {
                    player.play();
                }
            }
        }
        // The preview is made visible and fully opaque, and then dimmed to 0.5 alpha below when
        // the template model is only a hint. Each step re-reads previewView and skips the step if
        // the view is null.
        TextureView previewView = ((StickerEditState) lambda.firstCapture).previewView;
        if (previewView != null) {
            ViewUtils.setVisibility(previewView, 0);
        }
        TextureView previewView1 = ((StickerEditState) lambda.firstCapture).previewView;
        if (previewView1 != null) {
            ViewUtils.setAlpha(1.0F, previewView1);
        }
        if (((TextStickerModel) ((StateHolder) lambda.secondCapture).value).getTextTemplateModel().isHint()) {
            TextureView previewView2 = ((StickerEditState) lambda.firstCapture).previewView;
            if (previewView2 != null) {
                ViewUtils.setAlpha(0.5F, previewView2);
            }
        }
        ApplyCostSession applyCostSession = (ApplyCostSession) lambda.thirdCapture;
        VideoPublishEditModel editModel = ((StickerEditState) lambda.firstCapture).editModel;
        // Records the apply cost against the sticker state's current edit model.
        ApplyCostTracker.trackApply(applyCostSession, editModel);
        // Template stickers take the branch that reads child slots. Other stickers get their
        // parameters from StickerParamsBuilder in the else branch.
        if (StickerUtils2.isTemplateSticker((TextStickerModel) ((StateHolder) lambda.secondCapture).value)) {
            Logger11.d("inspiration",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("addSticker, templateId: ")
                    .append(((TextStickerModel) ((StateHolder) lambda.secondCapture).value).getTextTemplateModel().getTemplateEffectId())));
            boolean hasSubTemplates = StickerUtils2.hasSubTemplates((TextStickerModel) ((StateHolder) lambda.secondCapture).value);
            // When the sticker expects sub-templates but the compat model has none yet, the state
            // is told how many child slots exist. With 3 child slots, SlotCountReducer(3, 44) is
            // applied. With no slots or a null list, nothing is set.
            if (hasSubTemplates && ((TextStickerModel) ((StateHolder) lambda.secondCapture).value).getCompatModel().getSubTemplates().isEmpty()) {
                StateHolder stateHolder = (StateHolder) lambda.secondCapture;
                List<NLETrackSlot> list = SegmentTextHelper.getChildSlots((NLETrackSlot) lambda.fourthCapture);
                int size;
                if (list != null) {
                    size = ((ArrayList) list).size();
                } else {
                    size = 0;
                }
                if (size > 0) {
                    stateHolder.setState(new SlotCountReducer(size, 44), true);
                }
            }
            // Only the child slot at this index drives the shared alignment and color state when
            // sub-templates exist. Every slot still updates its own SubTemplateInfo.
            int selectSlotIndex = ((TextStickerModel) ((StateHolder) lambda.secondCapture).value).getCompatModel().getSelectSlotIndex();
            List<NLETrackSlot> list = SegmentTextHelper.getChildSlots((NLETrackSlot) lambda.fourthCapture);
            String s = "";
            String text;
            if (list != null) {
                StateHolder stateHolder = (StateHolder) lambda.secondCapture;
                int index = 0;
                text = null;
                // Walks the child slots in order, parsing each slot's rich content. The index
                // follows the position in the list and is used to pick the matching sub-template
                // entry.
                for (Object o : (ArrayList) list) {
                    int nextIndex = index + 1;
                    // Guards against the int counter wrapping negative after overflow.
                    // ListUtils.throwIndexOverflow raises in that case, and the following throw is
                    // never reached.
                    if (index < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    NLESegmentTextSticker sticker = NLESegmentTextSticker.dynamicCast(((NLETrackSlot) o)
                            .getMainSegment());
                    String richContent = sticker.getRichContent();
                    RichTextContent2 richTextContent = RichTextParser2.parse(richContent);
                    SubTemplateInfo info;
                    // The sub-template entry is looked up only when sub-templates exist. It may be
                    // null, and then the per-slot align, color and text writes below are skipped.
                    if (hasSubTemplates) {
                        info = (SubTemplateInfo) ListUtils3.getAt(index,
                                ((TextStickerModel) stateHolder.value).getCompatModel().getSubTemplates());
                    } else {
                        info = null;
                    }
                    Integer value = (Integer) richTextContent.alignmentDelegate.getValue(richTextContent, RichTextContent2.propertyDelegates[6]);
                    if (value != null) {
                        int intValue = value;
                        // Without sub-templates, every slot's alignment is pushed, so the last
                        // slot with an alignment wins. With sub-templates, only the selected
                        // slot's alignment reaches the state.
                        if (!hasSubTemplates || index == selectSlotIndex) {
                            stateHolder.setState(new AlignReducer(intValue, 38), true);
                        }
                        if (info != null) {
                            SubTemplateStyle style = info.style;
                            if (style != null) {
                                // The sub-template style stores the parsed alignment shifted by
                                // one. A parsed value of 0 is saved as 1, and 2 as 3.
                                style.align = intValue + 1;
                            }
                        }
                    }
                    NewTextTemplateRichText richText = richTextContent.richText;
                    if (richText != null) {
                        List<Style> styles = richText.styles;
                        if (styles != null) {
                            Style style = ListUtils3.firstOrNull(styles);
                            if (style != null) {
                                Fill fill = style.fill;
                                if (fill != null) {
                                    Content content = fill.content;
                                    if (content != null) {
                                        Solid solid = content.solid;
                                        if (solid != null) {
                                            List<Float> color = solid.color;
                                            // The fill color is used only when it has exactly
                                            // three components. Any other length leaves the color
                                            // state and the sub-template color untouched.
                                            if (color != null && color.size() == 3) {
                                                float f = 255;
                                                Float alpha = solid.alpha;
                                                // Each component is a fraction scaled by 255,
                                                // truncated, and capped at 255, and a missing alpha
                                                // counts as 1.0. For color [1.0, 0.5, 0.0] with a
                                                // null alpha, this gives argb(255, 255, 127, 0),
                                                // because 0.5 times 255 is 127.5 and truncates to
                                                // 127.
                                                int argb = Color.argb(Math.min(255,
                                                        (int) ((alpha != null ? alpha.floatValue() : 1.0F) * f)),
                                                        Math.min(255,
                                                        (int) (((Number) ListProtector.get(color, 0)).floatValue() * f)),
                                                        Math.min(255,
                                                        (int) (((Number) ListProtector.get(color, 1)).floatValue() * f)),
                                                        Math.min(255,
                                                        (int) (f * ((Number) ListProtector.get(color, 2)).floatValue())));
                                                // The parsed color starts as the value to store, and
                                                // a palette entry replaces it below when it resolves
                                                // to the same ARGB.
                                                IntRef colorRef = new IntRef();
                                                colorRef.element = argb;
                                                // Prefer the palette entry whose resolved color matches the parsed one
                                                for (int paletteColor : ColorPalette.getColors()) {
                                                    // The loop does not stop at the first match, so when
                                                    // several palette entries resolve to the same color,
                                                    // the last one in getColors() order is kept.
                                                    if (((Number) ColorPalette.resolveColor(paletteColor, 4).getFirst()).intValue() == argb) {
                                                        colorRef.element = paletteColor;
                                                    }
                                                }
                                                // The ColorReducer gets the IntRef holding the
                                                // palette or parsed color, gated the same way as
                                                // alignment.
                                                if (!hasSubTemplates || index == selectSlotIndex) {
                                                    stateHolder.setState(new ColorReducer(colorRef, 741), true);
                                                }
                                                if (info != null) {
                                                    SubTemplateStyle style1 = info.style;
                                                    if (style1 != null) {
                                                        style1.color = colorRef.element;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The text is overwritten on every iteration, so after the loop it holds the
                    // last child slot's text, or null when that slot has no rich text.
                    NewTextTemplateRichText richText1 = richTextContent.richText;
                    if (richText1 != null) {
                        text = richText1.text;
                    } else {
                        text = null;
                    }
                    // A null text is stored as an empty string in the sub-template entry.
                    if (info != null) {
                        info.text = text == null ? "" : text;
                    }
                    index = nextIndex;
                }
            } else {
                text = null;
            }
            // Logs the selected sub-template index again after the loop. The loop only reads that
            // index and does not change it here.
            Logger11.log(CaptionLogChannel.DEFAULT, "inspiration-boundingbox",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("save  selectedSubTemplateIndex: ")
                    .append(((TextStickerModel) ((StateHolder) lambda.secondCapture).value).getCompatModel().getSelectSlotIndex())));
            // For template stickers the listener gets TextTemplateParams whose positions, sizes
            // and offsets are all zeros. Only the content text is real: the last child slot's
            // text, or the empty fallback when it is null. Nothing is sent when no listener is
            // set.
            Function1 function = ((StickerEditState) lambda.firstCapture).paramsListener;
            if (function != null) {
                String contentText = text != null ? text : s;
                List list1 = ListUtils.listOf(new Double[]{0.0, 0.0, 0.0, 0.0});
                List list2 = Collections.singletonList(new TextContent(0, contentText, 0.0F, 0.0, list1));
                Float f = 0.0F;
                List list3 = ListUtils.listOf(new Float[]{f, f});
                List list4 = ListUtils.listOf(new Double[]{0.0, 0.0});
                List list5 = ListUtils.listOf(new Double[]{0.0, 0.0, 0.0, 0.0});
                function.invoke(new TextTemplateParams(list3, 0.0, list4, 0, 0.0F, 0.0, list5, list2));
            }
        } else {
            // Plain stickers build their parameters from the sticker API and the UUID of the
            // sticker's node. Either value may be null, and it is passed on as is.
            NLENode node = ((StickerEditState) lambda.firstCapture).findNode();
            String uuid = node != null ? node.getUUID() : null;
            MediaConfigHolder mediaConfigHolder1 = ((StickerEditState) lambda.firstCapture).mediaConfig;
            StickerApi stickerApi = (StickerApi) (mediaConfigHolder1 != null ? mediaConfigHolder1.getStickerApi() : null);
            TextTemplateParams params = StickerParamsBuilder.build(stickerApi, uuid);
            // The listener is called only for non-empty parameters.
            if (!params.isEmpty()) {
                Function1 function = ((StickerEditState) lambda.firstCapture).paramsListener;
                if (function != null) {
                    function.invoke(params);
                }
            }
        }
        ((StickerEditState) lambda.firstCapture).applied = true;
        return Unit.INSTANCE;
    }

    /**
     * Switches the text editor toward text-to-speech. It disables the confirm control, shows the
     * text-to-speech bottom item, logs a use_ai_voice event for the SOUND panel, and finally runs
     * the captured callback.
     */
    public static final Object openTextToSpeech(EditorFunction lambda) {
        ((TextStickerPresenter4) lambda.firstCapture).confirmApi.setEnabled(false);
        TextStickerPresenter4 textStickerPresenter4 = (TextStickerPresenter4) lambda.firstCapture;
        // The session API comes from a property delegate and may be null. If it or its renderer is
        // missing, the bottom item is skipped, but the event and the callback still run.
        EditorSessionApi editorSessionApi = (EditorSessionApi) textStickerPresenter4.editorSessionDelegate.getValue(textStickerPresenter4, TextStickerPresenter4.propertyDelegates[5]);
        if (editorSessionApi != null) {
            BottomBar bottomBar = editorSessionApi.getRenderer();
            if (bottomBar != null) {
                bottomBar.showItem("bottom_item_text_edit_text_to_speech", DrawableFactory.create(null, null, 3), true);
            }
        }
        EditorHost3 editorHost3 = (EditorHost3) lambda.secondCapture;
        VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) lambda.thirdCapture;
        PanelType3 panelType = PanelType3.SOUND;
        // The event parameters are built from the editor host, the edit model and the SOUND panel
        // type, and only their params map is sent.
        EventTracker2.onEvent("use_ai_voice", VoiceCloneEvents.buildParams(editorHost3, videoPublishEditModel, panelType).params);
        ((Function0) lambda.fourthCapture).invoke();
        return Unit.INSTANCE;
    }

    /**
     * Starts an experiment session through the ExperimentManager3 singleton. It gathers the host
     * activity, the container view's id, the current user id, an app id, the shoot way and source
     * id and key from the host's edit model, and a session flag. The returned handle is stored on
     * the session host.
     */
    public static final Object startSession(EditorFunction lambda) {
        EditorSessionHost editorSessionHost = (EditorSessionHost) lambda.firstCapture;
        ExperimentManager3 experimentManager3 = ExperimentManager3.instance;
        ExportCallback exportCallback = new ExportCallback((Function1) lambda.fourthCapture, editorSessionHost);
        HostActivity hostActivity = (HostActivity) lambda.secondCapture;
        int id = ((ViewGroup) lambda.thirdCapture).getId();
        String currentUserID = ServiceLocator5.get().getAccountService().getCurrentUserID();
        String appId = SamiDebugToolServiceImpl.getInstance().getAppId();
        String mShootWay = ((EditorSessionHost) lambda.firstCapture).getEditModel().mShootWay;
        String sourceId = EditModelUtils.getSourceId(((EditorSessionHost) lambda.firstCapture).getEditModel());
        String sourceKey = EditModelUtils.getSourceKey(((EditorSessionHost) lambda.firstCapture).getEditModel());
        BooleanHolder6 sessionInfo = ((EditorSessionHost) lambda.firstCapture).getSessionInfo();
        // A missing sessionInfo counts as false. The ExportCallback routes results to the captured
        // Function1 together with the same session host.
        editorSessionHost.sessionHandle = experimentManager3.startSession(exportCallback, hostActivity, id, currentUserID, appId, mShootWay, sourceId, sourceKey, sessionInfo == null ? false : sessionInfo.value, null, null);
        return Unit.INSTANCE;
    }

    /**
     * Picks a track provider from the cache and stores what it provides for the captured editor
     * and range provider into the shared ObjectRef.
     */
    public static final Object resolveTrackProvider(EditorFunction lambda) {
        ObjectRef objectRef = (ObjectRef) lambda.firstCapture;
        EditorTrackCache editorTrackCache = (EditorTrackCache) lambda.secondCapture;
        EditorTrackProvider provider;
        // A negative index falls back to the lazily created default provider
        if (editorTrackCache.selectedIndex < 0) {
            provider = (EditorTrackProvider) editorTrackCache.defaultProvider.getValue();
        } else {
            // For a non-negative index, the provider is created once and cached, so later calls
            // reuse the same instance until cachedProvider is cleared elsewhere.
            provider = editorTrackCache.cachedProvider;
            if (provider == null) {
                provider = editorTrackCache.createProvider();
                editorTrackCache.cachedProvider = provider;
            }
        }
        // The ObjectRef is the only output. invoke() returns Unit, so callers read the provider's
        // result from the ref.
        objectRef.element = provider.provide((NLEEditor) lambda.thirdCapture, (DbRangeProvider) lambda.fourthCapture);
        return Unit.INSTANCE;
    }

    /**
     * Logs a data copy to editor pro in up to three independent steps, each gated by its own
     * CopyFlags field. Any combination of the three can run, in the order shown.
     */
    public static final Object reportDataCopy(EditorFunction lambda) {
        CopyConfig copyConfig = ((EditorProDataCopyTask) lambda.firstCapture).config;
        CopyFlags copyFlags = (CopyFlags) lambda.secondCapture;
        NLEModel nLEModel = (NLEModel) lambda.thirdCapture;
        VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) lambda.fourthCapture;
        // The first step reads keepAudio, keepVideo and keepText from the task's config, and
        // checks whether the edit model is a creative draft.
        if (copyFlags.applyFirst) {
            boolean shouldSave = copyFlags.shouldSave;
            boolean hasNle = copyFlags.hasNle;
            EventParamFactory2.buildParams$default(videoPublishEditModel, shouldSave, false, copyConfig.keepAudio, hasNle, copyConfig.keepVideo, copyConfig.keepText, false, false, CreativeDraftHelper.isCreativeDraft(videoPublishEditModel), copyFlags.original,
                    false, false, false, 29452);
        }
        // Logs the edit model against the NLE model under the edit_to_ep_before key.
        if (copyFlags.exportBefore) {
            PublishParamsFactory.logEditBefore(videoPublishEditModel, nLEModel, "edit_to_ep_before");
        }
        // The second parameter build also passes whether either EditSessionHolder flag, epEnabled
        // or epPreferred, is set.
        if (copyFlags.applyAfter) {
            boolean shouldSave = copyFlags.shouldSave;
            boolean keepVideo = copyConfig.keepVideo;
            boolean keepAudio = copyConfig.keepAudio;
            boolean keepText = copyConfig.keepText;
            boolean original = copyFlags.original;
            EventParamFactory2.buildParams(videoPublishEditModel, shouldSave, false, keepAudio, keepVideo, keepText, original, false, false, false, EditSessionHolder.epEnabled || EditSessionHolder.epPreferred, false, 11804);
        }
        return Unit.INSTANCE;
    }

    /**
     * Checks the captured permissions against the host activity and reports a voice-over event
     * with the result.
     */
    public static final Object reportVoiceOver(EditorFunction lambda) {
        String[] permissions = (String[]) lambda.firstCapture;
        HostActivity hostActivity = (HostActivity) lambda.secondCapture;
        // The permission check runs even when there is no edit model, but the result is reported
        // only when the model is present.
        boolean granted = VoiceOverHelper.checkPermissions(permissions, hostActivity);
        VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) lambda.thirdCapture;
        if (videoPublishEditModel != null) {
            EditorLogger.reportVoiceOver(videoPublishEditModel, (EditorHost3) lambda.fourthCapture, true, granted);
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the sticker diff component and returns it, unlike most handlers, which return Unit.
     * Nine StickerDiffFunction and three StickerDiffCallback instances are bound to the same
     * helper and differ only in the code passed to each.
     */
    public static final Object createDiffComponent(EditorFunction lambda) {
        return new StickerDiffComponent((HostActivity) lambda.firstCapture, (ComponentContext) lambda.secondCapture, (DiContainer) lambda.thirdCapture, ((StickerDiffHelper) lambda.fourthCapture).getConfig(),
                new StickerDiffFunction((StickerDiffHelper) lambda.fourthCapture, 1716), new StickerDiffFunction((StickerDiffHelper) lambda.fourthCapture, 1717),
                new StickerDiffFunction((StickerDiffHelper) lambda.fourthCapture, 1718), new StickerDiffFunction((StickerDiffHelper) lambda.fourthCapture, 1719),
                new StickerDiffFunction((StickerDiffHelper) lambda.fourthCapture, 1720), new StickerDiffFunction((StickerDiffHelper) lambda.fourthCapture, 1721),
                new StickerDiffFunction((StickerDiffHelper) lambda.fourthCapture, 1723), new StickerDiffFunction((StickerDiffHelper) lambda.fourthCapture, 1725),
                new StickerDiffFunction((StickerDiffHelper) lambda.fourthCapture, 1727), new StickerDiffCallback((StickerDiffHelper) lambda.fourthCapture, 1111),
                new StickerDiffCallback((StickerDiffHelper) lambda.fourthCapture, 1112), new StickerDiffCallback((StickerDiffHelper) lambda.fourthCapture, 1113));
    }

    /**
     * Plays the live model once, without looping. It turns looping off, tells the optional
     * callback the model is ready under the "live_model" tag, starts playback, and then applies
     * the captured filter request.
     */
    public static final Object playLiveModel(EditorFunction lambda) {
        ((EditorPlayerController) lambda.firstCapture).setLoopPlay(false);
        // The readiness callback is skipped when null. Playback and the filter request still run,
        // and they read the editor holder and session without null checks.
        LiveModelCallback liveModelCallback = (LiveModelCallback) lambda.secondCapture;
        if (liveModelCallback != null) {
            EditorHolder editorHolder = ((EditorPlayerController) lambda.firstCapture).getEditorHolder();
            liveModelCallback.onModelReady(editorHolder, "live_model");
        }
        ((EditorPlayerController) lambda.firstCapture).getEditorHolder().session.getPlayerApi().play();
        ((FilterSession) lambda.thirdCapture).applyRequest((ModelRequest) lambda.fourthCapture, false);
        return Unit.INSTANCE;
    }

    /**
     * Rebuilds the sticker's model and fits the preview to the sticker's slot. The new model is
     * set before the slot lookup, so it stays set even when no slot is found. In that case
     * everything else is skipped.
     */
    public static final Object prepareStickerPreview(EditorFunction lambda) {
        StickerEditState stickerEditState = (StickerEditState) lambda.firstCapture;
        stickerEditState.modelHolder.setModel(stickerEditState.buildModel());
        NLETrackSlot findSlot = ((StickerEditState) lambda.firstCapture).findSlot((TextStickerModel) lambda.secondCapture);
        if (findSlot != null) {
            // The duration is the slot's measured end minus its measured start. A slot measured
            // from 100000 to 500000 gives 400000, in the slot's own time units.
            long measuredDuration = findSlot.getMeasuredEndTime() - findSlot.getMeasuredStartTime();
            NLEModel nLEModel = ((StickerEditState) lambda.firstCapture).modelHolder.getModel();
            if (nLEModel != null) {
                Float f = (Float) lambda.thirdCapture;
                // A null captured ratio falls back to a fixed 0.5625.
                nLEModel.setCanvasRatio(f != null ? f.floatValue() : 0.5625F);
            }
            NLEModel nLEModel2 = ((StickerEditState) lambda.firstCapture).modelHolder.getModel();
            if (nLEModel2 != null) {
                NLETrack mainTrack = nLEModel2.getMainTrack();
                if (mainTrack != null) {
                    VecNLETrackSlotSPtr slots = mainTrack.getSlots();
                    if (slots != null) {
                        // Only the first slot on the main track is trimmed. Its resource duration,
                        // clip end and slot end are all set to the measured duration, and a
                        // missing track, slot list or segment skips the trim.
                        NLETrackSlot slot = (NLETrackSlot) ListUtils3.getAt(0, slots);
                        if (slot != null) {
                            NLESegmentAudio nLESegmentAudio = NLESegmentVideo.dynamicCast(slot.getMainSegment());
                            if (nLESegmentAudio != null) {
                                NLEResourceNode aVFile = nLESegmentAudio.getAVFile();
                                if (aVFile != null) {
                                    aVFile.setDuration(measuredDuration);
                                }
                                nLESegmentAudio.setTimeClipEnd(measuredDuration);
                                slot.setEndTime(measuredDuration);
                            }
                        }
                    }
                }
            }
            ((StickerEditState) lambda.firstCapture).durationMs = measuredDuration;
            // After the duration is stored on the state, the sticker's node is enabled and the
            // model is committed before the player is prepared. Because of this order, the player
            // prepares against the updated model.
            NLENode node = ((StickerEditState) lambda.firstCapture).findNode();
            if (node != null) {
                node.setEnable(true);
            }
            ((StickerEditState) lambda.firstCapture).modelHolder.commit();
            MediaConfigHolder mediaConfigHolder = ((StickerEditState) lambda.firstCapture).mediaConfig;
            if (mediaConfigHolder != null) {
                INLEPlayer playerApi = mediaConfigHolder.getPlayerApi();
                if (playerApi != null) {
                    ((PlayerApi) playerApi).prepare();
                }
            }
            // The final update is posted with a StickerAnimCallback that carries the sticker
            // model, the state, the found slot and the captured completion callback.
            StickerEditState stickerEditState1 = (StickerEditState) lambda.firstCapture;
            StickerEditState.postUpdate(stickerEditState1, new StickerAnimCallback((TextStickerModel) lambda.secondCapture, stickerEditState1, findSlot, (Function0) lambda.fourthCapture));
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps as observeAndInvoke: the state holder is observed under the lifecycle owner
     * first, and then the captured callback runs.
     */
    public static final Object observeAndContinue(EditorFunction lambda) {
        ((StickerEditState) lambda.firstCapture).observeState((LifecycleOwner) lambda.secondCapture, (StateHolder) lambda.thirdCapture);
        ((Function0) lambda.fourthCapture).invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Routes the action code to its handler. postObserve depends on 10 mapping to
        // observeAndInvoke, and codes outside 0 to 13 fall to the default branch.
        switch (action) {
            case 0:
                return startPreview(this);
            case 1:
                return openRetouchPanel(this);
            case 2:
                return startSession(this);
            case 3:
                return resolveTrackProvider(this);
            case 4:
                return reportDataCopy(this);
            case 5:
                return reportVoiceOver(this);
            case 6:
                return createDiffComponent(this);
            case 7:
                return playLiveModel(this);
            case 8:
                return prepareStickerPreview(this);
            case 9:
                return observeAndContinue(this);
            case 10:
                return observeAndInvoke(this);
            case 11:
                return postObserve(this);
            case 12:
                return applyTextSticker(this);
            case 13:
                return openTextToSpeech(this);
            // Unknown action codes return null rather than Unit.INSTANCE, and no handler runs.
            default:
                return null;
        }
    }
}
