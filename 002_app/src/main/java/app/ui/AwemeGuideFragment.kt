/*
 * Builds a guide panel from layout c46 and sets up its child views from the constructor's props
 * and the feature checks. onViewCreated looks up child views by id and caches each one in a field
 * on first use. It then binds click handlers, sets the icon and title, applies fixed dp sizes on
 * tablets, and subscribes four state observers to modelHolder. Last, it reads a ComponentKey
 * config to choose the title font. The view getters call requireView, so they work only while the
 * fragment has a view.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS541S0100000_38_I1
import kotlin.jvm.internal.AwS572S0100000_38_I1
import online.lihon.tiktok.R
import app.listeners.AxS671S0100000_38_I1

/**
 * props may be null, in which case the icon and title steps in onViewCreated are skipped.
 * diContainer goes to the base class and is also where config is resolved when lazy mode is off.
 */
class AwemeGuideFragment(
    @JvmField val props: AiResultData?,
    @JvmField val diContainer: DiContainer?
) : BaseSceneFragment<BorderStyle3, AwemeGuideCallbacks>(diContainer) {
    // Taken from the lazy holder in lazy mode, otherwise resolved once from the container and cached.
    private val config: ComponentKey?
        get() {
            // featureFlagLazy is non-null here because init creates it under the same lazyMode < 0
            // test, so the !! holds.
            if (lazyMode < 0) {
                return featureFlagLazy!!.getValue() as ComponentKey?
            }
            var value = cachedConfig
            // A null result from resolve is stored as null, so the container is asked again on
            // each later call until it returns a value.
            if (value == null) {
                value = diContainer!!.resolve(null, ComponentKey::class.java) as ComponentKey?
                cachedConfig = value
            }
            return value
        }
    @JvmField
    var cachedConfig: ComponentKey? = null
    /**
     * This is read from FeatureFlags52.injectMode once, when the object is built. It is declared
     * above the init block, and Kotlin runs initializers in declaration order, so it is already
     * set when init tests it.
     */
    @JvmField
    val lazyMode: Int = FeatureFlags52.injectMode
    @JvmField
    val featureFlagLazy: LazyValue<*>?
    @JvmField
    var containerLayout: FrameLayout? = null
    @JvmField
    var contentLayout: LinearLayout? = null
    @JvmField
    var iconView: TuxIconView? = null
    @JvmField
    var rootLayout: ConstraintLayout? = null
    @JvmField
    var titleView: TuxTextView? = null
    /**
     * The view is looked up by id only while the cached field is null, and later calls reuse it.
     * requireView runs even when a cached value exists, so calling this with no view fails.
     */
    fun getContentLayout(): LinearLayout? {
        val root = requireView()
        val layout = contentLayout
        return if (layout == null) {
            val view = root.findViewById<LinearLayout>(R.id.b_4)
            contentLayout = view
            view
        } else layout
    }

    fun getTitleView(): TuxTextView? {
        val root = requireView()
        val textView = titleView
        return if (textView == null) {
            val view = root.findViewById<TuxTextView>(R.id.b_6)
            titleView = view
            view
        } else textView
    }

    fun getRootLayout(): ConstraintLayout? {
        val root = requireView()
        val layout = rootLayout
        return if (layout == null) {
            val view = root.findViewById<ConstraintLayout>(R.id.qg5)
            rootLayout = view
            view
        } else layout
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup? {
        // attachToRoot is false, so the inflated tree is returned unattached for the fragment
        // machinery to add.
        return ViewUtils.inflate(inflater, R.layout.c46, container, false) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = requireView()
        // The container frame uses the same lookup-then-cache pattern as the getters, inlined
        // here.
        var frameLayout: FrameLayout? = containerLayout
        if (frameLayout == null) {
            frameLayout = root.findViewById(R.id.qgd)
            containerLayout = frameLayout
        }
        if (frameLayout != null) {
            ClickUtils.bindClick(frameLayout, AwS541S0100000_38_I1(this, 327))
        }
        // The fixed icon is set first, and a non-null props.iconRes below replaces it. With the
        // flag on and an iconRes of 5, the view ends showing resource 5.
        if (FeatureChecker.isEnabled()) {
            val iconRoot = requireView()
            var tuxIconView: TuxIconView? = iconView
            if (tuxIconView == null) {
                tuxIconView = iconRoot.findViewById(R.id.b_5)
                iconView = tuxIconView
            }
            if (tuxIconView != null) {
                tuxIconView.setIconRes(R.raw.icon_quadrilateral)
            }
        }
        // Both icon branches share the iconView cache, so the second branch reuses the view found
        // by the first.
        val iconRes = props?.iconRes
        if (iconRes != null) {
            val iconRoot = requireView()
            var tuxIconView: TuxIconView? = iconView
            if (tuxIconView == null) {
                tuxIconView = iconRoot.findViewById(R.id.b_5)
                iconView = tuxIconView
            }
            if (tuxIconView != null) {
                tuxIconView.setIconRes(iconRes)
            }
        }
        // Nothing is touched when props or titleRes is null, and the title keeps the text from the
        // layout.
        val titleRes = props?.titleRes
        if (titleRes != null) {
            val textView: TextView? = getTitleView()
            if (textView != null) {
                textView.setText(titleRes)
            }
        }
        // Tablets get fixed sizes: a 44 dp content height, zero padding, 16/16/11 dp content
        // margins, an 11 dp title margin and a 52x52 dp root. Each dp value is converted to pixels
        // before use. The content layout is fetched three times, but only the first call searches
        // the tree.
        if (DeviceUtils4.isTablet()) {
            val contentLayout = getContentLayout()
            if (contentLayout != null) {
                val layoutParams = contentLayout.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = DimenUtils.toPixels(DpConverter.getDp(44))
                ViewUtils.setLayoutParams(contentLayout, layoutParams)
            }
            val contentLayout2 = getContentLayout()
            if (contentLayout2 != null) {
                DimenExtensionsKt.updatePadding(contentLayout2,
                    DimenUtils.toPixels(DpConverter.getDp(0)),
                    DimenUtils.toPixels(DpConverter.getDp(0)),
                    null,
                    DimenUtils.toPixels(DpConverter.getDp(0)),
                    false,
                    20)
            }
            val contentLayout3 = getContentLayout()
            if (contentLayout3 != null) {
                DimenExtensionsKt.updateMargin(contentLayout3,
                    DimenUtils.toPixels(DpConverter.getDp(16)),
                    DimenUtils.toPixels(DpConverter.getDp(16)),
                    null,
                    DimenUtils.toPixels(DpConverter.getDp(11)),
                    20)
            }
            val textView2 = getTitleView()
            if (textView2 != null) {
                DimenExtensionsKt.updateMargin(textView2,
                    null,
                    null,
                    DimenUtils.toPixels(DpConverter.getDp(11)),
                    null,
                    27)
            }
            val constraintLayout = getRootLayout()
            if (constraintLayout != null) {
                val layoutParams = constraintLayout.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = DimenUtils.toPixels(DpConverter.getDp(52))
                layoutParams.width = DimenUtils.toPixels(DpConverter.getDp(52))
                ViewUtils.setLayoutParams(constraintLayout, layoutParams)
            }
        }
        // The four observers are registered on the same modelHolder, each with
        // Lifecycle.State.STARTED and its own callback bound to this fragment.
        observeState(modelHolder, AwemeGuideKeyA.INSTANCE, Lifecycle.State.STARTED,
            AwS572S0100000_38_I1(this, 234))
        observeState(modelHolder, AwemeGuideKeyB.INSTANCE, Lifecycle.State.STARTED,
            AwS572S0100000_38_I1(this, 235))
        observeState(modelHolder, AwemeGuideKeyC.INSTANCE, Lifecycle.State.STARTED,
            AwS572S0100000_38_I1(this, 236))
        observeState(modelHolder, AwemeGuideKeyD.INSTANCE, Lifecycle.State.STARTED,
            AwS572S0100000_38_I1(this, 237))
        // Click listeners go on the content layout and the root layout only when the getters find
        // those views.
        val contentLayout4 = getContentLayout()
        if (contentLayout4 != null) {
            ViewUtils.bindClickListener(AxS671S0100000_38_I1(this, 2), contentLayout4)
        }
        val constraintLayout2 = getRootLayout()
        if (constraintLayout2 != null) {
            ViewUtils.bindClickListener(AxS671S0100000_38_I1(this, 3), constraintLayout2)
        }
        // A null config ends the method here. Since this is the last step, only the title font
        // change is skipped.
        val config = config ?: return
        if (config.shouldShowTitle()) {
            val textView = getTitleView()
            textView?.setTuxFont(62)
        }
    }

    /**
     * The lazy holder is created only in lazy mode, which keeps the !! in the config getter from
     * failing. Otherwise it stays null and config comes from the container.
     */
    init {
        featureFlagLazy = if (lazyMode < 0) {
            LazyFactory.lazy(AwS541S0100000_38_I1(this, 326))
        } else {
            null
        }
    }
}
