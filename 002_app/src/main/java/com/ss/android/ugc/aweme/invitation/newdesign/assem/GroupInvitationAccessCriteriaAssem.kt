/*
 * Draws the group-join criteria rows, each with a met or locked icon and a description whose
 * placeholder names can become clickable links. Criteria state from the view model is delivered to
 * a CriteriaStateObserver built with this assem. bindCriteriaItem fills one row, and the
 * companion's constrainCriteriaRow places a row inside the ConstraintLayout. When the view is
 * created, the state is checked once. If it holds a follow criterion, relation changes are also
 * forwarded to the view model for as long as this assem's lifecycle lasts.
 */
package com.ss.android.ugc.aweme.invitation.newdesign.assem

import Y.AObjectS86S0100000_21_I1
import Y.AObserverS209S0100000_21_I1
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.AccessCriteriaVmArgs
import app.ui.AssemVMFactory
import app.ui.AssemVMOptions
import app.ui.AssemVMScope
import app.ui.CheckItemType
import app.ui.ClickAction
import app.ui.ConstraintSetBuilder
import app.ui.CriteriaStateObserver
import app.ui.CriteriaStateSelector
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.GroupInvitationState
import app.ui.LazyFactory
import app.ui.SubscribeHelper
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.saas.host.api.feature.friends.RelationFeature
import com.ss.android.ugc.aweme.invitation.newdesign.vm.GroupInvitationVM
import com.ss.android.ugc.aweme.publicgroup.data.GroupJoinCheckItemResult
import kotlin.jvm.internal.AwS243S0300000_21_I1
import kotlin.jvm.internal.AwS411S0200000_15_I1
import kotlin.jvm.internal.AwS417S0200000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import online.lihon.tiktok.R

class GroupInvitationAccessCriteriaAssem : UIContentAssem() {

    private val vm: GroupInvitationVM by run {
        val vmClass = GroupInvitationVM::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.ownerFor(this, vmClass),
            AssemVMScope.INSTANCE,
            AssemVMOptions.DEFAULT,
            AObjectS86S0100000_21_I1(vmClass, 379),
            AccessCriteriaVmArgs.INSTANCE,
            null,
            true,
        )
    }

    /**
     * Resolved lazily from the factory callback, so the view is looked up only when it is first
     * read.
     */
    val titleLazy = LazyFactory.create(AwS524S0100000_21_I1(this, 556))

    val rootLayoutLazy = LazyFactory.create(AwS524S0100000_21_I1(this, 555))

    /**
     * The cast throws if the lazy value is not a ConstraintLayout.
     */
    val rootLayout: ConstraintLayout
        get() = rootLayoutLazy.getValue() as ConstraintLayout

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        SubscribeHelper.subscribe(this, vm, CriteriaStateSelector.INSTANCE, null, CriteriaStateObserver(this), 6)
        val model = vm
        // This reads a single snapshot of the state when the view is created. A follow item that
        // only appears in a later state does not register the relation observer.
        val followItem = (model.getState_2() as GroupInvitationState).checkResult.items.firstOrNull {
            it.checkItemType == CheckItemType.GROUP_JOIN_CHECK_ITEM_TYPE_FOLLOW.value
        }
        // Relation changes only matter when a follow criterion is present.
        if (followItem != null) {
            // Nothing is observed when either RelationFeature.Companion.get() or its
            // relationObservable is null.
            RelationFeature.Companion.get()?.relationObservable?.observe(
                this,
                AObserverS209S0100000_21_I1(model, 32),
            )
        }
    }

    /**
     * Binds one criterion into a row: status icon (a15) and description (a14).
     * Each "{{key}}" placeholder in the description is replaced by its name and made clickable.
     */
    fun bindCriteriaItem(row: ConstraintLayout, item: GroupJoinCheckItemResult) {
        val statusIcon = row.findViewById<TuxIconView>(R.id.a15)
        val desc = row.findViewById<TextView>(R.id.a14)
        // A met criterion gets the tick icon tinted with a2o. Any other criterion gets the lock
        // icon tinted with a2c.
        if (item.meetCriteria) {
            statusIcon.setIconRes(R.raw.icon_tick_fill_small)
            statusIcon.setTintColorRes(R.attr.a2o)
        } else {
            statusIcon.setIconRes(R.raw.icon_lock)
            statusIcon.setTintColorRes(R.attr.a2c)
        }
        // descText builds up the plain text with placeholders replaced. descSpan starts as the raw
        // desc, so with no usable placeholder the "{{key}}" markers are shown as they are.
        var descText = item.desc
        var descSpan = SpannableString(item.desc)
        if (item.placeHolders.isNotEmpty()) {
            for (placeHolder in item.placeHolders) {
                val clickText = placeHolder.name
                // A placeholder with an empty key or an empty name is skipped, and its marker
                // stays in the text.
                if (placeHolder.key.isNotEmpty() && clickText.isNotEmpty()) {
                    // All exact-case matches are replaced. For example, "Follow {{host}}" with key
                    // "host" and name "the host" becomes "Follow the host".
                    descText = descText.replace(
                        ViewUtils.format("{{%s}}", *arrayOf<Any>(placeHolder.key)),
                        clickText,
                        false,
                    )
                    // The span is rebuilt from the updated text, so it matches descText before a
                    // link is attached.
                    descSpan = SpannableString(descText)
                    val model = vm
                    val contentView = LJJIZ()
                    val spanText = placeHolder.name
                    val action = placeHolder.action
                    // The integer action is matched against ClickAction values. An unmatched value
                    // falls back to CLICK_ACTION_UNKNOWN, which adds no link.
                    val clickAction = ClickAction.values().firstOrNull { it.value == action }
                        ?: ClickAction.CLICK_ACTION_UNKNOWN
                    // Each known action attaches a clickable span over the placeholder's name
                    // through the view model. Only the callback object passed in differs between
                    // actions.
                    when (clickAction) {
                        ClickAction.CLICK_ACTION_FOLLOW -> model.attachClickableSpan(
                            contentView.context,
                            descSpan,
                            spanText,
                            AwS417S0200000_21_I1(model, contentView, 62),
                        )
                        ClickAction.CLICK_ACTION_SCHEMA -> model.attachClickableSpan(
                            contentView.context,
                            descSpan,
                            spanText,
                            AwS243S0300000_21_I1(contentView, placeHolder, model, 21),
                        )
                        ClickAction.CLICK_ACTION_VERIFY -> model.attachClickableSpan(
                            contentView.context,
                            descSpan,
                            spanText,
                            AwS411S0200000_15_I1(model, contentView, 106),
                        )
                        ClickAction.CLICK_ACTION_DM_SETTING_PERMISSION_TURN_ON -> model.attachClickableSpan(
                            contentView.context,
                            descSpan,
                            spanText,
                            AwS417S0200000_21_I1(model, contentView, 63),
                        )
                        else -> Unit
                    }
                }
            }
            // LinkMovementMethod is needed for the clickable spans to receive touches. It is set
            // only when the item has placeholders.
            desc.movementMethod = LinkMovementMethod()
            // the span is clickable but has no background; avoid the default press highlight.
            desc.highlightColor = 0
        }
        // The span is always assigned, even when no placeholder was replaced.
        desc.text = descSpan
    }

    companion object {
        /**
         * Stretches the row across the layout and anchors its top either to the jnk view
         * or, when an anchor id is given, below that anchor.
         */
        @JvmStatic
        fun constrainCriteriaRow(layout: ConstraintLayout, row: ConstraintLayout, anchorId: Int?) {
            val constraintSet = ConstraintSetBuilder()
            constraintSet.clone(layout)
            // The row's start and end are tied to the parent. Together with a width of 0, this
            // lets the row fill the space between them.
            constraintSet.connect(row.id, 6, 0, 6)
            constraintSet.connect(row.id, 7, 0, 7)
            constraintSet.constrainWidth(row.id, 0)
            // With no anchor, the row's top is aligned to the top of jnk with a 28dp margin. With
            // an anchor, it sits 16dp below the anchor's bottom. Both margins are converted from
            // dp and rounded to whole pixels.
            if (anchorId == null) {
                constraintSet.connectWithMargin(row.id, 3, R.id.jnk, 3, DimenUtils.roundToInt(DpConverter.dp(28)))
            } else {
                constraintSet.connectWithMargin(row.id, 3, anchorId, 4, DimenUtils.roundToInt(DpConverter.dp(16)))
            }
            // Only applying the cloned set to the layout makes the new constraints take effect.
            constraintSet.applyTo(layout)
        }
    }
}
