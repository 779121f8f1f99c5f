/*
 * Renders a comment sticker. Either constructor inflates the layout, and bindSticker fills the
 * avatar, reply name and comment text from the model's CommentVideoModel. It then ties avatar and
 * reply-name visibility to feature states held in viewModel. Child views are found lazily, after
 * the constructor has inflated them. viewModel and lifecycleOwner must be set before bindSticker
 * for that state to be observed.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.comment.model.CommentVideoModel
import com.ss.android.ugc.aweme.servicimpl.EmojiViewServiceImpl
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.comment.CommentStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.comment.IEmojiViewService
import online.lihon.tiktok.R

class CommentStickerView2 : BaseStickerView2<CommentStickerModel> {

    /**
     * The lookups run on first access, which is after the constructor's inflate has added the
     * children.
     */
    val avatarView: AvatarView9 by lazy { findViewById<AvatarView9>(R.id.h6u) }
    private val commentTextView: TuxTextView by lazy { findViewById<TuxTextView>(R.id.b0v) }
    private val replyTextView: TuxTextView by lazy { findViewById<TuxTextView>(R.id.hhj) }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.d78, this, true)
    }

    constructor(activity: BaseActivity, stickerCommonParams: InteractStickerCommonParam?) : super(
        activity,
        null,
        0,
        stickerCommonParams
    ) {
        LayoutInflater.from(activity).inflate(R.layout.d78, this, true)
    }

    /**
     * observeState checks only this property before using lifecycleOwner too, so lifecycleOwner
     * must be assigned whenever this one is.
     */
    lateinit var viewModel: StateHolder<CommentStickerModel>

    lateinit var lifecycleOwner: LifecycleOwner

    /**
     * A model that is not a CommentStickerModel throws on the cast. A null comment struct skips
     * text binding, but state observation still starts.
     */
    override fun bindSticker(interactStickerStruct: InteractStickerStruct, model: StickerModel) {
        adapter = interactStickerStruct
        val commentStruct = (model as CommentStickerModel).commentStickerModel
        if (commentStruct != null) {
            bindComment(commentStruct)
        }
        observeState()
    }

    fun observeState() {
        // If viewModel was never set, visibility stays at whatever the layout defines and no
        // observer is added.
        if (::viewModel.isInitialized) {
            // Observed only while lifecycleOwner is at least STARTED; each emitted value sets the
            // view's visibility directly.
            viewModel.getState(AvatarStateKey.featureEnabledCache)
                .observe(lifecycleOwner, Lifecycle.State.STARTED) { enabled ->
                    avatarView.isVisible = enabled
                }
            viewModel.getState(ReplyNameStateKey.featureEnabledCache)
                .observe(lifecycleOwner, Lifecycle.State.STARTED) { enabled ->
                    replyTextView.isVisible = enabled
                }
        }
    }

    private fun setCommentMsg(commentMsg: String) {
        // Only RTL sets gravity; in LTR the existing gravity is left untouched.
        if (RtlUtils.isRtl(context)) {
            commentTextView.gravity = Gravity.RIGHT
        }
        commentTextView.text = commentMsg
        // Falls back to a lazily created default implementation when no service is registered.
        val service = ServiceLocator2.getService(IEmojiViewService::class.java, false) as IEmojiViewService?
            ?: run {
                if (ServiceLocator2.emojiViewService == null) {
                    // Double-checked locking on the interface's class object, so concurrent
                    // callers create at most one default instance.
                    synchronized(IEmojiViewService::class.java) {
                        if (ServiceLocator2.emojiViewService == null) {
                            ServiceLocator2.emojiViewService = EmojiViewServiceImpl()
                        }
                    }
                }
                ServiceLocator2.emojiViewService
            }
        service.applyEmoji(commentTextView)
    }

    private fun setUserAvatar(urlModel: UrlModel) {
        ImageLoader9.bindImage(avatarView, urlModel)
    }

    private fun setUserName(name: String) {
        // An empty name leaves the reply text as it was.
        if (!TextUtils.isEmpty(name)) {
            replyTextView.text = context.resources.getString(R.string.hkc, name)
        }
    }

    /**
     * Each field is optional, and a null or empty value is skipped, keeping what the view showed
     * before. The avatar is bound even when the URL model has no usable image data.
     */
    fun bindComment(commentStruct: CommentVideoModel) {
        commentStruct.userAvatar?.let { setUserAvatar(it) }
        commentStruct.userName?.let { name ->
            if (!TextUtils.isEmpty(name)) setUserName(name)
        }
        commentStruct.commentMsg?.let { msg ->
            if (!TextUtils.isEmpty(msg)) setCommentMsg(msg)
        }
    }

    companion object {
        /**
         * Converted and rounded once, when the companion object is initialised, and shared by all
         * instances.
         */
        @JvmField
        val avatarSizePx: Int = NumberUtils.roundToInt(DpConverter.dpToPx(32))

        @JvmField
        val commentWidthPx: Int = NumberUtils.roundToInt(DpConverter.dpToPx(150))
    }
}
