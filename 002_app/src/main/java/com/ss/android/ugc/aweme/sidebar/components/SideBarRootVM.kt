/*
 * Holds the root sidebar state and gives access to a SidebarRepository and a list of tab names.
 * Whether these are created through lazy delegates or cached in plain fields is fixed at
 * construction by LegacyConfig.initMode: a negative mode uses the lazies, any other mode the
 * nullable fields. loadConfig shows a cached config at once when it has sections, and otherwise
 * enters a loading state and fetches in the view-model scope.
 */
package com.ss.android.ugc.aweme.sidebar.components

import app.ui.LegacyConfig
import app.ui.SideBarDataSource
import app.ui.SideBarScene
import app.ui.SidebarCache
import app.ui.SidebarRepository
import app.ui.SidebarRootState
import app.ui.TabNameParser
import app.ui.ViewState

import com.bytedance.assem.arch.viewModel.AssemViewModel

import kotlinx.coroutines.launch

open class SideBarRootVM : AssemViewModel(), SideBarDataSource {
    @Volatile
    var initialized = false
    @Volatile
    var sceneId: String? = null

    val mode = LegacyConfig.initMode

    /**
     * Non-null only for a negative mode; getItems and requireRootConfig apply !! only in that
     * branch.
     */
    val configLazy = mode.takeIf { it < 0 }?.let {
        lazy {
            SidebarRepository(getDefaultScene())
        }
    }

    val idsLazy = mode.takeIf { it < 0 }?.let {
        lazy {
            TabNameParser.parseNames()
        }
    }

    var cachedIds: List<String>? = null

    var repository: SidebarRepository? = null

    final override fun defaultState(): ViewState = SidebarRootState(0)

    final override fun getItems(): List<String> = if (mode < 0) {
        idsLazy!!.value
    } else {
        // Parsed on the first call and kept in cachedIds for later calls.
        cachedIds ?: TabNameParser.parseNames().also {
            cachedIds = it
        }
    }

    final override fun setKey(key: String) {
        sceneId = key
    }

    final override fun clear() {
        initialized = true;
    }

    open fun getDefaultScene(): SideBarScene = SideBarScene.HOME

    fun requireRootConfig(): SidebarRepository = if (mode < 0) {
        configLazy!!.value
    } else {
        repository ?: SidebarRepository(getDefaultScene()).also {
            repository = it
        }
    }

    open fun refreshSections() {

        assemVMScope.launch {
            requireRootConfig().updateData(this@SideBarRootVM)
        }
    }

    fun loadConfig() {
        // This local shadows the repository field; the resolved repository's scene selects the
        // cache entry.
        val repository = requireRootConfig()
        val config = SidebarCache.INSTANCE.getCachedConfig(repository.scene)

        // A cached config whose sections are null or empty is treated as absent.
        if (config != null && !config.sections.isNullOrEmpty()) {
            setState { SidebarRootState(config = config) }
        } else {
            setState { SidebarRootState(config = null, isLoading = true) }

            // The fetch receives this VM as its SideBarDataSource.
            assemVMScope.launch {
                requireRootConfig().fetchWithoutCache(this@SideBarRootVM)
            }
        }
    }
}
