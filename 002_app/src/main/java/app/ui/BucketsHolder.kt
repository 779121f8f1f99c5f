/*
 * Holds the picker's bucket events as one immutable list value.
 */
package app.ui

data class BucketsHolder(
    val buckets: List<MediaPickerEvent>,
)
