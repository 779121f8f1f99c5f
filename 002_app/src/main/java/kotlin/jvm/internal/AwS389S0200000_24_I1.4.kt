package kotlin.jvm.internal

import app.ui.ActionButton2
import ui.ActionHandler
import ui.ActionRequest
import app.ui.AssemBinder2
import app.ui.AssemConfig2
import app.ui.AssemDefaultPolicy
import app.ui.AssemHelper2
import app.ui.AssemViewState
import app.ui.AuthHandler
import app.ui.AwemeCountUtils
import app.ui.AwemeIdUtils
import app.ui.AwemeParamsFiller
import ui.BaseParamsAppender
import ui.BookDetailState
import ui.BuildFlags
import ui.ClassRefs
import app.ui.CommentServiceProvider
import app.ui.DarkModeChecker
import ui.DetailPageState
import ui.DetailParamsHelper
import app.ui.EventTracker2
import ui.ExperimentGate
import app.ui.ExploreParamsFiller
import ui.ExtraParamsAppender
import app.ui.FeatureFlags108
import app.ui.FollowStatusHelper
import app.ui.FollowTrackFiller
import app.ui.FragmentSessionHolder
import app.ui.ImpressionTrackerHolder
import ui.LambdaBase
import app.ui.LoadState
import app.ui.MainThreadPoster2
import app.ui.MobContentTypeMapper
import app.ui.MusicCellItem
import ui.MusicDetailState
import ui.NoneSocialRecType
import ui.NumberFormatter
import app.ui.ParamBuilder
import app.ui.PhotoDownloadHelper
import app.ui.PhotoModeImageUtils
import app.ui.PopupBuilder
import ui.RedistributeReasonHelper
import app.ui.ResultFactory2
import app.ui.SearchServiceProxy
import ui.ShareInfoHolder
import ui.SingleSocialRecType
import ui.SocialRecType
import ui.SocialRecTypeHolder
import ui.SuccessResult
import app.ui.TextBuilder
import ui.ViewUtils
import callbacks.AimeAuthorClickListener
import callbacks.InvitePanelVisibilityRunnable
import callbacks.PositionRunnable
import android.content.Context
import android.content.res.Resources
import android.os.BaseBundle
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.aime.assem.AIMEDescAssem
import com.ss.android.ugc.aweme.aime.model.AIMEDetailModel
import com.ss.android.ugc.aweme.aime.model.AIMEStructModel
import com.ss.android.ugc.aweme.aime.model.Author
import com.ss.android.ugc.aweme.creativedetail.CreativeToolDetailFragment
import com.ss.android.ugc.aweme.creativedetail.datamodel.CreativeToolDetailModel
import com.ss.android.ugc.aweme.detail.prefab.DetailHeaderAssem
import com.ss.android.ugc.aweme.detail.prefab.DetailPageContainerAssem
import com.ss.android.ugc.aweme.feed.model.ACLCommonShare
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.search.cell.SearchMusicCellSimilarSoundsAssem
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import com.ss.android.ugc.aweme.photodownload.PhotoModeDownloadFragment
import com.ss.android.ugc.aweme.photodownload.PhotoSelectionViewModel
import com.ss.android.ugc.aweme.poi.PoiDataStruct
import com.ss.android.ugc.aweme.service.ISocPubStatusRepoService
import com.ss.android.ugc.aweme.topic.book.detail.BookDetailPage
import com.ss.android.ugc.aweme.topic.book.model.BookDetail
import com.ss.android.ugc.aweme.vibefeed.feed.VibeDetailSharedVM
import com.ss.android.ugc.aweme.vibefeed.feed.component.InvitePanelAssem
import com.ss.android.ugc.now.interaction.ui.NowCommentListFragment
import kotlin.text.b0
import lordenex.Download

open class AwS389S0200000_24_I1 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    var l0: Any? = null

    @JvmField
    var l1: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$161`(self: AwS389S0200000_24_I1, value: Any?): Any {
            val config = value as AssemConfig2
            config.assemClass = ClassRefs.of(DetailHeaderAssem::class.java)
            config.slot("basic_info", AwS558S0100000_24_I1(self.l1 as BookDetail, 671))
            config.slot("buttons", AFwS192S0000000_24_I1.`get$arr$`(588))
            if (!BuildFlags.customSectionDisabled) {
                config.slot("custom1", AFwS192S0000000_24_I1.`get$arr$`(589))
            }
            if (FeatureFlags108.isEnabled() &&
                (self.l0 as BookDetailPage).customSectionVisible.getValue() == true &&
                !((self.l0 as BookDetailPage).getPageViewModel().getCurrentState() as
                    BookDetailState).entries.isEmpty()) {
                config.slot("custom2", AFwS192S0000000_24_I1.`get$arr$`(591))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$162`(self: AwS389S0200000_24_I1, value: Any?): Any {
            val config = value as AssemConfig2
            config.assemClass = ClassRefs.of(DetailPageContainerAssem::class.java)
            config.slot("navbar", AwS558S0100000_24_I1(self.l0 as DetailPageState, 668))
            val model: LoadState<BookDetail> = (self.l0 as DetailPageState).bookResult
            if (model is SuccessResult<*>) {
                val bookDetail = model.value as BookDetail
                config.slot("header",
                    AwS389S0200000_24_I1(self.l1 as BookDetailPage, bookDetail, 161))
                config.slot("content", AwS558S0100000_24_I1(self.l1 as BookDetailPage, 674))
                config.slot("record", AwS558S0100000_24_I1(self.l1 as BookDetailPage, 675))
            }
            config.slot("status", AFwS192S0000000_24_I1.`get$arr$`(592))
            return Unit
        }

        @JvmStatic
        fun `invoke$163`(self: AwS389S0200000_24_I1, value: Any?): Any {
            val key = value as String
            val contains = (self.l0 as List<*>).contains(key)
            var result = false
            if (!contains) {
                val service = self.l1 as ISocPubStatusRepoService?
                if (service == null || !service.hasStatus(key)) {
                    result = true
                }
            }
            return result
        }

        @JvmStatic
        fun `invoke$164`(self: AwS389S0200000_24_I1, value: Any?): Any {
            val config = value as AssemConfig2
            config.assemClass = ClassRefs.of(DetailPageContainerAssem::class.java)
            config.containerId = online.lihon.tiktok.R.id.f7f
            config.policy = AssemDefaultPolicy.DEFAULT
            AssemHelper2.setup(config, AwS558S0100000_24_I1(self.l0 as CreativeToolDetailModel, 676))
            config.slot("content", AFwS192S0000000_24_I1.`get$arr$`(593))
            config.slot("header", AwS558S0100000_24_I1(self.l0 as CreativeToolDetailModel, 679))
            config.slot("status", AwS558S0100000_24_I1(self.l1 as CreativeToolDetailFragment, 680))
            config.slot("record", AFwS192S0000000_24_I1.`get$arr$`(596))
            return Unit
        }

        @JvmStatic
        fun `invoke$165`(self: AwS389S0200000_24_I1, value: Any?): Any {
            val f = self.l0 as CreativeToolDetailFragment
            AssemBinder2.bind(f,
                AwS389S0200000_24_I1(f, self.l1 as CreativeToolDetailModel, 164))
            return Unit
        }

        @JvmStatic
        fun `invoke$166`(self: AwS389S0200000_24_I1, value: Any?): Any {
            val assembler = value as Assembler
            assembler.configureScope(self.l0 as Fragment,
                AwS558S0100000_24_I1(self.l1 as FragmentSessionHolder, 686))
            if (ExperimentGate.isEnabled()) {
                assembler.addContent(self.l0 as Fragment, AFwS192S0000000_24_I1.`get$arr$`(601))
            } else {
                assembler.addContent(self.l0 as Fragment, AFwS192S0000000_24_I1.`get$arr$`(602))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$167`(self: AwS389S0200000_24_I1, value: Any?): Any {
            val socialRecTypeHolder = value as SocialRecTypeHolder
            val bundle = self.l1 as Bundle
            val recType: SocialRecType =
                when (bundle.getInt("first_platform", 0)) {
                    0 -> NoneSocialRecType.INSTANCE
                    1 -> SingleSocialRecType(AuthHandler.CONTACT)
                    2 -> SingleSocialRecType(AuthHandler.FACEBOOK)
                    else -> {
                        error("wrong socialRecType")
                    }
                }
            socialRecTypeHolder.socialRecType = recType
            return Unit
        }

        @JvmStatic
        fun `invoke$168`(self: AwS389S0200000_24_I1, value: Any?): Any {
            val state = value as AssemViewState
            val viewModel = self.l0 as VibeDetailSharedVM
            viewModel.runOnUIThread(AwS215S0300000_24_I1(
                viewModel, self.l1 as ResultFactory2, state, 35))
            return Unit
        }

        @JvmStatic
        fun `invoke$169`(self: AwS389S0200000_24_I1, value: Any?): Any {
            val request = value as ActionRequest
            (self.l0 as ActionHandler).handle(request, self.l1 as Context, null)
            return Unit
        }

        @JvmStatic
        fun `invoke$17`(self: AwS389S0200000_24_I1, value: Any?): Any {
            val aimeInfo: AIMEStructModel? = (value as AIMEDetailModel).getAimeInfo()
            if (aimeInfo != null) {
                val assem = self.l0 as AIMEDescAssem
                val view = self.l1 as View
                val context2 = assem.getHostContext()
                if (context2 != null) {
                    val textView = view.findViewById<TextView>(online.lihon.tiktok.R.id.title)
                    val styleName = aimeInfo.getStyleName()
                    textView.setText(if (styleName != null && styleName.length != 0) {
                        aimeInfo.getStyleName()
                    } else {
                        ""
                    })
                    val author: Author? = aimeInfo.getAuthor()
                    // An author id of "0" has no profile to open
                    val isCurrentAuthor = author?.getId() == "0"
                    val view2 = view.findViewById<View>(online.lihon.tiktok.R.id.ynd)
                    assem.authorContainer = view2
                    val tuxTextView =
                        view2.findViewById<TuxTextView>(online.lihon.tiktok.R.id.tv_nickname)
                    val nameAuthor = aimeInfo.getAuthor()
                    if (nameAuthor != null) {
                        val name = nameAuthor.getName()
                        if (name != null) {
                            tuxTextView.setClickable(true)
                            tuxTextView.setText(name)
                            tuxTextView.setTextColor(
                                DarkModeChecker.resolveColor(online.lihon.tiktok.R.attr.a2a, context2))
                            tuxTextView.setTuxFont(52)
                            if (!isCurrentAuthor) {
                                ViewUtils.setClickListener(tuxTextView,
                                    AimeAuthorClickListener(assem, aimeInfo, 47))
                            }
                        }
                    }
                    val tuxIconView =
                        view2.findViewById<TuxIconView>(online.lihon.tiktok.R.id.oj4)
                    if (isCurrentAuthor) {
                        ViewUtils.setVisibility(tuxIconView, 8)
                    }
                    val arrowView = view.findViewById<View>(online.lihon.tiktok.R.id.oj4)
                    val authorId = aimeInfo.getAuthor()?.getId()
                    if (authorId != null && authorId.length != 0 &&
                        aimeInfo.getAuthor()?.getId() != "0") {
                        ViewUtils.updateVisibility(0, arrowView)
                    } else {
                        ViewUtils.updateVisibility(8, arrowView)
                    }
                    val textView2 = view.findViewById<TextView>(online.lihon.tiktok.R.id.used_count)
                    val formatCount =
                        NumberFormatter.format(aimeInfo.getPostCount() ?: 0L)
                    val textBuilder = TextBuilder()
                    val resources: Resources = assem.getContentView().getResources()
                    val postCount = aimeInfo.getPostCount()
                    textBuilder.builder.append(resources.getQuantityString(
                        2131755242,
                        if (postCount != null) postCount.toInt() else 0,
                        formatCount,
                    ))
                    textView2.setText(textBuilder.builder)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$170`(self: AwS389S0200000_24_I1, value: Any?): Any {
            val assembler = value as Assembler
            val fragment = self.l0 as NowCommentListFragment
            assembler.configureScope(fragment, AwS568S0100000_34_I1(fragment, 423))
            assembler.addContent(self.l0 as NowCommentListFragment,
                AwS558S0100000_24_I1(self.l1 as View, 689))
            assembler.addSlot(self.l0 as NowCommentListFragment, AFwS192S0000000_24_I1.`get$arr$`(605))
            assembler.addContent(self.l0 as NowCommentListFragment,
                AwS545S0100000_11_I1(self.l1 as View, 115))
            return Unit
        }

        @JvmStatic
        fun `invoke$171`(self: AwS389S0200000_24_I1, value: Any?): Any {
            val visible = value as Boolean
            MainThreadPoster2.post(InvitePanelVisibilityRunnable(
                self.l0 as ActionButton2, visible, self.l1 as InvitePanelAssem, 0))
            return Unit
        }

        @JvmStatic
        fun `invoke$172`(self: AwS389S0200000_24_I1, value: Any?): Any {
            val position = (value as Number).toInt()
            val panel = self.l0 as InvitePanelAssem
            val button = self.l1 as ActionButton2
            MainThreadPoster2.post(PositionRunnable(position, button, panel, 0))
            return Unit
        }

        @JvmStatic
        fun `invoke$173`(self: AwS389S0200000_24_I1, value: Any?): Any {
            val holder = value as ShareInfoHolder
            val fragment = self.l0 as PhotoModeDownloadFragment
            fragment.savePhotoContent = AwemeCountUtils.buildSaveContent(fragment.aweme,
                self.l1 as Set<*>)
            val creationHelper = DetailParamsHelper.INSTANCE
            val baseHelper = BaseParamsAppender.INSTANCE
            val params = ParamBuilder()
            params.putEncoded("group_id", fragment.aweme.getAid())
            params.putEncoded("author_id", AwemeIdUtils.getAuthorId(fragment.aweme))
            params.putEncoded("enter_from", fragment.enterFrom)
            params.putEncoded("download_method", fragment.downloadMethod)
            params.putInt(fragment.aweme.getAwemeType(), "aweme_type")
            val photoModeImageInfo: PhotoModeImageInfo? = fragment.aweme.getPhotoModeImageInfo()
            val imageList: List<PhotoModeImageUrlModel>? = photoModeImageInfo?.getImageList()
            val size = imageList?.size ?: 0
            params.putInt(size, "pic_cnt")
            val aweme: Aweme = fragment.aweme
            val followHelper = FollowStatusHelper.INSTANCE
            val param2 = followHelper.append(aweme, params) as ParamBuilder
            param2.putEncoded("save_photo_content", fragment.savePhotoContent)
            if (PhotoModeImageUtils.isTextMode(fragment.aweme)) {
                param2.putString("is_text_mode", "1")
            }
            val model: PhotoSelectionViewModel? = fragment.selectionViewModel
            val selected = model!!.getSelection().getValue() as Set<*>?
            param2.putInt(selected?.size ?: 0, "download_pic_cnt")
            val bundle: BaseBundle? = PhotoDownloadHelper.extras
            val detailTabName = bundle?.getString("detail_tab_name")
            param2.putEncoded("detail_tab_name", detailTabName ?: "")
            val title = fragment.aweme.getPhotoModeImageInfo()?.getTitle()
            // 1 when the post has a non-blank title
            param2.putInt(
                (if (title != null && !b0.LJJJJIZL(title)) 0 else 1) xor 1,
                "has_title")
            param2.putEncoded("from_page", fragment.fromPage)
            param2.putEncoded(
                "redistribute_reason",
                if ("homepage_hot" == fragment.enterFrom) {
                    RedistributeReasonHelper.getReason(fragment.aweme)
                } else {
                    ""
                })
            val baseParams: Any? = baseHelper.appendBaseParams(fragment.aweme, param2)
            ExtraParamsAppender.append(fragment.aweme, baseParams)
            val creationParams: Any? = creationHelper.appendCreationParams(baseParams, fragment.aweme)
            val eventParams = followHelper.append(fragment.aweme, creationParams) as ParamBuilder
            val share: ACLCommonShare? = holder.commonShare
            eventParams.putEncoded(
                "is_save_with_watermark",
                if (share != null && Download.getTranscode(share) == 1) "0" else "1")
            eventParams.putAll2(
                SearchServiceProxy.INSTANCE.getSearchAwemeMeta(fragment.aweme, fragment.enterFrom))
            val currentAweme: Aweme? = fragment.aweme
            val music: Music? = currentAweme?.getMusic()
            eventParams.putEncoded("music_id", music?.getIdStr())
            val poiDataStruct: PoiDataStruct? = fragment.aweme.getPoiDataStruct()
            eventParams.putEncoded("poi_id", poiDataStruct?.poiId)
            val collectPoi: PoiDataStruct? = fragment.aweme.getPoiDataStruct()
            eventParams.putEncoded("collect_info", collectPoi?.collectInfo)
            FollowTrackFiller.fill(fragment.aweme, eventParams, fragment.enterFrom, "download")
            eventParams.putEncoded("request_id", AwemeIdUtils.getRequestId(fragment.aweme))
            AwemeParamsFiller.fill(fragment.aweme, eventParams,
                fragment.enterFrom, fragment.pageSource)
            if (followHelper.isEnabled()) {
                eventParams.putInt(fragment.enteredGraphicDetail, "is_enter_graphic_detail")
            }
            ExploreParamsFiller.INSTANCE.appendExploreParams(
                eventParams, fragment.enterFrom,
                fragment.pageSource,
                fragment.aweme.getAid())
            val analInfo: Map<String, String>? = CommentServiceProvider.get()
                .getContentRecReasonParams(fragment.aweme, fragment.enterFrom)
            if (analInfo != null) {
                eventParams.putAll2(analInfo)
            }
            if (AwemeIdUtils.needsLogPb(fragment.enterFrom)) {
                eventParams.putString(
                    "log_pb",
                    ImpressionTrackerHolder.INSTANCE
                        .getLogPb(AwemeIdUtils.getRequestId(fragment.aweme)))
            }
            if (PhotoModeImageUtils.isTextTransPic(fragment.aweme)) {
                eventParams.putEncoded("is_text_trans_pic", "1")
                eventParams.putString("is_text_mode", "1")
            }
            if (PhotoModeImageUtils.isCommentToPost(fragment.aweme)) {
                eventParams.putString("is_comment_to_post", "1")
            }
            MobContentTypeMapper.appendContentType(eventParams, fragment.aweme)
            MobContentTypeMapper.appendPhotoType(eventParams, fragment.aweme)
            MobContentTypeMapper.appendTextType(eventParams, fragment.aweme)
            EventTracker2.logEvent("download", eventParams.params)
            return Unit
        }

        @JvmStatic
        fun `invoke$174`(self: AwS389S0200000_24_I1, value: Any?): Any {
            val builder = value as PopupBuilder
            builder.action = AwS527S0100000_24_I1(self.l0 as MusicCellItem, 1316)
            builder.addCallback(AwS450S0200000_24_I1(self.l0 as MusicCellItem,
                self.l1 as SearchMusicCellSimilarSoundsAssem, 24))
            return Unit
        }

        @JvmStatic
        fun `invoke$175`(self: AwS389S0200000_24_I1, value: Any?): Any {
            val state = value as MusicDetailState
            val musicDetail = MusicDetail()
            val music = self.l0 as Music
            val viewModel = self.l1 as MusicDetailViewModel
            musicDetail.music = music
            musicDetail.isFromCache = true
            musicDetail.isPrevious = true
            musicDetail.isUsedFullSong = viewModel.usedFullSong
            musicDetail.localCoverUrl = viewModel.localCoverUrl
            return MusicDetailState.copyDefault(state, SuccessResult(musicDetail), 0, 0, 0, null, null,
                254)
        }
    }
}
