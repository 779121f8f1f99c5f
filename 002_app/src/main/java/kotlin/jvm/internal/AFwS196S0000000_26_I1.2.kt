package kotlin.jvm.internal

import X.AppSettingsHolder
import X.ArrayHolder
import X.AssemBindingHolder
import X.AssemBinder
import X.AssemBuilder
import X.AssemDefaultPolicy
import X.AnimUtil
import X.ClickHandler3
import X.ComponentBinder2
import X.ComponentBuilder
import X.EventBus4
import X.FeatureFlags7
import X.FragmentHolder
import X.LambdaBase
import X._02qW
import X.ViewConfig
import X.ViewHolderFactory2
import X.VisibilityState2
import android.view.View
import com.ss.android.ugc.aweme.commentv2.title.TitlePanelCommentCtxAssem
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem
import com.ss.android.ugc.aweme.feed.collection.friends.viewholder.FriendsDetailVideoViewHolder
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.autoplay.LandScapeAutoPlayHintAssem
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.avatar.LandscapeAvatarAssem
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.bottom.LandscapeCellSeekBarAssem
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.caption.LandscapeCellCaptionSwitchAssem
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.speed.LandscapeCellSpeedAssem
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.top.TopStatusBarAssem
import com.ss.android.ugc.aweme.feed.landscape.component.LandscapeProfileComponent
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.comment.FriendsV3CommentAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.comment.FriendsV3CommentInputAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.comment.repost.FriendsV3RepostCommentAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.comment.repost.FriendsV3RepostCommentInputAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.desc.FriendsV3DescAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.desc.FriendsV3RepostDescAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interaction.FriendsV3CommentButtonAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interaction.FriendsV3DiggAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interaction.repost.FriendsV3RepostCommentBtnAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interaction.repost.FriendsV3RepostDiggAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interactive.FriendsNormalInteractiveAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interactive.FriendsRepostCommentInteractAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interactive.FriendsRepostInteractiveAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interactive.FriendsV3MessageButtonAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interactive.FriendsV3RepostMessageButtonAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.live.FriendV3LiveAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.live.FriendsV3LiveAudioMuteAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.photo.FriendV3PhotoAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.repost.card.FriendsV3RepostCardPhotoAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.tag.FriendsV3TagBarAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.text.FriendsV3TextAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.top.FriendsV3MoreOptionAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.track.FriendsV3LiveTrackAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.video.FriendsV3AudioBarAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.video.FriendsV3VideoAssem
import com.ss.android.ugc.aweme.model.TextExtraStruct
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

// Lambda bodies that configure assem builders, view configs, component builders and holders.
// Each invoke$N receives the lambda instance and the lambda's argument.
open class AFwS196S0000000_26_I1 : LambdaBase(), Function1<Any?, Any?> {

    companion object {

        @JvmStatic
        fun `invoke$158`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as ComponentBuilder
            builder.containerId = R.id.t2c
            builder.defaultPolicy = AssemDefaultPolicy.DEFAULT
            builder.componentClass = _02qW.LIZ(LandscapeProfileComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$147`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.defaultPolicy = AssemDefaultPolicy.DEFAULT
            builder.assemClass = AppSettingsHolder.instance.translationAssemClass()
            builder.viewId = R.id.video_translation_layout
            builder.visibilityState = VisibilityState2.INITIAL
            return Unit
        }

        @JvmStatic
        fun `invoke$151`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.defaultPolicy = AssemDefaultPolicy.DEFAULT
            builder.assemClass = _02qW.LIZ(LandscapeAvatarAssem::class.java)
            builder.viewId = R.id.bfr
            return Unit
        }

        @JvmStatic
        fun `invoke$153`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val config = o as ViewConfig
            config.assemClass = _02qW.LIZ(TopStatusBarAssem::class.java)
            config.viewId = R.id.zli
            config.visibilityState = VisibilityState2.INITIAL
            return Unit
        }

        @JvmStatic
        fun `invoke$148`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val config = o as ViewConfig
            config.viewId = R.id.wyt
            config.assemClass = _02qW.LIZ(LandscapeCellSpeedAssem::class.java)
            config.visibilityState = VisibilityState2.INITIAL
            return Unit
        }

        @JvmStatic
        fun `invoke$152`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.defaultPolicy = AssemDefaultPolicy.DEFAULT
            builder.assemClass = _02qW.LIZ(VideoAuthorInfoRelationAssem::class.java)
            builder.viewId = R.id.bfx
            return Unit
        }

        @JvmStatic
        fun `invoke$150`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val config = o as ViewConfig
            config.viewId = if (!FeatureFlags7.enabled) 2131402560 else R.id.t8c
            config.assemClass = _02qW.LIZ(LandscapeCellCaptionSwitchAssem::class.java)
            config.visibilityState = VisibilityState2.INITIAL
            return Unit
        }

        @JvmStatic
        fun `invoke$149`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val config = o as ViewConfig
            config.viewId = if (!FeatureFlags7.enabled) R.id.view_rootview else R.id.t8c
            config.assemClass = _02qW.LIZ(LandscapeCellSeekBarAssem::class.java)
            config.visibilityState = VisibilityState2.INITIAL
            return Unit
        }

        @JvmStatic
        fun `invoke$146`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.defaultPolicy = AssemDefaultPolicy.DEFAULT
            builder.assemClass = _02qW.LIZ(LandScapeAutoPlayHintAssem::class.java)
            builder.viewId = R.id.bi6
            builder.visibilityState = VisibilityState2.INITIAL
            return Unit
        }

        @JvmStatic
        fun `invoke$16`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            EventBus4.register(ClickHandler3())
            return Unit
        }

        @JvmStatic
        fun `invoke$18`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            (o as AssemBinder).boundAssemClass = _02qW.LIZ(TitlePanelCommentCtxAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$19`(i: AFwS196S0000000_26_I1?, o: Any?): Any? =
            (o as TextExtraStruct)
                .let { (it.getUserId() ?: "").takeIf(String::isNotEmpty) }

        @JvmStatic
        fun `invoke$15`(i: AFwS196S0000000_26_I1?, o: Any?): Any? =
            (o as FragmentHolder)
                .run {
                    FriendsDetailVideoViewHolder(this, ViewHolderFactory2())
                        .also { ComponentBinder2.bind(it, fragment, owner) }
                }

        @JvmStatic
        fun `invoke$17`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            AnimUtil.trigger(6)
            return Unit
        }

        @JvmStatic
        fun `invoke$161`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.assemClass = _02qW.LIZ(FriendsV3DiggAssem::class.java)
            builder.viewId = R.id.ikp
            return Unit
        }

        @JvmStatic
        fun `invoke$167`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.assemClass = _02qW.LIZ(FriendsV3RepostMessageButtonAssem::class.java)
            builder.viewId = R.id.inl
            return Unit
        }

        @JvmStatic
        fun `invoke$185`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val config = o as ViewConfig
            config.assemClass = _02qW.LIZ(FriendsV3RepostCommentAssem::class.java)
            config.viewId = R.id.uaz
            return Unit
        }

        @JvmStatic
        fun `invoke$175`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.assemClass = _02qW.LIZ(FriendsV3VideoAssem::class.java)
            builder.viewId = R.id.f4v
            return Unit
        }

        @JvmStatic
        fun `invoke$171`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.assemClass = _02qW.LIZ(FriendsV3RepostCommentInputAssem::class.java)
            builder.viewId = R.id.ub0
            return Unit
        }

        @JvmStatic
        fun `invoke$181`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.assemClass = _02qW.LIZ(FriendsV3RepostDescAssem::class.java)
            builder.viewId = R.id.ub5
            return Unit
        }

        @JvmStatic
        fun `invoke$164`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val config = o as ViewConfig
            config.assemClass = _02qW.LIZ(FriendsV3MoreOptionAssem::class.java)
            config.viewId = R.id.tv_more_op
            return Unit
        }

        @JvmStatic
        fun `invoke$162`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.assemClass = _02qW.LIZ(FriendsV3CommentButtonAssem::class.java)
            builder.viewId = R.id.iju
            return Unit
        }

        @JvmStatic
        fun `invoke$177`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val config = o as ViewConfig
            config.assemClass = _02qW.LIZ(FriendsV3AudioBarAssem::class.java)
            config.viewId = R.id.video_audio_bar
            return Unit
        }

        @JvmStatic
        fun `invoke$178`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.assemClass = _02qW.LIZ(FriendsV3DescAssem::class.java)
            builder.viewId = R.id.fyg
            return Unit
        }

        @JvmStatic
        fun `invoke$187`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.assemClass = _02qW.LIZ(FriendsV3RepostCommentInputAssem::class.java)
            builder.viewId = R.id.ub0
            return Unit
        }

        @JvmStatic
        fun `invoke$188`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val config = o as ViewConfig
            config.assemClass = _02qW.LIZ(FriendsV3TagBarAssem::class.java)
            config.viewId = R.id.j47
            return Unit
        }

        @JvmStatic
        fun `invoke$176`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.assemClass = _02qW.LIZ(FriendV3PhotoAssem::class.java)
            builder.viewId = R.id.f4v
            return Unit
        }

        @JvmStatic
        fun `invoke$195`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val config = o as ViewConfig
            config.assemClass = _02qW.LIZ(FriendsV3AudioBarAssem::class.java)
            config.viewId = R.id.video_audio_bar
            return Unit
        }

        @JvmStatic
        fun `invoke$194`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val config = o as ViewConfig
            config.assemClass = _02qW.LIZ(FriendsV3RepostCommentAssem::class.java)
            config.viewId = R.id.uaz
            return Unit
        }

        @JvmStatic
        fun `invoke$192`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.assemClass = _02qW.LIZ(FriendsRepostCommentInteractAssem::class.java)
            builder.viewId = R.id.ub1
            return Unit
        }

        @JvmStatic
        fun `invoke$193`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.assemClass = _02qW.LIZ(FriendsV3VideoAssem::class.java)
            builder.viewId = R.id.f4v
            return Unit
        }

        @JvmStatic
        fun `invoke$189`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.assemClass = _02qW.LIZ(FriendsRepostInteractiveAssem::class.java)
            builder.viewId = R.id.uc3
            return Unit
        }

        @JvmStatic
        fun `invoke$169`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val config = o as ViewConfig
            config.assemClass = _02qW.LIZ(FriendsV3LiveAudioMuteAssem::class.java)
            config.viewId = R.id.pmd
            return Unit
        }

        @JvmStatic
        fun `invoke$160`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            (o as View).performClick()
            return Unit
        }

        @JvmStatic
        fun `invoke$170`(i: AFwS196S0000000_26_I1?, o: Any?): Any? = o

        @JvmStatic
        fun `invoke$184`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.assemClass = _02qW.LIZ(FriendsV3CommentInputAssem::class.java)
            builder.viewId = R.id.ek7
            return Unit
        }

        @JvmStatic
        fun `invoke$172`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.assemClass = _02qW.LIZ(FriendV3LiveAssem::class.java)
            builder.viewId = R.id.f4v
            return Unit
        }

        @JvmStatic
        fun `invoke$186`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.assemClass = _02qW.LIZ(FriendsV3RepostCardPhotoAssem::class.java)
            builder.viewId = R.id.f4v
            return Unit
        }

        @JvmStatic
        fun `invoke$168`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val config = o as ViewConfig
            config.assemClass = _02qW.LIZ(FriendsV3MoreOptionAssem::class.java)
            config.viewId = R.id.tv_more_op
            return Unit
        }

        @JvmStatic
        fun `invoke$166`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.assemClass = _02qW.LIZ(FriendsV3RepostCommentBtnAssem::class.java)
            builder.viewId = R.id.iju
            return Unit
        }

        @JvmStatic
        fun `invoke$165`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.assemClass = _02qW.LIZ(FriendsV3RepostDiggAssem::class.java)
            builder.viewId = R.id.ikp
            return Unit
        }

        @JvmStatic
        fun `invoke$182`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val config = o as ViewConfig
            config.assemClass = _02qW.LIZ(FriendsV3CommentAssem::class.java)
            config.viewId = R.id.ehx
            return Unit
        }

        @JvmStatic
        fun `invoke$183`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.assemClass = _02qW.LIZ(FriendsRepostCommentInteractAssem::class.java)
            builder.viewId = R.id.ub1
            return Unit
        }

        @JvmStatic
        fun `invoke$179`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val config = o as ViewConfig
            config.assemClass = _02qW.LIZ(FriendsV3TagBarAssem::class.java)
            config.viewId = R.id.j47
            return Unit
        }

        @JvmStatic
        fun `invoke$163`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.assemClass = _02qW.LIZ(FriendsV3MessageButtonAssem::class.java)
            builder.viewId = R.id.inl
            return Unit
        }

        @JvmStatic
        fun `invoke$191`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val config = o as ViewConfig
            config.assemClass = _02qW.LIZ(FriendsV3TextAssem::class.java)
            config.viewId = R.id.fyg
            return Unit
        }

        @JvmStatic
        fun `invoke$159`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            (o as ArrayHolder).clickAction = `get$arr$`(160)
            return Unit
        }

        @JvmStatic
        fun `invoke$180`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.assemClass = _02qW.LIZ(FriendsNormalInteractiveAssem::class.java)
            builder.viewId = R.id.liz
            return Unit
        }

        @JvmStatic
        fun `invoke$174`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            (o as AssemBindingHolder).assemClass = _02qW.LIZ(FriendsV3LiveTrackAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$173`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.assemClass = _02qW.LIZ(FriendsRepostInteractiveAssem::class.java)
            builder.viewId = R.id.uc3
            return Unit
        }

        @JvmStatic
        fun `invoke$190`(i: AFwS196S0000000_26_I1?, o: Any?): Any? {
            val builder = o as AssemBuilder
            builder.assemClass = _02qW.LIZ(FriendsV3RepostDescAssem::class.java)
            builder.viewId = R.id.ub5
            return Unit
        }

        @JvmStatic
        fun `invoke$154`(i: AFwS196S0000000_26_I1?, o: Any?): Any? = o

        @JvmStatic
        fun `invoke$155`(i: AFwS196S0000000_26_I1?, o: Any?): Any? = o

        @JvmStatic
        fun `invoke$156`(i: AFwS196S0000000_26_I1?, o: Any?): Any? = o

        @JvmStatic
        fun `invoke$157`(i: AFwS196S0000000_26_I1?, o: Any?): Any? = o
    }
}
