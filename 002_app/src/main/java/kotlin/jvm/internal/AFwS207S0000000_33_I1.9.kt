package kotlin.jvm.internal

import app.ui.AdBooleanConverter
import app.ui.AnchorPlayer
import app.ui.AudioController
import app.ui.AudioManagerHolder
import app.ui.AwemeAdChecker
import app.ui.AwemeAdHelper
import app.ui.AwemeAdUtils
import app.ui.AwemeContextHolder
import app.ui.AwemeEventHost
import app.ui.AwemeHolder
import app.ui.BoolPair
import app.ui.CardNavigator
import app.ui.CloseEvent
import app.ui.DeviceCapability
import app.ui.EventPair
import app.ui.EventReporter
import app.ui.FeedCacheState
import app.ui.FeedState
import app.ui.LambdaBase
import app.ui.LiveRoomInfo
import app.ui.LiveType
import app.ui.MessageUtils
import app.ui.MissingServiceException
import app.ui.RuntimeConfigHolder
import app.ui.ServiceLocator
import app.ui.ShareChannelManager
import app.ui.ShareServiceProvider
import app.ui.ShareSource
import app.ui.TemplateMapper
import app.ui.ValueHolder
import com.bytedance.ies.ugc.aweme.commercialize.splash.service.ISplashAdService
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint

// Bodies of merged single-argument lambdas; each takes the owning instance and the lambda argument.
open class AFwS207S0000000_33_I1 : LambdaBase(), Function1<Any?, Any?> {
    companion object {
        @JvmStatic
        fun `invoke$80`(i: AFwS207S0000000_33_I1, o: Any?): Any? { try { val ei = o as ServiceLocator; val ei1 = ei.getService(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java); if (AwemeExtKt.isSearchPreciseAd(ei1 as Aweme)) { return 1; }; return null; } catch (th: Throwable) { throw `rethrow$`<RuntimeException>(th); } }

        @JvmStatic
        fun `invoke$81`(i: AFwS207S0000000_33_I1, o: Any?): Any? { try { val ei = o as ServiceLocator; val ei1 = ei.getService(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java); if (AwemeAdChecker.isSpecialSearchAd(ei1 as Aweme)) { return 1; }; return null; } catch (th: Throwable) { throw `rethrow$`<RuntimeException>(th); } }

        @JvmStatic
        fun `invoke$82`(i: AFwS207S0000000_33_I1, o: Any?): Any? { try { val ei = o as ServiceLocator; val ei1 = ei.getService(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java); if (AwemeAdChecker.isPrimaryAdType(ei1 as Aweme)) { return "1"; }; return "0"; } catch (th: Throwable) { throw `rethrow$`<RuntimeException>(th); } }

        @JvmStatic
        fun `invoke$83`(i: AFwS207S0000000_33_I1, o: Any?): Any? { try { val ei = o as ServiceLocator; val ei1 = ei.getService(LiveRoomInfo::class.java) ?: throw MissingServiceException(LiveRoomInfo::class.java); if ((ei1 as LiveRoomInfo).liveType == LiveType.IS_DIRECT_LIVE) { return "1"; }; return "0"; } catch (th: Throwable) { throw `rethrow$`<RuntimeException>(th); } }

        @JvmStatic
        fun `invoke$84`(i: AFwS207S0000000_33_I1, o: Any?): Any? { try { val ei = o as ServiceLocator; val ei1 = ei.getService(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java); return AdBooleanConverter.convert(AwemeAdChecker.hasAdFeature((ei1 as Aweme).awemeRawAd)); } catch (th: Throwable) { throw `rethrow$`<RuntimeException>(th); } }

        @JvmStatic
        fun `invoke$85`(i: AFwS207S0000000_33_I1, o: Any?): Any? { try { val ei = o as ServiceLocator; val ei1 = ei.getService(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java); val awemeRawAd = (ei1 as Aweme).awemeRawAd; val reorderRankInfo = awemeRawAd?.searchAdInfo?.reorderRankInfo; return reorderRankInfo?.originalRank ?: -1; } catch (th: Throwable) { throw `rethrow$`<RuntimeException>(th); } }

        @JvmStatic
        fun `invoke$86`(i: AFwS207S0000000_33_I1, o: Any?): Any? { try { val ei = o as ServiceLocator; val ei1 = ei.getService(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java); val awemeRawAd = (ei1 as Aweme).awemeRawAd; val reorderRankInfo = awemeRawAd?.searchAdInfo?.reorderRankInfo; return reorderRankInfo?.actualRank ?: -1; } catch (th: Throwable) { throw `rethrow$`<RuntimeException>(th); } }

        // 1 when the logo spotlight video's file hash matches the downloaded file's md5, else 0
        @JvmStatic
        fun `invoke$87`(i: AFwS207S0000000_33_I1, o: Any?): Any? { try { val ei = o as ServiceLocator; val ei1 = ei.getService(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java); val ei2 = ei.getService(DownloadInfo::class.java) ?: throw MissingServiceException(DownloadInfo::class.java); val downloadInfo = ei2 as DownloadInfo; val aweme = ei1 as Aweme; val l: Long = if (AwemeAdUtils.hasLogoSpotlightVideo(aweme)) { val model = AwemeAdUtils.getLogoSpotlightVideo(aweme); if (model?.fileHash == downloadInfo.md5) { 1L } else { 0L } } else { 0L }; val l1: Long? = l; return l1 ?: 0L; } catch (th: Throwable) { throw `rethrow$`<RuntimeException>(th); } }

        @JvmStatic
        fun `invoke$88`(i: AFwS207S0000000_33_I1, o: Any?): Any? { return if (FeedCacheState.isColdStart) { "1" } else { "2" }; }

        @JvmStatic
        fun `invoke$89`(i: AFwS207S0000000_33_I1, o: Any?): Any? { ShareServiceProvider.getInstance(); return if (ShareChannelManager.getInstance().isFromPush()) { ShareSource.PUSH } else { if (ShareChannelManager.getInstance().isFromShare()) { return ShareSource.SHARE; }; if (!FeedCacheState.inFeedTab) { return ShareSource.NON_FEED_TAB; }; if (FeedCacheState.isColdStart || ShareChannelManager.getInstance().isFeedEntry()) { return if (FeedCacheState.dialogShowing) { ShareSource.NON_FEED_DIALOG } else { if (FeedCacheState.fromLauncher) { ShareSource.NONE } else { ShareSource.NON_LAUNCHER } }; }; return ShareSource.NON_FEED_TAB }; }

        @JvmStatic
        fun `invoke$90`(i: AFwS207S0000000_33_I1, o: Any?): Any? { val runtimeConfigHolder = RuntimeConfigHolder.INSTANCE; return RuntimeConfigHolder.currentValue(); }

        @JvmStatic
        fun `invoke$91`(i: AFwS207S0000000_33_I1, o: Any?): Any? { try { val ei = o as ServiceLocator; val ei1 = ei.getService(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java); return FeedCacheState.cacheStatusOf(ei1 as Aweme).toString(); } catch (th: Throwable) { throw `rethrow$`<RuntimeException>(th); } }

        @JvmStatic
        fun `invoke$92`(i: AFwS207S0000000_33_I1, o: Any?): Any? { try { val ei = o as ServiceLocator; val ei1 = ei.getService(DownloadInfo::class.java) ?: throw MissingServiceException(DownloadInfo::class.java); return (ei1 as DownloadInfo).url; } catch (th: Throwable) { throw `rethrow$`<RuntimeException>(th); } }

        @JvmStatic
        fun `invoke$93`(i: AFwS207S0000000_33_I1, o: Any?): Any? { try { val ei = o as ServiceLocator; val ei1 = ei.getService(DownloadInfo::class.java) ?: throw MissingServiceException(DownloadInfo::class.java); return (ei1 as DownloadInfo).md5; } catch (th: Throwable) { throw `rethrow$`<RuntimeException>(th); } }

        @JvmStatic
        fun `invoke$94`(i: AFwS207S0000000_33_I1, o: Any?): Any? { return DeviceCapability.getScore().toDouble(); }

        @JvmStatic
        fun `invoke$95`(i: AFwS207S0000000_33_I1, o: Any?): Any? { val serviceOrNull = ServiceManager.get().getService(ISplashAdService::class.java); val splashAdTimer = serviceOrNull?.getSplashAdTimer(); return if (serviceOrNull == null || splashAdTimer == null) { 0L } else { splashAdTimer.getShowTime(); } }

        @JvmStatic
        fun `invoke$96`(i: AFwS207S0000000_33_I1, o: Any?): Any? { try { val ei = o as ServiceLocator; val ei1 = ei.getService(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java); val aweme = ei1 as Aweme; return AwemeAdUtils.is3dVideoAd(aweme) && aweme.video.playAddr3DFallback != null && ei.getService(VideoUrlModel::class.java) == aweme.video.playAddr3DFallback; } catch (th: Throwable) { throw `rethrow$`<RuntimeException>(th); } }

        @JvmStatic
        fun `invoke$97`(i: AFwS207S0000000_33_I1, o: Any?): Any? { return Unit; }

        @JvmStatic
        fun `invoke$98`(i: AFwS207S0000000_33_I1, o: Any?): Any? { (o as CloseEvent).consumed = true; return Unit; }

        @JvmStatic
        fun `invoke$99`(i: AFwS207S0000000_33_I1, o: Any?): Any? { (o as CloseEvent).consumed = true; return Unit; }

        @JvmStatic
        fun `invoke$712`(i: AFwS207S0000000_33_I1, o: Any?): Any? { return 1; }

        @JvmStatic
        fun `invoke$713`(i: AFwS207S0000000_33_I1, o: Any?): Any? { return 0; }

        @JvmStatic
        fun `invoke$714`(i: AFwS207S0000000_33_I1, o: Any?): Any? { return (o as AwemeHolder).aweme; }

        @JvmStatic
        fun `invoke$715`(i: AFwS207S0000000_33_I1, o: Any?): Any? { return (o as AwemeEventHost).getEventTarget(); }

        @JvmStatic
        fun `invoke$716`(i: AFwS207S0000000_33_I1, o: Any?): Any? { return (o as AwemeEventHost).getEventSource(); }

        @JvmStatic
        fun `invoke$717`(i: AFwS207S0000000_33_I1, o: Any?): Any? { return (o as SearchKeyFramePoint).title; }

        @JvmStatic
        fun `invoke$718`(i: AFwS207S0000000_33_I1, o: Any?): Any? { return (o as SearchKeyFramePoint).contentDetails; }

        @JvmStatic
        fun `invoke$719`(i: AFwS207S0000000_33_I1, o: Any?): Any? { return (o as SearchKeyFramePoint).title; }

        @JvmStatic
        fun `invoke$9`(i: AFwS207S0000000_33_I1, o: Any?): Any? { var str: String; val intValue = (o as Number).toInt(); if (intValue == 1) { str = "upload_image"; } else { if (intValue == 2) { str = "delete_image"; } else { if (intValue == 3) { str = "click_change"; } else { str = ""; }; }; }; EventReporter.report(EventReporter.INSTANCE, CardNavigator.params["enter_from"] ?: "", CardNavigator.params["enter_method"] ?: "", CardNavigator.params["process_id"] ?: "", CardNavigator.params["tako_session_id"] ?: "", CardNavigator.params["tako_chat_id"] ?: "", "image_upload", str, CardNavigator.pageName, null, MessageUtils.format(CardNavigator.currentInfo?.type), CardNavigator.currentInfo?.label, CardNavigator.currentTemplate()?.let { TemplateMapper.mapTemplate(it) }, null, null, null, 61696); return Unit; }

        @JvmStatic
        fun `invoke$720`(i: AFwS207S0000000_33_I1, o: Any?): Any? { return (o as SearchKeyFramePoint).contentDetails; }

        @JvmStatic
        fun `invoke$721`(i: AFwS207S0000000_33_I1, o: Any?): Any? { val searchKeyFramePoint = o as SearchKeyFramePoint; val subTitlePlaying = searchKeyFramePoint.subTitlePlaying; return if (subTitlePlaying == null) { searchKeyFramePoint.title; } else { subTitlePlaying; }; }

        @JvmStatic
        fun `invoke$722`(i: AFwS207S0000000_33_I1, o: Any?): Any? { val boolPair = o as BoolPair; return BoolPair(boolPair.first, true); }

        @JvmStatic
        fun `invoke$723`(i: AFwS207S0000000_33_I1, o: Any?): Any? { val boolPair = o as BoolPair; return BoolPair(true, boolPair.second); }

        // The last argument is the mask of the parameters left at their defaults.
        @JvmStatic
        fun `invoke$724`(i: AFwS207S0000000_33_I1, o: Any?): Any? { return FeedState.copyWithDefaults(o as FeedState, ValueHolder(Unit), null, null, null, null, 30); }

        @JvmStatic
        fun `invoke$725`(i: AFwS207S0000000_33_I1, o: Any?): Any? { return FeedState.copyWithDefaults(o as FeedState, null, null, ValueHolder(Unit), null, null, 27); }

        @JvmStatic
        fun `invoke$726`(i: AFwS207S0000000_33_I1, o: Any?): Any? { return FeedState.copyWithDefaults(o as FeedState, null, ValueHolder(Unit), null, null, null, 29); }

        @JvmStatic
        fun `invoke$727`(i: AFwS207S0000000_33_I1, o: Any?): Any? { return FeedState.copyWithDefaults(o as FeedState, null, null, null, ValueHolder(Unit), null, 23); }

        @JvmStatic
        fun `invoke$728`(i: AFwS207S0000000_33_I1, o: Any?): Any? { val eventPair = o as EventPair; return EventPair(eventPair.first, ValueHolder(Unit)); }

        @JvmStatic
        fun `invoke$729`(i: AFwS207S0000000_33_I1, o: Any?): Any? { val eventPair = o as EventPair; return EventPair(ValueHolder(Unit), eventPair.second); }

        @JvmStatic
        fun `invoke$72`(i: AFwS207S0000000_33_I1, o: Any?): Any? { try { val ei = o as ServiceLocator; val ei1 = ei.getService(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java); if (AwemeAdChecker.isSpecialSearchAd(ei1 as Aweme)) { return 1; }; return null; } catch (th: Throwable) { throw `rethrow$`<RuntimeException>(th); } }

        @JvmStatic
        fun `invoke$73`(i: AFwS207S0000000_33_I1, o: Any?): Any? { try { val ei = o as ServiceLocator; val ei1 = ei.getService(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java); if (!AwemeAdChecker.isPrimaryAdType(ei1 as Aweme)) { val ei2 = ei.getService(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java); if (!AwemeAdChecker.isSecondaryAdType(ei2 as Aweme)) { return "0"; } }; return "1"; } catch (th: Throwable) { throw `rethrow$`<RuntimeException>(th); } }

        @JvmStatic
        fun `invoke$730`(i: AFwS207S0000000_33_I1, o: Any?): Any? { return (o as AwemeContextHolder).aweme; }

        @JvmStatic
        fun `invoke$731`(i: AFwS207S0000000_33_I1, o: Any?): Any? { return (o as AwemeContextHolder).context; }

        @JvmStatic
        fun `invoke$74`(i: AFwS207S0000000_33_I1, o: Any?): Any? { try { val ei = o as ServiceLocator; val ei1 = ei.getService(LiveRoomInfo::class.java) ?: throw MissingServiceException(LiveRoomInfo::class.java); if ((ei1 as LiveRoomInfo).liveType == LiveType.IS_DIRECT_LIVE) { return "1"; }; return "0"; } catch (th: Throwable) { throw `rethrow$`<RuntimeException>(th); } }

        @JvmStatic
        fun `invoke$75`(i: AFwS207S0000000_33_I1, o: Any?): Any? { try { val ei = o as ServiceLocator; val ei1 = ei.getService(AnchorPlayer::class.java) ?: throw MissingServiceException(AnchorPlayer::class.java); return if (!((ei1 as AudioManagerHolder).getValue() as AudioController).isMute()) { 1 } else { 0 }; } catch (th: Throwable) { throw `rethrow$`<RuntimeException>(th); } }

        @JvmStatic
        fun `invoke$76`(i: AFwS207S0000000_33_I1, o: Any?): Any? { try { val ei = o as ServiceLocator; val ei1 = ei.getService(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java); return AdBooleanConverter.convert(AwemeAdChecker.hasAdFeature((ei1 as Aweme).awemeRawAd)); } catch (th: Throwable) { throw `rethrow$`<RuntimeException>(th); } }

        @JvmStatic
        fun `invoke$77`(i: AFwS207S0000000_33_I1, o: Any?): Any? { try { val ei = o as ServiceLocator; val ei1 = ei.getService(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java); val reorderRankInfo = (ei1 as Aweme).awemeRawAd?.searchAdInfo?.reorderRankInfo; return reorderRankInfo?.originalRank ?: -1; } catch (th: Throwable) { throw `rethrow$`<RuntimeException>(th); } }

        @JvmStatic
        fun `invoke$78`(i: AFwS207S0000000_33_I1, o: Any?): Any? { try { val ei = o as ServiceLocator; val ei1 = ei.getService(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java); val reorderRankInfo = (ei1 as Aweme).awemeRawAd?.searchAdInfo?.reorderRankInfo; return reorderRankInfo?.actualRank ?: -1; } catch (th: Throwable) { throw `rethrow$`<RuntimeException>(th); } }

        @JvmStatic
        fun `invoke$79`(i: AFwS207S0000000_33_I1, o: Any?): Any? { try { val ei = o as ServiceLocator; val ei1 = ei.getService(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java); return AwemeAdHelper.getAdValue(ei1 as Aweme); } catch (th: Throwable) { throw `rethrow$`<RuntimeException>(th); } }

        @JvmStatic
        fun `invoke$8`(i: AFwS207S0000000_33_I1, o: Any?): Any? { o as Boolean; return Unit; }
    }
}
