/*
 * A plain-text token whose single part, value and text are all the wrapped text; cursor starts at
 * -1.
 */
package app.ui

data class StringInputElement(val textValue: CharSequence) : Token {

    override var cursor: Int = -1

    override fun parts(): Array<String> {
        return arrayOf(textValue.toString())
    }

    override fun value(): Any {
        return textValue
    }

    override fun textValue(): CharSequence {
        return textValue
    }
}
