/*
 * Binds one suggestion row. onViewCreated caches the root layout in sugView, and onBind needs it:
 * onBind casts the data to TakoSugBindData, then restyles that root on every bind, setting
 * padding, line count, height, icons, background and font for each value of
 * SugStyleIndex.current(). It also installs a debounced click handler that reports the tap to the
 * card ability and then to the suggestion-list ability. If onBind runs before sugView is set, no
 * styling happens and no click handler is installed.
 */
package com.ss.android.ugc.aweme.search.pages.result.bot.component

import app.AbilityLoadMode
import app.AbilityLocator
import app.AssemBindable
import app.LazyFactory
import app.PowerItem
import app.RtlChecker
import app.SugStyleIndex
import app.TakoSugBindData
import app.TakoSugStyleHolder
import app.ui.TuxIconParams
import app.dimen
import app.dp
import app.hideView
import app.setDebouncedClickListener
import app.setLayoutMargin
import app.setLayoutPadding
import app.setSugViewBackground
import app.setViewHeight
import app.setViewSize
import app.setViewWidth
import app.showView

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter.SearchTakoSugListComponent.ISearchTakoSugListAbility
import com.ss.android.ugc.aweme.search.pages.result.bot.core.config.TakoSugStyle

import online.lihon.tiktok.R

class SearchTakoSugAssem :
    ReusedUISlotAssem<SearchTakoSugAssem>(), AssemBindable {

    @JvmField
    var takoCardAbility: SearchTakoCardAbility? = null

    @JvmField
    var sugListAbility: ISearchTakoSugListAbility? = null

    @JvmField
    var sugView: LinearLayoutCompat? = null

    // A negative mode resolves the abilities through the lazy values below
    @JvmField
    val abilityMode = AbilityLoadMode.mode

    /**
     * The lazy lookup exists only when abilityMode is negative; otherwise this field is null, so
     * callers must check the mode before reading it.
     */
    @JvmField
    val lazyTakoCardAbility = if (abilityMode < 0) {
        LazyFactory.create {
            AbilityLocator.find(AbilityLocator.hostOf(this), SearchTakoCardAbility::class.java, null)
        }
    } else {
        null
    }

    @JvmField
    val lazySugListAbility = if (abilityMode < 0) {
        LazyFactory.create {
            AbilityLocator.find(AbilityLocator.hostOf(this), ISearchTakoSugListAbility::class.java, null)
        }
    } else {
        null
    }

    /**
     * Accepts any data, but onBind casts to TakoSugBindData, so any other type fails there with a
     * ClassCastException.
     */
    override fun canHandle(data: Any?): Boolean {
        return true
    }

    /**
     * Payloads are ignored, so a partial update redoes the full bind with the item.
     */
    override fun onBindPayloads(item: PowerItem, payloads: List<*>) {
        onBind(item)
    }

    override fun getLayoutId(): Int {
        return R.layout.f6t
    }

    override fun wrapContext(context: Context): Context {
        return if (RtlChecker.isRtl()) {
            view.context
        } else {
            context
        }
    }

    /**
     * Every style-dependent step below calls SugStyleIndex.current() again, so all of them see the
     * same style only if that value does not change during the bind.
     */
    override fun onBind(data: Any) {
        data as TakoSugBindData

        sugView?.apply {
            val sugData = data.data
            val context = context

            val ivFirst = findViewById<TuxIconView>(R.id.luk)
            val ivSecond = findViewById<TuxIconView>(R.id.luj)
            val tvSug = findViewById<TuxTextView>(R.id.tvSug)

            // Styles 1 and 3 get one text colour attribute and all other styles get the second
            // one; the long-suggestion branch reuses this value to tint the arrow icon.
            val sugTVColorRes = when (SugStyleIndex.current()) {
                1, 3 -> R.attr.a2b
                else -> R.attr.a2c
            }

            // Both icons are hidden and the second icon's start margin is reset to 4dp first, so a
            // rebind does not keep the icon state or margin that a previous style set.
            hideView(ivFirst)
            hideView(ivSecond)
            ivSecond.setLayoutMargin(start = 4.dp.dimen)

            // Styles 2 and 3 allow up to two lines of text; every other style is single-line.
            when (SugStyleIndex.current()) {
                2, 3 -> {
                    tvSug?.isSingleLine = false
                    tvSug?.maxLines = 2
                }

                else -> {
                    tvSug?.isSingleLine = true
                    tvSug?.maxLines = 1
                }
            }

            // Padding depends on the style; for example, style 1 gives 12dp on each side and 6.5dp
            // at the top and bottom, while an unlisted style such as 0 gives 12dp and 7dp.
            when (SugStyleIndex.current()) {
                4 -> {
                    setLayoutPadding(
                        start = 8.dp.dimen,
                        top = 7.dp.dimen,
                        end = 8.dp.dimen,
                        bottom = 7.dp.dimen
                    )
                }

                2, 3 -> {
                    setLayoutPadding(
                        start = 8.dp.dimen,
                        top = 6.dp.dimen,
                        end = 8.dp.dimen,
                        bottom = 6.dp.dimen
                    )
                }

                1 -> {
                    setLayoutPadding(
                        start = 12.dp.dimen,
                        top = 6.5.dp.dimen,
                        end = 12.dp.dimen,
                        bottom = 6.5.dp.dimen
                    )
                }

                else -> {
                    setLayoutPadding(
                        start = 12.dp.dimen,
                        top = 7.dp.dimen,
                        end = 12.dp.dimen,
                        bottom = 7.dp.dimen
                    )
                }
            }

            // Removes any width cap on the text and sets the row width to -1, the MATCH_PARENT
            // value.
            tvSug?.maxWidth = Int.MAX_VALUE
            setViewWidth(-1, this)

            // The two-line styles 2 and 3 get a fixed height of 48dp; all others wrap their
            // content.
            val height = when (SugStyleIndex.current()) {
                2, 3 -> 48.dp.dimen
                else -> ViewGroup.LayoutParams.WRAP_CONTENT
            }

            setViewHeight(height, this)

            // For short suggestions, only style 4 shows a trailing 14dp arrow with an 8dp start
            // margin and no end margin; every other style keeps that icon hidden.
            if ((TakoSugStyleHolder.lazyStyle.value as TakoSugStyle).isShortSug) {
                if (SugStyleIndex.current() == 4) {
                    showView(ivSecond)
                    ivSecond.setTuxIcon(TuxIconParams().apply {
                        iconRes = R.raw.icon_arrow_right_ltr
                        tintAttr = R.attr.a2i
                    })
                    ivSecond.setLayoutMargin(
                        start = 8.dp.dimen,
                        end = 0.dp.dimen
                    )

                    setViewSize(14.dp.dimen, 14.dp.dimen, ivSecond)
                } else {
                    hideView(ivSecond)
                }
                // The background variant is 6 for style 1 and 8 otherwise, and the RTL flag is on
                // for styles 1 and 3; for example, style 3 passes 8 and true.
                val position = if (SugStyleIndex.current() == 1) {
                    6
                } else {
                    8
                }

                val rtlSupport =
                    SugStyleIndex.current() == 1 || SugStyleIndex.current() == 3
                setSugViewBackground(position, this, rtlSupport)
            } else {
                // For long suggestions, the second icon is shown and the background uses variant
                // 200 with the RTL flag off. Both icons get the same arrow, tinted with the text
                // colour chosen above.
                showView(ivSecond)
                setSugViewBackground(200, this, false)

                val arrowIcon = TuxIconParams().apply {
                    iconRes = R.raw.icon_arrow_right_ltr
                    tintAttr = sugTVColorRes
                }
                ivFirst?.setTuxIcon(arrowIcon)
                ivSecond.setTuxIcon(arrowIcon)
            }

            tvSug?.apply {
                text = sugData.sugText
                setTextColorRes(sugTVColorRes)
                // Font ids are 41 for style 1, 62 for style 4 and 52 for every other style.
                setTuxFont(
                    when (SugStyleIndex.current()) {
                        1 -> 41
                        4 -> 62
                        else -> 52
                    }
                )
            }
        }

        // On a click, the card ability is first asked to show its pre-sheet with the suggestion
        // trigger type and this item's position, and then the bind data goes to the
        // suggestion-list ability. Each call is skipped when its ability is null.
        sugView?.let { root ->
            setDebouncedClickListener({
                takoCardAbility?.showHighCTRPreSheet?.invoke(
                    HighCTRResonTriggerType.TRIGGER_TYPE_SUG,
                    data.sugPositionIndex
                )
                sugListAbility?.onSugItemClick?.invoke(data)
            }, root)
        }
    }

    override fun onViewCreated(view: View) {
        // Caches the root container by id; onBind does all of its work on this reference.
        sugView = view.findViewById(R.id.o0a)
    }
    
    /**
     * Unbinding, recycling and events need no handling here.
     */
    override fun unBind() {}

    override fun onRecycle() {}

    override fun onEvent(event: Any) {}

}
