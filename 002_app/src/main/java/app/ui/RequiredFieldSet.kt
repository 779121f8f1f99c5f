/*
 * Pairs the input and output field-name sets a task requires.
 */
package app.ui

data class RequiredFieldSet(
    val inputs: TaskFields,
    val outputs: TaskFields
) {
    override fun toString(): String = "RequiredFieldSetImpl(inputs=$inputs, outputs=$outputs)"
}
