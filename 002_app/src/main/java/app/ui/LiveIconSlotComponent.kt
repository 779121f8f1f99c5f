/*
 * Runs one icon slot in a live-room toolbar. onBind caches the views, lifecycle owner and data
 * channel from the slot context, clears leftover content, picks an ordering from the scene, then
 * creates and loads a slot controller and starts observing screen-state channels. Slots come back
 * through addPendingSlot, which queues them and attaches a visibility observer chosen by
 * slotOrder, and through bindSlot, which wires a view model's live data to view-updating
 * observers. onUnbind reverses this by unbinding every model, clearing the queue and map, and
 * destroying the controller. lifecycleOwner and dataChannel are lateinit, so any method that
 * touches them needs onBind to have run first.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.slot.BottomLeftSlotSceneChannel
import com.bytedance.android.live.slot.BottomLeftSlotVisibilityChannel
import com.bytedance.android.live.slot.IIconSlot
import com.bytedance.android.live.slot.ISlotService
import com.bytedance.android.live.slot.LiveShopAddPermissionBusinessSetting
import com.bytedance.android.livesdk.dataChannel.HighPriorityTooltipVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.KeyboardStatusChannel
import com.bytedance.android.livesdk.dataChannel.PublicScreenNewMessageVisible
import com.bytedance.android.livesdk.dataChannel.StartClearScreenEvent
import com.bytedance.android.livesdk.ecommerce.datachannel.EcLiveBarrageEnable
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import online.lihon.tiktok.R
import java.util.Queue
import java.util.concurrent.PriorityBlockingQueue

class LiveIconSlotComponent : ItemActions, SlotDataHandler, ComponentTyped, SlotComponent {
    /**
     * Cache used when cacheMode is not negative; null means the channel has not been read yet, and
     * onUnbind does not reset it, so the first value read stays for this object's lifetime.
     */
    var coHostFlag: Boolean? = null
    var context: Context? = null
    lateinit var lifecycleOwner: LifecycleOwner
    lateinit var dataChannel: DataChannel
    var hostView: ButtonHostView? = null
    /**
     * Set after the first shown callback; nothing in this class sets it back to false.
     */
    var hasReportedShow: Boolean = false
    var iconContainer: FrameLayout? = null
    var iconView: ImageView? = null
    var animationView: AnimatedIconView? = null
    var titleView: StyledTextView? = null
    var badgeContainer: View? = null
    var badgeIcon: ImageView? = null
    var badgeText: TextView? = null
    /**
     * Slot last passed to observeSlot; onShow, onHide, getSlotName, getComponentType and onClick
     * all read it, and it stays null until bindSlot gets both a model and a slot.
     */
    var currentSlot: ScoredItem<*, *, *>? = null
    var slotController: IconSlotController? = null
    var currentViewModel: IIconSlot.SlotViewModel? = null
    var slotOrder: SlotOrder? = null
    var jobHolder: SlotJobHolder? = null
    /**
     * Read once at construction; a negative value sends isCoHost through coHostLazy, otherwise
     * through coHostFlag.
     */
    val cacheMode: Int = IconSlotSettings.VALUE

    // A negative mode resolves the co-host flag lazily instead of caching it on first read.
    val coHostLazy: Lazy<Boolean>? = if (cacheMode < 0) lazy(EnabledFlagFunction(this)) else null
    /**
     * Uptime at the latest onBind, -1 before any bind; handed to SlotParamsFiller when the show
     * event is reported.
     */
    var bindTimeMillis: Long = -1L
    /**
     * Ordered by PendingItemComparator, with an initial capacity of 3 that can grow; only
     * addPendingSlot adds to it and onUnbind clears it.
     */
    val pendingSlots: Queue<IndexedItem> = PriorityBlockingQueue(3, PendingItemComparator.INSTANCE)
    /**
     * Insertion-ordered; adding the same item again replaces its earlier model in the map.
     */
    val slotViewModels: MutableMap<IndexedItem, IIconSlot.SlotViewModel> = LinkedHashMap()
    /**
     * From first to last layer, the two size arguments shrink from 30 to 26 dp, the third grows
     * from 0 to 12 dp, and the last value falls from 255 to 204 to 102, which is 100%, 80% and 40%
     * of 255.
     */
    val iconLayers: List<IconLayer> = listOf(
        IconLayer(DimenUtils.dpToPx(30.0f).toInt(), DimenUtils.dpToPx(30.0f).toInt(), 0, 255),
        IconLayer(DimenUtils.dpToPx(28.0f).toInt(), DimenUtils.dpToPx(28.0f).toInt(), DimenUtils.dpToPx(6.0f).toInt(), 204),
        IconLayer(DimenUtils.dpToPx(26.0f).toInt(), DimenUtils.dpToPx(26.0f).toInt(), DimenUtils.dpToPx(12.0f).toInt(), 102)
    )
    val slotCallback: IconSlotCallback = IconSlotCallback(this)

    override fun getDelayMillis(): Long {
        return 500L
    }

    override fun getSizeMode(): SlotSizeMode {
        return SlotSizeMode.FIXED
    }

    /**
     * The current model and every queued model are unbound before the collections are cleared. The
     * controller is destroyed and then removed as a lifecycle observer.
     */
    override fun onUnbind(slotContext: SlotContext, view: ButtonHostView) {
        currentViewModel?.unbind(lifecycleOwner)
        dataChannel.put(EcLiveBarrageEnable::class.java, true)
        pendingSlots.clear()
        for (model in slotViewModels.values) {
            model.unbind(lifecycleOwner)
        }
        slotViewModels.clear()
        jobHolder?.job?.LIZ(null)
        val controller = slotController
        if (controller != null) {
            controller.onDestroy()
            lifecycleOwner.lifecycle.removeObserver(controller)
        }
        dataChannel.put(HighPriorityTooltipVisibilityChannel::class.java, false)
    }

    /**
     * Views are looked up on each bind, so a reused view is rebound to fresh references. The
     * content reset below keeps anything from a previous slot from showing until a model publishes
     * new values.
     */
    override fun onBind(slotContext: SlotContext, view: SlotButtonView) {
        context = slotContext.context
        lifecycleOwner = slotContext.lifecycleOwner
        dataChannel = slotContext.dataChannel
        hostView = view
        bindTimeMillis = SystemClock.uptimeMillis()
        iconContainer = view.findViewById<FrameLayout>(R.id.ze0)
        iconView = view.findViewById<ImageView>(R.id.zdz)
        animationView = view.findViewById<AnimatedIconView>(R.id.zdo)
        titleView = view.findViewById<StyledTextView>(R.id.ze8)
        badgeContainer = view.findViewById<View>(R.id.zdu)
        badgeIcon = view.findViewById<ImageView>(R.id.zdl)
        badgeText = view.findViewById<TextView>(R.id.zdn)
        hideBadge()
        badgeIcon?.setImageDrawable(null)
        badgeText?.text = null
        iconView?.setImageDrawable(null)
        titleView?.text = null
        animationView?.cancelAnimation()
        // The scene is read from the channel only when the shop setting is enabled, and a null
        // channel value keeps DEFAULT. For example, with the setting on and SHOP_BAG_AGGREGATE in
        // the channel, the controller gets SlotOrder.AGGREGATE; in every other case it gets
        // PRIORITY.
        var scene = SlotScene.DEFAULT
        if (LiveShopAddPermissionBusinessSetting.isEnabled()) {
            val channelScene = dataChannel.get(BottomLeftSlotSceneChannel::class.java) as SlotScene?
            if (channelScene != null) {
                scene = channelScene
            }
        }
        val order = when (scene) {
            SlotScene.SHOP_BAG_AGGREGATE -> SlotOrder.AGGREGATE
            SlotScene.DEFAULT -> SlotOrder.PRIORITY
        }
        val location = SlotLocation.SLOT_LIVE_WATCHER_TOOLBAR
        val hostContext = ContextUtils.unwrapContext(context, false)
        // If the context cannot be unwrapped, slotController is left as it was, and the block
        // below uses that value.
        if (hostContext != null) {
            slotController = ServiceLocator.getService(ISlotService::class.java)
                .createIconSlotController(hostContext, this, location, order, null)
        }
        val controller = slotController
        if (controller != null) {
            controller.setDataChannel(dataChannel)
            controller.load(location)
            lifecycleOwner.lifecycle.addObserver(controller)
        }
        dataChannel.observe(lifecycleOwner, PublicScreenNewMessageVisible::class.java, NewMessageVisibleObserver(this))
        dataChannel.observeEvent(lifecycleOwner, StartClearScreenEvent::class.java, ClearScreenObserver(this))
        dataChannel.observeEvent(lifecycleOwner, KeyboardStatusChannel::class.java, KeyboardStatusObserver(this))
    }

    override fun getIconRes(): Int? {
        return null
    }

    override fun getTextRes(): Int? {
        return null
    }

    /**
     * A missing channel value counts as false. With cacheMode -1 the lazy reads the channel once
     * on first access. With cacheMode 0 the first call stores the result in coHostFlag, and later
     * calls return it even if the channel changes.
     */
    fun isCoHost(): Boolean {
        if (cacheMode < 0) {
            // The non-null assertion holds because coHostLazy is created exactly when cacheMode is
            // negative.
            return coHostLazy!!.value
        }
        var flag = coHostFlag
        if (flag == null) {
            flag = dataChannel.get(CoHostKey::class.java) == true
            coHostFlag = flag
        }
        return flag
    }

    /**
     * 8 is View.GONE, so hidden badge parts take no layout space; views that were not found are
     * skipped.
     */
    fun hideBadge() {
        val container = badgeContainer
        if (container != null) {
            ViewUtils.setViewVisibility(8, container)
        }
        val icon = badgeIcon
        if (icon != null) {
            ViewUtils.setImageVisibility(8, icon)
        }
        val text = badgeText
        if (text != null) {
            ViewUtils.setTextVisibility(8, text)
        }
    }

    /**
     * Every shown callback records a benchmark show under the slot's name, and every hidden
     * callback records a hide.
     */
    fun onSlotShowChanged(slot: ScoredItem<*, *, *>, shown: Boolean) {
        if (shown) {
            PerformanceBenchmark.ICON_SLOT.show(dataChannel, slot.getSlotName())
            val params = HashMap<String, Any>()
            // The show event is reported only once per bind.
            if (!hasReportedShow) {
                val controller = slotController
                if (controller != null) {
                    val dataContainer = controller.getDataContainer()
                    if (dataContainer != null) {
                        SlotParamsFiller.fill(bindTimeMillis, params, dataContainer)
                    }
                }
                SlotEventReporter.reportShow(slot, params)
            }
            // This is set outside the check, so after the first shown callback later ones still
            // record the benchmark but skip the report.
            hasReportedShow = true
            return
        }
        PerformanceBenchmark.ICON_SLOT.hide(dataChannel)
    }

    /**
     * Each piece of model data gets its own observer bound to lifecycleOwner. secondaryText is
     * observed only when isCoHost is true.
     */
    fun observeSlot(slot: ScoredItem<*, *, *>, model: IIconSlot.SlotViewModel) {
        currentSlot = slot
        model.empty.observe(lifecycleOwner, SlotEmptyObserver(model, this))
        model.image.observe(lifecycleOwner, SlotImageObserver(model, this))
        model.text.observe(lifecycleOwner, SlotTextObserver(model, this))
        model.drawable.observe(lifecycleOwner, SlotDrawableObserver(model, this))
        model.icon.observe(lifecycleOwner, SlotIconObserver(model, this))
        model.lottie.observe(lifecycleOwner, SlotLottieObserver(model, slot, this))
        if (isCoHost()) {
            model.secondaryText.observe(lifecycleOwner, SlotTextObserver2(model, this))
        }
        model.event.observe(lifecycleOwner, SlotEventObserver(model, this))
        model.state.observe(lifecycleOwner, SlotStateObserver(model, this))
        model.flag.observe(lifecycleOwner, SlotFlagObserver(this))
        model.alpha.observe(lifecycleOwner, SlotAlphaObserver(this))
        model.viewVisibility.observe(lifecycleOwner, SlotVisibilityObserver(this))
        model.enabled.observe(lifecycleOwner, SlotEnabledObserver(this))
        // shopFlag is seeded from ShopFlagChannel before it is observed, with a missing value
        // treated as false, so the observer starts from the channel's state.
        model.shopFlag.value = dataChannel.get(ShopFlagChannel::class.java) ?: false
        model.shopFlag.observe(lifecycleOwner, SlotValueObserver(this))
    }

    override fun bindViewModel(model: IIconSlot.SlotViewModel?) {
        model?.bind(lifecycleOwner)
    }

    override fun getSlotView(): View? {
        return hostView?.getContainerView()
    }

    override fun onShow() {
        currentSlot?.onShow()
    }

    override fun onHide() {
        currentSlot?.onHide()
    }

    override fun getSlotName(): String? {
        return currentSlot?.getSlotName()
    }

    override fun setSlotOrder(order: SlotOrder) {
        slotOrder = order
    }

    /**
     * A refresh does the same work as onShow and forwards to the current slot.
     */
    override fun onRefresh() {
        onShow()
    }

    override fun enableClick(): Boolean {
        return true
    }

    override fun interceptClick(view: View): Boolean {
        return false
    }

    /**
     * Visibility is published to the channel only when the shop setting is enabled.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (LiveShopAddPermissionBusinessSetting.isEnabled()) {
            dataChannel.put(BottomLeftSlotVisibilityChannel::class.java, visible)
        }
    }

    /**
     * Returns null unless the current slot itself implements ComponentTyped.
     */
    override fun getComponentType(): Int? {
        val slot = currentSlot
        var componentType: Int? = null
        if (slot is ComponentTyped) {
            componentType = slot.getComponentType()
        }
        return componentType
    }

    /**
     * Only IIconSlot targets are handled. The click handler gets the host's anchor view, which is
     * null if there is no host, plus the tag "during_live". The click is reported for any
     * IIconSlot target, with or without a handler.
     */
    override fun onClick(view: View) {
        val target = currentSlot?.getSlot()
        if (target is IIconSlot) {
            val clickHandler = target.getClickHandler()
            if (clickHandler != null) {
                clickHandler.handleClick(hostView?.getAnchorView(), "during_live")
            } else {
                target.getScheme()
                if (!TextUtils.isEmpty(null)) {
                    val service = ServiceLocator.getService(IActionHandlerService::class.java)
                    target.getScheme()
                    service.handleWithoutHost(context, UriProtector.parse(null).toString())
                }
            }
            SlotEventReporter.reportClick(currentSlot)
        }
    }

    /**
     * currentViewModel is replaced even by null, and in that case onUnbind skips unbinding the
     * earlier model. isBound is set before the observers attach. The visibility observer is added
     * even for a null slot, but the other observers only for a non-null slot.
     */
    override fun bindSlot(slot: ScoredItem<*, *, *>?, model: IIconSlot.SlotViewModel?) {
        currentViewModel = model
        if (model == null) {
            return
        }
        model.isBound.value = true
        model.visible.observe(lifecycleOwner, ShopPermissionObserver(model, slot, this))
        if (slot != null) {
            observeSlot(slot, model)
        }
    }

    /**
     * A null item or model is ignored. slotOrder picks which visibility observer is attached. If
     * slotOrder is null or any other value, the item is still queued and mapped but gets no
     * observer.
     */
    override fun addPendingSlot(item: IndexedItem?, model: IIconSlot.SlotViewModel?) {
        if (item == null) {
            return
        }
        if (model == null) {
            return
        }
        pendingSlots.add(item)
        slotViewModels[item] = model
        val order = slotOrder
        if (order == SlotOrder.FIRST) {
            model.visible.observe(lifecycleOwner, AlphaFirstObserver(this, model, item))
        } else if (order == SlotOrder.LAST) {
            model.visible.observe(lifecycleOwner, LastItemLiveStateObserver(this, model, item))
        } else if (order == SlotOrder.PRIORITY) {
            model.visible.observe(lifecycleOwner, BottomSlotVisibilityObserver(this, model, item))
        } else if (order == SlotOrder.AGGREGATE) {
            model.visible.observe(lifecycleOwner, ShopSlotVisibilityObserver(this, model, item))
        }
    }
}
