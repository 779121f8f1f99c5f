package com.ss.android.ugc.aweme.social.creation.edit.uiviewmodel

import app.ui.BasePlaceholder
import app.ui.EditTopViewState
import app.ui.JediState
import app.ui.ToolbarState3

/**
 * Editor 主 UI 容器状态 - 组合顶部、底部和引导浮层的状态
 */
data class EditUILayerViewState(
    val topViewState: EditTopViewState = EditTopViewState(),
    val bottomViewState: ToolbarState3 = ToolbarState3(),
    val guideOverlay: BasePlaceholder? = null
) : JediState
