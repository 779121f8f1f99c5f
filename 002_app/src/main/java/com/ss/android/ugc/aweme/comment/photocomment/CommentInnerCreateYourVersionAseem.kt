/*
 * Shows a tappable label made of a small plus icon followed by a string resource, and opens the
 * keyboard view model's input dialog when tapped. All setup happens in onViewCreated. The bind,
 * payload, data-change and recycle callbacks are empty and canBind accepts any item, so the label
 * never changes per item. The keyboard view model is resolved lazily, on the first tap.
 */
package com.ss.android.ugc.aweme.comment.photocomment

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.KeyboardVMV2
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import online.lihon.tiktok.R
import ui.AbilityLocator
import ui.AssemBindable
import ui.AssemEventConfig
import ui.AssemViewModelFactory
import app.ui.CommentListState
import app.ui.ContextSourceDelegate
import app.ui.DensityUtils
import app.ui.LevelSettingOmicron2
import ui.SourceFinder
import ui.StringBuilderUtils
import app.ui.TuxIconParams
import app.ui.ViewHolder2
import ui.ViewUtils
import ui.VmArgsFactory
import ui.VmKeyFactory

class CommentInnerCreateYourVersionAseem : ReusedUIContentAssem<CommentInnerCreateYourVersionAseem>(),
    AssemBindable {
    var flagged = false

    val outContextSourceDelegate = ContextSourceDelegate()
    val keyboardVM = run {
        val vmClass = KeyboardVMV2::class
        val eventConfig = AssemEventConfig.DEFAULT
        val keyFactory = VmKeyFactory(vmClass)
        val argsFactory = VmArgsFactory()
        lazy { AssemViewModelFactory.resolve(this, vmClass, eventConfig, keyFactory, argsFactory, null) }
    }

    val outContextSource: CommentContextSource?
        get() = outContextSourceDelegate.resolve(this)

    override fun onRecycle4() {

    }

    override fun onDataChanged(itemData: Any?) {

    }

    /**
     * Returns true for any item, including null.
     */
    override fun canBind(itemData: Any?): Boolean {
        return true
    }

    override fun onPayloadBind(vh: ViewHolder2, payloads: MutableList<Any>) {

    }

    override fun onBind(vh: Any?) {

    }

    override fun onViewCreated(view: View) {
        ViewUtils.setVisibility(View.VISIBLE, contentView)
        // The alternate background is used only when the level setting is on; otherwise the view
        // keeps its own.
        if (LevelSettingOmicron2.isSettingOn()) {
            contentView.setBackgroundResource(R.drawable.afh)
        }
        val ext = TuxIconParams()
        ext.iconRes = R.raw.icon_plus_small
        ext.iconTintAttr = R.attr.a2a
        ext.iconWidth = DensityUtils.dp(16.0)
        ext.iconHeight = DensityUtils.dp(16.0)
        val context = hostContext
        // The leading space is a placeholder at index 0 that the icon span below covers.
        var ss = SpannableStringBuilder(
            StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append(' ').append(context?.getString(R.string.mgv))
            )
        )
        val icon = ext.build(2, contentView.context)
        try {
            // The span covers just the placeholder, range 0 to 1, so the icon is drawn in place of
            // the space before the text.
            ss.setSpan(icon, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        } catch (t: Throwable) {
            // a failed span leaves the plain text in place
        }
        // Text is set only when the content view is a TuxTextView; any other view keeps its
        // existing content.
        contentView?.apply {
            if (this is TuxTextView) {
                text = ss
            }
        }
        ViewUtils.setOnClickListener(View.OnClickListener {
            keyboardVM.value.showInputDialog()
        }, contentView)
        SourceFinder.find(
            AbilityLocator.locate(this), "source_default_key", CommentListState::class.java, null
        )?.observe { }
    }

    override fun unBind() {

    }

}
