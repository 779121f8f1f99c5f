/*
 * An auto-sizing text input whose text size is recomputed whenever maxFontSize, autoSizeSteps or
 * lineHeightRate change, the text changes, the width changes, or a measure pass runs. Each pass
 * reads the current text through CallProxy and asks TextMetrics.measure for a size that fits the
 * available width. It then applies that size in dip, plus a line height derived from
 * lineHeightRate. appliedTextSize and appliedSizePx hold the last values applied, so repeated
 * passes skip redundant setTextSize and line-height calls. The resizing flag blocks nested passes
 * while a size is being applied. The hint shows prompt only while the fetched text is empty.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import online.lihon.tiktok.R

class AutoSizeEditText(context: Context) : EditTextView(context) {

    /**
     * Size passed to setTuxFont. Zero makes autoSizeText return at once, so no sizing happens
     * until a nonzero value is set.
     */
    var maxFontSize = 0
        set(value) {
            if (field == value) return
            field = value
            updateAutoSize()
        }
    /**
     * Size steps handed to TextMetrics.measure. When null or empty, only the setTuxFont step for
     * maxFontSize runs and the size stays at that.
     */
    var autoSizeSteps: List<Pair<Int, Int>>? = null
        set(value) {
            if (field == value) return
            field = value
            updateAutoSize()
        }
    var prompt: String = ""
        set(value) {
            // There is no equality check, so every assignment refreshes the hint, even when the
            // value is unchanged.
            field = value
            updateHint()
        }
    var lineHeightRate: Float = 0f
        set(value) {
            if (field == value) return
            field = value
            // Forgets the cached line height so that the next applyTextSize reapplies it, even if
            // the pixel value comes out the same.
            appliedSizePx = -1
            updateAutoSize()
        }
    /**
     * Last line height in px passed to TextViewUtils.applyLineHeight; -1 means none has been
     * applied yet.
     */
    private var appliedSizePx: Int = -1
    /**
     * Last text size applied, or the size TextMetrics.sizeOf gave after setTuxFont. applyTextSize
     * compares against it to skip redundant setTextSize calls.
     */
    private var appliedTextSize: Int = -1

    /**
     * maxFontSize value for which setTuxFont last ran. It starts at 0, so the first nonzero
     * maxFontSize always applies the font.
     */
    private var lastFontSize = 0
    private var lastUpdateTime = 0L
    /**
     * Set while measuring and applying a size. setTextSize can trigger measuring or watchers
     * again, and this flag makes such nested autoSizeText calls return immediately.
     */
    private var resizing = false

    init {
        background = null
        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true
        if (Build.VERSION.SDK_INT >= 26) {
            setDefaultFocusHighlightEnabled(false)
        }
        setGravity(Gravity.TOP or Gravity.START)
        imeOptions = EditorInfo.IME_ACTION_DONE
        includeFontPadding = false

        // Cursor width is 2dp truncated to whole pixels, but never below 1px; at density 0.4 the
        // product 0.8 truncates to 0, so 1 is used.
        val cursorWidth = maxOf((2f * resources.displayMetrics.density).toInt(), 1)
        val cursorHeight = 1f * resources.displayMetrics.density
        val cursorColor = AttrResolver.resolveColor(R.attr.a0r, context) ?: Color.BLACK
        // The lambda reads lineHeight each time, so the cursor height follows later line-height
        // changes.
        val cursorDrawable = CursorDrawable(cursorColor, cursorWidth, cursorHeight) { lineHeight }
        // Below API 29 there is no public cursor-drawable setter, so the drawable is written into
        // the TextView's editor field by reflection. Any failure is swallowed and the default
        // cursor stays.
        if (Build.VERSION.SDK_INT >= 29) {
            textCursorDrawable = cursorDrawable
        } else {
            runCatching {
                val mEditorField = TextView::class.java.getDeclaredField("mEditor")
                mEditorField.isAccessible = true
                val mEditor = mEditorField.get(this)
                if (mEditor != null) {
                    val mDrawableField = mEditor.javaClass.getDeclaredField("mDrawableForCursor")
                    mDrawableField.isAccessible = true
                    mDrawableField.set(mEditor, cursorDrawable)
                }
            }
        }

        // This replaces any filters set earlier, and the filters run in this order on each edit.
        filters = arrayOf(NoNewlineFilter(), AutoSizeFilter(this))

        val textColor = AttrResolver.resolveColor(R.attr.a2a, context)
        setTextColor(textColor ?: currentTextColor)
        val hintColor = AttrResolver.resolveColor(R.attr.a2d, context)
        // With no themed hint colour, the hint falls back to semi-transparent black.
        setHintTextColor(hintColor ?: 0x7A000000)

        setOnEditorActionListener(EditorActionHandler(this))
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterChanged(s: Editable) {
                updateAutoSize()
                updateHint()
            }
        })
    }

    /**
     * Before layout, width is 0, so measureWidth becomes zero or negative, and autoSizeText then
     * applies the full size from maxFontSize.
     */
    fun updateAutoSize() {
        val availableWidth = if (width > 0) width else 0
        val measureWidth = availableWidth - paddingLeft - paddingRight
        autoSizeText(measureWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only a width change matters, because the sizing depends on width alone.
        if (w != oldw && w > 0) {
            updateAutoSize()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val editWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        // Sizing runs before super.onMeasure, so the chosen text size is in effect when the view
        // measures itself.
        if (editWidth > 0) {
            autoSizeText(editWidth - paddingLeft - paddingRight)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun autoSizeText(width: Int) {
        if (resizing) return
        val fontSize = maxFontSize
        if (fontSize == 0) return
        // The font is reapplied only when maxFontSize changes. appliedTextSize is seeded with the
        // matching size so that applyTextSize does not set the same size again.
        if (lastFontSize != fontSize) {
            lastFontSize = fontSize
            setTuxFont(fontSize)
            appliedTextSize = TextMetrics.sizeOf(fontSize)
        }
        val steps = autoSizeSteps ?: return
        if (steps.isEmpty()) return
        val maxSize = TextMetrics.sizeOf(maxFontSize)
        if (maxSize <= 0) return
        val text = CallProxy.callCharSequence(
            this,
            CallDescriptor(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmnYJbP0HxsIa5vyM7VV+FlmMqP4GA+SKQNJiHafJfBQRWaRAk+fbygYcvQDK3yXQVhxKkukUGVyyNkAqcFCROFXIdIZN3uTSICfo4Q",
                null
            )
        )
        // With no usable width or no text, there is nothing to fit, so the full size from
        // maxFontSize is used.
        if (width <= 0 || text.isNullOrEmpty()) {
            applyTextSize(maxSize)
            return
        }
        resizing = true
        try {
            val size = TextMetrics.measure(
                text,
                getPaint(),
                width,
                getResources().displayMetrics.density,
                steps,
                false
            )
            applyTextSize(size)
        } finally {
            resizing = false
        }
    }

    /**
     * A size of zero or less leaves the text size untouched. The line height is size × rate ×
     * density run through DimenUtils.toPx; for example size 20, rate 1.2 and density 3 pass 72 to
     * toPx.
     */
    private fun applyTextSize(size: Int) {
        if (size > 0 && size != appliedTextSize) {
            appliedTextSize = size
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
        }
        val rate = lineHeightRate
        if (!(rate <= 0f)) {
            val fontSize = size
            if (fontSize > 0) {
                val density = getResources().displayMetrics.density
                val lineHeightPx = DimenUtils.toPx(fontSize * rate * density)
                if (lineHeightPx != appliedSizePx) {
                    appliedSizePx = lineHeightPx
                    TextViewUtils.applyLineHeight(lineHeightPx, this)
                }
            }
        }
    }

    private fun updateHint() {
        val text = CallProxy.callCharSequence(
            this,
            CallDescriptor(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmnYJbP0HxsIa5vyM7VV+FlmMqP4GA+SKQNJiHafJfBQRWaRAk+fbygYcvQDK3yXQVhxKk9hFcYACGt13/+ge2nQBU=",
                null
            )
        )
        // The hint is cleared whenever text is present, so prompt shows only on an empty field.
        val hint = if (text.isNullOrEmpty()) prompt else ""
        setHint(hint)
    }
}
