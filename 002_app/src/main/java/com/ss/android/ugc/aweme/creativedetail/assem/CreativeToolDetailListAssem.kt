/*
 * Hosts the creative tool's video list inside a full-size FrameLayout built in code, and switches
 * the list fragment's full-page visibility from the view model's listState. createContentView
 * builds and attaches the container before the base version runs, getLayoutId returns 0, and
 * prepareView does nothing. onViewCreated then subscribes asynchronously, and any list state other
 * than None turns full-page visibility on.
 */
package com.ss.android.ugc.aweme.creativedetail.assem

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.BusinessInfo
import app.ui.SupervisorStateGetter
import app.ui.SupervisorStateLazy
import app.ui.ViewUtils
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.ss.android.ugc.aweme.creativedetail.view.CreativeToolDetailAwemeListFragment
import com.ss.android.ugc.aweme.creativedetail.viewmodel.CreativeToolDetailState
import com.ss.android.ugc.aweme.creativedetail.viewmodel.CreativeToolDetailViewModel
import online.lihon.tiktok.R

/**
 * To display an `AwemeListFragment`.
 */
class CreativeToolDetailListAssem : DynamicAssem() {

    private val templateDetailVM by assemViewModel<CreativeToolDetailViewModel>()

    private val businessInfoLazy = SupervisorStateLazy<BusinessInfo>(
        checkSupervisorPrepared(),
        SupervisorStateGetter(this, BusinessInfo::class.java, null)
    )

    private var listFragment: CreativeToolDetailAwemeListFragment? = null

    override fun prepareView() {
    }

    override fun createContentView() {
        // Without a context, no container is attached and the base createContentView is skipped as
        // well.
        val context = context ?: return
        attachView(
            FrameLayout(context).apply {
                // -1 by -1 is MATCH_PARENT in both directions, so the container fills its parent.
                ViewUtils.setLayoutParams(this, ViewGroup.LayoutParams(-1, -1))
                id = R.id.ngm
            }
        )
        super.createContentView()
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(contentView: View) {
        if (context == null) return
        templateDetailVM.asyncSubscribe(CreativeToolDetailState::listState) {
            // listFragment is called through a safe call, so emissions that arrive before it is
            // set change nothing. For example, None gives false and every other state gives true.
            listFragment?.setFullPageFragmentVisibility(it !is ListState.None)
        }
    }

    override fun applySlotIndexes() {
    }

    override fun getLayoutId(): Int {
        return 0
    }

}
