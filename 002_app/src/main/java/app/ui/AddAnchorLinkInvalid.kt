/*
 * Invalid link-check status carrying its error text, which toString prints.
 */
package app.ui

data class AddAnchorLinkInvalid(val error: String) : AddAnchorLinkStatus() {
    override fun toString(): String = "Invalid(error=$error)"
}
