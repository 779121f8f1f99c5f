/*
 * Implements one Function1 whose behaviour is fixed by $caseIndex at construction. Each case casts
 * the stored receiver and argument back to the types it needs and combines them with the int
 * position and the single call argument. Several cases fill in a DialogBuilder4 and attach a new
 * instance of this class as a button action, so a dialog case and its confirm case work as a pair:
 * 1 with 0, 10 with 9 and 12 with 11. Other cases log a click through ClickTracker2 before passing
 * it to a presenter, copy immutable state objects, toggle an effect favorite, or build and
 * register a component.
 */
package kotlin.jvm.internal;

import X.AigcPanelPresenter5;
import X.AudioVolume;
import X.BaseComponent;
import X.BaseOptionPresenter;
import X.BaseSettingSection;
import X.ClickTracker2;
import X.ComponentBinder;
import X.ComponentRegistry2;
import X.ComponentState;
import X.ComposerState3;
import X.DiContainer;
import X.DialogBuilder4;
import X.EffectEditPresenter;
import X.EffectHolder;
import X.EffectListEntry;
import X.EffectListState;
import X.EmojiDataAdapter;
import X.GradientBgComponent;
import X.ItemSelectionPresenter;
import X.LambdaBase;
import X.ListUtils2;
import X.ListUtils3;
import X.MapUtils;
import X.ModeSelectionPresenter;
import X.PanelListener7;
import X.ProgressApi;
import X.PublishOptionPresenter;
import X.PublishVisibilityPresenter;
import X.RadioGroupSettingItem;
import X.RadioSettingSection;
import X.RecyclerAdapter;
import X.RetryController;
import X.SceneHost;
import X.SwitchSettingSection;
import X.TemplateCheck;
import X.TitleViewHolder3;
import X.ViewActionHandler;
import X.ViewUtils;
import X.VoiceMixFragment;

import android.os.SystemClock;
import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.effect.EffectModel;
import com.ss.android.ugc.aweme.effect.EffectSearchModel;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS103S0201000_36_I1 extends LambdaBase implements Function1 {
    /**
     * Selects the branch that invoke runs. It is final, so an instance runs the same case every
     * time it is invoked.
     */
    public final int $caseIndex;
    /**
     * The int carried into the chosen case. It is an item index for the click and favorite cases,
     * the count written to nChecked in case 4, and the first argument of setNegativeButton in
     * cases 2 and 3, where other cases pass a string resource id.
     */
    public int position;
    /**
     * Stored as Object and cast inside invoke. The constructor used must supply the type the
     * selected case casts to, otherwise invoke throws ClassCastException.
     */
    public Object receiver;
    /**
     * Second captured value, also untyped. Its cast in invoke must agree with the constructor that
     * filled it.
     */
    public Object argument;

    /**
     * The constructors differ only in parameter types and order, and each copies its values into
     * the three untyped fields. super(1) matches the single parameter of invoke.
     */
    public AwS103S0201000_36_I1(int position, TitleViewHolder3 receiver, AudioVolume argument, int caseIndex) {
        super(1);
        this.$caseIndex = caseIndex;
        this.position = position;
        this.receiver = receiver;
        this.argument = argument;
    }

    public AwS103S0201000_36_I1(int position, VoiceMixFragment receiver, AudioVolume argument, int caseIndex) {
        super(1);
        this.$caseIndex = caseIndex;
        this.position = position;
        this.receiver = receiver;
        this.argument = argument;
    }

    public AwS103S0201000_36_I1(int position, Integer receiver, AigcPanelPresenter5 argument, int caseIndex) {
        super(1);
        this.$caseIndex = caseIndex;
        this.position = position;
        this.receiver = receiver;
        this.argument = argument;
    }

    public AwS103S0201000_36_I1(EffectEditPresenter receiver, EffectModel argument, int position, int caseIndex) {
        super(1);
        this.$caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
        this.position = position;
    }

    public AwS103S0201000_36_I1(PublishVisibilityPresenter receiver, View argument, int position, int caseIndex) {
        super(1);
        this.$caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
        this.position = position;
    }

    public AwS103S0201000_36_I1(ClickTracker2 receiver, PublishOptionPresenter argument, int position, int caseIndex) {
        super(1);
        this.$caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
        this.position = position;
    }

    public AwS103S0201000_36_I1(ClickTracker2 receiver, ItemSelectionPresenter argument, int position, int caseIndex) {
        super(1);
        this.$caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
        this.position = position;
    }

    public AwS103S0201000_36_I1(ClickTracker2 receiver, RadioSettingSection argument, int position, int caseIndex) {
        super(1);
        this.$caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
        this.position = position;
    }

    public AwS103S0201000_36_I1(ClickTracker2 receiver, ModeSelectionPresenter argument, int position, int caseIndex) {
        super(1);
        this.$caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
        this.position = position;
    }

    public AwS103S0201000_36_I1(RetryController receiver, RadioGroupSettingItem argument, int position, int caseIndex) {
        super(1);
        this.$caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
        this.position = position;
    }

    public AwS103S0201000_36_I1(SwitchSettingSection receiver, View argument, int position, int caseIndex) {
        super(1);
        this.$caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
        this.position = position;
    }

    public AwS103S0201000_36_I1(ViewActionHandler receiver, View argument, int position, int caseIndex) {
        super(1);
        this.$caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
        this.position = position;
    }

    public AwS103S0201000_36_I1(Pair receiver, EffectHolder argument, int position, int caseIndex) {
        super(1);
        this.$caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
        this.position = position;
    }

    /**
     * The registry goes into receiver and the host into argument. Case 18 reads argument back as
     * the SceneHost given to GradientBgComponent.
     */
    public AwS103S0201000_36_I1(ComponentBinder binder, ComponentRegistry2 registry, SceneHost host, int position, int caseIndex) {
        super(1);
        this.$caseIndex = caseIndex;
        this.receiver = registry;
        this.argument = host;
        this.position = position;
    }

    // Each case is the body of one merged lambda, selected by $caseIndex.
    @Override
    public final Object invoke(Object statusCallback) {
        switch ($caseIndex) {
            case 0: {
                // Runs when the positive button set up by case 1 is pressed. It ignores the call
                // argument and passes the captured position and view to the handler.
                ViewActionHandler handler = (ViewActionHandler) receiver;
                View view = (View) argument;
                handler.onActionConfirmed(position, view);
                return Unit.INSTANCE;
            }
            case 1: {
                DialogBuilder4 params = (DialogBuilder4) statusCallback;
                // The confirm action is a fresh case-0 instance that carries the same handler,
                // view and position, so the handler acts only after the user confirms. The
                // negative button has no action.
                params.setPositiveButton(2131831170, new AwS103S0201000_36_I1((ViewActionHandler) receiver, (View) argument, position, 0));
                params.setNegativeButton(online.lihon.tiktok.R.string.f_t, null);
                return Unit.INSTANCE;
            }
            case 2: {
                DialogBuilder4 params = (DialogBuilder4) statusCallback;
                // Both buttons get AwS401S0200000_36_I1 actions over the same fragment and volume,
                // with cases 33 and 34. Case 3 does the same for a TitleViewHolder3 with cases 40
                // and 41.
                params.setNegativeButton(position, new AwS401S0200000_36_I1((VoiceMixFragment) receiver, (AudioVolume) argument, 33));
                params.setPositiveButton(2131834184, new AwS401S0200000_36_I1((VoiceMixFragment) receiver, (AudioVolume) argument, 34));
                return Unit.INSTANCE;
            }
            case 3: {
                DialogBuilder4 params = (DialogBuilder4) statusCallback;
                params.setNegativeButton(position, new AwS401S0200000_36_I1((TitleViewHolder3) receiver, (AudioVolume) argument, 40));
                params.setPositiveButton(2131834184, new AwS401S0200000_36_I1((TitleViewHolder3) receiver, (AudioVolume) argument, 41));
                return Unit.INSTANCE;
            }
            case 4: {
                ComposerState3 state = (ComposerState3) statusCallback;
                // position becomes nChecked. The selected index is the captured Integer, or, when
                // that is null, the presenter's current selectedIndex, which leaves the selection
                // as it was. copy$default keeps every other field of state.
                Integer nChecked = position;
                Integer selected = (Integer) receiver;
                return ComposerState3.copy$default(state, null, false, null, null, null, null, null, null, false, nChecked, null, null, 0, false,
                        false, false, false, false, null, null, null, null,
                        selected == null ? ((ComposerState3) ((AigcPanelPresenter5) argument).currentState()).selectedIndex : selected, 33550335);
            }
            case 5:
                // Returns a copy of the list state whose third field is a new EffectListEntry
                // built from the captured pair, holder and position. The mask 3 leaves the first
                // two fields as they were.
                return EffectListState.copy$default((EffectListState) statusCallback, null, null, new EffectListEntry((Pair) receiver, (EffectHolder) argument, position), 3);
            case 6: {
                View view = (View) statusCallback;
                ClickTracker2 tracker = (ClickTracker2) receiver;
                RadioSettingSection section = (RadioSettingSection) argument;
                // The section key and current selected value are read before onItemClick runs, so
                // the tracker records the value from before the click is handled.
                String sectionKey = section.config.sectionKey;
                Integer value = section.viewModel.selectedValue.getValue();
                tracker.trackClick(position, value, sectionKey);
                ((RadioSettingSection) argument).onItemClick(position, view);
                return Unit.INSTANCE;
            }
            case 7: {
                View view = (View) statusCallback;
                ClickTracker2 tracker = (ClickTracker2) receiver;
                RadioSettingSection section = (RadioSettingSection) argument;
                String sectionKey = section.config.sectionKey;
                Integer value = section.viewModel.selectedValue.getValue();
                tracker.trackClick(position, value, sectionKey);
                // Logs the click exactly as case 6 does, then returns whatever onItemLongClick
                // returns instead of Unit.
                return ((RadioSettingSection) argument).onItemLongClick(position, view);
            }
            case 8: {
                // Does anything only when the callback passes false. A true value falls straight
                // through to return Unit.
                if (!(Boolean) statusCallback) {
                    EffectEditPresenter presenter = (EffectEditPresenter) receiver;
                    EffectModel item = (EffectModel) argument;
                    int index = position;
                    ProgressApi api = presenter.favoriteApi;
                    boolean favorited;
                    // With no favorite api the result counts as false, which in the Favorite tab
                    // still removes the row below.
                    if (api != null) {
                        String key = item.key;
                        String resourceId = item.resourceId;
                        // The api receives one (key, resourceId) pair. It also receives a map from
                        // resourceId to the search model, but only when the item has a search
                        // model.
                        List list = Collections.singletonList(new Pair<>(key, resourceId));
                        EffectSearchModel searchModel = item.searchModel;
                        Map map;
                        if (searchModel != null) {
                            String searchResourceId = item.resourceId;
                            map = MapUtils.mapOf(new Pair<>(searchResourceId, searchModel));
                        } else {
                            map = null;
                        }
                        favorited = api.toggleFavorite("editingeffect", list, null, map);
                    } else {
                        favorited = false;
                    }
                    RecyclerAdapter adapter = presenter.adapter;
                    // The row at the captured index is redrawn whatever the toggle returned,
                    // before any removal.
                    adapter.notifyItemChanged(index);
                    // In the Favorite tab a false result removes the item. For example, with 5
                    // items and position 3, item 3 leaves the adapter data and row 3 is reported
                    // as removed. A negative position, or one at or past the data size, skips the
                    // removal.
                    if (Intrinsics.areEqual(presenter.tabKey, "Favorite") && !favorited) {
                        int removeIndex = position;
                        if (removeIndex >= 0) {
                            EmojiDataAdapter dataAdapter = presenter.adapter;
                            List data = dataAdapter.getData();
                            if (data != null && removeIndex < data.size()) {
                                // getOrNull protects the lookup. If it yields null, the data entry
                                // is still removed, but pendingList and effectList keep their
                                // entries.
                                EffectModel removed = (EffectModel) ListUtils3.getOrNull(removeIndex, data);
                                ListProtector.remove(data, removeIndex);
                                if (removed != null) {
                                    String resourceId = removed.resourceId;
                                    String key = removed.key;
                                    // Removes every entry whose resourceId and key match the
                                    // removed model, with matcher variant 1 for pendingList and 2
                                    // for effectList, so the lists stay in step with the adapter
                                    // data.
                                    ListUtils2.removeAll(presenter.pendingList, true, new AwS5S2000000_13_I1(resourceId, key, 1));
                                    ListUtils2.removeAll(presenter.effectList, true, new AwS5S2000000_13_I1(resourceId, key, 2));
                                }
                                RecyclerAdapter removeAdapter = presenter.adapter;
                                // notifyItemRemoved follows the data removal, so the adapter and
                                // its data agree before refreshState runs.
                                removeAdapter.notifyItemRemoved(removeIndex);
                                presenter.refreshState();
                                // When the tab key passes TemplateCheck.showsEmptyView and no data
                                // remains (null or empty), the empty view is shown, provided the
                                // presenter has one.
                                if (TemplateCheck.showsEmptyView(presenter.tabKey)) {
                                    EmojiDataAdapter remainingAdapter = presenter.adapter;
                                    List remaining = remainingAdapter.getData();
                                    if (remaining == null || remaining.isEmpty()) {
                                        View emptyView = presenter.emptyView;
                                        if (emptyView != null) {
                                            ViewUtils.setVisibility(0, emptyView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Every false-callback path notifies the listener, after any removal, with the
                    // captured model, the tab key and the favorite result.
                    PanelListener7 listener = presenter.listener;
                    if (listener != null) {
                        listener.onEffectChanged((EffectModel) argument, presenter.tabKey, favorited, null);
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // The confirm action set up by case 10. It runs the section's confirmed action
                // with the captured position and view.
                BaseSettingSection section = (SwitchSettingSection) receiver;
                View view = (View) argument;
                section.onActionConfirmed(position, view);
                return Unit.INSTANCE;
            }
            case 10: {
                DialogBuilder4 params = (DialogBuilder4) statusCallback;
                // The positive button carries the case-9 action and the negative button only
                // closes the dialog.
                params.setPositiveButton(2131833176, new AwS103S0201000_36_I1((SwitchSettingSection) receiver, (View) argument, position, 9));
                params.setNegativeButton(2131833175, null);
                return Unit.INSTANCE;
            }
            case 11:
                // Reached from case 12's negative button. It calls the presenter's static
                // confirmAction with the captured view and position.
                PublishVisibilityPresenter.confirmAction((PublishVisibilityPresenter) receiver, (View) argument, position);
                return Unit.INSTANCE;
            case 12: {
                DialogBuilder4 params = (DialogBuilder4) statusCallback;
                // Here the action sits on the negative button, and the positive button has none.
                // The roles are the reverse of cases 1 and 10.
                params.setNegativeButton(online.lihon.tiktok.R.string.g35, new AwS103S0201000_36_I1((PublishVisibilityPresenter) receiver, (View) argument, position, 11));
                params.setPositiveButton(online.lihon.tiktok.R.string.f_t, null);
                return Unit.INSTANCE;
            }
            case 13: {
                View view = (View) statusCallback;
                ClickTracker2 tracker = (ClickTracker2) receiver;
                BaseOptionPresenter presenter = (PublishOptionPresenter) argument;
                // selectedId is read before onItemClick, so the tracker records the selection as
                // it was before the click.
                String sectionKey = presenter.config.sectionKey;
                Integer selectedId = presenter.selectedId();
                tracker.trackClick(position, selectedId, sectionKey);
                ((PublishOptionPresenter) argument).onItemClick(position, view);
                return Unit.INSTANCE;
            }
            case 14: {
                View view = (View) statusCallback;
                ClickTracker2 tracker = (ClickTracker2) receiver;
                BaseOptionPresenter presenter = (PublishOptionPresenter) argument;
                String sectionKey = presenter.config.sectionKey;
                Integer selectedId = presenter.selectedId();
                tracker.trackClick(position, selectedId, sectionKey);
                // Same tracking as case 13, but it returns the long-click result.
                return ((PublishOptionPresenter) argument).onItemLongClick(position, view);
            }
            case 15: {
                View view = (View) statusCallback;
                ClickTracker2 tracker = (ClickTracker2) receiver;
                ModeSelectionPresenter presenter = (ModeSelectionPresenter) argument;
                String sectionKey = presenter.config.sectionKey;
                // Logs the click with the view model's current selected value, then returns the
                // long-click result.
                Integer value = presenter.viewModel.selectedValue.getValue();
                tracker.trackClick(position, value, sectionKey);
                return ((ModeSelectionPresenter) argument).onItemLongClick(position, view);
            }
            case 16: {
                View view = (View) statusCallback;
                ClickTracker2 tracker = (ClickTracker2) receiver;
                ItemSelectionPresenter presenter = (ItemSelectionPresenter) argument;
                String sectionKey = presenter.config.sectionKey;
                // Reads the value through getViewModel before forwarding the click, so the tracker
                // sees the value from before the click.
                Integer value = presenter.getViewModel().selectedValue.getValue();
                tracker.trackClick(position, value, sectionKey);
                ((ItemSelectionPresenter) argument).onItemClick(position, view);
                return Unit.INSTANCE;
            }
            case 17: {
                View view = (View) statusCallback;
                ClickTracker2 tracker = (ClickTracker2) receiver;
                ItemSelectionPresenter presenter = (ItemSelectionPresenter) argument;
                String sectionKey = presenter.config.sectionKey;
                Integer value = presenter.getViewModel().selectedValue.getValue();
                tracker.trackClick(position, value, sectionKey);
                // Same tracking as case 16, then it returns the long-click result.
                return ((ItemSelectionPresenter) argument).onItemLongClick(position, view);
            }
            case 18: {
                DiContainer diContainer = (DiContainer) statusCallback;
                // The uptime is taken before the component is built and registered, so
                // afterInit$als_release receives the moment creation began. invoke returns the new
                // component.
                long uptimeMillis = SystemClock.uptimeMillis();
                BaseComponent<ComponentState> component = new GradientBgComponent(diContainer, (SceneHost) argument, position);
                ComponentRegistry2.register(component);
                component.afterInit$als_release(uptimeMillis);
                return component;
            }
            case 19: {
                RetryController controller = (RetryController) receiver;
                String sectionKey = ((RadioGroupSettingItem) argument).config.sectionKey;
                // Ignores the call argument and retries with the captured position and the item's
                // section key.
                controller.retry(position, sectionKey);
                return Unit.INSTANCE;
            }
            case 20: {
                View view = (View) statusCallback;
                RetryController controller = (RetryController) receiver;
                String sectionKey = ((RadioGroupSettingItem) argument).config.sectionKey;
                controller.retry(position, sectionKey);
                // Retries first, then passes the long click to the item and returns its result.
                return ((RadioGroupSettingItem) argument).onItemLongClick(position, view);
            }
            default:
                // An index outside 0 to 20 returns null rather than Unit.
                return null;
        }
    }
}
