/*
 * Loads the ad's landing URL into a mask controller the first time its lifecycle owner starts, but
 * only while the container panel still holds that same controller and has not loaded a URL yet.
 */
package com.ss.android.ugc.aweme.ad.panel

import app.ui.AdContext
import app.ui.MaskController
import app.ui.PageSelectEvent

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.feed.model.Aweme

class IABViewLifecycleObserver(
    val assem: TitlePanelIABTIPContainerAssem,
    val maskController: MaskController,
    val aweme: Aweme
) : DefaultLifecycleObserver, GenericLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        // Removing itself first makes this a one-shot observer, so later starts of the same owner
        // never reach this code, even when no URL gets loaded.
        owner.lifecycle.removeObserver(this)
        // Identity check: if the panel has since swapped or cleared its fragment, this stale
        // controller is left alone, and urlLoaded blocks a second load.
        if (assem.panelFragment === maskController && !assem.urlLoaded) {
            maskController.queryComponent(AdContext::class.java)?.let {
                it.transStatusBar = true
            }
            var url = maskController.queryComponent(AdContext::class.java)?.url
            // Fall back to the ad's web URL when the container has none yet.
            if (url.isNullOrEmpty()) {
                // With no web URL on the ad either, the method returns and urlLoaded stays false.
                url = aweme.awemeRawAd?.webUrl ?: return
            }
            if (url.isNotEmpty()) {
                assem.urlLoaded = true
                maskController.dispatchEvent(PageSelectEvent.PAGE_SELECT)
                maskController.loadUrl(url)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}
