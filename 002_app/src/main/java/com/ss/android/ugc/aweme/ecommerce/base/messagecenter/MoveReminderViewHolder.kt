package com.ss.android.ugc.aweme.ecommerce.base.messagecenter

import app.ui.ActionButton
import app.ui.ActivityVMScope
import app.ui.DarkModeChecker
import app.ui.DefaultViewModelFactory
import app.ui.DefaultVMScope
import app.ui.EntryRequest
import app.ui.HostVMScope
import app.ui.ImageLoadCallback
import app.ui.ImageLoader
import app.ui.ItemBindable
import app.ui.LazyFactory
import app.ui.ListItem
import app.ui.MessageReminderTracker
import app.ui.MoveReminderItem
import app.ui.ParentVMScope
import app.ui.StringUtils
import app.ui.ViewModelHost
import app.ui.ViewUtils

import lambdas.FragmentScopeLambda
import lambdas.ProviderLambda

import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView

import kotlin.jvm.internal.AFwS159S0000000_34_I1
import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1

import ecommerce.clicklisteners.IconClickListener
import ecommerce.clicklisteners.ViewClickListener

import online.lihon.tiktok.R

class MoveReminderViewHolder : PowerCell<ListItem>(), ViewModelHost, ItemBindable {

    var actionButton: ActionButton? = null

    // The view model lazy is built for the scope the view model is resolved in
    val vm: MessageCenterViewModel by run {
        val scope: Any = DefaultVMScope
        val vmClass = MessageCenterViewModel::class
        val keyFactory = AwS537S0100000_34_I1(vmClass, 133)
        val hostProvider = AFwS209S0000000_34_I1.`get$arr$`(47)
        when {
            scope == HostVMScope -> AssemVMLazy<MessageCenterViewModel>(
                AwS537S0100000_34_I1(vmClass, 143), keyFactory, AFwS159S0000000_34_I1.`get$arr$`(73),
                AwS537S0100000_34_I1(this, 126), AwS537S0100000_34_I1(this, 128),
                ProviderLambda(this, 17), hostProvider, AwS537S0100000_34_I1(this, 130), null,
                AwS537S0100000_34_I1(this, 131)
            )
            scope is ParentVMScope -> {
                val ownerProvider = AwS537S0100000_34_I1(this, 127)
                val receiverProvider = ProviderLambda(this, 16)
                val factory = AwS537S0100000_34_I1(vmClass, 129)
                val owner = LazyFactory.create(FragmentScopeLambda(scope, ownerProvider, 1))
                val first = ProviderLambda(owner, 18)
                val second = ProviderLambda(owner, 19)
                val third = ProviderLambda(owner, 20)
                val fourth = ProviderLambda(owner, 21)
                val fifth = ProviderLambda(owner, 22)
                AssemVMLazy<MessageCenterViewModel>(
                    factory, keyFactory, DefaultViewModelFactory(), first, second, receiverProvider,
                    hostProvider, third, fourth, fifth
                )
            }
            scope == DefaultVMScope -> AssemVMLazy<MessageCenterViewModel>(
                AwS537S0100000_34_I1(vmClass, 132), keyFactory, AFwS159S0000000_34_I1.`get$arr$`(74),
                AwS537S0100000_34_I1(this, 134), AwS537S0100000_34_I1(this, 135),
                ProviderLambda(this, 23), hostProvider, AwS537S0100000_34_I1(this, 136), null,
                AwS537S0100000_34_I1(this, 137)
            )
            scope == ActivityVMScope -> AssemVMLazy<MessageCenterViewModel>(
                AwS537S0100000_34_I1(vmClass, 138), keyFactory, AFwS159S0000000_34_I1.`get$arr$`(75),
                AwS537S0100000_34_I1(this, 139), AwS537S0100000_34_I1(this, 140),
                AwS537S0100000_34_I1(this, 141), hostProvider, null, null,
                AwS537S0100000_34_I1(this, 142)
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }
    override fun getItemView(): View {
        return itemView
    }
    var titleView: TuxTextView? = null
    var subtitleView: TuxTextView? = null
    var closeIconView: TuxIconView? = null
    var avatarView: SmartImageView? = null
    val actionView: ActionButton
        get() {
            if (actionButton == null) {
                actionButton = getItemView().findViewById(R.id.dyr)
            }
            return actionButton!!
        }
    override fun onBindItemView(item: ListItem) {
        item as MoveReminderItem
        val actionLabel = item.actionLabel ?: ""
        val titleView = titleView ?: itemView.findViewById<TuxTextView>(R.id.quf).also {
            this.titleView = it
        }
        titleView.text = item.title ?: ""
        val subtitleView = subtitleView ?: itemView.findViewById<TuxTextView>(R.id.que).also {
            this.subtitleView = it
        }
        subtitleView.text = item.subtitle ?: ""
        actionView.text = actionLabel
        ViewUtils.setOnClickListener(ViewClickListener(item, this, 2), actionView)
        val closeIconView = closeIconView ?: itemView.findViewById<TuxIconView>(R.id.qud).also {
            this.closeIconView = it
        }
        ViewUtils.setOnClickListener(IconClickListener(this, 15), closeIconView)
        val assets = if (DarkModeChecker.isDarkMode(actionView.context)) {
            item.darkIcon
        } else {
            item.lightIcon
        }
        if (StringUtils.isNotEmpty(assets)) {
            val request = ImageLoader.load(assets)
            request.into(avatarView ?: itemView.findViewById<SmartImageView>(R.id.wab).also {
                this.avatarView = it
            })
            request.setCallback(ImageLoadCallback(this))
        }
        MessageReminderTracker.report(EntryRequest.SHOW_MIGRATION_VIEW, false, vm.lastEvent?.payload)
    }
    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.layoutInflaterOf(parent.context),
                R.layout.aow,
                parent,
                false)
    }
}
