/*
 * Holds one form item's display and ownership data, plus two checks: whether the current user owns
 * the form, and whether its URL points to the revamped form while the settings switch is on.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.form.LivePcsNewFormEnableSettingV2
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.mt.protector.impl.UriProtector

class LivePcsFormParams(
    val status: PowerItemType,
    val id: String,
    val showEntry: Boolean = true,
    val pinned: Boolean = false,
    val isLive: Boolean = false,
    val title: String? = null,
    val ownerId: Long? = null,
    val ownerName: String? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val ownerFlag: Boolean? = null,
    val anchorName: String? = null,
    val hidden: Boolean = false,
    val formUrl: String? = null,
    val formTitle: String? = null,
    val enabled: Boolean? = null,
    val formAction: String? = null,
    val formLabel: String? = null,
) {
    /** 是不是当前用户的表单 */
    fun isOwnedByCurrentUser(): Boolean {
        // A non-null ownerFlag decides ownership; only when it is null is ownerId compared with
        // the current user's id.
        return if (ownerFlag != null) {
            ownerFlag
        } else {
            ownerId == UserService.getInstance().user().currentUserId
        }
    }

    /**
     * 表单 url 的 path 是否为 /form_revamp，且新表单开关已开启
     */
    fun isFormRevamp(): Boolean {
        // A null formUrl or null parsed path makes isRevamp false, and the path must equal
        // /form_revamp exactly, so /form_revamp/ fails.
        val isRevamp = formUrl?.let { UriProtector.parse(it)?.path } == "/form_revamp"
        return LivePcsNewFormEnableSettingV2.getValue() && isRevamp
    }

}
