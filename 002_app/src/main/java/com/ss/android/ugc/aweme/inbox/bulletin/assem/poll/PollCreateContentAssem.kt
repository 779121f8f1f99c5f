/*
 * Builds the poll creation form: a title field with a character counter, a growing list of option
 * rows, and an option count label. onViewCreated wires up the title, restores draft text when the
 * hybrid base setting is on, and creates the first rows through addOption. It then subscribes to
 * the option count limit to show or hide the add row. addOption keeps the view model's optionCount
 * and options list in step with the rows and turns adding off at maxOptions. Length and count
 * limits come from the companion, which reads the poll configuration once.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.poll

import X.AssemFragments
import X.AssemHostRef
import X.AssemLifecycleConfig
import X.AssemParamLazy
import X.AssemSubscriptions
import X.AssemViewModels
import X.BulletinHybridSettings
import X.BulletinLogger
import X.CharLengthFilter
import X.CollectionHelpers
import X.EditTextView
import X.OptionCountLimitProperty
import X.OptionFocusListener
import X.PollConfigHolder
import X.PollCreateParam
import X.PollOptionTextWatcher
import X.PollTitleTextWatcher
import X.ScopedViewModelLazy
import X.SlotAssemParamProvider
import X.StringBuilderUtils
import X.TitleFocusListener
import X.ViewModelExtras
import X.ViewModelStoreOwners
import X.ViewRecycler
import X.ViewUtils
import X.WindowFocusFocuser
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.inbox.bulletin.setting.Configuration
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollCreateViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPollOption
import online.lihon.tiktok.R

// Poll creation content: title input, option list and option count selection.
class PollCreateContentAssem : UISlotAssem() {

    /**
     * Slot param read under the key "bulletin_board_poll_create_param", the same key the publish
     * button assem uses.
     */
    val param = AssemParamLazy<PollCreateParam>(
        checkSupervisorPrepared(),
        SlotAssemParamProvider(this, PollCreateParam::class.java, "bulletin_board_poll_create_param")
    )

    /**
     * Scoped poll creation view model; getViewModel returns its value, and all form state goes
     * through it.
     */
    val pageViewModel = ScopedViewModelLazy(
        BulletinPollCreateViewModel::class,
        { javaClass.name },
        ViewModelExtras(),
        AssemViewModels.storeOwnerProviderOf(this),
        ViewModelStoreOwners.of(this),
        { it },
        { this },
        AssemLifecycleConfig(this, true, true),
        AssemHostRef(this)
    )

    // Option views that can be reused before inflating a new one
    val optionViewPool = ViewRecycler<View>()

    /**
     * Adds one option row to the container inside view and records it in the view model. text is
     * the starting content, or null for an empty row.
     */
    fun addOption(view: View, text: String?) {
        val container = view.findViewById<ViewGroup>(R.id.d_d)
        val model = getViewModel()
        // index is the count before this row and number is its 1-based position. With two rows
        // already, index is 2 and number is 3.
        val index = model.optionCount
        val number = index + 1
        model.optionCount = number
        (model.options as ArrayList<BulletinPollOption>).add(BulletinPollOption(0L, "", 0L, false, null))
        // Once the count reaches maxOptions, canAddOption becomes false, and the subscription in
        // onViewCreated hides the add row.
        if (model.optionCount >= BulletinPollCreateViewModel.maxOptions) {
            model.setState { state -> state.copy(canAddOption = false) }
        }

        // A pooled view is reused when one is available. Otherwise poll returns null and a new row
        // is inflated with its filter, counter, listeners and delete action.
        var optionView = optionViewPool.poll()
        if (optionView == null) {
            val hostContext = requireNotNull(context) { "Required value was null." }
            // The row is inflated without attaching it, because it is added to the container at
            // the end of this method.
            val inflated = ViewUtils.inflate(ViewUtils.layoutInflater(hostContext), R.layout.a81, container, false)
            val optionInput = inflated.findViewById<TextView>(R.id.qh0)
            val maxLength = optionTextMaxLength
            // Limits the option input to optionTextMaxLength characters.
            optionInput.filters = arrayOf<InputFilter>(CharLengthFilter(maxLength, AssemFragments.getFragment(this)))
            // The counter starts at 0 of the maximum; the text watcher keeps it up to date after
            // that.
            updateCharCount(inflated.findViewById(R.id.qgx), 0, maxLength)
            optionInput.onFocusChangeListener = OptionFocusListener(inflated)
            optionInput.addTextChangedListener(PollOptionTextWatcher(inflated, this))
            // Tapping the delete icon removes this row's view from the container.
            ViewUtils.setIconClickListener(
                inflated.findViewById<TuxIconView>(R.id.qh1),
                View.OnClickListener { container.removeView(inflated) }
            )
            optionView = inflated
        }

        // Tags the row with its zero-based index, which is also its slot in the view model's
        // options list.
        optionView.setTag(R.id.d_e, index)
        val optionEdit = optionView.findViewById<EditText>(R.id.qh0)
        val optionText = text ?: ""
        // With the hybrid base setting off, the row is always emptied, even when text is given.
        // With it on, the text is set and, if it is not blank, the cursor goes to its end.
        if (!BulletinHybridSettings.isHybridBaseEnabled()) {
            optionEdit.setText("")
        } else {
            optionEdit.setText(optionText)
            if (optionText.isNotBlank()) optionEdit.setSelection(optionText.length)
        }

        val hintContext = requireNotNull(container.context) { "Required value was null." }
        // The hint shows the row's 1-based number, for example 3 for the third row.
        optionView.findViewById<TextView>(R.id.qh0).hint =
            ViewUtils.format(hintContext.getString(2131828290), *arrayOf<Any>(number))

        val minOptions = optionCountMin
        // Only rows at or above the minimum take focus, so the rows created at startup do not pull
        // focus. A row the user adds does. For example, with a minimum of 2, rows 0 and 1 stay
        // unfocused and have no delete icon, while row 2 takes focus and shows one.
        if (index >= minOptions) optionView.findViewById<View>(R.id.qh0).requestFocus()
        // Options below the minimum cannot be removed
        ViewUtils.setVisibility(
            optionView.findViewById<TuxIconView>(R.id.qh1),
            if (index < minOptions) View.GONE else View.VISIBLE
        )

        container.addView(optionView)
    }

    /**
     * Picks the plural form of the resource for count, then fills count into it.
     */
    fun getOptionCountText(count: Int): String {
        val hostContext = requireNotNull(context) { "Required value was null." }
        return ViewUtils.format(hostContext.resources.getQuantityString(2131755138, count), *arrayOf<Any>(count))
    }

    fun getViewModel(): BulletinPollCreateViewModel = pageViewModel.value

    /**
     * Shows the current and maximum lengths as strings in the counter format.
     */
    fun updateCharCount(view: TextView, currentLength: Int, maxLength: Int) {
        val hostContext = requireNotNull(context) { "Required value was null." }
        view.text = ViewUtils.format(
            hostContext.getString(2131828291),
            *arrayOf<Any>(currentLength.toString(), maxLength.toString())
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        BulletinLogger.info(
            StringBuilderUtils.build(StringBuilderUtils.obtain().append("assem onViewCreated ").append(getViewModel()))
        )

        // Title input
        val titleInput = view.findViewById<EditTextView>(R.id.d_j)
        // The title is limited and counted the same way as option inputs, but with titleMaxLength.
        val titleMax = titleMaxLength
        titleInput.filters = arrayOf<InputFilter>(CharLengthFilter(titleMax, AssemFragments.getFragment(this)))
        updateCharCount(view.findViewById(R.id.d_i), 0, titleMax)
        titleInput.onFocusChangeListener = TitleFocusListener(view)
        titleInput.addTextChangedListener(PollTitleTextWatcher(view, this))
        // Listens for window focus changes on the title input.
        titleInput.viewTreeObserver.addOnWindowFocusChangeListener(WindowFocusFocuser(titleInput))
        // A draft title is restored only when it is not blank and the hybrid base setting is on.
        val draft = getViewModel().draft
        if (draft != null) {
            val title = draft.text
            if (title != null && BulletinHybridSettings.isHybridBaseEnabled() && title.isNotBlank()) {
                titleInput.setText(title)
            }
        }

        // Initial options, restored from the draft when available
        val initialOptionCount = if (BulletinHybridSettings.isHybridBaseEnabled()) {
            (getViewModel().draft?.optionTexts?.size ?: optionCountMin).coerceAtLeast(optionCountMin)
        } else {
            optionCountMin
        }
        // The row count is the number of draft option texts, but never fewer than optionCountMin.
        // With a minimum of 2, a draft with 3 texts gives 3 rows, while no draft or the setting
        // turned off gives 2. Indexes past the draft's texts get null and start empty.
        repeat(initialOptionCount) { index ->
            val savedDraft = getViewModel().draft
            addOption(
                view,
                if (savedDraft != null && BulletinHybridSettings.isHybridBaseEnabled() && index < savedDraft.optionTexts.size) {
                    // Returns the draft text at this index, or null if the list has no element
                    // there.
                    CollectionHelpers.elementAtOrNull(index, savedDraft.optionTexts) as String?
                } else {
                    null
                }
            )
        }

        // Tapping the add row appends an empty option through addOption.
        ViewUtils.setLayoutClickListener(
            view.findViewById<LinearLayout>(R.id.d_2),
            View.OnClickListener { addOption(view, null) }
        )

        val optionCount = if (BulletinHybridSettings.isHybridBaseEnabled()) {
            // Without a draft option count, the first default is used, which is 1.
            getViewModel().draft?.optionCount ?: optionCountDefaults[0]
        } else {
            optionCountDefaults[0]
        }

        val optionCountText = getOptionCountText(optionCount)
        // The chosen count is stored in the view model before its label is shown.
        getViewModel().selectedCount = optionCount
        contentView.findViewById<TextView>(R.id.d_b).text = optionCountText

        ViewUtils.setLayoutClickListener(
            view.findViewById<LinearLayout>(R.id.d_c),
            View.OnClickListener { }
        )

        // Shows the add row while canAddOption is true and hides it once the limit is reached.
        AssemSubscriptions.subscribe(this, getViewModel(), OptionCountLimitProperty.INSTANCE, null, { canAddOption: Boolean ->
            view.findViewById<View>(R.id.d_2).visibility = if (canAddOption) View.VISIBLE else View.GONE
        }, 6)
    }

    override fun getLayoutId(): Int = R.layout.a80

    /**
     * Limits are read once, when the class is initialised. The cast throws if the config value is
     * not a Configuration.
     */
    companion object {
        val optionTextMaxLength = (PollConfigHolder.config.value as Configuration).optionTextCharacterMax
        val titleMaxLength = (PollConfigHolder.config.value as Configuration).titleCharacterMax
        /**
         * Option count presets; only the first one is read, as the starting count.
         */
        val optionCountDefaults = intArrayOf(1, 3, 5)
        val optionCountMin = (PollConfigHolder.config.value as Configuration).optionCountMin
    }
}
