/*
 * Holds one MediaService, created by MediaServiceFactory on first access to lazyService.
 */
package app.ui

object MediaServiceHolder {

    val lazyService: Lazy<MediaService> = lazy {
        MediaServiceFactory.create()
    }
}
