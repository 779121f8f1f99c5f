/*
 * Sets up the main fragment's compliance area and teen-mode view binding. onCreate creates the
 * teen-mode binder. onViewCreated finds either a ViewStub or already inflated compliance views;
 * when teen-mode warnings are on and the home-page service exists, it schedules stub inflation and
 * binds the binder with the main fragment context. When third-party consent is enabled, pause and
 * resume each subscribe to consent streams and keep the latest handle in tpcConsentSubscription.
 */
package com.ss.android.ugc.aweme.main.assems.mainfragment

import X.AbilityLoadExperiment
import X.AssemAbilities
import X.ComplianceContainerView
import X.ComplianceStubInflater
import X.ComplianceViewConfig
import X.ConsentPauseConsumer
import X.ConsentResumeConsumer
import X.ConsentStateCombiner
import X.ConsentStreams
import X.ConsentTriggers
import X.FragmentViewCallbacks
import X.MainFragmentContext
import X.MainSchedulers
import X.MainThreadRunner
import X.StreamHandle
import X.TeenModeViewBinder
import X.TpcConsentConfig
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.teenmode.IProtectionService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.ITpcConsentService
import com.ss.android.ugc.aweme.spi.IHomePageService
import online.lihon.tiktok.R

class MFComplianceAssem : UIContentAssem(), FragmentViewCallbacks {
    @JvmField
    var complianceStub: ViewStub? = null
    @JvmField
    var teenModeBinder: TeenModeViewBinder? = null
    @JvmField
    var complianceContainer: ComplianceContainerView? = null

    @JvmField
    var tpcConsentSubscription: StreamHandle? = null
    @JvmField
    var complianceView: View? = null

    /**
     * Read once per instance: a negative value selects lazyAbility, zero or above selects the
     * mfAbility lookup in onViewCreated.
     */
    @JvmField
    val featureFlag = AbilityLoadExperiment.mode
    /**
     * Created only for a negative flag; the ability lookup runs on first access of value, not at
     * construction.
     */
    @JvmField
    val lazyAbility = if (featureFlag < 0) {
        lazy {
            AssemAbilities.findAbility(AssemAbilities.getAbilityOwner(this), IMFAbility::class.java)
                .getMainFragmentContext()
        }
    } else null
    @JvmField
    var mfAbility: MainFragmentContext? = null

    /**
     * Creates the binder before super.onCreate; onViewCreated later binds it and skips binding
     * when it is null.
     */
    override fun onCreate() {
        teenModeBinder = ServiceManager.get().getService(IProtectionService::class.java)
            .createTeenModeViewBinder()
        super.onCreate()
    }

    override fun onPause() {
        super.onPause()
        if(TpcConsentConfig.isEnabled()) {
            // Combines the consent state with the pause trigger through ConsentStateCombiner and
            // delivers the result to ConsentPauseConsumer on the main scheduler.
            tpcConsentSubscription = ConsentStreams.combine(
                ConsentStreams.observe(
                    ServiceManager.get().getService(ITpcConsentService::class.java, false, false)),
                ConsentTriggers.pauseTrigger(),
                ConsentStateCombiner.INSTANCE).observeOn(MainSchedulers.main())
                .subscribe(ConsentPauseConsumer(this)) as StreamHandle
        }
    }

    override fun onResume() {
        super.onResume()
        if(TpcConsentConfig.isEnabled()) {
            // Consent state alone goes to ConsentResumeConsumer on the main scheduler; the new
            // handle overwrites the one stored on pause.
            tpcConsentSubscription = ConsentStreams.observe(
                ServiceManager.get().getService(ITpcConsentService::class.java, false, false))
                .observeOn(MainSchedulers.main())
                .subscribe(ConsentResumeConsumer(this)) as StreamHandle
        }
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem() = false
    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem() = false

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // With stubs enabled only the stub is looked up. The inflated views are searched directly
        // when stubs are off or the stub id is not found.
        if (ComplianceViewConfig.useViewStub()) {
            complianceStub = getContentView().findViewById(R.id.yn_)
        }
        if(complianceStub==null){
            complianceView = getContentView().findViewById(R.id.yn9)
            complianceContainer = getContentView().findViewById(R.id.yn7)
        }

        if(ComplianceServiceProvider.complianceService().isTeenModeWarningEnabled())
            pluggableSpi(IHomePageService::class.java)
                ?.let {
                    it.prepare()
                    if (ComplianceViewConfig.useViewStub()) {
                        // Inflation is posted to the main thread only when the view is absent and
                        // a stub exists. The container is looked up right away, so it may still be
                        // null until inflation has run.
                        if (complianceView==null && complianceStub != null) {
                            MainThreadRunner.post(ComplianceStubInflater(this))
                        }
                        complianceContainer = getContentView().findViewById(R.id.yn7)
                    }

                    teenModeBinder
                        ?.bind(
                            when (featureFlag) {
                                in 0..Int.MAX_VALUE -> {
                                    // Resolves the main fragment context once and caches it in
                                    // mfAbility for later binds.
                                    mfAbility ?: AssemAbilities.findAbility(
                                        AssemAbilities.getAbilityOwner(this), IMFAbility::class.java
                                    ).getMainFragmentContext()
                                        .also { ability -> mfAbility = ability }
                                }
                                else -> lazyAbility?.value
                            },
                            complianceView, complianceContainer,
                            getContentView().findViewById(R.id.usr))
                }
    }

    /**
     * Both fragment callbacks are no-ops; all view setup happens in onViewCreated.
     */
    override fun onFragmentViewCreated(view: View, saved: Bundle?) { }
    override fun onFragmentCreated(fragment: Fragment, saved: Bundle?) { }
}
