package com.ss.android.ugc.aweme.offlinemode.viewmodel

import android.os.Looper
import com.bytedance.assem.arch.viewModel.AssemViewModel
import app.ui.IdleOverlayState
import app.ui.OverlayAction
import app.ui.OverlayBusinessInfo
import app.ui.OverlayOwner2
import app.ui.OverlayOwnerHolder
import app.ui.OverlayStateHolder
import common.TagLogger

/**
 * Scene VM that tracks which business currently owns the offline prompt overlay.
 *
 * `publish`, [dispatchAction], [release] and [clear] must run on the main thread; calls from
 * other threads are logged and rejected.
 */
class OfflinePromptOverlayVM : AssemViewModel<IdleOverlayState>() {

    /** Tracks the current overlay owner; dispatch and release are checked against it. */
    @JvmField
    val overlayOwner: OverlayOwnerHolder = OverlayOwnerHolder()

    /**
     * Same value that clear and release reset to, so an idle overlay always has this state.
     */
    override fun defaultState(): IdleOverlayState = IdleOverlayState(0)

    /**
     * Reset the overlay state. Only done when the current owner carries the `fyp_recovery`
     * businessTag; otherwise nothing changes.
     */
    fun clear() {
        if (!checkMainThread("clear")) {
            return
        }
        val want = "fyp_recovery"
        if (want.isBlank()) {
            logger.w("clear rejected: blank businessTag")
            return
        }
        // Unlike release, clear checks neither the token nor the held flag; a held fyp_recovery
        // owner is dropped too.
        val owner = overlayOwner.owner
        if (owner != null && owner.info.businessTag == want) {
            overlayOwner.owner = null
            logger.i("clear force=true tag=$want")
            // Shared holder and VM state are reset together so neither keeps pointing at the
            // dropped owner.
            OverlayStateHolder.current = null
            setState { IdleOverlayState(0) }
        } else {
            logger.i("clear skipped: owner=${overlayOwner.owner?.info?.businessTag} want=$want")
        }
    }

    /**
     * Whether the overlay is currently owned by the `fyp_recovery` business.
     * Returns `false` when called off the main thread.
     */
    fun isOverlayBlocking(): Boolean {
        if (!checkMainThread("isOverlayBlockingFor")) {
            return false
        }
        val owner = overlayOwner.owner?.info?.businessTag
        return owner == "fyp_recovery"
    }

    /**
     * Forwards a publish intent for [info] to the state. Returns `false` when called off the main
     * thread or when the businessTag is blank.
     */
    fun publish(info: OverlayBusinessInfo): Boolean {
        if (!checkMainThread("publish")) {
            return false
        }
        val tag = info.businessTag
        if (tag.isBlank()) {
            logger.w("publish rejected: blank businessTag aid=${info.aid}")
            return false
        }
        logger.i("publish intent tag=$tag aid=${info.aid}")
        // Publishing only records the info in state; it never sets overlayOwner, so it alone does
        // not make dispatch or release succeed.
        setState { copy(publishedInfo = info) }
        return true
    }

    /**
     * Forwards [action] only when the current owner matches the action's info **and** [token]
     * by reference. A held action additionally marks the current owner as held.
     */
    fun dispatchAction(action: OverlayAction, token: Any?): Boolean {
        if (!checkMainThread("dispatchAction")) {
            return false
        }
        val tag = action.info.businessTag
        if (tag.isBlank()) {
            logger.w("dispatchAction rejected: blank businessTag action=${action.action}")
            return false
        }
        val current = overlayOwner.owner
        val accepted = if (action.held) {
            // HOLD path: confirm the current owner and rewrite it with held=true.
            if (current != null && current.info === action.info && current.token === token) {
                // Replaced with a new holder value rather than mutated; held stays true until
                // release with force or clear sets the owner to null.
                overlayOwner.owner = OverlayOwner2(current.info, current.token, held = true)
                true
            } else {
                false
            }
        } else {
            // A non-held action is checked the same way but leaves the owner unchanged.
            current != null && current.info === action.info && current.token === token
        }
        if (accepted) {
            logger.i("action=${action.action} held=${action.held} tag=$tag")
            setState { copy(dispatchedAction = action) }
            return true
        }
        logger.i("dispatchAction skipped: owner=${overlayOwner.owner?.info?.businessTag} want=$tag action=${action.action}")
        return false
    }

    /**
     * Releases the overlay when the current owner matches [info] and [token] by reference.
     * A held owner is only released with [force]. On success the overlay state is reset.
     */
    fun release(info: OverlayBusinessInfo, token: Any?, force: Boolean): Boolean {
        if (!checkMainThread("release")) {
            return false
        }
        val current = overlayOwner.owner
        // A held owner survives a matching release unless force is true; the owner must still
        // match by reference either way.
        val released = if (current != null && current.info === info && current.token === token &&
            (!current.held || force)
        ) {
            overlayOwner.owner = null
            true
        } else {
            false
        }
        if (!released) {
            logger.i("release skipped: tag=${info.businessTag} aid=${info.aid}")
            return false
        }
        logger.i("release force=$force tag=${info.businessTag} aid=${info.aid}")
        OverlayStateHolder.current = null
        setState { IdleOverlayState(0) }
        return true
    }

    companion object {
        @JvmField
        val logger = TagLogger("OfflinePromptOverlayVM")

        /** Returns `true` on the main thread; otherwise logs that [name] was blocked. */
        @JvmStatic
        fun checkMainThread(name: String): Boolean {
            // Looper.myLooper() is null on threads without a looper, so those are rejected as
            // well.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return true
            }
            logger.w("OfflinePromptOverlayVM.$name blocked: must run on the main thread")
            return false
        }
    }
}
