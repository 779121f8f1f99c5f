package app.ui

/**
 * 击锤特效（Hammer）状态
 */
data class MatchHammerState(
    val playHammerAnimEvent: ValueHolder<Boolean>? = null,
    val playHammerAnimEventForAnchorPair: ValueHolder<AnchorPairAnimEvent>? = null,
    val playFanHammerEvent: ValueHolder<FanHammerPlayAction>? = null,
    val prepareFanHammerContainer: ValueHolder<Unit>? = null,
    val destroyFanHammerContainer: ValueHolder<Unit>? = null,
    val dismissHammerAnimEvent: ValueHolder<Unit>? = null,
    val downgradeHammerEvent: ValueHolder<Int>? = null,
    val dizzinessEffectShown: ValueHolder<ItemKey>? = null,
    val settlementPauseEvent: ValueHolder<SettlementState>? = null,
    val finishFanHammerEvent: ValueHolder<Boolean>? = null
) : ViewState
