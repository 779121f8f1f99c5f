/*
 * Forwards observed value changes to recording-screen components. Each handler in the companion
 * takes an ObserverDispatcher and the emitted value, casts dispatcher.host to the component type
 * it expects, and then updates that component's views, live data or model. The expected types are
 * a toolbar logic component, a record component, a voice change component, a slide-slip voice
 * change presenter or a hint holder. If the host or a non-null value has the wrong type, the cast
 * throws ClassCastException. Handlers share state through the host: onSvcEnabledChanged and
 * onSvcRefresh set the presenter's needsObserverRefresh flag and onObserverRefresh clears it,
 * while onSegmentsChanged rebuilds the global VoiceSegmentIndex.map.
 */
package observers

import app.ui.ActivityResolver
import app.ui.AddYoursUtils
import app.ui.ActionEvent8
import app.ui.BeautyChecker
import app.ui.BeautyToggleEvent
import app.ui.DebugToolbar
import app.ui.EditFeature
import app.ui.EditorTabType
import app.ui.EffectApplier2
import app.ui.EffectHolder2
import app.ui.EffectHolder3
import app.ui.EffectTagChecker
import app.ui.EventLiveData2
import app.ui.FeatureFlags91
import app.ui.FeatureGate
import app.ui.FlagChecker
import app.ui.HintHolder
import app.ui.MicrophoneChecker
import app.ui.PanelEventType
import app.ui.PermissionUtils3
import app.ui.RecordComponent2
import app.ui.RecoverEvent
import app.ui.ShortVideoUtils
import app.ui.SlideItemsKt
import app.ui.ToastBuilder4
import app.ui.ToolbarEvent
import app.ui.ToolbarListener2
import app.ui.ToolbarLogicComponent
import app.ui.ValueHolder2
import app.ui.ValueObserver
import app.ui.VcStreamState
import app.ui.VisibilityReason
import app.ui.VoiceChangeComponent
import app.ui.VoiceChangeEvent
import app.ui.VoiceCloneCodec
import app.ui.VoiceEffectConstants
import app.ui.VoiceSegmentIndex
import app.ui.ViewUtils
import app.ui.log
import com.ss.android.ugc.aweme.shortvideo.ShortVideoChecks
import com.ss.android.ugc.aweme.shortvideo.component.BackHandler2
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.RecordToolbarLogicComponent
import com.ss.android.ugc.gamora.recorder.voicechange.slideslip.SlideSlipVoiceChangePresenter
import kotlin.jvm.internal.AwS39S0010000_41_I1
import kotlin.jvm.internal.AwS401S0200000_36_I1
import online.lihon.tiktok.R

/*
 * Observer whose callbacks forward value changes to the component held in [host].
 */
class ObserverDispatcher(@JvmField var host: Any?, index: Int) : ValueObserver {

    companion object {
        /**
         * Brings the toolbar's beauty item into line with a beauty on/off event. The item's
         * selected flag and defaultItem change only when the flag disagrees with event.isOn and
         * the record scene is showing.
         */
        @JvmStatic
        fun onBeautyToggleChanged(dispatcher: ObserverDispatcher, value: Any?) {
            // This is a non-null cast, so a null or non-ToolbarEvent value throws instead of being
            // ignored.
            val event = value as ToolbarEvent

            // Both checks are needed. The type tag must be BEAUTY_ON_OFF, and the object must be a
            // BeautyToggleEvent so that isOn can be read through the smart cast.
            if (event.type != PanelEventType.BEAUTY_ON_OFF || event !is BeautyToggleEvent) return

            val toolbarComponent = dispatcher.host as ToolbarLogicComponent
            // Takes the first item whose itemType is 2. If there is no such item, the handler does
            // nothing.
            val beautyItem = toolbarComponent.getToolbarModel().items.firstOrNull { it.itemType == 2 }

            // Example: if the item is selected=true and event.isOn=false, then true == true and
            // the update runs. If the flag already matches isOn, nothing is written or refreshed.
            if (beautyItem != null && beautyItem.selected == event.isOn.not()) {
                val component = dispatcher.host as ToolbarLogicComponent
                // While the record scene is not showing, the mismatch between the item and the
                // event is left as it is.
                if (component.sceneManager.isShowing(component.getRecordScene().getScene())) {
                    val newState = event.isOn
                    beautyItem.selected = newState
                    // defaultItem is nullable, and a null one is skipped.
                    component.defaultItem?.selected = newState
                    component.getToolbarModel().refreshItem(beautyItem, true)
                }
            }
        }

        /**
         * Emits Unit on closeSignal only when the action event reports not visible. Visible events
         * change nothing.
         */
        @JvmStatic
        fun onActionChanged(dispatcher: ObserverDispatcher, actionEvent: Any?) {
            if ((actionEvent as ActionEvent8).isVisible.not()) {
                (dispatcher.host as RecordToolbarLogicComponent).closeSignal.setValue(Unit)
            }
        }

        /**
         * Shows or hides the toolbar scene when the plan CUI value changes. A null holder or a
         * null value returns before any work is done.
         */
        @JvmStatic
        fun onPlanCuiChanged(dispatcher: ObserverDispatcher, holder: Any?) {
            // The value is read as a nullable Boolean, so a null holder and a null value are both
            // covered by the early return.
            val visible = (holder as ValueHolder2?)?.value as Boolean? ?: return

            val component = dispatcher.host as RecordToolbarLogicComponent
            val planCUIApi = component.getPlanCUIApiComponent()
            // Only a panel state of exactly false stops the handler. A null state is not equal to
            // false, so the handler carries on.
            if (planCUIApi.getPanelState().getValue() == false) return

            val host = dispatcher.host as RecordToolbarLogicComponent
            // The microphone check runs before the visibility branch, so it happens on both the
            // show path and the hide path.
            host.checkMicrophonePermission()

            // The toolbar scene is shown only if all of these hold: visible is true, the sticker
            // api is absent or EffectApplier2 reports it as not attached, and the host is not in
            // special shoot mode. Every other path falls through to the hide sequence.
            if (visible) {
                val musicApi = host.getStickerApiComponent()
                if (musicApi == null || !EffectApplier2.isAttached(musicApi)) {
                    if (!host.isSpecialShootMode()) {
                        host.sceneNavigator.show(host.getToolbarScene().getScene())
                        // Returning here skips the hide sequence below, which would otherwise undo
                        // the show straight away.
                        return
                    }
                }
            }

            // Hide sequence: clears the toolbar visible flag, emits false on visibilitySubject,
            // then hides the toolbar scene. The hide branch of onMusicStateChanged repeats all
            // three steps, and onHideToolbar does only the first two.
            host.setToolbarVisible(false)
            (dispatcher.host as RecordToolbarLogicComponent).visibilitySubject.setValue(false)
            (dispatcher.host as RecordToolbarLogicComponent).sceneNavigator.hide((dispatcher.host as RecordToolbarLogicComponent).getToolbarScene().getScene())
        }

        /**
         * Sets the visibility of the VOICE_CHANGE slide item from the event's code, after several
         * gates that each return early.
         */
        @JvmStatic
        fun onVoiceChangeChanged(dispatcher: ObserverDispatcher, voiceChangeData: Any?) {
            val event = voiceChangeData as VoiceChangeEvent

            val component = dispatcher.host as RecordToolbarLogicComponent
            // The rest of the handler runs only when ShortVideoChecks accepts the current context
            // and add-yours is not active.
            if (!ShortVideoChecks.isSupportedMode(component.shortVideoContext)) return
            if (AddYoursUtils.isAddYoursActive(component.shortVideoContext)) return

            // perms is true when RECORD_AUDIO is granted or when MicrophoneChecker reports
            // unavailable. When it is false, the visibility stays unchanged.
            val perms = PermissionUtils3.hasPermission("android.permission.RECORD_AUDIO") ||
                MicrophoneChecker.isMicrophoneAvailable().not()
            if (!perms) return

            val holder = dispatcher.host as RecordToolbarLogicComponent
            // Identity check: in RECORD_PHOTO mode the item's visibility is never touched.
            if (holder.recordMode === ToolbarListener2.RECORD_PHOTO) return

            // Codes 1, 2 and 4 make the item visible and code 5 hides it. Code 3 and any other
            // code leave it unchanged. Example: code 4 calls setItemVisible(..., true) and
            // returns.
            when (event.code) {
                1 -> {
                    SlideItemsKt.setItemVisible(
                        holder.getLifecycleDispatcher(),
                        EditFeature.VOICE_CHANGE,
                        true
                    )
                    return
                }

                2 -> {
                    SlideItemsKt.setItemVisible(
                        holder.getLifecycleDispatcher(),
                        EditFeature.VOICE_CHANGE,
                        true
                    )
                    return
                }

                3 -> {}
                4 -> {
                    SlideItemsKt.setItemVisible(
                        holder.getLifecycleDispatcher(),
                        EditFeature.VOICE_CHANGE,
                        true
                    )
                    return
                }

                5 -> {
                    SlideItemsKt.setItemVisible(
                        holder.getLifecycleDispatcher(),
                        EditFeature.VOICE_CHANGE,
                        false
                    )
                    return
                }

                else -> return
            }
        }

        /**
         * When value is true, refreshes the debug toolbar and the host toolbar first. The toolbar
         * scene's data change is notified in both cases, and a null value throws on the Boolean
         * cast.
         */
        @JvmStatic
        fun onRefreshToggleA(dispatcher: ObserverDispatcher, value: Any?) {
            if (value as Boolean) {
                DebugToolbar.refresh()
                (dispatcher.host as RecordToolbarLogicComponent).refreshToolbar()
            }
            (dispatcher.host as RecordToolbarLogicComponent).getToolbarScene().notifyDataSetChanged()
        }

        /**
         * Same body as onRefreshToggleA. Changing one does not change the other.
         */
        @JvmStatic
        fun onRefreshToggleB(dispatcher: ObserverDispatcher, value: Any?) {
            if (value as Boolean) {
                DebugToolbar.refresh()
                (dispatcher.host as RecordToolbarLogicComponent).refreshToolbar()
            }
            (dispatcher.host as RecordToolbarLogicComponent).getToolbarScene().notifyDataSetChanged()
        }

        /**
         * Applies retake state 0 only when the camera component model is in retake mode. The
         * emitted value is not read.
         */
        @JvmStatic
        fun onRetakeChanged(dispatcher: ObserverDispatcher, value: Any?) {
            if (!(dispatcher.host as RecordComponent2).shortVideoContext.cameraComponentModel.isRetakeMode) return
            (dispatcher.host as RecordComponent2).applyRetakeState(0)
        }

        /**
         * Resets the layer type of the toolbar scene's view. A scene with no view yet is skipped,
         * and the value is ignored.
         */
        @JvmStatic
        fun onClearLayerType(dispatcher: ObserverDispatcher, value: Any?) {
            val componentModel =
                (dispatcher.host as RecordToolbarLogicComponent).getToolbarScene().getScene()
            componentModel.mView?.setLayerType(0, null)
        }

        /**
         * Passes the alpha, possibly null, straight to ViewUtils.setAlpha. Nothing happens while
         * the scene has no view.
         */
        @JvmStatic
        fun onAlphaChanged(dispatcher: ObserverDispatcher, value: Any?) {
            val alpha = value as Float?

            val componentModel =
                (dispatcher.host as RecordToolbarLogicComponent).getToolbarScene().getScene()
            componentModel.mView?.let { ViewUtils.setAlpha(it, alpha) }
        }

        /**
         * Only a true value hides the toolbar, and false does nothing. Showing is done elsewhere,
         * for example in onPlanCuiChanged or onMusicStateChanged.
         */
        @JvmStatic
        fun onHideToolbar(dispatcher: ObserverDispatcher, value: Any?) {
            if (value as Boolean) {
                (dispatcher.host as RecordToolbarLogicComponent).setToolbarVisible(false)
                (dispatcher.host as RecordToolbarLogicComponent).visibilitySubject.setValue(false)
            }
        }

        /**
         * Re-emits the raw value, null included, on the host's visibility state. That state must
         * be an EventLiveData2, or the cast throws.
         */
        @JvmStatic
        fun onVisibilityEvent(dispatcher: ObserverDispatcher, value: Any?) {
            ((dispatcher.host as RecordToolbarLogicComponent).getVisibilityState() as EventLiveData2).setValue(
                value
            )
        }

        /**
         * Works out toolbar visibility from enabled plus several recording conditions. When shown,
         * it re-sends the current beauty toggle and may start observing filter changes; otherwise
         * it runs the hide sequence.
         */
        @JvmStatic
        fun onMusicStateChanged(dispatcher: ObserverDispatcher, value: Any?) {
            // This is a non-null Boolean cast, so a null value throws before any permission work
            // happens.
            val enabled = value as Boolean

            val permissionApi =
                (dispatcher.host as RecordToolbarLogicComponent).getRecordPermissionApi3()
            val liveState = permissionApi?.getLiveData()
            // hasPermission is true only when the api, its live data and a value of true all
            // exist. Any null makes it false.
            val hasPermission = permissionApi != null && liveState != null &&
                liveState.getValue() == true

            val component = dispatcher.host as RecordToolbarLogicComponent
            // Both permission updates run before visibility is computed, whatever the outcome
            // turns out to be.
            component.checkMicrophonePermission()
            component.updateVoiceChangePermission()

            // Example: enabled, not locked, hasPermission false, not special, not local recording
            // and shootMode 5 gives visible true. Setting enabled to false, hasPermission to true,
            // or shootMode to 28 makes it false.
            val visible = enabled &&
                (dispatcher.host as RecordToolbarLogicComponent).shortVideoContext.isRecordingLocked().not() &&
                !hasPermission && !(dispatcher.host as RecordToolbarLogicComponent).isSpecialShootMode() &&
                !ShortVideoUtils.isLocalRecording((dispatcher.host as RecordToolbarLogicComponent).shortVideoContext) &&
                (dispatcher.host as RecordToolbarLogicComponent).shortVideoContext.shootMode != 28

            if (visible) {
                val holder = dispatcher.host as RecordToolbarLogicComponent
                holder.sceneNavigator.show(holder.getToolbarScene().getScene())

                val isLazyBeauty = BeautyChecker.isLazyBeauty(
                    (dispatcher.host as RecordToolbarLogicComponent).getLazyBeautyFilter2()
                )

                // Both branches send the same BEAUTY dispatch but have different preconditions.
                // With lazy beauty the adapter state value must be non-null; without it, a beauty
                // api must exist.
                if (isLazyBeauty) {
                    if ((dispatcher.host as RecordToolbarLogicComponent).getRecordAdapterApi().getAdapterState()
                            .getValue() != null
                    ) {
                        val beautyApi = holder.getBeautyApi3()
                        val events = beautyApi?.getEvents()
                        // Reads the event through events.LJI(). A null anywhere in this chain
                        // leaves eventType null, and the dispatch is skipped.
                        val eventData = events?.LJI()

                        val eventType = eventData?.type

                        if (eventType === PanelEventType.BEAUTY_ON_OFF && eventData is BeautyToggleEvent) {
                            // The payload wraps isOn with the constant 10 in AwS39S0010000_41_I1.
                            // onBeautyToggleB and onBeautyToggleC send the same payload.
                            holder.getLifecycleDispatcher().dispatch(
                                EditFeature.BEAUTY,
                                AwS39S0010000_41_I1(eventData.isOn, 10)
                            )
                        }
                    }
                } else if ((dispatcher.host as RecordToolbarLogicComponent).getBeautyApi3() != null) {
                    val beautyApi = holder.getBeautyApi3()
                    val events = beautyApi?.getEvents()
                    val eventData = events?.LJI()

                    val eventType = eventData?.type

                    if (eventType === PanelEventType.BEAUTY_ON_OFF && eventData is BeautyToggleEvent) {
                        holder.getLifecycleDispatcher().dispatch(
                            EditFeature.BEAUTY,
                            AwS39S0010000_41_I1(eventData.isOn, 10)
                        )
                    }
                }

                // When FeatureGate is enabled and the filter api and its live data exist, a new
                // dispatcher with index 278 observes the filter live data, with the host passed as
                // the first argument. A fresh instance is registered each time this branch runs.
                if (FeatureGate.isEnabled()) {
                    val filterApi = (dispatcher.host as RecordToolbarLogicComponent).getFilterApi2()
                    if (filterApi != null) {
                        val filterLiveData = filterApi.getFilterLiveData()
                        if (filterLiveData != null) {
                            val observerHost = dispatcher.host as RecordToolbarLogicComponent
                            filterLiveData.observe(observerHost, ObserverDispatcher(observerHost, 278))
                        }
                    }
                }
            } else {
                // Not visible: runs the same three-step hide sequence as onPlanCuiChanged.
                val hiddenComponent = dispatcher.host as RecordToolbarLogicComponent
                hiddenComponent.setToolbarVisible(false)
                (dispatcher.host as RecordToolbarLogicComponent).visibilitySubject.setValue(false)
                (dispatcher.host as RecordToolbarLogicComponent).sceneNavigator.hide((dispatcher.host as RecordToolbarLogicComponent).getToolbarScene().getScene())
            }
        }

        /**
         * Applies alpha to the toolbar view unless FeatureFlags91 is enabled and the plan CUI
         * alpha state is not exactly 1.0. A null alpha state counts as not 1.0.
         */
        @JvmStatic
        fun onAlphaPlanCui(dispatcher: ObserverDispatcher, value: Any?) {
            val alpha = value as Float?

            (dispatcher.host as RecordToolbarLogicComponent).getDiContainer()
            // Example: with the flag on and the state at 0.5, shouldHide is true and the alpha is
            // not applied. With the flag on and the state at 1.0, or with the flag off, it is
            // applied.
            val shouldHide = FeatureFlags91.isEnabled() &&
                ((dispatcher.host as RecordToolbarLogicComponent).getPlanCUIApiComponent().getAlphaState().getValue() as Float?) != 1.0f

            if (!shouldHide) {
                val componentModel =
                    (dispatcher.host as RecordToolbarLogicComponent).getToolbarScene().getScene()
                componentModel.mView?.let { ViewUtils.setAlpha(it, alpha) }
            }
        }

        /**
         * Forwards a beauty on/off event to the lifecycle dispatcher as a BEAUTY dispatch. Other
         * event types return without dispatching.
         */
        @JvmStatic
        fun onBeautyToggleB(dispatcher: ObserverDispatcher, value: Any?) {
            // A null value throws on this cast instead of returning.
            val event = value as ToolbarEvent

            if (event.type != PanelEventType.BEAUTY_ON_OFF || event !is BeautyToggleEvent) return

            val isOn = event.isOn
            (dispatcher.host as RecordToolbarLogicComponent).getLifecycleDispatcher().dispatch(
                EditFeature.BEAUTY,
                AwS39S0010000_41_I1(isOn, 10)
            )
        }

        /**
         * Photo mode is true only when the value is the BackHandler2.PHOTO instance, since this is
         * an identity check. Any other value, null included, sets it to false.
         */
        @JvmStatic
        fun onPhotoModeChanged(dispatcher: ObserverDispatcher, backEvent: Any?) {
            val isPhoto = (backEvent === BackHandler2.PHOTO)
            (dispatcher.host as RecordToolbarLogicComponent).setPhotoMode(isPhoto)
        }

        /**
         * Dispatches FILTER with true when a filter is present and false for null, so removing a
         * filter is reported as well.
         */
        @JvmStatic
        fun onFilterChanged(dispatcher: ObserverDispatcher, filter: Any?) {
            (dispatcher.host as RecordToolbarLogicComponent).getLifecycleDispatcher().dispatch(
                EditFeature.FILTER,
                AwS39S0010000_41_I1(filter != null, 10)
            )
        }

        /**
         * Same as onBeautyToggleB: type and class checks first, then a BEAUTY dispatch carrying
         * isOn.
         */
        @JvmStatic
        fun onBeautyToggleC(dispatcher: ObserverDispatcher, value: Any?) {
            val event = value as ToolbarEvent

            if (event.type != PanelEventType.BEAUTY_ON_OFF || event !is BeautyToggleEvent) return

            val isOn = event.isOn
            (dispatcher.host as RecordToolbarLogicComponent).getLifecycleDispatcher().dispatch(
                EditFeature.BEAUTY,
                AwS39S0010000_41_I1(isOn, 10)
            )
        }

        /**
         * The nullable Boolean is passed through unchanged, so setPreviewVisible receives null for
         * a null value.
         */
        @JvmStatic
        fun onPreviewVisibility(dispatcher: ObserverDispatcher, value: Any?) {
            val visible = value as Boolean?
            (dispatcher.host as RecordComponent2).setPreviewVisible(visible)
        }

        /**
         * Re-emits the value on the voice subject, which must be an EventLiveData2.
         */
        @JvmStatic
        fun onVoiceSubject(dispatcher: ObserverDispatcher, value: Any?) {
            ((dispatcher.host as VoiceChangeComponent).getVoiceSubject() as EventLiveData2).setValue(value)
        }

        /**
         * vcHasApply becomes true exactly when vcSegmentEffectIdFromMap has at least one entry.
         * The value itself is ignored.
         */
        @JvmStatic
        fun onSegmentsChanged(dispatcher: ObserverDispatcher, value: Any?) {
            (dispatcher.host as VoiceChangeComponent).shortVideoContext.creativeModel
                .streamVoiceConversionModel.vcHasApply =
                (dispatcher.host as VoiceChangeComponent).shortVideoContext.creativeModel
                    .streamVoiceConversionModel.vcSegmentEffectIdFromMap.isNotEmpty()

            // The global map is cleared and then filled again, so each time-speed model maps to
            // its position. Example: models [a, b, c] give a→0, b→1, c→2. If the same model
            // appears twice, the later index overwrites the earlier one.
            VoiceSegmentIndex.map.clear()
            var idx = 0
            for (item in (dispatcher.host as VoiceChangeComponent).shortVideoContext.getTimeSpeedModels()) {
                VoiceSegmentIndex.map[item] = idx++
            }
        }

        /**
         * Copies the effect id from the voice effect source into vcShootingEffectId, and its
         * origin, after VoiceCloneCodec.encode, into vcShootingEffectIdFrom. Each write calls
         * getVoiceEffectSource() again.
         */
        @JvmStatic
        fun onShootingEffectChanged(dispatcher: ObserverDispatcher, value: Any?) {
            (dispatcher.host as VoiceChangeComponent).shortVideoContext.creativeModel
                .streamVoiceConversionModel.vcShootingEffectId =
                (dispatcher.host as VoiceChangeComponent).getVoiceEffectSource().getEffectId()

            (dispatcher.host as VoiceChangeComponent).shortVideoContext.creativeModel
                .streamVoiceConversionModel.vcShootingEffectIdFrom =
                VoiceCloneCodec.encode((dispatcher.host as VoiceChangeComponent).getVoiceEffectSource().getEffectIdFrom())
        }

        /**
         * A null or non-List value throws before anything is posted.
         */
        @JvmStatic
        fun onSvcListChanged(dispatcher: ObserverDispatcher, value: Any?) {
            val list = value as List<*>
            val presenter = dispatcher.host as SlideSlipVoiceChangePresenter
            // First hands an AwS401S0200000_36_I1, built from the list, the presenter and 104, to
            // postSafely. Then it posts true to the svc live data.
            presenter.postSafely(
                AwS401S0200000_36_I1(list, presenter, 104)
            )
            (dispatcher.host as SlideSlipVoiceChangePresenter).getSvcLiveData().postValue(true)
        }

        /**
         * Voice change is marked visible for every event code except 2, with reason
         * VOICE_CHANGE_ON. A null camera layout api skips the call.
         */
        @JvmStatic
        fun onVoiceLayoutChanged(dispatcher: ObserverDispatcher, event: Any?) {
            val voiceEvent = event as VoiceChangeEvent

            val presenter = dispatcher.host as SlideSlipVoiceChangePresenter
            presenter.getCameraLayoutApi()?.setVoiceChangeVisible(
                voiceEvent.code != 2,
                VisibilityReason.VOICE_CHANGE_ON
            )
        }

        /**
         * Enabled, with a refresh pending and add-yours inactive: enableSvc is called with empty
         * strings. Disabled while folded: a refresh is marked pending and tips are shown with
         * from_observer. Every other combination does nothing.
         */
        @JvmStatic
        fun onSvcEnabledChanged(dispatcher: ObserverDispatcher, value: Any?) {
            val enabled = value as Boolean

            val presenter = dispatcher.host as SlideSlipVoiceChangePresenter

            if (enabled && presenter.needsObserverRefresh &&
                AddYoursUtils.isAddYoursActive(presenter.shortVideoContext).not()
            ) {
                (dispatcher.host as SlideSlipVoiceChangePresenter).enableSvc("", "")
                // Returning here keeps the disabled branch below from running on an enabled value.
                return
            }

            if (!enabled &&
                (dispatcher.host as SlideSlipVoiceChangePresenter).isFolded
            ) {
                presenter.needsObserverRefresh = true
                (dispatcher.host as SlideSlipVoiceChangePresenter).showSvcTips("from_observer")
            }
        }

        /**
         * Sets featureEnabled from the action event's tag, unless tryUseCurrentEffect returns true
         * first.
         */
        @JvmStatic
        fun onActionTagChanged(dispatcher: ObserverDispatcher, value: Any?) {
            val event = value as ActionEvent8

            val presenter = dispatcher.host as SlideSlipVoiceChangePresenter
            if (presenter.tryUseCurrentEffect()) return

            val shouldDisable = event.tag == EditorTabType.PHOTO_SHORT.getTag()
            val shouldDisable2 = event.tag == EditorTabType.NEW_BOTTOM_STORY.getTag()
            val shouldDisable3 = event.tag == EditorTabType.RECORD_LIGHTENING_TEXT.getTag()
            val shouldDisable4 = EditorTabType.isTagMatched(event.tag)
            val shouldDisable5 = event.tag == EditorTabType.AI_SELF.getTag()

            // If any of the five tag matches holds, the feature is disabled and tips are shown.
            // Otherwise, a non-empty music path clears svc and disables the feature, while a null
            // or empty path enables it and updates the selection.
            if (shouldDisable || shouldDisable2 || shouldDisable3 || shouldDisable4 || shouldDisable5) {
                presenter.featureEnabled = false
                presenter.showSvcTips("")
            } else {
                val musicPath = presenter.shortVideoContext.musicPath
                if (musicPath != null && musicPath.isNotEmpty()) {
                    presenter.clearSvc()
                    presenter.featureEnabled = false
                } else {
                    presenter.featureEnabled = true
                    presenter.updateSvcSelection()
                }
            }
        }

        @JvmStatic
        fun onSvcTipsChanged(dispatcher: ObserverDispatcher, value: Any?) {
            if (value as Boolean) {
                (dispatcher.host as SlideSlipVoiceChangePresenter).showSvcTips("")
            }
        }

        /**
         * Reacts to effect changes. A null holder returns at once, and each branch below ends in
         * at most one presenter update.
         */
        @JvmStatic
        fun onEffectChanged(dispatcher: ObserverDispatcher, holder: Any?) {
            val effectHolder = holder as EffectHolder3? ?: return
            val effect = effectHolder.getEffect()

            // For a RecoverEvent, a voice effect reports svc disabled and turns the feature off.
            // Any other effect updates the music state instead.
            if (effectHolder is RecoverEvent) {
                if (EffectTagChecker.isVoiceEffect(effect)) {
                    (dispatcher.host as SlideSlipVoiceChangePresenter).notifySvcDisabled(false)
                    (dispatcher.host as SlideSlipVoiceChangePresenter).featureEnabled = false
                    return
                }
                (dispatcher.host as SlideSlipVoiceChangePresenter).updateMusicState()
                return
            }

            // A holder that is neither a RecoverEvent nor an EffectHolder2 always updates the
            // music state.
            if (effectHolder !is EffectHolder2) {
                (dispatcher.host as SlideSlipVoiceChangePresenter).updateMusicState()
                return
            }

            val shortVideoContext = (dispatcher.host as SlideSlipVoiceChangePresenter).shortVideoContext
            // For an EffectHolder2, the music state is updated only when not local recording.
            // During local recording nothing happens.
            if (ShortVideoUtils.isLocalRecording(shortVideoContext).not()) {
                (dispatcher.host as SlideSlipVoiceChangePresenter).updateMusicState()
                return
            }
        }

        /**
         * Resets voice change: selects NONE, clears svc, clears featureEnabled and
         * permissionGranted, and shows tips. It may then show a microphone toast.
         */
        @JvmStatic
        fun onVoiceSelected(dispatcher: ObserverDispatcher, value: Any?) {
            val presenter = dispatcher.host as SlideSlipVoiceChangePresenter
            if (presenter.tryUseCurrentEffect()) return

            // previousEffect is read before the reset, so the toast check below sees the effect
            // that was active beforehand.
            val previousEffect = presenter.currentVoiceEffect
            (dispatcher.host as SlideSlipVoiceChangePresenter).selectVoiceEffect(VoiceEffectConstants.NONE)
            (dispatcher.host as SlideSlipVoiceChangePresenter).clearSvc()
            presenter.featureEnabled = false
            presenter.permissionGranted = false
            (dispatcher.host as SlideSlipVoiceChangePresenter).showSvcTips("")

            // noMicPermission is true only when RECORD_AUDIO is not granted and MicrophoneChecker
            // reports available.
            val noMicPermission = PermissionUtils3.hasPermission("android.permission.RECORD_AUDIO")
                .not()
                .let { noPerm -> noPerm && MicrophoneChecker.isMicrophoneAvailable() }

            // The toast needs all of these: shootMode other than 16, a mode that ShortVideoChecks
            // accepts, noMicPermission false, and a previous effect that was a VcStreamState.
            if ((dispatcher.host as SlideSlipVoiceChangePresenter).shortVideoContext.shootMode != 16) {
                val isSupported = ShortVideoChecks.isSupportedMode(
                    (dispatcher.host as SlideSlipVoiceChangePresenter).shortVideoContext
                )
                if (isSupported &&
                    noMicPermission.not() &&
                    previousEffect is VcStreamState
                ) {
                    // The toast is built on the presenter's activity with a mic-slash icon, tint
                    // attribute er, a string resource looked up from that activity, and a 3000 ms
                    // duration.
                    val toast = ToastBuilder4(ActivityResolver.getActivity(dispatcher.host as SlideSlipVoiceChangePresenter))
                    toast.setIcon(R.raw.icon_mic_slash_fill)
                    toast.setIconTint(R.attr.er)
                    toast.setText(
                        ActivityResolver.getActivity(dispatcher.host as SlideSlipVoiceChangePresenter)
                            .resources.getString(2131822963)
                    )
                    toast.setDuration(3000L)
                    toast.show()
                }
            }
        }

        /**
         * Shows or hides sceneItem only when its current state differs, so a repeated value never
         * calls show or hide twice. A null value throws.
         */
        @JvmStatic
        fun onSceneVisibility(dispatcher: ObserverDispatcher, value: Any?) {
            if (value as Boolean) {
                val component = dispatcher.host as RecordComponent2
                if (component.sceneNavigator.isShowing(component.sceneItem).not()) {
                    val holder = dispatcher.host as RecordComponent2
                    holder.sceneNavigator.show(holder.sceneItem)
                }
            } else {
                val component = dispatcher.host as RecordComponent2
                if (component.sceneNavigator.isShowing(component.sceneItem)) {
                    val holder = dispatcher.host as RecordComponent2
                    holder.sceneNavigator.hide(holder.sceneItem)
                }
            }
        }

        /**
         * Unless tryUseCurrentEffect returns true, enables the feature and updates the svc
         * selection. The value is ignored.
         */
        @JvmStatic
        fun onSvcFolded(dispatcher: ObserverDispatcher, value: Any?) {
            val presenter = dispatcher.host as SlideSlipVoiceChangePresenter
            if (presenter.tryUseCurrentEffect()) return

            presenter.featureEnabled = true
            presenter.updateSvcSelection()
        }

        @JvmStatic
        fun onSvcRefresh(dispatcher: ObserverDispatcher, value: Any?) {
            val presenter = dispatcher.host as SlideSlipVoiceChangePresenter

            // Only a foldable presenter gets a pending refresh, which onObserverRefresh or
            // onSvcEnabledChanged later acts on.
            if (presenter.isFoldable()) {
                presenter.needsObserverRefresh = true
            }

            (dispatcher.host as SlideSlipVoiceChangePresenter).showSvcTips("")

            presenter.apply {
                // Recording live data is set to true only when the current effect is a
                // VcStreamState and the feature is enabled. This handler never sets it to false.
                if (currentVoiceEffect is VcStreamState && featureEnabled) {
                    log("_setShowVCStreamOnTipsState  show")
                    getRecordingLiveData().setValue(true)
                }
            }

            (dispatcher.host as SlideSlipVoiceChangePresenter).releaseSvcState()
            // Once svc state is released, the flag check decides whether needsReset is also
            // cleared and the vad service released.
            if (FlagChecker.isSvcFlagOn()) {
                presenter.needsReset = false
                presenter.vadService.release()
            }
        }

        /**
         * Consumes the pending flag. It is cleared before applyPendingRefresh runs, so a second
         * call before the flag is set again does nothing.
         */
        @JvmStatic
        fun onObserverRefresh(dispatcher: ObserverDispatcher, value: Any?) {
            val presenter = dispatcher.host as SlideSlipVoiceChangePresenter
            if (presenter.needsObserverRefresh) {
                presenter.needsObserverRefresh = false
                presenter.applyPendingRefresh()
            }
        }

        /**
         * The value must be a Pair. A null first element keeps the current hint colour, while the
         * text is always applied, null included. Example: Pair(null, "x") changes only the hint
         * text.
         */
        @JvmStatic
        fun onHintChanged(dispatcher: ObserverDispatcher, value: Any?) {
            val pair = value as Pair<*, *>
            val colorRes = pair.first as Int?
            val text = pair.second as String?

            if (colorRes != null) {
                (dispatcher.host as HintHolder).hintView.setHintTextColor(colorRes)
            }
            (dispatcher.host as HintHolder).hintView.setHint(text)
        }
    }
}
