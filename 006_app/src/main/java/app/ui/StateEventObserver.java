/*
 * Observer that applies each StateEvent to the presenter's PanelViewModel, updating its state
 * flow, result, loading flag, finish hook and event channel, and it may dismiss the presenter. Any
 * event outside the six handled types throws UnknownStateException.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.text.b0;

/**
 * 状态事件分发处理 - 根据事件类型执行对应操作
 *
 * <p>根据 {@link StateEvent} 的不同子类型执行相应步骤：</p>
 * <ul>
 *   <li>{@link ExpandEvent}：更新 UI 为展开状态</li>
 *   <li>{@link ErrorEvent}：写入错误结果并结束</li>
 *   <li>{@link SuccessEvent}：写入结果数据，可能关闭面板或发送搜索事件</li>
 *   <li>其他事件：加载/空闲/隐藏 - 更新 loading 状态</li>
 * </ul>
 */
public final class StateEventObserver<T> implements Observer {
    public final AigcPresenter presenter;

    @Override
    public final void onChanged(Object obj) {
        // Null passes every instanceof check as false, so it ends in the UnknownStateException
        // branch.
        StateEvent event = (StateEvent)obj;
        if (event instanceof ExpandEvent) {
            MutableStateFlow2 stateFlow = this.presenter.viewModel.stateFlow;

            while (true) {
                Object oldValue;
                PanelState state;
                PanelState newValue;
                // Compare-and-set retry: the copy is rebuilt from the latest value until no other
                // update lands between the read and the write.
                do {
                    oldValue = stateFlow.getValue();
                    state = (PanelState) oldValue;
                    // The copy sets the mode to EXPANDED and recomputes the layout from the
                    // current query and selected items.
                    newValue = PanelState.copy(state,
                            PanelMode.EXPANDED,
                            null,
                            null,
                            PanelViewModel.computeLayout(state.query, state.selectedItems, false, true),
                            false,
                            true,
                            false,
                            false,
                            false,
                            454
                    );
                } while (!stateFlow.compareAndSet(oldValue, newValue));

                return;
            }
        } else if (event instanceof ErrorEvent) {
            // The error is stored as the result, loading is cleared and onFinished runs, but
            // dismiss is not called.
            this.presenter.viewModel.setResult(((ErrorEvent)event).error);
            this.presenter.viewModel.setLoading(false, true);
            this.presenter.viewModel.onFinished();
        } else if (event instanceof SuccessEvent) {
            this.presenter.viewModel.setResult(((SuccessEvent)event).result);
            this.presenter.viewModel.setLoading(false, true);
            // dismissOnSuccess is read from uiState, while the query below is read from stateFlow.
            if (((PanelState)this.presenter.viewModel.uiState.getValue()).dismissOnSuccess) {
                this.presenter.viewModel.onFinished();
                // onFinished runs before dismiss, and the search step is skipped.
                this.presenter.dismiss();
                return;
            }

            PanelViewModel viewModel = this.presenter.viewModel;
            PanelState value = (PanelState) viewModel.stateFlow.getValue();
            // A SearchEvent is sent when b0.LJJJJIZL is false for the query or at least one item
            // is selected; the query text passes through b0.LJLJI first. With neither, nothing is
            // sent.
            if (!b0.LJJJJIZL(value.query) || !value.selectedItems.isEmpty()) {
                viewModel.eventChannel.send(new SearchEvent(b0.LJLJI(value.query).toString(), value.selectedItems));
                return;
            }
        } else if (!(event instanceof LoadingEvent) && !(event instanceof IdleEvent) && !(event instanceof HideEvent)) {
            throw new UnknownStateException();
        } else {
            // Loading, idle and hide events all clear loading, with false as the second argument,
            // unlike the true used after a result.
            this.presenter.viewModel.setLoading(false, false);
        }
    }

    public StateEventObserver(AigcPresenter presenter) {
        this.presenter = presenter;
    }
}
