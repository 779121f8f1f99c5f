/*
 * Defines the playbook entity for the single countdown tool, which requires at least two linked
 * guests. On entry it counts linked users, marks the play started, and opens a countdown dialog
 * through DialogFactory and DialogLauncher2. A positive dialog result moves the play into the
 * interacting state, and any other result is reported as a failure. A CountdownListener bound to
 * this entity is added to the countdown manager when returning to settings. It is removed in
 * onReset, which cleanup and destroy both call first.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.ui.AppServices2
import app.ui.BasePlayEntity
import app.ui.ChannelHelper2
import app.ui.CoHostSession
import app.ui.CountdownCallback
import app.ui.CountdownListener
import app.ui.CountdownManagerHolder
import app.ui.DialogFactory
import app.ui.DialogLauncher2
import app.ui.DialogType
import app.ui.DisplayRequest
import app.ui.EntityDisplayInfo
import app.ui.EventKey2
import app.ui.EventReporter7
import app.ui.FeatureGate9
import app.ui.FragmentKey
import app.ui.PanelController
import app.ui.PlayElement
import app.ui.PlayEntityConfig
import app.ui.PlayResultCode
import app.ui.PropHelper
import app.ui.ResourceUtils
import app.ui.TimeFormatter2
import app.ui.ToastHelper2
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.doOnDestroy
import com.bytedance.android.livesdk.util.reportPlayFailure
import com.bytedance.android.livesdk.util.startPlayEntity
import com.bytedance.android.livesdk.util.updatePlayState
import online.lihon.tiktok.R

class CountDownSingleEntity : BasePlayEntity() {
    override val entityConfig: PlayEntityConfig =
        PlayEntityConfig(
            key = "count_down_single",
            interval = 0,
            version = 35600000,
            much = 0,
            states =
            listOf(
                "countdown_ongoing_one",
                "countdown_finished_one",
                "countdown_finished_all",
                "never",
            ),
        )

    /**
     * Created once, eagerly, so add and remove always use the same instance.
     */
    val countdownListener = CountdownListener(this)

    override fun isAllowedDefault(key: String?): Boolean = FeatureGate9.isEnabled()

    override fun shouldPlay(
        session: CoHostSession,
        element: PlayElement,
        force: Boolean,
    ): Boolean {
        val data = dataChannel ?: return false
        // Returns false when there is no data channel. Otherwise the lambda enters the playbook
        // with only session and element set.
        return ChannelHelper2.checkPlay(
            data,
            {
                onPlaybookEntry(session, element, null, null, null, null, null)
            },
            force,
        )
    }

    override fun observeLifecycle(
        session: CoHostSession,
        panel: PanelController,
        owner: LifecycleOwner,
    ) {
        super.observeLifecycle(session, panel, owner)
        // Dismisses the panel right after the base lifecycle handling is attached.
        panel.dismiss()
    }

    override fun onReset() {
        // Does nothing when the countdown manager is missing.
        CountdownManagerHolder.get()?.removeListener(countdownListener)
    }

    override fun onReturnToSetting(session: CoHostSession) {
        CountdownManagerHolder.get()?.addListener(countdownListener)
    }

    override fun cleanup() {
        onReset()
        super.cleanup()
    }

    override fun destroy() {
        onReset()
        super.destroy()
    }

    override fun parseUiConfig(
        display: DisplayRequest,
        duration: Int,
        action: String?,
    ): EntityDisplayInfo {
        // Falls back to an all-zero config, which produces no extra items below.
        val countdownConfig =
            PropHelper.parse(
                CountDownSingleEntityConfig::class.java,
                display.configJson,
                defaultValue = CountDownSingleEntityConfig(0L, false, 0L),
            )

        val items = mutableListOf<String>()
        // Whole minutes by integer division. For example, 300 shows "5", and 59 is positive but
        // shows "0".
        if (countdownConfig.duration > 0) {
            items.add(
                ResourceUtils.formatString(
                    2131856199,
                    (countdownConfig.duration / 60).toString(),
                ),
            )
        }

        if (countdownConfig.targetScore > 0) {
            items.add(
                ResourceUtils.formatString(
                    2131856200,
                    TimeFormatter2.format(countdownConfig.targetScore),
                ),
            )
        }

        return EntityDisplayInfo(
            publicState = ResourceUtils.getString(2131844524),
            reservedState =
            ResourceUtils.getString(2131844524),
            publicStateIconId = R.attr.eph,
            reservedStateIconId = R.attr.eph,
            extendItems = items,
            extendDuration = duration,
        )
    }

    override fun onPlaybookEntry(
        session: CoHostSession,
        element: PlayElement?,
        owner: LifecycleOwner?,
        token: String?,
        playId: Long?,
        agent: String?,
        taskId: String?,
    ) {
        // A missing user manager or user list counts as zero guests.
        val userService = AppServices2.getInstance().getLinkUserManager()
        val guests = userService?.getLinkedUsers()
        val guestSize = guests?.size ?: 0

        // Zero or one linked user stops entry here, before startPlayEntity. The play is logged, a
        // toast is shown, and the failure is reported as NO_GUESTS.
        if (guestSize < 2) {
            EventReporter7.logEvent(
                EventKey2.of(69, entityConfig.key),
                "no guest",
                null,
                null,
            )
            ToastHelper2.show(2131856208)

            reportPlayFailure(
                this,
                session,
                element,
                PlayResultCode.NO_GUESTS,
                "no guests",
            )

            return
        }

        // Local var captured by the callbacks below. It is set to null when the owner is
        // destroyed.
        var element = element
        owner?.doOnDestroy {
            element = null
        }

        startPlayEntity(this, session, element, owner)

        // Without a data channel the method returns here, after the play has already been marked
        // started.
        val context = dataChannel ?: return

        // A missing fragment manager is reported as a NORMAL_ERROR failure.
        val fragmentManager =
            context.query(
                FragmentKey::class.java,
            ) as FragmentManager? ?: run {
                reportPlayFailure(
                    this,
                    session,
                    element,
                    PlayResultCode.NORMAL_ERROR,
                    "FragmentManagerData == null",
                )
                return
            }

        val result =
            DialogLauncher2.showDialog(
                fragmentManager,
                DialogFactory.create(
                    type = DialogType.COUNTDOWN,
                    context = context,
                    tag = "CountDownTool",
                    callback =
                    CountdownCallback(
                        this,
                        session,
                        { element },
                        token,
                        playId,
                        agent,
                        taskId,
                    ),
                    startedAction = { entityToken, actionParams, resultCallback, viewContext ->
                        onStartEntity(session, entityToken, actionParams, resultCallback, viewContext)
                    },
                    intentAction = { action ->
                        setNotifyPrefix(action, session, element)

                        true
                    },
                ),
                "PlaybookSelectionDialog",
                null,
                0,
            )

        // 显示成功则处于交互中
        if (result > 0) {
            // Reached only when showDialog returns a positive value. Zero or negative goes to the
            // failure report below.
            updatePlayState(
                this,
                2,
                session,
                element,
                true,
            )
        } else {
            reportPlayFailure(
                this,
                session,
                element,
                PlayResultCode.NORMAL_ERROR,
                "token <= 0",
            )
        }
    }
}
