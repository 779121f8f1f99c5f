/*
 * Shows a confirmation sheet whose Compose content is driven by five observable state holders:
 * visibility, a title, a message, an input value and a gravity. onCreateContentView builds a
 * ComposeView and calls ComposeHost with the Light strategy to render ConfirmContent.
 * ConfirmContent passes the current value of each holder into ConfirmPanel inside
 * AppMaterialTheme. Because the panel reads `.value` of each holder during composition, writes to
 * those holders are what change the panel.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.ui.ComposeHost
import app.ui.DialogGravity
import app.ui.LambdaBase
import app.ui.ResourceUtils
import app.ui.ViewCompositionStrategies
import app.ui.ViewCompositionStrategy2
import app.ui.mutableStateOf

class VibeCheckConfirmSheetDialog : BaseVibeCheckSheetDialog() {

    private val message = mutableStateOf<String>("")
    private val isFirstShow = mutableStateOf<Any?>(null)
    /**
     * The title is looked up through ResourceUtils.getString once, when the dialog object is
     * constructed, and is not looked up again later.
     */
    private val currentTag = mutableStateOf(ResourceUtils.getString(2131856897))
    private val input = mutableStateOf<String>("")
    /**
     * Holds the gravity handed to ConfirmPanel and starts at DialogGravity.CENTER.
     */
    private val viewPager = mutableStateOf(DialogGravity.CENTER)
    var lambdaBase: LambdaBase? = null
    /**
     * Starts true, so the panel is passed visible = true on first composition.
     */
    private val visible = mutableStateOf(true)

    @Composable
    private fun ConfirmContent() {
        AppMaterialTheme {
            ConfirmPanel(
                visible = visible.value,
                title = currentTag.value,
                message = message.value,
                input = input.value,
                gravity = viewPager.value
            )
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        val root = ComposeView(requireContext())
        root.setViewCompositionStrategy(ViewCompositionStrategies.DEFAULT)
        app.ui.ComposeHost(viewCompositionStrategy2 = ViewCompositionStrategy2.Light) {
            ConfirmContent()
        }
        return root
    }

    companion object {
        const val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emHELIOSE+KSwiZz8/KTxiPyYxLSYkLCw4ZjAlZxk6KiAPISowIwYjJyk6OigfISo2PAElKCM8Lw=="
    }
}
