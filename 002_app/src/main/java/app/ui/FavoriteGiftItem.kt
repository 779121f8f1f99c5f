/*
 * Immutable row model for the favorite panel; type tells which list and slot state a row
 * represents, and as a data class its equality covers every field.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.model.Gift

data class FavoriteGiftItem constructor(
    val name: String = "",
    val image: ImageModel? = null,
    val price: Int? = 0,
    val id: Long? = 0,
    val type: FavoriteItemType,
    val count: Int? = 0,
    val isAdded: Boolean = false,
    val isDisabled: Boolean = false,
    val actionUrl: String? = "",
    val schemeInfo: Gift.SchemeInfo? = null,
)
