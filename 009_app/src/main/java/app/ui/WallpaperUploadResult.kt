/*
 * Holds an uploaded wallpaper's CDN URI and the key to decrypt it.
 */
package app.ui

data class WallpaperUploadResult(val cdnUri: String, val decryptionKey: String)
