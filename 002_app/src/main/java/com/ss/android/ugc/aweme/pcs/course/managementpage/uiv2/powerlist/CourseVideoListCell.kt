/*
 * Renders one course video row in a list and wires its edit, cancel, retry and re-edit actions. On
 * each bind it stores the item's selection and reconciles its upload status with the progress
 * recorded by the publish view model. It then styles the row and draws the upload state through
 * updateUploadProgressUi, and sets a status line for videos already published to the course.
 * handleUploadResult writes uploadStatus on the selection, and every later rendering branch reads
 * that field, so syncing must come before drawing. updateUploadProgressUi is also called back from
 * queryProgress and bindSelection, so it re-reads videoModel and the latest progress on each call.
 */
package com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.powerlist

import common.CancelActionClickListener
import common.CellViewModelLazy
import app.ui.CourseEventParams
import common.CourseEventReporter
import app.ui.CourseSelection
import common.CourseSettings
import app.ui.CoverImageBinder
import common.CoverImageView
import common.DefaultViewModelFactory
import app.ui.DpConverter
import app.ui.EditableVideoModel
import app.ui.GradientDrawableBuilder
import common.ListItem
import app.ui.ProgressBarView
import common.ResourceUtils
import app.ui.SourceRegistry
import common.SpanTextHelper
import common.StringBuilderUtils
import common.StyledTextView
import common.ThemeUtils
import common.TouchDelegateHelper
import common.UploadFailure
import common.UploadResult
import common.UploadStatus
import common.UploadSuccess
import common.VideoDurationFormatter
import app.ui.VideoListItem
import common.ViewHelper
import common.ViewModelOwners
import common.ViewModelScopes
import common.ViewUtils

import android.view.View
import android.view.ViewGroup

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.provider.impl.GScope
import com.ss.android.ugc.aweme.live.pcs.course.model.CreatePcsAwemeResponse
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.vm.PcsVideoPublishVM
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.vm.PcsVideoReEditVm

import online.lihon.tiktok.R

/**
 * @description 课堂视频管理页卡片
 */
class CourseVideoListCell : PowerCell() {

  /**
   * Cache for the source getter; it stays null until a lookup succeeds, so every read retries the
   * registry while it is null.
   */
  var sourceHandle: CourseEventParams? = null
  var coverImage: CoverImageView? = null
  var videoTitle: StyledTextView? = null
  var videoLength: StyledTextView? = null
  var retryIcon: LiveIconView? = null
  var statusText: StyledTextView? = null
  var uploadProgressBar: ProgressBarView? = null
  var uploadProgressText: StyledTextView? = null
  var muteIcon: LiveIconView? = null
  /**
   * The selection currently bound; callbacks compare its videoKey to spot a cell that was recycled
   * for another video.
   */
  var videoModel: CourseSelection? = null
  var isCourseSelected: Boolean = false

  /**
   * The three view models are built with the same factory, owner and scope of this cell and are
   * created on first access to value.
   */
  val reEditVmLazy = CellViewModelLazy(
    PcsVideoReEditVm::class, null, DefaultViewModelFactory(),
    ViewModelOwners.of(this), ViewModelScopes.of(this), { it }, null, null, null
  )

  val manageVmLazy = CellViewModelLazy(
    PcsCourseManageVM::class, null, DefaultViewModelFactory(),
    ViewModelOwners.of(this), ViewModelScopes.of(this), { it }, null, null, null
  )

  val publishVmLazy = CellViewModelLazy(
    PcsVideoPublishVM::class, null, DefaultViewModelFactory(),
    ViewModelOwners.of(this), ViewModelScopes.of(this), { it }, null, null, null
  )

  /**
   * Looked up once on first use; findViewById may find nothing, so the value is nullable.
   */
  val uploadProgressViewLazy: Lazy<View?> = lazy {
    itemView.findViewById<View>(R.id.a5u)
  }

  val courseManageVm: PcsCourseManageVM? get() = manageVmLazy.value

  val source: CourseEventParams?
    get() {
      if (sourceHandle == null) {
        sourceHandle = SourceRegistry.getSource(GScope.LL, "source_default_key", CourseEventParams::class.java, null)?.source
      }
      return sourceHandle
    }

  /**
   * Success marks the video uploaded but not yet published to the course, stores the response data
   * and tells the manage view model; failure only marks it failed. Other result types leave the
   * status unchanged.
   */
  fun handleUploadResult(uploadResult: UploadResult, selection: CourseSelection) {
    when (uploadResult) {
      is UploadSuccess -> {
        selection.uploadStatus = UploadStatus.UPLOAD_SUCCESS_NOT_PUBLISHED_TO_COURSE
        val result = uploadResult.response
        // Any response other than CreatePcsAwemeResponse gives null, which overwrites earlier
        // responseData on an EditableVideoModel.
        val finalResponse = if (result is CreatePcsAwemeResponse) result else null
        (selection as? EditableVideoModel)?.let {
          it.responseData = finalResponse?.data
        }
        // Runs after uploadStatus is set, so the view model sees the new status.
        courseManageVm?.notifyUploadFinished(selection)
      }
      is UploadFailure -> {
        selection.uploadStatus = UploadStatus.UPLOAD_FAILED
      }
    }
  }

  override fun onCreateItemView(parent: ViewGroup): View = inflateItemView(parent, R.layout.dh8)

  /**
   * View references are cached once per created item view; an id not found leaves its field null,
   * and all later uses check for null.
   */
  override fun onItemViewCreated() {
    super.onItemViewCreated()
    coverImage = itemView.findViewById(R.id.video_cover)
    videoTitle = itemView.findViewById(R.id.video_title)
    videoLength = itemView.findViewById(R.id.video_length)
    retryIcon = itemView.findViewById(R.id.a3y)
    statusText = itemView.findViewById(R.id.x63)
    uploadProgressBar = itemView.findViewById(R.id.video_upload_progress_bar)
    uploadProgressText = itemView.findViewById(R.id.video_upload_progress_tv)
    muteIcon = itemView.findViewById(R.id.pol)
  }

  override fun onBindItemView(item: ListItem) {
    // Throws ClassCastException if the list hands in any other item type.
    val videoListItem = item as VideoListItem
    super.onBindItemView(videoListItem)

    StringBuilderUtils.release(
      StringBuilderUtils.create().append("onBindItemView, videoTitle: ").append(videoTitle?.text)
    )

    // Must be set before the sync and all rendering below, since they all read videoModel.
    this.videoModel = videoListItem.selection
    this.isCourseSelected = videoListItem.selected

    // 同步视频的上传结果
    syncUploadResultIfNeeded()

    // Both branches set background and padding because cells are reused. Highlighted rows get 22dp
    // top corners and 16dp bottom padding; others get square corners and 8dp bottom padding, with
    // 16dp sides and 8dp top in both cases.
    if (videoListItem.highlighted) {
      itemView.background = context?.let { ctx ->
        GradientDrawableBuilder().apply {
          colorAttr = R.attr.f2t
          topStartRadius = DpConverter.toPx(22)
          topEndRadius = DpConverter.toPx(22)
        }.build(ctx)
      }
      itemView.setPadding(
        DpConverter.toPx(16).toInt(), DpConverter.toPx(8).toInt(),
        DpConverter.toPx(16).toInt(), DpConverter.toPx(16).toInt()
      )
    } else {
      itemView.background = context?.let { ctx ->
        GradientDrawableBuilder().apply {
          colorAttr = R.attr.f2t
          topStartRadius = DpConverter.toPx(0)
          topEndRadius = DpConverter.toPx(0)
        }.build(ctx)
      }
      itemView.setPadding(
        DpConverter.toPx(16).toInt(), DpConverter.toPx(8).toInt(),
        DpConverter.toPx(16).toInt(), DpConverter.toPx(8).toInt()
      )
    }

    // The key check in the callback drops progress for a key the cell no longer shows, e.g. after
    // being rebound to another video.
    if (videoModel?.uploadStatus?.isUploaded() != true) {
      videoModel?.let { selection ->
        val key = selection.videoKey ?: ""
        if (key.isNotEmpty()) {
          publishVmLazy.value.queryProgress(key) {
            if (videoModel?.videoKey == key) {
              updateUploadProgressUi()
            }
          }
        }
      }
    }

    videoTitle?.text = videoModel?.displayTitle

    videoLength?.text = videoModel?.let { VideoDurationFormatter.format(it) }

    // Only uploaded videos get their cover here; in-progress and failed covers are cleared in
    // updateUploadProgressUi.
    if (videoModel?.uploadStatus?.isUploaded() == true) {
      coverImage?.let { image ->
        videoModel?.effectInfo?.let { video ->
          CoverImageBinder.bind(video, image)
        }
      }
    }

    // The click reads videoModel when tapped, so it opens whatever selection the cell holds at
    // that moment.
    coverImage?.let { image ->
      ViewHelper.setClickAction({
        courseManageVm?.openVideoEditPage(videoModel)
      }, image)
    }

    // Reported on every bind, so rebinding the same item reports it again.
    CourseEventReporter.reportEditVideoItem(source, videoModel, "", "show")

    updateUploadProgressUi()

    // Course status values not listed below leave statusText as it was.
    if (videoModel?.uploadStatus == UploadStatus.UPLOAD_SUCCESS_PUBLISHED_TO_COURSE) {
      when (videoModel?.courseStatus) {
        2 -> {
          updateStatusText(videoModel?.isHidden == true)
        }
        3 -> {
          // The unpublished text for a hidden video is shown once per time key: a missing key
          // reads as null, which is not false, so the text shows and false is stored. On later
          // binds the stored false skips it. The map is copied, changed and written back as a
          // whole.
          if (videoModel?.isHidden == true) {
            val setting = CourseSettings.HIDDEN_STATUS
            val map: LinkedHashMap<String, Boolean> = setting.value?.let { LinkedHashMap(it) } ?: LinkedHashMap()
            if (map[videoModel?.getTimeKey(true).toString()] != false) {
              showUnpublishedText()
              map[videoModel?.getTimeKey(true).toString()] = false
              setting.value = map.toMap()
            }
          } else {
            showUnpublishedText()
          }
        }
        1 -> {
          statusText?.let { text ->
            text.text = ResourceUtils.getString(2131858001)
            text.setTextColor(ThemeUtils.resolveColor(R.attr.f57, text.context))
          }
        }
        // The mute icon shown here is set again below from isMute.
        4 -> {
          ViewUtils.show(muteIcon)
          statusText?.let { text ->
            val reEditAction = {
              reEditVmLazy.value.reEditVideo(videoModel)
            }
            val part1 = ResourceUtils.getString(2131857989)
            // The formatted text contains part1, and the span over part1 runs reEditAction, which
            // passes videoModel as it is at click time.
            SpanTextHelper.setClickableText(
              text, part1, ResourceUtils.formatString(2131857988, part1), 8, R.attr.f4u, R.attr.f4x
            ) {
              reEditAction()
            }
          }
        }
        5 -> {
          statusText?.let { text ->
            text.text = ResourceUtils.getString(2131857960)
            text.setTextColor(ThemeUtils.resolveColor(R.attr.f4y, text.context))
          }
        }
        // Status 0 hides the status line instead of changing its text.
        0 -> {
          statusText?.let { ViewUtils.hide(it) }
        }
      }
    }

    muteIcon?.let {
      ViewHelper.setVisibility(if (videoModel?.isMute == true) View.VISIBLE else View.GONE, it)
    }
    // Uploaded videos get the retry action when privacyLevel or allowLevel is 2, otherwise the
    // cancel action. This runs after updateUploadProgressUi, so it replaces any icon action set
    // there.
    videoModel?.takeIf { it.uploadStatus?.isUploaded() == true }?.let {
      if (it.privacyLevel == 2 || it.allowLevel == 2) {
        bindRetryAction(retryIcon, it)
      } else {
        bindCancelAction(retryIcon, it)
      }
    }
    // Registers a callback so the manage view model can redraw the upload state of this selection.
    videoModel?.let { selection ->
      courseManageVm?.bindSelection(selection) {
        updateUploadProgressUi()
      }
    }
  }

  override fun unBind() {
    super.unBind()
  }

  /**
   * Only a not-yet-uploaded video with a non-empty key is checked. A recorded result is applied, a
   * record without a result marks the upload in progress, and no record leaves the status
   * untouched.
   */
  private fun syncUploadResultIfNeeded() {
    StringBuilderUtils.release(
      StringBuilderUtils.create().append("syncUploadResultIfNeeded, videoTitle: ").append(videoTitle?.text)
    )
    videoModel?.let { selection ->
      val videoKey = selection.videoKey
      if (videoKey?.isNotEmpty() == true) {
        val uploadStatus = selection.uploadStatus
        if (uploadStatus?.isUploaded() != true) {
          val progress = publishVmLazy.value.queryUploadProgress(videoKey)
          StringBuilderUtils.release(
            StringBuilderUtils.create().append("syncUploadResultIfNeeded, videoTitle: ").append(videoTitle?.text)
              .append(", progress: ").append(progress)
          )
          if (progress != null) {
            val uploadResult = progress.result
            if (uploadResult != null) {
              handleUploadResult(uploadResult, selection)
            } else if (selection.uploadStatus != UploadStatus.UPLOAD_IN_PROGRESS) {
              selection.uploadStatus = UploadStatus.UPLOAD_IN_PROGRESS
            }
          }
        }
      }
    }
  }

  /**
   * Shows the icon, sets the cancel icon, enlarges its touch area and hands the cell, selection
   * and view to the click listener.
   */
  fun bindCancelAction(iconView: LiveIconView?, selection: CourseSelection) {
    if (iconView == null) return
    ViewUtils.show(iconView)
    iconView.setIcon(ThemeUtils.resolveIcon(R.attr.dqa, iconView.context))
    iconView.setIconTintAttr(R.attr.f4x)
    TouchDelegateHelper.INSTANCE.expandTouchArea(8, iconView)
    ViewHelper.setClickListener(iconView, CancelActionClickListener(this, selection, iconView))
  }

  /**
   * Unlike bindCancelAction it does not change visibility, so the caller's show or hide stands.
   */
  fun bindRetryAction(iconView: LiveIconView?, selection: CourseSelection) {
    if (iconView == null) return
    iconView.setIcon(ThemeUtils.resolveIcon(R.attr.epn, iconView.context))
    iconView.setIconTintAttr(R.attr.f4x)
    ViewHelper.setClickListener(iconView, View.OnClickListener {
      courseManageVm?.retryPublishVideo(selection)
    })
  }

  /**
   * Applies any newly recorded result first, since that can change uploadStatus, and then draws
   * the branch for the status. A null key is queried as an empty string.
   */
  fun updateUploadProgressUi() {
    val selection = videoModel ?: return
    // 查询最近的上传结果
    val progress = publishVmLazy.value.queryUploadProgress(selection.videoKey ?: "")
    progress?.let {
      val uploadResult = progress.result
      if (uploadResult != null) {
        handleUploadResult(uploadResult, selection)
      }
    }
    StringBuilderUtils.release(
      StringBuilderUtils.create().append("updateUploadProgressRelatedUi, videoTitle: ").append(videoTitle?.text)
        .append(", uploadStatus: ").append(selection.uploadStatus)
    )
    when (selection.uploadStatus) {
      UploadStatus.UPLOAD_IN_PROGRESS -> {
        ViewUtils.show(uploadProgressBar)
        ViewUtils.show(uploadProgressText)
        ViewUtils.hide(uploadProgressViewLazy.value)
        // A missing progress record shows as 0; the text uses the float's own string form, so 42f
        // shows as "42.0".
        uploadProgressBar?.setProgress(progress?.progress ?: 0f, false)
        uploadProgressText?.text = ResourceUtils.formatString(2131857998, (progress?.progress ?: 0f).toString())
        ViewUtils.hide(retryIcon)
        ViewUtils.hide(videoLength)
        // The cover is cleared only when both the view and effectInfo exist.
        val cover = coverImage ?: return
        selection.effectInfo ?: return
        cover.setImageBitmap(null)
        cover.setImageURI("")
      }
      // Upload finished but not published: progress is hidden, the cover and duration return, and
      // the neutral status text and cancel icon are set.
      UploadStatus.UPLOAD_SUCCESS_NOT_PUBLISHED_TO_COURSE -> {
        ViewUtils.hide(uploadProgressBar)
        ViewUtils.hide(uploadProgressText)
        ViewUtils.hide(uploadProgressViewLazy.value)
        ViewUtils.show(retryIcon)
        ViewUtils.show(videoLength)
        coverImage?.let { cover ->
          selection.effectInfo?.let {
            CoverImageBinder.bind(it, cover)
          }
        }
        updateStatusText(false)
        val iconView = retryIcon ?: return
        bindCancelAction(iconView, selection)
      }
      // Failure clears the cover and shows the retry view and retry icon, and both re-publish the
      // selection when tapped.
      UploadStatus.UPLOAD_FAILED -> {
        ViewUtils.hide(uploadProgressBar)
        ViewUtils.hide(uploadProgressText)
        ViewUtils.show(retryIcon)
        ViewUtils.show(videoLength)
        val cover = coverImage
        if (cover != null && selection.effectInfo != null) {
          cover.setImageBitmap(null)
          cover.setImageURI("")
        }
        uploadProgressViewLazy.value?.let {
          ViewUtils.show(it)
          ViewHelper.setClickAction({
            courseManageVm?.retryPublishVideo(selection)
          }, it)
        }
        val iconView = retryIcon ?: return
        bindRetryAction(iconView, selection)
      }
      // Published and unknown states only hide the progress views and leave the icon and duration
      // as they were.
      UploadStatus.UPLOAD_SUCCESS_PUBLISHED_TO_COURSE -> {
        ViewUtils.hide(uploadProgressBar)
        ViewUtils.hide(uploadProgressText)
        ViewUtils.hide(uploadProgressViewLazy.value)
      }
      UploadStatus.UNKNOWN -> {
        ViewUtils.hide(uploadProgressBar)
        ViewUtils.hide(uploadProgressText)
        ViewUtils.hide(uploadProgressViewLazy.value)
      }
    }
  }

  /**
   * Picks one of two strings by isHidden and uses the same color for both.
   */
  fun updateStatusText(isHidden: Boolean) {
    val text = statusText ?: return
    text.text = ResourceUtils.getString(if (isHidden) 2131858004 else 2131858003)
    text.setTextColor(ThemeUtils.resolveColor(R.attr.f52, text.context))
  }

  /**
   * Used by course status 3 and always applies the same string and color.
   */
  fun showUnpublishedText() {
    val text = statusText ?: return
    text.text = ResourceUtils.getString(2131858002)
    text.setTextColor(ThemeUtils.resolveColor(R.attr.f4z, text.context))
  }

}
