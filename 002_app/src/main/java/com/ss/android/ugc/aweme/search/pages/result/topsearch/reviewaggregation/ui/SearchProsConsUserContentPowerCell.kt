/*
 * Renders one user-content entry of a pros-and-cons review list as a PowerCell and finds the tab
 * view model through the hosting fragment. A full bind fills the title, avatar, author, verify
 * badge, source label, cover and like state from a ListItem8. A payload bind that carries a
 * ProsConsPayload rebinds only the like state, through the same applyLikeState helper. The view
 * model is looked up on demand, through a lazy value or a field cache depending on the sign of
 * FeatureFlags52.assemFlag, and the click handler uses it to build extra card parameters.
 */
package com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.ui

import X.CellBinding2
import X.DimenUtils
import X.DpConverter
import X.FeatureFlags52
import X.FragmentFinder
import X.ImageLoader
import X.LazyFactory
import X.LazyValue
import X.ListItem2
import X.ListItem8
import X.ListUtils3
import X.NumberFormatter
import X.ProsConsHost
import X.ProsConsPayload
import X.ReviewFeatureGate
import X.UrlModelConverter
import X.VerifyBadgeBinder
import X.ViewAlphaUtils
import X.ViewBindingGetter
import X.ViewListenerUtils
import X.ViewStyler
import X.ViewUtils
import X.ViewVisibility3

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.repo.UserContent
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchProsConsTabAssemViewModel
import com.ss.android.ugc.aweme.utils.UserVerify

import online.lihon.tiktok.R

class SearchProsConsUserContentPowerCell : PowerCell<ListItem2>() {

    /** Cached view model, used when [assemFlag] is not negative. */
    var viewModel: SearchProsConsTabAssemViewModel? = null

    // A negative flag resolves the view model through a lazy value instead of the cache.
    val assemFlag: Int = FeatureFlags52.assemFlag
    /**
     * Created only when assemFlag is negative and null otherwise, so it may be read only in the
     * negative branch.
     */
    val vmLazy: LazyValue<SearchProsConsTabAssemViewModel?>? =
        if (assemFlag < 0) LazyFactory.create {
            (FragmentFinder.findFragment(itemView) as? ProsConsHost)?.getProsConsViewModel()
        } else null

    val binding: CellBinding2 by ViewBindingGetter { itemView }

    /**
     * Returns the view model of the nearest fragment implementing ProsConsHost. With a negative
     * flag it reads the lazy value, which exists in exactly that case. Otherwise it stores the
     * lookup result in viewModel, and a null result means the fragment is searched again on the
     * next call.
     */
    fun toSearchProsConsViewModel(): SearchProsConsTabAssemViewModel? {
        if (assemFlag < 0) {
            return vmLazy!!.value
        }
        var model = viewModel
        if (model == null) {
            val fragment = FragmentFinder.findFragment(itemView)
            model = (fragment as? ProsConsHost)?.getProsConsViewModel()
            viewModel = model
        }
        return model
    }

    /**
     * Sets the like icon, tint and count.
     */
    private fun applyLikeState(likeCount: Long, liked: Boolean) {
        if (liked) {
            binding.likeButton.setIconRes(R.raw.icon_heart_fill)
            binding.likeButton.setTintColorRes(R.attr.or)
        } else {
            binding.likeButton.setIconRes(R.raw.icon_heart)
            binding.likeButton.setTintColorRes(R.attr.a2c)
        }
        // The count is formatted on every call, so the payload path and the full bind show the
        // same text for the same number.
        binding.likeCountText.text = NumberFormatter.format(likeCount)
    }

    override fun getLayoutId(): Int {
        return R.layout.f9_
    }

    override fun onBindItemView(item: ListItem2) {
        // This is an unchecked cast, so every item bound here must be a ListItem8 or a
        // ClassCastException is thrown.
        val data = item as ListItem8

        // Title
        binding.title.text = data.title

        // Avatar
        val avatar = ImageLoader.load(UrlModelConverter.convert(data.avatarUrlModel))
        avatar.width = DimenUtils.toPixels(DpConverter.toDimen(20))
        avatar.height = DimenUtils.toPixels(DpConverter.toDimen(20))
        avatar.into(binding.avatarImage)
        avatar.execute()

        // Author name
        binding.authorName.text = data.authorName

        // Verify badge
        val author = data.aweme.author
        // Only the custom and enterprise verification reasons of the author feed the badge check;
        // a null author leaves both null.
        val userVerify = UserVerify(
            null,
            author?.customVerify,
            author?.enterpriseVerifyReason,
            -1,
        )
        if (VerifyBadgeBinder.isVerified(userVerify)) {
            ViewVisibility3.show(binding.verifyBadge)
        } else {
            ViewVisibility3.hide(binding.verifyBadge)
        }

        // Type label
        binding.typeLabel.text = when (data.sourceType) {
            // Any source type other than these three gets an empty label.
            UserContent.SourceType.VIDEO -> "From videos"
            UserContent.SourceType.PHOTO_TEXT -> "From posts"
            UserContent.SourceType.COMMENT -> "From comments"
            else -> ""
        }

        // Cover image — 54×72 for video, 54×54 otherwise
        if (data.coverUrlModel != null) {
            ViewVisibility3.show(binding.coverContainer)
            val cover = ImageLoader.load(UrlModelConverter.convert(data.coverUrlModel))
            // The overlay is set explicitly in both branches: shown for VIDEO and gone for every
            // other type.
            if (data.sourceType == UserContent.SourceType.VIDEO) {
                // Video cover: 54×72dp
                cover.width = DimenUtils.toPixels(DpConverter.toDimen(54))
                cover.height = DimenUtils.toPixels(DpConverter.toDimen(72))
                ViewVisibility3.show(binding.coverOverlay)
                ViewStyler.applyStyle(binding.coverView) { }
            } else {
                // Other covers: 54×54dp
                ViewVisibility3.gone(binding.coverOverlay)
                cover.width = DimenUtils.toPixels(DpConverter.toDimen(54))
                cover.height = DimenUtils.toPixels(DpConverter.toDimen(54))
                ViewStyler.applyStyle(binding.coverView) { }
            }
            cover.into(binding.coverView)
            cover.execute()
        } else {
            // With no cover, the whole container is hidden and the overlay keeps whatever state it
            // had.
            ViewVisibility3.hide(binding.coverContainer)
        }

        // ── Like state ──
        applyLikeState(data.likeCount, data.liked)

        // ── Type label and tag visibility ──
        val showTag = data.showTag
        // When the gate is off, neither typeLabel nor tagView visibility is touched here, so both
        // keep the state the layout or an earlier bind left.
        if (ReviewFeatureGate.isEnabled()) {
            if (showTag) {
                ViewVisibility3.show(binding.typeLabel)
                ViewVisibility3.show(binding.tagView)
            } else {
                ViewVisibility3.hide(binding.typeLabel)
                ViewVisibility3.hide(binding.tagView)
            }
        }
    }

    /**
     * Partial update via payload — only the like icon/tint/count are rebound.
     */
    override fun onBindItemView(item: ListItem2, payloadItem: List<*>?) {
        // Only the first payload element is inspected. If it is not a ProsConsPayload, the
        // superclass handles the bind.
        val payload = ListUtils3.firstOrNull(payloadItem) as? ProsConsPayload
        if (payload != null) {
            applyLikeState(payload.likeCount, payload.liked)
            return
        }
        super.onBindItemView(item, payloadItem)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        ViewAlphaUtils.setAlpha(itemView, 0F)

        ViewUtils.bindClickListener(
            { _, _ ->
                val data = item as? ListItem8 ?: return@bindClickListener

                // Clicks are ignored when the item is not a ListItem8 or no hosting fragment
                // supplies a view model.
                val vm = toSearchProsConsViewModel() ?: return@bindClickListener
                val params = mutableMapOf<String, Any?>()
                val extraParams = vm.buildExtraParams(data.aweme, params)
                params.putAll(extraParams)
            },
            itemView
        )

        // ── Expose event ──
        ViewListenerUtils.setExposureListener(itemView) {
            // The item is read when the listener fires, so it reports the item bound at that
            // moment rather than at creation.
            item
        }
    }
}
