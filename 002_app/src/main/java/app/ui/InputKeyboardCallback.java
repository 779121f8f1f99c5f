/*
 * Callback that, when run, updates the keyboard view model's state by passing it a
 * KeyboardStateReducer built with true.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.PortraitInputKeyboard;

public final class InputKeyboardCallback implements ActionCallback {
    public final PortraitInputKeyboard keyboard;

    public InputKeyboardCallback(PortraitInputKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public final void run() {
        AssemViewModel vm = keyboard.getKeyboardVm();
        vm.setState(new KeyboardStateReducer(true));
    }
}
