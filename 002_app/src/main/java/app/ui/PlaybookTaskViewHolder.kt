/*
 * Binds one playbook editor step and its tasks into a recyclable list row. The row holds two text
 * inputs, an auto-run row, an auto-run switch and one of three task layouts. bindPlaybookItem
 * first resets every view that an earlier bind may have changed. It then fills the inputs, decides
 * whether the auto-run row and the switch are shown, and routes the item's tasks to
 * bindActionButton, bindSingleTask or bindMultipleTasks. Both task paths hand each task to the
 * companion's bindTaskView unless the task's view factory supplies a custom view. Clicks and input
 * changes go to listener objects built with this holder and the item; ruleRowView is the one piece
 * of state kept between binds.
 */
package app.ui

import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookUGCDecorationTestSetting
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookAutoRunTypeSetting
import com.bytedance.mt.protector.impl.collections.ListProtector

import kotlin.jvm.internal.AwS140S0101000_28_I1
import kotlin.jvm.internal.AwS140S0201000_28_I1
import kotlin.jvm.internal.AwS219S0300000_28_I1
import kotlin.jvm.internal.AwS393S0200000_28_I1

import Y.AutoRunClickListener

import online.lihon.tiktok.R

/**
 * The optional taskListener decides each rule switch's initial state; when it is null, every rule
 * switch starts unchecked.
 */
class PlaybookTaskViewHolder(
    itemView: View,
    val taskListener: PlaybookEditorActions?
) : BaseViewHolder<PlaybookEditorItem>(itemView) {

    /**
     * singleTaskLayout wraps the single-task card, and multiTaskLayout holds that card's standard
     * icon, title and description views, which a custom task view replaces.
     */
    val singleTaskLayout: ConstraintLayout = itemView.findViewById(R.id.rmj)
    val multiTaskLayout: ConstraintLayout = itemView.findViewById(R.id.rmk)

    val multiListLayout: LinearLayout = itemView.findViewById(R.id.rm5)
    val singleListLayout: LinearLayout = itemView.findViewById(R.id.rl6)

    /**
     * This container is nullable, so every use is guarded; with no container, a custom view for a
     * single task is not added anywhere.
     */
    val customViewContainer: FrameLayout? = itemView.findViewById(R.id.rkc)
    /**
     * The card is looked up by id inside each row that bindMultipleTasks inflates, so the id is
     * stored here rather than a view.
     */
    val cardContainerId: Int = R.id.rke
    val iconView: LiveIconView = itemView.findViewById(R.id.m98)
    val titleView: TextView = itemView.findViewById(R.id.tv_title_task)
    val contentView: TextView = itemView.findViewById(R.id.tv_content_task)
    val actionImageView: ImageView = itemView.findViewById(R.id.m2i)
    val descImageView: ImageView = itemView.findViewById(R.id.m2k)
    val descImageBackgroundView: ImageView = itemView.findViewById(R.id.lxw)

    val mainTextNormal: TextView = itemView.findViewById(R.id.rkg)
    val iconLibraryView: LiveIconView = itemView.findViewById(R.id.rkf)
    val strTextView: TextView = itemView.findViewById(R.id.rl7)
    val iconImageView: LiveIconView = itemView.findViewById(R.id.rl5)
    val clickableContainer: ViewGroup =
        itemView.findViewById(R.id.f3t)

    /**
     * Built once per holder, this two-part label colours the first string with one theme colour
     * and the second with another; each span is set in its own runCatching, so a failed span
     * leaves that part uncoloured.
     */
    val designLabel: CharSequence = run {
        runCatching {
            SpannableStringBuilder().apply {
                // The first resource string is formatted with an empty argument here, while the
                // fallback below formats it with the second string instead.
                append(ResourceUtils.getString(2131856107, ""))
                ResourceUtils.getThemeColor(R.attr.f4w, itemView.context).let {
                    val colorSpan = ForegroundColorSpan(it)
                    val endIndex = length
                    runCatching { setSpan(colorSpan, 0, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                }
                // The second span runs from the end of the first text to the new end, so the two
                // colours never overlap.
                val designStart = length
                val designTextStart = ResourceUtils.getString(2131856116)
                append(designTextStart)
                val designColor = ResourceUtils.getThemeColor(R.attr.f52, itemView.context)
                val designColorSpan = ForegroundColorSpan(designColor)
                val designEnd = length
                runCatching { setSpan(designColorSpan, designStart, designEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            }
        }.getOrElse {
            // Plain, uncoloured text when the spans cannot be built
            ResourceUtils.getString(
                2131856107,
                ResourceUtils.getString(2131856116)
            )
        }
    }
    /**
     * Rule row that bindSingleTask inserts beside singleListLayout, outside any layout that
     * rebinding clears, so it is kept here in order to be removed on the next bind.
     */
    var ruleRowView: View? = null
    val addDesignText: String = "Add design"

    /**
     * Input fields and the switch row live in this holder's layout, so they are bound for every
     * item, whatever its task layout.
     */
    val counterView: CommentCounterFragment = itemView.findViewById(R.id.h7y)
    val focusIndicator: View = itemView.findViewById(R.id.h6o)
    val zoomTipsView: CommentInputFragment = itemView.findViewById(R.id.tv_lets_dance_zoom_tips)
    val autoRunRow: LinearLayout = itemView.findViewById(R.id.x8l)
    val autoRunLabel: StyledTextView = itemView.findViewById(R.id.x8n)
    val switchRow: LinearLayout = itemView.findViewById(R.id.x8o)
    val switchClickArea: FrameLayout = itemView.findViewById(R.id.x8q)
    val switchView: SwitchView = itemView.findViewById(R.id.x8p)

    /**
     * The item is cast without a check, so binding anything other than a PlaybookEditorItem throws
     * ClassCastException.
     */
    override fun onBindItem(position: Int, item: Any?) {
        bindPlaybookItem(item as PlaybookEditorItem, position)
    }

    /**
     * Inflates a rule row with a switch for the session and adds it to the group; it returns null
     * and adds nothing when RuleMap has no entry for the session's ruleId.
     */
    fun addRuleCheckbox(
        session: CoHostSession,
        group: ViewGroup,
        index: Int
    ): View? {
        if (!RuleMap.ruleMap.containsKey(session.ruleId)) {
            return null
        }
        val view = ViewUtils.inflate(ViewUtils.layoutInflater(itemView.context), R.layout.hpf, group, false)
        val ruleSwitch = view.findViewById<SwitchView>(R.id.xzx)
        // The listener decides the checked state, and a null listener gives false; the check
        // listener is attached after this, so setting the state here does not report a change.
        ruleSwitch.isChecked = taskListener?.isRuleChecked(session) ?: false
        ViewUtils.setCheckListener(ruleSwitch, RuleCheckListener(this, session))
        // A negative index appends the row at the end of the group, while zero or more inserts it
        // at that position.
        if (index >= 0) {
            group.addView(view, index)
            return view
        } else {
            group.addView(view)
            return view
        }
    }

    /**
     * Shows the icon and text of an action button and gives the click target a 500 ms debounced
     * click listener.
     */
    fun bindActionButton(
        item: PlaybookEditorItem,
        clickTarget: View,
        label: LiveIconView,
        text: TextView
    ) {
        ViewUtils4.setVisible(label, true)
        ViewUtils4.setVisible(text, true)
        // Grouped items get the plain "Add design" text; all others get the two-colour
        // designLabel.
        text.text = if (item.grouped) addDesignText else designLabel
        ViewUtils4.setDebouncedClick(500, clickTarget, AwS393S0200000_28_I1(this, item, 67))
    }

    /**
     * For each task, inflates a row, fills it and wraps it in a vertical container with the task's
     * rule row, if any, beneath it, then appends the container to multiListLayout.
     */
    fun bindMultipleTasks(item: PlaybookEditorItem) {
        ViewVisibility.setVisibility(View.VISIBLE, multiListLayout)
        item.tasks.forEach { task ->
            val itemContainer = ViewUtils.inflate(
                ViewUtils.layoutInflater(itemView.context),
                R.layout.hjx,
                multiListLayout,
                false
            )
            val labelView = itemContainer.findViewById<LiveIconView>(R.id.m98)
            val primaryTextView = itemContainer.findViewById<TextView>(R.id.tv_title_task)
            val secondaryTextView = itemContainer.findViewById<TextView>(R.id.tv_content_task)
            val actionView = itemContainer.findViewById<View>(R.id.m2i)
            val imageView = itemContainer.findViewById<ImageView>(R.id.m2k)
            val imageBackgroundView = itemContainer.findViewById<ImageView>(R.id.lxw)
            // Every row is reset to its default look before the task decides what it shows,
            // because inflated rows carry no state from earlier tasks.
            val cardContainer = itemContainer.findViewById<View>(cardContainerId)
            val customContainer = itemContainer.findViewById<FrameLayout>(R.id.rkd)
            val extraModel = task.playbookTask
            val factory = extraModel.displayInfo.viewFactory
            val customView = factory?.invoke(extraModel, itemView.context)
            resetTaskViews(labelView, primaryTextView, secondaryTextView, imageView, imageBackgroundView)
            ViewVisibility.setVisibility(View.VISIBLE, cardContainer)
            ViewUtils.removeAllViews(customContainer)
            ViewHider2.hide(customContainer)

            // A factory-made custom view replaces the standard card, and the custom container
            // takes the row's click; otherwise bindTaskView fills the card.
            if (customView != null) {
                ViewHider2.hide(cardContainer)
                ViewUtils4.setVisible(actionView, true)
                ViewVisibility.setVisibility(View.VISIBLE, customContainer)
                customContainer.addView(customView)
                ViewUtils4.setDebouncedClick(500, customContainer, AwS219S0300000_28_I1(this, item, task, 43))
            } else {
                bindTaskView(labelView, primaryTextView, secondaryTextView, imageView, imageBackgroundView, task)
            }

            ViewUtils4.setDebouncedClick(500, actionView, AwS219S0300000_28_I1(this, item, task, 44))
            ViewUtils4.setDebouncedClick(500, itemContainer, AwS219S0300000_28_I1(this, item, task, 45))

            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the wrapper spans the list's width
            // and is as tall as its task row plus rule row.
            val taskContainer = LinearLayout(itemView.context).apply {
                orientation = LinearLayout.VERTICAL
                ViewUtils.setLayoutParams(this, ViewGroup.LayoutParams(-1, -2))
            }
            taskContainer.addView(itemContainer)
            // Index -1 appends the rule row below the task row; a session with no RuleMap entry
            // adds nothing.
            addRuleCheckbox(task.playbookTask, taskContainer, -1)
            multiListLayout.addView(taskContainer)
        }
    }

    /**
     * Binds one task into the holder's own single-task views, then inserts that task's rule row,
     * if any, into singleListLayout's parent.
     */
    fun bindSingleTask(item: PlaybookEditorItem, task: PlaybookEditorExtraModel) {
        val extraModel = task.playbookTask
        val factory = extraModel.displayInfo.viewFactory
        val customView = factory?.invoke(extraModel, itemView.context)
        ViewVisibility.setVisibility(View.VISIBLE, singleTaskLayout)

        // With a custom view, the standard icon and text layout is hidden and the custom view is
        // added to the container, which takes the click; without one, the standard layout is
        // filled.
        if (customView != null) {
            ViewHider2.hide(multiTaskLayout)
            customViewContainer?.let { ViewVisibility.setVisibility(View.VISIBLE, it) }
            customViewContainer?.addView(customView)
            customViewContainer?.let { ViewUtils4.setDebouncedClick(500, it, AwS219S0300000_28_I1(this, item, task, 40)) }
        } else {
            ViewVisibility.setVisibility(View.VISIBLE, multiTaskLayout)
            bindTaskView(iconView, titleView, contentView, descImageView, descImageBackgroundView, task)
        }

        ViewUtils4.setVisible(actionImageView, true)
        ViewUtils4.setDebouncedClick(500, actionImageView, AwS219S0300000_28_I1(this, item, task, 41))
        ViewUtils4.setDebouncedClick(500, clickableContainer, AwS219S0300000_28_I1(this, item, task, 42))

        // The parent is cast without a check, so singleListLayout must sit inside a ViewGroup; if
        // it is not found, index 0 is used.
        val parentGroup = singleListLayout.parent as ViewGroup
        // Inserting at singleListLayout's own index puts the rule row just above it: if
        // singleListLayout is at index 3, the row takes index 3 and singleListLayout moves to 4.
        val index = parentGroup.indexOfChild(singleListLayout).takeIf { it >= 0 } ?: 0
        ruleRowView = addRuleCheckbox(task.playbookTask, parentGroup, index)
    }

    /**
     * Resets the row, fills the two inputs and the auto-run controls, then picks a task layout
     * from the item's task count and its grouped and stacked flags.
     */
    fun bindPlaybookItem(item: PlaybookEditorItem, position: Int) {
        customViewContainer?.let { ViewUtils.removeAllViews(it) }

        customViewContainer?.let { ViewHider2.hide(it) }

        customViewContainer?.let { ViewUtils.setBackground(it, null) }

        // These resets undo whatever a previous item set, such as custom views, task rows, click
        // listeners and visibility, so this bind starts from the default layout.
        ViewUtils.clearChildViews(multiListLayout)
        ViewHider2.hide(multiListLayout)
        ViewHider2.hide(singleListLayout)
        ViewUtils.setOnClickListener(singleListLayout, null)
        ViewHider2.hide(singleTaskLayout)
        ViewVisibility.setVisibility(View.VISIBLE, multiTaskLayout)
        ViewUtils4.setVisible(mainTextNormal, false)
        ViewUtils4.setVisible(iconLibraryView, false)
        ViewUtils4.setVisible(iconImageView, false)
        ViewUtils4.setVisible(strTextView, false)
        ViewUtils4.setVisible(actionImageView, false)
        ViewUtils.setImageDrawable(actionImageView, null)

        // The rule row from an earlier bindSingleTask lives outside multiListLayout, so clearing
        // that layout does not remove it; it is detached here instead.
        ruleRowView?.let { view ->
            (view.parent as? ViewGroup)?.let { parent ->
                ViewUtils.removeFromParent(view, parent)
            }
        }
        ruleRowView = null

        ViewUtils.setOnLongClickListener(clickableContainer, null)
        resetTaskViews(iconView, titleView, contentView, descImageView, descImageBackgroundView)

        // The first input is capped at 100 characters by two filters, and its counter shows the
        // 100 limit.
        counterView.apply {
            maxCountView?.text = 100.toString()
            inputView?.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(100),
                LengthLimitFilter(counterView)
            )
            isFocused = inputView?.hasFocus() == true
            val hintText = ResourceUtils.getString(2131856784)
            inputView?.hint = hintText
            isFocused = inputView?.hasFocus() == true

            // A null initialText becomes an empty string, so a step with no text clears the field.
            val originalText = item.step.initialText.orEmpty()
            // Only rewrite the input when it differs from the step's text
            if ((inputView?.let {
                    EditTextAccess.getText(
                        it,
                        CallToken(
                            "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVT0skDfdYqrRfCjtOSLn+0VDW0bQz9QLhbz1b3P0dSDoDWygcVvsXiyYMeU1FY2YQzm+sH9o3YnWTpp0qHGVM3WHIuoa7b/fc9rHhvnA7K+ZaJtEmXiEuBwZKNrwwaLBulCX463IYVvU8XmMU1heSd8GpsWoYiaL0AdeODxHyhFJrACTjbMYNay5AKhG/H4JQ7ZzrKuVo5UpJq7oQ==",
                            null
                        )
                    )
                }).toString() != originalText
            ) {
                // The text is replaced by clearing the field's Editable and appending the new
                // text, rather than by assigning a new text.
                inputView?.let {
                    EditTextAccess.getText(
                        it,
                        CallToken(
                            "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVT0skDfdYqrRfCjtOSLn+0VDW0bQz9QLhbz1b3P0dSDoDWygcVvsXiyYMeU1FY2YQzm+sH9o3YnWTpp0qHGVM3WHIuoa7b/fc9rHhvnA7K+ZaJtEmXiEuBwZKNrwwaLBulCX463IYVvU8XmMU1heSd8GpsWoYiaL0AdeODxHyhFJrACTjbMYNay5AKhG/H4JQ7ZzrKuVo5UpJq7oQ==",
                            null
                        )
                    )?.clear()
                }
                inputView?.let {
                    EditTextAccess.getText(
                        it,
                        CallToken(
                            "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVT0skDfdYqrRfCjtOSLn+0VDW0bQz9QLhbz1b3P0dSDoDWygcVvsXiyYMeU1FY2YQzm+sH9o3YnWTpp0qHGVM3WHIuoa7b/fc9rHhvnA7K+ZaJtEmXiEuBwZKNrwwaLBulCX463IYVvU8XmMU1heSd8GpsWoYiaL0AdeODxHyhFJrACTjbMYNay5AKhG/H4JQ7ZzrKuVo5UpJq7oQ==",
                            null
                        )
                    )?.append(originalText)
                }
            }

            // The counter shows the current text length, for example "5" for "Hello", or 0 when
            // there is no input view.
            countView?.text =
                (inputView?.let {
                    EditTextAccess.getText(
                        it,
                        CallToken(
                            "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVT0skDfdYqrRfCjtOSLn+0VDW0bQz9QLhbz1b3P0dSDoDWygcVvsXiyYMeU1FY2YQzm+sH9o3YnWTpp0qHGVM3WHIuoa7b/fc9rHhvnA7K+ZaJtEmXiEuBwZKNrwwaLBulCX463IYVvU8XmMU1heSd8GpsWoYiaL0AdeODxHyhFJrACTjbMYNay5AKhG/H4JQ7ZzrKuVo5UpJq7oQ==",
                            null
                        )
                    )
                }?.length ?: 0).toString()
            isFocused = inputView?.hasFocus() == true

            // The listeners are built with this holder and the current item, so input events refer
            // to the item from the latest bind.
            titleListener = TitleChangeListener(this@PlaybookTaskViewHolder, item)
            contentListener = ContentChangeListener(this@PlaybookTaskViewHolder, item)

            submitListener = AwS140S0101000_28_I1(item, position, 4)
            isFocused = inputView?.hasFocus() == true
        }

        // The second input allows 1000 characters, shows its counter and uses the step's hint, or
        // an empty string, as its description.
        zoomTipsView.apply {
            setMaxLength(1000)
            showCounter = true
            isFocused = ViewUtils4.isTrue(inputView?.hasFocus())
            setPlaceholder(ResourceUtils.getString(2131856123))
            setDescription(item.step.hint.orEmpty())
            zoomListener = ZoomChangeListener(this@PlaybookTaskViewHolder, item, position)
        }

        // The auto-run row needs the setting to be enabled and a step; then it shows if the step
        // is forced, or if its type is not "auto" and it has no sessions, or exactly one session
        // whose ruleId is not in ConditionUtil.ruleIds. One unlisted session with type "manual"
        // shows it, and two sessions do not unless the step is forced.
        val step = item.step
        val isAutoRunAllowed = PlaybookAutoRunTypeSetting.enable() &&
            step != null && (step.forced || (
            !step.autoRunType.equals("auto") && (
                step.sessions.isEmpty() || (
                    !ConditionUtil.ruleIds.contains(ListProtector.get(step.sessions, 0).ruleId) &&
                        step.sessions.size == 1)))
            )

        if (isAutoRunAllowed) {
            ViewVisibility.setVisibility(View.VISIBLE, autoRunRow)
            autoRunLabel.text = ConditionUtil.buildLabel(item.step, false)

            ViewUtils.setOnClickListener(autoRunRow, AutoRunClickListener(this, item, 22))
        } else {
            ViewHider2.hide(autoRunRow)
        }
        // The switch needs one of the two flags, exactly one session whose rule is not reported
        // ready, and the auto-run setting; with two sessions, or none, it is hidden.
        val showSwitch = (FeatureFlags79.enabled ||
            MultiGuestPlaybookUGCDecorationTestSetting.enable()) &&
            item.step.sessions.isNotEmpty() &&
            item.step.sessions.size <= 1 &&
            !ViewUtils4.isTrueValue(
                ListProtector.get(item.step.sessions, 0).playRule
                    ?.isRuleReady(ListProtector.get(item.step.sessions, 0), true)
            ) &&
            PlaybookAutoRunTypeSetting.enable()

        if (showSwitch) {
            ViewVisibility.setVisibility(View.VISIBLE, switchRow)
            // The switch is on only when autoRunType is exactly "auto", and a hidden switch is
            // forced off so no earlier state stays.
            switchView.isChecked = item.step.autoRunType == "auto"

            ViewUtils4.setDebouncedClick(500, switchClickArea, AwS393S0200000_28_I1(this, item, 65))
        } else {
            ViewHider2.hide(switchRow)
            switchView.isChecked = false
        }

        // The focus indicator is shown when either input already has focus at bind time.
        updateFocusState()
        // With no tasks, the action button uses the holder's own icon and text views, and
        // clickableContainer takes the click.
        if (item.tasks.isEmpty()) {
            bindActionButton(item, clickableContainer, iconLibraryView, mainTextNormal)
        } else {
            // Grouped and stacked items follow the same steps: one task uses the single layout,
            // more tasks use the list, and an action button is added to singleListLayout. Any
            // other item binds only its first task.
            when {
                item.grouped -> {
                    if (item.tasks.size > 1) {
                        bindMultipleTasks(item)
                    } else {
                        bindSingleTask(item, item.tasks.firstItem())
                    }
                    ViewVisibility.setVisibility(View.VISIBLE, singleListLayout)
                    bindActionButton(item, singleListLayout, iconImageView, strTextView)
                }
                item.stacked -> {
                    if (item.tasks.size > 1) {
                        bindMultipleTasks(item)
                    } else {
                        bindSingleTask(item, item.tasks.firstItem())
                    }
                    ViewVisibility.setVisibility(View.VISIBLE, singleListLayout)
                    bindActionButton(item, singleListLayout, iconImageView, strTextView)
                }
                else -> bindSingleTask(item, item.tasks.firstItem())
            }
        }
    }

    /**
     * The indicator is visible while either input field has focus and is hidden otherwise.
     */
    fun updateFocusState() {
        val anyInputFocused =
            ViewUtils4.isTrue(counterView.inputView?.hasFocus()) ||
                ViewUtils4.isTrue(zoomTipsView.inputView?.hasFocus())
        ViewUtils4.setVisible(focusIndicator, anyInputFocused)
    }

    companion object {

        /**
         * Fills one task card from the task's display info, with icon, title, joined descriptions
         * and either a picture or a coloured background; it resets the views first, so it can be
         * called on a row used before.
         */
        @JvmStatic
        fun bindTaskView(
            labelView: LiveIconView,
            primaryTextView: TextView,
            secondaryTextView: TextView,
            imageView: ImageView,
            imageBackgroundView: ImageView,
            task: PlaybookEditorExtraModel
        ) {
            val extraModel = task.playbookTask
            resetTaskViews(labelView, primaryTextView, secondaryTextView, imageView, imageBackgroundView)
            val displayInfo = extraModel.displayInfo
            // Display info of the ATTR type sets the icon from a theme attribute; any other type
            // passes iconValue directly.
            if (displayInfo.iconType == IconSourceType.ATTR) {
                labelView.setIconAttr(displayInfo.iconValue)
            } else {
                labelView.setIcon(displayInfo.iconValue)
            }

            primaryTextView.text = displayInfo.title

            // Descriptions are joined with " · ", so ["Easy", "3 min"] reads "Easy · 3 min"; an
            // empty list hides the line.
            if (displayInfo.descriptions.isEmpty()) {
                ViewUtils4.setVisible(secondaryTextView, false)
            } else {
                ViewUtils4.setVisible(secondaryTextView, true)
                secondaryTextView.text = SpannableStringBuilder().apply {
                    displayInfo.descriptions.forEachIndexed { index, value ->
                        if (index != 0) {
                            append(" · ")
                        }
                        append(value)
                    }
                }
            }

            // Picture loading runs inside runCatching, so a failure is logged and the card keeps
            // whatever visibility it had reached.
            runCatching {
                val pictureData = displayInfo.image
                if (pictureData != null) {
                    val file = pictureData.file
                    ViewUtils4.setVisible(imageView, true)
                    ViewUtils4.setVisible(imageBackgroundView, false)
                    ViewUtils4.setVisible(labelView, false)

                    val placeholderColor = pictureData.placeholderColor
                    // An existing local file is loaded at once with the placeholder colour and a
                    // 12 dp corner radius, and the coloured background is never shown.
                    if (ViewUtils4.isTrue(file?.exists())) {
                        val request = ImageLoader0.getInstance().load(file)
                        request.placeholder = ColorDrawable(placeholderColor)
                        request.setRadius(DpConverter.dpToPx(12))
                        request.isCircle = true
                        request.scaleType = ImageView.ScaleType.FIT_START
                        request.into(imageView)
                        return@runCatching
                    }
                    // With no usable file, the picture's own loader is called with a callback that
                    // holds the picture data, the placeholder colour and the target view.
                    val loader = pictureData.loader
                    if (loader != null) {
                        loader.invoke(AwS140S0201000_28_I1(pictureData, placeholderColor, imageView, 0))
                        return@runCatching
                    }
                }
                // No picture, or no way to load it: show the coloured background and icon instead
                ViewUtils4.setVisible(imageView, false)
                ViewUtils4.setVisible(imageBackgroundView, true)
                imageBackgroundView.setBackgroundColor(task.color)
                ViewUtils4.setVisible(labelView, true)
            }.onFailure {
                Logger13.error("Editor_PlaybookEditorTaskViewHolder", "setDescImgFail, throwableMessage=${it.message}")
            }
        }

        /**
         * Sets a task card to its default look, with icon and title shown, both texts empty,
         * description and picture hidden, and the background view shown with no background.
         */
        @JvmStatic
        fun resetTaskViews(
            labelView: LiveIconView,
            primaryTextView: TextView,
            secondaryTextView: TextView,
            imageView: ImageView,
            imageBackgroundView: ImageView
        ) {
            ViewVisibility.setVisibility(View.VISIBLE, labelView)
            ViewVisibility.setVisibility(View.VISIBLE, primaryTextView)
            primaryTextView.text = ""
            secondaryTextView.text = ""
            ViewHider2.hide(secondaryTextView)
            ViewHider2.hide(imageView)
            ViewVisibility.setVisibility(View.VISIBLE, imageBackgroundView)
            imageBackgroundView.background = null
        }
    }
}
