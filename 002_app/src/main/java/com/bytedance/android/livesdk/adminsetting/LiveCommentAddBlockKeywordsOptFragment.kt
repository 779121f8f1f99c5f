/*
 * Presents a bottom-sheet dialog for adding block keywords. onViewCreated reads two arguments:
 * whether to ignore keyboard changes, and a maximum single-word length that defaults to 30. It
 * then sets a styled hint and configures the keywords panel with an anchor flag, secUid and room
 * id, taken from the lazily created room provider or from the current user. Unless keyboard
 * changes are ignored, the content layout gets this fragment as its keyboard observer.
 * onKeyboardChanged then drives updateContentOffset, which shifts the content and copies keyboard
 * visibility into the panel. Views are cached in fields that onDestroyView clears.
 */
package com.bytedance.android.livesdk.adminsetting

import app.ui.BlockKeywordsView
import app.ui.ColorUtils2
import app.ui.DialogAbilityHost
import app.ui.DialogParams2
import app.ui.KeywordsCallback
import app.ui.LazyFactory2
import app.ui.ResourceUtils
import app.ui.ScreenUtils6
import app.ui.StyledTextView
import app.ui.TextStyleSpan
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.click.ButtonClickCallback

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bytedance.android.live.common.keyboard.MeasureLinearLayout
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room

import kotlin.jvm.internal.AwS520S0100000_17_I1

import online.lihon.tiktok.R

class LiveCommentAddBlockKeywordsOptFragment
constructor(val source: String? = null) : LiveDialogFragment(), DialogAbilityHost {

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KSEhICEgLTE4ICHELIOSE0ZgklPyoQJyghLCEnCSEoCyM8Ky4HLDYkJzcoOgAjPAM+KCg+LSs4"
    }

    val roomProvider = LazyFactory2.create(
        AwS520S0100000_17_I1(this, 111)
    )
    val anchorFlag = LazyFactory2.create(
        AwS520S0100000_17_I1(this, 110)
    )
    var containerLayout: FrameLayout? = null
    // Set from arguments in onViewCreated; when true, offset updates return at once and no
    // keyboard observer is registered.
    public var ignoreKeyboardsChange: Boolean = false
    @JvmField
    var keywordsEditText: StyledTextView? = null
    @JvmField
    var keywordsPanel: BlockKeywordsView? = null
    @JvmField
    var contentLayout: MeasureLinearLayout? = null
    // Replaced in onViewCreated by the MAX_SINGLE_WORD_LENGTH argument, with 30 kept when the
    // argument is absent.
    var maxSingleWordLength: Int = 30

    public fun getContentLayout(): MeasureLinearLayout? {
        if (contentLayout == null) {
            contentLayout = this.view?.findViewById(R.id.ouv)
        }
        return contentLayout
    }

    public fun getKeywordsEditText(): StyledTextView? {
        return keywordsEditText ?: this.view?.findViewById<StyledTextView>(R.id.v2g).also {
            keywordsEditText = it
        }
    }

    // Lifts the content above the keyboard, capped so it stays within 90% of the screen height.
    public fun updateContentOffset(keyboardHeight: Int, isShow: Boolean) {
        if (ignoreKeyboardsChange) return
        val contentView: View = getContentLayout() ?: return
        if (isViewValid) {
            // Example: a keyboard of 800 px with 35 dp at 105 px gives 905; on a 2000 px screen
            // with 600 px of content the cap is 1200, so 905 is used, but with 1200 px of content
            // the cap drops to 600.
            val realHeight = minOf(
                keyboardHeight + ResourceUtils.dpToPx(35.0f).toInt(),
                (ScreenUtils6.getScreenHeight() * 0.9 - contentView.height).toInt()
            )
            // When the keyboard hides, the translation returns to 0 whatever height is reported.
            ViewUtils4.setTranslation(if (!isShow) 0 else realHeight, contentView)
            val panel = getKeywordsPanel()!!
            // The panel's flag is written only when it differs, so repeated callbacks with the
            // same state leave it alone.
            if (panel.keyboardVisible != isShow) {
                panel.keyboardVisible = isShow
            }
        }
    }

    override fun createParams(): DialogParams2 {
        return DialogParams2(R.layout.gik).apply {
            theme = R.style.ai0
            background = ColorDrawable(R.drawable.e3b)
            gravity = 80
            dimAmount = 0.0f
        }
    }

    override fun isSheet() = true

    // Forwards keyboard changes to updateContentOffset, which does nothing while keyboard changes
    // are ignored.
    override fun onKeyboardChanged(keyboardHeight: Int, isShow: Boolean) {
        updateContentOffset(keyboardHeight, isShow)
    }

    override fun onDestroyView() {
        // The panel is forced with !! only while the view is valid, and the keyboard is hidden
        // only if the panel recorded it as visible.
        if (isViewValid) {
            val panel = getKeywordsPanel()!!
            if (panel.keyboardVisible) {
                ViewUtils4.hideSoftInput(panel.getBlockWordEditEtFromXml())
            }
        }
        super.onDestroyView()
        keywordsEditText = null
        keywordsPanel = null
        containerLayout = null
        contentLayout = null
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        activity
        return inflater
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val args = this.arguments
        // Missing arguments count as not ignoring keyboard changes.
        ignoreKeyboardsChange = args != null && args.getBoolean("ignore_keyboards_change")
        val args2 = this.arguments
        maxSingleWordLength = if (args2 != null) args2.getInt("MAX_SINGLE_WORD_LENGTH", 30) else 30
        // Starts with the content at translation 0 before any keyboard callback arrives.
        updateContentOffset(0, false)
        getKeywordsEditText()!!.setText(buildHintText())
        val panel = getKeywordsPanel()
        val maxLength = maxSingleWordLength
        // Same rule as elsewhere: without a room, the user is treated as the anchor.
        val isAnchor = if (this.roomProvider.getValue() != null) this.anchorFlag.getValue() as Boolean else true
        // Falls back to an empty secUid when no owner or current-user secUid is available.
        val secUid: String = if (this.roomProvider.getValue() != null) {
            (this.roomProvider.getValue() as Room?)?.owner?.secUid ?: ""
        } else {
            UserService.getInstance().user()?.currentUser?.secUid ?: ""
        }
        val room = if (this.roomProvider.getValue() != null) this.roomProvider.getValue() as Room? else null
        val roomId: Long = if (room != null) room.id else 0L
        panel!!.setupPanel(
            maxLength,
            isAnchor,
            secUid,
            roomId,
            "live_take_detail",
            KeywordsCallback(this@LiveCommentAddBlockKeywordsOptFragment)
        )
        val frlContainer = containerLayout ?: this.view?.findViewById<FrameLayout>(R.id.bs3).also {
            containerLayout = it
        }
        ViewUtils.bindClickListener(
            ButtonClickCallback(this@LiveCommentAddBlockKeywordsOptFragment, 28),
            frlContainer
        )
        // Only in this case does this fragment receive keyboard callbacks; otherwise the content
        // stays where the initial offset call left it.
        if (!ignoreKeyboardsChange) {
            getContentLayout()!!.setWindowInsetsEnable(true)
            getContentLayout()!!.setWindowInsetsKeyboardObserver(this)
        }
    }

    // Returns the cached panel or finds it by id and caches it; null when no view exists.
    fun getKeywordsPanel(): BlockKeywordsView? {
        return this.keywordsPanel ?: this.view?.findViewById<BlockKeywordsView>(R.id.aey).also {
            this.keywordsPanel = it
        }
    }

    // Without a context, returns the plain hint string. With one, it spans the whole text with a
    // TextStyleSpan and a foreground color: the theme color passed through withAlpha with 102
    // while the edit text is disabled, and the full theme color otherwise.
    fun buildHintText(): CharSequence? {
        if (context == null) {
            return ResourceUtils.getString(2131836482)
        }
        val themeColor = ResourceUtils.resolveColorAttr(R.attr.a2k, context)
        val hintColor = ColorUtils2.withAlpha(themeColor, 102)
        val spannableString = SpannableString(ResourceUtils.getString(2131836482))
        val styleSpan = TextStyleSpan(102, false)
        val length = spannableString.length
        // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. A failure in setSpan is swallowed, so the hint
        // can come back without this span.
        try {
            spannableString.setSpan(styleSpan, 0, length, 17)
        } catch (e: Throwable) {
        }
        val colorSpan = ForegroundColorSpan(if (!getKeywordsEditText()!!.isEnabled) hintColor else themeColor)
        val length2 = spannableString.length
        try {
            spannableString.setSpan(colorSpan, 0, length2, 17)
        } catch (e: Throwable) {
        }
        return spannableString
    }
}
