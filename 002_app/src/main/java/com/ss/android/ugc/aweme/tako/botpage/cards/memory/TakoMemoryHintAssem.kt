/*
 * Builds a static memory hint card once per created view: it gives two divider lines and the card
 * body rounded backgrounds, then fills two text views with formatted sentences in which one phrase
 * is a tappable link. One link opens memory settings and the other opens memory management, and
 * both pass the load-flow message read from the context ability when the view was created. The
 * bind callbacks do nothing, so the content is never refreshed on rebind. The context ability
 * comes either from a lazy or from a lookup cached in a field, chosen by the injection mode.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.memory

import X.AbilityInjectionConfig
import X.AbilityLocator
import X.AssemBindable
import X.AttrResolver
import X.DimenUtils
import X.DpConverter
import X.FontStyleHolder
import X.GradientDrawableBuilder
import X.LinkSpanUtils
import X.ListItem
import X.ViewObservers
import X.ViewUtils
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import online.lihon.tiktok.R

class TakoMemoryHintAssem : ReusedUISlotAssem<TakoMemoryHintAssem>(), AssemBindable {

    /**
     * Filled by getContextAbility on its first successful lookup when injectionMode is not
     * negative, and left null when it is negative.
     */
    var contextAbilityCache: ITakoContextAbility? = null
    val injectionMode = AbilityInjectionConfig.MODE
    /**
     * Created only when injectionMode is negative; otherwise it is null and getContextAbility uses
     * the cached lookup instead.
     */
    val contextAbilityLazy: Lazy<ITakoContextAbility?>? = if (injectionMode < 0) lazy { AbilityLocator.locate(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null) } else null
    /**
     * Its typeface is applied to both link spans in onViewCreated.
     */
    val linkFontStyle: FontStyleHolder = FontStyleHolder().apply { setFontStyle(62) }
    val linkFontStyleLazy: Lazy<FontStyleHolder>? = if (injectionMode < 0) lazy { FontStyleHolder().apply { setFontStyle(62) } } else null

    // injectionMode 小于 0 时通过 lazy 获取，否则查找后缓存
    fun getContextAbility(): ITakoContextAbility? = when {
        injectionMode < 0 -> contextAbilityLazy?.value
        // A null lookup is not stored, so the locate call repeats on every call until it returns a
        // non-null ability.
        contextAbilityCache != null -> contextAbilityCache
        else -> AbilityLocator.locate(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null).also { contextAbilityCache = it }
    }

    override fun onAttach() {}

    override fun onRecycle(oldPosition: Any?) {}

    override fun canBind(t: Any?) = true

    override fun onBindPayloads(item: ListItem, payloads: MutableList<Any>) {}

    override fun getLayoutId(): Int = R.layout.fy7

    override fun onBind(t: Any?) {}

    override fun onViewCreated(view: View) {
        // Without a context, no resources or drawables can be resolved, so the view stays
        // unstyled.
        val context = view.context ?: return

        val lineStart = view.findViewById<View>(R.id.k80)
        val lineEnd = view.findViewById<View>(R.id.k81)
        val settingTextView = view.findViewById<TextView>(R.id.g0f)
        val deleteTextView = view.findViewById<TextView>(R.id.g0g)

        // One drawable instance is built and set on both divider lines, so the two lines share it.
        val lineBackground = GradientDrawableBuilder().apply {
            colorAttr = R.attr.a2c
            // A 2 dp radius is converted to pixels and then passed through DimenUtils.scale before
            // it becomes the corner radius.
            cornerRadius = DimenUtils.scale(DpConverter.toPx(2)).toFloat()
        }.build(view.context)
        lineStart.background = lineBackground
        lineEnd.background = lineBackground

        val cardBackground = GradientDrawableBuilder().apply {
            colorAttr = R.attr.a0d
            cornerRadius = DpConverter.toPx(12)
        }.build(context)
        view.background = cardBackground

        // The link phrase is put into the full sentence by the format call, and its position is
        // then searched for in the result, so only that phrase gets the span.
        val settingLinkText = context.getString(2131851372)
        val settingText = ViewUtils.format(view.context.getString(2131851364), arrayOf<Any?>(settingLinkText))
        val contextAbility = getContextAbility()
        // Read once here and captured by both click lambdas, so a tap uses this value, not the one
        // current at tap time; it is null if the ability or its flow is missing.
        val message = contextAbility?.getLoadFlow()?.current()

        // LinkMovementMethod is what delivers taps on the clickable span to its handler.
        settingTextView.movementMethod = LinkMovementMethod.getInstance()
        val settingBuilder = SpannableStringBuilder(settingText)
        // The span covers the range from the found index up to, but not including, index plus the
        // phrase length; for example, a phrase of 8 characters found at index 10 is linked over
        // characters 10 to 17.
        val settingIndex = settingBuilder.indexOf(settingLinkText)
        LinkSpanUtils.setLinkSpan(
            settingBuilder,
            settingIndex, settingIndex + settingLinkText.length,
            AttrResolver.resolveColor(R.attr.a2g, context),
            linkFontStyle.typeface,
            { TakoSettingsNavigationUtils.openMemorySettings(context, message) }
        )
        settingTextView.text = settingBuilder

        // The second line is built the same way, but its link opens memory management and receives
        // only the message, without the context.
        val deleteLinkText = context.getString(2131851373)
        val deleteText = ViewUtils.format(view.context.getString(2131851366), arrayOf<Any?>(deleteLinkText))

        deleteTextView.movementMethod = LinkMovementMethod.getInstance()
        val deleteBuilder = SpannableStringBuilder(deleteText)
        val deleteIndex = deleteBuilder.indexOf(deleteLinkText)
        LinkSpanUtils.setLinkSpan(
            deleteBuilder,
            deleteIndex, deleteIndex + deleteLinkText.length,
            AttrResolver.resolveColor(R.attr.a2g, context),
            linkFontStyle.typeface,
            { TakoSettingsNavigationUtils.openMemoryManagement(message) }
        )
        deleteTextView.text = deleteBuilder

        ViewObservers.observe(view) { }
    }

    override fun unBind() {}
}
