/*
 * Holds what a publish run shares: the editor state, the preview and the image binder, plus a
 * compile task and a compile-done action. The last two start null and are set later.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS237S0300000_15_I1

class PublishContext(
    model: VideoPublishEditModel,
    @JvmField val videoEditor: EditorState4,
    @JvmField val editPreview: EditPreviewApi,
    @JvmField val imageUiBinder: ImageUiBinder,
) {
    @JvmField
    var compileTask: PublishCompileTask? = null

    /**
     * StickerCompileCallback runs this action when sticker compilation finishes. When it is null,
     * that step does nothing.
     */
    @JvmField
    var compileDoneAction: AwS237S0300000_15_I1? = null
}
