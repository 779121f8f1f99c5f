/*
 * Holds a toolbar button that can show a progress indicator. bindView sizes the item and creation
 * view to 44 dp and the icon to 24 dp. It keeps the progress ViewStub for later or, when the
 * layout has none, takes the progress view directly. bindItem inflates that stub the first time an
 * item of type 25 or 1200 arrives, then colours and sizes it before the base binding. Type 1200
 * also resets the edit toolbar's selection.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.lifecycle.LifecycleOwner
import app.legacy.StickerConfig2
import kotlin.jvm.internal.AwS526S0100000_23_I1
import online.lihon.tiktok.R

class ProgressToolbarHolder(owner: LifecycleOwner, container: DiContainer) :
    BaseAutoCutView(owner, null, ToolbarState3(AwS526S0100000_23_I1(container, 369))), DiContainerOwner {

    override val diContainer: DiContainer = container

    /**
     * Required dependency taken from the container; bindItem uses it only for type 1200.
     */
    private val editToolbarApi: EditToolbarView by DiDelegates.required(container, EditToolbarView::class.java, null)

    override val isCancelable: Boolean
        get() = false

    override val minVisibility: Int
        get() = 0

    override val iconSize: Int = dpToPx(24.dp())

    var viewStub: ViewStub? = null

    override fun bindItem(item: StickerConfig2) {
        // The progressBar null check limits inflation to once. A stub whose parent is no longer a
        // ViewGroup has already been inflated and is left alone.
        if ((item.data.type == 25 || item.data.type == 1200) && progressBar == null) {
            if (viewStub?.parent is ViewGroup) {
                viewStub?.let { ViewUtils.inflate(it) }
                progressBar = contentView?.findViewById(R.id.v34)
                val progressView = progressBar
                if (progressView != null) {
                    // The theme colour is applied only when the attribute resolves; otherwise the
                    // view keeps its default colour.
                    val color = ThemeColors.resolve(R.attr.a2a, progressView.context)
                    if (color != null) {
                        progressView.progressColor = color
                    }
                    val params = progressView.layoutParams
                    val size = dpToPx(22.dp())
                    params.width = size
                    params.height = size
                    ViewUtils.setLayoutParams(progressView, params)
                }
            }
        }
        // Runs after the stub is handled, so progressBar is already set when the base binding
        // runs.
        super.bindItem(item)
        if (item.data.type == 1200) {
            editToolbarApi.resetSelection()
        }
    }

    override fun bindView(view: View) {
        super.bindView(view)
        val stub = view.findViewById<ViewStub>(R.id.view_stub_progress)
        if (stub != null) {
            viewStub = stub
        } else {
            progressBar = view.findViewById(R.id.v34)
        }
        val params = view.layoutParams
        params.width = dpToPx(44.dp())
        params.height = dpToPx(44.dp())
        ViewUtils.setLayoutParams(view, params)
        val creationView = creationVmLazy
        if (creationView != null) {
            val creationParams = creationView.layoutParams
            creationParams.width = dpToPx(44.dp())
            creationParams.height = dpToPx(44.dp())
            ViewUtils.setLayoutParams(creationView, creationParams)
        }
        val icon = imageView()
        val iconParams = icon.layoutParams
        iconParams.width = dpToPx(24.dp())
        iconParams.height = dpToPx(24.dp())
        ViewUtils.setLayoutParams(icon, iconParams)
        ToolbarStyles.apply(darkTextColors)
    }
}
