/*
 * Decides when the inbox is created whether to show a banner, based on a gatekeeper eligibility
 * result, and then builds and binds that banner's row. onCreate turns the result into a
 * ParentInboxBannerConfig. A null result, an empty action list or a failed parse each fall back to
 * a config whose showStatus is false. It then publishes either a TOP_SHOW item or a DISMISS signal
 * through diContainer. createViewHolder builds a BannerViewHolder only for the BannerItem type,
 * and bindViewHolder fills in its text, link and click handlers.
 */
package com.ss.android.ugc.aweme.compliance.business.banner

import android.text.SpannableString
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.AssemClass
import app.ui.AttrResolver
import app.ui.BannerAction
import app.ui.BannerDismissAction
import app.ui.BannerDismissClickListener
import app.ui.BannerItem
import app.ui.BannerTextClickListener
import app.ui.BannerViewHolder
import app.ui.JsonParser2
import app.ui.LinkSpan
import app.ui.ListItem
import app.ui.ListUtils3
import app.ui.Reflection
import app.ui.ViewUtils
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.banner.InboxBannerCustomAssem
import com.ss.android.ugc.aweme.pns.gatekeeper.GatekeeperEngine
import online.lihon.tiktok.R

/**
 * Reads the gatekeeper rule for the parent inbox banner and shows or dismisses the banner.
 */
class ParentInboxBannerAssem : InboxBannerCustomAssem() {

    override fun onCreate() {
        super.onCreate()

        // A null result means no eligibility data, which leads to the hidden fallback config
        // below.
        val result = GatekeeperEngine.getDecisionMakerEligibilityData("vpc_parent_inbox_banner_go_rule")

        val config = if (result != null) {
            val actionList = result.actionList
            if (actionList.isEmpty()) {
                ParentInboxBannerConfig(false, "", "", "")
            } else {
                // The action params are a JSON string; a parse failure hides the banner.
                val parseResult = runCatching {
                    // Only the first action's params are read; any later actions in the list are
                    // ignored.
                    val actionParams = ListUtils3.first(actionList).actionParams
                    JsonParser2.fromJson(actionParams, ParentInboxBannerConfig::class.java)
                }
                // Any exception thrown inside runCatching, whether from reading the list or from
                // parsing, gives the hidden config instead of crashing onCreate.
                parseResult.getOrElse { ParentInboxBannerConfig(false, "", "", "") }
            }
        } else {
            ParentInboxBannerConfig(false, "", "", "")
        }

        // showStatus alone picks the branch; content and action fields are passed through
        // unchecked.
        if (config.showStatus) {
            val bannerItem = BannerItem(config.content, config.actionString, config.actionUrl)
            diContainer.setValue(
                BannerAction.TOP_SHOW to bannerItem
            )
        } else {
            // DISMISS carries no item, so the value is an explicitly typed null.
            diContainer.setValue(
                BannerAction.DISMISS to (null as BannerItem?)
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup, type: AssemClass<out ListItem>): RecyclerView.ViewHolder? {
        // Any other item type falls through to the null return.
        if (type == Reflection.getOrCreateKotlinClass(BannerItem::class.java)) {
            val viewType = BannerViewHolder.viewType
            val view = ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.e07, parent, false)
            return BannerViewHolder(view)
        }
        return null
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        (item as? BannerItem)?.let { bannerItem ->
            (holder as? BannerViewHolder)?.let { vh ->
                val onClick = BannerDismissAction(this)
                        val view = vh.itemView
                        val tv = view.findViewById<TuxTextView>(R.id.f4d)

                        // Banner text with the action string rendered as a link
                        val sp = run {
                            val bannerContent = bannerItem.content
                            val actionStr = bannerItem.actionString
                            val actionUrl = bannerItem.actionUrl
                            val sp = SpannableString(bannerContent)
                            // indexOf finds the first occurrence only. For example, content "Tap
                            // Review now" with actionStr "Review" gives startIdx 4 and endIdx 10.
                            // If actionStr is absent, startIdx is -1 and the text is shown without
                            // a link.
                            val startIdx = sp.indexOf(actionStr)
                            if (startIdx >= 0) {
                                val linkColor = AttrResolver.resolveInt(
                                    R.attr.a2k,
                                    vh.itemView.context
                                ) ?: 0
                                val linkSpan = LinkSpan(linkColor, vh, actionUrl)
                                val endIdx = actionStr.length + startIdx
                                // A failing setSpan is swallowed, so the banner still shows its
                                // text, just without the link.
                                runCatching { sp.setSpan(linkSpan, startIdx, endIdx, 33) }
                            }
                            sp
                        }
                        tv.setText(sp)
                        // The whole text view also gets its own click listener, separate from the
                        // link span inside it.
                        ViewUtils.bindTextClick(tv, BannerTextClickListener(vh, bannerItem))

                        // Close button
                        ViewUtils.bindIconClick(
                            view.findViewById<TuxIconView>(R.id.e_2),
                            BannerDismissClickListener(onClick)
                        )
            }
        }
    }
}
