package app.ui

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import online.lihon.tiktok.R

class ExpandableTextLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    private var moreLayout: LinearLayout? = null
    private var moreDotView: TuxTextView? = null
    private var contentView: CollapsibleTextView? = null
    private var moreContentView: CollapsibleTextView? = null
    var seeLessTextColor: Int = R.attr.a2a
    var showLessDisplayed: Boolean = false
    var textType: Int = 0
    var contentHeight: Int? = null
    private var expandListener: ((Boolean) -> Unit)? = null
    private var collapseListener: ((Boolean) -> Unit)? = null

    var contentFromXml: CollapsibleTextView
        get() {
            if (contentView == null) {
                contentView = findViewById(R.id.f4d)
            }
            return contentView as CollapsibleTextView
        }
        set(value) {
            contentView = value
        }

    var moreContentFromXml: CollapsibleTextView
        get() {
            if (moreContentView == null) {
                moreContentView = findViewById(R.id.pat)
            }
            return moreContentView as CollapsibleTextView
        }
        set(value) {
            moreContentView = value
        }

    var moreDotFromXml: TuxTextView
        get() {
            if (moreDotView == null) {
                moreDotView = findViewById(R.id.pav)
            }
            return moreDotView as TuxTextView
        }
        set(value) {
            moreDotView = value
        }

    var moreFromXml: LinearLayout
        get() {
            if (moreLayout == null) {
                moreLayout = findViewById(R.id.pak)
            }
            return moreLayout as LinearLayout
        }
        set(value) {
            moreLayout = value
        }

    fun countLines(width: Int, text: CharSequence?): Int {
        return StaticLayoutBuilder.create(contentFromXml, text, TextPaint().also { it.textSize = contentFromXml.textSize }, width, null, true).lineCount
    }

    fun setCollapseListener(function: ((Boolean) -> Unit)?) {
        collapseListener = function
    }

    fun setExpandListener(function: ((Boolean) -> Unit)?) {
        expandListener = function
    }

    fun setContentColor(@ColorRes color: Int) {
        contentFromXml.setTextColorRes(color)
        moreDotFromXml.setTextColorRes(color)
        moreContentFromXml.setTextColorRes(color)
    }

    fun setContentFont(font: Int) {
        contentFromXml.setTuxFont(font)
    }

    fun setDisplayShowLess(visible: Boolean) {
        showLessDisplayed = visible
    }

    fun setLessColor(@AttrRes lessColor: Int) {
        seeLessTextColor = lessColor
    }

    fun setMoreDotText(str: String) {
        moreDotFromXml.text = str
    }

    fun setMoreFont(font: Int) {
        moreDotFromXml.setTuxFont(font)
        moreContentFromXml.setTuxFont(font)
    }

    fun setViewSource(i: Int) {
        textType = i
    }

    init {
        ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.avg, this, true)
        ViewUtils.setOnClickListener(moreFromXml, View.OnClickListener {
            expandListener?.invoke(true)
        })
        moreDotFromXml.text = "... "
    }

    companion object {

        /**
         * @param maxLine 带 ”more”时的行数
         */
        @JvmStatic
        fun bindText(
            textView: ExpandableTextLayout,
            text: CharSequence?,
            maxLine: Int = Int.MAX_VALUE,
            isCollapse: Boolean = false,
            legalAuth: AFwS179S0000000_16_I1? = AFwS179S0000000_16_I1.`get$arr$`(578),
            isAnim: Boolean = false
        ) {
            if (isCollapse.not()) {
                textView.contentFromXml.ellipsize = null
                textView.contentFromXml.maxLines = maxLine
                ViewUtils.setVisibility(View.GONE, textView.moreFromXml)
                HandlerHook.viewPost(textView, Runnable {
                    val width = textView.width - textView.paddingLeft - textView.paddingRight
                    val moreString = SpannableString(StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append(" ").append(textView.resources.getString(R.string.bxhb).replace("\\s+".toRegex(), "\u00A0"))))

                    val spannableString = SpannableString.valueOf(text ?: "")
                    textView.contentFromXml.highlightColor = Color.TRANSPARENT
                    textView.contentFromXml.text = legalAuth!!.invoke(spannableString) as? CharSequence
                    val contentTextViewHelper = TextTruncator(textView.contentFromXml, "", maxLine)
                    val truncate = contentTextViewHelper.truncate(spannableString, width) ?: ""
                    if (contentTextViewHelper.truncated) {
                        textView.contentFromXml.text = legalAuth.invoke(SpannableStringBuilder(truncate).append("...")) as? CharSequence
                    } else {
                        textView.contentFromXml.text = legalAuth.invoke(SpannableStringBuilder(truncate)
                            .append(if (textView.showLessDisplayed) moreString else "")) as? CharSequence
                        if (textView.showLessDisplayed) {
                            textView.contentFromXml.bindClick(TextClickOptions()) {
                                textView.collapseListener?.invoke(true)
                            }
                        }
                        textView.contentFromXml.movementMethod = LinkMovementMethod.getInstance()
                    }
                    textView.contentHeight = StaticLayoutBuilder.create(textView.contentFromXml, textView.contentFromXml.text, TextPaint().also { it.textSize = textView.contentFromXml.textSize }, width, null, true).height
                })
            } else {
                textView.contentFromXml.ellipsize = null
                textView.contentFromXml.maxLines = Int.MAX_VALUE

                HandlerHook.viewPost(textView, Runnable {
                    val width = textView.width - textView.paddingLeft - textView.paddingRight
                    val moreString = SpannableString(textView.resources.getString(R.string.bxhc).replace("\\s+".toRegex(), "\u00A0"))
                    moreString.setSpan(CollapseSpan(textView), 0, moreString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    textView.contentFromXml.setHighlightColor(Color.TRANSPARENT)

                    textView.contentFromXml.text = legalAuth!!.invoke(SpannableString.valueOf(text ?: "")) as? CharSequence

                    val contentTextViewHelper = TextTruncator(textView.contentFromXml, moreString.toString(), maxLine)

                    val truncate = contentTextViewHelper.truncate(SpannableString.valueOf(text ?: ""), width)
                    if (contentTextViewHelper.truncated) {
                        textView.contentFromXml.text = legalAuth.invoke(SpannableStringBuilder(truncate).append(moreString)) as? CharSequence

                        textView.contentFromXml.bindClick(TextClickOptions()) {
                            textView.expandListener?.invoke(true)
                        }
                        textView.contentFromXml.movementMethod = LinkMovementMethod.getInstance()
                    } else {
                        textView.contentFromXml.text = legalAuth.invoke(truncate) as? CharSequence
                        ViewUtils.setVisibility(View.GONE, textView.moreFromXml)
                    }
                    textView.contentHeight = StaticLayoutBuilder.create(textView.contentFromXml, textView.contentFromXml.text, TextPaint().also { it.textSize = textView.contentFromXml.textSize }, width, null, true).height
                })
            }
        }

        @JvmStatic
        fun measureText(
            textView: ExpandableTextLayout,
            text: CharSequence?,
            width: Int,
            maxLine: Int = Int.MAX_VALUE,
            isCollapse: Boolean = false,
            legalAuth: AFwS179S0000000_16_I1 = AFwS179S0000000_16_I1.`get$arr$`(579)
        ) {
            val width = width - textView.paddingStart - textView.paddingEnd

            try {
                if (isCollapse.not()) {
                    textView.contentFromXml.ellipsize = null
                    textView.contentFromXml.maxLines = maxLine
                    ViewUtils.setVisibility(View.GONE, textView.moreFromXml)

                    val moreString = SpannableString(StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append(' ').append(textView.resources.getString(R.string.bxhb).replace("\\s+".toRegex(), "\u00A0"))))
                    try {
                        moreString.setSpan(ExpandSpan(textView), 0, moreString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (e: Throwable) {
                    }

                    textView.contentFromXml.highlightColor = Color.TRANSPARENT
                    textView.contentFromXml.text = legalAuth.invoke(SpannableString.valueOf(text ?: "")) as CharSequence
                    val contentTextViewHelper = TextTruncator(textView.contentFromXml, "", maxLine)
                    val truncate = contentTextViewHelper.truncate(SpannableString.valueOf(text ?: ""), width)
                    if (contentTextViewHelper.truncated) {
                        textView.contentFromXml.text = legalAuth.invoke(legalAuth.invoke(SpannableStringBuilder(truncate).append("..."))) as CharSequence
                    } else {
                        textView.contentFromXml.text = legalAuth.invoke(legalAuth.invoke(SpannableStringBuilder(truncate)
                            .append(if (textView.showLessDisplayed) moreString else ""))) as CharSequence
                        if (textView.showLessDisplayed) {
                            textView.contentFromXml.bindClick(TextClickOptions()) {
                                textView.collapseListener?.invoke(true)
                            }
                        }
                        textView.contentFromXml.movementMethod = LinkMovementMethod.getInstance()
                    }
                    textView.contentHeight = StaticLayoutBuilder.create(textView.contentFromXml, textView.contentFromXml.text, TextPaint().also { it.textSize = textView.contentFromXml.textSize }, width, null, true).height
                } else {
                    textView.contentFromXml.ellipsize = null
                    textView.contentFromXml.maxLines = Int.MAX_VALUE
                    textView.contentFromXml.text = legalAuth.invoke(SpannableString.valueOf(text ?: "")) as CharSequence

                    val moreString = SpannableString(StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append(" ...").append(textView.resources.getString(R.string.bxhc).replace("\\s+".toRegex(), "\u00A0"))))
                    try {
                        moreString.setSpan(CollapseSpan(textView), 0, moreString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (e: Throwable) {
                    }

                    textView.contentFromXml.setHighlightColor(Color.TRANSPARENT)

                    val contentTextViewHelper = TextTruncator(textView.contentFromXml, moreString.toString(), maxLine)

                    val truncate = contentTextViewHelper.truncate(SpannableString.valueOf(text ?: ""), width)
                    if (contentTextViewHelper.truncated) {
                        textView.contentFromXml.text = legalAuth.invoke(legalAuth.invoke(SpannableStringBuilder(truncate).append(moreString))) as CharSequence

                        textView.contentFromXml.bindClick(TextClickOptions()) {
                            textView.expandListener?.invoke(true)
                        }
                        textView.contentFromXml.movementMethod = LinkMovementMethod.getInstance()
                    } else {
                        textView.contentFromXml.text = legalAuth.invoke(truncate) as CharSequence
                        ViewUtils.setVisibility(View.GONE, textView.moreFromXml)
                    }
                    textView.contentHeight = StaticLayoutBuilder.create(textView.contentFromXml, textView.contentFromXml.text, TextPaint().also { it.textSize = textView.contentFromXml.textSize }, width, null, true).height
                }
            } catch (e: Exception) {
                textView.contentFromXml.text = text
                textView.contentHeight = StaticLayoutBuilder.create(textView.contentFromXml, textView.contentFromXml.text, TextPaint().also { it.textSize = textView.contentFromXml.textSize }, width, null, true).height
            }
        }
    }
}
