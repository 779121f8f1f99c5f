/*
 * Runs two paging passes, primary and then secondary, that share one seen set, so the second pass
 * drops items already emitted by the first. Each non-empty pass is emitted separately, and
 * disposal stops further fetching and emission.
 */
package app.ui

internal suspend fun fetchPortraits(
    provider: AiPortraitContentProvider,
    seen: HashSet<String>,
    emitter: ObservableEmitter<List<AiContentItem>>,
    api: AiPortraitService,
) {
    val items = provider.collectPages(seen, { emitter.isDisposed }) { cursor ->
        api.fetchPage(cursor)
    }

    if (!emitter.isDisposed && items.isNotEmpty()) {
        emitter.onNext(items)
    }

    val items2 = provider.collectPages(seen, { emitter.isDisposed }) { cursor ->
        api.fetchSecondaryPage(cursor)
    }

    if (!emitter.isDisposed && items2.isNotEmpty()) {
        emitter.onNext(items2)
    }

    // Completion is also sent when both passes returned nothing.
    if (!emitter.isDisposed) {
        emitter.onComplete()
    }
}
