/*
 * Decides how a draft's music is handled when the draft is processed. A permission task for the
 * draft's music is queued on the executor only under one specific set of conditions; otherwise a
 * fallback runs at once. The fallback tells the callback (true, false, "") and logs a
 * permission-check rate, and the same fallback is handed to the task. The callback is dropped once
 * the observed lifecycle reaches ON_DESTROY, so later fallbacks only log the rate.
 */
package com.ss.android.ugc.aweme.tools.draft.music

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.lambda.MusicPermissionTask
import app.ui.ApmMonitor
import app.ui.DraftProcessor
import app.ui.EventParamsBuilder2
import app.ui.MonitorReporter2
import app.ui.NetworkChecker5
import app.ui.SceneChecker
import app.ui.ServiceLocator5
import app.ui.TaskExecutor
import app.ui.TriFunction
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import java.util.concurrent.CopyOnWriteArrayList

class DraftStreamMusicProcessor(
    val draft: AwemeDraft,
    var callback: TriFunction<in Boolean, in Boolean, in String, Unit>?
) : DraftProcessor, GenericLifecycleObserver {

    var enabled = true
    var musicId: String? = null

    override fun process() {
        // One lambda serves both paths: the task receives it, and the else branch runs it
        // directly.
        val removeBGMCallback = {
            processMusic()
        }
        val music = draft.music
        // The task is queued only when every check in the list fails: the user is not logged in,
        // the scene is supported, there are no stitch params, stick-point mode is off, the network
        // check passes and music is non-null. Any other case runs the fallback.
        if (!(ServiceLocator5.instance().accountService.isLogin()
                    || !SceneChecker.isSupported(draft.enterScene)
                    || draft.extras.stitchParams != null
                    || draft.extras.isStickPointMode
                    || !NetworkChecker5.check(ServiceLocator5.context)
                    || music == null)) {
            TaskExecutor.execute(
                MusicPermissionTask(this@DraftStreamMusicProcessor, music, removeBGMCallback, 4)
            )
        } else {
            removeBGMCallback()
        }
    }

    companion object {
        @JvmStatic
        fun reportPermissionCheck(rate: Int, desc: String, musicId: String) {
            val el = EventParamsBuilder2()
            el.params["errorDesc"] = desc
            el.params["music_id"] = musicId
            val json = el.build()
            val pendingTasks: CopyOnWriteArrayList<Runnable> = MonitorReporter2.pendingTasks
            ApmMonitor.logRate("draft_music_permission_check_rate", rate, json)
        }
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun processMusic() {
        (this@DraftStreamMusicProcessor).callback?.invoke(true, false, "")
        // Rate 2 is paired with the "onThreadException" description, and a null musicId is sent as
        // "".
        reportPermissionCheck(2, "onThreadException", musicId ?: "")
    }

    /**
     * Clearing the callback makes the safe call in processMusic a no-op, so a fallback that
     * arrives after destruction does not reach a destroyed owner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        callback = null
    }

    /**
     * Receives every lifecycle event and acts only on ON_DESTROY, routing it to the same method
     * the annotation marks.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy()
        }
    }
}
