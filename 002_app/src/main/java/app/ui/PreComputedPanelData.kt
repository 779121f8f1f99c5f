package app.ui

import com.bytedance.android.livesdk.gift.model.GiftPage

/**
 * 打开面板的预计算数据容器。
 *
 * 避免 OpenPanelUseCase 重复调用 GiftPanelAssembler.assemble()。
 * 通过 OpenPanelParams.preComputedData 传递。
 *
 */
data class PreComputedPanelData(
    @JvmField val assembledPages: List<GiftPage>,
    @JvmField val panelSnapshot: Any?,
    @JvmField val sourceTagIndex: Any?,
    @JvmField val timestamp: Long = System.currentTimeMillis()
)
