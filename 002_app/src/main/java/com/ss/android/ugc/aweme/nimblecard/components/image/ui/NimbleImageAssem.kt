/*
 * Shows one image cell of a Nimble card. onViewCreated caches the container, image and
 * remaining-count views, then reports the item as shown, either at once or through an attach
 * listener. onBind sizes the image and its container, starts loading the image behind a
 * rounded-corner placeholder, shows or hides the "+N" badge and wires the click. The container
 * slot, mob ability and image ability are resolved like the base class does it: lazily or cached,
 * depending on lazyInitMode. The image ability and mob ability are both found through the
 * container slot.
 */
package com.ss.android.ugc.aweme.nimblecard.components.image.ui

import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AssemBindable
import app.ui.AttrResolver
import app.ui.BackgroundBuilder
import app.ui.CircleOptions
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.ImageAttachListener
import app.ui.ImageController
import app.ui.ImageDisplayOptions
import app.ui.ImageLoader
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.NimbleFeatureGate
import app.ui.NimbleImageItem
import app.ui.RtlUtils
import app.ui.ScaleType2
import app.ui.SearchServiceProxy
import app.ui.TuxIconParams
import app.ui.UrlModelUtils
import app.ui.ViewHolder2
import app.ui.ViewVisibility3
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.NimbleMobAbility
import online.lihon.tiktok.R
import android.view.View
import android.widget.FrameLayout

/**
 * 独立的图片 Card Assem。
 *
 */
class NimbleImageAssem : ReusedUISlotAssem<NimbleImageAssem>(), AssemBindable {

    @JvmField
    var cachedContainerSlot: AbilityHost? = null

    @JvmField
    var cachedMobAbility: NimbleMobAbility? = null

    @JvmField
    var cachedImageAbility: ImageController? = null

    @JvmField
    var containerLayout: FrameLayout? = null

    @JvmField
    var imageView: SmartImageView? = null

    @JvmField
    var remainTextView: TuxTextView? = null

    // 小于 0 时通过懒加载对象取值，否则按需查找并缓存
    @JvmField
    val lazyInitMode: Int = FeatureFlags52.lazyInitMode

    @JvmField
    val containerSlotLazy: LazyValue<AbilityHost?>? = if (lazyInitMode < 0) LazyFactory.create {
        AbilityLocator.slotOf(this)
    } else null

    /**
     * The image ability gets this assem's view as its target before first use, in either mode.
     */
    @JvmField
    val imageAbilityLazy: LazyValue<ImageController?>? = if (lazyInitMode < 0) LazyFactory.create {
        SearchServiceProxy.createSearchResult(containerSlot)?.apply {
            setTargetView(getView4())
        }
    } else null

    @JvmField
    val mobAbilityLazy: LazyValue<NimbleMobAbility?>? = if (lazyInitMode < 0) LazyFactory.create {
        AbilityLocator.find(containerSlot, NimbleMobAbility::class.java, null)
    } else null

    val imageAbility: ImageController?
        get() {
            if (lazyInitMode < 0) {
                return imageAbilityLazy!!.value
            }
            // A null image ability is not cached, so creation is retried on each access until one
            // is returned.
            var ability = cachedImageAbility
            if (ability == null) {
                ability = SearchServiceProxy.createSearchResult(containerSlot)
                ability?.setTargetView(getView4())
                cachedImageAbility = ability
            }
            return ability
        }

    val containerSlot: AbilityHost?
        get() {
            if (lazyInitMode < 0) {
                return containerSlotLazy!!.value
            }
            var slot = cachedContainerSlot
            if (slot == null) {
                slot = AbilityLocator.slotOf(this)
                cachedContainerSlot = slot
            }
            return slot
        }

    private val mobAbility: NimbleMobAbility?
        get() {
            if (lazyInitMode < 0) {
                return mobAbilityLazy!!.value
            }
            var ability = cachedMobAbility
            if (ability == null) {
                ability = AbilityLocator.find(containerSlot, NimbleMobAbility::class.java, null)
                cachedMobAbility = ability
            }
            return ability
        }

    override fun onRecycle() {
    }

    override fun onSetData(data: Any?) {
    }

    override fun isBindable(data: Any?): Boolean {
        return true
    }

    override fun bindData(item: ViewHolder2, payloads: List<*>) {
        onBind(item)
    }

    override fun layoutResId(): Int {
        return R.layout.dyu
    }

    override fun onBind(item: Any?) {
        val imageData = item as NimbleImageItem
        // 启动加载 in image ability
        imageAbility?.let {
            it.attachView(getView4())
            it.load(getView4(), imageData.dataMap, imageData.imageUrl)
        }

        val view = imageView
        // With an empty URL, the image view keeps its current size and image, and nothing new is
        // requested.
        if (view != null && imageData.imageUrl.length > 0) {
            // imageViewSize.first is the width and second is the height. A non-positive height is
            // derived from imageConfig's aspect ratio, or else equals the width. Example: second
            // 0, config height 600 and width 300, first 200 gives 600/300*200 = 400.
            imageData.imageViewSize?.let { imgSize ->
                val scale = if (imgSize.second > 0) {
                    imgSize.second
                } else {
                    if (imageData.imageConfig?.height != null && imageData.imageConfig!!.height!! > 0 && imageData.imageConfig?.width != null && imageData.imageConfig!!.width!! > 0) {
                        ((imageData.imageConfig?.height ?: 0) / (imageData.imageConfig?.width
                            ?: 1).toFloat() * imgSize.first.toFloat()).toInt()
                    } else {
                        imgSize.first
                    }
                }
                // The existing params are changed and then applied. The container's params get the
                // same width and height but are only mutated in place.
                val layoutParams = view.layoutParams?.apply {
                    width = imgSize.first
                    height = scale
                }
                ViewUtils.applyLayoutParams(view, layoutParams)
                containerLayout?.layoutParams?.apply {
                    width = imgSize.first
                    height = scale
                }
            }
            // 准备好展示图片
            val cornerBg = BackgroundBuilder().apply {
                cornerRadius = DpConverter.dp(imageData.radiusDp)
                colorAttr = R.attr.bv
            }.build(view.context)
            // When this flag is off, the view keeps its previous drawable until the request's
            // placeholder takes over.
            if (imageData.setPlaceholderIntermediately) {
                view.setImageDrawable(cornerBg)
            }
            ImageLoader.request(
                UrlModelUtils.fromUrl(
                    imageData.imageUrl,
                )
            ).apply {
                setPlaceholder(cornerBg)
                setErrorImage(cornerBg)
                scaleType = ScaleType2.CENTER_CROP
                setTag("NimbleImageAssem")
                into(view)
                // Rounding and an optional 0.5dp border are applied to the loaded bitmap. The
                // border is added only when the border attribute resolves.
                circleOptions = CircleOptions(
                    ImageDisplayOptions().apply {
                        this.cornerRadius = DpConverter.dp(imageData.radiusDp)

                        AttrResolver.resolveAttr(R.attr.a0p, view.context)?.let {
                            borderColor = it
                            borderWidth = DpConverter.dp(0.5f)
                        }
                    }
                )
                // The decode is resized to the layout params set above. When imageViewSize is
                // null, the view's earlier params are used.
                resizeWidth = view.layoutParams.width
                resizeHeight = view.layoutParams.height
                // The search hook gets the request before execute(), so it can change the request
                // along with the data map, URL, view, image ability and mob ability.
                if (NimbleFeatureGate.isEnabled()) {
                    SearchServiceProxy.bindSearchNimble(this, imageData.dataMap, imageData.imageUrl, getView4(), imageAbility, mobAbility)
                }
            }.execute()
        }
        remainTextView?.let { tv ->
            val remainItems = imageData.remainItems
            // A null count hides the badge, so a reused view does not keep an earlier item's
            // count.
            if (remainItems != null) {
                tv.text = "$remainItems"
                val icon = TuxIconParams().apply {
                    iconRes = R.raw.icon_plus_bold
                    width = DimenUtils.toPx(DpConverter.dp(10f))
                    height = DimenUtils.toPx(DpConverter.dp(10f))
                    colorAttr = R.attr.a00
                }.toDrawable(tv.context)
                // The plus icon goes on the start side: left in left-to-right layouts and right in
                // right-to-left ones.
                tv.setCompoundDrawablesWithIntrinsicBounds(
                    if (!RtlUtils.isRtl(tv.context)) icon else null,
                    null,
                    if (!RtlUtils.isRtl(tv.context)) null else icon,
                    null,
                )
                tv.background = BackgroundBuilder().apply {
                    colorAttr = R.attr.zx
                    cornerRadius = DpConverter.dp(200)
                }.build(tv.context)

                tv.compoundDrawablePadding = DimenUtils.toPx(DpConverter.dp(2f))

                ViewVisibility3.show(tv)
            } else {
                ViewVisibility3.hide(tv)
            }
        }
        // The handler gets the item's index and the clicked view.
        val click = imageData.onItemClick
        if (click != null) {
            ViewUtils.bindClickListener(View.OnClickListener { click.invoke(imageData.index, it) }, contentView)
            return
        }
        // Without a handler, the content view is only marked non-clickable.
        contentView.isClickable = false
    }

    override fun onViewCreated(view: View) {
        containerLayout = view.findViewById(R.id.q02)
        imageView = view.findViewById(R.id.q01)
        remainTextView = view.findViewById(R.id.tv_remain_items)
        // When the view is already attached, the show callback runs now with the bound item.
        // Otherwise ImageAttachListener is registered on the view.
        if (view.isAttachedToWindow) {
            val params = boundParams
            val onItemShow = (params?.item as NimbleImageItem).onItemShow
            onItemShow?.invoke((params?.item as NimbleImageItem).index, view)
            return
        }
        view.addOnAttachStateChangeListener(ImageAttachListener(view, this@NimbleImageAssem, view))
    }

    override fun unBind() {
    }
}
