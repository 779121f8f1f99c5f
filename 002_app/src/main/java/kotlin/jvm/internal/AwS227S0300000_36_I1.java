/*
 * Implements many unrelated one-argument callbacks in one Function1 class. Each instance is built
 * with a case index and up to three captured values, and invoke casts those values back to
 * whatever types that case expects. The cases include component factories that build editor,
 * publish, picker, feature and record-toolbar components from a DI container, plus DI binding and
 * component registration for the publish scene. Others cover sticker-gesture notifications,
 * countdown and music-range setup, dialog button wiring, event reporting and small state updates.
 * Some cases create further instances: case 10 registers case 11, cases 19 and 26 attach cases 20
 * and 27 to buttons, and case 32 runs case 29. The constructor used must fit the case index, or
 * the casts in invoke throw ClassCastException.
 */
package kotlin.jvm.internal;

import app.gesture.MoveGestureDetector;
import app.ui.AbSettings;
import app.ui.AdapterApi;
import app.ui.AddPictureSettings;
import app.ui.AigcPanel;
import app.ui.AlbumApi;
import app.ui.AlbumComponent;
import app.ui.AppContextUtils;
import app.ui.AudioCopyrightSource;
import app.ui.BaseComponent;
import app.ui.Binding;
import app.ui.BooleanRef;
import app.ui.CameraApiComponent;
import app.ui.ClipEditScene;
import app.ui.ClipFeatureSwitch;
import app.ui.CollectionHelpers;
import app.ui.CollectionUtils;
import app.ui.CommentFilterScene;
import app.ui.CommerceApi;
import app.ui.ComponentHolder;
import app.ui.ComponentHost;
import app.ui.ComponentLogger;
import app.ui.ComponentRegistry;
import app.ui.ComponentScene;
import app.ui.ComponentScope;
import app.ui.ConditionSource;
import app.ui.ConfirmDialogBuilder;
import app.ui.CountdownLayoutListener;
import app.ui.CountdownMusicListener;
import app.ui.CountdownProgressView;
import app.ui.CountdownScene;
import app.ui.CustomToolbarItemProvider;
import app.ui.DefaultToolbarItemProvider;
import app.ui.DiBuilder;
import app.ui.DiContainer;
import app.ui.DialogBuilder;
import app.ui.EditMode;
import app.ui.EditPanelApi;
import app.ui.EditPanelComponent;
import app.ui.EditToolPanelApi;
import app.ui.EditToolPanelComponent;
import app.ui.EditorController;
import app.ui.EditorControllers;
import app.ui.EffectStickerGestureHandler;
import app.ui.EventParams;
import app.ui.EventParamsBuilder;
import app.ui.EventReporter;
import app.ui.ExteriorRecordPageType;
import app.ui.FeatureApi;
import app.ui.FeatureComponent;
import app.ui.FeatureController;
import app.ui.FeatureEntryApi;
import app.ui.FeatureEntryComponent;
import app.ui.FeatureHelper;
import app.ui.FilterActionHandler;
import app.ui.FrameStatus;
import app.ui.FtcCountdownScene;
import app.ui.FtcLayoutListener;
import app.ui.FtcMusicListener;
import app.ui.GenerationResult;
import app.ui.GsonProvider;
import app.ui.ImageStickerGestureHandler;
import app.ui.InteractStickerGestureHandler;
import app.ui.KeywordFilterSettings;
import app.ui.LambdaBase;
import app.ui.LayoutPanel;
import app.ui.LoadMode;
import app.ui.LoadModeAdjuster;
import app.ui.MainOptionsApi;
import app.ui.MediaConfig;
import app.ui.MediaListApi;
import app.ui.MediaListComponent;
import app.ui.MediaPickerViewModel;
import app.ui.MoreOptionsApi;
import app.ui.NetworkMonitor;
import app.ui.ObjectRef;
import app.ui.OptionItem;
import app.ui.OptionsPanel;
import app.ui.PanelHost;
import app.ui.PanelManager;
import app.ui.ParentScene;
import app.ui.PerformanceApi;
import app.ui.PermissionPopupManager;
import app.ui.PhotoPickerApi;
import app.ui.PhotoPickerComponent;
import app.ui.PickerCallback;
import app.ui.PopupInfo;
import app.ui.PovGenerationParameters;
import app.ui.PovItemOrder;
import app.ui.PovModelHelper;
import app.ui.PovReporter;
import app.ui.PovTextItem;
import app.ui.PovTextStickerPanel;
import app.ui.PrivacyChoice;
import app.ui.PublishComponentRegistrar;
import app.ui.PublishDraftSaver;
import app.ui.PublishModelChecks;
import app.ui.PublishOptionSlot;
import app.ui.PublishSceneApi;
import app.ui.PublishSceneState;
import app.ui.PublishTaskScheduler;
import app.ui.RecordContextWrapper;
import app.ui.RecordControlApi;
import app.ui.RecordModeResolver;
import app.ui.RecordPreferences;
import app.ui.RecordToolbarConfig;
import app.ui.RetryCallback;
import app.ui.RetryController;
import app.ui.RetryRequest;
import app.ui.SceneApi;
import app.ui.SceneNavigator;
import app.ui.SceneStateHolder;
import app.ui.ShowMode;
import app.ui.SimpleToolbarConfig;
import app.ui.SimpleToolbarFactory;
import app.ui.SpeedMapper;
import app.ui.SpeedPanelApi;
import app.ui.StateStore;
import app.ui.StickerGestureHandler;
import app.ui.StickerGestureListener;
import app.ui.StringBuilderUtils;
import app.ui.TeleprompterSettings;
import app.ui.TextEditPanel;
import app.ui.TextInputSession;
import app.ui.TextStickerCallback;
import app.ui.TextStickerGestureHandler;
import app.ui.TextStickerItem;
import app.ui.TextStickerListener;
import app.ui.ToastUtils;
import app.ui.ToolPanel;
import app.ui.ToolbarExperiment;
import app.ui.ToolbarFlags;
import app.ui.ToolbarItem;
import app.ui.ToolbarItemCollector;
import app.ui.ToolbarItemProvider;
import app.ui.ToolbarOptions;
import app.ui.ToolbarType;
import app.ui.ToolbarTypeParser;
import app.ui.VideoSettingHelper;
import app.ui.ViewUtils;
import app.ui.VisibilityState;

import Y.ARunnableS0S0100300_36_I1;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.router.SmartRouter;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.commerce.tools.tcm.CommerceToolsTcmModel;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundGenerateParams;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.UploadImageParam;
import com.ss.android.ugc.aweme.creative.model.stickers.PovItemInfo;
import com.ss.android.ugc.aweme.creative.model.stickers.PovModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.ftc.countdown.FTCCountdownState;
import com.ss.android.ugc.aweme.services.publish.ExtensionDataRepo;
import com.ss.android.ugc.aweme.shortvideo.PublishSession;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextChecks;
import com.ss.android.ugc.aweme.shortvideo.component.adapter.AdapterComponent;
import com.ss.android.ugc.aweme.shortvideo.component.commerce.CommerceComponent;
import com.ss.android.ugc.aweme.shortvideo.component.option.main.MainOptionsComponent;
import com.ss.android.ugc.aweme.shortvideo.component.option.main.MainOptionsSlot;
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionManagerApi;
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionManagerComponent;
import com.ss.android.ugc.aweme.shortvideo.component.option.more.MoreOptionsComponent;
import com.ss.android.ugc.aweme.shortvideo.component.performance.PerformanceComponent;
import com.ss.android.ugc.aweme.shortvideo.componentservices.PublishComponentService;
import com.ss.android.ugc.aweme.shortvideo.countdown.CountdownState;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.image.ImagePublishModel;
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.RecordPageOptionalConfig;
import com.ss.android.ugc.aweme.shortvideo.model.PublishPageResourceLoadedEvent;
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData;
import com.ss.android.ugc.aweme.shortvideo.services.ExternalPublishComponentService;
import com.ss.android.ugc.aweme.shortvideo.stitch.StitchParams;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;
import com.ss.android.ugc.aweme.shortvideo.ui.viewmodel.VideoPublishViewModel;
import com.ss.android.ugc.aweme.textemplate.panel.TextTemplateTools;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.render.TextTemplateParams;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.editor.sticker.pov.api.PovResponse;
import com.ss.android.ugc.gamora.recorder.exit.RecordExitPanel;
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.RecordToolbarComponent;
import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.ui.PaPromptFragment;

import java.io.UnsupportedEncodingException;
import java.lang.ref.Reference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import recordui.RecordUiState;

import publishscene.AppContextHolder6;

import camera.CameraMode;

import toolbar.ToolbarLayout;

import app.creative.scene.AvS676S0100000_31_I1;
import app.creative.scene.PublishSceneGetters;
import app.creative.scene.SceneDispatchLambda;
import app.creative.scene.SceneDispatcher;
import app.creative.scene.SceneLambdaAdapter;

/**
 * LambdaBase is given arity 1 by every constructor. The class implements Function1 so that
 * instances can be passed wherever a one-argument Kotlin function is expected, such as DI
 * factories, dialog button handlers, state reducers and listener dispatchers.
 */
public class AwS227S0300000_36_I1 extends LambdaBase implements Function1 {
    // Selects which of the merged lambda bodies invoke runs
    public final int switchingField;
    /**
     * Untyped slot for the first captured value. Its meaning depends on switchingField: for
     * example, a ComponentScope in the factory cases, a gesture handler in the sticker cases, or a
     * scene in the countdown cases.
     */
    public Object first;
    /**
     * Second captured value, cast in invoke to the type the active case needs, such as a
     * MotionEvent, a ParentScene or a PrivacyChoice.
     */
    public Object second;
    /**
     * Third captured value. Some cases read it lazily, for example an ObjectRef whose element is
     * fetched only when invoke runs, so it reflects the value at call time rather than at
     * construction.
     */
    public Object third;

    /**
     * Used by cases 39 to 41. The parameter order differs from the storage order: the helper goes
     * into second and the post object into third, which is how those cases cast them.
     */
    public AwS227S0300000_36_I1(StateStore store, Aweme aweme, VideoSettingHelper helper, int index) {
        super(1);
        this.switchingField = index;
        this.first = store;
        this.second = helper;
        this.third = aweme;
    }

    /**
     * Feeds case 13. The BooleanRef is set to true before the generation result is forwarded to
     * the panel along with the stored parameters.
     */
    public AwS227S0300000_36_I1(BooleanRef ref, PovTextStickerPanel panel, PovGenerationParameters parameters, int index) {
        super(1);
        this.switchingField = index;
        this.first = ref;
        this.second = panel;
        this.third = parameters;
    }

    /**
     * Feeds case 18. The Integer in third is passed to finishRecord after the exit dialog is
     * dismissed.
     */
    public AwS227S0300000_36_I1(BooleanRef ref, RecordExitPanel panel, Integer integer, int index) {
        super(1);
        this.switchingField = index;
        this.first = ref;
        this.second = panel;
        this.third = integer;
    }

    /**
     * Feeds case 30. The speed panel is read first, and the camera API's speed is used only when
     * the panel reports no current mode.
     */
    public AwS227S0300000_36_I1(SpeedPanelApi speedPanelApi, CameraApiComponent cameraApi, Boolean flag, int index) {
        super(1);
        this.switchingField = index;
        this.first = speedPanelApi;
        this.second = cameraApi;
        this.third = flag;
    }

    /**
     * Feeds case 21. The rectangle arrives wrapped in an ObjectRef, and case 21 copies its element
     * when invoked.
     */
    public AwS227S0300000_36_I1(StickerGestureHandler handler, MotionEvent event, ObjectRef rectRef, int index) {
        super(1);
        this.switchingField = index;
        this.first = handler;
        this.second = event;
        this.third = rectRef;
    }

    /**
     * Feeds case 23, which reports a move using the detector's last coordinates rather than a
     * MotionEvent.
     */
    public AwS227S0300000_36_I1(StickerGestureHandler handler, MoveGestureDetector detector, RectF rect, int index) {
        super(1);
        this.switchingField = index;
        this.first = handler;
        this.second = detector;
        this.third = rect;
    }

    public AwS227S0300000_36_I1(InteractStickerGestureHandler handler, MotionEvent event, RectF rect, int index) {
        super(1);
        this.switchingField = index;
        this.first = handler;
        this.second = event;
        this.third = rect;
    }

    public AwS227S0300000_36_I1(EffectStickerGestureHandler handler, MotionEvent event, ObjectRef rectRef, int index) {
        super(1);
        this.switchingField = index;
        this.first = handler;
        this.second = event;
        this.third = rectRef;
    }

    public AwS227S0300000_36_I1(TextStickerGestureHandler handler, MotionEvent event, RectF rect, int index) {
        super(1);
        this.switchingField = index;
        this.first = handler;
        this.second = event;
        this.third = rect;
    }

    public AwS227S0300000_36_I1(ImageStickerGestureHandler handler, MotionEvent event, RectF rect, int index) {
        super(1);
        this.switchingField = index;
        this.first = handler;
        this.second = event;
        this.third = rect;
    }

    /**
     * Feeds case 3. The second mode is applied when the Boolean argument is true; the third mode
     * is applied otherwise.
     */
    public AwS227S0300000_36_I1(ClipEditScene scene, EditMode mode, EditMode otherMode, int index) {
        super(1);
        this.switchingField = index;
        this.first = scene;
        this.second = mode;
        this.third = otherMode;
    }

    /**
     * Feeds case 2. The view and listener are kept so the case can remove the global layout
     * listener after its first run.
     */
    public AwS227S0300000_36_I1(CountdownScene scene, View view, CountdownLayoutListener listener, int index) {
        super(1);
        this.switchingField = index;
        this.first = scene;
        this.second = view;
        this.third = listener;
    }

    public AwS227S0300000_36_I1(FtcCountdownScene scene, View view, FtcLayoutListener listener, int index) {
        super(1);
        this.switchingField = index;
        this.first = scene;
        this.second = view;
        this.third = listener;
    }

    /**
     * Feeds cases 33 and 34. The model is saved before the stored Function1 receives the invoke
     * argument.
     */
    public AwS227S0300000_36_I1(PublishDraftSaver saver, VideoPublishEditModel model, Function1 function, int index) {
        super(1);
        this.switchingField = index;
        this.first = saver;
        this.second = model;
        this.third = function;
    }

    /**
     * Feeds case 29. Case 32 constructs it directly, with the item provider, record context and
     * parent scene, and invokes it on a fresh collector.
     */
    public AwS227S0300000_36_I1(ToolbarItemProvider provider, ShortVideoContext context, ParentScene parent, int index) {
        super(1);
        this.switchingField = index;
        this.first = provider;
        this.second = context;
        this.third = parent;
    }

    public AwS227S0300000_36_I1(FilterActionHandler handler, CommentFilterScene scene, Context context, int index) {
        super(1);
        this.switchingField = index;
        this.first = handler;
        this.second = scene;
        this.third = context;
    }

    public AwS227S0300000_36_I1(PermissionPopupManager manager, PopupInfo info, View view, int index) {
        super(1);
        this.switchingField = index;
        this.first = manager;
        this.second = info;
        this.third = view;
    }

    public AwS227S0300000_36_I1(PovTextStickerPanel panel, PovTextItem item, TextStickerModel model, int index) {
        super(1);
        this.switchingField = index;
        this.first = panel;
        this.second = item;
        this.third = model;
    }

    public AwS227S0300000_36_I1(RetryController controller, RetryRequest request, RetryCallback callback, int index) {
        super(1);
        this.switchingField = index;
        this.first = controller;
        this.second = request;
        this.third = callback;
    }

    /**
     * Feeds case 31. The parameter order differs from the storage order: the callback goes into
     * second and the commerce model into third, which is how case 31 casts them.
     */
    public AwS227S0300000_36_I1(Context context, CommerceToolsTcmModel model, AwS564S0100000_30_I1 callback, int index) {
        super(1);
        this.switchingField = index;
        this.first = context;
        this.second = callback;
        this.third = model;
    }

    public AwS227S0300000_36_I1(AIGCGenerationParam param, AIPlaygroundGenerateParams params, AigcPanel panel, int index) {
        super(1);
        this.switchingField = index;
        this.first = param;
        this.second = params;
        this.third = panel;
    }

    public AwS227S0300000_36_I1(VideoPublishContainerScene scene, VideoPublishContainerScene otherScene,
            VideoPublishEditModel model, int index) {
        super(1);
        this.switchingField = index;
        this.first = scene;
        this.second = otherScene;
        this.third = model;
    }

    public AwS227S0300000_36_I1(TextStickerModel model, TextStickerListener listener, TextStickerCallback callback, int index) {
        super(1);
        this.switchingField = index;
        this.first = model;
        this.second = listener;
        this.third = callback;
    }

    public AwS227S0300000_36_I1(Effect effect, TextEditPanel panel, Pair pair, int index) {
        super(1);
        this.switchingField = index;
        this.first = effect;
        this.second = panel;
        this.third = pair;
    }

    public AwS227S0300000_36_I1(PaPromptFragment fragment, PrivacyChoice choice, Function0 function, int index) {
        super(1);
        this.switchingField = index;
        this.first = fragment;
        this.second = choice;
        this.third = function;
    }

    /**
     * The scope goes into first, the parent scene into second and the panel host into third; cases
     * 4 to 8 read them back in that order.
     */
    public AwS227S0300000_36_I1(ComponentHolder holder, ComponentScope scope, ParentScene parent, PanelHost host, int index) {
        super(1);
        this.switchingField = index;
        this.first = scope;
        this.second = parent;
        this.third = host;
    }

    public AwS227S0300000_36_I1(ComponentHolder holder, ComponentScope scope, MediaPickerViewModel viewModel,
            VideoPublishEditModel model, int index) {
        super(1);
        this.switchingField = index;
        this.first = scope;
        this.second = viewModel;
        this.third = model;
    }

    public AwS227S0300000_36_I1(ComponentHolder holder, ComponentScope scope, FeatureController controller,
            CreativeModel model, int index) {
        super(1);
        this.switchingField = index;
        this.first = scope;
        this.second = controller;
        this.third = model;
    }

    public AwS227S0300000_36_I1(ComponentHolder holder, ComponentScope scope, ShortVideoContext context,
            ParentScene parent, int index) {
        super(1);
        this.switchingField = index;
        this.first = scope;
        this.second = context;
        this.third = parent;
    }

    public AwS227S0300000_36_I1(ComponentHolder holder, ComponentScope scope, VideoPublishEditModel model,
            MediaPickerViewModel viewModel, int index) {
        super(1);
        this.switchingField = index;
        this.first = scope;
        this.second = model;
        this.third = viewModel;
    }

    /**
     * Case 10 creates an instance with this constructor at index 11, passing the component host as
     * the scope, the publish scene as second and the task scheduler as third.
     */
    public AwS227S0300000_36_I1(ComponentHolder holder, ComponentScope scope, VideoPublishContainerScene scene,
            PublishTaskScheduler taskScheduler, int index) {
        super(1);
        this.switchingField = index;
        this.first = scope;
        this.second = scene;
        this.third = taskScheduler;
    }

    /**
     * Dispatches on switchingField and returns that case's result: a built component for the
     * factory cases, a new RecordUiState for case 30, a TextStickerItem for case 42, and Unit or
     * null otherwise. An unknown index returns null.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (switchingField) {
            case 0: {
                // Each upload parameter contributes its path, in list order. The ArrayList is
                // pre-sized from the list, with 10 used as the fallback size by
                // CollectionUtils.sizeOrDefault.
                List<UploadImageParam> images = (List<UploadImageParam>) obj;
                ArrayList<String> paths = new ArrayList<>(CollectionUtils.sizeOrDefault(images, 10));
                for (UploadImageParam image : images) {
                    paths.add(image.path);
                }
                AIGCGenerationParam generationParam = (AIGCGenerationParam) first;
                // The first path, or null when no images were supplied, becomes the primary image
                // field of the copied parameter, while the full path list and a new playground
                // parameter carrying the unchanged generation type and the same images are set
                // alongside it.
                String firstPath = (String) CollectionHelpers.firstOrNull(paths);
                AIGenerationType generationType = ((AIPlaygroundGenerateParams) second).aiPlaygroundGenerationType;
                // copyWith rebuilds the generation parameter from the existing one plus the
                // overrides; the trailing arguments are passed through exactly as written and are
                // not interpreted here.
                AIGCGenerationParam updatedParam = AIGCGenerationParam.copyWith(generationParam, null, null, firstPath, null,
                        null, null, false, 0, false, paths, new AIPlaygroundGenerateParams(generationType, images), null,
                        null, -android.R.drawable.btn_default_small, 7);
                ((AigcPanel) third).setState(new AwS570S0100000_36_I1(updatedParam, 63));
                return Unit.INSTANCE;
            }
            case 1: {
                // Case 1 runs for the FTC countdown flow once the view has been laid out.
                FTCCountdownState state = (FTCCountdownState) obj;
                FtcCountdownScene scene = (FtcCountdownScene) first;
                CountdownProgressView progressView = scene.progressView;
                Unit result = null;
                // The countdown starts from the progress view's current stop position and uses the
                // state's start time and maximum duration.
                scene.startCountdown(progressView.getStopPosition(), state.getStartTime(), state.getMaxDuration());
                // Removing the listener here means the layout callback that triggered this case
                // acts only once per registration.
                ViewUtils.removeOnGlobalLayoutListener(((View) second).getViewTreeObserver(), (FtcLayoutListener) third);
                FtcMusicListener musicListener = ((FtcCountdownScene) first).musicListener;
                // Unit is returned only when a music listener exists; otherwise the case returns
                // null, which a caller may treat differently from Unit.
                if (musicListener != null) {
                    String musicPath = state.getMusicPath();
                    // The music range spans from start time plus SDK-recorded time up to start
                    // time plus maximum duration. For example, start 1000, recorded 3000 and
                    // maximum 15000 give a range of 4000 to 16000. The long sums are cast to int,
                    // which truncates values beyond the int range.
                    musicListener.onMusicRange((int) (state.getStartTime() + state.getSdkRecordTime()),
                            (int) (state.getStartTime() + state.getMaxDuration()), musicPath);
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 2: {
                CountdownState state = (CountdownState) obj;
                CountdownScene countdownFeature = (CountdownScene) first;
                // The stop position is captured now, so the runnable posted next uses this
                // snapshot even if the progress view changes before the runnable runs on the main
                // handler.
                long currentDuration = countdownFeature.progressView.getStopPosition();
                long startTime = state.getStartTime();
                long maxDuration = state.getMaxDuration();
                Handler handler = countdownFeature.mainHandler;
                // Unlike case 1, the countdown start is deferred to the main handler through the
                // runnable instead of being called synchronously.
                handler.post(new ARunnableS0S0100300_36_I1(countdownFeature, currentDuration, startTime, maxDuration, 1));
                ViewUtils.removeOnGlobalLayoutListener(((View) second).getViewTreeObserver(), (CountdownLayoutListener) third);
                // The music range is reported only when the stop position lies beyond the start
                // time plus the SDK-recorded time. For example, stop 5000, recorded 3000 and start
                // 1000 leave 1000, so the range is sent; with stop 4000 the result is 0 and
                // nothing is sent.
                if (((CountdownScene) first).progressView.getStopPosition() - state.getSdkRecordTime() - state.getStartTime() > 0L) {
                    CountdownMusicListener listener = ((CountdownScene) first).musicListener;
                    if (listener != null) {
                        String musicPath = state.getMusicPath();
                        listener.onMusicRange((int) (state.getStartTime() + state.getSdkRecordTime()),
                                (int) (state.getStartTime() + state.getMaxDuration()), musicPath);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // The Boolean argument chooses between two modes. True applies the second mode and
                // refreshes the scene; false applies the third mode and restarts the editor.
                if ((Boolean) obj) {
                    // The player is paused before the mode change only while ClipFeatureSwitch
                    // reports disabled.
                    if (!ClipFeatureSwitch.isEnabled()) {
                        ((ClipEditScene) first).getPlayerController().pause();
                    }
                    ((ClipEditScene) first).getEditor().applyMode((EditMode) second);
                    ((ClipEditScene) first).refresh();
                } else {
                    EditorController editor = ((ClipEditScene) first).getEditor();
                    editor.applyMode((EditMode) third);
                    // The editor is restarted with the flag arguments and mask exactly as written,
                    // after the third mode has been applied, so the restart sees the new mode.
                    EditorControllers.restart(editor, true, false, false, false, 12);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Cases 4 to 8 are component factories. The DI container is the argument, and the
                // returned component is what the registry receives.
                DiContainer container = (DiContainer) obj;
                // The uptime is sampled before construction so that afterInit$als_release receives
                // the moment creation began, not the moment it finished.
                long startTime = SystemClock.uptimeMillis();
                // The component is built from the parent scene, the container and the host's panel
                // manager.
                BaseComponent<EditPanelApi> tab = new EditPanelComponent((ParentScene) second, container,
                        ((PanelHost) third).panelManager);
                ((ComponentScope) first).getClass();
                tab.afterInit$als_release(startTime);
                return tab;
            }
            case 5: {
                DiContainer container = (DiContainer) obj;
                long startTime = SystemClock.uptimeMillis();
                BaseComponent<EditToolPanelApi> tab = new EditToolPanelComponent((ParentScene) second, container,
                        ((PanelHost) third).panelManager);
                ((ComponentScope) first).getClass();
                tab.afterInit$als_release(startTime);
                return tab;
            }
            case 6: {
                DiContainer container = (DiContainer) obj;
                long startTime = SystemClock.uptimeMillis();
                // Unlike cases 4 and 5, the panel cases register each new panel in the panel
                // manager's panels collection under its own name before afterInit runs.
                ToolPanel panel = new ToolPanel((ParentScene) second, container, ((PanelHost) third).panelManager);
                PanelManager panelManager = ((PanelHost) third).panelManager;
                String panelName = panel.getPanelName();
                // The panel's name is the key, so a lookup by name finds this instance as soon as
                // the factory returns.
                panelManager.panels.put(panelName, panel);
                ((ComponentScope) first).getClass();
                panel.afterInit$als_release(startTime);
                return panel;
            }
            case 7: {
                DiContainer container = (DiContainer) obj;
                long startTime = SystemClock.uptimeMillis();
                LayoutPanel panel = new LayoutPanel((ParentScene) second, container, ((PanelHost) third).panelManager);
                PanelManager panelManager = ((PanelHost) third).panelManager;
                String panelName = panel.getPanelName();
                panelManager.panels.put(panelName, panel);
                ((ComponentScope) first).getClass();
                panel.afterInit$als_release(startTime);
                return panel;
            }
            case 8: {
                DiContainer container = (DiContainer) obj;
                long startTime = SystemClock.uptimeMillis();
                OptionsPanel panel = new OptionsPanel((ParentScene) second, container, ((PanelHost) third).panelManager);
                PanelManager panelManager = ((PanelHost) third).panelManager;
                String panelName = panel.getPanelName();
                panelManager.panels.put(panelName, panel);
                ((ComponentScope) first).getClass();
                panel.afterInit$als_release(startTime);
                return panel;
            }
            case 9: {
                // Case 9 fills the publish scene's DI builder. Each provide call binds a type to a
                // small lambda over the scene or model, so the value is obtained when the binding
                // is resolved.
                DiBuilder builder = (DiBuilder) obj;
                builder.provide(Context.class, null, new SceneLambdaAdapter((VideoPublishContainerScene) first, 68));
                builder.provide(Fragment.class, null, new AvS676S0100000_31_I1((VideoPublishContainerScene) first, 5));
                builder.provide(SceneNavigator.class, null, new SceneLambdaAdapter((VideoPublishContainerScene) first, 71));
                // The scene binding also answers for PublishSceneApi and SceneApi, so a lookup by
                // any of the three types reaches the same provider.
                Binding sceneBinding = builder.provide(VideoPublishContainerScene.class, null,
                        new SceneDispatcher((VideoPublishContainerScene) second, 50));
                sceneBinding.alsoAs(PublishSceneApi.class);
                sceneBinding.alsoAs(SceneApi.class);
                // The edit model in third is bound directly as VideoPublishEditModel.
                builder.provide(VideoPublishEditModel.class, null, new SceneDispatcher((VideoPublishEditModel) third, 51));
                builder.provide(List.class, null, new AvS676S0100000_31_I1((VideoPublishContainerScene) first, 10));
                builder.provide(ExtensionDataRepo.class, null, new AvS676S0100000_31_I1((VideoPublishContainerScene) second, 11));
                builder.provide(ImagePublishModel.class, null, new PublishSceneGetters((VideoPublishContainerScene) first, 4));
                builder.provide(SceneStateHolder.class, null, new SceneDispatchLambda((VideoPublishContainerScene) first, 9));
                builder.provide(AudioCopyrightSource.class, null, new PublishSceneGetters((VideoPublishContainerScene) first, 0));
                builder.provide(VideoPublishViewModel.class, null, new PublishSceneGetters((VideoPublishContainerScene) first, 1));
                builder.provide(PublishPageResourceLoadedEvent.class, null,
                        new PublishSceneGetters((VideoPublishContainerScene) first, 2));
                Bundle bundle = ((VideoPublishContainerScene) first).arguments;
                // Bundle is bound only when the scene has arguments. With no arguments, no Bundle
                // binding is added by this case.
                if (bundle != null) {
                    builder.provide(Bundle.class, null, new SceneLambdaAdapter(bundle, 79));
                }
                // PublishSession uses provideScoped while every other binding here uses provide.
                builder.provideScoped(PublishSession.class, null, new SceneDispatchLambda((VideoPublishContainerScene) first, 6));
                builder.provide(PublishSceneState.class, null, new SceneDispatcher((VideoPublishContainerScene) second, 49));
                return Unit.INSTANCE;
            }
            case 10: {
                // Case 10 registers the publish page's components on the host's registry in a
                // fixed order. Each registration is first logged as "register component" followed
                // by the component and API class names.
                ComponentHost host = (ComponentHost) obj;
                PublishTaskScheduler taskScheduler = ((VideoPublishContainerScene) first).taskScheduler;
                VideoPublishEditModel editModel = (VideoPublishEditModel) third;
                LoadMode mode = LoadMode.IMMEDIATE;
                ComponentLogger.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("register component ")
                        .append(OptionManagerComponent.class.getName()).append(" api ")
                        .append(OptionManagerApi.class.getName())));
                ComponentHolder api = new ComponentHolder();
                // OptionManagerComponent is registered with the immediate load mode and no
                // condition. Its factory is built from the holder, host and edit model.
                host.registry.registerComponent(host.scopeKey, mode, null, OptionManagerApi.class,
                        OptionManagerComponent.class, new AwS570S0100000_36_I1(api, host, editModel, 420));
                // The two AB settings are read under the same key group. The second is passed
                // through the scheduler's isEnabled, which decides whether the option components
                // are deferred.
                boolean optimizeTasks = AbSettings.getInstance().getBoolean(31744,
                        "creative_tools_publish_page_ffd_tasks_optimization", true, false);
                boolean optionsDeferred = taskScheduler
                        .isEnabled(AbSettings.getInstance().getBoolean(31744, "studio_publish_ff_options", true, false));
                ConditionSource<Boolean> commerceCondition = null;
                // When options are deferred, a scheduler task that requires the second frame
                // becomes the load condition for the main options slot; otherwise there is no
                // condition.
                ConditionSource mainOptionsCondition = optionsDeferred
                        ? taskScheduler.createTask("publish_main_options_component", FrameStatus.SECOND_FRAME_REQUIRED,
                                PublishOptionSlot.MAIN_OPTIONS)
                        : null;
                LoadMode commerceMode;
                // With task optimization on, the commerce component becomes lazy (after
                // LoadModeAdjuster.adjust) and waits on the scene's first-frame signal; otherwise
                // it loads immediately with no condition.
                if (optimizeTasks) {
                    commerceMode = LoadModeAdjuster.adjust(LoadMode.LAZY);
                    commerceCondition = ((VideoPublishContainerScene) second).firstFrameSignal;
                } else {
                    commerceMode = mode;
                }
                ComponentLogger.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("register component ")
                        .append(CommerceComponent.class.getName()).append(" api ").append(CommerceApi.class.getName())));
                ComponentHolder api2 = new ComponentHolder();
                host.registry.registerComponent(host.scopeKey, commerceMode, commerceCondition, CommerceApi.class,
                        CommerceComponent.class, new AwS557S0100000_23_I1(api2, host, 225));
                // PublishComponentRegistrar adds its own registrations between the commerce and
                // adapter components, using the same host, scheduler, model and scene.
                PublishComponentRegistrar.register(host, taskScheduler, (VideoPublishEditModel) third,
                        (VideoPublishContainerScene) first);
                VideoPublishContainerScene adapterScene = (VideoPublishContainerScene) first;
                ComponentLogger.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("register component ")
                        .append(AdapterComponent.class.getName()).append(" api ").append(AdapterApi.class.getName())));
                ComponentHolder api3 = new ComponentHolder();
                ComponentRegistry registry = host.registry;
                String scopeKey = host.scopeKey;
                // The adapter factory is another instance of this class at index 11; it receives
                // the host as its scope together with the scene and the scheduler.
                AwS227S0300000_36_I1 adapterFactory = new AwS227S0300000_36_I1(api3, host, adapterScene, taskScheduler, 11);
                registry.registerComponent(scopeKey, mode, null, AdapterApi.class, AdapterComponent.class, adapterFactory);
                // Main options and, further down, more options both become lazy when the options
                // are deferred. Only main options also waits on the second-frame task condition.
                LoadMode mainOptionsMode = optionsDeferred ? LoadModeAdjuster.adjust(LoadMode.LAZY) : mode;
                VideoPublishContainerScene optionsScene = (VideoPublishContainerScene) first;
                ShowMode showMode = ShowMode.SHOW;
                ComponentLogger.log(StringBuilderUtils.release(StringBuilderUtils.acquire()
                        .append("register slotUIComponent ").append(MainOptionsComponent.class.getName())
                        .append(" api ").append(MainOptionsApi.class.getName())));
                ComponentHolder api4 = new ComponentHolder();
                // Main options is a slot component: it also names the slot class, a view id and
                // ShowMode.SHOW, on top of the load mode and condition.
                host.registry.registerSlotComponent(host.scopeKey, mainOptionsMode, mainOptionsCondition,
                        MainOptionsApi.class, MainOptionsComponent.class, MainOptionsSlot.class,
                        online.lihon.tiktok.R.id.tg_, showMode, new AwS401S0200000_36_I1(api4, host, optionsScene, 51));
                VideoPublishContainerScene performanceScene = (VideoPublishContainerScene) first;
                ComponentLogger.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("register component ")
                        .append(PerformanceComponent.class.getName()).append(" api ")
                        .append(PerformanceApi.class.getName())));
                ComponentHolder api5 = new ComponentHolder();
                // PerformanceComponent always registers with the immediate load mode, whatever the
                // flags say.
                host.registry.registerComponent(host.scopeKey, mode, null, PerformanceApi.class,
                        PerformanceComponent.class, new AwS379S0200000_14_I1(api5, host, performanceScene, 58));
                LoadMode moreOptionsMode = optionsDeferred ? LoadModeAdjuster.adjust(LoadMode.LAZY) : mode;
                ComponentLogger.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("register component ")
                        .append(MoreOptionsComponent.class.getName()).append(" api ")
                        .append(MoreOptionsApi.class.getName())));
                ComponentHolder api6 = new ComponentHolder();
                host.registry.registerComponent(host.scopeKey, moreOptionsMode, null, MoreOptionsApi.class,
                        MoreOptionsComponent.class, new AwS570S0100000_36_I1(api6, host, 404));
                // Service implementations register extra publish-UI components last. A null
                // iterable from ServiceManager skips the loop instead of failing.
                Iterable services = ServiceManager.get().getServices(PublishComponentService.class, true);
                if (services != null) {
                    for (PublishComponentService service : (Iterable<PublishComponentService>) services) {
                        service.registerComponents(host, ComponentScene.PUBLISH_UI);
                    }
                }
                // External services go through the same step with their own scene constant.
                Iterable externalServices = ServiceManager.get().getServices(ExternalPublishComponentService.class, true);
                if (externalServices != null) {
                    for (ExternalPublishComponentService service : (Iterable<ExternalPublishComponentService>) externalServices) {
                        service.registerComponents(host, AppContextHolder6.PUBLISH_UI);
                    }
                }
                return Unit.INSTANCE;
            }
            case 11: {
                // Case 11 is the adapter factory that case 10 registers. It builds
                // AdapterComponent from the scene and task scheduler.
                DiContainer container = (DiContainer) obj;
                long startTime = SystemClock.uptimeMillis();
                BaseComponent<AdapterApi> tab = new AdapterComponent((VideoPublishContainerScene) second, container,
                        (PublishTaskScheduler) third);
                ((ComponentScope) first).getClass();
                // attach is called before afterInit, as in case 32. Other factory cases in this
                // class call only afterInit.
                ComponentScope.attach(tab);
                tab.afterInit$als_release(startTime);
                return tab;
            }
            case 12: {
                // Case 12 applies a picked text-template effect to the edit panel.
                TextTemplateParams textTemplateParams = (TextTemplateParams) obj;
                // The default text is taken when the effect carries template text or the template
                // parameters are non-empty. Only the first text slot, index 0, is used.
                if (TextTemplateTools.hasTemplateText((Effect) first) || !textTemplateParams.isEmpty()) {
                    String textContent = textTemplateParams.textContent(0);
                    // An empty first text changes neither the default text nor the input session.
                    if (textContent.length() > 0) {
                        ((TextEditPanel) second).setDefaultText(textContent);
                        // The live input session may be absent; when it is, only the default text
                        // changes.
                        TextInputSession input = ((TextEditPanel) second).getEditorSession();
                        if (input != null) {
                            input.setText(textContent);
                        }
                    }
                }
                ((TextEditPanel) second).setState(new AwS570S0100000_36_I1((Effect) first, 478));
                ((TextEditPanel) second).setState(AFwS213S0000000_36_I1.get$arr$(270));
                ((TextEditPanel) second).setPendingEffect((Pair) third, ((Effect) first).getEffectId());
                ((TextEditPanel) second).setState(new AwS570S0100000_36_I1((Pair) third, 481));
                return Unit.INSTANCE;
            }
            case 13: {
                GenerationResult result = (GenerationResult) obj;
                ((BooleanRef) first).element = true;
                ((PovTextStickerPanel) second).onGenerationResult(result, (PovGenerationParameters) third);
                return Unit.INSTANCE;
            }
            case 14: {
                PovResponse response = (PovResponse) obj;
                // A null or empty item list counts as a failed load and shows an error instead of
                // items.
                List<PovItemInfo> list = response.povInfoList;
                if (list == null || list.isEmpty()) {
                    PovTextStickerPanel panel = (PovTextStickerPanel) first;
                    Integer statusCode = response.statusCode;
                    // A missing status code is shown as 0. For example, a response with no items
                    // and status code 5 shows error 5, while one without a status code shows 0.
                    int code = 0;
                    if (statusCode != null) {
                        code = statusCode.intValue();
                    }
                    panel.showError(code);
                } else {
                    List<PovItemInfo> items = response.povInfoList;
                    PovTextStickerPanel panel = (PovTextStickerPanel) first;
                    PovTextItem item = (PovTextItem) second;
                    TextStickerModel model = (TextStickerModel) third;
                    // Starred items are marked on the unsorted list before sorting, so the sorted
                    // list carries the same marked objects.
                    panel.markStarredPovItems(items);
                    List newPovItems = CollectionHelpers.sortedWith(items, PovItemOrder.comparator());
                    // The creative model's POV model is replaced with a new one holding the
                    // resolved sticker id and the sorted items, discarding any previous POV model.
                    panel.getPublishEditModel13().creativeModel.povModel = new PovModel(
                            PovModelHelper.resolveStickerId(panel.getPublishEditModel13()), newPovItems, null, null, null,
                            null);
                    PovReporter reporter = PovReporter.INSTANCE;
                    // Elapsed time is measured from the panel's request start in wall-clock
                    // milliseconds. For example, a request started at 1,000,000 and answered at
                    // 1,000,850 reports 850.
                    long elapsed = System.currentTimeMillis() - panel.requestStartTime;
                    reporter.getClass();
                    PovReporter.reportLoad(false, elapsed, false, false);
                    // The sorted items are shown together with the item and the selected POV text
                    // from the sticker model's compat data.
                    panel.showPovItemsAndSelection(newPovItems, true, item, model.getCompatModel().getSelectPovText());
                }
                return Unit.INSTANCE;
            }
            case 15: {
                DiContainer container = (DiContainer) obj;
                long startTime = SystemClock.uptimeMillis();
                // This local is not used by the rest of the case.
                Object itemBinder = PhotoPickerComponent.Companion;
                MediaPickerViewModel pickerViewModel = (MediaPickerViewModel) second;
                VideoPublishEditModel editModel = (VideoPublishEditModel) third;
                // Calling getClass on the picker view model throws NullPointerException when it is
                // null, before any component is created.
                pickerViewModel.getClass();
                // Add-picture mode needs all three conditions: a non-null edit model, a model in
                // photo mode and the setting enabled. A null model gives false without the other
                // checks running.
                boolean isAddPictureMode = editModel != null && PublishModelChecks.isPhotoMode(editModel)
                        && AddPictureSettings.isEnabled(editModel);
                boolean isTablet = ((MediaPickerViewModel) second).isTablet();
                MediaPickerViewModel viewModel = (MediaPickerViewModel) second;
                BaseComponent<PhotoPickerApi> tab = new PhotoPickerComponent(isAddPictureMode, isTablet, viewModel, container);
                ((ComponentScope) first).getClass();
                tab.afterInit$als_release(startTime);
                return tab;
            }
            case 16: {
                DiContainer container = (DiContainer) obj;
                long startTime = SystemClock.uptimeMillis();
                // The media list component receives a media source derived from the edit model,
                // the shared media config and a picker callback bound to the same view model.
                BaseComponent<MediaListApi> tab = new MediaListComponent((MediaPickerViewModel) second, container,
                        PublishModelChecks.resolveMediaSource((VideoPublishEditModel) third), MediaConfig.get(),
                        new PickerCallback((MediaPickerViewModel) second));
                ((ComponentScope) first).getClass();
                tab.afterInit$als_release(startTime);
                return tab;
            }
            case 17: {
                DiContainer container = (DiContainer) obj;
                long startTime = SystemClock.uptimeMillis();
                // The album source comes from the edit model in second, and the tablet flag comes
                // from the view model in third.
                BaseComponent<AlbumApi> tab = new AlbumComponent(
                        PublishModelChecks.resolveAlbumSource((VideoPublishEditModel) second),
                        ((MediaPickerViewModel) third).isTablet(), (MediaPickerViewModel) third, container);
                ((ComponentScope) first).getClass();
                tab.afterInit$als_release(startTime);
                return tab;
            }
            case 18: {
                ((BooleanRef) first).element = false;
                ((RecordExitPanel) second).getExitDialogController().dismiss();
                ((RecordExitPanel) second).finishRecord((Integer) third);
                ((RecordExitPanel) second).logEvent("click_post");
                return Unit.INSTANCE;
            }
            case 19: {
                ((DialogBuilder) obj).setPositiveButton(2131821924,
                        new AwS227S0300000_36_I1((PaPromptFragment) first, (PrivacyChoice) second, (Function0) third, 20));
                return Unit.INSTANCE;
            }
            case 20: {
                PaPromptFragment fragment = (PaPromptFragment) first;
                // Marking the fragment confirmed comes before reporting and before the callback
                // runs.
                fragment.confirmed = true;
                EventReporter reporter = EventReporter.INSTANCE;
                EventParams params = new EventParams();
                params.putString("enter_from", "account_privacy_page");
                params.putString("action_type", "click");
                // stay_time is wall-clock milliseconds since the fragment's showTime. For example,
                // shown at 10,000 and confirmed at 13,500 gives 3500.
                params.putLong(System.currentTimeMillis() - ((PaPromptFragment) first).showTime, "stay_time");
                String pageType;
                // PUBLIC maps to "public" and REMIND_LATER to "remind_me_later". Every other
                // choice is reported as "private".
                switch ((PrivacyChoice) second) {
                    case PUBLIC:
                        pageType = "public";
                        break;
                    case REMIND_LATER:
                        pageType = "remind_me_later";
                        break;
                    default:
                        pageType = "private";
                        break;
                }
                params.putString("page_type", pageType);
                reporter.onEventV3("account_privacy_manage_confirm", params.params);
                ((Function0) third).invoke();
                return Unit.INSTANCE;
            }
            case 21: {
                ((StickerGestureListener) obj).onStickerTouched(
                        ((BaseStickerModel) ((StickerGestureHandler) first).getCurrentSticker().model).getId(),
                        ((BaseStickerModel) ((StickerGestureHandler) first).getCurrentSticker().model).getType(),
                        ((MotionEvent) second).getX(), ((MotionEvent) second).getY(),
                        new RectF((RectF) ((ObjectRef) third).element),
                        ((BaseStickerModel) ((StickerGestureHandler) first).getCurrentSticker().model).getRotation());
                return Unit.INSTANCE;
            }
            case 22: {
                ((StickerGestureListener) obj).onStickerTouched(((TextStickerGestureHandler) first).currentSticker.model.getId(),
                        ((TextStickerGestureHandler) first).currentSticker.model.getType(), ((MotionEvent) second).getX(),
                        ((MotionEvent) second).getY(), new RectF((RectF) third),
                        ((TextStickerGestureHandler) first).currentSticker.model.getRotation());
                return Unit.INSTANCE;
            }
            case 23: {
                // Case 23 reports a move rather than a touch. Its coordinates are the detector's
                // last x and y, and the rectangle is passed without a copy.
                StickerGestureListener listener = (StickerGestureListener) obj;
                int id = ((BaseStickerModel) ((StickerGestureHandler) first).getCurrentSticker().model).getId();
                float x = ((MoveGestureDetector) second).getLastX();
                float y = ((MoveGestureDetector) second).getLastY();
                RectF rect = (RectF) third;
                ((BaseStickerModel) ((StickerGestureHandler) first).getCurrentSticker().model).getRotation();
                listener.onStickerMoved(id, x, y, rect);
                return Unit.INSTANCE;
            }
            case 24: {
                ((StickerGestureListener) obj).onStickerTouched(((ImageStickerGestureHandler) first).currentSticker.model.getId(),
                        ((ImageStickerGestureHandler) first).currentSticker.model.getType(), ((MotionEvent) second).getX(),
                        ((MotionEvent) second).getY(), new RectF((RectF) third),
                        ((ImageStickerGestureHandler) first).currentSticker.model.getRotation());
                return Unit.INSTANCE;
            }
            case 25: {
                ((StickerGestureListener) obj).onStickerTouched(
                        ((InteractStickerGestureHandler) first).currentSticker.model.getId(),
                        ((InteractStickerGestureHandler) first).currentSticker.model.getType(),
                        ((MotionEvent) second).getX(), ((MotionEvent) second).getY(), new RectF((RectF) third),
                        ((InteractStickerGestureHandler) first).currentSticker.model.getRotation());
                return Unit.INSTANCE;
            }
            case 26: {
                // Case 26 wires two buttons. Confirm runs case 27 with the manager, popup info and
                // view, and cancel runs a different callback built from the manager and popup
                // info.
                ConfirmDialogBuilder builder = (ConfirmDialogBuilder) obj;
                builder.setConfirmButton(2131847691,
                        new AwS227S0300000_36_I1((PermissionPopupManager) first, (PopupInfo) second, (View) third, 27));
                builder.setCancelButton(2131847692,
                        new AwS401S0200000_36_I1((PermissionPopupManager) first, (PopupInfo) second, 113));
                return Unit.INSTANCE;
            }
            case 27: {
                PermissionPopupManager manager = (PermissionPopupManager) first;
                // The event carries two key-value pairs: the popup's key and the fixed action
                // "confirm".
                Pair[] pairs = new Pair[2];
                String popupKey = ((PopupInfo) second).popupKey;
                pairs[0] = new Pair<>("popup_key", popupKey);
                pairs[1] = new Pair<>("action", "confirm");
                manager.uploadEvent("click_confirm_allow_popup", pairs);
                ((PermissionPopupManager) first).requestAndToast((View) third, (PopupInfo) second);
                // The current sheet is held through a Reference. The case skips the dismissal when
                // the reference is null or the fragment it pointed to is gone.
                Reference reference = PermissionPopupManager.currentSheet;
                if (reference != null) {
                    DialogFragment dialogFragment = (DialogFragment) reference.get();
                    if (dialogFragment != null) {
                        // dismissAllowingStateLoss dismisses even after the host has saved its
                        // state, where a plain dismiss would throw.
                        dialogFragment.dismissAllowingStateLoss();
                    }
                }
                return Unit.INSTANCE;
            }
            case 28: {
                ((FilterActionHandler) first).handle(null, ((CommentFilterScene) second).filterSource);
                Integer allValue = ((CommentFilterScene) second).filterViewModel.allFilter.data.getValue();
                int aiFilter = 0;
                // Missing LiveData values for the "all" and "ai" filters count as 0, meaning off.
                int allFilter = allValue != null ? allValue.intValue() : 0;
                Integer aiValue = ((CommentFilterScene) second).filterViewModel.aiFilter.data.getValue();
                if (aiValue != null) {
                    aiFilter = aiValue;
                }
                Integer keywordFilter = KeywordFilterSettings.INSTANCE.getState();
                String method = ((CommentFilterScene) second).enterMethod;
                EventReporter reporter = EventReporter.INSTANCE;
                EventParamsBuilder builder = new EventParamsBuilder();
                Gson gson = GsonProvider.get();
                ArrayList<String> arrayList = new ArrayList<>();
                // Each filter whose value is exactly 1 adds its label. For example, all=1, ai=0
                // and keyword=1 give ["all","keyword"], serialized to JSON as filters_condition.
                if (allFilter == 1) {
                    arrayList.add("all");
                }
                if (aiFilter == 1) {
                    arrayList.add("ai");
                }
                if (keywordFilter != null && keywordFilter.intValue() == 1) {
                    arrayList.add("keyword");
                }
                EventParamsBuilder.appendParam(builder, "filters_condition", GsonProtectorUtils.toJson(gson, arrayList));
                EventParamsBuilder.appendParam(builder, "enter_method", method);
                reporter.onEventV3("filtered_comment_review_bysetting_ck", builder.params);
                try {
                    // The target URL is URL-encoded so it can sit inside the webview route's url
                    // query parameter.
                    String encode = URLEncoder.encode(
                            "https://www.tiktok.com/inapp/filtered_comments/posts?hide_loading=1&enable_report_optimization=1&hide_nav_bar=1&service_id=0",
                            "UTF-8");
                    // The route is built and opened with the Context stored in third.
                    SmartRouter.buildRoute((Context) third, StringBuilderUtils.release(StringBuilderUtils.acquire()
                            .append("aweme://webview?url=").append(encode).append("&use_spark=1"))).open();
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always supported
                }
                return Unit.INSTANCE;
            }
            case 29: {
                // Case 29 delegates to the toolbar item provider, which fills the collector for
                // the given record context and parent scene; case 32 relies on this.
                ToolbarItemCollector collector = (ToolbarItemCollector) obj;
                ((ToolbarItemProvider) first).provideItems(collector, (ShortVideoContext) second, (ParentScene) third);
                return Unit.INSTANCE;
            }
            case 30: {
                RecordUiState state = (RecordUiState) obj;
                // The speed comes from the speed panel's current mode. Only when that is null is
                // the camera API's speed used, and either value is mapped to an index by
                // SpeedMapper.
                CameraMode value = (CameraMode) ((SpeedPanelApi) first).getSpeedState().current();
                // copyWith replaces only the fields selected by the mask. The speed index and the
                // Boolean from third are the values this case supplies.
                return RecordUiState.copyWith(state,
                        SpeedMapper.toIndex(value == null ? ((CameraApiComponent) second).getSpeed() : value), 0, 0, null,
                        -1, false, (Boolean) third, false, false, false, null, null, 0, null, null, null, false, null,
                        false, 0.0F, null, 268435294);
            }
            case 31: {
                DialogBuilder builder = (DialogBuilder) obj;
                // The positive button gets the Context and the callback; the negative button gets
                // the commerce model and the same callback.
                builder.setPositiveButton(2131827599, new AwS400S0200000_35_I1((Context) first, (Function1) second, 84));
                builder.setNegativeButton(2131827596,
                        new AwS401S0200000_36_I1((CommerceToolsTcmModel) third, (Function1) second, 157));
                return Unit.INSTANCE;
            }
            case 32: {
                // Case 32 builds the record toolbar component. It picks either a simple toolbar or
                // a fully configured record toolbar.
                DiContainer container = (DiContainer) obj;
                long startTime = SystemClock.uptimeMillis();
                BaseComponent tab;
                // The simple toolbar is used only when the experiment flag is off and the
                // short-video context asks for a simple toolbar.
                if (!(Boolean) ToolbarExperiment.enabled.getValue()
                        && ShortVideoContextChecks.useSimpleToolbar((ShortVideoContext) second)) {
                    tab = new SimpleToolbarFactory().create((ParentScene) third, container, new SimpleToolbarConfig());
                } else {
                    RecordToolbarConfig toolbarConfig = new RecordToolbarConfig();
                    ParentScene parent = (ParentScene) third;
                    // Camera, record control and record context are resolved from the container,
                    // so they must be bound before this factory runs.
                    CameraApiComponent mtpManager = container.get(CameraApiComponent.class, null);
                    RecordControlApi recordControlApi = container.get(RecordControlApi.class, null);
                    ShortVideoContext record = container.get(ShortVideoContext.class, null);
                    boolean isFromDraft = record.mIsFromDraft;
                    boolean teleprompterRequested = true;
                    // A recording that did not come from a draft is marked as new.
                    toolbarConfig.isNewRecording = !isFromDraft;
                    RecordPageOptionalConfig optionalConfig = record.creativeModel.initialModel.recordPageOptionalConfig;
                    boolean openTeleprompter = false;
                    toolbarConfig.hasOptionalConfig = optionalConfig != null;
                    RecordContextWrapper lifecycle = new RecordContextWrapper(record);
                    RecordModeResolver modeResolver = new RecordModeResolver(lifecycle);
                    // Single mode is set only when the mode resolver returns 1.
                    toolbarConfig.flags.singleMode = modeResolver.resolveMode() == 1;
                    toolbarConfig.flags.frontCamera = mtpManager.getCameraSession().getCameraController().isFrontCamera();
                    toolbarConfig.flags.fromQrScan = Intrinsics.areEqual(record.enterFrom, "effect_qr_scan");
                    ToolbarFlags flags = toolbarConfig.flags;
                    RecordPageOptionalConfig pageConfig = record.creativeModel.initialModel.recordPageOptionalConfig;
                    // Photo search is set only when an optional page config exists and its
                    // exterior page type equals the PHOTO_SEARCH ordinal.
                    flags.photoSearch = pageConfig != null
                            && pageConfig.exteriorRecordPageType == ExteriorRecordPageType.PHOTO_SEARCH.ordinal();
                    // In stitch mode, the microphone guide preference is switched on once. That
                    // happens when it is still unset, the stitch music is PGC, and the music start
                    // is not negative; later entries then skip this block.
                    if (record.isStitchMode()) {
                        StitchParams params = record.stitchContext.stitchParams;
                        if (params != null) {
                            SharedPreferences preferences = RecordPreferences.prefs;
                            if (!preferences.getBoolean("stich_microphone_guide", false) && params.isPGCMusic()
                                    && params.getMusicStart() >= 0) {
                                preferences.edit().putBoolean("stich_microphone_guide", true).apply();
                                toolbarConfig.flags.getClass();
                            }
                        }
                    }
                    ToolbarItemProvider provider;
                    // With an optional config, default items are turned off. Parsed toolbar types
                    // give a custom provider; otherwise a default provider is built with true.
                    // Without an optional config, a default provider is built with false.
                    if (toolbarConfig.hasOptionalConfig) {
                        toolbarConfig.flags.showDefault = false;
                        RecordPageOptionalConfig config = record.creativeModel.initialModel.recordPageOptionalConfig;
                        ArrayList<String> toolbarType;
                        ArrayList<ToolbarType> types;
                        if (config != null && (toolbarType = config.toolbarType) != null
                                && (types = ToolbarTypeParser.parse(toolbarType)) != null) {
                            provider = new CustomToolbarItemProvider(types);
                        } else {
                            provider = new DefaultToolbarItemProvider(true);
                        }
                    } else {
                        provider = new DefaultToolbarItemProvider(false);
                    }
                    int restoreType;
                    // The saved duration mode is restored when a restore is pending or the restore
                    // type is 1 or 2. The or-chain assigns restoreType only when there is no
                    // pending restore.
                    if (record.hasPendingRestore() || (restoreType = record.cameraComponentModel.mRestoreType) == 1
                            || restoreType == 2) {
                        recordControlApi.setDurationMode(record.cameraComponentModel.mCurrentDurationMode, true);
                    }
                    // When the camera says a default should be applied, mode 5 is applied before
                    // the toolbar is created.
                    if (mtpManager.shouldApplyDefault()) {
                        mtpManager.applyMode(5);
                    }
                    TeleprompterSettings.INSTANCE.getClass();
                    // When the teleprompter flag is off, openTeleprompter stays false. When it is
                    // on, openTeleprompter is true only if the restore type is 0, extra shoot data
                    // exists, and that data asks to open the teleprompter on enter.
                    if ((Boolean) TeleprompterSettings.enabledFlag.getValue()) {
                        ShootExtraData shootExtraData;
                        if (record.cameraComponentModel.mRestoreType != 0
                                || (shootExtraData = record.creativeFlowData.getShootExtraData()) == null
                                || !shootExtraData.getOpenTeleprompterOnEnter()) {
                            teleprompterRequested = false;
                        }
                        openTeleprompter = teleprompterRequested;
                    }
                    ToolbarOptions options = new ToolbarOptions(openTeleprompter);
                    // Items are collected synchronously through case 29 into a fresh collector, so
                    // the layout below sees the complete list.
                    AwS227S0300000_36_I1 itemsLambda = new AwS227S0300000_36_I1(provider, record, parent, 29);
                    ToolbarItemCollector collector = new ToolbarItemCollector(container, options);
                    itemsLambda.invoke(collector);
                    List<ToolbarItem> items = collector.items;
                    ToolbarLayout layout = new ToolbarLayout(items, options);
                    // The toolbar component gets the layout built from the collected items, plus a
                    // callback holding the config, container, layout, record context and camera.
                    tab = new RecordToolbarComponent(parent, container, online.lihon.tiktok.R.id.tzs, layout,
                            new AwS70S0500000_36_I1(toolbarConfig, container, layout, record, mtpManager, 1));
                }
                ((ComponentScope) first).getClass();
                // Both the simple and the full toolbar are attached and stamped with the same
                // start time.
                ComponentScope.attach(tab);
                tab.afterInit$als_release(startTime);
                return tab;
            }
            case 33: {
                ((PublishDraftSaver) first).save((VideoPublishEditModel) second);
                ((Function1) third).invoke(obj);
                return Unit.INSTANCE;
            }
            case 34: {
                PublishDraftSaver saver = (PublishDraftSaver) first;
                // Case 34 clears the saver's pending callback before saving. Otherwise it does the
                // same as case 33.
                saver.pendingCallback = null;
                saver.save((VideoPublishEditModel) second);
                ((Function1) third).invoke(obj);
                return Unit.INSTANCE;
            }
            case 35: {
                DiContainer container = (DiContainer) obj;
                long startTime = SystemClock.uptimeMillis();
                // FeatureComponent is built from the feature controller, the container and the
                // creative model.
                BaseComponent<FeatureApi> holder = new FeatureComponent((FeatureController) second, container,
                        (CreativeModel) third);
                ((ComponentScope) first).getClass();
                holder.afterInit$als_release(startTime);
                return holder;
            }
            case 36: {
                DiContainer container = (DiContainer) obj;
                long startTime = SystemClock.uptimeMillis();
                FeatureController featureController = (FeatureController) second;
                // FeatureEntryComponent also gets a delegate that FeatureHelper creates from the
                // same controller.
                BaseComponent<FeatureEntryApi> tab = new FeatureEntryComponent(featureController, container,
                        (CreativeModel) third, FeatureHelper.createDelegate(featureController));
                ((ComponentScope) first).getClass();
                tab.afterInit$als_release(startTime);
                return tab;
            }
            case 37: {
                ((StickerGestureListener) obj).onStickerTouched(
                        ((BaseStickerModel) ((EffectStickerGestureHandler) first).getCurrentSticker().model).getId(),
                        ((BaseStickerModel) ((EffectStickerGestureHandler) first).getCurrentSticker().model).getType(),
                        ((MotionEvent) second).getX(), ((MotionEvent) second).getY(),
                        new RectF((RectF) ((ObjectRef) third).element),
                        ((BaseStickerModel) ((EffectStickerGestureHandler) first).getCurrentSticker().model).getRotation());
                return Unit.INSTANCE;
            }
            case 38: {
                // The app context is initialized before the network check and before the toast
                // text is looked up.
                AppContextUtils.ensureInitialized();
                boolean networkAvailable;
                try {
                    // Any exception from the network check is treated as offline, which leads to
                    // the toast instead of a retry.
                    networkAvailable = NetworkMonitor.INSTANCE.isNetworkAvailable();
                } catch (Exception e) {
                    networkAvailable = false;
                }
                if (networkAvailable) {
                    RetryController controller = (RetryController) first;
                    // The controller is marked as retrying before retry is called with the stored
                    // request and callback.
                    controller.retrying = true;
                    controller.retry((RetryRequest) second, (RetryCallback) third);
                    return Unit.INSTANCE;
                }
                // When offline, the case shows a toast instead of retrying.
                ToastUtils.show(AppContextUtils.getString(2131839086));
                return Unit.INSTANCE;
            }
            case 39: {
                OptionItem option = (OptionItem) obj;
                ((StateStore) first).update(new AwS570S0100000_36_I1(option, 1134), true);
                VideoSettingHelper helper = (VideoSettingHelper) second;
                Aweme aweme = (Aweme) third;
                int value = option.getValue();
                // Calling getClass on the helper throws NullPointerException when it is null; the
                // call that follows is static.
                helper.getClass();
                VideoSettingHelper.onOptionSelected(value, aweme);
                return Unit.INSTANCE;
            }
            case 40: {
                OptionItem option = (OptionItem) obj;
                ((StateStore) first).update(new AwS570S0100000_36_I1(option, 1135), true);
                VideoSettingHelper helper = (VideoSettingHelper) second;
                Aweme aweme = (Aweme) third;
                int value = option.getValue();
                helper.getClass();
                VideoSettingHelper.onOptionSelected(value, aweme);
                return Unit.INSTANCE;
            }
            case 41: {
                OptionItem option = (OptionItem) obj;
                ((StateStore) first).update(new AwS570S0100000_36_I1(option, 1136), true);
                VideoSettingHelper helper = (VideoSettingHelper) second;
                Aweme aweme = (Aweme) third;
                int value = option.getValue();
                helper.getClass();
                VideoSettingHelper.onOptionSelected(value, aweme);
                return Unit.INSTANCE;
            }
            case 42:
                // Case 42 creates a visible text sticker item from the model, listener and
                // callback held in the three fields.
                return new TextStickerItem((TextStickerModel) first, (TextStickerListener) second, VisibilityState.VISIBLE,
                        (TextStickerCallback) third);
            default:
                return null;
        }
    }
}
