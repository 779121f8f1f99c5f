/*
 * View state with three optional fields, each null by default.
 */
package app.ui

import android.os.Bundle

data class FriendsV3PageState(
    val pageSelectState: ValueHolder<Pair<Boolean, Bundle?>>? = null,
    val pageForegroundEvent: ValueHolder<Boolean>? = null,
    val navToDetail: Pair<Boolean, PlayTimeInfo?>? = null
) : ViewState
