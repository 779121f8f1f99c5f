/*
 * Turns cart data or a load outcome into a footer result and hands section building to
 * ShopFooterBuilder. loadFooter is the shared path: it chooses a loading, kept or built snapshot,
 * then marks the sections whose group id is selected as mutation-loading. loadResult adds failure
 * handling that keeps existing content where it can.
 */
package app.ui

class ShopFooterRepository : ShopFooterSource {
    val footerBuilder: FooterBuilder = ShopFooterBuilder()

    override fun load(
        source: CartData?,
        set: Set<String>,
        request: LoadRequest
    ): FooterResult = loadFooter(source, set, request)

    override fun loadResult(
        result: AbstractRegistry<CartData?>,
        selectedGroupKeys: Set<String>,
        request: LoadRequest,
        mode: RefreshMode
    ): FooterResult {
        return when (result) {
            is Success2 -> loadFooter(result.value, selectedGroupKeys, request)
            is Failure2 -> {
                val error = result.error.message
                when {
                    // With content on screen, a force or passive refresh failure keeps the
                    // snapshot, tags it with refresh-failed meta and shows no toast. Other modes
                    // show a toast instead, and only an empty screen shows the error message.
                    request.snapshot.hasContent() && (mode == RefreshMode.ForceRefresh || mode == RefreshMode.PassiveRefresh) -> {
                        FooterResult(FooterState.LoadedState, request.snapshot?.copy(meta = FooterMeta.RefreshFailedMeta))
                    }
                    request.snapshot.hasContent() -> {
                        FooterResult(
                            state = FooterState.LoadedState,
                            snapshot = request.snapshot,
                            effect = ShopEffect.ShowToastEffect("Refresh failed")
                        )
                    }
                    else -> FooterResult(FooterState.ErrorState(error))
                }
            }
        }
    }

    fun loadFooter(
        source: CartData?,
        selectedGroupKeys: Set<String>,
        request: LoadRequest,
    ): FooterResult {
        // Order matters: a refreshing request with no data shows loading even if an older snapshot
        // has content.
        if (source == null && request.refreshing) {
            return FooterResult(FooterState.LoadingState)
        }
        if (source == null && request.snapshot.hasContent()) {
            return FooterResult(FooterState.LoadedState, request.snapshot)
        }
        val policy = when {
            // A null source is marked stale, but the builder returns null for it, so this path
            // ends in the empty state.
            source == null -> FooterMeta.StaleMeta
            source.isStale -> FooterMeta.StaleMeta
            else -> FooterMeta.FreshMeta
        }
        val snapshot = footerBuilder.build(source, policy)?.let { displaySnapshot ->
            displaySnapshot.copy(
                sections = displaySnapshot.sections.map { section ->
                    val sectionFooter = section.footer
                    // isMutationLoading is set per section by whether its sectionId is in
                    // selectedGroupKeys.
                    section.copy(
                        footer = sectionFooter.copy(
                            isMutationLoading = section.sectionId in selectedGroupKeys
                        )
                    )
                }
            )
        }
        return if (snapshot.hasContent()) {
            FooterResult(FooterState.LoadedState, snapshot)
        } else {
            FooterResult(FooterState.EmptyState)
        }
    }
}
