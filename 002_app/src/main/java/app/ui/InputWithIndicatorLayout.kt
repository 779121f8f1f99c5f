/*
 * Builds a compound text input out of three child views, which it sets up from XML attributes: an
 * EditTextView, a clickable FrameLayout and a FrameLayout that holds an indicator view.
 * Construction reads every styled attribute first, then inflates the layout, and only after that
 * touches the child views. Those views are found by id on first access and cached in nullable
 * fields. When indicatorType is 1, the indicator container starts hidden and holds a single cached
 * ClearIconView. Callers then change text, hint, length limit, masking and indicator visibility
 * through setters that forward to the edit text or to the containers.
 */
package app.ui

import accessibility.AccessibilityHelper
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.app.R.styleable
import online.lihon.tiktok.R

class InputWithIndicatorLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {

    /**
     * Backing caches for the FromXml accessors below; each stays null until its first lookup,
     * which must come after inflation.
     */
    private var inputWithIndicatorEditText: EditTextView? = null
    private var inputWithIndicatorClickContainer: FrameLayout? = null
    private var inputWithIndicatorViewContainer: FrameLayout? = null
    private var inputBottomSpace: View? = null

    private var clearButton: ClearIconView? = null
    private var imageView: ImageView? = null

    /**
     * Read once from XML in init; only the value 1 changes the container, swapping its contents
     * for the clear button.
     */
    val indicatorType: Int
    private var indicatorSize: Int = 0

    private var indicatorClickListener: View.OnClickListener? = null
    var onEditTextFocusChangeListener: View.OnFocusChangeListener? = null
    private var autoHideRules: () -> Boolean = { true }
    /**
     * Invoked by setIndicatorVisible with the new state, after both containers have changed
     * visibility.
     */
    var onIndicatorVisibleChangeListener: (visible: Boolean) -> Unit = {
        // Do nothing
    }

    /**
     * This initializer runs before the init block, so init always sees true here; changing it
     * later does not rerun the check in init.
     */
    var enableAutoHide: Boolean = true

    init {
        val typedArray = context.obtainStyledAttributes(attrs, styleable.commerce_InputWithIndicator)

        indicatorType = typedArray.getInt(styleable.commerce_InputWithIndicator_commerce_indicatorType, 0)
        indicatorSize = typedArray.getDimensionPixelSize(styleable.commerce_InputWithIndicator_commerce_indicatorViewSize, 0)
        val inputHint = AndroidApiProxy.getString(typedArray, styleable.commerce_InputWithIndicator_commerce_inputHint)
        // Defaults to Int.MAX_VALUE when maxLines is not set, so the field has no practical line
        // limit.
        val inputMaxLines: Int = typedArray.getInt(styleable.commerce_InputWithIndicator_android_maxLines, Int.MAX_VALUE)
        // Defaults to 0 when the attribute is absent; setMaxLength ignores values <= 0, so no
        // LengthFilter is added.
        val inputMaxLength: Int = typedArray.getInt(styleable.commerce_InputWithIndicator_android_maxLength, 0)
        val inputType: Int = typedArray.getInt(styleable.commerce_InputWithIndicator_android_inputType, InputType.TYPE_CLASS_TEXT)
        // Read as a plain integer with a default of 15, then assigned through textSize, which
        // TextView treats as scaled pixels (sp).
        val inputTextSize: Float = typedArray.getInt(styleable.commerce_InputWithIndicator_commerce_inputTextSize, 15).toFloat()
        val inputTextColor: Int = typedArray.getColor(styleable.commerce_InputWithIndicator_commerce_inputColor, DarkModeChecker.resolveColor(R.attr.a2a, context))
        val editTextPaddingVertical: Int = typedArray.getDimensionPixelSize(styleable.commerce_InputWithIndicator_commerce_editTextPaddingVertical, 0)

        // Must run before any FromXml accessor is used, because those accessors find children by
        // id inside this view.
        AndroidApiProxy.inflate(context, R.layout.ao4, this)
        // 80 is the default passed in, so a result of 80 is taken to mean that no id attribute was
        // given and the inflated id is kept.
        val id = typedArray.getResourceId(styleable.commerce_InputWithIndicator_commerce_inputId, 80)
        if (id != 80)
            inputWithIndicatorEditTextFromXml.id = id

        // Recycled only after the last attribute read above; the typed array must not be used
        // after this line.
        typedArray.recycle()

        setMaxLength(inputMaxLength)
        setMaxLines(inputMaxLines)

        // In RTL contexts the field keeps left-to-right direction but aligns its text to the view
        // end.
        if (context.isRtl()) {
            inputWithIndicatorEditTextFromXml.layoutDirection = View.LAYOUT_DIRECTION_LTR
            inputWithIndicatorEditTextFromXml.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
        }

        inputWithIndicatorEditTextFromXml.setPaddingValues(
                top = editTextPaddingVertical,
                bottom = editTextPaddingVertical
        )
        inputWithIndicatorEditTextFromXml.hint = inputHint
        inputWithIndicatorEditTextFromXml.textSize = inputTextSize
        inputWithIndicatorEditTextFromXml.inputType = inputType
        inputWithIndicatorEditTextFromXml.setTextColor(inputTextColor)

        inputWithIndicatorEditTextFromXml.addTextChangedListener(AutoHideTextWatcher(this))

        inputWithIndicatorEditTextFromXml.setOnEditorActionListener(ClearFocusOnDoneListener)
        // The listener is looked up at event time, so onEditTextFocusChangeListener can be
        // assigned after construction.
        inputWithIndicatorEditTextFromXml.setOnFocusChangeListener { v, hasFocus ->
            onEditTextFocusChangeListener?.onFocusChange(v, hasFocus)
        }

        val clickContainer = inputWithIndicatorClickContainerFromXml
        // A tap on the click container first moves focus to the edit text and then calls
        // indicatorClickListener if one is set.
        AndroidApiProxy.setOnClickListener({ view ->
            inputWithIndicatorEditTextFromXml.requestFocus()
            indicatorClickListener?.onClick(view)
        }, clickContainer)

        // Only indicatorType decides here because enableAutoHide is still true; the container
        // starts GONE until setIndicatorVisible(true) shows it.
        if (indicatorType == 1 && enableAutoHide) {
            AndroidApiProxy.setVisibility(View.GONE, inputWithIndicatorViewContainerFromXml)
        }

        // An absent or zero size attribute yields 0, so the indicator falls back to 16dp converted
        // to pixels by DimenUtils.dpToPx.
        if (indicatorSize <= 0)
            indicatorSize = DimenUtils.dpToPx(16.0)

        inputWithIndicatorViewContainerFromXml.setLayoutSize(
                width = indicatorSize,
                height = indicatorSize
        )

        // Clears any children of the container that came from inflation, so the clear button
        // becomes its only child.
        if (indicatorType == 1) {
            val clearButton = getClearButton()
            AndroidApiProxy.removeAllViews(inputWithIndicatorViewContainerFromXml)
            inputWithIndicatorViewContainerFromXml.addView(clearButton)
        }
    }

    /**
     * Creates the button on the first call and returns the cached instance afterwards;
     * MATCH_PARENT makes it fill the indicator container, whose size init sets.
     */
    private fun getClearButton(): ClearIconView {
        if (clearButton == null) {
            clearButton = ClearIconView(context).apply {
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
                ClearButtonDecorator.decorate(this)
                layoutParams = params
            }
        }

        return clearButton!!
    }

    /**
     * Follows the same create-once-and-cache pattern as getClearButton, but sets its layout params
     * through AndroidApiProxy.
     */
    private fun getImageView(): ImageView {
        if (imageView == null) {
            imageView = ImageView(context).apply {
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
                AndroidApiProxy.setLayoutParams(this, params)
            }
        }

        return imageView!!
    }

    fun getEditText(): EditText = inputWithIndicatorEditTextFromXml

    // The views below are looked up from the inflated layout on first access
    var inputWithIndicatorEditTextFromXml: EditTextView
        get() = inputWithIndicatorEditText
                ?: findViewById<EditTextView>(R.id.ldb).also { inputWithIndicatorEditText = it }
        set(value) {
            // Assigning a view replaces the cache, so later reads return that view instead of
            // looking one up by id.
            inputWithIndicatorEditText = value
        }

    var inputWithIndicatorClickContainerFromXml: FrameLayout
        get() = inputWithIndicatorClickContainer
                ?: findViewById<FrameLayout>(R.id.lda).also { inputWithIndicatorClickContainer = it }
        set(value) {
            inputWithIndicatorClickContainer = value
        }

    var inputWithIndicatorViewContainerFromXml: FrameLayout
        get() = inputWithIndicatorViewContainer
                ?: findViewById<FrameLayout>(R.id.ldc).also { inputWithIndicatorViewContainer = it }
        set(value) {
            inputWithIndicatorViewContainer = value
        }

    var inputBottomSpaceFromXml: View
        get() = inputBottomSpace
                ?: findViewById<View>(R.id.lcd).also { inputBottomSpace = it }
        set(value) {
            inputBottomSpace = value
        }

    fun getInputType(): Int = inputWithIndicatorEditTextFromXml.inputType

    fun setInputType(type: Int) {
        inputWithIndicatorEditTextFromXml.inputType = type
    }

    /**
     * Returns the editable text with surrounding whitespace trimmed, or an empty string when the
     * proxy returns null.
     */
    val text: String
        get() = PrivacyApiProxy.getEditableText(
                inputWithIndicatorEditTextFromXml,
                PrivacyCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsD7eYi4WNqi6I6dDLMeXd+lTqJrgEJKW5hCMN93DcPGzPa7AaCtP43SC+pdtQdnhmp2f1Xhkj", null)
        )?.toString()?.trim() ?: ""

    fun setIndicatorClickListener(listener: View.OnClickListener) {
        indicatorClickListener = listener
    }

    fun setIndicatorSize(size: Int) {
        indicatorSize = size
    }

    fun setHint(hint: String) {
        inputWithIndicatorEditTextFromXml.hint = hint
    }

    fun setContainerPadding(padding: Int) {
        inputWithIndicatorViewContainerFromXml.setPadding(padding, padding, padding, padding)
    }

    fun setTextWatcher(watcher: TextWatcher) {
        inputWithIndicatorEditTextFromXml.addTextChangedListener(watcher)
    }

    fun setAutoHideRules(autoHideRules: () -> Boolean) {
        this.autoHideRules = autoHideRules
    }

    /**
     * Applies the same VISIBLE or GONE flag to both the click container and the indicator
     * container, so they always appear and disappear together.
     */
    fun setIndicatorVisible(visible: Boolean) {
        val showFlag = if (visible) View.VISIBLE else View.GONE

        AndroidApiProxy.setVisibility(showFlag, inputWithIndicatorClickContainerFromXml)
        AndroidApiProxy.setVisibility(showFlag, inputWithIndicatorViewContainerFromXml)

        onIndicatorVisibleChangeListener(visible)

        if (visible) {
            @Suppress("UNUSED_VARIABLE")
            val accessibilityFlags = AccessibilityDefaults.DEFAULT_FLAGS
            val clickContainer = inputWithIndicatorClickContainerFromXml
            // When shown, the click container is exposed to accessibility as a button labelled
            // from a string resource. Its accessibility action calls indicatorClickListener
            // directly, without the focus request that a normal tap makes.
            val info = AccessibilityInfoBuilder()
            info.role = AccessibilityRole.BUTTON
            info.description = null
            info.label = context.getString(R.string.gxl)
            info.clickListener = View.OnClickListener { indicatorClickListener?.onClick(it) }
            info.onInitializeInfo = { }
            AccessibilityHelper.applyAccessibilityInfo(clickContainer, info.build())
        }
    }

    /**
     * Passing true masks characters as a password; passing false shows the characters as typed.
     */
    fun setInputTextEncrypted(encrypted: Boolean) {
        if (encrypted) {
            inputWithIndicatorEditTextFromXml.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            inputWithIndicatorEditTextFromXml.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
    }

    fun setMaxLines(maxLines: Int) {
        inputWithIndicatorEditTextFromXml.setMaxLines(maxLines)
    }

    /**
     * Values <= 0 return early, so an existing length limit stays in place rather than being
     * removed.
     */
    fun setMaxLength(maxLength: Int) {
        if (maxLength <= 0)
            return

        inputWithIndicatorEditTextFromXml?.apply {
            // Drops any earlier LengthFilter and appends the new one while keeping all other
            // filters; for example, [AllCaps, LengthFilter(10)] with 20 becomes [AllCaps,
            // LengthFilter(20)].
            filters = if (filters.isEmpty()) {
                arrayOf(InputFilter.LengthFilter(maxLength))
            } else {
                filters.asSequence()
                        .filterNot { filter ->
                            filter is InputFilter.LengthFilter
                        }
                        .plus(InputFilter.LengthFilter(maxLength))
                        .toList()
                        .toTypedArray()
            }
        }
    }

    fun setText(text: CharSequence) {
        inputWithIndicatorEditTextFromXml.setText(text)
        // Empty text skips the selection call; otherwise the cursor moves to the length of the
        // text now in the field, which places it after the last character.
        if (text.isNotEmpty()) {
            // set cursor to the end
            inputWithIndicatorEditTextFromXml.setSelection(
                    PrivacyApiProxy.getEditableText(
                            inputWithIndicatorEditTextFromXml,
                            PrivacyCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsD7eYi4WNqi6I6dDLMeXd+lTqJrgEJKW5hCMZ93DcPGyXIL0rAzmWn8s0xwKYdW1z9YaJ03YQirVvu+vw6Q==", null)
                    ).toString().length
            )
        }
    }
}
