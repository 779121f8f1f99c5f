/*
 * Reacts to each new PK battle state for a CoHostWindowView by refreshing the layout coordinator,
 * storing the state on the owner and logging the change. Any state other than MATCH_START runs a
 * cleanup pass: it checks the overlay for hammer and cross-room views, hides the rival debuff
 * container only when neither is present, clears the owner's debuff and buff lists and cancels
 * animators. MATCH_START refreshes the power-up container instead. SETTLE_START and MATCH_END then
 * add their own cleanup on top.
 */
package app.ui

class BattleStateListener2(val owner: CoHostWindowView) : BaseLambda(1), Function1<PkState, Unit> {

    override fun invoke(state: PkState) {
        owner.matchLayoutCoordinator.updateLayoutState(MatchStateProvider.getState())
        // The old state is read before it is overwritten so the log line can show both prev and
        // new.
        val prevState = owner.battleState
        owner.battleState = state
        val builder = StringBuilderPool.acquire().append("BattleStateChannel onState: uid=")
        val user = owner.user
        Logger13.logState(
            "CoHostWindowView",
            StringBuilderPool.release(
                builder.append(user?.uid).append(" prev=")
                    .append(prevState).append(" new=").append(state).append(" matchStatus=").append(ServiceLocator.getMatchService().getMatchStatus(false))
                    .append(" isCurrentRoomOwner=").append(owner.isCurrentRoomOwner()).append(" enigmaSideIconShowing=").append(CoHostWindowView.debugFlag)
                    .append(" containerVisible=").append(owner.rivalDebuffContainer.visibility == 0)
            )
        )
        // This runs on every non-MATCH_START callback, not just when leaving MATCH_START, so going
        // from SETTLE_START to MATCH_END clears everything a second time.
        if (owner.battleState != PkState.MATCH_START) {
            var includeHammerView = false
            // Children are scanned from last to first, and the loop stops at the first tag match
            // because only a yes/no answer is needed.
            for (i in owner.overlayContainer.childCount - 1 downTo 0) {
                val child = owner.overlayContainer.getChildAt(i)
                if (child.tag == "special_effect_debuff" || child.tag == "team_mate_special_effect_buff") {
                    includeHammerView = true
                    break
                }
            }
            var includeCrossRoomIcon = false
            for (i in owner.overlayContainer.childCount - 1 downTo 0) {
                if (owner.overlayContainer.getChildAt(i).tag == "virtual_ticket_cross_room") {
                    includeCrossRoomIcon = true
                    break
                }
            }
            // hasEnigmaSideIcon only feeds the log line and never changes what is hidden or
            // cleared.
            val indices = ViewChildren(owner.rivalDebuffContainer).iterator()
            var hasEnigmaSideIcon = false
            while (indices.hasNext()) {
                val v = indices.next()
                if (v.tag != "enigma_side_icon") continue
                hasEnigmaSideIcon = true
                break
            }

            val builder1 = StringBuilderPool.acquire().append("BattleStateChannel leave MATCH_START: uid=")
            val user1 = owner.user
            Logger13.logState(
                "CoHostWindowView",
                StringBuilderPool.release(
                    builder1.append(user1?.uid).append(" battleState=")
                        .append(owner.battleState).append(" matchStatus=").append(ServiceLocator.getMatchService().getMatchStatus(false))
                        .append(" isCurrentRoomOwner=").append(owner.isCurrentRoomOwner()).append(" includeHammerView=").append(includeHammerView)
                        .append(" includeCrossRoomIcon=").append(includeCrossRoomIcon).append(" hadEnigmaIcon=").append(hasEnigmaSideIcon)
                        .append(" willHideContainer=").append(!includeHammerView && !includeCrossRoomIcon)
                )
            )

            // Keep the container visible while hammer views or cross-room icons are still shown
            if (!includeHammerView && !includeCrossRoomIcon) {
                // 8 matches View.GONE, and the visibility == 0 check in the logs matches
                // View.VISIBLE.
                ViewUtils.setVisibility(8, owner.rivalDebuffContainer)
            }
            owner.filterTeamMateViews(ListUtils.listOf("special_effect_debuff", "team_mate_special_effect_buff", "virtual_ticket_cross_room", "enigma_side_icon"))
            CoHostWindowView.debugFlag = false
            Logger13.logMessage("RemoveContainer", "state is not start ,remove ")
            owner.clearSmokeItems()
            owner.criticalDebuffList.clear()
            owner.extraTimeDebuffList.clear()
            owner.top2DebuffList.clear()
            owner.top3DebuffList.clear()
            owner.teamMateSmokeBuffList.clear()
            owner.teamMateCriticalBuffList.clear()
            owner.teamMateExtraTimeBuffList.clear()
            owner.teamMateTop2BuffList.clear()
            owner.teamMateTop3BuffList.clear()
            // Animators whose map value is "4" keep running, and every other animator is
            // cancelled.
            if (!owner.animators.isEmpty()) {
                for ((k, v) in owner.animators.entries) {
                    if (v != "4") {
                        k.cancel()
                    }
                }
            }
            // Restores full alpha on the host avatar and gravity 0 on its text view.
            ViewUtils.setAlpha(owner.hostScoreLayout.findViewById<AvatarView>(online.lihon.tiktok.R.id.v5e), 1.0f)
            ViewUtils.setGravity(owner.hostScoreLayout.findViewById<StyledTextView>(online.lihon.tiktok.R.id.v5f), 0)
        } else {
            owner.refreshPowerUpContainer()
        }
        // SETTLE_START is not MATCH_START, so the cleanup above has already run by the time this
        // check is reached.
        if (owner.battleState == PkState.SETTLE_START) {
            val pair = owner.settlePair
            // A null settlePair also releases the spark pair. Only a pair whose second value is 4
            // keeps it.
            if (pair == null || (pair.second as Number).toInt() != 4) {
                owner.releaseSparkPair()
            }
        }
        if (owner.battleState == PkState.MATCH_END) {
            owner.releaseSparkPair()
            // MATCH_END resets and hides the container even when hammer or cross-room views made
            // the earlier branch keep it visible.
            ViewUtils.resetView(owner.rivalDebuffContainer)
            ViewUtils.setVisibility(8, owner.rivalDebuffContainer)
            ViewUtils.setVisibleState(owner.rivalPowerUpScrollNew, 8)
            owner.hideVirtualTicketSpace()
            owner.animators.clear()
            owner.trackedItems.clear()
            owner.pendingSeats.clear()
        }
    }
}
