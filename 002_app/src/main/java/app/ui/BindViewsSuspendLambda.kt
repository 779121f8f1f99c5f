/*
 * Binds the entrance guide cell inside one trace section. It takes the cover URL list from the
 * feed item, or from a repository when that list is missing. It then offsets the guide view and
 * loads covers 0 to 2 into four image views: a blurred backdrop and three rotated, bordered
 * thumbnails, with cover 0 used twice. Last, it builds a centered hint layout that fits the window
 * width.
 */
package app.ui

import android.graphics.Bitmap
import android.text.Layout
import android.text.TextUtils
import android.view.View
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.vibeFeedCoverList
import online.lihon.tiktok.R

suspend fun bindViews(cellContext: CellContext) {
  TraceLogger.begin("VibeEntranceGuideCell@175f.bindViews\$1")
  val messageExtra = cellContext.holder.pageData.param
  val conversationId = messageExtra.conversationId ?: ""
  val conversation = ConversationFactory.create(conversationId)
  val feed = cellContext.aweme
  // The repository is used when the feed item is null or has a null cover list.
  val imageUrl: List<UrlModel> = feed?.let { feedParams: Aweme -> feedParams.vibeFeedCoverList }
    ?: run {
      // Without covers on the feed item, load them for the conversation from the repository
      val coverRepository: VibeCoverRepository = if (cellContext.coverSourceMode < 0) {
        cellContext.lazyCoverRepository.value
      } else {
        cellContext.coverRepository ?: DefaultVibeCoverRepository.also { cellContext.coverRepository = it }
      }
      coverRepository.fetchCoverList(conversationId)
    }
  val entranceGuideView = cellContext.holder.itemView.findViewById<View>(R.id.e45)
  // The margin offset is 52dp plus the top inset, or 52dp plus 30dp when the view has no context.
  val translationX = DimenUtils.roundToInt(DpConverter.dpToPx(52))
  val context = entranceGuideView.context
  val screenWidth = if (context != null) {
    ScreenUtils3.getTopInset(context)
  } else {
    DimenUtils.roundToInt(DpConverter.dpToPx(30))
  }
  val offset = translationX + screenWidth
  RtlUtils.updateMargins(entranceGuideView, null, offset)
  val cover1ImageView =
    cellContext.holder.itemView.findViewById<SmartImageView?>(R.id.lxz)
  // The backdrop is decoded as ARGB_8888 at high priority and blurred before display.
  val imageRequest1 = Glider.load(UrlModelConverter.convert(ListUtils3.getOrNull(0, imageUrl)))
    .let { it: ImageRequestBuilder ->
      it.bitmapConfig = Bitmap.Config.ARGB_8888
      it.priority = ImagePriority.HIGH
      it.postprocessor = BlurPostprocessor(25, 3, 0)
      it
    }
  imageRequest1.into(cover1ImageView)
  ViewUtils.submit(imageRequest1)

  val cover2ImageView =
    cellContext.holder.itemView.findViewById<SmartImageView>(R.id.m1g)
  // The second view shows the same first cover as the backdrop, framed with a 4dp border and 12dp
  // corners and tilted 2 degrees.
  val imageRequest: ImageRequestBuilder = Glider.load(
    UrlModelConverter.convert(ListUtils3.getOrNull(0, imageUrl))
  )
  imageRequest.circleOptions = CircleOptions(ImageDisplayOptions().apply {
    // The border color becomes 0 when the attribute does not resolve to a color.
    this.borderColor = AttrResolver.resolveColor(R.attr.a1c, cover2ImageView.context) ?: 0
    this.borderWidth = DpConverter.dpToPx(4)
    this.cornerRadius = DpConverter.dpToPx(12)
  })
  imageRequest.into(cover2ImageView)
  ViewUtils.submit(imageRequest)
  ViewUtils.rotate(cover2ImageView, 2f)
  // The third and fourth views use covers 1 and 2, tilted -7 and 10 degrees with 9dp corners.
  val cover3ImageView = cellContext.holder.itemView.findViewById<SmartImageView>(R.id.m1e)
  ViewUtils.rotate(cover3ImageView, -7f)
  val imageRequest3: ImageRequestBuilder = Glider.load(
    UrlModelConverter.convert(ListUtils3.getOrNull(1, imageUrl))
  )
  imageRequest3.circleOptions = CircleOptions(ImageDisplayOptions().apply {
    this.borderColor = AttrResolver.resolveColor(R.attr.a1c, cover3ImageView.context) ?: 0
    this.borderWidth = DpConverter.dpToPx(4)
    this.cornerRadius = DpConverter.dpToPx(9)
  })
  imageRequest3.into(cover3ImageView)
  ViewUtils.submit(imageRequest3)

  val cover4ImageView = cellContext.holder.itemView.findViewById<SmartImageView>(R.id.m1f)
  ViewUtils.rotate(cover4ImageView, 10f)
  val imageRequest4: ImageRequestBuilder = Glider.load(
    UrlModelConverter.convert(ListUtils3.getOrNull(2, imageUrl))
  )
  imageRequest4.circleOptions = CircleOptions(ImageDisplayOptions().apply {
    this.borderColor = AttrResolver.resolveColor(R.attr.a1c, cover4ImageView.context) ?: 0
    this.borderWidth = DpConverter.dpToPx(4)
    this.cornerRadius = DpConverter.dpToPx(9)
  })
  imageRequest4.into(cover4ImageView)
  ViewUtils.submit(imageRequest4)
  val hintTextView = cellContext.holder.itemView.findViewById<TextLayoutView>(R.id.tv_hint)
  // The hint width is the window width less 68dp. For example, 1080px at density 2.75 gives 1080 -
  // 187 = 893px. Without an attached activity the width is 0.
  val maxWidth: Int
  val realActivity = cellContext.holder.fragment.activity
  if (realActivity != null) {
    DisplayUtils.ensureInitialized()
    val windowMetrics = WindowMetrics2.compute(realActivity)
    val windowBounds = windowMetrics.bounds
    val width = windowBounds.width()
    val screenWidth2 = DimenUtils.roundToInt(DpConverter.dpToPx(68))
    maxWidth = width - screenWidth2
  } else {
    maxWidth = 0
  }

  val chatFromUserNickname = cellContext.holder.pageData.param.chatFromUserNickname
  // Group chats get a fixed hint, while one-to-one chats insert the sender's nickname.
  val text = if (conversation.isGroup) {
    hintTextView.context.getString(2131836223)
  } else {
    hintTextView.context.getString(2131849612, chatFromUserNickname)
  } as CharSequence?
  val primaryTextColor = AttrResolver.resolveColor(R.attr.er, cellContext.holder.itemView.context) ?: 0
  val alignment = Layout.Alignment.ALIGN_CENTER
  val endTruncateAt = TextUtils.TruncateAt.END
  // Single centered hint line, ellipsized at the end and auto-sized between 24 and 16
  val textLayoutBuilder = TextLayoutBuilder().apply {
    setText(text)
    setMaxWidth(maxWidth)
    setTextColor(primaryTextColor)
    setLineSpacing(43)
    params.alignment = alignment
    params.ellipsize = endTruncateAt
  }
  val textLayout = textLayoutBuilder.build(
    includePad = true,
    autoSizeConfig = TextSizeConverter.autoSize(textLayoutBuilder, 24, 16)
  )
  hintTextView.textLayout = textLayout
  // This end call pairs with the begin call at the top. An exception thrown earlier skips it.
  TraceLogger.end("VibeEntranceGuideCell@175f.bindViews\$1")
}
