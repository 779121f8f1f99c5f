/*
 * Turns a user's choice of verification candidate into a switch on the VerifyContext, and runs
 * onFormConfirmed only when that switch reports success. handleCandidate switches directly for a
 * single candidate, shows a menu sheet for a list and does nothing for none. Each menu item feeds
 * back into hideKeyboardAndRun with its own type. In half-page style the keyboard is dismissed
 * first and the switch is posted 50 ms later on the fragment view, while every other style
 * switches immediately.
 */
package app.ui

import android.os.IBinder
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.bytedance.bpea.transmit.hook.HandlerHook

object VerifyUiHelper {
    @JvmStatic
    fun handleCandidate(
        fragment: Fragment,
        context: VerifyContext,
        candidate: CandidateHolder,
        onFormConfirmed: () -> Unit,
    ) {
        when (candidate) {
            is SingleCandidate -> {
                hideKeyboardAndRun(
                    candidate.entity.type,
                    fragment,
                    context,
                    onFormConfirmed,
                )
            }
            is CandidateList -> {
                showCandidateSwitchSheet(
                    fragment,
                    context,
                    candidate.candidates,
                    onFormConfirmed,
                )
            }
            // No candidate means no keyboard change, no switch and no callback.
            CandidateNone -> {}
        }
    }

    @JvmStatic
    fun hideKeyboardAndRun(
        type: Int,
        fragment: Fragment,
        context: VerifyContext,
        onFormConfirmed: () -> Unit,
    ) {
        // Outside half-page style the keyboard is left alone and the switch runs at once on the
        // caller's thread.
        if (context.pageStyle != PageStyle.HALF_PAGE) {
            if (VerifyContext.switchCandidate(context, type)) {
                onFormConfirmed()
            }
            return
        }
        val activity = fragment.activity
        if (activity != null) {
            val manager = ViewUtils.getSystemService(activity, "input_method") as? InputMethodManager
            var currentFocus: View? = activity.currentFocus
            // Focus lookup falls back from the activity's focused view to the focused view inside
            // the fragment and then to the fragment view itself, so a window token can still be
            // found when nothing holds focus.
            if (currentFocus == null) {
                val view = fragment.view
                currentFocus = view?.findFocus()
                if (currentFocus != null) {
                    currentFocus.clearFocus()
                } else {
                    currentFocus = fragment.view
                    currentFocus?.clearFocus()
                }
            } else {
                currentFocus.clearFocus()
            }
            if (currentFocus != null) {
                val windowToken: IBinder? = currentFocus.windowToken
                if (windowToken != null && manager != null) {
                    manager.hideSoftInputFromWindow(windowToken, 0)
                }
            }
            // The keyboard is hidden a second way, through the decor view's token and the IME
            // insets controller, whether or not the first call ran.
            val window: Window? = activity.window
            if (window != null) {
                val decorView: View? = window.decorView
                if (decorView != null) {
                    manager?.hideSoftInputFromWindow(decorView.windowToken, 0)
                    WindowInsetsControllerCompat(activity.window, decorView).hide(WindowInsetsCompat.Type.ime())
                }
            }
        }
        // Give the keyboard time to close before switching
        val switchAction = Runnable {
            if (VerifyContext.switchCandidate(context, type)) {
                onFormConfirmed()
            }
        }
        // With no fragment view to post to, the switch runs synchronously instead of after the
        // delay.
        val view = fragment.view
        if (view != null) {
            HandlerHook.viewPostDelay(view, switchAction, 50L)
            return
        }
        switchAction.run()
    }

    @JvmStatic
    fun showCandidateSwitchSheet(
        fragment: Fragment,
        context: VerifyContext,
        candidates: List<CandidateItem>,
        onFormConfirmed: () -> Unit,
    ) {
        // Each candidate becomes a menu item whose click repeats the keyboard-hiding switch path
        // with that candidate's type.
        val items = candidates.map { item ->
            Menu.Item().apply {
                setText(item.title)
                setOnClickListener {
                    hideKeyboardAndRun(
                        item.entity.type,
                        fragment,
                        context,
                        onFormConfirmed,
                    )
                }
            }
        }.toTypedArray()
        val builder = Menu.Builder()
        val title = fragment.getString(R.string.kwai_dy_aweme_settings_common_role)
        builder.config.title = title
        builder.items(*items)
        builder.markLastItem(2131841698)
        // The sheet is shown on the parent fragment manager under a fixed tag.
        builder.build().show(
            fragment.parentFragmentManager,
            "verify_candidate_switch",
        )
    }
}
