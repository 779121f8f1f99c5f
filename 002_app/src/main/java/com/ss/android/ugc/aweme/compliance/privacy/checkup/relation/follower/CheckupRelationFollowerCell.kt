/*
 * Renders one follower row in the privacy-checkup follower list: the user's nickname, unique id
 * and avatar, a remove icon and a relation button. Both actions go through the view model's
 * relationRepository, keyed by the user's uniqueId. Both then refresh the view model so the list
 * reloads. The view model is resolved lazily on first access to vm.
 */
package com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.follower

import X.ActivityScope
import X.AvatarView
import X.ButtonStyle
import X.DefaultViewModelFactory
import X.FollowListItem
import X.FragmentScope
import X.ImageUrlList
import X.KeyedScope
import X.LocalScope
import X.RelationButtonConfigBuilder
import X.ViewUtils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton

import online.lihon.tiktok.R

class CheckupRelationFollowerCell : PowerCell<FollowListItem>() {

    // Resolves the view model through the scope the cell is bound to.
    val vm: CheckupRelationFollowerViewModel by run {
        val scope: Any = ActivityScope
        val vmClass = CheckupRelationFollowerViewModel::class
        val viewModelClassProducer = { vmClass.java }
        val argumentsAcceptor = { _: Any? -> }
        when {
            scope == ActivityScope -> AssemVMLazy(
                    { vmClass.java.name }, viewModelClassProducer, { _: Any? -> },
                    { this }, { this }, { this }, argumentsAcceptor, { this }, null, { this })
            scope is KeyedScope -> {
                val ownerProducer = { this }
                val hostProducer = { this }
                // Lazy, so the owner producer runs only when the view model is first requested;
                // the same owner is then passed to every owner argument.
                val owner = lazy { ownerProducer() }
                AssemVMLazy(
                        { vmClass.java.name }, viewModelClassProducer, DefaultViewModelFactory(),
                        { owner.value }, { owner.value }, hostProducer, argumentsAcceptor,
                        { owner.value }, { owner.value }, { owner.value })
            }
            scope == FragmentScope -> AssemVMLazy(
                    { vmClass.java.name }, viewModelClassProducer, { _: Any? -> },
                    { this }, { this }, { this }, argumentsAcceptor, { this }, null, { this })
            else -> {
                if (scope != LocalScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy(
                        { vmClass.java.name }, viewModelClassProducer, { _: Any? -> },
                        { this }, { this }, { this }, argumentsAcceptor, null, null, { this })
            }
        }
    }

    override fun onBindItemView(data: FollowListItem) {
        super.onBindItemView(data)

        itemView.findViewById<TuxIconView>(R.id.pap).apply {
            ViewUtils.setVisibility(this, View.VISIBLE)
            // Unfollows this row's user, and refreshes the list only when the callback reports
            // true.
            ViewUtils.setOnClickListener(this, View.OnClickListener {
                vm.relationRepository.unfollow(data.user.uniqueId) {
                    if (it)
                        vm.refresh()
                }
            })
        }

        itemView.findViewById<TextView>(R.id.pzh).text = data.user.nickname

        itemView.findViewById<TextView>(R.id.user_name).text = data.user.uniqueId

        itemView.findViewById<AvatarView>(R.id.user_avatar)
                .bindAvatar(ImageUrlList(data.user.avatarThumb.urlList))


        itemView.findViewById<RelationButton>(R.id.u6e).let { relationButton ->

            relationButton.bindModel(RelationButtonConfigBuilder(data.user).apply {
                        // Hides the follow button and applies the FRIENDS style.
                        showFollowButton = false
                        style = ButtonStyle.FRIENDS
                    }.build())

            relationButton.setTracker {}

            relationButton.listener.apply {
                setFollowClickListener { _, _, isFollow ->
                    vm.relationRepository.unfollowBackDialog(data.user.uniqueId, isFollow) {
                        vm.refresh()
                    }
                }

            }

        }

    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return inflateItemView(parent, R.layout.bes)
    }

}
