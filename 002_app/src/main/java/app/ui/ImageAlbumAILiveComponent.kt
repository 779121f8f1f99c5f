/*
 * Provides the image album toolbar API, holding an observable enabled state whose changes are
 * mirrored into the checked state of toolbar item 1800. The state is seeded from the single-image
 * quota check and then follows preview updates. It is forced off while the cover is being edited
 * in slide status. Toolbar transactions reach the core API only when the single-image check
 * passes; otherwise a toast may be shown.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.bytedance.als.h0_2
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class ImageAlbumAILiveComponent(
    override val diContainer: DiContainer,
) : BaseComponent(), ImageAILiveToolbarApi, DiContainerOwner {


    val editModel by DiProvider.provide(diContainer, VideoPublishEditModel::class.java, null)

    val imageAILiveCoreApi by DiProvider.provide(diContainer, ImageAILiveCoreApi::class.java, null)

    private val editPreviewApi by DiProvider.provide(diContainer, ImageEditPreviewApi::class.java, null)

    val editToolbarApi by DiProvider.provideLazy(diContainer, EditToolbarApi::class.java, null)

    private val aiLiveQuotaApi by DiProvider.provideLazy(diContainer, AILiveQuotaLogicApi::class.java, null)

    /**
     * Seeded at construction by calling isSingleImageAlbum, which reads aiLiveQuotaApi; that
     * property is declared above, so it is already initialized.
     */
    private val enabledState: h0_2<Boolean> = h0_2(isSingleImageAlbum(editModel))

    override val enabledFlag: ValueHolder3<Boolean>
        get() = enabledState

    public fun asImageAILive(): ImageAILiveToolbarApi {
        return this
    }

    override fun getApiComponent(): ApiComponent {
        return asImageAILive()
    }

    override fun onCreate() {
        super.onCreate()
        observeEnabledState()
        observeToolbarState()
    }

    private fun observeToolbarState() {
        // Observed from the CREATED state, so updates arrive even before the component is started.
        editPreviewApi.getPreviewLiveData().observe(this, Lifecycle.State.CREATED) { prev, edit ->

            if (editModel.toolbarState.editingCover && editModel.toolbarState.isInSlideStatus) {
                enabledState.value = false
                return@observe
            }
            // Outside cover editing, enabled requires both the preview's edit page state and image
            // album editing.
            enabledState.setValue(edit.editPageState && editModel.uiEditState.isImageAlbumEdit)
        }
    }

    private fun observeEnabledState() {
        // Every change to enabledState is pushed to the toolbar; a missing toolbar API is skipped
        // silently.
        enabledState.LIZ(this) { _, enabled ->
            editToolbarApi?.setItemChecked(1800, enabled as Boolean)
        }
    }

    override fun handleTransaction(a: Transaction) {
        // The single-image check is run again on every transaction, not read from enabledState, so
        // it reflects the current album and quota.
        runIfSingleImage(
            action = fun() {
                AiLiveEditUtils.trackEntryClicked(editModel)
                imageAILiveCoreApi.submitTransaction(a)
            },
            fallback = fun() {
                showMultiImageToast()
            },
        )
    }

    fun isSingleImageAlbum(model: VideoPublishEditModel): Boolean {
        val albumSize = model.creativeModel.imageAlbumModel?.imageList?.size
        // The quota check only runs for single-image albums
        val result = albumSize == 1 && aiLiveQuotaApi?.canUseSingleImage() != true
        return result
    }

    fun showMultiImageToast() {
        val albumSize = editModel.creativeModel.imageAlbumModel?.imageList?.size
        // The toast appears only for more than one image, so a single-image album that fails the
        // quota check shows nothing.
        if ((albumSize ?: 0) > 1) {
            val context = ActivityResolver.resolveContext(this)
            val builder = CreativeToastBuilder()
            builder.message(ActivityResolver.resolveContext(this).getString(2131825504))
            builder.isCenterToast(false)
            builder.duration(5000L)
            ToastHelper10.showToast(context, 8005, builder)
        }
    }

    private fun runIfSingleImage(
        action: () -> Unit,
        fallback: () -> Unit
    ) {
        val isSingleImage = isSingleImageAlbum(editModel)
        if (isSingleImage) {
            action()
        } else {
            fallback()
        }
    }
}
