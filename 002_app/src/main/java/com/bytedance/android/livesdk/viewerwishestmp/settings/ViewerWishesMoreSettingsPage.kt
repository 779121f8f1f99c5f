package com.bytedance.android.livesdk.viewerwishestmp.settings

import app.listeners.ActionClickListener
import app.ui.ActionButton3
import app.ui.EnterFrom3
import app.ui.OpenSwitchListener
import app.ui.PointSwitchListener
import app.ui.RestartSwitchListener
import app.ui.ResourceUtils
import app.ui.SwitchView
import app.ui.TimerSwitchListener
import app.ui.ToastUtils
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.ViewerWishesCreatorInfo
import app.ui.ViewerWishesData
import app.ui.ViewerWishesSettingContract
import app.ui.click.ClickDispatcher

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ViewerWishesStatus
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlin.jvm.internal.AFwS143S0000000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1

import online.lihon.tiktok.R

class ViewerWishesMoreSettingsPage : LiveSheetFragment() {

    @JvmField
    var dataChannel: DataChannel? = null
    @JvmField
    var settingContract: ViewerWishesSettingContract? = null

    @JvmField
    var pointEnabled: Boolean = false
    @JvmField
    var timerSeconds: Long = 0L
    @JvmField
    var restartEnabled: Boolean = false
    @JvmField
    var openEnabled: Boolean = false

    @JvmField
    var backButton: View? = null
    @JvmField
    var saveButton: ActionButton3? = null
    @JvmField
    var pointInfoIcon: LiveIconView? = null
    @JvmField
    var timerInfoIcon: LiveIconView? = null
    @JvmField
    var pointSwitch: SwitchView? = null
    @JvmField
    var timerSwitch: SwitchView? = null
    @JvmField
    var restartSwitch: SwitchView? = null
    @JvmField
    var openSwitch: SwitchView? = null
    @JvmField
    var timerButton1: ActionButton3? = null
    @JvmField
    var timerButton2: ActionButton3? = null
    @JvmField
    var timerButton3: ActionButton3? = null
    @JvmField
    var timerButton4: ActionButton3? = null
    @JvmField
    var restartTitle: View? = null
    @JvmField
    var restartContent: View? = null

    @JvmField
    var viewerWishesInfo: ViewerWishesCreatorInfo? = null
    @JvmField
    var settingsConfig: EnterFrom3 = EnterFrom3(false)

    override fun getThemeAttr(context: Context): Int {
        return ResourceUtils.resolveAttribute(R.attr.f2r, context)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewUtils.inflate(inflater, R.layout.i6f, container, false)
    }

    override fun getSheetOptions(context: Context): SheetOptions {
        val sheetOptions = SheetOptions()
        sheetOptions.setDisplayMode(1, null)
        sheetOptions.dimBehindType = 2
        sheetOptions.cornerRadius = ResourceUtils.dp2px(12f).toInt()
        return sheetOptions
    }

    override fun onDestroy() {
        super.onDestroy()
        val contract = settingContract
        if (contract != null) {
            contract.setListener(null)
        }
        dataChannel?.removeObserver(this, ViewerWishesStatus::class.java, statusListener)
    }

    @JvmField
    val statusListener = AwS556S0100000_22_I1(this, 189)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        saveButton = view.findViewById(R.id.viewer_wishes_more_settings_save_btn)
        backButton = view.findViewById(R.id.viewer_wishes_more_settings_back_button)
        pointInfoIcon = view.findViewById(R.id.viewer_wishes_display_point_info_icon)
        timerInfoIcon = view.findViewById(R.id.viewer_wishes_display_timer_icon)
        pointSwitch = view.findViewById(R.id.viewer_wishes_display_point_switch)
        timerSwitch = view.findViewById(R.id.viewer_wishes_display_timer_switch)
        restartSwitch = view.findViewById(R.id.viewer_wishes_restart_automatically_switch)
        openSwitch = view.findViewById(R.id.viewer_wishes_open_automatically_switch)
        timerButton1 = view.findViewById(R.id.viewer_wishes_display_timer_button_1)
        timerButton2 = view.findViewById(R.id.viewer_wishes_display_timer_button_2)
        timerButton3 = view.findViewById(R.id.viewer_wishes_display_timer_button_3)
        timerButton4 = view.findViewById(R.id.viewer_wishes_display_timer_button_4)
        restartTitle = view.findViewById(R.id.viewer_wishes_restart_automatically_title)
        restartContent = view.findViewById(R.id.viewer_wishes_restart_automatically_content)
        dataChannel?.observe(this, ViewerWishesStatus::class.java, statusListener)
        settingContract?.setListener(AwS525S0100000_22_I1(this, 567))
        val pointIcon = pointInfoIcon
        if (pointIcon != null) {
            ViewUtils.bindClickListener(ClickDispatcher(this, 31), pointIcon)
        }
        val timerIcon = timerInfoIcon
        if (timerIcon != null) {
            ViewUtils.bindClickListener(ClickDispatcher(this, 32), timerIcon)
        }
        pointEnabled = settingContract?.isPointDisplayEnabled() == true
        pointSwitch?.setChecked(pointEnabled)
        val point = pointSwitch
        if (point != null) {
            ViewUtils.setCheckedChangeListener(point, PointSwitchListener(this))
        }
        timerSeconds = settingContract?.getTimerDuration() ?: 0L
        refreshTimerSelection()
        val timer = timerSwitch
        if (timer != null) {
            ViewUtils.setCheckedChangeListener(timer, TimerSwitchListener(this))
        }
        restartEnabled = settingContract?.isRestartAutomatically() == true
        restartSwitch?.setChecked(restartEnabled)
        val restart = restartSwitch
        if (restart != null) {
            ViewUtils.setCheckedChangeListener(restart, RestartSwitchListener(this))
        }
        openEnabled = settingContract?.isOpenAutomatically() == true
        openSwitch?.setChecked(openEnabled)
        val open = openSwitch
        if (open != null) {
            ViewUtils.setCheckedChangeListener(open, OpenSwitchListener(this))
        }
        val button1 = timerButton1
        if (button1 != null) {
            ViewUtils.setButtonClickListener(button1, ActionClickListener(this, 248))
        }
        val button2 = timerButton2
        if (button2 != null) {
            ViewUtils.setButtonClickListener(button2, ActionClickListener(this, 249))
        }
        val button3 = timerButton3
        if (button3 != null) {
            ViewUtils.setButtonClickListener(button3, ActionClickListener(this, 250))
        }
        val button4 = timerButton4
        if (button4 != null) {
            ViewUtils.setButtonClickListener(button4, ActionClickListener(this, 251))
        }
        val save = saveButton
        if (save != null) {
            ViewUtils.bindClickListener(ClickDispatcher(this, 33), save)
        }
        val back = backButton
        if (back != null) {
            ViewUtils.bindClickListener(ClickDispatcher(this, 30), back)
        }
        refreshControlsState()
    }

    fun setTimerButtonsEnabled(enable: Boolean) {
        if (enable) {
            ViewUtils4.show(timerButton1)
            ViewUtils4.show(timerButton2)
            ViewUtils4.show(timerButton3)
            ViewUtils4.show(timerButton4)
            ViewUtils4.show(restartSwitch)
            ViewUtils4.show(restartContent)
            ViewUtils4.show(restartTitle)
        } else {
            ViewUtils4.hide(timerButton1)
            ViewUtils4.hide(timerButton2)
            ViewUtils4.hide(timerButton3)
            ViewUtils4.hide(timerButton4)
            ViewUtils4.hide(restartSwitch)
            ViewUtils4.hide(restartContent)
            ViewUtils4.hide(restartTitle)
        }
    }

    // Highlights the button matching the stored duration; other values leave every button unselected.
    fun refreshTimerSelection() {
        if (timerSeconds > 0) {
            setTimerButtonsEnabled(true)
            when (timerSeconds) {
                1L -> selectOneMinute()
                5L -> selectFiveMinutes()
                15L -> selectFifteenMinutes()
                30L -> selectThirtyMinutes()
                else -> {
                    val button = timerButton4
                    if (button != null) {
                        button.setButtonStyle(R.style.a8c)
                    }
                    val button2 = timerButton1
                    if (button2 != null) {
                        button2.setButtonStyle(R.style.a8c)
                    }
                    val button3 = timerButton2
                    if (button3 != null) {
                        button3.setButtonStyle(R.style.a8c)
                    }
                    val button4 = timerButton3
                    if (button4 != null) {
                        button4.setButtonStyle(R.style.a8c)
                    }
                    val btn4 = timerButton4
                    if (btn4 != null) {
                        btn4.setSelected(false)
                    }
                    val btn2 = timerButton2
                    if (btn2 != null) {
                        btn2.setSelected(false)
                    }
                    val btn3 = timerButton3
                    if (btn3 != null) {
                        btn3.setSelected(false)
                    }
                    val btn1 = timerButton1
                    if (btn1 != null) {
                        btn1.setSelected(false)
                    }
                }
            }
            timerSwitch?.setChecked(true)
        } else {
            setTimerButtonsEnabled(false)
        }
    }

    fun selectOneMinute() {
        val button = timerButton1
        if (button != null) {
            button.setSelected(true)
        }
        val button2 = timerButton2
        if (button2 != null) {
            button2.setSelected(false)
        }
        val button3 = timerButton3
        if (button3 != null) {
            button3.setSelected(false)
        }
        val button4 = timerButton4
        if (button4 != null) {
            button4.setSelected(false)
        }
        val button5 = timerButton1
        if (button5 != null) {
            button5.setButtonStyle(R.style.a7n)
        }
        val button6 = timerButton2
        if (button6 != null) {
            button6.setButtonStyle(R.style.a8c)
        }
        val button7 = timerButton3
        if (button7 != null) {
            button7.setButtonStyle(R.style.a8c)
        }
        val button8 = timerButton4
        if (button8 != null) {
            button8.setButtonStyle(R.style.a8c)
        }
    }

    fun selectFiveMinutes() {
        val button = timerButton2
        if (button != null) {
            button.setSelected(true)
        }
        val button2 = timerButton1
        if (button2 != null) {
            button2.setSelected(false)
        }
        val button3 = timerButton3
        if (button3 != null) {
            button3.setSelected(false)
        }
        val button4 = timerButton4
        if (button4 != null) {
            button4.setSelected(false)
        }
        val button5 = timerButton2
        if (button5 != null) {
            button5.setButtonStyle(R.style.a7n)
        }
        val button6 = timerButton1
        if (button6 != null) {
            button6.setButtonStyle(R.style.a8c)
        }
        val button7 = timerButton3
        if (button7 != null) {
            button7.setButtonStyle(R.style.a8c)
        }
        val button8 = timerButton4
        if (button8 != null) {
            button8.setButtonStyle(R.style.a8c)
        }
    }

    fun selectFifteenMinutes() {
        val button = timerButton3
        if (button != null) {
            button.setSelected(true)
        }
        val button2 = timerButton2
        if (button2 != null) {
            button2.setSelected(false)
        }
        val button3 = timerButton1
        if (button3 != null) {
            button3.setSelected(false)
        }
        val button4 = timerButton4
        if (button4 != null) {
            button4.setSelected(false)
        }
        val button5 = timerButton3
        if (button5 != null) {
            button5.setButtonStyle(R.style.a7n)
        }
        val button6 = timerButton1
        if (button6 != null) {
            button6.setButtonStyle(R.style.a8c)
        }
        val button7 = timerButton2
        if (button7 != null) {
            button7.setButtonStyle(R.style.a8c)
        }
        val button8 = timerButton4
        if (button8 != null) {
            button8.setButtonStyle(R.style.a8c)
        }
    }

    fun selectThirtyMinutes() {
        val button = timerButton4
        if (button != null) {
            button.setSelected(true)
        }
        val button2 = timerButton2
        if (button2 != null) {
            button2.setSelected(false)
        }
        val button3 = timerButton3
        if (button3 != null) {
            button3.setSelected(false)
        }
        val button4 = timerButton1
        if (button4 != null) {
            button4.setSelected(false)
        }
        val button5 = timerButton4
        if (button5 != null) {
            button5.setButtonStyle(R.style.a7n)
        }
        val button6 = timerButton1
        if (button6 != null) {
            button6.setButtonStyle(R.style.a8c)
        }
        val button7 = timerButton2
        if (button7 != null) {
            button7.setButtonStyle(R.style.a8c)
        }
        val button8 = timerButton3
        if (button8 != null) {
            button8.setButtonStyle(R.style.a8c)
        }
    }

    // Dims the controls and intercepts toggles while the viewer wishes creator is in use.
    fun refreshControlsState() {
        val status: ViewerWishesData? = dataChannel?.getData(ViewerWishesStatus::class.java) as ViewerWishesData?
        if (status == null || status.creatorInfo == null || !status.creatorInfo.isInViewerWishesCreator()) {
            val save = saveButton
            if (save != null) {
                ViewUtils.setButtonAlpha(save, 1.0f)
            }
            val button = timerButton1
            if (button != null) {
                ViewUtils.setButtonClickListener(button, ActionClickListener(this, 97))
            }
            val button2 = timerButton2
            if (button2 != null) {
                ViewUtils.setButtonClickListener(button2, ActionClickListener(this, 98))
            }
            val button3 = timerButton3
            if (button3 != null) {
                ViewUtils.setButtonClickListener(button3, ActionClickListener(this, 99))
            }
            val button4 = timerButton4
            if (button4 != null) {
                ViewUtils.setButtonClickListener(button4, ActionClickListener(this, 100))
            }
            pointSwitch?.setInterceptToggleListener(null)
            pointSwitch?.let { ViewUtils.setSwitchClickListener(it, null) }
            restartSwitch?.setInterceptToggleListener(null)
            restartSwitch?.let { ViewUtils.setSwitchClickListener(it, null) }
            openSwitch?.setInterceptToggleListener(null)
            openSwitch?.let { ViewUtils.setSwitchClickListener(it, null) }
            timerSwitch?.setInterceptToggleListener(null)
            timerSwitch?.let { ViewUtils.setSwitchClickListener(it, null) }
            timerButton1?.let { ViewUtils.setButtonAlpha(it, 1.0f) }
            timerButton2?.let { ViewUtils.setButtonAlpha(it, 1.0f) }
            timerButton3?.let { ViewUtils.setButtonAlpha(it, 1.0f) }
            timerButton4?.let { ViewUtils.setButtonAlpha(it, 1.0f) }
            pointSwitch?.let { ViewUtils.setSwitchAlpha(it, 1.0f) }
            restartSwitch?.let { ViewUtils.setSwitchAlpha(it, 1.0f) }
            openSwitch?.let { ViewUtils.setSwitchAlpha(it, 1.0f) }
            timerSwitch?.let { ViewUtils.setSwitchAlpha(it, 1.0f) }
        } else {
            val save = saveButton
            if (save != null) {
                ViewUtils.setButtonAlpha(save, 0.3f)
            }
            val button = timerButton1
            if (button != null) {
                ViewUtils.setButtonClickListener(button, ActionClickListener(this, 101))
            }
            val button2 = timerButton2
            if (button2 != null) {
                ViewUtils.setButtonClickListener(button2, ActionClickListener(this, 102))
            }
            val button3 = timerButton3
            if (button3 != null) {
                ViewUtils.setButtonClickListener(button3, ActionClickListener(this, 103))
            }
            val button4 = timerButton4
            if (button4 != null) {
                ViewUtils.setButtonClickListener(button4, ActionClickListener(this, 104))
            }
            pointSwitch?.setInterceptToggleListener(AFwS143S0000000_22_I1.`get$arr$`(96))
            pointSwitch?.let { ViewUtils.setSwitchClickListener(it, ActionClickListener(this, 93)) }
            restartSwitch?.setInterceptToggleListener(AFwS143S0000000_22_I1.`get$arr$`(93))
            restartSwitch?.let { ViewUtils.setSwitchClickListener(it, ActionClickListener(this, 94)) }
            openSwitch?.setInterceptToggleListener(AFwS143S0000000_22_I1.`get$arr$`(94))
            openSwitch?.let { ViewUtils.setSwitchClickListener(it, ActionClickListener(this, 95)) }
            timerSwitch?.setInterceptToggleListener(AFwS143S0000000_22_I1.`get$arr$`(95))
            timerSwitch?.let { ViewUtils.setSwitchClickListener(it, ActionClickListener(this, 96)) }
            timerButton1?.let { ViewUtils.setButtonAlpha(it, 0.3f) }
            timerButton2?.let { ViewUtils.setButtonAlpha(it, 0.3f) }
            timerButton3?.let { ViewUtils.setButtonAlpha(it, 0.3f) }
            timerButton4?.let { ViewUtils.setButtonAlpha(it, 0.3f) }
            pointSwitch?.let { ViewUtils.setSwitchAlpha(it, 0.3f) }
            restartSwitch?.let { ViewUtils.setSwitchAlpha(it, 0.3f) }
            openSwitch?.let { ViewUtils.setSwitchAlpha(it, 0.3f) }
            timerSwitch?.let { ViewUtils.setSwitchAlpha(it, 0.3f) }
        }
    }

    companion object {
        @JvmStatic
        fun showToast() {
            ToastUtils.show(2131859189)
        }

        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9PiwpPiohPyw/ISogHELIOSPCg8Zzw2PDElJyggZhMlLDg2OhIlOic2OwgjOyoALTE4ICE0OxUtLio="
    }
}
