package kotlin.jvm.internal

import X.ActionSheetBuilder
import X.ActionSheetItem
import X.ActivityRelationHost
import X.AssemBinding
import X.AssemConfig
import X.AssemFragmentUtils
import X.AssemLoadPolicy
import X.AuthHandler
import X.BannerActionEvent
import X.BannerTextArrowParams
import X.BinderHolder
import X.CertException
import X.ClipboardHelper
import X.ContactPlatform
import X.CoroutineLauncher
import X.CoverImageView
import X.DialogConfig
import X.DialogMode
import X.DispatcherHolder
import X.EffectNameHelper
import X.ErrorReporter
import X.EventParamsBuilder
import X.EventPoster
import X.EventTracker
import X.FanSpotlightBlockModel
import X.FeatureToggle
import X.FragmentTaskRunner
import X.HomeEvent
import X.HostActivity
import X.LambdaBase
import X.ListUtils
import X.PlatformHolder
import X.RssFeedRefreshTask
import X.RssFeedUpdateAction
import X.SeriesProfileHierarchyData
import X.ShareChannel
import X.ShareChannelPayload
import X.ShareEventHelper
import X.ShareHost
import X.ShareSheetDialog
import X.ShareUrlHolder
import X.SuccessResult
import X.TakoIconType
import X.TextConfig
import X.ToastBuilder
import X.TopicPageState
import X.VoiceResult
import Y.MergedClickListener
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.bpea.basics.findCert
import com.bytedance.hybrid.spark.raven.component.RavenDynamicAssem
import com.ss.android.ugc.aweme.detail.prefab.DetailHeaderAssem
import com.ss.android.ugc.aweme.feed.assem.share.VideoShareAssem
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonAction
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig
import com.ss.android.ugc.aweme.friendstab.ui.FriendsFeedEmptyPageCell
import com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight.FanSpotlightBlockVideoAssem
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.v2.MusicDetailFragment
import com.ss.android.ugc.aweme.music.v2.assem.MusicPgcMetaInfoAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicReuseInfoAssem
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel
import com.ss.android.ugc.aweme.relation.viewmodel.SocialRecRequestState
import com.ss.android.ugc.aweme.rss.feed.viewmodel.RssFeedViewModel
import com.ss.android.ugc.aweme.series.feed.tab.SeriesHomeTabFragment
import com.ss.android.ugc.aweme.series.feed.tab.feed.SeriesFeedAssem
import com.ss.android.ugc.aweme.series.feed.tab.v2.DramaPicksAssem
import com.ss.android.ugc.aweme.series.feed.tab.v2.DramaPicksFragment
import com.ss.android.ugc.aweme.series.feed.tab.v2.DramaPicksPanel
import com.ss.android.ugc.aweme.sticker.model.EffectAttribution
import com.ss.android.ugc.aweme.topic.search.api.RecommendTopicResponse
import com.ss.android.ugc.aweme.ttsvoice.model.TTSVoiceDetailsResponse
import com.ss.android.ugc.aweme.ttsvoice.viewmodel.TTSVoiceDetailsViewModel
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerProtocol
import kotlin.jvm.functions.Function1

// Lambda bodies selected by id; first and second hold the captured values.
class AwS389S0200000_24_I1(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    private val id: Int
) : LambdaBase(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (id) {
        139 -> {
            val config = p1 as AssemConfig
            config.assemClass = DetailHeaderAssem::class
            config.loadPolicy = AssemLoadPolicy.DEFAULT
            config.child("basic_info", AwS558S0100000_24_I1(second as MusicDetail, 594))

            val hasMusicReuse = MusicReuseInfoAssem.hasReuseInfo(
                (first as MusicDetailFragment).requireDetailArgs().reuseMusicStruct
            )
            val hasPgcMusic = MusicPgcMetaInfoAssem.hasPgcMetaInfo(
                second as MusicDetail,
                (first as MusicDetailFragment).requireDetailArgs().reuseMusicStruct
            )
            if (hasMusicReuse || hasPgcMusic) {
                config.child(
                    "advanced_info",
                    AwS3S0220000_24_I1(
                        hasMusicReuse,
                        hasPgcMusic,
                        first as MusicDetailFragment,
                        second as MusicDetail,
                        0
                    )
                )
            }
            Unit
        }
        14 -> {
            val binding = p1 as AssemBinding
            val assembler = first as Assembler
            val fragment = second as SeriesHomeTabFragment
            assembler.configViewModels(fragment, AwS558S0100000_24_I1(fragment, 51))
            binding.assemClass = SeriesFeedAssem::class
            binding.containerId = if (FeatureToggle.isEnabled()) {
                online.lihon.tiktok.R.id.i_q
            } else {
                online.lihon.tiktok.R.id.wfk
            }
            Unit
        }
        140 -> {
            if ((p1 as RssFeedUpdateAction).shouldRefresh) {
                (first as RssFeedViewModel).setState(AFwS192S0000000_24_I1.`get$arr$`(531))
                CoroutineLauncher.launch(
                    (first as RssFeedViewModel).getAssemVMScope(), DispatcherHolder.dispatcher,
                    null, RssFeedRefreshTask(first as RssFeedViewModel, second as List<*>, null), 2
                )
            }
            Unit
        }
        141 -> {
            val builder = p1 as ActionSheetBuilder
            val showAction = ActionSheetItem()
            val activity = first as HostActivity
            val feedParam = second as Map<*, *>
            showAction.text = activity.getString(2131836323)
            showAction.clickListener = MergedClickListener(activity, feedParam, 55)
            showAction.highlighted = false
            builder.addItem(showAction)
            Unit
        }
        142 -> {
            val response = second as RecommendTopicResponse
            TopicPageState.copyDefault(
                p1 as TopicPageState, null,
                first as List<*>, response.hasMore == true,
                response.pageExtra, 1
            )
        }
        143 -> {
            val voiceResponse = (first as SuccessResult<*>).value as TTSVoiceDetailsResponse
            val viewModel = second as TTSVoiceDetailsViewModel
            val voiceStructs = voiceResponse.ttsVoiceStruct
            if (voiceStructs != null) {
                val currentVoice = ListUtils.firstItem(voiceStructs)
                if (currentVoice != null) {
                    viewModel.getPreviewPlayer().setSource(
                        currentVoice.voiceId ?: "",
                        currentVoice.previewAudioUrl?.urlList ?: emptyList()
                    )
                }
            }
            VoiceResult(SuccessResult(voiceResponse))
        }
        144 -> {
            (first as FriendsFeedEmptyPageCell).getSectionViewModel()
            val contactRelationPlatform = (second as PlatformHolder).platform
            when (contactRelationPlatform) {
                ContactPlatform.CONTACT -> {
                    ActivityRelationHost.shared.onPlatformClick("contact")
                }
                ContactPlatform.FACEBOOK -> {
                    ActivityRelationHost.shared.onPlatformClick("facebook")
                }
                ContactPlatform.KAKAO -> {
                    ActivityRelationHost.shared.onPlatformClick("kakao")
                }
                else -> {
                }
            }
            Unit
        }
        145 -> {
            val v = p1 as Assembler
            v.configViewModels(
                first as Fragment,
                AwS558S0100000_24_I1(second as SeriesProfileHierarchyData, 634)
            )
            v.configUIContent(first as Fragment, AFwS192S0000000_24_I1.`get$arr$`(540))
            Unit
        }
        146 -> {
            val dialogConfig = p1 as DialogConfig
            val relationAuthPlatform = first as AuthHandler
            dialogConfig.platform = relationAuthPlatform
            dialogConfig.dialogMode = when (relationAuthPlatform) {
                AuthHandler.CONTACT -> {
                    DialogMode.DIALOG_ACTUAL
                }
                AuthHandler.FACEBOOK -> {
                    DialogMode.NONE
                }
                else -> {
                    throw IllegalStateException(
                        "wrong relationAuthPlatform in SocialRecRequestViewModel".toString()
                    )
                }
            }
            dialogConfig.shouldShow = true
            Unit
        }
        147 -> {
            val state = p1 as SocialRecRequestState
            val relationAuthPlatform1 = second as AuthHandler
            state.copy(
                state.isSkipByException,
                state.isSkipByEmptyData,
                state.isSkipByCancel,
                true,
                state.isOverStayTime,
                state.isNeedActualPopUp,
                state.friends,
                when (relationAuthPlatform1) {
                    AuthHandler.CONTACT -> {
                        1
                    }
                    AuthHandler.FACEBOOK -> {
                        2
                    }
                    else -> {
                        throw IllegalStateException(
                            "wrong relationAuthPlatform in SocialRecRequestViewModel".toString()
                        )
                    }
                },
                state.isNewVersionSynced,
                state.needNewVersionRecShow
            )
        }
        148 -> {
            val state = p1 as SocialRecRequestState
            val relationAuthPlatform1 = second as AuthHandler
            state.copy(
                state.isSkipByException,
                state.isSkipByEmptyData,
                state.isSkipByCancel,
                state.isSync,
                state.isOverStayTime,
                state.isNeedActualPopUp,
                state.friends,
                state.newVersionSyncClick,
                when (relationAuthPlatform1) {
                    AuthHandler.CONTACT -> {
                        1
                    }
                    AuthHandler.FACEBOOK -> {
                        2
                    }
                    else -> {
                        throw IllegalStateException(
                            "wrong relationAuthPlatform in SocialRecRequestViewModel".toString()
                        )
                    }
                },
                state.needNewVersionRecShow
            )
        }
        149 -> {
            val pair = p1 as Pair<*, *>
            val channelKey = (pair.first as ShareChannel).key()
            val second = pair.second as Drawable?
            if (second != null) {
                (first as VideoShareAssem).getContentView()
                    .findViewById<CoverImageView>(online.lihon.tiktok.R.id.w3k)
                    .setImageDrawable(second)
                val value = (this.second as Pair<*, *>).second
                if (value is ShareChannelPayload) {
                    ShareEventHelper.reportChannelIcon(
                        value.enterFrom,
                        ShareUrlHolder.shareUrl,
                        channelKey,
                        value.aweme,
                        (first as VideoShareAssem).getShareViewModel()
                    )
                }
            }
            (first as VideoShareAssem).onShareIconLoaded()
            Unit
        }
        15 -> {
            (p1 as Assembler)
                .registerChildren(first as RavenDynamicAssem, second as List<*>)
            Unit
        }
        150 -> {
            val effectAttribution = p1 as EffectAttribution
            try {
                val context = (first as RecyclerView).getContext()
                val sb = StringBuilder()
                val name = effectAttribution.name
                sb.append(name ?: "").append("\n").append(
                    EffectNameHelper.getDisplayText(
                        effectAttribution,
                        context
                    )
                ).append("\n")
                val license = effectAttribution.license
                val sb2 = sb.append(license ?: "").append("\n").toString()
                ClipboardHelper.setPrimaryClip(
                    (second as ShareHost).clipboardManagerLazy.value as ClipboardManager,
                    ClipData.newPlainText(sb2, sb2),
                    findCert("bpea-1947", 1476399120)
                )
                val toastBuilder = ToastBuilder(second as ShareHost)
                toastBuilder.setText(2131834314)
                toastBuilder.show()
                val eventParams = EventParamsBuilder()
                val shareHost3 = second as ShareHost
                eventParams.put("enter_from", "prop_page")
                eventParams.put("prop_id", shareHost3.propId)
                EventTracker.logEvent("copy_effect_info", eventParams.params)
                true
            } catch (e: CertException) {
                ErrorReporter.report(e)
                false
            }
        }
        151 -> {
            EventPoster.post(HomeEvent("HOME"))
            val assem = first as DramaPicksAssem
            assem.withState(assem.getDramaPicksViewModel(),
                AwS558S0100000_24_I1(second as DramaPicksPanel, 649))
            Unit
        }
        152 -> {
            val assem = first as DramaPicksAssem
            assem.withState(assem.getDramaPicksViewModel(),
                AwS558S0100000_24_I1(second as DramaPicksPanel, 652))
            Unit
        }
        153 -> {
            val v = p1 as Assembler
            val fragment = first as DramaPicksFragment
            v.configUIContent(fragment,
                AwS215S0300000_24_I1(v, fragment, second as View, 33))
            Unit
        }
        154 -> {
            val textConfig = p1 as TextConfig
            textConfig.text = first as CharSequence
            textConfig.showArrow = false
            textConfig.onClick = null
            Unit
        }
        155 -> {
            val interactionBuilder = p1 as StandardFeedBottomBannerConfig.InteractionBuilder
            interactionBuilder.withTextArrow(
                AwS389S0200000_24_I1(first as CharSequence, second as BannerTextArrowParams, 154)
            )
            Unit
        }
        156 -> {
            val fanSpotlightBlockModel = second as FanSpotlightBlockModel
            val index = ((first as FanSpotlightBlockVideoAssem).musicListViewModelLazy.value
                    as OriginMusicListViewModel).indexOfItem(fanSpotlightBlockModel.itemId)
            if (index != -1) {
                val fragment = AssemFragmentUtils.findFragment(first as FanSpotlightBlockVideoAssem)
                if (fragment != null) {
                    FragmentTaskRunner.run(
                        fragment,
                        AwS119S0201000_24_I1(
                            first as FanSpotlightBlockVideoAssem,
                            fanSpotlightBlockModel,
                            index,
                            0
                        )
                    )
                }
            }
            Unit
        }
        157 -> {
            val booleanValue = p1 as Boolean
            val dialog = first as ShareSheetDialog
            val panelConfig = dialog.panelConfig
            val listener = panelConfig.channelListener
            if (listener != null) {
                listener.onChannelClick(
                    second as ShareChannel,
                    booleanValue,
                    panelConfig.shareContent,
                    dialog.hostContext
                )
            }
            if (!(second as ShareChannel).shouldKeepPanel()) {
                (first as ShareSheetDialog).dismiss()
            }
            Unit
        }
        158 -> {
            val textConfig = p1 as TextConfig
            val action = first as BannerCommonAction?
            textConfig.text = action?.text ?: ""
            textConfig.showArrow = false
            // Case 160 reads the protocol from first and the action from second.
            textConfig.onClick = AwS389S0200000_24_I1(second as FeedCommonBannerProtocol, action, 160)
            Unit
        }
        159 -> {
            (first as FeedCommonBannerProtocol)
                .getBannerActionDispatcher()
                .dispatch(BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_TEXT_SELECTION,
                    BannerActionEvent(second as BannerCommonAction?, 1))
            Unit
        }
        16 -> {
            val assembler = p1 as Assembler
            val assem: UIAssem = first as RavenDynamicAssem
            val delegate = assem.getConfig().children
            val value = second as BinderHolder
            assembler.registerChildren(assem, delegate)
            Unit
        }
        160 -> {
            (first as FeedCommonBannerProtocol)
                .getBannerActionDispatcher()
                .dispatch(BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_SEARCH_TAKO_TEXT_ICON,
                    BannerActionEvent(TakoIconType.SECONDARY, second as BannerCommonAction?))
            Unit
        }
        else -> Unit
    }
}
