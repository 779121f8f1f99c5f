/*
 * Loads the elements manifest through MixStudioElementsApi on the first refreshElements call and
 * keeps its groups in an in-memory map keyed by id type, which elementsMap and getElementsByType
 * read. AVEnv.apiMode picks the API source, and the fetched version goes to shared preferences.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource

import app.ui.AVEnv
import app.ui.ElementGroup
import app.ui.LazyFactory
import app.ui.PreferenceStore
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Fetches the elements manifest once and keeps its element groups in memory, keyed by type.
 */
internal class ManifestAndImageCachingElementsRepository : ElementsRepository {

    private val called = AtomicBoolean()

    private val lazyApi = if (AVEnv.apiMode < 0) LazyFactory.create { MixStudioElementsApi.instance } else null
    private var api: MixStudioElementsApi? = null
        get() {
            if (field == null) {
                field = MixStudioElementsApi.instance
            }
            return field
        }

    private val elementsByType = mutableMapOf<Int, ElementGroup>()
    override val elementsMap: Map<Int, ElementGroup>
        get() = elementsByType

    override suspend fun refreshElements() {
        // Only the first caller gets past this check, and the flag is set before the fetch, so
        // concurrent, later or post-failure calls return at once, possibly with the map still
        // empty.
        if (called.getAndSet(true)) {
            return
        }
        val response = (lazyApi?.value ?: api!!).getMixStudioElements()
        response.elementsWithType?.forEach { elements ->
            val idType = elements.idType ?: return@forEach
            val elementList = elements.elements ?: return@forEach
            // Groups with a null type or list are skipped, and a repeated type overwrites the
            // earlier group.
            elementsByType[idType] = ElementGroup(
                idType, elementList
            )
        }

        // Remember the manifest version that was fetched last.
        if (response.version != PreferenceStore.sharedPreferences().getString("elements_manifest_version", "")) {
            PreferenceStore.sharedPreferences().storeString("elements_manifest_version", response.version)
        }
    }

    override fun getElementsByType(type: Int): ElementGroup? {
        // Returns null before the first refresh completes or for a type absent from the manifest.
        return elementsMap[type]
    }
}
