/*
 * Runs the pronoun picker screen: a single input field whose leading part holds the already chosen
 * pronouns as chips, followed by free search text, above a list of matching pronouns. At view
 * creation it loads limits and the pronoun list into the view model, restores the saved selection,
 * and subscribes `showPronouns` to the model's pronoun state. Search strings pushed into the
 * subject are debounced and forwarded to `vm.searchPronouns`, and the results flow back through
 * that state into the list. Text edits inside the chip prefix are mirrored into `vm.pronounChips`
 * and `vm.selectedPronouns`, which must stay in step. `checkDirty` compares the selection with the
 * original value and turns the page action on or off.
 */
package com.ss.android.ugc.profile.business.ur.editprofile.pronouns.ui

import android.graphics.Rect
import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.KeyEvent
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.profile.business.ur.editprofile.pronouns.api.ProfileEditPronounsParams
import com.ss.android.ugc.profile.business.ur.editprofile.pronouns.powerlist.PronounCell
import com.ss.android.ugc.profile.business.ur.editprofile.pronouns.viewmodel.ProfileEditPronounsSearchAndDisplayState
import com.ss.android.ugc.profile.business.ur.editprofile.pronouns.viewmodel.ProfileEditPronounsSearchAndDisplayViewModel
import compat.InsetsHelper
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import online.lihon.tiktok.R
import shared.AbilityFinder
import shared.AbilityLazy
import shared.AbilityLookup
import shared.AccessToken
import shared.AssemViewModels
import app.ui.ClickableSpanBuilder
import shared.DefaultOwnerProvider
import shared.DimenUtils
import shared.DisposableBag
import shared.EmptyState
import shared.LazyInitMode
import app.ui.LinkMovementHelper
import shared.NoSelectionMovementMethod
import shared.ObservableWrapper
import shared.PageActionAbility
import app.ui.PowerListView
import shared.ProfileAssemCallbacks
import shared.PronounEditText
import app.ui.PronounItem
import shared.PronounsParamsHolder
import shared.PronounsSource
import shared.SchedulerProvider
import shared.SearchSubject
import shared.TextAccess
import shared.TextChecks
import shared.ThemeAttrs
import shared.ToastBuilder
import shared.ViewModelDefaults
import shared.ViewUtils
import shared.selectSubscribe

class ProfileEditPronounsSearchAndDisplayAssem : UIContentAssem(), ProfileAssemCallbacks {
    /**
     * Backing field for the search subject, used only when `lazyMode` is not negative; it is
     * created on the first `getSearchSubject` call.
     */
    private var searchSubjectCache: SearchSubject<String>? = null

    /**
     * Backing field for the disposable bag, filled on the first `getDisposables` call when
     * `lazyMode` is not negative.
     */
    private var disposablesCache: DisposableBag? = null

    /**
     * Looks the view up from `LJJIZ()` on first read and caches it. If that lookup yields null,
     * nothing is cached and the next read looks it up again.
     */
    var underlineView: View? = null
        get() {
            var view = field
            if (view == null) {
                view = LJJIZ()?.findViewById(R.id.underline)
                field = view
            }
            return view
        }

    /**
     * Set only by `checkDirty` and reported by `hasUnsavedChanges`, so it stays false until
     * `checkDirty` has run at least once.
     */
    private var isDirty = false

    // A negative mode keeps the subject and the disposables in kotlin lazy holders, otherwise they are cached in fields
    private val lazyMode = LazyInitMode.MODE

    /**
     * These lazy views force `LJJIZ()` to be non-null, so the first access to any of them throws
     * unless it happens after the view exists.
     */
    private val bottomBar: View by lazy { LJJIZ()!!.findViewById<View>(R.id.bottom_tip) }

    private val emptyTitleView: TuxTextView by lazy { LJJIZ()!!.findViewById<TuxTextView>(R.id.empty_title) }

    val input: PronounEditText by lazy { LJJIZ()!!.findViewById<PronounEditText>(R.id.pronouns_input) }

    private val listView: PowerListView by lazy { LJJIZ()!!.findViewById<PowerListView>(R.id.pronouns_list) }

    private val placeholderView: View by lazy { LJJIZ()!!.findViewById<View>(R.id.empty_view) }

    private val descriptionView: TuxTextView by lazy { LJJIZ()!!.findViewById<TuxTextView>(R.id.pronouns_description) }

    val clearIcon: TuxIconView by lazy { LJJIZ()!!.findViewById<TuxIconView>(R.id.clear_icon) }

    /**
     * Null when `lazyMode` is not negative; `getSearchSubject` and `getDisposables` read these
     * holders only in the negative mode.
     */
    private val searchSubjectLazy: Lazy<SearchSubject<String>>? =
        if (lazyMode < 0) lazy { SearchSubject<String>() } else null

    private val disposablesLazy: Lazy<DisposableBag>? =
        if (lazyMode < 0) lazy { DisposableBag() } else null

    /**
     * Resolved through the ability lookup and may be null; callers treat a missing source or
     * missing original pronouns as an empty string.
     */
    private val pronounsSource: PronounsSource? by AbilityLazy(
        checkSupervisorPrepared(),
        AbilityLookup(this, PronounsSource::class.java, null)
    )

    val vm: ProfileEditPronounsSearchAndDisplayViewModel by run {
        val vmClass = ProfileEditPronounsSearchAndDisplayViewModel::class
        AssemViewModels.lazyViewModel(
            this,
            AssemViewModels.ownerFor(this, vmClass),
            DefaultOwnerProvider,
            ViewModelDefaults.FACTORY,
            { vmClass.java.name },
            { it },
            null,
            true
        )
    }

    /**
     * `initModel` runs first so the view model holds the parameters, the restored selection and
     * the state subscription before the input, clear icon and list are wired up.
     */
    override fun onViewCreated(view: View) {
        initModel()
        setupEmptyTitle()
        setupSearchSubscription()
        setupInputView()
        setupClearIcon()
        setupList()
        setupDescription()
    }

    /**
     * Whichever storage mode is active, repeated calls return the same subject, so every caller
     * pushes into the one stream subscribed in `setupSearchSubscription`.
     */
    fun getSearchSubject(): SearchSubject<String> {
        if (lazyMode < 0) {
            return searchSubjectLazy!!.value
        }
        var subject = searchSubjectCache
        if (subject == null) {
            subject = SearchSubject()
            searchSubjectCache = subject
        }
        return subject
    }

    private fun getDisposables(): DisposableBag {
        if (lazyMode < 0) {
            return disposablesLazy!!.value
        }
        var bag = disposablesCache
        if (bag == null) {
            bag = DisposableBag()
            disposablesCache = bag
        }
        return bag
    }

    private fun setupSearchSubscription() {
        val subject = getSearchSubject()
        // Queries typed within 300 ms of each other collapse into the last one; for example, "he"
        // then "her" sends only "her". A settled query equal to the previous one is then dropped.
        // Errors are swallowed by the empty handler.
        val disposable = ObservableWrapper(subject)
            .debounce(300L, TimeUnit.MILLISECONDS)
            .observeOn(SchedulerProvider.mainThread())
            .distinctUntilChanged()
            .subscribe({ vm.searchPronouns(it) }, { })
        // The bag is disposed in `onDestroy`, which ends this subscription.
        getDisposables().add(disposable)
    }

    private fun initModel() {
        // Parameters load before the restore call, so the restore already sees the configured
        // limit and list.
        loadPronounsParams()
        restorePronouns()
        observeModel()
    }

    private fun restorePronouns() {
        getContext_2()?.let {
            val model = vm
            // A stored value such as "she/her" is split into ["she", "her"]. An empty or missing
            // value skips the restore, and so does a missing context.
            val original = pronounsSource?.originalPronouns ?: ""
            if (original != "") {
                model.restoreSelectedPronouns(it, original.split("/"))
            }
        }
    }

    private fun loadPronounsParams() {
        val model = vm
        // This unchecked cast throws if the held value is null or of another type. Null fields in
        // the parameters keep the view model's current values.
        val params = PronounsParamsHolder.params.value as ProfileEditPronounsParams
        model.maxPronounsNum = params.maxPronounsNum ?: model.maxPronounsNum
        model.pronounsList = params.pronounsList ?: model.pronounsList
    }

    private fun observeModel() {
        // Every new value of the model's `pronouns` state is passed to `showPronouns`.
        selectSubscribe(vm, ProfileEditPronounsSearchAndDisplayState::pronouns, onSuccess = this::showPronouns)
    }

    private fun setupDescription() {
        val context = getContext_2() ?: return
        // The movement method lets the clickable span appended below receive taps.
        descriptionView.movementMethod = LinkMovementHelper
        val htmlText = context.getString(2131836685)
        val linkSpan = context.getString(2131836686)
        val sb = SpannableStringBuilder().append(htmlText)

        val spanBuilder = ClickableSpanBuilder()
        spanBuilder.text = linkSpan
        spanBuilder.underline = false
        spanBuilder.setStyle(1)
        spanBuilder.setFont(52)
        spanBuilder.onClick = { }
        val sp = spanBuilder.build(context)

        // The link span follows the description text, separated by one space.
        sb.append(" ").append(sp)

        descriptionView.text = sb
    }

    private fun setupList() {
        listView.registerCells(PronounCell::class.java)
        listView.setLifecycleOwner(this)
        // With no item animator, each submitted list replaces the previous one without change
        // animations.
        listView.setItemAnimator(null)
        setupScrollListener()
    }

    private fun setupScrollListener() {
        listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Starting a drag on the list takes focus away from the input.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    input.clearFocus()
                }
            }
        })
    }

    fun showPronouns(it: List<String>) {
        // The list status is reset before every update, whether or not there are results.
        listView.getState().setStatus(null)

        // An empty result shows the placeholder in place of the list. Otherwise each string is
        // wrapped in a `PronounItem` and submitted as a new list.
        if (it.isEmpty()) {
            ViewUtils.setVisibilityOf(android.view.View.VISIBLE, placeholderView)
            ViewUtils.setListVisibility(android.view.View.GONE, listView)
        } else {
            ViewUtils.setListVisibility(android.view.View.VISIBLE, listView)
            ViewUtils.setVisibilityOf(android.view.View.GONE, placeholderView)
            val state = listView.getState()
            val items = ArrayList<PronounItem>()
            for (pronoun in it) {
                items.add(PronounItem(pronoun))
            }
            state.submitList(items, null)
        }
    }

    private fun setupClearIcon() {
        ViewUtils.setOnClick(clearIcon, View.OnClickListener {
            // Clearing the field goes through the normal text-change path, so the text watcher
            // sees this edit as well.
            input.setText("")
        })
    }

    private fun setupInput() {
        setupEditorAction()
        setupTextWatcher()
        input.onFocusChangeListener = View.OnFocusChangeListener { _, _ -> }
    }

    private fun setupEditorAction() {
        // The event is consumed only when it carries the Enter key code. A null event, as sent by
        // an editor action, yields false.
        input.setOnEditorActionListener { _, _, event ->
            event?.keyCode == KeyEvent.KEYCODE_ENTER
        }
    }

    private fun setupTextWatcher() {
        input.addTextChangedListener(onTextChanged = { text: CharSequence?, start: Int, before: Int, count: Int ->
            onTextChanged(start, before, count)
        })
    }

    fun onTextChanged(start: Int, before: Int, count: Int) {
        // This branch handles a single character removed at the last chip position. With 3 chips,
        // start=2, before=1 and count=0, chip range [2,3) is deleted and `selectedPronouns[2]` is
        // removed.
        if (start + 1 == vm.pronounChips.length && before > count && before == 1) {
            // when deleting a pronoun cell
            vm.pronounChips.delete(max(0, start + 1 - before), start + 1)
            ListProtector.remove(vm.selectedPronouns, start)
            // Keeps the cursor from moving back into the remaining chip prefix.
            input.setSelectionMinIndex(vm.pronounChips.length)

            if (TextChecks.hasText(vm.pronounChips)) {
                // 0 and 8 are `View.VISIBLE` and `View.GONE`: the clear icon stays visible while
                // any chip remains.
                ViewUtils.setViewVisibility(clearIcon, 0)
                return
            }
            ViewUtils.setViewVisibility(clearIcon, 8)
        } else if (start + count < vm.pronounChips.length && vm.pronounChips.length < vm.maxPronounsNum) {
            if (count > before) {
                // An insertion inside the chips is undone by resetting the text to the chip prefix
                // alone, with the cursor at its end.
                input.setText(vm.pronounChips)
                input.setSelection(vm.pronounChips.length)
                return
            }
            // For a removal, j is the number of chips removed. For example, with 3 chips, start=1,
            // before=2 and count=0, j=min(2,2)=2, range [1,3) is deleted and the last two selected
            // pronouns are dropped.
            var j = min(vm.pronounChips.length - (start + count), before)
            vm.pronounChips.delete(start + count, min(vm.pronounChips.length, start + before))
            while (j-- > 0) {
                vm.selectedPronouns.removeLast()
            }
            input.setSelectionMinIndex(vm.pronounChips.length)
            if (TextChecks.hasText(vm.pronounChips)) {
                ViewUtils.setViewVisibility(clearIcon, 0)
                return
            }
            ViewUtils.setViewVisibility(clearIcon, 8)
        }

    }

    private fun configureInput() {
        input.apply {
            // The current text, if available, decides where the cursor goes: it is placed at the
            // end.
            val editable = TextAccess.getText(
                this,
                AccessToken(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDm+kq1fcRSL+J94uApqhXuGi3EdBRZFglNuCYpyRBN+xr+GPj3dMJ03dHOYZ3mTJLGFaQJEImqpgxSM7+deBBxOQVmqgcTjCQA5+Q/zogjilhoZZt0fMEE3aHzw8=",
                    null
                )
            )
            editable?.let {
                input.setSelection(it.length)
            }
            // The field takes focus at once so the user can start typing.
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()

            // Long press is consumed and text selection is disabled, so the chip prefix cannot be
            // selected or edited through selection handles.
            setOnLongClickListener {
                return@setOnLongClickListener true
            }

            isLongClickable = false
            setTextIsSelectable(false)

            movementMethod = NoSelectionMovementMethod

            // Colors come from theme attributes; a missing context falls back to 0.
            val hintTextColor = getContext()?.let {
                ThemeAttrs.resolveColor(R.attr.a2i, it)
            } ?: 0
            val textColor = getContext()?.let {
                ThemeAttrs.resolveColor(R.attr.a2a, it)
            } ?: 0

            setTextColor(textColor)
            setHintTextColor(hintTextColor)
            InsetsHelper.getInsetsController(this)?.applyTypes(8)
        }
    }

    private fun setupInputView() {
        configureInput()
        setupInput()
    }

    private fun setupEmptyTitle() {
        getContext_2()?.let {
            emptyTitleView.setText(it.getString(2131840046))
        }
    }

    fun checkDirty() {
        val model = vm
        val original = pronounsSource?.originalPronouns
        // The selection is joined with "/" to match the format in which the original value is
        // split in `restorePronouns`.
        isDirty = model.selectedPronouns.joinToString("/") != (original ?: "")
        val editable = TextAccess.getText(
            input,
            AccessToken(
                "dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDm+kq1fcRSL+J94uApqhXuGi3EdBRZFglNuCYpyRBN+xr+GPj3dMJ03dHOYZ3mTJLGFaQJEImqpgxSM7+deBBxOQfnKAGbDG8E/HP6e5hhLr5CwDK22weT3pxDCc=",
                null
            )
        )
        // `searchText` is the text after the chip prefix; leftover search text keeps the action
        // disabled even when the selection has changed.
        val hasSearchText = searchText(editable ?: "").isNotEmpty()
        if (isDirty && !hasSearchText) {
            (AbilityFinder.find(this, PageActionAbility::class, null) as PageActionAbility).enableAction()
            return
        }
        (AbilityFinder.find(this, PageActionAbility::class, null) as PageActionAbility).disableAction()
    }

    override fun getExtraInfo(): String? = null

    override fun getSelectedPronounsText(): String {
        // Unlike the "/"-joined form used for the dirty check, this text uses commas.
        return if (vm.selectedPronouns.isEmpty()) "" else vm.selectedPronouns.joinToString(",")
    }

    /**
     * Hides both the placeholder and the list together.
     */
    fun hideEmptyViews() {
        ViewUtils.setVisibilityOf(android.view.View.GONE, placeholderView)
        ViewUtils.setListVisibility(android.view.View.GONE, listView)
    }

    fun searchText(inputText: CharSequence): String {
        // Requires the input to be at least as long as the chip prefix; a shorter input makes
        // `subSequence` throw.
        return inputText.subSequence(vm.pronounChips.length, inputText.length).toString()
    }

    fun handleBackspaceOrLimit(): Boolean {
        val model = vm
        val editText = input
        // First check: the chip count equals the limit and the model reports the input over limit
        // at the current chip length. This hides the cursor and shows toast type 0.
        if (model.pronounChips.length == model.maxPronounsNum &&
            model.isOverLimit(editText, model.pronounChips.length)
        ) {
            input.isCursorVisible = false
            showToast(msgType = 0)
            return true
        }

        val current = vm
        // Second check: the limit test is repeated at the chip length plus 20 and shows toast type
        // 1. A true result from either check tells the caller the input was blocked.
        if (current.isOverLimit(input, current.pronounChips.length + 20)) {
            showToast(msgType = 1)
            return true
        }

        return false
    }

    private fun showToast(msgType: Int) {
        // Message types 0 and 1 map to fixed string resources; any other type falls back to
        // `R.string.mvp`.
        val resId = when (msgType) {
            0 -> 2131846906
            1 -> 2131838141
            else -> R.string.mvp
        }
        ToastBuilder(LJJIZ()).setText(resId).show()
    }

    /**
     * Measures once whether there is enough room below the underline and then
     * switches the bottom tip and the input's max lines depending on the offset.
     */
    override fun onKeyboardOffsetChanged(offset: Int) {
        val model = vm
        val editText = input
        val underline = underlineView
        val bottomTip = bottomBar
        // The room check runs only once, the first time the offset is non-negative. The space is
        // the visible frame bottom minus the underline's window y. For example, 1800 − 1500 = 300
        // px, compared with 78 dp, which is 234 px at density 3.
        if (offset >= 0 && model.keyboardSpaceEnough == null) {
            val r = Rect()
            underline!!.getWindowVisibleDisplayFrame(r)
            val location = intArrayOf(0, 0)
            underline.getLocationInWindow(location)
            // keyboardHeight
            model.keyboardSpaceEnough = (r.bottom - location[1]) >= DimenUtils.dpToPx(78)
        }
        // The block runs whenever a value has been stored, whether true or false. Before the first
        // measurement nothing changes.
        model.keyboardSpaceEnough?.let {
            if (offset > 0) {
                val editable = TextAccess.getEditableText(
                    editText,
                    AccessToken(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDm+kq1fcRSL+J94uApqhXuGi3EdBRZ1huEZE9mLdm0t02dv6hflrcf2zthm2FqEy8Tj0b5JLa7WYQQNBhShCdHBqL8WywTCNFkLEqpNwIkX9uQewvAD4wzDLJbkYreG+MQE8vqYoSvqk4jvPKef5S2TjPgvZPDDqKnRyS+yduyy7dsY8MonbikgXHnO2ulclVfimvasciiDFXBQ6kcnt/SS3bQg+GOQN7Xl4T3KRVb4HW",
                        null
                    )
                )
                // With the keyboard up and search text present beyond the chips, the bottom tip is
                // hidden and the input is held to one line.
                if ((editable?.length ?: 0) != model.pronounChips.length) {
                    model.setBottomTipVisible(bottomTip, false)
                    if (editText.maxLines != 1) {
                        editText.maxLines = 1
                    }
                    return
                }
            }

            model.setBottomTipVisible(bottomTip, true)
            // When the keyboard goes away, the model's line count replaces the one-line limit.
            if (offset <= 0 && editText.maxLines == 1) {
                editText.maxLines = model.maxLines
            }
        }
    }

    /**
     * Deletes every '\n' and '\r' in place. For example, "a\r\nb" becomes "ab", because the index
     * stays put after each deletion.
     */
    fun removeNewlines(sb: Editable) {
        var i = 0
        while (i < sb.length) {
            when (sb[i]) {
                '\n', '\r' -> {
                    sb.delete(i, i + 1)
                    continue // and don't increment i since we removed.
                }
            }
            i++
        }
    }

    override fun onDestroy() {
        // Ends the search subscription before the base class tears down.
        getDisposables().dispose()
        super.onDestroy()
    }

    companion object

    override fun hasUnsavedChanges(): Boolean {
        return isDirty
    }

    override fun createEmptyState(): EmptyState = EmptyState()

}
