/*
 * Implements IFindCtxSettingService mostly by forwarding to the FindCtxManager singleton, so state
 * such as settingEnabled and viewModel lives there and is shared by every caller. The view model
 * must be bound through initFindCtx before the observe methods, setFindCtxText and the enable and
 * disable branches of updateFindCtxSetting do anything, because each goes through the nullable
 * FindCtxManager.viewModel and silently skips when it is null. A setting change starts in
 * confirmFindCtxChange, whose dialog button calls requestFindCtxPush. That chains a server fetch,
 * a result callback on a background executor and a UI callback on the main thread. Several fetch
 * methods hand the manager a retry lambda that calls back into this service.
 */
package com.ss.android.ugc.aweme.setting.services

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import app.ui.DialogBuilder
import app.ui.DialogHelper
import app.ui.DialogShower
import app.ui.DisableFindCtxJob
import app.ui.FindCtxGate
import app.ui.FindCtxManager
import app.ui.HostActivity
import app.ui.LiveSettingsTracker
import app.ui.MessageHelper
import app.ui.MessageText
import app.ui.PushSettingsResultCallback
import app.ui.PushSettingsUiCallback
import app.ui.SyncStateEvent
import app.ui.TaskExecutor
import app.ui.UpdateKakaoSyncJob
import com.ss.android.ugc.aweme.setting.serverpush.api.PushSettingsApiManager
import kotlinx.coroutines.launch

class FindCtxSettingServiceImpl : IFindCtxSettingService {
    override fun confirmFindCtxChange(
        context: Context?,
        lifecycleOwner: LifecycleOwner?,
        failure: Function1<Int, Unit>,
        success: Function1<Boolean, Unit>
    ) {
        // The lambda is only built here and runs later, when the dialog's confirm button fires, so
        // no push request is sent on the toast path.
        val onConfirm: () -> Unit = {
            requestFindCtxPush(context, lifecycleOwner, failure, success)
        }
        // The click is tracked before branching, so it is counted whichever branch follows. The
        // code 7 matches the one used for the dialog, enable, disable and push-fetch calls.
        LiveSettingsTracker.trackClick(7)
        // When the setting is on, ask for confirmation first; otherwise only show a toast.
        if (FindCtxManager.settingEnabled) {
            LiveSettingsTracker.trackDialogShow(7)
            // With a null context no dialog is built, although the dialog-show event above has
            // already been tracked.
            if (context != null) {
                val builder = DialogBuilder(context)
                builder.setTitle(2131851160)
                builder.setMessage(2131851157)
                DialogHelper.setButtons(builder) { onConfirm() }
                DialogShower(builder).show()
            }
        } else {
            // buildToast can return null, in which case nothing is shown.
            FindCtxManager.buildToast(context, lifecycleOwner)?.let {
                it.setMessage(2131851155)
                it.show()
            }
        }
    }

    override fun changeFindCtxSetting(
        context: Context?,
        lifecycleOwner: LifecycleOwner?,
        enabled: Boolean
    ) {
        FindCtxManager.changeFindCtxSetting(context, lifecycleOwner, enabled)
    }

    override fun changeFindCtxSync(
        context: Context?,
        lifecycleOwner: LifecycleOwner?,
        enabled: Boolean
    ) {
        FindCtxManager.changeFindCtxSync(context, lifecycleOwner, enabled)
    }

    override fun changeFindCtxPermission(
        context: Context?,
        lifecycleOwner: LifecycleOwner?,
        enabled: Boolean
    ) {
        FindCtxManager.changeFindCtxPermission(context, lifecycleOwner, enabled)
    }

    override fun enableFindCtx() {
        LiveSettingsTracker.trackSwitch(1, true)
    }

    override fun fetchFindCtxWithCallbackA(
        context: Context?,
        lifecycleOwner: LifecycleOwner?,
        failure: Function1<Int, Unit>,
        success: Function1<Boolean, Unit>
    ) {
        // The trailing lambda lets the manager retry by re-entering this same method with the same
        // arguments, so each retry restarts the whole flow.
        FindCtxManager.fetchFindCtxWithCallbackA(
            context,
            lifecycleOwner,
            failure,
            success,
            {
                fetchFindCtxWithCallbackA(context, lifecycleOwner, failure, success)
            },
        )
    }

    override fun fetchFindCtxWithCallbackB(
        context: Context?,
        lifecycleOwner: LifecycleOwner?,
        failure: Function1<Int, Unit>,
        success: Function1<Boolean, Unit>
    ) {
        FindCtxManager.fetchFindCtxWithCallbackB(context, lifecycleOwner, failure, success)
    }

    override fun fetchFindCtxWithCallbackC(
        context: Context?,
        lifecycleOwner: LifecycleOwner?,
        failure: Function1<Int, Unit>,
        success: Function1<Boolean, Unit>
    ) {
        // The retry lambda here re-enters fetchFindCtxWithCallbackB rather than this method. E
        // follows the same pattern and retries through D.
        FindCtxManager.fetchFindCtxWithCallbackC(
            context,
            lifecycleOwner,
            failure,
            success,
            {
                fetchFindCtxWithCallbackB(context, lifecycleOwner, failure, success)
            },
        )
    }

    override fun fetchFindCtxWithCallbackD(
        context: Context?,
        lifecycleOwner: LifecycleOwner?,
        failure: Function1<Int, Unit>,
        success: Function1<Boolean, Unit>
    ) {
        FindCtxManager.fetchFindCtxWithCallbackD(context, lifecycleOwner, failure, success)
    }

    override fun fetchFindCtxWithCallbackE(
        context: Context?,
        lifecycleOwner: LifecycleOwner?,
        failure: Function1<Int, Unit>,
        success: Function1<Boolean, Unit>
    ) {
        FindCtxManager.fetchFindCtxWithCallbackE(
            context,
            lifecycleOwner,
            failure,
            success,
            {
                fetchFindCtxWithCallbackD(context, lifecycleOwner, failure, success)
            },
        )
    }

    override fun getFindCtxLabel(context: Context?): CharSequence? {
        return FindCtxManager.getFindCtxLabel(context)
    }

    override fun initFindCtx(owner: ViewModelStoreOwner?) {
        // Binding comes first so that FindCtxManager.viewModel is set for the observe, text and
        // update methods. A null owner is passed through unchanged.
        FindCtxManager.bindViewModel(owner)
        FindCtxManager.loadSettings()
    }

    override fun isFindCtxEnabled(): Boolean {
        return FindCtxManager.isFindCtxEnabled()
    }

    override fun observeContactsResult(
        lifecycleOwner: LifecycleOwner,
        callback: Function1<Boolean, Unit>
    ) {
        // Relays each emitted value to callback for as long as lifecycleOwner is active. If the
        // view model or this field is null, nothing is registered and callback never fires.
        FindCtxManager.viewModel?.contactsResult?.observe(lifecycleOwner) {
            callback(it)
        }
    }

    override fun observeFindCtxError(
        lifecycleOwner: LifecycleOwner,
        callback: Function1<Boolean, Unit>
    ) {
        // Same relay pattern as observeContactsResult, applied to a different result field of the
        // view model.
        FindCtxManager.viewModel?.facebookResult?.observe(lifecycleOwner) {
            callback(it)
        }
    }

    override fun observeFindCtxLoading(
        lifecycleOwner: LifecycleOwner,
        callback: Function1<Boolean, Unit>
    ) {
        FindCtxManager.viewModel?.mlbbResult?.observe(lifecycleOwner) {
            callback(it)
        }
    }

    override fun observeFindCtxResult(
        lifecycleOwner: LifecycleOwner,
        callback: Function1<Boolean, Unit>
    ) {
        FindCtxManager.viewModel?.kakaoResult?.observe(lifecycleOwner) {
            callback(it)
        }
    }

    override fun openFindCtxPage(
        context: Context?,
        lifecycleOwner: LifecycleOwner?,
        failure: Function1<Int, Unit>,
        success: Function1<Boolean, Unit>
    ) {
        FindCtxManager.openFindCtxPage(context, lifecycleOwner, failure, success)
    }

    override fun refreshFindCtx(context: Context?) {
        FindCtxManager.refreshFindCtx(context)
    }

    override fun requestFindCtxPush(
        context: Context?,
        lifecycleOwner: LifecycleOwner?,
        failure: Function1<Int, Unit>,
        success: Function1<Boolean, Unit>
    ) {
        // The first continuation runs on the default executor and hands the fetched result to
        // success or failure. The second is chained after it on the UI thread, so any work using
        // context and lifecycleOwner happens on the main thread once the callbacks have run.
        PushSettingsApiManager.fetchPushSettings(7)
            .continueWith(PushSettingsResultCallback(success, failure), TaskExecutor.DEFAULT, null)
            .continueWith(PushSettingsUiCallback(context, lifecycleOwner), TaskExecutor.UI_THREAD, null)
    }

    override fun resetFindCtx() {
        FindCtxManager.resetFindCtx()
    }

    override fun setFindCtxStatus(int: Int?, string: String?) {
        FindCtxManager.setFindCtxStatus(int, string)
    }

    override fun setFindCtxText(string: String?) {
        // The text is wrapped with a fixed true flag in SyncStateEvent. Nothing is sent when
        // viewModel is null.
        FindCtxManager.viewModel?.sendEvent(SyncStateEvent(string, true))
    }

    override fun updateFindCtxSetting(
        context: Context?,
        lifecycleOwner: LifecycleOwner?,
        enabled: Boolean
    ) {
        // The gate check wins. When it is blocked, only a toast is shown, and no tracking or job
        // runs, whatever the value of enabled.
        if (FindCtxGate.isBlocked()) {
            FindCtxManager.buildToast(context, lifecycleOwner)?.let {
                it.setMessage(2131847746)
                it.show()
            }
        } else if (enabled) {
            LiveSettingsTracker.trackEnable(7)
            // The job runs in viewModelScope, so it is cancelled when the view model is cleared.
            // If viewModel is null, the launch is skipped without notice.
            FindCtxManager.viewModel?.viewModelScope?.launch(
                block = UpdateKakaoSyncJob(context, lifecycleOwner, null)
            )
        } else {
            LiveSettingsTracker.trackSwitch(7, false)
            FindCtxManager.viewModel?.viewModelScope?.launch(
                block = DisableFindCtxJob(context, null)
            )
        }
    }

    override fun showFindCtxInfo(hostActivity: HostActivity?) {
        // A null hostActivity shows nothing. Otherwise -1 and the fixed string are passed to
        // MessageHelper as given.
        if (hostActivity != null) {
            MessageHelper.showMessage(
                hostActivity,
                -1,
                MessageText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtd4vH0jV94h7pDIDOYxag81xAlF0nvWtFUOqUK2CRAFt69oG3H40cpnB138dUG139idzR7+rI/xMM49AW/a+Vg87HCkcqyuI+MME5XkJGYbc=",
                    null,
                ),
            )
        }
    }
}
