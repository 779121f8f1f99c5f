/*
 * Concrete holder for InteractItem rows. It fills in most of the optional lookups the base leaves
 * as null and answers the router, data channel, config and data source accessors from one
 * InteractContext. Its fields follow the base pattern: an optional view starts at a shared
 * placeholder and is replaced by the result of SpanUtils.inflateIfNeeded, while fixed parts come
 * from LazyFactory holders cast on read. Binding runs InteractBinder, then InteractExtraBinder,
 * then InteractTracker. Detaching clears the tracker's bound holder and item. It also keeps a
 * mutable nudge state that callers read and set through the NudgeState accessors.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS531S0100000_28_I1
import online.lihon.tiktok.R

/**
 * interactContext is the single source for getInteractRouter, getDataChannel, getInteractConfig
 * and getInteractDataSource.
 */
class InteractViewHolder(
    @JvmField val interactContext: InteractContext,
    view: View,
) : BaseInteractViewHolder<InteractItem>(view),
    InteractDisplayable,
    InteractActionable {

    /**
     * Unlike the other optional fields this starts as null, not a placeholder. Only
     * findAvatarBadge fills it.
     */
    @JvmField var avatarBadge: StyledTextView? = null
    /**
     * Built from the item's context and never added to the row here. It is the placeholder and
     * starting value for avatarLayout.
     */
    @JvmField val avatarHost = AvatarView6(view.context)
    @JvmField var usernameDotView: View? = this.placeholderView
    @JvmField var usernameTagView: TextView? = this.placeholderBadge
    /**
     * Read only by getActionBadge.
     */
    @JvmField val actionBadgeLazy = LazyFactory.create(AwS531S0100000_28_I1(view, 922))
    @JvmField var contentContainer: ViewGroup? = this.frameContainer
    @JvmField var avatarLayout: AvatarView6? = avatarHost
    @JvmField var footerContainer: ViewGroup? = this.frameContainer
    @JvmField var bottomContainer: ViewGroup? = this.frameContainer
    @JvmField var actionContainer: ViewGroup? = this.frameContainer
    @JvmField var leftIcon: ImageView? = this.placeholderImage
    @JvmField var reservedInfoView: TextView? = this.placeholderBadge
    @JvmField var rightContainer: ViewGroup? = this.frameContainer
    @JvmField var iconView: ImageView? = this.placeholderImage
    @JvmField var nudgedInfoView: TextView? = this.placeholderBadge
    @JvmField var secondIconView: ImageView? = this.placeholderImage
    @JvmField var tailContainer: ViewGroup? = this.frameContainer
    @JvmField var moreContainer: ViewGroup? = this.frameContainer
    @JvmField var relationContentView: TextView? = this.placeholderBadge
    /**
     * These status holders back the getters that return null in the base class.
     */
    @JvmField val primaryStatusLazy = LazyFactory.create(AwS531S0100000_28_I1(view, 890))
    @JvmField val secondaryStatusLazy = LazyFactory.create(AwS531S0100000_28_I1(view, 892))
    @JvmField val trailingStatusLazy = LazyFactory.create(AwS531S0100000_28_I1(view, 894))
    @JvmField var headerContainer: ViewGroup? = this.frameContainer
    @JvmField var subHeaderContainer: ViewGroup? = this.frameContainer
    @JvmField var viewerSuggestionView: TextView? = this.placeholderBadge
    @JvmField val thirdStatusLazy = LazyFactory.create(AwS531S0100000_28_I1(view, 898))
    @JvmField val extraStatusLazy = LazyFactory.create(AwS531S0100000_28_I1(view, 900))
    @JvmField val noteLazy = LazyFactory.create(AwS531S0100000_28_I1(view, 902))
    /**
     * Separate from the base's statusBadgeLazy and rootLayoutLazy. The overrides of getStatusBadge
     * and getRootLayout read these instead, so on this class those base holders are not read by
     * either getter.
     */
    @JvmField val holderStatusBadgeLazy = LazyFactory.create(AwS531S0100000_28_I1(view, 920))
    @JvmField val holderRootLayoutLazy = LazyFactory.create(AwS531S0100000_28_I1(view, 921))
    @JvmField val hintLazy = LazyFactory.create(AwS531S0100000_28_I1(view, 896))
    @JvmField var statusContainer: ViewGroup? = this.frameContainer
    @JvmField var eoyTagView: TextView? = this.placeholderBadge
    @JvmField var similarInterestView: TextView? = this.placeholderBadge
    /**
     * Starts as NUDGABLE and changes only through setNudgeState.
     */
    @JvmField var nudgeState: NudgeState = NudgeState.NUDGABLE

    /**
     * Replaces the base's null result with a lookup whose result is written back even when null.
     */
    override fun findRightContainer(test: Boolean): ViewGroup? =
        SpanUtils.inflateIfNeeded(
            rightContainer,
            frameContainer,
            AwS531S0100000_28_I1(this, 912),
            R.id.n22,
            test,
        ).also { rightContainer = it }

    override fun getNudgeState(): NudgeState = nudgeState

    /**
     * Uses ?.also, so a null result keeps the previous iconView.
     */
    override fun findIconView(test: Boolean): ImageView? =
        SpanUtils.inflateIfNeeded(
            this.iconView,
            placeholderImage,
            AwS531S0100000_28_I1(this, 910),
            R.id.mdi,
            test,
        )?.also { this.iconView = it }

    /**
     * Also uses ?.also, so a null result does not overwrite reservedInfoView.
     */
    override fun findReservedInfoView(test: Boolean): TextView? =
        SpanUtils.inflateIfNeeded(
            this.reservedInfoView,
            placeholderBadge,
            AwS531S0100000_28_I1(this, 915),
            R.id.tv_reserved_info,
            test,
        )?.also { this.reservedInfoView = it }

    /**
     * findAvatarBadge also calls this with true, so asking for the avatar badge can set
     * contentContainer too.
     */
    override fun findContentContainer(test: Boolean): ViewGroup? =
        SpanUtils.inflateIfNeeded(
            contentContainer,
            frameContainer,
            AwS531S0100000_28_I1(this, 891),
            R.id.mwx,
            test,
        ).also { contentContainer = it }

    override fun getInteractRouter(): InteractRouter =
        interactContext.router

    /**
     * Overrides the base getter to read holderStatusBadgeLazy.
     */
    override fun getStatusBadge(): StatusBadgeView =
        holderStatusBadgeLazy.value as StatusBadgeView

    override fun getRootLayout(): View =
        holderRootLayoutLazy.value as View

    /**
     * Only stores the value. getNudgeState returns it.
     */
    override fun setNudgeState(nudgeState: NudgeState) {
        this.nudgeState = nudgeState
    }

    override fun getTrailingStatus(): StatusView2 =
        trailingStatusLazy.value as StatusView2

    /**
     * A stored badge is returned at once. Otherwise, with test false the result is null and
     * nothing is stored. With test true it looks up R.id.bvm inside the content container and
     * stores the result, even null, because .also applies only to that branch.
     */
    override fun findAvatarBadge(test: Boolean): StyledTextView? =
        avatarBadge ?: if (!test) null else (findContentContainer(true)
            ?.findViewById<StyledTextView>(R.id.bvm))
            .also { avatarBadge = it }

    override fun findRelationContentView(test: Boolean): TextView? =
        SpanUtils.inflateIfNeeded(
            relationContentView,
            placeholderBadge,
            AwS531S0100000_28_I1(this, 916),
            R.id.tv_second_degree_relation_content,
            test,
        ).also { relationContentView = it }

    override fun findNudgedInfoView(test: Boolean): TextView? =
        SpanUtils.inflateIfNeeded(
            nudgedInfoView,
            placeholderBadge,
            AwS531S0100000_28_I1(this, 911),
            R.id.tv_nudged_info,
            test,
        ).also { nudgedInfoView = it }

    /**
     * Header and sub-header use separate ids and factory numbers but start at the same
     * frameContainer.
     */
    override fun findHeaderContainer(test: Boolean): ViewGroup? =
        SpanUtils.inflateIfNeeded(
            headerContainer,
            frameContainer,
            AwS531S0100000_28_I1(this, 908),
            R.id.n6i,
            test,
        ).also { headerContainer = it }

    override fun getHintView(): TextView =
        hintLazy.value as TextView

    /**
     * A null result leaves statusContainer unchanged because of ?.also.
     */
    override fun findStatusContainer(test: Boolean): ViewGroup? =
        SpanUtils.inflateIfNeeded(
            statusContainer,
            frameContainer,
            AwS531S0100000_28_I1(this, 899),
            R.id.n09,
            test,
        )?.also { statusContainer = it }

    override fun getSecondaryStatus(): StatusView2 =
        secondaryStatusLazy.value as StatusView2

    override fun getPrimaryStatus(): StatusView2 =
        primaryStatusLazy.value as StatusView2

    override fun getThirdStatus(): StatusView2 =
        thirdStatusLazy.value as StatusView2

    override fun getExtraStatus(): StatusView2 =
        extraStatusLazy.value as StatusView2

    /**
     * Plain .also, so a null result replaces tailContainer with null.
     */
    override fun findTailContainer(test: Boolean): ViewGroup? =
        SpanUtils.inflateIfNeeded(
            tailContainer,
            frameContainer,
            AwS531S0100000_28_I1(this, 905),
            R.id.n3u,
            test,
        ).also { tailContainer = it }

    override fun getActionBadge(): StatusBadgeView =
        actionBadgeLazy.value as StatusBadgeView

    override fun findSimilarInterestView(test: Boolean): TextView? =
        SpanUtils.inflateIfNeeded(
            similarInterestView,
            placeholderBadge,
            AwS531S0100000_28_I1(this, 917),
            R.id.tv_similar_interest,
            test,
        ).also { similarInterestView = it }

    /**
     * Username tag and username dot are looked up separately, each with its own field and
     * placeholder.
     */
    override fun findUsernameTagView(test: Boolean): TextView? =
        SpanUtils.inflateIfNeeded(
            usernameTagView,
            placeholderBadge,
            AwS531S0100000_28_I1(this, 919),
            R.id.tv_invite_list_username_tag,
            test,
        ).also { usernameTagView = it }

    override fun findMoreContainer(test: Boolean): ViewGroup? =
        SpanUtils.inflateIfNeeded(
            moreContainer,
            frameContainer,
            AwS531S0100000_28_I1(this, 901),
            R.id.n3_,
            test,
        ).also { moreContainer = it }

    /**
     * The only lookup whose placeholder is avatarHost, not one of the base placeholders.
     */
    override fun findAvatarLayout(test: Boolean): AvatarView6? =
        SpanUtils.inflateIfNeeded(
            avatarLayout,
            avatarHost,
            AwS531S0100000_28_I1(this, 897),
            R.id.bvo,
            test,
        ).also { avatarLayout = it }

    /**
     * Takes no test parameter and always passes true. A null result is not stored.
     */
    override fun findLeftIcon(): ImageView? =
        SpanUtils.inflateIfNeeded(
            this.leftIcon,
            placeholderImage,
            AwS531S0100000_28_I1(this, 914),
            R.id.mgu,
            true,
        )?.also { this.leftIcon = it }

    /**
     * Writes back to the base class's followInfoView field, which starts as placeholderBadge.
     */
    override fun findFollowInfoView(test: Boolean): TextView? =
        SpanUtils.inflateIfNeeded(
            followInfoView,
            placeholderBadge,
            AwS531S0100000_28_I1(this, 895),
            R.id.tv_follow_info,
            test,
        ).also { followInfoView = it }

    override fun findUsernameDotView(test: Boolean): View? =
        SpanUtils.inflateIfNeeded(
            usernameDotView,
            placeholderView,
            AwS531S0100000_28_I1(this, 918),
            R.id.tv_invite_list_username_dot,
            test,
        ).also { usernameDotView = it }

    /**
     * Runs the two binders before the tracker, so tracking sees the holder after both have bound
     * item. Only the tracker receives payloads.
     */
    override fun bindItem(
        payloads: MutableList<Any?>,
        position: Int,
        item: InteractItem,
    ) {
        InteractBinder.bind(this, item)
        InteractExtraBinder.bind(this, item)
        InteractTracker.track(this, item, payloads)
    }

    override fun findFooterContainer(test: Boolean): ViewGroup? =
        SpanUtils.inflateIfNeeded(
            footerContainer,
            frameContainer,
            AwS531S0100000_28_I1(this, 913),
            R.id.n24,
            test,
        ).also { footerContainer = it }

    override fun getNoteView(): TextView =
        noteLazy.value as TextView

    /**
     * Not an override, so it is reachable only through this class. The flag is fixed to true, and
     * null is not stored.
     */
    fun findBottomContainer(): ViewGroup? =
        SpanUtils.inflateIfNeeded(
            bottomContainer,
            frameContainer,
            AwS531S0100000_28_I1(this, 903),
            R.id.uee,
            true,
        )?.also { bottomContainer = it }

    override fun findEoyTagView(test: Boolean): TextView? =
        SpanUtils.inflateIfNeeded(
            eoyTagView,
            placeholderBadge,
            AwS531S0100000_28_I1(this, 893),
            R.id.tv_eoy_global_tag,
            test,
        ).also { eoyTagView = it }

    override fun getDataChannel(): DataChannel =
        interactContext.dataChannel

    /**
     * Fixed name string returned for every instance.
     */
    override fun getName() = "InteractViewHolder"

    /**
     * Returns itemView, where the base class returns null.
     */
    override fun getRootView(): View? =
        itemView

    /**
     * Uses ?.also, so a null result keeps actionContainer as it was.
     */
    override fun findActionContainer(test: Boolean): ViewGroup? =
        SpanUtils.inflateIfNeeded(
            actionContainer,
            frameContainer,
            AwS531S0100000_28_I1(this, 904),
            R.id.n3g,
            test,
        )?.also { actionContainer = it }

    override fun getInteractConfig(): InteractConfig =
        interactContext.config

    override fun findViewerSuggestionView(test: Boolean): TextView? =
        SpanUtils.inflateIfNeeded(
            viewerSuggestionView,
            placeholderBadge,
            AwS531S0100000_28_I1(this, 907),
            R.id.tv_viewer_suggestion_content,
            test,
        ).also { viewerSuggestionView = it }

    /**
     * Calls super first, then clears InteractTracker's boundHolder and boundItem whenever any
     * holder of this class detaches.
     */
    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        InteractTracker.also {
            it.boundHolder = null
            it.boundItem = null
        }
    }

    override fun findSubHeaderContainer(test: Boolean): ViewGroup? =
        SpanUtils.inflateIfNeeded(
            subHeaderContainer,
            frameContainer,
            AwS531S0100000_28_I1(this, 906),
            R.id.n6h,
            test,
        ).also { subHeaderContainer = it }

    override fun getInteractDataSource(): InteractDataSource =
        interactContext.dataSource

    /**
     * A null result keeps the previous secondIconView.
     */
    override fun findSecondIconView(test: Boolean): ImageView? =
        SpanUtils.inflateIfNeeded(
            secondIconView,
            placeholderImage,
            AwS531S0100000_28_I1(this, 909),
            R.id.mdh,
            test,
        )?.also { secondIconView = it }

}
