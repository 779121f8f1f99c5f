package kotlin.jvm.internal

import app.ui.AnalyticsTracker5
import app.ui.AssemHost
import app.ui.AwemeChecks2
import app.ui.AwemeHolderUtils
import app.ui.CommentInputSource
import app.ui.DefaultFeedViewModel
import app.ui.DeviceFlags3
import app.ui.EditLoadedEvent
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.EpxHolder
import app.ui.ErrorResult
import app.ui.EventType13
import app.ui.FakeInputAction
import app.ui.FakeInputState
import app.ui.LambdaBase
import app.ui.LoadState
import app.ui.LoadState38
import app.ui.LoadStatus2
import app.ui.Logger15
import app.ui.MessageState
import app.ui.ProductAssem
import app.ui.ReplyEvent2
import app.ui.StatusModel
import app.ui.StringBuilderUtils
import app.ui.SuccessResult
import app.ui.ToastBuilder
import app.ui.ToastHelper5
import app.ui.ValueHolder5
import app.ui.ViewChildIterator
import app.ui.ViewGroupChildren
import app.ui.ViewUtils
import tasks.ViewScaleRunnable
import android.os.SystemClock
import android.text.TextUtils
import android.view.TextureView
import android.view.ViewGroup
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.MessageCenterAssem
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product
import com.ss.android.ugc.aweme.pcs.course.PcsVideoPublishActivity
import com.ss.android.ugc.aweme.pcs.course.videoeditpage.ui.PcsCourseVideoEditLoadingAssem
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.ui.PcsCourseVideoPublishFragment
import com.ss.android.ugc.now.interaction.assem.CommentItem
import com.ss.android.ugc.now.interaction.assem.CommentListAssem
import com.ss.android.ugc.now.interaction.assem.NowFakeCommentInputAssem
import com.ss.android.ugc.now.interaction.assem.NowKeyboardInputAssem
import java.util.Locale

open class AwS599S0100000_34_I1 : LambdaBase(), Function2<Any?, Any?, Any?> {
  @JvmField
  var target: Any? = null

  companion object {
    @JvmStatic
    fun handleSellerMessageLoad(lambda: AwS599S0100000_34_I1, arg0: Any?, arg1: Any?): Any {
      val result = arg1 as LoadState?
      val loadState: LoadState38?
      if (result is SuccessResult) {
        val list = ((lambda.target as MessageCenterAssem).sellerViewModel.currentState as MessageState).featureEnabledCache.avatarView
        loadState = if (list != null && !list.isEmpty()) {
          LoadState38.SUCCESS
        } else {
          LoadState38.EMPTY
        }
        if (!(result.value as LoadStatus2).hasMore) {
          (lambda.target as MessageCenterAssem).showRecommendLinks()
        }
      } else {
        if (result !is ErrorResult) {
          return Unit
        }
        loadState = LoadState38.FAILED
      }
      if (loadState != null) {
        val target = lambda.target as MessageCenterAssem
        if (target.startTime > 0L) {
          val eventType = EventType13.SELLER_MESSAGE
          val isSuccess = loadState != LoadState38.FAILED
          val elapsedRealtime = SystemClock.elapsedRealtime() - target.startTime
          val params = target.pageParams.toMap()
          AnalyticsTracker5.reportLoadTime(eventType, isSuccess, elapsedRealtime, params)
          // The counter moves to 2 once the load is reported; an empty result only moves it from 0 to 1.
          if (!target.requestCounter.compareAndSet(1, 2)) {
            val empty = LoadState38.EMPTY
            if (loadState == empty || !target.requestCounter.compareAndSet(0, 2)) {
              if (loadState == empty) {
                target.requestCounter.compareAndSet(0, 1)
              }
            } else {
              val map2 = target.pageParams.toMap()
              AnalyticsTracker5.report(target.pageParams.avatarView, eventType.toString().lowercase(Locale.ROOT), map2)
            }
          } else {
            val map = target.pageParams.toMap()
            AnalyticsTracker5.report(target.pageParams.avatarView, eventType.toString().lowercase(Locale.ROOT), map)
          }
        }
        target.messageViewModel.updateLoadState(EventType13.SELLER_MESSAGE, loadState)
      }
      return Unit
    }

    @JvmStatic
    fun toggleEditLoading(lambda: AwS599S0100000_34_I1, arg0: Any?, arg1: Any?): Any {
      if (arg1 is EditLoadedEvent) {
        (lambda.target as PcsCourseVideoEditLoadingAssem).loadingView?.show()
      } else {
        (lambda.target as PcsCourseVideoEditLoadingAssem).loadingView?.hide()
      }
      return Unit
    }

    @JvmStatic
    fun bindFeedCallback(lambda: AwS599S0100000_34_I1, arg0: Any?, arg1: Any?): Any {
      @Suppress("UNCHECKED_CAST")
      (lambda.target as DefaultFeedViewModel).bindCallback(arg0 as String?, arg1 as Function1<Any?, Unit>?)
      return Unit
    }

    @JvmStatic
    fun scaleTextureToVideoSize(lambda: AwS599S0100000_34_I1, arg0: Any?, arg1: Any?): Any {
      val width = (arg0 as Number).toInt()
      val height = (arg1 as Number).toInt()
      val model = lambda.target as DefaultFeedViewModel
      if (!DeviceFlags3.isEnabled()) {
        val pendingSeek = model.pendingSeek
        if (pendingSeek?.speed != 0.0f) {
          return Unit
        }
      }
      if (width > 0 && height > 0) {
        val ratio = height.toFloat() / width
        val reference = model.containerRef
        if (reference != null) {
          val group = reference.get() as ViewGroup?
          if (group != null) {
            val iterator = ViewGroupChildren(group).iterator() as ViewChildIterator
            var child: Any? = null
            while (iterator.hasNext()) {
              val next = iterator.next()
              if (next is TextureView) {
                child = next
                break
              }
            }
            if (child is TextureView) {
              HandlerHook.viewPost(child, ViewScaleRunnable(ratio, child, 1))
            }
          }
        }
      }
      return Unit
    }

    @JvmStatic
    fun reportFirstProductParams(lambda: AwS599S0100000_34_I1, arg0: Any?, arg1: Any?): Any {
      val position = (arg0 as Number).toInt()
      val product = arg1 as Product?
      if (position == 0) {
        val target = lambda.target as ProductAssem
        val map = target.buildParams()
        map.put("product_id", product!!.productId)
        target.sendParams(map)
      }
      return Unit
    }

    @JvmStatic
    fun notifyPopCardClick(lambda: AwS599S0100000_34_I1, arg0: Any?, arg1: Any?): Any {
      val product = arg0 as Product?
      val index = arg1 as Int?
      (lambda.target as EpxHolder).popCardViewCallback
        ?.onItemClick(
          when {
            product != null
              -> "pic"

            else -> "other"
          },
          product,
          index
        )
      return Unit
    }

    @JvmStatic
    fun showCoursePublishPage(lambda: AwS599S0100000_34_I1, arg0: Any?, arg1: Any?): Any {
      if ((arg1 as ValueHolder5).value as Boolean) {
        val activity = lambda.target as PcsVideoPublishActivity
        val fragment = PcsCourseVideoPublishFragment()
        val transaction = activity.supportFragmentManager.startTransaction()
        transaction.replaceInContainer(online.lihon.tiktok.R.id.qpg, fragment, null)
        transaction.pushBackStack(null)
        transaction.submit()
      }
      return Unit
    }

    @JvmStatic
    fun syncFakeInputText(lambda: AwS599S0100000_34_I1, arg0: Any?, arg1: Any?): Any {
      val eo = arg1 as ValueHolder5?
      val mappedId = ((lambda.target as NowFakeCommentInputAssem).keyboardVM.currentState as FakeInputState).featureEnabledCache?.getAid()
      val otherAid = (lambda.target as NowFakeCommentInputAssem).getFeedParams()?.featureEnabledCache?.getAid()
      if (mappedId == otherAid) {
        val expectedValue = EditTextUtils.getTextOf(
          (lambda.target as NowFakeCommentInputAssem).inputView,
          EncodedText(
            "dzBzEhEpEcvSUUUuTBbKc9NnF3Y2ayk6aP6tcZ7NyDus9jTyrBoGO/cwE6YTV5n/OmDjrvAAoCjN3YtMHsVnRMYY5PkbIsNd8oxVjSmsClWR71ZI+wqYlnbh0ODXWojH5yugbKA8vNbh7+ZZlhUenIPVV10HqEYEMIWhlG2qwwxKD6QFdMLjH4dzn6FYXSU88SEmmJ0nB0vYEQrF+Syi0N4o5A==",
            null
          )
        )
        if (!TextUtils.equals(expectedValue, eo?.value as CharSequence?)) {
          (lambda.target as NowFakeCommentInputAssem).inputView.setText(eo?.value as CharSequence?)
        }
      }
      return Unit
    }

    @JvmStatic
    fun applyReplyTarget(lambda: AwS599S0100000_34_I1, arg0: Any?, arg1: Any?): Any {
      val host = arg0 as AssemHost?
      val replyEvent = arg1 as ReplyEvent2?
      Logger15.d(
        "FakeCommentInputAssem",
        StringBuilderUtils.release(StringBuilderUtils.acquire().append("nowkeyboard reply ").append(replyEvent))
      )
      replyEvent?.let {
        val target = lambda.target as NowFakeCommentInputAssem
        val comment = it.comment
        if (comment != null && comment.awemeId != target.getFeedParams().featureEnabledCache?.getAid()) {
          return Unit
        }
        target.replyCid = it.comment?.cid
        target.replyNickname = it.comment?.user?.nickname
        target.replyComment = it.comment
        when {
          target.replyCid.isNullOrEmpty()
            || target.replyNickname.isNullOrEmpty()
            -> {
            target.inputView.hint = host!!.hostContext?.getString(2131839475)
          }

          else -> {
            target.inputView.hint = host!!.hostContext?.getString(2131839484, target.replyNickname)
          }
        }
        val replyCid = target.replyCid
        if (replyCid != null && replyCid != it.comment?.cid) {
          EditTextUtils.getEditableOf(
            target.inputView,
            EncodedText(
              "dzBzEhEpEcvSUUUuTBbKc9NnF3Y2ayk6aP6tcZ7NyDus9jTyrBoGO/cwE6YTV5n/OmDjrvAAoCjN3YtMHsVnRMYY5PkbIsNd8oxVjSmsClWR71ZI+wqYlnbh0ODXWojH5yugbKA8vNbh7+ZZlhUenIPVV10HqFcOa4GrkXGmz0ddg+TGKiJsj4GUpxdG1H5Ts/EIMT2ClPmfgp4RrH147dF1qkVkBsg845OfXmZ717gQlwECnQkXrCeQ6g==",
              null
            )
          ).clear()
        }
      }
      return Unit
    }

    @JvmStatic
    fun onKeyboardToggle(lambda: AwS599S0100000_34_I1, arg0: Any?, arg1: Any?): Any {
      val host = arg0 as AssemHost?
      if (arg1 as Boolean) {
        host!!.hostContext?.let { ToastHelper5(it).show(0) }
        (lambda.target as NowKeyboardInputAssem).requestEditFocus()
      } else {
        (lambda.target as NowKeyboardInputAssem).viewModel.setState(AFwS209S0000000_34_I1.`get$arr$`(215))
      }
      return Unit
    }

    @JvmStatic
    fun onCommentDeleted(lambda: AwS599S0100000_34_I1, arg0: Any?, arg1: Any?): Any {
      val assem = arg0 as UIAssem?
      val commentItem = arg1 as CommentItem?
      if (commentItem != null) {
        val target = lambda.target as CommentListAssem
        val feed = AwemeHolderUtils.findAwemeContext(target)
        feed?.featureEnabledCache?.let {
          val statistics = it.getStatistics()
          statistics.setCommentCount(statistics.getCommentCount() - 1L)
          val commentCount = it.getStatistics().getCommentCount()
          val toast = ToastBuilder(assem!!.getActivity())
          toast.setMessage(assem.hostContext?.getString(2131831054))
          toast.show()
          target.interactionSyncVm?.updateCommentCount(commentCount, it.getAid())
          target.interactionSyncVm?.setState(AwS130S1100000_34_I1(commentItem.comment, it.getAid(), 9))
          target.syncCommentState(it)
        }
        when {
          target.flags.state.count == 0
            -> {
            val headerView = target.commentHeaderView
            val status = StatusModel()
            status.title = target.commentHeaderView.context.getString(2131839480)
            status.subtitle = target.commentHeaderView.context.getString(2131839479)
            headerView.setStatus(status)
            ViewUtils.setVisibility(target.commentHeaderView, 0)
          }
        }
      }
      return Unit
    }

    @JvmStatic
    fun handleMessageListLoad(lambda: AwS599S0100000_34_I1, arg0: Any?, arg1: Any?): Any {
      val result = arg1 as LoadState?
      if (result is SuccessResult && !(result.value as LoadStatus2).hasMore) {
        (lambda.target as MessageCenterAssem).showRecommendLinks()
      }
      return Unit
    }

    @JvmStatic
    fun syncCommentCount(lambda: AwS599S0100000_34_I1, arg0: Any?, arg1: Any?): Any {
      val eo = arg1 as ValueHolder5?
      AwemeHolderUtils.findAwemeContext(lambda.target as CommentListAssem)?.featureEnabledCache?.let { feed ->
        val target = lambda.target as CommentListAssem
        if (eo != null) {
          val long = (eo.value as Number).toLong()
          if (!AwemeChecks2.isInvalid(feed)) {
            feed.getStatistics().setCommentCount(long)
            target.interactionSyncVm?.updateCommentCount(long, feed.getAid())
          }
        }
      }
      return Unit
    }

    @JvmStatic
    fun openKeyboardForAweme(lambda: AwS599S0100000_34_I1, arg0: Any?, arg1: Any?): Any {
      val eo = arg1 as ValueHolder5?
      val value = eo?.value
      when {
        value != (lambda.target as NowFakeCommentInputAssem).getFeedParams().featureEnabledCache?.getAid()
          -> Unit
        else -> (lambda.target as NowFakeCommentInputAssem).showKeyboardFragment(FakeInputAction(CommentInputSource.DEFAULT, null, 28))
      }
      return Unit
    }

    @JvmStatic
    fun storeEditExitApi(lambda: AwS599S0100000_34_I1, arg0: Any?, arg1: Any?): Any {
      val value = arg1 as String?
      Logger15.d("FakeCommentInputAssem", StringBuilderUtils.release(StringBuilderUtils.acquire().append(' ').append(value)))
      value?.let { (lambda.target as NowFakeCommentInputAssem).getFeedParams().editExitApi = it }
      return Unit
    }

    @JvmStatic
    fun resolveAwemeContext(lambda: AwS599S0100000_34_I1, arg0: Any?, arg1: Any?): Any {
      AwemeHolderUtils.findAwemeContext(lambda.target as CommentListAssem)
      return Unit
    }

    @JvmStatic
    fun onSendButtonStateChanged(lambda: AwS599S0100000_34_I1, arg0: Any?, arg1: Any?): Any {
      val isActive = arg1 as Boolean
      val target = lambda.target as NowKeyboardInputAssem
      // The status messages are built but not written to any log.
      StringBuilderUtils.release(StringBuilderUtils.acquire().append(target).append(" change send btn ").append(isActive))
      val replyLimit = NowKeyboardInputAssem.replyLimit
      StringBuilderUtils.release(StringBuilderUtils.acquire().append("updateSendButtonStatus  ").append(isActive))
      when {
        isActive
          -> {
          target.editHelper.updateSendButton(
            true,
            true
          )
        }

        else -> target.editHelper.updateSendButton(
          false,
          true
        )
      }

      return Unit
    }

    @JvmStatic
    fun onCommentAdded(lambda: AwS599S0100000_34_I1, arg0: Any?, arg1: Any?): Any {
      val eo = arg1 as ValueHolder5?
      val item = eo?.let { it.value as Comment? }
      val mappedId = item?.awemeId
      val otherAid = AwemeHolderUtils.findAwemeContext(lambda.target as CommentListAssem)?.featureEnabledCache?.getAid()
      if (mappedId == otherAid && item != null) {
        val target = lambda.target as CommentListAssem
        AwemeHolderUtils.findAwemeContext(target)?.featureEnabledCache?.let {
          val statistics = it.getStatistics()
          statistics.setCommentCount(statistics.getCommentCount() + 1L)
          val commentCount = it.getStatistics().getCommentCount()
          target.interactionSyncVm?.updateCommentCount(commentCount, it.getAid())
          target.interactionSyncVm?.setState(AwS130S1100000_34_I1(item, it.getAid(), 10))
          target.syncCommentState(it)
        }
      }
      return Unit
    }
  }
}
