/*
 * Runs after template data loads. It starts preloading the first templates and may set up the
 * horizontal preview list. It also caps the text input length when the light editor is active.
 * Each download's listener is kept in the dialog's drawProxy.
 */
package app.ui

import android.text.InputFilter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.template.MultiGuestBoardTemplateOfficialConfigSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.tools.CloudDraftItemManager
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestNoticeboardEditorSetting
import online.lihon.tiktok.R

class TemplatePreloadCallback(val dialog: NoticeBoardDialogV3) : TemplatePreloadListener {
    override fun onError(err: Throwable) {}

    override fun onSuccess() {
        // The preload count applies to the combined list, primary first. Example: with a count of
        // 4, three primary and five secondary templates give the three primary templates plus the
        // first secondary one.
        val templates = (NoticeboardTracker.primaryTemplates + NoticeboardTracker.secondaryTemplates)
            .take(MultiGuestNoticeboardEditorSetting.getTemplatePreloadCount())
        val drawProxy = dialog.drawProxy
        // The logged size counts templates before those without material info are skipped, so
        // fewer downloads may start.
        Logger.info("NoticeBoardDialogPresenter", "preDownloadTemplates, templates size: ${templates.size}")
        for (template in templates) {
            val materialInfo = template.convertNoticeboardMaterialInfo
            if (materialInfo != null) {
                val listener = TemplateDownloadListener(template)
                // The listener is registered with drawProxy before its download starts.
                drawProxy.pendingListeners.add(listener)
                CloudDraftItemManager.downloadTemplate(
                    template.noticeboardTemplateId,
                    listener,
                    template.mediaNodeId,
                    "shortcut",
                    materialInfo,
                )
            }
        }

        val proxy = dialog.drawProxy
        if (proxy.needsReadyTracking) {
            proxy.ensureRecyclerContainer()
            val recyclerView = dialog.findViewById<RecyclerView>(R.id.q4x)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = dialog.adapterLazy.value
            // Scrolling is posted so it runs after the new layout manager and adapter take effect.
            ViewTaskRunner.post { recyclerView.scrollToPosition(0) }
            dialog.previewView = recyclerView
            // 64dp is converted to pixels for the spacing between preview items.
            val spacing = ResourceUtils.dp(64f).toInt()
            dialog.previewView?.addItemDecoration(TemplateSpacingDecoration(dialog, spacing))
        }

        if (NoticeboardTracker.isLightEditor()) {
            // This replaces any existing filters on the input; if textInput is null, no limit is
            // set.
            dialog.textInput?.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(MultiGuestBoardTemplateOfficialConfigSetting.getValue().maxEditText.toInt())
            )
        }
    }

}
