/*
 * Suggestion query that carries one keyword, with equality and hashing based only on that keyword.
 * Two instances with the same text compare equal and hash alike, and toString prints the keyword
 * inside "SUG(...)".
 */
package app.ui

class SugKeyword(val keyword: String) : SugQuery() {
    override fun toString(): String =
        StringBuilderPool.release(StringBuilderPool.acquire().append("SUG(keyword=").append(keyword).append(')'))

    override fun hashCode(): Int {
        return keyword.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is SugKeyword) {
            if (keyword != other.keyword) return false
            return true
        }
        return false
    }
}
