package com.ss.android.ugc.aweme.shortvideo.component.playlist

import X.ComponentHost
import X.CreativeToasts
import X.DiDelegates
import X.EventLogger
import X.FactoryLayoutConfig
import X.HostActivity
import X.LayoutConfig
import X.OptionKey
import X.PlaylistOptionApi
import X.PlaylistRestrictions
import X.PlaylistSelectCallback
import X.PublishEventParams
import X.SubscriberOnlyPlaylistSetting

import android.text.TextUtils

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mix.services.IMixFeedService
import com.ss.android.ugc.aweme.port.`in`.IAVMixFeedService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionBaseComponent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS156S0000000_31_I1
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS565S0100000_31_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1

import optionstate.PlaylistOptionActions
import optionstate.PlaylistOptionState

import optiontype.PublishOptionType

class AddToPlaylistComponent(host: ComponentHost) :
    OptionBaseComponent<PlaylistOptionState>(host), PlaylistOptionApi {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val model: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)

    val fragmentActivity: HostActivity by DiDelegates.inject(diContainer, HostActivity::class.java, null)

    private val stateProvider: Function0<PlaylistOptionState> = AFwS161S0000000_36_I1.`get$arr$`(143)

    val actions: PlaylistOptionActions = PlaylistOptionActions(AwS565S0100000_31_I1(this, 41), null)

    private val optionType: OptionKey = PublishOptionType.ADD_TO_PLAYLIST

    private val layoutConfig: LayoutConfig = FactoryLayoutConfig(AFwS156S0000000_31_I1.`get$arr$`(435))

    private fun resetPlaylistState() {
        setState(AFwS213S0000000_36_I1.`get$arr$`(158))
        model.creativeModel.transientPostPageModel.playlistId = ""
        model.creativeModel.transientPostPageModel.playlistName = ""
        model.creativeModel.transientPostPageModel.playlistStatus = 0
        model.playlist_id = ""
        model.playlist_name = ""
        model.creativeModel.transientPostPageModel.playlistItems.clear()
    }

    // Keeps the chosen playlist only for subscriber-only posts.
    private fun applySubscribeOnlyPlaylist() {
        if (model.isPrivate == 4 && model.creativeModel.privacySettingModel.isSubscribeOnly) {
            model.creativeModel.transientPostPageModel.playlistEnabled = true
            model.creativeModel.transientPostPageModel.playlistName = model.playlist_name
            model.creativeModel.transientPostPageModel.playlistId = model.playlist_id
            setState(AwS570S0100000_36_I1(this, 218))
            return
        }
        model.creativeModel.transientPostPageModel.playlistEnabled = false
        setState(AFwS213S0000000_36_I1.`get$arr$`(160))
    }

    override fun createStateProvider(): Function0<PlaylistOptionState> {
        return stateProvider
    }

    override fun createLayoutConfig(): LayoutConfig {
        return layoutConfig
    }

    override fun getOptionActions(): Any {
        return actions
    }

    override fun getOptionType(): OptionKey {
        return optionType
    }

    fun showMixListDialog() {
        if (!model.creativeModel.transientPostPageModel.playlistOptionAvailable) {
            return
        }
        if (!model.creativeModel.transientPostPageModel.playlistEnabled) {
            val activity = fragmentActivity
            val builder = CreativeToastBuilder()
            builder.messageRes(if (model.creativeModel.privacySettingModel.isSubscribeOnly) 2131850887 else 2131852234)
            CreativeToasts.show(activity, 2004, builder)
            return
        }
        EventLogger.onEvent("click_add_playlist_entrance", PublishEventParams.from(model).params)
        val service = ServiceManager.get().getService(IAVMixFeedService::class.java)
        val activity = fragmentActivity
        val callback = PlaylistSelectCallback(this)
        val playlistId = model.creativeModel.transientPostPageModel.playlistId
        val selectedId = playlistId ?: ""
        val playlistName = model.creativeModel.transientPostPageModel.playlistName
        service.showAddToMixInPublishPage(activity, callback, "video_post_page", "post", selectedId, playlistName ?: "")
    }

    override fun onReleaseResources() {
        super.onReleaseResources()
        ServiceManager.get().getService(IMixFeedService::class.java).releasePublishMix()
    }

    // Restores the playlist already chosen in the model.
    override fun initOptionState() {
        if (!TextUtils.isEmpty(model.playlist_name) && !TextUtils.isEmpty(model.playlist_id)) {
            if (model.isPrivate == 0 && !PlaylistRestrictions.isRestricted(model)) {
                model.creativeModel.transientPostPageModel.playlistEnabled = true
                model.creativeModel.transientPostPageModel.playlistName = model.playlist_name
                model.creativeModel.transientPostPageModel.playlistId = model.playlist_id
                setState(AwS570S0100000_36_I1(this, 217))
                return
            }
            if (SubscriberOnlyPlaylistSetting.isEnabled()) {
                applySubscribeOnlyPlaylist()
                return
            }
            model.creativeModel.transientPostPageModel.playlistEnabled = false
            setState(AFwS213S0000000_36_I1.`get$arr$`(159))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.get().getService(IMixFeedService::class.java).releasePublishMix()
    }

    override fun inEnableState(): Boolean {
        return model.creativeModel.transientPostPageModel.playlistOptionAvailable
    }

    override fun setEnable(enable: Boolean) {
        if (enable) {
            model.creativeModel.transientPostPageModel.playlistEnabled = true
            setState(AFwS213S0000000_36_I1.`get$arr$`(161))
            return
        }
        model.creativeModel.transientPostPageModel.playlistEnabled = false
        model.creativeModel.transientPostPageModel.playlistId = ""
        model.creativeModel.transientPostPageModel.playlistName = ""
        model.creativeModel.transientPostPageModel.playlistStatus = 0
        model.creativeModel.transientPostPageModel.playlistItems.clear()
        model.playlist_id = ""
        model.playlist_name = ""
        setState(AFwS213S0000000_36_I1.`get$arr$`(162))
    }

    fun showSubscribeOnlyToast(playlistName: String, status: Int, skip: Boolean) {
        if (skip) {
            return
        }
        if (!SubscriberOnlyPlaylistSetting.isEnabled()) {
            return
        }
        if (!model.creativeModel.privacySettingModel.isSubscribeOnly) {
            return
        }
        if (status != 0) {
            return
        }
        if (kotlin.text.b0.LJJJJIZL(playlistName)) {
            return
        }
        val activity = fragmentActivity
        val builder = CreativeToastBuilder()
        builder.message(fragmentActivity.getString(2131840848, playlistName))
        CreativeToasts.show(activity, 0, builder)
    }
}
