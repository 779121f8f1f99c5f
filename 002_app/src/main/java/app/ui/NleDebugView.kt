/*
 * Builds a scrollable debug panel that starts template and NLE debug sessions through a pluggable
 * INleTemplateDebugService. The init block assembles the whole view tree once: a New pipeline
 * toggle, a template ID section with Preview and Follow shot buttons, an NLE zip section whose
 * views are gathered in nleControls so they can be dimmed together, and a history list backed by
 * TemplateTabDebugHistoryKevaRepo. Each launch method validates its input, marks its buttons as
 * loading, calls launchDebug, and restores the buttons in a completion callback posted back to the
 * view. The busy flag gates the zip launches and is cleared by that callback or when the NLE
 * section is turned off.
 */
package app.ui

import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.api.INleTemplateDebugService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.nletemplate.NleDebugArg
import com.ss.android.ugc.aweme.pipeline.TemplateTabDebugHistoryKevaRepo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import online.lihon.tiktok.R

class NleDebugView(
    activity: HostActivity
) : FrameLayout(activity) {
    companion object {
        @JvmField
        val timeFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())

        /**
         * Takes the owning view explicitly because it lives in the companion object; the owner
         * supplies the context and the dp conversion for the 8dp top and 4dp bottom padding that
         * separate sections.
         */
        @JvmStatic
        fun createTitle(owner: NleDebugView, s: String): TextView {
            val tv = TextView(owner.context)
            tv.text = s
            tv.setTextColor(ColorProtector.parseColor("#FE2C55"))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            tv.setPadding(0, owner.dp(8), 0, owner.dp(4))
            return tv
        }
    }

    /**
     * All lateinit views are assigned in init before init's final calls to setControlsEnabled and
     * refreshHistory, which read zipUrlInput, the NLE buttons and historyContainer.
     */
    lateinit var templateIdInput: EditText
    /**
     * Holds the five views that setControlsEnabled dims and disables together: the NLE title, the
     * zip input box, the Album/Direct render row, the zip hint and the Clear zip cache button.
     */
    val nleControls = mutableListOf<View>()

    lateinit var zipUrlInput: EditText
    lateinit var albumButton: TextView
    lateinit var directRenderButton: TextView
    lateinit var zipHintText: TextView
    lateinit var historyContainer: LinearLayout
    lateinit var previewButton: TextView
    lateinit var followShotButton: TextView
    var statusText: TextView? = null

    /**
     * True while a zip launch is in flight; it is written only by setNleButtonsBusy and checked by
     * both launch methods, so taps made during that time are ignored.
     */
    var busy = false
    val scope = CoroutineScopeFactory.create(
        CoroutineContextFactory.combine(ScopeJobs.newJob(), UiDispatchers.main.immediate())
    )

    init {
        val rootParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        ViewStyling.prepare(this)
        layoutParams = rootParams

        val sv = ScrollView(activity)
        sv.layoutParams =
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        val lay = LinearLayout(activity)
        lay.orientation = LinearLayout.VERTICAL
        lay.layoutParams =
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        lay.setPadding(dp(16), dp(16), dp(16), dp(24))
        run {
            val row = LinearLayout(activity)
            row.orientation = LinearLayout.HORIZONTAL
            row.gravity = Gravity.CENTER_VERTICAL
            row.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            val toggleTitle = TextView(activity)
            toggleTitle.text = "Follow shot"
            toggleTitle.setTextColor(Color.WHITE)
            toggleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            toggleTitle.layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
            )
            row.addView(toggleTitle)
            val label = TextView(activity)
            label.text = "New pipeline"
            label.setTextColor(ColorProtector.parseColor("#CCCCCC"))
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            val labelLp =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            labelLp.marginEnd = dp(8)
            label.layoutParams = labelLp
            row.addView(label)
            val toggle = CheckableView(activity, null)
            // The toggle starts from the cached flag value; flipping it only calls
            // setControlsEnabled, which also requires NewPipelineFlag before anything is enabled.
            toggle.isChecked = CachedFlagOmega2.getCachedValue()
            toggle.setOnCheckedChangeListener { _, checked ->
                setControlsEnabled(checked)
            }
            row.addView(toggle)
            lay.addView(row)
        }
        lay.addView(createDivider())
        lay.addView(createTitle(this, "Jump by template ID"))
        templateIdInput = createInput("Template ID")
        // The input is wrapped in a container that overlays a clear icon, and the container, not
        // the EditText, is what gets added to the layout.
        lay.addView(createClearableInput(templateIdInput))
        run {
            val row = LinearLayout(activity)
            row.orientation = LinearLayout.HORIZONTAL
            row.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = dp(8)
                }
            // Preview and Follow shot share startTemplateDebugById and differ only in the
            // entryMode string, which also decides which button shows Loading....
            previewButton = createButton(
                "Preview",
                LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                )
            ) {
                startTemplateDebugById(entryMode = "preview")
            }
            followShotButton = createButton(
                "Follow shot",
                LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                ).apply {
                    marginStart = dp(8)
                }
            ) {
                startTemplateDebugById(entryMode = "follow_shot")
            }
            row.addView(previewButton)
            row.addView(followShotButton)
            lay.addView(row)
        }
        lay.addView(createDivider())
        val nleTitle = createTitle(this, "NLE debug")
        lay.addView(nleTitle)
        // The section title is added to nleControls so it fades along with the controls when the
        // section is off.
        nleControls += nleTitle
        zipUrlInput = createInput("HTTPS zip URL")
        val zipLiteralBox = createClearableInput(zipUrlInput)
        lay.addView(zipLiteralBox)
        nleControls += zipLiteralBox
        val buttonRow = LinearLayout(activity)
        buttonRow.orientation = LinearLayout.HORIZONTAL
        buttonRow.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dp(8)
            }
        // Album and Direct render both go through startNleDebug, and their entryMode is passed
        // unchanged into NleDebugArg.
        albumButton = createButton(
            "Album",
            LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
            )
        ) { startNleDebug(entryMode = "album") }
        directRenderButton = createButton(
            "Direct render",
            LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
            ).apply {
                marginStart = dp(8)
            }
        ) { startNleDebug(entryMode = "direct_render") }
        buttonRow.addView(albumButton)
        buttonRow.addView(directRenderButton)
        lay.addView(buttonRow)
        nleControls += buttonRow
        zipHintText = createHintText("")
        zipHintText.visibility = View.GONE
        lay.addView(zipHintText)
        nleControls += zipHintText
        val clearBtn = createButton(
            "Clear zip cache",
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dp(8)
            }
        ) {
            // Clearing the zip cache is not gated by busy, so it runs even while a zip launch is
            // in flight, as long as the button is enabled.
            TemplateTabZipResolver.clearCache(context)
            showToast("Zip cache cleared")
        }
        lay.addView(clearBtn)
        nleControls += clearBtn
        lay.addView(createDivider())
        lay.addView(createTitle(this, "History"))
        historyContainer = LinearLayout(activity)
        historyContainer.orientation = LinearLayout.VERTICAL
        historyContainer.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        lay.addView(historyContainer)
        val clearHistoryBtn = createButton(
            "Clear history",
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dp(8)
            }
        ) {
            TemplateTabDebugHistoryKevaRepo.clear()
            // Refreshing right after clearing leaves only the No history hint in the list.
            refreshHistory()
        }
        lay.addView(clearHistoryBtn)
        sv.addView(lay)
        addView(sv)

        // Runs last because setControlsEnabled touches zipUrlInput and the NLE views, and
        // refreshHistory needs historyContainer to exist.
        setControlsEnabled(CachedFlagOmega2.getCachedValue())
        refreshHistory()
    }

    /**
     * Buttons are plain TextViews with a click listener; onClick runs on every tap, so callers
     * guard repeats themselves through busy.
     */
    fun createButton(
        s: String,
        params: LinearLayout.LayoutParams,
        onClick: () -> Unit
    ): TextView {
        val tv = TextView(context)
        tv.text = s
        tv.gravity = Gravity.CENTER
        tv.setTextColor(Color.WHITE)
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        tv.setBackgroundColor(ColorProtector.parseColor("#333333"))
        tv.setPadding(dp(12), dp(8), dp(12), dp(8))
        tv.layoutParams = params
        tv.setOnClickListener { onClick() }
        return tv
    }

    fun createInput(s: String): EditText {
        val et = EditText(context)
        et.hint = s
        et.setTextColor(Color.WHITE)
        et.setHintTextColor(ColorProtector.parseColor("#666666"))
        et.background = null
        // The 36dp end padding leaves room for the clear icon that createClearableInput overlays
        // at the end: a 16dp icon plus an 8dp margin is 24dp, so typed text never runs under it.
        et.setPadding(dp(12), dp(6), dp(36), dp(6))
        et.inputType = InputType.TYPE_CLASS_TEXT
        et.maxLines = 1
        et.setSingleLine(true)
        et.minHeight = dp(36)
        et.layoutParams =
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        return et
    }

    /**
     * Draws a 1dp line in the button grey, with 12dp above and 8dp below to separate sections.
     */
    fun createDivider(): View {
        val v = View(context)
        v.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dp(1)
            ).apply {
                topMargin = dp(12)
                bottomMargin = dp(8)
            }
        v.setBackgroundColor(ColorProtector.parseColor("#333333"))
        return v
    }

    fun createHintText(hint: String): TextView {
        val tv = TextView(context)
        tv.text = hint
        tv.setTextColor(ColorProtector.parseColor("#888888"))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        tv.setPadding(0, dp(4), 0, 0)
        return tv
    }

    /**
     * Converts dp to pixels and truncates. For example, 16 at density 2.75 gives 44.0, which
     * becomes 44, and 1 at density 0.75 gives 0.75, which truncates to 0.
     */
    fun dp(value: Int): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value.toFloat(),
            resources.displayMetrics
        ).toInt()

    /**
     * Called from the template-ID launch callback to return both template buttons to their idle
     * labels; a null source is fine here because loading=false ignores it.
     */
    fun clearResult() {
        statusText = null
        updateLoadingLabels(null, loading = false)
    }

    /**
     * Rebuilds the list from scratch on every call, dropping all rows first. It is called after
     * deletes, clears and finished zip launches rather than patching single rows.
     */
    fun refreshHistory() {
        historyContainer.removeAllViews()
        val records = TemplateTabDebugHistoryKevaRepo.getRecords()
        if (records.isEmpty()) {
            historyContainer.addView(
                createHintText("No history").apply {
                    setPadding(0, dp(4), 0, dp(4))
                }
            )
            return
        }
        val timeFormat = NleDebugView.timeFormat
        for (record in records) {
            // template_id records show as ID, nle_zip records show their entry mode (or zip when
            // that is null), and any other type shows its raw type string.
            val mode = when (record.type) {
                "template_id" -> "ID"
                "nle_zip" -> record.entryMode ?: "zip"
                else -> record.type
            }
            val timeStr = timeFormat.format(Date(record.timestampMs))
            val row = LinearLayout(context)
            row.orientation = LinearLayout.HORIZONTAL
            row.gravity = Gravity.CENTER_VERTICAL
            row.setBackgroundColor(ColorProtector.parseColor("#2a2a2a"))
            row.setPadding(dp(10), dp(8), dp(6), dp(8))
            row.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = dp(4)
                }
            val text = TextView(context)
            // Values longer than 48 characters keep their first 47 plus an ellipsis, so the shown
            // text is 48 characters; a value of exactly 48 characters is shown whole.
            val display = if (record.value.length > 48) {
                record.value.substring(0, 47) + "…"
            } else {
                record.value
            }
            text.text = "$display\n$mode · $timeStr"
            text.setTextColor(Color.WHITE)
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            text.layoutParams =
                LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                )
            // Tapping a row copies its value back into the matching input so it can be launched
            // again; rows of any other type do nothing when tapped.
            text.setOnClickListener {
                when (record.type) {
                    "template_id" -> templateIdInput.setText(record.value)
                    "nle_zip" -> zipUrlInput.setText(record.value)
                }
            }
            row.addView(text)
            val iconSize = 16
            val deleteIcon = TuxIconView(context)
            deleteIcon.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = dp(4)
                }
            deleteIcon.setTuxIcon(
                TuxIconParams().apply {
                    this.iconRes = R.raw.icon_x_mark_small
                    // The icon size goes through Dimens.dpToPx and is rounded, unlike dp(), which
                    // truncates.
                    this.width = NumberRounding.roundToInt(Dimens.dpToPx(iconSize))
                    this.height = NumberRounding.roundToInt(Dimens.dpToPx(iconSize))
                    this.tintColor = ColorProtector.parseColor("#888888")
                }
            )
            deleteIcon.setOnClickListener {
                // Deletes by the record's value rather than by row position, then rebuilds the
                // list.
                TemplateTabDebugHistoryKevaRepo.remove(record.value)
                refreshHistory()
            }
            row.addView(deleteIcon)
            historyContainer.addView(row)
        }
    }

    /**
     * Both template buttons are disabled and dimmed together, but only the tapped one (source)
     * reads Loading...; any other source, including null, leaves both with their normal labels.
     */
    fun updateLoadingLabels(source: TextView?, loading: Boolean) {
        val alpha = if (loading) 0.5f else 1.0f
        previewButton.isEnabled = !loading
        followShotButton.isEnabled = !loading
        previewButton.alpha = alpha
        followShotButton.alpha = alpha
        previewButton.text = if (loading && source == previewButton) "Loading..." else "Preview"
        followShotButton.text =
            if (loading && source == followShotButton) "Loading..." else "Follow shot"
    }

    /**
     * Checks run in order: busy, pipeline flag, a live activity, a non-empty HTTPS URL and an
     * available service. Each failure shows a toast and returns before any state changes.
     */
    fun startNleDebug(entryMode: String) {
        if (busy) return
        if (!NewPipelineFlag.isEnabled()) {
            showToast("Enable New pipeline first")
            return
        }
        val activity = ContextUtils.findActivity(context)
        if (activity == null || activity.isFinishing) {
            showToast("Activity unavailable")
            return
        }
        // Reads the zip field through GuardedCalls; a null result is treated as empty text on the
        // next line.
        val editable: Editable? = GuardedCalls.getText(
            zipUrlInput,
            GuardToken(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5rC1TwwDdQLNRhcCWXcObh1BfNcJPjHFCrOchTKCNJudrUUuXiVXnz9eeNCOagucyZlE+5Fr5kMZy62llIQR9Z3zBA=",
                null
            )
        )
        val url = editable?.toString()?.trim().orEmpty()
        if (url.isEmpty()) {
            showToast("Enter HTTPS zip URL")
            return
        }
        if (!url.startsWith("https://", ignoreCase = true)) {
            showToast("HTTPS only")
            return
        }
        val service = pluggableSpi(INleTemplateDebugService::class.java)
        if (service == null) {
            showToast("NLE debug service missing")
            return
        }
        // Set busy only after every check has passed; the completion callback below is the normal
        // path that clears it again.
        setNleButtonsBusy(true)

        service.launchDebug(
            NleDebugArg().apply {
                zipUrl = url
                this.entryMode = entryMode
                templateType = 18
                exportVideo = false
                retainHostActivity = true
            },
            activity
        ) {
            // post queues the reset on the view's message queue, so it runs on the UI thread
            // whatever thread the service calls back on. busy is checked again because
            // setControlsEnabled may already have released the buttons.
            post {
                if (busy) {
                    setNleButtonsBusy(false)
                }
                // History is reloaded each time a zip launch completes, whether or not the buttons
                // were still busy.
                refreshHistory()
            }
        }
    }

    /**
     * Yields to a running zip launch through busy but never sets busy itself; its own loading
     * state lives only in the template button labels that updateLoadingLabels sets.
     */
    private fun startTemplateDebugById(entryMode: String) {
        if (busy) return
        val activity = ContextUtils.findActivity(context)
        if (activity == null || activity.isFinishing) {
            showToast("Activity unavailable")
            return
        }
        val templateId = templateIdInput.text?.toString()?.trim().orEmpty()
        if (templateId.isEmpty()) {
            showToast("Enter template ID")
            return
        }
        val service = pluggableSpi(INleTemplateDebugService::class.java)
        if (service == null) {
            showToast("NLE debug service missing")
            return
        }
        val isPreview = entryMode == "preview"
        // Any entryMode other than preview marks followShotButton as the loading source.
        updateLoadingLabels(if (isPreview) previewButton else followShotButton, loading = true)

        service.launchDebug(
            NleDebugArg().apply {
                templateID = templateId
                this.entryMode = entryMode
                this.templateType = 18
                this.exportVideo = false
                this.retainHostActivity = true
            },
            activity
        ) {
            // The reset is posted for the same reason as in startNleDebug, so the button labels
            // change on the UI thread.
            post { clearResult() }
        }
    }

    fun showToast(msg: String) {
        Toast.makeText(ViewUtils.toastContext(context), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * NLE controls are enabled only when both the runtime flag and the passed value are true. For
     * example, with the toggle on and the flag off, alpha is 0.4 and every control is disabled.
     */
    fun setControlsEnabled(enabled: Boolean) {
        val featureOn = NewPipelineFlag.lazyEnabled.value
        val enable = enabled

        val alpha = if (featureOn && enable) 1.0f else 0.4f
        for (view in nleControls) {
            view.alpha = alpha
            view.isEnabled = featureOn && enable
        }

        // Disabling a ViewGroup does not disable its children, so the EditText inside the zip box
        // has to be disabled on its own.
        zipUrlInput.isEnabled = featureOn && enable
        if (!featureOn || !enable) {
            // Turning the section off also releases a pending busy state, so Album and Direct
            // render do not keep showing Loading... while hidden behind the dimmed section.
            if (busy) {
                setNleButtonsBusy(false)
            }
        }
    }

    /**
     * Wraps an input in a FrameLayout with a clear icon at the end. The icon starts GONE and is
     * handed to ClearButtonWatcher, which is attached as the input's text watcher. The input is
     * added first so the icon is drawn above it and receives taps first.
     */
    fun createClearableInput(et: EditText): FrameLayout {
        val container = FrameLayout(context)
        container.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dp(4)
            }
        container.setBackgroundColor(ColorProtector.parseColor("#222222"))
        val clearIcon = TuxIconView(context)
        clearIcon.layoutParams =
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL or Gravity.END
            ).apply {
                marginEnd = dp(8)
            }
        val iconSize = 16
        clearIcon.setTuxIcon(
            TuxIconParams().apply {
                this.iconRes = R.raw.icon_x_mark_small
                this.width = NumberRounding.roundToInt(Dimens.dpToPx(iconSize))
                this.height = NumberRounding.roundToInt(Dimens.dpToPx(iconSize))
                this.tintColor = ColorProtector.parseColor("#888888")
            }
        )
        clearIcon.visibility = View.GONE
        clearIcon.setOnClickListener { et.setText("") }
        et.addTextChangedListener(ClearButtonWatcher(clearIcon))
        container.addView(et)
        container.addView(clearIcon)
        return container
    }

    /**
     * Sole writer of busy. It dims Album and Direct render to 0.5 and labels both Loading... no
     * matter which one was tapped, unlike the template buttons.
     */
    fun setNleButtonsBusy(isBusy: Boolean) {
        busy = isBusy
        val alpha = if (isBusy) 0.5f else 1.0f
        albumButton.isEnabled = !isBusy
        directRenderButton.isEnabled = !isBusy
        albumButton.alpha = alpha
        directRenderButton.alpha = alpha
        albumButton.text = if (isBusy) "Loading..." else "Album"
        directRenderButton.text = if (isBusy) "Loading..." else "Direct render"
    }
}
