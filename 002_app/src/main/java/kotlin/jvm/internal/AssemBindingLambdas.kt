/*
 * Holds a set of static handlers that each take a delegate and one untyped argument, cast that
 * argument to the type they expect, and return a result as Any?. Most handlers bind a UI component
 * class to a view id by setting fields on an AssemBuilder or ViewConfig receiver and returning
 * Unit. Others build a modified copy of a state object through copyDefault, evaluate a predicate,
 * fetch a value or write a log line. None of the handlers reads the delegate parameter or keeps
 * state of its own, so they can be called in any order. A wrong argument type surfaces as a cast
 * exception at the first line of a handler.
 */
package kotlin.jvm.internal

import app.ui.AssemBuilder
import app.ui.AssemDefaultPolicy
import app.ui.ConfigBuilder
import app.ui.FeedEntranceType
import app.ui.FeedItemMarker2
import app.ui.FriendsLogger
import app.ui.FriendsV3FeedListState
import app.ui.LambdaBase
import app.ui.LoadingState2
import app.ui.PlaceholderFactory
import app.ui.PlayerEventState
import app.ui.PublishTask
import app.ui.RecSwipeState
import app.ui.StringBuilderUtils
import app.ui.StringUtils4
import app.ui.ValueHolder5
import app.ui.ViewConfig
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.creatortools.creatorplus.CreatorPlusFeaturesResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isMDPSquareType
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.comment.FriendsV3CommentAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.comment.FriendsV3CommentInputAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.comment.repost.FriendsV3RepostCommentAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.comment.repost.FriendsV3RepostCommentInputAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.desc.FriendsV3DescAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.desc.FriendsV3RepostDescAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interactive.FriendsNormalInteractiveAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interactive.FriendsRepostCommentInteractAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interactive.FriendsRepostInteractiveAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.photo.FriendV3PhotoAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.repost.card.FriendsV3RepostCardVideoAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.tag.FriendsV3MultiTagAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.tag.FriendsV3TagBarAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.top.FriendsV3MessageAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.top.FriendsV3MoreOptionAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.top.FriendsV3TopTimestampAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.top.FriendsV3UserInfoAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.video.FriendsV3AudioBarAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.video.FriendsV3AudioMuteAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.video.FriendsV3MusicTitleAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3MediaPreloadAssem
import com.ss.android.ugc.aweme.im.messagelist.protocols.DynamicCardReusedUISlot
import com.ss.android.ugc.aweme.lemon.feed.component.LemonGuideCardComponent
import com.ss.android.ugc.aweme.live.sfv.special.LiveSfvPostContentComponent
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.entrycard.ui.SearchEntryCardButtonAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.entrycard.ui.SearchEntryCardImageAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.entrycard.ui.SearchEntryCardTextAssem
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.spi.ICreatorPlusViewContractDiff
import com.ss.android.ugc.aweme.story.reveal.IStoryRevealService
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

/**
 * Implements Function1 from Any? to Any? on top of LambdaBase. The static handlers below receive
 * an instance of this class as their first parameter but never use it.
 */
open class AssemBindingLambdas : LambdaBase(), Function1<Any?, Any?> {

    /**
     * Each handler has the same shape, (delegate, argument) -> Any?, so any of them can be stored
     * or dispatched in the same way; only the numeric suffix tells them apart.
     */
    companion object {

        // The last argument of each copyDefault call is the bit mask of parameters that keep their current value.
        fun invoke2(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            // Under the mask convention above, 536869887 equals 2^29 - 1 minus 1024, so all 29
            // bits are set except bit 10. That bit matches the eleventh parameter, the only one
            // given a value here, so the copy replaces that field with ValueHolder5(Unit) and
            // keeps the other 28.
            return PlayerEventState.copyDefault(statusCallback as PlayerEventState, null, null, null, null, null, null, null, null, null, null, ValueHolder5(Unit), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 536869887)
        }

        /**
         * Returns true only when a features response arrives with a non-empty feature list. As a
         * side effect it asks the ICreatorPlusViewContractDiff SPI, when one is plugged in, to
         * prepare once per feature.
         */
        fun invoke20(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val creatorPlusFeatureResponse = statusCallback as CreatorPlusFeaturesResponse?
            val creatorPlusFeatures = creatorPlusFeatureResponse?.features
            // The map returns each feature unchanged, so the resulting list has the same size as
            // the input and serves only to drive the prepare calls. A null response or null
            // feature list yields null without any prepare call.
            val contractIds = if (creatorPlusFeatureResponse == null || creatorPlusFeatures == null) null else creatorPlusFeatures.map { creatorPlusFeature ->
                pluggableSpi(ICreatorPlusViewContractDiff::class.java)?.prepare()
                creatorPlusFeature
            }
            // Example: three features give a list of size 3 and so true; an empty list or a null
            // response gives false.
            return !(contractIds == null || contractIds.isEmpty())
        }

        /**
         * Mask 1 keeps the first parameter and replaces the second, so the copy sets that field to
         * ValueHolder5(true); invoke22 does the same with false.
         */
        fun invoke21(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            return ConfigBuilder.copyDefault(statusCallback as ConfigBuilder, null, ValueHolder5(true), 1)
        }

        fun invoke22(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            return ConfigBuilder.copyDefault(statusCallback as ConfigBuilder, null, ValueHolder5(false), 1)
        }

        /**
         * Mask 2 keeps the second parameter and replaces the first with an empty string, the
         * reverse of the two handlers above.
         */
        fun invoke23(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            return ConfigBuilder.copyDefault(statusCallback as ConfigBuilder, "", null, 2)
        }

        /**
         * Looks up an Aweme by the string argument through the IAwemeService obtained from
         * ServiceManager. A null argument is passed to getAweme as null, and whatever it returns
         * is returned unchanged.
         */
        fun invoke24(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val aweme = ServiceManager.get().getService(IAwemeService::class.java).getAweme(statusCallback as String?)
            return aweme
        }

        /**
         * Pattern used by most handlers below: the argument is cast to AssemBuilder or ViewConfig,
         * viewId names the layout view the component attaches to, and assemClass names the
         * component class. The handler returns Unit because only the mutation of the receiver
         * matters.
         */
        fun invoke196(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as AssemBuilder
            with.viewId = R.id.ub0
            with.assemClass = FriendsV3RepostCommentInputAssem::class
            return Unit
        }

        /**
         * Produces exactly the same binding as invoke204.
         */
        fun invoke197(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as ViewConfig
            with.viewId = R.id.j47
            with.assemClass = FriendsV3TagBarAssem::class
            return Unit
        }

        fun invoke198(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as AssemBuilder
            with.viewId = R.id.uc3
            with.assemClass = FriendsRepostInteractiveAssem::class
            return Unit
        }

        fun invoke199(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as AssemBuilder
            with.viewId = R.id.fyg
            with.assemClass = FriendsV3DescAssem::class
            return Unit
        }

        /**
         * The view id f4v is shared with invoke211, which binds FriendV3PhotoAssem instead, so the
         * component that fills that view depends on which of the two handlers the caller runs.
         */
        fun invoke200(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as AssemBuilder
            with.viewId = R.id.f4v
            with.assemClass = FriendsV3RepostCardVideoAssem::class
            return Unit
        }

        fun invoke201(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as AssemBuilder
            with.viewId = R.id.liz
            with.assemClass = FriendsNormalInteractiveAssem::class
            return Unit
        }

        fun invoke202(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as ViewConfig
            with.viewId = R.id.video_audio_bar
            with.assemClass = FriendsV3AudioBarAssem::class
            return Unit
        }

        fun invoke203(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as ViewConfig
            with.viewId = R.id.ehx
            with.assemClass = FriendsV3CommentAssem::class
            return Unit
        }

        fun invoke204(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as ViewConfig
            with.viewId = R.id.j47
            with.assemClass = FriendsV3TagBarAssem::class
            return Unit
        }

        fun invoke205(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as AssemBuilder
            with.viewId = R.id.ek7
            with.assemClass = FriendsV3CommentInputAssem::class
            return Unit
        }

        fun invoke206(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as AssemBuilder
            with.viewId = R.id.ub5
            with.assemClass = FriendsV3RepostDescAssem::class
            return Unit
        }

        fun invoke207(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as AssemBuilder
            with.viewId = R.id.ub1
            with.assemClass = FriendsRepostCommentInteractAssem::class
            return Unit
        }

        fun invoke208(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as ViewConfig
            with.viewId = R.id.uaz
            with.assemClass = FriendsV3RepostCommentAssem::class
            return Unit
        }

        /**
         * invoke209, 210, 212, 213 and 214 repeat invoke196, 198, 206, 207 and 208 exactly. If a
         * pair is meant to stay identical, a change to one must be copied to its twin.
         */
        fun invoke209(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as AssemBuilder
            with.viewId = R.id.ub0
            with.assemClass = FriendsV3RepostCommentInputAssem::class
            return Unit
        }

        fun invoke210(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as AssemBuilder
            with.viewId = R.id.uc3
            with.assemClass = FriendsRepostInteractiveAssem::class
            return Unit
        }

        /**
         * Same view id as invoke200, but it binds the photo component in place of the repost video
         * card.
         */
        fun invoke211(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as AssemBuilder
            with.viewId = R.id.f4v
            with.assemClass = FriendV3PhotoAssem::class
            return Unit
        }

        fun invoke212(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as AssemBuilder
            with.viewId = R.id.ub5
            with.assemClass = FriendsV3RepostDescAssem::class
            return Unit
        }

        fun invoke213(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as AssemBuilder
            with.viewId = R.id.ub1
            with.assemClass = FriendsRepostCommentInteractAssem::class
            return Unit
        }

        fun invoke214(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as ViewConfig
            with.viewId = R.id.uaz
            with.assemClass = FriendsV3RepostCommentAssem::class
            return Unit
        }

        /**
         * Add a comment explaining how mask 249 selects which fields are replaced. Under the mask
         * convention, 249 is binary 11111001, so bits 1 and 2 are clear. The second and third
         * fields are replaced with ValueHolder5(Unit) and ValueHolder5(false), and every other
         * field keeps its value.
         */
        fun invoke215(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            // The cast throws if the argument is null or not a Boolean; otherwise the value is
            // dropped and Unit is returned.
            statusCallback as Boolean
            return Unit
        }

        /**
         * Triggers a story reveal for the homepage_friends source with the MARKETING_POST entrance
         * type. It does so only when an IStoryRevealService implementation is available; otherwise
         * the handler does nothing.
         */
        fun invoke216(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val pluggableSpi = pluggableSpi(IStoryRevealService::class.java)
            if (pluggableSpi != null) {
                pluggableSpi.reveal("homepage_friends", FeedEntranceType.MARKETING_POST)
            }
            return Unit
        }

        fun invoke217(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as AssemBuilder
            with.viewId = R.id.ii9
            with.assemClass = FriendsV3MultiTagAssem::class
            return Unit
        }

        fun invoke218(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as ViewConfig
            with.viewId = R.id.ctn
            with.assemClass = FriendsV3MessageAssem::class
            return Unit
        }

        fun invoke219(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as ViewConfig
            with.viewId = R.id.tv_top_timestamp
            with.assemClass = FriendsV3TopTimestampAssem::class
            return Unit
        }

        fun invoke220(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as ViewConfig
            with.viewId = R.id.tv_more_op
            with.assemClass = FriendsV3MoreOptionAssem::class
            return Unit
        }

        fun invoke221(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as AssemBuilder
            with.viewId = R.id.is3
            with.assemClass = FriendsV3UserInfoAssem::class
            return Unit
        }

        fun invoke222(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as AssemBuilder
            with.viewId = R.id.pno
            with.assemClass = FriendsV3MusicTitleAssem::class
            return Unit
        }

        fun invoke223(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as ViewConfig
            with.viewId = R.id.pmd
            with.assemClass = FriendsV3AudioMuteAssem::class
            return Unit
        }

        /**
         * Logs a refreshState error message under FriendsV3MediaPreloadAssem's tag; invoke225 does
         * the same for loadMoreState. Neither reads its argument.
         */
        fun invoke224(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            FriendsLogger.log(FriendsV3MediaPreloadAssem.TAG, "refreshState -> onError")
            return Unit
        }

        fun invoke225(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            FriendsLogger.log(FriendsV3MediaPreloadAssem.TAG, "loadMoreState -> onError")
            return Unit
        }

        /**
         * Returns false for story publishes. Otherwise it returns true unless the shoot way is
         * "chat_shoot" or the model is an edit save. A null model passes through every branch:
         * shootWay becomes null, which differs from "chat_shoot", and the edit-save check is
         * false, so the result is true. A non-story model with shootWay "chat_shoot" gives false.
         */
        fun invoke226(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val publishModel = statusCallback as PublishModel?
            return if (publishModel != null && publishModel.isStoryPublish) false else (if (publishModel == null) null else publishModel.shootWay) != "chat_shoot" && !(publishModel != null && publishModel.isEditSave)
        }

        /**
         * Logs load-more success, and in invoke228 failure, under a fixed tag; the argument is not
         * read.
         */
        fun invoke227(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            FriendsLogger.log("FriendsV3ErrorStatusAssem", "loadmore-> onSuccess")
            return Unit
        }

        fun invoke228(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            FriendsLogger.log("FriendsV3ErrorStatusAssem", "loadmore -> onError")
            return Unit
        }

        fun invoke229(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            return FriendsV3FeedListState.copyDefault(statusCallback as FriendsV3FeedListState, null, ValueHolder5(Unit), ValueHolder5(false), null, null, null, null, 249)
        }

        /**
         * 251 is binary 11111011, so only bit 2 is clear and only the third field changes, here to
         * false. invoke231 is identical, and invoke232 sets the same field to true.
         */
        fun invoke230(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            return FriendsV3FeedListState.copyDefault(statusCallback as FriendsV3FeedListState, null, null, ValueHolder5(false), null, null, null, null, 251)
        }

        fun invoke231(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            return FriendsV3FeedListState.copyDefault(statusCallback as FriendsV3FeedListState, null, null, ValueHolder5(false), null, null, null, null, 251)
        }

        fun invoke232(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            return FriendsV3FeedListState.copyDefault(statusCallback as FriendsV3FeedListState, null, null, ValueHolder5(true), null, null, null, null, 251)
        }

        /**
         * Extracts the creation id of a publish task; invoke234 and invoke235 are identical. Any
         * argument that is not a PublishTask throws at the cast.
         */
        fun invoke233(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            return (statusCallback as PublishTask).creation.creationId
        }

        fun invoke234(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            return (statusCallback as PublishTask).creation.creationId
        }

        fun invoke235(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            return (statusCallback as PublishTask).creation.creationId
        }

        fun invoke236(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as AssemBuilder
            with.assemClass = DynamicCardReusedUISlot::class
            with.viewId = R.id.gpu
            return Unit
        }

        /**
         * Wraps the argument in double quotes using a builder from StringBuilderUtils.obtain, then
         * hands the builder to release, whose return value becomes the result. For input abc the
         * built text is abc surrounded by quote characters.
         */
        fun invoke237(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            return StringBuilderUtils.release(StringBuilderUtils.obtain().append('\"').append(statusCallback as String?).append('\"'))
        }

        fun invoke238(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as ViewConfig
            with.viewId = R.id.e71
            with.assemClass = LemonGuideCardComponent::class
            return Unit
        }

        fun invoke239(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as ViewConfig
            with.viewId = R.id.uub
            with.assemClass = LiveSfvPostContentComponent::class
            return Unit
        }

        /**
         * Ignores its argument and returns whatever PlaceholderFactory.create produces.
         */
        fun invoke240(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            return PlaceholderFactory.create()
        }

        /**
         * Because && binds tighter than ||, the result is true in two cases. It is true when the
         * aid is valid and the item is not an MDP square type, or whenever the item is a
         * FeedItemMarker2, whatever its aid.
         */
        fun invoke241(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val aweme = statusCallback as Aweme
            return StringUtils4.isValid(aweme.aid) && !aweme.isMDPSquareType() || aweme is FeedItemMarker2
        }

        /**
         * 503 is binary 111110111, so only bit 3 is clear and only the fourth field is replaced,
         * with a new LoadingState2. The false in the fifth slot sits under a set bit and so is not
         * applied.
         */
        fun invoke242(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            return RecSwipeState.copyDefault(statusCallback as RecSwipeState, null, null, null, LoadingState2(), false, null, null, null, null, 503)
        }

        /**
         * Identity handler: returns its argument unchanged, including null.
         */
        fun invoke243(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            return statusCallback
        }

        /**
         * The three search entry card bindings also set policy to AssemDefaultPolicy.DEFAULT,
         * which the other bindings in this file do not assign.
         */
        fun invoke244(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as AssemBuilder
            with.viewId = R.id.im4
            with.assemClass = SearchEntryCardImageAssem::class
            with.policy = AssemDefaultPolicy.DEFAULT
            return Unit
        }

        fun invoke245(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as AssemBuilder
            with.viewId = R.id.irg
            with.assemClass = SearchEntryCardTextAssem::class
            with.policy = AssemDefaultPolicy.DEFAULT
            return Unit
        }

        fun invoke246(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val with = statusCallback as AssemBuilder
            with.viewId = R.id.ij9
            with.assemClass = SearchEntryCardButtonAssem::class
            with.policy = AssemDefaultPolicy.DEFAULT
            return Unit
        }
    }
}
