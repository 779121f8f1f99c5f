/*
 * Renders privacy radio options as rows inside a vertical LinearLayout and keeps them in step with
 * the RADIO_PRIVACY state. bind hands that state to observe with a PrivacyOptionsUpdater, which
 * diffs each incoming list against holder.holders. onRecycle detaches every row and empties the
 * map, so the next list rebuilds all rows. onAttach replays whatever the last update stored in
 * pendingUpdate, and buildOptionKey supplies the keys both sides use to match rows.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionController
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionData

/**
 * Option controller that renders the privacy radio items into a vertical [LinearLayout],
 * one child holder per key from [buildOptionKey].
 */
class PrivacyRadioAdapter : OptionController<PrivacyRadioViewHolder>() {

    override fun onRecycle(holder: PrivacyRadioViewHolder) {
        for (itemHolder in holder.holders.values) {
            val view = itemHolder.itemView
            val container = holder.container
            ViewUtils.detachFrom(view, container)
        }
        // The map is cleared after the loop, not inside it, because the loop iterates the map's
        // values.
        holder.holders.clear()
    }

    override fun onAttach(holder: PrivacyRadioViewHolder) {
        val pendingUpdate = holder.pendingUpdate
        // This is null until the updater has run once, so attaching a fresh holder does nothing.
        if (pendingUpdate != null) {
            pendingUpdate.invoke()
        }
    }

    override fun createViewHolder(context: Context, parentView: ViewGroup): PrivacyRadioViewHolder {
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the layout takes the full width and its
        // height follows the rows.
        ViewUtils.applyLayoutParams(linearLayout, ViewGroup.LayoutParams(-1, -2))
        return PrivacyRadioViewHolder(linearLayout)
    }

    override fun bind(holder: PrivacyRadioViewHolder, data: OptionData, models: ModelHolder2, extra: Any?) {
        val state = models.select(StateKeys.RADIO_PRIVACY)
        val updater = PrivacyOptionsUpdater(this, holder)
        observe(state, holder, Lifecycle.State.STARTED, updater)
    }

    companion object {
        /**
         * Stable key of an option row.
         *
         * - TitleItem → constant string `"tpsc_radio_title"`.
         * - PublishItemHolder → `"tpsc_radio_opt_"` + optionId.hashCode() + "_" + label.hashCode().
         * - Fallback → `"tpsc_"` + class name + "_" + hash code of the simple class name.
         */
        @JvmStatic
        fun buildOptionKey(item: PublishItem): Any {
            if (item is TitleItem) return "tpsc_radio_title"
            // Example: an optionId whose hashCode is 42 with a null label gives
            // "tpsc_radio_opt_42_0". Two options equal in both optionId and label share one key,
            // so only one row is kept for them.
            if (item is PublishItemHolder) {
                val option = item
                return StringBuilderUtils.build(
                    StringBuilderUtils.obtain()
                        .append("tpsc_radio_opt_").append(option.optionId.hashCode()).append('_')
                        .append(option.label?.hashCode() ?: 0)
                )
            }
            // Every item reaching here is keyed by its class alone, so two items of the same class
            // share one row.
            val javaClass: Class<out Any> = item.javaClass
            return StringBuilderUtils.build(
                StringBuilderUtils.obtain().append("tpsc_").append(javaClass.name).append('_')
                .append(
                    when (item) {
                        is TitleItem -> item.title.toString()
                        is PublishItemHolder -> item.optionId.toString()
                        else -> item.javaClass.simpleName
                    }.hashCode()
                )
            )
        }
    }
}
