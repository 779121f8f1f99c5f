/*
 * Renders a brand invitation card in a chat room: a title, a subtitle, an optional avatar, and one
 * inflated text row per info entry, with each row's text built as a styled SpannableStringBuilder.
 * The views are held as LazyValue fields and read through value. The typed onBind does all the
 * rendering, and both the untyped onBind and onBindWithPayloads funnel into it. onViewCreated sets
 * the icon and the click listener outside the bind path.
 */
package com.ss.android.ugc.aweme.im.b2c.card

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ActionPayload
import app.ui.ActivityHolder
import app.AssemBindable
import app.AttrResolver
import app.BrandItem
import app.ColorResolver
import app.ImageLoader
import app.ImageScaleProvider
import app.LazyFactory
import app.LazyValue
import app.ui.PayloadItem
import app.RemoteImageView
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.SlotItem
import app.ui.TuxIconParams
import app.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.message.content.Parser
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.AwS532S0100000_29_I1
import online.lihon.tiktok.R
import Y.ACListenerS156S0100000_29_I1

public class BrandInvitationReusedUISlot : ReusedUISlotAssem<BrandInvitationReusedUISlot>(), AssemBindable, ScopeProvider {
    init {
        checkSupervisorPrepared()
    }

    @JvmField
    val cardContainer: LazyValue<ViewGroup> = LazyFactory.create(AwS532S0100000_29_I1(this, 270))
    @JvmField
    val tuxIconView: LazyValue<TuxIconView> = LazyFactory.create(AwS532S0100000_29_I1(this, 271))
    @JvmField
    val titleView: LazyValue<TextView> = LazyFactory.create(AwS532S0100000_29_I1(this, 274))
    @JvmField
    val avatarView: LazyValue<RemoteImageView> = LazyFactory.create(AwS532S0100000_29_I1(this, 272))
    @JvmField
    val subtitleView: LazyValue<TextView> = LazyFactory.create(AwS532S0100000_29_I1(this, 269))
    @JvmField
    val containerLayout: LazyValue<LinearLayout> = LazyFactory.create(AwS532S0100000_29_I1(this, 273))

    override fun getLayoutId(): Int {
        return R.layout.cp2
    }

    override fun canBind(item: Any?): Boolean {
        return true
    }

    override fun onViewRecycled() { }

    override fun onPreBind(item: Any?) { }

    override fun unBind() {
    }

    fun onBind(item: BrandItem) {
        val content = item.getContent()
        titleView.value.setText(content.title)
        subtitleView.value.setText(content.subtitle)
        // Visibility is set in both branches because a recycled view may still carry the state
        // left by a previous item.
        if (content.avatar == null) {
            ViewUtils.setVisibility(avatarView.value, View.GONE)
        } else {
            ViewUtils.setVisibility(avatarView.value, View.VISIBLE)
            ImageLoader.load(
                avatarView.value,
                content.avatar,
                "BrandInvitationCardViewHolder",
                ImageScaleProvider.get(),
                null
            )
        }

        // Clears rows left by an earlier bind first; without this, a recycled card would gain a
        // duplicate set of rows on every bind.
        ViewUtils.removeAllViews(containerLayout.value)
        content.textInfo?.infos?.forEach { item ->
            val container: ViewGroup = containerLayout.value
            val context: Context = container.context
            val view = ViewUtils.inflate(ViewUtils.layoutInflaterFrom(container.context), R.layout.ct4, container, false)
            val ssb = SpannableStringBuilder()

            // parse tips
            val parser: Parser? = item.value.parser
            // For a "timestamp" parser, tips is read as epoch milliseconds and formatted with the
            // parser's pattern in the device locale and time zone; for example, tips "0" with
            // pattern "yyyy" in UTC gives "1970". Any exception, such as a non-numeric value or a
            // bad pattern, falls back to the raw tips text.
            val tips = if (parser != null && parser.type == "timestamp") {
                val format = parser.format
                val locale = Locale.getDefault()
                val timezone = TimeZone.getDefault()

                try {
                    val sdf: DateFormat = SimpleDateFormat(format, locale)
                    sdf.timeZone = timezone

                    val value = CastLongProtector.parseLong(item.value.tips)
                    sdf.format(Date(value))
                } catch (e: Exception) {
                    item.value.tips
                }
            } else {
                item.value.tips
            }
            // The row text is the name, one space, then the tips; the name span set below relies
            // on this layout.
            ssb.append("${item.name} $tips")

            val templates = item.value.template ?: emptyList()
            // Each template replaces the first "{{key}}" placeholder with its name and styles that
            // range. With the text "Status {{s}}", key "s" and name "Open", the result is "Status
            // Open", and the span covers 7 to 11. Templates run in list order, so later ones
            // search text already changed by earlier ones.
            templates.forEach { template ->
                val token = "{{${template.key}}}"
                val ind = ssb.indexOf(token)
                ssb.replace(ind, ind + token.length, template.name)

                // colorType values 1 to 5 pick specific theme attributes; any other value uses the
                // default attribute.
                val colorAttr = when (template.extra.colorType) {
                    1 -> R.attr.a2c
                    2 -> R.attr.a2d
                    3 -> R.attr.a2i
                    4 -> R.attr.a0r
                    5 -> R.attr.a0f
                    else -> R.attr.a2a
                }
                // The colour is resolved against the current top activity's theme; with no tracker
                // or no top activity, it falls back to -1.
                val color = ActivityHolder.getTracker()?.getTopActivity()
                    ?.let { AttrResolver.resolveColor(colorAttr, it) }
                    ?: -1

                // runCatching drops any exception thrown by setSpan, so an invalid range leaves
                // that text unstyled instead of aborting the bind.
                runCatching {
                    ssb.setSpan(ForegroundColorSpan(color), ind, ind + template.name.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                if (template.extra.bold == true) {
                    runCatching {
                        ssb.setSpan(StyleSpan(Typeface.BOLD), ind, ind + template.name.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }

            // Colours the name together with its trailing space: for the name "Time", the span is
            // 0 to 5. Unlike the template colours, this one resolves against the row's own
            // context.
            val nameColor = ColorResolver.getColor(R.attr.a2d, context)
            runCatching {
                ssb.setSpan(ForegroundColorSpan(nameColor), 0, item.name.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            val tv = view.findViewById<TextView>(R.id.kue)
            tv.text = ssb
            container.addView(view)
        }
    }

    override fun onBind(item: Any?) {
        onBind(item as BrandItem)
    }

    /**
     * A null or empty payload list means a full rebind. Otherwise, only ActionPayload entries with
     * needRebind trigger onBind, once per such entry, and all other payloads are ignored.
     */
    override fun onBindWithPayloads(holder: SlotItem, payloads: List<Any?>?) {
        val brandItem = holder as BrandItem
        if (payloads.isNullOrEmpty()) {
            onBind(brandItem)
            return
        }

        payloads.filterIsInstance<PayloadItem>().forEach { item ->
            when (val data = item.payload) {
                is ActionPayload -> {
                    if (data.needRebind) {
                        onBind(brandItem)
                    }
                }
            }
        }
    }

    /**
     * Set here rather than in onBind, so binding never changes the icon or the click listener.
     */
    override fun onViewCreated(rootView: View) {
        tuxIconView.value.setTuxIcon(TuxIconParams().apply {
            iconRes = R.raw.icon_dollar_sign
            tintAttr = R.attr.a2a
        })
        ViewUtils.setOnClickListener(cardContainer.value, ACListenerS156S0100000_29_I1(this, 17))
    }

    /**
     * getParentScopes and checkParentScope both name only ChatRoomScope, so a change to the
     * required parent scope belongs in both.
     */
    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf<Class<*>>(ChatRoomScope::class.java)
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }
}
