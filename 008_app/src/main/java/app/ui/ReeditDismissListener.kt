/*
 * On dismiss, restores the saved upload state into the activity's TokenModel when the page was not
 * initialized and the two states differ. The re-edit fragment is then dismissed in every case.
 */
package app.ui

import android.view.View

class ReeditDismissListener(val scene: AIEffectReeditPageFragment) : DebouncedClickListener2() {
    override fun onDismiss(v: View) = with(scene) {
        // 1. 确定回退的目标状态
        if (!initialized) {
            val tokenModel = activity?.findViewModel(TokenModel::class.java, null)

            // 当前 TokenModel 中的状态
            val currentStyle = tokenModel?.uploadState()?.value

            val rollbackState = reeditState
            // With no saved state or no TokenModel, nothing is rolled back.
            if (rollbackState != null && currentStyle != rollbackState) {
                Logger41.info("AIEffectV2VReeditGroupScene", "onDismiss: rollback upload state")
                tokenModel?.updateUploadState(rollbackState)
            }
        }

        // 2. 关闭逻辑
        reeditFragment.dismiss()
    }
}
