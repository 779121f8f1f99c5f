package Y

import android.graphics.Rect
import X.ActivityHelper
import X.AutoCutCallback
import X.ComponentRegistry
import X.CoverEditContext
import X.DimenUtils
import X.DpConverter
import X.IntBoxer
import X.LogTag
import X.Logger
import X.ModelCheck
import X.StringTruncator
import X.ToolbarEvent
import X._03Fx
import com.ss.android.ugc.aweme.social.creation.edit.component.toolbar.StoryEditToolbarComponent
import com.ss.android.ugc.aweme.story.share.IShareToStoryVideoStreamController
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS191S0000000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1

/**
 * Birden çok akış toplayıcısını tek sınıfta birleştirir; davranışı `kind` seçer.
 */
class ToolbarStreamCollector(
    var primary: Any?,
    var secondary: Any?,
    var tertiary: Any?,
    val kind: Int,
) : _03Fx<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> onDownloadCompleted(value)
            1 -> onToolbarEvent(value)
        }
    }

    private fun onDownloadCompleted(value: Any?) {
        val event = value as Pair<*, *>
        val url = event.first as String
        val holder = secondary as CoverEditContext
        val ext = tertiary as IShareToStoryVideoStreamController
        runCatching {
            val editorHolder = holder.editorHolder() ?: return@runCatching
            val editor = editorHolder.editor ?: return@runCatching
            if (!ModelCheck.hasRemoteResources(editor.model)) return@runCatching

            ModelCheck.ensureLocal(
                editor.model,
                AwS557S0100000_23_I1(ext, 47),
                AFwS191S0000000_23_I1.`get$arr$`(9),
                AwS557S0100000_23_I1(editor, 50),
            )

            if (!ModelCheck.hasRemoteResources(editor.model)) {
                val container = ActivityHelper.ownerOf(holder).container() ?: return@runCatching
                val callback = container.getService(ComponentRegistry::class.java, null)
                    .getComponent(AutoCutCallback::class.java) ?: return@runCatching

                Logger.info(
                    LogTag.tag,
                    "SocialEditRootScene",
                    "streamingDownloadCompleted: NLE fully local, flushing draft"
                )
                callback.flushDraft(true)
            }
        }.onFailure { throwable ->
            Logger.error(
                LogTag.tag,
                "SocialEditRootScene",
                "streamingDownloadCompleted: handler threw, dropping event url=${StringTruncator.truncate(80, url)} err=${throwable.message}"
            )
        }
    }

    private fun onToolbarEvent(value: Any?) {
        val event = value as ToolbarEvent
        if (!event.visible || (primary as StoryEditToolbarComponent).positionApplied) return
        (primary as StoryEditToolbarComponent).positionApplied = true
        val rect = secondary as Rect
        rect.left -= DimenUtils.convert(DpConverter.convert(IntBoxer.box(32)))
        (primary as StoryEditToolbarComponent).anchorPanel(
            tertiary as Function0<Unit>,
            secondary as Rect
        )
    }
}
