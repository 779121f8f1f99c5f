/*
 * Holds FLAG, whose value CameraPreviewDelegate compares to 1.
 */
package app.ui

object LiveModeFlagHolder {
    val FLAG = LazyFactory.create { 0 }
}
