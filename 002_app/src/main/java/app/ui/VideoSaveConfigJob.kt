/*
 * Runs as a suspend block that holds the view and resolver scope only through weak references.
 * Each step re-reads them and stops quietly once the view is gone. The page context passed to the
 * save comes from the context ability on the assem scope and is null if that ability is absent.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseVideo
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoInteractionConfig
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

/** 长按菜单保存视频：先提示，再保存首个视频；保存后作用域仍在且有配置时应用交互配置。 */
internal class VideoSaveConfigJob(
    private val viewRef: WeakReference<View>,
    private val videos: List<BaseVideo>,
    private val message: Message,
    private val pageKey: String,
    private val assemScope: AbilityScope,
    private val resolverScopeRef: WeakReference<AbilityScope>,
    private val initialConfig: TakoInteractionConfig?,
) : (suspend CoroutineScope.() -> Unit) {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        TraceLogger.begin("TakoLongPressUtil@966e.buildVideoSaveConfig\$1\$2\$1")
        // Shown before the empty-list check, so the toast appears even when there is no video to
        // save.
        viewRef.get()?.let { ToastHelper11.show(it, R.string.tako_long_press_video_no_item_toast) }
        val video = videos.getOrNull(0)
        if (video == null) {
            TraceLogger.end("TakoLongPressUtil@966e.buildVideoSaveConfig\$1\$2\$1")
            return
        }
        // Read again because the view may have been collected after the toast.
        val view = viewRef.get() ?: run {
            TraceLogger.end("TakoLongPressUtil@966e.buildVideoSaveConfig\$1\$2\$1")
            return
        }
        val pageContext = assemScope.findAbility(ITakoContextAbility::class.java, null)
            ?.pageContextState()
            ?.currentValue()
        ContentItemBuilder.saveVideo(video, message, pageKey, view, pageContext)
        if (resolverScopeRef.get() != null && initialConfig != null) {
            // The resolver scope only gates this call. The assem scope is the one passed in.
            InteractionConfigUtils.applyConfig(initialConfig, false, assemScope)
        }
        TraceLogger.end("TakoLongPressUtil@966e.buildVideoSaveConfig\$1\$2\$1")
    }
}
