/*
 * Callbacks the reveal guide fragment invokes: lay out its overlay view, toggle blur, and fetch
 * the reveal story model.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.edit.RevealStoryCreationModel

data class RevealBlurOverlayAction(
    val requestLayoutOverlayView: (View?) -> Unit,
    val onClickShowHideBlur: (Boolean) -> Unit,
    val revealInfo: () -> RevealStoryCreationModel,
)
