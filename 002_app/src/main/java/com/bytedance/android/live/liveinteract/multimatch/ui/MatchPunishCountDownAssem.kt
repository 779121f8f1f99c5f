/*
 * Binds the punishment countdown panel to battle data. After the views are looked up, three
 * data-channel observers push values into the panel: the remaining punishment time into the value
 * text, the league score into the title, and the co-host state's match icon into one of two icon
 * views. Match pattern 2 uses the LiveIconView through bindIcon; every other pattern uses the
 * plain ImageView through applyIcon. The observers are removed in onDestroy before the parent
 * teardown.
 */
package com.bytedance.android.live.liveinteract.multimatch.ui

import app.ui.ColorUtils3
import app.ui.CountdownUiModel
import app.ui.IconSourceType2
import app.ui.ImageLoader2
import app.ui.ImageLoader3
import app.ui.LayoutState3
import app.ui.LazyValue3
import app.ui.StyledTextView
import app.ui.ViewModelFactory2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.match.business.event.BattlePunishTimeLeftChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleShowLeagueScoreChannel
import com.bytedance.android.live.liveinteract.multihost.event.MultiCoHostStateChannel
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.ies.sdk.datachannel.DataChannel

import online.lihon.tiktok.R

class MatchPunishCountDownAssem : UIContentAssem() {

    var rootLayout: LinearLayout? = null
    var countdownValueText: StyledTextView? = null
    var titleText: StyledTextView? = null
    var punishIcon: ImageView? = null
    var liveIcon: LiveIconView? = null
    var dataChannel: DataChannel? = null
    /**
     * Lazily creates the LayoutState3 view model whose data channel the observers use.
     */
    val dataProvider = LazyValue3<LayoutState3>(
        checkSupervisorPrepared(),
        ViewModelFactory2(this, LayoutState3::class.java, null)
    )

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        dataChannel = dataProvider.value.dataChannel
        // The layout root must be a LinearLayout; any other root makes this cast throw.
        rootLayout = view as LinearLayout
        countdownValueText = view.findViewById(R.id.tv_pk_punish_countdown_value)
        titleText = view.findViewById(R.id.tv_pk_punish_title)
        punishIcon = view.findViewById(R.id.mfq)
        liveIcon = view.findViewById(R.id.mfp)

        // Each update overwrites the shown time with the channel value.
        dataChannel?.observe(BattlePunishTimeLeftChannel::class.java, this) {
            countdownValueText?.text = it
        }

        dataChannel?.observe(BattleShowLeagueScoreChannel::class.java, this) {
            // A null score is skipped, so the previous title stays.
            if (it == null) {
                return@observe
            }
            titleText?.text = it
        }

        dataChannel?.observe(MultiCoHostStateChannel::class.java, this) { state ->
            if (state.matchPattern == 2) {
                bindIcon(state.matchIcon)
            } else {
                applyIcon(punishIcon, state.matchIcon)
            }
        }
    }

    /**
     * Loads the match icon into the LiveIconView. A null model falls back to the value resolved
     * from the theme attribute R.attr.d6m. An IMAGE_MODEL model with no image model falls through
     * to setIcon(resId), as does any type other than IMAGE_MODEL or GECKO.
     */
    fun bindIcon(uiModel: CountdownUiModel?) {
        val target = liveIcon ?: return
        if (uiModel == null) {
            target.setIcon(ColorUtils3.resolveColor(R.attr.d6m, target.context))
            return
        }
        when {
            uiModel.iconType == IconSourceType2.IMAGE_MODEL && uiModel.imageModel != null -> {
                ImageLoader3.getInstance().load(uiModel.imageModel).into(target)
            }

            uiModel.iconType == IconSourceType2.GECKO -> {
                ImageLoader2.loadGeckoImage(target, uiModel.geckoAccessKey, uiModel.geckoResourcePath)
            }

            else -> {
                target.setIcon(uiModel.resId)
            }
        }
    }

    /**
     * Unlike bindIcon, a missing target or model leaves the current image as it is. An icon type
     * not listed in the when does nothing.
     */
    fun applyIcon(target: ImageView?, uiModel: CountdownUiModel?) {
        if (target == null || uiModel == null) {
            return
        }
        when (uiModel.iconType) {
            IconSourceType2.GECKO -> ImageLoader2.loadGeckoImage(target, uiModel.geckoAccessKey, uiModel.geckoResourcePath)
            IconSourceType2.IMAGE_MODEL -> ImageLoader3.getInstance().load(uiModel.imageModel).into(target)
            IconSourceType2.RES_ID -> target.setImageResource(uiModel.resId)
        }
    }

    /**
     * Drops the observers registered with this assem as owner, then runs the parent teardown.
     */
    override fun onDestroy() {
        dataChannel?.removeObserver(this)
        super.onDestroy()
    }
}
