/*
 * Reads C2PA metadata from a file through a service obtained on first use. It returns the metadata
 * under the key "metadata", or an empty map when it is null or blank.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.IC2PAService

object C2PAMetadataReader : MetadataReader {

    private val service: IC2PAService by lazy {
        ServiceProvider.getService(IC2PAService::class.java)
    }

    override suspend fun readMetadata(filePath: String): Map<String, String> {
        val (metadata, _) = service.readMetadata(filePath)
        return if (!metadata.isNullOrBlank()) {
            mapOf("metadata" to metadata)
        } else {
            emptyMap()
        }
    }
}
