/*
 * Builds the tracking parameter maps passed between shop, cart and product pages. Each builder
 * copies its input into a new LinkedHashMap and sets source and page keys, so the caller's map is
 * not changed. When AbTestGate.isAnyEnabled() is true, a builder keeps or creates a first track id
 * and a track id of the form "<first>.<timestamp>". Otherwise it removes every key in
 * AttributionKeys.UCP_TRACK_KEYS. buildParamsForNewPage clears page-scoped keys and then calls
 * buildTrackParams in override mode.
 */
package app.ui

import java.util.UUID

/**
 * Matching ignores case: SKU, PDP, ONESTEP and ONESTEP-PDPSKU-BUYNOW give "PDP", and CART gives
 * "cart". Null or any other value gives an empty string.
 */
fun String?.toPageName(): String {
    return when {
        this == null -> {
            ""
        }

        equals("SKU", true) -> {
            "PDP"
        }

        equals("PDP", true) -> {
            "PDP"
        }

        equals("ONESTEP", true) -> {
            "PDP"
        }

        equals("ONESTEP-PDPSKU-BUYNOW", true) -> {
            "PDP"
        }

        equals("CART", true) -> {
            "cart"
        }

        else -> {
            ""
        }
    }
}

private fun Map<String, String?>.isTrackIdFromFirst(): Boolean {
    val first = this["ucp_first_track_id"]?.takeIf { it.isNotBlank() } ?: return false
    val trackId = this["ucp_track_id"] ?: return false
    if (trackId.isBlank()) return false
    return trackId.startsWith("$first.")
}

/**
 * Case-sensitive, unlike toPageName: only exact "cart" and "PDP" pass through, so "CART" or null
 * becomes empty.
 */
private fun String?.toEntranceForm(): String {
    return when (this) {
        "cart" -> {
            "cart"
        }

        "PDP" -> {
            "PDP"
        }

        else -> {
            ""
        }
    }
}

internal fun buildTrackParams(
    source: Map<String, String?>?,
    sourcePageType: String,
    pageName: String,
    previousPageName: String,
    entranceFormPageType: String?,
    overrideSourcePageType: Boolean,
    timestamp: Long,
    generateTrackId: () -> String
): Map<String, String?> {
    val params = source?.let {
        LinkedHashMap(it)
    } ?: LinkedHashMap()
    var firstTrackId = params["ucp_first_track_id"]?.takeIf { it.isNotBlank() }
    var trackId: String? = null

    // Starting over drops the inherited first track id together with the PDP id
    if (overrideSourcePageType || firstTrackId.isNullOrBlank()) {
        firstTrackId = null
        params.remove("pdp_unique_id")
    }

    params["page_name"] = pageName
    // source_page_type is overwritten only in override mode or when it is absent or blank.
    if (overrideSourcePageType || params["source_page_type"].isNullOrBlank()) {
        params["source_page_type"] = sourcePageType
    }

    if (AbTestGate.isAnyEnabled()) {
        params["previous_page"] = previousPageName
        params["entrance_form"] = entranceFormPageType.toEntranceForm()

        if (firstTrackId == null) {
            firstTrackId = generateTrackId()
        }
        // An existing track id is kept only when it belongs to the current first track id
        val currentTrackId = params["ucp_track_id"]
        if (!overrideSourcePageType && !currentTrackId.isNullOrBlank() &&
            currentTrackId.startsWith("$firstTrackId.")
        ) {
            trackId = currentTrackId
        }

        params["ucp_first_track_id"] = firstTrackId
        // Example: with first id "abc", an existing "abc.100" is kept without override, while
        // "xyz.100" becomes "abc.<timestamp>". In override mode the first id is freshly generated,
        // so the track id is always new.
        params["ucp_track_id"] = trackId ?: "$firstTrackId.$timestamp"

        // first_source_page_type follows the same rule as source_page_type.
        if (overrideSourcePageType || params["first_source_page_type"].isNullOrBlank()) {
            params["first_source_page_type"] = sourcePageType
        }
    } else {
        AttributionKeys.UCP_TRACK_KEYS.forEach {
            params.remove(it)
        }
    }
    return params
}

/**
 * Always sets source_page_type and drops pdp_unique_id. With the gate on, a non-blank first track
 * id from the receiver is reused, but ucp_track_id is always rebuilt as "<first>.<now>", unlike in
 * buildTrackParams.
 */
internal fun Map<String, String?>?.withSourcePage(
    sourcePageType: String,
    firstSourcePageType: String = sourcePageType,
    now: Long = System.currentTimeMillis(),
    generateTrackId: () -> String = { UUID.randomUUID().toString() }
): Map<String, String?> {
    val params = this?.let { LinkedHashMap<String, String?>(it) } ?: LinkedHashMap()
    params["source_page_type"] = sourcePageType
    params.remove("pdp_unique_id")
    if (AbTestGate.isAnyEnabled()) {
        var firstTrackId = this?.get("ucp_first_track_id")
        val preserveFirst = !firstTrackId.isNullOrBlank()
        if (firstTrackId.isNullOrBlank()) {
            firstTrackId = generateTrackId()
        }
        params["ucp_first_track_id"] = firstTrackId
        params["ucp_track_id"] = "$firstTrackId.$now"
        // A newly generated first id also replaces first_source_page_type; an inherited one only
        // fills it when blank.
        if (!preserveFirst || params["first_source_page_type"].isNullOrBlank()) {
            params["first_source_page_type"] = firstSourcePageType
        }
    } else {
        AttributionKeys.UCP_TRACK_KEYS.forEach { key ->
            params.remove(key)
        }
    }
    return params
}

/**
 * pdp_unique_id comes only from source: the receiver's value is dropped, and a missing or blank
 * source value leaves the key absent.
 */
internal fun Map<String, String?>.mergePdpUniqueId(source: Map<String, String?>?): Map<String, String?> {
    val merged = LinkedHashMap<String, String?>(this)
    merged.remove("pdp_unique_id")
    source?.get("pdp_unique_id")?.takeIf { it.isNotBlank() }?.let { pdpUniqueId ->
        merged["pdp_unique_id"] = pdpUniqueId
    }
    return merged
}

internal fun buildParamsForNewPage(
    previousParams: Map<String, String?>?,
    sourcePageType: String,
    pageName: String,
    previousPageType: String
): Map<String, String?> {
    val now = System.currentTimeMillis()
    val generateTrackId = { UUID.randomUUID().toString() }

    // entrance_form is read before the page-scoped keys are cleared, and it is reduced to "cart",
    // "PDP" or empty.
    val entranceForm = previousParams?.get("entrance_form").toEntranceForm()
    val base = previousParams?.let { LinkedHashMap<String, String?>(it) } ?: LinkedHashMap()

    AttributionKeys.PAGE_SCOPED_KEYS.forEach { key ->
        base.remove(key)
    }
    base.remove("enter_from")
    base.remove("root_enter_from")

    // Override mode discards the inherited first track id and pdp_unique_id, and it replaces both
    // source page types when the gate is on.
    return buildTrackParams(
        source = base,
        sourcePageType = sourcePageType,
        pageName = pageName,
        previousPageName = previousPageType,
        entranceFormPageType = entranceForm,
        timestamp = now,
        overrideSourcePageType = true,
        generateTrackId = generateTrackId
    )
}
