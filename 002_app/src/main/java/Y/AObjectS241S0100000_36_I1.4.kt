package Y

import android.view.View
import app.ui.ActionEvent8
import app.ui.BeautyPreloadWhitelist
import app.ui.BottomTabSource
import app.ui.CameraError
import app.ui.ComposerEffectId
import app.ui.CoverHidden
import app.ui.CoverPanel
import app.ui.CoverState
import app.ui.CoverVisible
import app.ui.DuetLayoutHelper
import app.ui.DuetLayoutPresenter
import app.ui.EditPrivacySettingsPanel
import app.ui.LoadingDialog
import app.ui.MoreOptionsPanel
import app.ui.OptionItemFactory
import app.ui.OptionLabelComponent
import app.ui.OptionPanelComponent
import app.ui.PreviewStarted
import app.ui.PreviewState
import app.ui.PreviewStatusProvider
import app.ui.RecordFrameComponent
import app.ui.RecordModeUtils
import app.ui.RecordTimelineComponent
import app.ui.TemplateUtils
import app.ui.UnknownStateException
import app.ui.ValueObserver
import app.ui.ViewUtils
import app.ui.VisibilityOptionPanelComponent
import com.bytedance.creativex.recorder.beauty.BeautyController
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyComposerInfo
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItem
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionEntry
import com.ss.android.ugc.aweme.shortvideo.component.option.more.BaseMoreOptionsPanelComponent
import com.ss.android.ugc.aweme.shortvideo.component.option.more.MoreOptionItem
import com.ss.android.ugc.aweme.shortvideo.component.template.TemplateComponent
import com.ss.android.ugc.aweme.shortvideo.countdown.CountdownComponent

import kotlin.Pair
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import kotlin.jvm.internal.AwS6S0020000_36_I1

import online.lihon.tiktok.R

// Static change handlers: each one takes the observer and the new value and
// updates the host's panel, list or view.
class AObjectS241S0100000_36_I1(public var host: Any?, id: Int) : ValueObserver
{
    companion object {
        @JvmStatic
        fun `onChanged$64`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			value as CoverState?
			when(value) {
	   			is CoverHidden -> {
					when (value.index) {
						0 -> {
							(observer.host as CoverPanel).findViewById<View>(R.id.iga).findViewById<SmartImageView>(R.id.cover).apply {  ViewUtils.setVisibility(8, this) }
						}
						1 -> {
							(observer.host as CoverPanel).findViewById<View>(R.id.vln).findViewById<SmartImageView>(R.id.cover).apply {  ViewUtils.setVisibility(8, this) }
						}
						2-> {
							(observer.host as CoverPanel).findViewById<View>(R.id.z10).findViewById<SmartImageView>(R.id.cover).apply {  ViewUtils.setVisibility(8, this) }
						}
					}
				}
				is CoverVisible -> {
					when (value.index) {
						0 -> {
							(observer.host as CoverPanel).findViewById<View>(R.id.iga).findViewById<SmartImageView>(R.id.cover).apply {  ViewUtils.setVisibility(0, this) }
						}
						1 -> {
							(observer.host as CoverPanel).findViewById<View>(R.id.vln).findViewById<SmartImageView>(R.id.cover).apply {  ViewUtils.setVisibility(0, this) }
						}
						2-> {
							(observer.host as CoverPanel).findViewById<View>(R.id.z10).findViewById<SmartImageView>(R.id.cover).apply {  ViewUtils.setVisibility(0, this) }
						}
					}
				}
				else -> throw UnknownStateException()
			}
		}

        @JvmStatic
        fun `onChanged$65`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            (observer.host as LoadingDialog).dismiss()
        }

        @JvmStatic
        fun `onChanged$66`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			var noLoading = value as Boolean
			if(!noLoading) {
				(observer.host as LoadingDialog).dismiss()
			}
		}

        @JvmStatic
        fun `onChanged$67`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            (observer.host as LoadingDialog).dismiss()
        }

        @JvmStatic
        fun `onChanged$68`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			var contentLoaded = value as Boolean
			if( contentLoaded ) {
				(observer.host as LoadingDialog).getBottomPanelApi()?.getPanelLiveData()?.observe(observer.host as LoadingDialog, AObserverS224S0100000_36_I1( observer.host, 62 ))
			}
		}

        @JvmStatic
        fun `onChanged$69`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			var event = value as BottomTabSource?
			event?.bottomTabIndexChangeEvent?.observeEvent(observer.host as RecordFrameComponent, AObjectS241S0100000_36_I1(observer.host, 74))
		}

        @JvmStatic
        fun `onChanged$7`(observer: AObjectS241S0100000_36_I1, value: Any?) {
            (observer.host as BeautyController).refreshBeautyPanel()
        }

        @JvmStatic
        fun `onChanged$70`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			var t = value as Long?
			(observer.host as RecordFrameComponent).timestamp = t
		}

        @JvmStatic
        fun `onChanged$71`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			var composerParams = value as List<BeautyComposerInfo>
			if(composerParams.isNotEmpty()) {
				val isBeautyEnableFps= composerParams.any {
					(BeautyPreloadWhitelist.effectIds.contains(it.effectId))
				}
				if((observer.host as RecordFrameComponent).frameTimePair != null && (observer.host as RecordFrameComponent).frameTimePair!!.second) {
					// keep an existing pair whose flag is already set
				} else {
					// the flag is true when no applied effect is in the whitelist
					(observer.host as RecordFrameComponent).frameTimePair = Pair(System.currentTimeMillis(), !isBeautyEnableFps)
				}

			}
		}

        @JvmStatic
        fun `onChanged$72`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			var state= value as PreviewState?

			if (state is PreviewStarted && state.isFirstFrame) {
				(observer.host as RecordFrameComponent).firstFrameFlag.onNext(true)
			}
		}

        @JvmStatic
        fun `onChanged$73`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			var it = value as PreviewStatusProvider?
			it?.getReadyLiveData()?.let{it2->
				it2.observe(observer.host as RecordFrameComponent, AObjectS241S0100000_36_I1( observer.host, 75 ))
			}
		}

        @JvmStatic
        fun `onChanged$74`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			var event= value as ActionEvent8
            if(RecordModeUtils.isEmpty(event.payload as? CharSequence)) {
                (observer.host as RecordFrameComponent).cameraApiComponent.setFrameMonitorEnabled(false)
            } else {
                (observer.host as RecordFrameComponent).cameraApiComponent.setFrameMonitorEnabled(true)
            }
		}

        @JvmStatic
        fun `onChanged$75`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			var activity = value as Boolean
			if(activity) {
				(observer.host as RecordFrameComponent).firstFrameFlag.onNext(true)
			}
		}

        @JvmStatic
        fun `onChanged$76`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			var options = value as List<OptionEntry>
			(observer.host as OptionLabelComponent).primaryLabels.clear()
			(observer.host as OptionLabelComponent).apply {
				this.primaryLabels.addAll(
					options.map {
						OptionItemFactory.create(it)
					}.also { prepareItems(it) }
				)
			}
			(observer.host as OptionLabelComponent).notifyOptionsChanged()
		}

        @JvmStatic
        fun `onChanged$77`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			var t = value as List<OptionEntry>
			(observer.host as OptionLabelComponent).secondaryLabels.clear()
			(observer.host as OptionLabelComponent).apply {
				this.secondaryLabels.addAll(
					t.map {
						OptionItemFactory.create(it)
					}.also { prepareItems(it) }
				)
			}
			(observer.host as OptionLabelComponent).notifyOptionsChanged()
		}

        @JvmStatic
        fun `onChanged$78`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			var allDisplayTertiaryItemList = value as List<OptionEntry>
			(observer.host as OptionLabelComponent).tertiaryLabels.clear()
			(observer.host as OptionLabelComponent).apply {
				tertiaryLabels.addAll(
					allDisplayTertiaryItemList.map {
						OptionItemFactory.create(it)
					}.also { prepareItems(it) }
				)
			}
			(observer.host as OptionLabelComponent).notifyOptionsChanged()
		}

        @JvmStatic
        fun `onChanged$79`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			val selectedItems = value as Collection<String>
			(observer.host as MoreOptionsPanel).selectedItems.clear()
			(observer.host as MoreOptionsPanel).selectedItems.addAll(selectedItems)
			(observer.host as BaseMoreOptionsPanelComponent).currentScene?.submitItems((observer.host as BaseMoreOptionsPanelComponent).createOptionItems())
		}

        @JvmStatic
        fun `onChanged$8`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			(observer.host as BeautyController).let {
				if(!it.beautyConfig.isInitialized) {
					it.initBeauty()
				}
			}
		}

        @JvmStatic
        fun `onChanged$80`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			val items = value as Collection<String>
			(observer.host as MoreOptionItem).selectedItems.clear()
			(observer.host as MoreOptionItem).selectedItems.addAll(items)
			(observer.host as BaseMoreOptionsPanelComponent).currentScene?.submitItems((observer.host as BaseMoreOptionsPanelComponent).createOptionItems())
		}

        @JvmStatic
        fun `onChanged$81`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			val items = value as Collection<String>
			(observer.host as MoreOptionItem).extraItems.clear()
			(observer.host as MoreOptionItem).extraItems.addAll(items)
			(observer.host as BaseMoreOptionsPanelComponent).currentScene?.submitItems((observer.host as BaseMoreOptionsPanelComponent).createOptionItems())
		}

        @JvmStatic
        fun `onChanged$82`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			val items = value as Collection<OptionItem>
			(observer.host as OptionPanelComponent).optionItems.clear()
			(observer.host as OptionPanelComponent).optionItems.addAll(items)
			(observer.host as OptionPanelComponent).optionScene?.submitItems((observer.host as OptionPanelComponent).collectOptionItems())
		}

        @JvmStatic
        fun `onChanged$83`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			val items = value as Collection<OptionItem>
			(observer.host as VisibilityOptionPanelComponent).visibilityItems.clear()
			(observer.host as VisibilityOptionPanelComponent).visibilityItems.addAll(items)
		}

        @JvmStatic
        fun `onChanged$84`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			val items = value as Collection<OptionItem>
			(observer.host as EditPrivacySettingsPanel).visibilityOptions.clear()
			(observer.host as EditPrivacySettingsPanel).visibilityOptions.addAll(items)
			(observer.host as EditPrivacySettingsPanel).panelContent?.submitItems((observer.host as EditPrivacySettingsPanel).buildPanelItems())
		}

        @JvmStatic
        fun `onChanged$85`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			val items = value as Collection<OptionItem>
			(observer.host as EditPrivacySettingsPanel).secondaryOptions.clear()
			(observer.host as EditPrivacySettingsPanel).secondaryOptions.addAll(items)
			(observer.host as EditPrivacySettingsPanel).panelContent?.submitItems((observer.host as EditPrivacySettingsPanel).buildPanelItems())
		}

        @JvmStatic
        fun `onChanged$86`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			val items = value as Collection<OptionItem>
			(observer.host as EditPrivacySettingsPanel).tertiaryOptions.clear()
			(observer.host as EditPrivacySettingsPanel).tertiaryOptions.addAll(items)
			(observer.host as EditPrivacySettingsPanel).panelContent?.submitItems((observer.host as EditPrivacySettingsPanel).buildPanelItems())
		}

        @JvmStatic
        fun `onChanged$87`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			val isTemplate = TemplateUtils.isPhotoTemplate((observer.host as TemplateComponent).getEditModel())
			val enable = if(!isTemplate) false else (observer.host as TemplateComponent).getEditModel().creativeModel.photoModeTemplateData.postAsTemplateCheckedByUser
			(observer.host as TemplateComponent).getEditModel().creativeModel.photoModeTemplateData.enablePublishAsTemplate = enable
			(observer.host as TemplateComponent).setState(AwS6S0020000_36_I1(isTemplate, enable, 2))
		}

        @JvmStatic
        fun `onChanged$88`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			if((observer.host as CountdownComponent).isCountingDown) {
				(observer.host as CountdownComponent).countDownView?.cancelCountDown()
			}
		}

        @JvmStatic
        fun `onChanged$89`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			var selectCount = value as Int?
			(observer.host as DuetLayoutHelper).setSelectCount(selectCount)
		}

        @JvmStatic
        fun `onChanged$9`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			var it= value as FilterBean?
			it?.let {
				if(!it.isSaveFilter2BeautySequence) {
					it.isSaveFilter2BeautySequence = true
					return@let
				} else {
					(observer.host as BeautyController).getBeautyComposerDelegate().getComposerList().add(
						BeautyComposerInfo(
							"EFFECT_ID_TYPE_FILTER",
							"",
							""
						)
					)
					(observer.host as BeautyController).setBeautyEffect(
						ComposerEffectId(
							"EFFECT_ID_TYPE_FILTER",
							2
						),
						true
					)
					return@let
				}
			}
		}

        @JvmStatic
        fun `onChanged$90`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			val disableDoubleEffect= value as Boolean
			if(disableDoubleEffect) {
				(observer.host as DuetLayoutPresenter).apply {
					layoutChangeEnabled = false
					if (selectedEffect != null) {
						(observer.host as DuetLayoutPresenter).enableDuetLayoutChange()
					}
				}
				(observer.host as DuetLayoutPresenter)?.pushLayoutState()
			}
		}

        @JvmStatic
        fun `onChanged$91`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			var id= value as Int?
			(observer.host as DuetLayoutPresenter)?.switchDuetLayout(id)
		}

        @JvmStatic
        fun `onChanged$92`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			(observer.host as RecordTimelineComponent).setState(AwS570S0100000_36_I1(value as Boolean?, 283))
		}

        @JvmStatic
        fun `onChanged$93`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			(observer.host as RecordTimelineComponent).setState(AwS570S0100000_36_I1(value as Int?, 285))
		}

        @JvmStatic
        fun `onChanged$94`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			(observer.host as RecordTimelineComponent).setState(AwS570S0100000_36_I1(value as Int?, 287))
		}

        @JvmStatic
        fun `onChanged$95`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			(observer.host as RecordTimelineComponent).setState(AwS570S0100000_36_I1(value as Boolean?, 282))
		}

        @JvmStatic
        fun `onChanged$96`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			(observer.host as RecordTimelineComponent).setActive(true)
		}

        @JvmStatic
        fun `onChanged$97`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			(observer.host as RecordTimelineComponent).apply {
				setActive(false)
				cardState.clear()
			}
			(observer.host as RecordTimelineComponent).isEffectRunning = false

			(observer.host as RecordTimelineComponent).cameraApiComponent.getEffectController().sendEffectMsg(27561, 0,0,"")
			RecordTimelineComponent.updateTimeline(observer.host as RecordTimelineComponent, true)
		}

        @JvmStatic
        fun `onChanged$98`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			if ((observer.host as RecordTimelineComponent).shortVideoContext!!.getVideoSegments().isEmpty()
				&& !(observer.host as RecordTimelineComponent).shortVideoContext!!.cameraComponentModel.isRetakeMode
				&& !(observer.host as RecordTimelineComponent).shortVideoContext!!.cameraComponentModel.isEditorProRecordMode
			) {
				(observer.host as RecordTimelineComponent).cameraApiComponent.onCameraError(CameraError(3))
				(observer.host as RecordTimelineComponent).setActive(false)
			}
			RecordTimelineComponent.updateTimeline(observer.host as RecordTimelineComponent, true)
			if (!(observer.host as RecordTimelineComponent).cardState.empty()) {
				(observer.host as RecordTimelineComponent).cardState.pop()
			}
			(observer.host as RecordTimelineComponent).isEffectRunning = false
			(observer.host as RecordTimelineComponent).cameraApiComponent.getEffectController().sendEffectMsg(27560, 0,0,"")
		}

        @JvmStatic
        fun `onChanged$99`(observer: AObjectS241S0100000_36_I1, value: Any?) {
			(observer.host as RecordTimelineComponent).setState(AFwS213S0000000_36_I1.`get$arr$`(184))
		}

    }

}
