/*
 * Reacts to a finished seek by launching a seek-done block in the view model's coroutine scope;
 * the reported int value is not passed on.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.creatortiktok.cover.AMECoverEditViewModel;

public final class SeekDoneListener6 implements SeekListener {
    public final AMECoverEditViewModel viewModel;
    public SeekDoneListener6(AMECoverEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSeekDone(int value) {
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SeekDoneBlock(viewModel, null), 3);
    }
}
