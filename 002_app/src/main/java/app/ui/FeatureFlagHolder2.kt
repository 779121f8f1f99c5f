/*
 * Lazily reads the cloud default-music flag once, on first access.
 */
package app.ui

@JvmField
val featureFlag = lazy { FeatureFlagUtils.isOn("key_load_default_music_from_cloud_setting") }
