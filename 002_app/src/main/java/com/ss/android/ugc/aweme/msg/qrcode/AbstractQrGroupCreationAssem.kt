package com.ss.android.ugc.aweme.msg.qrcode

import app.ui.AssemBindable
import app.ui.AssemLazyConfig
import app.ui.AssemUtils
import app.ui.AssemVMFactory
import app.ui.ChatContext
import app.ui.ClassReflection
import app.ui.DelegatedPropertyRef
import app.ui.DispatcherProvider
import app.ui.DslBuilderHolder
import app.ui.FragmentUtils3
import app.ui.LayoutFillMode
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LazyValue3
import app.ui.LoadingDialog3
import app.ui.NoopComponentMarker
import app.ui.PropertyDelegate
import app.ui.PropertyDescriptor
import app.ui.QrCreationDefaultState
import app.ui.QrCreationLoadingSelector
import app.ui.QrCreationResultSelector
import app.ui.RequiredVmLookup
import app.ui.SubscribeHelper
import app.ui.ViewHolder2
import app.ui.ViewModelLazyFactory
import app.ui.ViewUtils
import app.ui.click.AssemHostClickAction

import app.functions.ViewModelKeyFunction

import android.view.View

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo

import kotlin.jvm.internal.AFwS256S0000000_37_I1
import kotlin.jvm.internal.AwS386S0200000_21_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1

import online.lihon.tiktok.R

import java.util.concurrent.atomic.AtomicBoolean

class AbstractQrGroupCreationAssem : ReusedUISlotAssem<AbstractQrGroupCreationAssem>(), AssemBindable {

    // Below zero, dependencies come from lazy holders instead of fields cached on first use.
    val featureFlag = AssemLazyConfig.mode
    var sessionInfo: SessionInfo? = null
    var loadingDialog: LoadingDialog3? = null
    val sessionViewModelLazy = LazyValue3(checkSupervisorPrepared(), RequiredVmLookup(this, ChatContext::class.java, null))

    val viewModelDelegate: PropertyDelegate

    companion object {
        @JvmField
        val properties: Array<PropertyDescriptor<Any?>> = arrayOf(
            DelegatedPropertyRef(
                AbstractQrGroupCreationAssem::class.java,
                "qrGroupCreationMessageVM",
                "getQrGroupCreationMessageVM()Lcom/ss/android/ugc/aweme/msg/qrcode/QRGroupCreationMessageVM;",
                0
            )
        )
    }

    init {
        val vmClass = ClassReflection.getKClass(QRGroupCreationMessageVM::class.java)
        viewModelDelegate = ViewModelLazyFactory.createViewModelLazy(
            this,
            AssemVMFactory.resolveStore(this, vmClass),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.DEFAULT,
            ViewModelKeyFunction(vmClass, 178),
            null,
            QrCreationDefaultState.INSTANCE
        )
    }

    val sessionInfoLazy: LazyValue<*>? = if (featureFlag < 0) LazyFactory.create(AwS540S0100000_37_I1(this, 696)) else null
    val shareButtonLazy: LazyValue<*> = LazyFactory.create(AwS540S0100000_37_I1(this, 694))
    val hintViewLazy: LazyValue<*> = LazyFactory.create(AwS540S0100000_37_I1(this, 693))
    val subtitleViewLazy: LazyValue<*> = LazyFactory.create(AwS540S0100000_37_I1(this, 695))
    val qrCodeShown = AtomicBoolean(false)
    val dialogLazy: LazyValue<*>? = if (featureFlag < 0) LazyFactory.create(AwS540S0100000_37_I1(this, 692)) else null

    fun getLoadingDialog(): LoadingDialog3? {
        if (featureFlag < 0) {
            return dialogLazy!!.value as LoadingDialog3?
        } else {
            if (loadingDialog == null) {
                loadingDialog = getContext()?.let {
                    LoadingDialog3(it).apply {
                        setCancelableOption(false)
                        setOutsideCancelable(false)
                        hide()
                    }
                }
            }
            return loadingDialog
        }
    }

    fun getQrGroupCreationMessageVM(): QRGroupCreationMessageVM {
        return viewModelDelegate.getValue(this, properties[0]) as QRGroupCreationMessageVM
    }

    fun getSessionInfo(): SessionInfo? {
        if (featureFlag < 0) {
            return sessionInfoLazy!!.value as SessionInfo?
        } else {
            if (sessionInfo == null) {
                sessionInfo = (sessionViewModelLazy.value as ChatContext).sessionInfo
            }
            return sessionInfo
        }
    }

    override fun Qh() = Unit

    override fun Yc(obj: Any?) = Unit

    override fun bb(i: Any?): Boolean = true

    override fun dh(vh: ViewHolder2, list: List<Any?>) = onBind(vh)

    override fun dr(): Int = R.layout.cne

    override fun onBind(data: Any) {
        val host = FragmentUtils3.findHost(this) ?: return
        getQrGroupCreationMessageVM().requestQrCode(getSessionInfo()!!.getConversationId(), false, null)
        if (qrCodeShown.get().not()) {
            val vm = getQrGroupCreationMessageVM()
            QRGroupCreationMessageVM.logEvent(vm, "show_group_chat_qr_code")
            qrCodeShown.compareAndSet(false, true)
        }
        ViewUtils.bindClickListener(AssemHostClickAction(this, host, 1), shareButtonLazy.value as View)
    }

    override fun onViewCreated(view: View) {
        view.setTag(R.id.kwd, LayoutFillMode.LAST_ITEM_FILL_BOTTOM)
        SubscribeHelper.subscribe(
            this,
            getQrGroupCreationMessageVM(),
            QrCreationLoadingSelector.INSTANCE,
            DispatcherProvider.defaultConfig(),
            AFwS256S0000000_37_I1.`get$arr$`(40),
            4
        )
        AssemUtils.launchInScope(this, null, AwS386S0200000_21_I1(this, view, 55))
        SubscribeHelper.subscribe(
            this,
            getQrGroupCreationMessageVM(),
            QrCreationResultSelector.INSTANCE,
            DispatcherProvider.defaultConfig(),
            AFwS256S0000000_37_I1.`get$arr$`(41),
            4
        )
    }

    override fun unBind() = Unit
}
