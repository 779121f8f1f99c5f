/*
 * Shows up to two tag views under a live preview, a bc toggle tag and a boost toggle tag, each
 * filled from the first entry of the room's tag lists. showToggles hides and then fills the bc
 * view before the boost view, because the boost view's spacing and style depend on whether the bc
 * view ended up visible. Each view comes from its ViewStub when one is set, or is looked up by id
 * otherwise. showToggles runs from onLoad when enableContainer is off, from refreshToggles when it
 * is on, and on every liveCardData change. onVisibilityChanged logs a show event for each toggle
 * that is currently visible.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget.tag

import android.text.TextUtils
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.ViewStub
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.ui.CollectionUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureConfig
import app.ui.IconImageView
import app.ui.ImageLoader
import app.ui.LazyFactory
import app.ui.LiveTagTracker
import app.ui.MarginUtils
import app.ui.RtlUtils
import app.ui.ViewUtils
import app.ui.WidgetScope
import com.bytedance.ies.sdk.widgets.WidgetWithoutSyncConfig
import com.bytedance.ies.sdk.widgets.getDefaultViewModelProviderFactoryProducer
import com.bytedance.ies.sdk.widgets.provideViewModelDelegate
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM
import com.ss.android.ugc.aweme.feed.adapter.widget.bottom.LivePreviewBottomCardVM
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import online.lihon.tiktok.R

class BcToggleInfoWidget : LiveWatchPreviewWidget() {
    @JvmField
    var boostToggleStub: ViewStub? = null
    @JvmField
    var bcToggleStub: ViewStub? = null
    @JvmField
    val bcToggleViewLazy = LazyFactory.create { bcToggleStub?.inflate() ?: findViewById<View>(R.id.neq) }
    @JvmField
    val boostToggleViewLazy = LazyFactory.create { boostToggleStub?.inflate() ?: findViewById<View>(R.id.neq) }
    @JvmField
    val feedLiveViewModelDelegate = provideViewModelDelegate(
        this,
        FeedLiveViewHolderVM::class,
        WidgetScope.WIDGET,
        { FeedLiveViewHolderVM::class.java.name },
        getDefaultViewModelProviderFactoryProducer(this),
        WidgetWithoutSyncConfig.initVmWithoutSync
    )
    @JvmField
    val liveCardViewModelDelegate = provideViewModelDelegate(
        this,
        LivePreviewBottomCardVM::class,
        WidgetScope.WIDGET,
        { LivePreviewBottomCardVM::class.java.name },
        getDefaultViewModelProviderFactoryProducer(this),
        WidgetWithoutSyncConfig.initVmWithoutSync
    )
    @JvmField
    var animator: ViewPropertyAnimator? = null

    override fun onInit(vararg extras: Any) {

    }
    override fun onLoad(vararg view: Any?) {
        super.onLoad(*view)
        // With enableContainer off, the toggles render at load time. With it on, only
        // refreshToggles renders them, so each config has exactly one entry path.
        if (!FeatureConfig.getConfig().enableContainer) {
            showToggles()
        }
        (liveCardViewModelDelegate.value as LivePreviewBottomCardVM?)?.liveCardData?.observe(this, Observer<Any?> {
            showToggles()
        })
    }

    override fun getLayoutId() = R.layout.djq

    fun getBcToggleView() = bcToggleViewLazy.value as View

    fun getBoostToggleView() = boostToggleViewLazy.value as View


    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)

    }

    override fun onUnload() {

    }



    /**
     * This is the counterpart to onLoad's flag check: it acts only when enableContainer is on.
     */
    override fun refreshToggles() {
        if (FeatureConfig.getConfig().enableContainer) {
            showToggles()
        }
    }

    /**
     * The visible argument is not read. Logging depends only on the current visibility of each
     * toggle view.
     */
    override fun onVisibilityChanged(visible: Int) {
        val boostVisible = if (boostToggleStub == null) {
            findViewById<View>(R.id.neq).visibility == View.VISIBLE
        } else {
            getBoostToggleView().visibility == View.VISIBLE
        }
        if (boostVisible) {
            LiveTagTracker.logBoostToggleShow(getPreviewData())
        }
        if (isBcToggleVisible()) {
            LiveTagTracker.logBcToggleShow(getPreviewData())
        }
    }

    fun showToggles() {
        // The margin is reset to 0 first. Each toggle that is actually shown later raises it to
        // 8dp, so with no tags the margin stays 0.
        updateBottomMargin(top = true)
        // The bc view is hidden before new data is checked, so a tag from earlier data does not
        // remain when the new data has none. This reset happens only when a stub is set.
        if (bcToggleStub != null) {
            ViewUtils.setVisibility(8, getBcToggleView())
        }
        getPreviewData()?.run {
            roomStruct?.run {
                // Only the first bc tag is used. A null list, a null first tag, or empty content
                // leaves the view hidden, because TextUtils.isEmpty treats null as empty.
                feedRoomTagList?.bcToggleTags?.run {
                    val bcToggleInfoTag =
                        CollectionUtils.firstOrNull(this)

                    if (!TextUtils.isEmpty(bcToggleInfoTag?.content)) {
                        val ivBcToggleIcon =
                            getBcToggleView().findViewById<IconImageView>(R.id.l0z)
                        val tvBcToggleTitle =
                            getBcToggleView().findViewById<TuxTextView>(R.id.tv_live_bc_toggle_info_title)
                        // The base style is applied first. applyCommerceStyle runs afterwards, so
                        // in commerce rooms it can override the font, padding and background.
                        applyToggleStyle(getBcToggleView(), tvBcToggleTitle, ivBcToggleIcon)
                        tvBcToggleTitle.text = bcToggleInfoTag?.content
                        // The icon is bound and made visible only when the tag carries one;
                        // otherwise its visibility is left as it was.
                        bcToggleInfoTag?.icon?.run {
                            ImageLoader.bindImage(ivBcToggleIcon, this)
                            ViewUtils.setViewVisibility(ivBcToggleIcon, 0)
                        }
                        applyCommerceStyle(getBcToggleView(), tvBcToggleTitle)
                        if (bcToggleStub != null) ViewUtils.setVisibility(0, getBcToggleView()) else ViewUtils.setVisibility(0, getBcToggleView())
                        show()
                        updateBottomMargin(false)
                    }
                }
            }
        }

        if (boostToggleStub != null) {
            ViewUtils.setVisibility(8, getBoostToggleView())
        }
        getPreviewData()?.run {
            roomStruct?.run {
                feedRoomTagList?.boostToggleTags?.run {
                    val boostToggleInfoTag =
                        CollectionUtils.firstOrNull(this)
                    if (!TextUtils.isEmpty(boostToggleInfoTag?.content)) {
                        val tvBoostToggleTitle =
                            getBoostToggleView().findViewById<TuxTextView>(R.id.tv_live_boost_toggle_info_title)
                        tvBoostToggleTitle.text = boostToggleInfoTag?.content
                        // This reads the bc view state set just above from the same data. It is
                        // true only if the bc branch showed the view.
                        val isWithBcToggle = isBcToggleVisible()
                        //压缩间距，并且样式微调
                        if (isWithBcToggle) {
                            tvBoostToggleTitle.setTuxFont(42)
                            getBoostToggleView().setPadding(
                                DimenUtils.roundToInt(DpConverter.dpToPx(5)),
                                DimenUtils.roundToInt(DpConverter.dpToPx(1)),
                                DimenUtils.roundToInt(DpConverter.dpToPx(5)),
                                DimenUtils.roundToInt(DpConverter.dpToPx(1))
                            )
                            getBoostToggleView().setBackgroundResource(R.drawable.ckh)
                            applyToggleStyle(
                                getBoostToggleView(), tvBoostToggleTitle, ivBcToggle = null
                            )

                            // A true result means the commerce style replaced the compact one. The
                            // gap then shrinks from 6dp to 4dp, each converted to px and rounded.
                            val addMarginEnd = applyCommerceStyle(getBoostToggleView(), tvBoostToggleTitle)
                            // In RTL layouts the gap goes on the left margin; otherwise it goes on
                            // the right.
                            if (RtlUtils.isRtl()){
                                MarginUtils.setMarginLeft(DimenUtils.roundToInt(DpConverter.dpToPx(if(addMarginEnd) 4 else 6)), getBoostToggleView())
                            }else{
                                MarginUtils.setMarginRight(DimenUtils.roundToInt(DpConverter.dpToPx(if(addMarginEnd) 4 else 6)), getBoostToggleView())
                            }
                        } else {
                            // When standing alone, the boost view gets 4dp by 1.5dp padding, its
                            // own background, and a zero end margin. This clears any gap left from
                            // an earlier side-by-side layout.
                            tvBoostToggleTitle.setTuxFont(92)
                            getBoostToggleView().setPadding(DimenUtils.roundToInt(DpConverter.dpToPx(4)), DimenUtils.roundToInt(DpConverter.dpToPx(1.5)), DimenUtils.roundToInt(DpConverter.dpToPx(4)), DimenUtils.roundToInt(DpConverter.dpToPx(1.5)))
                            getBoostToggleView().setBackgroundResource(R.drawable.cki)
                            MarginUtils.setMarginEnd(0, getBoostToggleView())
                        }

                        show()
                        if (boostToggleStub != null) ViewUtils.setVisibility(0, getBoostToggleView()) else ViewUtils.setVisibility(0, getBoostToggleView())
                        updateBottomMargin(false)
                    }
                }
            }
        }
    }

    /**
     * With no stub, the view is read by id. With a stub, getBcToggleView is read, which makes the
     * lazy value produce the view.
     */
    fun isBcToggleVisible(): Boolean {
        return if (bcToggleStub == null) {
            findViewById<View>(R.id.neq).visibility == View.VISIBLE
        } else {
            getBcToggleView().visibility == View.VISIBLE
        }
    }

    /**
     * Passing true sets the bottom margin to 0, and false sets it to 8dp rounded to px. The margin
     * goes on the view with id nf2, not on the toggle itself.
     */
    fun updateBottomMargin(top: Boolean) {
        MarginUtils.setMarginBottom(
            if (top) {
                0
            } else {
                DimenUtils.roundToInt(DpConverter.dpToPx(8))
            },
            findViewById<View>(R.id.nf2)
        )
    }

    /**
     * Returns true only when the room has commerce goods and enableCommerceTagStyle is on. The
     * background flag is checked afterwards, so when both flags are on, the second background
     * replaces the first.
     */
    fun applyCommerceStyle(container: View, tvTitle: TuxTextView) :Boolean{
        var addMarginEnd = false
        getPreviewData()?.let { live->
            live.roomStruct?.let {
                if(it.hasCommerceGoods){
                    if(ServiceManager.get().getService(IECommerceAnchorService::class.java).enableCommerceTagStyle()){
                        addMarginEnd = true
                        tvTitle.setTuxFont(92)
                        container.setPadding(DimenUtils.roundToInt(DpConverter.dpToPx(4)),DimenUtils.roundToInt(DpConverter.dpToPx(1.5)),DimenUtils.roundToInt(DpConverter.dpToPx(4)),DimenUtils.roundToInt(DpConverter.dpToPx(1.5)))
                        container.setBackgroundResource(R.drawable.avj)
                    }
                    if (ServiceManager.get().getService(IECommerceAnchorService::class.java).enableCommerceTagBackground()) {
                        container.setBackgroundResource(R.drawable.avi)
                    }
                }
            }
        }
        return addMarginEnd
    }

    companion object {
        @JvmStatic
        fun applyToggleStyle(
            container: View,
            tvTitle: TuxTextView,
            ivBcToggle: IconImageView?
        ) {
            container.setBackgroundResource(R.drawable.ckj)
            tvTitle.setTuxFont(82)
            tvTitle.setHeight(DimenUtils.roundToInt(DpConverter.dpToPx(16)))
            ivBcToggle?.run {
                this.layoutParams.width = DimenUtils.roundToInt(DpConverter.dpToPx(16))
                this.layoutParams.height = DimenUtils.roundToInt(DpConverter.dpToPx(16))
            }
        }
    }
}
