/*
 * A UI slot component that binds a loading layout to PcsGenericLoadingVM and lends that view model
 * to its parent fragment's scope as IPcsLoadingAbility under the key from getTag(). onParentSet
 * registers the view model once a parent fragment is found. onViewCreated looks up the child views
 * and subscribes callbacks to the view model's state. onPause stops the loading view, and
 * onDestroy stops it, tears down any loading dialog and unregisters the ability with the same tag.
 */
package com.bytedance.android.livesdk.comp.api.pcs.ui.loading

import adapters.ClassParamLambda
import android.view.View
import android.view.ViewGroup
import app.ui.AbilityLocator
import app.ui.AssemFragmentUtils
import app.ui.AssemVMFactory
import app.ui.CaptionSubscription
import app.ui.DefaultVMScope
import app.ui.DialogUtils
import app.ui.DispatcherProvider
import app.ui.FallbackKey
import app.ui.LoadingDialog
import app.ui.LoadingSubscription
import app.ui.LoadingView
import app.ui.PunishSubscription
import app.ui.ScopeOwnerUtils
import app.ui.StatusSubscription
import app.ui.StatusView
import app.ui.SubscribeHelper
import app.ui.SubscriptionConfig
import app.ui.ViewSubscription
import com.bytedance.assem.arch.view.UISlotAssem
import kotlin.jvm.internal.AwS602S0100000_37_I1
import kotlin.jvm.internal.AwS632S0100000_37_I1
import online.lihon.tiktok.R

open class PcsGenericLoadingAssem : UISlotAssem() {

    /**
     * Created lazily through AssemVMFactory, keyed by this component and the view model class, so
     * the first read builds the instance and later reads reuse it.
     */
    val viewModel: PcsGenericLoadingVM by run {
        val vmClass = PcsGenericLoadingVM::class
        AssemVMFactory.createLazy(
            this,
            AssemVMFactory.defaultKey(this, vmClass),
            DispatcherProvider.DEFAULT,
            DefaultVMScope.DEFAULT,
            ClassParamLambda(vmClass, 1),
            FallbackKey.INSTANCE,
            null,
            true
        )
    }

    @JvmField
    var captionContainer: ViewGroup? = null
    @JvmField
    var loadingView: LoadingView? = null
    @JvmField
    var statusView: StatusView? = null
    @JvmField
    var hrxContainer: ViewGroup? = null

    @JvmField
    var loadingDialog: LoadingDialog? = null

    @JvmField
    var contentView: View? = null

    /**
     * Passed both when registering and when unregistering the ability, so an override should
     * return the same value at both times.
     */
    open fun getTag(): String? = null

    final override fun onDestroy() {
        super.onDestroy()
        loadingView?.stopLoading()
        // The dialog is dismissed before it is released, then the field is cleared so a later call
        // finds nothing to tear down.
        loadingDialog?.let { dialog ->
            dialog.dismiss()
            DialogUtils.release(dialog)
        }
        loadingDialog = null
        AbilityLocator.unregisterAbility(
            AbilityLocator.getScope(this),
            IPcsLoadingAbility::class.java,
            getTag()
        )
    }

    final override fun onParentSet() {
        // With no parent fragment nothing is registered, but onDestroy still calls unregister.
        AssemFragmentUtils.findFragment(this)?.let { parentFragment ->
            AbilityLocator.registerAbilityDelegationNotNull(
                ScopeOwnerUtils.getScopeOwner(parentFragment, null),
                viewModel,
                IPcsLoadingAbility::class.java,
                getTag(),
                null
            )
        }
    }

    final override fun onPause() {
        super.onPause()
        loadingView?.stopLoading()
    }

    final override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Any of these lookups yields null if the layout lacks that id, which is why the fields
        // are nullable and used with ?. later.
        captionContainer = view.findViewById(R.id.c95)
        loadingView = view.findViewById(R.id.go0)
        statusView = view.findViewById(R.id.tux_status_view)
        hrxContainer = view.findViewById(R.id.hrx)
        contentView = view.findViewById(R.id.e_e)

        val model = viewModel
        // usedInReusedScene is read once here, so a later change to it does not alter this
        // subscription's config.
        selectSubscribe(
            model,
            ViewSubscription.INSTANCE,
            StatusSubscription.INSTANCE,
            SubscriptionConfig.of(model.usedInReusedScene),
            null,
            AwS632S0100000_37_I1(this, 1)
        )
        SubscribeHelper.subscribe(this, viewModel, PunishSubscription.INSTANCE, null, AwS602S0100000_37_I1(this, 2), 6)
        SubscribeHelper.subscribe(this, viewModel, CaptionSubscription.INSTANCE, null, AwS602S0100000_37_I1(this, 3), 6)
        SubscribeHelper.subscribe(this, viewModel, LoadingSubscription.INSTANCE, null, AwS602S0100000_37_I1(this, 4), 6)
    }

    final override fun getLayoutId(): Int = R.layout.h82
}
