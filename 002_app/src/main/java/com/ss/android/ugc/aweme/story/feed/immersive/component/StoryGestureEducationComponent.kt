package com.ss.android.ugc.aweme.story.feed.immersive.component

import app.ui.AbilityLocator
import app.ui.ContainerUtils
import app.ui.DarkModeChecker2
import app.ui.DispatcherProvider
import app.ui.EducationViewModel
import app.ui.EducationViewModelConfig
import app.ui.EducationViewModelConfigHolder
import app.ui.LazyBinding
import app.ui.LazyFactory3
import app.ui.ScopedCell
import app.ui.SubscribeHelper
import app.ui.ViewModelLazyFactory
import android.view.View
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.story.ability.StoryGestureEducationAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import kotlin.jvm.internal.AFwS241S0000000_26_I1

class StoryGestureEducationComponent : BaseCellContentComponent(), StoryGestureEducationAbility {
    @JvmField
    var aweme: Aweme? = null

    val lazyEducationArg948 = LazyFactory3.create {
        val data = hierarchyData
        data.arguments
    }
    val lazyEducationArg946 = LazyFactory3.create {
        val data = hierarchyData
        data.arguments
    }

    val lazyCellAbility = LazyFactory3.create {
        val data = hierarchyData
        data.getCellAbility(CommonCellAbility::class.java)
    }

    val lazyEducationVM = LazyBinding.bind {
        val provider = hierarchyData
        provider.getViewModel(EducationViewModel::class)
    }

    val lazyVideoPlayVM = ViewModelLazyFactory.create(
        this,
        VideoPlayViewModel::class,
        EducationViewModelConfig.config
    )

    override fun onBeforeDestroy() {
        val value = lazyCellAbility.value as CommonCellAbility?
        if (value != null) {
            val scopedCell: ScopedCell? = value.scopedCell();
            if (scopedCell != null) {
                AbilityLocator.unregisterAbility(
                    ContainerUtils.containerOf(scopedCell),
                    StoryGestureEducationAbility::class.java,
                    null
                )
            }
        }
    }

    override fun dismissEducation() {
        this.resetEducation(false)
        // Remember that the vertical swipe education has been shown
        if (!DarkModeChecker2.check()) {
            EducationViewModel.prefs.value.storeBoolean(
                "vertical_swipe_gesture_education_shown",
                true
            )
        }
    }

    override fun onPageSelected(position: Int) {
        this.resetEducation(true)
    }

    override fun resetEducation(showEducationForCurrent: Boolean) {
        val educationVM = lazyEducationVM.value as EducationViewModel
        val job = educationVM.job
        if (job != null) {
            job.cancel(null);
        }
        educationVM.pendingItems.clear()
        educationVM.updateState(showEducationForCurrent)
    }

    override fun onBind(param: Any) {
        this.aweme = (param as VideoItemParams).getAweme()
    }

    override fun onParentSet() {
        super.onParentSet()
        val value = lazyCellAbility.value as CommonCellAbility?
        if (value != null) {
            val scopedCell: ScopedCell? = value.scopedCell();
            if (scopedCell != null) {
                AbilityLocator.registerAbility(
                    ContainerUtils.containerOf(scopedCell),
                    this,
                    StoryGestureEducationAbility::class.java,
                    null,
                    null
                )
            }
        }
    }

    override fun onViewCreated(view: View) {
        SubscribeHelper.subscribe(
            this,
            lazyVideoPlayVM.value as AssemViewModel,
            EducationViewModelConfigHolder.config,
            DispatcherProvider.get(),
            AFwS241S0000000_26_I1.`get$arr$`(59),
            4
        )
    }

    override fun pause() {
        val educationVM = lazyEducationVM.value as EducationViewModel
        val job = educationVM.job
        if (job != null) {
            job.cancel(null);
        }
        educationVM.job = null
        educationVM.pendingItems.clear()
    }

    override fun resume() {
        (lazyEducationVM.value as EducationViewModel).refresh()
    }
}
