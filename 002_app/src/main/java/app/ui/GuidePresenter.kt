package app.ui

import android.app.Activity
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS164S0000000_38_I1
import kotlin.jvm.internal.AwS13S0000001_38_I1
import kotlin.jvm.internal.AwS36S0010000_38_I1
import kotlin.jvm.internal.AwS541S0100000_38_I1

class GuidePresenter(
    hostArgs: SceneHost?,
    @JvmField val context: Activity?,
    @JvmField val diContainer: DiContainer?,
    @JvmField val props: AiResultData?
) :
    BasePanelPresenter2<SlotComponentAlt, AwemeGuideFragment, BorderStyle3, AwemeGuideCallbacks>(hostArgs,
        diContainer), SlotComponentAlt {
    @JvmField
    val dismissEvent: LiveEventSource<Unit> = LiveEventSource()
    @JvmField
    val toastEvent: LiveEventSource<Unit> = LiveEventSource()
    override fun getDataSource(): Function0<BorderStyle3> {
        return AFwS164S0000000_38_I1.`get$arr$`(132)
    }

    override fun getDismissEvent(): LiveEvent<Unit> {
        return dismissEvent
    }

    override fun getToastEvent(): LiveEvent<Unit> {
        return toastEvent
    }

    override fun getResultProvider(): Function0<AwemeGuideCallbacks> {
        return AwS541S0100000_38_I1(this, 324)
    }

    override fun getFragmentProvider(): Function0<AwemeGuideFragment> {
        return AwS541S0100000_38_I1(this, 325)
    }

    override fun getDiContainer(): DiContainer? {
        return diContainer
    }

    override fun setEnabledState(value: Boolean) {
        updateState(AwS36S0010000_38_I1(value, 7))
    }

    override fun setPlaying(value: Boolean) {
        updateState(AwS36S0010000_38_I1(value, 5))
    }

    override fun setProgress(progress: Float) {
        updateState(AwS13S0000001_38_I1(progress, 2))
    }

    override fun setShowing(value: Boolean) {
        updateState(AwS36S0010000_38_I1(value, 6))
    }

    override fun showToastAndPausePlayer(pausePlayer: Boolean) {
        val activity = context
        val builder = CreativeToastBuilder()
        builder.messageRes(2131834183)
        ToastHelper10.show(activity, 1057, builder)
        if (pausePlayer) {
            val editorHost = getEditorHost()
            if (editorHost != null) {
                val player = editorHost.getPlayer()
                if (player != null) {
                    player.seekTo(0L)
                    player.setPlayWhenReady(false)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_LIMIT: Int = 8 // 0x8
    }
}
