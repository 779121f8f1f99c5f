package com.ss.android.ugc.profile.business.ur.editprofileviewmodel

import androidx.fragment.app.Fragment
import app.ui.AimeServiceGate
import app.ui.AiMeState
import app.ui.AiMeSetupCoroutine
import app.ui.CoroutineLauncher
import app.ui.FeatureFlags52
import app.ui.FeatureFlags65
import app.ui.LazyFactory
import app.ui.SheetBuilder
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.aime.IAIMEServices
import com.ss.android.ugc.aweme.aime.MobModule
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1

class EditProfileAiMeViewModel : AssemViewModel<AiMeState>() {
    @JvmField
    var mobModule: MobModule? = null

    @JvmField
    val initMode = FeatureFlags52.initMode

    @JvmField
    val enabledLazy = if (initMode >= 0) null else LazyFactory.create(AFwS155S0000000_30_I1.`get$arr$`(522))

    @JvmField
    var cachedEnabled: Boolean? = null

    @JvmField
    val aimeServices: IAIMEServices?

    init {
        // The enabled flag comes from the lazy value in the negative init mode, otherwise it is cached on first read.
        val enabled = if (initMode < 0) {
            enabledLazy!!.value as Boolean
        } else {
            cachedEnabled ?: FeatureFlags65.isEnabled().also { cachedEnabled = it }
        }
        aimeServices = if (enabled) {
            if (AimeServiceGate.usePluggable()) {
                pluggableSpi(IAIMEServices::class.java)
            } else {
                ServiceManager.get().getService(IAIMEServices::class.java)
            }
        } else {
            null
        }
    }

    @JvmField
    val configLazy = if (initMode >= 0) null else LazyFactory.create(AFwS155S0000000_30_I1.`get$arr$`(521))

    override fun defaultState(): AiMeState = AiMeState(null)

    fun launchAimeSetup() {
        if (aimeServices == null) {
            return
        }
        CoroutineLauncher.launch(lifecycleScope, null, null, AiMeSetupCoroutine(this, null), 3)
    }

    suspend fun showAimeSheet(services: IAIMEServices, fragment: Fragment) {
        val compatResult = services.sendSuggestion(
            AwS564S0100000_30_I1(fragment, 337),
            AwS533S0100000_30_I1(this, 789),
            AwS533S0100000_30_I1(this, 790)
        )

        val builder = SheetBuilder(false)
        val view = services.createComposeView(compatResult, fragment.requireContext())
        builder.sheet.customView = view
        builder.setSheetMode(1)
        val sheet = builder.sheet
        sheet.draggable = false
        sheet.show(fragment.childFragmentManager, "aime_tab_compatability")
    }
}
