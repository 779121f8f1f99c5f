package com.ss.android.ugc.aweme.commentv2.commentlist.powercell

import X.ActivityVmScope
import X.ContextUtils
import X.DefaultVmScope
import X.EventTracker
import X.FragmentVmFactory
import X.FragmentVmScope
import X.LayoutInflaterUtils
import X.ListItem
import X.NumberUtils
import X.ParentVmScope
import X.ReviewFilterHelper
import X.ReviewFilteredListener
import X.SourceRegistry
import X.ViewClickHelper
import X.ViewOwnerFinder

import Y.MergedClickListener
import Y.MergedPairRefLambda
import Y.MergedSingleRefLambda

import kotlin.jvm.internal.AFwS163S0000000_37_I1
import kotlin.jvm.internal.AFwS215S0000000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentListAssemVM
import com.ss.android.ugc.aweme.feed.model.getAuthorUid

import online.lihon.tiktok.R

class ReviewFilteredCommentsCell : PowerCell<ListItem>() {

  // Resolves the list view-model from the scope this cell is attached to.
  val listVm: CommentListAssemVM by run {
    val scope: Any = DefaultVmScope
    val vmClass = CommentListAssemVM::class
    val keyProvider = AwS540S0100000_37_I1(vmClass, 406)
    val initializer = AFwS215S0000000_37_I1.`get$arr$`(108)
    when (scope) {
      ActivityVmScope -> AssemVMLazy(
        AwS540S0100000_37_I1(vmClass, 416), keyProvider, AFwS163S0000000_37_I1.`get$arr$`(126),
        AwS540S0100000_37_I1(this, 399), AwS540S0100000_37_I1(this, 401),
        MergedSingleRefLambda(this, 111), initializer, AwS540S0100000_37_I1(this, 403), null,
        AwS540S0100000_37_I1(this, 404)
      )
      is FragmentVmScope -> {
        val fragmentProducer = AwS540S0100000_37_I1(this, 400)
        val argumentsProvider = MergedSingleRefLambda(this, 110)
        val classProvider = AwS540S0100000_37_I1(vmClass, 402)
        val lazyOwner = lazy(MergedPairRefLambda(scope, fragmentProducer, 13))
        val storeOwnerProvider = MergedSingleRefLambda(lazyOwner, 112)
        val storeProvider = MergedSingleRefLambda(lazyOwner, 113)
        val hostProvider = MergedSingleRefLambda(lazyOwner, 114)
        val parentProvider = MergedSingleRefLambda(lazyOwner, 115)
        val lifecycleOwnerProvider = MergedSingleRefLambda(lazyOwner, 116)
        AssemVMLazy(
          classProvider, keyProvider, FragmentVmFactory(), storeOwnerProvider, storeProvider,
          argumentsProvider, initializer, hostProvider, parentProvider, lifecycleOwnerProvider
        )
      }
      DefaultVmScope -> AssemVMLazy(
        AwS540S0100000_37_I1(vmClass, 405), keyProvider, AFwS163S0000000_37_I1.`get$arr$`(127),
        AwS540S0100000_37_I1(this, 407), AwS540S0100000_37_I1(this, 408),
        MergedSingleRefLambda(this, 117), initializer, AwS540S0100000_37_I1(this, 409), null,
        AwS540S0100000_37_I1(this, 410)
      )
      ParentVmScope -> AssemVMLazy(
        AwS540S0100000_37_I1(vmClass, 411), keyProvider, AFwS163S0000000_37_I1.`get$arr$`(128),
        AwS540S0100000_37_I1(this, 412), AwS540S0100000_37_I1(this, 413),
        AwS540S0100000_37_I1(this, 414), initializer, null, null,
        AwS540S0100000_37_I1(this, 415)
      )
      else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
    }
  }

  private var contentView: TuxTextView? = null

  fun getContextSource(): CommentContextSource? {
    return SourceRegistry.findSource(
      ViewOwnerFinder.findOwner(itemView, null),
      "source_default_key",
      CommentContextSource::class.java,
      null
    )?.source as CommentContextSource?
  }

  override fun onItemViewCreated() {
    super.onItemViewCreated()

    contentView = itemView.findViewById<TuxTextView>(R.id.tv_title)
    itemView.findViewById<TuxIconView>(R.id.cve)?.let {
      ViewClickHelper.setClickListener(it, MergedClickListener(this, 45))
    }
  }

  override fun onBindItemView(item: ListItem) {
    super.onBindItemView(item)

    val commentSource = getContextSource()
    val activity = ContextUtils.getActivity(itemView.context)
    val userName = if (activity != null) {
      ReviewFilterHelper.getReviewFilterText(
        activity,
        commentSource?.aweme(),
        listVm.getSpamFilterState().spamType,
        listVm.getSpamFilterState().spamTips,
        NumberUtils.orZero(commentSource?.listModel?.commentCount),
        ReviewFilteredListener(this)
      )
    } else {
      ""
    }

    contentView?.movementMethod = LinkMovementMethod.getInstance()
    contentView?.text = userName
    val spamTypeText = when (listVm.getSpamFilterState().spamType) {
      1 -> "2"
      3 -> "1"
      else -> ""
    }

    EventTracker.onEvent(
      "filtered_comment_review_byvideo_sw",
      mapOf(
        "group_id" to commentSource.aweme()?.aid.orEmpty(),
        "reminder_degree" to spamTypeText,
        "reminder_status" to "1"
      )
    )
  }

  override fun onCreateItemView(parent: ViewGroup): View {
    return LayoutInflaterUtils.inflate(parent.context, R.layout.a3a, parent, false)
  }

  /**
   * Stores the current time under a key made of the video id and its author's uid,
   * as long as both are known.
   */
  fun recordInteractedTimestamp() {
    val aweme = getContextSource()?.aweme()
    val awemeId = aweme?.aid.orEmpty()
    val commentAuthor = aweme?.getAuthorUid().orEmpty()
    if (awemeId.isEmpty() || commentAuthor.isEmpty()) return
    ReviewFilterHelper.keva.storeLong("interacted_timestamp_${awemeId}_$commentAuthor", System.currentTimeMillis())
  }
}
