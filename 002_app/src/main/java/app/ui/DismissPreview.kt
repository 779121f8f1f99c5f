/*
 * Nav result passing false to MediaPickerNavResult; exitReason defaults to "back".
 */
package app.ui

data class DismissPreview(val exitReason: String = "back") : MediaPickerNavResult(false)
