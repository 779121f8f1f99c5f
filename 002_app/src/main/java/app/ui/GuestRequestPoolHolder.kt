/*
 * Offers one shared GuestRequestPoolHolder, created lazily on first instance.value access.
 */
package app.ui

class GuestRequestPoolHolder {

    companion object {
        @JvmField
        val instance: Lazy<GuestRequestPoolHolder> = lazy { GuestRequestPoolHolder() }
    }
}
