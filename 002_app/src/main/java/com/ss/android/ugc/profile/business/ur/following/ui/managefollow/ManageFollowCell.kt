package com.ss.android.ugc.profile.business.ur.following.ui.managefollow

import app.ui.AvatarView
import app.ui.CellStateFactory
import app.ui.CheckBoxView
import app.ui.GlobalVMScope
import app.ui.ManageFollowPayload
import app.ui.ParentVMScope
import app.ui.SelfVMScope
import app.ui.SpecificVMScope
import app.ui.ViewUtils

import Y.ACListenerS162S0100000_35_I1
import Y.AObjectS100S0100000_35_I1
import Y.AObjectS169S0200000_35_I1

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView

import kotlin.jvm.internal.AFwS160S0000000_35_I1
import kotlin.jvm.internal.AFwS211S0000000_35_I1
import kotlin.jvm.internal.AwS538S0100000_35_I1

import online.lihon.tiktok.R

class ManageFollowCell : PowerCell<ManageFollowItem>() {
    // The view model lazy depends on the scope it is requested in
    private val manageFollowVM: ManageFollowVM by run {
        val scope: Any = SelfVMScope.INSTANCE
        val viewModelClass = ManageFollowVM::class
        val classProducer = AwS538S0100000_35_I1(viewModelClass, 889)
        val argumentsAcceptor = AFwS211S0000000_35_I1.`get$arr$`(222)
        if (scope == ParentVMScope.INSTANCE) {
            AssemVMLazy(
                AwS538S0100000_35_I1(viewModelClass, 880), classProducer, AFwS160S0000000_35_I1.`get$arr$`(418),
                AwS538S0100000_35_I1(this, 882), AwS538S0100000_35_I1(this, 884),
                AObjectS100S0100000_35_I1(this, 213), argumentsAcceptor, AwS538S0100000_35_I1(this, 886), null,
                AwS538S0100000_35_I1(this, 887)
            )
        } else if (scope is SpecificVMScope) {
            val scopeOwnerProducer = AwS538S0100000_35_I1(this, 883)
            val factoryProducer = AObjectS100S0100000_35_I1(this, 212)
            val keyProducer = AwS538S0100000_35_I1(viewModelClass, 885)
            val scopeOwner = lazy(AObjectS169S0200000_35_I1(scope, scopeOwnerProducer, 13))
            val storeOwnerProducer = AObjectS100S0100000_35_I1(scopeOwner, 214)
            val storeProducer = AObjectS100S0100000_35_I1(scopeOwner, 215)
            val lifecycleOwnerProducer = AObjectS100S0100000_35_I1(scopeOwner, 216)
            val hostProducer = AObjectS100S0100000_35_I1(scopeOwner, 217)
            val viewProducer = AObjectS100S0100000_35_I1(scopeOwner, 218)
            AssemVMLazy(
                keyProducer, classProducer, CellStateFactory(), storeOwnerProducer, storeProducer,
                factoryProducer, argumentsAcceptor, lifecycleOwnerProducer, hostProducer, viewProducer
            )
        } else if (scope == SelfVMScope.INSTANCE) {
            AssemVMLazy(
                AwS538S0100000_35_I1(viewModelClass, 888), classProducer, AFwS160S0000000_35_I1.`get$arr$`(419),
                AwS538S0100000_35_I1(this, 890), AwS538S0100000_35_I1(this, 891),
                AObjectS100S0100000_35_I1(this, 219), argumentsAcceptor, AwS538S0100000_35_I1(this, 892), null,
                AwS538S0100000_35_I1(this, 893)
            )
        } else {
            if (scope != GlobalVMScope.INSTANCE) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy(
                AwS538S0100000_35_I1(viewModelClass, 894), classProducer, AFwS160S0000000_35_I1.`get$arr$`(420),
                AwS538S0100000_35_I1(this, 895), AwS538S0100000_35_I1(this, 877),
                AwS538S0100000_35_I1(this, 878), argumentsAcceptor, null, null,
                AwS538S0100000_35_I1(this, 879)
            )
        }
    }

    var avatarView: AvatarView? = null

    var titleView: TuxTextView? = null

    var contentView: TuxTextView? = null

    var checkBox: CheckBoxView? = null

    var checkBoxContainer: FrameLayout? = null

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        avatarView = itemView.findViewById(R.id.blf)
        titleView = itemView.findViewById(R.id.z_t)
        contentView = itemView.findViewById(R.id.f72)
        checkBox = itemView.findViewById(R.id.dyb)
        checkBoxContainer = itemView.findViewById(R.id.dyd)
        ViewUtils.bindClickListener(ACListenerS162S0100000_35_I1(this, 62), itemView)
        checkBox?.setInterceptToggleListener(AwS538S0100000_35_I1(this, 881))
        checkBoxContainer?.let {
            ViewUtils.setClickListener(it, ACListenerS162S0100000_35_I1(this, 63))
        }
    }

    override fun onBindItemView(item: ManageFollowItem) {
        avatarView?.apply {
            setUserData(item.avatarUrl)
            bindUserData()
            refresh()
        }

        titleView?.setText(item.title)

        contentView?.setText(item.content)

        checkBox?.setChecked(item.isChecked)

        ViewUtils.setAlpha(itemView, if (item.enabled) 1f else 0.4f)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.emx, parent, false)
    }

    override fun onBindItemView(item: ManageFollowItem, payloads: MutableList<Any>) {
        // Each payload names the part of the item that changed
        payloads.forEach {
            if (it is ManageFollowPayload) {
                when (it) {
                    ManageFollowPayload.ENABLED -> {
                        ViewUtils.setAlpha(itemView, if (item.enabled) 1f else 0.4f)
                    }

                    ManageFollowPayload.TITLE -> {
                        titleView?.setText(item.title)
                    }

                    ManageFollowPayload.CONTENT -> {
                        contentView?.setText(item.content)
                    }

                    ManageFollowPayload.CHECK_BOX -> {
                        checkBox?.setChecked(item.isChecked)
                    }

                    ManageFollowPayload.AVATAR_URL -> {
                        avatarView?.apply {
                            setUserData(item.avatarUrl)
                            bindUserData()
                            refresh()
                        }
                    }
                }
            }
        }
    }

}
