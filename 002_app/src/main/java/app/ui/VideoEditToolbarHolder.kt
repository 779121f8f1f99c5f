/*
 * Binds and sizes the video edit toolbar and reacts to its events. The constructor values
 * minWidth, size, endPadding and fullWidth drive the sizing in bindViews and createView.
 * handleEvent inflates the progress view for the same item types as the image holder and hides a
 * view on the "send_dm" key. It then delegates to the Dimens base and runs a follow-up chosen by
 * item type. observeState registers a callback for ToolbarPageState.ACTIVE at
 * Lifecycle.State.STARTED. bindViews must run before handleEvent, because progressStub is lateinit
 * and is assigned there.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlin.reflect.KProperty
import app.legacy.StickerConfig2
import online.lihon.tiktok.R

open class VideoEditToolbarHolder(
    private val lifecycleOwner: LifecycleOwner,
    final override val diContainer: DiContainer,
    private val minWidth: Int,
    private val size: Int,
    private val endPadding: Int,
    private val fullWidth: Boolean
) : Dimens(
    lifecycleOwner,
    null,
    ToolbarActionGate(AwS526S0100000_23_I1(diContainer, 661))
), DiContainerOwner {

    private lateinit var progressStub: ViewStub
    private val toolbarApiProperty = diContainer.of(EditToolbarView::class.java, null)
    private val modelProperty = diContainer.of(VideoPublishEditModel::class.java, null)
    /**
     * Resolved with optionalOf rather than of; its delegate is keyed by properties[2].
     */
    private val imageSwitchProperty = diContainer.optionalOf(ImageSwitchApi::class.java, null)
    private val toolbarTracker = ToolbarTracker()

    override fun handleEvent(event: StickerConfig2) {
        if (event.item.type == 25 || ConfigHolder820.value.value > 0 && event.item.type == 1200) {
            // There is no progressView check here; only the stub's parent decides whether
            // inflation still has to happen.
            if (progressStub.parent is ViewGroup) {
                ViewUtils.inflateStub(progressStub)
                progressView = contentView?.findViewById(R.id.v34)
                if (FeatureFlagGate2.isEnabled() && progressView != null) {
                    progressView!!.setBackgroundResource(R.drawable.a_4)
                }
            }
        }
        // 8 is View.GONE, so the view with id ze1 is removed from layout while a DM is being sent.
        if (event.key == "send_dm") {
            rootView.findViewById<View>(R.id.ze1)?.let {
                ViewUtils.setVisibility(8, it)
            }
        }
        super.handleEvent(event)
        when (event.item.type) {
            // Unlike the image holder, type 20 tracks the toolbar without checking showToolbar.
            20 -> toolbarTracker.track(toolbarApiProperty.getValue(this, properties[0]))
            1200 -> toolbarApiProperty.getValue(this, properties[0]).resetSelection()
            1300 -> VideoPageLogger.track(modelProperty.getValue(this, properties[1]), "video_edit_page")
            // The draft state is reset before the model is observed, and the observation is tied
            // to lifecycleOwner.
            1900 -> {
                ToolbarDraftHelper.resetState(modelProperty.getValue(this, properties[1]))
                ModelObserver.observe(lifecycleOwner, modelProperty.getValue(this, properties[1]), AwS526S0100000_23_I1(this, 662))
            }
        }
    }

    override fun bindViews(view: View) {
        super.bindViews(view)

        progressStub = view.findViewById(R.id.view_stub_progress)

        // size is used for both width and height of the stub and of the zdj and zdx views.
        applySize(progressStub, size, size)
        applySize(view.findViewById(R.id.zdj), size, size)
        applySize(view.findViewById(R.id.zdx), size, size)

        // The full-width path removes all padding and sets -2 (WRAP_CONTENT) on d35 and d33. The
        // other path keeps only the end padding and sets minWidth, leaving the height of d35
        // unchanged.
        if (fullWidth) {
            view.setPadding(0, 0, 0, 0)
            applySize(view.findViewById(R.id.d35), -2, -2)
            applySize(view.findViewById(R.id.d33), -2, -2)
        } else {
            PaddingHelper.applyPadding(view, 0, 0, endPadding, 0)
            applySize(view.findViewById(R.id.d35), minWidth, null)
            view.findViewById<View>(R.id.ze1).minimumWidth = minWidth
        }

        // Values are given in dp and converted to pixels, giving a 51dp cap on width and a fixed
        // 28dp height.
        labelView.maxWidth = DimenUtils.px(DpConverter.dp(51))
        labelView.layoutParams.height = DimenUtils.px(DpConverter.dp(28))
    }

    final override fun createView(layoutRes: Int, parent: ViewGroup): View {
        val view = super.createView(layoutRes, parent)
        if (fullWidth) {
            // The parent's own layout params are also set to wrap content, so the container
            // shrinks to fit the toolbar.
            parent.layoutParams.width = -2
            parent.layoutParams.height = -2
        }
        return view
    }

    final override fun observeState() {
        observeOn(
            ToolbarPageState.ACTIVE,
            Lifecycle.State.STARTED,
            AwS557S0100000_23_I1(this, 554)
        )
    }

    final override fun getLayoutRes(): Int = R.layout.db1

    companion object {
        private val properties: Array<KProperty<*>>

        init {
            val props = arrayOfNulls<KProperty<*>>(3)
            props[0] = PropertyReference(
                VideoEditToolbarHolder::class.java,
                "editToolbarApi",
                "getEditToolbarApi()Lcom/ss/android/ugc/gamora/editor/toolbar/EditToolbarApi;",
                0
            )
            props[1] = PropertyReference(
                VideoEditToolbarHolder::class.java,
                "model",
                "getModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;",
                0
            )
            props[2] = PropertyReference(
                VideoEditToolbarHolder::class.java,
                "imageVideoSeparateModeSwitchApi",
                "getImageVideoSeparateModeSwitchApi()Lcom/ss/android/ugc/aweme/image/switchmode/ImageVideoSeparateModeSwitchApi;",
                0
            )
            properties = props.requireNoNulls()
        }

        /**
         * A null width or height keeps the current value; for example, applySize(v, 40, null)
         * changes only the width. The layout params are written back through
         * ViewUtils.applyLayoutParams. A null view throws because of the !! operator.
         */
        fun applySize(view: View?, width: Int?, height: Int?) {
            val lp = view!!.layoutParams
            width?.let { lp.width = it }
            height?.let { lp.height = it }
            ViewUtils.applyLayoutParams(view, lp)
        }
    }
}
