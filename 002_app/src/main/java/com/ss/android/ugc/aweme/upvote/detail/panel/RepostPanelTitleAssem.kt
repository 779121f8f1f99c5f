/*
 * Shows the repost panel title and a follower-count line, fed from one of two sources. When
 * RepostExpandedFloatingControl is enabled, it first seeds the title from UpvoteListCache for the
 * current video and then follows RepostTitleState events from the shared interaction view model.
 * Otherwise it observes upvoteFirstRepost on an activity-scoped UpvotePanelListViewModel, which is
 * obtained lazily or cached in listVM depending on LazyInitConfig.mode. Both paths end in
 * updateTitle. That method either hides the count and resets the padding of properties, or sets
 * the count text, animating the title the first time the count appears.
 */
package com.ss.android.ugc.aweme.upvote.detail.panel

import X.AssemHosts
import X.AssemViewModels
import X.CountFormatter
import X.DefaultVMScope
import X.DefaultVMStore
import X.DimenUtils
import X.DpConverter
import X.InterpolatorFactory
import X.LazyInitConfig
import X.RepostCardCache
import X.RepostExpandedFloatingControl
import X.RepostTitleState
import X.TitleViewModelProvider
import X.UpvoteListCache
import X.ViewHelper
import X.ViewPaddingUtils
import X.ViewScopes
import X.bindEvent
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostInteractListViewModel
import online.lihon.tiktok.R

class RepostPanelTitleAssem : UISlotAssem() {
    private var listVM: UpvotePanelListViewModel? = null
    private var titleView: TuxTextView? = null
    private var countView: TuxTextView? = null
    private var properties: LinearLayout? = null

    // lazyMode < 0 时 listVM 走懒加载
    private val lazyMode: Int = LazyInitConfig.mode
    /**
     * The lazy holder exists only when lazyMode < 0; the non-null assertion in onViewCreated
     * relies on the same check against this value, which is read once at construction.
     */
    private val listVMLazy: Lazy<UpvotePanelListViewModel?>? = if (lazyMode < 0) {
        lazy { UpvotePanelListViewModel.forHostActivity(AssemHosts.hostActivity(this)) }
    } else {
        null
    }

    private val interactPanelVM: RepostInteractListViewModel by run {
        val vmClass = RepostInteractListViewModel::class
        AssemViewModels.createLazy(
            this,
            AssemViewModels.ownerProvider(this, vmClass),
            DefaultVMScope,
            DefaultVMStore,
            { vmClass.java.name },
            TitleViewModelProvider,
            null,
            true
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        titleView = view.findViewById(R.id.title)
        countView = view.findViewById(R.id.xml)
        properties = view.findViewById(R.id.z8c)
        // Title点击
        val clickArea = view.findViewById<View>(R.id.e_p)
        if (clickArea != null) {
            ViewHelper.onClickLight({ }, clickArea)
        }

        if (RepostExpandedFloatingControl.isEnabled()) {
            interactPanelVM.aweme?.aid?.let { aid ->
                // 将接口的upvote数据在onCreateView ready时立即注入
                val list = UpvoteListCache.getUpvoteList(aid)
                val upvotes = list?.upvotes
                // Counts upvotes whose user has followStatus 1 or 2. For example, statuses 1, 0
                // and 2 give 2, and a null list or null upvotes give 0.
                val newFollowerCount = if (list == null || upvotes == null)
                    0 else
                    upvotes.filter {
                        it.user?.followStatus == 1 || it.user?.followStatus == 2
                    }.size
                // Because && binds tighter than ||, this is true when repostCount is 0, or when it
                // is 1 and the first upvote is fake. A count of 1 with a real first upvote gives
                // false.
                val isHistoryCount = list?.repostCount == 1L && upvotes?.firstOrNull()?.isFake == true ||
                    list?.repostCount == 0L
                updateTitle(
                    RepostCardCache(
                        newFollowerCount,
                        list?.repostCount ?: 0L,
                        isHistoryCount
                    )
                )
            }
            bindEvent(interactPanelVM, RepostTitleState, scope = ViewScopes.current()) {
                updateTitle(it)
            }
        } else {
            // The non-lazy path creates the view model once and caches it in listVM, so a later
            // onViewCreated reuses it. A null model leaves the title unobserved.
            var listModel: UpvotePanelListViewModel?
            if (lazyMode < 0) {
                listModel = listVMLazy!!.value
            } else {
                listModel = listVM
                if (listModel == null) {
                    listModel = UpvotePanelListViewModel.forHostActivity(AssemHosts.hostActivity(this))
                    listVM = listModel
                }
            }
            if (listModel == null) return
            // A null LiveData from upvoteFirstRepost is skipped; otherwise updates follow this
            // assem's lifecycle.
            listModel.upvoteFirstRepost()?.observe(this) {
                updateTitle(it)
            }
        }
    }

    /**
     * The plural form is chosen from followerCount; the format arguments are the formatted total
     * first and the formatted new-follower count second.
     */
    fun setCountText(newFollowersCount: Int, followerCount: Long) {
        countView?.text = contentView.resources.getQuantityString(
            R.plurals.aw_,
            followerCount.toInt(),
            CountFormatter.annonym(followerCount),
            CountFormatter.annonym(newFollowersCount.toLong()),
        )
    }

    fun updateTitle(repostCardCache: RepostCardCache?) {
        repostCardCache ?: return
        // The count line is shown only when upvoteFirstRepostSigned is false and followerCount is
        // non-zero; a null card is ignored before this check.
        if (!repostCardCache.upvoteFirstRepostSigned && repostCardCache.followerCount != 0L) {
            // Visibility 0 is View.VISIBLE, so the entry animation runs only while the count is
            // still hidden. Later updates just replace the text.
            val needAnimation = countView?.visibility != 0

            if (needAnimation) {
                // 首次更新先跑个animation
                val titleHeightFrom = titleView?.top ?: 0
                val titleHeightTo = DimenUtils.toIntPx(DpConverter.dp2px(10))
                val titleAnimator = ValueAnimator.ofInt(titleHeightFrom, titleHeightTo).apply {
                    interpolator = InterpolatorFactory.EaseOut()
                    duration = 200L
                    addUpdateListener {
                        titleView?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            topMargin = it.animatedValue as Int
                        }
                    }
                    doOnEnd {
                        titleView?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            topMargin = titleHeightFrom
                        }
                    }
                    doOnStart {
                        titleView?.isVisible = true
                    }
                }

                // The title's maxWidth grows from 52 dp to 60 dp over 250 ms and is reset to 52 dp
                // at the end. Because this is the longer of the two animations, the count becomes
                // visible only after both have finished.
                val widthAnimator = ValueAnimator.ofInt(
                    DimenUtils.toIntPx(DpConverter.dp2px(52)),
                    DimenUtils.toIntPx(DpConverter.dp2px(60))
                ).apply {
                    interpolator = InterpolatorFactory.EaseOut()
                    duration = 250L
                    addUpdateListener {
                        titleView?.maxWidth = it.animatedValue as Int
                    }
                    doOnEnd {
                        countView?.isVisible = true
                    }
                    doOnEnd {
                        titleView?.maxWidth = DimenUtils.toIntPx(DpConverter.dp2px(52))
                    }
                }

                AnimatorSet().apply {
                    playTogether(titleAnimator, widthAnimator)
                }.start()

                // The text is set before the count view becomes visible at the animation's end.
                setCountText(repostCardCache.newFollowersCount, repostCardCache.followerCount)
            } else {
                setCountText(repostCardCache.newFollowersCount, repostCardCache.followerCount)
            }
        } else {
            // 8 is View.GONE; the padding of properties is reset through ViewPaddingUtils when no
            // count is shown.
            countView?.let { ViewHelper.setVisibility(it, 8) }
            properties?.let { ViewPaddingUtils.updatePadding(it, 0, 0, 0, 0, 16) }
        }
    }

    override fun ur(): Int {
        return R.layout.igh
    }
}
