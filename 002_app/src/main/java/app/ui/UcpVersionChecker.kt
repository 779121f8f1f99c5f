/*
 * Accepts only the version strings "2", "3" and "6", by exact match.
 */
package app.ui

object UcpVersionChecker {
    const val defaultVersion = 0

    fun isSupportedVersion(version: String): Boolean {
        return version == "2" || version == "3" || version == "6"
    }
}
