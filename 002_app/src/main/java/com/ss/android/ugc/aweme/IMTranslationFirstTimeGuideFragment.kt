/*
 * Shows the first-time translation guide as Compose content inside a fragment. onCreateView builds
 * a ComposeView from the container's context and stores it in composeView, which onViewCreated
 * later reads. onViewCreated refreshes the translation user config, then sets
 * TranslationFirstTimeGuide as the content.
 */
package com.ss.android.ugc.aweme

import app.ui.ActivityBinder
import shared.ActivityHost
import app.ui.ComposeHost
import shared.CompositionStrategy
import shared.MessageRepository

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner

import com.bytedance.ies.foundation.fragment.BaseFragment

import online.lihon.tiktok.R

class IMTranslationFirstTimeGuideFragment : BaseFragment() {
    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZgwBHT0yHELIOSJjYgKDs6JysKID0gPBElJCoUPSwoLAkhKSIhLCEn"
    }

    var composeView: ComposeView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MessageRepository.getTranslationUserConfig().refresh()
        // Throws IllegalStateException if onCreateView stored no view. The fragment framework
        // calls onViewCreated only when onCreateView returned a non-null view.
        val composeView = composeView ?: error("init fail")
        ComposeHost.setContent(composeView, CompositionStrategy.Auto) {
            TranslationFirstTimeGuide(view = view, fragment = this@IMTranslationFirstTimeGuideFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // With a null container no ComposeView is made, and null is returned, so the fragment has
        // no view.
        val view =
            container
                ?.context
                ?.let { ComposeView(it) }
                ?.also {
                    composeView = it
                }
        // Attaching the view tree owners is best effort; the view is returned either way
        runCatching {
            if (view != null) {
                // Registers the view lifecycle and this fragment as the view model and saved state
                // owners so the Compose content can find them in the view tree. ActivityBinder is
                // then given the activity, or null if it is not an ActivityHost.
                view.setViewTreeLifecycleOwner(viewLifecycleOwner)
                view.setViewTreeViewModelStoreOwner(this@IMTranslationFirstTimeGuideFragment)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this@IMTranslationFirstTimeGuideFragment)
                ActivityBinder.bindByFragment(activity as? ActivityHost)
            }
        }
        return view
    }
}
