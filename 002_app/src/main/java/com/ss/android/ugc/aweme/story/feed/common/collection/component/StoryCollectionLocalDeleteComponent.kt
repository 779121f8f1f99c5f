/*
 * Deletes a story author's items from the feed through StoryLocalDeleteAbility. The component
 * registers that ability on its host once a parent is set and unregisters it on destroy. The three
 * abilities it uses are looked up lazily on first access. A removal goes either to the feed panel
 * list or to the user feed pager. A result of null or zero leads to setMuteState(-1, "mute_all")
 * on the ability found for the hosting fragment.
 */
package com.ss.android.ugc.aweme.story.feed.common.collection.component

import app.ui.AbilityFinder2
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.CollectionCheck
import app.ui.DarkModeChecker2
import app.ui.EmptyList
import app.ui.LazyFactory3
import app.ui.LazyValue4
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.UserFeedViewPagerAbility
import com.ss.android.ugc.aweme.story.feed.common.collection.ability.StoryLocalDeleteAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellLogicComponent

class StoryCollectionLocalDeleteComponent : BaseCellLogicComponent(), StoryLocalDeleteAbility {
    val feedPanelAbility: LazyValue4<IFeedPanelPlatformAbility?> =
        LazyFactory3.create { AbilityLocator.find(this, IFeedPanelPlatformAbility::class.java) }
    val userFeedViewPagerAbility: LazyValue4<UserFeedViewPagerAbility?> =
        LazyFactory3.create { AbilityLocator.find(this, UserFeedViewPagerAbility::class.java) }
    val localDeleteAbility: LazyValue4<AbilityHost?> =
        LazyFactory3.create { AbilityLocator.findHost(this) }

    override fun bindContent() {}

    override fun removeLocalByUid(uid: String) {
        // The pager path is taken only on a collection page while DarkModeChecker2 reports
        // enabled; every other case edits the feed panel list directly.
        val isCollectionPage = CollectionCheck.instance
            .isCollectionPage(hierarchyData.fragmentHolder?.fragment)
        // Remaining item count after the removal, or null when nothing was removed
        val fallback = if (!isCollectionPage || !DarkModeChecker2.isEnabled()) {
            val list = feedPanelAbility.value?.awemeList ?: EmptyList.INSTANCE
            // Only the first item whose author uid matches is deleted: with matches at indices 1
            // and 3, this call removes index 1 and leaves index 3.
            val index = list.indexOfFirst { it.getAuthor().uid == uid }
            if (index != -1) {
                feedPanelAbility.value?.deleteAt(index)
                list.size
            } else {
                null
            }
        } else {
            userFeedViewPagerAbility.value?.let {
                it.removeByUid(uid)
            }
        }
        // Null (no match, or no pager ability) and zero both fall through to the mute call; any
        // other count returns here.
        if (fallback != null && fallback != 0) {
            return
        }
        hierarchyData.fragmentHolder?.fragment
            ?.let { AbilityFinder2.find(it) }
            ?.setMuteState(-1, "mute_all")
    }

    override fun onBind(statusCallback: Any?) {}

    override fun onDestroy() {
        super.onDestroy()
        localDeleteAbility.value?.let {
            AbilityLocator.unregister(it, StoryLocalDeleteAbility::class.java, null)
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        localDeleteAbility.value?.let {
            AbilityLocator.register(it, this, StoryLocalDeleteAbility::class.java, null, null)
        }
    }
}
