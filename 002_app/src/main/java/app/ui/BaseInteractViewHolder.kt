/*
 * Gives interaction list rows one shared set of view lookups. Fixed parts of the row are read
 * through holders made by LazyFactory.create, and each getter casts the holder's value to its view
 * type. Optional parts go through SpanUtils.inflateIfNeeded. That call receives the view now in
 * the field, a placeholder, a numbered AwS531S0100000_28_I1 object and a resource id, and its
 * result is written back to the field. Every optional field starts at one of the shared
 * placeholder views, so several fields hold the same object until a lookup replaces it. Hooks this
 * class does not back return null, so a subclass overrides only what its layout has.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.android.live.design.view.icon.LiveIconView
import kotlin.jvm.internal.AwS531S0100000_28_I1
import online.lihon.tiktok.R

abstract class BaseInteractViewHolder<D>(view: View) : BaseViewHolder6<D>(view), ViewBindable, InteractViewHolderApi {

    /**
     * A plain View from the item's context. Nothing in this class reads it, but the subclass uses
     * it as the starting value of its username dot field.
     */
    @JvmField val placeholderView = View(view.context)
    /**
     * A detached FrameLayout that is never added to the row here. It is the starting value of
     * every container field, so before a lookup those fields all point at this one object.
     */
    @JvmField val frameContainer: ViewGroup = FrameLayout(view.context)

    init {
        // Created but not kept.
        LiveIconView(view.context, null)
    }

    /**
     * One StyledTextView shared as the starting value of badgeView and every TextView field below.
     * It can be assigned to TextView fields, so StyledTextView is a TextView subtype.
     */
    @JvmField val placeholderBadge = StyledTextView(view.context, null)
    @JvmField val placeholderImage = ImageView(view.context)
    /**
     * Shared starting value of the primary, secondary and tertiary status fields.
     */
    @JvmField val placeholderStatus = StatusView2(view.context, null)
    /**
     * Each holder gets the item view and its own number. The cast happens in the matching getter,
     * so a wrong view type fails with ClassCastException on first read, not when the holder is
     * built.
     */
    @JvmField val avatarViewLazy = LazyFactory.create(AwS531S0100000_28_I1(view, 946))
    @JvmField val buttonHolderLazy = LazyFactory.create(AwS531S0100000_28_I1(view, 942))
    @JvmField val coverImageLazy = LazyFactory.create(AwS531S0100000_28_I1(view, 949))
    @JvmField val coverContainerLazy = LazyFactory.create(AwS531S0100000_28_I1(view, 947))
    @JvmField val footerTextLazy = LazyFactory.create(AwS531S0100000_28_I1(view, 948))
    /**
     * Var fields like this one start at a placeholder and are overwritten by their find method
     * with whatever inflateIfNeeded returns.
     */
    @JvmField var tagImageView: ImageView? = placeholderImage
    @JvmField val avatarContainerLazy = LazyFactory.create(AwS531S0100000_28_I1(view, 941))
    @JvmField var labelContainer: ViewGroup? = frameContainer
    @JvmField val nameLazy = LazyFactory.create(AwS531S0100000_28_I1(view, 925))
    @JvmField val descriptionLazy = LazyFactory.create(AwS531S0100000_28_I1(view, 945))
    @JvmField val liveIconLazy = LazyFactory.create(AwS531S0100000_28_I1(view, 944))
    @JvmField var primaryStatusView: StatusView2? = placeholderStatus
    @JvmField var secondaryStatusView: StatusView2? = placeholderStatus
    @JvmField var tertiaryStatusView: StatusView2? = placeholderStatus
    @JvmField var infoContainer: ViewGroup? = frameContainer
    @JvmField var badgeView: StyledTextView? = placeholderBadge
    @JvmField var audienceNumView: TextView? = placeholderBadge
    @JvmField var followInfoView: TextView? = placeholderBadge
    @JvmField val extraViewLazy = LazyFactory.create(AwS531S0100000_28_I1(view, 940))
    @JvmField var inviteReasonView: TextView? = placeholderBadge
    @JvmField var offlineInviteStatusView: TextView? = placeholderBadge
    @JvmField val statusBadgeLazy = LazyFactory.create(AwS531S0100000_28_I1(view, 939))
    @JvmField val rootLayoutLazy = LazyFactory.create(AwS531S0100000_28_I1(view, 943))
    @JvmField val extraLayoutLazy = LazyFactory.create(AwS531S0100000_28_I1(view, 926))
    @JvmField var innerChannelIdView: TextView? = placeholderBadge
    @JvmField var crossGroupChannelIdView: TextView? = placeholderBadge
    /**
     * Stays NORMAL until setInteractStyle is called. getInteractStyle returns this field as it
     * stands.
     */
    @JvmField var interactStyle: InteractStyle = InteractStyle.NORMAL

    /**
     * Returns null here. InteractViewHolder overrides it with a real lookup.
     */
    override fun findRightContainer(test: Boolean): ViewGroup? = null

    /**
     * Has no test parameter and always passes true as the flag. Because of ?.also, a null result
     * leaves innerChannelIdView as it was.
     */
    final override fun findInnerChannelIdView(): TextView? =
        SpanUtils.inflateIfNeeded(
            innerChannelIdView,
            placeholderBadge,
            AwS531S0100000_28_I1(this, 935),
            R.id.tv_cross_arc_test_inner_channel_id,
            true,
        )?.also { innerChannelIdView = it }

    override fun getSubtitleView(): TextView? = null

    /**
     * The unchecked cast runs each time this is called, on the holder's current value.
     */
    final override fun getCoverContainer(): ViewGroup = coverContainerLazy.value as ViewGroup

    override fun findIconView(test: Boolean): ImageView? = null

    /**
     * Plain .also stores the result even when it is null. After that, later calls pass null
     * instead of the placeholder.
     */
    final override fun findOfflineInviteStatusView(test: Boolean): TextView? =
        SpanUtils.inflateIfNeeded(
            offlineInviteStatusView,
            placeholderBadge,
            AwS531S0100000_28_I1(this, 937),
            R.id.tv_offlive_invite_status,
            test,
        ).also { offlineInviteStatusView = it }

    override fun findContentContainer(test: Boolean): ViewGroup? = null

    /**
     * Open, and overridden in InteractViewHolder to read a different holder.
     */
    override fun getStatusBadge(): StatusBadgeView = statusBadgeLazy.value as StatusBadgeView

    override fun getRootLayout(): View = rootLayoutLazy.value as View

    override fun getTrailingStatus(): StatusView2? = null

    override fun findAvatarBadge(test: Boolean): StyledTextView? = null

    override fun findRelationContentView(test: Boolean): TextView? = null

    override fun findNudgedInfoView(test: Boolean): TextView? = null

    override fun findHeaderContainer(test: Boolean): ViewGroup? = null

    override fun getHintView(): TextView? = null

    override fun getSecondaryStatus(): StatusView2? = null

    override fun getPrimaryStatus(): StatusView2? = null

    override fun getThirdStatus(): StatusView2? = null

    /**
     * Same write-back pattern as the other status lookups, but with its own factory number and id.
     */
    final override fun findTertiaryStatusView(test: Boolean): StatusView2? =
        SpanUtils.inflateIfNeeded(
            tertiaryStatusView,
            placeholderStatus,
            AwS531S0100000_28_I1(this, 933),
            R.id.eaq,
            test,
        ).also { tertiaryStatusView = it }

    override fun getExtraStatus(): StatusView2? = null

    override fun findTailContainer(test: Boolean): ViewGroup? = null

    final override fun getDescriptionView(): TextView = descriptionLazy.value as TextView

    /**
     * The placeholder passed in is frameContainer, matching the field's starting value.
     */
    final override fun findInfoContainer(test: Boolean): ViewGroup? =
        SpanUtils.inflateIfNeeded(
            infoContainer,
            frameContainer,
            AwS531S0100000_28_I1(this, 927),
            R.id.eay,
            test,
        ).also { infoContainer = it }

    /**
     * Only stores the style. Nothing in this class reacts to the change.
     */
    final override fun setInteractStyle(style: InteractStyle) {
        interactStyle = style
    }

    override fun findSimilarInterestView(test: Boolean): TextView? = null

    override fun findUsernameTagView(test: Boolean): TextView? = null

    /**
     * Shares frameContainer as placeholder with infoContainer. Until either lookup runs, both
     * fields hold the same object.
     */
    final override fun findLabelContainer(test: Boolean): ViewGroup? =
        SpanUtils.inflateIfNeeded(
            labelContainer,
            frameContainer,
            AwS531S0100000_28_I1(this, 936),
            R.id.n1w,
            test,
        ).also { labelContainer = it }

    override fun findMoreContainer(test: Boolean): ViewGroup? = null

    /**
     * Like findInnerChannelIdView: the flag is fixed to true, and a null result is not stored.
     */
    final override fun findCrossGroupChannelIdView(): TextView? =
        SpanUtils.inflateIfNeeded(
            crossGroupChannelIdView,
            placeholderBadge,
            AwS531S0100000_28_I1(this, 934),
            R.id.tv_cross_arc_test_group_channel_id,
            true,
        )?.also { crossGroupChannelIdView = it }

    override fun findExtraIcon(): ImageView? = null

    override fun findAvatarLayout(test: Boolean): AvatarView6? = null

    /**
     * Fixed part of the row, read from its lazy holder and not through inflateIfNeeded.
     */
    final override fun getAvatarView(): AvatarView5 = avatarViewLazy.value as AvatarView5

    override fun findLeftIcon(): ImageView? = null

    override fun findUsernameDotView(test: Boolean): View? = null

    override fun findFooterContainer(test: Boolean): ViewGroup? = null

    override fun getNoteView(): TextView? = null

    /**
     * Returns NORMAL if setInteractStyle was never called.
     */
    final override fun getInteractStyle(): InteractStyle = interactStyle

    final override fun getNameView(): TextView = nameLazy.value as TextView

    final override fun getButtonHolder(): ButtonHolder = buttonHolderLazy.value as ButtonHolder

    final override fun getCoverImage(): ImageView = coverImageLazy.value as ImageView

    override fun findEoyTagView(test: Boolean): TextView? = null

    /**
     * Returns the RecyclerView-style itemView, while getRootView below returns null in this class.
     */
    final override fun getItemView(): View = itemView

    override fun getRootView(): View? = null

    final override fun findSecondaryStatusView(test: Boolean): StatusView2? =
        SpanUtils.inflateIfNeeded(
            secondaryStatusView,
            placeholderStatus,
            AwS531S0100000_28_I1(this, 932),
            R.id.eap,
            test,
        ).also { secondaryStatusView = it }

    override fun findViewerSuggestionView(test: Boolean): TextView? = null

    final override fun findPrimaryStatusView(test: Boolean): StatusView2? =
        SpanUtils.inflateIfNeeded(
            primaryStatusView,
            placeholderStatus,
            AwS531S0100000_28_I1(this, 931),
            R.id.eao,
            test,
        ).also { primaryStatusView = it }

    final override fun getFooterTextView(): TextView = footerTextLazy.value as TextView

    override fun getExtraTextView(): TextView? = null

    override fun findSubHeaderContainer(test: Boolean): ViewGroup? = null

    /**
     * The only lookup here whose placeholder is placeholderImage.
     */
    final override fun findTagImageView(test: Boolean): ImageView? =
        SpanUtils.inflateIfNeeded(
            tagImageView,
            placeholderImage,
            AwS531S0100000_28_I1(this, 938),
            R.id.m_5,
            test,
        ).also { tagImageView = it }

    final override fun getLiveIconView(): LiveIconView = liveIconLazy.value as LiveIconView

    /**
     * The returned StyledTextView replaces badgeView, which starts as placeholderBadge.
     */
    final override fun findBadgeView(test: Boolean): StyledTextView? =
        SpanUtils.inflateIfNeeded(
            badgeView,
            placeholderBadge,
            AwS531S0100000_28_I1(this, 928),
            R.id.eaz,
            test,
        ).also { badgeView = it }

    final override fun findInviteReasonView(test: Boolean): TextView? =
        SpanUtils.inflateIfNeeded(
            inviteReasonView,
            placeholderBadge,
            AwS531S0100000_28_I1(this, 930),
            R.id.tv_invite_list_reason,
            test,
        ).also { inviteReasonView = it }

    final override fun getAvatarContainer(): ViewGroup = avatarContainerLazy.value as ViewGroup

    /**
     * A null result is stored as well, so this lookup then keeps passing null.
     */
    final override fun findAudienceNumView(test: Boolean): TextView? =
        SpanUtils.inflateIfNeeded(
            audienceNumView,
            placeholderBadge,
            AwS531S0100000_28_I1(this, 929),
            R.id.tv_audience_num,
            test,
        ).also { audienceNumView = it }

    override fun findSecondIconView(test: Boolean): ImageView? = null

}
