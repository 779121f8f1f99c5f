/*
 * Shows a bottom sheet that explains the comment flag filter with a text holding an inline tinted
 * icon, and starts loading and resetting work as coroutines. onViewCreated builds the text by
 * splitting a string resource on a placeholder and placing a CenteredImageSpan at the end of the
 * first part. It then launches FlagFilterLoad on the fragment's lifecycle scope with the "trigger"
 * and "trigger_comment_id" arguments, and reads and clears the first-time flag in the data
 * channel. Closing the sheet launches FlagFilterReset on the app-wide main scope with the IO
 * dispatcher.
 */
package com.bytedance.android.livesdk.adminsetting

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ui.AppCoroutineScope
import app.ui.AppDispatchers
import app.ui.CenteredImageSpan
import app.ui.CoroutineLauncher
import app.ui.DataChannelProvider
import app.ui.DimenUtils
import app.ui.FlagFilterFirstTimeKey
import app.ui.FlagFilterLoad
import app.ui.FlagFilterReset
import app.ui.IoDispatcher
import app.ui.LazyProvider
import app.ui.LazyValue
import app.ui.ResourceUtils
import app.ui.SheetTab
import app.ui.SheetTitleConfig
import app.ui.StyledTextView
import app.ui.SwitchView
import app.ui.ThemeUtils
import app.ui.ViewUtils
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.mt.protector.impl.collections.ListProtector
import online.lihon.tiktok.R

class LiveCommentFlagFilterFragmentSheet : LiveSheetFragment() {

    @JvmField
    var flagView: StyledTextView? = null

    @JvmField
    var switchView: SwitchView? = null

    @JvmField
    val iconPlaceholder: String = "{icon}"

    @JvmField
    var firstTimeSee = true

    @JvmField
    val roomLazy: LazyValue<Room?> = LazyProvider.of { arguments?.getSerializable("room") as? Room }

    @JvmField
    val isAnchorLazy: LazyValue<Boolean> = LazyProvider.of { arguments?.getBoolean("is_anchor", true) ?: true }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KSEhICEgLTE4HELIOSICE0ZgklPyoQJyghLCEnDiktLgk6JDEpOwkhKSIhLCEnGy0pLDs="
    }

    override fun onDestroyView() {
        super.onDestroyView()
        flagView = null
        switchView = null
    }

    override fun createTitleConfig(): SheetTitleConfig {
        return SheetTitleConfig().apply {
            val items = ArrayList<SheetTab>()
            items.add(
                SheetTab(
                    R.attr.esq
                ) {
                    // The close tab closes with reason 1.
                    close(1)
                })
            endButtons = items
            showTitle = false
        }
    }

    override fun createSheetOptions(context: Context?): SheetOptions {
        val options = SheetOptions()
        options.setMode(0, null)
        return options
    }

    /**
     * The reset runs on an app-wide scope rather than lifecycleScope, so closing the fragment does
     * not cancel it the way a lifecycle-bound launch would be cancelled.
     */
    override fun onClosed(reason: Int) {
        val scope = AppCoroutineScope.mainScope
        val defaultDispatcher = AppDispatchers.defaultDispatcher
        CoroutineLauncher.launch(scope, IoDispatcher.instance, null, FlagFilterReset(this, null), 2)
    }

    override fun createContentView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        return ViewUtils.inflate(inflater, R.layout.gl2, group, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // UI
        val textView = flagView ?: this.view?.findViewById<StyledTextView>(R.id.ndn).also { flagView = it }
        val newDrawable = ThemeUtils.getDrawable(R.attr.dv7, this.context)
        // The tint is applied before the bounds are set, and neither step runs when the theme
        // gives no drawable.
        newDrawable?.setTint(ThemeUtils.getColor(R.attr.f4u, this.context))
        if (newDrawable != null) {
            val size = 15f
            // The icon is a 15dp square rounded to pixels; at a density of 2, that is 30 by 30 px.
            newDrawable.setBounds(
                0,
                0,
                DimenUtils.round(ResourceUtils.dpToPx(size)),
                DimenUtils.round(ResourceUtils.dpToPx(size))
            )
        }
        var resultText: CharSequence = this.getString(2131839877)
        if (newDrawable != null) {
            val span = CenteredImageSpan(newDrawable)
            span.padding = ResourceUtils.getDimension(R.dimen.uk)
            // Exactly two parts means exactly one placeholder. For example, "Tap {icon} here"
            // splits into "Tap " and " here". With none or several placeholders, the raw string is
            // shown, placeholder and all.
            val parts = resultText.split(iconPlaceholder)
            if (parts.size == 2) {
                val builder = SpannableStringBuilder(ListProtector.get(parts, 0) as CharSequence)
                resultText = builder
                // The span covers the last character of the first part, so the icon is drawn in
                // place of that character; in "Tap " it covers the trailing space at 3..4.
                val start = builder.length - 1
                val end = builder.length
                try {
                    builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                    // the range is invalid when the text before the icon is empty
                }
                // Because the span is exclusive at its end, the appended second part stays outside
                // it.
                builder.append(ListProtector.get(parts, 1) as CharSequence)
            }
        }
        // Without a drawable, the text stays the plain resource string with its placeholder.
        textView!!.text = resultText

        // data
        val trigger = arguments?.getLong("trigger")
        val triggerCommentId = arguments?.getLongArray("trigger_comment_id")

        // Launched on lifecycleScope, so the load is cancelled when the fragment's lifecycle is
        // destroyed.
        CoroutineLauncher.launch(lifecycleScope, null, null, FlagFilterLoad(this, trigger, triggerCommentId, null), 3)
        // The flag is read first and then set to false, so only the first showing in a channel
        // gets true.
        this.firstTimeSee = DataChannelProvider.from(this)?.get(FlagFilterFirstTimeKey::class.java) as Boolean? ?: true
        DataChannelProvider.from(this)?.put(FlagFilterFirstTimeKey::class.java, false)
    }
}
