/*
 * Draws one icon-and-label action row from a MaskActionItem. Binding takes the click listener, the
 * icon, the string and text colour resources and the icon size in dp from the item. The cell also
 * carries the ability-host and view-model-owner plumbing, with BulletinFragmentScope as its only
 * parent scope.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import ability.AbilityHostResolver
import app.ui.AbilityHost
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.FeatureFlagsAdapter
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListItem
import app.ui.MaskActionItem
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopedViewModelOwner
import app.ui.ViewUtils

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope

import online.lihon.tiktok.R

class BulletinMaskActionCell :
    PowerCell<ListItem>(),
    ScopedViewModelOwner,
    ScopeProvider {
    @JvmField
    var viewModelStore: ViewModelStore? = null
    @JvmField
    val mode: Int = FeatureFlagsAdapter.storeMode
    @JvmField
    val fallbackLazy: LazyValue<*>? = if (mode < 0) {
        LazyFactory.create { ViewModelStore() }
    } else null
    /**
     * Resolves to the cell itself, and getViewModelStoreOwner casts that value, so the cell must
     * remain a ViewModelStoreOwner.
     */
    @JvmField
    val viewModelOwnerLazy: LazyValue<*> = LazyFactory.create {
        this
    }

    override fun getAbilityHost(): AbilityHost? {
        return AbilityHostResolver.getHost(this)
    }

    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return viewModelOwnerLazy.value as ViewModelStoreOwner
    }

    /**
     * Must name the same scope that getParentScopes returns.
     */
    override fun checkParentScope() {
        ScopeChecker.check(
            this,
            arrayOf<Class<*>>(BulletinFragmentScope::class.java)
        )
    }

    override fun getLayoutId() = R.layout.a7k

    override fun getParentScopes(): List<Class<*>> {
        return mutableListOf<Class<*>>().apply {
            add(BulletinFragmentScope::class.java)
        }
    }

    override fun onBindItemView(u: ListItem) {
        u as MaskActionItem
        super.onBindItemView(u)
        // Both views are looked up by id on every bind rather than cached at creation.
        val image = itemView.findViewById<TuxIconView>(R.id.a59)
        val textView = itemView.findViewById<TuxTextView>(R.id.a5r)

        ViewUtils.setOnClickListener(u.clickListener, itemView)
        image.setTuxIcon(u.icon)
        textView.text = itemView.context.getString(u.textRes)
        textView.setTextColorRes(u.textColorRes)

        // The item's sizes are in dp. For example, an iconWidth of 24 becomes DensityUtils.dp(24)
        // rounded to whole pixels before the params are applied back to the icon.
        val layoutParams = image.layoutParams
        layoutParams.width = DimensionUtils.roundToInt(DensityUtils.dp(u.iconWidth))
        layoutParams.height = DimensionUtils.roundToInt(DensityUtils.dp(u.iconHeight))
        ViewUtils.updateLayoutParams(image, layoutParams)
    }
}
