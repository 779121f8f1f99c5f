package com.ss.android.ugc.aweme.prop.mobileefffect

import android.view.View
import app.ui.ArgumentLazy
import app.ui.AssemArgumentProvider
import app.ui.AssemVMLazies
import app.ui.AvatarImageView
import app.ui.ClickListener147
import app.ui.DefaultStoreProducer
import app.ui.DensityUtils
import app.ui.DpConverter
import app.ui.EffectIconKey
import app.ui.EffectIconVMArgs
import app.ui.GradientDrawableBuilder
import app.ui.IconChangeEvent
import app.ui.IconController
import app.ui.IconControllerFactory
import app.ui.IconFeatureFlag
import app.ui.IconSelectCallback
import app.ui.IconSelectEvent
import app.ui.IconSelectHandler
import app.ui.IconSelectSource
import app.ui.IconSelectState
import app.ui.IconViewType
import app.ui.ObjectLambda85
import app.ui.RtlUtils
import app.ui.SubscriptionConfigs
import app.ui.TuxIconParams
import app.ui.VMScopes
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.MobileEffectData
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AwS615S0100000_20_I1
import online.lihon.tiktok.R

class EffectEditIconAssem :
    UISlotAssem() {

    // Content view
    lateinit var iconView: AvatarImageView
    lateinit var badgeView: View
    private var iconController: IconController? = null
    val flag: Int = IconFeatureFlag.value

    val vm: EffectEditVM by AssemVMLazies.create(
        this,
        AssemVMLazies.keyOf(this, EffectEditVM::class),
        DefaultStoreProducer,
        VMScopes.DEFAULT,
        ObjectLambda85(EffectEditVM::class, 21),
        EffectIconVMArgs,
        null,
        true,
    )

    val initData: MobileEffectData by ArgumentLazy<MobileEffectData>(
        checkSupervisorPrepared(),
        AssemArgumentProvider(this, MobileEffectData::class.java, "effect_init_data"),
    )

    private val clickable = ArrayList<View>()

    private val iconControllerLazy: Lazy<Any?>? =
        if (flag < 0) lazy(AFwS141S0000000_20_I1.`get$arr$`(156)) else null

    fun getIconController(): IconController? {
        if (flag < 0) {
            return iconControllerLazy!!.value as IconController?
        }
        var controller = iconController
        if (controller == null) {
            controller = IconControllerFactory.create()
            iconController = controller
        }
        return controller
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        when (initData.iconViewType) {
            IconViewType.EFFECT_IMG_CREATOR -> {
                iconView = view.findViewById<AvatarImageView>(R.id.ha2)
                val context2 = context

                if (context2 != null) {
                    val icon = TuxIconParams()
                    icon.resId = R.raw.icon_plus_small
                    icon.width = DensityUtils.toPixels(DpConverter.dp(40))
                    icon.height = DensityUtils.toPixels(DpConverter.dp(40))
                    icon.tintAttr = R.attr.ef

                    val drawable = icon.build(context2)
                    val background = GradientDrawableBuilder()
                    background.width = DensityUtils.toPixels(DpConverter.dp(120))
                    background.height = DensityUtils.toPixels(DpConverter.dp(120))
                    background.colorAttr = R.attr.a0q
                    background.cornerRadius = DensityUtils.toPixels(DpConverter.dp(22)).toFloat()
                    val combined = RtlUtils.combineDrawables(drawable, background.build(context2))
                    if (combined != null) {
                        iconView.setImageDrawable(combined)
                    }
                }
                badgeView = view.findViewById<View>(R.id.h8w)
                clickable.add(iconView)
                clickable.add(badgeView)
            }

            IconViewType.DEFAULT -> {
                iconView = view.findViewById<AvatarImageView>(R.id.ha2)
                badgeView = view.findViewById<View>(R.id.h8w)
                clickable.add(badgeView)
            }
        }
        if (initData.iconViewType == IconViewType.EFFECT_IMG_CREATOR) {
            val value = vm
            selectSubscribe(
                value,
                IconChangeEvent,
                IconSelectState,
                SubscriptionConfigs.forReusedScene(value.usedInReusedScene),
                null,
                AwS615S0100000_20_I1(this, 2),
            )
        } else {
            val value = vm
            selectSubscribe(
                value,
                IconSelectEvent,
                IconSelectCallback,
                IconSelectSource,
                SubscriptionConfigs.forReusedScene(value.usedInReusedScene),
                null,
                IconSelectHandler(this),
            )
        }

        clickable.forEach { clickableView ->
            ViewUtils.bindClickListener(ClickListener147(this, 12), clickableView)
        }
        if (initData.iconViewType == IconViewType.EFFECT_IMG_CREATOR) {
            val controller = getIconController()
            if (controller == null || controller.hasIcon(EffectIconKey.ICON_EDIT) == null) {
                getIconController()?.addIcon(EffectIconKey.ICON_EDIT)
            }
        }
    }

    override val layoutId: Int
        get() {
            val type = initData.iconViewType
            return when (type) {
                IconViewType.EFFECT_IMG_CREATOR -> {
                    R.layout.g1u
                }

                IconViewType.DEFAULT -> {
                    R.layout.g1t
                }
            }
        }
}
