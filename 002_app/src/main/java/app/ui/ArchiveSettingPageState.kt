package app.ui

import com.ss.android.ugc.aweme.notice.api.services.BulletinArchiveGuideConfig

/** State of the archive settings page. */
data class ArchiveSettingPageState(
    val settingItems: List<ArchiveSettingItem> = emptyList(),
    val isLoading: Boolean = true,
    val errorToastEvent: ValueHolder5<Unit>? = null,
    val openBulletinArchiveGuideEvent: ValueHolder5<BulletinArchiveGuideConfig>? = null
) : ViewState
