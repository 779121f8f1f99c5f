/*
 * Renders one GroupNotifyItem row with a title, a subtitle and a checkable toggle, and sends
 * clicks on the row to GroupNotifyViewModel. init picks how the view model is resolved, based on
 * the scope. The row views are found lazily in the inflated layout, and every bind rewrites the
 * texts, the checked state and the click listener.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.notify

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import common.ActivityScope
import common.AppScope
import common.CheckableView
import common.DefaultArgumentsAcceptor
import common.GroupNotifyItem
import common.LazyFactory
import common.LazyValue
import common.OwnerScope
import common.ParentScope
import common.ViewUtils

class GroupNotifyCell : PowerCell<GroupNotifyItem>() {
    private val vm: AssemVMLazy<GroupNotifyViewModel>

    /**
     * Each scope fills the provider slots differently. The activity and owner branches pass the
     * cell itself, the parent branch passes an owner found through scope.findOwner, and the app
     * branch passes null in two slots. Any other scope throws IllegalArgumentException.
     */
    init {
        val scope: Any = OwnerScope
        val viewModelClass = GroupNotifyViewModel::class
        val keyProvider = { viewModelClass.java.name }
        val stateMapper = { state: Any? -> state }

        val lazy: AssemVMLazy<GroupNotifyViewModel>
        if (scope == ActivityScope) {
            lazy = AssemVMLazy(
                { viewModelClass },
                keyProvider,
                { arguments: Any? -> arguments },
                { this },
                { this },
                { this },
                stateMapper,
                { this },
                null,
                { this }
            )
        } else if (scope is ParentScope) {
            val ownerProvider = { this }
            val hostProvider = { this }
            val classProvider = { viewModelClass }
            // Lazy so that findOwner runs only on first access, and all five owner slots then
            // share that one result.
            val parentOwner = LazyFactory.create { scope.findOwner(ownerProvider()) }
            lazy = AssemVMLazy(
                classProvider,
                keyProvider,
                DefaultArgumentsAcceptor(),
                { parentOwner.value },
                { parentOwner.value },
                hostProvider,
                stateMapper,
                { parentOwner.value },
                { parentOwner.value },
                { parentOwner.value }
            )
        } else if (scope == OwnerScope) {
            lazy = AssemVMLazy(
                { viewModelClass },
                keyProvider,
                { arguments: Any? -> arguments },
                { this },
                { this },
                { this },
                stateMapper,
                { this },
                null,
                { this }
            )
        } else {
            if (scope != AppScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            lazy = AssemVMLazy(
                { viewModelClass },
                keyProvider,
                { arguments: Any? -> arguments },
                { this },
                { this },
                { this },
                stateMapper,
                null,
                null,
                { this }
            )
        }
        vm = lazy
    }

    /**
     * Each view is looked up once per cell and reused when the recycled row is bound to other
     * items.
     */
    private val titleView: LazyValue<TextView> =
        LazyFactory.create { itemView.findViewById(online.lihon.tiktok.R.id.uem) }
    private val subtitleView: LazyValue<TextView> =
        LazyFactory.create { itemView.findViewById(online.lihon.tiktok.R.id.jgt) }
    private val toggleView: LazyValue<CheckableView> =
        LazyFactory.create { itemView.findViewById(online.lihon.tiktok.R.id.gnf) }

    override fun onBindItemView(item: GroupNotifyItem) {
        super.onBindItemView(item)
        titleView.value.setText(item.title)
        subtitleView.value.setText(item.subtitle)
        toggleView.value.setChecked(item.checked)
        val targetItemView = this.itemView
        // Replaced on every bind, so a recycled row reports the item it shows now rather than an
        // earlier one.
        ViewUtils.setOnClickListener(View.OnClickListener { vm.value.onItemClicked(item) }, targetItemView)
    }

    override fun onCreateItemView(parent: ViewGroup): View? {
        // attachToRoot is false because the list attaches the returned view itself.
        return ViewUtils.inflate(
            ViewUtils.layoutInflaterFrom(parent.context),
            online.lihon.tiktok.R.layout.cn4,
            parent,
            false
        )
    }
}
