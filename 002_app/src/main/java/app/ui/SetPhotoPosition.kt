/*
 * Carries a photo position and an aid as EcBaseData.
 */
package app.ui

data class SetPhotoPosition(val position: Int, val aid: String) : EcBaseData()
