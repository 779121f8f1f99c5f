/*
 * A MultiTypeAdapter delegate for noticeboard template cards. It creates
 * NoticeboardTemplateViewHolder cells and turns the change payloads from
 * TemplateContentInfoWrapper.getChangePayload into partial rebinds. The presenter is fetched
 * through presenterProvider whenever a card is tapped.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestDecorationFixSetting
import kotlin.jvm.functions.Function0
import online.lihon.tiktok.R

class NoticeboardPictureDelegate(
    val presenterProvider: Function0<NoticeboardDialogPresenter>
) : BaseDelegate() {

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ): RecyclerView.ViewHolder {
        // MultiGuestDecorationFixSetting chooses between two card layouts. Both are bound by the
        // same holder.
        val layoutId = if (MultiGuestDecorationFixSetting.enable()) R.layout.gbi else R.layout.gbh
        return NoticeboardTemplateViewHolder(
            ViewUtils.inflate(layoutInflater, layoutId, viewGroup, false),
            presenterProvider
        )
    }

    override fun bindWithPayloads(
        viewHolder: RecyclerView.ViewHolder,
        item: Any,
        payloads: MutableList<Any>
    ) {
        val h = viewHolder as NoticeboardTemplateViewHolder
        val wrapper = item as TemplateContentInfoWrapper

        // An empty payload list means a full bind. Selection changes are checked in all payloads
        // first, so a list holding both markers takes the bindContent path.
        if (!payloads.isEmpty()) {
            for (payload in payloads) {
                if (payload is List<*> && payload.contains(SelectedChangedPayload.instance)) {
                    h.bindContent(wrapper)
                    return
                }
            }
        } else {
            bindItem(h, wrapper)
            return
        }

        for (payload in payloads) {
            // A content-only change rebinds just the debounced 500 ms tap on contentView so it
            // selects the new content.
            if (payload is List<*> && payload.contains(ContentChangedPayload.instance)) {
                val content = wrapper.content
                h.contentView?.let { view ->
                    ViewUtils4.clickDebounced(500L, view, {
                        // The provider is called at tap time, so the tap uses whichever presenter
                        // is current then.
                        presenterProvider()?.selectTemplate(content)
                    })
                }
                return
            }
        }

        // Any payload without a known marker falls back to a full bind.
        bindItem(h, wrapper)
    }
}
