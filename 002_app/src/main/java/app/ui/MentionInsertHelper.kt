/*
 * Handles requests to insert image mentions into the prompt. It checks how many images may still
 * be added, against both the selection limit and the characters left in the input, then opens the
 * album picker with that count and hands the picked images to the panel. onMentionRequested is the
 * entry point: it calls availableSlots, then allowedCount, which uses cursorRange and the
 * controller's remainingChars. With no slot left it shows a tooltip giving the remaining count,
 * and with too little text space it shows a toast. onStart runs before the album opens, and
 * onFailure runs only if launching throws.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput
import com.ss.android.ugc.aweme.im.ai.canvas.composer.AiComposerVM
import kotlin.math.min
import online.lihon.tiktok.R

class MentionInsertHelper(
    val input: PromptInputController,
    composerVM: AiComposerVM,
    val onStart: () -> Unit,
    val onFailure: () -> Unit
) {
    /**
     * The composer view model is used as the panel that supplies the selection limit, surface,
     * entrance and current inputs.
     */
    val panel: MentionPanelHost = composerVM

    companion object {
        @JvmStatic
        fun showTooltip(view: View, text: CharSequence) {
            // Showing the toast needs a live window token, so on a detached view the message is
            // dropped.
            if (view.isAttachedToWindow && view.windowToken != null) {
                val toast = AvenueToast(view)
                toast.setText(text)
                toast.show()
            }
        }
    }

    fun isInputAttached(): Boolean {
        val editText = input.editText
        return editText.isAttachedToWindow && editText.windowToken != null
    }

    /**
     * 计算光标处最多可插入的图片数量（不超过 selectionCount）。
     *
     * 计算公式：
     * - required = leading + 2 + (count - 1) * 2，光标前一个字符不是空白时 leading 为 1，否则为 0
     * - remaining >= required 即满足插入条件
     */
    fun allowedCount(selectionCount: Int): Int {
        if (selectionCount <= 0) return 0
        val range = cursorRange() ?: return 0
        val text = EditableSource.read(
            input.editText,
            SourceTag(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZ7HkjE3sAKDW8C9ByyCFlgj+2LbnAnKlnQU9cYxKstO37ogJf1hlGWglYaeCsdmzS0HCtv/kRyEYQHVoxOAL5qj28tNF+w=",
                null
            )
        ) ?: return 0
        // A negative character budget counts as zero, which makes the check below return 0.
        val remaining = input.remainingChars(range.start, range.end).coerceAtLeast(0)
        val prev = range.start
        val leading = if (prev > 0 && !CharCase.isWhitespace(text[prev - 1])) {
            1
        } else {
            0
        }
        val required = leading + 2
        if (remaining < required) return 0
        // Example: after a non-space character, leading is 1 and required is 3; with 8 characters
        // remaining, count is (8 - 3) / 2 + 1 = 3, then capped by selectionCount.
        val count = ((remaining - required) / 2) + 1
        return min(selectionCount, count)
    }

    fun onMentionRequested(view: View, albumSource: String?) {
        val slots = availableSlots()
        if (slots <= 0) {
            val remaining = (panel.selectionCount - countImages()).coerceAtLeast(0)
            val message = view.context.resources.getQuantityString(R.plurals.cjo, remaining, remaining)
            showTooltip(view, message)
            return
        }
        val allow = allowedCount(slots)
        if (allow <= 0) {
            ComposerToast.show(R.string.ag8, input.editText)
            return
        }
        // Without a host activity nothing is launched and neither callback runs.
        val activity = ActivityResolver.resolve(view.context) as? HostActivity ?: return
        onStart()
        ComposerTracker.track(input.editText)
        val result = runCatching {
            launchAlbum(allow, activity, albumSource)
        }
        if (result.exceptionOrNull() != null) onFailure()
        ResultHandler.handle(result)
    }

    fun launchAlbum(count: Int, activity: HostActivity, albumSource: String?) {
        // The album is put in the new IM flow only when the logger value equals 1, and that flag
        // also switches the page type to chat.
        val isNew = (ImeFollowLog.logger.value as Number).toInt() == 1
        val enterFrom = when (panel.surface) {
            ComposerSurface.LUI_CREATION -> "lui_creation_page"
            else -> "ai_editor_page"
        }
        val enterMethod = when {
            // A non-blank source from the caller takes priority over the entrance-based method.
            !albumSource.isNullOrBlank() -> albumSource
            panel.entrance == CanvasEntrance.STORY -> "story_ai_album"
            else -> "ai_album"
        }
        ImServiceHolder.IM_SERVICE
            .albumLauncher()
            .launch(
                activity = activity,
                maxSelectCount = count,
                isNewIm = isNew,
                builder = AlbumParams(enterFrom, enterMethod, "chat_shoot", "multi"),
                fileSendType = { type ->
                    when (type) {
                        MediaType.VIDEO -> "video_chat_file_send"
                        else -> "photo_chat_file_send"
                    }
                },
                pageType = { if (isNew) "chat" else "others_homepage" },
                callback = AlbumOptions(AlbumConfig.DEFAULT),
                weblite = { null },
                insertImages = panel::insertImageMentions
            )
    }

    fun cursorRange(): CursorRange? {
        val text = EditableSource.read(
            input.editText,
            SourceTag(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZ7HkjE3sAKDW8C9ByyCFlgj+2LbnAnKlnQU9cYxKstO37ogJf1hlGWglYiKAPxt0Dw8E9vC3tCyfn+IEoe+3OmsShk7iuaPMtLTQsOXg4mfh8nPgGZtJBT01scH3xD0TtzpNPvvtp8GHiQcx+g7fLW7RbbDCE6cgDyw1SfK6LsJM5PHZDzVRwpu5DP54RUTXR8dvQde0yqfOuvNxIWRZe8=",
                null
            )
        ) ?: return null
        // A cursor outside the text, including -1 when there is no selection, falls back to the
        // end of the text.
        val cursor = input.editText.selectionStart.takeIf { it >= 0 && it <= text.length } ?: text.length
        val beforeEnd = cursor

        var start = beforeEnd
        // The range is widened back over any run of plain spaces just before the cursor, so a
        // replacement swallows them; for example, "ab  " with the cursor at 4 gives the range 2 to
        // 4.
        while (start > 0 && text[start - 1] == ' ') {
            start -= 1
        }
        return CursorRange(start, beforeEnd)
    }


    fun availableSlots(): Int {
        val selectionCount = panel.selectionCount
        val editable = EditableSource.read(
            input.editText,
            SourceTag(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZ7HkjE3sAKDW8C9ByyCFlgj+2LbnAnKlnQU9cYxKstO37ogJf1hlGWglZmaH+9h0CEbGevHX0LBlcqnnQ==",
                null
            )
        )
        // Images already in the text are counted by their spans; if the text cannot be read, the
        // panel's image inputs are counted instead.
        val insertedCount = editable?.getSpans(0, editable.length, CanvasImageSpan::class.java)?.size ?: countImages()
        return (selectionCount - insertedCount).coerceAtLeast(0)
    }

    fun countImages(): Int {
        return panel.inputs.count { it is AiCanvasInput.Image }
    }
}
