package kotlin.jvm.internal

import androidx.appcompat.widget.AppCompatTextView
import app.ui.AccountService2
import app.ui.ActionButton2
import app.ui.ActionDispatcher
import app.ui.ActionState
import app.ui.AssemBinder
import app.ui.AssemBinding
import app.ui.AssemDefaultPolicy
import app.ui.ComponentBuilder
import app.ui.ConfigState5
import app.ui.ContactListState2
import app.ui.ContextUtils
import app.ui.ColorResourceHolder
import app.ui.DefaultViewState2
import app.ui.DslBuilder
import app.ui.EditPlaylistState
import app.ui.EventParams8
import app.ui.ErrorResult
import app.ui.FlagNode
import app.ui.FlagState4
import app.ui.ImManagerProvider
import app.ui.KClassLookup
import app.ui.LambdaBase
import app.ui.ListState12
import app.ui.LoadingState2
import app.ui.MapUtils2
import app.ui.MixPageEvent
import app.ui.ModelCopier2
import app.ui.MusicCollectState
import app.ui.MusicDetailPayload
import app.ui.MusicDetailPayloadV2
import app.ui.NavIconAction
import app.ui.ResultCode2
import app.ui.ResultNotice
import app.ui.ShareEventReporter
import app.ui.SuccessResult
import app.ui.ValueHolder5
import app.ui.WrappedSource2
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.mix.mixdetail.MixFeedManagerAssem
import com.ss.android.ugc.aweme.mix.platform.PlaylistBottomBarComponent
import com.ss.android.ugc.aweme.music.assem.MusicHeaderAssem
import com.ss.android.ugc.aweme.music.assem.MusicPlayAssem
import com.ss.android.ugc.aweme.music.assem.list.cell.spotlight.detail.SpotlightProfileDetailBottomComponent
import com.ss.android.ugc.aweme.music.dsp.dm.bottomsheet.ui.MediaCoverAssem
import com.ss.android.ugc.aweme.music.dsp.dm.bottomsheet.ui.MusicAddSongButtonAssem
import com.ss.android.ugc.aweme.music.dsp.dm.bottomsheet.ui.OpenDspAssem
import com.ss.android.ugc.aweme.music.ghost.ClaimStatusMusicAssem
import com.ss.android.ugc.aweme.music.ghost.GhostMusicAssem
import com.ss.android.ugc.aweme.music.search.SearchMusicListAssem
import com.ss.android.ugc.aweme.music.search.title.SearchMusicTitleAssem
import com.ss.android.ugc.aweme.repostfeed.ui.RepostEmptyPageAssem
import com.ss.android.ugc.aweme.repostfeed.ui.RepostFeedContentAssem
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

// Several one-argument lambdas merged into one class; `$t` selects which body runs.
@Suppress("RedundantUnitReturnType", "UNCHECKED_CAST")
public open class AFwS192S0000000_24_I1(@JvmField public val `$t`: Int) :
    LambdaBase(1),
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (`$t`) {
        0 -> {
            val ctx = (p1 as android.view.View).context
            val activity = ContextUtils.resolveActivity(ctx)
            ImManagerProvider.getManager()?.getProxy()?.dismissShareSheet(activity)
            AccountService2.get().sendEvent("click_update_message", MapUtils2.buildParams())
            Unit
        }
        1 -> {
            val params = p1 as EventParams8
            params.enterFrom = "notification_page"
            params.enterMethod = "follow"
            Unit
        }
        10 -> {
            val view = p1 as DefaultViewState2
            view.copy(swipeEnabled = ValueHolder5(true))
        }
        11 -> {
            val state = p1 as FlagState4
            state.copy(confirmState = ValueHolder5(Unit))
        }
        12 -> Unit
        13 -> {
            val state = p1 as FlagState4
            state.copy(selected = false)
        }
        14 -> {
            val state = p1 as FlagState4
            state.copy(selected = true)
        }
        15 -> {
            val sharePackage = p1 as BaseSharePackage
            ShareEventReporter.logShareEvent(false, sharePackage, -1)
            Unit
        }
        16 -> {
            val binding = p1 as AssemBinding
            binding.featureEnabledCache = KClassLookup.forClass(RepostFeedContentAssem::class.java)
            binding.viewId = R.id.i_q
            Unit
        }
        17 -> {
            val builder = p1 as ComponentBuilder
            builder.featureEnabledCache = KClassLookup.forClass(RepostEmptyPageAssem::class.java)
            builder.viewId = R.id.ubg
            Unit
        }
        100 -> p1
        101 -> {
            val state = p1 as ListState12
            state.copy(actions = LoadingState2())
        }
        102 -> {
            val state = p1 as ListState12
            state.copy(pagination = LoadingState2())
        }
        103 -> p1
        104 -> p1
        105 -> {
            (p1 as ActionDispatcher).dispatch(AFwS146S0000000_24_I1.`get$arr$`(168))
            Unit
        }
        106 -> {
            val state = p1 as EditPlaylistState
            state.copy(result = SuccessResult(null))
        }
        107 -> {
            val state = p1 as EditPlaylistState
            state.copy(result = LoadingState2())
        }
        108 -> {
            val state = p1 as EditPlaylistState
            state.copy(result = SuccessResult(null))
        }
        109 -> {
            val state = p1 as EditPlaylistState
            state.copy(result = SuccessResult(state.count.toInt()))
        }
        110 -> {
            val state = p1 as EditPlaylistState
            state.copy(result = ErrorResult(Exception()))
        }
        111 -> p1
        112 -> {
            val item = p1 as NavIconAction
            item.showIcon = false
            item.showBadge = false
            Unit
        }
        113 -> {
            val node = p1 as FlagNode
            node.selected = false
            Unit
        }
        114 -> {
            val node = p1 as FlagNode
            node.selected = false
            Unit
        }
        115 -> {
            val item = p1 as NavIconAction
            item.showIcon = true
            item.showBadge = true
            Unit
        }
        116 -> Unit
        117 -> Unit
        118 -> {
            val state = p1 as FlagNode
            state.enabled = true
            state.selected = true
            Unit
        }
        119 -> {
            val binding = p1 as AssemBinding
            binding.featureEnabledCache = KClassLookup.forClass(MixFeedManagerAssem::class.java)
            binding.viewId = R.id.p8c
            Unit
        }
        120 -> {
            val view = p1 as TuxTextView
            view.setTuxFont(42)
            Unit
        }
        121 -> {
            val view = p1 as TuxTextView
            view.setTuxFont(42)
            Unit
        }
        122 -> p1
        123 -> {
            val state = p1 as ConfigState5
            state.copy(visible = ValueHolder5(true))
        }
        124 -> {
            val pageEvent = p1 as MixPageEvent
            pageEvent.copy(header = null, footer = null, currentIndex = 0, payload = null)
        }
        125 -> {
            val pageEvent = p1 as MixPageEvent
            pageEvent.copy(pageStatus = 3)
        }
        126 -> {
            val pageEvent = p1 as MixPageEvent
            pageEvent.copy(pageStatus = 3)
        }
        127 -> {
            val state = p1 as ContactListState2
            state.copy(mode = 3)
        }
        128 -> {
            val state = p1 as ContactListState2
            state.copy(mode = 4)
        }
        129 -> {
            val holder = p1 as FlagNode
            holder.selected = true
            Unit
        }
        130 -> {
            val holder = p1 as FlagNode
            holder.selected = true
            Unit
        }
        131 -> Unit
        132 -> p1
        133 -> {
            val binder = p1 as AssemBinder
            binder.featureEnabledCache = KClassLookup.forClass(PlaylistBottomBarComponent::class.java)
            Unit
        }
        134 -> {
            (p1 as ActionDispatcher).dispatch(AFwS146S0000000_24_I1.`get$arr$`(174))
            Unit
        }
        135 -> p1
        136 -> p1
        137 -> p1
        138 -> {
            (p1 as ComponentBuilder).run {
                featureEnabledCache = KClassLookup.forClass(MusicHeaderAssem::class.java)
                viewId = R.id.pnb
                policy = AssemDefaultPolicy.defaultMode
            }
            Unit
        }
        139 -> (p1 as MusicDetailPayload).music
        140 -> (p1 as MusicDetailPayloadV2).music
        141 -> p1
        142 -> p1
        143 -> {
            val assem = p1 as AssemBinder
            assem.featureEnabledCache = KClassLookup.forClass(SpotlightProfileDetailBottomComponent::class.java)
            Unit
        }
        144 -> p1
        145 -> {
            (p1 as DslBuilder).enabled = true
            Unit
        }
        146 -> p1
        147 -> Unit
        148 -> {
            val binding = p1 as AssemBinding
            binding.featureEnabledCache = KClassLookup.forClass(MediaCoverAssem::class.java)
            binding.viewId = R.id.ik2
            Unit
        }
        149 -> {
            val binding = p1 as AssemBinding
            binding.featureEnabledCache = KClassLookup.forClass(MusicAddSongButtonAssem::class.java)
            binding.viewId = R.id.ah0
            Unit
        }
        150 -> {
            val binding = p1 as AssemBinding
            binding.featureEnabledCache = KClassLookup.forClass(OpenDspAssem::class.java)
            binding.viewId = R.id.jk0
            Unit
        }
        151 -> {
            val builder = p1 as ComponentBuilder
            builder.featureEnabledCache = KClassLookup.forClass(ClaimStatusMusicAssem::class.java)
            builder.viewId = R.id.jbb
            Unit
        }
        152 -> {
            val builder = p1 as ComponentBuilder
            builder.featureEnabledCache = KClassLookup.forClass(GhostMusicAssem::class.java)
            builder.viewId = R.id.jbb
            Unit
        }
        153 -> p1
        154 -> {
            (p1 as ActionDispatcher).dispatch(AFwS146S0000000_24_I1.`get$arr$`(192))
            Unit
        }
        155 -> {
            val state = p1 as ModelCopier2
            state.copy(loading = true)
        }
        156 -> {
            val state = p1 as ModelCopier2
            state.copy(loading = false)
        }
        157 -> {
            val binding = p1 as AssemBinding
            binding.featureEnabledCache = KClassLookup.forClass(SearchMusicTitleAssem::class.java)
            binding.viewId = R.id.e72
            Unit
        }
        158 -> {
            val item = p1 as AssemBinder
            item.featureEnabledCache = KClassLookup.forClass(MusicPlayAssem::class.java)
            Unit
        }
        159 -> {
            val binding = p1 as AssemBinding
            binding.featureEnabledCache = KClassLookup.forClass(SearchMusicListAssem::class.java)
            binding.viewId = R.id.e72
            Unit
        }
        160 -> {
            val builder = p1 as ModelCopier2
            builder.copy(loading = true)
        }
        161 -> {
            val builder = p1 as ModelCopier2
            builder.copy(error = ValueHolder5(ResultNotice(true, ResultCode2.FAIL, 3)))
        }
        162 -> {
            val builder = p1 as ModelCopier2
            builder.copy(error = ValueHolder5(ResultNotice(true, ResultCode2.SUCCESS, 3)))
        }
        163 -> {
            val builder = p1 as ModelCopier2
            builder.copy(error = ValueHolder5(ResultNotice(false, ResultCode2.SUCCESS, 3)))
        }
        164 -> {
            val builder = p1 as ModelCopier2
            builder.copy(error = ValueHolder5(ResultNotice(false, ResultCode2.FAIL, 3)))
        }
        165 -> {
            (p1 as ActionDispatcher).dispatch(WrappedSource2(ColorResourceHolder))
            Unit
        }
        166 -> {
            val view = p1 as android.view.View
            view is ActionButton2 && view.getTag(R.id.iyc) == "font_sync" &&
                (view as AppCompatTextView).getText() != null && view.getTextSize() > 0.0f
        }
        167 -> {
            val dispatcher = p1 as ActionDispatcher
            dispatcher.dispatch(AFwS146S0000000_24_I1.`get$arr$`(193))
            dispatcher.dispatch(AFwS146S0000000_24_I1.`get$arr$`(194))
            Unit
        }
        168 -> {
            (p1 as ActionState).run {
                animated = false
                dismissOnTap = true
                locked = true
                val flags = ColorResourceHolder.defaultFlags
                flags.useExclusive = false
                flags.lockEnabled = true
                actionFlags = flags
            }
            Unit
        }
        169 -> Unit
        170 -> Unit
        171 -> {
            val collectState = p1 as MusicCollectState
            collectState.copy(shouldShowGuide = false)
        }
        172 -> {
            val collectState = p1 as MusicCollectState
            collectState.copy(shouldShowGuide = true)
        }
        173 -> {
            val builder = p1 as ModelCopier2
            builder.copy(loading = true)
        }
        174 -> {
            val builder = p1 as ModelCopier2
            builder.copy(loading = false)
        }
        else -> error("bad kind=${`$t`}")
    }

    public companion object {
        @JvmField
        public val `arr$`: AtomicReferenceArray<Any?> = AtomicReferenceArray(790)
    }
}
