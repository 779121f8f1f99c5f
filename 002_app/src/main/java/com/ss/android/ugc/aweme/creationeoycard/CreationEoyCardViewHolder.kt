/*
 * Hosts an Eoy creation card as a reusable feed cell container. createRootAssem builds a
 * CreationEoyRootCellComponent, and later binding, position, index, column and play-state
 * callbacks are forwarded to it. Each incoming Aweme becomes a VideoItemParams built from the
 * CellHolder's baseFeedParams. A fixed set of ability slots is filled by bindAbility, cleared by
 * unbindAbility and read back by class through getAbility. Most remaining FeedCellCallbacks
 * members return constants or do nothing.
 */
package com.ss.android.ugc.aweme.creationeoycard

import shared.AbilityBinder
import shared.AbilityHelper
import app.ui.AbilityHost2
import shared.AbilityLoadListener
import app.ui.AdAbility
import app.ui.AnimatorConfig
import app.ui.AwemeFilter6
import app.ui.AwemeHolder
import app.ui.CardActionListener
import app.ui.CardListener
import app.ui.CardModel
import app.ui.CellChangeListener
import shared.CellDataHolder
import app.ui.CellEventArgs
import app.ui.CellEventSink
import shared.CellHolder
import shared.CellListeners
import app.ui.CellLoadListener
import app.ui.CellMeasurer
import shared.CellParams
import app.ui.CellPositionUtils
import app.ui.CellPresenter
import app.ui.CellStateListener
import app.ui.CellTouchListener
import shared.ContainerConfig
import app.ui.ContainerUtils
import app.ui.FeatureFlags52
import app.ui.FeedCellCallbacks
import shared.HostActivity
import shared.LazyFactory
import app.ui.LifecycleState2
import app.ui.PageInfo2
import app.ui.PlayerPair
import app.ui.ProtocolRegistry
import shared.ScopeHolder
import app.ui.ScopeProvider
import shared.SecondaryAbility
import app.ui.TabChangeEvent
import shared.TertiaryAbility

import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.ext_power_list.AssemReusedContainer
import com.ss.android.ugc.aweme.ability.BottomSlideIndicatorAbility
import com.ss.android.ugc.aweme.ability.IPhotoModeAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility
import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility
import com.ss.android.ugc.aweme.ad.feed.photomode.ICommercePhotoSlideAbility
import com.ss.android.ugc.aweme.ad.feed.translation.ability.ICarouselComponentTranslationAbility
import com.ss.android.ugc.aweme.feed.adapter.playerview.BaseFeedPlayerView
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.assem.ability.PauseTimeAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.search.passive.feedbar.ability.FeedBarSearchAbility
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaMobCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaSizeMobAbility
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope

/**
 * fragment, itemView, hostActivity and lifecycleFragment are read from feedParams once, when the
 * holder is constructed. Later changes to feedParams' fragment or rootView are not seen through
 * these fields.
 */
class CreationEoyCardViewHolder(val feedParams: CellHolder, config: ContainerConfig) : AssemReusedContainer<CreationEoyCardViewHolder, VideoItemParams>(config), PageInfo2, ViewModelStoreOwner, FeedCellCallbacks, AbilityHost2, ScopeProvider
{val hostActivity: HostActivity? = feedParams.fragment.activity

// Caches the root params when sourceFlag is zero or positive. The first createRootAssem call fills
// it and later calls reuse the same CellDataHolder.
var cellAssem: CellDataHolder? = null
// Null until createRootAssem runs. Every forwarding call below uses a safe call, so events that
// arrive before the root exists are dropped without effect.
var rootCellComponent: CreationEoyRootCellComponent? = null

// Holds the last non-null item passed to updateAweme, bindAweme or setAwemeForCell. A null
// argument never overwrites it.
override var aweme: Aweme? = null

// Starts at 0 and is changed by onAwemeChanged, bindAweme and onPositionChanged. updateAweme binds
// with whatever value is stored here.
var position: Int = 0
// Read once at construction. Its sign decides whether lazyCell exists and which path
// createRootAssem takes.
val sourceFlag: Int = FeatureFlags52.value
val fragment: Fragment = feedParams.fragment
val itemView: View = feedParams.rootView

// Refers to the same fragment as the fragment field, so getHostLifecycleOwner and
// getLifecycleOwner resolve to the same owner.
val lifecycleFragment: Fragment = feedParams.fragment
// A fresh store is handed out on every call.
override val viewModelStore: ViewModelStore get() = ViewModelStore()
// Null when feedParams.scopeSource is null; getScopeHolder returns it as is.
val cellScopeHolder: ScopeHolder? = feedParams.scopeSource?.let { ContainerUtils.toScopeHolder(it) }



// ---- Abilities ----
var bottomSlideIndicatorAbility: BottomSlideIndicatorAbility? = null
// Each ability slot in this group, including bottomSlideIndicatorAbility above, is written only by
// bindAbility and cleared only by unbindAbility. Both match on the exact interface class, and
// getAbility reads the slot back.
var photoModeAbility: IPhotoModeAbility? = null
var photoSlidesAbility: IPhotoSlidesAbility? = null
var photoSlidesEventDispatchAbility: IPhotoSlidesEventDispatchAbility? = null
var slideIndicatorAbility: ISlideIndicatorAbility? = null
var commercePhotoSlideAbility: ICommercePhotoSlideAbility? = null
var carouselComponentTranslationAbility: ICarouselComponentTranslationAbility? = null
var videoCellAbility: IVideoCellAbility? = null
var pauseTimeAbility: PauseTimeAbility? = null
var feedBarSearchAbility: FeedBarSearchAbility? = null
var secondaryAbility: SecondaryAbility? = null
var tertiaryAbility: TertiaryAbility? = null
var rootCellCommonAbility: RootCellCommonAbility? = null
var fcpMetaTagAbility: FcpMetaTagAbility? = null
var interactAreaMobCommonAbility: InteractAreaMobCommonAbility? = null
var interactAreaSizeMobAbility: InteractAreaSizeMobAbility? = null
// Stays null until the first registration. If nobody has registered, notifyAbilityLoaded receives
// null here.
var abilityLoadListeners: MutableList<AbilityLoadListener>? = null
// Duplicates are not filtered, so registering the same listener twice adds it twice. A single
// unregister then removes only the first occurrence.
override fun registerAbilityLoadListener(l: AbilityLoadListener) { if (abilityLoadListeners == null) abilityLoadListeners = ArrayList(); abilityLoadListeners!!.add(l) }
// Does nothing when no listener was ever registered.
override fun unregisterAbilityLoadListener(l: AbilityLoadListener) { abilityLoadListeners?.remove(l) }


// Only updateAweme consults this filter; bindAweme binds without it.
val awemeFilter = AwemeFilter6(feedParams)
// The value exists only when sourceFlag is negative. The non-null assertion in createRootAssem
// depends on the same check, which holds because sourceFlag is a val.
val lazyCell = if (sourceFlag < 0) LazyFactory.create { CellDataHolder(CellParams().apply { tag = "cell_creation_eoy"; holder = feedParams; baseFeedParams = feedParams.baseFeedParams }) } else null

// With a negative sourceFlag the root params come from the lazy value, otherwise they are built once and cached.
override fun createRootAssem(): ReusedUIAssem<*> {
    // With sourceFlag -1 the lazy value is used. With 0 or 5 the cached cellAssem is built on the
    // first call and returned on every later call.
    val value: CellDataHolder = if (sourceFlag < 0) {
        lazyCell!!.value as CellDataHolder
    } else {
        cellAssem ?: CellDataHolder(CellParams().apply { tag = "cell_creation_eoy"; holder = feedParams; baseFeedParams = feedParams.baseFeedParams }).also { cellAssem = it }
    }
    // Each call creates a new root component and replaces rootCellComponent, so forwarded events
    // reach only the most recent root.
    return CreationEoyRootCellComponent(value).also { rootCellComponent = it }
}

// Copies the event type, profile and post-list flags, page type, fragment, from value and tracker
// from y.baseFeedParams. The aweme is set only when aw is non-null; otherwise the builder keeps
// its own default.
fun buildVideoItemParams(y: CellHolder, aw: Aweme?): VideoItemParams = VideoItemParams.newBuilder().apply { setEventType(y.baseFeedParams.eventType); setMyProfile(y.baseFeedParams.isMyProfile); setPageType(y.baseFeedParams.pageType); setFromPostList(y.baseFeedParams.isFromPostList); setFragment(y.fragment); setBaseFeedParams(y.baseFeedParams); setFrom(y.baseFeedParams.param.getFrom()); setAwemeFromPage(y.baseFeedParams.awemeFromPage); trackerData = y.baseFeedParams.param.getTracker(); if (aw != null) setAweme(aw) }
// The root is told first and is given the stored aweme, not anything read from params. Only after
// that does bindItem hand params to the container.
public override fun bindCellParams(position: Int, params: VideoItemParams?) { rootCellComponent?.onBind(position, aweme); bindItem(position, params, null) }

// The playing flag is ignored; the root is only told that the play state changed.
public override fun onownPlayStateChanged(_isPlaying: Boolean) { rootCellComponent?.onPlayStateChanged() }

// A null item is ignored, and position stays unchanged. For a non-null item, position is stored
// before updateAweme so the rebind uses the new index.
override fun onAwemeChanged(i: Int, aw: Aweme?) { aw ?: return; position = i; updateAweme(aw) }

override fun onDestroyView() {}

// The container is reset before the root receives onUnbind.
override fun unBind() { resetContainer(); rootCellComponent?.onUnbind() }

// The item is stored before the filter runs. An intercepted item still becomes the one returned by
// currentAweme, but no rebind happens.
override fun updateAweme(aw: Aweme?) { aw ?: return; aweme = aw; if (awemeFilter.intercept(aw)) return; bindCellParams(position, buildVideoItemParams(feedParams, aw)) }

// Skips awemeFilter, unlike updateAweme. The order is: store the item and position, bind, then
// call onBound on the root.
override fun bindAweme(position: Int, aw: Aweme?) { aw ?: return; aweme = aw; this.position = position; bindCellParams(position, buildVideoItemParams(feedParams, aw)); rootCellComponent?.onBound() }

// The root is updated before every listener in the shared CellListeners list is notified.
public override fun onPositionChanged(position: Int) { this.position = position; rootCellComponent?.onPositionChanged(position, aweme); CellListeners.listeners.forEach { it.onPositionChanged() } }

// Selection always maps to index state 2; deselection sends nothing to the root.
public override fun onSelectedChanged(selected: Boolean) { if (selected) rootCellComponent?.onIndexChanged(CellPositionUtils.toIndexState(2)) }

// The raw index is turned into a state by CellPositionUtils before it reaches the root.
public override fun onCellIndexChanged(i: Int) { rootCellComponent?.onIndexChanged(CellPositionUtils.toIndexState(i)) }
public override fun onCellColumnChanged(column: Int) { rootCellComponent?.onColumnChanged(CellPositionUtils.toColumnState(column)) }

// Looks up every CreationEoyAdaptionProtocol in this container's scope and notifies each one. A
// null result from the lookup means no call is made.
override fun onEoyCardShown() { (ProtocolRegistry.findAll(ContainerUtils.scopeOf(this), CreationEoyAdaptionProtocol::class.java, false) as List<CreationEoyAdaptionProtocol>?)?.forEach { it.onEoyCardShown() } }
// Mirrors onEoyCardShown with the same lookup, but calls onEoyCardHidden on each protocol.
override fun onEoyCardHidden() { (ProtocolRegistry.findAll(ContainerUtils.scopeOf(this), CreationEoyAdaptionProtocol::class.java, false) as List<CreationEoyAdaptionProtocol>?)?.forEach { it.onEoyCardHidden() } }

override fun getView4(): View = itemView
override fun getParentAbilityHost(): PageInfo2? = null
override val activity: HostActivity? get() = hostActivity
override fun getHostLifecycleOwner(): LifecycleOwner = fragment
override fun getLifecycleOwner(): LifecycleOwner = lifecycleFragment
// Both scope lists contain only VideoCellScope and are built anew on each read. checkParentScope
// verifies against that same class.
override val scopes: List<Any> get() = arrayListOf<Any>(VideoCellScope::class.java)
override val parentScopes: List<Any> get() = arrayListOf<Any>(VideoCellScope::class.java)
// Reports 0 when no aweme has been stored yet.
override val awemeType: Int get() = aweme?.awemeType ?: 0
override fun findAbilityHostByTag(tag: String): PageInfo2? = null
override fun getScopeHolder(): ScopeHolder? = cellScopeHolder
override fun checkParentScope() { AbilityHelper.verifyParentScopes(this, arrayOf<Class<*>>(VideoCellScope::class.java)) }
override fun setCellSelected(selected: Boolean) {}
override fun onFeedScroll(isScrolling: Boolean, isIdle: Boolean) {}
override fun onScrollState(scrolling: Boolean) {}
override fun onScrollEnd() { throw NullPointerException() }
override fun onSwipeOffset(offset: Int) {}
override fun onPageSelected(position: Int) {}
override fun onPageChange(position: Int) {}
override fun onVisibilityToggle(visible: Boolean) {}
override fun isCellReady(): Boolean = true
override fun onCellRefresh() { throw NullPointerException() }
override fun isCellEnabled(): Boolean = false
override fun isSwipeEnabled(): Boolean = false
override fun canScroll(): Boolean = true
override fun isPlayable(): Boolean = false
override fun onCellShown() {}
override fun onCellHidden() {}
// Hands the view to attachView together with this holder.
override fun bindView(v: View) { attachView(v, this) }
override fun onCellStateChanged(state: Int, tag: Boolean) {}
override fun setTransparent(t: Boolean) { throw NullPointerException() }
override fun getCoverView(): View? = null
override fun getMaskView(): View? = null
override fun onCellCreated() {}
override fun isCellLoading(): Boolean = false
override fun setRecycled(rc: Boolean) {}
override fun onEventReport(type: Int, ev: String) {}
// Always reports INITIALIZED, whatever state the fragment is actually in.
override fun getLifecycleState(): LifecycleState2 = LifecycleState2.INITIALIZED
override fun onCellPrepare() {}
override fun onCellEnd() {}
override fun onCellUnbind() {}
override fun onCellPaused() {}
override fun onCellResume() {}
override fun onPause() {}
override fun onResume() {}
override fun addCardActionListener(l: CardActionListener?) {}
override fun setAwemeSilently(aw: Aweme?) {}
override fun setVisible(v: Boolean) {}
override fun onCellEventArgs(cv: CellEventArgs?) { throw NullPointerException() }
override fun getPresenter(): CellPresenter? = null
override fun onCardTag(tag: String?) {}
override fun onTagChanged(tag: String?) {}
override fun getImageView(): ImageView? = null
override fun getCardModel(): CardModel? = null
override val adAbility: AdAbility? get() = null
override fun onEventTag(tag1: String, tag2: String) {}
override fun getMeasurer(): CellMeasurer? = null
override fun isCellVisible(): Boolean = false
override fun isCellBusy(): Boolean = false
override fun setAnimatorConfig(p0: Boolean, p1: AnimatorConfig?) {}
override fun onLayoutChanged(a: Boolean, b: Boolean) {}
override fun onFocusChanged(a: Boolean, b: Boolean) {}
override fun isCellSelected(): Boolean = false
override fun isCellFocused(): Boolean = false
override fun isCellPinned(): Boolean = false
override fun isCellMuted(): Boolean = false
override fun isCellAvailable(): Boolean = true
override fun canPreload(): Boolean = true
override fun addTouchListener(l: CellTouchListener?) {}
override fun setMuted(m: Boolean) {}
override fun setPayload(p: Any?) {}
override fun addLoadListener(l: CellLoadListener?) {}
override fun onTabChanged(p: TabChangeEvent?) {}
override fun onIndexChanged(index: Int, p1: Boolean) {}
override fun onDurationChanged(duration: Long) {}
override fun onProgress(progress: Int, progress2: Long) {}
override fun onScrollProgress(progress: Float, p1: Int, p2: Int, p3: Int) { throw NullPointerException() }
override fun setEventSink(ec: CellEventSink?) {}
override fun setSource(s: String?) {}
override fun onpublicCellTagUpdated(index: Int, oldTag: String?, newTag: String?) {}
override fun onCellReport(p0: Int, p1: Int, p2: Int, p3: String?, p4: String?) {}
override fun onExtraParams(params: Map<*, *>?) {}
// Returns the same field as getAwemeForCell, so both show items that updateAweme stored even when
// the filter intercepted them.
override fun currentAweme(): Aweme? = aweme
override fun setFocusable(focusable: Boolean) {}
override fun onLoadMetrics(p0: Int, p1: Int, p2: Long, p3: Long, p4: Long, p5: Long, p6: Long) {}
override fun onPlayerStats(p0: Long, p1: Long, p2: Long, p3: Long, p4: Int, p5: Long, p6: Int) {}
override fun getPlayerPair(): PlayerPair? = null
override fun onTimestamp(p: Long?) {}
override val feedPlayerView: BaseFeedPlayerView? get() = null
override fun isInteractable(): Boolean = throw NullPointerException()
override fun addStateListener(l: CellStateListener?) {}
override fun addChangeListener(l: CellChangeListener?) {}
override fun onCellUpdate(typ: Int, value: String?, p2: String?) {}
override fun onFullscreenChanged(f: Boolean) {}
override fun addCardListener(l: CardListener?) {}
override fun getAwemeForCell(): Aweme? = aweme
override fun onCellDataChanged() { throw NullPointerException() }
override fun findCellView(tag: String?, p1: Boolean): View? = null
override fun onStateTag(p0: Int, p1: String?) {}
override fun onCellClick() {}
override fun setHolder(h: AwemeHolder?) {}
override fun setMaxIndex(mi: Int) {}
override fun findViewByTag(tag: String?): View? = null
override fun setTouchListener(l: View.OnTouchListener?) {}
override fun getTouchListener(): View.OnTouchListener? = null
override fun isCellPlaying(): Boolean = false
// Compares the exact Class object. A subclass, an unlisted class or a slot not yet bound all yield
// null.
override fun getAbility(cls: Class<*>): Any? = when (cls) {
    BottomSlideIndicatorAbility::class.java -> bottomSlideIndicatorAbility
    IPhotoModeAbility::class.java -> photoModeAbility
    IPhotoSlidesAbility::class.java -> photoSlidesAbility
    IPhotoSlidesEventDispatchAbility::class.java -> photoSlidesEventDispatchAbility
    ISlideIndicatorAbility::class.java -> slideIndicatorAbility
    ICommercePhotoSlideAbility::class.java -> commercePhotoSlideAbility
    ICarouselComponentTranslationAbility::class.java -> carouselComponentTranslationAbility
    IVideoCellAbility::class.java -> videoCellAbility
    PauseTimeAbility::class.java -> pauseTimeAbility
    FeedBarSearchAbility::class.java -> feedBarSearchAbility
    SecondaryAbility::class.java -> secondaryAbility
    TertiaryAbility::class.java -> tertiaryAbility
    RootCellCommonAbility::class.java -> rootCellCommonAbility
    FcpMetaTagAbility::class.java -> fcpMetaTagAbility
    InteractAreaMobCommonAbility::class.java -> interactAreaMobCommonAbility
    InteractAreaSizeMobAbility::class.java -> interactAreaSizeMobAbility
    else -> null
}
// A value of the wrong type makes the as cast throw ClassCastException, and a null value clears
// the slot. Only FeedBarSearchAbility also notifies the load listeners, and that notification
// happens before AbilityBinder.onBind.
override fun bindAbility(a: Any?, cls: Class<*>) { when (cls) {
    BottomSlideIndicatorAbility::class.java -> bottomSlideIndicatorAbility = a as BottomSlideIndicatorAbility?
    IPhotoModeAbility::class.java -> photoModeAbility = a as IPhotoModeAbility?
    IPhotoSlidesAbility::class.java -> photoSlidesAbility = a as IPhotoSlidesAbility?
    IPhotoSlidesEventDispatchAbility::class.java -> photoSlidesEventDispatchAbility = a as IPhotoSlidesEventDispatchAbility?
    ISlideIndicatorAbility::class.java -> slideIndicatorAbility = a as ISlideIndicatorAbility?
    ICommercePhotoSlideAbility::class.java -> commercePhotoSlideAbility = a as ICommercePhotoSlideAbility?
    ICarouselComponentTranslationAbility::class.java -> carouselComponentTranslationAbility = a as ICarouselComponentTranslationAbility?
    IVideoCellAbility::class.java -> videoCellAbility = a as IVideoCellAbility?
    PauseTimeAbility::class.java -> pauseTimeAbility = a as PauseTimeAbility?
    FeedBarSearchAbility::class.java -> { feedBarSearchAbility = a as FeedBarSearchAbility?; AbilityHelper.notifyAbilityLoaded(this, abilityLoadListeners, a, cls) }
    SecondaryAbility::class.java -> secondaryAbility = a as SecondaryAbility?
    TertiaryAbility::class.java -> tertiaryAbility = a as TertiaryAbility?
    RootCellCommonAbility::class.java -> rootCellCommonAbility = a as RootCellCommonAbility?
    FcpMetaTagAbility::class.java -> fcpMetaTagAbility = a as FcpMetaTagAbility?
    InteractAreaMobCommonAbility::class.java -> interactAreaMobCommonAbility = a as InteractAreaMobCommonAbility?
    InteractAreaSizeMobAbility::class.java -> interactAreaSizeMobAbility = a as InteractAreaSizeMobAbility?
}
// Runs for every class, including ones that match no slot and so store nothing here.
AbilityBinder.onBind(this, a, cls) }
// Clears the slot by class alone; the passed value plays no part in choosing it. No load listener
// is notified on unbind, FeedBarSearchAbility included.
override fun unbindAbility(a: Any?, cls: Class<*>) { when (cls) {
    BottomSlideIndicatorAbility::class.java -> bottomSlideIndicatorAbility = null
    IPhotoModeAbility::class.java -> photoModeAbility = null
    IPhotoSlidesAbility::class.java -> photoSlidesAbility = null
    IPhotoSlidesEventDispatchAbility::class.java -> photoSlidesEventDispatchAbility = null
    ISlideIndicatorAbility::class.java -> slideIndicatorAbility = null
    ICommercePhotoSlideAbility::class.java -> commercePhotoSlideAbility = null
    ICarouselComponentTranslationAbility::class.java -> carouselComponentTranslationAbility = null
    IVideoCellAbility::class.java -> videoCellAbility = null
    PauseTimeAbility::class.java -> pauseTimeAbility = null
    FeedBarSearchAbility::class.java -> feedBarSearchAbility = null
    SecondaryAbility::class.java -> secondaryAbility = null
    TertiaryAbility::class.java -> tertiaryAbility = null
    RootCellCommonAbility::class.java -> rootCellCommonAbility = null
    FcpMetaTagAbility::class.java -> fcpMetaTagAbility = null
    InteractAreaMobCommonAbility::class.java -> interactAreaMobCommonAbility = null
    InteractAreaSizeMobAbility::class.java -> interactAreaSizeMobAbility = null
}
// Receives the passed value even though the matching slot has already been set to null.
AbilityBinder.onUnbind(this, a, cls) }
override fun setLabel(label: String?, p1: Boolean) {}
override fun onCellInteract() {}
override fun setFullscreen(f: Boolean) {}
override fun onCellRelease() {}
override fun onCellPreload() {}
override fun onCellStart() {}
override fun onCellStop() {}
override fun onCellIdle() {}
override fun onCellReset() {}
override fun onCellRecycle() {}
override fun onCellReplay() {}
override fun onCellComplete() {}
override fun onCellFocus() {}

// Only stores the item. There is no rebind, no filter check and no position change, and a null
// item is ignored.
override fun setAwemeForCell(aw: Aweme?) { aw ?: return; aweme = aw }
}
