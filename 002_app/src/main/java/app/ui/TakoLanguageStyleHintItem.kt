/*
 * A data-class list item for a server message, so its equality comes from `message` alone.
 */
package app.ui

/**
 * 语言风格提示
 */
data class TakoLanguageStyleHintItem(val message: TakoServerMessage) : AnswerState(message) {

    /**
     * Unlike the carry-action hint, any `AnswerState` with the same `itemId` counts as the same
     * item.
     */
    override fun areItemTheSame(u: ListItem2): Boolean {
        return if (u is AnswerState) {
            itemId == u.itemId
        } else {
            u == this
        }
    }

    /**
     * Contents are compared by `mixFeed` text.
     */
    override fun areContentsTheSame(u: ListItem2): Boolean {
        return if (u is TakoLanguageStyleHintItem) {
            areItemTheSame(u) && mixFeed?.text == u.mixFeed?.text
        } else {
            u == this
        }
    }

    override fun getChangePayload(u: ListItem2): Any? {
        return null
    }
}
