package com.ss.android.ugc.aweme.shortvideo.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.ui.ActionFlags
import app.ColorResolver
import app.ui.ContextProvider3
import app.ui.DMPublishEventWrapper
import app.ui.DisplaySizeProvider
import app.EditFlagsProvider
import app.ui.Logger11
import app.MusicSelection
import app.SceneConfig
import app.ui.ShareConfigProvider
import app.ViewUtils
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.adaptation.BaseScreenAdaptScene
import config.DmConfig
import kotlin.jvm.internal.AFwS191S0000000_23_I1
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus

abstract class VideoPublishEditContainerScene : BaseScreenAdaptScene() {

    var musicSelection: MusicSelection? = null
    var sceneHolder: DisplaySizeProvider? = null
    var rootSceneAdded = false

    init {
        setSceneTag(AFwS191S0000000_23_I1.`get$arr$`(80))
    }

    final override fun isImmersive(): Boolean = true

    final override fun getActionFlags(): ActionFlags = EditFlagsProvider.DEFAULT

    final override fun getPageName(): String = "video_edit_page"

    final override fun getSceneConfig(): SceneConfig = DmConfig.DM_SCENE_CONFIG

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        updateActivityTheme()
        return ViewUtils.inflate(inflater, R.layout.eyz, container, false) as ViewGroup
    }

    override fun onStart() {
        // Method tracing around onStart
        val traced = MethodIDManager.beginMethod(71974)
        super.onStart()
        if (!rootSceneAdded) {
             musicSelection?.let {
                 add(R.id.h4w, it, "EditRootScene")
                 rootSceneAdded = true
             }
        }
        if (traced) {
            MethodIDManager.endMethod()
        }
    }

    fun loadEditRootScene(musicSelection: MusicSelection) {
        Logger11.info("EditorLoadUiAfterSurfaceCreated", "try to load EditRootScene. ")
        this.musicSelection = musicSelection
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
             musicSelection.let {
                 add(R.id.h4w, it, "EditRootScene")
                 rootSceneAdded = true
             }
        }
    }

    private fun updateActivityTheme() {
        val context = ContextProvider3.contextOf(this)
        val theme = if (context != null && ColorResolver.isDarkMode(context)) {
            R.style.y1
        } else {
            R.style.b6
        }
        setTheme(theme)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    open fun onPageChanged(position: Int) {}

    override fun onDestroyView() {
        super.onDestroyView()
        if (ShareConfigProvider.isEnabled()) {
            EventBus.LIZLLL().LJIJJLI(DMPublishEventWrapper::class.java)
        }
    }

    final override fun requireArgumentsSafely(): Bundle {
        return requireNotNull(mArguments)
    }
}
