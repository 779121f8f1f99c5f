package com.ss.android.ugc.aweme.cell

import app.ui.ActivityScope
import app.ui.AttrResolver
import app.ui.AwemeConverter
import app.ui.AwemeDisplayUtils
import app.ui.AwemeItem
import app.ui.AwemeRequestInfo
import app.ui.CoverUrlCache
import app.ui.DefaultScope
import app.ui.EmptyLazyProvider
import app.ui.EventLogger6
import app.ui.EventParamsBuilder
import app.ui.FragmentScope
import app.ui.ListItem
import app.ui.ParentFragmentScope
import app.ui.ResourceStrings3
import app.ui.ViewUtils
import lambdas.CellClickListener
import lambdas.ObjectLambda
import lambdas.ObjectLambda2

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.coverNotice
import com.ss.android.ugc.aweme.feed.model.getStatusSafety
import com.ss.android.ugc.aweme.feed.model.isProhibited
import com.ss.android.ugc.aweme.feed.model.isScheduleVideo
import com.ss.android.ugc.aweme.viewmodel.MentionPostedAndLikeVideoVM

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1

import online.lihon.tiktok.R

class PostedAndLikeVideoCell : BaseVideoCell() {
    val logTag = "PostedAndLikeVideoCell"

    // Builds the view model lazy that matches the scope it is requested from
    val vm: MentionPostedAndLikeVideoVM by run {
        val scope: Any = DefaultScope
        val vmClass = MentionPostedAndLikeVideoVM::class
        val keyProvider = AwS543S0100000_40_I1(vmClass, 175)
        val argumentsProvider = AFwS220S0000000_40_I1.`get$arr$`(71)
        if (scope == FragmentScope) {
            AssemVMLazy<MentionPostedAndLikeVideoVM>(AwS543S0100000_40_I1(vmClass, 167), keyProvider, AFwS166S0000000_40_I1.`get$arr$`(80),
                AwS543S0100000_40_I1(this, 168), AwS543S0100000_40_I1(this, 170),
                ObjectLambda(this, 50), argumentsProvider, AwS543S0100000_40_I1(this, 172), null,
                AwS543S0100000_40_I1(this, 173))
        } else if (scope is ParentFragmentScope) {
            val ownerProvider = AwS543S0100000_40_I1(this, 169)
            val hostProvider = ObjectLambda(this, 49)
            val parentLazy = lazy(ObjectLambda2(scope, ownerProvider, 6))
            AssemVMLazy<MentionPostedAndLikeVideoVM>(AwS543S0100000_40_I1(vmClass, 171), keyProvider, EmptyLazyProvider(),
                ObjectLambda(parentLazy, 51), ObjectLambda(parentLazy, 52), hostProvider, argumentsProvider,
                ObjectLambda(parentLazy, 53), ObjectLambda(parentLazy, 54), ObjectLambda(parentLazy, 55))
        } else if (scope == DefaultScope) {
            AssemVMLazy<MentionPostedAndLikeVideoVM>(AwS543S0100000_40_I1(vmClass, 174), keyProvider, AFwS166S0000000_40_I1.`get$arr$`(81),
                AwS543S0100000_40_I1(this, 176), AwS543S0100000_40_I1(this, 177),
                ObjectLambda(this, 56), argumentsProvider, AwS543S0100000_40_I1(this, 178), null,
                AwS543S0100000_40_I1(this, 179))
        } else {
            if (scope != ActivityScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy<MentionPostedAndLikeVideoVM>(AwS543S0100000_40_I1(vmClass, 180), keyProvider, AFwS166S0000000_40_I1.`get$arr$`(82),
                AwS543S0100000_40_I1(this, 181), AwS543S0100000_40_I1(this, 182),
                AwS543S0100000_40_I1(this, 183), argumentsProvider, null, null,
                AwS543S0100000_40_I1(this, 184))
        }
    }

    val coverUrlCache = CoverUrlCache()

    lateinit var lockIconView: TuxIconView
    lateinit var privateMaskView: View
    lateinit var coverNoticeView: TuxTextView
    lateinit var audioViolationView : TuxIconView
    lateinit var topTagView: TextView
    lateinit var overlayView : View

    override fun onItemViewCreated() {
        ViewUtils.setImageClickListener(coverView, CellClickListener(this, 134))
        ViewUtils.setClickListener(bottomBar, CellClickListener(this, 135))
    }

    fun bindCover(aweme: Aweme) {
        val video = aweme.video
        val urlList = video.cover?.urlList
        if (urlList.isNullOrEmpty() || TextUtils.isEmpty(ListProtector.get(urlList, 0))) {

            AttrResolver.resolveAttr(R.attr.bv, resolveContext())?.let { placeHolderId ->
                coverView.setImageResource(placeHolderId)
            }
        }
        else {
            video.run {
                loadCover(this.animatedCover ?: this.cover, logTag, aweme)
            }
        }
    }

    override fun onBindItemView(item: ListItem) {
        item as AwemeItem
        super.onBindItemView(item)
        val aweme = item.aweme
        ViewUtils.setTextVisibility(coverNoticeView, View.GONE)
        ViewUtils.setGroupVisibility(View.VISIBLE, container)
        if (privateMaskView.visibility == View.VISIBLE) {
            ViewUtils.setMaskVisibility(View.GONE, privateMaskView)
        }
        if (aweme.isProhibited && AwemeRequestInfo.isFromMiniApp(aweme)) {
            ViewUtils.setTextVisibility(coverNoticeView, View.VISIBLE)
            ViewUtils.setGroupVisibility(View.GONE, container)
            ViewUtils.setMaskVisibility(View.VISIBLE, privateMaskView)
            coverNoticeView.setTuxFont(73)
            if (!TextUtils.isEmpty(aweme.coverNotice)) {
                coverNoticeView.text = aweme.coverNotice
            }
            else {
                EventLogger6.logEvent("notice_content_empty", "", EventParamsBuilder().apply {
                    params["type"] = "cover_notice"
                    params["log_id"] = aweme.requestId
                    params["item_id"] = aweme.aid
                }.build())
            }
        }
        if (aweme.isTop == 1 && vm.mDataListSource == 6) {
            ViewUtils.setTopTagVisibility(View.VISIBLE, topTagView)
        }
        else {
            ViewUtils.setTopTagVisibility(View.GONE, topTagView)
        }

        if (aweme.isScheduleVideo) {
            ViewUtils.setTextVisibility(playCountView, View.VISIBLE)
            val drawable = resolveContext().getDrawable(R.drawable.bcs)
            playCountView?.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = simpleDateFormat.format(aweme.scheduleTime * 1000L)
            playCountView.text = date
            playCountView.setTuxFont(72)
        }
        else {
            bindPlayCount(item)
        }

        lockIconView.run {
            if (aweme.isSubOnlyVideo) {
                ViewUtils.setIconVisibility(this, View.VISIBLE)
                setIconRes(R.raw.icon_star_ring)
            }
            else {
                // Private videos show an icon that matches their private status
                val isPrivate = AwemeConverter.shouldShowPrivateStatus(aweme) && (aweme.getStatusSafety()?.privateStatus != 0)
                if (isPrivate) {
                    ViewUtils.setIconVisibility(this, View.VISIBLE)
                    setTintColor(ResourceStrings3.getResources().getColor(R.color.bc))
                    aweme.getStatusSafety()?.run {
                        when (privateStatus) {
                            1 -> setIconRes(R.raw.icon_lock_small)
                            2 -> setIconRes(R.raw.icon_two_person)
                            else -> {
                            }
                        }
                    }

                }
                else {
                    ViewUtils.setIconVisibility(this, View.GONE)
                }
            }
        }

        if (privateMaskView.visibility == View.VISIBLE) {
            ViewUtils.setIconVisibility(audioViolationView, View.GONE)
        } else if (lockIconView.visibility == View.VISIBLE){
            ViewUtils.setIconVisibility(audioViolationView, View.GONE)
        } else {
            if (AwemeDisplayUtils.hasAudioViolation(aweme)) {
                ViewUtils.setIconVisibility(audioViolationView, View.VISIBLE)
            } else {
                ViewUtils.setIconVisibility(audioViolationView, View.GONE)
            }
        }

        // Use the cached cover url model unless the video is a callback
        if (aweme.video == null || !aweme.video.isCallback) {
            val urlModel = coverUrlCache.getUrlModel(aweme.aid)
            if (urlModel != null && urlModel.urlList.size != 0 && !TextUtils.isEmpty(ListProtector.get(urlModel.urlList, 0))) {
                loadCover(urlModel, logTag, aweme)
            }
            else {
                bindCover(aweme)
            }
        }
        else {
            bindCover(aweme)
        }
        coverView.foreground = itemView.context.getDrawable(R.drawable.cpv)
        when {
            AwemeDisplayUtils.shouldShowCoverMask(aweme) -> ViewUtils.setMaskVisibility(View.VISIBLE, anchorView)
            else -> ViewUtils.setMaskVisibility(View.GONE, anchorView)
        }
    }

    override fun onCreateItemView(group: ViewGroup): View {
        val itemView = ViewUtils.inflate(ViewUtils.getLayoutInflater(group.context), R.layout.drs, group, false)

        lockIconView = itemView.findViewById(R.id.video_locked)
        playCountView = itemView.findViewById(R.id.tv_play_count)
        coverNoticeView = itemView.findViewById(R.id.t9i)
        audioViolationView = itemView.findViewById(R.id.video_audio_violation)
        container = itemView.findViewById(R.id.video_info_container)
        privateMaskView = itemView.findViewById(R.id.oqo)
        overlayView = itemView.findViewById(R.id.x27)
        itemView.findViewById<View>(R.id.x25)
        anchorView = itemView.findViewById(R.id.video_cover_mask)
        coverView = itemView.findViewById(R.id.cover)
        bottomBar = itemView.findViewById(R.id.dyu)
        topTagView = itemView.findViewById(R.id.tv_top)
        return itemView
    }
}
