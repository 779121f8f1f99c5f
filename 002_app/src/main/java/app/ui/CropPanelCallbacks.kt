/*
 * Carries one callback that takes a MatrixScale and a Boolean on crop change.
 */
package app.ui

class CropPanelCallbacks(val onCropChanged: (MatrixScale, Boolean) -> Unit)
