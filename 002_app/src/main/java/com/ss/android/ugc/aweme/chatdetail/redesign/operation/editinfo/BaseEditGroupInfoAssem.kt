/*
 * Builds the editing form for one group info field and lets subclasses supply its content through
 * abstract hooks. In onViewCreated a FormInputView is filled from those hooks, wrapped in a
 * vertical LinearLayout and set as the form field of the FormCell. Its text listener and click
 * listener are each built with this assem. updateCounter later shows or hides a message TextView
 * and swaps the form's background between a bordered box and the plain one from createBackground.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.operation.editinfo

import common.AssemVMs
import common.BoxCircle
import common.DpUtils
import common.FormCell
import common.FormInputView
import common.GroupInfoTextListener
import common.GroupInfoVMArgs
import common.HostVMScope
import common.LengthFilters
import common.PluralRes
import common.PxUtils
import common.StringRes
import common.VMStrategies
import common.ViewMargins
import common.ViewUtils
import common.ViewVisibility
import callbacks.GroupInfoClickListener
import callbacks.GroupInfoVMLambdas
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.assem.arch.view.UIContentAssem
import kotlin.jvm.internal.AwS518S0100000_15_I1
import online.lihon.tiktok.R

/**
 * Base assem for editing a group info field.
 * Builds the form input with its initial text, hint and length limit.
 */
open abstract class BaseEditGroupInfoAssem : UIContentAssem() {

    val vm: EditGroupInfoViewModel by AssemVMs.createLazy(
        this,
        AssemVMs.defaultKey(this, EditGroupInfoViewModel::class),
        HostVMScope,
        VMStrategies.DEFAULT,
        GroupInfoVMLambdas(EditGroupInfoViewModel::class, 1),
        GroupInfoVMArgs.INSTANCE,
        null,
        true
    )

    /**
     * The three lazies are cast where they are used, to FormCell, View and a nullable TextView;
     * each value is built on first access.
     */
    private val contentViewLazy = lazy(AwS518S0100000_15_I1(this, 72))
    private val editInputLazy = lazy(AwS518S0100000_15_I1(this, 73))
    private val counterViewLazy = lazy(AwS518S0100000_15_I1(this, 71))
    /**
     * Null until onViewCreated assigns it, so an earlier updateCounter call changes only the
     * counter view, since it reaches this field through safe calls.
     */
    private var formView: FormInputView? = null

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        // 12dp is converted to pixels and rounded before ViewMargins applies it to the input.
        ViewMargins.setMargins(editInputLazy.value as View, PxUtils.round(DpUtils.dp(12)))

        val formCell = contentViewLazy.value as FormCell
        val container = LinearLayout(formCell.context).apply {
            orientation = LinearLayout.VERTICAL
        }
        formView = FormInputView(formCell.context).apply {
            setHint(StringRes.get(getHintResId()))

            editText.setText(getInitialText())
            // The cursor goes to the end of the initial text; this needs getInitialText to return
            // the same string both times it is called.
            editText.setSelection(getInitialText().length)
            editText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            setInputType(
                InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_FLAG_MULTI_LINE
            )

            val maxLength = getMaxLength()
            // The filter gets the limit and a plural string that uses it as both count and
            // argument, so a limit of 20 yields the form for 20 with 20 inserted.
            editText.filters = LengthFilters.create(
                maxLength,
                editText,
                PluralRes.get(2131755261, maxLength, maxLength)
            )

            // Only a positive getMinHeight replaces the view's minimum height; the default of 0
            // leaves it unchanged.
            if (this@BaseEditGroupInfoAssem.getMinHeight() > 0) {
                minimumHeight = this@BaseEditGroupInfoAssem.getMinHeight()
            }
            // Same limit as the length filter, with the built-in count kept hidden.
            maxCount = getMaxLength()
            setCountVisible(false)
            background = createBackground(context)
            ViewVisibility.gone(findViewById<View>(R.id.vu3))
            setPadding(
                PxUtils.round(DpUtils.dp(12)),
                PxUtils.round(DpUtils.dp(0)),
                PxUtils.round(DpUtils.dp(12)),
                PxUtils.round(DpUtils.dp(0))
            )
            addTextListener(GroupInfoTextListener(this@BaseEditGroupInfoAssem))
        }
        formCell.setTitle(StringRes.get(getDescriptionResId()))
        container.addView(formView)
        formCell.setFormField(container)

        // formView was assigned just above, so this block always runs here.
        formView?.let {
            ViewUtils.setClickListener(it, GroupInfoClickListener(this, 149))
        }
    }

    open fun getMinHeight(): Int = 0

    // Shows the given text below the input with a bordered field, or hides it again.
    fun updateCounter(textResId: Int, visible: Boolean) {
        // Returns without changes when the counter lazy yields null.
        val counter = counterViewLazy.value as TextView? ?: return
        // Visible means a 1dp border with 8dp corners; hiding restores the plain background.
        if (visible) {
            formView?.background = BoxCircle().run {
                borderWidth = PxUtils.round(DpUtils.dp(1))
                borderColor = R.attr.a2f
                backgroundColor = R.attr.a0b
                radius = DpUtils.dp(8)
                build(getContainerView().context)
            }
            counter.text = StringRes.get(textResId)
            ViewVisibility.visible(counter)
        } else {
            ViewVisibility.gone(counter)
            formView?.background = createBackground(getContainerView().context)
        }
    }

    /**
     * getMinCount and getMaxCount are not read in this class.
     */
    abstract fun getInitialText(): String
    abstract fun getHintResId(): Int
    abstract fun getDescriptionResId(): Int
    abstract fun getMaxLength(): Int
    abstract fun getMinCount(): Int
    abstract fun getMaxCount(): Int?

    abstract fun onTextChanged(text: String)

    companion object {
        @JvmStatic
        fun createBackground(context: Context): Drawable = BoxCircle().run {
            backgroundColor = R.attr.a0b
            radius = DpUtils.dp(8)
            build(context)
        }
    }
}
