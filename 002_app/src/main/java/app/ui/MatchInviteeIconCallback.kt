/*
 * Applies an icon load result to its DescriptionView only while the key and token it was created
 * with still match the view's current request. On success the icon is shown at full alpha. On
 * failure the icon is cleared and hidden, and the text alpha is set to 0. In both cases the
 * pending loading task is cleared.
 */
package app.ui

import android.view.View

class MatchInviteeIconCallback(
    private val owner: DescriptionView,
    private val requestKey: String,
    private val requestToken: Long
) : ApiCallback() {
    override fun onIconLoaded(success: Boolean) {
        // Drop results of requests that are no longer the view's current one
        if (owner.currentKey != requestKey || owner.currentToken != requestToken) {
            Logger.d(
                "MatchInviteeInfoView",
                "load icon ignored stale callback: requestKey=$requestKey, requestToken=$requestToken, currentToken=${owner.currentToken}"
            )
            return
        }
        Logger.d(
            "MatchInviteeInfoView",
            "load icon result: requestKey=$requestKey, requestToken=$requestToken, success=$success"
        )
        if (success) {
            owner.loadingTask = null
            ViewUtils.setVisibility(owner.iconView, View.VISIBLE)
            ViewUtils.setAlpha(owner.iconView, 1f)
        } else {
            Logger.w(
                "MatchInviteeInfoView",
                "load icon failed, show text only: requestKey=$requestKey"
            )
            owner.loadingTask = null
            owner.iconView.setImageDrawable(null)
            ViewUtils.setVisibility(owner.iconView, View.GONE)
            ViewUtils.setAlpha(owner.iconView, 1f)
            owner.setTextAlpha(0f)
        }
    }
}
