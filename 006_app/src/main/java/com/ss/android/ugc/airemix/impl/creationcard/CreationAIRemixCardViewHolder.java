/*
 * Hosts one AI remix creation card in a feed list and routes its data and events to a root cell
 * component. The constructor pulls the fragment, root view, activity and scope from a
 * FragmentHolder. createRootCellComponent wraps an AdBinder, which is either lazily produced or
 * built once and cached, into the component that most forwarding calls need. The bind entry points
 * record the Aweme and position, build VideoItemParams from the holder's feed params, and end in
 * bindCellWithParams. Abilities are kept in one typed field per class through bindAbility,
 * unbindAbility and getAbility, and many interface callbacks are left empty.
 */
package com.ss.android.ugc.airemix.impl.creationcard;

import app.ui.AbilityBinder;
import app.ui.AbilityHost;
import app.ui.AbilityHost2;
import app.ui.AbilityLoadListener;
import app.ui.AdAbility;
import app.ui.AdBinder;
import app.ui.AnimatorConfig;
import app.ui.AwemeFilter6;
import app.ui.BannerContext;
import app.ui.Callback;
import app.ui.CallbackRegistry;
import app.ui.CardActionListener;
import app.ui.CardListener;
import app.ui.CardModel;
import app.ui.CellChangeListener;
import app.ui.CellEventArgs;
import app.ui.CellEventSink;
import app.ui.CellLoadListener;
import app.ui.CellMeasurer;
import app.ui.CellPositionUtils;
import app.ui.CellPresenter;
import app.ui.CellStateListener;
import app.ui.CellTouchListener;
import app.ui.ContainerUtils;
import app.ui.FeatureFlags52;
import app.ui.FeedCellAbility;
import app.ui.FeedCellCallbacks;
import app.ui.FeedCellExtAbility;
import app.ui.FragmentHolder;
import app.ui.HostActivity;
import app.ui.ItemHolder;
import app.ui.LazyFactory;
import app.ui.LazyInitializer;
import app.ui.LazyValue;
import app.ui.LifecycleState2;
import app.ui.PageInfo2;
import app.ui.PlaybackListener;
import app.ui.PlayerPair;
import app.ui.ProtocolRegistry;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;
import app.ui.ScopedCell;
import app.ui.TabChangeEvent;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.ext_power_list.AssemReusedContainer;
import com.ss.android.ugc.aweme.ability.BottomSlideIndicatorAbility;
import com.ss.android.ugc.aweme.ability.IPhotoModeAbility;
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility;
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility;
import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility;
import com.ss.android.ugc.aweme.ad.feed.photomode.ICommercePhotoSlideAbility;
import com.ss.android.ugc.aweme.ad.feed.translation.ability.ICarouselComponentTranslationAbility;
import com.ss.android.ugc.aweme.feed.adapter.playerview.BaseFeedPlayerView;
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility;
import com.ss.android.ugc.aweme.feed.assem.ability.PauseTimeAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.search.passive.feedbar.ability.FeedBarSearchAbility;
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility;
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagAbility;
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaMobCommonAbility;
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaSizeMobAbility;
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Acts as the list container, page info, ViewModel store owner, cell callback sink, ability host
 * and scope provider for the card, all in one object.
 */
public final class CreationAIRemixCardViewHolder extends AssemReusedContainer<CreationAIRemixCardViewHolder, VideoItemParams> implements PageInfo2, ViewModelStoreOwner, FeedCellCallbacks, AbilityHost2, ScopeProvider {
    public final Fragment fragment;
    /**
     * Null when the holder carries no scoped cell; otherwise resolved once at construction and
     * never reassigned.
     */
    public final AbilityHost cellContext;
    public final FragmentHolder creationCardContext;
    public final View rootView;
    public final Fragment lifecycleFragment;
    public final HostActivity activity;
    public final LazyValue lazyAssemAdapter;
    /**
     * Holds the last non-null Aweme handed in; setAweme, bindAweme and onItemBind all ignore null,
     * so nothing here resets it to null once set.
     */
    public Aweme currentAweme;
    /**
     * Written by bindAwemeAt, onItemBind and onPositionChanged, and read by bindAweme as the
     * position to bind at.
     */
    public int currentPosition;
    /**
     * When its intercept returns true for an Aweme, bindAweme stops after recording the Aweme and
     * does not bind the cell.
     */
    public final AwemeFilter6 awemeValidator;
    /**
     * Cached AdBinder, used only when assemState is zero or positive; it is created on the first
     * createRootCellComponent call and reused after that.
     */
    public AdBinder airemixAssem;
    /**
     * Stays null until createRootCellComponent runs, so every dispatch below checks it first and
     * does nothing before that point.
     */
    public CreationAIRemixRootCellComponent rootCellComponent;
    public BottomSlideIndicatorAbility bottomSlideIndicatorAbility;
    public IPhotoModeAbility photoModeAbility;
    public IPhotoSlidesAbility photoSlidesAbility;
    public IPhotoSlidesEventDispatchAbility photoSlidesEventDispatchAbility;
    public ISlideIndicatorAbility slideIndicatorAbility;
    public ICommercePhotoSlideAbility commercePhotoSlideAbility;
    public ICarouselComponentTranslationAbility carouselTranslationAbility;
    public IVideoCellAbility videoCellAbility;
    public PauseTimeAbility pauseTimeAbility;
    public FeedBarSearchAbility feedBarSearchAbility;
    public FeedCellAbility feedCellAbility;
    public FeedCellExtAbility feedCellExtAbility;
    public RootCellCommonAbility rootCellCommonAbility;
    public FcpMetaTagAbility fcpMetaTagAbility;
    public InteractAreaMobCommonAbility interactAreaMobCommonAbility;
    public InteractAreaSizeMobAbility interactAreaSizeMobAbility;
    /**
     * Created lazily on the first registration; it stays null until then.
     */
    public List<AbilityLoadListener> abilityLoadListeners;
    // A negative mode takes the root assem from the lazy holder instead of caching it in this holder.
    public final int assemState = FeatureFlags52.reuseMode;

    /**
     * lazyAssemAdapter is built only for a negative assemState and is null otherwise, so
     * createRootCellComponent must branch on the same sign to avoid reading a null holder.
     */
    public CreationAIRemixCardViewHolder(FragmentHolder creationCardContext, ItemHolder<CreationAIRemixCardViewHolder, VideoItemParams> itemHolder) {
        super(itemHolder);
        this.creationCardContext = creationCardContext;
        this.activity = creationCardContext.fragment.getActivity();
        this.fragment = creationCardContext.fragment;
        this.rootView = creationCardContext.rootView;
        ScopedCell scopedCell = creationCardContext.scopedCell;
        // ContainerUtils.resolve is skipped when there is no scoped cell, which leaves cellContext
        // null.
        this.cellContext = scopedCell != null ? ContainerUtils.resolve(scopedCell) : null;
        this.lifecycleFragment = creationCardContext.fragment;
        this.awemeValidator = new AwemeFilter6(creationCardContext);
        this.lazyAssemAdapter = this.assemState < 0 ? LazyFactory.lazy(new LazyInitializer(this)) : null;
    }

    public final Aweme getCurrentAweme() {
        return getAweme();
    }

    public final void onCellEvent(CellEventArgs args) {
    }

    public final void setCellEventSink(CellEventSink cellEventSink) {
    }

    public final void addCellChangeListener(CellChangeListener cellChangeListener) {
    }

    public final void addCellLoadListener(CellLoadListener cellLoadListener) {
    }

    public final void setPlaybackListener(PlaybackListener playbackListener) {
        throw null;
    }

    public final void onCellPreload() {
    }

    public final void onCellUpdate() {
    }

    public final void onCellShow() {
    }

    public final void onCellHide() {
    }

    /**
     * Turns the raw appear code into a component state through CellPositionUtils; this does
     * nothing if the root component does not exist yet.
     */
    public final void onCellAppear(int n) {
        BaseCellContentComponent baseCellContentComponent = this.rootCellComponent;
        if (baseCellContentComponent != null) {
            baseCellContentComponent.dispatchAppear(CellPositionUtils.toAppearState(n));
        }
    }

    public final void onCellDisappear(int n) {
        BaseCellContentComponent baseCellContentComponent = this.rootCellComponent;
        if (baseCellContentComponent != null) {
            baseCellContentComponent.dispatchDisappear(CellPositionUtils.toDisappearState(n));
        }
    }

    public final void setCellState(boolean bl) {
    }

    public final void addCellStateListener(CellStateListener cellStateListener) {
    }

    public final Aweme getAweme() {
        return this.currentAweme;
    }

    /**
     * A null argument keeps the previously stored Aweme rather than clearing it.
     */
    public final void setAweme(Aweme aweme) {
        if (aweme == null) {
            return;
        }
        this.currentAweme = aweme;
    }

    /**
     * Returns 0 when no Aweme has been stored yet.
     */
    public final int getAwemeType() {
        Aweme aweme = this.currentAweme;
        return aweme != null ? aweme.getAwemeType() : 0;
    }

    public final View getOverlayView() {
        return null;
    }

    public final void setLoading(boolean bl) {
    }

    public final boolean isOverlayShown() {
        return false;
    }

    public final View getCoverView() {
        return null;
    }

    public final void onStartOnNewPage() {
    }

    public final void onPageSwitching(boolean bl) {
    }

    public final void onPerceptibleCompletion(boolean bl) {
    }

    public final void setTouchListener(View.OnTouchListener onTouchListener) {
    }

    public final View.OnTouchListener getTouchListener() {
        return null;
    }

    public final CardModel getCardModel() {
        return null;
    }

    public final void addCardListener(CardListener cardListener) {
    }

    public final boolean isFinished() {
        return false;
    }

    public final void setLabel(String string, String string2) {
    }

    public final void setPayload(Object object) {
    }

    public final void setTitle(String string) {
    }

    public final void setDescription(String string) {
    }

    public final void setCardTag(String string) {
    }

    public final boolean isCardVisible() {
        return true;
    }

    public final boolean isCardDismissed() {
        return false;
    }

    public final void addCardActionListener(CardActionListener cardActionListener) {
    }

    public final void setVisible(boolean bl) {
    }

    public final void setAutoPlay(boolean bl) {
    }

    public final void setExtras(Map map) {
    }

    public final void setSelected(boolean bl) {
    }

    public final void animateChange(boolean bl, AnimatorConfig animatorConfig) {
    }

    public final void switchToHover(boolean bl) {
    }

    public final void setSelectedAnimated(boolean bl, boolean bl2) {
    }

    public final View findCellView(String string, boolean bl) {
        return null;
    }

    public final void setHoverable(boolean bl) {
    }

    public final void setMuted(boolean bl) {
        throw null;
    }

    public final View getViewByTag(String string) {
        return null;
    }

    public final boolean isInteractive() {
        return true;
    }

    public final boolean isTouching() {
        return false;
    }

    public final boolean isPlaying() {
        throw null;
    }

    public final boolean isReady() {
        return false;
    }

    public final boolean isAttached() {
        return false;
    }

    public final boolean isScrolling() {
        return false;
    }

    public final boolean isPaused() {
        return false;
    }

    public final boolean isEnabled() {
        return true;
    }

    public final boolean isBound() {
        return false;
    }

    public final boolean isRecycled() {
        return false;
    }

    public final boolean isFullScreen() {
        return false;
    }

    public final BaseFeedPlayerView getPlayerView() {
        return null;
    }

    public final View getRootView() {
        return this.rootView;
    }

    public final AbilityHost getCellContext() {
        return this.cellContext;
    }

    /**
     * Checks this holder against VideoCellScope as its only allowed parent scope.
     */
    public final void checkParentScope() {
        ScopeChecker.checkParentScope(this, new Class[]{VideoCellScope.class});
    }

    public final LifecycleState2 getLifecycleState() {
        return LifecycleState2.INITIALIZED;
    }

    public final LifecycleOwner getFragmentLifecycleOwner() {
        return this.fragment;
    }

    public final HostActivity getActivity() {
        return this.activity;
    }

    /**
     * Returns a fresh one-element list on each call, so callers may change it without touching
     * other results.
     */
    public final List getParentScopes() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(VideoCellScope.class);
        return arrayList;
    }

    public final List getScopes() {
        List<Class<VideoCellScope>> list = new ArrayList();
        list.add(VideoCellScope.class);
        return list;
    }

    /**
     * ArrayList.add accepts duplicates, so registering the same listener twice stores it twice.
     * Within this class, listeners are passed on only when a FeedBarSearchAbility is bound.
     */
    public final void registerAbilityLoadListener(AbilityLoadListener abilityLoadListener) {
        if (this.abilityLoadListeners == null) {
            this.abilityLoadListeners = new ArrayList();
        }
        ((ArrayList<AbilityLoadListener>)this.abilityLoadListeners).add(abilityLoadListener);
    }

    /**
     * Does nothing before the first registration. Otherwise ArrayList.remove drops only the first
     * equal entry, so a listener registered twice stays once.
     */
    public final void unregisterAbilityLoadListener(AbilityLoadListener abilityLoadListener) {
        List<AbilityLoadListener> list = this.abilityLoadListeners;
        if (list == null) {
            return;
        }
        ((ArrayList<AbilityLoadListener>)list).remove(abilityLoadListener);
    }

    /**
     * Matches the class key by identity, so a subclass or any other key updates no field. The
     * object is cast to the key type, which throws ClassCastException on a mismatch.
     * AbilityBinder.bind still runs for every key.
     */
    public final void bindAbility(Object object, Class clazz) {
        if (clazz == BottomSlideIndicatorAbility.class) {
            this.bottomSlideIndicatorAbility = (BottomSlideIndicatorAbility)object;
        } else if (clazz == IPhotoModeAbility.class) {
            this.photoModeAbility = (IPhotoModeAbility)object;
        } else if (clazz == IPhotoSlidesAbility.class) {
            this.photoSlidesAbility = (IPhotoSlidesAbility)object;
        } else if (clazz == IPhotoSlidesEventDispatchAbility.class) {
            this.photoSlidesEventDispatchAbility = (IPhotoSlidesEventDispatchAbility)object;
        } else if (clazz == ISlideIndicatorAbility.class) {
            this.slideIndicatorAbility = (ISlideIndicatorAbility)object;
        } else if (clazz == ICommercePhotoSlideAbility.class) {
            this.commercePhotoSlideAbility = (ICommercePhotoSlideAbility)object;
        } else if (clazz == ICarouselComponentTranslationAbility.class) {
            this.carouselTranslationAbility = (ICarouselComponentTranslationAbility)object;
        } else if (clazz == IVideoCellAbility.class) {
            this.videoCellAbility = (IVideoCellAbility)object;
        } else if (clazz == PauseTimeAbility.class) {
            this.pauseTimeAbility = (PauseTimeAbility)object;
        } else if (clazz == FeedBarSearchAbility.class) {
            this.feedBarSearchAbility = (FeedBarSearchAbility)object;
            // Only this ability notifies the load listeners, and it does so before
            // AbilityBinder.bind runs.
            ScopeChecker.notifyAbilityLoaded(this, this.abilityLoadListeners, object, clazz);
        } else if (clazz == FeedCellAbility.class) {
            this.feedCellAbility = (FeedCellAbility)object;
        } else if (clazz == FeedCellExtAbility.class) {
            this.feedCellExtAbility = (FeedCellExtAbility)object;
        } else if (clazz == RootCellCommonAbility.class) {
            this.rootCellCommonAbility = (RootCellCommonAbility)object;
        } else if (clazz == FcpMetaTagAbility.class) {
            this.fcpMetaTagAbility = (FcpMetaTagAbility)object;
        } else if (clazz == InteractAreaMobCommonAbility.class) {
            this.interactAreaMobCommonAbility = (InteractAreaMobCommonAbility)object;
        } else if (clazz == InteractAreaSizeMobAbility.class) {
            this.interactAreaSizeMobAbility = (InteractAreaSizeMobAbility)object;
        }
        // Runs after the field update for every key, including keys without a matching field.
        AbilityBinder.bind(this, object, clazz);
    }

    /**
     * Nulls the field that matches the class key without comparing it to the object passed in, and
     * then always hands the pair to AbilityBinder.unbind.
     */
    public final void unbindAbility(Object object, Class clazz) {
        if (clazz == BottomSlideIndicatorAbility.class) {
            this.bottomSlideIndicatorAbility = null;
        } else if (clazz == IPhotoModeAbility.class) {
            this.photoModeAbility = null;
        } else if (clazz == IPhotoSlidesAbility.class) {
            this.photoSlidesAbility = null;
        } else if (clazz == IPhotoSlidesEventDispatchAbility.class) {
            this.photoSlidesEventDispatchAbility = null;
        } else if (clazz == ISlideIndicatorAbility.class) {
            this.slideIndicatorAbility = null;
        } else if (clazz == ICommercePhotoSlideAbility.class) {
            this.commercePhotoSlideAbility = null;
        } else if (clazz == ICarouselComponentTranslationAbility.class) {
            this.carouselTranslationAbility = null;
        } else if (clazz == IVideoCellAbility.class) {
            this.videoCellAbility = null;
        } else if (clazz == PauseTimeAbility.class) {
            this.pauseTimeAbility = null;
        } else if (clazz == FeedBarSearchAbility.class) {
            this.feedBarSearchAbility = null;
        } else if (clazz == FeedCellAbility.class) {
            this.feedCellAbility = null;
        } else if (clazz == FeedCellExtAbility.class) {
            this.feedCellExtAbility = null;
        } else if (clazz == RootCellCommonAbility.class) {
            this.rootCellCommonAbility = null;
        } else if (clazz == FcpMetaTagAbility.class) {
            this.fcpMetaTagAbility = null;
        } else if (clazz == InteractAreaMobCommonAbility.class) {
            this.interactAreaMobCommonAbility = null;
        } else if (clazz == InteractAreaSizeMobAbility.class) {
            this.interactAreaSizeMobAbility = null;
        }
        AbilityBinder.unbind(this, object, clazz);
    }

    /**
     * Returns null both for an unknown class key and for a known key whose ability is not bound
     * right now.
     */
    public final Object getAbility(Class clazz) {
        if (clazz == BottomSlideIndicatorAbility.class) {
            return this.bottomSlideIndicatorAbility;
        }
        if (clazz == IPhotoModeAbility.class) {
            return this.photoModeAbility;
        }
        if (clazz == IPhotoSlidesAbility.class) {
            return this.photoSlidesAbility;
        }
        if (clazz == IPhotoSlidesEventDispatchAbility.class) {
            return this.photoSlidesEventDispatchAbility;
        }
        if (clazz == ISlideIndicatorAbility.class) {
            return this.slideIndicatorAbility;
        }
        if (clazz == ICommercePhotoSlideAbility.class) {
            return this.commercePhotoSlideAbility;
        }
        if (clazz == ICarouselComponentTranslationAbility.class) {
            return this.carouselTranslationAbility;
        }
        if (clazz == IVideoCellAbility.class) {
            return this.videoCellAbility;
        }
        if (clazz == PauseTimeAbility.class) {
            return this.pauseTimeAbility;
        }
        if (clazz == FeedBarSearchAbility.class) {
            return this.feedBarSearchAbility;
        }
        if (clazz == FeedCellAbility.class) {
            return this.feedCellAbility;
        }
        if (clazz == FeedCellExtAbility.class) {
            return this.feedCellExtAbility;
        }
        if (clazz == RootCellCommonAbility.class) {
            return this.rootCellCommonAbility;
        }
        if (clazz == FcpMetaTagAbility.class) {
            return this.fcpMetaTagAbility;
        }
        if (clazz == InteractAreaMobCommonAbility.class) {
            return this.interactAreaMobCommonAbility;
        }
        if (clazz == InteractAreaSizeMobAbility.class) {
            return this.interactAreaSizeMobAbility;
        }
        return null;
    }

    public final AdAbility getAdAbility() {
        return null;
    }

    public final void onTabChanged(TabChangeEvent tabChangeEvent) {
    }

    public final void onPlayStart() {
    }

    public final void onPlayReset() {
    }

    public final void onPlayEnd() {
    }

    public final void onReset() {
        throw null;
    }

    public final void onPause() {
    }

    public final void onProgress(long l) {
    }

    public final PlayerPair getPlayerPair() {
        return null;
    }

    public final void onPrepare() {
    }

    public final void onRelease() {
    }

    public final void onRecycle() {
        throw null;
    }

    public final void onScrollState(int n) {
    }

    public final void onStats(int n, int n2, long l, long l2, long l3, long l4, long l5) {
    }

    public final void onFrameStats(long l, long l2, long l3, long l4, int n, long l5, int n2) {
    }

    public final void onDurationChanged(Long l) {
    }

    public final void onStateChanged(int n) {
    }

    public final void onStart() {
    }

    /**
     * Only a true value reaches the root component, as an appear with the fixed code 2 passed
     * through CellPositionUtils; false is ignored here.
     */
    public final void onVisibleStateChanged(boolean bl) {
        if (bl) {
            BaseCellContentComponent baseCellContentComponent = this.rootCellComponent;
            if (baseCellContentComponent != null) {
                baseCellContentComponent.dispatchAppear(CellPositionUtils.toAppearState(2));
            }
        }
    }

    public final CellPresenter getCellPresenter() {
        return null;
    }

    public final CellMeasurer getMeasurer() {
        return null;
    }

    public final void onTagChanged(int n, String string, String string2) {
    }

    public final void onTitleChanged(int n, String string, String string2) {
    }

    public final void onFlagChanged(String string, boolean bl) {
    }

    public final void onAwemeUpdate(Aweme aweme) {
    }

    public final void addCellTouchListener(CellTouchListener cellTouchListener) {
    }

    public final void onDismiss() {
    }

    public final void onStop() {
    }

    /**
     * Sends a visibility change to the root component whatever the flag is; the component has to
     * read the state itself.
     */
    public final void onVisibleChanged(boolean bl) {
        BaseCellContentComponent baseCellContentComponent = this.rootCellComponent;
        if (baseCellContentComponent != null) {
            baseCellContentComponent.dispatchVisibilityChanged();
        }
    }

    public final void onPlayerEvent(int n, int n2, int n3, String string, String string2) {
    }

    public final void onCellFocus() {
    }

    public final void onCellBlur() {
    }

    public final void onCellClick() {
    }

    public final void onExpandChanged(boolean bl, boolean bl2) {
    }

    public final void onBuffer(int n, long l) {
    }

    public final void onError(int n, String string) {
    }

    public final void onWarning(int n, String string) {
    }

    public final void onSwipe(boolean bl, boolean bl2) {
    }

    public final boolean canSwipe() {
        return true;
    }

    public final void onPageScroll(int n) {
    }

    public final void onPageSelected(int n) {
    }

    public final void onScale(float f, int n, int n2, int n3) {
        throw null;
    }

    public final void onScrollEnd() {
        throw null;
    }

    public final void onFrameChanged(int n, boolean bl) {
    }

    public final ImageView getImageView() {
        return null;
    }

    public final void onItemChanged(int n, boolean bl) {
    }

    public final void onResume() {
    }

    public final LifecycleOwner getLifecycleOwner() {
        return this.lifecycleFragment;
    }

    /**
     * A new, empty ViewModelStore is created on every call, so two calls never return the same
     * store.
     */
    @Override
    public final ViewModelStore getViewModelStore() {
        return new ViewModelStore();
    }

    public final void onDestroyView() {
    }

    /**
     * Copies event type, profile flag, page type, post-list flag, fragment, source, from-page and
     * tracker data out of the holder's baseFeedParams and its param, so both must be non-null. The
     * Aweme is set only when it is not null.
     */
    public final VideoItemParams buildVideoItemParams(FragmentHolder fragmentHolder, Aweme aweme2) {
        VideoItemParams v0 = VideoItemParams.newBuilder();
        v0.setEventType(fragmentHolder.baseFeedParams.eventType);
        v0.setMyProfile(fragmentHolder.baseFeedParams.isMyProfile);
        v0.setPageType(fragmentHolder.baseFeedParams.pageType);
        v0.setFromPostList(fragmentHolder.baseFeedParams.isFromPostList);
        v0.setFragment(fragmentHolder.fragment);
        v0.setBaseFeedParams(fragmentHolder.baseFeedParams);
        v0.setFrom(fragmentHolder.baseFeedParams.param.getFrom());
        v0.setAwemeFromPage(fragmentHolder.baseFeedParams.awemeFromPage);
        v0.trackerData = fragmentHolder.baseFeedParams.param.getTracker();
        if (aweme2 != null) {
            v0.setAweme(aweme2);
        }
        return v0;
    }

    public final PageInfo2 getParentPageInfo() {
        return null;
    }

    public final PageInfo2 getPageInfo(String string) {
        return null;
    }

    /**
     * Looks up every CreationAIRemixAdaptionProtocol registered for this container and tells each
     * one about the recycle; a null lookup result is skipped. Each entry is cast, so a registered
     * object of another type would throw.
     */
    public final void onCellRecycled() {
        List<Object> list = ProtocolRegistry.getProtocols(ContainerUtils.resolve((AbilityHost2)this), CreationAIRemixAdaptionProtocol.class, false);
        if (list != null) {
            Iterator<Object> iterator2 = list.iterator();
            while (iterator2.hasNext()) {
                CreationAIRemixAdaptionProtocol creationAIRemixAdaptionProtocol = (CreationAIRemixAdaptionProtocol)iterator2.next();
                creationAIRemixAdaptionProtocol.onAdaptionRecycled();
            }
        }
    }

    /**
     * Mirrors onCellRecycled but calls onAdaptionBind on each protocol found.
     */
    public final void onCellBind() {
        List<Object> list = ProtocolRegistry.getProtocols(ContainerUtils.resolve((AbilityHost2)this), CreationAIRemixAdaptionProtocol.class, false);
        if (list != null) {
            Iterator<Object> iterator2 = list.iterator();
            while (iterator2.hasNext()) {
                CreationAIRemixAdaptionProtocol creationAIRemixAdaptionProtocol = (CreationAIRemixAdaptionProtocol)iterator2.next();
                creationAIRemixAdaptionProtocol.onAdaptionBind();
            }
        }
    }

    /**
     * With a negative assemState the AdBinder comes from the lazy holder. Otherwise it comes from
     * the cache, and on the first call a BannerContext named cell_creation_airemix is built around
     * the card context. Each call makes a new root component and replaces the stored one, even
     * when the AdBinder is reused.
     */
    public final ReusedUIAssem<?> createRootCellComponent() {
        AdBinder adBinder;
        if (this.assemState < 0) {
            adBinder = (AdBinder)this.lazyAssemAdapter.getValue();
        } else {
            adBinder = this.airemixAssem;
            if (adBinder == null) {
                BannerContext bannerContext = new BannerContext();
                bannerContext.cellName = "cell_creation_airemix";
                // Sets cardContext to the card context first, then copies that context's
                // baseFeedParams into the banner context.
                bannerContext.baseFeedParams = (bannerContext.cardContext = this.creationCardContext).baseFeedParams;
                adBinder = new AdBinder(bannerContext);
                this.airemixAssem = adBinder;
            }
        }
        return this.rootCellComponent = new CreationAIRemixRootCellComponent(adBinder);
    }

    /**
     * Dispatches the bind with currentAweme, not with an Aweme taken from params, so callers must
     * store the Aweme first, as bindAweme and onItemBind do. The component bind happens before
     * super.bindItem.
     */
    @Override
    public final void bindCellWithParams(int position, VideoItemParams params) {
        BaseCellContentComponent baseCellContentComponent = this.rootCellComponent;
        if (baseCellContentComponent != null) {
            baseCellContentComponent.dispatchBind(position, this.currentAweme);
        }
        super.bindItem(position, params, null);
    }

    /**
     * Casts without checking, so an argument that is not VideoItemParams throws
     * ClassCastException.
     */
    public final void bindCellWithParamsObject(int n, Object object) {
        this.bindCellWithParams(n, (VideoItemParams)object);
    }

    /**
     * Runs in the opposite order from binding: the base container unbinds first, then the root
     * component gets its unbind.
     */
    public final void unBind() {
        super.unbindItem();
        BaseCellContentComponent baseCellContentComponent = this.rootCellComponent;
        if (baseCellContentComponent != null) {
            baseCellContentComponent.dispatchUnbind();
        }
    }

    /**
     * Binds the created view to the base container, with this holder as the item.
     */
    public final void onViewCreated(View view) {
        super.bindView(view, this);
    }

    /**
     * The Aweme is stored before the validator runs, so an intercepted Aweme is still returned by
     * getAweme even though no bind happens. Otherwise it binds at the current position with
     * freshly built params.
     */
    public final void bindAweme(Aweme aweme) {
        if (aweme == null) {
            return;
        }
        this.currentAweme = aweme;
        AwemeFilter6 awemeFilter6 = this.awemeValidator;
        if (awemeFilter6 != null && awemeFilter6.intercept(aweme)) {
            return;
        }
        VideoItemParams videoItemParams = this.buildVideoItemParams(this.creationCardContext, aweme);
        this.bindCellWithParams(this.currentPosition, videoItemParams);
    }

    /**
     * A null Aweme returns early, before the position is written, so currentPosition stays
     * unchanged.
     */
    public final void bindAwemeAt(int n, Aweme aweme) {
        if (aweme == null) {
            return;
        }
        this.currentPosition = n;
        this.bindAweme(aweme);
    }

    /**
     * Unlike bindAweme, this path skips the validator and signals bind completion afterwards. For
     * example, onItemBind(3, a) sets position 3 and Aweme a, dispatches bind(3, a), runs
     * super.bindItem, and then dispatches bindComplete.
     */
    public final void onItemBind(int n, Aweme aweme) {
        if (aweme == null) {
            return;
        }
        this.currentAweme = aweme;
        this.currentPosition = n;
        this.bindCellWithParams(n, this.buildVideoItemParams(this.creationCardContext, aweme));
        BaseCellContentComponent baseCellContentComponent = this.rootCellComponent;
        if (baseCellContentComponent != null) {
            baseCellContentComponent.dispatchBindComplete();
        }
    }

    public final Aweme getCardAweme() {
        return getAweme();
    }

    public final void onCellDetached() {
    }

    public final void onCellAttached() {
    }

    /**
     * Updates the position first, so the item update carries the new index together with
     * currentAweme, and then notifies the shared callbacks.
     */
    public final void onPositionChanged(int n) {
        this.currentPosition = n;
        BaseCellContentComponent baseCellContentComponent = this.rootCellComponent;
        if (baseCellContentComponent != null) {
            baseCellContentComponent.dispatchItemUpdate(n, this.currentAweme);
        }
        CopyOnWriteArrayList<Callback> callbacks = CallbackRegistry.listeners;
        // CallbackRegistry.listeners is a CopyOnWriteArrayList, so the loop walks a snapshot, and
        // callbacks added or removed during notifyChanged do not break it.
        for (Callback v0 : CallbackRegistry.listeners) {
            v0.notifyChanged();
        }
    }

    public final void onShow() {
    }

    public final void onHide() {
    }
}
