/*
 * Shows an intro sheet as a TuxPanel whose content view is themed for dark or light mode. show
 * builds the panel through PanelBuilder and wires the confirm and cancel callbacks. It then
 * displays the panel on the host activity's fragment manager. dismiss closes the most recently
 * shown panel.
 */
package app.ui

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.sheet.intro.TuxPanel
import kotlin.jvm.internal.AwS590S0100000_25_I1
import online.lihon.tiktok.R
import org.json.JSONObject

class SettingsIntroController(
    val activity: Activity
) : BaseIntroController() {

    /**
     * Holds the latest panel so that dismiss can close it. It stays null until show has run.
     */
    var panel: TuxPanel? = null

    init {
        186.dp.toPx()
    }

    override fun dismiss() {
        panel?.dismiss()
    }

    override fun show(
        title: String?,
        content: String?,
        onConfirm: IntroActionCallback?,
        onCancel: IntroActionCallback?,
        primaryText: String?,
        primaryStateObject: JSONObject?,
        cancelStateObject: JSONObject?
    ) {
        // A null title falls back to a string resource. Each button wraps the matching
        // IntroActionCallback, which may be null.
        val builder = PanelBuilder().apply {
            contentView = createContentView()
            type = 2
            this.title = title ?: activity.getString(R.string.esb)
            description = content
            setPrimaryButton(activity.getString(R.string.esa), AwS590S0100000_25_I1(onConfirm, 20))
            setSecondaryButton(activity.getString(R.string.es9), AwS590S0100000_25_I1(onCancel, 21))
            cancelable = true
            showHeader = false
        }

        // After the build, cancelling and dismiss-after-action are turned off on the panel itself,
        // overriding the builder's cancelable flag. The dismiss listener receives onCancel.
        panel = builder.build().panel.apply {
            mCancelable = false
            dismissAfterAction = false
            dismissListener = PanelDismissListener2(onCancel)
        }

        // If no host activity with a fragment manager is found, the panel is built and stored but
        // never shown.
        findHostActivity(activity)?.supportFragmentManager?.let { fm ->
            panel?.show(fm, "fyp_open_settings_intro")
        }
    }

    /**
     * Night mode selects the dark drawable and the dark variants of the icon and dot backgrounds.
     * When the inflated root is not a LinearLayout, an empty View is returned instead.
     */
    private fun createContentView(): View {
        val inflater = ViewHooks.getLayoutInflater(activity)
        val container = ViewHooks.inflate(
            R.layout.dpk,
            inflater,
            null
        ) as? LinearLayout

        if (container != null) {
            val icon = container.findViewById<TuxIconView>(R.id.j6j)
            val illustration = container.findViewById<ImageView>(R.id.j6k)
            val startDots = container.findViewById<View>(R.id.j6l)
            val endDots = container.findViewById<View>(R.id.j6m)
            val isDark = (activity.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            val baseTintRes = if (isDark) R.drawable.com else R.drawable.coo
            icon.setImageDrawable(IconTintDrawable(isDark))
            illustration.setImageResource(baseTintRes)
            applyBackgrounds(startDots, isDark)
            applyBackgrounds(endDots, isDark)
            return container
        }

        return View(activity)
    }

    companion object {
        @JvmStatic
        fun applyBackgrounds(root: View?, isDark: Boolean) {
            val topDots = root?.findViewById<View>(R.id.j6n)
            val bottomDots = root?.findViewById<View>(R.id.j6o)
            topDots?.background = RoundedBackground(isDark)
            bottomDots?.background = RoundedBackgroundAlt(isDark)
        }
    }
}
