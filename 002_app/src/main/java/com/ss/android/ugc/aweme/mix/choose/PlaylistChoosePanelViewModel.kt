package com.ss.android.ugc.aweme.mix.choose

import app.ui.IoScheduler
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LazyValue3
import app.ui.MixAnalytics
import app.ui.MixFeedApiProvider
import app.ui.MixOperationType
import app.ui.MixRepository
import app.ui.ObjectRef
import app.ui.PhotoFeedChecker
import app.ui.PlaylistChoosePanelHierarchyData
import app.ui.PlaylistChoosePanelState
import app.ui.PlaylistChooseItem
import app.ui.PlaylistChooseSetting
import app.ui.PlaylistListener
import app.ui.PlaylistListenerEx
import app.ui.PlaylistSelectedState
import app.ui.MixManageCallback
import app.ui.SubOnlyChecker
import app.ui.StateFactory2
import app.ui.SchedulerProvider
import app.ui.ValueHolder5

import app.consumer.ActionConsumer3
import Y.MultiActionConsumer

import app.request.RequestToken

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.powerlist.page.config.PowerPageSource
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.mix.api.MixFeedApi
import com.ss.android.ugc.aweme.mix.model.MixStatisStruct
import com.ss.android.ugc.aweme.mix.model.MixStruct

import java.util.ArrayList
import java.util.Collections

import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1

class PlaylistChoosePanelViewModel : AssemViewModel<PlaylistChoosePanelState>() {
    var cachedIsSelected: Boolean? = null
    var playlistListener: PlaylistListener? = null
    val settingValue: Int = PlaylistChooseSetting.value
    val argsLazy = LazyValue3(true, StateFactory2(this, PlaylistChoosePanelHierarchyData::class.java, null))
    val repository: MixRepository = MixRepository()
    // A negative setting value resolves the selection state through a lazy value instead of the view args
    val selectionLazy: LazyValue? = if (settingValue < 0) LazyFactory.create(AwS518S0100000_15_I1(this, 824)) else null
    val pageSourceLazy: LazyValue = LazyFactory.create(AwS518S0100000_15_I1(this, 823))

    fun getViewArgs(): PlaylistChoosePanelHierarchyData? = argsLazy.value as PlaylistChoosePanelHierarchyData?

    fun isMixSelected(): Boolean {
        if (settingValue < 0) {
            val l = selectionLazy
            return l!!.value as Boolean
        }
        var result = cachedIsSelected
        if (result == null) {
            val zx4 = getViewArgs()
            result = if (zx4 != null) zx4.isFromPublish
                     else false
            cachedIsSelected = result
        }
        return result as Boolean
    }

    fun getTipResId(): Int? {
        val args = getViewArgs()
        if (args != null) {
            val aweme: Aweme? = args.aweme
            if (aweme != null) {
                if (!PhotoFeedChecker.isPhotoFeed(aweme) && (!SubOnlyChecker.isEnabled() || !aweme.isSubOnlyVideo())) {
                    if (aweme.isSubOnlyVideo()) {
                        return 2131850887
                    }
                    return 2131852234
                }
                return null
            }
        }
        return null
    }

    fun addAwemeToMix(mixId: String?, mixName: String?, enterFrom: String?) {
        val awemeNullable: Aweme? = getViewArgs()?.aweme
        var awemeIdsParam = ""
        val awemeId: String = awemeNullable?.getAid() ?: ""
        val awemeIds = Collections.singletonList(awemeId)
        val callback: MixManageCallback = MixManageCallback(this, mixId, mixName, awemeNullable, enterFrom, awemeId)
        val onError = AwS549S0100000_15_I1(this, 377)
        val disposableRef = ObjectRef<Any?>()
        RequestToken()
        val api: MixFeedApi = MixFeedApiProvider.get()
        val operation = MixOperationType.VIDEOADD.operation
        // Aweme ids are sent as a bracketed, comma-separated list
        if (!awemeIds.isEmpty()) {
            val builder = StringBuilder("[")
            val iterator = awemeIds.iterator()
            var index = 0
            while (iterator.hasNext()) {
                val nextIndex = index + 1
                builder.append(iterator.next())
                if (index != awemeIds.size - 1) {
                    builder.append(",")
                } else {
                    builder.append("]")
                }
                index = nextIndex
            }
            awemeIdsParam = builder.toString()
        }
        disposableRef.element = api.manageMixFeed(operation, mixId, "", awemeIdsParam, "", "", null)
            .subscribeOn(IoScheduler.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(MultiActionConsumer(callback, onError, disposableRef, 2), ActionConsumer3(disposableRef, onError, 6))
    }

    fun selectPlaylist(playlistId: String?, position: Int, name: String?, selected: Boolean, fromUser: Boolean) {
        val listener = playlistListener
        if (selected == false) {
            val listenerEx = listener as? PlaylistListenerEx
            if (listenerEx != null) {
                listenerEx.onPlaylistSelected("", "", fromUser, 0)
            } else {
                listener?.onPlaylistSelected("", "", fromUser)
            }
        } else {
            val listenerEx = listener as? PlaylistListenerEx
            if (listenerEx != null) {
                listenerEx.onPlaylistSelected(playlistId, name, fromUser, position)
            } else {
                listener?.onPlaylistSelected(playlistId, name, fromUser)
            }
        }
        setStateImmediate(PlaylistSelectedState(playlistId, name, selected))
    }

    fun buildMixItems(mixes: List<MixStruct>?): List<PlaylistChooseItem> {
        val items = ArrayList<PlaylistChooseItem>()
        val args = getViewArgs()
        val isFromPublish = args?.isFromPublish ?: false

        mixes?.forEach { entry ->
            val state = vmDispatcher.getState()
            val mixName = entry.getMixName()
            val icon: UrlModel? = entry.getIcon()
            val statis: MixStatisStruct? = entry.getStatis()
            val count = statis?.getTotal()
            val mixId = entry.mixId
            val selected = mixId == state.selectedPlaylistId
            val mixLabel = entry.getMixLabel()
            val chooseItem = PlaylistChooseItem(selected, mixName, icon, count, mixId, mixLabel, !isFromPublish)
            if (state.selectedPlaylistId == entry.mixId) {
                ListProtector.add(items, 0, chooseItem)
            } else {
                items.add(chooseItem)
            }
        }

        return items
    }

    fun refresh() {
        setStateImmediate(AFwS177S0000000_15_I1.`get$arr$`(359))
        (pageSourceLazy.value as PowerPageSource).getOperator().refresh()
    }

    fun reportSelection(isSelected: Boolean) {
        val selectionStatus = if (isSelected) "exist" else "new"
        val state = vmDispatcher.getState()

        val selectedPlaylistId = state.selectedPlaylistId

        val args = getViewArgs()
        var enterFrom: String = ""
        if (args != null && args.enterFrom != null) {
            enterFrom = args.enterFrom
        }

        MixAnalytics.reportPlaylistSelection(selectedPlaylistId, selectionStatus, enterFrom)
    }

    override fun defaultState(): PlaylistChoosePanelState {
        return PlaylistChoosePanelState(
            selectedPlaylistId = "",
            selectedPlaylistName = "",
            isExpanded = ValueHolder5(false),
            currentTab = ValueHolder5("Loading"),
            isLoading = false,
            errorMessage = ValueHolder5(""),
            screenState = ""
        )
    }
}
