package com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p1

import android.graphics.drawable.LevelListDrawable
import android.text.SpannableStringBuilder
import android.view.View
import app.listeners.SchemaClickListener
import app.ui.AssemButtonHelper
import app.ui.AssemViewModelProviders
import app.ui.AwemeBlobReader
import app.ui.AwemeUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeedParam
import app.ui.FollowStatusHelper
import app.ui.IconDrawableUpdater
import app.ui.IconSpan
import app.ui.ImageLoader
import app.ui.ImageUrlList
import app.ui.LazyFactory
import app.ui.LazyInitExperiment
import app.ui.LazyValue
import app.ui.ParamBuilder
import app.ui.StoryDetailTag
import app.ui.SubscribeHelper
import app.ui.VideoItemParamsProperty
import app.ui.VideoViewModelKeyFactory
import app.ui.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import kotlin.jvm.internal.AFwS241S0000000_26_I1
import online.lihon.tiktok.R

class StoryWheeTagComponent : BaseCellSlotComponent<VideoItemParams>() {
  var cachedEnterParams: FeedParam? = null
  var lastDetailTag: StoryDetailTag? = null
  var currentTag: String? = null

  // Negative values make enterParams use the lazy holder instead of the manual cache
  val lazyInitMode: Int = LazyInitExperiment.value

  val videoViewModel: LazyValue<VideoViewModel> =
      AssemViewModelProviders.lazyViewModel(this, VideoViewModel::class, VideoViewModelKeyFactory.INSTANCE)

  val enterParamsLazy: LazyValue<FeedParam?>? =
      if (lazyInitMode < 0) LazyFactory.createLazy { hierarchyData.pageParams?.param }
      else null

  val enterParams: FeedParam?
      get() {
          if (lazyInitMode < 0) {
              return enterParamsLazy!!.value
          }
          var v = cachedEnterParams
          if (v == null) {
              v = hierarchyData.pageParams?.param
              cachedEnterParams = v
          }
          return v
      }

  override fun canBind(params: VideoItemParams): Boolean {
    return bindState.ready
  }

  override fun initLayout() {
      AssemButtonHelper.bindButton(this, "story_whee_tag", true) {
          super.initLayout()
      }
  }

  override fun onPrepare() {
  }

  override fun bindContent() {
  }

  fun p1ParamBuilder(): ParamBuilder {
      val aweme = (itemState?.item as VideoItemParams).aweme
      val builder = ParamBuilder()
      builder.putEncodedParam("enter_from", enterParams?.eventType ?: "")
      builder.putEncodedParam("author_id", aweme.authorUid ?: "")
      builder.putEncodedParam("group_id", aweme.aid ?: "")
      builder.putInt(FollowStatusHelper.getFollowStatus(aweme.author), "follow_status")
      val note = if (AwemeUtils.isNote(aweme)) "1" else "0"
      builder.putEncodedParam("is_note", note)
      builder.putEncodedParam("scene", "whee_content")
      return builder
  }

  override fun getContentViewResId(): Int {
      return R.layout.fle
  }

  override fun onBind(params: VideoItemParams) {
      currentTag = null
      val rtv = contentView as? TuxTextView ?: return
      val ctx = this.context ?: return
      val wheeInfo = AwemeBlobReader.read(params.aweme).socialBlob?.whee_info ?: return
      val detailTag = wheeInfo.story_detail_tag ?: return
      if (detailTag == lastDetailTag) return

      var fullText = detailTag.text ?: ""
      val iconUrls: List<*> = detailTag.icon_url?.url_list ?: emptyList<Any>()
      var processedSchema = detailTag.schema_url

      if (processedSchema != null) {
          val eventType = enterParams?.eventType ?: ""
          if (processedSchema.length != 0) {
              val sb = StringBuilder(processedSchema)
              if (eventType.length > 0) {
                  sb.append("&enter_from=")
                  sb.append(eventType)
              }
              processedSchema = sb.append("&package_name=com.bytedance.snail").toString()
          }
      } else {
          processedSchema = ""
      }

      if (fullText.length == 0) return
      if (iconUrls.isEmpty()) return

      if (!fullText.contains("{s_whee}", ignoreCase = false)) {
          fullText = "$fullText {s_whee}"
      }

      val spannable = SpannableStringBuilder(fullText)
      val iconSizeW = DimenUtils.roundToPx(DpConverter.dpToPx(48))
      val iconSizeH = DimenUtils.roundToPx(DpConverter.dpToPx(12))
      val emojiStart = fullText.indexOf("{s_whee}")

      if (emojiStart >= 0) {
          val placeholder = LevelListDrawable()
          placeholder.setBounds(0, 0, iconSizeW, iconSizeH)
          val span = IconSpan(placeholder, 2)
          // the placeholder "{s_whee}" is 8 characters long
          val emojiEnd = emojiStart + 8
          try {
              spannable.setSpan(span, emojiStart, emojiEnd, 33)
          } catch (e: Throwable) {
              // the text is shown without the icon if the span cannot be applied
          }
          ImageLoader.load(ImageUrlList(iconUrls))
              .into(IconDrawableUpdater(rtv, placeholder, ctx, iconSizeW, iconSizeH))
      }

      rtv.text = spannable
      ViewUtils.bindOnClick(rtv, SchemaClickListener(ctx, this, processedSchema, 1))
      lastDetailTag = detailTag
  }

  override fun onViewCreated(view: View) {
      super.onViewCreated(view)
      SubscribeHelper.subscribe(
          this, videoViewModel.value, VideoItemParamsProperty.INSTANCE, null,
          AFwS241S0000000_26_I1.`get$arr$`(69)
      )
  }
}
