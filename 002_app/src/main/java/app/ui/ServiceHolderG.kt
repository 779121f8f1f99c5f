/*
 * The companion keeps a lazy instance of this class, taken from getArr(210).
 */
package app.ui

class ServiceHolderG {
    companion object {
        val serviceLazyG = LazyFactory.createLazy<ServiceHolderG> {
            ServiceHolderG::class.getArr(210)
        }
    }
}
