/*
 * Shows a bot page for bots from an external source. onCreate checks the bot info from the enter
 * params and closes the activity when that info is unusable. It then binds a TakoAIBotUIAbility to
 * the fragment scope, which lets the title assem look up the bot. onViewCreated installs that
 * assem, hides one view and loads a background bitmap. onDestroyView evicts the cached background
 * and clears the bot center view model. Screenshot handling is gated by a feature flag and is
 * skipped for novel bots.
 */
package com.ss.android.ugc.aweme.tako.otherpage.third

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import app.ui.AbilityLocator
import app.ui.AssemVMHelper
import app.ui.AssemViewModelLazy
import app.ui.BotBackgroundLoader
import app.ui.DefaultVMKeyFactory
import app.ui.FeatureGate
import app.ui.FragmentArgumentsProvider
import app.ui.FragmentHosts
import app.ui.FragmentLifecycleOwnerProvider
import app.ui.FragmentStoreOwnerProvider
import app.ui.FragmentViews
import app.ui.ScreenshotCallback
import app.ui.TextChecks
import app.ui.ViewUtils
import app.ui.setupAssems
import com.ss.android.ugc.aweme.tako.arch.scope.TakoFragmentScope
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoAIBotUIAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.TakoAIBotUIAbility
import com.ss.android.ugc.aweme.tako.otherpage.botcenter.TakoBotCenterViewModel
import com.ss.android.ugc.aweme.tako.ui.TakoBaseFragment
import online.lihon.tiktok.R

class ThirdPartyBotFragment : TakoBaseFragment() {

    /**
     * This is resolved lazily on first access. Only onDestroyView uses it here: it resets the
     * model and replaces its state with an empty MessageBoxState.
     */
    val botCenterViewModel: TakoBotCenterViewModel by AssemViewModelLazy(
        TakoBotCenterViewModel::class,
        null,
        DefaultVMKeyFactory(),
        AssemVMHelper.fragmentScope(this),
        FragmentHosts.hostOf(this),
        { it },
        FragmentStoreOwnerProvider(this, false),
        FragmentLifecycleOwnerProvider(this, true),
        FragmentArgumentsProvider(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val botInfo = enterParams?.botInfo
        // Close the page when the bot info is missing or incomplete
        if (botInfo == null ||
            botInfo.botId == 1L ||
            botInfo.botId == 0L ||
            botInfo.botSource != 2 ||
            !TextChecks.isNotEmpty(botInfo.botAvatar) ||
            !TextChecks.isNotEmpty(botInfo.botName)
        ) {
            // Execution continues after finish(), so the binding below also runs for a rejected
            // bot. A bot is accepted only with botSource 2, a botId other than 0 or 1, and a
            // non-empty avatar and name.
            activity?.finish()
        }
        // This registers under TakoFragmentScope with this fragment as owner. ThirdPartyTitleAssem
        // finds it there when it reads the bot info. The binding exists before onViewCreated
        // installs that assem.
        AbilityLocator.bind(
            this,
            TakoFragmentScope::class.java,
            TakoAIBotUIAbility(enterParams),
            ITakoAIBotUIAbility::class.java,
            this,
            null
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val bgUrl = enterParams?.botInfo?.bgUrl
        // A null or empty URL leaves the cache untouched.
        if (bgUrl != null && bgUrl.length != 0) {
            BotBackgroundLoader.cache.remove(bgUrl)
        }
        botCenterViewModel.reset()
        // The empty message state is applied after reset().
        botCenterViewModel.setState { MessageBoxState("") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title assem reads the UI ability bound in onCreate.
        setupAssems {
            ThirdPartyTitleAssem()
        }
        val rootView = FragmentViews.rootView(this)
        // Nothing happens if view a33 is absent from the layout.
        rootView?.findViewById<View>(R.id.a33)?.let {
            ViewUtils.setVisibility(View.GONE, it)
        }
        // A null bitmap leaves the current background unchanged.
        BotBackgroundLoader.load(enterParams?.botInfo?.bgUrls) { bitmap ->
            bitmap?.let {
                rootView?.background = BitmapDrawable(resources, it)
            }
        }
    }

    override fun registerScreenshotListener() {
        // When the gate is off, no screenshot call is made.
        if (!FeatureGate.isEnabled()) {
            return
        }
        if (enterParams?.botInfo?.isNovelBot() == true) {
            return
        }
        // A missing enterFrom is passed as an empty string.
        getScreenshotService()?.takeScreenshot(enterParams?.enterFrom ?: "", ScreenshotCallback(this))
    }

    companion object {
        @JvmField
        val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9JzEkLDHELIOS0jKSIpZzs7ITcoZxs7ITcoGS4hPDwOJjsVOiQrJCo9PA=="
    }
}
