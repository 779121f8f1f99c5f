/*
 * Passes a Bundle's country string to the presenter, but only for updates whose request key equals
 * this listener's key and only when that string is present.
 */
package app.ui

import android.os.Bundle

class CountryBundleListener(
    val key: String,
    private val presenter: CountryPresenter
) : BundleCallback {
    override fun onBundleUpdated(data: Bundle, requestKey: String) {
        if (requestKey != key) return

        val country: String = data.getString("country") ?: return
        presenter.setCountry(country)
    }

}
