/*
 * Gathers albums from every group the source yields, drops those already registered in the loader
 * as fusion entries, and loads the rest concurrently through OfficialIconLoader. Each load runs as
 * its own async job in the receiver scope, and awaitAll suspends until all of them finish. The
 * loaded items become picker items numbered after the loader's existing entries. Each one is then
 * sent to the sink and appended to loader.entries.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.officialDataCallbackCoroutine(
    loader: PickerRegistry,
    source: IconPreloadHandle<EventPayload6>,
    sink: PickerSink,
) {
    val groups = source.items()
    val albums = ArrayList<AlbumItem>()
    for (group in groups) {
        ListUtils.addAll(albums, group.albums)
    }
    // Skip albums whose id is already registered as a fusion entry
    val remaining = ArrayList<AlbumItem>()
    albumLoop@ for (album in albums) {
        for (entry in loader.entries) {
            val key = entry.key()
            if (key is FusionTypeKey) {
                val id = key.id
                // An entry whose id is null or empty never matches, so the album is kept.
                if (id != null && id.isNotEmpty() && id == album.id) {
                    continue@albumLoop
                }
            }
        }
        remaining.add(album)
    }

    val jobs = ArrayList<Deferred<OfficialItem?>>(CollectionUtils.collectionSizeOrDefault(remaining, 10))
    var index = 0
    for (album in remaining) {
        val nextIndex = index + 1
        if (index < 0) ListFactory.throwIndexOverflow()
        val position = index

        jobs.add(async {
            // A failed load becomes null instead of an exception.
            val result = OfficialIconLoader.load(EditPage.FACE_FUSION, OfficialItemLoadInput(album, position))
            if (result.isFailure) {
                null
            } else {
                result.getOrNull()
            }
        })
        index = nextIndex
    }

    val loaded = jobs.awaitAll()
    val officialItems = ListUtils2.copyList(loaded)
    val pickerItems = ArrayList<PickerItem>(CollectionUtils.collectionSizeOrDefault(officialItems, 10))
    var itemIndex = 0
    for (item in officialItems) {
        val nextItemIndex = itemIndex + 1
        if (itemIndex < 0) ListFactory.throwIndexOverflow()
        // Positions continue after the existing entries: with 3 entries, three items get 3, 4 and
        // 5.
        val position = itemIndex + loader.entries.size
        pickerItems.add(
            PickerItem(
                item!!.id,
                position,
                FusionTypeKey(item.info.detail.id),
            ),
        )
        itemIndex = nextItemIndex
    }

    for (entry in pickerItems) {
        sink.accept(entry)
        loader.entries.add(entry)
    }
}
