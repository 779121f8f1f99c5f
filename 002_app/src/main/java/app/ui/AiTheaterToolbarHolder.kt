/*
 * Binds a toolbar item of data type 1801 to a label and icon that follow an apply mode. bindItem
 * pushes the item's stateA and stateB through applyState once, then subscribes to
 * ApplyModeSelector and ProgressSelector at the CREATED lifecycle state with AwS557S0100000_23_I1
 * callbacks. applyState ignores a mode equal to currentState and otherwise calls refreshLabel.
 * refreshLabel reads the feature service config and session title to pick the text and the icon.
 */
package app.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.legacy.StickerConfig2
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import online.lihon.tiktok.R

class AiTheaterToolbarHolder(owner: LifecycleOwner, container: DiContainer) :
    BaseAutoCutView(owner, null, ToolbarState3(AwS526S0100000_23_I1(container, 1552))),
    DiContainerOwner {

    /**
     * Last mode handled by applyState. It starts null, so a first null mode is skipped while any
     * first non-null mode refreshes.
     */
    var currentState: ApplyMode? = null

    override val diContainer: DiContainer = container

    private val aiTheaterApi: PlaybackHost? by DiDelegates.optional(container, PlaybackHost::class.java, null)

    override fun bindItem(item: StickerConfig2) {
        super.bindItem(item)
        // Only data type 1801 gets the initial state, the two subscriptions and the release call;
        // other types keep just the base binding.
        if (item.data.type == 1801) {
            applyState(item.stateA, item.stateB, true)
            val state = Lifecycle.State.CREATED
            subscribe(ApplyModeSelector.INSTANCE, state, AwS557S0100000_23_I1(this, 1026))
            subscribe(ProgressSelector.INSTANCE, state, AwS557S0100000_23_I1(this, 1027))
            aiTheaterApi?.release()
        }
    }

    override fun onStateChanged(state: Int) {
        super.onStateChanged(state)
    }

    override fun clickEvent(): ClickEvent8 {
        return ClickEvent8(
            itemView(),
            imageView(),
            requireNotNull(creationVmLazy),
            animationIcon(),
            labelText(),
            null,
        )
    }

    fun refreshLabel() {
        val service: IAITheaterFeatureService? = FeatureServiceLoader.load()
        val config = service?.config()
        // Remix counts as enabled only when a config exists and reports it; a missing service or
        // config falls back to the cast icon below.
        val remixEnabled = config != null && config.isRemixEnabled()
        // The service is loaded again here. A missing service or session, or an empty title, makes
        // the label come from a string resource, chosen by isAlternateLabel.
        val title = FeatureServiceLoader.load()?.session()?.title()
        val label = if (title.isNullOrEmpty()) {
            labelText().context.getString(if (config != null && config.isAlternateLabel()) 2131847549 else 2131826267)
        } else {
            title
        }
        labelText().text = label

        imageView().setImageDrawable(
            IconDrawableBuilder().apply {
                iconRes = if (remixEnabled) R.raw.icon_ai_remix else R.raw.icon_cast
                width = lifecycleHelper
                height = lifecycleHelper
                tintColor = -1
            }.build(imageView().context)
        )
        imageView().applyPadding(darkCardColors, darkCardColors, darkCardColors, darkCardColors, 16)
    }

    override fun bindView(view: View) {
        super.bindView(view)
    }

    fun applyState(
        mode: ApplyMode?,
        progress: ProgressInfo2?,
        immediate: Boolean,
    ) {
        // Passing the same mode twice, e.g. APPLIED then APPLIED, refreshes once; the second call
        // changes nothing.
        if (currentState == mode) return
        when (mode) {
            // APPLIED also cancels animationView's animation; every other mode, including null
            // after a non-null one, only refreshes the label.
            ApplyMode.APPLIED -> {
                refreshLabel()
                animationView().cancelAnimation()
            }
            else -> refreshLabel()
        }
        currentState = mode
    }
}
