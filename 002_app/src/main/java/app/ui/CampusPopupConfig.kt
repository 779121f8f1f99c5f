/*
 * Holds the mutual-user data, callbacks and dismiss flag that CampusPopup reads while building and
 * showing its panel; only onPrimaryAction has no default.
 */
package app.ui

import com.bytedance.tux.sheet.intro.TuxPanel
import com.ss.android.ugc.aweme.friends.model.MutualUser

data class CampusPopupConfig(
    val userList: List<MutualUser>?,
    val avatarStackTotalCount: Int,
    val onPrimaryAction: () -> Unit,
    val onSecondaryAction: () -> Unit = {},
    val onShow: (() -> Unit)? = null,
    val onCancel: ((TuxPanel) -> Unit)? = null,
    val onDismiss: ((TuxPanel) -> Unit)? = null,
    val isDismissable: Boolean = true,
)
