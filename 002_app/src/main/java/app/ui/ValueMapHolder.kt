/*
 * One lazy map is shared by all instances; each instance gets its own lazy map only when
 * ValueMapConfig.mode is below 0.
 */
package app.ui

class ValueMapHolder {

    companion object {
        private val mapLazy by lazy { mutableMapOf<String, Int>() }
    }

    private val instanceLazy = if (ValueMapConfig.mode < 0) lazy { mutableMapOf<String, String>() } else null
}
