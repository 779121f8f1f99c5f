package kotlin.jvm.internal

import app.ui.AssemBinding
import app.AssemConfig
import app.AssemHelper
import app.ClassRefs
import app.CommerceKey
import app.ui.ContextOwners
import app.ui.DialogHelper
import app.DimenUtils
import app.ui.Dismissable
import app.ui.DpConverter
import app.EventTracker
import app.FollowStatus
import app.ImageLoader
import app.IntHolder
import app.ui.ItemListReducer
import app.ItemListState
import app.LambdaBase
import app.ListExtractor
import app.ListState
import kotlin.jvm.internal.ListUtils
import app.ui.LoadState
import app.LoadStatus
import app.MapUtils
import app.ModelAndParams
import app.ui.MovieAssemBinding
import app.ui.MovieDetailState
import app.MusicDetailState
import app.OfflineModeState
import app.OfflineRestoreTimeout
import app.OfflineToastHolder
import app.OfflineWatchTimeout
import app.ui.ParamBuilder
import app.RequestStatus
import app.ui.RtlUtils
import app.ServiceRegistry
import app.ui.SheetPage
import app.StringChecks
import app.StringResolver
import app.ui.StudioMdpSupportHolder
import app.SuccessResult
import app.TextFontView
import app.TextRenderer
import app.ToastBuilder
import app.UserFilterUtil
import app.ui.UserRelationCallback
import app.ui.ViewSetters
import app.ViewUtils
import app.ViewVisibility
import callbacks.MergedClickListener
import callbacks.MergedRunnable
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.detail.prefab.DetailHeaderAssem
import com.ss.android.ugc.aweme.detail.prefab.DetailPageContainerAssem
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.v2.assem.MusicCommerceRecommendAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicFavoriteButtonAssem
import com.ss.android.ugc.aweme.music.v2.assem.SpotlightMusicDetailAssem
import com.ss.android.ugc.aweme.music.v2.assem.button.MusicDetailHeaderBtnsAssem
import com.ss.android.ugc.aweme.music.v2.panel.MusicItemAssem
import com.ss.android.ugc.aweme.offlinemode.ui.OfflineModeDetailPageComponent
import com.ss.android.ugc.aweme.offlinemode.ui.sheet.OfflineModeSheetPageAssem
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.viewmodel.PcsCourseVideoPlayerVM
import com.ss.android.ugc.aweme.poi.detail.amusement.PoiAmusementListSharedVM
import com.ss.android.ugc.aweme.poi.detail.amusement.model.PoiAmusementDataModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.topic.movie.detail.MovieDetailPage
import com.ss.android.ugc.aweme.topic.movie.model.MovieDetail
import java.util.Arrays
import java.util.Collections
import kotlin.Unit
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

open class AwS389S0200000_24_I1 : LambdaBase(), Function1<Any?, Any?> {
    @JvmField
    var l0: Any? = null

    @JvmField
    var l1: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$68`(self: AwS389S0200000_24_I1, state: Any?): Any? {
            val value = state as MusicDetail
            if (StudioMdpSupportHolder.isStudioMdpSupported() && value.hasMusicCampaign()) {
                ViewSetters.hide(self.l0 as View)
            } else {
                val spotlightMusic = value.spotlightMusic
                if (spotlightMusic != null) {
                    val it = self.l0 as View
                    val assem = self.l1 as SpotlightMusicDetailAssem
                    ViewVisibility.show(it)
                    val musicOwnerInfos = value.music?.musicOwnerInfos
                    ViewUtils.bindClickListener(
                        MergedClickListener(assem, spotlightMusic, 60),
                        it
                    )
                    val smartImageView: SmartImageView? = it.findViewById(R.id.pxy)
                    if (smartImageView != null) {
                        val urlModel = spotlightMusic.coverMedium
                        if (urlModel != null) {
                            val urlList = urlModel.urlList
                            if (urlList != null) {
                                val strValue = ListUtils.firstItem(urlList)
                                if (strValue != null) {
                                    smartImageView.setImageRequest(
                                        ImageLoader.load(strValue).build()
                                    )
                                }
                            }
                        }
                    }
                    val textView: TextView? = it.findViewById(R.id.pkd)
                    if (textView != null && musicOwnerInfos != null && !musicOwnerInfos.isEmpty()) {
                        val format = StringResolver.getString(2131838850)
                        val args = arrayOfNulls<Any>(1)
                        args[0] = ListProtector.get(musicOwnerInfos, 0).nickName ?: ""
                        textView.text = ViewUtils.format(format, Arrays.copyOf(args, 1))
                    }
                    val textView2: TextView? = it.findViewById(R.id.pke)
                    if (textView2 != null) {
                        textView2.text = spotlightMusic.musicName
                    }
                    val textFontView: TextFontView? = it.findViewById(R.id.pmg)
                    if (textFontView != null) {
                        textFontView.setFont(72)
                        val musicReleaseInfo = spotlightMusic.musicReleaseInfo
                        // The badge is only shown for newly released songs
                        if (musicReleaseInfo != null && musicReleaseInfo.isNewReleaseSong) {
                            ViewVisibility.show(textFontView)
                        } else {
                            ViewVisibility.hide(textFontView)
                        }
                    }
                    val vmBuilder = ParamBuilder()
                    vmBuilder.putEncoded("enter_from", "single_song")
                    vmBuilder.putEncoded("music_id", value.music?.mid)
                    vmBuilder.putEncoded("to_music_id", value.spotlightMusic?.mid)
                    EventTracker.logEvent("show_music_spotlight_entrance", vmBuilder.values)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$69`(self: AwS389S0200000_24_I1, state: Any?): Any? {
            (state as Assembler).addChildren(
                self.l0 as MusicDetailHeaderBtnsAssem,
                self.l1 as List<*>
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$7`(self: AwS389S0200000_24_I1, state: Any?): Any? {
            val state2 = state as MovieAssemBinding
            state2.tag = "header"
            state2.assemClass = ClassRefs.kClassOf(DetailHeaderAssem::class.java)
            AssemHelper.register(state2, AwS558S0100000_24_I1(self.l0 as MovieDetail, 41))
            AssemHelper.register(state2, AwS558S0100000_24_I1(self.l1 as MovieDetailPage, 43))
            return Unit
        }

        @JvmStatic
        fun `invoke$70`(self: AwS389S0200000_24_I1, state: Any?): Any? {
            val registry = state as ServiceRegistry
            val activityProvider = AwS527S0100000_24_I1(self.l0 as MusicCommerceRecommendAssem, 472)
            registry.providers.put(Activity::class.java, activityProvider)
            val detailProvider = AwS527S0100000_24_I1(self.l0 as MusicCommerceRecommendAssem, 473)
            registry.providers.put(MusicDetail::class.java, detailProvider)
            val commerceProvider = AwS527S0100000_24_I1(self.l0 as MusicCommerceRecommendAssem, 482)
            registry.providers.put(CommerceKey::class.java, commerceProvider)
            registry.register(
                "from_banner_id",
                AwS527S0100000_24_I1(
                    self.l0 as MusicCommerceRecommendAssem,
                    483
                )
            )
            registry.register(
                "start_record_view",
                AwS527S0100000_24_I1(
                    self.l1 as Fragment,
                    484
                )
            )
            registry.register(
                "music_from",
                AwS527S0100000_24_I1(
                    self.l0 as MusicCommerceRecommendAssem,
                    485
                )
            )
            registry.register(
                "cant_use_music_toast",
                AwS527S0100000_24_I1(
                    self.l0 as MusicCommerceRecommendAssem,
                    486
                )
            )
            registry.register(
                "aweme_id",
                AwS527S0100000_24_I1(
                    self.l0 as MusicCommerceRecommendAssem,
                    487
                )
            )
            registry.register(
                "commercial_music_section_view_stub",
                AwS527S0100000_24_I1(
                    self.l0 as MusicCommerceRecommendAssem,
                    488
                )
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$71`(self: AwS389S0200000_24_I1, state: Any?): Any? {
            val musicDetail = (state as MusicDetailState).musicDetail.get()
            val vmBuilder = self.l0 as ParamBuilder
            val assem = self.l1 as MusicFavoriteButtonAssem
            vmBuilder.putValue(
                (assem.lazyCommerceAbility.value.state as MusicDetailState)
                    .behindTheSongVideoType,
                "bts_type"
            )
            vmBuilder.putValue(
                (assem.lazyCommerceAbility.value.state as MusicDetailState)
                    .artistLabel,
                "artist_label"
            )
            vmBuilder.putString("is_pgc", if (musicDetail != null && musicDetail.music?.isPgc == true) {
                "1"
            } else {
                "0"
            })
            vmBuilder.putString("meta_song_id", musicDetail?.music?.matchedSongInfo?.id ?: "")
            vmBuilder.putString("group_id", assem.pageState().groupId ?: "")
            vmBuilder.putAll(
                musicDetail?.music?.logExtraMap ?: MapUtils.emptyMap()
            )
            // Without a loaded detail there is no log id and the result is null
            if (musicDetail == null) {
                return null
            }
            if (StringChecks.isNotEmpty(musicDetail.logPb?.imprId)) {
                vmBuilder.putString("music_log_id", musicDetail.logPb?.imprId)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$72`(self: AwS389S0200000_24_I1, state: Any?): Any? {
            val musicDetail = (state as MusicDetailState).musicDetail.get()
            val vmBuilder = self.l0 as ParamBuilder
            val lazy = (self.l1 as MusicItemAssem).viewModelLazy
            vmBuilder.putValue(
                (lazy.value.state as MusicDetailState).behindTheSongVideoType,
                "bts_type"
            )
            vmBuilder.putValue(
                ((self.l1 as MusicItemAssem).viewModelLazy.value.state as MusicDetailState).artistLabel,
                "artist_label"
            )
            vmBuilder.putString("is_pgc", if (musicDetail != null && musicDetail.music?.isPgc == true) {
                "1"
            } else {
                "0"
            })
            vmBuilder.putString("meta_song_id", musicDetail?.music?.matchedSongInfo?.id ?: "")
            vmBuilder.putAll(
                musicDetail?.music?.logExtraMap ?: MapUtils.emptyMap()
            )
            return vmBuilder
        }

        @JvmStatic
        fun `invoke$73`(self: AwS389S0200000_24_I1, state: Any?): Any? {
            val state2 = state as ItemListState
            val items = self.l0 as List<*>
            val intValue = (self.l1 as IntHolder).element
            return ItemListState(
                items,
                state2.label,
                intValue
            )
        }

        @JvmStatic
        fun `invoke$74`(self: AwS389S0200000_24_I1, state: Any?): Any? {
            val state2 = state as FollowStatus
            if (!UserFilterUtil.instance.check(
                    Collections.singletonList(self.l0 as User),
                    false
                )
            ) {
                ViewUtils.setVisibility((self.l1 as UserRelationCallback).avatarView(), 8)
            } else {
                if ((self.l1 as UserRelationCallback).avatarView().visibility != 0) {
                    ViewUtils.setVisibility((self.l1 as UserRelationCallback).avatarView(), 0)
                }
                if (ContextOwners.smallMarginStates.contains(state2.getValue())) {
                    RtlUtils.updateMarginsRelative(
                        (self.l1 as UserRelationCallback).avatarView(),
                        DimenUtils.toPixelSize(DpConverter.dpToPx(4)),
                        null,
                        null,
                        null,
                        false,
                        30
                    )
                } else if (ContextOwners.largeMarginStates.contains(state2.getValue())) {
                    RtlUtils.updateMarginsRelative(
                        (self.l1 as UserRelationCallback).avatarView(),
                        DimenUtils.toPixelSize(DpConverter.dpToPx(7)),
                        null,
                        null,
                        null,
                        false,
                        30
                    )
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$75`(self: AwS389S0200000_24_I1, state: Any?): Any? {
            val state2 = (self.l0 as OfflineModeDetailPageComponent).offlineViewModel().state as OfflineModeState
            val loadStatus = ListExtractor.extractState(state2).resolve() as LoadStatus?
            if (loadStatus != null && loadStatus.enabled) {
                HandlerHook.viewPostDelay(
                    self.l1 as View,
                    MergedRunnable(
                        self.l0 as OfflineModeDetailPageComponent,
                        54
                    ),
                    100L
                )
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$76`(self: AwS389S0200000_24_I1, state: Any?): Any? {
            val state2 = state as Dismissable
            val dismissAction = AwS527S0100000_24_I1(state2, 515)
            OfflineToastHolder.dismissAction = dismissAction
            (self.l0 as ToastBuilder).setDismissCallback(dismissAction)
            DialogHelper.setEventTag(
                self.l0 as ToastBuilder,
                "offline_mode_watch_offline_videos_bottomwindow"
            )
            (self.l0 as ToastBuilder).show()
            HandlerHook.viewPostDelay(
                self.l1 as View,
                OfflineWatchTimeout.instance,
                6000L
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$77`(self: AwS389S0200000_24_I1, state: Any?): Any? {
            val state2 = state as Dismissable
            val dismissAction2 = AwS527S0100000_24_I1(state2, 516)
            OfflineToastHolder.dismissAction = dismissAction2
            (self.l0 as ToastBuilder).setDismissCallback(dismissAction2)
            DialogHelper.setEventTag(
                self.l0 as ToastBuilder,
                "offline_mode_connection_restored_bottomwindow"
            )
            (self.l0 as ToastBuilder).show()
            HandlerHook.viewPostDelay(
                self.l1 as View,
                OfflineRestoreTimeout.instance,
                6000L
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$78`(self: AwS389S0200000_24_I1, state: Any?): Any? {
            val state2 = state as TextRenderer
            // A missing captured flag keeps the current value
            val bold = self.l0 as Boolean?
            val boldFlag = bold ?: state2.boldFlag
            val underline = self.l1 as Boolean?
            return TextRenderer.copyWith(
                state2,
                false,
                null,
                boldFlag,
                underline ?: state2.underlineFlag,
                7
            )
        }

        @JvmStatic
        fun `invoke$79`(self: AwS389S0200000_24_I1, state: Any?): Any? {
            val state2 = state as AssemBinding
            state2.assemClass = ClassRefs.kClassOf(OfflineModeSheetPageAssem::class.java)
            state2.containerView = self.l0 as View?
            state2.bindSheet(self.l1 as SheetPage, "OfflineModeSheetFragmentStyle")
            return Unit
        }

        @JvmStatic
        fun `invoke$8`(self: AwS389S0200000_24_I1, state: Any?): Any? {
            val state2 = state as AssemConfig
            state2.assemClass = ClassRefs.kClassOf(DetailPageContainerAssem::class.java)
            AssemHelper.register(state2, AwS558S0100000_24_I1(self.l0 as MovieDetailState, 39))
            val detailState: LoadState<MovieDetail> = (self.l0 as MovieDetailState).detail
            if (detailState is SuccessResult<*>) {
                val value = detailState.value as MovieDetail
                AssemHelper.register(state2, AwS389S0200000_24_I1(value, self.l1 as MovieDetailPage, 7))
                AssemHelper.register(state2, AFwS192S0000000_24_I1.`get$arr$`(21))
                AssemHelper.register(state2, AwS558S0100000_24_I1(self.l1 as MovieDetailPage, 44))
            }
            AssemHelper.register(state2, AFwS192S0000000_24_I1.`get$arr$`(22))
            return Unit
        }

        @JvmStatic
        fun `invoke$80`(self: AwS389S0200000_24_I1, state: Any?): Any? {
            val state2 = state as ItemListReducer
            val status = RequestStatus.SUCCESS
            val items = self.l0 as List<*>?
            return ItemListReducer.copyState(
                state2,
                status,
                0,
                items ?: ((self.l1 as PcsCourseVideoPlayerVM).state as ItemListReducer).items,
                null,
                0,
                false,
                false,
                122
            )
        }

        @JvmStatic
        fun `invoke$81`(self: AwS389S0200000_24_I1, state: Any?): Any? {
            return ItemListReducer.copyState(
                state as ItemListReducer,
                null,
                0,
                self.l0 as List<*>,
                self.l1 as List<*>?,
                0,
                false,
                false,
                115
            )
        }

        @JvmStatic
        fun `invoke$82`(self: AwS389S0200000_24_I1, state: Any): Any? {
            val model: PoiAmusementDataModel = (self.l0 as PoiAmusementListSharedVM).dataModel
            val listState = self.l1 as ListState
            return ModelAndParams(model, listState)
        }
    }
}
