package com.ss.android.ugc.aweme.inbox.workbench.view

import ability.FragmentScopes
import android.widget.TextView
import app.ui.AbilityHost
import app.ui.FeatureFlags
import app.ui.LazyFactory
import app.ui.ResourceUtils
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopedCell
import app.ui.ViewUtils
import app.ui.WorkbenchMoreItem
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.workbench.scope.WorkbenchCardCellScope
import kotlin.jvm.internal.AFwS135S0000000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import lambdas.CellClickListener
import online.lihon.tiktok.R

class WorkbenchMiddleBannerMoreCell : PowerCell<WorkbenchMoreItem>(), ScopedCell, ScopeProvider {

    val featureFlag: Int = FeatureFlags.VALUE
    val fallbackLazy = if (featureFlag < 0) {
        LazyFactory.create(AFwS135S0000000_15_I1.`get$arr$`(200))
    } else {
        null
    }

    override val abilityHost: AbilityHost
        get() {
            return FragmentScopes.abilityHostOf(this)
        }

    val ownerLazy = LazyFactory.create(AwS518S0100000_15_I1(this, 776))

    override val viewModelStoreOwner: ViewModelStoreOwner?
        get() = ownerLazy.value as ViewModelStoreOwner?
    var viewModelStore: ViewModelStore? = null

    override fun checkParentScope() {
        ScopeChecker.checkCellScopes(this, arrayOf<Class<*>>(WorkbenchCardCellScope::class.java))
    }

    override fun getLayoutId() = R.layout.aai

    override fun getParentScopes(): MutableList<Class<*>> = mutableListOf(
        WorkbenchCardCellScope::class.java
    )

    override fun onBindItemView(item: WorkbenchMoreItem) {
        super.onBindItemView(item)
        itemView.findViewById<TextView>(R.id.tvTitle)?.also { view ->
            view.text = ResourceUtils.getString(R.string.qu2, item.count)
        }
    }

    val clickListener = CellClickListener(this, 96)

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        ViewUtils.bindTextClickListener(itemView.findViewById<TuxTextView>(R.id.tvTitle), clickListener)
        itemView.findViewById<TuxIconView>(R.id.tvIcon)?.let { view ->
            ViewUtils.bindIconClickListener(view, clickListener)
        }
    }
}
