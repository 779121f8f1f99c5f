package app.ui

import com.ss.android.ugc.aweme.sidebar.profile.ProfileSidebarRootVM

internal suspend fun ProfileSidebarRootVM.updateDataCoroutine() {
    // Static data is never replaced here.
    val currentData = (state as SideBarRootState).sideBarData
    var needFullReplace = false
    // Switch to the loading state unless the current data is static, already shows sections or is loading.
    if (currentData !is StaticSidebarData) {
        val hasSections = currentData is ConfigSidebarData && !currentData.config?.sections.isNullOrEmpty()
        if (!hasSections && currentData !is LoadingSidebarData) {
            needFullReplace = true
            setState { copy(sideBarData = LoadingSidebarData) }
        }
    }

    val sideBarVM = sidebarRepository
    // On first use per scene this may read the stored snapshot.
    val cachedConfig = SidebarCache.getConfig(sideBarVM.scene)
    val cachedSections = cachedConfig?.sections

    // A cached config with sections is shown; otherwise the default config follows a switch to loading.
    if (cachedConfig != null && cachedSections != null && !cachedSections.isEmpty()) {
        setState { copy(sideBarData = ConfigSidebarData(cachedConfig)) }
    } else if (needFullReplace) {
        val defaultConfig = DefaultSidebarHolder.holder.value
        setState { copy(sideBarData = ConfigSidebarData(defaultConfig)) }
    }
}
