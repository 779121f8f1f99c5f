/*
 * Builds up to three tappable action rows (add to story, download, report) inside this assem's
 * root view and rounds each row's corners according to its place in its group. The shared
 * MixStudioShareState, read through stateLazy, decides whether the story row appears and whether
 * the download row stands alone. When the story row is shown, a show event is logged with the
 * entry parameters. createActionItem inflates each row and binds its click to the given action.
 * onViewCreated adds the rows in order and then subscribes to the view model.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.share

import X.ActionPosition
import X.AssemStateProvider
import X.AssemSupervisorLazy
import X.AssemViewModels
import X.DefaultVMScope
import X.DimenUtils
import X.DownloadClickAction
import X.EventLogger
import X.MathUtils
import X.MixStudioShareActionSelector
import X.MixStudioShareActionVMArgs
import X.MixStudioShareState
import X.ParamBuilder
import X.ReportClickAction
import X.ShareToStoryClickAction
import X.StringResolver
import X.SubscribeHelper
import X.SubscriptionConfigs
import X.VMKeyStrategies
import X.ViewElevationUtils
import X.ViewMarginUtils
import X.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.widget.RadiusLayout
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import online.lihon.tiktok.R

class MixStudioShareActionAssem: UIContentAssem() {

    /**
     * The key lambda returns the view model's class name, so the instance is looked up under that
     * name for the owner resolved for this assem.
     */
    val vm: MixStudioShareViewModel by MixStudioShareViewModel::class.let { vmClass ->
        AssemViewModels.create(
            this,
            AssemViewModels.ownerOf(this, vmClass),
            DefaultVMScope,
            VMKeyStrategies.DEFAULT,
            { vmClass.java.name },
            MixStudioShareActionVMArgs,
            null,
            true
        )
    }

    val stateLazy = AssemSupervisorLazy<MixStudioShareState?>(
        checkSupervisorPrepared(),
        AssemStateProvider(this, MixStudioShareState::class.java, null)
    )

    /**
     * Returns null when no state is provided. Every caller uses safe calls, so a null state skips
     * the story row and gives the download row BOTTOM corners.
     */
    fun getShareState(): MixStudioShareState? = stateLazy.value as MixStudioShareState?

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        (view as? ViewGroup)?.let { root ->
            val storyLayout = createActionItem(
                StringResolver.getString(
                    R.string.ijr
                ),
                R.raw.icon_add_to_story,
                ActionPosition.TOP,
                ShareToStoryClickAction(this)
            )

            // From a story there is no TOP row above download, so it rounds every corner with
            // ALONE. Otherwise it pairs with the story row as BOTTOM.
            val downloadPosition = if (getShareState()?.sharePackageParams?.isFromStory() == true) {
                ActionPosition.ALONE
            } else {
                ActionPosition.BOTTOM
            }
            val downloadLayout = createActionItem(
                StringResolver.getString(
                    R.string.ijw
                ),
                R.raw.icon_arrow_down_to_line,
                downloadPosition,
                DownloadClickAction(this)
            )

            // Report is always its own group. The 10dp top margin applied below separates it from
            // the rows above.
            val reportLayout = createActionItem(
                StringResolver.getString(
                    R.string.t_f
                ),
                R.raw.icon_flag,
                ActionPosition.ALONE,
                ReportClickAction(this)
            )

            // The check uses == false, not != true, so both a missing state and a from-story
            // package skip this block. Example: isFromStory() returning false adds the story row
            // and logs share_to_story_show.
            if (getShareState()?.sharePackageParams?.isFromStory() == false) {
                root.addView(storyLayout)
                val enterFrom = getShareState()?.shareSharePackageParams?.enterFrom
                val enterMethod = getShareState()?.shareSharePackageParams?.enterMethod
                val params = ParamBuilder()
                params.put("enter_from", enterFrom)
                params.put("enter_method", enterMethod)
                EventLogger.onEvent("share_to_story_show", params.params)
            }
            // The order of addView calls sets the on-screen order: story (optional), download,
            // report.
            root.addView(downloadLayout)
            root.addView(reportLayout)
            reportLayout?.let {
                // This runs after addView so the margin update acts on the layout params the root
                // assigned.
                ViewMarginUtils.updateMargins(
                    it,
                    0,
                    MathUtils.roundToInt(DimenUtils.dp(10)),
                    0,
                    0
                )
            }
        }
        SubscribeHelper.selectSubscribe(
            this,
            vm,
            MixStudioShareActionSelector,
            SubscriptionConfigs.defaultConfig(),
            { },
            4
        )
    }


    /**
     * Returns null when there is no context or the inflated root is not a RadiusLayout. Callers
     * then hold a null row.
     */
    fun createActionItem(
        title: String?,
        iconRes: Int,
        position: ActionPosition,
        action: () -> Unit
    ): RadiusLayout? {
        val layout = context?.let { ViewUtils.inflate(it, R.layout.fg0, null) } as? RadiusLayout ?: return null
        layout.apply {
            findViewById<TuxIconView>(R.id.a59)?.apply {
                setIconRes(iconRes)
                setTintColorRes(R.attr.a2a)
            }
            findViewById<TextView>(R.id.a6v)?.apply {
                text = title
            }
            // TOP and BOTTOM pass complementary 10dp pairs to LIZ, so a TOP row followed by a
            // BOTTOM row forms one rounded group. ALONE rounds the whole view.
            when (position) {
                ActionPosition.TOP -> LIZ(DimenUtils.dp(10), DimenUtils.dp(10), 0f, 0f)
                ActionPosition.BOTTOM -> LIZ(0f, 0f, DimenUtils.dp(10), DimenUtils.dp(10))
                ActionPosition.ALONE -> setRadius(DimenUtils.dp(10))
            }
            ViewElevationUtils.setElevation(this, 0f)
            // Each tap invokes the action object handed in, for example ShareToStoryClickAction
            // for the story row.
            ViewUtils.setOnClickListener({ action.invoke() }, this)
        }
        return layout
    }
}
