/*
 * Abstract presenter that sets up a toggle and a description text view with a clickable link, then
 * renders MVI state and effects onto them. Subclasses supply the alignment and set up the views.
 * applyState only mirrors the checked flag onto the toggle saved by setupToggle, so it has no
 * visible effect until that call. applyAction accepts only the done action and throws for anything
 * else.
 */
package app.ui

import android.text.method.LinkMovementMethod
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.broadcast.stablemode.StableModeViewModel
import kotlin.jvm.internal.AwS551S0100000_17_I1

abstract class AbstractStableModePresenter(
    val channelId: Long,
    val key: String,
    val label: String,
    val owner: LifecycleOwner
) : MviPresenter {

    abstract fun getAlignment(): String

    /**
     * Never assigned in this class; subclasses set it.
     */
    var stableModeState: AdminSettingState? = null

    /**
     * Stays null until setupToggle runs, and while null applyState changes nothing.
     */
    var toggleView: BadgeView4? = null

    companion object {
        fun getViewModel(): StableModeViewModel {
            // A new ViewModelFactory7 is built on every call.
            return ViewModelProviderFactory.of(ViewModelFactory7()).get(StableModeViewModel::class.java)
        }
    }

    // Appends a clickable link after the description text.
    fun setupLinks(textView: StyledTextView?) {
        if (textView != null) {
            ViewUtils4.show(textView)
            val linkText = ResourceUtils.getString(2131857205)
            // The dollar sign is escaped so Kotlin keeps %1$s as a literal format placeholder.
            val fullString = ResourceUtils.getString(2131857204) + " %1\$s"
            textView.setText(
                ViewUtils4.buildLinkText(
                    fullString, linkText, 
                    TitleLinkSpan(this, textView), 62
                )
            )
            textView.setLinksClickable(true)
            // Without LinkMovementMethod the span is drawn but taps on it are ignored.
            textView.setMovementMethod(LinkMovementMethod.getInstance())
            // Color 0 is fully transparent, so tapping the link shows no highlight.
            textView.setHighlightColor(0)
        }
    }

    fun setupToggle(toggle: BadgeView4?) {
        toggleView = toggle
        if (toggle != null) {
            toggle.setToggleEnabled(false)
            toggle.setDebounceClickEnabled(true)
            toggle.setDelayInterval(500L)
            toggle.setEnabled(false)
            // Disabled but at full alpha, so the toggle does not look greyed out.
            toggle.setDisabledAlpha(1.0f)
            LayoutInflaterHelper.setClickFeedback(toggle, true)
            // Uses the same 500 ms interval as setDelayInterval above.
            ViewUtils4.setDebouncedClick(500L, toggle, AwS551S0100000_17_I1(this, 519))
        }
    }

    override fun applyState(state: MviState) {
        // Any other state type throws ClassCastException here.
        val s = state as ToggleState
        toggleView?.setChecked(s.checked)
    }

    override fun applyAction(action: MviEffect) {
        // A non-StableModeAction fails this cast; any other StableModeAction reaches the throw
        // below.
        val a = action as StableModeAction
        if (a is StableModeActionDone) {
            ToastUtils.show(0)
        } else {
            throw UnknownStateException()
        }
    }
}
