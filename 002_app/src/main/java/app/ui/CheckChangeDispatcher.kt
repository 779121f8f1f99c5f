/*
 * Routes checked-state changes from Android compound buttons to many unrelated screens through one
 * listener class. The integer kind, fixed at construction, picks a branch, and that branch casts
 * target to the one type it expects and drives it. Most branches apply the new state to the
 * target's model or UI, persist it in a key-value store where needed, send an analytics event
 * built from the edit model, and finally push it into the component with updateState. The listener
 * keeps no state of its own; throttling and busy flags live on the target.
 */
package app.ui

import android.view.View
import android.widget.CompoundButton
import autoshare.AutoShareSettings
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.AutoPostLivingPanelDialog
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.AutoPostLivingPanelDialogV2
import com.ss.android.ugc.aweme.shortvideo.component.privacy.AigcLabelComponent
import com.ss.android.ugc.aweme.shortvideo.component.template.TemplateComponent
import com.ss.android.ugc.aweme.shortvideo.component.watermark.WatermarkComponent
import com.ss.android.ugc.tiktok.tns.commentsafety.creator.commentfilter.toolkit.keywords.CommentFilterKeywordsPageV2
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS34S0010000_36_I1

/**
 * target is held as Any? and cast inside each branch, so it must be of the type the chosen kind
 * expects, or the cast fails when the button fires; kinds outside 0 to 25 match no branch and do
 * nothing.
 */
class CheckChangeDispatcher(var target: Any?, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                (target as AiDubbingToggleComponent).applyToggle(isChecked)
            }
            1 -> {
        val dialog = target as AiDubbingSheetLayout
        // While the sheet reports isUpdating, the callback is skipped, so state changes made
        // during an update are not handled as user flips.
        if (dialog.isUpdating) return
        // With the toggle disabled, setMode(currentMode) puts the switch back to the mode in
        // force, undoing the flip.
        if (!dialog.isToggleEnabled) {
            dialog.setMode(dialog.currentMode)
            return
        }
        val now = System.currentTimeMillis()
        // Throttles flips: with lastToggleTime 1000, toggleInterval 500 and now 1300, the gap of
        // 300 is under 500, so the switch is reset to currentMode and nothing changes.
        if (now - dialog.lastToggleTime < dialog.toggleInterval) {
            (target as AiDubbingSheetLayout).setMode((target as AiDubbingSheetLayout).currentMode)
            return
        }
        // The time is stamped only for accepted flips, so rejected taps do not extend the throttle
        // window.
        dialog.lastToggleTime = now
        val oldMode = (target as AiDubbingSheetLayout).currentMode
        // Unchecked gives mode 0; checked gives 2 when the config supports advanced mode and 1
        // otherwise. onModeChanged then gets false as its third argument, where kind 2 passes
        // true.
        val mode = if (!isChecked) {
            0
        } else if (!(target as AiDubbingSheetLayout).dubbingConfig.isAdvancedModeSupported()) {
            1
        } else {
            2
        }
        (target as AiDubbingSheetLayout).setMode(mode)
        (target as AiDubbingSheetLayout).onModeChanged(oldMode, mode, false, isChecked)
            }
            2 -> {
        val dialog = target as AiDubbingSheetLayout
        if (dialog.isUpdating) return
        if (!dialog.isToggleEnabled) {
            dialog.setMode(dialog.currentMode)
            return
        }
        // The second switch has one more gate than kind 1: it is reverted when
        // isSecondSwitchEnabled is off.
        if (!dialog.isSecondSwitchEnabled) {
            dialog.setMode(dialog.currentMode)
            return
        }
        val now = System.currentTimeMillis()
        if (now - dialog.lastToggleTime < dialog.toggleInterval) {
            (target as AiDubbingSheetLayout).setMode((target as AiDubbingSheetLayout).currentMode)
            return
        }
        dialog.lastToggleTime = now
        val oldMode = (target as AiDubbingSheetLayout).currentMode
        // This switch only moves between modes 1 and 2; it never reaches mode 0, which only kind 1
        // sets.
        val mode = if (isChecked) 2 else 1
        (target as AiDubbingSheetLayout).setMode(mode)
        (target as AiDubbingSheetLayout).onModeChanged(oldMode, mode, true, isChecked)
            }
            3 -> {
        // The log event is dispatched before the switch event, so the open or close record is
        // queued ahead of the state change.
        val eventKey = if (isChecked) {
            "auto_post_open"
        } else {
            "auto_post_close"
        }
        (target as AutoPostLivingPanelDialog).panelViewModel().dispatch(AutoPostLogEvent(null, eventKey))
        (target as AutoPostLivingPanelDialog).panelViewModel().dispatch(AutoPostSwitchEvent(isChecked))
            }
            4 -> {
        // Same flow as kind 3, for the V2 panel dialog.
        val eventKey = if (isChecked) {
            "auto_post_open"
        } else {
            "auto_post_close"
        }
        (target as AutoPostLivingPanelDialogV2).panelViewModel().dispatch(AutoPostLogEvent(null, eventKey))
        (target as AutoPostLivingPanelDialogV2).panelViewModel().dispatch(AutoPostSwitchEvent(isChecked))
            }
            // Writes the label type as 1 or 0 into the AIGC info and the safety config, and sets
            // manualChangeSwitch so the choice is marked as made by hand.
            5 -> {
        (target as AigcLabelComponent).editModel().creativeModel.privacySettingModel.aigcInfo.AIGCLabelType =
            if (isChecked) 1 else 0
        (target as AigcLabelComponent).editModel().creativeModel.privacySettingModel.aigcInfo.manualChangeSwitch = true
        (target as AigcLabelComponent).editModel().creativeModel.privacySettingModel.aigcSafetyConfig.manualChangeAIGCLabelType =
            if (isChecked) 1 else 0
        val eventParams = EventParams()
        // 填充公共字段
        eventParams.put("creation_id", (target as AigcLabelComponent).editModel().creationId)
        eventParams.put("content_type", EditModelUtils.getContentType((target as AigcLabelComponent).editModel()))
        eventParams.put("content_source", (target as AigcLabelComponent).editModel().avetParameter?.contentSource)
        //开关状态
        eventParams.putInt(if (isChecked) 1 else 0, "action_type")
        eventParams.put("enter_from", "video_post_page")
        // 发送埋点
        EventReporter.sendEvent("aigc_toggle", eventParams.params)
        (target as AigcLabelComponent).updateState(AwS34S0010000_36_I1(isChecked, 20))
            }
            // The component state is updated before the switch is marked as touched and the value
            // saved and synced through the shared AutoShareSettings instance.
            6 -> {
        (target as BulletinBoardAutoShareComponent).updateState(AwS34S0010000_36_I1(isChecked, 21))
        (target as BulletinBoardAutoShareComponent).switchTouched = true
        // The value is saved first and then synced.
        AutoShareSettings.instance.run {
            saveSwitchState(isChecked)
            syncSwitchState(isChecked)
        }
            }
            7 -> {
        (target as Function2<View?, Boolean, Unit>).invoke(buttonView, isChecked)
            }
            8 -> {
        // The value is stored under the component's own identifyProductsKey before the report and
        // the state update.
        val keva = (target as IdentifySimilarProductsComponent).keva
        keva.storeBoolean((target as IdentifySimilarProductsComponent).identifyProductsKey, isChecked)
        (target as IdentifySimilarProductsComponent).reportIdentifyAction(if (isChecked) "on" else "off")
        (target as IdentifySimilarProductsComponent).updateState(AwS34S0010000_36_I1(isChecked, 22))
            }
            9 -> {
        val component = (target as TemplateComponent)
        // The result of sendRelationLabelEvent picks between two template flows. When it returns
        // true, the photo-mode template flags are set and the switch_post_as_template event is
        // sent. When it returns false, the UGC template flag is set and the click_post_template
        // event is sent.
        if (component.sendRelationLabelEvent()) {
            component.editModel().creativeModel.photoModeTemplateData.enablePublishAsTemplate = isChecked
            component.editModel().creativeModel.photoModeTemplateData.postAsTemplateCheckedByUser = isChecked
            val eventParams = EventParams().apply {
                put("creation_id", component.editModel().creationId)
                put("enter_from", "video_post_page")
                put("shoot_way", component.editModel().mShootWay)
                put("to_status", if (isChecked) "on" else "off")
            }
            // send event
            EventReporter.sendEvent("switch_post_as_template", eventParams.params)
        } else {
            // This branch builds its event with ParamBuilder.putEncoded and reports enterFrom from
            // the edit model, while the other branch passes a fixed "video_post_page".
            component.editModel().creativeModel.ugcTemplateData.enablePublishAsTemplate = isChecked
            val eventParams = ParamBuilder().apply {
                putEncoded("creation_id", component.editModel().creationId)
                putEncoded("enter_from", component.editModel().enterFrom)
                putEncoded("shoot_way", component.editModel().mShootWay)
                putEncoded("content_source", EditModelUtils.getContentSource(component.editModel()))
                putEncoded("to_status", if (isChecked) "on" else "off")
            }
            // send event
            EventReporter.sendEvent("click_post_template", eventParams.params)
            // Stores the selection and, separately, a flag that the option was clicked at all; the
            // clicked flag is always written as true.
            Keva.getRepo("TOOLS_PUBLISH_REPO_NAME")
                .storeBoolean("select_publish_with_template_anchor", isChecked)

            Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").storeBoolean(
                "select_publish_with_template_anchor_clicked",
                true
            )
            // The publish panel is refreshed only in this branch; both branches end with
            // updateState.
            component.publishPanel().refresh()
        }
        component.updateState(AwS34S0010000_36_I1(isChecked, 23))
            }
            10 -> {
        val keva = PublishPrefs.repo
        // Here checked means keep the watermark: checked stores has_water_mark true and reports
        // "with_watermark".
        keva.storeBoolean("has_water_mark", isChecked)
        ServiceLocator.instance().getPublishService().refreshWatermarkSetting()
        PublishGuideRecorder.record("check_save_local_without_watermark")
        val toStatus = if (isChecked) "with_watermark" else "without_watermark"
        val eventParams = EventParams().apply {
            put("creation_id", (target as WatermarkComponent).editModel().creationId)
            put("enter_from", "video_post_page")
            put("shoot_way", (target as WatermarkComponent).editModel().mShootWay)
            put("content_source", EditModelUtils.getContentSource((target as WatermarkComponent).editModel()))
            put("content_type", EditModelUtils.getContentType((target as WatermarkComponent).editModel()))
            put("shoot_tab_name", EditModelUtils.getShootTabName((target as WatermarkComponent).editModel()))
            put("to_status", toStatus)
            putInt((target as WatermarkComponent).editModel().creativeModel.commonMobModel.originVideoCount, "video_cnt")
            putInt((target as WatermarkComponent).editModel().creativeModel.commonMobModel.originPhotoCount, "pic_cnt")
        }
        // send event
        EventReporter.sendEvent("click_post_save_watermark_option", eventParams.params)
        (target as WatermarkComponent).updateState(AwS34S0010000_36_I1(isChecked, 26))
            }
            11 -> {
        val keva = PublishPrefs.repo
        // Here checked means save without the watermark, so the stored value is inverted: checked
        // stores has_water_mark false.
        keva.storeBoolean("has_water_mark", !isChecked)
        ServiceLocator.instance().getPublishService().refreshWatermarkSetting()
        PublishGuideRecorder.record("check_save_local_without_watermark")
        val toStatus = if (isChecked) "on" else "off"
        val eventParams = EventParams().apply {
            put("creation_id", (target as SaveWatermarkComponent).editModel().creationId)
            put("enter_from", "video_post_page")
            put("to_status", toStatus)
            put("shoot_way", (target as SaveWatermarkComponent).editModel().mShootWay)
            put("content_source", EditModelUtils.getContentSource((target as SaveWatermarkComponent).editModel()))
        }
        // send event
        EventReporter.sendEvent("click_save_without_watermark", eventParams.params)
        // Two events follow. The first reports on or off for the switch itself. The second reports
        // the same choice in watermark terms, the same way as kind 10, so checked gives
        // "without_watermark".
        val saveWatermark = if (isChecked) "without_watermark" else "with_watermark"
        val eventParams2 = EventParams().apply {
            put("creation_id", (target as SaveWatermarkComponent).editModel().creationId)
            put("enter_from", "video_post_page")
            put("shoot_way", (target as SaveWatermarkComponent).editModel().mShootWay)
            put("content_source", EditModelUtils.getContentSource((target as SaveWatermarkComponent).editModel()))
            put("content_type", EditModelUtils.getContentType((target as SaveWatermarkComponent).editModel()))
            put("shoot_tab_name", EditModelUtils.getShootTabName((target as SaveWatermarkComponent).editModel()))
            put("to_status", saveWatermark)
            putInt((target as SaveWatermarkComponent).editModel().creativeModel.commonMobModel.originVideoCount, "video_cnt")
            putInt((target as SaveWatermarkComponent).editModel().creativeModel.commonMobModel.originPhotoCount, "pic_cnt")
        }
        // send event
        EventReporter.sendEvent("click_post_save_watermark_option", eventParams2.params)
        (target as SaveWatermarkComponent).updateState(AwS34S0010000_36_I1(isChecked, 27))
            }
            12 -> {
        (target as SwitchSettingViewModel).switchState().setValue(isChecked)
            }
            // Kinds 13 and 14, 15 and 16, and 18 and 19 come in pairs that select opposite values.
            // Only the check event acts, so an uncheck event does nothing. The panel is updated
            // with selectMode before the callback is invoked.
            13 -> {
        if (isChecked) {
            val ui = (target as ShapeOptionPanel)
            val mode = ShapeMode.CROP
            ui.selectMode(mode)
            (target as ShapeOptionPanel).onModeSelected.invoke(mode)
        }
            }
            14 -> {
        if (isChecked) {
            val ui = (target as ShapeOptionPanel)
            val mode = ShapeMode.ORIGIN_SHAPE
            ui.selectMode(mode)
            (target as ShapeOptionPanel).onModeSelected.invoke(mode)
        }
            }
            15 -> {
        if (isChecked) {
            (target as SwitchOptionPanel).selectOption(true)
            (target as SwitchOptionPanel).onOptionSelected.invoke(true)
        }
            }
            16 -> {
        if (isChecked) {
            (target as SwitchOptionPanel).selectOption(false)
            (target as SwitchOptionPanel).onOptionSelected.invoke(false)
        }
            }
            17 -> {
        // The !! throws on a null buttonView; past it Kotlin smart-casts the parameter to
        // non-null, so later reads need no further checks.
        buttonView!!.isChecked
        val forceChecked = (target as SelectionListPanel).selectAllCheckBox().forceChecked
        // When the select-all box is forceChecked, every item is fixed to true and the result is
        // true whatever the user clicked; otherwise the result follows the button.
        val newChecked = if (forceChecked) {
            (target as SelectionListPanel).listAdapter!!.setAllFixed(true)
            true
        } else {
            (target as SelectionListPanel).listAdapter!!.setAllFixed(buttonView.isChecked)
            buttonView.isChecked
        }
        (target as SelectionListPanel).selectAllCheckBox().setIndeterminate(false)
        // The click callback runs only while the button is pressed, so a setChecked call made from
        // code does not report a click.
        if (buttonView.isPressed) {
            (target as SelectionListPanel).onSelectAllClicked(newChecked)
        }
        // Example: with forceChecked set, a tap that unchecks gives newChecked true against
        // isChecked false, so the box is set back to checked.
        if (newChecked != buttonView.isChecked) {
            (target as SelectionListPanel).selectAllCheckBox().setChecked(newChecked)
        }
        (target as SelectionListPanel).refreshSelectionState()
            }
            18 -> {
        if (isChecked) {
            (target as ToggleOptionPanel).selectOption(true)
            (target as ToggleOptionPanel).onOptionSelected.invoke(true)
        }
            }
            19 -> {
        if (isChecked) {
            (target as ToggleOptionPanel).selectOption(false)
            (target as ToggleOptionPanel).onOptionSelected.invoke(false)
        }
            }
            // The selection listener is told about the change first, then the switch UI is
            // updated, and the list is refreshed only when refreshOnSwitch is set.
            20 -> {
        (target as SelectionListPanel).selectionListener?.onSwitchChanged(isChecked)
        (target as SelectionListPanel).updateSwitchUi(isChecked)
        if ((target as SelectionListPanel).refreshOnSwitch) {
            (target as SelectionListPanel).refreshSelectionState()
        }
        if (isChecked) {
            (target as SelectionListPanel).panelAnimator!!.enter()
            // Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE, so the action view is hidden
            // while the panel animates in and shown again when it exits; panelAnimator must be
            // non-null.
            ViewUtils.setVisibility((target as SelectionListPanel).actionView(), 4)
        } else {
            (target as SelectionListPanel).panelAnimator!!.exit()
            ViewUtils.setVisibility((target as SelectionListPanel).actionView(), 0)
        }
        (target as SelectionListPanel).isSwitchOn = isChecked
        val adapter = (target as SelectionListPanel).listAdapter
        val newValue = isChecked
        // The !! requires a list adapter once the switch has been used.
        val requiredAdapter = adapter!!
        requiredAdapter.switchEnabled = newValue
        // An IllegalStateException from the data refresh is swallowed, so the cache clearing below
        // still runs.
        try {
            requiredAdapter.notifyDataSetChanged()
        } catch (e: IllegalStateException) {
            // ignored
        }

        // Turning the switch off drops the shared selection cache.
        if (!isChecked) {
            SelectionCache.clear()
        }
            }
            21 -> {
        (target as ToggleSettingViewModel).toggleState().setValue(isChecked)
            }
            22 -> {
        (target as CommentFilterKeywordsPageV2).keywordsViewModel().settingChanged = true
        // Status uses 1 for on and 2 for off; settingChanged is set first, so the view model
        // records the edit even before the status is stored.
        val status = if (isChecked) {
            1 // ON
        } else {
            2 // OFF
        }
        val enterMethod = (target as CommentFilterKeywordsPageV2).keywordsViewModel().enterMethod
        val entrance = (target as CommentFilterKeywordsPageV2).enterFrom
        val params = AnalyticsParams()
        // An empty enterFrom falls back to "comment_filters". The event name is chosen from
        // status, and filterStatus is set after the event is sent.
        AnalyticsParams.put(params, "enter_from", entrance.takeIf { it.isNotEmpty() } ?: "comment_filters")
        AnalyticsParams.put(params, "enter_method", enterMethod)
        AnalyticsReporter.instance.onEventV3(
            if (status == 1) "manual_filter_on" else "manual_filter_off",
            params.map)
        (target as CommentFilterKeywordsPageV2).keywordsViewModel().filterStatus.setValue(status)
            }
            23 -> {
        (target as SwitchItemHolder).onCheckedChange?.invoke(buttonView, isChecked)
            }
            24 -> {
        (target as Function2<View?, Boolean, Unit>).invoke(buttonView, isChecked)
            }
            25 -> {
        // The status text shows the sheet's onLabel or offLabel value to match the new state.
        if (isChecked) {
            (target as LabelToggleSheet).statusText.value.setText((target as LabelToggleSheet).onLabel.value)
        } else {
            (target as LabelToggleSheet).statusText.value.setText((target as LabelToggleSheet).offLabel.value)
        }
        // The callback gets the toggle item's key and the new state only when the config enables
        // callbacks; config must be non-null, and toggleItem must be non-null when the callback
        // runs.
        if ((target as LabelToggleSheet).config!!.callbackEnabled) {
            (target as LabelToggleSheet).onToggleChanged?.invoke((target as LabelToggleSheet).toggleItem!!.key, isChecked)
        }
            }
        }
    }
}
