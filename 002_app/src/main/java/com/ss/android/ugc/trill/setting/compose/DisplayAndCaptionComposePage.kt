package com.ss.android.ugc.trill.setting.compose

import app.ui.AccountLocator
import app.ui.ActionSheet
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AppTheme
import app.ui.AssemVMFactory
import app.ui.AwemeBubbleHelper
import app.ui.CaptionItem
import app.ui.DisplayAndCaptionSettings
import app.ui.ExperimentFlags
import app.ui.LocalTestConfig
import app.ui.MessageRepository
import app.ui.NewListFactory
import app.ui.PageAnnotation
import app.ui.ServiceLocator
import app.ui.ThemeHolder
import app.ui.UserService
import app.ui.ViewModelDefaults

import callbacks.ViewModelInitializer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.setting.page.BasePage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.jvm.internal.AFwS182S0000000_18_I1
import kotlin.jvm.internal.AwS17S0010000_18_I1
import kotlin.jvm.internal.AwS383S0200000_18_I1
import kotlin.jvm.internal.AwS42S1000000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1

import online.lihon.tiktok.R

@PageAnnotation
class DisplayAndCaptionComposePage : BasePage() {
    val viewModel: DisplayAndCaptionVM by run {
        val kClass = DisplayAndCaptionVM::class
        AssemVMLazy(
            AssemVMFactory.keyProvider(this, kClass),
            ViewModelInitializer(kClass, 180),
            NewListFactory(),
            AssemVMFactory.ownerProvider(this),
            AssemVMFactory.storeProvider(this),
            ViewModelInitializer(this, 181),
            ViewModelDefaults
        )
    }

    @JvmField
    var enterMethod = ""

    @Composable
    fun Content() {
        Column(modifier = Modifier.fillMaxSize().background(ThemeHolder.colors().M2, RectangleShape)) {
            val context = requireContext()
            val onItemClick = remember(this@DisplayAndCaptionComposePage) {
                AwS521S0100000_18_I1(this@DisplayAndCaptionComposePage, 759)
            }
            CaptionItem(context, onItemClick)
            ActionSheet(requireContext(), viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.intent?.let {
            enterMethod = try {
                it.getStringExtra("enter_method") ?: ""
            } catch (e: Exception) {
                ""
            }
        }
        val vm = viewModel
        val context = requireContext()
        if (!AppTheme.isEnabled() && !LocalTestConfig.isEnabled()) {
            vm.setState(AFwS182S0000000_18_I1.`get$arr$`(257))
            if (ServiceLocator.get().getTranslationSettings().doNotTranslateList != null) {
                if (DisplayAndCaptionSettings.isEnabled()) {
                    vm.setState(AwS383S0200000_18_I1(context, vm, 106))
                } else {
                    vm.setState(AwS383S0200000_18_I1(context, vm, 107))
                }
            }
        }
        val infoViewModel = viewModel
        val infoContext = requireContext()
        val currentEnterMethod = enterMethod
        infoViewModel.viewModelScope.launch(Dispatchers.IO) {
            infoViewModel.getInfo(infoContext, currentEnterMethod)
        }
        val model = viewModel
        val isLogin = (AccountLocator.getUserService() as UserService).isLogin
        val showEcommerceRecommend = ExperimentFlags.isEnabled() && MessageRepository.instance.isAvailable()
        model.setState(AwS17S0010000_18_I1(isLogin, 7))
        model.setState(AwS17S0010000_18_I1(showEcommerceRecommend, 8))
    }

    override fun getLayoutId(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        view.fitsSystemWindows = true
        view.setContent {
            Content()
        }
        // Attach the view-tree owners; failures here must not break the page.
        runCatching {
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? ActivityHost)
        }
        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    1000 -> {
                        if (data != null) {
                            val languageName = try {
                                data.getStringExtra("updated_language_name")
                            } catch (e: Exception) {
                                null
                            }
                            if (!languageName.isNullOrEmpty()) {
                                viewModel.setState(AwS42S1000000_18_I1(languageName, 25))
                            }
                        }
                    }
                    1002, 1003 -> {
                        val doNotTranslateList = AwemeBubbleHelper.getDoNotTranslateWords()
                        viewModel.setState(
                            AwS42S1000000_18_I1(doNotTranslateList?.joinToString(", ") ?: "", 24)
                        )
                    }
                }
            }
        }
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZjE+ICM/ZjYpPTs6JiJiKiHELIOSA+OCo/LGEXITY8JS4qCSsoCi4jPCwjJww8JTUjOioDKSIp"
    }
}
