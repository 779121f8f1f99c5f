/*
 * Turns a type and id into a disk cache file name of the form prefix_sanitizedId.
 */
package app.ui

/**
 * 缓存时使用的key
 */
data class DiskKey(
    val type: KeyType,
    val id: String,
) {
    val fileName: String
        get() = buildString {
            append(type.prefix)
            append('_')
            append(id.replace(FILE_NAME_ILLEGAL_CHAR_REGEX, "_"))
        }
}
