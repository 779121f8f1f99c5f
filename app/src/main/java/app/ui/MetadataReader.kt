package app.ui

/** Reads the metadata of a local file, by name. */
interface MetadataReader {
    suspend fun readMetadata(filePath: String): Map<String, String>
}
