package app.ui

import com.ss.android.ugc.aweme.mix.model.MixListResponse
import com.ss.android.ugc.aweme.mix.model.MixStruct
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AwS468S0200000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1

/**
 * MixListLoader - Data loader for mix lists
 *
 * Requests mix lists through [MixRepository] and converts MixStruct objects to MixItem objects.
 */
class MixListLoader {
    val mixRepository = MixRepository()

    var mixId: String? = null
    var secondaryId: String? = null
    var response: MixListResponse? = null
    var selectedIndex: Int = -1

    val seenIds = arrayListOf<String>()
    val seenMixIds = mutableSetOf<String>()

    var offset = 0
    var hasMore = false
    var locale = ""

    /**
     * Convert MixStruct list to MixItem list with context
     */
    fun toMixItems(mixStructs: List<MixStruct>?): List<MixItem> =
        mixStructs?.map { MixItem(it, mixId, secondaryId, locale) } ?: emptyList()

    /**
     * Request the mix list from [offset] + [count] through [mixRepository]
     */
    suspend fun requestMixCount(count: Long): LoadResult<Long> {
        // Without both ids no request is made and the default result comes back at once.
        if (mixId == null || secondaryId == null) {
            return LoadResults.of(LoadResult.DEFAULT)
        }

        // Suspends until a callback resumes the continuation. Resuming it a second time throws
        // IllegalStateException.
        return suspendCoroutine<LoadResult<Long>> { continuation ->
            mixRepository.fetchMixList(
                mixId.orEmpty(),
                secondaryId.orEmpty(),
                offset + count,
                null,
                false,
                AwS468S0200000_15_I1(this, continuation, 5),
                AwS549S0100000_15_I1(continuation, 825)
            )
        }
    }
}
