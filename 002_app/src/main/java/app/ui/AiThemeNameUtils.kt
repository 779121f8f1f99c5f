/*
 * Builds a theme name string from a class, prefixing its simple name with "AiTheme_", or returning
 * plain "AiTheme" when no name can be found.
 */
package app.ui

object AiThemeNameUtils {
    fun getThemeName(themeKClass: Class<*>): String {
        // Companion objects and anonymous classes take the enclosing class's name instead, so the
        // companion of Foo gives "AiTheme_Foo".
        val name = with(themeKClass) { if (simpleName.isEmpty() || simpleName.equals("Companion")) enclosingClass?.simpleName.orEmpty() else simpleName }

        if (name.isEmpty()) return "AiTheme"

        val sb: StringBuilder = StringBuilderUtils.obtain()
        sb.append("AiTheme_").append(name)
        val result: String = StringBuilderUtils.releaseToString(sb)
        return result
    }
}
