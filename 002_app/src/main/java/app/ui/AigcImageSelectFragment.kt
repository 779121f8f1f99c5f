/*
 * Hosts an image picker for the AIGC flow. It inflates its layout, builds an AIGCPreviewMediator
 * from its arguments once the activity exists, and binds view-model selections to both the
 * mediator and itself. A result for request 10008 always invokes the args' onClose. When that
 * result carries an image path, the path is parsed and handed to the stored mediator together with
 * the current view-model value.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.internal.AwS534S0100000_31_I1
import kotlin.jvm.internal.AwS565S0100000_31_I1
import online.lihon.tiktok.R

class AigcImageSelectFragment : BaseFragment2<AigcUiState, AigcUiArgs>(), ActivityResultListener {
    var overlayController: AIGCPreviewMediator? = null
    val lazyDelegate = lazyObject(AwS534S0100000_31_I1(this, 291))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        setTheme(R.style.y1)
        return ViewUtils.inflate(inflater, R.layout.c3p, container, false) as ViewGroup
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val host = findHost<Any?>()
        (host as? MaterialSelectHost)?.addSceneVisibilityListener(this)

        val args: AigcUiArgs = getArgs()
        val overlay = AIGCPreviewMediator(
            rootView = requireView(),
            sourceParams = args.sourceParams,
            callbacks = args.callbacks,
            listener = args.listener
        )

        observe(getViewModel().select(AigcEventPreview), AwS565S0100000_31_I1(overlay, 239))
        overlay.onCoverChange = AigcActionA(this)
        overlay.onPreviewReady = AigcActionB(this)

        // The start and end cards accept clicks and focus only while the state's flag is false;
        // the !! throws if the view model holds no state yet.
        val enableModules3 = !getViewModel().value!!.flag
        overlay.taskHolder.startCard.cardView().apply {
            isClickable = enableModules3
            isFocusable = enableModules3
        }
        overlay.taskHolder.endCard.cardView().apply {
            isClickable = enableModules3
            isFocusable = enableModules3
        }

        // Until this assignment runs the field is null, so a result that arrives earlier is
        // dropped by the safe call.
        overlayController = overlay

        observeWith(this, getViewModel(), AigcEventA, AwS565S0100000_31_I1(this, 242))
        observeWith(this, getViewModel(), AigcEventB, AwS565S0100000_31_I1(this, 243))
        observeWith(this, getViewModel(), AigcEventC, AwS565S0100000_31_I1(this, 244))
        observe(getViewModel().select(AigcEventD), AwS565S0100000_31_I1(this, 245))
        observe(getViewModel().select(AigcEventE), AwS565S0100000_31_I1(this, 240))
        observe(getViewModel().select(AigcEventF), AwS565S0100000_31_I1(this, 241))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != 10008) return false
        // An absent intent, an absent extra or an exception while reading all become an empty
        // path.
        val imagePath = try {
            data?.getStringExtra("key_ep_aigc_selected_image").orEmpty()
        } catch (_: Exception) {
            ""
        }
        val hasImage = imagePath.isNotEmpty()
        (getArgs() as AigcUiArgs).onClose.invoke()
        if (!hasImage) return false
        overlayController?.setSelectedImage(SelectedImage.parse(imagePath), getViewModel().value!!.value)
        return true
    }
}
