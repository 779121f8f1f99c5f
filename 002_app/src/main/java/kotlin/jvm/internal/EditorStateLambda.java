/*
 * Packs nineteen one-argument callbacks into a single Function1. Each constructor stores a target
 * object, a boolean flag and a type code, and invoke() switches on that code to one static body,
 * which casts target to the class it expects. Most bodies take the current UI state passed to
 * invoke() and return a copy with a few values replaced from target and flag. Others act on the
 * argument or the target and return Unit, and two build a fresh state object without reading the
 * argument at all. One body wires editor components into a registry, several of them only behind
 * feature gates, and target and flag are read afresh at every invoke() because nothing is cached
 * between calls.
 */
package kotlin.jvm.internal;

import app.ui.ActionFlag;
import app.ui.AnimPanel;
import app.ui.ApiComponentHolder;
import app.ui.ApiComponentProvider2;
import app.ui.ApiHolderKey;
import app.ui.AudioSeekFragment;
import app.ui.AutoCutFeatureFlags3;
import app.ui.BackHandler2;
import app.ui.BackHandlerComponent;
import app.ui.BaseStickerView3;
import app.ui.BeautyGate;
import app.ui.BooleanSwitch;
import app.ui.CaptionEditDefaults;
import app.ui.CaptionEditListener;
import app.ui.CaptionEditPresenter;
import app.ui.CaptionHost2;
import app.ui.ChooseMusicScene2;
import app.ui.CommentImageEditDialog;
import app.ui.ComponentBinder;
import app.ui.ComponentKeyB;
import app.ui.ComponentKeyM;
import app.ui.ComponentRegistry;
import app.ui.ComponentRegistry3;
import app.ui.ComponentRegistry4;
import app.ui.ConsoleBarApi;
import app.ui.ContextProvider3;
import app.ui.DeviceCheck3;
import app.ui.EditAdjustClipsScene;
import app.ui.EditBottomBarApi;
import app.ui.EditBottomBarComponent;
import app.ui.EditCutMusicApi;
import app.ui.EditLighteningApi;
import app.ui.EditLogger2;
import app.ui.EditLogger3;
import app.ui.EditModelState;
import app.ui.EditModelUtils;
import app.ui.EditPreviewApi2;
import app.ui.EditRootKind;
import app.ui.EditScene;
import app.ui.EditSideToolbarComponent;
import app.ui.EditStateApi;
import app.ui.EditStateViewModel;
import app.ui.EditToolbarView;
import app.ui.EditVolumeV2Api;
import app.ui.EditorHost;
import app.ui.EditorProPrefs;
import app.ui.FeatureFlags86;
import app.ui.FeatureGateApi;
import app.ui.FeatureGateComponent;
import app.ui.FeatureGateD;
import app.ui.FeatureGateE;
import app.ui.FeatureGateF;
import app.ui.FilterController;
import app.ui.FullScreenPresenter;
import app.ui.FullScreenStates;
import app.ui.GestureListener;
import app.ui.IMSharePanelHolder;
import app.ui.ImageEditServiceHolder;
import app.ui.LambdaBase;
import app.ui.ListHolder;
import app.ui.ListPanelState;
import app.ui.LoadMode;
import app.ui.Logger2;
import app.ui.MusicComponent2;
import app.ui.NewEditToolbarScene;
import app.ui.NleModelExtractor;
import app.ui.NodeSelectPanel;
import app.ui.OriginalSoundModel2;
import app.ui.PairHolder;
import app.ui.PhotoEditToolbarScene;
import app.ui.PlayState;
import app.ui.Player;
import app.ui.PreviewEventApi;
import app.ui.PreviewEventComponent2;
import app.ui.PreviewState;
import app.ui.PrivacyApi;
import app.ui.PrivacySettingDialog;
import app.ui.ProgressPanel;
import app.ui.ProgressPanelState;
import app.ui.RecordAudioCheck;
import app.ui.RefreshableToolbar;
import app.ui.RetouchPanel;
import app.ui.RetouchPanelState;
import app.ui.RetouchStateFactory;
import app.ui.SeekState2;
import app.ui.SegmentTaskImpl;
import app.ui.SelectionPanelState;
import app.ui.ShareComponent;
import app.ui.ShareComponentApi;
import app.ui.ShareFeatureGate;
import app.ui.SlotTask;
import app.ui.SlotTaskImpl;
import app.ui.SlotUiComponent;
import app.ui.StickerApi;
import app.ui.StickerSource;
import app.ui.StringBuilderUtils;
import app.ui.SwitchType;
import app.ui.Text2ImagePreviewScene;
import app.ui.TextState;
import app.ui.TimeHolder;
import app.ui.ToolbarApi;
import app.ui.ToolbarItemState;
import app.ui.TransitionPresenter3;
import app.ui.ValueHolder2;
import app.ui.VisibilityState;
import app.ui.VolumePanel;

import androidx.lifecycle.LiveData;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.ftc.components.sticker.text.FTCEditTextStickerViewState;
import com.ss.android.ugc.aweme.im.sharepanel.api.IMSharePanelApi;
import com.ss.android.ugc.aweme.shortvideo.componentservices.ImageEditComponentService;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.texttoimage.choose.TextToImageChooseScene;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

/**
 * Implements Function1, so an instance can go wherever a one-argument Kotlin function is expected;
 * the type code chosen at construction fixes which body every later invoke() runs.
 */
public class EditorStateLambda extends LambdaBase implements Function1 {

    // Selects which body invoke() runs
    public final int type;

    /**
     * Context object each body reads. Each body casts it to one class, such as EditModelState for
     * type 0 or CommentImageEditDialog for type 1. Pairing a type code with a target of another
     * class therefore throws ClassCastException when invoke() runs, not at construction.
     */
    public Object target;

    /**
     * Boolean input of the chosen body: for example the filter on/off value in type 0, the
     * restore-versus-capture choice in types 11 to 13, and whether a selected node's UUID is
     * looked up in type 15.
     */
    public boolean flag;

    /**
     * Every constructor stores the same three fields and passes 1 to LambdaBase. The overloads
     * differ only in the static type of the target, so callers pick the one that matches the body
     * their type code selects.
     */
    public EditorStateLambda(CaptionEditPresenter captionEditPresenter, boolean z, int i) {
        super(1);
        this.type = i;
        this.target = captionEditPresenter;
        this.flag = z;
    }

    public EditorStateLambda(EditModelState editModelState, boolean z, int i) {
        super(1);
        this.type = i;
        this.target = editModelState;
        this.flag = z;
    }

    public EditorStateLambda(NewEditToolbarScene newEditToolbarScene, boolean z, int i) {
        super(1);
        this.type = i;
        this.flag = z;
        this.target = newEditToolbarScene;
    }

    public EditorStateLambda(PhotoEditToolbarScene photoEditToolbarScene, boolean z, int i) {
        super(1);
        this.type = i;
        this.flag = z;
        this.target = photoEditToolbarScene;
    }

    /**
     * The only constructor without a flag parameter. It always sets flag to true, so
     * updateRetouchState passes true to RetouchStateFactory.create unless the public field is
     * reassigned later.
     */
    public EditorStateLambda(RetouchPanel retouchPanel, int i) {
        super(1);
        this.type = i;
        this.target = retouchPanel;
        this.flag = true;
    }

    public EditorStateLambda(StickerSource stickerSource, boolean z, int i) {
        super(1);
        this.type = i;
        this.target = stickerSource;
        this.flag = z;
    }

    public EditorStateLambda(AnimPanel animPanel, boolean z, int i) {
        super(1);
        this.type = i;
        this.target = animPanel;
        this.flag = z;
    }

    public EditorStateLambda(CaptionHost2 captionHost, boolean z, int i) {
        super(1);
        this.type = i;
        this.target = captionHost;
        this.flag = z;
    }

    public EditorStateLambda(CommentImageEditDialog commentImageEditDialog, boolean z, int i) {
        super(1);
        this.type = i;
        this.target = commentImageEditDialog;
        this.flag = z;
    }

    public EditorStateLambda(BaseStickerView3 stickerView, boolean z, int i) {
        super(1);
        this.type = i;
        this.target = stickerView;
        this.flag = z;
    }

    public EditorStateLambda(TextStickerData textStickerData, boolean z, int i) {
        super(1);
        this.type = i;
        this.target = textStickerData;
        this.flag = z;
    }

    public EditorStateLambda(TextToImageChooseScene textToImageChooseScene, boolean z, int i) {
        super(1);
        this.type = i;
        this.target = textToImageChooseScene;
        this.flag = z;
    }

    public EditorStateLambda(Effect effect, boolean z, int i) {
        super(1);
        this.type = i;
        this.flag = z;
        this.target = effect;
    }

    public EditorStateLambda(List list, boolean z, int i) {
        super(1);
        this.type = i;
        this.target = list;
        this.flag = z;
    }

    /**
     * Boolean-first overloads (this one and the next two) keep the parameter lists distinct from
     * the target-first ones; the order of field assignments inside them has no effect.
     */
    public EditorStateLambda(boolean z, FullScreenPresenter fullScreenPresenter, int i) {
        super(1);
        this.type = i;
        this.flag = z;
        this.target = fullScreenPresenter;
    }

    public EditorStateLambda(boolean z, NodeSelectPanel nodeSelectPanel, int i) {
        super(1);
        this.type = i;
        this.flag = z;
        this.target = nodeSelectPanel;
    }

    public EditorStateLambda(boolean z, ProgressPanel progressPanel, int i) {
        super(1);
        this.type = i;
        this.flag = z;
        this.target = progressPanel;
    }

    /**
     * Type 0: the argument must be an ActionFlag. It is marked handled before the target is
     * touched, and then SWITCH_FILTER is recorded as the model's switch type.
     */
    public static final Object applyFilterSwitch(EditorStateLambda editorStateLambda, Object obj) {
        ((ActionFlag) obj).handled = true;
        EditModelState editModelState = (EditModelState) editorStateLambda.target;
        // The switch type is written even when no filter controller exists, so it reflects the
        // filter switch whether or not the enable change could be applied.
        editModelState.switchType = SwitchType.SWITCH_FILTER;
        FilterController filterController = editModelState.getFilterController();
        // A null controller skips the enable change without error; with a controller present and
        // flag true, setFilterEnabled(true) is called.
        if (filterController != null) {
            filterController.setFilterEnabled(editorStateLambda.flag);
        }
        return Unit.INSTANCE;
    }

    /**
     * Type 1: copies the incoming SeekState2 with true as the first value, the dialog's image edit
     * model isOnlyCrop() as the second and flag as the third.
     */
    public static final Object updateCropState(EditorStateLambda editorStateLambda, Object obj) {
        return SeekState2.copy$default((SeekState2) obj, true, ((CommentImageEditDialog) editorStateLambda.target).getImageEditModel().isOnlyCrop(), editorStateLambda.flag, null, null, 241);
    }

    /**
     * Type 10: the sixth value passed to the copy depends on the panel. When AnimPanel.isEnabled()
     * it is flag OR the music model's hasRecordLastSelectMusic; otherwise it is flag alone.
     * Example: panel enabled, flag false and hasRecordLastSelectMusic true gives true, while the
     * same inputs with the panel disabled give false.
     */
    public static final Object updateOriginalSound(EditorStateLambda editorStateLambda, Object obj) {
        return OriginalSoundModel2.copy$default((OriginalSoundModel2) obj, 0, 0, 0, false, false,
                ((AnimPanel) editorStateLambda.target).isEnabled() ? editorStateLambda.flag || ((AnimPanel) editorStateLambda.target).getCreativeState().creativeModel.musicBuzModel.hasRecordLastSelectMusic
                : editorStateLambda.flag, false, null, null, null, false, false, 8159);
    }

    // The else branches also store the panel's progress into the state before copying it
    public static final Object updateSecondaryProgress(EditorStateLambda editorStateLambda, Object obj) {
        // Type 11: a restore/capture pair for the secondary slot, with flag choosing the
        // direction. Counting the arguments after the state, the same value goes to the sixth and
        // tenth.
        ProgressPanelState state = (ProgressPanelState) obj;
        // flag true restores the value saved by an earlier capture. Example:
        // savedSecondaryProgress 40 with panel progress 70 puts 40 in both slots and leaves the
        // panel untouched.
        if (editorStateLambda.flag) {
            int saved = state.savedSecondaryProgress;
            return ProgressPanelState.copy$default(state, false, null, null, null, null, saved, null, null, null, saved, null, null, false, 245631);
        }
        // flag false captures the panel's progress. With the same numbers, the state's saved field
        // becomes 70 and both slots receive 70.
        return ProgressPanelState.copy$default(state, false, null, null, null, null, state.savedSecondaryProgress = ((ProgressPanel) editorStateLambda.target).progress, null, null, null,
                ((ProgressPanel) editorStateLambda.target).progress, null, null, false, 245631);
    }

    /**
     * Type 12: the same restore/capture scheme for the primary slot, using the sixth and seventh
     * arguments after the state. Only the capture path also writes the panel's secondaryValue,
     * into the eighth argument.
     */
    public static final Object updatePrimaryProgress(EditorStateLambda editorStateLambda, Object obj) {
        ProgressPanelState state = (ProgressPanelState) obj;
        // Example: savedPrimaryProgress 25 restores 25 into both slots. Capturing with progress 60
        // and secondaryValue 10 saves 60, fills both slots with 60 and puts 10 in the eighth
        // argument.
        if (editorStateLambda.flag) {
            int saved = state.savedPrimaryProgress;
            return ProgressPanelState.copy$default(state, false, null, null, null, null, saved, saved, null, null, null, null, null, false, 261759);
        }
        return ProgressPanelState.copy$default(state, false, null, null, null, null, state.savedPrimaryProgress = ((ProgressPanel) editorStateLambda.target).progress, ((ProgressPanel) editorStateLambda.target).progress,
                ((ProgressPanel) editorStateLambda.target).secondaryValue, null, null, null, null, false, 261247);
    }

    /**
     * Type 13: the same scheme for the tertiary slot, using the sixth and ninth arguments after
     * the state. The capture path also carries the panel's secondaryValue in the eleventh
     * argument.
     */
    public static final Object updateTertiaryProgress(EditorStateLambda editorStateLambda, Object obj) {
        ProgressPanelState state = (ProgressPanelState) obj;
        // Example: savedTertiaryProgress 15 restores 15 into both slots. Capturing with progress
        // 80 stores 80 as the saved value and in both slots.
        if (editorStateLambda.flag) {
            int saved = state.savedTertiaryProgress;
            return ProgressPanelState.copy$default(state, false, null, null, null, null, saved, null, null, saved, null, null, null, false, 253823);
        }
        return ProgressPanelState.copy$default(state, false, null, null, null, null, state.savedTertiaryProgress = ((ProgressPanel) editorStateLambda.target).progress, null, null,
                ((ProgressPanel) editorStateLambda.target).progress, null, ((ProgressPanel) editorStateLambda.target).secondaryValue, null, false, 221055);
    }

    /**
     * Type 14: the options come from the panel's own current state, not from the argument.
     * panelOptions.value from RetouchPanel.getState() is passed with flag to
     * RetouchStateFactory.create, and the result, wrapped in a new ValueHolder2, becomes the fifth
     * value of the copy of the argument.
     */
    public static final Object updateRetouchState(EditorStateLambda editorStateLambda, Object obj) {
        return RetouchPanelState.copy$default((RetouchPanelState) obj, null, null, null, null,
                new ValueHolder2<>(RetouchStateFactory.create(((RetouchPanelState) ((RetouchPanel) editorStateLambda.target).getState()).panelOptions.value, editorStateLambda.flag, false, false, 6)), null, null, null,
                false, null, false, false, 0, false, 16367);
    }

    /**
     * Type 15: copies the selection state with flag as the enabled value and the selected node's
     * UUID next to it.
     */
    public static final Object updateSelectionState(EditorStateLambda editorStateLambda, Object obj) {
        SelectionPanelState selectionPanelState = (SelectionPanelState) obj;
        Boolean enabled = editorStateLambda.flag;
        EditorHost editorHost;
        NLENode nLENode;
        String uuid;
        // The UUID is looked up only when flag is true, and a missing editor host or no selected
        // node also yields null, so flag false always clears it. Example: flag true with a node
        // selected gives (true, that UUID); flag true with nothing selected gives (true, null).
        if (editorStateLambda.flag && (editorHost = ((NodeSelectPanel) editorStateLambda.target).getEditorHost()) != null && (nLENode = editorHost.getSelectedNode()) != null) {
            uuid = nLENode.getUUID();
        } else {
            uuid = null;
        }
        return SelectionPanelState.copy$default(selectionPanelState, null, null, null, null, null, enabled, uuid, null, null, null, null, null, 0L, false, 65343);
    }

    /**
     * Type 16: builds a new FullScreenStates without reading the argument. Visibility is always
     * TRUE, and the values are passed in the order visible, flag, play state, current time, total
     * time.
     */
    public static final Object createFullScreenState(EditorStateLambda editorStateLambda, Object obj) {
        Boolean visible = Boolean.TRUE;
        boolean z = editorStateLambda.flag;
        EditorHost editorHost = ((FullScreenPresenter) editorStateLambda.target).getEditorHost();
        Player player;
        PlayState playState;
        // PLAY is chosen only when a host and a player exist and the player reports playing; any
        // missing link falls back to PAUSE.
        if (editorHost != null && (player = editorHost.getPlayer()) != null && player.isPlaying()) {
            playState = PlayState.PLAY;
        } else {
            playState = PlayState.PAUSE;
        }
        ConsoleBarApi consoleBarApi = ((FullScreenPresenter) editorStateLambda.target).getConsoleBarApi();
        TimeHolder currentTimeHolder;
        int currentTime;
        // Both times come from the console bar's holders as a Number and are narrowed from long to
        // int. A missing console bar or holder gives 0, so without a console bar both times are 0.
        if (consoleBarApi != null && (currentTimeHolder = consoleBarApi.getCurrentTimeHolder()) != null) {
            currentTime = (int) ((Number) currentTimeHolder.getValue()).longValue();
        } else {
            currentTime = 0;
        }
        ConsoleBarApi consoleBarApi2 = ((FullScreenPresenter) editorStateLambda.target).getConsoleBarApi();
        TimeHolder totalTimeHolder;
        int totalTime;
        if (consoleBarApi2 != null && (totalTimeHolder = consoleBarApi2.getTotalTimeHolder()) != null) {
            totalTime = (int) ((Number) totalTimeHolder.getValue()).longValue();
        } else {
            totalTime = 0;
        }
        return new FullScreenStates(visible, z, playState, currentTime, totalTime);
    }

    /**
     * Type 17: the argument must be a GestureListener. It enables or disables, according to flag,
     * the sticker whose id comes from the sticker view, and returns Unit.
     */
    public static final Object toggleSticker(EditorStateLambda editorStateLambda, Object obj) {
        ((GestureListener) obj).setStickerEnabled(((BaseStickerView3) editorStateLambda.target).getStickerId(), editorStateLambda.flag);
        return Unit.INSTANCE;
    }

    /**
     * Type 18: the same as type 17, except that the sticker id comes from a StickerSource target.
     */
    public static final Object toggleStickerSource(EditorStateLambda editorStateLambda, Object obj) {
        ((GestureListener) obj).setStickerEnabled(((StickerSource) editorStateLambda.target).getStickerId(), editorStateLambda.flag);
        return Unit.INSTANCE;
    }

    /**
     * Type 2: rebuilds the text-sticker view state with every field copied from the argument
     * except the fifth. That field becomes a new PairHolder around the pair (target sticker data,
     * flag), and a fresh holder is created on every call even when the pair contents repeat.
     */
    public static final Object updateTextStickerState(EditorStateLambda editorStateLambda, Object obj) {
        FTCEditTextStickerViewState state = (FTCEditTextStickerViewState) obj;
        PairHolder pairHolder = new PairHolder<>(new Pair<>((TextStickerData) editorStateLambda.target, editorStateLambda.flag));
        return state.copy(state.ui, state.inTimeEditView, state.sticker2Top, state.dismissHitText, pairHolder,
                state.reloadStickerEvent, state.textStickerListener, state.changeToTopListener,
                state.textStickerEditListener, state.timeClickListener, state.textStickerMob, state.targetCanvasSize,
                state.showInputView, state.removeAllStickerEvent, state.updateLayoutSizeEvent,
                state.resetGuideViewVisibilityEvent, state.updateStickerTime);
    }

    /**
     * Type 3: replaces the fourth value of the list panel state with a new ListHolder built from
     * the target list, false and flag.
     */
    public static final Object updateListState(EditorStateLambda editorStateLambda, Object obj) {
        return ListPanelState.copy$default((ListPanelState) obj, false, null, 0, new ListHolder((List) editorStateLambda.target, false, editorStateLambda.flag), null, null, null, 119);
    }

    /**
     * Type 4: the argument must be a Boolean, since unboxing null throws NullPointerException. It
     * submits to the host's clips scene a CaptionEditListener built from the host, flag and that
     * value, passing false as the second submit argument.
     */
    public static final Object submitCaptionEdit(EditorStateLambda editorStateLambda, Object obj) {
        boolean booleanValue = (Boolean) obj;
        CaptionHost2 captionHost = (CaptionHost2) editorStateLambda.target;
        EditAdjustClipsScene editAdjustClipsScene = captionHost.clipsScene;
        if (editAdjustClipsScene == null) {
            editAdjustClipsScene = null;
        }
        editAdjustClipsScene.submit(new CaptionEditListener(captionHost, editorStateLambda.flag, booleanValue), false);
        return Unit.INSTANCE;
    }

    /**
     * Type 5: registers the text-to-image editor's components on the registry carried by the
     * argument, all under its hostId. Every registration follows one pattern: log "register
     * component <implementation> api <api>", create a fresh ComponentBinder, then call register
     * with the API class before the implementation class and a factory lambda. The factory holds
     * the binder and the registry, and many also hold the target scene.
     */
    public static final Object registerComponents(EditorStateLambda editorStateLambda, Object obj) {
        ComponentRegistry3 componentRegistry3 = (ComponentRegistry3) obj;
        TextToImageChooseScene scene = (TextToImageChooseScene) editorStateLambda.target;
        boolean z = editorStateLambda.flag;
        // IMMEDIATE is used for every registration here except the volume slot and the share
        // component, which use LAZY.
        LoadMode immediate = LoadMode.IMMEDIATE;
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("register component ").append(Text2ImagePreviewScene.class.getName()).append(" api ").append(EditScene.class.getName());
        Logger2.log(StringBuilderUtils.toText(sb));
        ComponentBinder binder = new ComponentBinder();
        ComponentRegistry registry = componentRegistry3.registry;
        String hostId = componentRegistry3.hostId;
        // This first factory also receives flag; it is the only place in this body where flag is
        // used.
        EditorSceneLambda editorSceneLambda = new EditorSceneLambda(binder, componentRegistry3, scene, z, 3);
        registry.register(hostId, immediate, null, EditScene.class, Text2ImagePreviewScene.class, editorSceneLambda);
        VisibilityState visibilityState = VisibilityState.HIDE;
        LoadMode lazy = LoadMode.LAZY;
        StringBuilder sb2 = StringBuilderUtils.obtain();
        sb2.append("register slotUIComponent ").append(SlotUiComponent.class.getName()).append(" api ").append(EditVolumeV2Api.class.getName());
        Logger2.log(StringBuilderUtils.toText(sb2));
        ComponentBinder binder2 = new ComponentBinder();
        // Slot registration takes three extra arguments, AudioSeekFragment.class, a resource id
        // and VisibilityState.HIDE, in addition to the API and implementation classes.
        componentRegistry3.registry.registerWithSlot(componentRegistry3.hostId, lazy, null, EditVolumeV2Api.class, SlotUiComponent.class, AudioSeekFragment.class, R.id.n6k, visibilityState,
                new EditActionLambda(binder2, componentRegistry3, (TextToImageChooseScene) editorStateLambda.target, 73));
        StringBuilder sb3 = StringBuilderUtils.obtain();
        sb3.append("register component ").append(EditStateViewModel.class.getName()).append(" api ").append(EditStateApi.class.getName());
        Logger2.log(StringBuilderUtils.toText(sb3));
        ComponentBinder binder3 = new ComponentBinder();
        componentRegistry3.registry.register(componentRegistry3.hostId, immediate, null, EditStateApi.class, EditStateViewModel.class, new EditorActionLambda3(binder3, componentRegistry3, 263));
        StringBuilder sb4 = StringBuilderUtils.obtain();
        sb4.append("register component ").append(EditLogger3.class.getName()).append(" api ").append(EditLogger2.class.getName());
        Logger2.log(StringBuilderUtils.toText(sb4));
        ComponentBinder binder4 = new ComponentBinder();
        componentRegistry3.registry.register(componentRegistry3.hostId, immediate, null, EditLogger2.class, EditLogger3.class, new EditActionLambda(binder4, componentRegistry3, (TextToImageChooseScene) editorStateLambda.target, 68));
        StringBuilder sb5 = StringBuilderUtils.obtain();
        sb5.append("register component ").append(EditSideToolbarComponent.class.getName()).append(" api ").append(EditToolbarViewModel.class.getName());
        Logger2.log(StringBuilderUtils.toText(sb5));
        ComponentBinder binder5 = new ComponentBinder();
        componentRegistry3.registry.register(componentRegistry3.hostId, immediate, null, EditToolbarViewModel.class, EditSideToolbarComponent.class,
                new EditActionLambda(binder5, componentRegistry3, (TextToImageChooseScene) editorStateLambda.target, 69));
        // Each gate is checked once, at the moment of registration; a gate that is off leaves its
        // API unregistered for this host.
        if (DeviceCheck3.isEnabled()) {
            StringBuilder append = StringBuilderUtils.obtain().append("register component ").append(StickerApi.class.getName()).append(" api ").append(VolumePanel.class.getName());
            Logger2.log(StringBuilderUtils.toText(append));
            ComponentBinder stickerBinder = new ComponentBinder();
            componentRegistry3.registry.register(componentRegistry3.hostId, immediate, null, VolumePanel.class, StickerApi.class, new ClickAction(stickerBinder, componentRegistry3, 346));
        }
        if (AutoCutFeatureFlags3.isEnabled()) {
            StringBuilder append2 = StringBuilderUtils.obtain().append("register component ").append(PreviewEventComponent2.class.getName()).append(" api ").append(PreviewEventApi.class.getName());
            Logger2.log(StringBuilderUtils.toText(append2));
            ComponentBinder previewBinder = new ComponentBinder();
            componentRegistry3.registry.register(componentRegistry3.hostId, immediate, null, PreviewEventApi.class, PreviewEventComponent2.class,
                    new EditActionLambda(previewBinder, componentRegistry3, (TextToImageChooseScene) editorStateLambda.target, 70));
            // SegmentTaskImpl sits inside the AutoCut gate, so it is registered only when both
            // AutoCutFeatureFlags3 and BeautyGate are enabled.
            if (BeautyGate.isEnabled()) {
                StringBuilder append3 = StringBuilderUtils.obtain().append("register component ").append(SegmentTaskImpl.class.getName()).append(" api ").append(ApiComponentProvider2.class.getName());
                Logger2.log(StringBuilderUtils.toText(append3));
                ComponentBinder segmentBinder = new ComponentBinder();
                componentRegistry3.registry.register(componentRegistry3.hostId, immediate, null, ApiComponentProvider2.class, SegmentTaskImpl.class, new EditorActionLambda3(segmentBinder, componentRegistry3, 264));
            }
        }
        if (FeatureGateE.isEnabled()) {
            StringBuilder append4 = StringBuilderUtils.obtain().append("register component ").append(TransitionPresenter3.class.getName()).append(" api ").append(EditCutMusicApi.class.getName());
            Logger2.log(StringBuilderUtils.toText(append4));
            ComponentBinder transitionBinder = new ComponentBinder();
            componentRegistry3.registry.register(componentRegistry3.hostId, immediate, null, EditCutMusicApi.class, TransitionPresenter3.class,
                    new EditActionLambda(transitionBinder, componentRegistry3, (TextToImageChooseScene) editorStateLambda.target, 71));
        }
        // The music, back-handler, lightening, API-holder and bottom-bar registrations below run
        // whatever the gates say.
        StringBuilder append5 = StringBuilderUtils.obtain().append("register component ").append(MusicComponent2.class.getName()).append(" api ").append(ToolbarApi.class.getName());
        Logger2.log(StringBuilderUtils.toText(append5));
        ComponentBinder musicBinder = new ComponentBinder();
        componentRegistry3.registry.register(componentRegistry3.hostId, immediate, null, ToolbarApi.class, MusicComponent2.class,
                new EditActionLambda(musicBinder, componentRegistry3, (TextToImageChooseScene) editorStateLambda.target, 72));
        StringBuilder append6 = StringBuilderUtils.obtain().append("register component ").append(BackHandlerComponent.class.getName()).append(" api ").append(BackHandler2.class.getName());
        Logger2.log(StringBuilderUtils.toText(append6));
        ComponentBinder backBinder = new ComponentBinder();
        componentRegistry3.registry.register(componentRegistry3.hostId, immediate, null, BackHandler2.class, BackHandlerComponent.class,
                new EditActionLambda(backBinder, componentRegistry3, (TextToImageChooseScene) editorStateLambda.target, 63));
        if (FeatureGateF.isEnabled()) {
            StringBuilder append7 = StringBuilderUtils.obtain().append("register component ").append(SlotTaskImpl.class.getName()).append(" api ").append(SlotTask.class.getName());
            Logger2.log(StringBuilderUtils.toText(append7));
            ComponentBinder slotBinder = new ComponentBinder();
            componentRegistry3.registry.register(componentRegistry3.hostId, immediate, null, SlotTask.class, SlotTaskImpl.class, new EditorActionLambda3(slotBinder, componentRegistry3, 260));
        }
        StringBuilder append8 = StringBuilderUtils.obtain().append("register component ").append(ChooseMusicScene2.class.getName()).append(" api ").append(EditLighteningApi.class.getName());
        Logger2.log(StringBuilderUtils.toText(append8));
        ComponentBinder lighteningBinder = new ComponentBinder();
        componentRegistry3.registry.register(componentRegistry3.hostId, immediate, null, EditLighteningApi.class, ChooseMusicScene2.class,
                new EditActionLambda(lighteningBinder, componentRegistry3, (TextToImageChooseScene) editorStateLambda.target, 64));
        StringBuilder append9 = StringBuilderUtils.obtain().append("register component ").append(ApiHolderKey.class.getName()).append(" api ").append(ApiComponentHolder.class.getName());
        Logger2.log(StringBuilderUtils.toText(append9));
        ComponentBinder holderBinder = new ComponentBinder();
        componentRegistry3.registry.register(componentRegistry3.hostId, immediate, null, ApiComponentHolder.class, ApiHolderKey.class, new EditorActionLambda3(holderBinder, componentRegistry3, 261));
        StringBuilder append10 = StringBuilderUtils.obtain().append("register component ").append(EditBottomBarComponent.class.getName()).append(" api ").append(EditBottomBarApi.class.getName());
        Logger2.log(StringBuilderUtils.toText(append10));
        ComponentBinder bottomBarBinder = new ComponentBinder();
        componentRegistry3.registry.register(componentRegistry3.hostId, immediate, null, EditBottomBarApi.class, EditBottomBarComponent.class,
                new EditActionLambda(bottomBarBinder, componentRegistry3, (TextToImageChooseScene) editorStateLambda.target, 65));
        if (FeatureFlags86.isNewEnabled()) {
            StringBuilder append11 = StringBuilderUtils.obtain().append("register component ").append(FeatureGateComponent.class.getName()).append(" api ").append(FeatureGateApi.class.getName());
            Logger2.log(StringBuilderUtils.toText(append11));
            ComponentBinder gateBinder = new ComponentBinder();
            componentRegistry3.registry.register(componentRegistry3.hostId, immediate, null, FeatureGateApi.class, FeatureGateComponent.class, new ChooseMediaLambda(gateBinder, componentRegistry3, 302));
        }
        // Everything up to the end of this block depends on FeatureGateD: the privacy dialog,
        // share setup, image-editor registration and ComponentKeyB.
        if (FeatureGateD.isEnabled()) {
            StringBuilder append12 = StringBuilderUtils.obtain().append("register component ").append(PrivacySettingDialog.class.getName()).append(" api ").append(PrivacyApi.class.getName());
            Logger2.log(StringBuilderUtils.toText(append12));
            ComponentBinder privacyBinder = new ComponentBinder();
            componentRegistry3.registry.register(componentRegistry3.hostId, immediate, null, PrivacyApi.class, PrivacySettingDialog.class,
                    new DispatchLambda6(privacyBinder, componentRegistry3, (TextToImageChooseScene) editorStateLambda.target, 67));
            IMSharePanelApi.DEFAULT.getClass();
            IMSharePanelApi shareApi = IMSharePanelHolder.getApi();
            // Share setup needs a non-null share panel API. prepare() is called before the share
            // gate is read, so it runs even when the share component itself stays unregistered.
            if (shareApi != null) {
                shareApi.prepare();
                if (ShareFeatureGate.isShareEnabled()) {
                    StringBuilder append13 = StringBuilderUtils.obtain().append("register component ").append(ShareComponent.class.getName()).append(" api ").append(ShareComponentApi.class.getName());
                    Logger2.log(StringBuilderUtils.toText(append13));
                    ComponentBinder shareBinder = new ComponentBinder();
                    componentRegistry3.registry.register(componentRegistry3.hostId, lazy, null, ShareComponentApi.class, ShareComponent.class,
                            new EditActionLambda(shareBinder, componentRegistry3, (TextToImageChooseScene) editorStateLambda.target, 66));
                }
            }
            ImageEditComponentService.DEFAULT.getClass();
            // The image edit service is the current value of a LiveData. When no value is set, the
            // image editor is not registered here; otherwise the service registers on the same
            // registry with the scene's edit model and the scene under EDIT_ROOT.
            ImageEditComponentService value2 = ImageEditServiceHolder.serviceLiveData.getValue();
            if (value2 != null) {
                TextToImageChooseScene textToImageChooseScene = (TextToImageChooseScene) editorStateLambda.target;
                VideoPublishEditModel editModel = textToImageChooseScene.getEditModel();
                textToImageChooseScene.getEditModel();
                value2.registerImageEditor(componentRegistry3, editModel, textToImageChooseScene, EditRootKind.EDIT_ROOT);
            }
            StringBuilder append14 = StringBuilderUtils.obtain().append("register component ").append(ComponentKeyB.class.getName()).append(" api ").append(ComponentKeyM.class.getName());
            Logger2.log(StringBuilderUtils.toText(append14));
            ComponentBinder keyBinder = new ComponentBinder();
            componentRegistry3.registry.register(componentRegistry3.hostId, immediate, null, ComponentKeyM.class, ComponentKeyB.class, new EditorActionLambda3(keyBinder, componentRegistry3, 262));
        }
        return Unit.INSTANCE;
    }

    /**
     * Type 6: builds a TextState from flag and the effect's name; the argument is not read.
     */
    public static final Object createTextState(EditorStateLambda editorStateLambda, Object obj) {
        boolean z = editorStateLambda.flag;
        String name = ((Effect) editorStateLambda.target).getName();
        return new TextState(z, name);
    }

    /**
     * Type 7: the argument is a Boolean selection value. The pair (musicId, selected) is always
     * published to musicData first, and the rest runs only when selected is true.
     */
    public static final Object onMusicChanged(EditorStateLambda editorStateLambda, Object obj) {
        boolean booleanValue = (Boolean) obj;
        CaptionEditPresenter presenter = (CaptionEditPresenter) editorStateLambda.target;
        LiveData musicData = presenter.musicData;
        String musicId = presenter.getEditModel().getMusicId();
        Boolean selected = booleanValue;
        // LiveData.setValue must be called on the main thread, so this body has to be invoked
        // there.
        musicData.setValue(new Pair<>(musicId, selected));
        if (booleanValue) {
            NLEModel model = null;
            // With flag true, the toolbar view resolved through the DI registry is refreshed; if
            // nothing resolves, the refresh is skipped.
            if (editorStateLambda.flag) {
                RefreshableToolbar toolbar = ((CaptionEditPresenter) editorStateLambda.target).getDiContainer().getRegistry(ComponentRegistry4.class, null).resolve(EditToolbarView.class);
                if (toolbar != null) {
                    toolbar.refresh();
                }
            }
            ((CaptionEditPresenter) editorStateLambda.target).selectionState.setSelection(null);
            // After the selection is reset, the NLE model is reapplied only when RecordAudioCheck
            // passes for the edit model, CaptionEditDefaults.enabledData holds false and the
            // presenter is ready. enabledData must hold a non-null Boolean, because unboxing null
            // throws.
            if (RecordAudioCheck.check(((CaptionEditPresenter) editorStateLambda.target).getEditModel()) && !(Boolean) CaptionEditDefaults.enabledData.getValue() && ((CaptionEditPresenter) editorStateLambda.target).isReady()) {
                ((CaptionEditPresenter) editorStateLambda.target).clearSelection();
                CaptionEditPresenter captionEditPresenter = (CaptionEditPresenter) editorStateLambda.target;
                EditPreviewApi2 previewApi = captionEditPresenter.getPreviewApi();
                // If any link is missing (the preview API, its state LiveData or a current value),
                // model stays null, and applyNleModel is still called with that null.
                if (previewApi != null) {
                    LiveData<PreviewState> stateLiveData = previewApi.getStateLiveData();
                    if (stateLiveData != null) {
                        PreviewState value = stateLiveData.getValue();
                        if (value != null) {
                            model = NleModelExtractor.extract(value);
                        }
                    }
                }
                captionEditPresenter.applyNleModel(model);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Type 8: enabled is 1 only when both the Boolean argument and flag are true.
     */
    public static final Object updateEditorProToast(EditorStateLambda editorStateLambda, Object obj) {
        int enabled = ((Boolean) obj).booleanValue() && editorStateLambda.flag ? 1 : 0;
        // The else branch runs only when the edit came from the editor-pro album entrance or a
        // create-template flow and entranceTipsShown is still false; there key_show_toast is
        // stored as false. Example: from the album, not from a template, tips not shown gives
        // stored false. Once tips are shown, the first branch is taken and nothing is stored.
        if (!((NewEditToolbarScene) editorStateLambda.target).getEditModel().getEditorProModel().getFromEditorProEntranceInAlbum()
                && !((NewEditToolbarScene) editorStateLambda.target).getEditModel().creativeModel.pugcTemplateData.isFromCreateTemplate
                || EditorProPrefs.kevaStore.getBoolean("entranceTipsShown", false)) {
            if (((NewEditToolbarScene) editorStateLambda.target).getEditModel().getEditorProModel().getFromEditorProEntranceInAlbum()
                    && ((NewEditToolbarScene) editorStateLambda.target).getEditModel().creativeModel.pugcTemplateData.isFromCreateTemplate || enabled == 0) {
                BooleanSwitch.store.getBoolean("key_show_toast", true);
            }
        } else {
            BooleanSwitch.store.storeBoolean("key_show_toast", false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Type 9: applies the same show-toast rule as type 8 to the photo toolbar scene's edit model,
     * then may add a toolbar item.
     */
    public static final Object updatePhotoToolbar(EditorStateLambda editorStateLambda, Object obj) {
        int enabled = ((Boolean) obj).booleanValue() && editorStateLambda.flag ? 1 : 0;
        if (!((PhotoEditToolbarScene) editorStateLambda.target).getEditModel().getEditorProModel().getFromEditorProEntranceInAlbum()
                && !((PhotoEditToolbarScene) editorStateLambda.target).getEditModel().creativeModel.pugcTemplateData.isFromCreateTemplate
                || EditorProPrefs.kevaStore.getBoolean("entranceTipsShown", false)) {
            if (((PhotoEditToolbarScene) editorStateLambda.target).getEditModel().getEditorProModel().getFromEditorProEntranceInAlbum()
                    && ((PhotoEditToolbarScene) editorStateLambda.target).getEditModel().creativeModel.pugcTemplateData.isFromCreateTemplate || enabled == 0) {
                BooleanSwitch.store.getBoolean("key_show_toast", true);
            }
        } else {
            BooleanSwitch.store.storeBoolean("key_show_toast", false);
        }
        // The item is added only when a context can be found for the scene. It carries the edit
        // model's content source and the camera enhance-photo icon.
        if (ContextProvider3.findContext((PhotoEditToolbarScene) editorStateLambda.target) != null) {
            PhotoEditToolbarScene photoEditToolbarScene = (PhotoEditToolbarScene) editorStateLambda.target;
            photoEditToolbarScene.getToolbarView().addItem(new ToolbarItemState(EditModelUtils.getContentSource(photoEditToolbarScene.getEditModel()), R.raw.icon_camera_enhancephoto_fill));
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on the type code fixed at construction. Codes 0 to 18 each map to one body, and
     * any other code returns null without reading the target or the argument.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return applyFilterSwitch(this, obj);
            case 1:
                return updateCropState(this, obj);
            case 2:
                return updateTextStickerState(this, obj);
            case 3:
                return updateListState(this, obj);
            case 4:
                return submitCaptionEdit(this, obj);
            case 5:
                return registerComponents(this, obj);
            case 6:
                return createTextState(this, obj);
            case 7:
                return onMusicChanged(this, obj);
            case 8:
                return updateEditorProToast(this, obj);
            case 9:
                return updatePhotoToolbar(this, obj);
            case 10:
                return updateOriginalSound(this, obj);
            case 11:
                return updateSecondaryProgress(this, obj);
            case 12:
                return updatePrimaryProgress(this, obj);
            case 13:
                return updateTertiaryProgress(this, obj);
            case 14:
                return updateRetouchState(this, obj);
            case 15:
                return updateSelectionState(this, obj);
            case 16:
                return createFullScreenState(this, obj);
            case 17:
                return toggleSticker(this, obj);
            case 18:
                return toggleStickerSource(this, obj);
            default:
                return null;
        }
    }
}
