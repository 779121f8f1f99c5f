/*
 * Defines the picker event raised when a media bucket is tapped; it passes false to PickerEvent.
 */
package app.ui

data class MediaBucketClicked(
    @JvmField val mediaBucket: MediaBucket,
) : PickerEvent(false)
