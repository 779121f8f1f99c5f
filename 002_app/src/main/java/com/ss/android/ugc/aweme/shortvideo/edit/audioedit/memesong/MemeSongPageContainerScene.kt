package com.ss.android.ugc.aweme.shortvideo.edit.audioedit.memesong

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import app.ui.BaseMediaScene
import app.EmptySongList
import app.ui.EventTracker2
import app.ui.MainThreadExecutor9
import app.ui.MemeSongActions
import app.MemeSongHolder
import app.ui.MemeSongPickerView
import app.ui.ParamBuilder
import app.ui.SkylightViewModelOwner
import app.StatusBarHelper
import com.ss.android.ugc.aweme.shortvideo.model.MemeSongModel
import com.ss.android.ugc.aweme.shortvideo.model.deepClone
import kotlin.jvm.internal.AFwS204S0000000_31_I1
import kotlin.jvm.internal.AwS428S0200000_32_I1
import kotlin.jvm.internal.AwS535S0100000_32_I1

class MemeSongPageContainerScene : BaseMediaScene(), SkylightViewModelOwner, MemeSongActions {

    var enterFrom: String? = null
    var actionType: String? = null
    var pageFrom: String? = null
    var memeSongModels: List<MemeSongModel>? = null
    var pickerView: MemeSongPickerView? = null

    override fun onExit(text: String?) {
        EventTracker2.logEvent("exit_meme_song_create_page", ParamBuilder().apply {
            putEncoded("enter_from", enterFrom)
            putInt(if (text.isNullOrEmpty()) 0 else 1, "has_text")
        }.params)
        MainThreadExecutor9.postDelayed(0, AwS535S0100000_32_I1(MemeSongHolder.callback, 627))
        finish()
    }

    override fun onStyleClick(position: Int, style: String, isAuto: Boolean) {
        EventTracker2.logEvent("click_meme_song_style", ParamBuilder().apply {
            putEncoded("enter_from", enterFrom)
            putEncoded("action_type", actionType)
            putEncoded("meme_song_style", style)
            putInt(position, "rank")
            putEncoded("method", if (isAuto) "auto" else "user")
        }.params)
    }

    override fun onGenerate() {
        EventTracker2.logEvent("generate_meme_song", ParamBuilder().apply {
            putEncoded("enter_from", enterFrom)
            putEncoded("action_type", actionType)
        }.params)
    }

    override fun onCreateOrEdit() {
        EventTracker2.logEvent("create_or_edit_meme_song", ParamBuilder().apply {
            putEncoded("enter_from", enterFrom)
            putEncoded("action_type", actionType)
        }.params)
    }

    override fun onRecreate(isClean: Boolean) {
        if (isClean) {
            MemeSongHolder.callback?.invoke(EmptySongList.INSTANCE, "MemeSongStartOver")
        }
        EventTracker2.logEvent("recreate_meme_song", ParamBuilder().apply {
            putEncoded("enter_from", enterFrom)
            putEncoded("action_type", actionType)
        }.params)
    }

    override fun onUse(models: List<MemeSongModel>, isExitSave: Boolean) {
        EventTracker2.logEvent("click_meme_song_output_page_button", ParamBuilder().apply {
            putEncoded("enter_from", enterFrom)
            putEncoded("action_type", actionType)
            putEncoded("button_name", if (isExitSave) "done" else "use song")
        }.params)
        models.forEach { it.hasConsumed = true }
        MainThreadExecutor9.postDelayed(0, AwS428S0200000_32_I1(MemeSongHolder.callback, models, 22))
        finish()
    }

    override fun onShare(models: List<MemeSongModel>) {
        EventTracker2.logEvent("click_meme_song_output_page_button", ParamBuilder().apply {
            putEncoded("enter_from", enterFrom)
            putEncoded("button_name", "share")
        }.params)
        MemeSongHolder.callback?.invoke(models, "MemeSongShare")
    }

    override fun onShuffleLyric() {
        EventTracker2.logEvent("click_meme_song_random_lyric_shuffle_button", ParamBuilder().apply {
            putEncoded("enter_from", enterFrom)
            putEncoded("action_type", actionType)
        }.params)
    }

    override fun onOutputPageEntered(duration: Long) {
        EventTracker2.logEvent("enter_meme_song_output_page", ParamBuilder().apply {
            putEncoded("enter_from", enterFrom)
            putEncoded("action_type", actionType)
            putLong(duration, "loading_duration")
        }.params)
    }

    override fun onLyricTitleClick(position: Int, title: String) {
        EventTracker2.logEvent("click_meme_song_random_lyric_title", ParamBuilder().apply {
            putEncoded("enter_from", enterFrom)
            putEncoded("action_type", actionType)
            putInt(position, "rank")
            putEncoded("name", title)
        }.params)
    }

    override fun onEnterCreatePage() {
        EventTracker2.logEvent("enter_meme_song_create_page", ParamBuilder().apply {
            putEncoded("enter_from", enterFrom)
            putEncoded("action_type", actionType)
        }.params)
    }

    override fun finish() {
        super.finish()
        MemeSongHolder.callback = null
    }

    override fun onBackPressed(): Boolean {
        return pickerView?.handleBackPress() ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        pageFrom = arguments?.getString("MemeSongPageFrom")
        memeSongModels = MemeSongHolder.pendingModels?.mapTo(ArrayList()) { deepClone(it) } ?: ArrayList()
        MemeSongHolder.pendingModels = null
        enterFrom = when(pageFrom) {
            "EditMusicPanel" -> "video_edit_page"
            "RecordMusicPanel" -> "video_shoot_page"
            "MusicDetail" -> "music_detail_page_create_song"
            else -> "unknown"
        }

        actionType = when {
            memeSongModels.isNullOrEmpty() -> "create"
            else -> "edit"
        }
        window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        StatusBarHelper.setUp(requireNotNull(mActivity))
        window?.navigationBarColor = Color.BLACK

        pickerView = MemeSongPickerView(requireSceneContext()).apply {
            setActions(this@MemeSongPageContainerScene)
            setFrom(pageFrom)
            setInitModels(memeSongModels)
        }
        return pickerView!!
    }

    override fun onLoading() {
        EventTracker2.logEvent("enter_meme_song_loading_page", ParamBuilder().apply {
            putEncoded("enter_from", enterFrom)
            putEncoded("action_type", actionType)
        }.params)
    }

    override fun onStart() {
        super.onStart()
        pickerView?.let {
             if (it.loaded) {
                 it.getViewModel().loadMemes(false)
             } else {
                 it.loaded = true
                 it.getViewModel().loadMemes(true)
             }
        }
    }

    override fun onStop() {
        super.onStop()
        pickerView?.let {
            it.getViewModel().autoPlay = false
            it.getViewModel().player?.let { player ->
                if (player.isPlaying()) {
                    player.pause()
                }
            }
        }
    }

    init {
        setSceneTag(AFwS204S0000000_31_I1.`get$arr$`(45))
        disableSupportRestore()
    }
}
