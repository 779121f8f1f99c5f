/*
 * Describes the chat comment element R.id.p0_ and works out its constraints from three fields and
 * remote settings. The two scene observers added at construction receive this element, and
 * updateConstraints reads isLandscapeQuick, isPortraitQuick and offset, so those fields must be
 * set before it is called. On dispose the fields are cleared and the constraints are computed
 * again, which takes the element through the non-quick branches.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveGameMomentQuickCommentWatchliveSetting
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.onAttach
import online.lihon.tiktok.R

class ChatCommentElement(val context: LandscapeHost2) : ElementSpecImpl(R.id.p0_) {

  var isPortraitQuick = false
  var isLandscapeQuick = false
  /**
   * Read only in the landscape quick-comment branch with the setting enabled, where it is added to
   * the R.dimen.av4 size before the height is derived.
   */
  var offset = 0

  init {
    onAttach { }
    addSceneObserver(ChatVisibilityObserver(this))
    addSceneObserver(ChatCommentObserver(this))
  }

  fun updateConstraints(prop: ConstraintProperty) {
    // With the public chat experiment on, height is fixed at 0 and there is no margin;
    // isLandscapeQuick only picks the anchor, and isPortraitQuick is ignored.
    val isPublicChatExp = GameLandscapeExperienceConfigSetting.isLandPublicChatExp()
    if (isPublicChatExp) {
      prop.constrainHeight(0)
      if (isLandscapeQuick) {
        prop.connect(4, R.id.tf4, 3, 0)
        prop.apply()
      } else {
        prop.connect(4, R.id.eka, 3, 0)
        prop.apply()
      }
    } else {
      if (isLandscapeQuick) {
        val settingProvider = LiveGameMomentQuickCommentWatchliveSetting.INSTANCE
        if (!settingProvider.quiciCommentLandscapeEnable()) {
          val margin = context.commentMargin
          prop.connect(4, R.id.tf4, 3, margin)
          prop.apply()
        } else {
          // The height fills the screen minus offset, the dimen and 24dp. Example: a 2000px
          // screen, offset 300, dimen 100 and density 3 give 2000 - 400 - 72 = 1528px.
          val screenHeight = ResourceUtils.getAvailableScreenHeight()
          val dimen = ResourceUtils.getDimensionPixelSize(R.dimen.av4)
          val base = offset + dimen
          val diff = screenHeight - base
          val dp24 = ResourceUtils.dpToPx(24f).toInt()
          val height = diff - dp24
          // Connection 4 is removed before the fixed height is set, so in this branch the element
          // is not anchored to another view.
          prop.removeConstraints(4)
          prop.constrainHeight(height)
          prop.apply()
        }
      } else {
        prop.constrainHeight(0)
        if (isPortraitQuick) {
          prop.connect(4, R.id.cjx, 3, 0)
          prop.apply()
        } else {
          val margin = context.commentMargin
          prop.connect(4, R.id.eka, 3, margin)
          prop.apply()
        }
      }
    }
  }

  override fun onDispose() {
    super.onDispose()
    isLandscapeQuick = false
    offset = 0
    isPortraitQuick = false
    // Because all three fields were reset first, this recompute ends anchored to R.id.eka, using
    // commentMargin unless the public chat experiment is on.
    val prop = context.getConstraintPropertyById(id)
    if (prop != null) updateConstraints(prop)
  }
}
