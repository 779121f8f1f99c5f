package com.ss.android.ugc.aweme.story.archive2.feed

import app.ui.ArchiveState
import app.ui.AssemVMFactory
import app.ui.ClassReflection
import app.ui.FeedParam
import app.ui.ListItem
import app.ui.ListState2
import app.ui.ListState3
import app.ui.LongParser
import app.ui.ObsoleteMarker
import app.ui.ResultBuilder
import app.ui.ResultFactory2
import app.ui.StoryFeatureGate
import app.ui.StoryOnThisDayState
import app.ui.AwemeUnavailableChecker
import app.ui.NewListFactory
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2ArchiveViewModel
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import kotlin.jvm.internal.AwS36S1000000_12_I1
import kotlin.jvm.internal.AwS391S0200000_26_I1

abstract class StoryArchiveV2FeedSharedViewModel<S : ArchiveState<S, ITEM>, ITEM : ListItem> :
    BaseStoryArchiveV2FeedSharedViewModel() {
    val viewModelLazy = ViewModelLazy2(
        ClassReflection.create(StoryArchiveV2ArchiveViewModel::class.java),
        null,
        NewListFactory(),
        AssemVMFactory.createFactory(this),
        ViewModelOwnerProvider.create(this as? HasDefaultViewModelProviderFactory),
        AFwS196S0000000_26_I1.`get$arr$`(256),
        null,
        null,
        null
    )

    fun withFeedState(function: (ListState2<ITEM>) -> Unit) {
        withState(AwS391S0200000_26_I1(this, function, 67))
    }

    @ObsoleteMarker
    override fun listAddAll(collection: Collection<*>) {
        super.listAddAll(collection)
    }

    @ObsoleteMarker
    override fun listAddAllAt(index: Int, collection: Collection<*>) {
        super.listAddAllAt(index, collection)
    }

    @ObsoleteMarker
    override fun listAddItem(item: ITEM) {
        super.listAddItem(item)
    }

    @ObsoleteMarker
    override fun listAddItemAt(index: Int, item: ITEM) {
        super.listAddItemAt(index, item)
    }

    @ObsoleteMarker
    override fun listClear() {
        super.listClear()
    }

    @ObsoleteMarker
    override fun listRemoveItem(item: ITEM) {
        super.listRemoveItem(item)
    }

    @ObsoleteMarker
    override fun listRemoveItemAt(index: Int) {
        super.listRemoveItemAt(index)
    }

    @ObsoleteMarker
    override fun listSetItem(item: ITEM) {
        super.listSetItem(item)
    }

    @ObsoleteMarker
    override fun listSetItemAt(index: Int, item: ITEM) {
        super.listSetItemAt(index, item)
    }

    @ObsoleteMarker
    override fun listSetItems(collection: Collection<*>) {
        super.listSetItems(collection)
    }

    @ObsoleteMarker
    override fun listSetItemsAt(index: Int, index1: Int, collection: Collection<*>) {
        super.listSetItemsAt(index, index1, collection)
    }

    override fun indexOfAweme(s: String): Int {
        val vm = viewModelLazy.value as StoryArchiveV2ArchiveViewModel
        vm.setState(AwS36S1000000_12_I1(s, 5))
        return -1
    }

    override suspend fun onRefresh(): Any {
        return ResultBuilder.build(ResultFactory2.ResultFactory)
    }

    override suspend fun onLoadMore(param: Any): Any {
        (param as Number).toLong()
        return ResultBuilder.build(ResultFactory2.ResultFactory)
    }

    override fun newState(f4i: ListState3) {
        setState(AwS391S0200000_26_I1(this, f4i, 66))
    }

    override fun toAweme(u: ListItem): Aweme? {
        return null
    }

    override fun getAwemeList(): List<Aweme> {
        val u = (pluggableSpi(IUserService::class.java) as IUserService?)?.currentUser ?: return ArrayList()
        val s = (getState_2() as ArchiveState<*, *>).resumeAwemeId()
        val s2 = (getState_2() as ArchiveState<*, *>).visibleAwemeId()
        val model = (viewModelLazy.value as StoryArchiveV2ArchiveViewModel).getState_2() as StoryOnThisDayState
        val storyState = if (isArchiveMode()) model.archiveThoughtState else model.storyState

        return storyState.ids.mapNotNull { albumId ->
            val a = storyState.awemeMap[albumId]?.clone() ?: return@mapNotNull null
            val slideIdList = storyState.childIds[albumId] ?: return@mapNotNull null
            val stories = ArrayList<Aweme>()

            val item = model.awemeById[s2]
            var sideSlipBa: Boolean
            var sideSlipFw: Boolean
            var fwCursor = 0L
            if (albumId == s && item != null) {
                if (!StoryFeatureGate.isEnabled() || !AwemeUnavailableChecker.isUnavailable(item) || item.createTime > 0) {
                    // Expand around the visible aweme: earlier stories go in front, later ones behind
                    val position = slideIdList.indexOf(item.aid)
                    if (position != -1) {
                        fwCursor = position.toLong()
                    }
                    stories.add(item)
                    sideSlipFw = false
                    var fwLoop = position - 1
                    while (-1 < fwLoop) {
                        val story = model.awemeById[ListProtector.get(slideIdList, fwLoop)]
                        if (story == null || AwemeUnavailableChecker.isUnavailable(story)) {
                            sideSlipFw = true
                            break
                        }
                        ListProtector.add(stories, 0, story)
                        fwLoop--
                    }

                    sideSlipBa = false
                    for (i4 in (position + 1) until slideIdList.size) {
                        val story = model.awemeById[ListProtector.get(slideIdList, i4)]
                        if (story == null || AwemeUnavailableChecker.isUnavailable(story)) {
                            sideSlipBa = true
                            break
                        }
                        stories.add(story)
                    }
                } else {
                    sideSlipFw = false
                    sideSlipBa = true
                }
            } else {
                // Take stories from the start until the first missing or unavailable one
                sideSlipBa = false
                for (i6 in 0 until slideIdList.size) {
                    val story = model.awemeById[ListProtector.get(slideIdList, i6)]
                    if (story == null || AwemeUnavailableChecker.isUnavailable(story)) {
                        sideSlipBa = true
                        break
                    }
                    stories.add(story)
                }
                sideSlipFw = false
            }

            a.author = u
            a.userStory?.apply {
                val j = if (stories.isEmpty()) {
                    LongParser.parseLong(a.aid) ?: 0L
                } else {
                    stories.firstOrNull { it.createTime > 0 }?.createTime ?: 0L
                }
                val j2 = if (stories.isEmpty()) {
                    LongParser.parseLong(a.aid) ?: 0L
                } else {
                    stories.lastOrNull { it.createTime > 0 }?.createTime ?: 0L
                }
                this.stories = stories
                hasMoreBefore = sideSlipFw
                hasMoreAfter = sideSlipBa
                this.currentPosition = fwCursor
                minCursor = j * 1000
                maxCursor = j2 * 1000
                fakeAwemeShell = true
            }

            a
        }
    }

    abstract fun isArchiveMode(): Boolean

    override fun getPageType(index: Int): Int = 40

    override fun getTimeOffset(index: Int, feedParam: FeedParam, index1: Int, z: Boolean): Any? = 0L
}
