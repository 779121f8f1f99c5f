package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room

/**
 * 打开面板参数
 *
 * @property preComputedData 预计算数据，若可用且未过期，OpenPanelUseCase 跳过 assemble()（快速路径）。
 *   为 null 时回退到传统路径。
 *
 */
data class OpenPanelParams(
    @JvmField val roomId: Long,
    @JvmField val anchorId: Long,
    @JvmField val enterFrom: String,
    @JvmField val isAnchor: Boolean = false,
    @JvmField val triggerGiftId: Long? = null,
    @JvmField val triggerTabType: Int? = null,
    @JvmField val forceRefresh: Boolean = false,
    @JvmField val room: Room? = null,
    @JvmField val preComputedData: PreComputedPanelData? = null,
    @JvmField val panelBuildMetadata: ExtraParams? = null
)
