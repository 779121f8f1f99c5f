package com.ss.android.ugc.aweme.ui.cell.publish

import X.ActivityResolver
import X.AssemVMFactory
import X.DimenUtils
import X.DpConverter
import X.GradientDrawableBuilder
import X.LayerDrawableFactory
import X.LazyFactory
import X.SelectedUserItem
import X.TuxIconParams
import X.ViewModelLazy2
import X.ViewModelOwnerProvider
import X.ViewModelStoreResolver
import X.ViewPreloader
import X.ViewUtils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.vm.publish.CollabEditPageContainerViewModel

import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1

import online.lihon.tiktok.R

import app.listeners.DayClickListener

class CollabInviteSelectedCell : PowerCell<SelectedUserItem>() {

    val containerViewModelLazy = ViewModelLazy2(
        CollabEditPageContainerViewModel::class,
        AFwS149S0000000_26_I1.`get$arr$`(434),
        AssemVMFactory(),
        ViewModelOwnerProvider.ownerOf(this),
        ViewModelStoreResolver.resolve(this),
        AFwS196S0000000_26_I1.`get$arr$`(409),
        null,
        null,
        null
    )

    val avatarViewLazy = LazyFactory.create(AwS529S0100000_26_I1(this, 1157))
    val nicknameViewLazy = LazyFactory.create(AwS529S0100000_26_I1(this, 1158))
    val checkIconViewLazy = LazyFactory.create(AwS529S0100000_26_I1(this, 1159))
    val backgroundViewLazy = LazyFactory.create(AwS529S0100000_26_I1(this, 1160))

    private val avatarView: AvatarComponentView
        get() = avatarViewLazy.value as AvatarComponentView
    private val nicknameView: TextView
        get() = nicknameViewLazy.value as TextView
    private val checkIconView: TuxIconView
        get() = checkIconViewLazy.value as TuxIconView
    private val backgroundView: View
        get() = backgroundViewLazy.value as View

    override fun onCreateItemView(parent: ViewGroup): View {
        val activity = ActivityResolver.find(parent.context)
        if (activity != null) {
            val view = ViewPreloader.obtain(R.layout.ah0, activity)
            if (view != null) {
                return view
            }
        }
        return ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.ah0, parent, false)
    }

    override fun onBindItemView(item: SelectedUserItem) {
        val avatar = avatarView
        val uid = item.user.uid
        avatar.bindModel(this, item.user, uid, null, false, true)

        nicknameView.text = item.user.nickname.let {
            it.ifEmpty { item.user.uniqueId }
        }

        ViewUtils.bindClick(DayClickListener(this, item, 11), itemView)
    }

    override fun onItemViewCreated() {
        val avatar = avatarView
        avatar.isClickable = false
        val config = avatar.config
        AwS560S0100000_26_I1(this, 336).invoke(config.options)
        avatar.applyConfig(avatar.config)
        val checkIconDrawable = TuxIconParams().apply {
            width = DimenUtils.round(DpConverter.dp(16))
            height = DimenUtils.round(DpConverter.dp(16))
            iconRes = R.raw.icon_x_mark_small
            colorAttr = R.attr.bx
        }.build(itemView.context)
        checkIconView.setImageDrawable(
            LayerDrawableFactory.create(
                checkIconDrawable,
                GradientDrawableBuilder().apply {
                    width = DimenUtils.round(DpConverter.dp(16))
                    height = DimenUtils.round(DpConverter.dp(16))
                    colorAttr = R.attr.a2d
                    cornerRadius = Float.MAX_VALUE
                }.build(itemView.context)
            )
        )
        backgroundView.background = GradientDrawableBuilder().apply {
            colorAttr = R.attr.bx
            cornerRadius = Float.MAX_VALUE
        }.build(itemView.context)
        (checkIconViewLazy.value as View).isClickable = false
    }
}
