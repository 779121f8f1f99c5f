/*
 * Derives flags from a version string loaded once on first use.
 */
package app.ui

object VersionGate {
    val versionLazy = lazy(VersionProvider())

    /**
     * Both this and isVersionActive are true for any value except v0.
     */
    val isVersionNotZero: Boolean
        get() = versionLazy.value != "v0"

    val isVersionActive: Boolean
        get() = versionLazy.value != "v0"

    val isVersion2Or3: Boolean
        get() = versionLazy.value == "v2" || versionLazy.value == "v3"
}
