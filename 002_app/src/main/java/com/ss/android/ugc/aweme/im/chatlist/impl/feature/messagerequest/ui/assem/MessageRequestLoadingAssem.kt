/*
 * Shows the loading view while the loading view model reports loading and hides it otherwise, and
 * declares MessageRequestPageScope as the parent scope it must sit under.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem

import X.AssemHostScope
import X.AssemVMFactory
import X.DispatcherProvider
import X.LoadingResultKey
import X.LoadingStateKey
import X.ScopeChecker
import X.ScopeProvider
import X.SubscribeHelper
import X.VMCreationPolicies
import X.ViewUtils
import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.scope.MessageRequestPageScope
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestLoadingAbilityVM
import online.lihon.tiktok.R

class MessageRequestLoadingAssem : UIContentAssem(), ScopeProvider {

    /**
     * Looked up on first use, and a missing view skips the visibility update.
     */
    val detailLazy = lazy { findViewById<View>(R.id.hdr) }

    /**
     * Checks at runtime that the assem sits under MessageRequestPageScope, the single class
     * getParentScopes also reports.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(MessageRequestPageScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf(MessageRequestPageScope::class.java)
    }
    private val loadingVM: MessageRequestLoadingAbilityVM by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerScope(this, MessageRequestLoadingAbilityVM::class),
        AssemHostScope,
        VMCreationPolicies.DEFAULT,
        { MessageRequestLoadingAbilityVM::class.java.name },
        { it },
        null,
        true
    )

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // true shows the loading view, and false removes it from layout with GONE.
        SubscribeHelper.bindEvent(this, loadingVM, LoadingStateKey, DispatcherProvider.dispatcher()) { isLoading ->
            detailLazy.value?.let {
                ViewUtils.setVisibility(if (isLoading) View.VISIBLE else View.GONE, it)
            }
        }
        SubscribeHelper.bindEvent(this, loadingVM, LoadingResultKey, DispatcherProvider.dispatcher()) {
        }
    }
}
