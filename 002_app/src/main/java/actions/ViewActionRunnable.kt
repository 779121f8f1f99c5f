/*
 * Groups six view updates behind one Runnable, selected by code. They refresh a bookmark state,
 * set a scaled thumbnail, fill and focus an edit field, toast after a bid button, show a
 * protection panel over a web view, and swap a title view when it is ellipsized. The untyped view,
 * owner and text slots mean different things for each code and are cast inside each action. Each
 * action is wrapped by a method that opens a trace section, rethrows only failures ExceptionFilter
 * does not handle, and ends the section otherwise.
 */
package actions

import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView

import common.AttrResolver
import app.ui.AvatarImageView
import app.ui.BasePopCardView
import app.ui.BioLinkState
import app.ui.BitmapLoader
import common.DimenUtils
import app.ui.DpConverter
import app.ui.EditTextView
import common.ElementRef
import common.ExceptionFilter
import app.ui.FeatureFlags68
import app.ui.LayoutConstants2
import app.ui.LinkSpan2
import app.ui.ParentContainer
import app.ui.ResourceBitmapDrawable
import common.StatusModel
import common.StatusView
import app.ui.StringUtils4
import app.ui.ToastBuilder4
import common.TraceLogger
import app.ui.TuxIconParams
import common.ViewUtils

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateFragment
import com.ss.android.ugc.aweme.mix.mixdetail.MixVideosDialog
import com.ss.android.ugc.aweme.mix.mixdetail.viewholder.MixFeedCell
import com.ss.android.ugc.tools.utils.KeyboardUtils

import editpost.EditPostMarker

import online.lihon.tiktok.R

/**
 * Runs the view action selected by [code]; each action runs inside a trace section
 * and rethrows only the failures that [ExceptionFilter] does not handle.
 */
class ViewActionRunnable(private var view: Any?, private var owner: Any?, private var text: String, private val code: Int) :
    Runnable {

    private fun setEllipsisText() {
        TraceLogger.beginSection("MixFeedCell@a78e.onBindItemView\$3\$1")
        try {
            updateEllipsisText()
        } catch (th: Throwable) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th
            }
        }
        TraceLogger.endSection("MixFeedCell@a78e.onBindItemView\$3\$1")
    }

    fun updateEllipsisText() {
        val objectRef = view as ElementRef<Layout?>
        // The layout is written into the ElementRef passed as view, so anyone holding that
        // reference sees it.
        objectRef.element = (owner as MixFeedCell).itemView.findViewById<TextView>(R.id.p8q).getLayout()
        // Switch to the alternative text view when the last line of the title is ellipsized
        if (objectRef.element?.getEllipsisCount((objectRef.element?.getLineCount() ?: 1) - 1)?.let { it > 0 } == true) {
            // When the last line has ellipsized characters, p8q is hidden and p8p is filled with
            // text and shown. A null layout counts as not ellipsized.
            ViewUtils.setVisibility((owner as MixFeedCell).itemView.findViewById<TuxTextView>(R.id.p8q), 8)
            (owner as MixFeedCell).itemView.findViewById<TextView>(R.id.p8p).setText(text)
            ViewUtils.setVisibility((owner as MixFeedCell).itemView.findViewById<TuxTextView>(R.id.p8p), 0)
        } else {
            // Only p8q is set here, and p8p keeps whatever visibility it had.
            ViewUtils.setVisibility((owner as MixFeedCell).itemView.findViewById<TuxTextView>(R.id.p8q), 0)
        }
    }

    private fun setThumbImageWithUri() {
        TraceLogger.beginSection("EditPostPublishScene@f667.setThumbImageWithUri\$2")
        try {
            setThumbImage()
        } catch (th: Throwable) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th
            }
        }
        TraceLogger.endSection("EditPostPublishScene@f667.setThumbImageWithUri\$2")
    }

    fun setThumbImage() {
        val imageView = view as AvatarImageView
        // The target height keeps the video's aspect ratio at the view's width. For example, a
        // 1080x1920 video in a 540-pixel view gives 540 / (1080 / 1920) = 960. A null editModel
        // makes requireNotNull throw, and that failure goes through the wrapper's filter.
        val fWidth  = imageView.getWidth().toFloat() / (1.0f * requireNotNull((owner as EditPostMarker).editModel).videoWidth() / requireNotNull((owner as EditPostMarker).editModel).videoHeight())
        // text is the image source, and a null bitmap leaves the image view unchanged.
        BitmapLoader.loadScaledBitmap(
            imageView.getWidth(),
            fWidth.toInt(),
            text
        )?.let { bitmap ->
            imageView.setImageDrawable(ResourceBitmapDrawable((owner as EditPostMarker).requireActivity().getResources(), bitmap))
        }
    }

    private fun handleButtonClickCommon() {
        TraceLogger.beginSection("UsBidPopCardBaseView@fbef.handleButtonClickCommon\$3\$1")
        try {
            showBidToast()
        } catch (th: Throwable) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th
            }
        }
        TraceLogger.endSection("UsBidPopCardBaseView@fbef.handleButtonClickCommon\$3\$1")
    }

    /**
     * The callback in view is always invoked with false first. A toast then shows text if
     * StringUtils4.hasText accepts it, and otherwise shows the duk string resource.
     */
    fun showBidToast() {
        (view as (Boolean) -> kotlin.Unit).invoke(false)
        if (StringUtils4.hasText(text)) {
            val toast = ToastBuilder4(owner as BasePopCardView)
            toast.setMessage(text)
            toast.show()
            return
        }
        val fallbackToast = ToastBuilder4(owner as BasePopCardView)
        fallbackToast.setMessageRes(R.string.duk)
        fallbackToast.show()
    }

    private fun onBookmarkStateChanged() {
        TraceLogger.beginSection("MixVideosDialog@fefc.motaCacheSubscriber\$1")
        try {
            applyBookmarkState()
        } catch (th: Throwable) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th
            }
        }
        TraceLogger.endSection("MixVideosDialog@fefc.motaCacheSubscriber\$1")
    }

    /**
     * Acts only when view holds a Boolean and text equals the dialog's current mix id. True
     * selects the filled bookmark icon and d9e label, and false selects the outline icon and d9d.
     */
    fun applyBookmarkState() {
        val obj = view
        obj?.let {
            val mixVideosDialog = owner as MixVideosDialog
            if (it is Boolean && text.equals(mixVideosDialog.currentMixId)) {
                // With FeatureFlags68 enabled, the collect button gets both icon and text.
                // Otherwise only the favorite_icon view found by key gets its icon, and nothing
                // happens if that view is absent or is not a TuxIconView.
                if (FeatureFlags68.isEnabled()) {
                    (mixVideosDialog.collectButton())?.let { actionButton ->
                        if (!(it as Boolean)) {
                            actionButton.setButtonStartIcon(R.raw.icon_bookmark)
                            actionButton.setText(R.string.d9d)
                        } else {
                            actionButton.setButtonStartIcon(R.raw.icon_bookmark_fill)
                            actionButton.setText(R.string.d9e)
                        }
                    }
                } else {
                    (mixVideosDialog.viewFinder().findViewByKey("favorite_icon") as? TuxIconView)?.setIconRes(
                        if (!(it as Boolean)) {
                            R.raw.icon_bookmark
                        } else R.raw.icon_bookmark_fill
                    )
                }
            }
        }
    }

    private fun setEditTextAndFocus() {
        TraceLogger.beginSection("AddressAssociateFragment@4c2b.setEditViewTextAndFocus\$1\$1")
        // The cursor is placed at text.length, the end of the new text. The keyboard is shown only
        // while the fragment still has a context.
        try {
            (view as EditTextView).setText(text)
            (view as EditTextView).requestFocus()
            (view as EditTextView).setSelection(text.length)
            ((owner as AddressAssociateFragment).context?.let {
                KeyboardUtils.showKeyboard(view as EditTextView?, it)
            })
        } catch (th: Throwable) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th
            }
        }
        TraceLogger.endSection("AddressAssociateFragment@4c2b.setEditViewTextAndFocus\$1\$1")
    }

    private fun handleTieredUrlLoading() {
        TraceLogger.beginSection("TieredBioLinkWebViewClient@6076.handleTieredUrlLoading\$1")
        try {
            handleTieredUrl()
        } catch (th: Throwable) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th
            }
        }
        TraceLogger.endSection("TieredBioLinkWebViewClient@6076.handleTieredUrlLoading\$1")
    }

    fun handleTieredUrl() {
        val webView = view as WebView
        // Does nothing when the web view has no parent. The status view is created once and cached
        // in bioLinkState, so later calls reuse and update the same view.
        if (webView.getParent() != null) {
            val bioLinkState = owner as BioLinkState
            val str = text
            var statusView = bioLinkState.statusView
            if (statusView == null) {
                statusView = StatusView(webView.getContext(), null, 6)
                // A color attribute that does not resolve falls back to -1 as the background.
                statusView.setBackgroundColor(AttrResolver.resolveColor(R.attr.bx, webView.getContext()) ?: -1)
                ViewUtils.applyStyle(statusView, LayoutConstants2.DEFAULT_STYLE)
                bioLinkState.statusView = statusView
            }
            // The cached view is added only if it has no parent yet and the web view's parent is a
            // ParentContainer that is also a ViewGroup. The -1, -1 layout params are MATCH_PARENT
            // in both directions.
            if (statusView.getParent() == null) {
                val parent = webView.getParent()
                if (parent is ParentContainer) {
                    val viewGroup = parent as? ViewGroup
                    viewGroup?.addView(
                        statusView,
                        FrameLayout.LayoutParams(-1, -1)
                    )
                }
            }
            // The message is the c24 string, a blank line, then the URL, and only the URL part
            // gets the link span. For a 20-character prefix, the span runs from 22 to the end.
            val string: String = statusView.getContext().getString(R.string.c24)
            val builder = SpannableStringBuilder(string)
            builder.append("\n\n")
            val length: Int = builder.length
            builder.append(str)
            val linkSpan2 = LinkSpan2(str)
            val length2: Int = builder.length
            // A failure while setting the span is ignored, which leaves the message without a
            // link.
            try {
                builder.setSpan(linkSpan2, length, length2, 33)
            } catch (ignored: Throwable) {
            }
            val statusModel = StatusModel()
            statusModel.titleRes = R.string.c25
            statusModel.message = builder
            val tuxIconParams = TuxIconParams()
            tuxIconParams.iconRes = R.raw.icon_large_protection
            tuxIconParams.tintColorAttr = R.attr.a2d
            // Both width and height are 72 dp converted to pixels and rounded.
            tuxIconParams.width = DimenUtils.round(DpConverter.dpToPx(72))
            tuxIconParams.height = DimenUtils.round(DpConverter.dpToPx(72))
            statusModel.mode = 0
            statusModel.icon = tuxIconParams
            statusView.setStatus(statusModel)
            val messageView = statusView.findViewById<TuxTextView>(R.id.message_tv)
            // Lets a long URL wrap to at most 20 lines before it is cut at the end.
            messageView.ellipsizeEnabled = true
            messageView.setMaxLines(20)
            messageView.setEllipsize(TextUtils.TruncateAt.END)
            ViewUtils.updateVisibility(statusView, 0)
            // Records which URL the panel now shows.
            bioLinkState.shownUrl = str
        }
    }

    /**
     * Codes outside 0 to 5 do nothing.
     */
    override fun run() {
        when (code) {
            0 -> onBookmarkStateChanged()
            1 -> setThumbImageWithUri()
            2 -> setEditTextAndFocus()
            3 -> handleButtonClickCommon()
            4 -> handleTieredUrlLoading()
            5 -> setEllipsisText()
        }
    }

    override fun toString(): String {
        // Gives the code, an underscore and the default Object form, so runnables of this class
        // with different codes can be told apart.
        return "${code}_${super.toString()}"
    }

}
