/*
 * Integer settings value whose companion creates its KV key lazily on first use.
 */
package app.ui

class SearchIntegerKey : SettingsValue<Int>() {

    companion object {
        val key by lazy { KV.create(631) }
    }

}
