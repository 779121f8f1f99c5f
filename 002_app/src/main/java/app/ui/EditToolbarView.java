/*
 * Declares the full toolbar contract on top of EditToolbarViewModel2 and ToolbarEntryApi: LiveData
 * getters, observe methods that take a LifecycleOwner and a callback, per-item setters taking an
 * int first, and actions such as refresh, hide and selection changes. Implementations decide how
 * setters and dispatch calls reach the observers; the interface itself holds only the
 * DEFAULT_HOLDER constant.
 */
package app.ui;

import android.animation.LayoutTransition;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.base.ImageUrlModel;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.legacy.StickerConfig2;

/**
 * ToolbarBinder.editToolbar() returns its view model only when it implements this interface, so
 * promote bindings happen only with implementations of it.
 */
public interface EditToolbarView extends EditToolbarViewModel2, ToolbarEntryApi {
    /**
     * Interface field, so implicitly public static final, pointing at the single
     * ToolbarDefaults.INSTANCE.
     */
    ToolbarDefaults DEFAULT_HOLDER = ToolbarDefaults.INSTANCE;

    boolean isLivePhotoEnabled();

    LiveData<Integer> getCurrentState();

    boolean isAiLiveOn();

    boolean isToolbarExpanded();

    void setCurrentState(int i);

    void setLivePhotoPreviewMode(LivePhotoPreviewMode livePhotoPreviewMode);

    /**
     * Each observe callback receives the type named in its Function1 parameter; this one gets
     * String, the same type getTitleLiveData emits.
     */
    void observeTitle(LifecycleOwner lifecycleOwner, Function1<? super String, Unit> function1);

    LiveData<String> getTitleLiveData();

    LiveData<Boolean> getCoverVisibleLiveData();

    LiveData<Boolean> getIconVisibleLiveData();

    void observeEditStateUpdates(LifecycleOwner lifecycleOwner, Function1<? super AiLiveDismissAction, Unit> function1);

    void observeEditState(LifecycleOwner lifecycleOwner, Function1<? super AiLiveDismissAction, Unit> function1);

    void observeEditEvents(LifecycleOwner lifecycleOwner, Function1<? super ItemInfo2, Unit> function1);

    void observeItemClick(LifecycleOwner lifecycleOwner, Function1<? super PairHolder<Integer, Function1<View, Unit>>, Unit> function1);

    void observeItemEvents(LifecycleOwner lifecycleOwner, Function1<? super ValueHolder2<PanelState20>, Unit> function1);

    void observeIntState(LifecycleOwner lifecycleOwner, Function1<? super Integer, Unit> function1);

    void observeLivePhotoMode(LifecycleOwner lifecycleOwner, Function1<? super LivePhotoPreviewMode, Unit> function1);

    void observeLivePhotoHolder(LifecycleOwner lifecycleOwner, Function1<? super PairHolder<Integer, FadeHolder>, Unit> function1);

    void observeToolbarItem(LifecycleOwner lifecycleOwner, Function1<? super ToolbarItemState, Unit> function1);

    void observeItemState(LifecycleOwner lifecycleOwner, Function1<? super PairHolder<Integer, Integer>, Unit> function1);

    void observeTransition(LifecycleOwner lifecycleOwner, Function1<? super PairHolder<Integer, LayoutTransition>, Unit> function1);

    void observeItemColor(LifecycleOwner lifecycleOwner, Function1<? super PairHolder<Integer, Function2<Integer, Integer, Unit>>, Unit> function1);

    /**
     * Unlike the other observe methods, this takes an int and a two-int callback with no
     * LifecycleOwner, so nothing here ties its lifetime to a lifecycle.
     */
    void observeItemIndex(int i, Function2<? super Integer, ? super Integer, Unit> function2);

    void observeItemText(LifecycleOwner lifecycleOwner, Function1<? super PairHolder<Integer, String>, Unit> function1);

    void observeItemSize(LifecycleOwner lifecycleOwner, Function1<? super PairHolder<Integer, Integer>, Unit> function1);

    /**
     * Takes PanelState20, the type observeItemEvents delivers wrapped in ValueHolder2.
     */
    void dispatchEvent(PanelState20 integerValueEvent);

    void dispatchAction(EditAction editAction);

    /**
     * FadeHolder is the same holder type observeLivePhotoHolder pairs with an int and
     * PlaceholderViewFactory receives.
     */
    void bindItemViewHolder(int i, FadeHolder viewHolder);

    LiveData<EditAction> getActionLiveData();

    /**
     * Emits PositionedAction, whose position and StickerConfig2 transform match the two arguments
     * of updateItemState.
     */
    LiveData<PositionedAction> getItemActionLiveData();

    /**
     * Emits ActionState4; TooltipVisibilityObserver casts the values it receives to this type.
     */
    LiveData<ActionState4> getItemStateLiveData(int i);

    LiveData<Unit> getRefreshLiveData();

    LiveData<Boolean> getPromoteVisibleLiveData();

    LiveData<Boolean> getLiveVisibleFlag();

    LiveData<Boolean> getEnabledLiveData();

    LiveData<Boolean> getItemEnabledLiveData(int i);

    LiveData<ImageUrlModel> getItemImageLiveData(int i);

    String getCurrentText();

    String getTitleText();

    LiveData<Boolean> getLoadingLiveData();

    /**
     * The only getter here typed MutableLiveData, so holders can set values through it; the others
     * expose read-only LiveData.
     */
    MutableLiveData<LivePhotoPreviewMode> getLivePhotoPreviewModeLiveData();

    ItemInfo2 getToolbarItemSelection();

    ToolbarItemConfig getItemConfig();

    void hideToolbar();

    void refreshToolbar();

    void clearSelection();

    void selectItem(int i);

    void setAiLiveEnabled(boolean z);

    void setItemHidden(int i, boolean z);

    void setItemChecked(int i, boolean z);

    void setItemImage(int i, ImageUrlModel imageUrlModel);

    void setItemEnabled(int i, boolean z);

    void setItemTransition(int i, LayoutTransition layoutTransition);

    void setItemText(int i, String str);

    void setItemTitle(String str);

    void setItemSize(int i, int i2);

    void setItemPosition(int i, int i2);

    void setItemSelected(int i, boolean z);

    void setItemClickListener(int i, Function1<? super View, Unit> function1);

    void setIconVisible(boolean z);

    void setSubtitle(String str);

    /**
     * Takes ToolbarItemState, the type observeToolbarItem delivers to its callback.
     */
    void addItem(ToolbarItemState toolbarItemState);

    void setEnhanceEnabled(boolean z);

    void setAnimated(boolean z);

    void setPromoteShown(boolean z);

    void setCollapsed(boolean z);

    void setLoading(boolean z);

    void setHighlighted(boolean z);

    void updateItemState(int i, Function1<? super StickerConfig2, StickerConfig2> function1);

    void resetSelection();
}
