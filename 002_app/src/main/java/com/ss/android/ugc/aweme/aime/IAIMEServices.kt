/*
 * Declares the AIME service contract, with no implementation shown. Factory members return panels,
 * fragments, Compose views and video views. Other members start chat, page and share flows from a
 * fragment, scene or host activity. The suspend members fetch availability, state, counts,
 * history, config and permission, so they must be called from a coroutine or another suspend
 * function. Results of the non-suspending flows reach the caller only through the callbacks passed
 * in.
 */
package com.ss.android.ugc.aweme.aime

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ui.AiMeState2
import app.ui.AimeConfig
import app.ui.AimePanel
import app.ui.AimeSession
import app.ui.AimeSource
import app.ui.AimeTabType
import app.ui.AimeVideoView
import app.ui.HostActivity
import app.ui.PagedAiContentResponse
import app.ui.ParentScene
import app.ui.SuggestionCallback
import app.ui.VideoCallback
import app.ui.ViewHost
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1

interface IAIMEServices {
    fun createPanel(scene: Scene): AimePanel

    suspend fun checkAvailable(): Boolean

    /**
     * Returns Unit, so completion is reported only through onFinish. onFinish is typed
     * Function0<*>, so its return value is not fixed by this signature.
     */
    fun openChatFromFragment(
        fragment: Fragment,
        source: AimeSource,
        firstText: String,
        secondText: String,
        thirdText: String,
        fourthText: String,
        fifthText: String,
        sixthText: String,
        firstFlag: Boolean,
        secondFlag: Boolean,
        thirdFlag: Boolean,
        seventhText: String,
        fourthFlag: Boolean,
        onFinish: Function0<*>,
        flags: Int
    )

    /**
     * Both the parameter and the result are Any?, so callers must check or cast whatever comes
     * back.
     */
    fun handleResult(result: Any?): Any?

    fun showConfirmDialog(activity: Activity, title: String, message: String, onConfirm: () -> Unit)

    suspend fun fetchState(): AiMeState2

    fun openPage(activity: HostActivity, firstText: String, secondText: String)

    /**
     * Mirrors openChatFromFragment but starts from a Scene. It takes eight text arguments and no
     * Boolean flags, and types onFinish as () -> Unit.
     */
    fun openChatFromScene(
        scene: Scene,
        source: AimeSource,
        firstText: String,
        secondText: String,
        thirdText: String,
        fourthText: String,
        fifthText: String,
        sixthText: String,
        seventhText: String,
        eighthText: String,
        onFinish: () -> Unit,
        flags: Int
    )

    fun release()

    /**
     * Builds the same AimePanel type as createPanel, but from a host activity and a ParentScene
     * instead of a Scene.
     */
    fun createFragmentPanel(activity: HostActivity, parentScene: ParentScene): AimePanel

    /**
     * Because enabled is a Boolean?, implementations receive three states: true, false and null.
     */
    fun startAimeChat(
        activity: HostActivity,
        items: List<*>,
        firstText: String,
        secondText: String,
        onStart: Function0<*>,
        thirdText: String,
        fourthText: String,
        fifthText: String,
        sixthText: String,
        count: Int,
        enabled: Boolean?,
        flag: Boolean,
        seventhText: String,
        eighthText: String,
        extras: Map<*, *>,
        onFinish: Function0<*>,
        onResult: Function2<*, *, *>
    )

    fun createComposeView(config: AimeConfig, context: Context): ComposeView

    /**
     * Both ids are nullable, so a count can be requested without either of them.
     */
    suspend fun queryCount(
        firstId: Long?,
        secondId: Long?,
        firstText: String,
        secondText: String,
        thirdText: String,
        fourthText: String
    ): Int

    fun reportEvent(
        fragment: Fragment,
        firstText: String,
        secondText: String,
        thirdText: String,
        fourthText: String,
        fifthText: String,
        sixthText: String
    )

    /**
     * onSelected receives a pair of strings each time it fires. The created Fragment is returned
     * for the caller to use.
     */
    fun createAimeFragment(
        parentScene: ParentScene,
        firstFlag: Boolean,
        firstText: String,
        secondText: String,
        thirdText: String,
        secondFlag: Boolean,
        fourthText: String,
        onSelected: (String, String) -> Unit,
        callback: SuggestionCallback,
        flags: Int
    ): Fragment

    suspend fun checkPermission(): Boolean

    fun buildUrl(baseUrl: String): String

    /**
     * Returns Any?, so the session's result type is not fixed by this contract.
     */
    fun runSession(
        firstCallback: AwS564S0100000_30_I1,
        secondCallback: AwS533S0100000_30_I1,
        thirdCallback: AwS533S0100000_30_I1,
        session: AimeSession
    ): Any?

    fun openShare(id: Long, activity: HostActivity, text: String, callback: AwS527S0100000_24_I1)

    fun createVideoView(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        view: View,
        shortVideoContext: ShortVideoContext,
        listener: AwS543S0100000_40_I1,
        callback: VideoCallback,
        host: ViewHost
    ): AimeVideoView

    /**
     * Reads history one page at a time. A caller advances offset by limit to fetch the next page,
     * for example offset 0 then 20 with limit 20.
     */
    suspend fun queryHistory(offset: Int, limit: Int): PagedAiContentResponse

    /**
     * The result pairs a tab type with a string, so callers can destructure it as (tabType, text).
     */
    suspend fun fetchConfig(flag: Boolean): Pair<AimeTabType, String>

    suspend fun checkResult(
        context: Context,
        firstText: String,
        secondText: String,
        thirdText: String,
        fourthText: String,
        fifthText: String,
        flag: Boolean,
        onFinish: Function0<*>
    ): Any?

    suspend fun startShare(
        activity: Activity,
        firstText: String,
        secondText: String,
        items: List<*>,
        thirdText: String,
        fourthText: String,
        fifthText: String,
        flag: Boolean,
        callback: AwS517S0100000_14_I1
    ): Any?
}
