/*
 * Holds two deferred actions behind one Runnable, picked by code: 0 pushes an updated effect list
 * into an EditEffectPanel and reapplies its playback state, and 1 opens a login page through
 * OpenPlatformServiceImpl. The untyped constructor slots are cast per code, so callers must pass
 * values that match the chosen action. Failures that ExceptionFilter handles are swallowed.
 */
package actions

import android.app.Activity
import android.os.Bundle

import app.ui.EditEffectPanel
import common.ExceptionFilter
import common.TraceLogger

import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.share.OpenPlatformServiceImpl

import kotlin.jvm.internal.AwS88S1200000_23_I1

import org.greenrobot.eventbus.EventBus

/**
 * Runs the action selected by [code]; each action runs inside a trace section
 * and rethrows only the failures that [ExceptionFilter] does not handle.
 */
class EffectActionRunnable(
    private var owner: Any?,
    private var view: Any?,
    private var text: String,
    private var extra: Any?,
    private val code: Int
) :
    Runnable {

    /**
     * Any other code does nothing.
     */
    override fun run() {
        when (code) {
            0 -> applyMagicEffect()
            1 -> callLoginPage()
            else -> {}
        }
    }

    private fun applyMagicEffect() {
        TraceLogger.beginSection("EditEffectComponentV2@ada7.applyMagicEffect\$2\$1\$2")
        try {
            (owner as EditEffectPanel).updateState(AwS88S1200000_23_I1(view as MutableList<EffectModel>, extra as EffectModel, text, 1))
            // Runs only after updateState returns on the same panel, so a throw from updateState
            // skips it.
            EditEffectPanel.applyPlaybackState(owner as EditEffectPanel, true, true, null, -1)
        } catch (th: Throwable) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th
            }
        }
        TraceLogger.endSection("EditEffectComponentV2@ada7.applyMagicEffect\$2\$1\$2")
    }

    private fun callLoginPage() {
        TraceLogger.beginSection("OpenPlatformServiceImpl@bf65.openLoginPage\$1")
        try {
            loginPage()
        } catch (th: Throwable) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th
            }
        }
        TraceLogger.endSection("OpenPlatformServiceImpl@bf65.openLoginPage\$1")
    }

    fun loginPage() {
        // The service is handed to the default EventBus through LJIJJ first. The login page is
        // then launched with an empty list, text, and an optional Bundle taken from extra.
        EventBus.getDefault().LJIJJ((owner as OpenPlatformServiceImpl))
        (owner as OpenPlatformServiceImpl).launchLoginPage(view as Activity, ArrayList<String>(), text, extra as Bundle?)
    }

    override fun toString(): String {
        return "${code}_${super.toString()}"
    }

}
