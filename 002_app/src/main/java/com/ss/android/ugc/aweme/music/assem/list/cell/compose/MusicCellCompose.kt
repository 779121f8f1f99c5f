package com.ss.android.ugc.aweme.music.assem.list.cell.compose

import common.ActivityVMScope
import common.AppEventLogger
import common.AppVMScope
import common.ComposableLambdaHolder
import common.ComposeViewHelper
import common.ContentStrategy
import common.DefaultParamsProvider
import common.DspSheetLauncher
import common.EventParamsBuilder
import common.FragmentVMScope
import common.MusicCellContent
import app.ui.MusicCellItem
import common.MusicListUserInfo
import common.ParentVMScope
import common.PinnedStatusConverter

import lambdas.ObjectLambda
import lambdas.ScopeLambda

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.music.model.AddSongContextData
import com.ss.android.ugc.aweme.music.model.DspSheetType
import com.ss.android.ugc.aweme.music.model.TT2DSPSongInfo
import com.ss.android.ugc.aweme.music.vm.MusicHighlightBackgroundViewModel
import com.ss.android.ugc.aweme.music.vm.MusicPlayViewModel
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import kotlin.jvm.internal.AwS445S0200000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1

class MusicCellCompose : PowerCell<MusicCellItem>() {
    var composeView: ComposeView? = null
    var cellItem: MusicCellItem? = null
    var cellUserInfo: MusicListUserInfo? = null

    // Each view model is resolved from the store that matches the scope.
    val listViewModel: OriginMusicListViewModel by run {
        val scope: Any = ActivityVMScope.INSTANCE
        val viewModelClass = OriginMusicListViewModel::class
        val keyFactory = AwS521S0100000_18_I1(viewModelClass, 588)
        val argumentFactory = AFwS220S0000000_40_I1.`get$arr$`(204)
        when {
            scope == FragmentVMScope.INSTANCE -> AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1815), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(365), AwS543S0100000_40_I1(this, 1799), AwS543S0100000_40_I1(this, 1842), ObjectLambda(this, 674), argumentFactory, AwS543S0100000_40_I1(this, 1827), null, AwS543S0100000_40_I1(this, 1769))
            scope is ParentVMScope -> {
                val ownerProducer = AwS543S0100000_40_I1(this, 1794)
                val parentLazy = lazy(ScopeLambda(scope, ownerProducer, 83))
                AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1777), keyFactory, DefaultParamsProvider(), ObjectLambda(parentLazy, 665), ObjectLambda(parentLazy, 684), ObjectLambda(this, 699), argumentFactory, ObjectLambda(parentLazy, 656), ObjectLambda(parentLazy, 679), ObjectLambda(parentLazy, 690))
            }
            scope == scope -> AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1826), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(380), AwS543S0100000_40_I1(this, 1839), AwS543S0100000_40_I1(this, 1841), ObjectLambda(this, 654), argumentFactory, AwS543S0100000_40_I1(this, 1747), null, AwS543S0100000_40_I1(this, 1750))
            else -> {
                if (scope != AppVMScope.INSTANCE) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1755), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(367), AwS543S0100000_40_I1(this, 1761), AwS543S0100000_40_I1(this, 1767), AwS543S0100000_40_I1(this, 1775), argumentFactory, null, null, AwS543S0100000_40_I1(this, 1780))
            }
        }
    }

    val playViewModel: MusicPlayViewModel by run {
        val scope: Any = ActivityVMScope.INSTANCE
        val viewModelClass = MusicPlayViewModel::class
        val keyFactory = AwS521S0100000_18_I1(viewModelClass, 585)
        val argumentFactory = AFwS220S0000000_40_I1.`get$arr$`(205)
        when {
            scope == FragmentVMScope.INSTANCE -> AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1789), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(373), AwS543S0100000_40_I1(this, 1798), AwS543S0100000_40_I1(this, 1801), ObjectLambda(this, 685), argumentFactory, AwS543S0100000_40_I1(this, 1810), null, AwS543S0100000_40_I1(this, 1819))
            scope is ParentVMScope -> {
                val ownerProducer = AwS543S0100000_40_I1(this, 1823)
                val parentLazy = lazy(ScopeLambda(scope, ownerProducer, 84))
                AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1830), keyFactory, DefaultParamsProvider(), ObjectLambda(parentLazy, 697), ObjectLambda(parentLazy, 700), ObjectLambda(this, 693), argumentFactory, ObjectLambda(parentLazy, 655), ObjectLambda(parentLazy, 657), ObjectLambda(parentLazy, 660))
            }
            scope == scope -> AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1757), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(368), AwS543S0100000_40_I1(this, 1768), AwS543S0100000_40_I1(this, 1771), ObjectLambda(this, 670), argumentFactory, AwS543S0100000_40_I1(this, 1781), null, AwS543S0100000_40_I1(this, 1784))
            else -> {
                if (scope != AppVMScope.INSTANCE) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1787), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(372), AwS543S0100000_40_I1(this, 1793), AwS543S0100000_40_I1(this, 1802), AwS543S0100000_40_I1(this, 1806), argumentFactory, null, null, AwS543S0100000_40_I1(this, 1811))
            }
        }
    }

    val highlightBackgroundViewModel: MusicHighlightBackgroundViewModel by run {
        val scope: Any = ActivityVMScope.INSTANCE
        val viewModelClass = MusicHighlightBackgroundViewModel::class
        val keyFactory = AwS521S0100000_18_I1(viewModelClass, 587)
        val argumentFactory = AFwS220S0000000_40_I1.`get$arr$`(207)
        when {
            scope == FragmentVMScope.INSTANCE -> AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1824), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(379), AwS543S0100000_40_I1(this, 1831), AwS543S0100000_40_I1(this, 1834), ObjectLambda(this, 698), argumentFactory, AwS543S0100000_40_I1(this, 1744), null, AwS543S0100000_40_I1(this, 1748))
            scope is ParentVMScope -> {
                val ownerProducer = AwS543S0100000_40_I1(this, 1751)
                val parentLazy = lazy(ScopeLambda(scope, ownerProducer, 80))
                AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1758), keyFactory, DefaultParamsProvider(), ObjectLambda(parentLazy, 667), ObjectLambda(parentLazy, 668), ObjectLambda(this, 662), argumentFactory, ObjectLambda(parentLazy, 671), ObjectLambda(parentLazy, 672), ObjectLambda(parentLazy, 677))
            }
            scope == scope -> AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1790), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(374), AwS543S0100000_40_I1(this, 1800), AwS543S0100000_40_I1(this, 1803), ObjectLambda(this, 686), argumentFactory, AwS543S0100000_40_I1(this, 1812), null, AwS543S0100000_40_I1(this, 1816))
            else -> {
                if (scope != AppVMScope.INSTANCE) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1820), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(378), AwS543S0100000_40_I1(this, 1832), AwS543S0100000_40_I1(this, 1835), AwS543S0100000_40_I1(this, 1840), argumentFactory, null, null, AwS543S0100000_40_I1(this, 1843))
            }
        }
    }

    val featuredVideosIconViewModel: MusicCellFeaturedVideosIconViewModelCompose by run {
        val scope: Any = ActivityVMScope.INSTANCE
        val viewModelClass = MusicCellFeaturedVideosIconViewModelCompose::class
        val keyFactory = AwS521S0100000_18_I1(viewModelClass, 583)
        val argumentFactory = AFwS220S0000000_40_I1.`get$arr$`(202)
        when {
            scope == FragmentVMScope.INSTANCE -> AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1752), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(366), AwS543S0100000_40_I1(this, 1759), AwS543S0100000_40_I1(this, 1762), ObjectLambda(this, 663), argumentFactory, AwS543S0100000_40_I1(this, 1760), null, AwS543S0100000_40_I1(this, 1763))
            scope is ParentVMScope -> {
                val ownerProducer = AwS543S0100000_40_I1(this, 1770)
                val parentLazy = lazy(ScopeLambda(scope, ownerProducer, 81))
                AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1776), keyFactory, DefaultParamsProvider(), ObjectLambda(parentLazy, 675), ObjectLambda(parentLazy, 678), ObjectLambda(this, 669), argumentFactory, ObjectLambda(parentLazy, 680), ObjectLambda(parentLazy, 681), ObjectLambda(parentLazy, 683))
            }
            scope == scope -> AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1807), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(377), AwS543S0100000_40_I1(this, 1817), AwS543S0100000_40_I1(this, 1821), ObjectLambda(this, 691), argumentFactory, AwS543S0100000_40_I1(this, 1828), null, AwS543S0100000_40_I1(this, 1833))
            else -> {
                if (scope != AppVMScope.INSTANCE) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1836), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(382), AwS543S0100000_40_I1(this, 1742), AwS543S0100000_40_I1(this, 1745), AwS543S0100000_40_I1(this, 1749), argumentFactory, null, null, AwS543S0100000_40_I1(this, 1753))
            }
        }
    }

    val collectIconViewModel: MusicCellCollectIconViewModelCompose by run {
        val scope: Any = ActivityVMScope.INSTANCE
        val viewModelClass = MusicCellCollectIconViewModelCompose::class
        val keyFactory = AwS521S0100000_18_I1(viewModelClass, 584)
        val argumentFactory = AFwS220S0000000_40_I1.`get$arr$`(203)
        when {
            scope == FragmentVMScope.INSTANCE -> AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1764), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(369), AwS543S0100000_40_I1(this, 1772), AwS543S0100000_40_I1(this, 1782), ObjectLambda(this, 676), argumentFactory, AwS543S0100000_40_I1(this, 1788), null, AwS543S0100000_40_I1(this, 1791))
            scope is ParentVMScope -> {
                val ownerProducer = AwS543S0100000_40_I1(this, 1795)
                val parentLazy = lazy(ScopeLambda(scope, ownerProducer, 82))
                AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1804), keyFactory, DefaultParamsProvider(), ObjectLambda(parentLazy, 687), ObjectLambda(parentLazy, 688), ObjectLambda(this, 682), argumentFactory, ObjectLambda(parentLazy, 692), ObjectLambda(parentLazy, 694), ObjectLambda(parentLazy, 695))
            }
            scope == scope -> AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1837), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(381), AwS543S0100000_40_I1(this, 1743), AwS543S0100000_40_I1(this, 1746), ObjectLambda(this, 658), argumentFactory, AwS543S0100000_40_I1(this, 1754), null, AwS543S0100000_40_I1(this, 1756))
            else -> {
                if (scope != AppVMScope.INSTANCE) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1765), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(370), AwS543S0100000_40_I1(this, 1773), AwS543S0100000_40_I1(this, 1778), AwS543S0100000_40_I1(this, 1783), argumentFactory, null, null, AwS543S0100000_40_I1(this, 1785))
            }
        }
    }

    val musicCellAdd2DspViewModelCompose: MusicCellAdd2DspViewModelCompose by run {
        val scope: Any = ActivityVMScope.INSTANCE
        val viewModelClass = MusicCellAdd2DspViewModelCompose::class
        val keyFactory = AwS521S0100000_18_I1(viewModelClass, 586)
        val argumentFactory = AFwS220S0000000_40_I1.`get$arr$`(206)
        when {
            scope == FragmentVMScope.INSTANCE -> AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1796), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(375), AwS543S0100000_40_I1(this, 1808), AwS543S0100000_40_I1(this, 1813), ObjectLambda(this, 689), argumentFactory, AwS543S0100000_40_I1(this, 1822), null, AwS543S0100000_40_I1(this, 1825))
            scope is ParentVMScope -> {
                val ownerProducer = AwS543S0100000_40_I1(this, 1829)
                val parentLazy = lazy(ScopeLambda(scope, ownerProducer, 85))
                AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1838), keyFactory, DefaultParamsProvider(), ObjectLambda(parentLazy, 653), ObjectLambda(parentLazy, 659), ObjectLambda(this, 696), argumentFactory, ObjectLambda(parentLazy, 661), ObjectLambda(parentLazy, 664), ObjectLambda(parentLazy, 666))
            }
            scope == scope -> AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1766), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(371), AwS543S0100000_40_I1(this, 1774), AwS543S0100000_40_I1(this, 1779), ObjectLambda(this, 673), argumentFactory, AwS543S0100000_40_I1(this, 1786), null, AwS543S0100000_40_I1(this, 1792))
            else -> {
                if (scope != AppVMScope.INSTANCE) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 1797), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(376), AwS543S0100000_40_I1(this, 1805), AwS543S0100000_40_I1(this, 1809), AwS543S0100000_40_I1(this, 1814), argumentFactory, null, null, AwS543S0100000_40_I1(this, 1818))
            }
        }
    }

    val composableContent = ComposableLambdaHolder(true, -415644380, MusicCellContent(this))

    companion object {
        @JvmStatic
        fun logNewSongClick(userInfo: MusicListUserInfo, item: MusicCellItem, buttonName: String?) {
            val params = EventParamsBuilder()
            params.appendString("enter_from", if (userInfo.isSelf) "personal_homepage" else "others_homepage")
            params.appendString("button_name", buttonName)
            val userId = userInfo.userId
            params.appendString("to_user_id", userId ?: "")
            params.appendInt(if (item.musicItemModel.isHighlighted) 1 else 0, "highlight")
            AppEventLogger.logEvent("new_song_click", params.params)
        }
    }

    fun openDspSheet(fragment: Fragment, addSongContextData: AddSongContextData, list: List<TT2DSPSongInfo>) {
        DspSheetLauncher.INSTANCE.showDspSheet(fragment, addSongContextData, DspSheetType.SELECT_DSP, list, null, null)
    }

    override fun onBindItemView(item: MusicCellItem) {
        val userInfo = listViewModel.userInfo ?: MusicListUserInfo()
        featuredVideosIconViewModel.pinnedStatusMap.put(item.musicModel.musicId, PinnedStatusConverter.convert(item.musicModel.pinnedVideoStatus))
        val collectViewModel = collectIconViewModel
        collectViewModel.collectedMap.put(item.musicModel.musicId, item.musicModel.collectionType == MusicModel.CollectionType.COLLECTED)
        collectViewModel.userInfo = userInfo
        val composeView = this.composeView
        if (composeView != null) {
            ComposeViewHelper.setContent(composeView, ContentStrategy.Auto, ComposableLambdaHolder(true, 16886810, AwS445S0200000_18_I1(this, item, 67)))
        }
        super.onBindItemView(item)
    }

    override fun onBindItemView(item: MusicCellItem, payloads: List<Any>) {
        val composeView = this.composeView
        if (composeView != null) {
            ComposeViewHelper.setContent(composeView, ContentStrategy.Auto, ComposableLambdaHolder(true, -1597053824, AwS445S0200000_18_I1(this, item, 66)))
        }
    }

    override fun onCreateItemView(viewGroup: ViewGroup): View {
        val context: Context? = viewGroup.context
        if (context == null) {
            return super.onCreateItemView(viewGroup)
        }
        val composeView = ComposeView(context)
        this.composeView = composeView
        return composeView
    }
}
