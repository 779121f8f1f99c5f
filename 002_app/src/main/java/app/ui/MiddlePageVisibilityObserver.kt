/*
 * Drives the middle page title from a stream of Boolean values. A true value disposes the
 * fragment's stored disposable. A false value either binds a delayed title through bindAdView when
 * delayMillis is positive, or applies the title at once.
 */
package app.ui

import com.ss.android.ugc.aweme.middlepage.AdFakeMiddlePageFragment

class MiddlePageVisibilityObserver(
    val fragment: AdFakeMiddlePageFragment
) : BaseDisposableObserver<Boolean>() {
    override fun onError(error: Throwable?) {
    }

    override fun onNext(value: Boolean) {
        if (value) {
            fragment.disposable?.dispose()
            return
        }
        if (fragment.delayMillis > 0L) {
            // The returned disposable replaces the stored one, so a later true value can cancel
            // this delayed binding.
            fragment.disposable = AdViewHelper.bindAdView(
                fragment.context,
                fragment.adPayload!!.settings,
                fragment.adPayload!!.rawAd,
                null,
                null,
                fragment.titleView(),
                AdViewHelper.resolveTitle(fragment.context, fragment.adPayload!!.settings),
                fragment.disposable,
                fragment.delayMillis,
                MiddlePageCountdownAction(fragment)
            )
        } else {
            AdViewHelper.applyTitle(
                fragment.titleView(),
                fragment.adPayload!!.settings
            )
        }
    }

    override fun onComplete() {
    }
}
