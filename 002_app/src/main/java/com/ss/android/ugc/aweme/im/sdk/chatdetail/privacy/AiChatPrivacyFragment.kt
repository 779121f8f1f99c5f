/*
 * Hosts the AI chat data-privacy page by inflating its layout, wiring the view tree to this
 * fragment, and then handing the root view and conversation arguments to the assem framework.
 * onCreateView makes the inflated view resolvable as a lifecycle, view-model and saved-state
 * owner. onViewCreated then sets up the nav bar and assembles the page with a ConversationParams
 * built from the fragment arguments. The view model reads those params to know which conversation
 * to load.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.privacy

import app.ui.ActivityBinder
import app.ActivityHost
import app.AttrResolver
import app.ConversationParams
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.PageAnnotation
import app.ViewUtils
import app.assemble
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.navigation.TuxNavBar
import online.lihon.tiktok.R

@PageAnnotation
class AiChatPrivacyFragment : BaseFragment() {
    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZzw3I2svIS4nHELIOSLCA4KCY/ZjU+IDkyKzxiCCYQICQ4GT06PiQvMAkhKSIhLCEn"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configurePage { R.layout.cim }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A safe cast gives null instead of throwing if the inflater returns something that is not
        // a View; a null view skips all owner wiring.
        val view = ViewUtils.inflate(inflater, R.layout.cim, container, false) as? View
        // Any exception thrown while wiring owners or binding the activity is swallowed, so the
        // inflated view is still returned.
        runCatching {
            if (view != null) {
                // Lets view-tree lookups (lifecycle, view models, saved state) resolve to this fragment
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a conversation_id argument the method returns here. The nav bar then gets no
        // back action, and nothing is assembled, so no view model receives params.
        val conversationId = arguments?.getString("conversation_id") ?: return
        val enterMethod = arguments?.getString("enter_method") ?: ""
        val navBar = view.findViewById<TuxNavBar>(R.id.ksg)
        // The theme attribute may not resolve, in which case the nav bar keeps its default
        // background.
        val navBackground = AttrResolver.resolve(R.attr.a0_, view.context)
        if (navBackground != null) {
            navBar.setNavBackground(navBackground)
        }
        val navActions = NavActionsBuilder()
        val backAction = NavIconAction()
        backAction.useDefaultStyle()
        backAction.iconRes = R.raw.icon_chevron_left_ltr
        backAction.setOnClick {
            activity?.finish()
        }
        navActions.addActions(backAction)
        navBar.setNavActions(navActions)
        // The ConversationParams put here are what AiChatPrivacyViewModel.params later resolves;
        // enter_method falls back to an empty string.
        assemble(this) {
            bindRoot(view)
            putParams(ConversationParams(conversationId, enterMethod))
        }
    }
}
