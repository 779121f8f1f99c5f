/*
 * Binds one hub list cell: a topic's cover image, title and video count, plus an avatar, an icon
 * or an inviter summary, chosen by whether the item is the viewer's own and by its status. Child
 * views are looked up through LJJIZ() on first need and cached in nullable fields, so later binds
 * reuse them. The cover margin follows how many lines the title wraps to. That count is measured
 * at once with a StaticLayout, or in a one-shot global-layout callback when the title has no width
 * yet; LJJI() also removes that callback. Taps on the cover, its container, the icon and the
 * avatar all go to openTopicPage.
 */
package com.ss.android.ugc.tiktok.addyours.hub.assem

import android.text.Layout
import android.text.StaticLayout
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityLocator
import app.ui.AbilityLookupConfig
import app.ui.ActionButton
import app.ui.AddYoursNavigator
import app.ui.AppDispatchers
import app.ui.AssemBindable
import app.ui.AssemItem
import app.ui.AssemVMFactory
import app.ui.ContextUtils
import app.ui.CoroutineLauncher
import app.ui.DimenUtils
import app.ui.DisposableTask
import app.ui.DpConverter
import app.ui.ExperimentFlags
import app.ui.HubItemImageListener
import app.ui.HubItemParams
import app.ui.IdentityFunction
import app.ui.ImageLoader
import app.ui.InviterCountLoader
import app.ui.ListUtils
import app.ui.MarginUtils
import app.ui.NumberFormatter
import app.ui.PerformanceTracer
import app.ui.StringBuilderUtils
import app.ui.ToastBuilder
import app.ui.UrlModelConverter
import app.ui.ViewModelConfigs
import app.ui.ViewModelLazyFactory
import app.ui.ViewUtils
import app.ui.ViewVisibility
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.addyours.hub.ability.AddYoursHubAbility
import com.ss.android.ugc.tiktok.addyours.hub.viewmodel.AddYoursHubListViewModel
import kotlin.math.min
import online.lihon.tiktok.R

/** Cell inside hub page. */
class AddYoursHubItemCellAssem : ReusedUISlotAssem<AddYoursHubItemCellAssem>(), AssemBindable,
  ViewTreeObserver.OnGlobalLayoutListener {

  /**
   * Cache for the ability lookup, used only when abilityMode is non-negative.
   */
  var hubAbility: AddYoursHubAbility? = null
  var titleView: TuxTextView? = null
  var iconView: TuxIconView? = null
  var topicLayout: LinearLayout? = null
  var avatarView: ActionButton? = null
  var coverView: SmartImageView? = null
  var videoCountView: TuxTextView? = null
  var coverLayout: ConstraintLayout? = null
  var inviterNameView: TuxTextView? = null
  var inviterCountView: TuxTextView? = null
  var trailingIconView: TuxIconView? = null
  /**
   * Disposed in LJJI() unless it is already disposed.
   */
  var disposable: DisposableTask? = null
  val abilityMode = AbilityLookupConfig.MODE
  /**
   * Last title line count applied to the cover margin; -1 means not measured yet, so the first
   * measurement always counts as a change.
   */
  var coverLineCount = -1
  /**
   * Created only when abilityMode is negative; findHubAbility dereferences it with !! under the
   * same condition, so the two checks must stay in step.
   */
  val abilityLazy: Lazy<AddYoursHubAbility?>? = if (abilityMode < 0) {
    lazy { AbilityLocator.find(AbilityLocator.ownerOf(this), AddYoursHubAbility::class.java, null) }
  } else {
    null
  }

  private val hubListVM: AddYoursHubListViewModel by AssemVMFactory.create(
    this,
    ViewModelLazyFactory.scopeOf(this, AddYoursHubListViewModel::class),
    null,
    ViewModelConfigs.DEFAULT,
    { AddYoursHubListViewModel::class.java.name },
    null,
    IdentityFunction.INSTANCE,
  )
  /**
   * Resolved on first use from contentView's context and then reused across binds of this cell.
   */
  val iconDrawable = lazy { ContextCompat.getDrawable(contentView.context, R.drawable.a0h) }
  val coverPlaceholder = lazy { ContextCompat.getDrawable(contentView.context, R.drawable.c3_) }

  /**
   * Reads the bound item from LLJJJIL on every access, so it must only be read while an item is
   * bound; a null item makes the cast throw.
   */
  private val params: HubItemParams
    get() = LLJJJIL?.item as HubItemParams

  /**
   * Resolves and caches the icon view, then shows it with its drawable and a tap handler that
   * opens the topic page; repostOptimize and othersOptimize both use it.
   */
  fun bindIcon() {
    var view: View? = iconView
    if (view == null) {
      view = LJJIZ()?.findViewById<View>(R.id.w_2)
      iconView = view as TuxIconView?
    }
    val icon = view as TuxIconView
    ViewVisibility.show(icon)
    icon.setImageDrawable(iconDrawable.value)
    ViewUtils.setOnClick({ openTopicPage() }, icon)
  }

  /**
   * Teardown: removes the pending title-layout listener so no measurement runs after unbinding,
   * then disposes the task if it is still live.
   */
  override fun LJJI() {
    ViewUtils.removeGlobalLayoutListener(findTitleView().viewTreeObserver, this)
    disposable?.takeUnless { it.isDisposed }?.dispose()
  }

  /**
   * Two lookup strategies chosen by abilityMode: a negative mode uses the lazy delegate, any other
   * mode looks up on first call and caches in hubAbility.
   */
  fun findHubAbility(): AddYoursHubAbility? {
    if (abilityMode < 0) {
      return abilityLazy!!.value
    }
    var ability = hubAbility
    if (ability == null) {
      ability = AbilityLocator.find(AbilityLocator.ownerOf(this), AddYoursHubAbility::class.java, null)
      hubAbility = ability
    }
    return ability
  }

  override fun Qh() = Unit

  /**
   * Same lookup-and-cache pattern as the other find methods; returns null when LJJIZ() or the id
   * lookup gives null.
   */
  fun findAvatarView(): ActionButton? {
    var view: View? = avatarView
    if (view == null) {
      view = LJJIZ()?.findViewById<View>(R.id.llm)
      avatarView = view as ActionButton?
    }
    return view as ActionButton?
  }

  fun findTopicLayout(): LinearLayout? {
    var view: View? = topicLayout
    if (view == null) {
      view = LJJIZ()?.findViewById<View>(R.id.lm1)
      topicLayout = view as LinearLayout?
    }
    return view as LinearLayout?
  }

  /**
   * Non-null return type, so the title view must exist in the inflated layout or the cast throws.
   */
  fun findTitleView(): TuxTextView {
    var view: View? = titleView
    if (view == null) {
      view = LJJIZ()?.findViewById<View>(R.id.zmb)
      titleView = view as TuxTextView?
    }
    return view as TuxTextView
  }

  override fun Yc(o: Any?) = Unit

  fun findCoverView(): SmartImageView {
    var view: View? = coverView
    if (view == null) {
      view = LJJIZ()?.findViewById<View>(R.id.video_cover)
      coverView = view as SmartImageView?
    }
    return view as SmartImageView
  }

  override fun bb(o: Any?): Boolean = true

  /**
   * Payloads are ignored, so every partial update is a full rebind.
   */
  override fun dh(item: AssemItem, payloads: List<Any?>) {
    onBind(item)
  }

  override fun dr(): Int = R.layout.n5

  override fun onViewCreated(view: View) {
  }

  /**
   * The item passed in is cast but the branches read params; only the final status check uses the
   * argument.
   */
  override fun onBind(data: Any) {
    val data = data as HubItemParams
    // Branch trace: own item, status 1, flag off gives addYoursOptimize; own item, status 1, flag
    // on falls through to repostOptimize; own item, status 2 gives othersOptimize; any other
    // user's item gives repostOptimize.
    if (!ExperimentFlags.isEnabled() && params.isMine && params.status == 1) {
      addYoursOptimize()
    } else if (params.isMine && params.status != 1) {
      othersOptimize()
    } else {
      repostOptimize()
    }

    val video = params.topic.video
    val videoUrlModel = video?.video?.cover
    // The placeholder is set as background so the cell shows something until the image request
    // displays into the view.
    findCoverView().setBackgroundDrawable(coverPlaceholder.value)
    val imageRequest = ImageLoader.load(UrlModelConverter.convert(videoUrlModel))
    imageRequest.context(LJJIZ()!!.context)
    imageRequest.displayInto(findCoverView())
    imageRequest.ignoreWifiState = true
    imageRequest.intercept(HubItemImageListener(this))
    findTitleView().setText(params.topic.text)
    // A null count becomes 0. The plural form is chosen from the value truncated to Int, while the
    // shown number is formatted from the full Long.
    val videoCount = params.topic.videoCount ?: 0L
    var countView: View? = videoCountView
    if (countView == null) {
      countView = LJJIZ()?.findViewById<View>(R.id.video_view)
      videoCountView = countView as TuxTextView?
    }
    (countView as TextView).setText(
      contentView.context.resources.getQuantityString(
        2131755085,
        videoCount.toInt(),
        NumberFormatter.format(videoCount),
      ),
    )

    // Status 2 gets a fixed 4dp cover margin and skips title measurement entirely.
    if (params.status == 2) {
      MarginUtils.updateMargins(findCoverView(), null, DimenUtils.round(DpConverter.dpToPx(4)), null, null, false, 29)
    } else {
      // Width is 0 before the first layout pass. The listener is removed before being added so
      // repeated binds never register it twice.
      if (findTitleView().width <= 0) {
        ViewUtils.removeGlobalLayoutListener(findTitleView().viewTreeObserver, this)
        ViewUtils.addGlobalLayoutListener(findTitleView().viewTreeObserver, this)
      } else {
        ViewUtils.removeGlobalLayoutListener(findTitleView().viewTreeObserver, this)
        val lastCoverLineCount = coverLineCount
        // Measures the title with the view's own paint, width and spacing, capped at 3; a title
        // wrapping to 5 lines yields 3, which updateCoverLayout maps to 5dp.
        val lineCount = min(
          3,
          StaticLayout(
            params.topic.text,
            findTitleView().paint,
            findTitleView().width,
            Layout.Alignment.ALIGN_NORMAL,
            findTitleView().lineSpacingMultiplier,
            findTitleView().lineSpacingExtra,
            true,
          ).lineCount,
        )
        // Margins are re-applied only when the measured count differs from the last one.
        if (lineCount != lastCoverLineCount) {
          coverLineCount = lineCount
          updateCoverLayout()
        }
      }
    }

    val cover = findCoverView()
    ViewUtils.setOnClick({ openTopicPage() }, cover)
    var layoutView: View? = coverLayout
    if (layoutView == null) {
      layoutView = LJJIZ()?.findViewById<View>(R.id.zmo)
      coverLayout = layoutView as ConstraintLayout?
    }
    ViewUtils.setOnClick({ openTopicPage() }, layoutView)

    // Only items whose status is 1 report to PerformanceTracer.
    if (data.status == 1) {
      PerformanceTracer.INSTANCE.report(1, true)
    }
  }

  override fun unBind() = Unit

  /**
   * Hides the avatar and the inviter row and shows the tappable icon.
   */
  private fun repostOptimize() {
    ViewVisibility.hide(findAvatarView())
    bindIcon()
    ViewVisibility.hide(findTopicLayout())
  }

  /**
   * Shows the avatar as the tap target and hides both the icon and the inviter row.
   */
  private fun addYoursOptimize() {
    val avatar = findAvatarView()
    ViewVisibility.show(avatar)
    ViewUtils.setOnClick({ openTopicPage() }, avatar)

    var icon: View? = iconView
    if (icon == null) {
      icon = LJJIZ()?.findViewById<View>(R.id.w_2)
      iconView = icon as TuxIconView?
    }
    ViewVisibility.hide(icon)
    ViewVisibility.hide(findTopicLayout())
  }

  /**
   * Shows the icon. The inviter row appears only when the topic has a non-empty avatar list and a
   * known inviter count; otherwise the row is hidden and nothing else is bound.
   */
  private fun othersOptimize() {
    ViewVisibility.hide(findAvatarView())
    bindIcon()
    val topic = params.topic
    val inviterAvatars = topic.inviterAvatars
    if (inviterAvatars == null || inviterAvatars.isEmpty() || topic.inviterCount == null) {
      ViewVisibility.hide(findTopicLayout())
      return
    }
    ViewVisibility.show(findTopicLayout())

    // The named inviter is the last entry in the avatar list; a missing nickname is formatted as
    // an empty string.
    val latestInviter = topic.inviterAvatars?.let { ListUtils.lastOrNull(it) }
    val inviterNickName = latestInviter?.userNickname ?: ""
    var nameView: View? = inviterNameView
    if (nameView == null) {
      nameView = LJJIZ()?.findViewById<View>(R.id.lmk)
      inviterNameView = nameView as TuxTextView?
    }
    (nameView as TextView).setText(
      contentView.context.resources.getString(2131825290, inviterNickName),
    )
    val inviterCount = topic.inviterCount
    // The count text shows inviters beyond the named one: a count of 5 gives " +4", while a count
    // of 1 clears the text.
    val hasMultiInviters = inviterCount != null && inviterCount > 1L

    var countView: View? = inviterCountView
    if (countView == null) {
      countView = LJJIZ()?.findViewById<View>(R.id.lmp)
      inviterCountView = countView as TuxTextView?
    }
    if (hasMultiInviters) {
      // hasMultiInviters already implies inviterCount is non-null here.
      val remaining = inviterCount!! - 1L
      (countView as TextView).setText(
        StringBuilderUtils.release(
          StringBuilderUtils.acquire().append(" +").append(NumberFormatter.format(remaining)),
        ),
      )
    } else {
      (countView as TextView).setText("")
    }

    // Starts InviterCountLoader with this cell and the topic on the default dispatcher, in a
    // coroutine tied to this cell's lifecycleScope.
    CoroutineLauncher.launch(lifecycleScope, AppDispatchers.DEFAULT, null, InviterCountLoader(this, topic, null), 2)
  }

  /**
   * Maps coverLineCount to a cover margin: 1 or less (including the unmeasured -1) gives 0dp, 2
   * gives 3dp, 3 or more gives 5dp.
   */
  fun updateCoverLayout() {
    when {
      coverLineCount <= 1 -> {
        MarginUtils.updateMargins(findCoverView(), null, DimenUtils.round(DpConverter.dpToPx(0)), null, null, false, 29)
      }
      coverLineCount <= 2 -> {
        MarginUtils.updateMargins(findCoverView(), null, DimenUtils.round(DpConverter.dpToPx(3)), null, null, false, 29)
      }
      else -> {
        MarginUtils.updateMargins(findCoverView(), null, DimenUtils.round(DpConverter.dpToPx(5)), null, null, false, 29)
      }
    }
  }

  /**
   * Ignores passes where the title still has no width. Once a pass has width, it uses the
   * TextView's own uncapped line count, always re-applies the margin, and unregisters itself so it
   * runs only once.
   */
  override fun onGlobalLayout() {
    if (findTitleView().width <= 0) {
      return
    }
    coverLineCount = findTitleView().lineCount
    updateCoverLayout()
    ViewUtils.removeGlobalLayoutListener(findTitleView().viewTreeObserver, this)
  }

  /**
   * Shows a toast instead of navigating when the topic id is null or not positive, or when the
   * topic has no video and a null or zero count; for example, id 42 with no video and count 0
   * shows the toast.
   */
  private fun openTopicPage() {
    val topicId = params.topic.topicId
    val video = params.topic.video
    val videoCount = params.topic.videoCount
    val shouldShowLightweightToast = (video == null && (videoCount == null || videoCount == 0L))
    if (topicId == null || topicId <= 0L || shouldShowLightweightToast) {
      val activity = ContextUtils.getActivity(contentView.context) ?: return
      val toast = ToastBuilder(activity)
      toast.setText(activity.resources.getString(2131825293))
      toast.show()
      return
    }

    val context = contentView.context
    // Follow status and fromPage come from the hub owner's info, and only for another user's hub.
    val followStatus = if (params.isMine) {
      null
    } else {
      findHubAbility()?.hubOwnerInfo()?.author?.followStatus
    }

    // Inviter avatars come from the first interact sticker that carries an addYoursStickerStruct.
    val inviterAvatars = params.topic.video
      ?.interactStickerStructs
      ?.firstOrNull { it.addYoursStickerStruct != null }
      ?.addYoursStickerStruct
      ?.userAvatars
    // Trace: another user's item gives "others_hub"; an own item with status 1 gives "added"; any
    // other own item gives "to_add".
    val mytopicState = when {
      !params.isMine -> {
        "others_hub"
      }
      params.status == 1 -> {
        "added"
      }
      else -> {
        "to_add"
      }
    }
    // Source is 2 for the viewer's own items and 1 otherwise.
    val source = if (params.isMine) {
      2
    } else {
      1
    }
    val fromPage = if (params.isMine) null else findHubAbility()?.hubOwnerInfo()?.fromPage
    AddYoursNavigator.INSTANCE.openTopicDetail(
      context,
      params.topic,
      video,
      followStatus,
      inviterAvatars,
      false,
      "add_yours_topic_list_page",
      mytopicState,
      source,
      fromPage,
    )
  }
}
