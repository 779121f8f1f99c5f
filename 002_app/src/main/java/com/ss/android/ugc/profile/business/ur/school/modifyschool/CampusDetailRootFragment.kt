package com.ss.android.ugc.profile.business.ur.school.modifyschool

import X.ActivityBinder
import X.ActivityHost
import X.ActivityReleaser
import X.CampusArgs
import X.CampusHost
import X.DarkModeChecker
import X.DarkModeInitializer
import X.ImmersionBarHelper
import X.ImmersionBarUpdater
import X.ImmersionConfigResolver
import X.ImmersionPageConfigHolder
import X.SafActivity
import X.SafFragmentFinder
import X.SafSwitch
import X.SourceOwnerFinder
import X.SourceRegistry
import X.ThemedSceneContext

import Y.AfS172S0100000_15_I1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.SAFTikTokFragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.ies.foundation.activity.BaseActivity

import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1

import online.lihon.tiktok.R

class CampusDetailRootFragment : SAFTikTokFragment(), CampusHost {

    var pendingSetup = false

    init {
        MS(AFwS192S0000000_24_I1.`get$arr$`(426))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FrameLayout(requireContext()).apply {
            id = R.id.dib
            runCatching {
                ViewTreeLifecycleOwner.set(this, this@CampusDetailRootFragment.viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@CampusDetailRootFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@CampusDetailRootFragment)
                ActivityBinder.get(activity as? ActivityHost)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SourceRegistry.from(
            SourceOwnerFinder.find(this, null),
            "source_default_key",
            CampusArgs::class.java,
            null
        )?.observe(AfS172S0100000_15_I1(this, 28))

        if (childFragmentManager.findFragmentById(R.id.dib) != null) return

        val campusFlowFragment = CampusFlowFragmentV2()
        campusFlowFragment.arguments = arguments

        campusFlowFragment.onContentReady = AwS527S0100000_24_I1(this, 1169)
        childFragmentManager.beginTransaction()
            .add(R.id.dib, campusFlowFragment)
            .commit()
    }

    override fun finish() {
        val fragment = SafFragmentFinder.findChild(this)
        if (fragment != null) {
            fragment.onBackPressed()
            return
        }
        super.finish()
    }

    override fun onBackPressed(): Boolean {
        val fragment = SafFragmentFinder.findChild(this)
        if (fragment != null) {
            return fragment.onBackPressed()
        }
        return super.onBackPressed()
    }

    override fun xO(): View? {
        val fragment = childFragmentManager.findFragmentById(R.id.dib)
        return if (fragment is CampusFlowFragmentV2) fragment.xO() else null
    }

    override fun onDestroyView() {
        activity?.let {
            ActivityReleaser.release(it)
        }
        super.onDestroyView()
    }

    override fun JQ() {
        // 挂在 Scene 中时沿用父类的处理
        if (Ca() != null) {
            super.JQ()
            return
        }

        val hostActivity = activity
        val safActivity: SafActivity
        if (SafSwitch.isEnabled()) {
            safActivity = hostActivity as? SafActivity ?: return
        } else {
            safActivity = hostActivity as? SafActivity ?: return
            if (!safActivity.enableSAF) return
        }

        if (safActivity.migrateDarkModeImplToFragment()) {
            val baseActivity = this.activity as? BaseActivity ?: return
            DarkModeInitializer.init(baseActivity)
            if (DarkModeChecker.isDarkMode(baseActivity) && baseActivity.isDarkModeSupported) {
                val sceneContext = Ca()?.sceneContext
                if (sceneContext is ThemedSceneContext) {
                    sceneContext.setTheme(R.style.y1)
                }
            }
        }

        if (safActivity.migrateImmersiveBarImplToFragment()) {
            val holder = ImmersionConfigResolver.resolve(this)
            if (holder is ImmersionPageConfigHolder) {
                val config = holder.immersionConfig
                if (config != null && !config.applied) {
                    ImmersionBarUpdater.update(this, config, true, false)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        ImmersionBarHelper.of(this).apply {
            LJ(R.attr.bx)
            LIZ(true)
            LIZLLL()
        }
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZjU+Jik6JCBiKzogISspOjx9PTdiOiw7HELIOSJyogZyI8LCwqMDwwICojJWEQKSg8PDwXLTEtICMBJyo4Dz0yLygpJzs="
    }
}
