package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1

class LinkStickerStylePresenter(
    override val diContainer: DiContainer,
) : BaseComponent(), LinkStickerStyleView, DiContainerOwner {

    private val editorInfiniStickerApiDelegate =
        DiProvider.injectLazy(diContainer, EditorInfiniStickerApi::class.java, null)
    private val infiniStickerApiDelegate =
        DiProvider.injectLazy(diContainer, EditorInfiniStickerApi::class.java, null)
    val urlRegex = Regex("^(https?:\\/\\/)?[a-zA-Z0-9\\-\\.]+\\.[a-zA-Z]{2,}(:[0-9]{1,5})?(\\/.*)?$")

    private val infiniStickerApi: EditorInfiniStickerApi? by infiniStickerApiDelegate
    private val editorInfiniStickerApi: EditorInfiniStickerApi? by editorInfiniStickerApiDelegate

    private val videoPublishEditModelDelegate =
        DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    val videoPublishEditModel: VideoPublishEditModel by videoPublishEditModelDelegate

    override val apiComponent: ApiComponent
        get() = asComponent()

    override fun onCreate() {
        super.onCreate()
        if (diContainer.contains(EditorInfiniStickerApi::class.java)) {
            whenReadyOrThrowInternal(
                diContainer,
                EditorInfiniStickerApi::class.java,
                AwS570S0100000_36_I1(this, 439),
            )
        }
    }

    private val styles: Array<LinkStickerStyle> = LinkStickerStyle.values()

    override fun createStyleSelector(): LinkStickerStyleSelector =
        LinkStickerStyleSelectorImpl(this)

    private fun reportStickerPanelShown() {
        ParamBuilder().apply {
            add("creation_id", videoPublishEditModel.creationId)
            add("enter_method", "click_button")
            add(
                "shoot_enter_from",
                ContentSourceUtils.shootEnterFrom(videoPublishEditModel, true) ?: "",
            )
            add(
                "shoot_enter_method",
                videoPublishEditModel.creativeFlowData.shootExtraData?.shootEnterMethod,
            )
            add("enter_from", "video_edit_page")
            EventTracker2.track("link_sticker_edit_panel_show", values)
        }
    }

    companion object

    fun reportStyleTipShown() {
        ParamBuilder().apply {
            EventTracker2.track("change_link_sticker_style_tip_show", values)
        }
    }

    override fun applyLinkText(link: String) {
        val list = editorInfiniStickerApi?.stickersOfType(StickerType.LINK)
        val sticker = list?.let(ListUtils3::first)

        if (sticker != null) {
            if (link.length > 0 ) {
                editorInfiniStickerApi?.applyStickerModel(sticker)
            }
        } else {
            infiniStickerApi?.applyLinkSticker(
                StickerType.LINK,
                null,
                link,
                AFwS213S0000000_36_I1.`get$arr$`(245),
            )
        }
        reportStickerPanelShown()
    }

    private fun resolveStyle(style: LinkStickerStyle, url: String): LinkStickerStyle {
        var result = nextStyle(style)
        if (result == LinkStickerStyle.STYLE_2 && containsEmoji(url)) {
            result = nextStyle(result)
        }
        ParamBuilder().apply {
            add("creation_id", videoPublishEditModel.creationId)
            addValue(result.type, "to_style")
            EventTracker2.track("tap_to_change_link_sticker_style", values)
        }
        return result
    }

    override fun selectStyle(style: LinkStickerStyle, url: String): LinkStickerStyle =
        resolveStyle(style, url)

    private fun nextStyle(style: LinkStickerStyle): LinkStickerStyle {
        val list = styles
        var currentIndex = -1
        for (i in list.indices) {
            if (style == list[i]) {
                currentIndex = i
                break
            }
        }
        val list2 = styles
        return ArrayUtils.getOrNull(
            (currentIndex + 1) % list2.size,
            list2,
        ) ?: LinkStickerStyle.DEFAULT
    }

    private fun containsEmoji(text: String): Boolean {
        for (i in text.indices) {
            if (isEmojiCodePoint(Character.codePointAt(text, i))) {
                return true
            }
        }
        return false
    }

    private fun isEmojiCodePoint(codePoint: Int): Boolean =
        codePoint in 8304..11263 ||
            codePoint in 12288..12543 ||
            codePoint in 12800..13055 ||
            codePoint in 126976..129647

    fun asComponent(): LinkStickerStyleView = this
}
