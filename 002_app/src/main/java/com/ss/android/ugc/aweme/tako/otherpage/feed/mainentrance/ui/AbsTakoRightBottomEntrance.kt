/*
 * Base class for a feed-cell slot component that shows an entrance of fixed width in the right
 * container. Most slot hooks are final and return null or false, so subclasses only supply binding
 * behaviour. The main work is in bindIconAndLayout. It picks the icon from two settings, sizes the
 * view and binds the view model. It then subscribes to the visibility and panel-event state and
 * keeps the content vertically aligned with an anchor view inside the interaction area. Abilities
 * are looked up in one of two ways, chosen by abilityMode, and the view model factory is built
 * once per instance.
 */
package com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.AbilityHolder2
import app.ui.AbilityLocator
import app.ui.AdapterSpec
import app.ui.AppSettings
import app.ui.AssemBindable
import app.ui.AssemCallback
import app.ui.AssemComponent
import app.ui.AssemKeyResolver
import app.ui.AssemLazyConfig
import app.ui.BottomMarginConfig
import app.ui.CachedViewModelFactory
import app.ui.ChatContentType
import app.ui.DimensionUtils
import app.ui.FeatureFlags
import app.ui.IconSpec
import app.ui.MathUtils
import app.ui.SizeKey
import app.ui.TakoEntranceIconSetting
import app.ui.TakoEntranceTuxIconSetting
import app.ui.TakoIconHelper
import app.ui.TakoLongPressSetting
import app.ui.TouchUtil
import app.ui.TuxUniCompat
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelOwners
import app.ui.ViewModelScope
import app.ui.ViewUtils
import app.ui.selectSubscribe
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.viewmodel.ITakoFeedRightBottomEntranceViewModel
import com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.viewmodel.TakoFeedRightBottomEntranceState
import com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.viewmodel.TakoFeedRightBottomEntranceViewModel
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractBottomAreaViewAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import online.lihon.tiktok.R

abstract class AbsTakoRightBottomEntrance<T : ChatContentType> : BaseCellSlotComponent<T>(),
    ComponentPriorityProtocol {

    companion object {
        /**
         * These sizes are converted from dp to px and rounded once, when the companion object is
         * initialised, so later changes to the sources are not picked up.
         */
        @JvmField
        val areaWidth: Int = MathUtils.roundToInt(DimensionUtils.dpToPx(SizeKey.AREA_WIDTH.get()))

        @JvmField
        val areaHeight: Int = MathUtils.roundToInt(DimensionUtils.dpToPx(58))

        /**
         * If the configured margin rounds to zero or less, a fixed 47dp margin is used instead.
         */
        @JvmField
        val bottomMargin: Int =
            MathUtils.roundToInt(DimensionUtils.dpToPx(BottomMarginConfig.bottomMargin)).let {
                if (it > 0) it else MathUtils.roundToInt(DimensionUtils.dpToPx(47))
            }
    }

    final override fun getSlotName(): String {
        return "right_container_tako"
    }

    final override fun getLayoutId(): Int {
        return R.layout.fvh
    }

    final override fun resolveKey(): String = AssemKeyResolver.resolve(this)

    // 获取 feed panel ability
    @JvmField
    val abilityMode: Int = FeatureFlags.FEATURE_ABILITY_MODE

    /**
     * A negative abilityMode builds a Lazy here that is resolved on first read and then reused.
     * Any other mode leaves this null and resolves through the cached field in
     * getFeedPanelAbility.
     */
    @JvmField
    val lazyFeedPanelAbility: Lazy<IFeedPanelPlatformAbility?>? = if (abilityMode < 0) {
        lazy { AbilityLocator.get(AbilityLocator.scopeOf(this), IFeedPanelPlatformAbility::class.java, null) }
    } else null

    @JvmField
    var feedPanelAbility: IFeedPanelPlatformAbility? = null

    /**
     * In the non-negative mode only a non-null result is kept in the field, so a failed lookup is
     * retried on every call.
     */
    fun getFeedPanelAbility(): IFeedPanelPlatformAbility? {
        return if (abilityMode < 0) {
            lazyFeedPanelAbility!!.value
        } else {
            feedPanelAbility ?: AbilityLocator.get(
                AbilityLocator.scopeOf(this),
                IFeedPanelPlatformAbility::class.java,
                null
            ).also {
                feedPanelAbility = it
            }
        }
    }

    /**
     * The header, footer, extra and action slots are final and fixed to null, and the entrance
     * flags are fixed to false, so no subclass can turn them on.
     */
    final override fun getHeaderSlot(): AbilityHolder2? {
        return null
    }

    final override fun getFooterSlot(): AssemComponent? {
        return null
    }

    final override fun getExtraSlot(): AssemBindable? {
        return null
    }

    final override fun getActionSlot(): AdapterSpec? {
        return null
    }

    final override fun shouldShowEntrance(): Boolean {
        return false
    }

    final override fun setEntranceVisible(visible: Boolean) {}

    override fun onBind(params: VideoItemParams) {
    }

    final override fun isStickyHeader(): Boolean = false

    /**
     * Forces the view to the shared areaWidth. The cast assumes the view already has layout params
     * when it is created.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val lp = view.layoutParams as ViewGroup.LayoutParams
        lp.width = areaWidth
        ViewUtils.setLayoutParams(view, lp)
    }

    final override fun isDetachable(): Boolean {
        return false
    }

    final override fun getRootView(): View {
        return getHostView()
    }

    @JvmField
    var interactBottomAbility: InteractBottomAreaViewAbility? = null

    /**
     * Follows the same two-mode lookup as lazyFeedPanelAbility, and is read by bindIconAndLayout.
     */
    @JvmField
    val lazyInteractBottomAbility: Lazy<InteractBottomAreaViewAbility?>? = if (abilityMode < 0) {
        lazy {
            AbilityLocator.get(AbilityLocator.scopeOf(this), InteractBottomAreaViewAbility::class.java, null)
        }
    } else null

    @JvmField
    var touchListenerHolder: AssemCallback? = null

    /**
     * Releases the touch helper but keeps the reference, so bindTouchListener can still detach its
     * listener later.
     */
    final override fun onItemUnselected() {
        touchListenerHolder?.release()
    }

    /**
     * Does work only when the long-press setting equals 1. Any earlier helper is released and, if
     * attached, its touch listener is cleared before a new helper is created. The new helper
     * routes a long press to the feed panel's long-press handler.
     */
    fun bindTouchListener(view: View) {
        if (TakoLongPressSetting.lazyValue.value == 1) {
            touchListenerHolder?.let {
                it.release()
                if (it.attached) {
                    it.target.setOnTouchListener(null)
                    it.attached = false
                }
            }
            touchListenerHolder = null
            val helper = AssemCallback(
                view,
                AppSettings.INSTANCE.getLongPressSetting(),
                { getFeedPanelAbility()?.handlePanelLaunchVideoLongPress() },
                {}
            )
            helper.release()
            TouchUtil.attach(view) { event -> helper.onTouchEvent(event) }
            helper.attached = true
            touchListenerHolder = helper
        }
    }

    /**
     * The view model is keyed by the interface's class name. getDefaultViewModelProviderFactory
     * maps that interface to TakoFeedRightBottomEntranceViewModel.
     */
    val bizVM: ITakoFeedRightBottomEntranceViewModel by run {
        val vmClass = ITakoFeedRightBottomEntranceViewModel::class
        ViewModelLazyFactory.create(
            this,
            ViewModelOwners.of(this, vmClass),
            AssemLazyConfig.DETACHABLE,
            ViewModelScope.DEFAULT,
            { vmClass.java.name },
            null,
            { it },
        )
    }

    /**
     * Returns without changing anything when the bottom-area ability is missing or its area view
     * is not a ViewGroup.
     */
    fun bindIconAndLayout(view: View) {
        val ability = if (abilityMode < 0) {
            lazyInteractBottomAbility!!.value
        } else {
            interactBottomAbility ?: AbilityLocator.get(
                AbilityLocator.scopeOf(this),
                InteractBottomAreaViewAbility::class.java,
                null
            ).also {
                interactBottomAbility = it
            }
        } ?: return
        val container = ability.getAreaView() as? ViewGroup ?: return
        val bottomIcon = view.findViewById<TuxIconView>(R.id.mkm)
        // When Tux uni can be used, TakoEntranceIconSetting values 1 to 4 each set a drawable and
        // return from this block, which skips the Tux icon choice below. For example, a value of 3
        // shows dj1. Any other value, or a device that can't use Tux uni, falls through to
        // TakoEntranceTuxIconSetting.
        run icon@{
            if (!TuxUniCompat.cantUseTuxUni()) {
                when (TakoEntranceIconSetting.lazyValue.value) {
                    1 -> {
                        TakoIconHelper.resetIcon(bottomIcon)
                        bottomIcon.setImageResource(R.drawable.dj3)
                        return@icon
                    }
                    2 -> {
                        TakoIconHelper.resetIcon(bottomIcon)
                        bottomIcon.setImageResource(R.drawable.dj4)
                        return@icon
                    }
                    3 -> {
                        TakoIconHelper.resetIcon(bottomIcon)
                        bottomIcon.setImageResource(R.drawable.dj1)
                        return@icon
                    }
                    4 -> {
                        TakoIconHelper.resetIcon(bottomIcon)
                        bottomIcon.setImageResource(R.drawable.dj2)
                        return@icon
                    }
                }
            }
            // Values 1 and 3 load the bitmap variants without a tint colour. Unknown values behave
            // like 0. For example, a value of 2 shows the small icon tinted with the er attribute.
            when (TakoEntranceTuxIconSetting.lazyValue.value) {
                // TuxIcon
                0 -> {
                    bottomIcon.setTuxIcon(IconSpec().apply {
                        iconRes = R.raw.icon_tako_feed
                        tintColorAttr = R.attr.er
                        width = TakoIconHelper.iconSize
                        height = TakoIconHelper.iconSize
                    })
                }

                // BitmapIcon
                1 -> {
                    bottomIcon.setTuxIcon(IconSpec().apply {
                        iconRes = R.raw.icon_bitmap_tako_feed
                        width = TakoIconHelper.iconSize
                        height = TakoIconHelper.iconSize
                    })
                }

                // TuxIcon
                2 -> {
                    bottomIcon.setTuxIcon(IconSpec().apply {
                        iconRes = R.raw.icon_tako_small
                        tintColorAttr = R.attr.er
                        width = TakoIconHelper.iconSize
                        height = TakoIconHelper.iconSize
                    })
                }

                // BitmapIcon
                3 -> {
                    bottomIcon.setTuxIcon(IconSpec().apply {
                        iconRes = R.raw.icon_bitmap_tako_small
                        width = TakoIconHelper.iconSize
                        height = TakoIconHelper.iconSize
                    })
                }

                else -> {
                    bottomIcon.setTuxIcon(IconSpec().apply {
                        iconRes = R.raw.icon_tako_feed
                        tintColorAttr = R.attr.er
                        width = TakoIconHelper.iconSize
                        height = TakoIconHelper.iconSize
                    })
                }
            }
        }
        // If the view's params are not MarginLayoutParams, the cast throws inside runCatching and
        // the sizing is skipped without any error.
        kotlin.runCatching {
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = areaWidth
            layoutParams.bottomMargin = bottomMargin
            ViewUtils.setLayoutParams(view, layoutParams)
        }
        TouchUtil.attach(view, null)

        bizVM.bindContentView(getContentView())

        // Hiding uses GONE, so the view takes no space. Requesting a layout of the container makes
        // it lay out again with the new visibility.
        selectSubscribe(bizVM, TakoFeedRightBottomEntranceState::showEntrance) { show: Boolean ->
            getContentView().visibility = if (show) View.VISIBLE else View.GONE
            container.requestLayout()
        }

        // Null events are ignored. Any other event is passed to the feed panel ability if one is
        // found.
        selectSubscribe(bizVM, TakoFeedRightBottomEntranceState::panelEvent) { event: Any? ->
            if (event != null) {
                getFeedPanelAbility()?.handlePanelLaunchVideoInteract(event)
            }
        }

        // These start at -1 so that the first call to updatePosition always writes a translation.
        var lastAnchorTop = -1
        var lastContainerHeight: Int? = -1
        var anchorView: View? = null

        // Moves the content by the anchor's top minus the container height. For example, a 1000px
        // container with its anchor at top 700 gives translationY -300. With no anchor, the
        // container height is used as the anchor top, which gives 0. The work is skipped when
        // neither value has changed.
        val updatePosition = {
            val anchor = anchorView
            val anchorTop = anchor?.top ?: container.height
            if (anchorTop != lastAnchorTop || container.height != lastContainerHeight) {
                lastAnchorTop = anchorTop
                lastContainerHeight = container.height
                getContentView().translationY = (anchorTop - container.height).toFloat()
            }
        }

        val anchorLayoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updatePosition()
        }

        // 监听容器与锚点 View 的布局变化
        container.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val newAnchor = container.findViewById<View>(R.id.evx)
            // When the anchor view is replaced, the listener moves from the old view to the new
            // one, so only the current anchor's layout changes trigger updates.
            if (newAnchor !== anchorView) {
                anchorView?.removeOnLayoutChangeListener(anchorLayoutListener)
                anchorView = newAnchor
                newAnchor?.addOnLayoutChangeListener(anchorLayoutListener)
            }
            // Recomputes on every container layout, because the container's height is part of the
            // offset.
            updatePosition()
        }

        // Registers the anchor that exists now, because the container listener only runs on the
        // next layout pass.
        val initialAnchor = container.findViewById<View>(R.id.evx)
        anchorView = initialAnchor
        initialAnchor?.addOnLayoutChangeListener(anchorLayoutListener)

        // If the container has already been laid out, the position is applied at once. Otherwise
        // its first layout pass applies it.
        if (container.isLaidOut) {
            updatePosition.invoke()
        }
    }

    @JvmField
    var viewModelFactory: CachedViewModelFactory? = null

    /**
     * The cached factory is returned without locking when present. The check is repeated inside
     * the lock so only one factory is stored. The super factory is the fallback for view model
     * classes other than the mapped interface.
     */
    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        viewModelFactory?.let { return it }
        synchronized(this) {
            viewModelFactory?.let { return it }
            return CachedViewModelFactory(
                arrayOf<Any>(
                    ITakoFeedRightBottomEntranceViewModel::class.java,
                    { TakoFeedRightBottomEntranceViewModel() },
                ),
                defaultFactory
            ).also {
                this.viewModelFactory = it
            }
        }
    }
}
