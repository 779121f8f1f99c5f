/*
 * Holds the dependencies a gift panel needs and chooses how they are built from
 * FeatureFlags.IS_DETAIL_VERSION, read into mode. With a negative mode, each dependency sits in a
 * lazy delegate created with the holder, and the nullable vars stay unused by the accessors.
 * Otherwise the lazy fields are null and the vars act as caches filled on first access.
 */
package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * 面板状态持有器
 *
 * 聚合面板所需的状态引用和懒加载实例。
 * 按 FeatureFlags.IS_DETAIL_VERSION 的取值选择懒加载或直接缓存的构造方式。
 */
class PanelStateHolder(
    val provider: RoomRepository,
    val channel: DataChannel
) {

    /**
     * Read once per instance; both the lazy fields and the accessors branch on this stored value.
     */
    val mode = FeatureFlags.IS_DETAIL_VERSION

    // mode >= 0：直接字段
    var assemblerFactory: AssemblerEntry? = null
    var localState: GiftSelectionResolver? = null
    var cache: PanelSettings? = null
    var realTimeGift: RealTimeGiftUseCase? = null
    var switchTab: SwitchTabUseCase? = null
    var router: PanelEventState? = null
    var repository: PanelBinding? = null

    // 懒加载代理（仅 mode < 0 时构造）
    val sessionLazy = if (mode < 0) {
        lazy { AssemblerEntry(channel) }
    } else null

    val panelLazy = if (mode < 0) {
        lazy { PanelBinding() }
    } else null

    val sortLazy = if (mode < 0) {
        lazy { RealTimeGiftUseCase() }
    } else null

    val filterLazy = if (mode < 0) {
        lazy { SwitchTabUseCase() }
    } else null

    val stateLazy = if (mode < 0) {
        lazy { GiftSelectionResolver() }
    } else null

    val eventLazy = if (mode < 0) {
        lazy { PanelEventState() }
    } else null

    val dataLazy = if (mode < 0) {
        lazy { PanelSettings() }
    } else null

    /**
     * The !! cannot fail, because sessionLazy is non-null exactly when mode < 0. The
     * AssemblerEntry is built once and reused, but createStateProvider runs on every call.
     */
    fun getSession(): PanelStateProvider = (if (mode < 0) sessionLazy!!.value
        else assemblerFactory ?: AssemblerEntry(channel).also { assemblerFactory = it }).createStateProvider()

    /**
     * With mode 1, the first call stores a new resolver in localState, and later calls return that
     * same one.
     */
    fun getSelectionResolver(): GiftSelectionResolver = if (mode < 0) stateLazy!!.value
        else localState ?: GiftSelectionResolver().also { localState = it }
}
