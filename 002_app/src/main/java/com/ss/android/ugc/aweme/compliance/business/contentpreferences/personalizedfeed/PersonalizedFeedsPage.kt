package com.ss.android.ugc.aweme.compliance.business.contentpreferences.personalizedfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ComposeHost
import app.ui.HostActivity
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.PageAnnotation
import app.ui.PersonalizedFeedsComposables
import app.ui.ViewCompositionStrategies
import app.ui.ViewCompositionStrategy2
import app.ui.ViewUtils
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.navigation.TuxNavBar
import kotlin.jvm.internal.AFwS182S0000000_18_I1
import online.lihon.tiktok.R

@PageAnnotation
class PersonalizedFeedsPage : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configurePage(AFwS182S0000000_18_I1.`get$arr$`(106))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Nav bar with a back arrow
        val navBar = view.findViewById<TuxNavBar>(R.id.drq)
        val navActions = NavActionsBuilder()
        val iconAction = NavIconAction()
        iconAction.applyDefaults()
        iconAction.iconRes = R.raw.icon_arrow_left_ltr
        iconAction.flipForRtl = true
        iconAction.setOnClick {
            onBackPressed()
        }
        navActions.addActions(iconAction)
        navBar.setNavActions(navActions)

        val composeView = view.findViewById<ComposeView>(R.id.drp)
        composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategies.DisposeOnDetached)
            ComposeHost.setContent(this, ViewCompositionStrategy2.Auto, PersonalizedFeedsComposables.content)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = ViewUtils.inflate(inflater, R.layout.bdh, container, false) as? View
        runCatching {
            if (root != null) {
                ViewTreeLifecycleOwner.set(root, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(root, this@PersonalizedFeedsPage)
                root.setTag(R.id.view_tree_saved_state_registry_owner, this@PersonalizedFeedsPage)
                ActivityBinder.bind(activity as? HostActivity)
            }
        }
        return root
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJD8/ISQiKip9KjA/ICE2OzZiKiA9PCAiHELIOSPT8hLSMpOyo9KyA/Zz82OjYjJy4/IT8pLSk2LSFiGSohOyoiKCM6MiAoDyo2LDYcKCg2"
    }
}
