package com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.following

import app.ui.ActivityScope
import app.ui.AvatarView2
import app.ui.CellHost
import app.ui.DefaultScope
import app.ui.EmptyLazyProvider
import app.ui.FollowListItem
import app.ui.FragmentScope
import app.ui.HostScope
import app.ui.ImageUrlModel2
import app.ui.LazyFactory
import app.ui.RelationButtonConfigBuilder
import app.ui.RelationButtonStyle

import lambdas.ObjectLambda
import lambdas.ObjectPairLambda

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton

import kotlin.jvm.internal.AFwS157S0000000_32_I1
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS458S0200000_32_I1
import kotlin.jvm.internal.AwS535S0100000_32_I1

import online.lihon.tiktok.R

class CheckupRelationFollowingCell : PowerCell<FollowListItem>() {
  // The scope is fixed to the default one, so only the first branch runs.
  private val vm: CheckupRelationFollowingViewModel by run {
    val scope: Any = DefaultScope
    val viewModelClass = CheckupRelationFollowingViewModel::class
    val keyProducer = AwS535S0100000_32_I1(viewModelClass, 235)
    val initializer = AFwS205S0000000_32_I1.`get$arr$`(151)
    if (scope == scope) {
      AssemVMLazy(
        AwS535S0100000_32_I1(viewModelClass, 245), keyProducer, AFwS157S0000000_32_I1.`get$arr$`(64),
        AwS535S0100000_32_I1(this as CellHost, 228), AwS535S0100000_32_I1(this as CellHost, 230),
        ObjectLambda(this, 39), initializer, AwS535S0100000_32_I1(this as CellHost, 232), null,
        AwS535S0100000_32_I1(this as CellHost, 233)
      )
    } else if (scope is FragmentScope) {
      val storeProducer = AwS535S0100000_32_I1(this as CellHost, 229)
      val hostProducer = ObjectLambda(this, 38)
      val classProducer = AwS535S0100000_32_I1(viewModelClass, 231)
      val ownerLazy = LazyFactory.create(ObjectPairLambda(scope, storeProducer, 2))
      val firstOwnerProducer = ObjectLambda(ownerLazy, 40)
      val secondOwnerProducer = ObjectLambda(ownerLazy, 41)
      val thirdOwnerProducer = ObjectLambda(ownerLazy, 42)
      val fourthOwnerProducer = ObjectLambda(ownerLazy, 43)
      val fifthOwnerProducer = ObjectLambda(ownerLazy, 44)
      AssemVMLazy(
        classProducer, keyProducer, EmptyLazyProvider(), firstOwnerProducer, secondOwnerProducer,
        hostProducer, initializer, thirdOwnerProducer, fourthOwnerProducer, fifthOwnerProducer
      )
    } else if (scope == ActivityScope) {
      AssemVMLazy(
        AwS535S0100000_32_I1(viewModelClass, 234), keyProducer, AFwS157S0000000_32_I1.`get$arr$`(62),
        AwS535S0100000_32_I1(this as CellHost, 236), AwS535S0100000_32_I1(this as CellHost, 237),
        ObjectLambda(this, 45), initializer, AwS535S0100000_32_I1(this as CellHost, 238), null,
        AwS535S0100000_32_I1(this as CellHost, 239)
      )
    } else {
      if (scope != HostScope) {
        throw IllegalArgumentException("Don't support this VMScope: $scope there")
      }
      AssemVMLazy(
        AwS535S0100000_32_I1(viewModelClass, 240), keyProducer, AFwS157S0000000_32_I1.`get$arr$`(63),
        AwS535S0100000_32_I1(this as CellHost, 241), AwS535S0100000_32_I1(this as CellHost, 242),
        AwS535S0100000_32_I1(this as CellHost, 243), initializer, null, null,
        AwS535S0100000_32_I1(this as CellHost, 244)
      )
    }
  }

  override fun onCreateItemView(parent: ViewGroup): View =
    inflateItemView(parent, R.layout.bes)

  override fun onBindItemView(item: FollowListItem) {
    super.onBindItemView(item)
    itemView.findViewById<TextView>(R.id.pzh).text = item.user.nickname
    itemView.findViewById<TextView>(R.id.user_name).text = item.user.uniqueId
    itemView.findViewById<AvatarView2>(R.id.user_avatar).bindAvatar(ImageUrlModel2(item.user.avatarThumb.urlList))

    val builder = RelationButtonConfigBuilder(item.user)
    builder.followEnabled = false
    builder.style = RelationButtonStyle.FRIENDS
    itemView.findViewById<RelationButton>(R.id.u6e).apply {
      bindModel(builder.build())
      setTracker(AwS535S0100000_32_I1(this@CheckupRelationFollowingCell, 1182))
      listener.setFollowClickListener(AwS458S0200000_32_I1(this@CheckupRelationFollowingCell, item, 20))
    }

  }
}
