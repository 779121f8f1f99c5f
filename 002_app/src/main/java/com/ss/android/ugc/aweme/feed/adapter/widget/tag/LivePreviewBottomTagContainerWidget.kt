/*
 * Shows one label text and one boost text inside a single container under a live preview. The
 * label holds the ad tag or, if there is none, the bc toggle tag. bindTags works out both strings
 * from the preview data, records which kinds were found in tagTypes, and then shows or hides the
 * container and animates each text in or out. onVisibilityChanged replays tagTypes to log show
 * events, so it reflects the most recent bindTags. onDetach and onUnload clear both texts and hide
 * the whole container.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget.tag

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AdDataUtils
import app.ui.AnimationHelper
import app.ui.LazyFactory
import app.ui.LiveTagTracker
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import online.lihon.tiktok.R

class LivePreviewBottomTagContainerWidget : LiveWatchPreviewWidget() {


    @JvmField
    val labelTextViewLazy = LazyFactory.create { findViewById<TuxTextView>(R.id.tv_live_preview_bottom_tag_label) }
    @JvmField
    val boostTextViewLazy = LazyFactory.create { findViewById<TuxTextView>(R.id.tv_live_preview_bottom_tag_boost) }
    // 1: ad tag, 2: bc toggle tag, 3: boost toggle tag
    @JvmField
    val tagTypes: MutableList<Int> = ArrayList()


    override fun getLayoutId(): Int {
        return R.layout.dkz;
    }

    fun getBoostTextView(): TuxTextView = boostTextViewLazy.value as TuxTextView

    fun getLabelTextView(): TuxTextView = labelTextViewLazy.value as TuxTextView

    override fun onInit(vararg p0: Any) {

    }

    override fun onVisibilityChanged(visible: Int) {
        super.onVisibilityChanged(visible)
        // Each recorded type logs once per visibility change. An empty list logs nothing.
        tagTypes.forEach {
            when(it){
                1->LiveTagTracker.logAdTagShow(getPreviewData(),1)
                2->LiveTagTracker.logBcToggleShow(getPreviewData())
                3->LiveTagTracker.logBoostToggleShow(getPreviewData())
            }
        }
    }
    override fun bindTags() {
        tagTypes.clear()

        var adTag: String? = null
        // The raw ad label is kept only when the raw ad exists, isAd is set, isRightStyle is true,
        // and the label is non-empty. Otherwise, a bc toggle ad falls back to its first position-1
        // tag that has text, and any other aweme gets null.
        getPreviewData()?.aweme?.let { aweme ->
            // 广告标签
            adTag = aweme.awemeRawAd?.label?.labelName
            if (aweme.awemeRawAd == null || !aweme.isAd || aweme.awemeRawAd?.isRightStyle != true || adTag.isNullOrEmpty()) {
                adTag = if (AdDataUtils.isBcToggleAd(aweme)) {
                    aweme.awemeRawAd?.adTags?.find { tag ->
                        tag.position == 1 && !TextUtils.isEmpty(tag.tagText)
                    }?.tagText
                } else {
                    null
                }
            }
        }
        // An empty string is turned into null, so the null check and the ?: fallback below treat
        // it as absent.
        if (!adTag.isNullOrEmpty()) {
            tagTypes.add(1)
        } else {
            adTag = null
        }
        var bcToggleTag: String? = null
        // The bc tag is considered only when there is no ad tag, the service flag is on, and the
        // room has commerce goods. Its text is the content of the first bc tag.
        if (adTag == null && ServiceManager.get().getService(IECommerceAnchorService::class.java).enableBcToggleTag()) {
            getPreviewData()?.let { currentRoomStruct ->
                currentRoomStruct.roomStruct?.let {
                    if (it.hasCommerceGoods) {
                        bcToggleTag =
                            getPreviewData()?.roomStruct?.feedRoomTagList?.bcToggleTags?.takeIf { tags ->
                                tags.isNotEmpty()
                            }?.let { tags -> ListProtector.get(tags, 0).content }
                        if (bcToggleTag?.isNotEmpty() == true) {
                            tagTypes.add(2)
                        } else {
                            bcToggleTag = null
                        }
                    }
                }
            }
        }
        // The ad tag takes priority, so the label never shows both the ad and bc tags.
        val labelTag = adTag ?: bcToggleTag


        // Type 3 is recorded whenever the boost list is non-empty. The boost text is the first
        // entry's content.
        val boostToggleInfoTag = getPreviewData()?.roomStruct?.feedRoomTagList?.boostToggleTags?.takeIf {
            it.isNotEmpty()
        }?.let {
            tagTypes.add(3)
            ListProtector.get(it, 0).content
        }

        // When neither text exists, both texts and the container are hidden, and no animation
        // runs.
        if (labelTag == null && boostToggleInfoTag == null) {
            ViewUtils.changeVisibility(getLabelTextView(), 8)
            ViewUtils.changeVisibility(getBoostTextView(), 8)
            getView()?.let { ViewUtils.setVisibility(8, it) }
        } else {
            getView()?.let { ViewUtils.setVisibility(0, it) }
            if (labelTag != null) {
                getLabelTextView().text = labelTag
                AnimationHelper.animateIn(getLabelTextView())
            } else {
                AnimationHelper.animateOut(getLabelTextView())
            }

            if (boostToggleInfoTag != null) {
                getBoostTextView().text = boostToggleInfoTag
                AnimationHelper.animateIn(getBoostTextView())
            } else {
                AnimationHelper.animateOut(getBoostTextView())
            }
            // The container's re-layout is queued through HandlerHook.viewPost instead of running
            // inline, after the text and animation changes above.
            getView()?.let { container ->
                HandlerHook.viewPost(container, Runnable {
                    container.requestLayout()
                })
            }
        }
    }
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }


    /**
     * Detach reuses the unload cleanup.
     */
    override fun onDetach() {
       onUnload()
    }
    /**
     * The texts are emptied and everything is hidden, so a reused widget does not show the
     * previous room's tags before bindTags runs again.
     */
    override fun onUnload() {
        ViewUtils.changeVisibility(getLabelTextView(), 8)
        getLabelTextView().text = ""
        ViewUtils.changeVisibility(getBoostTextView(), 8)
        getBoostTextView().text = ""
        getView()?.let { ViewUtils.setVisibility(8, it) }
    }

}
