/*
 * Bound function reference to PdpFragment.openMediaGallery that opens a media gallery dialog at a
 * tapped product image. It acts only when the fragment is attached to a PdpActivity, no bottom
 * dialog is showing, the page has loaded with ready media, and the tapped URL still matches its
 * index. Blank URLs are dropped from the gallery, and the dialog's page and dismiss listeners
 * share the current index and the full URL list.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpActivity
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpFragment
import kotlin.jvm.internal.Ref

class MediaGalleryFunction(receiver: PdpFragment) :
    FunctionReferenceBase(
        2,
        receiver,
        PdpFragment::class.java,
        "openMediaGallery",
        "openMediaGallery(ILjava/lang/String;)V",
        0
    ),
    Function2<Int, String, Unit> {
    override fun invoke(imageIndex: Int, imageUrl: String) {
        val fragment = receiver as PdpFragment
        if (fragment.activity is PdpActivity && fragment.isAdded && fragment.contentView != null) {
            if (fragment.bottomDialog?.isShowing == true) return
            val viewModel = fragment.viewModel
            val state = viewModel?.stateFlow?.value as? PdpLoadSuccess
            val pageData = state?.pageData
            val productMedia = pageData?.productMedia
            if (productMedia != null && productMedia.status == MediaLoadState.READY) {
                // Drops stale taps: the URL passed in must still sit at imageIndex in the current
                // list.
                if (imageUrl.isBlank() || productMedia.imageUrls.getOrNull(imageIndex) != imageUrl) return
                val images = productMedia.imageUrls.filter { it.isNotBlank() }.toList()
                // Position of the tapped image among the non-blank URLs.
                val targetIndex = productMedia.imageUrls.take(imageIndex).count { it.isNotBlank() }
                // Example: imageUrls [a, "", b] with imageIndex 2 give images [a, b] and
                // targetIndex 1, so the gallery opens on b.
                if (targetIndex < images.size) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val allImages = productMedia.imageUrls.toList()
                        val selectionFingerprint = productMedia.selectionFingerprint
                        // IntRef lets the page listener update the index that the dismiss listener
                        // later reads.
                        val currentIndex = Ref.IntRef()
                        currentIndex.element = targetIndex
                        val dialog = MediaGalleryDialog(activity, false)
                        dialog.setMediaItems(images.map { MediaItemFactory.fromUrl(it) })
                        dialog.setPageListener(
                            GalleryPageListener(currentIndex, fragment, allImages, selectionFingerprint)
                        )
                        // Stored so the isShowing check above rejects another tap while this
                        // dialog is open.
                        fragment.bottomDialog = dialog
                        dialog.setOnDismissListener(
                            GalleryDismissListener(fragment, dialog, currentIndex, allImages, selectionFingerprint)
                        )
                        dialog.showAt(targetIndex, null)
                    }
                }
            }
        }
    }
}
