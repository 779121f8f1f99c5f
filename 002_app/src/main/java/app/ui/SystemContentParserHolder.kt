/*
 * Looks up the optional ISystemContentTemplateParser once, lazily; getParser returns that cached
 * instance or null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.api.helper.ISystemContentTemplateParser

object SystemContentParserHolder {
    val parser: Lazy<ISystemContentTemplateParser?> = lazy {
        ServiceManager.get().getService(ISystemContentTemplateParser::class.java)
    }

    fun getParser(): ISystemContentTemplateParser? = parser.value
}
