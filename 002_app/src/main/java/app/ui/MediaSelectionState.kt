package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource

// 选中状态数据类
data class MediaSelectionState(
    val bucket: MediaPickerEvent,
    val resource: SocMediaResource,
)
