package app.ui

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.debug.MixLayoutDebugPreviewActivity

/**
 * 初始化视图
 */
private suspend fun MixLayoutDebugPreviewActivity.initView() {
    // 加载数据
    loadDataFromFile()
}
