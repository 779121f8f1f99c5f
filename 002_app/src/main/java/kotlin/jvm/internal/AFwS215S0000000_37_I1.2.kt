package kotlin.jvm.internal

import X._02qW
import X._02td
import app.ui.PopupBuilder
import app.LambdaBase
import app.ui.AssemBinder
import app.ui.ActionDispatcher
import app.ui.AssemBinding
import app.ResultHolder
import app.ui.ValueHolder5
import app.ui.CreativeIdResolver
import app.ui.ServiceLocator13
import app.SuccessResult
import app.ui.LoadingState2
import app.ErrorResult
import app.ui.StateSource
import app.ui.ProviderFactory9
import app.ui.LoadStatus3
import app.ui.ConfigCopier
import app.ui.MissingServiceException
import app.ui.NoticeConverter
import app.ui.NotificationState
import app.ui.ListLoadState
import app.ui.LoadResult10
import app.ui.ComponentMode
import app.ui.OptionalService
import app.ui.InitialViewState3
import app.ui.UnitHolder
import app.ui.SessionStats
import app.ui.VisibilityState9
import app.ui.AdContext4
import app.ui.PreloadedHtmlLoader
import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData
import com.ss.android.ugc.aweme.log.AdWebLogModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice
import com.ss.android.ugc.aweme.notification.creator.assem.CreatorNoticeFilterButtonAssem
import com.ss.android.ugc.aweme.notification.v2.assem.NotificationCreatorBarAssem
import com.ss.android.ugc.aweme.notification.v2.assem.NotificationFragmentStatusAssem
import com.ss.android.ugc.aweme.notification.v2.assem.NotificationResultContainerAssem
import com.ss.android.ugc.aweme.notification.v2.assem.NotificationResultStatusAssem
import com.ss.android.ugc.aweme.notification.v2.assem.NotificationTabBarAssem
import com.ss.android.ugc.aweme.notification.v2.widget.container.NotificationPageWidgetContainer
import kotlin.Unit
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

open class AFwS215S0000000_37_I1 : LambdaBase(), Function1<Any?, Any?> {
    companion object {
        @JvmStatic
        fun `invoke$268`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$269`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$27`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            try {
                return ((statusCallback as ServiceLocator13).find(SessionStats::class.java)?.count ?: throw MissingServiceException(
                    SessionStats::class.java)).toLong()
            } catch (tr: Throwable) {
                throw `rethrow$`(tr)
            }
        }

        @JvmStatic
        fun `invoke$270`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            (statusCallback as ActionDispatcher).dispatch(AFwS163S0000000_37_I1.`get$arr$`(258))
            return Unit
        }

        @JvmStatic
        fun `invoke$271`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            val binding = statusCallback as AssemBinding
            binding.assemClass = _02qW.LIZ(NotificationTabBarAssem::class.java)
            binding.containerId = R.id.q6a
            return Unit
        }

        @JvmStatic
        fun `invoke$272`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            val binding = statusCallback as AssemBinding
            binding.assemClass = _02qW.LIZ(CreatorNoticeFilterButtonAssem::class.java)
            binding.containerId = R.id.y30
            return Unit
        }

        @JvmStatic
        fun `invoke$273`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            val binding = statusCallback as AssemBinding
            binding.assemClass = _02qW.LIZ(NotificationCreatorBarAssem::class.java)
            binding.containerId = R.id.q5i
            return Unit
        }

        @JvmStatic
        fun `invoke$274`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            val binding = statusCallback as AssemBinding
            binding.assemClass = _02qW.LIZ(NotificationFragmentStatusAssem::class.java)
            binding.containerId = R.id.q6r
            return Unit
        }

        @JvmStatic
        fun `invoke$275`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            val binding = statusCallback as AssemBinding
            binding.assemClass = _02qW.LIZ(NotificationResultContainerAssem::class.java)
            binding.containerId = R.id.q6g
            return Unit
        }

        @JvmStatic
        fun `invoke$276`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            return statusCallback
        }

        @JvmStatic
        fun `invoke$277`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            return statusCallback
        }

        @JvmStatic
        fun `invoke$278`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            val popup = statusCallback as PopupBuilder
            popup.callback = AwS517S0100000_14_I1(popup, 82)
            PopupBuilder.configure(popup, false, false, 0f, 0, null, null, null, 115)
            popup.setContent(AFwS256S0000000_37_I1.`get$arr$`(46))
            return Unit
        }

        @JvmStatic
        fun `invoke$279`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            val holder = statusCallback as ResultHolder
            holder.source = StateSource(ComponentMode.DEFAULT)
            holder.provider =
                ProviderFactory9.create(_02qW.LIZ(NotificationPageWidgetContainer::class.java).LJI())
            return Unit
        }

        @JvmStatic
        fun `invoke$28`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            try {
                return ((statusCallback as ServiceLocator13).find(SessionStats::class.java)?.total
                    ?: throw MissingServiceException(SessionStats::class.java)).toLong()
            } catch (tr: Throwable) {
                throw `rethrow$`(tr)
            }
        }

        @JvmStatic
        fun `invoke$280`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            (statusCallback as AssemBinder).assemClass =
                _02qW.LIZ(NotificationPageWidgetContainer::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$281`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            val binding = statusCallback as AssemBinding
            binding.assemClass = _02qW.LIZ(NotificationResultStatusAssem::class.java)
            binding.containerId = R.id.q6h
            return Unit
        }

        @JvmStatic
        fun `invoke$282`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            return NotificationState.copy(
                statusCallback as NotificationState,
                ValueHolder5(_02td.INSTANCE),
                LoadStatus3.COMPLETE,
                SuccessResult(Unit),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                1016
            )
        }

        @JvmStatic
        fun `invoke$283`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            return NotificationState.copy(
                statusCallback as NotificationState,
                null,
                null,
                null,
                null,
                null,
                ValueHolder5(Unit),
                null,
                null,
                null,
                null,
                991
            )
        }

        @JvmStatic
        fun `invoke$284`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            return ListLoadState.copy(
                statusCallback as ListLoadState,
                0,
                null,
                null,
                null,
                null,
                LoadResult10.NET_ERR,
                null,
                null,
                null,
                null,
                991
            )
        }

        @JvmStatic
        fun `invoke$285`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            return ListLoadState.copy(
                statusCallback as ListLoadState,
                0,
                null,
                null,
                null,
                null,
                LoadResult10.SUCCESS,
                null,
                null,
                null,
                null,
                991
            )
        }

        @JvmStatic
        fun `invoke$286`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            return ListLoadState.copy(
                statusCallback as ListLoadState,
                0,
                null,
                null,
                null,
                null,
                LoadResult10.REQ_ERR,
                null,
                null,
                null,
                null,
                991
            )
        }

        @JvmStatic
        fun `invoke$287`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            return (statusCallback as MusNotice?)?.let { NoticeConverter.convert(it) }
        }

        @JvmStatic
        fun `invoke$288`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            return NotificationState.copy(
                statusCallback as NotificationState,
                null,
                null,
                ErrorResult(Throwable()),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                1019
            )
        }

        @JvmStatic
        fun `invoke$289`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            return NotificationState.copy(
                statusCallback as NotificationState,
                null,
                null,
                null,
                null,
                null,
                ValueHolder5(Unit),
                null,
                null,
                null,
                null,
                991
            )
        }

        @JvmStatic
        fun `invoke$29`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            try {
                if ((statusCallback as ServiceLocator13).find(OptionalService::class.java) == null) {
                    throw MissingServiceException(OptionalService::class.java)
                }
                return null
            } catch (tr: Throwable) {
                throw `rethrow$`(tr)
            }
        }

        @JvmStatic
        fun `invoke$290`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            return NotificationState.copy(
                statusCallback as NotificationState,
                null,
                null,
                LoadingState2(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                1019
            )
        }

        @JvmStatic
        fun `invoke$291`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            val dispatcher = statusCallback as ActionDispatcher
            dispatcher.dispatch(AFwS163S0000000_37_I1.`get$arr$`(282))
            dispatcher.dispatch(AFwS161S0000000_36_I1.`get$arr$`(108))
            return Unit
        }

        @JvmStatic
        fun `invoke$292`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            return InitialViewState3.copy(
                statusCallback as InitialViewState3,
                null,
                null,
                null,
                null,
                null,
                ValueHolder5(UnitHolder.VALUE),
                null,
                95
            )
        }

        @JvmStatic
        fun `invoke$293`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            return InitialViewState3.copy(
                statusCallback as InitialViewState3,
                null,
                null,
                null,
                null,
                null,
                null,
                ValueHolder5(Unit),
                63
            )
        }

        @JvmStatic
        fun `invoke$294`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            return "h5"
        }

        @JvmStatic
        fun `invoke$295`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            try {
                return ((statusCallback as ServiceLocator13).find(AdWebLogModel::class.java)
                    ?: throw MissingServiceException(AdWebLogModel::class.java)).adWebModel?.currentUrl
                    ?: ""
            } catch (tr: Throwable) {
                throw `rethrow$`(tr)
            }
        }

        @JvmStatic
        fun `invoke$296`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            return "iab"
        }

        @JvmStatic
        fun `invoke$297`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            try {
                return if (((statusCallback as ServiceLocator13).find(AdWebLogModel::class.java)
                        ?: throw MissingServiceException(AdWebLogModel::class.java)).isAdWebPage
                ) 1 else 0
            } catch (tr: Throwable) {
                throw `rethrow$`(tr)
            }
        }

        @JvmStatic
        fun `invoke$298`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            try {
                return ((statusCallback as ServiceLocator13).find(AdWebLogModel::class.java)
                    ?: throw MissingServiceException(AdWebLogModel::class.java)).isSpark
            } catch (tr: Throwable) {
                throw `rethrow$`(tr)
            }
        }

        @JvmStatic
        fun `invoke$299`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            try {
                return ((statusCallback as ServiceLocator13).find(AdWebLogModel::class.java)
                    ?: throw MissingServiceException(AdWebLogModel::class.java)).adWebModel?.pageSource
                    ?: 1
            } catch (tr: Throwable) {
                throw `rethrow$`(tr)
            }
        }

        @JvmStatic
        fun `invoke$3`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            return ConfigCopier.copy(
                statusCallback as ConfigCopier,
                false,
                false,
                false,
                2
            )
        }

        @JvmStatic
        fun `invoke$30`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            try {
                if ((statusCallback as ServiceLocator13).find(OptionalService::class.java) == null) {
                    throw MissingServiceException(OptionalService::class.java)
                }
                return null
            } catch (tr: Throwable) {
                throw `rethrow$`(tr)
            }
        }

        @JvmStatic
        fun `invoke$300`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            try {
                return ((statusCallback as ServiceLocator13).find(AdWebLogModel::class.java)
                    ?: throw MissingServiceException(AdWebLogModel::class.java)).isSecured
            } catch (tr: Throwable) {
                throw `rethrow$`(tr)
            }
        }

        @JvmStatic
        fun `invoke$301`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            try {
                return ((statusCallback as ServiceLocator13).find(AdWebLogModel::class.java)
                    ?: throw MissingServiceException(AdWebLogModel::class.java)).isTitleTruncated
            } catch (tr: Throwable) {
                throw `rethrow$`(tr)
            }
        }

        @JvmStatic
        fun `invoke$302`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            try {
                return ((statusCallback as ServiceLocator13).find(AdWebLogModel::class.java)
                    ?: throw MissingServiceException(AdWebLogModel::class.java)).adWebModel?.jumpTimes
                    ?: 0
            } catch (tr: Throwable) {
                throw `rethrow$`(tr)
            }
        }

        @JvmStatic
        fun `invoke$303`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            try {
                return ((statusCallback as ServiceLocator13).find(AdWebLogModel::class.java)
                    ?: throw MissingServiceException(AdWebLogModel::class.java)).adWebModel?.currentUrl
            } catch (tr: Throwable) {
                throw `rethrow$`(tr)
            }
        }

        @JvmStatic
        fun `invoke$304`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            try {
                return ((statusCallback as ServiceLocator13).find(AdWebLogModel::class.java)
                    ?: throw MissingServiceException(AdWebLogModel::class.java)).adWebModel?.firstPage
            } catch (tr: Throwable) {
                throw `rethrow$`(tr)
            }
        }

        @JvmStatic
        fun `invoke$305`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            try {
                return ((statusCallback as ServiceLocator13).find(AdContext4::class.java)
                    ?: throw MissingServiceException(AdContext4::class.java)).takeIf { it.isPlayableUrl }
                    ?.awemeRawAd?.playableData?.playableType
            } catch (tr: Throwable) {
                throw `rethrow$`(tr)
            }
        }

        @JvmStatic
        fun `invoke$306`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            try {
                return ((statusCallback as ServiceLocator13).find(AdWebLogModel::class.java)
                    ?: throw MissingServiceException(AdWebLogModel::class.java)).landingPageStyle
            } catch (tr: Throwable) {
                throw `rethrow$`(tr)
            }
        }

        @JvmStatic
        fun `invoke$307`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            try {
                return ((statusCallback as ServiceLocator13).find(AdWebLogModel::class.java)
                    ?: throw MissingServiceException(AdWebLogModel::class.java)).adWebModel?.isBackground
                    ?: 0
            } catch (tr: Throwable) {
                throw `rethrow$`(tr)
            }
        }

        @JvmStatic
        fun `invoke$308`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            try {
                val awemeRawAd: CommonAdData? = ((statusCallback as ServiceLocator13).find(AdContext4::class.java)
                    ?: throw MissingServiceException(AdContext4::class.java)).awemeRawAd
                // 1 when there is no creative id to check, else whether the resolver has a result for it
                val creativeIdStr = awemeRawAd?.creativeIdStr ?: return 1
                val resolver = PreloadedHtmlLoader.getService(CreativeIdResolver::class.java)
                return if (resolver == null || resolver.resolve(creativeIdStr) == null) 0 else 1
            } catch (tr: Throwable) {
                throw `rethrow$`(tr)
            }
        }

        @JvmStatic
        fun `invoke$309`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            try {
                return ((statusCallback as ServiceLocator13).find(AdWebLogModel::class.java)
                    ?: throw MissingServiceException(AdWebLogModel::class.java)).adWebModel?.redirectType
                    ?: -1
            } catch (tr: Throwable) {
                throw `rethrow$`(tr)
            }
        }

        @JvmStatic
        fun `invoke$31`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            try {
                if ((statusCallback as ServiceLocator13).find(OptionalService::class.java) == null) {
                    throw MissingServiceException(OptionalService::class.java)
                }
                return null
            } catch (tr: Throwable) {
                throw `rethrow$`(tr)
            }
        }

        @JvmStatic
        fun `invoke$310`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            try {
                return if (((statusCallback as ServiceLocator13).find(AdWebLogModel::class.java)
                        ?: throw MissingServiceException(AdWebLogModel::class.java)).isPreWarm
                ) 1 else 0
            } catch (tr: Throwable) {
                throw `rethrow$`(tr)
            }
        }

        @JvmStatic
        fun `invoke$311`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            try {
                return if (((statusCallback as ServiceLocator13).find(AdWebLogModel::class.java)
                        ?: throw MissingServiceException(AdWebLogModel::class.java)).isRenterModel
                ) 1 else 0
            } catch (tr: Throwable) {
                throw `rethrow$`(tr)
            }
        }

        @JvmStatic
        fun `invoke$312`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            try {
                return ((statusCallback as ServiceLocator13).find(AdWebLogModel::class.java)
                    ?: throw MissingServiceException(AdWebLogModel::class.java)).adWebModel?.sheetRatio
            } catch (tr: Throwable) {
                throw `rethrow$`(tr)
            }
        }

        @JvmStatic
        fun `invoke$313`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            try {
                return ((statusCallback as ServiceLocator13).find(AdWebLogModel::class.java)
                    ?: throw MissingServiceException(AdWebLogModel::class.java)).adWebModel?.awemeRawAd?.feature?.landingPageRedirectType
                    ?: 0
            } catch (tr: Throwable) {
                throw `rethrow$`(tr)
            }
        }

        @JvmStatic
        fun `invoke$314`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            try {
                return ((statusCallback as ServiceLocator13).find(AdWebLogModel::class.java)
                    ?: throw MissingServiceException(AdWebLogModel::class.java)).adWebModel?.adCommonData?.webViewVisible?.value
                    ?: VisibilityState9.VISIBLE.value
            } catch (tr: Throwable) {
                throw `rethrow$`(tr)
            }
        }

        @JvmStatic
        fun `invoke$315`(BaseDelegate: AFwS215S0000000_37_I1, statusCallback: Any?): Any? {
            try {
                return ((statusCallback as ServiceLocator13).find(AdWebLogModel::class.java)
                    ?: throw MissingServiceException(AdWebLogModel::class.java)).adWebModel?.awemeRawAd?.feature?.deviceOverallScoreLayer
                    ?: 5L
            } catch (tr: Throwable) {
                throw `rethrow$`(tr)
            }
        }
    }
}
