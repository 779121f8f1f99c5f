package app.ui

import android.content.Context
import android.view.ViewGroup
import kotlin.jvm.internal.AFwS159S0000000_34_I1

object PromotionViewFactory2 {
  @JvmField
  val countdownLazy = LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(8))

  @JvmField
  val promotionLazy = LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(7))

  @JvmStatic
  fun createPromotionView(context: Context, params: PromotionParams): PromotionView {
    // resolves the lazy dependency before the view is built
    promotionLazy.value
    val promotionView = PromotionView(context)
    
    // 设置基本属性
    promotionView.compact = true
    
    // 设置背景样式
    val builder1 = GradientDrawableBuilder()
    builder1.cornerRadius = DpConverter.toDimension(params.style?.cornerRadius ?: 4)
    builder1.color = params.style?.bgColor
    builder1.strokeWidth = params.style?.strokeWidth?.toInt()
    builder1.strokeColor = params.style?.strokeColor
    promotionView.setBackground(builder1.build(promotionView.getContext()))
    promotionView.hasSecondaryBackground = params.backgroundStyle?.bgColor != null
    if (promotionView.hasSecondaryBackground) {
        val contentView = promotionView.contentView
        val builder2 = GradientDrawableBuilder()
        builder2.color = params.backgroundStyle?.bgColor
        builder2.topRightRadius = DpConverter.toDimension(params.style?.cornerRadius ?: 4)
        builder2.bottomRightRadius = DpConverter.toDimension(params.style?.cornerRadius ?: 4)
        builder2.topLeftRadius = DpConverter.toDimension(0)
        builder2.bottomLeftRadius = DpConverter.toDimension(0)
        builder2.strokeWidth = params.style?.strokeWidth?.toInt()
        builder2.strokeColor = params.style?.strokeColor
        contentView.setBackground(builder2.build(promotionView.getContext()))
    }
    
    // 设置倒计时相关
    promotionView.setCountDownText(-1L)
    promotionView.setCountDownTextColor(params.countdownStyle?.textColor)
    promotionView.setCountDownTextFont(params.countdownStyle?.fontFamily ?: 81)
    promotionView.setPromotionTextColor(params.promotionStyle?.textColor)
    promotionView.setPromotionTextFont(params.promotionStyle?.fontFamily ?: 81)
    
    // 设置内边距
    val leftPadding = DimenUtils.toPx(DpConverter.toDimension(params.padding))
    val rightPadding = DimenUtils.toPx(DpConverter.toDimension(params.padding))
    if (promotionView.hasSecondaryBackground) {
        promotionView.setPadding(leftPadding, 0, 0, 0)
        promotionView.contentView.setPadding(0, 0, rightPadding, 0)
    } else {
        promotionView.setPadding(leftPadding, 0, rightPadding, 0)
    }
    
    // 设置前置图标
    promotionView.setPromotionIcon(params)
    promotionView.setPromotionText(params.promotionStyle?.content)
    promotionView.setIconMargin(DimenUtils.toPx(DpConverter.toDimension(params.iconMargin)))
    promotionView.setCountDownMargin(DimenUtils.toPx(DpConverter.toDimension(params.iconMargin)))
    
    // 设置固定高度
    if (params.heightDp > 0) {
        val layoutParams = promotionView.getLayoutParams()
        if (layoutParams == null) {
            val marginParams = ViewGroup.MarginLayoutParams(-2, DimenUtils.toPx(DpConverter.toDimension(params.heightDp)))
            ViewHooks.beforeSetLayoutParams(promotionView)
            promotionView.setLayoutParams(marginParams)
            return promotionView
        }
        layoutParams.height = DimenUtils.toPx(DpConverter.toDimension(params.heightDp))
        ViewHooks.beforeSetLayoutParams(promotionView)
        promotionView.setLayoutParams(layoutParams)
    }
    
    return promotionView
  }

  @JvmStatic
  fun createCountdownView(context: Context, params: PromotionParams): CountdownView {
    // resolves the lazy dependency before the view is built
    countdownLazy.value
    val countdownView = CountdownView(context, null, 0)
    countdownView.bind(params)
    return countdownView
  }
}
