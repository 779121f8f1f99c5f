/*
 * Handles a tap on an advertiser in the settings activity. It records the chosen position on the
 * activity. An advertiser with status 1 gets a confirmation dialog built from resource strings,
 * with the website or name inserted. Any other status is sent straight to the view model as status
 * "2".
 */
package app.ui

import android.text.TextUtils

import com.bytedance.ies.ugc.aweme.commercialize.compliance.advertiser.AdvertiserSettingsActivity

import kotlin.jvm.internal.AwS26S2200000_33_I1

import unnamed.AdvertiserModel

/**
 * Handles status changes of a selected advertiser.
 */
class AdvertiserStatusCallback(
    val activity: AdvertiserSettingsActivity
) : AdvertiserActionListener {

    override fun onAdvertiserSelected(pos: Int, item: Any) {
        val subItem = item as AdvertiserModel
        // Negative positions return before any state is changed.
        if (pos < 0) return
        activity.selectedPosition = pos
        if (subItem.advStatus == 1) {
            var installMessage = ViewUtils.getResources(activity).getString(2131821334)
            var installTitle = ViewUtils.getResources(activity).getString(2131821333)
            var confirmText = ViewUtils.getResources(activity).getString(2131821331)
            var cancelText = ViewUtils.getResources(activity).getString(2131821332)
            // The website is preferred over the name for the placeholder. Every literal "%s" is
            // replaced, and if the chosen value is null the placeholder stays.
            if (TextUtils.isEmpty(subItem.getAdvWebsite())) {
                val advName = subItem.getAdvName()
                if (advName != null) {
                    installMessage = installMessage.replace("%s", advName)
                }
            } else {
                val advWebsite = subItem.getAdvWebsite()
                if (advWebsite != null) {
                    installMessage = installMessage.replace("%s", advWebsite)
                }
            }
            val activity2 = activity
            val builder = DialogBuilder3(activity2)
            builder.setTitle(installMessage)
            builder.setMessage(installTitle)
            // The actions listener receives both button labels, the activity and the item, with
            // tag 1.
            DialogHelper3.setActions(builder, AwS26S2200000_33_I1(cancelText, confirmText, activity2, subItem, 1))
            DialogShower(builder).show()
        } else {
            val vM = activity.viewModel
            // viewModel must be set by now, because !! throws on null. The new status is passed as
            // the string "2".
            vM!!.updateStatus(subItem, "2")
        }
    }
}
