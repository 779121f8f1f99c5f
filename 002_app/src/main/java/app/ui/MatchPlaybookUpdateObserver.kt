/*
 * Reacts to each ActivePlaybookEvent by either telling the controller the playbook is gone or, for
 * the first active playbook in the event, applying that playbook's options and reporting the
 * change. The options map from playbookOptionsMap selects one branch: goofy mask effect,
 * victory-lap funny effect, icy clash mode, designated gift, or a numeric gameplay option. Each
 * branch writes entries into the controller's playbookOptions map. After the branch, TYPE_CHANGE
 * and TYPE_START actions send analytics events for anchors. playbookOptions is then rotated into
 * oldGameFeatureValue, so the next edit report compares against this event, and startTimeMillis is
 * stamped at the end of every call.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.liveinteract.cohost.playentity.DesignatedGiftConfig
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.playbookOptionsMap
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.isMatchPlaybook
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.subscribeChannel
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchIcyClashPlaybookIdSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchIcyClashPlaybookIdV2Setting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchPlaybookChangeIntervalSetting
import com.bytedance.android.livesdk.model.MatchEffectPreviewConfig
import com.bytedance.android.livesdk.model.MatchToggleConfig
import com.bytedance.android.livesdk.model.PreviewEffect
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamResult
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode
import com.bytedance.android.livesdkapi.depend.model.live.match.MatchPunishEffectInfo
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import webcast.data.multi_guest_play.ActivePlaybook
import webcast.data.multi_guest_play.Playbook

/**
 * Used as a callback taking one ActivePlaybookEvent. It has no state of its own: everything it
 * remembers between events (options, last playbook, timestamps, pending goofy selection, sequence
 * counter) lives on the shared controller. Calls on the same controller therefore depend on each
 * other's order.
 */
class MatchPlaybookUpdateObserver(val controller: MatchPlaybookObserver) : Function1<ActivePlaybookEvent, Unit> {
    /**
     * Decides between removal and application, then runs the chosen branch, the report and the
     * controller state rotation, in that order. The timestamp at the end is set even when nothing
     * else happened.
     */
    override fun invoke(event: ActivePlaybookEvent) {
        val playbooks = event.playbooks
        val action = event.action
        LiveLog.debug("MatchPlaybookUpdateObserver", "activePlaybookObserver, ActivePlaybookChannel triggered " + playbooks + ", action: " + action)
        // An event with an empty list means no playbook is active. The controller is told it was
        // removed, and nothing else runs except the final timestamp update.
        if (playbooks.isEmpty()) {
            controller.onPlaybookRemoved(event)
        } else {
            // Only the first playbook in the list is examined; any further entries are ignored. If
            // firstOf yields null, no controller method is called and only the timestamp changes.
            val activePlaybook: ActivePlaybook? = CollectionHelpers.firstOf(playbooks)
            if (activePlaybook != null) {
                // An entry that exists but carries no playbook is treated the same as an empty
                // list.
                if (activePlaybook.playbook == null) {
                    controller.onPlaybookRemoved(event)
                } else {
                    val match: Playbook? = activePlaybook.playbook
                    if (match != null) {
                        val newPlaybookId: Long = match.playbookId
                        val str2 = "activePlaybookObserver, Changed active playbook id: " + newPlaybookId
                        LiveLog.debug("MatchPlaybookUpdateObserver", str2)
                        val str3 = "activePlaybookObserver, New playbook contents " + activePlaybook.playbook?.content?.flowStr
                        LiveLog.debug("MatchPlaybookUpdateObserver", str3)
                        // A missing options map becomes an empty map. Every later key lookup then
                        // simply misses, and the code falls through to the default gift and
                        // gameplay branches instead of failing on null.
                        val optionsMap: Map<String, List<Map<String, Any?>>> = playbookOptionsMap(activePlaybook) ?: emptyMap()
                        // This parse only decides between the goofy branch and the others. The
                        // same config is parsed again further down wherever it is needed.
                        val matchEffectPreviewConfig3: MatchEffectPreviewConfig? = PlaybookCache.parseConfig("match_effect_preview", MatchEffectPreviewConfig::class.java, optionsMap)
                        // The goofy branch is taken when the id is special or the preview config
                        // says GOOFY_EFFECT. A null config compares unequal to GOOFY_EFFECT, so a
                        // non-special playbook with no preview config goes down the normal path.
                        if (!PlaybookIdChecker.isSpecialPlaybook(newPlaybookId) && matchEffectPreviewConfig3?.effectType() != MatchEffectType.GOOFY_EFFECT) {
                            // Funny-effect playbooks always fill effect_id further down. The
                            // effect itself is only swapped when the victory-lap condition just
                            // below holds.
                            if (MatchPlaybookObserver.isFunnyEffectPlaybook(newPlaybookId)) {
                                // All three must hold: the match service reports a victory lap,
                                // the controller's own flag agrees, and the action is an edit
                                // (TYPE_CHANGE). On a TYPE_START, or outside a victory lap, the
                                // loop is skipped and only the log is written.
                                if (LiveServices.matchService().isInVictoryLap() && controller.inVictoryLap && action?.type == PlaybookChangeType.TYPE_CHANGE) {
                                    LiveLog.debug("MatchPlaybookUpdateObserver", "handleFunnyEffectPlaybook, currently in victory lap, proceeding")
                                    // Walks every option key. A playbook carrying several
                                    // funny-effect keys can therefore apply more than one effect
                                    // in a single event.
                                    for ((key, effectEntries) in optionsMap) {
                                        // Keys outside FunnyEffectKeys are ignored. The
                                        // match_effect_preview key is also skipped unless its
                                        // config type is VICTORY_LAP_FUNNY_EFFECT.
                                        if (FunnyEffectKeys.KEYS.contains(key)) {
                                            if (key == "match_effect_preview") {
                                                val previewConfig: MatchEffectPreviewConfig? = PlaybookCache.parseConfig("match_effect_preview", MatchEffectPreviewConfig::class.java, optionsMap)
                                                if (previewConfig?.effectType() != MatchEffectType.VICTORY_LAP_FUNNY_EFFECT) continue
                                            }
                                            // Fetched per key, so each iteration uses whatever
                                            // effect controller the host returns at that moment.
                                            val liveEffectController = controller.host.getLiveEffectController()
                                            val iterator = effectEntries.iterator()
                                            // Only the first entry counts; missing fields fall back to the default effect
                                            val value = if (iterator.hasNext()) {
                                                val entry = iterator.next()
                                                val fallback = PreviewEffect("7262038681995710978", "")
                                                PreviewEffect(entry["resource_id"] as? String ?: fallback.resourceId, entry["effectName"] as? String ?: fallback.effectName)
                                            } else {
                                                PreviewEffect("7262038681995710978", "")
                                            }
                                            val str7 = "onFunnyEffectChange, updating effect " + value.resourceId + ", " + value.effectName
                                            LiveLog.debug("MatchPlaybookUpdateObserver", str7)
                                            // With no current battle, the "not loser" log below is
                                            // written and no effect is changed.
                                            val match3 = LiveServices.matchService().currentBattle(false)
                                            if (match3 != null) {
                                                val teamResult: BattleTeamResult? = match3.teamResult()
                                                // Only a battle whose team result equals 1 gets the
                                                // effect change. Every path inside this block ends
                                                // in continue, so the log after it runs only when
                                                // there is no battle or the result differs.
                                                if (teamResult != null && teamResult.result == 1) {
                                                    // An empty resource id is the only case that removes
                                                    // the current funny effect instead of applying one.
                                                    if (value.resourceId == "") {
                                                        controller.removeCurrentFunnyEffect()
                                                        continue
                                                    }
                                                    // When this call returns true, the code only logs
                                                    // that the effect is already in use. When it returns
                                                    // false, the async apply task is launched and the
                                                    // battle's punish struct is updated.
                                                    if (!liveEffectController.applyIfFree(value.resourceId, controller.currentEffectName)) {
                                                        // The task runs on the shared dispatcher scope and
                                                        // receives the chosen effect and the effect
                                                        // controller. The resource id is written into the
                                                        // punish effect struct right after launch, without
                                                        // waiting for the task to finish.
                                                        AsyncTasks.launch(ScopeFactory.create(TaskDispatchers.SHARED), null, null, FunnyEffectApplyTask(value, liveEffectController, null), 3)
                                                        val match4 = LiveServices.matchService().currentBattle(false)
                                                        if (match4 != null) {
                                                            val effectStruct: MatchPunishEffectInfo.EffectStruct? = match4.punishEffectStruct()
                                                            if (effectStruct != null) {
                                                                // The battle is fetched again rather than reusing
                                                                // the earlier one, so the write goes to whatever
                                                                // battle is current after the task is launched. It
                                                                // is skipped if there is no battle or no effect
                                                                // struct.
                                                                effectStruct.effectResourceId = CastLongProtector.parseLong(value.resourceId)
                                                            }
                                                        }
                                                        continue
                                                    }
                                                    LiveLog.debug("MatchPlaybookUpdateObserver", "onFunnyEffectChange, effect " + value.resourceId + ", " + controller.currentEffectName + " already in use")
                                                    continue
                                                }
                                            }
                                            LiveLog.debug("MatchPlaybookUpdateObserver", "onFunnyEffectChange, current anchor is not loser, no change required")
                                        }
                                    }
                                } else {
                                    LiveLog.debug("MatchPlaybookUpdateObserver", "handleFunnyEffectPlaybook, currently not in victory lap, no changes required")
                                }
                                // Runs for every funny-effect playbook, whether or not the
                                // victory-lap loop ran, so the edit and apply reports always carry
                                // an effect_id when one is configured.
                                val result = playbookOptionsMap(activePlaybook)
                                // Only the first victory_lap_funny_effect entry is used. A present
                                // entry with missing fields falls back to the fixed default
                                // resource id, so effect_id is still set.
                                val list2 = result?.get("victory_lap_funny_effect")
                                val effectIterator = list2?.iterator()
                                val value5: PreviewEffect?
                                if (effectIterator != null && effectIterator.hasNext()) {
                                    val entry2 = effectIterator.next()
                                    val value4 = PreviewEffect("7262038681995710978", "")
                                    value5 = PreviewEffect(entry2["resource_id"] as? String ?: value4.resourceId, entry2["effectName"] as? String ?: value4.effectName)
                                } else {
                                    value5 = null
                                }
                                if (value5 != null) {
                                    controller.playbookOptions.put("effect_id", value5.resourceId)
                                }
                                // Written after the victory-lap value, so a match_effect_preview
                                // resource id overrides it. For example, a victory-lap id A and a
                                // preview id B leave effect_id equal to B.
                                val effectConfig2: MatchEffectPreviewConfig? = PlaybookCache.parseConfig("match_effect_preview", MatchEffectPreviewConfig::class.java, optionsMap)
                                if (effectConfig2 != null) {
                                    val resourceId = effectConfig2.resourceId
                                    if (resourceId != null) {
                                        controller.playbookOptions.put("effect_id", resourceId)
                                    }
                                }
                            } else if (PlaybookIdChecker.matchesIcyClash(newPlaybookId, LiveMatchIcyClashPlaybookIdSetting.value, LiveMatchIcyClashPlaybookIdV2Setting.value)) {
                                // The live status is set through the interact center, if there is
                                // one, and the match mode is always set. Gameplay option 2 further
                                // down does the same pair of calls.
                                val center = LiveServices.liveService().interactCenter()
                                if (center != null) {
                                    center.setLiveStatus(2, true)
                                }
                                LiveServices.liveService().matchController().setMatchMode(2)
                            } else {
                                LiveLog.debug("MatchPlaybookUpdateObserver", "No specific playbook logic needed")
                                // The v2 designated gift keys take priority over the older keys
                                // and the gameplay option. designated_gift_v2 is preferred when
                                // both v2 keys are present.
                                if (optionsMap.containsKey("designated_gift_v2") || optionsMap.containsKey("community_designated_gift_v2")) {
                                    val giftList = optionsMap["designated_gift_v2"] ?: optionsMap["community_designated_gift_v2"]
                                    // The key can be present with a null value. In that case the
                                    // gift state is only cleared if inactive, and gift_id is not
                                    // written.
                                    if (giftList == null) {
                                        MatchPlaybookObserver.clearIfInactive()
                                    } else {
                                        val selected: DesignatedGiftConfig = MatchPlaybookObserver.parseDesignatedGift(giftList)
                                        // A gift id of 0 or less counts as no gift. The else
                                        // branch clears the selection, sets it to 0 and records
                                        // gift_id "0", so reports show an explicit zero.
                                        if (selected.giftId > 0L) {
                                            val gift2 = MatchPlaybookObserver.createDesignatedGiftMode(selected)
                                            // The id of the created gift mode is preferred over
                                            // the parsed id when one is created. The selection is
                                            // 1 only when the final id is positive. For example,
                                            // parsed id 42 with no gift mode gives selection 1 and
                                            // gift_id "42".
                                            val id2 = if (gift2 != null) {
                                                gift2.giftId
                                            } else {
                                                selected.giftId
                                            }
                                            val int8 = if (id2 > 0L) {
                                                1
                                            } else {
                                                0
                                            }
                                            MatchPlaybookObserver.setCurrentSelection(int8)
                                            controller.playbookOptions.put("gift_id", id2.toString())
                                        } else {
                                            MatchPlaybookObserver.clearSelectedGift()
                                            MatchPlaybookObserver.setCurrentSelection(0)
                                            MatchPlaybookObserver.clearIfInactive()
                                            controller.playbookOptions.put("gift_id", "0")
                                        }
                                    }
                                } else {
                                    // Without v2 keys, a gameplay option (from the toggle config
                                    // first, then parsed from the options) decides the path. Only
                                    // when both sources are null does the older designated_gift
                                    // path run.
                                    val config: MatchToggleConfig? = PlaybookCache.toggleConfig(optionsMap)
                                    val gameplayOption2 = config?.bizExtraInfo?.gameplayOption
                                    if (gameplayOption2 == null && MatchPlaybookObserver.parseGameplayOption(optionsMap) == null) {
                                        // Legacy path: designated_gift wins over
                                        // community_designated_gift. When neither key exists,
                                        // nothing is written and gift_id stays unset.
                                        if (optionsMap.containsKey("designated_gift") || optionsMap.containsKey("community_designated_gift")) {
                                            val giftList = optionsMap["designated_gift"] ?: optionsMap["community_designated_gift"]
                                            if (giftList != null) {
                                                val designatedGift2: DesignatedGiftConfig = MatchPlaybookObserver.parseDesignatedGift(giftList)
                                                val sb5 = StringBuilderUtils.newBuilder()
                                                sb5.append("onDesignatedGiftChange, updating selected gift to ")
                                                sb5.append(designatedGift2.giftName)
                                                sb5.append(' ')
                                                sb5.append(designatedGift2.giftId)
                                                val str17 = StringBuilderUtils.build(sb5)
                                                LiveLog.debug("MatchPlaybookUpdateObserver", str17)
                                                // Diagnostic log only; it pairs the received gift
                                                // with the local user's gift scenarios and has no
                                                // effect on state.
                                                val sb9 = StringBuilderUtils.newBuilder()
                                                sb9.append("[playbookSync][onDesignatedGiftChange] selfUid=")
                                                sb9.append(GiftInviteHelper.getSelfUserId())
                                                sb9.append(", receivedGiftId=")
                                                sb9.append(designatedGift2.giftId)
                                                sb9.append(", receivedGiftScenario=")
                                                sb9.append(GiftInviteHelper.getGiftVerticalScenario(designatedGift2.giftId))
                                                sb9.append(" (36=static,44=dynamic), receivedFirstUrl=")
                                                sb9.append(CollectionHelpers.firstUrl(designatedGift2.giftImageUrls))
                                                sb9.append(", receivedGiftBelongsToSelf=")
                                                sb9.append(GiftInviteHelper.isSelfGift(designatedGift2.giftId))
                                                sb9.append(", selfGiftIdScenarios=")
                                                sb9.append(GiftInviteHelper.getSelfGiftScenarioPairs())
                                                val str21 = StringBuilderUtils.build(sb9)
                                                LiveLog.info("CommGiftSync", str21)
                                                // The normalized config, not the raw parsed one,
                                                // supplies the id, name and image urls. The gift_id
                                                // written below therefore matches what is shown.
                                                val normalized = DesignatedGiftConfigNormalizer.normalize(designatedGift2)
                                                val giftMode = GiftMode()
                                                giftMode.giftId = normalized.giftId
                                                giftMode.giftName = normalized.giftName
                                                // Only the normalized urls are copied into the icon;
                                                // other ImageModel fields keep their defaults.
                                                val iconImage = ImageModel()
                                                iconImage.setUrls(normalized.giftImageUrls)
                                                giftMode.giftIconImage = iconImage
                                                val center2 = LiveServices.liveService().interactCenter()
                                                if (center2 != null) {
                                                    // The gift is shown through the interact center only
                                                    // if one exists. The gift mode manager is updated
                                                    // either way.
                                                    center2.showGift(giftMode, false, true)
                                                }
                                                GiftModeManager.updateGiftMode(giftMode)
                                                controller.playbookOptions.put("gift_id", normalized.giftId.toString())
                                            }
                                        }
                                    } else {
                                        // Recomputes the same option used in the check above: the
                                        // toggle config value wins, with the parsed option as
                                        // fallback.
                                        val toggleConfig: MatchToggleConfig? = PlaybookCache.toggleConfig(optionsMap)
                                        val gameplayOption: Long? = toggleConfig?.bizExtraInfo?.gameplayOption ?: MatchPlaybookObserver.parseGameplayOption(optionsMap)
                                        if (gameplayOption != null) {
                                            val longValue: Long = gameplayOption
                                            val i = longValue.toInt()
                                            // Option 0 does nothing. 1 selects the designated
                                            // gift, 2 switches to the same live status and match
                                            // mode as icy clash, 5 sets selection 5, and any other
                                            // value is only logged.
                                            if (i != 0) {
                                                if (i == 1) {
                                                    val giftList = optionsMap["designated_gift"] ?: optionsMap["community_designated_gift"]
                                                    // The gift id is null when neither designated key is
                                                    // present. Both null and 0 fall through to
                                                    // clearIfInactive without writing gift_id.
                                                    val value: Long? = if (giftList == null) {
                                                        null
                                                    } else {
                                                        MatchPlaybookObserver.parseDesignatedGift(giftList).giftId
                                                    }
                                                    if (value != null && value != 0L) {
                                                        if (giftList != null) {
                                                            // The gift list is parsed a second time here. Its id
                                                            // choice and selection rule match the v2 branch: the
                                                            // gift mode id wins and a positive id gives
                                                            // selection 1.
                                                            val designatedGift2: DesignatedGiftConfig = MatchPlaybookObserver.parseDesignatedGift(giftList)
                                                            val giftMode2 = MatchPlaybookObserver.createDesignatedGiftMode(designatedGift2)
                                                            val id = if (giftMode2 != null) {
                                                                giftMode2.giftId
                                                            } else {
                                                                designatedGift2.giftId
                                                            }
                                                            val int4 = if (id > 0L) {
                                                                1
                                                            } else {
                                                                0
                                                            }
                                                            MatchPlaybookObserver.setCurrentSelection(int4)
                                                            controller.playbookOptions.put("gift_id", id.toString())
                                                        }
                                                    } else {
                                                        MatchPlaybookObserver.clearIfInactive()
                                                    }
                                                } else if (i == 2) {
                                                    val center = LiveServices.liveService().interactCenter()
                                                    if (center != null) {
                                                        center.setLiveStatus(2, true)
                                                    }
                                                    LiveServices.liveService().matchController().setMatchMode(2)
                                                } else if (i == 5) {
                                                    MatchPlaybookObserver.setCurrentSelection(5)
                                                } else {
                                                    val stringBuilderUtils8 = StringBuilderUtils.newBuilder()
                                                    stringBuilderUtils8.append("activateMatchGameplay, unrecognized gameplay_option=")
                                                    stringBuilderUtils8.append(longValue)
                                                    LiveLog.debug("MatchPlaybookUpdateObserver", StringBuilderUtils.build(stringBuilderUtils8))
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Goofy path: it needs a preview config whose resource id parses to a
                            // positive number. If the config, the id or the parsed value is
                            // missing, only a warning is logged and no state changes.
                            if (matchEffectPreviewConfig3 != null) {
                                val resourceId = matchEffectPreviewConfig3.resourceId
                                if (resourceId != null) {
                                    val previewResourceId = NumberParsing.parseLongOrNull(resourceId)
                                    if (previewResourceId != null && previewResourceId > 0L) {
                                        // The controller's counter is bumped once per accepted
                                        // preview resource, and the new value is this selection's
                                        // sequence. Counter 3 becomes 4 and the selection is
                                        // stamped 4.
                                        val streamExt = 1L + controller.removalCount
                                        controller.removalCount = streamExt
                                        // A missing random flag counts as random, so the new state
                                        // then uses effect id 0 instead of the preview id.
                                        val isRandomEffect: Boolean = matchEffectPreviewConfig3.isRandomEffect ?: true
                                        val sb3 = StringBuilderUtils.newBuilder()
                                        sb3.append("handleGoofyEffectPlaybook, playbookId=")
                                        sb3.append(newPlaybookId)
                                        sb3.append(", previewResourceId=")
                                        sb3.append(previewResourceId)
                                        sb3.append(", rawBit=")
                                        sb3.append(matchEffectPreviewConfig3.isRandomEffect)
                                        sb3.append(", effectiveIsRandom=")
                                        sb3.append(isRandomEffect)
                                        LiveLog.debug("MatchPlaybookUpdateObserver", StringBuilderUtils.build(sb3))
                                        val value6 = controller.pendingSelection
                                        val goofyCurrentState = GiftModeManager.currentState()
                                        // A newer sequence number supersedes any earlier pending selection
                                        if (newPlaybookId > 0L && previewResourceId > 0L && (value6 == null || streamExt > value6.sequence)) {
                                            // Both the current and the pending state are compared
                                            // against the incoming resource, to decide whether to
                                            // reuse the current state or build a fresh one.
                                            val sameResource = goofyCurrentState.entityType == EntityType.PLAYBOOK_ENTITY && goofyCurrentState.entityId == previewResourceId
                                            val stateChanged = value6 != null && !EntityEquality.isSameEntity(goofyCurrentState, value6.state)
                                            val pendingSameResource = value6?.state?.entityId == previewResourceId
                                            // The current state is reused when it already holds
                                            // this playbook resource and either nothing is
                                            // pending, the pending state no longer matches the
                                            // current one, or the pending one points at the same
                                            // resource. The existing random-face flag is kept, so
                                            // its effect id is 0 if random-face and the preview id
                                            // otherwise.
                                            val ro = if (sameResource && (value6 == null || stateChanged || pendingSameResource)) {
                                                InteractState.copyWith(goofyCurrentState, if (goofyCurrentState.randomFace) 0L else previewResourceId, previewResourceId, null, null, null, EntityType.PLAYBOOK_ENTITY, newPlaybookId, 60)
                                            } else {
                                                // Fresh state built from the playbook config: effect
                                                // id 0 when random, otherwise the preview id, with
                                                // the incoming random flag.
                                                InteractState(if (isRandomEffect) 0L else previewResourceId, previewResourceId, isRandomEffect, null, null, null, EntityType.PLAYBOOK_ENTITY, newPlaybookId, 56)
                                            }
                                            val value5 = PendingSelection(newPlaybookId, streamExt, ro)
                                            val value3 = EffectStatePair(ro, value5)
                                            // The pending selection is stored before the gift mode
                                            // is saved, so the callback subscribed below sees this
                                            // selection as the latest.
                                            controller.pendingSelection = value3.selection
                                            GiftModeManager.saveGiftMode(value3.state)
                                            val map = controller.playbookOptions
                                            // The random-face flag is reported only when the pair
                                            // says so. Otherwise the key is removed and left
                                            // absent, not set to "0".
                                            val randomFace: Boolean? = if (!value3.reportRandomFace) {
                                                null
                                            } else {
                                                value3.state.randomFace
                                            }
                                            val value2 = value3.state.effectId
                                            map.put("goofy_mask", "1")
                                            // Old values are removed first so a stale flag or
                                            // effect id from an earlier write in this map cannot
                                            // survive. A random state with effect id 0 leaves
                                            // goofy_mask_effect_id absent.
                                            map.remove("is_random_face_effect")
                                            if (randomFace != null) {
                                                map.put("is_random_face_effect", if (randomFace) "1" else "0")
                                            }
                                            map.remove("goofy_mask_effect_id")
                                            if (value2 != null && value2 > 0L) {
                                                map.put("goofy_mask_effect_id", value2.toString())
                                            }
                                            val value7 = value3.selection
                                            val entityId = value7.state.entityId
                                            if (entityId != null) {
                                                val entityIdText = entityId.toString()
                                                // Subscribes to the effect channel keyed by the
                                                // state's entity id in text form. The callback gets
                                                // the controller and this exact selection, so it can
                                                // be matched against whatever pending selection
                                                // exists when it fires.
                                                subscribeChannel(entityIdText, PlaybookResourceKind.EFFECT, GoofyEffectCallback(controller, value7, entityIdText))
                                            }
                                        }
                                    } else {
                                        LiveLog.warn("MatchPlaybookUpdateObserver", "handleGoofyEffectPlaybook, missing positive entity resource")
                                    }
                                } else {
                                    LiveLog.warn("MatchPlaybookUpdateObserver", "handleGoofyEffectPlaybook, missing positive entity resource")
                                }
                            } else {
                                LiveLog.warn("MatchPlaybookUpdateObserver", "handleGoofyEffectPlaybook, missing positive entity resource")
                            }
                        }
                        // Reports run after the branch above, so the game feature values include
                        // whatever the branch wrote. Only anchors report, and only for match
                        // playbooks.
                        if (action?.type == PlaybookChangeType.TYPE_CHANGE) {
                            if (!RoomRole.isAnchor()) {
                                LiveLog.debug("MatchPlaybookUpdateObserver", "reportEdit, don't report for audience")
                            } else {
                                val playbook4 = activePlaybook.playbook
                                if (playbook4 != null && isMatchPlaybook(playbook4)) {
                                    val liveStatus = LiveServices.roomService().liveStatus(controller.channel)
                                    // oldGameFeatureValue is the map from the previous event,
                                    // rotated in at the end of that call. It is sent beside the
                                    // current map as the before and after values.
                                    val oldGameFeatureValue = controller.oldGameFeatureValue
                                    val playbookOptions = controller.playbookOptions
                                    val params = LinkedHashMap<String, String>()
                                    PlaybookEventReporter.addCommonParams(params)
                                    PlaybookEventReporter.addPlaybookParams(params, activePlaybook, false)
                                    PlaybookEventReporter.addPlaybookContentParams(params, activePlaybook)
                                    params.put("old_game_feature_value", oldGameFeatureValue.toString())
                                    params.put("new_game_feature_value", playbookOptions.toString())
                                    params.put("live_status", liveStatus)
                                    PlaybookEventReporter.report("livesdk_pk_playbook_game_edit", params)
                                } else {
                                    LiveLog.debug("MatchPlaybookUpdateObserver", "reportEdit, don't report for non-match playbook")
                                }
                            }
                        } else if (action?.type == PlaybookChangeType.TYPE_START) {
                            if (!RoomRole.isAnchor()) {
                                LiveLog.debug("MatchPlaybookUpdateObserver", "reportApply, don't report for audience")
                            } else {
                                val playbook4 = activePlaybook.playbook
                                if (playbook4 != null && isMatchPlaybook(playbook4)) {
                                    // The gap is measured from the end of the previous invoke of
                                    // any kind, including removals. If it is below the configured
                                    // interval, this start is counted as a change from the last
                                    // playbook. For example, an interval of 3000 and a gap of 1200
                                    // ms means a change.
                                    val timeSinceLastAction = System.currentTimeMillis() - controller.startTimeMillis
                                    val isPlaybookChange = timeSinceLastAction < LiveMatchPlaybookChangeIntervalSetting.value
                                    val sb7 = StringBuilderUtils.newBuilder()
                                    sb7.append("reportApply, isPlaybookChange: ")
                                    sb7.append(isPlaybookChange)
                                    sb7.append(", timeSinceLastAction: ")
                                    sb7.append(timeSinceLastAction)
                                    LiveLog.debug("MatchPlaybookUpdateObserver", StringBuilderUtils.build(sb7))
                                    // The previous playbook is only reported as the old playbook
                                    // when the start came quickly. Otherwise is_in_playbook is "0"
                                    // and no previous fields are added.
                                    val previousPlaybook: ActivePlaybook? = if (isPlaybookChange) controller.lastPlaybook else null
                                    val gameFeatures = controller.playbookOptions
                                    val channel: DataChannel = controller.channel
                                    val params = LinkedHashMap<String, String>()
                                    val panelPage = MatchPanelTracker.panelPage()
                                    val fromMatchPanel = panelPage == "match_panel"
                                    val fromRematchGuide = panelPage == "rematch_guide"
                                    PlaybookEventReporter.addCommonParams(params)
                                    PlaybookEventReporter.addPlaybookParams(params, activePlaybook, false)
                                    PlaybookEventReporter.addPlaybookContentParams(params, activePlaybook)
                                    if (previousPlaybook != null) {
                                        PlaybookEventReporter.addPlaybookParams(params, previousPlaybook, true)
                                        params.put("is_in_playbook", "1")
                                    } else {
                                        params.put("is_in_playbook", "0")
                                    }
                                    params.put("start_live_status", LiveServices.roomService().liveStatus(channel))
                                    params.put("game_feature_value", gameFeatures.toString())
                                    // rematch_guide sets fixed panel fields and takes precedence.
                                    // match_panel copies the tracked page and entrance. Any other
                                    // page adds no panel fields.
                                    if (fromRematchGuide) {
                                        params.put("panel_page", "rematch_guide")
                                        params.put("panel_entrance", "rematch_guide")
                                        params.put("module", "rematch_guide")
                                        params.put("label", "1002")
                                    } else if (fromMatchPanel) {
                                        params.put("panel_page", panelPage)
                                        params.put("panel_entrance", MatchPanelTracker.panelEntrance())
                                    }
                                    // The initiator flag is read from whatever the earlier add
                                    // calls put into params; only the text "1" counts as true.
                                    PlaybookEventReporter.addInitiatorParams(params, params["is_initiator"] == "1", MatchReminderHelper.reminderState(playbookOptionsMap(activePlaybook)))
                                    MatchEventParams.fill(params)
                                    PlaybookEventReporter.addGameFeatureParams(params, gameFeatures)
                                    // If none of the calls above set is_match_reminder_on, it is
                                    // filled from the reminder state. A null state is sent as the
                                    // text "null".
                                    if (!params.containsKey("is_match_reminder_on")) {
                                        val reminderState = MatchReminderHelper.reminderState(playbookOptionsMap(activePlaybook))
                                        params.put("is_match_reminder_on", reminderState ?: "null")
                                    }
                                    PlaybookEventReporter.report("livesdk_pk_playbook_game_apply", params)
                                } else {
                                    LiveLog.debug("MatchPlaybookUpdateObserver", "reportApply, don't report for non-match playbook")
                                }
                            }
                            // Recorded on every start action, even for audience and non-match
                            // playbooks, since it sits outside the anchor check.
                            controller.lastLiveStatus = LiveServices.roomService().liveStatus(controller.channel)
                        }
                        // The playbook manager is notified after reporting, for every non-null
                        // playbook, whatever branch ran.
                        LiveServices.liveService().playbookManager().onActivePlaybookChanged(activePlaybook)
                        // The current map object itself becomes the old value, and a new empty map
                        // replaces it. Writes in the next event therefore cannot change the
                        // snapshot used by the next edit report.
                        controller.oldGameFeatureValue = controller.playbookOptions
                        controller.playbookOptions = LinkedHashMap()
                        // The last id and playbook are updated only when a playbook was applied;
                        // removal events leave them as they were.
                        controller.lastPlaybookId = newPlaybookId
                        controller.lastPlaybook = activePlaybook
                    }
                }
            }
        }
        // Stamped on every event, including removals and an empty first entry. The next TYPE_START
        // measures its gap from here.
        controller.startTimeMillis = System.currentTimeMillis()
    }
}
