/*
 * Displays a text line with an image loaded through ImageLoader. onViewCreated looks up the two
 * views, and onBind sets the text and then builds, configures and submits an image request into
 * the image view. The request gets the view's size, rounded corners of 4dp and a load callback
 * that carries the card type, the common params and the image id. The card and context abilities
 * are fetched from the lazies when abilityMode is negative, and from per-field caches otherwise.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.textwithimage

import android.view.View
import app.ui.AbilityLocator
import app.ui.AssemBindable
import app.ui.CircleOptions
import app.ui.DpConverter
import app.ui.FeatureFlags
import app.ui.ImageDisplayOptions
import app.ui.ImageLoadCallback
import app.ui.ImageLoader
import app.ui.TextWithImageData
import app.ui.ViewHolder
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import online.lihon.tiktok.R

class TakoTextWithImageAssem : ReusedUISlotAssem<TakoTextWithImageAssem>(), AssemBindable {

    var contextAbilityCache: ITakoContextAbility? = null
    var cardAbilityCache: TakoCardAbility? = null
    /**
     * These stay null until onViewCreated runs; onBind skips the image when ivImage is null.
     */
    var tvContent: TuxTextView? = null
    var ivImage: SmartImageView? = null
    val abilityMode = FeatureFlags.abilityMode

    // A negative mode resolves abilities through lazies; otherwise they are looked up on first use and cached.
    val cardAbilityLazy: Lazy<TakoCardAbility?>? = if (abilityMode < 0) lazy {
        AbilityLocator.findAbility(AbilityLocator.ownerOf(this), TakoCardAbility::class.java, null)
    } else null
    val contextAbilityLazy: Lazy<ITakoContextAbility?>? = if (abilityMode < 0) lazy {
        AbilityLocator.findAbility(AbilityLocator.ownerOf(this), ITakoContextAbility::class.java, null)
    } else null

    override fun Qh() {}

    override fun Yc(o: Any?) {}

    override fun bb(o: Any?): Boolean = true

    override fun dh(t: ViewHolder, list: List<Any?>) {
        onBind(t)
    }

    override fun dr() = R.layout.fsy

    override fun onViewCreated(view: View) {
        tvContent = view.findViewById(R.id.tv_content)
        ivImage = view.findViewById(R.id.m9i)
    }

    override fun onBind(data: Any?) {
        val textImg = data as TextWithImageData
        tvContent?.text = textImg.text()

        // The text has already been set at this point, so a missing image view drops only the
        // image.
        val iv = ivImage ?: return
        val request = ImageLoader.load(ImageUrlModel(textImg.image?.imageId, textImg.image?.urlList))
        request.tag("TakoTextWithImageAssem")
        // The size is read from the view at bind time, so it is 0 if the view has not been laid
        // out yet.
        request.width = iv.width
        request.height = iv.height
        val circleOptions = CircleOptions()
        circleOptions.radius = DpConverter.toPx(4)
        request.displayOptions = ImageDisplayOptions(circleOptions)

        // A null lookup is not stored in the cache, so it is tried again on the next bind.
        val cardAbility = if (abilityMode < 0) {
            cardAbilityLazy!!.value
        } else {
            cardAbilityCache
                ?: AbilityLocator.findAbility(AbilityLocator.ownerOf(this), TakoCardAbility::class.java, null)
                    .also { cardAbilityCache = it }
        }
        val cardType = cardAbility?.message?.mixFeed()?.cardType?.toString()

        val contextAbility = if (abilityMode < 0) {
            contextAbilityLazy!!.value
        } else {
            contextAbilityCache
                ?: AbilityLocator.findAbility(AbilityLocator.ownerOf(this), ITakoContextAbility::class.java, null)
                    .also { contextAbilityCache = it }
        }
        // Without a context ability, the callback gets an empty map.
        val commonParams = contextAbility?.commonParams ?: emptyMap()

        // The callback and every option must be set before into and submit, because the request is
        // handed off after that.
        request.loadCallback = ImageLoadCallback(cardType, commonParams, iv, textImg.image?.imageId)
        request.into(iv)
        ViewUtils.submit(request)
    }

    override fun unBind() {}
}
