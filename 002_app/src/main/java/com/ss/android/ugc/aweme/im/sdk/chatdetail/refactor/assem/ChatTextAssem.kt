/*
 * Builds one text row of the chat detail action menu (icon, title, trailing accessory and an
 * optional extra label tag) from the ActionItemParams held in action.model. onViewCreated puts
 * those params into the TextActionViewModel state before the base class handles the view, and
 * bindContent fills the lazily created TextCellView. observeState registers handlers for copy,
 * forward, reply, recall and delete clicks, then runs the action's featureAction. The accessory
 * and the badge are created once and cached in fields, so later binds only refresh highlight, text
 * and font. BadgeExperiment.VALUE, read once into featureMode, decides which badge path
 * createBadge takes.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import X.ActionItemParams
import X.AssemVMFactories
import X.AssemVMProvider
import X.BadgeExperiment
import X.CellAccessory
import X.CellVariant
import X.ChatActionItem
import X.ConstraintSetBuilder
import X.CopyClickEvent
import X.CountBadgeView
import X.DefaultVMScope
import X.DeleteClickEvent
import X.DimenUtils
import X.DpConverter
import X.ForwardClickEvent
import X.IconParams
import X.InitialTextState
import X.LazyFactory
import X.RecallClickEvent
import X.ReplyClickEvent
import X.ResUtils
import X.RtlUtils
import X.SubscribeConfigs
import X.SubscribeHelper
import X.TextCellView
import X.TypefaceFactory
import X.ViewActions
import X.ViewSetup
import X.ViewUtils
import Y.PromptCellListener
import Y.ViewModelProviderLambda
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.tag.TuxTag
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.TextActionViewModel
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.AwS571S0100000_37_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import online.lihon.tiktok.R

class ChatTextAssem : ChatActionAssem<ChatActionItem>() {

    /**
     * Cached badge for the non-negative featureMode path of createBadge; it is set on the first
     * build and reused after that.
     */
    var countBadgeView: CountBadgeView? = null
    /**
     * Created on the first bindContent and kept, so the click listener, custom view and accessory
     * action are attached only once per instance.
     */
    var accessory: CellAccessory? = null
    /**
     * Read once at construction; a negative value sends createBadge to countBadgeLazy, which is
     * non-null only in that case.
     */
    val featureMode: Int = BadgeExperiment.VALUE

    /**
     * View model resolved lazily through AssemVMProvider, starting from InitialTextState.
     */
    override val vm: TextActionViewModel by run {
        val vmClass = TextActionViewModel::class
        AssemVMProvider.lazyVm(
            this,
            AssemVMProvider.storeOwner(this, vmClass),
            DefaultVMScope.INSTANCE,
            AssemVMFactories.DEFAULT,
            ViewModelProviderLambda(vmClass, 317),
            InitialTextState.INSTANCE,
            null,
            true
        )
    }

    val actionViewLazy: Lazy<*> = LazyFactory.create(AwS524S0100000_21_I1(this, 480))
    /**
     * Built only when featureMode is negative, matching the one branch of createBadge that reads
     * it with !!; for zero or positive values it stays null.
     */
    val countBadgeLazy: Lazy<*>? = if (featureMode < 0) lazy(AwS524S0100000_21_I1(this, 481)) else null

    override fun onViewCreated(view: View) {
        // Runs before super.onViewCreated, so the state already holds the current actionParams
        // when the base class handles the view.
        vm.setState(AwS555S0100000_21_I1(actionParams, 506))
        super.onViewCreated(view)
    }

    override fun getLayoutRes() = R.layout.cj1

    override val actionView: TextCellView
        get() = actionViewLazy.value as TextCellView

    override fun bindContent() {
        val cell = actionView
        val iconParams = IconParams()
        iconParams.iconRes = actionParams.iconRes
        // An explicit iconTintRes wins, then destructive actions get their own attribute, then the
        // default; for example iconTintRes 0 with isDestructive true gives R.attr.a0f.
        iconParams.tintColorRes = when {
            actionParams.iconTintRes != 0 -> actionParams.iconTintRes
            actionParams.isDestructive -> R.attr.a0f
            else -> R.attr.a2a
        }
        cell.setIcon(iconParams)
        val title = ResUtils.getString(actionParams.titleRes())
        // An empty resolved title leaves the cell's existing title in place.
        if (title.length > 0) {
            actionView.setTitle(title)
        }
        if (accessory == null) {
            val newAccessory = CellAccessory(actionView.context, null)
            newAccessory.setHighlighted(actionParams.isHighlighted)
            newAccessory.setOnClick(PromptCellListener(this, 27))
            // A caller-supplied accessoryViewProvider takes precedence; the count badge is used
            // only when it is absent or returns null.
            val customView = actionParams.accessoryViewProvider?.invoke() ?: createBadge()
            newAccessory.setCustomView(customView)
            accessory = newAccessory
            // The accessory action's trigger is bound only when both the action and the
            // accessory's inner view exist.
            val accessoryAction = action.model.accessoryAction
            if (accessoryAction != null) {
                val innerView = accessory?.innerView
                if (innerView != null) {
                    ViewActions.attach(innerView, accessoryAction.trigger, AwS571S0100000_37_I1(accessoryAction, 138))
                }
            }
            actionView.setAccessory(accessory)
        }
        // Runs on every bind, including the first, so highlight and text follow the current
        // params; a null accessoryText keeps the previous text.
        val currentAccessory = accessory
        if (currentAccessory != null) {
            currentAccessory.setHighlighted(actionParams.isHighlighted)
            actionParams.accessoryText?.let { currentAccessory.setText(it) }
            // Highlighted rows retint the icon found inside the tux_textCell_accessory container.
            if (actionParams.isHighlighted) {
                actionView.findViewById<View>(R.id.tux_textCell_accessory)
                    .findViewById<TuxIconView>(R.id.kjp).setTintColorRes(R.attr.a2i)
            }
            actionView.findViewById<TuxTextView>(R.id.msw).setTuxFont(101)
        }
        // The variant is only ever set here, never reset when isDestructive is false.
        if (actionParams.isDestructive) {
            actionView.setVariant(CellVariant.DESTRUCTIVE)
        }
        val extraLabel = actionParams.extraLabel
        // A null or empty label removes any label view previously added under the fixed id, so a
        // rebound cell does not keep an old tag.
        if (extraLabel.isNullOrEmpty()) {
            val labelView = actionView.findViewById<View>(R.id.tux_text_cell_extra_label)
            if (labelView != null) {
                val parent = labelView.parent
                if (parent is ViewGroup) {
                    ViewUtils.removeFrom(labelView, parent)
                }
            }
        } else {
            // Without a context or the dtl layout the label is skipped; nothing else in binding is
            // lost because this is the last step.
            val ctx = context ?: return
            val tagLayout = actionView.findViewById<ConstraintLayout>(R.id.dtl) ?: return
            val labelTag = TuxTag(ctx)
            // The fixed id lets the empty-label branch find and remove this tag on a later bind.
            labelTag.id = R.id.tux_text_cell_extra_label
            labelTag.setText(extraLabel)
            labelTag.setTagBackgroundColor(ResUtils.getColor(R.attr.a0n))
            labelTag.setTagTextColor(ResUtils.getColor(R.attr.a1b))
            labelTag.setTextSize(11.0f)
            labelTag.setTypeface(TypefaceFactory.create(0.0f, 700, 11.0f, 0.0f, null, 0.0f, 0, null, 249))
            // Sets 6 dp horizontal and 2 dp vertical padding through RtlUtils.
            RtlUtils.updatePadding(
                labelTag,
                DimenUtils.toPx(DpConverter.dp(6)),
                DimenUtils.toPx(DpConverter.dp(2)),
                DimenUtils.toPx(DpConverter.dp(6)),
                DimenUtils.toPx(DpConverter.dp(2)),
                16
            )
            tagLayout.addView(labelTag)
            try {
                // Sides: 3 = top, 4 = bottom, 6 = start, 7 = end; -2 = wrap content
                val constraints = ConstraintSetBuilder()
                // Cloning keeps the other children's constraints; clear then resets only the tag's
                // own entry before it is placed.
                constraints.cloneFrom(tagLayout)
                constraints.clear(labelTag.id)
                constraints.constrainWidth(labelTag.id, -2)
                constraints.constrainHeight(labelTag.id, -2)
                // The tag's start goes to the end of za1 with a 6 dp margin, and top and bottom go
                // to the layout's top and bottom, which centres it vertically.
                constraints.connectWithMargin(labelTag.id, 6, R.id.za1, 7, DimenUtils.toPx(DpConverter.dp(6)))
                constraints.connect(labelTag.id, 3, tagLayout.id, 3)
                constraints.connect(labelTag.id, 4, tagLayout.id, 4)
                constraints.applyTo(tagLayout)
            } catch (e: Exception) {
                // Failing to position the label is ignored
            }
        }
    }

    override fun observeState() {
        // One subscription per click event, all using the default config, each with a handler
        // built on this assem.
        SubscribeHelper.subscribe(this, vm, CopyClickEvent.INSTANCE, SubscribeConfigs.defaultConfig(), AwS586S0100000_21_I1(this, 102), 4)
        SubscribeHelper.subscribe(this, vm, ForwardClickEvent.INSTANCE, SubscribeConfigs.defaultConfig(), AwS586S0100000_21_I1(this, 103), 4)
        SubscribeHelper.subscribe(this, vm, ReplyClickEvent.INSTANCE, SubscribeConfigs.defaultConfig(), AwS586S0100000_21_I1(this, 104), 4)
        SubscribeHelper.subscribe(this, vm, RecallClickEvent.INSTANCE, SubscribeConfigs.defaultConfig(), AwS586S0100000_21_I1(this, 105), 4)
        SubscribeHelper.subscribe(this, vm, DeleteClickEvent.INSTANCE, SubscribeConfigs.defaultConfig(), AwS586S0100000_21_I1(this, 101), 4)
        // Called after the five subscriptions are registered, with the view model and lazyValue's
        // value.
        action.featureAction.invoke(vm, lazyValue.value)
    }

    // A negative mode uses the lazily created badge; otherwise one badge is built and cached
    fun createBadge(): CountBadgeView {
        if (featureMode < 0) {
            return countBadgeLazy!!.value as CountBadgeView
        }
        // The badge is built from contentView's context with wrap-content size, vertical centring
        // and variant 0, then cached in countBadgeView.
        var badge = countBadgeView
        if (badge == null) {
            badge = CountBadgeView(contentView.context)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER_VERTICAL
            ViewUtils.setLayoutParams(badge, params)
            badge.setVariant(0)
            ViewSetup.prepare(badge)
            countBadgeView = badge
        }
        return badge
    }

    /**
     * Every read goes to action.model, so the params reflect the current action rather than a
     * stored copy.
     */
    val actionParams: ActionItemParams
        get() = action.model
}
