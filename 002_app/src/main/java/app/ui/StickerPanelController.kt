/*
 * Manages two lazily built panel views, one for album and local stickers and one for green-screen
 * effects, and keeps them in step with the panel category currently chosen. Events from a data
 * channel reach the controller through three listeners registered at construction. The host calls
 * showPanel or showEffect to set the category, and that routes through applyCategory.
 * showPanelInContainer and selectEffect then attach one view to the container held in
 * panelContainerRef and hide the other. The container, fragment and channel are all held weakly,
 * so every step quietly does nothing once they are collected.
 */
package app.ui

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bytedance.android.live.broadcast.api.StickerShortcutPanelChannel
import com.bytedance.android.live.effect.api.StickerPanelHideEvent
import com.bytedance.android.live.effect.api.StickerPanelShowEvent
import com.bytedance.android.livesdk.model.LastUsedStickerCacheModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.lang.ref.WeakReference

/**
 * StickerPanelController —— 贴纸/背景面板生命周期管理器。
 */
class StickerPanelController(
    val dataChannelRef: WeakReference<DataChannel>,
    val fragmentRef: WeakReference<Fragment>?,
    marker: TagMarker?,
) : StickerPanelContract {

    companion object {
        const val DEFAULT_MODE = 0

        /** 决定一个特效应使用哪个面板视图。 */
        @JvmStatic
        fun kindOf(effect: LiveEffect?): EffectKind2 = when {
            // Green screen is tested before album and local, so an effect matching both goes to
            // the effect panel. Null and every other effect map to NORMAL, which the callers treat
            // as showing nothing.
            effect == null -> EffectKind2.NORMAL
            effect.isGreenScreen() -> EffectKind2.GREEN_SCREEN
            EffectUtils.isAlbumEffect(effect) || EffectUtils.isLocalEffect(effect) -> EffectKind2.ALBUM
            else -> EffectKind2.NORMAL
        }
    }

    /**
     * True only while the effect panel is attached to a container under the "livebackground"
     * category. attachEffectPanel uses it to skip a second attach.
     */
    var liveBackgroundShown = false
    /**
     * Set by setPendingPanelId and consumed at most once, by the next applyCategory call for the
     * effect panel category.
     */
    private var pendingPanelId: String? = null
    var currentEffect: LiveEffect? = null
    var panelType: String = ChannelKeys.effectPanelType
    var panelActive = false
    /**
     * A weak reference, so the controller never keeps the container alive. Attach and show calls
     * do nothing once it is cleared.
     */
    var panelContainerRef: WeakReference<ViewGroup>? = null

    // ─── Dependencies ──────────────────────────────────────────────────────
    private var resourceCallback: ((String, String) -> Int)? = null

    // ─── Lazy Views ────────────────────────────────────────────────────────
    private var stickerPanelView: StickerPanelView? = null
    private var effectPanelView: EffectPanelView? = null

    /**
     * If the channel has already been collected, no listener is registered and panel show, hide
     * and shortcut events never reach this controller.
     */
    init {
        val channel = dataChannelRef.get()
        channel?.observe(
            fragmentRef?.get(),
            StickerPanelShowEvent::class.java,
            StickerShowListener(this),
        )
        channel?.observe(
            fragmentRef?.get(),
            StickerPanelHideEvent::class.java,
            StickerHideListener(this),
        )
        channel?.observe(
            fragmentRef?.get(),
            StickerShortcutPanelChannel::class.java,
            StickerShortcutListener(this),
        )
    }

    // ─── LazyView 获取 ─────────────────────────────────────────────────────

    fun getStickerPanelView(): StickerPanelView? {
        if (stickerPanelView == null) {
            // Returns null while the fragment is gone or detached from a context, and tries again
            // on the next call. Once built, the view is cached and reused.
            val fragment = fragmentRef?.get() ?: return null
            val context = fragment.context ?: return null
            stickerPanelView = StickerPanelView(context).apply {
                setComposerManager(EffectManager2.getInstance())
                adapter.dataChannelRef = this@StickerPanelController.dataChannelRef
            }
        }
        return stickerPanelView
    }

    fun getEffectPanelView(): EffectPanelView? {
        if (effectPanelView == null) {
            val context = fragmentRef?.get()?.context ?: return null
            effectPanelView = EffectPanelView(context)
        }
        return effectPanelView
    }

    // ─── View 附加 ─────────────────────────────────────────────────────────

    fun attachEffectPanel() {
        val view = getEffectPanelView() ?: return
        // Skips a second attach while the live background panel is active and already shown.
        if (panelActive && panelType == "livebackground" && liveBackgroundShown) return

        try {
            // A view must be detached from its current parent before addView, or Android throws.
            // The shown flag is reset only after a successful removal, because any exception skips
            // the reset.
            val parent = view.parent as ViewGroup?
            ViewParentHelper.removeFromParent(view, parent)
            if (panelType == "livebackground") {
                liveBackgroundShown = false
            }
        } catch (_: Exception) {}

        // With no live container, the view stays detached and liveBackgroundShown stays false.
        panelContainerRef?.get()?.let { container ->
            val params = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(66.0f).toInt(),
            )
            // The panel spans the full width at a fixed 66 dp height, pinned to the bottom of the
            // container.
            params.bottomToBottom = container.id
            container.addView(view, params)
            if (panelType == "livebackground") {
                liveBackgroundShown = true
            }
        }
    }

    fun attachStickerPanel() {
        val view = getStickerPanelView() ?: return
        try {
            val parent = view.parent as ViewGroup?
            ViewParentHelper.removeFromParent(view, parent)
        } catch (_: Exception) {}
        panelContainerRef?.get()?.let { container ->
            val params = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(66.0f).toInt(),
            )
            params.bottomToBottom = container.id
            container.addView(view, params)
        }
    }

    // ─── StickerPanelContract 实现 ─────────────────────────────────────────

    override fun showEffect(effect: LiveEffect, category: String) {
        currentEffect = effect
        panelActive = true
        applyCategory(category)
    }

    override fun setPendingPanelId(id: String) {
        pendingPanelId = id
    }

    override fun showPanel(category: String, container: ViewGroup) {
        panelContainerRef = WeakReference(container)
        applyCategory(category)
    }

    override fun showPanelInContainer(container: ViewGroup, goLive: Boolean) {
        panelContainerRef = WeakReference(container)
        // The sticker category reuses the effect from showEffect. Every other category looks its
        // effect up by panel type.
        val effect = when (panelType) {
            ChannelKeys.stickerPanelType -> currentEffect
            else -> BackgroundChecker.resolveEffect(panelType)
        }
        LiveLogger.i("EffectMonitor#guest-pallet", "panel: $panelType, effect: $effect, isGoLive: $goLive")
        effect ?: return
        // A favorite-tab effect does not open the live background panel.
        if (effect.getPanelTab() == "favorite" && panelType == "livebackground") return

        // Only album and green-screen effects display anything here. NORMAL leaves both views as
        // they were.
        when (kindOf(effect)) {
            EffectKind2.ALBUM -> {
                attachStickerPanel()
                ViewUtils4.showView(panelContainerRef?.get())
                ViewUtils4.showView(getStickerPanelView())
            }

            EffectKind2.GREEN_SCREEN -> {
                attachEffectPanel()
                ViewUtils4.showView(panelContainerRef?.get())
                ViewUtils4.showView(getEffectPanelView())
            }

            else -> {}
        }
    }

    override fun selectEffect(effect: LiveEffect?) {
        // Everything is hidden first, so after the switch only the view matching the effect's kind
        // is visible.
        panelContainerRef?.get()?.let { ViewUtils4.hideView(it) }

        ViewUtils4.hideView(getStickerPanelView())
        ViewUtils4.hideView(getEffectPanelView())

        when (kindOf(effect)) {
            EffectKind2.ALBUM -> {
                attachStickerPanel()
                if (effect != null) {
                    ViewUtils4.showView(panelContainerRef?.get())
                    ViewUtils4.showView(getStickerPanelView())
                }
                // Switching to an album effect clears the green-screen panel's listener, effect,
                // album selection and panel id, so it holds no stale choice.
                getEffectPanelView()?.apply {
                    this.selectListener = null
                    this.panelState.apply {
                        effect = null
                        AlbumSelectionHolder.getSelection()?.selectedId = ""
                        setPanelId("")
                    }
                    ViewUtils4.hideView(this)
                }
                val stickerPanel = getStickerPanelView()
                if (stickerPanel != null && EffectUtils.isAlbumEffect(effect) && effect != null) {
                    val resourceId = effect.resourceId
                    val lastUsed = BeautyKey.lastUsedStickerStore.getCached() as LastUsedStickerCacheModel
                    // 只有上次使用的是同一相册特效时才恢复其子项
                    val albumHistory = lastUsed.takeIf {
                        it.resourceId == resourceId && it.stickerType == StickerType3.ALBUM
                    }
                    val subResourceId = albumHistory?.subResourceId

                    // With no child list, selectEffect returns here, after the sticker view is
                    // attached and shown but before the list is filled.
                    val children = effect.getChildEffects() ?: return
                    var index = 0

                    // Each child takes its list position plus the parent's group, tab and search
                    // id. Example: children [A, B, C] with subResourceId equal to C's give index
                    // 2. With no match, index stays 0.
                    children.forEachIndexed { pos, e ->
                        e.setPosition(pos)
                        e.setGroupId(effect.getGroupId())
                        e.setTabName(effect.getTabName())
                        e.setSearchId(effect.searchId)
                        if (subResourceId != null && e.resourceId == subResourceId) {
                            index = pos
                        }
                    }

                    // Publishes the parent album effect and the flag globally, so code outside
                    // this controller can see the active album.
                    DataChannelGlobal.INSTANCE.apply {
                        put(SelectedAlbumEffectChannel::class.java, effect)
                        put(AlbumEffectFlagChannel::class.java, "1")
                    }

                    // The adapter's list is replaced in place with the children before a selection
                    // is marked.
                    stickerPanel.adapter.apply {
                        (this.effects as ArrayList<LiveEffect>).clear()
                        (this.effects as ArrayList<LiveEffect>).addAll(children)
                        notifyDataSetChanged()
                    }

                    stickerPanel.adapter.apply {
                        // The child at the restored index becomes the selected item.
                        val selected = ListProtector.get(this.effects, index)
                        this.markSelected(selected)
                        // The outgoing selection comes from the shared manager's sticker effects
                        // in the sticker category, and from the adapter's own manager's effect
                        // panel list otherwise. replaceEffect swaps it for the new child.
                        if (this.panelType == ChannelKeys.stickerPanelType) {
                            val lastSelect = EffectManager2.getInstance()
                                .getEffects(ChannelKeys.stickerPanelType)
                                .firstOrNull()
                            composerManager?.replaceEffect(this.panelType, lastSelect, selected)
                            this.onEffectSelected(selected)
                            this.selectedEffect = selected
                            notifyDataSetChanged()
                        } else {
                            var lastSelect: LiveEffect? = null
                            composerManager?.getEffects(ChannelKeys.effectPanelType)?.let { selectedItems ->
                                lastSelect = selectedItems.firstOrNull()
                            }
                            composerManager?.replaceEffect(this.panelType, lastSelect, selected)
                            this.onEffectSelected(selected)
                            this.selectedEffect = selected
                            notifyDataSetChanged()
                        }
                    }
                    // Scrolls so the restored child is visible.
                    stickerPanel.recyclerView?.scrollToPosition(index)
                }
            }

            EffectKind2.GREEN_SCREEN -> {
                attachEffectPanel()
                if (effect != null) {
                    ViewUtils4.showView(panelContainerRef?.get())
                    ViewUtils4.showView(getEffectPanelView())
                }
                // Switching to green screen clears the global album selection and the sticker
                // adapter's selection and listener before the effect panel binds.
                getStickerPanelView()?.apply {
                    ViewUtils4.hideView(this)
                    DataChannelGlobal.INSTANCE.put(SelectedAlbumEffectChannel::class.java, null)
                    adapter.apply {
                        selectedEffect = null
                        dataListener = null
                    }
                }
                getEffectPanelView()?.apply {
                    // Passes true here. applyCategory binds the same way but passes false.
                    this.bindEffect(effect, true)
                }
            }

            else -> {}
        }
    }

    /**
     * Does the same cleanup as the two branches of selectEffect, without attaching or showing
     * either view.
     */
    override fun releasePanels() {
        getEffectPanelView()?.apply {
            this.selectListener = null
            this.panelState.apply {
                effect = null
                AlbumSelectionHolder.getSelection()?.selectedId = ""
                setPanelId("")
            }
            ViewUtils4.hideView(this)
        }
        getStickerPanelView()?.apply {
            ViewUtils4.hideView(this)
            DataChannelGlobal.INSTANCE.put(SelectedAlbumEffectChannel::class.java, null)
            this.adapter.apply {
                this.selectedEffect = null
                this.dataListener = null
            }
        }
    }

    override fun isStickerEffect(effect: LiveEffect?): Boolean {
        effect ?: return false
        return effect.isGreenScreen() ||
            EffectUtils.isAlbumEffect(effect) ||
            EffectUtils.isLocalEffect(effect)
    }

    override fun onPanelHidden(panelId: String) {
        panelActive = false
        // Only the live background id resets liveBackgroundShown. Any id clears panelActive.
        if (panelId == "livebackground") {
            liveBackgroundShown = false
        }
        // Undoes the lifecycle binding made in applyCategory.
        getEffectPanelView()?.apply {
            this.lifecycleBinder.unbind(this.lifecycleObserver)
        }
    }

    override fun setResourceCallback(callback: ((String, String) -> Int)?) {
        resourceCallback = callback
    }

    override fun onDestroy() {
        getStickerPanelView()?.apply {
            ViewUtils4.hideView(this)
            this.adapter.apply {
                this.selectedEffect = null
                this.dataListener = null
            }
        }
        getEffectPanelView()?.apply {
            val isLive = ViewUtils4.isLive()
            // Clears the beauty effect for the current resource id before that id may be nulled
            // below. Reversing the order would clear with a null id.
            if (ViewUtils4.isBeautyEnabled()) {
                EffectManager2.getInstance().clearEffect(EffectPanelState.currentResourceId)
            }
            if (isLive) {
                EffectPanelState.currentResourceId = null
            }
            this.lifecycleBinder.unbind(this.lifecycleObserver)
            this.resourceCallback = null
        }
    }

    // ─── Category 应用 ─────────────────────────────────────────────────────

    fun applyCategory(category: String) {
        // panelType is set first because the lookup below reads it.
        panelType = category
        getStickerPanelView()?.apply {
            val channelRef = this@StickerPanelController.dataChannelRef
            this.panelType = category
            this.adapter.apply {
                panelType = category
                dataChannelRef = channelRef
            }
        }
        getEffectPanelView()?.apply {
            this.panelId = category
            this.dataChannelRef = this@StickerPanelController.dataChannelRef
            this.resourceCallback = this@StickerPanelController.resourceCallback
        }

        // Keeps the effect from showEffect only for the sticker category. Any other category
        // replaces currentEffect with the looked-up one, which may be null.
        currentEffect = when (category) {
            ChannelKeys.stickerPanelType -> currentEffect
            else -> BackgroundChecker.resolveEffect(panelType)
        }

        getStickerPanelView()?.apply {
            val effect = currentEffect
            // The sticker view applies no effect for the live background category. For other
            // non-sticker categories it mirrors the first effect the shared manager holds for the
            // effect panel.
            if (this.panelType != "livebackground") {
                if (this.panelType == ChannelKeys.stickerPanelType) {
                    this.applyEffect(effect)
                } else {
                    this.applyEffect(
                        EffectManager2.getInstance().getEffects(ChannelKeys.effectPanelType).firstOrNull(),
                    )
                }
            }
        }

        getEffectPanelView()?.apply {
            val effect = currentEffect
            val owner = ViewUtils4.getLifecycleOwner(this.context)
            // Without a lifecycle owner for the view's context, the effect panel is neither bound
            // nor given the effect.
            if (owner != null) {
                this.lifecycleBinder.bind(owner, this.lifecycleObserver)
                this.bindEffect(effect, false)
            }
        }

        // Applies the pending id only for the effect panel category. For any other category it
        // stays pending for a later call.
        if (category == ChannelKeys.effectPanelType && pendingPanelId != null) {
            getEffectPanelView()?.apply {
                EffectPanelState.currentResourceId = pendingPanelId
                this.panelState.effect = currentEffect
            }
            pendingPanelId = null
        }
    }
}
