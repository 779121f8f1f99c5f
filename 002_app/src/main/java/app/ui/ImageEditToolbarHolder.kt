/*
 * Handles toolbar events and view binding for the image edit toolbar. On each StickerConfig2 event
 * it first makes sure a progress view exists for certain item types, inflating it from a stub if
 * needed. It then hands the event to the Dimens base and finally runs a follow-up chosen by item
 * type. bindViews must run before handleEvent, because it decides whether progress comes from
 * progressStub or from an already inflated progressView. The toolbar API and the model are read
 * from diContainer delegates, keyed by the companion's properties array.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.reflect.KProperty
import app.legacy.StickerConfig2
import online.lihon.tiktok.R

class ImageEditToolbarHolder(
    lifecycleOwner: LifecycleOwner,
    override val diContainer: DiContainer,
    list: List<View>
) : Dimens(lifecycleOwner, list, ToolbarStateFactoryB(AwS526S0100000_23_I1(diContainer, 654))), DiContainerOwner {

    /**
     * Assigned in bindViews only when the layout has the stub; handleEvent reads it only after
     * finding progressView null.
     */
    private lateinit var progressStub: ViewStub
    private val toolbarApiProperty = diContainer.of(EditToolbarView::class.java, null)
    private val modelProperty = diContainer.of(VideoPublishEditModel::class.java, null)
    private val toolbarTracker = ToolbarTracker()

    override fun handleEvent(event: StickerConfig2) {
        // && binds tighter than ||, so this matches type 25 always, or type 1200 only when
        // ConfigHolder820's value is positive.
        if (event.item.type == 25 || ConfigHolder820.value.value > 0 && event.item.type == 1200) {
            if (progressView != null) {
                if (FeatureFlagGate2.isEnabled()) {
                    progressView?.setBackgroundResource(R.drawable.a_4)
                }
            } else if (progressStub.parent is ViewGroup) {
                ViewUtils.inflateStub(progressStub)
                progressView = contentView?.findViewById(R.id.v34)
                if (FeatureFlagGate2.isEnabled() && progressView != null) {
                    progressView!!.setBackgroundResource(R.drawable.a_4)
                }
            }
        }
        // Runs after the progress view is prepared and before the type-specific follow-ups below.
        super.handleEvent(event)
        when (event.item.type) {
            // Type 20 tracks the toolbar only when the event asks to show it.
            20 -> if (event.showToolbar) toolbarTracker.track(toolbarApiProperty.getValue(this, properties[0]))
            1200 -> toolbarApiProperty.getValue(this, properties[0]).resetSelection()
            1300 -> VideoPageLogger.track(modelProperty.getValue(this, properties[1]), "video_edit_page")
            // Both 8000 and 8001 discard the draft, passing false.
            8000, 8001 -> DraftDiscardHelper.discardDraft(modelProperty.getValue(this, properties[1]), false)
        }
    }

    override fun bindViews(view: View) {
        super.bindViews(view)
        val stub: ViewStub? = view.findViewById(R.id.view_stub_progress)
        if (stub != null) {
            progressStub = stub
        } else {
            progressView = view.findViewById(R.id.v34)
        }
    }

    companion object {
        /**
         * Index 0 keys the toolbar API delegate and index 1 keys the model delegate in
         * handleEvent.
         */
        private val properties: Array<KProperty<*>>

        init {
            val props = arrayOfNulls<KProperty<*>>(2)
            props[0] = PropertyReference(
                ImageEditToolbarHolder::class.java,
                "editToolbarApi",
                "getEditToolbarApi()Lcom/ss/android/ugc/gamora/editor/toolbar/EditToolbarApi;",
                0
            )
            props[1] = PropertyReference(
                ImageEditToolbarHolder::class.java,
                "model",
                "getModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;",
                0
            )
            // Turns the array into a non-null Array, throwing if a slot was left unset.
            properties = props.requireNoNulls()
        }
    }
}
