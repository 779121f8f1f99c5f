/*
 * Shows a network-quality icon for the position this element's window occupies. On attach it gets
 * that position's state from the weakly held LinkMicManager2 and subscribes to its networkState on
 * the main thread. Each value is fed to updateNetworkState. Setting externalHiddenViewWidth to a
 * non-null value hides the element, and any change to it re-reads the current state and applies it
 * again. The icon view sits in a lazily inflated layout and is only looked up when a state needs
 * it shown.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.lang.ref.WeakReference
import online.lihon.tiktok.R

/**
 * 网络状态元素：按麦位的网络状态显示对应图标。
 */
internal class NetworkBizView(
    context: Context,
    h: ElementConfig,
    override val dataChannel: DataChannel,
    val elementRef: WeakReference<LinkMicManager2>,
) : BaseLayoutElement(context, dataChannel, h, null) {

    override val elementType: ElementType get() = ElementType.NETWORK
    // 懒加载布局，layoutId 为空。
    override val layoutIdLazy: Int get() = R.layout.i34
    override val layoutId: Nothing? get() = null

    /**
     * Cache for the lazily found icon view; findFallbackView fills and reads it.
     */
    var fallbackImageView: AlphaViewWrapper? = null

    var hiddenViewWidth: Int? = null
    override var externalHiddenViewWidth: Int?
        get() = hiddenViewWidth
        set(value) {
            // Example: going from null to 120 refreshes and hides the element. Going from 120 to
            // 120 does nothing. Going from 120 back to null re-applies the current state.
            val old = hiddenViewWidth
            hiddenViewWidth = value
            // 状态变化时才刷新
            if (old != value) {
                // If the manager has been collected, this is null and no refresh happens. A
                // missing position identity, or one whose type is not 1, still queries
                // getPosState, with an empty id.
                val networkPosId = elementRef.get()?.let { manager ->
                    window.posIdentity
                        ?.takeIf { it.type == 1 }
                        ?.value
                        .orEmpty()
                        .let { posId -> manager.getPosState(posId, false, false) }
                }
                networkPosId?.networkState?.currentValue()?.let(::updateNetworkState)
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Any missing piece ends attach silently with no subscription. Only position identities of
        // type 1 are observed.
        val posIdentity = window.posIdentity ?: return
        if (posIdentity.type != 1) return
        val posId = posIdentity.value ?: return
        val mgr = elementRef.get() ?: return
        val networkPosId = mgr.getPosState(posId, false, false) ?: return
        val networkSubject = networkPosId.networkState ?: return
        val d = ObservableWrapper2(ChainBuilder.observe(networkSubject).doOnNext { updateNetworkState(it) })
            .observeOnMain()
            .subscribe()
        // Kept in compositeDisposable, not in a field of this class.
        compositeDisposable.add(d)
    }

    /**
     * With create false, only the cached view is returned, so hiding never inflates the lazy
     * layout. A successful lookup is cached for later calls.
     */
    fun findFallbackView(create: Boolean): AlphaViewWrapper? {
        fallbackImageView?.let { return it }
        if (!create) return null
        return (findLazyView(R.id.md0) as AlphaViewWrapper?)?.also { fallbackImageView = it }
    }

    fun updateNetworkState(networkStateOptional: List<Int>) {
        ChainBuilder.log(
            "NetworkBizViewElement",
            "networkStateOptional:${ListUtils3.firstOrNull(networkStateOptional)} externalVisibilityType:$externalHiddenViewWidth",
        )
        // 仅当状态非空且没有外部覆盖时，按 networkState 驱动 fallback 显示。
        if (externalHiddenViewWidth != null || networkStateOptional.isEmpty()) {
            this.gone()
            return
        }
        // Only the first list entry matters. An unmapped value yields null and falls to the else
        // branch, like any state other than EXCELLENT or POOR.
        val networkState = ListUtils3.firstOrNull(networkStateOptional)?.let(NetworkStateMapper::fromValue)
        when (networkState) {
            NetworkStateType.EXCELLENT -> {
                ScreenUtils2.setVisibility(0, this)
                findFallbackView(create = true)?.let { IconVisibilityHelper.show(it) }
                // This second lookup is served from the cache filled by the lookup just above.
                findFallbackView(create = true)?.setImageResource(R.drawable.eu8)
            }
            NetworkStateType.POOR -> {
                ScreenUtils2.setVisibility(0, this)
                findFallbackView(create = true)?.let { IconVisibilityHelper.show(it) }
                findFallbackView(create = true)?.setImageResource(R.drawable.eu9)
            }
            else -> {
                // If the icon was never created there is nothing to hide, so the whole element is
                // hidden instead.
                val fallbackView = findFallbackView(create = false)
                if (fallbackView == null) {
                    this.gone()
                    return
                }
                IconVisibilityHelper.hide(fallbackView)
            }
        }
    }
}
