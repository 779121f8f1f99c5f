/*
 * Holds the story archive v2 state and starts its loads. At construction it reads a per-user cache
 * from the story_archive_v2 Keva repo. defaultState checks the same repo to decide whether an
 * on-this-day request is due today. loadTab then launches independent IO coroutines for each tab,
 * with no ordering between them.
 */
package com.ss.android.ugc.aweme.story.archive2

import androidx.lifecycle.viewModelScope
import app.ui.ArchiveTab
import app.ui.ArchiveTabs
import app.ui.EmptyArchiveItems
import app.ui.GsonHolder
import app.ui.OnThisDayExperiment
import app.ui.StoryOnThisDayState
import app.ui.StoryState
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class StoryArchiveV2ArchiveViewModel : AssemViewModel() {

    /**
     * Falls back to an empty cache in three cases: no user or uid is available, nothing is stored
     * under cache_<uid>, or the stored JSON fails to parse.
     */
    val cache: StoryArchiveV2Cache = @Suppress("DEPRECATION") run {
        val userService = pluggableSpi(IUserService::class.java)
        val user = userService?.currentUser
        val uid = user?.uid
        if (userService != null && user != null && uid != null) {
            val json = Keva.getRepo("story_archive_v2").getString("cache_$uid", "")
            if (json.isEmpty()) {
                StoryArchiveV2Cache()
            } else {
                runCatching {
                    GsonHolder.get().gson.LJI(json, StoryArchiveV2Cache::class.java)
                }.getOrElse { StoryArchiveV2Cache() }
            }
        } else {
            StoryArchiveV2Cache()
        }
    }

    var defaultTab = ArchiveTabs.tabList().first()

    var cursor = ""
    /**
     * Creation time in milliseconds, taken once when the view model is built.
     */
    val createdAt = System.currentTimeMillis()

    // states
    var hasLoadedOnce = false

    var isRefreshing = false

    override fun defaultState(): ViewState {
        // True only when the experiment is enabled, a uid exists, and the date saved under
        // on_this_day_date_<uid> differs from today's local yyyy-MM-dd string. A missing entry
        // always differs, so a user with no saved date gets the request.
        val willRequestOnThisDay = OnThisDayExperiment.enabled.value
                && pluggableSpi(IUserService::class.java)?.currentUser?.uid?.let {
                    val localTimeStr =
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                            System.currentTimeMillis()
                        )
                    Keva.getRepo("story_archive_v2").getString("on_this_day_date_${it}", "")
                        .let { dateStr -> dateStr != localTimeStr }
                } ?: false
        return StoryOnThisDayState(
            StoryState(0),
            StoryState(0),
            emptyMap(),
            willRequestOnThisDay,
            null,
            -1L,
            false,
            false,
            true,
            EmptyArchiveItems
        )
    }

    fun loadTab(tab: ArchiveTab) {
        when (tab) {
            ArchiveTab.LIST, ArchiveTab.CALENDAR -> {
                viewModelScope.launch(Dispatchers.IO) {
                    requestStoryArchiveV2(isFirst = false)
                }
                // Reads the flag computed in defaultState, so this assumes the current state is a
                // StoryOnThisDayState.
                if ((getState() as StoryOnThisDayState).shouldRequestOnThisDay) {
                    viewModelScope.launch(Dispatchers.IO) {
                        requestOnThisDay()
                    }
                }
                viewModelScope.launch(Dispatchers.IO) {
                    requestFirstStoryTimestamp()
                }
            }
            // The thought tab runs only the archive request, passing isFirst as true where the
            // list and calendar tabs pass false.
            ArchiveTab.THOUGHT -> {
                viewModelScope.launch(Dispatchers.IO) {
                    requestStoryArchiveV2(isFirst = true)
                }
            }
        }
    }

}
