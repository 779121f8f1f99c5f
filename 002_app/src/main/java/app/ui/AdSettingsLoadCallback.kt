/*
 * Handles the reply to the ad settings load request. The loading dialog is dismissed, and the body
 * is parsed into AdSettingsData with Gson. A status code of 0 fills the activity's dark post,
 * promote and video code controls. A failed call finishes the activity. So does a reply with
 * another status or an unparseable body, which also shows a toast.
 */
package app.ui

import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.ss.android.ugc.aweme.commercialize.adsetting.AdSettingsData
import com.ss.android.ugc.aweme.setting.ui.AdSettingsActivity
import kotlin.jvm.internal.AwS548S0100000_14_I1
import online.lihon.tiktok.R

class AdSettingsLoadCallback(val activity: AdSettingsActivity) : RetrofitCallback<String> {
    override fun onFailure(call: Cancelable<String>, error: Throwable) {
        ViewUtils.dismiss(activity.loadingDialog.value as FeedbackPanelViewModel?)
        activity.finish()
    }

    override fun onResponse(call: Cancelable<String>, response: ResponseHolder<String>?) {
        // This runs before any check, so a null or unsuccessful response closes the dialog but
        // leaves the activity open with no toast.
        ViewUtils.dismiss(activity.loadingDialog.value as FeedbackPanelViewModel?)
        if (response != null && response.isSuccessful()) {
            response.body?.let {
                // A body that Gson can't parse becomes null and falls to the else branch with the
                // generic message.
                val data: AdSettingsData? = try {
                    GsonProvider2.getInstance().gson.fromJson(
                        it as String, AdSettingsData::class.java
                    ) as AdSettingsData
                } catch (e: Exception) {
                    null
                }
                if (data != null && data.statusCode == 0) {
                    // A missing promotable flag counts as off; z then drives the promote toggle,
                    // the switch and the content visibility together.
                    val z: Boolean = (data.promotable)?:false
                    val accessory = activity.darkPostItem().accessory as ToggleAccessory
                    // Source 1 forces the dark post toggle on and appends a clickable line; any
                    // other source sets the toggle from darkPostStatus == 1.
                    if (data.darkPostSource == 1) {
                        accessory.setChecked(true)
                        val spannableStringBuilder: SpannableStringBuilder =
                            SpannableStringBuilder(activity.getString(R.string.hm7))
                                .append(" ").append(activity.getString(R.string.hm8))
                        // The span starts where the second string begins: if the first string has
                        // 10 chars, the second starts at index 11, after the space.
                        val indexOf: Int = spannableStringBuilder.indexOf(
                            activity.getString(R.string.hm8)
                        )
                        // Errors from setSpan are ignored, so the text is still appended without
                        // its clickable part.
                        try {
                            spannableStringBuilder.setSpan(
                                SwitchableClickableSpan(activity, 9),
                                indexOf, indexOf + activity.getString(R.string.hm8).length, 33
                            )
                        } catch (e2: Throwable) {
                        }
                        activity.darkPostItem().setSubtitle(
                            SpannableStringBuilder(
                                activity.darkPostItem().subtitle
                            ).append("\n").append(spannableStringBuilder)
                        )
                        activity.darkPostItem().setOnClickListener(AwS548S0100000_14_I1(activity, 568))
                    } else {
                        accessory.setChecked(
                            data.darkPostStatus == 1
                        )
                    }
                    (activity.promoteItem().accessory as ToggleAccessory).setChecked(z)
                    activity.promoteSwitch().isChecked = z
                    ViewUtils.setVisibility(if (!z) 8 else 0, activity.promoteContent())
                    // A null codeStatus becomes -1, and a null start or end time becomes 0.
                    activity.updateVideoCode(
                        if (data.codeStatus != null)  data.codeStatus!!.toInt() else -1,
                        if (data.startTime == null) 0 else data.startTime!!.toLong(), if (data.endTime == null) 0 else data.endTime!!.toLong(), data.videoCode
                    )
                    return
                } else {
                    ViewUtils.dismiss(activity.loadingDialog.value as FeedbackPanelViewModel?)
                    activity.finish()
                    // Uses statusMsg when it is non-empty, otherwise "Request Failed".
                    val sb: String = if (TextUtils.isEmpty(if (data == null) null else data.statusMsg)) "Request Failed" else data?.statusMsg!!
                    val builder: ToastBuilder? = ToastBuilder(activity)
                    builder?.setText(sb)
                    builder?.show()
                }
            }
        }
    }
}
