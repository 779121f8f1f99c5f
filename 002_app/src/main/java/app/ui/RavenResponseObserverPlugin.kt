/*
 * Remembers the latest key from onKeyChanged. On each page response it increments the event count
 * of every node name in the page, but only once a non-empty key has been set. transformPage passes
 * pages through unchanged.
 */
package app.ui

class RavenResponseObserverPlugin : RavenPluginBase(), LoadListener {
    var currentKey: String? = null

    override fun onKeyChanged(request: LoadRequest, key: String?) {
        RavenLogger().info("RavenResponseObserverPlugin") { "onKeyChanged: $key" }
        currentKey = key
    }

    override fun onPageResponse(state: PageState?) {
        RavenLogger().info("RavenResponseObserverPlugin") { "onPageResponse: $currentKey, $state" }
        // Before any key change, or after a null or empty key, responses are logged but not
        // counted.
        if ((currentKey ?: "").isEmpty()) {
            return
        }
        // When nodeListener is null, nothing is counted.
        state?.page?.nodes?.keys?.forEach { nodeName ->
            nodeListener?.incrementEventCount(nodeName)
        }
    }

    override fun onPageLoaded(state: PageState) {
    }

    override fun onStateReady(response: ComponentsResponse) {
    }

    override fun transformPage(state: PageState?): PageState? {
        return state
    }

    override fun onStateChanged(response: ComponentsResponse, flag: Boolean) {
    }

    override fun onError(e: Throwable) {
    }

    override fun onSuccess() {
    }
}
