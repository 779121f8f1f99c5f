/*
 * Shows the activity's "more" bottom menu with four entries: flag, refresh, compass and link. Each
 * entry has an icon, a label and a click listener bound to the activity.
 */
package app.ui

import com.ss.android.ugc.aweme.wiki.AddWikiActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS558S0100000_24_I1
import kotlin.jvm.internal.AwS569S0100000_35_I1
import online.lihon.tiktok.R

class MoreActionsPanelAction(@JvmField val activity: AddWikiActivity) : ArityLambda(0), Function0<Unit> {
    override fun invoke() {
        val menu = MenuPanelBuilder()
        menu.setItems(arrayOf(
                SheetItem3().apply {
                    setIcon(R.raw.icon_2pt_flag)
                    setText(R.string.t_f)
                    setClickListener(AwS558S0100000_24_I1(activity, 9))
                },
                SheetItem3().apply {
                    setIcon(R.raw.icon_2pt_arrow_clockwise)
                    setText(R.string.sz5)
                    setClickListener(AwS569S0100000_35_I1(activity, 13))
                },
                SheetItem3().apply {
                    setIcon(R.raw.icon_2pt_compass)
                    setText(2131839960)
                    setClickListener(AwS569S0100000_35_I1(activity, 14))
                },
                SheetItem3().apply {
                    setIcon(R.raw.icon_2pt_link)
                    setText(2131849472)
                    setClickListener(AwS569S0100000_35_I1(activity, 15))
                }
        ))
        // The menu is shown as a fragment under the tag "more_panel" in the activity's support
        // fragment manager.
        menu.build().show(activity.supportFragmentManager, "more_panel")
    }
}
