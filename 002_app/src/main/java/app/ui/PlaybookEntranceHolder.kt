/*
 * Binds a playbook entrance row that switches between two layouts depending on the UGC editor
 * setting. When the setting is on, the UGC-only entry and the create entry are shown, and a red
 * dot may appear. When it is off, the primary and secondary entries are shown instead. Each view
 * found gets a 500 ms debounced click action built around this holder.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.uikit.reddot.showRedDot
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookEditorUgcSetting
import online.lihon.tiktok.R

class PlaybookEntranceHolder(root: View, val listener: PlaybookListener2, val lifecycleOwner: LifecycleOwner) : BaseViewHolder7<PlaybookItem2>(root) {

    val primaryEntry: View? = root.findViewById<View>(R.id.sgu)
    val ugcOnlyEntry: View? = root.findViewById<View>(R.id.sgt)
    val ugcEntry: View? = root.findViewById<View>(R.id.sgs)
    val redDotView: View? = root.findViewById<View>(R.id.rmi)
    val secondaryEntry: View? = root.findViewById<View>(R.id.sgv)
    /**
     * The item argument is never read, so binding depends only on settings and locale. Click
     * actions for the three fixed entries are set on every bind, whether or not that entry ends up
     * visible.
     */
    override fun bindItem(position: Int, playbookItem2: PlaybookItem2?) {
        ugcOnlyEntry?.let {
            ViewUtils4.setDebouncedClick(500, it, EntranceClickAction(this))
        }
        this.primaryEntry?.let {
            ViewUtils4.setDebouncedClick(500, it, SecondaryClickAction(this))
        }
        this.secondaryEntry?.let {
            ViewUtils4.setDebouncedClick(500, it, TertiaryClickAction(this))
        }
        if (PlaybookEditorUgcSetting.isUgcEnable()) {
            ViewUtils4.setVisible(ugcOnlyEntry, true)
            ViewUtils4.setVisible(primaryEntry, false)
            ViewUtils4.setVisible(this.secondaryEntry, false)
            this.ugcEntry?.let {
                ViewUtils4.setVisible(it, true)
            }
            // These create-entrance parameters are registered again on each bind that takes the
            // UGC branch.
            AppbrandConstant.putParamsBinding("playbook_original", "create_entrance", null, "create", null, 48)
            this.ugcEntry?.let {
                ViewUtils4.setDebouncedClick(500, it, UgcCreateClickAction(this))
            }
            // The red dot is tied to the lifecycle owner passed in and uses the UGC entrance type.
            if (ViewUtils4.shouldShowRedDot()) {
                showRedDot(redDotView, lifecycleOwner, null, RedDotType.PLAYBOOK_UGC_ENTRANCE, null)
            }
        } else {
            ViewUtils4.setVisible(ugcOnlyEntry, false)
            ViewUtils4.setVisible(primaryEntry, true)
            ViewUtils4.setVisible(this.secondaryEntry, true)
            this.ugcEntry?.let {
                ViewUtils4.setVisible(it, false)
            }
        }
        // For Arabic, matched in either letter case, the primary entry is mirrored horizontally.
        // Nothing here resets the scale, so a reused holder keeps the flip once it has been set.
        if (LocaleUtil.currentLanguage() == "ar" || LocaleUtil.currentLanguage() == "AR") {
            this.primaryEntry?.let {
                ViewUtils.setScaleX(it, -1.0f)
            }
        }
    }
}
