/*
 * Binds one avatar expression item in a power list. The item's avatar is shown in an
 * AvatarComponentView, and a card is shown or hidden so that only the cell whose expression
 * matches the view model's selected expression displays it. onItemViewCreated must run before
 * binding, because it sets the lateinit avatarComponentView and the card and subscribes to
 * selection changes. Binding, the component listener and both subscriptions all lead into
 * updateCardVisibility, which reads the currently bound item through getItem.
 */
package com.ss.android.ugc.profile.business.ur.socialavatar.review

import X.ApplicationVMScope
import X.AvatarItem
import X.AvatarSelection
import X.CustomVMScope
import X.DefaultArgsProducer
import X.DefaultVMScope
import X.EditViewState
import X.HostVMScope
import X.ItemDisplayAware
import X.ListItem
import X.ViewUtils
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import online.lihon.tiktok.R

class SocialAvatarCell : PowerCell(), ItemDisplayAware {
    // How the view model is looked up depends on the scope it is shared in.
    val vm: SocialAvatarEditViewModel by run {
        // The scope is fixed to DefaultVMScope here, so the view model is keyed by its class name,
        // gets no arguments and has this cell supplied as owner.
        val scope: Any = DefaultVMScope
        val kClass = SocialAvatarEditViewModel::class
        val keyProducer = { kClass.java.name }
        val argumentsProducer = { null }
        when {
            scope == HostVMScope -> AssemVMLazy(
                { kClass }, keyProducer, { null }, { this }, { this }, { this },
                argumentsProducer, { this }, null, { this }
            )
            // A custom scope resolves its owner lazily from this cell, once, and that owner then
            // backs most of the owner lambdas.
            scope is CustomVMScope -> {
                val cellProducer = { this }
                val scopeOwner = lazy { scope.resolveOwner(cellProducer()) }
                AssemVMLazy(
                    { kClass }, keyProducer, DefaultArgsProducer(), { scopeOwner.value }, { scopeOwner.value },
                    { this }, argumentsProducer, { scopeOwner.value }, { scopeOwner.value }, { scopeOwner.value }
                )
            }
            scope == DefaultVMScope -> AssemVMLazy(
                { kClass }, keyProducer, { null }, { this }, { this }, { this },
                argumentsProducer, { this }, null, { this }
            )
            else -> {
                // Any scope other than the four checked ones fails with an exception when the view
                // model is first looked up.
                if (scope != ApplicationVMScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                // The application branch leaves one more owner argument null than the host and
                // default branches do.
                AssemVMLazy(
                    { kClass }, keyProducer, { null }, { this }, { this }, { this },
                    argumentsProducer, null, null, { this }
                )
            }
        }
    }
    lateinit var avatarComponentView: AvatarComponentView
    var cardView: CardView? = null

    override fun getUniqueOnlyDefault(): Boolean = true

    override fun onBindItemView(listItem: ListItem) {
        // The cell must only be bound to AvatarItem rows, since any other ListItem throws
        // ClassCastException here.
        val item = listItem as AvatarItem
        super.onBindItemView(item)
        val sticker = item.selection.avatarUrl

        avatarComponentView.run {
            config.setOptions { }
            applyConfig(config)
            // When socialAvatarAbility is null, no avatar is loaded, but the rest of the setup
            // still runs.
            socialAvatarAbility?.loadAvatars(listOf(sticker), true)
            setMode(1)
            // The listener passes this item's own selection, so the card becomes visible as long
            // as the cell is still bound to the same item.
            setListener(1) { updateCardVisibility(item.selection) }
        }
        // Re-syncs the card with the view model's current expression, so a recycled cell does not
        // keep the visibility it had for its previous item.
        updateCardVisibility((vm.state as EditViewState).selectedExpression)
    }

    // The card is only visible on the cell of the currently selected expression.
    fun updateCardVisibility(currentExpression: AvatarSelection?) {
        // If no item is bound yet, the method returns without touching the card.
        val item = getItem() as AvatarItem?
        val selection = item?.selection ?: return

        // For example, a selected expressionId of 3 on an item with id 3 gives VISIBLE. A null
        // current expression fails to match a non-null id, which gives INVISIBLE. INVISIBLE keeps
        // the card's layout space.
        if (currentExpression?.expressionId == selection.expressionId) {
            cardView?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
        } else {
            cardView?.let { ViewUtils.setVisibility(it, View.INVISIBLE) }
        }
    }

    override fun onCreateItemView(group: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.getLayoutInflater(group.context), R.layout.ep0, group, false)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // Both lookups must happen here, before any bind, because onBindItemView uses
        // avatarComponentView.
        avatarComponentView = itemView.findViewById(R.id.srg)
        cardView = itemView.findViewById(R.id.vpu)

        selectSubscribe(vm, EditViewState::selectedExpression) { expression ->
            updateCardVisibility(expression)
        }

        // A background change leaves the expression alone, but the card is still checked again
        // against the current selected expression.
        selectSubscribe(vm, EditViewState::selectedBackground) { _ ->
            updateCardVisibility((vm.state as EditViewState).selectedExpression)
        }
    }
}
