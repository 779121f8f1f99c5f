/*
 * Builds a scene view holding one Compose button with the back icon inside a plain FrameLayout.
 * onCreateView creates the root, pads it below the status bar and attaches a ComposeView that
 * draws renderButton inside ThemedScreen. The constructor's content lambda is never drawn: it
 * becomes the button's click handler, so tapping the button is the only way it runs.
 */
package app.ui

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.LJ
import androidx.compose.foundation.layout.LJIILL
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import online.lihon.tiktok.R

class SceneComposeFragment(
    @JvmField val content: () -> Unit,
) : SceneHost() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        val root = FrameLayout(requireSceneContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            )
            // Top padding is the status bar height plus R.dimen.agg in pixels, so a 24px bar and
            // 16px extra give 40px. Only a NotFoundException is caught, and then the root keeps
            // whatever padding it already had.
            try {
                val statusBar = ScreenUtils.getStatusBarHeight(requireSceneContext())
                val extra = resources.getDimensionPixelSize(R.dimen.agg)
                ViewUtils.setPaddingTop(statusBar + extra, this)
            } catch (e: Resources.NotFoundException) {
                // dimension missing: leave the padding as is
            }
        }
        // The ComposeView gets no explicit layout params, so FrameLayout's default match-parent
        // params apply.
        root.addView(
            ComposeView(requireSceneContext()).apply {
                setContent {
                    ThemedScreen {
                        renderButton()
                    }
                }
            },
        )
        return root
    }

    @Composable
    fun renderButton() {
        Box(
            modifier = Modifier.LJ().padding(horizontal = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            // remember keeps one interaction source across recompositions, and with indication set
            // to null a tap shows no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // clickable comes before LJIILL(36.dp) and padding(4.dp) in the chain, so the 4dp
            // padding is part of the tappable area.
            AppButton(
                icon = IconRegistry.back,
                text = resources.getString(R.string.acf),
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = true,
                        onClickLabel = null,
                        role = Role.Button,
                        onClick = content,
                    )
                    .LJIILL(36.dp)
                    .padding(4.dp)
                    .align(Alignment.Center),
                tint = ThemeTokens.current().F2,
            )
        }
    }
}
