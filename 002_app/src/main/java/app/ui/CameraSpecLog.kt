/*
 * Holds a shared CameraSpecLogger that is created on first access.
 */
package app.ui

@JvmField
val logger: Lazy<CameraSpecLogger> = lazy { CameraSpecLogger() }
