/*
 * Answers region requests from the in-memory regions list when it is non-empty, and otherwise
 * requests regions from TranslationsApi. Both methods wrap the request in callback and consumer
 * observables and keep each subscription in the shared DisposableBag.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.geofencing.model.TranslatedRegion
import Y.IndexedConsumer
import Y.RegionDataConsumer

object GeoFencingCache {
    val disposables by lazy { DisposableBag() }
    var regions: List<TranslatedRegion> = emptyList()

    fun loadRegions(onComplete: () -> Unit) {
        // Only a non-empty list counts as cached; while it is empty, every call starts a new
        // request.
        if (regions.isNotEmpty()) {
            onComplete()
            return
        }
        val source = TranslationsApi.provide().getRegions()
            .map(LoadRegionsMapper)
            .observeOn(IoScheduler.get())
            .subscribeOn(SchedulerProvider.get())
        disposables.add(
            ConsumerObservable(
                CallbackObservable(source, IndexedConsumer(onComplete, 8)),
                LoadRegionsConsumer
            ).subscribe(LoadRegionsSubscriber)
        )
    }

    fun fetchRegions(
        onRegions: ((List<TranslatedRegion>) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        if (regions.isEmpty()) {
            // Shared between FetchRegionsCollector and RegionDataConsumer, so both work on the
            // same holder.
            val fetchNetworkRegions = ValueHolder<List<TranslatedRegion>>()
            val source = TranslationsApi.provide().getRegions()
                .map(FetchRegionsMapper)
                .observeOn(IoScheduler.get())
                .subscribeOn(SchedulerProvider.get())
            disposables.add(
                ConsumerObservable(
                    CallbackObservable(source, FetchRegionsConsumer),
                    FetchRegionsCollector(fetchNetworkRegions)
                ).subscribe(RegionDataConsumer(fetchNetworkRegions, onRegions, onError, 0))
            )
            return
        }
        onRegions?.invoke(regions.toReadOnlyList())
        // In this method the JSON copy goes to the Keva repo only on the cached path, not after
        // the network request.
        Keva.getRepo("geofencing_region_list").apply {
            storeString("regions", JsonParser.toJson(regions))
        }
    }
}
