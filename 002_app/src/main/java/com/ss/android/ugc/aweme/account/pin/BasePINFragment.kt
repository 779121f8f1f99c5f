/*
 * Shared base for the PIN screens: it reads where the flow was entered from, pushes PIN screens
 * into the host activity's container, and ends the flow either by popping the back stack or by
 * finishing the activity with an optional toast. Screens pushed with addFragment are unwound one
 * at a time by popOrFinish before the activity closes.
 */
package com.ss.android.ugc.aweme.account.pin

import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.AppText
import app.ui.ToastBuilder
import com.bytedance.ies.foundation.fragment.BaseFragment
import online.lihon.tiktok.R

open class BasePINFragment : BaseFragment() {
    /**
     * Cached on first read; a missing arguments bundle or a missing "enter_from" key gives
     * "settings_page".
     */
    val enterFrom: String by lazy {
        arguments?.getString("enter_from") ?: "settings_page"
    }

    /**
     * A null activity counts as zero entries and reaches finishWithToast(null), which then does
     * nothing; with an activity, zero entries finishes it without a toast.
     */
    fun popOrFinish() {
        if ((activity?.supportFragmentManager?.backStackEntryCount ?: 0) > 0) {
            activity?.supportFragmentManager?.popBackStack()
        } else {
            finishWithToast(null)
        }
    }

    fun finishWithToast(message: String?) {
        activity?.let { a ->
            if (message != null) {
                ToastBuilder(a).apply {
                    setAutoDismiss(true)
                    setIcon(R.raw.icon_tick_circle_fill)
                    setIconTint(R.attr.er)
                    setMessage(message)
                    show()
                }
            }
            a.finish()
        }
    }

    /**
     * Uses replace together with addToBackStack so that popOrFinish can return to the previous
     * screen; the four animations are enter, exit, pop-enter and pop-exit. Without an activity,
     * every step is skipped by the null-safe calls.
     */
    fun addFragment(fragment: CreateOrResetPINFragment) {
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        transaction?.setCustomAnimations(
            R.anim.fv,
            R.anim.g0,
            R.anim.ft,
            R.anim.g2
        )
        transaction?.replace(R.id.j03, fragment, null)
        transaction?.addToBackStack(null)
        transaction?.commit()
    }

    @Composable
    fun showLearnMoreText(
        text: String,
        textColor: Color,
        linkColor: Color,
        textStyle: TextStyle,
        maxLines: Int
    ) {
        AppText(
            text = buildAnnotatedString {
                append(text)
                // The link opened here is closed by pop, so only the space and the resource string
                // are clickable and styled, not the leading text.
                pushLink(
                    LinkAnnotation.Clickable(
                        tag = "learn more",
                        linkInteractionListener = remember { LinkInteractionListener { } }
                    )
                )
                withStyle(
                    style = SpanStyle(
                        color = linkColor,
                        fontWeight = FontWeight.SemiBold
                    )
                ) {
                    append(
                        buildString {
                            append(' ')
                            append(getString(2131840127))
                        }
                    )
                }
                pop()
            },
            modifier = c.LJI(Modifier)
                .padding(start = 32.dp, top = 16.dp, end = 32.dp),
            textColor = textColor,
            textStyle = textStyle,
            maxLines = maxLines
        )
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvHELIOSKiAmJjFiOSY9ZgctOioDAQsKOy40JSAiPQ=="
    }
}
