/*
 * Title-bar view state. A null callFeatureResult means initCallEntrance found no call entrance to
 * show.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.FeatureResult

data class SingleTitleBarRightState(
  val showStarred: Boolean? = null,
  val callFeatureResult: FeatureResult? = null
): ViewState
