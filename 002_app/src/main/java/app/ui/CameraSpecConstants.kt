/*
 * Holds one lazily created CameraSpecLogger, shared by the whole package.
 */
package app.ui

val LOGGER = lazy { CameraSpecLogger() }
