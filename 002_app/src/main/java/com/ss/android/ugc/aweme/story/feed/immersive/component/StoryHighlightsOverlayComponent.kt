package com.ss.android.ugc.aweme.story.feed.immersive.component

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.CollectionViewModelConfig
import app.ui.CoroutineJob
import app.ui.CoroutineLauncher
import app.ui.FragmentUtils3
import app.ui.LazyFactory3
import app.ui.OverlayLoadJob
import app.ui.OverlayViewModelBinding
import app.ui.SkylightTypeGate
import app.ui.StoryEntranceChecker
import app.ui.StringResolver11
import app.ui.SubscribeHelper
import app.ui.ViewModelLazyFactory
import app.ui.ViewUtils
import app.ui.ViewVisibility2
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.story.feed.common.collection.ability.StoryCollectionCellAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import kotlin.jvm.internal.AFwS241S0000000_26_I1
import online.lihon.tiktok.R

class StoryHighlightsOverlayComponent : BaseCellSlotComponent() {
    @JvmField
    var overlayJob: CoroutineJob? = null
    val lazyCollectionAbility = LazyFactory3.create {
        val data = hierarchyData
        data.getCellAbility(StoryCollectionCellAbility::class.java)
    }
    val videoViewModel = ViewModelLazyFactory.create(
        this,
        VideoViewModel::class,
        CollectionViewModelConfig.config
    )

    fun showOverlay() {
        ViewUtils.setVisibility(View.VISIBLE, this.contentView)
        ViewUtils.setAlpha(this.contentView, 1.0f)
        var job = this.overlayJob
        if (job != null) {
            job.cancel(null)
        }
        val fragment: Fragment? = FragmentUtils3.findFragment(this)
        val viewLifecycleOwner: LifecycleOwner? = fragment?.viewLifecycleOwner
        job = null
        if (viewLifecycleOwner != null) {
            val lifecycleScope = viewLifecycleOwner.lifecycleScope
            job = CoroutineLauncher.launch(lifecycleScope, null, null, OverlayLoadJob(this, null), 3)
        }
        this.overlayJob = job
    }

    override fun canShow(params: VideoItemParams): Boolean {
        return StoryEntranceChecker.isFromStoryEntrance(this.hierarchyData)
    }

    override fun layoutId(): Int {
        return R.layout.fjg
    }

    override fun onBind(param: Any) {
        val titleView = this.contentView!!.findViewById<TextView>(R.id.xdg)
        val data = this.hierarchyData
        val panelContext = data.panelContext()
        val feedParam = panelContext?.feedParam
        if (feedParam?.from == "STORY_ENTRANCE_INBOX_TOP_LIST") {
            val context = this.contentView!!.context
            val screenWidth = ScreenUtils.getScreenWidth(context)
            val maxWidth = ViewVisibility2.dp(200)
            val padding = (screenWidth.toFloat() - maxWidth) / 2
            if (screenWidth.toFloat() > maxWidth) {
                if (titleView != null) {
                    val paddingInt = padding.toInt()
                    titleView.setPadding(paddingInt, 0, paddingInt, 0)
                }
            }
            titleView?.setTextSize(30.0f)
            titleView?.text = StringResolver11.getString(2131836386)
        } else {
            val aweme: Aweme? = (lazyCollectionAbility.value as StoryCollectionCellAbility?)?.currentAweme()
            if (titleView != null) {
                titleView.setPadding(0, 0, 0, 0)
                val storyHighlightInfo = aweme?.storyHighlightInfo
                val title = storyHighlightInfo?.containerCollectionInfo?.title
                titleView.text = title
                    ?: StringResolver11.getString(2131850606)
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        ViewUtils.setVisibility(View.GONE, this.contentView)
        SubscribeHelper.subscribe(
            this,
            videoViewModel.value as AssemViewModel,
            OverlayViewModelBinding.config,
            null,
            AFwS241S0000000_26_I1.`get$arr$`(181),
            6
        )
    }

    override fun onPrepare() {
    }

    override fun bindContent() {
    }

    override fun onBeforeDestroy() {
        val data = hierarchyData
        val param = data.panelContext()
        val feedParam = param?.feedParam
        if (feedParam?.from == "STORY_ENTRANCE_INBOX_TOP_LIST") {
            SkylightTypeGate.enabled = false
        }
    }
}
