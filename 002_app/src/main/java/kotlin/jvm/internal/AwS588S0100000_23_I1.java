/*
 * Each instance of the class below is a two-argument callback that does one of many small UI and
 * editor jobs, chosen by a fixed kind number. A constructor stores one receiver object and the
 * kind, and invoke switches on the kind, casts that receiver to the type the branch expects, and
 * casts its two arguments. The jobs include building tab views, toolbar rebuilds, sticker and
 * material panel updates, visibility toggles, event reporting and resuming continuations. Most
 * branches return Unit; a few return a built view, a loaded frame or a binding result. A receiver
 * paired with the wrong kind makes the branch's cast throw ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.ViewUtils;
import app.ui.TaskExecutor;
import app.ui.MutableState;
import app.ui.LottieAnimationView;
import app.ui.MutableLiveData2;
import app.ui.StringBuilderUtils;
import app.ui.BackgroundExecutor;
import app.ui.LambdaBase;
import app.ui.LazyValue;
import app.ui.Result2;
import app.ui.ObjectRef;
import app.ui.StringUtils4;
import app.ui.MutableStateFlow2;
import app.ui.Continuation;
import app.ui.EventTracker2;
import app.ui.DpConverter;
import app.ui.ServiceLocator5;
import app.ui.TuxIconParams;
import app.ui.Triple;
import app.ui.DimenUtils;
import app.ui.ViewVisibility;
import app.ui.Logger11;
import app.ui.EventParams3;
import app.ui.CancellableContinuation4;
import app.ui.SceneHost;
import app.ui.BaseMediaScene;
import app.ui.ExperimentLogger;
import app.ui.NleModelUtils;
import app.ui.CallbackDispatcher2;
import app.ui.ContextFactory;
import app.ui.RemainTimeState;
import app.ui.StateValue;
import app.ui.ClickSource;
import app.ui.ItemEvent;
import app.ui.EffectWheelReporter;
import app.ui.JediEvent;
import app.ui.EditRootScene;
import app.ui.AiLiveHostContext;
import app.ui.CaptionAnimator;
import app.ui.VisibilityState;
import app.ui.TtsLogger;
import app.ui.EditRecommendEffectPresenter;
import app.ui.EffectWheelCallbacks;
import app.ui.ImageState;
import app.ui.ConfigHolder12;
import app.ui.StickerModuleManager;
import app.ui.TextStickerPanel;
import app.ui.EditToolbarScene;
import app.ui.EditToolbarScene2;
import app.ui.ToolbarMoreConfig;
import app.ui.ToolbarLiveDataBinder;
import app.ui.ToolbarMoreMenu;
import app.ui.FtcEditAudioRecordScene;
import app.ui.StoryEditScene;
import app.ui.MaterialInfo;
import app.ui.MaterialSelection;
import app.ui.WheelOperation;
import app.ui.ToolbarItemViews;
import app.ui.ToolbarItemView;
import app.ui.ToolItem;
import app.ui.MaterialItem;
import app.ui.InspirationEventHelper;
import app.ui.EntranceSource;
import app.ui.IdeaType;
import app.ui.InspirationEditScene;
import app.ui.InspirationCallbacks2;
import app.ui.InspirationListScene;
import app.ui.MaterialPanelController;
import app.ui.MaterialCategory;
import app.ui.MaterialPanelView;
import app.ui.ToolbarAction;
import app.ui.MoreOptionPanel;
import app.ui.EditModelHolder;
import app.ui.ToolbarActionHandler;
import app.ui.CategoryTabAdapter;
import app.ui.CategoryItem2;
import app.ui.EditProTransitionFragment;
import app.ui.AiTransitionTabs;
import app.ui.AiTransitionDebug;
import app.ui.AiTransitionPrefs;
import app.ui.AiTransitionExperiment;
import app.ui.CoverEditScene;
import app.ui.EditorHostUtils;
import app.ui.StickerTimeUtils;
import app.ui.TextStickerScene;
import app.ui.StickerPanelView;
import app.ui.TextStickerTouchEvent;
import app.ui.TextStickerSelection;
import app.ui.TextStickerPresenter2;
import app.ui.TextStickerView;
import app.ui.TextStickerEvent;
import app.ui.CaptionVisibilityHelper;
import app.ui.MusicResult2;
import app.ui.EditorProSaveScene;
import app.ui.ViewExposureTracker;
import app.ui.AudioUtils;
import app.ui.CropSlot;
import app.ui.EditorHost3;
import app.ui.EditPresenter;
import app.ui.TrackEditHandler;
import app.ui.SlotEditParams;
import app.ui.SheetController4;
import app.ui.ComponentFactory5;
import app.ui.EffectListCallbacks;
import app.ui.CropRequest;
import app.ui.EPMoreOptionComponent;
import app.ui.EffectEventHelper;
import app.ui.TipCallbacks;
import app.ui.PanelStateComponent;
import app.ui.VideoAdjustRangeView;
import app.ui.AiEntranceReporter;
import app.ui.CaptionPanelScene;
import app.ui.AudioHost;
import app.ui.ImageModeMusicScene;
import app.ui.AudioRecordCleaner;
import app.ui.ActionRequest;
import app.ui.TrackSlotCallbacks;
import app.ui.TrackSlotComponent;
import app.ui.TimelineItem;
import app.ui.FreeLayerPanelUISlotComponent;
import app.ui.LayerData;
import app.ui.PlayState;
import app.ui.TimelineItemAdapter;
import app.ui.FrameLoader;
import app.ui.CustomView66;
import app.ui.MusicAutoApplyScene;
import app.ui.EditorState4;
import app.ui.EffectPanelScene;
import app.ui.MusicPathHelper;
import app.ui.UiState3;
import app.ui.EditPresenter2;
import app.ui.EffectListScene;
import app.ui.TimelineScene;
import app.ui.DiContainer;

import app.callbacks.ClickListenerLambda;
import app.callbacks.CallableLambda;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.scene.Scene;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.status.loading.TuxSpinner;
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam;
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProModel;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.ftc.components.sticker.hint.FTCStickerHintTextViewModel;
import com.ss.android.ugc.aweme.ftc.components.toolbar.FTCEditToolbarViewModel;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.EditModelChecks;
import com.ss.android.ugc.aweme.social.creation.edit.component.toolbar.StoryEditToolbarComponent;
import com.ss.android.ugc.aweme.social.creation.edit.uiview.EditToolbarViewModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.editor.recommendeffect.net.RecommendEffectItem;
import com.ss.android.ugc.gamora.editorpro.model.EditorProSaveData;
import com.ss.ugc.android.editor.base.viewmodel.CutViewModel;
import com.ss.ugc.android.editor.track.viewmodels.FrameCacheViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.listeners.ToolbarClickListener;

/**
 * Holds no state besides the receiver and the kind number, so one class serves every callback
 * shape below. The only per-call inputs are the two arguments of invoke.
 */
public class AwS588S0100000_23_I1 extends LambdaBase implements Function2 {

    /**
     * Selects the branch of invoke; fixed at construction, so an instance always runs the same
     * branch. Kinds not listed in invoke's switch make it return null.
     */
    public final int kind;
    /**
     * The receiver each branch casts to its own type. The constructor overload only fixes the
     * static type at the call site; the stored value is the same Object either way, so matching it
     * to the kind is the caller's job.
     */
    public Object target;

    /**
     * Every overload does the same three steps: pass arity 2 to LambdaBase, store the kind, store
     * the receiver. Pick the overload whose parameter type is what the intended kind casts target
     * to.
     */
    public AwS588S0100000_23_I1(ObjectRef target, int kind) {
        // The 2 handed to LambdaBase matches the two parameters that invoke takes.
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(CancellableContinuation4 target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(EditRootScene target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(EditRecommendEffectPresenter target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(ConfigHolder12 target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(StickerModuleManager target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(EditToolbarScene target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(EditToolbarScene2 target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(FtcEditAudioRecordScene target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(StoryEditScene target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(ToolbarItemView target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(InspirationEditScene target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(InspirationListScene target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(MaterialPanelController target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(CategoryTabAdapter target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(EditProTransitionFragment target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(CoverEditScene target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(TextStickerScene target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(TextStickerPresenter2 target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(EditorProSaveScene target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(ViewExposureTracker target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(EditorHost3 target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(EditPresenter target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(TrackEditHandler target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(ComponentFactory5 target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(EPMoreOptionComponent target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(PanelStateComponent target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(VideoAdjustRangeView target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(CaptionPanelScene target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(AudioHost target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(ImageModeMusicScene target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(TrackSlotComponent target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(FreeLayerPanelUISlotComponent target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(TimelineItemAdapter target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(CustomView66 target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(MusicAutoApplyScene target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(EffectPanelScene target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(UiState3 target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(EffectListScene target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(TimelineScene target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(DiContainer target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(StoryEditToolbarComponent target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    /**
     * The Function0, Function1 and Function2 overloads serve the branches that only forward
     * arguments to a wrapped function, such as kinds 1, 3, 24 and 25 to 39.
     */
    public AwS588S0100000_23_I1(Function0 target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(Function1 target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(Function2 target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
    public AwS588S0100000_23_I1(AwS564S0100000_30_I1 target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Dispatches on kind. p1 and p2 arrive untyped and each branch casts them, so a wrong argument
     * type fails with ClassCastException or NullPointerException on unboxing. Kinds 2, 41, 43, 56
     * and 77 return a computed value; the unknown-kind default returns null; every other branch
     * returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // The case numbers are not contiguous in meaning: neighbouring kinds may act on unrelated
        // receivers. Read each case on its own.
        switch (kind) {
            // Runs the request with its completion Runnable through the AiLiveHostContext that the
            // DiContainer resolves, passing null as the second lookup argument. Kind 9 does
            // exactly the same.
            case 0: {
                ActionRequest request = (ActionRequest) p1;
                Runnable runnable = (Runnable) p2;
                ((DiContainer) target).get(AiLiveHostContext.class, null).run(request, runnable);
                return Unit.INSTANCE;
            }
            // Both arguments are ignored; the wrapped no-argument function is simply called.
            case 1: {
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
            // Builds the view for one category tab. The "Favorite" tab gets an empty label and a
            // 20dp bookmark icon instead of text. Any other tab shows its title, optionally at a
            // fixed 32dp height. Either way the inflated view is returned, not Unit.
            case 2: {
                CategoryItem2 tab = (CategoryItem2) p1;
                ViewGroup group = (ViewGroup) p2;
                Context context = ((CategoryTabAdapter) target).getContext();
                // Inflated with attachToRoot false, so the group only supplies layout parameters;
                // the caller is responsible for adding the returned view.
                View view = ViewUtils.inflate(ViewUtils.getLayoutInflater(context), online.lihon.tiktok.R.layout.d3k, group, false);
                // Intrinsics.areEqual is null-safe, so a tab whose key is null takes the normal
                // text path instead of throwing.
                if (Intrinsics.areEqual(tab.key, "Favorite")) {
                    ((TextView) view.findViewById(online.lihon.tiktok.R.id.y4a)).setText("");
                    TuxIconParams iconParams = new TuxIconParams();
                    iconParams.iconRes = online.lihon.tiktok.R.raw.icon_bookmark_fill;
                    // The icon is square: 20dp is converted to pixels and rounded, then used for
                    // both width and height.
                    iconParams.width = DimenUtils.roundToInt(DpConverter.toPx(20));
                    iconParams.height = DimenUtils.roundToInt(DpConverter.toPx(20));
                    iconParams.tintAttr = online.lihon.tiktok.R.attr.er;
                    TuxIconDrawable drawable = iconParams.build(context);
                    ((AppCompatTextView) view.findViewById(online.lihon.tiktok.R.id.y4a))
                            .setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    TextView textView = (TextView) view.findViewById(online.lihon.tiktok.R.id.y4a);
                    // Height is forced only when AudioUtils.useFixedHeight(null) is true;
                    // otherwise the layout's own height stands.
                    if (AudioUtils.useFixedHeight(null)) {
                        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                        // Only LinearLayout parameters are adjusted. If the label sits in another
                        // parent type, the fixed-height request is silently skipped.
                        if (layoutParams instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
                            if (params != null) {
                                params.height = DimenUtils.roundToInt(DpConverter.toPx(32));
                            }
                        }
                    }
                    String title = tab.title;
                    // A null title leaves whatever text the inflated layout already had. Both
                    // paths return the same view, so the early return changes nothing about the
                    // result.
                    if (title != null) {
                        textView.setText(title);
                        return view;
                    }
                }
                return view;
            }
            // Only p1 is used, unboxed from any Number to int before it reaches the wrapped
            // function; p2 is ignored.
            case 3: {
                int intValue = ((Number) p1).intValue();
                ((Function1) target).invoke(intValue);
                return Unit.INSTANCE;
            }
            // Hands the synthesised image's path to CallbackDispatcher2.resume together with the
            // continuation held as target; the second argument is not used.
            case 4: {
                ImageSynthesisResult result = (ImageSynthesisResult) p1;
                ((Number) p2).intValue();
                Continuation continuation = (Continuation) target;
                CallbackDispatcher2.resume(result.getPath(), continuation);
                return Unit.INSTANCE;
            }
            // Both numbers are unboxed and forwarded unchanged to the list scene's onItemScrolled
            // callback.
            case 5: {
                int first = ((Number) p1).intValue();
                int second = ((Number) p2).intValue();
                ((InspirationCallbacks2) ((InspirationListScene) target).getCallbacks()).onItemScrolled.invoke(first, second);
                return Unit.INSTANCE;
            }
            // Reports that inspiration ideas were shown. p1 is the idea order and p2 the number of
            // ideas; the scene supplies the edit model, entrance source and idea type.
            case 6: {
                int order = ((Number) p1).intValue();
                int length = ((Number) p2).intValue();
                VideoPublishEditModel editModel = ((InspirationEditScene) target).getPublishedEditModel();
                InspirationEditScene scene = (InspirationEditScene) target;
                EntranceSource entranceSource = scene.entranceSource;
                IdeaType ideaType = scene.ideaType;
                Integer orderValue = order;
                InspirationEventHelper.INSTANCE.getClass();
                // The base parameters come from the published edit model; the fields below are
                // added on top of them.
                EventParams3 params = InspirationEventHelper.buildParams(editModel);
                // Missing values become empty strings rather than being left out. For example,
                // with a null entrance source and a null idea type, both "from_previous_entrance"
                // and "idea_type" are sent as "".
                String ideaTypeValue = "";
                String entranceValue;
                // One condition covers both a null source and a source whose value is null.
                if (entranceSource == null || (entranceValue = entranceSource.getValue()) == null) {
                    entranceValue = "";
                }
                params.put("from_previous_entrance", entranceValue);
                if (ideaType != null) {
                    String value = ideaType.getValue();
                    if (value != null) {
                        ideaTypeValue = value;
                    }
                }
                params.put("idea_type", ideaTypeValue);
                // putInteger and putInt take the value first and the key second, the reverse of
                // put.
                params.putInteger(orderValue, "idea_order");
                params.put("inspiration_language", ServiceLocator5.get().getAppLanguage());
                params.putInt(length, "inspiration_length");
                // Only the params map is sent, so everything must be put before this call.
                EventTracker2.onEvent("ttinter_text_inspiration_ideas_show", params.params);
                return Unit.INSTANCE;
            }
            // p1 is a music id and p2 a downloaded path. The model's path is replaced only when
            // the model's music id is non-empty, equals p1, and the current path is the silent
            // track. For example, model id "A", p1 "A" and a silent path means the path becomes
            // p2; with p1 "B" nothing changes.
            case 7: {
                String musicPath = (String) p2;
                if (StringUtils4.isNotEmpty(((AudioHost) target).getImageEditModel().getMusicId())
                        && Intrinsics.areEqual(p1, ((AudioHost) target).getImageEditModel().getMusicId())) {
                    MusicPathHelper pathHelper = MusicPathHelper.INSTANCE;
                    String mMusicPath = ((AudioHost) target).getImageEditModel().getMMusicPath();
                    pathHelper.getClass();
                    if (MusicPathHelper.isSilentTrack(mMusicPath)) {
                        // The log line carries only the music id and the new path, so logging
                        // before or after the update produces the same text.
                        Logger11.log(ExperimentLogger.CHANNEL, "ImageModeMusicStream",
                                StringBuilderUtils.release(StringBuilderUtils.obtain().append("silent replaceMusicPath: musicId: ")
                                .append(((AudioHost) target).getImageEditModel().getMusicId()).append(", musicPath: ").append(musicPath)));
                        ((AudioHost) target).getImageEditModel().setMMusicPath(musicPath);
                    }
                }
                return Unit.INSTANCE;
            }
            // p1 is a state flag and p2 chooses which view to update: 0 and 8 have behaviour, and
            // any other value does nothing. Value 4 is Android's INVISIBLE, so the tip keeps its
            // space when hidden.
            case 8: {
                boolean state = (Boolean) p1;
                int viewId = ((Number) p2).intValue();
                int hiddenVisibility = 4;
                switch (viewId) {
                    // Here the tip is visible (0) when the flag is false and invisible when it is
                    // true. The callback is told the raw flag, and a false flag also dismisses the
                    // picker.
                    case 0: {
                        RelativeLayout layout = ((UiState3) target).tipLayout;
                        if (layout != null) {
                            ViewUtils.setRelativeLayoutVisibility(layout, !state ? 0 : hiddenVisibility);
                        }
                        ((TipCallbacks) ((UiState3) target).getCallbacks()).onTipVisibilityChanged.invoke(state);
                        if (!state) {
                            EditPresenter2 picker = ((UiState3) target).picker;
                            (picker == null ? null : picker).dismiss();
                        }
                        return Unit.INSTANCE;
                    }
                    // Unlike branch 0, this shows the tip when the flag is true and hides it when
                    // false, and it neither notifies the callbacks nor touches the picker.
                    case 8: {
                        RelativeLayout layout = ((UiState3) target).tipLayout;
                        if (layout != null) {
                            ViewUtils.setRelativeLayoutVisibility(layout, state ? 0 : hiddenVisibility);
                        }
                        return Unit.INSTANCE;
                    }
                    default:
                        return Unit.INSTANCE;
                }
            }
            // Identical to kind 0: resolve AiLiveHostContext from the container and run the
            // request with its Runnable.
            case 9: {
                ActionRequest request = (ActionRequest) p1;
                Runnable runnable = (Runnable) p2;
                ((DiContainer) target).get(AiLiveHostContext.class, null).run(request, runnable);
                return Unit.INSTANCE;
            }
            // Auto-applies music only when all three hold: an apply is pending, the edit model is
            // not restricted, and an AVMusic can be extracted from the model's music data. Both
            // arguments are ignored.
            case 10: {
                if (((MusicAutoApplyScene) target).autoApplyPending
                        && !EditModelChecks.isRestricted(((MusicAutoApplyScene) target).getEditModel())
                        && MusicBeanUtilKt.extractAVMusic(((MusicAutoApplyScene) target).getEditModel().creativeModel.musicBuzModel) != null) {
                    MusicAutoApplyScene scene = (MusicAutoApplyScene) target;
                    // The applying flag is set before the action is queued, so code run by the
                    // action already sees it as true.
                    scene.autoApplying = true;
                    scene.runAction(new AwS526S0100000_23_I1(scene, 251));
                }
                return Unit.INSTANCE;
            }
            // A toolbar item click: the item is cast to ToolbarAction. The view model's
            // onActionClick always fires, and a handler, if one exists for the action, then
            // handles it with ClickSource.INSTANCE as the source.
            case 11: {
                ItemEvent event = (ItemEvent) p1;
                EditToolbarViewModel model = ((StoryEditToolbarComponent) target).getViewModel();
                ToolbarAction action = (ToolbarAction) event.item;
                ClickSource source = ClickSource.INSTANCE;
                model.getClass();
                model.onActionClick.invoke(action);
                ToolbarActionHandler handler = model.getHandler(action);
                // Actions without a handler get only the onActionClick notification.
                if (handler != null) {
                    handler.handle(source);
                }
                return Unit.INSTANCE;
            }
            // Captures the event's value into the shared ObjectRef so the code that created the
            // ref can read it after the callback; p2 is unused.
            case 12: {
                ItemEvent event = (ItemEvent) p1;
                ((ObjectRef) target).element = event.value;
                return Unit.INSTANCE;
            }
            // Same silent-path replacement as kind 7, but through ImageModeMusicScene's edit
            // model, and here the path is set before the log line is written.
            case 13: {
                String musicPath = (String) p2;
                if (StringUtils4.isNotEmpty(((ImageModeMusicScene) target).getEditModel().getMusicId())
                        && Intrinsics.areEqual(p1, ((ImageModeMusicScene) target).getEditModel().getMusicId())) {
                    MusicPathHelper pathHelper = MusicPathHelper.INSTANCE;
                    String mMusicPath = ((ImageModeMusicScene) target).getEditModel().getMMusicPath();
                    pathHelper.getClass();
                    if (MusicPathHelper.isSilentTrack(mMusicPath)) {
                        ((ImageModeMusicScene) target).getEditModel().setMMusicPath(musicPath);
                        Logger11.log(ExperimentLogger.CHANNEL, "ImageModeMusicStream",
                                StringBuilderUtils.release(StringBuilderUtils.obtain().append("silent replaceMusicPath: musicId: ")
                                .append(((ImageModeMusicScene) target).getEditModel().getMusicId()).append(", musicPath: ").append(musicPath)));
                    }
                }
                return Unit.INSTANCE;
            }
            // The effect is applied only if a BaseMediaScene can be found from the panel's scene
            // context; otherwise the call is a no-op.
            case 14: {
                Effect effect = (Effect) p1;
                BaseMediaScene scene = ContextFactory.findScene(((EffectPanelScene) target).sceneContext);
                if (scene != null) {
                    ((EffectPanelScene) target).applyEffect(scene, effect);
                }
                return Unit.INSTANCE;
            }
            // The cover bitmap is stored only when p2 is true, but setState runs in both cases, so
            // a false flag still moves the scene to the next state without replacing the bitmap.
            case 15: {
                Bitmap bitmap = (Bitmap) p1;
                if ((Boolean) p2) {
                    ((CoverEditScene) target).coverBitmap = bitmap;
                }
                ((CoverEditScene) target).setState(AFwS191S0000000_23_I1.get$arr$(181));
                return Unit.INSTANCE;
            }
            // Toggles the save button between icon and spinner. The loading UI shows only when the
            // event's flow id (p2) matches the current model's flowId and p1 is true. For example,
            // a true flag for another flow restores the icon, so updates from stale flows cannot
            // leave this scene stuck in loading.
            case 16: {
                boolean saving = (Boolean) p1;
                if (Intrinsics.areEqual(((StoryEditScene) target).getEditModel().creativeModel.editSaveLocalModel.flowId, p2) && saving) {
                    TuxIconView icon = ((StoryEditScene) target).saveIcon;
                    if (icon != null) {
                        // Value 8 is Android's GONE: the icon gives up its space while the spinner
                        // (0, VISIBLE) takes over.
                        ViewUtils.setIconVisibility(icon, 8);
                    }
                    View loading = ((StoryEditScene) target).loadingContainer;
                    if (loading != null) {
                        ViewUtils.setViewVisibility(0, loading);
                    }
                    TuxSpinner spinner = ((StoryEditScene) target).loadingSpinner;
                    if (spinner != null) {
                        ViewUtils.setSpinnerVisibility(spinner, 0);
                    }
                } else {
                    TuxIconView icon = ((StoryEditScene) target).saveIcon;
                    if (icon != null) {
                        ViewUtils.setIconVisibility(icon, 0);
                    }
                    View loading = ((StoryEditScene) target).loadingContainer;
                    if (loading != null) {
                        ViewUtils.setViewVisibility(8, loading);
                    }
                    TuxSpinner spinner = ((StoryEditScene) target).loadingSpinner;
                    if (spinner != null) {
                        ViewUtils.setSpinnerVisibility(spinner, 8);
                    }
                }
                return Unit.INSTANCE;
            }
            // Like kinds 0 and 9, but runs the request through the scene's own actionRunner field
            // instead of resolving it from a container.
            case 17: {
                ActionRequest request = (ActionRequest) p1;
                Runnable runnable = (Runnable) p2;
                AiLiveHostContext runner = ((EditRootScene) target).actionRunner;
                (runner == null ? null : runner).run(request, runnable);
                return Unit.INSTANCE;
            }
            // Both flags are forwarded unchanged to the presenter's panel visibility handler.
            case 18: {
                boolean visible = (Boolean) p1;
                boolean animated = (Boolean) p2;
                ((EditRecommendEffectPresenter) target).onPanelVisibilityChanged(visible, animated);
                return Unit.INSTANCE;
            }
            // Manages the delayed auto-hide. Any pending hide is cancelled first, so calls never
            // stack. A new hide is posted only when p1 is false and a delay is given. For example,
            // (false, 3000) hides after 3000 ms, while (true, anything) or (false, null) just
            // cancels.
            case 19: {
                boolean hidden = (Boolean) p1;
                Long delay = (Long) p2;
                ((EditRecommendEffectPresenter) target).getHandler().removeCallbacks(((EditRecommendEffectPresenter) target).getHideRunnable());
                if (!hidden && delay != null) {
                    EditRecommendEffectPresenter presenter = (EditRecommendEffectPresenter) target;
                    delay.longValue();
                    presenter.getHandler().postDelayed(presenter.getHideRunnable(), delay.longValue());
                }
                return Unit.INSTANCE;
            }
            // Handles a wheel position change coming from source p1. Position -1 falls back to
            // index 0 for the lookup and callbacks, but the raw -1 is what goes into the new
            // StateValue.
            case 20: {
                String source = (String) p1;
                int position = ((Number) p2).intValue();
                int index;
                if (position == -1) {
                    index = 0;
                } else {
                    index = position;
                }
                // The item may be null here, and the code below handles a null item by comparing a
                // null id.
                RecommendEffectItem item = ListProtector.get(((ImageState) ((ConfigHolder12) target).getStore().state).items, index);
                Integer selectedIndex = ((ImageState) ((ConfigHolder12) target).getStore().state).selectedIndex;
                // The effect is reselected only when the index differs from the stored selection
                // (or there is none) and the item's id differs from the effect currently applied.
                // For example, with selectedIndex 2 and index 2 nothing is reselected, but
                // onIndexChanged still fires.
                if ((selectedIndex == null || index != selectedIndex.intValue())
                        && !Intrinsics.areEqual(item != null ? item.id : null,
                        ((EffectWheelCallbacks) ((ConfigHolder12) target).getCallbacks()).currentEffectId.invoke())) {
                    ((ConfigHolder12) target).selectEffect(item, index, source);
                    ((ConfigHolder12) target).refreshWheel();
                }
                ((EffectWheelCallbacks) ((ConfigHolder12) target).getCallbacks()).onIndexChanged.invoke(index);
                ConfigHolder12 holder = (ConfigHolder12) target;
                MutableStateFlow2 wheelState = holder.wheelState;
                List<RecommendEffectItem> items = ((ImageState) holder.getStore().state).items;
                ImageState state = (ImageState) ((ConfigHolder12) target).getStore().state;
                boolean expanded = ((ImageState) ((ConfigHolder12) target).getStore().state).expanded;
                // The state is rebuilt from the store's current items and expanded flag, with the
                // incoming position as given, not the clamped index.
                wheelState.setValue(new StateValue(items, position, expanded, false, 0, 48));
                return Unit.INSTANCE;
            }
            // Reports wheel events by name. The string is matched by its hash code first and then
            // confirmed with equals, so a colliding name falls through to no report. Names other
            // than the three handled here are ignored.
            case 21: {
                String eventName = (String) p1;
                int position = ((Number) p2).intValue();
                int hashCode = eventName.hashCode();
                if (hashCode != -1518711781) {
                    if (hashCode != 164581144) {
                        // For a shown effect, the item at the position is looked up, and the
                        // callback receives position minus one together with the id. For example,
                        // position 3 reports index 2. Items with an empty id are not reported.
                        if (hashCode == 1661218027 && eventName.equals("effect_show")) {
                            String id = ListProtector.get(((ImageState) ((ConfigHolder12) target).getStore().state).items, position).id;
                            if (id.length() > 0) {
                                ((EffectWheelCallbacks) ((ConfigHolder12) target).getCallbacks()).onEffectShown.invoke(position - 1, id);
                            }
                        }
                    } else if (eventName.equals("effects_scroll_wheel_icon_fade_out")) {
                        // The fade-out of the wheel icon is reported as the NO_OPERATION wheel
                        // operation.
                        VideoPublishEditModel model = ((ConfigHolder12) target).editModel;
                        String value = WheelOperation.NO_OPERATION.getValue();
                        EffectWheelReporter.reportOperation(((ConfigHolder12) target).effectReportContext, model, value);
                    }
                } else if (eventName.equals("effects_scroll_wheel_icon_fade_in")) {
                    // The fade-in is reported under its own name with parameters built from the
                    // edit model.
                    EffectWheelReporter.report("effects_scroll_wheel_icon_fade_in",
                            EffectWheelReporter.buildParams(((ConfigHolder12) target).editModel));
                }
                return Unit.INSTANCE;
            }
            // Records an effect click from the edit page. The entrance position is written into
            // the creative model before reporting, so the model carries "edit_page" from then on.
            case 22: {
                int index = ((Number) p1).intValue();
                String effectId = (String) p2;
                ((EditRecommendEffectPresenter) target).getEditModel().creativeModel.effectEntrancePosition = "edit_page";
                // p1 is the clicked index and p2 the effect id; the remaining arguments are passed
                // as the fixed defaults shown.
                EffectEventHelper.reportEffectClick(EffectEventHelper.INSTANCE, ((EditRecommendEffectPresenter) target).getEditModel(),
                        effectId, null, index, false, false, "edit_page", null, null, null, null, null, null, null, false, 32692);
                return Unit.INSTANCE;
            }
            // Sticker selection from the panel: p1 is ignored. Only while the sticker panel exists
            // and is showing does the sticker get selected and playback paused; otherwise the
            // event is dropped.
            case 23: {
                TextStickerView sticker = (TextStickerView) p2;
                StickerPanelView panel = ((TextStickerScene) target).stickerPanel;
                if (panel != null && panel.isPanelShowing()) {
                    ((TextStickerScene) target).getStickerViewModel().selectSticker(sticker);
                    ((TextStickerScene) target).getStickerViewModel().pausePlay();
                }
                return Unit.INSTANCE;
            }
            // Both arguments are unboxed to int and forwarded to the wrapped two-argument
            // function.
            case 24: {
                int first = ((Number) p1).intValue();
                int second = ((Number) p2).intValue();
                ((Function2) target).invoke(first, second);
                return Unit.INSTANCE;
            }
            // These kinds share one behaviour: p1 is dropped and p2 is passed unchanged to the
            // wrapped one-argument function.
            case 25:
            case 26:
            case 27:
            case 28:
            case 29: {
                ((Function1) target).invoke(p2);
                return Unit.INSTANCE;
            }
            // Same forwarding as kinds 25 to 29: p1 is dropped and p2 passed through.
            case 30:
            case 31:
            case 32: {
                ((Function1) target).invoke(p2);
                return Unit.INSTANCE;
            }
            // Unlike kind 3, this uses p2, not p1, unboxing it to int before forwarding.
            case 33: {
                int intValue = ((Number) p2).intValue();
                ((Function1) target).invoke(intValue);
                return Unit.INSTANCE;
            }
            // Again p1 is dropped and p2 is passed through unchanged.
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39: {
                ((Function1) target).invoke(p2);
                return Unit.INSTANCE;
            }
            // Forwards the selected timeline item and its index to the scene's callbacks.
            case 40: {
                TimelineItem item = (TimelineItem) p1;
                int index = ((Number) p2).intValue();
                ((TimelineScene) target).getCallbacks().onItemSelected(item, index);
                return Unit.INSTANCE;
            }
            // Builds the header view for a transition category tab, 40dp high. An AI tab gets a
            // horizontal row of a 14dp animated icon and a label, styled by experiment group, and
            // reports an entrance impression. Any other tab is a single centred label. The view is
            // returned to the caller.
            case 41: {
                CategoryItem2 tab = (CategoryItem2) p1;
                View parent = (View) p2;
                boolean isAiTab = AiTransitionTabs.isAiTab(tab.key);
                Integer tabHeightDp = 40;
                if (isAiTab) {
                    LinearLayout layout = new LinearLayout(parent.getContext());
                    EditProTransitionFragment fragment = (EditProTransitionFragment) target;
                    // Orientation 0 is HORIZONTAL and gravity 17 is CENTER, so the icon and label
                    // sit side by side, centred.
                    layout.setOrientation(0);
                    layout.setGravity(17);
                    LottieAnimationView lottie = new LottieAnimationView(parent.getContext());
                    lottie.setId(online.lihon.tiktok.R.id.atu);
                    lottie.setAnimation(online.lihon.tiktok.R.raw.tux_lottie_common_creation_aitransition_icon);
                    LazyValue kevaValue = AiTransitionPrefs.keva;
                    Keva keva = (Keva) kevaValue.getValue();
                    StringBuilder keyBuilder = StringBuilderUtils.obtain().append("has_played_ai_transition_lottie_");
                    LazyValue keySuffix = AiTransitionPrefs.keySuffix;
                    // The "already played" flag is kept in Keva under a fixed prefix plus a lazily
                    // computed suffix, with false as the default, so a fresh install plays the
                    // animation.
                    boolean played = keva.getBoolean(StringBuilderUtils.release(keyBuilder.append((String) keySuffix.getValue())), false);
                    // Starts true and is cleared only for groups other than 1. That makes the
                    // select-colour tag true only for group 1.
                    boolean changeSelectColor = true;
                    // the icon animation plays only once unless forced
                    if (played && !(Boolean) AiTransitionDebug.forcePlay.getValue()) {
                        // Already played and not forced by the debug flag: the animation is pinned
                        // to its first frame instead of playing.
                        lottie.setProgress(0.0F);
                    } else {
                        // Otherwise it plays with a repeat count of 1 and the flag is stored
                        // immediately, so later tab builds show the static frame.
                        lottie.setRepeatCount(1);
                        lottie.playAnimation();
                        ((Keva) kevaValue.getValue())
                                .storeBoolean(StringBuilderUtils.release(StringBuilderUtils.obtain().append("has_played_ai_transition_lottie_")
                                .append((String) keySuffix.getValue())), true);
                    }
                    // The icon is drawn at 60% alpha, is 14dp square and is cropped to fill that
                    // box.
                    ViewUtils.setLottieAlpha(lottie, 0.6F);
                    lottie.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ViewUtils.setLottieLayoutParams(lottie,
                            new LinearLayout.LayoutParams(DimenUtils.roundToInt(DpConverter.toPx(Integer.valueOf(14))),
                            DimenUtils.roundToInt(DpConverter.toPx(Integer.valueOf(14)))));
                    layout.addView(lottie);
                    int textColor = fragment.getColorFromAttr(online.lihon.tiktok.R.attr.a2d);
                    HashMap tags = new HashMap<>();
                    // The expression is true when the experiment group is 1 or 2. The text view
                    // carries this map as its tag for code that reads the keys back.
                    tags.put("tag_key_custom_tab_lottie", (AiTransitionExperiment.getGroup() == 1 ? 1 : 0) != 0 || AiTransitionExperiment.getGroup() == 2);
                    float textAlpha;
                    // Group 1 switches the label to colour attr d4 at 40% alpha; every other group
                    // keeps attr a2d at full alpha.
                    if (AiTransitionExperiment.getGroup() == 1) {
                        textColor = fragment.getColorFromAttr(online.lihon.tiktok.R.attr.d4);
                        textAlpha = 0.4F;
                    } else {
                        textAlpha = 1.0F;
                        changeSelectColor = false;
                    }
                    tags.put("tag_key_change_select_tab_color", changeSelectColor);
                    TuxTextView textView = new TuxTextView(parent.getContext(), null, 6, 0);
                    String title = tab.title;
                    if (title != null) {
                        textView.setText(title);
                    }
                    textView.setId(online.lihon.tiktok.R.id.y4a);
                    textView.setTuxFont(42);
                    textView.setTextColor(textColor);
                    textView.setTag(tags);
                    ViewUtils.setTextAlpha(textView, textAlpha);
                    textView.setGravity(17);
                    // Width and height -2 are WRAP_CONTENT; the 2dp start margin separates the
                    // label from the icon.
                    ViewGroup.MarginLayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
                    textParams.setMarginStart(DimenUtils.roundToInt(DpConverter.toPx(2)));
                    ViewUtils.setTextLayoutParams(textView, textParams);
                    layout.addView(textView);
                    // The row wraps its content horizontally and is fixed at 40dp high, the same
                    // height as plain tabs.
                    ViewUtils.setLinearLayoutParams(layout, new LinearLayout.LayoutParams(-2, DimenUtils.roundToInt(DpConverter.toPx(tabHeightDp))));
                    AiEntranceReporter reporter = AiEntranceReporter.INSTANCE;
                    VideoPublishEditModel editModel = EditModelHolder.getCurrentEditModel();
                    EditorHost3 host = fragment.getEditorHost();
                    // Without a current edit model the row is returned without reporting, so the
                    // impression event needs an edit model.
                    if (editModel == null) {
                        reporter.getClass();
                        return layout;
                    }
                    reporter.getClass();
                    // The impression carries the editor host's context plus fixed "click_from" and
                    // "scenerio" values.
                    EventParams3 params = AiEntranceReporter.buildParams(editModel, host);
                    params.put("click_from", "ep_transition");
                    params.put("scenerio", "transition");
                    EventTracker2.onEvent("ai_create_entrance_show", params.params);
                    return layout;
                }
                // Non-AI tab: a single label in the a2d colour, centred, with a wrap-content width
                // and the same 40dp height as the AI row.
                TuxTextView textView = new TuxTextView(parent.getContext(), null, 6, 0);
                EditProTransitionFragment fragment = (EditProTransitionFragment) target;
                String title = tab.title;
                if (title != null) {
                    textView.setText(title);
                }
                textView.setId(online.lihon.tiktok.R.id.y4a);
                textView.setTuxFont(42);
                textView.setTextColor(fragment.getColorFromAttr(online.lihon.tiktok.R.attr.a2d));
                textView.setGravity(17);
                ViewUtils.setTextLayoutParams(textView, new LinearLayout.LayoutParams(-2, DimenUtils.roundToInt(DpConverter.toPx(tabHeightDp))));
                return textView;
            }
            // Updates the panel state with the enabled flag captured in a state lambda; p2 is
            // unboxed and discarded.
            case 42: {
                boolean enabled = (Boolean) p1;
                ((Number) p2).intValue();
                ((PanelStateComponent) target).setState(new AwS21S0010000_23_I1(enabled, 29));
                return Unit.INSTANCE;
            }
            // Returns the cached frame for path p1 at time p2, or null when the component has no
            // frame cache view model. The long time is narrowed to int before the lookup.
            case 43: {
                String path = (String) p1;
                long time = ((Number) p2).longValue();
                FrameCacheViewModel model = ((FreeLayerPanelUISlotComponent) target).frameCacheViewModel;
                if (model != null) {
                    return model.getFrame((int) time, path);
                }
                return null;
            }
            // Toggles selection of a layer. Playback is paused first, then selection changes only
            // if the track's play state reads IDLE; in any other state the tap only pauses.
            case 44: {
                LayerData item = (LayerData) p1;
                ((Number) p2).intValue();
                ((FreeLayerPanelUISlotComponent) target).pausePlayback();
                if (((FreeLayerPanelUISlotComponent) target).getTrackViewModel().getPlayState().getValue() == PlayState.IDLE) {
                    ((FreeLayerPanelUISlotComponent) target).toggleSlotSelection(item);
                }
                return Unit.INSTANCE;
            }
            // Drags the range slider by delta p1 (p2 is unused) and seeks to the matching time.
            // Compact mode keeps the translation within [-trackWidth, 0], and normal mode within
            // [0, trackWidth].
            case 45: {
                float delta = ((Number) p1).floatValue();
                ((Number) p2).floatValue();
                // For example, in normal mode with translation 50, delta 30 and track width 200,
                // the new translation is 80. A delta of 200 would give 250, which is clamped to
                // 200.
                float translation = ((VideoAdjustRangeView) target).sliderView.getTranslationX() + delta;
                float clamped;
                if (((VideoAdjustRangeView) target).isCompact()) {
                    clamped = Math.max(Math.min(translation, 0.0F), -(float) ((VideoAdjustRangeView) target).trackView.getWidth());
                } else {
                    clamped = Math.min(Math.max(translation, 0.0F), ((VideoAdjustRangeView) target).trackView.getWidth());
                }
                ViewUtils.setTranslationX(((VideoAdjustRangeView) target).sliderView, clamped);
                ((VideoAdjustRangeView) target).getRangeSeekEvent()
                        .seekTo(DimenUtils.round(((((VideoAdjustRangeView) target).isCompact() ? -clamped : clamped) + ((VideoAdjustRangeView) target).scrollOffset)
                        / ((VideoAdjustRangeView) target).scale));
                return Unit.INSTANCE;
            }
            // Passes the visibility and animation flags to the parent scene only when it is a
            // ComponentFactory5; any other parent receives nothing.
            case 46:
            case 47:
            case 48:
            case 50: {
                boolean visible = (Boolean) p1;
                boolean animated = (Boolean) p2;
                SceneHost parentScene = ((EPMoreOptionComponent) target).parentScene;
                if (parentScene instanceof ComponentFactory5) {
                    ComponentFactory5 factory = (ComponentFactory5) parentScene;
                    if (factory != null) {
                        factory.onMoreOptionVisibilityChanged(visible, animated);
                    }
                }
                return Unit.INSTANCE;
            }
            // Closes the more-options panel. Both LiveData flags are set to TRUE whatever p1 is.
            // The flags are forwarded to a ComponentFactory5 parent, the EditorPro actions string
            // is reset to empty, and the panel is dismissed.
            case 49: {
                boolean visible = (Boolean) p1;
                boolean animated = (Boolean) p2;
                MutableLiveData moreOptionsVisible = ((EPMoreOptionComponent) target).getMoreOptionsVisible();
                if (moreOptionsVisible != null) {
                    moreOptionsVisible.setValue(Boolean.TRUE);
                }
                MutableLiveData panelVisible = ((EPMoreOptionComponent) target).getPanelVisible();
                if (panelVisible != null) {
                    panelVisible.setValue(Boolean.TRUE);
                }
                SceneHost parentScene = ((EPMoreOptionComponent) target).parentScene;
                if (parentScene instanceof ComponentFactory5) {
                    ComponentFactory5 factory = (ComponentFactory5) parentScene;
                    if (factory != null) {
                        factory.onMoreOptionVisibilityChanged(visible, animated);
                    }
                }
                // Each step in this block tolerates a missing edit model or EditorPro model by
                // skipping the reset.
                VideoPublishEditModel editModel = ((EPMoreOptionComponent) target).getEditModel();
                if (editModel != null) {
                    EditorProModel editorProModel = editModel.getEditorProModel();
                    if (editorProModel != null) {
                        editorProModel.setActionsViaEPMoreOptions("");
                    }
                }
                MoreOptionPanel panel = ((EPMoreOptionComponent) target).getMoreOptionPanel();
                if (panel != null) {
                    panel.dismiss();
                }
                return Unit.INSTANCE;
            }
            // Passes the clicked item (p1) and its int index (p2) to the list's onItemClick
            // callback.
            case 51:
            case 52: {
                int index = ((Number) p2).intValue();
                ((Function2) ((EffectListCallbacks) ((EffectListScene) target).getCallbacks()).onItemClick).invoke(p1, index);
                return Unit.INSTANCE;
            }
            // Shows or hides the action router's slot with the given flags; the third argument is
            // always false here.
            case 53: {
                boolean visible = (Boolean) p1;
                boolean animated = (Boolean) p2;
                ((ComponentFactory5) target).getActionRouter().showSlot(visible, animated, false);
                return Unit.INSTANCE;
            }
            // Saves the draft with the given data and flag, passing false as the third argument.
            case 54: {
                EditorProSaveData data = (EditorProSaveData) p1;
                boolean animated = (Boolean) p2;
                ((EditorProSaveScene) target).saveDraft(data, animated, false);
                return Unit.INSTANCE;
            }
            // Same slot update as kind 53, then collapses the sheet controller if one exists.
            case 55: {
                boolean visible = (Boolean) p1;
                boolean animated = (Boolean) p2;
                ((ComponentFactory5) target).getActionRouter().showSlot(visible, animated, false);
                SheetController4 sheetController = ((ComponentFactory5) target).getSheetController();
                if (sheetController != null) {
                    sheetController.collapse();
                }
                return Unit.INSTANCE;
            }
            // Returns whatever the slot view binder produces for this track slot and view, rather
            // than Unit.
            case 56: {
                NLETrackSlot slot = (NLETrackSlot) p1;
                View view = (View) p2;
                return ((TrackSlotCallbacks) ((TrackSlotComponent) target).getCallbacks()).slotViewBinder.bindSlot(slot, view);
            }
            // Both numbers are unboxed and discarded; the only effect is a redraw request on the
            // view.
            case 57: {
                ((Number) p1).intValue();
                ((Number) p2).intValue();
                ((CustomView66) target).invalidate();
                return Unit.INSTANCE;
            }
            // Reports the new visible range (p1, p2) to the listener, keyed by the tracker's key
            // for its source.
            case 58: {
                int first = ((Number) p1).intValue();
                int second = ((Number) p2).intValue();
                ViewExposureTracker tracker = (ViewExposureTracker) target;
                tracker.listener.onRangeChanged(tracker.getKey(tracker.source), first, second);
                return Unit.INSTANCE;
            }
            // Failure path of a TTS audio fetch: p1 is the error code and p2 the message. After
            // logging, the continuation is resumed with a MusicResult2 that carries both.
            case 59: {
                int errorCode = ((Number) p1).intValue();
                String errorMessage = (String) p2;
                Logger11.logError(TtsLogger.CHANNEL,
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("PPFetchTTSAudioHandler doRealFetch-->onFailedCallback:").append(errorMessage)));
                Continuation continuation = (Continuation) target;
                MusicResult2 result = new MusicResult2();
                result.errorCode = errorCode;
                result.errorMessage = errorMessage;
                // Result.constructor-impl wraps a success value as the value itself, so the
                // continuation resumes normally. The error travels in the result's fields, not as
                // an exception, and the awaiting code has to check errorCode.
                Result2.constructor_impl(result);
                continuation.resumeWith(result);
                return Unit.INSTANCE;
            }
            // Crops the requested slot through the cut view model, wrapping the caller's function
            // p2 for the result. A null request, slot or view model means nothing is cropped and
            // p2 is never called.
            case 60: {
                CropRequest request = (CropRequest) p1;
                Function1 callback = (Function1) p2;
                if (request != null) {
                    CropSlot slot = request.slot;
                    if (slot != null) {
                        CutViewModel model = ((EditPresenter) target).getCutViewModel();
                        if (model != null) {
                            model.slotCrop(slot, new AwS557S0100000_23_I1(callback, 1016));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Same as kind 60, but the cut view model comes from TrackEditHandler and the wrapper
            // uses a different kind number.
            case 61: {
                CropRequest request = (CropRequest) p1;
                Function1 callback = (Function1) p2;
                if (request != null) {
                    CropSlot slot = request.slot;
                    if (slot != null) {
                        CutViewModel model = ((TrackEditHandler) target).getCutViewModel();
                        if (model != null) {
                            model.slotCrop(slot, new AwS557S0100000_23_I1(callback, 1017));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Discards an existing voice recording. This runs only when p2 is non-null and the
            // model has a record. The recorder param, if present, is marked for deletion and the
            // record is deleted through the audio editor. The param's voice volume is copied into
            // the model, and the model's param is then cleared. If there was a non-empty audio
            // URL, a background task gets that URL on the IO executor.
            case 62: {
                if (p2 != null && ((FtcEditAudioRecordScene) target).getEditModel().hasRecord()) {
                    AudioRecorderParam recorderParam = ((FtcEditAudioRecordScene) target).getEditModel().getVeAudioRecorderParam();
                    if (recorderParam != null) {
                        recorderParam.setNeedDel(true);
                        AudioRecordCleaner.deleteRecord(((FtcEditAudioRecordScene) target).getAudioEditor(), recorderParam);
                        ((FtcEditAudioRecordScene) target).getEditModel().setVoiceVolume(recorderParam.getVoiceVolume());
                        // When the recording did not need the original sound, the scene volume is
                        // reset using the model's restored voice volume.
                        if (!recorderParam.getNeedOriginalSound()) {
                            FtcEditAudioRecordScene scene = (FtcEditAudioRecordScene) target;
                            scene.setVolume(-1.0F, scene.getEditModel().getVoiceVolume());
                        }
                    }
                    // The URL is read from the local reference, so clearing the model's param on
                    // the next step does not lose it.
                    String audioUrl;
                    if (recorderParam != null) {
                        audioUrl = recorderParam.getAudioUrl();
                    } else {
                        audioUrl = null;
                    }
                    ((FtcEditAudioRecordScene) target).getEditModel().setVeAudioRecorderParam(null);
                    // A null or empty URL skips the background task; the model's param has already
                    // been cleared either way.
                    if (audioUrl != null && audioUrl.length() != 0) {
                        TaskExecutor.call(new CallableLambda(audioUrl, 3), BackgroundExecutor.io(), null);
                    }
                }
                return Unit.INSTANCE;
            }
            // Shows the clear icon (0) when true and removes it from layout (8, GONE) when false.
            case 63: {
                boolean visible = (Boolean) p1;
                TuxIconView icon = ((MaterialPanelController) target).clearIcon;
                if (icon != null) {
                    ViewUtils.setIconVisibility(icon, visible ? 0 : 8);
                }
                return Unit.INSTANCE;
            }
            // Any non-null p1 resets the current selection and then restores the saved state, in
            // that order, so the restore is applied on top of a cleared selection.
            case 64: {
                if (p1 != null) {
                    ((MaterialPanelController) target).resetSelection();
                    MaterialPanelController controller = (MaterialPanelController) target;
                    controller.restoreState(controller.savedState);
                }
                return Unit.INSTANCE;
            }
            // The remaining-time state is stored on the panel only when both it and the panel
            // exist; a null state leaves the previous one in place.
            case 65: {
                RemainTimeState remainTime = (RemainTimeState) p1;
                if (remainTime != null) {
                    MaterialPanelView panel = ((MaterialPanelController) target).panel;
                    if (panel != null) {
                        panel.remainTimeState = remainTime;
                    }
                }
                return Unit.INSTANCE;
            }
            // Selects the item with the selection's material, passing null and false for the last
            // two arguments.
            case 66: {
                MaterialItem item = (MaterialItem) p1;
                MaterialSelection selection = (MaterialSelection) p2;
                ((MaterialPanelController) target).selectItem(item, selection.material, null, false);
                return Unit.INSTANCE;
            }
            // Forwards the chosen category to the controller.
            case 67: {
                MaterialCategory category = (MaterialCategory) p1;
                ((MaterialPanelController) target).onCategorySelected(category);
                return Unit.INSTANCE;
            }
            // Records the applying flag and disables input while applying: for example, true gives
            // enabledState false, and false re-enables it.
            case 68: {
                boolean applying = (Boolean) p1;
                MaterialPanelController controller = (MaterialPanelController) target;
                controller.applying = applying;
                MutableState<Boolean> enabledState = controller.enabledState;
                Boolean enabled = !applying;
                ((MutableLiveData2) enabledState).setValue(enabled);
                return Unit.INSTANCE;
            }
            // Shows the loading overlay with the material's name and id while applying, or hides
            // it otherwise, and then sets enabledState to the opposite of the flag.
            case 69: {
                boolean applying = (Boolean) p1;
                MaterialSelection selection = (MaterialSelection) p2;
                MaterialPanelController controller = (MaterialPanelController) target;
                MaterialInfo material = selection.material;
                if (applying) {
                    MaterialPanelView panel = controller.panel;
                    if (panel != null) {
                        String name;
                        // No material, or a material with a null name, shows an empty name. With
                        // no material the id becomes -1.
                        if (material == null || (name = material.name) == null) {
                            name = "";
                        }
                        MaterialPanelView.showLoading(panel, true, name, material != null ? material.id : -1L, null, null, 24);
                    }
                } else {
                    MaterialPanelView panel = controller.panel;
                    if (panel != null) {
                        MaterialPanelView.hideLoading(panel, true, null, 4);
                    }
                }
                MutableState<Boolean> enabledState = ((MaterialPanelController) target).enabledState;
                Boolean enabled = !applying;
                ((MutableLiveData2) enabledState).setValue(enabled);
                return Unit.INSTANCE;
            }
            // Selects the slot under the playhead. p1 is ignored and p2 is unboxed only for its
            // type check.
            case 70: {
                ((Boolean) p2).booleanValue();
                NLEModel model = EditorHostUtils.getNleModel((EditorHost3) target);
                long position = EditorHostUtils.getPlayPosition((EditorHost3) target);
                // select the first slot that covers the current position
                for (NLETrackSlot slot : NleModelUtils.getSlots(model)) {
                    // Slot times are divided by 1000 before being compared with the play position.
                    // For example, a slot from 2,000,000 to 5,000,000 matches positions 2000 to
                    // 5000.
                    long startTime = slot.getStartTime();
                    long divisor = 1000;
                    long slotStart = startTime / divisor;
                    // Both ends are inclusive, so where one slot ends exactly where the next
                    // starts, the slot that comes first in iteration order wins.
                    if (position > slot.getMeasuredEndTime() / divisor || slotStart > position) {
                        continue;
                    }
                    if (slot != null) {
                        // Selection goes out as a "select_slot_event" carrying the matching slot
                        // with default edit parameters.
                        EditorHostUtils.sendEvent((EditorHost3) target, "select_slot_event", new SlotEditParams(slot, 0, null, false, 0, 254));
                    }
                    // Stops after the first match; if nothing covers the position, no event is
                    // sent.
                    break;
                }
                return Unit.INSTANCE;
            }
            // Same as kind 23 for the toolbar's sticker panel: the sticker is selected and
            // playback paused only while the panel is showing.
            case 71: {
                TextStickerView sticker = (TextStickerView) p2;
                TextStickerPanel panel = ((StickerModuleManager) target).stickerPanel;
                if (panel != null && panel.isPanelShowing()) {
                    ((StickerModuleManager) target).getStickerToolbarViewModel().selectSticker(sticker);
                    ((StickerModuleManager) target).getStickerToolbarViewModel().pausePlay();
                }
                return Unit.INSTANCE;
            }
            // The event payload must be a Pair; it is passed as the new time range to the toolbar
            // view model.
            case 72: {
                JediEvent event = (JediEvent) p2;
                ((StickerModuleManager) target).getStickerToolbarViewModel().updateTimeRange((Pair) event.payload);
                return Unit.INSTANCE;
            }
            // Both arguments are ignored; the timeline is simply reset.
            case 73: {
                ((StickerModuleManager) target).getStickerToolbarViewModel().resetTimeline();
                return Unit.INSTANCE;
            }
            // The payload Pair holds a tab index and a selected flag. The view model is updated
            // first, then the panel's selected index is synced to the same tab.
            case 74: {
                Pair pair = (Pair) ((JediEvent) p2).payload;
                int index = ((Number) pair.getFirst()).intValue();
                boolean selected = (Boolean) pair.getSecond();
                ((StickerModuleManager) target).getStickerToolbarViewModel().selectTab(index, selected);
                TextStickerPanel panel = ((StickerModuleManager) target).stickerPanel;
                if (panel != null) {
                    panel.setSelectedIndex(index);
                }
                return Unit.INSTANCE;
            }
            // The payload's first element is read as a float and the second as a long, and both go
            // to the scroll animation on the sticker container.
            case 75: {
                Pair pair = (Pair) p2;
                FrameLayout container = ((StickerModuleManager) target).stickerContainer;
                FrameLayout animatedLayout = container == null ? null : container;
                CaptionAnimator.animateScroll(((Number) pair.getFirst()).floatValue(), ((Number) pair.getSecond()).longValue(), animatedLayout);
                return Unit.INSTANCE;
            }
            // All three payload values are read as floats and passed in order to the transform
            // animation on the sticker container.
            case 76: {
                Triple triple = (Triple) p2;
                FrameLayout container = ((StickerModuleManager) target).stickerContainer;
                FrameLayout animatedLayout = container == null ? null : container;
                CaptionAnimator.animateTransform(((Number) triple.getFirst()).floatValue(), ((Number) triple.getSecond()).floatValue(),
                        ((Number) triple.getThird()).floatValue(), animatedLayout);
                return Unit.INSTANCE;
            }
            // Like kind 43, but the time stays a long. The loader's result is returned, or null
            // when the adapter has no frame loader.
            case 77: {
                String path = (String) p1;
                long time = ((Number) p2).longValue();
                FrameLoader loader = ((TimelineItemAdapter) target).frameLoader;
                if (loader != null) {
                    return loader.load(time, path);
                }
                return null;
            }
            // Both arguments are ignored; the tab bar's visibility is recomputed.
            case 78: {
                ((TextStickerPresenter2) target).updateTabBarVisibility();
                return Unit.INSTANCE;
            }
            // Stores the payload as the pending selection and applies it, but only when none is
            // pending already; a second request while one is pending is dropped. A null event or
            // payload does nothing.
            case 79: {
                JediEvent event = (JediEvent) p2;
                TextStickerPresenter2 presenter = (TextStickerPresenter2) target;
                Pair pair;
                if (event != null && (pair = (Pair) event.payload) != null) {
                    if (presenter.pendingSelection == null) {
                        presenter.pendingSelection = pair;
                        presenter.applyPendingSelection();
                    }
                } else {
                    presenter.getClass();
                }
                return Unit.INSTANCE;
            }
            // Reapplies whatever selection is pending, without new input.
            case 80: {
                ((TextStickerPresenter2) target).applyPendingSelection();
                return Unit.INSTANCE;
            }
            // A null event passes null to the delete handler instead of failing.
            case 81: {
                JediEvent event = (JediEvent) p2;
                ((TextStickerPresenter2) target).onStickerDeleted(event != null ? (TextStickerView) event.payload : null);
                return Unit.INSTANCE;
            }
            // Removes every sticker: each is detached from the container, dropped through the
            // iterator, and reported to the touch listener if there is one. The current sticker is
            // then cleared.
            case 82: {
                TextStickerPresenter2 presenter = (TextStickerPresenter2) target;
                Iterator<TextStickerView> iterator = presenter.getStickerManager().stickerIterator();
                while (iterator.hasNext()) {
                    TextStickerView sticker = iterator.next();
                    ViewUtils.detachView(sticker, presenter.stickerContainer);
                    // Removing through the iterator, not the underlying collection, lets the loop
                    // delete while iterating without a ConcurrentModificationException.
                    iterator.remove();
                    TextStickerTouchEvent listener = presenter.touchListener;
                    if (listener != null) {
                        listener.onStickerRemoved(sticker);
                    }
                }
                presenter.currentSticker = null;
                return Unit.INSTANCE;
            }
            // Clears the sticker manager's selection; the arguments are unused.
            case 83: {
                ((TextStickerPresenter2) target).getStickerManager().clearSelection();
                return Unit.INSTANCE;
            }
            // Shifts every sticker's time range by the payload offset. The adjusted UI start and
            // end are written, and the same pair is copied into the real start and end times so
            // they stay equal. Stickers without data are skipped.
            case 84: {
                int offset = ((Number) ((JediEvent) p2).payload).intValue();
                List<TextStickerView> stickers = ((TextStickerPresenter2) target).getStickerManager().getStickers();
                TextStickerPresenter2 presenter = (TextStickerPresenter2) target;
                for (TextStickerView sticker : stickers) {
                    TextStickerData data = sticker.getData();
                    if (data != null) {
                        Pair<Integer, Integer> range = StickerTimeUtils.adjustRange(data.getUiStartTime(), data.getUiEndTime(), offset);
                        data.setUiStartTime(((Number) range.getFirst()).intValue());
                        data.setUiEndTime(((Number) range.getSecond()).intValue());
                        LiveData<EditorState4> editorState = presenter.editorState;
                        if (editorState != null) {
                            editorState.getValue();
                        }
                        data.setStartTime(((Number) range.getFirst()).intValue());
                        data.setEndTime(((Number) range.getSecond()).intValue());
                    }
                }
                return Unit.INSTANCE;
            }
            // The payload Pair holds the sticker data and a flag, both passed to addSticker; a
            // null event or payload adds nothing.
            case 85: {
                JediEvent event = (JediEvent) p2;
                if (event != null) {
                    Pair pair = (Pair) event.payload;
                    if (pair != null) {
                        ((TextStickerPresenter2) target).addSticker((TextStickerData) pair.getFirst(), (Boolean) pair.getSecond());
                    }
                }
                return Unit.INSTANCE;
            }
            // A null event passes null to the selection handler.
            case 86: {
                JediEvent event = (JediEvent) p2;
                ((TextStickerPresenter2) target).onStickerSelected(event != null ? (TextStickerView) event.payload : null);
                return Unit.INSTANCE;
            }
            // Installs the touch listener from the payload; a null event clears it.
            case 87: {
                JediEvent event = (JediEvent) p2;
                ((TextStickerPresenter2) target).touchListener = event != null ? (TextStickerTouchEvent) event.payload : null;
                return Unit.INSTANCE;
            }
            // Makes the sticker hint show. The LiveData is created lazily on first use, and
            // postValue is used so the update can be posted from any thread.
            case 88: {
                FTCStickerHintTextViewModel hintViewModel = ((TextStickerPresenter2) target).hintViewModel;
                if (hintViewModel == null) {
                    hintViewModel = null;
                }
                if (hintViewModel.showHint == null) {
                    hintViewModel.showHint = new MutableLiveData<>();
                }
                hintViewModel.showHint.postValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            // Installs the time-change callback from the payload; a null event clears it.
            case 89: {
                JediEvent event = (JediEvent) p2;
                ((TextStickerPresenter2) target).onTimeChanged = event != null ? (Function2) event.payload : null;
                return Unit.INSTANCE;
            }
            // Installs the sticker-click callback from the payload; a null event clears it.
            case 90: {
                JediEvent event = (JediEvent) p2;
                ((TextStickerPresenter2) target).onStickerClick = event != null ? (Function1) event.payload : null;
                return Unit.INSTANCE;
            }
            // Installs the sticker event listener from the payload; a null event clears it.
            case 91: {
                JediEvent event = (JediEvent) p2;
                ((TextStickerPresenter2) target).stickerEventListener = event != null ? (TextStickerEvent) event.payload : null;
                return Unit.INSTANCE;
            }
            // Installs the selection listener from the payload; a null event clears it.
            case 92: {
                JediEvent event = (JediEvent) p2;
                ((TextStickerPresenter2) target).selectionListener = event != null ? (TextStickerSelection) event.payload : null;
                return Unit.INSTANCE;
            }
            // Rebuilds the toolbar of EditToolbarScene from the tool list p2. The old views and
            // the id map are cleared. One item view per tool is created with a 4dp left margin,
            // added, reset to state 0, registered by tool id and given a click listener. A fresh
            // LiveData binder is then attached.
            case 93: {
                List tools = (List) p2;
                EditToolbarScene scene = (EditToolbarScene) target;
                LinearLayout toolbarLayout = scene.toolbarLayout;
                ViewUtils.removeAllChildren(toolbarLayout == null ? null : toolbarLayout);
                ((LinkedHashMap) scene.itemViews).clear();
                for (ToolItem tool : (List<ToolItem>) tools) {
                    int style = ToolbarItemView.STYLE;
                    Activity activity = scene.mActivity;
                    // A missing activity throws IllegalArgumentException partway through the loop,
                    // leaving the toolbar with only the items added so far.
                    if (activity == null) {
                        "Required value was null.".toString();
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    ToolbarItemView itemView = ToolbarItemViews.create(activity, tool);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    params.leftMargin = (int) ViewVisibility.dpToPx(4.0F, scene.getApplicationContext());
                    ViewGroup group = scene.toolbarLayout;
                    if (group == null) {
                        group = null;
                    }
                    group.addView(itemView, params);
                    itemView.setState(0);
                    // The map is keyed by tool id, so two tools sharing an id leave both views in
                    // the layout but only the later one in the map and its bindings.
                    scene.itemViews.put(tool.id, itemView);
                    ViewUtils.bindClickListener(new ToolbarClickListener(itemView, scene, tool, 1), itemView);
                }
                // The previous binder is released before a new one is bound to the new views.
                ToolbarLiveDataBinder oldBinder = scene.liveDataBinder;
                if (oldBinder != null) {
                    oldBinder.unbind();
                }
                scene.iconSizeDelegate.getValue(scene, EditToolbarScene.PROPERTIES[0]);
                FTCEditToolbarViewModel toolbarViewModel = scene.getToolbarViewModel();
                SceneHost parentScene = (SceneHost) scene.mParentScene;
                ToolbarLiveDataBinder binder = new ToolbarLiveDataBinder(toolbarViewModel, parentScene);
                binder.bindViews(scene.itemViews);
                binder.bindEnabled(scene.itemViews);
                binder.bindVisibility(scene.itemViews);
                Map<Integer, View> itemViews = scene.itemViews;
                // Looked up by tool id 1, not by list position, so the special first-item binding
                // applies only if a tool with id 1 exists.
                Integer firstKey = 1;
                View firstView = (View) ((LinkedHashMap) itemViews).get(firstKey);
                if (firstView != null) {
                    binder.bindFirstItem(scene, (ToolbarItemView) firstView);
                }
                scene.liveDataBinder = binder;
                return Unit.INSTANCE;
            }
            // Sets the toolbar container's height to p2 pixels. The change applies only when its
            // layout params are margin params; otherwise nothing happens.
            case 94: {
                int height = ((Number) p2).intValue();
                View container = ((EditToolbarScene) target).toolbarContainer;
                RelativeLayout missingLayout = null;
                ViewGroup.LayoutParams layoutParams = (container == null ? null : container).getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                    if (params != null) {
                        EditToolbarScene scene = (EditToolbarScene) target;
                        params.height = height;
                        RelativeLayout toolbarContainer = scene.toolbarContainer;
                        ViewUtils.setRelativeLayoutParams(toolbarContainer != null ? toolbarContainer : missingLayout, params);
                    }
                }
                return Unit.INSTANCE;
            }
            // Collapses the more menu if one has been built.
            case 95: {
                ToolbarMoreMenu moreMenu = ((EditToolbarScene2) target).moreMenu;
                if (moreMenu != null) {
                    moreMenu.collapse();
                }
                return Unit.INSTANCE;
            }
            // Sets the root layout's top margin to p2, again only when its params are margin
            // params.
            case 96: {
                int topMargin = ((Number) p2).intValue();
                View root = ((EditToolbarScene2) target).rootLayout;
                ConstraintLayout missingLayout = null;
                ViewGroup.LayoutParams layoutParams = (root == null ? null : root).getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                    if (params != null) {
                        EditToolbarScene2 scene = (EditToolbarScene2) target;
                        params.topMargin = topMargin;
                        ConstraintLayout rootLayout = scene.rootLayout;
                        ViewUtils.setConstraintLayoutParams(rootLayout != null ? rootLayout : missingLayout, params);
                    }
                }
                return Unit.INSTANCE;
            }
            // Shows the arrow (0) or removes it from layout (8) according to p2.
            case 97: {
                boolean visible = (Boolean) p2;
                ImageView arrowView = ((EditToolbarScene2) target).arrowView;
                ViewUtils.setImageViewVisibility(visible ? 0 : 8, arrowView == null ? null : arrowView);
                return Unit.INSTANCE;
            }
            // Shows the title (0) or removes it from layout (8) according to p2.
            case 98: {
                boolean visible = (Boolean) p2;
                TextView titleView = ((EditToolbarScene2) target).titleView;
                ViewUtils.setTextViewVisibility(visible ? 0 : 8, titleView == null ? null : titleView);
                return Unit.INSTANCE;
            }
            // Sets the title text to p2.
            case 99: {
                String title = (String) p2;
                TextView titleView = ((EditToolbarScene2) target).titleView;
                (titleView == null ? null : titleView).setText(title);
                return Unit.INSTANCE;
            }
            // Rebuilds EditToolbarScene2's toolbar with a more menu. All item views are created
            // first, then the id map is swapped, the old views are removed and the old menu is
            // collapsed. Up to three items go inline; a fourth also goes inline when there are
            // exactly four. With more than four, items from index 3 move into an overflow list
            // opened by a more button. A new binder is attached last.
            case 100: {
                List tools = (List) p2;
                ArrayList createdViews = new ArrayList<>();
                HashMap newItemViews = new LinkedHashMap<>();
                Scene scene = (EditToolbarScene2) target;
                Iterator iterator = tools.iterator();
                int overflowIndex;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    // Reset on every pass, so after the loop the counter starts at 0 for the
                    // overflow dividers below.
                    overflowIndex = 0;
                    if (!hasNext) {
                        break;
                    }
                    ToolItem tool = (ToolItem) iterator.next();
                    int style = ToolbarItemView.STYLE;
                    Activity activity = scene.mActivity;
                    // As in kind 93, a missing activity throws. Here that happens before the map
                    // or layout are touched, because views are only collected at this stage.
                    if (activity == null) {
                        "Required value was null.".toString();
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    ToolbarItemView itemView = ToolbarItemViews.create(activity, tool);
                    createdViews.add(itemView);
                    itemView.setState(0);
                    newItemViews.put(tool.id, itemView);
                    ViewUtils.bindClickListener(new ToolbarClickListener(itemView, scene, tool, 2), itemView);
                }
                ((LinkedHashMap) ((EditToolbarScene2) target).itemViews).clear();
                ((EditToolbarScene2) target).itemViews.putAll(newItemViews);
                ViewGroup toolbarLayout = ((EditToolbarScene2) target).toolbarLayout;
                View missingView = null;
                ViewUtils.removeAllViews(toolbarLayout == null ? null : toolbarLayout);
                ToolbarMoreMenu oldMenu = ((EditToolbarScene2) target).moreMenu;
                if (oldMenu != null) {
                    oldMenu.collapse();
                }
                EditToolbarScene2 toolbarScene = (EditToolbarScene2) target;
                ViewGroup container = toolbarScene.toolbarLayout;
                if (container == null) {
                    container = null;
                }
                Activity hostActivity = toolbarScene.requireActivity();
                ToolbarMoreMenu moreMenu = new ToolbarMoreMenu(container, createdViews, hostActivity);
                // With an empty tool list no menu view is inflated, but the empty menu is still
                // stored and a binder still created.
                if (!createdViews.isEmpty()) {
                    View moreView = ViewUtils.inflate(ViewUtils.getLayoutInflater(hostActivity), online.lihon.tiktok.R.layout.c0m, container, false);
                    moreMenu.moreView = moreView;
                    ViewGroup visibleItems = (ViewGroup) (moreView == null ? null : moreView).findViewById(online.lihon.tiktok.R.id.igl);
                    // at most the first three items are shown inline
                    int lastInline = Math.min(2, createdViews.size() - 1);
                    // Dividers go before every inline item except the first. For example, two
                    // tools give lastInline 1, so items 0 and 1 are shown inline with one divider.
                    if (lastInline >= 0) {
                        int position = 0;
                        while (true) {
                            View itemView = ListProtector.get(moreMenu.items, position);
                            visibleItems.addView(itemView);
                            if (position > 0) {
                                moreMenu.addDivider(itemView);
                            }
                            if (position == lastInline) {
                                break;
                            }
                            position++;
                        }
                    }
                    // Exactly four tools: the fourth joins the inline row with a divider, and no
                    // more button is shown.
                    if (moreMenu.items.size() == 4) {
                        visibleItems.addView(ListProtector.get(moreMenu.items, 3));
                        moreMenu.addDivider(ListProtector.get(moreMenu.items, 3));
                    } else if (moreMenu.items.size() > 4) {
                        View menuView = moreMenu.moreView;
                        View moreButton = (menuView == null ? null : menuView).findViewById(online.lihon.tiktok.R.id.ze4);
                        moreMenu.moreButton = moreButton;
                        if (moreButton != null) {
                            ViewUtils.setViewVisibility(0, moreButton);
                        }
                        View button = moreMenu.moreButton;
                        if (button != null) {
                            ViewUtils.bindClickListener(new ClickListenerLambda(moreMenu, 127), button);
                        }
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    // 8388613 is Gravity.END, placing the menu view at the end of the toolbar row.
                    params.gravity = 8388613;
                    ViewGroup menuContainer = moreMenu.container;
                    View menuRoot = moreMenu.moreView;
                    menuContainer.addView(menuRoot == null ? null : menuRoot, params);
                    View moreButtonView = moreMenu.moreButton;
                    if (moreButtonView != null) {
                        ViewUtils.bindClickListener(new ClickListenerLambda(moreMenu, 128), moreButtonView);
                    }
                }
                // For example, with six tools, items 3, 4 and 5 go into the overflow layout, with
                // dividers before 4 and 5 only.
                if (moreMenu.items.size() > 4) {
                    View menuRoot = moreMenu.moreView;
                    moreMenu.overflowLayout = (LinearLayout) (menuRoot != null ? menuRoot : missingView).findViewById(online.lihon.tiktok.R.id.it5);
                    List<View> allItems = moreMenu.items;
                    Iterator<View> overflowIterator = allItems.subList(3, allItems.size()).iterator();
                    while (overflowIterator.hasNext()) {
                        int nextIndex = overflowIndex + 1;
                        View itemView = overflowIterator.next();
                        ViewGroup overflowLayout = moreMenu.overflowLayout;
                        if (overflowLayout != null) {
                            overflowLayout.addView(itemView);
                        }
                        if (overflowIndex != 0) {
                            moreMenu.addDivider(itemView);
                        }
                        overflowIndex = nextIndex;
                    }
                }
                new ToolbarMoreConfig();
                // The new menu replaces the old one, so later collapse requests (kind 95) reach
                // it.
                toolbarScene.moreMenu = moreMenu;
                EditToolbarScene2 bindingScene = (EditToolbarScene2) target;
                // The same binder swap as kind 93: release the old one, then bind the new item
                // map.
                ToolbarLiveDataBinder oldBinder = bindingScene.liveDataBinder;
                if (oldBinder != null) {
                    oldBinder.unbind();
                }
                bindingScene.initIconSize();
                FTCEditToolbarViewModel toolbarViewModel = bindingScene.getToolbarViewModel();
                SceneHost parentScene = (SceneHost) bindingScene.mParentScene;
                ToolbarLiveDataBinder binder = new ToolbarLiveDataBinder(toolbarViewModel, parentScene);
                binder.bindViews(bindingScene.itemViews);
                binder.bindEnabled(bindingScene.itemViews);
                binder.bindVisibility(bindingScene.itemViews);
                Map<Integer, View> itemViews = bindingScene.itemViews;
                // As in kind 93, the first-item binding targets tool id 1, not position 0.
                Integer firstKey = 1;
                View firstView = (View) ((LinkedHashMap) itemViews).get(firstKey);
                if (firstView != null) {
                    binder.bindFirstItem(bindingScene, (ToolbarItemView) firstView);
                }
                bindingScene.liveDataBinder = binder;
                return Unit.INSTANCE;
            }
            // Sets the item view's label to p2.
            case 101: {
                String text = (String) p2;
                ((ToolbarItemView) target).setText(text);
                return Unit.INSTANCE;
            }
            // Rebuilds the item icon from resource p2 at the size of the icon's current layout
            // params, tinted with attr er, and installs it.
            case 102: {
                int iconRes = ((Number) p2).intValue();
                ViewGroup.LayoutParams iconLayoutParams = ((ToolbarItemView) target).getIconLayoutParams();
                TuxIconParams iconParams = new TuxIconParams();
                iconParams.height = iconLayoutParams.height;
                iconParams.width = iconLayoutParams.width;
                iconParams.iconRes = iconRes;
                iconParams.tintAttr = online.lihon.tiktok.R.attr.er;
                TuxIconDrawable drawable = iconParams.build(((ToolbarItemView) target).getContext());
                ((ToolbarItemView) target).setIcon(drawable);
                return Unit.INSTANCE;
            }
            // Changes caption visibility only when there is no current state or the requested
            // visibility differs from it. For example, asking to show an already visible caption
            // does nothing.
            case 103: {
                boolean show = (Boolean) p1;
                boolean animate = (Boolean) p2;
                VisibilityState state = (VisibilityState) ((CaptionPanelScene) target).getCaptionViewModel().getVisibility().getValue();
                if (state == null || state.visible != show) {
                    CaptionVisibilityHelper.updateVisibility(((CaptionPanelScene) target).getCaptionViewModel(), show, animate, false, false, 12);
                }
                return Unit.INSTANCE;
            }
            // Kinds without a case return null, not Unit.
            default:
                return null;
        }
    }
}
