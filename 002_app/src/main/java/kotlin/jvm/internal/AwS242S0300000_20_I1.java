/*
 * Packs twenty-five unrelated no-argument callbacks into one Function0 class. Each constructor
 * stores three captured values in l0, l1 and l2 together with the selector $t. invoke() uses $t to
 * pick one static invoke$N body, which casts the slots back to the types it expects. The
 * constructor used and the $t passed must therefore agree: a body that reads l0 as a
 * StickerCategoryAdapter throws ClassCastException on an instance built from another constructor.
 * The bodies cover sticker category headers and filter selection, effect list resets, editor save
 * variants, draft save callbacks, effect panel and carousel construction, and dismissal of a
 * loading dialog or warning.
 */
package kotlin.jvm.internal;

import app.ui.ActivityHost;
import app.ui.AutoCutContextFactory;
import app.ui.AutoCutEntry;
import app.ui.BanStatusRequest;
import app.ui.BottomPanel;
import app.ui.CameraApiComponent;
import app.ui.CameraEffectSource;
import app.ui.CarouselConfig;
import app.ui.CarouselHost;
import app.ui.CarouselPresenter;
import app.ui.CategoryView;
import app.ui.CollectionUtils;
import app.ui.CoroutineLauncher;
import app.ui.DiContainer;
import app.ui.DiffListAdapter;
import app.ui.DimenUtils;
import app.ui.Dismissable;
import app.ui.DisturbingStickerWarningComponent;
import app.ui.DpConverter;
import app.ui.DraftFactory;
import app.ui.DraftHelper;
import app.ui.DraftSaveOutcome;
import app.ui.DraftSaveTask2;
import app.ui.DraftSaveTaskImpl;
import app.ui.DraftTimestamp;
import app.ui.EditRootScene;
import app.ui.EditToolBarClickCallbacksComponent;
import app.ui.EditorProSavePresenter;
import app.ui.EditorState4;
import app.ui.EffectApi;
import app.ui.EffectCallbackHolder;
import app.ui.EffectClickEvent;
import app.ui.EffectItem;
import app.ui.EffectListAdapter2;
import app.ui.EffectListPresenter;
import app.ui.EffectPanelFactoryKt;
import app.ui.EffectPanelState;
import app.ui.EffectService2;
import app.ui.ExecutorHelper;
import app.ui.FetchStatus;
import app.ui.FilterOption;
import app.ui.HostActivity;
import app.ui.LambdaBase;
import app.ui.LayoutHolder;
import app.ui.MaterialSelectHost;
import app.ui.PanelItemConfig;
import app.ui.PanelMode;
import app.ui.PropTimingTracker;
import app.ui.RecordControlApi;
import app.ui.RecordEffectSource;
import app.ui.SearchStickerConfig;
import app.ui.SearchStickerFactory;
import app.ui.SelectionItem;
import app.ui.SelectionListener;
import app.ui.ShortVideoUtils;
import app.ui.StickerCategoryAdapter;
import app.ui.StickerHolder;
import app.ui.StickerListAdapter;
import app.ui.StickerPanelContext;
import app.ui.TaskExecutor;
import app.ui.TaskItem;
import app.ui.TaskList;
import app.ui.TaskListHolder;
import app.ui.ToastHelper10;

import app.lambda.FunctionObserver;
import app.lambda.RefreshRunnable;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.absetting.PropApplyGranularTiming;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.effect.EffectCreationBanStatusViewModel;
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.social.creation.record.SocialRecordScene;
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerViewContainer;
import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.BaseStickerListViewModel;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.StickerSetCategory;
import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthEffectCarouselComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class AwS242S0300000_20_I1 extends LambdaBase implements Function0 {

    /**
     * Set once in the constructor, so an instance runs the same body every time it is invoked.
     */
    public final int $t;
    /**
     * l0, l1 and l2 are untyped slots whose runtime types depend on the constructor used; the
     * bodies cast them without checking.
     */
    public Object l0;
    public Object l1;
    public Object l2;

    /**
     * Slot layout read by invoke$20: the host activity, the search sticker factory and its config.
     */
    public AwS242S0300000_20_I1(HostActivity hostActivity, SearchStickerFactory factory, SearchStickerConfig config, int i) {
        super(0);
        $t = i;
        l0 = hostActivity;
        l1 = factory;
        l2 = config;
    }

    public AwS242S0300000_20_I1(TaskListHolder holder, EditorState4 state, VideoPublishEditModel model, int i) {
        super(0);
        $t = i;
        l0 = holder;
        l1 = state;
        l2 = model;
    }

    /**
     * Slot layout read by invoke$16, which forwards the effect and its failure result to the
     * holder's callback.
     */
    public AwS242S0300000_20_I1(EffectCallbackHolder holder, Effect effect, ExceptionResult result, int i) {
        super(0);
        $t = i;
        l0 = holder;
        l1 = effect;
        l2 = result;
    }

    /**
     * Slot layout read by invoke$3: the presenter, the effect items to show, and the RecyclerView
     * passed to the refresh callback.
     */
    public AwS242S0300000_20_I1(EffectListPresenter presenter, List list, RecyclerView view, int i) {
        super(0);
        $t = i;
        l0 = presenter;
        l1 = list;
        l2 = view;
    }

    /**
     * Slot layout read by invoke$24, which builds a carousel presenter from the host, effect API
     * and config.
     */
    public AwS242S0300000_20_I1(CarouselHost host, EffectApi effectApi, CarouselConfig config, int i) {
        super(0);
        $t = i;
        l0 = host;
        l1 = effectApi;
        l2 = config;
    }

    /**
     * Slot layout read by invoke$14: the warning component, the panel to close, and the
     * continuation run after closing it.
     */
    public AwS242S0300000_20_I1(DisturbingStickerWarningComponent component, Dismissable dismissable, Function0 function, int i) {
        super(0);
        $t = i;
        l0 = component;
        l1 = dismissable;
        l2 = function;
    }

    /**
     * Slot layout read by invoke$0, which builds a category header from the adapter, the category
     * and the panel context.
     */
    public AwS242S0300000_20_I1(StickerCategoryAdapter adapter, StickerSetCategory category, StickerPanelContext panelContext, int i) {
        super(0);
        $t = i;
        l0 = adapter;
        l1 = category;
        l2 = panelContext;
    }

    /**
     * Slot layout read by invoke$2, the click handler that toggles a filter row and keeps
     * duplicate filters in sync.
     */
    public AwS242S0300000_20_I1(StickerHolder holder, StickerListAdapter adapter, CategoryView categoryView, int i) {
        super(0);
        $t = i;
        l0 = holder;
        l1 = adapter;
        l2 = categoryView;
    }

    public AwS242S0300000_20_I1(EditRootScene scene, DiContainer container, AutoCutEntry entry, int i) {
        super(0);
        $t = i;
        l0 = scene;
        l1 = container;
        l2 = entry;
    }

    public AwS242S0300000_20_I1(EditToolBarClickCallbacksComponent component, DiContainer container, AutoCutEntry entry, int i) {
        super(0);
        $t = i;
        l0 = component;
        l1 = container;
        l2 = entry;
    }

    /**
     * Slot layout shared by invoke$9 to invoke$13; each forwards the two callbacks to a different
     * save path of the presenter.
     */
    public AwS242S0300000_20_I1(EditorProSavePresenter presenter, Function0 function, Function2 function2, int i) {
        super(0);
        $t = i;
        l0 = presenter;
        l1 = function;
        l2 = function2;
    }

    /**
     * Slot layout read by invoke$17 to invoke$19, which resolve their dependencies from the
     * container and read the panel config from the state.
     */
    public AwS242S0300000_20_I1(DiContainer container, EffectPanelState state, SocialRecordScene scene, int i) {
        super(0);
        $t = i;
        l0 = container;
        l1 = state;
        l2 = scene;
    }

    /**
     * l0 may be null; invoke$23 uses it only to choose between the updated and created callbacks,
     * and it casts l2 to DraftSaveTaskImpl.
     */
    public AwS242S0300000_20_I1(AwemeDraft draft, AwemeDraft draft1, DraftSaveTask2 task, int i) {
        super(0);
        $t = i;
        l0 = draft;
        l1 = draft1;
        l2 = task;
    }

    public AwS242S0300000_20_I1(EffectCreationBanStatusViewModel model, LifecycleOwner owner, Function1 function, int i) {
        super(0);
        $t = i;
        l0 = model;
        l1 = owner;
        l2 = function;
    }

    public AwS242S0300000_20_I1(CreativeLoadingDialog dialog, BottomPanel panel, Function0 function, int i) {
        super(0);
        $t = i;
        l0 = dialog;
        l1 = panel;
        l2 = function;
    }

    public AwS242S0300000_20_I1(FullWidthEffectCarouselComponent component, Effect effect, EffectClickEvent event, int i) {
        super(0);
        $t = i;
        l0 = component;
        l1 = effect;
        l2 = event;
    }

    /**
     * Slot layout read by invoke$22, which compares the two list sizes and reports the outcome
     * through the Function2.
     */
    public AwS242S0300000_20_I1(List list, List list1, Function2 function, int i) {
        super(0);
        $t = i;
        l0 = list;
        l1 = list1;
        l2 = function;
    }

    /**
     * The Function0 in l0 may be null; invoke$21 checks it before calling it.
     */
    public AwS242S0300000_20_I1(Function0 function, BaseStickerListViewModel model, Effect effect, int i) {
        super(0);
        $t = i;
        l0 = function;
        l1 = model;
        l2 = effect;
    }

    /**
     * Builds a category header by calling ExecutorHelper.run with 44 passed through DpConverter.dp
     * and then DimenUtils.px, the adapter's context, a view built from the category name and
     * author name, and two callbacks: one over the panel context with selector 17 and one over the
     * adapter with selector 18. Whatever ExecutorHelper.run returns is returned unchanged.
     */
    public static final Object invoke$0(AwS242S0300000_20_I1 self) {
        Context context = ((StickerCategoryAdapter) self.l0).context;
        StickerSetCategory category = (StickerSetCategory) self.l1;
        String name = category.name;
        String authorName = category.author_name;
        AwS523S0100000_20_I1 panelCallback = new AwS523S0100000_20_I1((StickerPanelContext) self.l2, 17);
        AwS523S0100000_20_I1 adapterCallback = new AwS523S0100000_20_I1((StickerCategoryAdapter) self.l0, 18);
        return ExecutorHelper.run(DimenUtils.px(DpConverter.dp(44)), context,
                new AwS30S2200000_14_I1(context, name, authorName, panelCallback, 0), adapterCallback);
    }

    /**
     * Registers the caller's callback on featureEnabledCache for the given lifecycle owner, and
     * only then launches a BanStatusRequest in the view model's own scope, so the request is tied
     * to the view model's lifetime rather than the owner's.
     */
    public static final Object invoke$1(AwS242S0300000_20_I1 self) {
        ((EffectCreationBanStatusViewModel) self.l0).featureEnabledCache
                .observe((LifecycleOwner) self.l1, new FunctionObserver((Function1) self.l2, 4));
        EffectCreationBanStatusViewModel model = (EffectCreationBanStatusViewModel) self.l0;
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null, new BanStatusRequest(model, null), 3);
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS242S0300000_20_I1 self) {
        // RecyclerView reports a negative adapter position (NO_POSITION) for a holder that is no
        // longer bound, so a click that arrives during a layout change or removal does nothing.
        if (((StickerHolder) self.l0).getAdapterPosition() >= 0) {
            SelectionItem selectionItem = ((StickerListAdapter) self.l1).getItemAt(((StickerHolder) self.l0).getAdapterPosition());
            ((CategoryView) self.l2).select(selectionItem.filter);
            // The new state is the inverse of the clicked item's current state. It is captured
            // before the loop, because the loop overwrites selected on the clicked item as well.
            boolean z = !selectionItem.selected;
            FilterOption filterOption = selectionItem.filter;
            // Group rows are not toggled; they only notify onGroupClick, and nothing happens if no
            // listener is set.
            if (filterOption.isGroup) {
                SelectionListener selectionListener = ((CategoryView) self.l2).selectionListener;
                if (selectionListener != null) {
                    selectionListener.onGroupClick(filterOption);
                }
            } else {
                CategoryView categoryView = (CategoryView) self.l2;
                List groups = categoryView.groups;
                // Every item in every group whose filter detail key equals the clicked key gets
                // the same new state. For example, if one filter appears in two groups and is
                // unselected, clicking it sets both copies to selected and calls onSelect twice,
                // with isClickedItem true only for the copy that was clicked.
                if (groups != null) {
                    StickerHolder holder = (StickerHolder) self.l0;
                    Iterator iterator = ((ArrayList) groups).iterator();
                    while (iterator.hasNext()) {
                        for (SelectionItem item : (Iterable<SelectionItem>) ((Pair) iterator.next()).getSecond()) {
                            if (Intrinsics.areEqual(item.filter.detail.key, selectionItem.filter.detail.key)) {
                                item.selected = z;
                                boolean isClickedItem = Intrinsics.areEqual(item, selectionItem);
                                // Only the clicked holder is rebound here; matching copies in
                                // other groups get their new state but no rebind from this code.
                                if (isClickedItem) {
                                    holder.bindItem(item);
                                }
                                // When no listener is set, both select and the callback are
                                // skipped for the matching item.
                                if (item.selected) {
                                    SelectionListener selectionListener2 = categoryView.selectionListener;
                                    if (selectionListener2 != null) {
                                        categoryView.select(item.filter);
                                        selectionListener2.onSelect(item.filter, isClickedItem);
                                    }
                                } else {
                                    SelectionListener selectionListener3 = categoryView.selectionListener;
                                    if (selectionListener3 != null) {
                                        categoryView.select(item.filter);
                                        selectionListener3.onDeselect(item.filter, isClickedItem);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Resets the effect list to its plain state: the search is reset, the keyword is cleared,
     * names are hidden, and the effects from the captured items are submitted with a
     * RefreshRunnable built over the presenter and the RecyclerView.
     */
    public static final Object invoke$3(AwS242S0300000_20_I1 self) {
        ((EffectListPresenter) self.l0).resetSearch();

        ((EffectListPresenter) self.l0).adapter.setKeyword("");

        EffectListAdapter2 adapter = ((EffectListPresenter) self.l0).adapter;
        // Rebinds every row only when showName actually flips from true to false, so repeated
        // resets do not redraw the whole list.
        if (adapter.showName) {
            adapter.showName = false;
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }

        DiffListAdapter adapter2 = ((EffectListPresenter) self.l0).adapter;
        List<EffectItem> effects = (List<EffectItem>) self.l1;

        ArrayList list = new ArrayList<>(CollectionUtils.limit(effects, 10));
        // Unwraps each EffectItem to its effect in order; three items yield a three-element list
        // of effects.
        Iterator<EffectItem> iterator = effects.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next().effect);
        }
        adapter2.submitList(list, new RefreshRunnable((EffectListPresenter) self.l0, (RecyclerView) self.l2, 10));
        return Unit.INSTANCE;
    }

    /**
     * Starts an AutoCut context from the scene's context, the DI container, the scene's edit
     * model, the captured entry and the scene lifecycle; invoke$8 does the same from the toolbar
     * component's host.
     */
    public static final Object invoke$4(AwS242S0300000_20_I1 self) {
        Context sceneContext = ((EditRootScene) self.l0).getSceneContext();
        DiContainer diContainer = (DiContainer) self.l1;
        EditRootScene scene = (EditRootScene) self.l0;
        VideoPublishEditModel model = scene.editModel;
        AutoCutContextFactory.create(sceneContext, diContainer, model, (AutoCutEntry) self.l2, scene.getLifecycle(), false, 96);
        return Unit.INSTANCE;
    }

    /**
     * The dialog is dismissed first. The toast is shown only when the panel has an activity host,
     * but the continuation in l2 is invoked in either case.
     */
    public static final Object invoke$5(AwS242S0300000_20_I1 self) {
        ((CreativeLoadingDialog) self.l0).dismiss();

        ActivityHost activityHost = ((BottomPanel) self.l1).activityHost;
        if (activityHost != null) {
            CreativeToastBuilder builder = new CreativeToastBuilder();
            builder.messageRes(2131848073);
            builder.acrossActivities(true);
            builder.hasDismissAnimation(false);
            ToastHelper10.show(activityHost, 1007, builder);
        }
        ((Function0) self.l2).invoke();
        return Unit.INSTANCE;
    }

    /**
     * Appends a new TaskItem built from the editor state and edit model; items is cast to
     * ArrayList, so it must hold an ArrayList at runtime. invoke$7 has the same body.
     */
    public static final Object invoke$6(AwS242S0300000_20_I1 self) {
        TaskList taskList = (TaskList) self.l0;

        TaskItem taskItem = new TaskItem((EditorState4) self.l1, (VideoPublishEditModel) self.l2);

        ((ArrayList) taskList.items).add(taskItem);

        return Unit.INSTANCE;
    }

    public static final Object invoke$7(AwS242S0300000_20_I1 self) {
        TaskList taskList = (TaskList) self.l0;

        TaskItem taskItem = new TaskItem((EditorState4) self.l1, (VideoPublishEditModel) self.l2);

        ((ArrayList) taskList.items).add(taskItem);

        return Unit.INSTANCE;
    }

    /**
     * Gets the context, edit model and lifecycle from the toolbar component at call time rather
     * than at construction.
     */
    public static final Object invoke$8(AwS242S0300000_20_I1 self) {
        AutoCutContextFactory.create(((EditToolBarClickCallbacksComponent) self.l0).getHostContext(), (DiContainer) self.l1,
                ((EditToolBarClickCallbacksComponent) self.l0).getEditModel(), (AutoCutEntry) self.l2,
                ((EditToolBarClickCallbacksComponent) self.l0).getEditViewHost().getLifecycle(), false, 96);
        return Unit.INSTANCE;
    }

    /**
     * invoke$9 and invoke$12 call saveWithOptions with the same callbacks and flags except the
     * second boolean, which is true here and false there.
     */
    public static final Object invoke$9(AwS242S0300000_20_I1 self) {
        ((EditorProSavePresenter) self.l0).saveController.saveWithOptions((Function0) self.l1, (Function2) self.l2, true, true, true, false);
        return Unit.INSTANCE;
    }

    /**
     * Delegates to the presenter's plain save; invoke$11 has the same body.
     */
    public static final Object invoke$10(AwS242S0300000_20_I1 self) {
        ((EditorProSavePresenter) self.l0).save((Function0) self.l1, (Function2) self.l2);
        return Unit.INSTANCE;
    }

    public static final Object invoke$11(AwS242S0300000_20_I1 self) {
        ((EditorProSavePresenter) self.l0).save((Function0) self.l1, (Function2) self.l2);
        return Unit.INSTANCE;
    }

    public static final Object invoke$12(AwS242S0300000_20_I1 self) {
        ((EditorProSavePresenter) self.l0).saveController.saveWithOptions((Function0) self.l1, (Function2) self.l2, true, false, true, false);
        return Unit.INSTANCE;
    }

    /**
     * Uses saveAndContinue instead of save, passing the same two callbacks.
     */
    public static final Object invoke$13(AwS242S0300000_20_I1 self) {
        ((EditorProSavePresenter) self.l0).saveAndContinue((Function0) self.l1, (Function2) self.l2);
        return Unit.INSTANCE;
    }

    /**
     * Closes the sticker panel before running the continuation, so the continuation always sees
     * the panel closed.
     */
    public static final Object invoke$14(AwS242S0300000_20_I1 self) {
        ((DisturbingStickerWarningComponent) self.l0).closeStickerPanel((Dismissable) self.l1);
        ((Function0) self.l2).invoke();
        return Unit.INSTANCE;
    }

    public static final Object invoke$15(AwS242S0300000_20_I1 self) {
        // The effect is marked as applied for timing only when all three conditions hold: the
        // timing setting is enabled, the panel mode is AUTO, and the effect's id is among the
        // saved effect ids of the short video context.
        if (PropApplyGranularTiming.getEnabled()
                && ((FullWidthEffectCarouselComponent) self.l0).modeLiveData.getValue() == PanelMode.AUTO
                && ShortVideoUtils.getSavedEffectIds(((FullWidthEffectCarouselComponent) self.l0).getShortVideoContext())
                        .contains(((Effect) self.l1).getEffectId())) {
            PropTimingTracker.markApplied(((Effect) self.l1).getEffectId());
        }
        ((FullWidthEffectCarouselComponent) self.l0).reportEffectClick((EffectClickEvent) self.l2);
        ((FullWidthEffectCarouselComponent) self.l0).applyEffect((EffectClickEvent) self.l2);
        return Unit.INSTANCE;
    }

    /**
     * Runs the holder's failure callback with the captured effect and exception result.
     */
    public static final Object invoke$16(AwS242S0300000_20_I1 self) {
        ((EffectCallbackHolder) self.l0).callback.onFail((Effect) self.l1, (ExceptionResult) self.l2);
        return Unit.INSTANCE;
    }

    /**
     * Resolves the short video context, activity host, effect service and lifecycle owner from the
     * container on every call and passes them with the state's config to createDefaultPanel.
     * invoke$18 and invoke$19 differ only in calling createPropPanel and createStickerPanel.
     */
    public static final Object invoke$17(AwS242S0300000_20_I1 self) {
        ShortVideoContext shortVideoContext = (ShortVideoContext) ((DiContainer) self.l0).resolveNamed(null, ShortVideoContext.class);

        ActivityHost activityHost = ((DiContainer) self.l0).resolve(ActivityHost.class, null);

        PanelItemConfig panelItemConfig = ((EffectPanelState) self.l1).config;

        return EffectPanelFactoryKt.createDefaultPanel(shortVideoContext, activityHost, panelItemConfig, SocialRecordScene.getSource(),
                ((DiContainer) self.l0).resolve(EffectService2.class, null), ((DiContainer) self.l0).resolve(LifecycleOwner.class, null));
    }

    public static final Object invoke$18(AwS242S0300000_20_I1 self) {
        ShortVideoContext shortVideoContext = (ShortVideoContext) ((DiContainer) self.l0).resolveNamed(null, ShortVideoContext.class);

        ActivityHost activityHost = ((DiContainer) self.l0).resolve(ActivityHost.class, null);

        PanelItemConfig panelItemConfig = ((EffectPanelState) self.l1).config;

        return EffectPanelFactoryKt.createPropPanel(shortVideoContext, activityHost, panelItemConfig, SocialRecordScene.getSource(),
                ((DiContainer) self.l0).resolve(EffectService2.class, null), ((DiContainer) self.l0).resolve(LifecycleOwner.class, null));
    }

    public static final Object invoke$19(AwS242S0300000_20_I1 self) {
        ShortVideoContext context = (ShortVideoContext) ((DiContainer) self.l0).resolveNamed(null, ShortVideoContext.class);

        ActivityHost resolve = ((DiContainer) self.l0).resolve(ActivityHost.class, null);

        PanelItemConfig config = ((EffectPanelState) self.l1).config;

        return EffectPanelFactoryKt.createStickerPanel(context, resolve, config, SocialRecordScene.getSource(),
                ((DiContainer) self.l0).resolve(EffectService2.class, null), ((DiContainer) self.l0).resolve(LifecycleOwner.class, null));
    }

    /**
     * Builds a search sticker container from the host activity, the factory's view container, the
     * config, and the factory's container provider, span count, listener, scroll helper and
     * analytics.
     */
    public static final Object invoke$20(AwS242S0300000_20_I1 self) {
        HostActivity hostActivity = (HostActivity) self.l0;

        View view = (View) ((SearchStickerFactory) self.l1).viewContainer.getValue();

        SearchStickerConfig searchStickerConfig = (SearchStickerConfig) self.l2;

        SearchStickerFactory factory = (SearchStickerFactory) self.l1;

        return new SearchStickerViewContainer(hostActivity, view, searchStickerConfig, factory.containerProvider, 1,
                factory.spanCount, factory.listener, factory.scrollHelper, factory.analytics);
    }

    /**
     * Runs the optional pre-callback first, then emits the captured effect to the view model's
     * effect source.
     */
    public static final Object invoke$21(AwS242S0300000_20_I1 self) {
        Function0 function0 = (Function0) self.l0;
        if (function0 != null) {
            function0.invoke();
        }
        ((BaseStickerListViewModel) self.l1).effectSource.emit((Effect) self.l2);

        return Unit.INSTANCE;
    }

    public static final Object invoke$22(AwS242S0300000_20_I1 self) {
        // Reports COMPLETE only when the two lists have equal sizes, and ERROR otherwise; the
        // second list is passed either way. For example, 5 entries in l0 and 4 in l1 gives ERROR
        // with the 4 items.
        if (((List) self.l0).size() == ((List) self.l1).size()) {
            ((Function2) self.l2).invoke(FetchStatus.COMPLETE, (List) self.l1);
        } else {
            ((Function2) self.l2).invoke(FetchStatus.ERROR, (List) self.l1);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$23(AwS242S0300000_20_I1 self) {
        // A non-null first draft selects the update path; a null one selects the create path.
        if (((AwemeDraft) self.l0) != null) {
            DraftHelper.prepare();
            AwemeDraft awemeDraft = (AwemeDraft) self.l1;
            // Elapsed time is the current time in milliseconds minus the draft's last edit time; a
            // draft last edited 1500 ms ago posts 1500.
            long elapsed = System.currentTimeMillis() - awemeDraft.lastEditTime;
            TaskExecutor.post(new DraftTimestamp<>(elapsed, awemeDraft));
            ((DraftSaveTaskImpl) self.l2).callback
                    .onDraftUpdated(new DraftSaveOutcome(DraftFactory.compose((AwemeDraft) self.l1, null, null, 3), (AwemeDraft) self.l1));
        } else {
            ((DraftSaveTaskImpl) self.l2).callback
                    .onDraftCreated(new DraftSaveOutcome(DraftFactory.compose((AwemeDraft) self.l1, null, null, 3), (AwemeDraft) self.l1));
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$24(AwS242S0300000_20_I1 self) {
        CarouselHost carouselHost = (CarouselHost) self.l0;

        ActivityHost activityHost = carouselHost.activityHost;

        MaterialSelectHost materialSelectHost = carouselHost.diContainer.resolve(MaterialSelectHost.class, null);

        CarouselHost carouselHost2 = (CarouselHost) self.l0;

        CameraApiComponent cameraApi = carouselHost2.cameraApi;
        // The record control API comes from a delegated property, using the first entry of
        // CarouselHost.PROPERTIES.
        RecordControlApi recordControlApi = (RecordControlApi) carouselHost2.recordControlDelegate.getValue(carouselHost2, CarouselHost.PROPERTIES[0]);

        EffectApi effectApi = (EffectApi) self.l1;

        // The carousel's layout container is looked up on the host activity, so this must run
        // after the activity's views exist; if the id is absent, findViewById returns null and a
        // LayoutHolder is built around null.
        FrameLayout frameLayout = (FrameLayout) ((CarouselHost) self.l0).activityHost.findViewById(online.lihon.tiktok.R.id.n0a);
        LayoutHolder layoutHolder = new LayoutHolder(frameLayout);
        // The camera and record effect sources share the same captured EffectApi instance.
        CameraEffectSource cameraEffectSource = new CameraEffectSource(cameraApi, effectApi);

        RecordEffectSource recordEffectSource = new RecordEffectSource(recordControlApi, effectApi);

        CarouselConfig carouselConfig = (CarouselConfig) self.l2;

        DiContainer diContainer = ((CarouselHost) self.l0).diContainer;

        return new CarouselPresenter(activityHost, materialSelectHost, cameraApi, layoutHolder, cameraEffectSource, recordEffectSource, carouselConfig, diContainer);
    }

    // Dispatches to the lambda body selected by $t.
    @Override
    public final Object invoke() {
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
            case 11:
                return invoke$11(this);
            case 12:
                return invoke$12(this);
            case 13:
                return invoke$13(this);
            case 14:
                return invoke$14(this);
            case 15:
                return invoke$15(this);
            case 16:
                return invoke$16(this);
            case 17:
                return invoke$17(this);
            case 18:
                return invoke$18(this);
            case 19:
                return invoke$19(this);
            case 20:
                return invoke$20(this);
            case 21:
                return invoke$21(this);
            case 22:
                return invoke$22(this);
            case 23:
                return invoke$23(this);
            case 24:
                return invoke$24(this);
            // Any selector outside 0 to 24 yields null instead of throwing.
            default:
                return null;
        }
    }
}
