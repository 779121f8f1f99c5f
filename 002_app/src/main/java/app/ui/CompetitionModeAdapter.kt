/*
 * Binds a CompetitionModeItem into a row inflated from R.layout.hfe and held by
 * CompetitionModeViewHolder. Each bind writes every field in both its shown and hidden branch, so
 * a recycled row keeps no state from its previous item. The duration view gets its confirm
 * callback before its edit state is set, and the whole row forwards clicks to the item's onClick.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import online.lihon.tiktok.R

class CompetitionModeAdapter : AddDelegateBase() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ViewHelper.inflate(inflater, R.layout.hfe, parent, false)
        return CompetitionModeViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val vh = holder as CompetitionModeViewHolder
        val data = item as CompetitionModeItem
        vh.titleView.text = data.title
        vh.descriptionView.text = data.description
        // Catch-beans matches get one icon resource name and every other match type gets the other
        // one; the item's iconName goes to the loader alongside it.
        val resName = if (data.matchType == MatchType.MATCH_TYPE_CATCH_BEANS) {
            "tiktok_live_interaction_demand_10"
        } else {
            "tiktok_live_interaction_normal_2"
        }
        ImageLoader.load(vh.iconView, resName, data.iconName, ImageView.ScaleType.FIT_XY)
        vh.actionView.text = data.actionText
        if (data.footerVisible) {
            ViewUtils.show(vh.actionView)
        } else {
            ViewUtils.hide(vh.actionView)
        }
        vh.durationView.onClick = { data.onConfirm() }
        if (data.showEditButton) {
            ViewUtils.show(vh.durationView)
            if (data.unlimitedDuration) {
                vh.durationView.showUnlimitedDuration()
            } else {
                vh.durationView.showDuration(data.durationMillis)
            }
            vh.durationView.setEditEnabled(data.editEnabled)
        } else {
            ViewUtils.hide(vh.durationView)
        }
        vh.rootView.setBackgroundResource(if (data.selected) R.drawable.dt5 else R.drawable.dt7)
        val itemView = vh.itemView
        ViewHelper.bindClickListener(View.OnClickListener { data.onClick() }, itemView)
    }
}
