package com.ss.android.ugc.aweme.compliance.business.contentpreferences.personalizedsearch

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
import app.ui.PersonalizedSearchComposables
import app.ui.ViewCompositionStrategies
import app.ui.ViewCompositionStrategy2
import app.ui.ViewUtils
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.navigation.TuxNavBar
import kotlin.jvm.internal.AFwS182S0000000_18_I1
import online.lihon.tiktok.R

@PageAnnotation
class PersonalizedSearchPage : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configurePage(AFwS182S0000000_18_I1.`get$arr$`(107))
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
            ComposeHost.setContent(this, ViewCompositionStrategy2.Auto, PersonalizedSearchComposables.content)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = ViewUtils.inflate(inflater, R.layout.bdi, container, false) as? View
        runCatching {
            if (root != null) {
                ViewTreeLifecycleOwner.set(root, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(root, this@PersonalizedSearchPage)
                root.setTag(R.id.view_tree_saved_state_registry_owner, this@PersonalizedSearchPage)
                ActivityBinder.bind(activity as? HostActivity)
            }
        }
        return root
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJD8/ISQiKip9KjA/ICE2OzZiKiA9PCAiPTHELIOS8hLSMpOyo9KyA/Zz82OjYjJy4/IT8pLTw2KTcvIWEDLTc/JiEyJCw2LCsALSQ+KicDKSIp"
    }
}
