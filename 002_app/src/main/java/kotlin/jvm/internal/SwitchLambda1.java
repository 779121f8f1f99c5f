/*
 * Bundles twenty-five one-argument callbacks into a single Function1. Every constructor records a
 * kind code, one object in target and a boolean in flag, and invoke routes the incoming argument
 * to the static helper for that kind. Most helpers receive an immutable state object (sticker
 * config, clip state, chip group, mention state, layout state, edit view model) and return a copy
 * built from flag and target. Others act on a view, listener, map or data source and return Unit,
 * while kinds 15, 22 and 23 build and return new objects. Helpers cast target and the argument
 * without checks, so each kind must be created through the constructor whose target type it reads.
 */
package kotlin.jvm.internal;

import app.ui.AdapterHolder;
import app.ui.AiDubbingToggleComponent;
import app.ui.ApiComponent;
import app.ui.AspectIconProvider;
import app.ui.BaseComponent;
import app.ui.BaseStickerView3;
import app.ui.BulletinBoardAutoShareComponent;
import app.ui.ChainHandlerB;
import app.ui.ChatMessageEvent;
import app.ui.CheckableView4;
import app.ui.ChipGroupState;
import app.ui.ColorHolder2;
import app.ui.ColorProvider;
import app.ui.ComponentBinder;
import app.ui.ComponentRegistry2;
import app.ui.DataSource12;
import app.ui.DiContainer;
import app.ui.EditViewUiModel;
import app.ui.EmptyProvider;
import app.ui.FragmentCallback;
import app.ui.GestureListener;
import app.ui.LambdaBase;
import app.ui.LayoutState4;
import app.ui.ListUtils3;
import app.ui.MentionState;
import app.ui.OptionItem;
import app.ui.PanelHost7;
import app.ui.PhotoEditDescriptionPanel;
import app.ui.PhotoEditDescriptionStates;
import app.ui.PhotoEditDescriptionUiState;
import app.ui.ProgressMapper2;
import app.ui.ProgressParams;
import app.ui.RecommendAyState;
import app.ui.RepostMentionPresenter;
import app.ui.ResourceProvider;
import app.ui.SliderHost;
import app.ui.TextMentionController;
import app.ui.TextSpec;
import app.ui.ToolbarItem3;
import app.ui.VisibilityState5;
import app.ui.ViewUtils;

import app.listener.ClickListenerLambda;

import android.content.Context;
import android.os.SystemClock;
import android.text.SpannableString;

import com.ss.android.ugc.aweme.SAFFragmentRootScene;
import com.ss.android.ugc.aweme.beauty.ComposerBeauty;
import com.ss.android.ugc.aweme.beauty.ComposerBeautyExtraBeautify;
import com.ss.android.ugc.aweme.ecommerce.publish.aidubbing.AiDubbingHelper;
import com.ss.android.ugc.aweme.shortvideo.component.collab.CollabComponent;
import com.ss.android.ugc.aweme.shortvideo.component.privacy.AigcLabelComponent;
import com.ss.android.ugc.aweme.shortvideo.component.privacy.MatureThemeComponent;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.legacy.StickerConfig2;

import app.clip.ClipState;

/**
 * One-argument function whose behaviour is selected by {@code kind}.
 */
public class SwitchLambda1 extends LambdaBase implements Function1 {
    /**
     * Selects the helper in invoke. Any value outside 0 to 24 makes invoke return null without
     * touching target or flag.
     */
    public final int kind;
    /**
     * Holds whatever object the matching constructor stored; helpers cast it to the type that kind
     * expects.
     */
    public Object target;
    /**
     * Shared boolean input. Depending on the kind, it is passed straight through, gates another
     * value, or picks between two alternatives.
     */
    public boolean flag;

    @Override
    public final Object invoke(Object obj) {
        return switch (kind) {
            case 0 -> buildStickerLabel(this, obj);
            case 1 -> buildClipCaption(this, obj);
            case 2 -> buildClipTitle(this, obj);
            case 3 -> buildDescriptionState(this, obj);
            case 4 -> buildChipGroupWithList(this, obj);
            case 5 -> buildChipGroupWithCollab(this, obj);
            case 6 -> buildBulletinState(this, obj);
            case 7 -> buildAutoShareState(this, obj);
            case 8 -> applyPanelVisibility(this, obj);
            case 9 -> applySliderProgress(this, obj);
            case 10 -> bindToolbarItem(this, obj);
            case 11 -> updateMusicCollection(this, obj);
            case 12 -> notifyFragmentCallback(this, obj);
            case 13 -> updateEditViewModel(this, obj);
            case 14 -> updateBeautyProgress(this, obj);
            case 15 -> createCheckableView(this, obj);
            case 16 -> updateCheckableView(this, obj);
            case 17 -> notifyGestureListener(this, obj);
            case 18 -> updateMentionVisibleA(this, obj);
            case 19 -> updateMentionVisibleB(this, obj);
            case 20 -> updateMentionState(this, obj);
            case 21 -> buildStickerIcon(this, obj);
            case 22 -> createOptionComponent(this, obj);
            case 23 -> createApiComponent(this, obj);
            case 24 -> updateLayoutState(this, obj);
            default -> null;
        };
    }

    /**
     * Used by kinds 6 and 7. Both branches store the same two fields, so the result is the same
     * for every kind.
     */
    public SwitchLambda1(BulletinBoardAutoShareComponent component, boolean flag, int kind) {
        super(1);
        this.kind = kind;
        if (6 - kind != 0) {
            this.target = component;
            this.flag = flag;
        } else {
            this.flag = flag;
            this.target = component;
        }
    }

    public SwitchLambda1(FragmentCallback callback, boolean flag, int kind) {
        super(1);
        this.kind = kind;
        this.target = callback;
        this.flag = flag;
    }

    /**
     * Used by kind 24, which unboxes the event's first and second values.
     */
    public SwitchLambda1(ChatMessageEvent event, boolean flag, int kind) {
        super(1);
        this.kind = kind;
        this.target = event;
        this.flag = flag;
    }

    public SwitchLambda1(BaseStickerView3 stickerView, boolean flag, int kind) {
        super(1);
        this.kind = kind;
        this.target = stickerView;
        this.flag = flag;
    }

    /**
     * Used by kind 8, where flag becomes both panels' enabled state.
     */
    public SwitchLambda1(PanelHost7 panelHost, boolean flag, int kind) {
        super(1);
        this.kind = kind;
        this.target = panelHost;
        this.flag = flag;
    }

    public SwitchLambda1(PhotoEditDescriptionPanel panel, boolean flag, int kind) {
        super(1);
        this.kind = kind;
        this.target = panel;
        this.flag = flag;
    }

    public SwitchLambda1(ToolbarItem3 item, boolean flag, int kind) {
        super(1);
        this.kind = kind;
        this.target = item;
        this.flag = flag;
    }

    /**
     * Used by kind 9, where flag chooses whether progress is inverted.
     */
    public SwitchLambda1(SliderHost sliderHost, boolean flag, int kind) {
        super(1);
        this.kind = kind;
        this.flag = flag;
        this.target = sliderHost;
    }

    /**
     * Shared by kinds 1 and 2, which both read the component's activity and model.
     */
    public SwitchLambda1(AiDubbingToggleComponent component, boolean flag, int kind) {
        super(1);
        this.kind = kind;
        this.target = component;
        this.flag = flag;
    }

    public SwitchLambda1(MusicModel musicModel, boolean flag, int kind) {
        super(1);
        this.kind = kind;
        this.target = musicModel;
        this.flag = flag;
    }

    /**
     * Used by kind 14, which writes one float per beauty item into this map.
     */
    public SwitchLambda1(Map progressMap, boolean flag, int kind) {
        super(1);
        this.kind = kind;
        this.target = progressMap;
        this.flag = flag;
    }

    public SwitchLambda1(boolean flag, TextMentionController controller, int kind) {
        super(1);
        this.kind = kind;
        this.flag = flag;
        this.target = controller;
    }

    /**
     * Shared by kinds 18, 19 and 20, which combine flag with the presenter's isCompact and
     * isAnimated.
     */
    public SwitchLambda1(boolean flag, RepostMentionPresenter presenter, int kind) {
        super(1);
        this.kind = kind;
        this.flag = flag;
        this.target = presenter;
    }

    public SwitchLambda1(boolean flag, ResourceProvider resources, int kind) {
        super(1);
        this.kind = kind;
        this.flag = flag;
        this.target = resources;
    }

    public SwitchLambda1(boolean flag, ChainHandlerB handler, int kind) {
        super(1);
        this.kind = kind;
        this.flag = flag;
        this.target = handler;
    }

    public SwitchLambda1(boolean flag, CollabComponent collabComponent, int kind) {
        super(1);
        this.kind = kind;
        this.flag = flag;
        this.target = collabComponent;
    }

    public SwitchLambda1(boolean flag, List list, int kind) {
        super(1);
        this.kind = kind;
        this.flag = flag;
        this.target = list;
    }

    /**
     * Shared by kinds 15 and 16: onClick is wired to the checkable view's clicks.
     */
    public SwitchLambda1(boolean flag, Function0 onClick, int kind) {
        super(1);
        this.kind = kind;
        this.flag = flag;
        this.target = onClick;
    }

    public SwitchLambda1(ComponentBinder binder, ComponentRegistry2 registry, boolean flag, int kind) {
        super(1);
        this.kind = kind;
        this.target = registry;
        this.flag = flag;
    }

    /**
     * Picks one of two string resources from the handler's context according to flag. It then
     * returns a copy of the incoming config, passing flag and that string into copy$default.
     */
    public static final Object buildStickerLabel(SwitchLambda1 switchLambda1, Object object) {
        boolean enabled = switchLambda1.flag;
        StickerConfig2 stickerConfig = (StickerConfig2) object;
        String string = enabled ?
            ((ChainHandlerB)switchLambda1.target).getContext().getString(2131824613) :
            ((ChainHandlerB)switchLambda1.target).getContext().getString(2131824612);
        return StickerConfig2.copy$default(stickerConfig, 0, 0, 0, null, 0, enabled, false, false, 
            false, false, string, null, 0, null, null, 
            null, false, null, false, 0.0f, null, 268433343);
    }

    /**
     * status is 0 only when dubbing is enabled globally and getDubbingStatus of the model is 0;
     * otherwise it is 8. For example, enabled with a model status of 1 gives 8. The copy also
     * receives the auto-dubbing check, the title span and flag.
     */
    public static final Object buildClipCaption(SwitchLambda1 switchLambda1, Object object) {
        ClipState clipState = (ClipState) object;
        SpannableString title = AiDubbingHelper.buildTitle(
            ((AiDubbingToggleComponent)switchLambda1.target).getFragmentActivity10(),
            ((AiDubbingToggleComponent)switchLambda1.target).getModel35());
        
        boolean isAuto = AiDubbingHelper.isAutoDubbing(((AiDubbingToggleComponent)switchLambda1.target).getModel35());
        int status = (AiDubbingHelper.isDubbingEnabled() && 
            AiDubbingHelper.getDubbingStatus(((AiDubbingToggleComponent)switchLambda1.target).getModel35()) == 0) ? 0 : 8;
        
        return ClipState.copy$default(clipState, status, isAuto, false, 
            new TextSpec.SpanBuilder(title), switchLambda1.flag, 316);
    }

    /**
     * Builds the same title span as buildClipCaption but skips the status and auto-dubbing checks,
     * passing only the title and flag.
     */
    public static final Object buildClipTitle(SwitchLambda1 switchLambda1, Object object) {
        ClipState clipState = (ClipState) object;
        SpannableString title = AiDubbingHelper.buildTitle(
            ((AiDubbingToggleComponent)switchLambda1.target).getFragmentActivity10(),
            ((AiDubbingToggleComponent)switchLambda1.target).getModel35());
        
        return ClipState.copy$default(clipState, 0, false, false, 
            new TextSpec.SpanBuilder(title), switchLambda1.flag, 319);
    }

    /**
     * Reads the current UI state, summary, image count and editing status from the panel at call
     * time. showSwipeHintText is carried over from the incoming states, and flag goes into the
     * copy.
     */
    public static final Object buildDescriptionState(SwitchLambda1 switchLambda1, Object object) {
        PhotoEditDescriptionStates states = (PhotoEditDescriptionStates) object;
        PhotoEditDescriptionUiState uiState = ((PhotoEditDescriptionPanel)switchLambda1.target).stateHolder.currentUiState;
        CharSequence summary = ((PhotoEditDescriptionPanel)switchLambda1.target).getPublishSummary();
        int imageCount = ((PhotoEditDescriptionPanel)switchLambda1.target).getImageCount();
        boolean editing = ((PhotoEditDescriptionPanel)switchLambda1.target).isEditingInProgress();
        boolean showHint = states.showSwipeHintText;
        
        return PhotoEditDescriptionStates.copy$default(states, uiState, summary, 
            switchLambda1.flag, null, editing, null, 
            imageCount, showHint, 40);
    }

    /**
     * Uses the stored list only when it is non-null and non-empty; otherwise it falls back to the
     * state's defaults. For example, an empty list yields chipGroupState.defaults.
     */
    public static final Object buildChipGroupWithList(SwitchLambda1 switchLambda1, Object object) {
        ChipGroupState chipGroupState = (ChipGroupState) object;
        List list = (List) switchLambda1.target;
        return ChipGroupState.copy$default(chipGroupState, 
            switchLambda1.flag, 
            list != null && !list.isEmpty() ? list : chipGroupState.defaults, 
            3);
    }

    public static final Object buildChipGroupWithCollab(SwitchLambda1 switchLambda1, Object object) {
        ChipGroupState chipGroupState = (ChipGroupState) object;
        // With flag false, the collaborator chain is not read at all and defaults are used. With
        // flag true, every object along getEditModel().creativeModel.collabInfoModel must be
        // non-null.
        List collabUsers = switchLambda1.flag ? ((CollabComponent) switchLambda1.target).getEditModel().creativeModel.collabInfoModel.getCollabUserList() : chipGroupState.defaults;
        return ChipGroupState.copy$default(chipGroupState, switchLambda1.flag, collabUsers, 3);
    }

    public static final Object buildBulletinState(SwitchLambda1 switchLambda1, Object object) {
        ClipState clipState = (ClipState) object;
        // Takes the component's enabled field only when flag is true. With flag false, the result
        // is false whatever the component holds.
        boolean enabled = switchLambda1.flag ? ((BulletinBoardAutoShareComponent)switchLambda1.target).enabled : false;
        return ClipState.copy$default(clipState, 0, switchLambda1.flag, false, null, enabled, 381);
    }

    public static final Object buildAutoShareState(SwitchLambda1 switchLambda1, Object object) {
        ClipState clipState = (ClipState) object;
        // Follows flag only when the component's current clip state has allowed set; otherwise the
        // value is false regardless of flag.
        boolean autoShare = ((ClipState) ((BulletinBoardAutoShareComponent)switchLambda1.target).getClipState()).allowed ? switchLambda1.flag : false;
        return ClipState.copy$default(clipState, 0, false, false, null, autoShare, 383);
    }

    public static final Object applyPanelVisibility(SwitchLambda1 switchLambda1, Object object) {
        PanelHost7 panelHost = (PanelHost7) switchLambda1.target;
        // The argument is unboxed as a Boolean, so null throws. Both panels receive flag only when
        // the argument is false and a panel is open; every other case, including an argument of
        // true, shows the error instead.
        if (!((Boolean) object) && panelHost.isPanelOpen()) {
            panelHost.getMainPanel().setEnabledState(switchLambda1.flag);
            panelHost.getSecondaryPanel().setEnabledState(switchLambda1.flag);
        } else {
            panelHost.showError(EditorActionDispatcher.getActionArray(190));
        }
        return Unit.INSTANCE;
    }

    /**
     * With flag true, progress passes through: 0.3 gives setSliderProgress(0.3, 0.7). With flag
     * false it is inverted first: 0.3 becomes 0.7, and the call is setSliderProgress(0.7, 0.3).
     * The two arguments sum to one up to float rounding.
     */
    public static final Object applySliderProgress(SwitchLambda1 switchLambda1, Object object) {
        float progress = ((Number) object).floatValue();
        float invertedProgress = 1.0f - progress;
        
        if (!switchLambda1.flag) {
            progress = invertedProgress;
        }
        
        SliderHost sliderHost = (SliderHost) switchLambda1.target;
        float remainingProgress = 1.0f - progress;
        sliderHost.setSliderProgress(progress, remainingProgress);
        
        return Unit.INSTANCE;
    }

    /**
     * Forwards target and flag to the adapter of the holder passed in; nothing else is read from
     * the holder.
     */
    public static Object bindToolbarItem(SwitchLambda1 switchLambda1, Object object) {
        ((AdapterHolder) object).getAdapter().bindItem((ToolbarItem3) switchLambda1.target, switchLambda1.flag);
        return Unit.INSTANCE;
    }

    public static final Object updateMusicCollection(SwitchLambda1 switchLambda1, Object object) {
        DataSource12 dataSource = (DataSource12) object;
        MusicModel musicModel = (MusicModel) switchLambda1.target;
        // flag true selects NOT_COLLECTED and flag false selects COLLECTED.
        MusicModel.CollectionType collectionType = !switchLambda1.flag ? 
            MusicModel.CollectionType.COLLECTED : 
            MusicModel.CollectionType.NOT_COLLECTED;
        
        dataSource.updateCollection(musicModel, collectionType);
        return Unit.INSTANCE;
    }

    public static final Object notifyFragmentCallback(SwitchLambda1 switchLambda1, Object object) {
        SAFFragmentRootScene rootScene = (SAFFragmentRootScene) object;
        // A null scene is skipped without error; otherwise the callback is registered with flag.
        if (rootScene != null) {
            rootScene.addFragmentCallback(
                (FragmentCallback) switchLambda1.target, 
                switchLambda1.flag
            );
        }
        return Unit.INSTANCE;
    }

    public static final Object updateEditViewModel(SwitchLambda1 switchLambda1, Object object) {
        EditViewUiModel uiModel = (EditViewUiModel) object;
        
        // With flag true, the editor's current model is saved only when isShown is false. Repeated
        // calls therefore keep the first snapshot, and each call returns a fresh model built with
        // VISIBLE.
        if (switchLambda1.flag) {
            if (!((TextMentionController)switchLambda1.target).getTextEditor().isShown) {
                RecommendAyState textEditor = ((TextMentionController)switchLambda1.target).getTextEditor();
                textEditor.savedModel = EditViewUiModel.copy$default(
                    textEditor.source.state.model, null, null, null, null, null, null, 63);
                textEditor.isShown = true;
            }
            return new EditViewUiModel(null, null, null, null, null, 
                VisibilityState5.VISIBLE, 31);
        } else {
            // With flag false, a shown editor is marked hidden and its saved snapshot becomes the
            // base. If it was not shown, the incoming model is the base instead. Both paths then
            // apply the same visibility values.
            if (((TextMentionController)switchLambda1.target).getTextEditor().isShown) {
                RecommendAyState textEditor = ((TextMentionController)switchLambda1.target).getTextEditor();
                textEditor.isShown = false;
                EditViewUiModel savedModel = EditViewUiModel.copy$default(
                    textEditor.savedModel, null, null, null, null, null, null, 63);
                VisibilityState5 gone = VisibilityState5.GONE;
                VisibilityState5 visible = VisibilityState5.VISIBLE;
                return EditViewUiModel.copy$default(savedModel, null, null, 
                    visible, visible, null, gone, 19);
            } else {
                VisibilityState5 gone = VisibilityState5.GONE;
                VisibilityState5 visible = VisibilityState5.VISIBLE;
                return EditViewUiModel.copy$default(uiModel, null, null, 
                    visible, visible, null, gone, 19);
            }
        }
    }

    /**
     * progressValue stays 0 when flag is false, so the map entry for the beauty is reset to zero
     * in that case.
     */
    public static final Object updateBeautyProgress(SwitchLambda1 switchLambda1, Object object) {
        float progressValue = 0.0f;
        ComposerBeauty beauty = (ComposerBeauty) object;
        Map progressMap = (Map) switchLambda1.target;
        
        if (switchLambda1.flag) {
            progressValue = (float) beauty.getProgressValue();
            List<ComposerBeautyExtraBeautify.ItemsBean> items = beauty.getBeautifyExtra().getItems();
            
            // Remaps the stored progress through ProgressMapper2 using the first extra item's
            // direction, max and min. A null list or no first element keeps the raw progress
            // value.
            if (items != null) {
                ComposerBeautyExtraBeautify.ItemsBean firstItem = ListUtils3.firstOrNull(items);
                if (firstItem != null) {
                    progressValue = ProgressMapper2.map(new ProgressParams(
                        firstItem.doubleDirection, firstItem.max, firstItem.min,
                        0.0f, progressValue, 0.0f, 1870));
                }
            }
        }
        
        // Overwrites any earlier entry for this beauty on each call.
        progressMap.put(beauty, progressValue);
        return Unit.INSTANCE;
    }

    /**
     * Creates the view on the given Context, sets its selection from flag and wires its clicks to
     * the stored Function0.
     */
    public static Object createCheckableView(SwitchLambda1 switchLambda1, Object object) {
        final CheckableView4 checkableView4 = new CheckableView4((Context) object);
        final boolean selected = switchLambda1.flag;
        final Function0 function0 = (Function0) switchLambda1.target;
        checkableView4.setSelected(selected);
        ViewUtils.bindOnClick(checkableView4, new ClickListenerLambda(function0, checkableView4, 39));
        return checkableView4;
    }

    public static Object updateCheckableView(SwitchLambda1 switchLambda1, Object object) {
        final CheckableView4 checkableView4 = (CheckableView4) object;
        final boolean selected = switchLambda1.flag;
        // Calls setSelected only when the current state differs from flag, but rebinds the click
        // listener on every call.
        if (checkableView4.isSelected() ^ selected) {
            checkableView4.setSelected(selected);
        }
        ViewUtils.bindOnClick(checkableView4, new ClickListenerLambda((Function0) switchLambda1.target, checkableView4, 40));
        return Unit.INSTANCE;
    }

    public static final Object notifyGestureListener(SwitchLambda1 switchLambda1, Object object) {
        BaseStickerView3 stickerView = (BaseStickerView3) switchLambda1.target;
        GestureListener listener = (GestureListener) object;
        // Reports the sticker's id together with flag to the listener passed in.
        listener.onStickerSelectionChanged(stickerView.getStickerId(), switchLambda1.flag);
        return Unit.INSTANCE;
    }

    public static final Object updateMentionVisibleA(SwitchLambda1 switchLambda1, Object object) {
        RepostMentionPresenter presenter = (RepostMentionPresenter) switchLambda1.target;
        MentionState previousState = (MentionState) object;
        // Shows the mention only when flag is true and the presenter is compact. The value goes
        // into a different position of the copy than in updateMentionVisibleB.
        boolean showMention = switchLambda1.flag && presenter.isCompact;
        return MentionState.copy$default(previousState, false, false, false, showMention, 0.0f, 1015);
    }

    public static final Object updateMentionVisibleB(SwitchLambda1 switchLambda1, Object object) {
        RepostMentionPresenter presenter = (RepostMentionPresenter) switchLambda1.target;
        MentionState previousState = (MentionState) object;
        boolean showMention = switchLambda1.flag && presenter.isCompact;
        return MentionState.copy$default(previousState, showMention, false, false, false, 0.0f, 1022);
    }

    public static final Object updateMentionState(SwitchLambda1 switchLambda1, Object object) {
        RepostMentionPresenter presenter = (RepostMentionPresenter) switchLambda1.target;
        MentionState previousState = (MentionState) object;
        // The two outputs exclude each other: showMention needs compact without animated, and
        // animated needs animated without compact. If both presenter fields are true, both outputs
        // are false; flag false also clears both.
        boolean showMention = switchLambda1.flag && presenter.isCompact && !presenter.isAnimated;
        boolean animated = switchLambda1.flag && presenter.isAnimated && !presenter.isCompact;
        
        return MentionState.copy$default(previousState, false, showMention, 
            animated, false, 0.0f, 1017);
    }

    public static final Object buildStickerIcon(SwitchLambda1 switchLambda1, Object object) {
        // flag picks icon 1 with the first string resource, or icon 0 with the second; every other
        // argument matches in the two calls.
        if (switchLambda1.flag) {
            return StickerConfig2.copy$default((StickerConfig2)object,
AspectIconProvider.getIcon(1),
0,
0,
null,
0,
false,
false,
false,
false,
false,
((ResourceProvider)switchLambda1.target).string(2131824613),
null,
0,
null,
null,
null,
false,
null,
false,
0.0f,
null,
268433406);
        }
        return StickerConfig2.copy$default((StickerConfig2)object,
AspectIconProvider.getIcon(0),
0,
0,
null,
0,
false,
false,
false,
false,
false,
((ResourceProvider)switchLambda1.target).string(2131824612),
null,
0,
null,
null,
null,
false,
null,
false,
0.0f,
null,
268433406);
    }

    public static Object createOptionComponent(SwitchLambda1 switchLambda1, Object object) {
        // Takes the uptime before construction so that afterInit receives the start of the build.
        // The component is registered before afterInit runs, and flag picks ColorHolder2 over
        // EmptyProvider.
        long startTime = SystemClock.uptimeMillis();
        BaseComponent<OptionItem> component = 
            new AigcLabelComponent((DiContainer) object, 
                switchLambda1.flag ? ColorHolder2.INSTANCE : EmptyProvider.INSTANCE);
        ComponentRegistry2.register(component);
        component.afterInit$als_release(startTime);
        return component;
    }

    public static Object createApiComponent(SwitchLambda1 switchLambda1, Object object) {
        // Same sequence as createOptionComponent: the start time is taken first, then the
        // component is registered, then afterInit runs. Here flag picks ColorProvider over
        // EmptyProvider.
        long startTime = SystemClock.uptimeMillis();
        BaseComponent<ApiComponent> component = 
            new MatureThemeComponent((DiContainer) object, 
                switchLambda1.flag ? ColorProvider.INSTANCE : EmptyProvider.INSTANCE);
        ComponentRegistry2.register(component);
        component.afterInit$als_release(startTime);
        return component;
    }

    public static final Object updateLayoutState(SwitchLambda1 switchLambda1, Object object) {
        ChatMessageEvent messageEvent = (ChatMessageEvent) switchLambda1.target;
        LayoutState4 layoutState = (LayoutState4) object;
        
        // Unboxes the event's first and second values as Numbers, so a null or non-numeric value
        // throws. Both longs go into the layout state copy along with flag.
        long first = ((Number) messageEvent.first).longValue();
        long second = ((Number) messageEvent.second).longValue();
        
        return LayoutState4.copy$default(layoutState, 0, false, false, null, 
            first, second, false, 0, 
            switchLambda1.flag, 463);
    }

}
