/*
 * Renders one P2P transfer recipient as a contact-selector cell. onBind casts the bound item to
 * P2pTransferUserItem and then fills, in order, the avatar, the nickname, an optional subtitle,
 * the handle and the remark. It then moves click handling onto the remark view and finally calls
 * the item's onShow callback. The five views are LazyValue fields assigned in the constructor
 * after the view model is registered with UserState. The view-model factory is built on the first
 * request and cached.
 */
package com.bytedance.pipo.ttpay.transfer.p2p

import app.ui.AssemVMFactory
import app.ui.AvatarView3
import app.ui.DslBuilderHolder
import app.ui.ImageUrlList
import common.LazyFactory
import common.LazyValue
import app.ui.NoopComponentMarker
import common.P2pTransferUserItem
import app.ui.ScopeChecker
import common.UserClickListener
import common.UserState
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelLazyFactory
import common.ViewUtils

import lambdas.ViewModelCreatorLambda
import lambdas.ViewModelFactoryLambda

import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.im.contact.selector.api.protocol.custom.ContactSelectorCustomCellAssem
import com.ss.android.ugc.tiktok.im.contact.selector.api.protocol.custom.ContactSelectorCustomVM
import com.ss.android.ugc.tiktok.im.contact.selector.api.scope.ContactSelectorFragmentScope

import kotlin.jvm.internal.AwS524S0100000_21_I1

import online.lihon.tiktok.R

class P2pTransferUserAssem :
    ContactSelectorCustomCellAssem() {
    override fun getLayoutId(): Int = R.layout.ic7

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf(ContactSelectorFragmentScope::class.java))
    }

    override fun onBind(t: Any) {
        // The cast throws ClassCastException for any other item type, so this cell must only be
        // bound to P2pTransferUserItem values.
        val item = t as P2pTransferUserItem
        // Falls back from the thumb avatar to the medium and then the large one
        val urlList = item.user.avatarThumb?.urlList
            ?: item.user.avatarMedium?.urlList
            ?: item.user.avatarLarger?.urlList
        (avatarView.value as AvatarView3).setImage(ImageUrlList(urlList))
        (nicknameView.value as TextView).text = item.nickname
        val subtitle = item.subtitle
        // Null and empty subtitles both go to the GONE branch. Any other text shows the view and
        // gets a middle-dot prefix with no space, so a subtitle of "Friend" is shown as "·Friend".
        when (subtitle.isNullOrEmpty()) {
            true -> ViewUtils.setVisibility(subtitleView.value as TuxTextView, 8 /* GONE */)
            false -> {
                // Visibility is set back to VISIBLE on every non-empty bind, because an earlier
                // bind of the same cell with an empty subtitle may have left it GONE.
                ViewUtils.setVisibility(subtitleView.value as TuxTextView, 0 /* VISIBLE */)
                (subtitleView.value as TextView).text = "\u00b7" + subtitle
            }
        }
        (handleView.value as TextView).text = "@" + item.uniqueId
        (remarkView.value as TextView).text = item.remark
        // Passes null as the listener for contentView. A UserClickListener built from this item is
        // then bound to the remark view only.
        ViewUtils.bindClickListener(null, contentView)
        val clickTarget = remarkView.value as View
        ViewUtils.bindClickListener(UserClickListener(item), clickTarget)
        // onShow is called after every view has been filled, and it is called on each bind, so
        // binding the same cell twice calls it twice.
        item.onShow.invoke()
    }

    @JvmField
    val avatarView: LazyValue<*>

    @JvmField
    val nicknameView: LazyValue<*>

    @JvmField
    val subtitleView: LazyValue<*>

    @JvmField
    val handleView: LazyValue<*>

    @JvmField
    val remarkView: LazyValue<*>

    override fun getParentScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>(super.getParentScopes())
        scopes.add(ContactSelectorFragmentScope::class.java)
        return scopes
    }

    override fun onViewCreated(view: View) {}

    @JvmField
    var viewModelFactory: ViewModelFactoryCache? = null

    /**
     * The unlocked read returns a cached factory. The second read inside synchronized ensures that
     * threads racing on the first call store a single ViewModelFactoryCache.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.defaultViewModelProviderFactory
        return viewModelFactory ?: synchronized(this) {
            viewModelFactory ?: ViewModelFactoryCache(
                arrayOf(ContactSelectorCustomVM::class.java, ViewModelCreatorLambda(this, 48)),
                defaultFactory
            ).also { viewModelFactory = it }
        }
    }

    /**
     * All five view fields are vals without initializers, so each must be assigned exactly once
     * here, after the view model is registered.
     */
    init {
        ViewModelLazyFactory.initViewModel(
            this,
            AssemVMFactory.createFactory(this, ContactSelectorCustomVM::class),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.defaultBuilder,
            ViewModelFactoryLambda(ContactSelectorCustomVM::class, 32),
            null,
            UserState
        )
        avatarView = LazyFactory.create(AwS524S0100000_21_I1(this, 63))
        nicknameView = LazyFactory.create(AwS524S0100000_21_I1(this, 64))
        subtitleView = LazyFactory.create(AwS524S0100000_21_I1(this, 65))
        handleView = LazyFactory.create(AwS524S0100000_21_I1(this, 66))
        remarkView = LazyFactory.create(AwS524S0100000_21_I1(this, 62))
    }
}
