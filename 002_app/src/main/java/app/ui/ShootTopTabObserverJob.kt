package app.ui

/**
 * Collects the selected tab group of the tab repository and publishes its tabs.
 */
internal suspend fun ShootTopTapComponent.observeShootModeTabs() {
    // Suspends until cancelled. Each group emission replaces the whole published list.
    tabRepository.selectedGroup.collect { group ->
        tabListState.setValue(group.tabs.mapNotNull { entry -> ShootModeStore.tabItems[entry.type] })
    }
}
