/*
 * Coroutine body that runs when a board upsert fails. It records the captured error in the view
 * model's state, then restores the paused board, and in one mode it also runs the extra UI steps
 * below. create copies the view model, request, mode and error into a new instance, and invoke
 * runs that copy at once with Unit as the resume value.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.LiveBoardsPageDialogFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.templates.intelligent.LiveIntelligentBoardUpsertViewModel;
import com.bytedance.android.livesdk.dataChannel.PreviewBulletinEditVisibilityChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendInvoker;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.templates.intelligent.LiveIntelligentBoardUpsertViewModel$upsertReally$3$4$1", f = "IntelligentBoardUpsertViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpsertErrorContinuation extends SuspendBlock implements Function2 {
    public final LiveIntelligentBoardUpsertViewModel model;
    public final UpsertRequest request;
    public final int mode;
    public final Throwable error;

    public UpsertErrorContinuation(LiveIntelligentBoardUpsertViewModel model, UpsertRequest upsertRequest, int mode, Throwable error, SuspendContinuation<? super UpsertErrorContinuation> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.model = model;
        this.request = upsertRequest;
        this.mode = mode;
        this.error = error;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> continuation) {
        // Each start gets its own instance carrying the same captured references.
        return (SuspendContinuation) new UpsertErrorContinuation(this.model, this.request, this.mode, this.error, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Builds a new instance and drives it straight through invokeSuspend with Unit, returning
        // whatever that returns.
        return ((SuspendInvoker) create(o, (SuspendContinuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LiveIntelligentBoardUpsertViewModel@2b65.upsertReally$3$4$1");
        CoroutineState.getSuspended();
        // A failed resume value is rethrown here, before any state is changed.
        ResultUtils.throwOnFailure(result);
        LiveIntelligentBoardUpsertViewModel liveIntelligentBoardUpsertViewModel = this.model;
        liveIntelligentBoardUpsertViewModel.setState(new UpsertFailedState(this.error));
        // Recovery runs after setState. Both boolean arguments are false here, whereas the success
        // path fills them from the board status and the force flag.
        liveIntelligentBoardUpsertViewModel.recoverPausedBoard(this.request.board, false, false, this.mode);

        // Mode 3 reopens the boards page and hides the bulletin editor preview
        if (this.mode == 3) {
            LiveIntelligentBoardUpsertViewModel viewModel = this.model;
            AssemContext assemContext = viewModel.getSaveDataState();
            if (assemContext != null) {
                DataChannel channel = assemContext.channel;
                if (channel != null) {
                    // The dialog is shown only when the channel holds a FragmentManager; a null
                    // anywhere along the chain skips it without error.
                    FragmentManager fm = (FragmentManager) channel.get(FragmentManagerKey.class);
                    if (fm != null) {
                        LiveBoardsPageFactory factory = LiveBoardsPageDialogFragment.companion;
                        AssemContext entranceContext = viewModel.getSaveDataState();
                        String enterFrom;
                        // A missing save-data context or a null enterFrom falls back to
                        // live_take_page.
                        if (entranceContext == null || (enterFrom = entranceContext.enterFrom) == null) {
                            enterFrom = "live_take_page";
                        }
                        AssemContext channelContext = viewModel.getSaveDataState();
                        // The new page gets the same data channel, or null when the save data has
                        // none.
                        LiveBoardsPageFactory.newInstance(factory, enterFrom, null,
                                channelContext != null ? channelContext.channel : null, null, null, 8)
                                .show(fm, "LiveBoardsPageDialogFragment");
                    }
                }
            }
            // This runs separately from the dialog branch, so visibility is still cleared when no
            // FragmentManager was found.
            AssemContext visibilityContext = viewModel.getSaveDataState();
            if (visibilityContext != null) {
                DataChannel channel = visibilityContext.channel;
                if (channel != null) {
                    channel.put(PreviewBulletinEditVisibilityChannel.class, Boolean.FALSE);
                }
            }
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveIntelligentBoardUpsertViewModel@2b65.upsertReally$3$4$1");
        return unit;
    }
}
