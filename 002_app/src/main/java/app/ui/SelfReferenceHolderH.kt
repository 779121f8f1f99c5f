/*
 * The companion keeps a lazy instance of this class, taken from getArr(434).
 */
package app.ui

class SelfReferenceHolderH {
    companion object {
        val selfLazyH = LazyFactory.createLazy<SelfReferenceHolderH> {
            SelfReferenceHolderH::class.getArr(434)
        }
    }
}
