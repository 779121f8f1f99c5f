/*
 * Binds one recommended dish into a fixed-width card with an image, a name, an optional price and
 * an optional like count. The card width is set in onCreateItemView and reused in onBindItemView
 * to size the image request, and both get it from calculateItemWidth and its cached value. Square
 * or rectangle style and the dish count come from IRecommendDishesAbility, found through the
 * cell's fragment. They are cached per cell, either by Kotlin lazy or by nullable fields,
 * depending on lazyInitMode. Clicks and the poi id for image requests also go to that ability, and
 * a touch listener turns ACTION_UP into a click.
 */
package com.ss.android.ugc.aweme.poi.detail.dishes

import X.AbilityLocator
import X.AttrResolver
import X.ConstraintLayoutParams
import X.DiggCountFormatter
import X.DimenUtils
import X.DpConverter
import X.FeatureFlags52
import X.FragmentUtils2
import X.FragmentUtils4
import X.ImageConfig4
import X.ImageDisplayOptions
import X.ImageFallback
import X.ImageRequestBuilder2
import X.ImageRequestOptions
import X.ImageRoundingConfig
import X.ListUtils3
import X.OverlayMode
import X.RoundingParamsHolder
import X.RtlUtils
import X.ScaleType2
import X.StringBuilderUtils
import X.UrlModelConverter
import X.ViewInflater5
import X.ViewListenerUtils
import X.ViewUtils
import X.ViewVisibility
import X.ViewVisibility2
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.localservice.experiment.SlashComponentUIPreloadExp
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi
import online.lihon.tiktok.R

/**
 * Each instance keeps its own style, count and width caches, so the lookups run at most once per
 * cell rather than once per bind.
 */
class RecommendDishesCell : PowerCell<PoiDetailApi.RecommendedDish>() {

    /**
     * Manual cache used when lazyInitMode >= 0. Null means the ability has not been queried yet. A
     * false result, including the fallback for a missing fragment or ability, is stored too, so
     * the lookup does not repeat.
     */
    var cachedSquareStyle: Boolean? = null

    /**
     * Manual cache for dishCount with the same rules as cachedSquareStyle, where 0 is the stored
     * fallback.
     */
    var cachedDishCount: Int? = null

    /**
     * Width in px from the first calculateItemWidth call. 0 means not computed yet, so a
     * non-positive result is never treated as cached and is recalculated on the next call.
     */
    var cachedItemWidth: Float = 0f

    // 小于 0 时使用 lazy 计算，否则使用手动缓存
    val lazyInitMode: Int = FeatureFlags52.lazyInitMode

    /**
     * Created only when lazyInitMode < 0. The !! in isSquareStyle is therefore reached only in
     * that case, because both checks test the same immutable lazyInitMode. NONE mode adds no
     * locking around the first computation.
     */
    val squareStyleLazy: Lazy<Boolean>? = if (lazyInitMode < 0) {
        lazy(LazyThreadSafetyMode.NONE) {
            FragmentUtils2.getFragment(this)?.let { fragment ->
                AbilityLocator.find(
                    FragmentUtils4.getAbilityHost(fragment, null),
                    IRecommendDishesAbility::class.java,
                    null
                )?.isSquareStyle() == true
            } ?: false
        }
    } else null

    /**
     * Same pattern as squareStyleLazy for the dish count, falling back to 0 when no fragment or
     * ability is found.
     */
    val dishCountLazy: Lazy<Int>? = if (lazyInitMode < 0) {
        lazy(LazyThreadSafetyMode.NONE) {
            FragmentUtils2.getFragment(this)?.let { fragment ->
                AbilityLocator.find(
                    FragmentUtils4.getAbilityHost(fragment, null),
                    IRecommendDishesAbility::class.java,
                    null
                )?.getDishCount()
            } ?: 0
        }
    } else null

    /**
     * 检查ability是否为方形样式
     */
    val isSquareStyle: Boolean
        get() {
            if (lazyInitMode >= 0) {
                // A missing fragment or ability yields false, and that is cached like a real
                // answer.
                return cachedSquareStyle ?: run {
                    val result = FragmentUtils2.getFragment(this)?.let { fragment ->
                        AbilityLocator.find(
                            FragmentUtils4.getAbilityHost(fragment, null),
                            IRecommendDishesAbility::class.java,
                            null
                        )?.isSquareStyle() == true
                    } ?: false
                    cachedSquareStyle = result
                    result
                }
            } else {
                return squareStyleLazy!!.value
            }
        }

    /**
     * 获取菜品数量
     */
    private val dishCount: Int
        get() {
            if (lazyInitMode >= 0) {
                return cachedDishCount ?: run {
                    val result = FragmentUtils2.getFragment(this)?.let { fragment ->
                        AbilityLocator.find(
                            FragmentUtils4.getAbilityHost(fragment, null),
                            IRecommendDishesAbility::class.java,
                            null
                        )?.getDishCount()
                    } ?: 0
                    cachedDishCount = result
                    result
                }
            } else {
                return dishCountLazy!!.value
            }
        }

    /**
     * 计算正方形样式的item宽度
     * 公式：菜品数量大于3时 (屏幕宽度 - 40dp) / 2.8，否则 (屏幕宽度 - 56dp) / 3
     */
    private fun calculateSquareWidth(sceneContext: Context?): Float {
        // Example: on a 1080px screen where 40dp is 120px, 5 dishes give (1080 - 120) / 2.8 ≈
        // 342.9px. With 3 or fewer dishes, the 56dp margin and a divisor of 3 are used instead.
        val count = dishCount
        val screenWidth = ViewVisibility.getScreenWidth(sceneContext)
        return if (count > 3) {
            val availableWidth = screenWidth - DimenUtils.toPx(DpConverter.dp(40)).toInt()
            availableWidth / 2.8f
        } else {
            val availableWidth = screenWidth - DimenUtils.toPx(DpConverter.dp(56)).toInt()
            availableWidth / 3.0f
        }
    }

    /**
     * 计算长方形样式的item宽度
     * 公式：12dp*3 + (屏幕宽度 - 32dp - 12dp*8) * 4 / 9
     */
    private fun calculateRectangleWidth(sceneContext: Context?): Float {
        val screenWidth = ViewVisibility.getScreenWidth(sceneContext)
        // Example: on a 1080px screen where 32dp is 96px and 12dp is 36px, the available width is
        // 1080 - 96 - 288 = 696. Then 696 * 4 / 9 ≈ 309.3, and adding 108 gives about 417.3px.
        val margin = DimenUtils.toPx(DpConverter.dp(32)).toInt()
        val spacing = DimenUtils.toPx(DpConverter.dp(12)).toInt()
        val additionalSpacing = spacing * 3

        val availableWidth = screenWidth - margin - spacing * 8
        // availableWidth * 4 is integer arithmetic, but the division by 9.0f is float, so the
        // fraction survives until toInt in calculateItemWidth.
        return availableWidth * 4 / 9.0f + additionalSpacing
    }

    /**
     * 计算item宽度（根据ability样式选择）
     */
    fun calculateItemWidth(sceneContext: Context?): Int {
        // Once a width is cached, later calls ignore sceneContext. toInt truncates, so 417.3
        // becomes 417.
        if (cachedItemWidth > 0) return cachedItemWidth.toInt()

        val width = if (isSquareStyle) {
            calculateSquareWidth(sceneContext)
        } else {
            calculateRectangleWidth(sceneContext)
        }

        cachedItemWidth = width
        return width.toInt()
    }

    override val layoutId: Int
        get() = R.layout.e5v

    /**
     * Runs on every bind and reapplies the ratio, image, name, price, like count and click
     * handler, so a recycled view keeps nothing from its previous item.
     */
    override fun onBindItemView(item: PoiDetailApi.RecommendedDish) {
        super.onBindItemView(item)

        // 设置图片比例
        val imageView = itemView.findViewById<SmartImageView>(R.id.g9g)
        // If the params are not ConstraintLayoutParams, the safe calls below skip setting the
        // ratio.
        val layoutParams = imageView.layoutParams as? ConstraintLayoutParams

        if (isSquareStyle) {
            // 方形样式：1:1
            layoutParams?.dimensionRatio = "1:1"
        } else {
            // 矩形样式：4:3
            layoutParams?.dimensionRatio = "4:3"
        }

        // 计算item尺寸
        val sceneContext = itemView.context
        val itemWidth = calculateItemWidth(sceneContext)
        // Height follows the ratio set above: square cards use the width, rectangles use integer
        // width * 3 / 4. For example, 417 gives 1251 / 4 = 312.
        val calculatedItemHeight = if (isSquareStyle) {
            itemWidth
        } else {
            itemWidth * 3 / 4
        }
        val itemHeight = calculatedItemHeight

        // 加载图片 - 优先使用cropImages，如果没有则使用images
        val urlModel: UrlModel? = item.cropImages?.let { ListUtils3.firstOrNull(it) }
            ?: item.images?.let { ListUtils3.firstOrNull(it) }

        // 创建圆角配置
        val cornerRadius = DimenUtils.toPx(DpConverter.dp(12))

        // 创建ImageDisplayOptions
        val imageOptions = ImageDisplayOptions().apply {
            // The same 12dp radius also feeds ImageRoundingConfig in the request below.
            this.cornerRadius = cornerRadius
            roundingMethod = OverlayMode.BITMAP_ONLY
            // Without a context the border color falls back to 0.
            borderColor = sceneContext?.let { AttrResolver.resolveColor(R.attr.a0p, it) } ?: 0
            borderWidth = DimenUtils.toPx(DpConverter.dp(0.5))
        }

        val request = ImageRequestBuilder2(
            "poi_detail",
            "poi_detail_dishes_img",
            ImageConfig4(
                sceneContext,
                ImageFallback.FALLBACK_26_PX,
                ImageRoundingConfig(cornerRadius.toFloat()),
                null
            )
        ).apply {
            // Carries the poi id from the ability, or null when no fragment or ability is found.
            this.requestOptions = ImageRequestOptions(
                FragmentUtils2.getFragment(this@RecommendDishesCell)?.let { fragment ->
                    AbilityLocator.find(
                        FragmentUtils4.getAbilityHost(fragment, null),
                        IRecommendDishesAbility::class.java,
                        null
                    )?.getPoiId()
                }
            )
        }
            .load(UrlModelConverter.convert(urlModel))
        // The image is requested at the computed card size, not at the view's measured size.
        request.resize(itemWidth, itemHeight)
        request.options.roundingParams = RoundingParamsHolder(imageOptions)
        request.into(imageView)
        request.options.setBizTag("poi_detail_dishes_img")
        request.options.scaleType = ScaleType2.CENTER_CROP
        // display() is called last, after the target, rounding, tag and scale type are set on the
        // request.
        request.display()

        // 设置菜品名称
        val nameView = itemView.findViewById<TextView>(R.id.g9m)
        // Gravity follows the layout direction, and square cards allow two name lines while
        // rectangles allow one.
        nameView.text = item.name
        // RTL 适配
        nameView.gravity = if (RtlUtils.isRtl(nameView.context)) Gravity.RIGHT else Gravity.LEFT
        // 方形样式文本最多显示2行
        nameView.maxLines = if (isSquareStyle) 2 else 1

        // 设置价格 - 矩形样式时显示，方形样式时隐藏
        val priceView = itemView.findViewById<TextView>(R.id.g9j)
        // Price appears only in rectangle style. With an empty currency and priceNum "28", the
        // text is "28". With currency "$", it is "$28". It is hidden when both are empty.
        if (!isSquareStyle) {
            // 价格显示逻辑：如果 priceCurrency 为空且 priceNum 不为空，就只显示 priceNum
            if (item.priceCurrency.isNullOrEmpty()) {
                if (!item.priceNum.isNullOrEmpty()) {
                    ViewVisibility2.show(priceView)
                    priceView.text = StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append(item.priceCurrency.orEmpty()).append(item.priceNum)
                    )
                    priceView.gravity = if (RtlUtils.isRtl(priceView.context)) Gravity.RIGHT else Gravity.LEFT
                } else {
                    ViewVisibility2.hide(priceView)
                }
            } else {
                // 有货币符号时显示货币符号和价格
                ViewVisibility2.show(priceView)
                priceView.text = StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append(item.priceCurrency).append(item.priceNum)
                )
                priceView.gravity = if (RtlUtils.isRtl(priceView.context)) Gravity.RIGHT else Gravity.LEFT
            }
        } else {
            ViewVisibility2.hide(priceView)
        }

        // 设置点赞数 - 点赞数大于等于 10 的时候展示
        if (item.likeNum >= 10) {
            val likeCountView = itemView.findViewById<TuxTextView>(R.id.ncv)
            ViewVisibility2.show(likeCountView)
            likeCountView.setMinTextSize(10f)
            // 点赞数的复数文案
            likeCountView.text = sceneContext.resources.getQuantityString(
                2131755664,
                item.likeNum.toInt(),
                DiggCountFormatter.format(item.likeNum)
            )
        } else {
            // 隐藏点赞数
            val ncv = itemView.findViewById<View>(R.id.ncv)
            ViewVisibility2.hide(ncv)
        }

        // 设置点击事件
        ViewUtils.bindClickListener({
            // The ability is looked up again on each click and receives the item and image view.
            // Nothing happens if no fragment or ability is found.
            FragmentUtils2.getFragment(this)?.let { fragment ->
                AbilityLocator.find(
                    FragmentUtils4.getAbilityHost(fragment, null),
                    IRecommendDishesAbility::class.java,
                    null
                )?.onDishClick(item, imageView)
            }
        }, itemView)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // Inflates through ViewInflater5 when the preload experiment is on for
        // "poi_recommend_dish", and through the default PowerCell path otherwise.
        val itemView = if (SlashComponentUIPreloadExp.shouldPreload("poi_recommend_dish")) {
            ViewInflater5.inflate(parent.context, layoutId, parent)
        } else {
            super.onCreateItemView(parent)
        }

        // 设置 item 宽度
        val sceneContext = parent.context
        // The first calculateItemWidth call usually happens here, so later binds reuse this cached
        // width.
        val itemWidth = calculateItemWidth(sceneContext)
        ViewUtils.applyLayoutParams(itemView, ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT))
        return itemView
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        // Only ACTION_UP calls performClick and is reported as handled (true). Other actions
        // return false, so they continue to the view's own handling.
        ViewListenerUtils.doOnTouch(itemView) { action ->
            if (action == MotionEvent.ACTION_UP) itemView.performClick()
            if (action != MotionEvent.ACTION_UP) false else true
        }
    }
}
