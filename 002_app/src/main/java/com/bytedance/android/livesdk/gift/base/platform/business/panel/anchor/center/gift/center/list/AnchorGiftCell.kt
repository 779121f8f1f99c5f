package com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.list

import Y.ACListenerS145S0100000_18_I1
import Y.AObjectS102S0100000_37_I1
import Y.AObjectS171S0200000_37_I1
import adapters.AfS179S0100000_22_I1
import app.ui.AnchorGiftItem
import app.ui.AnimatedImageView
import app.ui.CellVMScope
import app.ui.ComponentFactory
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DisposableBag
import app.ui.EmptyExtras
import app.ui.EmptyLazyProvider
import app.ui.EventBinder
import app.ui.FontUtils
import app.ui.ImageLoader
import app.ui.ImageRequest
import app.ui.ImageRequestParams
import app.ui.LazyFactory
import app.ui.Logger13
import app.ui.LongClickHandler
import app.ui.NoopComponentMarkerB
import app.ui.ResourceUtils
import app.ui.SpecialGiftState
import app.ui.StyledTextView
import app.ui.ViewProxy
import app.ui.ViewUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterViewModel
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import kotlin.jvm.internal.AFwS163S0000000_37_I1
import kotlin.jvm.internal.AFwS215S0000000_37_I1
import kotlin.jvm.internal.AwS387S0200000_22_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1
import kotlin.text.b0
import online.lihon.tiktok.R

class AnchorGiftCell : PowerCell<AnchorGiftItem>() {
    val centerVM: GiftAnchorPanelGiftPageCenterViewModel by run {
        val scope: Any = CellVMScope
        val viewModelClass = GiftAnchorPanelGiftPageCenterViewModel::class
        val classKeyProvider = AwS540S0100000_37_I1(viewModelClass, 122)
        val sharedProvider = AFwS215S0000000_37_I1.`get$arr$`(66)
        when (scope) {
            NoopComponentMarkerB -> AssemVMLazy(
                AwS540S0100000_37_I1(viewModelClass, 114), classKeyProvider, AFwS163S0000000_37_I1.`get$arr$`(40),
                AwS540S0100000_37_I1(this, 115), AwS540S0100000_37_I1(this, 117),
                AObjectS102S0100000_37_I1(this, 27), sharedProvider, AwS540S0100000_37_I1(this, 119), null,
                AwS540S0100000_37_I1(this, 120)
            )
            is ComponentFactory -> {
                val ownerProvider = AwS540S0100000_37_I1(this, 116)
                val cellProvider = AObjectS102S0100000_37_I1(this, 26)
                val classProvider = AwS540S0100000_37_I1(viewModelClass, 118)
                // the scope's owner is resolved lazily and shared by the providers below
                val scopedOwner = LazyFactory.create(AObjectS171S0200000_37_I1(scope, ownerProvider, 3))
                AssemVMLazy(
                    classProvider, classKeyProvider, EmptyLazyProvider(),
                    AObjectS102S0100000_37_I1(scopedOwner, 28), AObjectS102S0100000_37_I1(scopedOwner, 29),
                    cellProvider, sharedProvider, AObjectS102S0100000_37_I1(scopedOwner, 30),
                    AObjectS102S0100000_37_I1(scopedOwner, 31), AObjectS102S0100000_37_I1(scopedOwner, 32)
                )
            }
            scope -> AssemVMLazy(
                AwS540S0100000_37_I1(viewModelClass, 121), classKeyProvider, AFwS163S0000000_37_I1.`get$arr$`(41),
                AwS540S0100000_37_I1(this, 123), AwS540S0100000_37_I1(this, 124),
                AObjectS102S0100000_37_I1(this, 33), sharedProvider, AwS540S0100000_37_I1(this, 125), null,
                AwS540S0100000_37_I1(this, 126)
            )
            DefaultVMScope -> AssemVMLazy(
                AwS540S0100000_37_I1(viewModelClass, 127), classKeyProvider, AFwS163S0000000_37_I1.`get$arr$`(42),
                AwS540S0100000_37_I1(this, 128), AwS540S0100000_37_I1(this, 129),
                AwS540S0100000_37_I1(this, 130), sharedProvider, null, null, AwS540S0100000_37_I1(this, 131)
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    var titleView: StyledTextView? = null
    var staticImageView: AnimatedImageView? = null
    var dynamicImageView: AnimatedImageView? = null
    var giftImageView: ImageView? = null
    var countTextView: StyledTextView? = null
    var badgeImageView: ImageView? = null
    var labelTextView: StyledTextView? = null
    var labelContainer: View? = null
    var boundItem: AnchorGiftItem? = null

    var lastStaticModel: ImageModel? = null

    var preLoadedStaticModel: ImageModel? = null

    /**
     * 管理图像订阅类
     */
    val disposables : DisposableBag = DisposableBag()

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        lastStaticModel = null
        preLoadedStaticModel = null
    }

    fun setSelectedStyle(isSelect: Boolean) {
        if(isSelect) {
            val view = titleView
            if(view != null) {
                view.setTextColor(ResourceUtils.getAttrColor(R.attr.f4u, itemView.context))
            }
            val view2 = titleView
            if(view2 != null) {
                val view3 = itemView
                view2.typeface = FontUtils.getTypeface(view2.textSize, 500, view3.context)
            }
            val view3 = countTextView
            if(view3 != null) {
                view3.setTextColor(ResourceUtils.getAttrColor(R.attr.f4u, itemView.context))
            }
            val view4 = countTextView
            if(view4 != null) {
                val view5 = itemView
                view4.typeface = FontUtils.getTypeface(view4.textSize, 500, view5.context)
            }
        }
        else {
            val view5 = titleView
            if(view5 != null) {
                view5.setTextColor(ResourceUtils.getAttrColor(R.attr.cbe, itemView.context))
            }
            val view6 = titleView
            if(view6 != null) {
                val view7 = itemView
                view6.typeface = FontUtils.getTypeface(view6.textSize, 400, view7.context)
            }
            val view7 = countTextView
            if(view7 != null) {
                view7.setTextColor(ResourceUtils.getAttrColor(R.attr.cbe, itemView.context))
            }
            val view8 = countTextView
            if(view8 != null) {
                val view9 = itemView
                view8.typeface = FontUtils.getTypeface(view8.textSize, 400, view9.context)
            }
        }
    }

    override fun onBindItemView(item: AnchorGiftItem) {
        super.onBindItemView(item)
        boundItem = item
        disposables.clear()
        val extras = EmptyExtras.EXTRAS
        if(item.giftState is SpecialGiftState) {
            val image = giftImageView
            if(image != null) {
                ViewUtils.hide(image)
            }
        }
        else {
            val helper = item.imageModel
            val uri = helper?.uri
            if(helper != null && (uri != null && ViewUtils.isNotEmpty(uri))) {
                val image = giftImageView
                if(image != null) {
                    ViewUtils.show(image)
                }
                val request = ImageLoader.loadImage(giftImageView, item.imageModel).subscribe(AfS179S0100000_22_I1(this, 100))
                disposables.add(request)
            }
            else {
                val image = giftImageView
                if(image != null) {
                    ViewUtils.hide(image)
                }
            }
        }
        if(item.giftState is SpecialGiftState) {
            val view2 = labelContainer
            if(view2 != null) {
                ViewUtils.show(view2)
            }
        }
        else {
            val view3 = labelContainer
            if(view3 != null) {
                ViewUtils.hide(view3)
            }
        }
        if(item.giftState is SpecialGiftState) {
            val image2 = dynamicImageView
            if(image2 != null) {
                ViewUtils.show(image2)
            }
            val image3 = item.dynamicModel
            val urls = image3?.urls
            val noDynamicUrls : Boolean
            if(urls != null) {
                noDynamicUrls = urls.isEmpty()
            }
            else {
                noDynamicUrls = true
            }
            if(noDynamicUrls) {
                val image4 = item.staticModel
                if(image4 === preLoadedStaticModel) {
                    Logger13.info("AnchorGiftCell", "dynamicImgViewPreLoaded opt ignore")
                    val image5 = staticImageView
                    if(image5 != null) {
                        ViewUtils.hide(image5)
                    }
                }
                else {
                    val image6 = dynamicImageView
                    val request = ImageRequest.create(ImageRequestParams(-1, image4, image6))
                    val disposable = EventBinder.bind(request, EventBinder.DEFAULT_ON_ERROR, EventBinder.DEFAULT_ON_COMPLETE, AwS387S0200000_22_I1(this, item, 54))
                    disposables.add(disposable)
                }
            }
            else {
                if(item.staticModel === preLoadedStaticModel) {
                    Logger13.info("AnchorGiftCell", "dynamicImgViewPreLoaded opt ignore")
                    val image5 = staticImageView
                    if(image5 != null) {
                        ViewUtils.hide(image5)
                    }
                }
                else {
                    val image7 = staticImageView
                    if(image7 != null) {
                        ViewUtils.show(image7)
                    }
                    val dynamicRequest = ImageLoader.loadImage(dynamicImageView, item.dynamicModel, DimenUtils.dpToPx(70), DimenUtils.dpToPx(70), true)
                    val dynamicDisposable = EventBinder.bind(dynamicRequest, EventBinder.DEFAULT_ON_ERROR, EventBinder.DEFAULT_ON_COMPLETE, AwS387S0200000_22_I1(this, item, 53))
                    disposables.add(dynamicDisposable)
                }
            }
        }
        else {
            val image8 = dynamicImageView
            if(image8 != null) {
                ViewUtils.hide(image8)
            }
            val image9 = staticImageView
            if(image9 != null) {
                ViewUtils.show(image9)
            }
            val image10 = lastStaticModel
            val image11 = item.staticModel
            if(image10 !== image11) {
                val image12 = ImageRequest.create(ImageRequestParams(R.drawable.eya, image11, staticImageView))
                val staticDisposable = EventBinder.bind(image12, EventBinder.DEFAULT_ON_ERROR, EventBinder.DEFAULT_ON_COMPLETE, AwS387S0200000_22_I1(this, item, 55))
                disposables.add(staticDisposable)
            }
            else {
                Logger13.info("AnchorGiftCell", "imgViewPreLoaded opt ignore")
            }
        }
        val text = item.labelText
        var labelText: String? = text
        var showLabel = true
        if(b0.LJJJJIZL(text) || text == null) {
            labelText = ResourceUtils.getString(2131845902)
            val labelType = item.labelType
            if(labelType != 3) {
                showLabel = false
            }
        }
        if(showLabel && labelText != null) {
            val view4 = labelTextView
            if(view4 != null) {
                ViewUtils.show(view4)
            }
            val view5 = countTextView
            if(view5 != null) {
                ViewUtils.hide(view5)
            }
            val image13 = badgeImageView
            if(image13 != null) {
                ViewUtils.hide(image13)
            }
            if(item.giftState is SpecialGiftState) {
                setSelectedStyle(true)
                val view6 = labelTextView
                if(view6 != null) {
                    view6.setTextColor(ResourceUtils.getAttrColor(R.attr.f4u, itemView.context))
                }
                val view7 = labelTextView
                if(view7 != null) {
                    val fontSize = view7.getTextSize()
                    val view8 = itemView
                    view7.setTypeface(FontUtils.getTypeface(fontSize, 500, view8.context))
                }
            }
            else {
                setSelectedStyle(false)
                val view9 = labelTextView
                if(view9 != null) {
                    view9.setTextColor(ResourceUtils.getAttrColor(R.attr.cbe, itemView.context))
                }
                val view10 = labelTextView
                if(view10 != null) {
                    val fontSize2 = view10.getTextSize()
                    val view11 = itemView
                    view10.setTypeface(FontUtils.getTypeface(fontSize2, 400, view11.context))
                }
            }
            val view12 = titleView
            if(view12 != null) {
                view12.setText(item.name)
            }
            val view13 = labelTextView
            if(view13 != null) {
                view13.setText(labelText)
            }
            return
        }
        val view5 = labelTextView
        if(view5 != null) {
            ViewUtils.hide(view5)
        }
        val view2 = countTextView
        if(view2 != null) {
            ViewUtils.show(view2)
        }
        val image14 = badgeImageView
        if(image14 != null) {
            ViewUtils.show(image14)
        }
        if(item.giftState is SpecialGiftState) {
            setSelectedStyle(true)
        }
        else {
            setSelectedStyle(false)
        }
        val view14 = titleView
        if(view14 != null) {
            view14.setText(item.name)
        }
        if(ViewUtils.isNotEmpty(item.countText)) {
            val view3 = countTextView
            if(view3 != null) {
                view3.setText(item.countText)
            }
        }
        else {
            val view4 = countTextView
            if(view4 != null) {
                view4.setText(item.count.toString())
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewProxy.inflate(ViewProxy.getLayoutInflater(parent.context), R.layout.gxm, parent, false)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        titleView = itemView.findViewById<StyledTextView>(R.id.jf3)
        staticImageView = itemView.findViewById<AnimatedImageView>(R.id.je6)
        dynamicImageView = itemView.findViewById<AnimatedImageView>(R.id.jd1)
        giftImageView = itemView.findViewById<ImageView>(R.id.n9j)
        countTextView = itemView.findViewById<StyledTextView>(R.id.jci)
        badgeImageView = itemView.findViewById<ImageView>(R.id.eb_)
        labelTextView = itemView.findViewById<StyledTextView>(R.id.u30)
        labelContainer = itemView.findViewById<View>(R.id.vpq)
        ViewProxy.setOnClickListener(ACListenerS145S0100000_18_I1(this, 145), itemView)
        itemView.setOnLongClickListener(LongClickHandler(this))
    }
}
