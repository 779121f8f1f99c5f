/*
 * Adds a partner-hint row to the effect publish screen. The row is set up only when the initial
 * effect data carries publish data: it then gets a title, an inflated content layout and a footer
 * prompt, and a tap asks the view model to show the available hint list. A subscription to the
 * selected hints hides the content layout when none are chosen and shows it otherwise. Without
 * publish data the row keeps only its icon type, but the subscription still runs.
 */
package com.ss.android.ugc.aweme.publish.detail

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.AssemScope
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.DefaultVMFactory
import app.ui.DensityUtils
import app.ui.InitDataProvider
import app.ui.ResourceStrings
import app.ui.SubscribeHelper
import app.ui.SupervisorStateLazy
import app.ui.TitleFieldView
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.publish.EffectMobilePublishState
import com.ss.android.ugc.aweme.publish.EffectMobilePublishVM
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.MobileEffectData
import online.lihon.tiktok.R

class EffectPublishHintAssem : UISlotAssem() {

    var contentLayout: LinearLayout? = null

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
    val effectDataLazy = SupervisorStateLazy<MobileEffectData>(
        checkSupervisorPrepared(),
        InitDataProvider(this, MobileEffectData::class.java, "effect_init_data")
    )

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val context = view.context
        val params = contentView.layoutParams as? ViewGroup.MarginLayoutParams
        params?.topMargin = DensityUtils.dp2px(16f, context).toInt()
        ViewUtils.setLayoutParams(contentView, params)
        val campaignView = view.findViewById<TitleFieldView>(R.id.h9l)
        campaignView?.run {
            // The icon type is applied even when publish data is null, before the check below.
            iconViewType = effectDataLazy.value.iconViewType
            val publishData = effectDataLazy.value.publishData
            if (publishData != null) {
                // The list is captured once here, so every later tap passes this same list and
                // does not re-read it from the effect data.
                val effectHintList = publishData.availableEffectHintList

                setTitleText(ResourceStrings.getString(R.string.sf_edit_partner))
                contentLayout = (ViewUtils.inflate(R.layout.g27, ViewUtils.getLayoutInflater(view.context), null) as? LinearLayout)?.also {
                    setContentFieldView(it)
                }

                val hintContentView = TuxTextView(context).apply {
                    text = ResourceStrings.getString(R.string.sf_partner_choose_hint)
                    setTuxFont(61)
                }
                val currentTextColor = AttrResolver.resolveColor(R.attr.a2d, context)
                // The footer and click handler are attached only when the theme attribute resolves
                // to a color. Otherwise the row has a title and content but no prompt, and a tap
                // does nothing.
                if (currentTextColor != null) {
                    hintContentView.setTextColor(currentTextColor)
                    setFooterFieldView(hintContentView)
                    ViewUtils.setOnClickListener(this) {
                        vm.showEffectHint(effectHintList)
                    }
                }
            }
        }
        // Null and empty lists both give GONE. contentLayout stays null when there is no publish
        // data or the inflated view is not a LinearLayout, and in that case this update does
        // nothing.
        SubscribeHelper.subscribe(this, vm, EffectMobilePublishState::selectedEffectHints) { selectedHints ->
            contentLayout?.visibility = if (selectedHints.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun getLayoutId(): Int = R.layout.r9
}
