/*
 * Builds the algo-refresh popup: it inflates its layout, wires a click on one child and asks
 * IAlgoRefreshService whether a refresh can run, swapping the title text when it cannot. That
 * availability flag goes to the action button's listener, and a popup-show event is logged with
 * the panel source.
 */
package app.ui

import listeners.ActionListener
import listeners.ValueListener

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.pns.feedsafety.api.algorefresh.IAlgoRefreshService

import kotlin.Pair

import online.lihon.tiktok.R

class AlgoRefreshPopupView(
    context: Context,
    val sharePackage: BaseSharePackage?,
    val fragment: PopupContainer
) : LinearLayout(context) {
    init {
        ViewUtils.inflate(ViewUtils.from(context), R.layout.im2, this, true)

        ViewUtils.bindClickListener(
            ActionListener(this, 477),
            findViewById<View>(R.id.e_0)
        )

        val titleView = findViewById<TextView>(R.id.e_1)
        val algoRefreshService = pluggableSpi(IAlgoRefreshService::class.java)
        val isAlgoRefreshAvailable: Boolean
        // A missing service counts the same as one that reports it cannot refresh; both take the
        // else branch and get the replacement title.
        if (algoRefreshService != null && algoRefreshService.canRefresh()) {
            isAlgoRefreshAvailable = true
        } else {
            isAlgoRefreshAvailable = false
            titleView.text = StringResolver3.resolve(R.string.iyd)
        }

        ViewUtils.bindActionButton(
            findViewById<ActionButtonView>(R.id.e_1),
            ValueListener(this, isAlgoRefreshAvailable, 5)
        )

        // enter_from is the raw panel_source extra, or empty text when the share package, its
        // extras or the key is absent.
        EventLogger2.logEvent(
            "why_this_post_popup_show",
            MapUtils2.of(
                Pair(
                    "popup_id",
                    "why_this_post_algo_refresh"
                ),
                Pair("enter_from", sharePackage?.extras?.getString("panel_source").orEmpty())
            )
        )
    }
}
