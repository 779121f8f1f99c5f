/*
 * Renders the hub variant of the bot market. It loads a background image from backgroundUrl, tints
 * a shade and a rounded card background from the theme color, and puts a single bot cell for the
 * first bot in the list. All of this happens in onBind, which dh forwards to, while onViewCreated
 * does nothing. The context ability that supplies image-load callback parameters is resolved in
 * one of two ways, chosen by a feature flag mode.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.botmarket

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import app.listeners.BotClickListener
import X.AbilityLocator
import X.ActionItemView
import X.AssemBindable
import X.BotCellFactory
import X.BotListView
import X.BotLongClickListener
import X.BotMarketState
import X.ColorUtils
import X.DpConverter
import X.FeatureFlags
import X.GradientDrawableBuilder
import X.ImageLoadCallback
import X.ImageLoader
import X.ImageTransformer
import X.LazyFactory
import X.MapUtils
import X.SlotData
import X.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import online.lihon.tiktok.R

class TakoBotMarketHubAssem : ReusedUISlotAssem<TakoBotMarketHubAssem>(), AssemBindable {

    private val imageView by LazyFactory.create {
        ViewUtils.findById<SmartImageView>(contentView, R.id.iv_bgimg_reference_bot)
    }

    private val shadeView by LazyFactory.create {
        ViewUtils.findById<ActionItemView>(contentView, R.id.biv_shade_reference_bot)
    }

    private val botListView by LazyFactory.create {
        ViewUtils.findById<BotListView>(contentView, R.id.blv_reference_bot)
    }

    /**
     * The flag is read once per instance at construction. A negative mode uses the lazy holder
     * below, and any other mode uses the cached contextAbility field instead, in which case the
     * lazy holders are null.
     */
    private val contextMode = FeatureFlags.TAKO_CONTEXT_ABILITY_MODE
    private var contextAbility: ITakoContextAbility? = null
    private val lazyContextAbility = if (contextMode < 0) LazyFactory.create {
        AbilityLocator.locate(
            AbilityLocator.hostOf(this@TakoBotMarketHubAssem),
            ITakoContextAbility::class.java,
            null
        )
    } else null

    private val lazyFallbackAbility = if (contextMode < 0) LazyFactory.create {
        AbilityLocator.locate(
            AbilityLocator.hostOf(this@TakoBotMarketHubAssem),
            TakoCardAbility::class.java,
            null
        )
    } else null

    private var cardAbility: TakoCardAbility? = null

    override fun Yc(o: Any?) {}

    override fun bb(o: Any?) = true

    override fun dr() = R.layout.fr2

    override fun onBind(data: Any?) {
        val model = data as BotMarketState
        val info = model.botMarketInfo
        val url = info?.backgroundUrl ?: ""
        val request = ImageLoader.create(UriProtector.parse(url))
        request.context(context)
        request.into(imageView)
        request.bitmapConfig = Bitmap.Config.ARGB_8888
        // 获取 contextAbility 并传递给 ImageLoadCallback
        val ctxAbility = when {
            contextMode < 0 -> lazyContextAbility?.value
            else -> {
                // In non-negative mode the ability is located on the first bind and cached. If
                // locate returns null, the lookup is tried again on every later bind.
                if (contextAbility == null) {
                    contextAbility = AbilityLocator.locate(AbilityLocator.hostOf(this@TakoBotMarketHubAssem), ITakoContextAbility::class.java, null)
                }
                contextAbility
            }
        }
        // When no ability is found, an empty map is passed, so the callback always receives a
        // parameter map.
        val contextParams = ctxAbility?.getCommonParams() ?: MapUtils.empty()
        request.loadCallback = ImageLoadCallback("TakoBotMarketHub", contextParams, imageView, model.botMarketInfo?.backgroundUrl)
        request.transform(ImageTransformer())
        ViewUtils.bindClickListener(
            BotClickListener(model, this),
            imageView
        )
        imageView.setOnLongClickListener(
            BotLongClickListener(this, 6)
        )
        // A missing bgThemeColor becomes 0, whose red, green and blue are all zero.
        val color = model.botMarketInfo?.bgThemeColor?.let { ColorProtector.parseColor(it) } ?: 0
        val reds = FloatArray(3)
        val alpha = 0.25f
        // The color is converted to three components, and index 2 is overwritten with 0.25, so
        // only that component changes. For example, if the array is in h, s, v order, 0xFF3366CC
        // gives (220, 0.75, 0.8), which becomes (220, 0.75, 0.25).
        ColorUtils.rgbToHsv(Color.red(color), Color.green(color), Color.blue(color), reds)
        reds[2] = alpha
        val newColor = ColorUtils.hsvToColor(reds)
        shadeView.setShadeColor(newColor)
        // The card background uses the same tint as the shade, with 12dp corners, and it replaces
        // contentView's background on every bind.
        val background = GradientDrawableBuilder().apply {
            this.color = newColor
            cornerRadius = DpConverter.dp(12)
        }.build(contentView.context)
        contentView.background = background
        // Only the first bot is shown. If the list is null or empty, setCell is not called and any
        // cell from an earlier bind stays in place.
        model.botMarketInfo?.bots?.firstOrNull()?.let {
            botListView.setCell(
                BotCellFactory.create(
                    it,
                    botListView.context,
                    AbilityLocator.hostOf(this),
                    botListView,
                    model.pageTag,
                    model.botMarketInfo?.bgThemeColor,
                    33
                )
            )
        }
    }

    override fun dh(t: SlotData, list: List<*>) {
        onBind(t)
    }

    override fun Qh() {}

    override fun onViewCreated(contentView: View) {
    }

    override fun unBind() {}
}
