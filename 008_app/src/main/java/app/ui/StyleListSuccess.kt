/*
 * Success state of the style list carrying the URL prefix and effects, equal when both fields are
 * equal.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

class StyleListSuccess(
    val urlPrefix: String,
    val styleList: List<Effect>
) : StyleListSourceState() {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is StyleListSuccess) return false
        if (urlPrefix != other.urlPrefix) return false
        if (styleList != other.styleList) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        var result = urlPrefix.hashCode()
        // The hash combines prefix then list, the same fields equals compares, so equal states
        // hash alike.
        result = 31 * result + styleList.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        return "Success(urlPrefix=$urlPrefix, styleList=$styleList)"
    }
}
