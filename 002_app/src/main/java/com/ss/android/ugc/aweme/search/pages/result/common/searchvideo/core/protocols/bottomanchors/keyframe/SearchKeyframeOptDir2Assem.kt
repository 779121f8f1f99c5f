/*
 * Slot assem for the second key-frame anchor layout. It uses the same ability lookup, VM sharing
 * and CardBindData binding as the first layout. Its view logic lives in a KeyframeBinder: at view
 * creation it finds the group, its left icon background, the text and image-count image views and
 * the album, timing and image-count text views. It then subscribes that binder to
 * KeyFrameDir2StateProperty, so each state emission updates those views.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe

import app.ui.AbilityLocator
import app.ui.AbilityLookupConfig
import app.ui.AssemBindable
import app.ui.AssemItem
import app.ui.CardBindData
import app.ui.KeyFrameDir2StateProperty
import app.ui.KeyframeBinder
import app.ui.SubscribeHelper
import android.view.View
import android.widget.ImageView
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.ISearchVideoHolderAbility
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.videwmodel.SearchVideoHolderVM
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.videwmodel.SearchVideoKeyFrameViewModel
import online.lihon.tiktok.R

internal class SearchKeyframeOptDir2Assem : ReusedUISlotAssem<SearchKeyframeOptDir2Assem>(), AssemBindable {
    /**
     * Consulted only when abilityLookupMode is not negative; a null result is not kept as final,
     * so later reads look it up again.
     */
    var cachedHolderAbility: ISearchVideoHolderAbility? = null
    val abilityLookupMode: Int = AbilityLookupConfig.mode
    private val searchVideoHolderVM by assemViewModel(SearchVideoHolderVM::class)
    private val keyFrameVM by assemViewModel(SearchVideoKeyFrameViewModel::class) {
        SearchVideoKeyFrameViewModel()
    }
    /**
     * Exists only for a negative mode, matching the !! read in holderAbility; lookup exceptions
     * become null through runCatching.
     */
    val holderAbilityLazy: Lazy<ISearchVideoHolderAbility?>? = if (abilityLookupMode < 0) {
        lazy {
            runCatching {
                AbilityLocator.find(AbilityLocator.scopeOf(this), ISearchVideoHolderAbility::class.java, null)
            }.getOrNull()
        }
    } else {
        null
    }

    // A negative lookup mode resolves through the lazy; otherwise the ability is looked up once and cached
    val holderAbility: ISearchVideoHolderAbility?
        get() {
            if (abilityLookupMode < 0) {
                return holderAbilityLazy!!.value
            }
            var ability = cachedHolderAbility
            if (ability == null) {
                val scope = AbilityLocator.scopeOf(this)
                ability = runCatching {
                    AbilityLocator.find(scope, ISearchVideoHolderAbility::class.java, null)
                }.getOrNull()
                cachedHolderAbility = ability
            }
            return ability
        }

    override fun dr(): Int = R.layout.d4o

    override fun onRecycle() {

    }

    override fun onPreBind(data: Any?) {

    }

    override fun isBindable(data: Any?): Boolean {
        return true
    }

    /**
     * Payload updates rerun onBind with the AssemItem as data.
     */
    override fun onPayloadBind(item: AssemItem, payloads: List<Any?>) {
        onBind(item)
    }

    /**
     * Anything other than a CardBindData makes this cast throw.
     */
    override fun onBind(data: Any?) {
        keyFrameVM.bindCardData(data as CardBindData)
    }

    override fun onViewCreated(view: View) {
        // Shares the holder VM's DI container with the key-frame VM before the subscription is set
        // up.
        keyFrameVM.diContainer = searchVideoHolderVM.diContainer
        val group = view.findViewById<View>(
            R.id.imh
        )
        val bg = view.findViewById<View>(R.id.imi)
        val viewTVText = view.findViewById<ImageView>(
            R.id.mn7
        )
        val viewTvImageCOunt = view.findViewById<ImageView>(
            R.id.m9l
        )
        val viewTvAlbum = view.findViewById<TuxTextView>(
            R.id.tv_text_chip
        )
        val viewTvVideoTiming = view.findViewById<TuxTextView>(
            R.id.tv_video_timing
        )
        val viewTvImageCount = view.findViewById<TuxTextView>(
            R.id.tv_image_count
        )

        // KeyframeBinder is the observer, so every KeyFrameDir2StateProperty emission is applied
        // by it to the views gathered above, with this assem as the subscriber.
        SubscribeHelper.subscribeWithReceiver(
            subscriber = this,
            hostVM = keyFrameVM,
            property = KeyFrameDir2StateProperty,
            observer =
                KeyframeBinder(
                    rootView = view,
                    group = group,
                    groupLeftIcon = bg,
                    vgText =viewTVText,
                    vgImageCount = viewTvImageCOunt,
                    vgAlbum = viewTvAlbum,
                    vgTiming = viewTvVideoTiming,
                    tvImageCount = viewTvImageCount
                )
        )
    }

    override fun unBind() {

    }
}
