/*
 * Shows a rounded panel whose text states the maximum effect package size in whole megabytes. Its
 * action icon opens the view model's pack-size tips on an icon click, a view click or a long
 * press. The icon's visibility follows the isPackSizeOverMax state. The maximum comes from a
 * lazily read config value when envType is negative; otherwise it comes from a cached config
 * lookup with a fixed 8MB fallback. The whole panel also takes a no-op click listener, so touches
 * on it are consumed there.
 */
package com.ss.android.ugc.aweme.publish.detail

import android.view.View
import android.widget.TextView
import app.ui.ActionIconView
import app.ui.AssemScope
import app.ui.AssemVMFactory
import app.ui.DefaultVMFactory
import app.ui.DpConverter
import app.ui.EnvConfig
import app.ui.GradientDrawableBuilder
import app.ui.InitDataProvider
import app.ui.PackSizeConfig
import app.ui.SubscribeHelper
import app.ui.SupervisorStateLazy
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.publish.EffectMobilePublishState
import com.ss.android.ugc.aweme.publish.EffectMobilePublishVM
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.MobileEffectData
import online.lihon.tiktok.R

class EffectPublishPkgSizeMonitorAssem : UISlotAssem() {

    // Cached max pack size
var cachedMaxPackSize: Int? = null
    /**
     * The value is read once at construction. It decides both whether packSizeLazy is created and
     * which branch maxPackSize takes.
     */
    val envType: Int = EnvConfig.ENV_TYPE
    val contextLazy = lazy { context }
    val effectDataLazy = SupervisorStateLazy<MobileEffectData>(
        checkSupervisorPrepared(),
        InitDataProvider(this, MobileEffectData::class.java, "effect_init_data")
    )

    val vm: EffectMobilePublishVM by run {
        val vmClass = EffectMobilePublishVM::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, vmClass),
            AssemScope,
            DefaultVMFactory,
            { vmClass.java.name },
            { it },
            null,
            true
        )
    }

    val targetViewLazy = lazy { contentView.findViewById<ActionIconView>(R.id.f4z) }
    val sizeTextLazy = lazy { contentView.findViewById<TextView>(R.id.b3p) }
    // Only created when the environment type is negative; then it replaces the cached lookup
    val packSizeLazy = if (envType < 0) lazy { PackSizeConfig.get().maxPackSizeBytes } else null
    /**
     * When envType is negative, packSizeLazy was created under the same condition, so the non-null
     * assertion holds. Otherwise the first call reads the config and stores the result, and later
     * calls return cachedMaxPackSize.
     */
    val maxPackSize: Int
        get() {
            if (envType < 0) {
                return packSizeLazy!!.value
            }

            val cached = cachedMaxPackSize
            if (cached != null) return cached

            // Only NoClassDefFoundError is caught here, and the fallback then gives 8 * 1024 *
            // 1024 = 8388608 bytes. Any other exception from the config lookup propagates and
            // nothing is cached.
            val sizeInBytes = try {
                PackSizeConfig.get().maxPackSizeBytes
            } catch (e: NoClassDefFoundError) {
                // Fallback to hardcoded value if class loading fails
                8 * 1024 * 1024  // 8MB
            }
            cachedMaxPackSize = sizeInBytes
            return sizeInBytes
        }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // 设置背景和基本属性
        val builder = GradientDrawableBuilder().apply {
            // The same 12dp radius is used for all four corners.
            val dpDelta = DpConverter.dp(12)
            topLeftRadius = dpDelta
            topRightRadius = dpDelta
            bottomLeftRadius = dpDelta
            bottomRightRadius = dpDelta
            color = R.attr.ob
        }
        val context = contextLazy.value
        view.background = builder.build(context)

        // 设置目标view的点击事件
        targetViewLazy.value?.setOnIconClickListener { vm.showPackSizeTips() }
        // The icon listener above, this click listener and the long-press listener below all open
        // the same tips. The long press returns true, so it is consumed and no further handling of
        // that press follows.
        targetViewLazy.value?.let {
            ViewUtils.bindClickListener(View.OnClickListener { vm.showPackSizeTips() }, it)
        }
        targetViewLazy.value?.setOnLongClickListener {
            vm.showPackSizeTips()
            true
        }

        //防止点击穿透
        ViewUtils.bindClickListener(View.OnClickListener { }, contentView)

        // Integer division truncates: 8388608 bytes gives 8, while 10,000,000 bytes gives 9, not
        // 9.54.
        val maxPackSizeInMB = maxPackSize / (1024 * 1024)
        sizeTextLazy.value?.text = sizeTextLazy.value?.context?.getString(
                R.string.sf_pkg_size_over,
                maxPackSizeInMB.toString()
        )

        // Only the icon's visibility follows this state; the panel and its text stay as they are.
        // If the icon is not found, the callback returns early.
        SubscribeHelper.subscribe(this, vm, EffectMobilePublishState::isPackSizeOverMax) {
            val targetView = targetViewLazy.value ?: return@subscribe

            if (it) {
                targetView.visibility = View.VISIBLE
            } else {
                targetView.visibility = View.GONE
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.rc
}
