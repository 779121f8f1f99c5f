/*
 * Runs one of two focus and keyboard tasks, chosen by taskKind in run(). Task 0 focuses an
 * InputFieldAssem's edit text and shows the keyboard, but only when the field is attached, enabled
 * and not blocked by the panel state. Task 1 focuses a plain View and opens the soft keyboard
 * through either InputViewController or the system InputMethodManager. The target field is cast
 * per task, and useKeyboardUtil means something different in each. Both wrappers trace with
 * TraceLogger and rethrow exceptions that ExceptionFilter does not swallow.
 */
package app.runnable;

import app.ui.TraceLogger;
import app.ui.ViewUtils;
import app.ui.StateValue;
import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.ScopeChecker;
import app.ui.ExceptionFilter;
import app.ui.AssemViewModelScopeException;
import app.ui.PanelStateCheck;
import app.ui.InputPanelState;
import app.ui.AlbumUpdateGuidePresenter;
import app.ui.KeyboardHelper;
import app.ui.InputViewController;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldAssem;
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope;
import com.ss.android.ugc.aweme.im.viewmodel.InputPanelSizeViewModel;

public class KeyboardFocusRunnable implements Runnable {
    public Object target;
    /**
     * In task 0, true skips the panel-state check; in task 1, true picks InputViewController over
     * InputMethodManager.
     */
    public boolean useKeyboardUtil;

    public final int taskKind;

    public KeyboardFocusRunnable(Object target, boolean useKeyboardUtil, int taskKind) {
        this.taskKind = taskKind;
        this.target = target;
        this.useKeyboardUtil = useKeyboardUtil;
    }

    /**
     * Each early return leaves focus and the keyboard untouched.
     */
    public final void requestFocusIfVisible() {
        try {
            // A content view without a parent is detached, so no focus is requested.
            if (((InputFieldAssem) target).getContentView().getParent() == null) {
                return;
            }
            // Stops when the input panel view model reports input as disabled.
            if (!(Boolean) ((InputPanelSizeViewModel) ((InputFieldAssem) target).inputPanelSizeVMLazy.getValue()).inputState.enabled.getValue()) {
                return;
            }

            if (!useKeyboardUtil) {
                // 当前面板状态不允许时，不请求焦点
                AbilityHost abilityHost = ScopeChecker.findHost(AbilityLocator.getOwner((InputFieldAssem) target), ChatRoomScope.class);
                Object ability = abilityHost != null ? abilityHost.getAbility(AlbumUpdateGuidePresenter.class) : null;
                AlbumUpdateGuidePresenter albumUpdatePresenter = ability instanceof AlbumUpdateGuidePresenter ? (AlbumUpdateGuidePresenter) ability : null;
                if (albumUpdatePresenter != null) {
                    StateValue<InputPanelState> stateValue = albumUpdatePresenter.getPanelStateValue();
                    if (stateValue != null) {
                        InputPanelState state = stateValue.getValue();
                        if (state != null && PanelStateCheck.blocksFocus(state)) {
                            return;
                        }
                    }
                }
            }
        } catch (AssemViewModelScopeException e) {
            // A view model out of scope aborts the task quietly before focus is touched.
            return;
        }

        View editText = ((InputFieldAssem) target).editText;
        if (editText != null) {
            editText.requestFocus();
        }
        // Called after the focus request even when editText is null.
        KeyboardHelper.showKeyboard(((InputFieldAssem) target).editText);
    }

    /**
     * Tracing wrapper for task 0; a rethrown exception skips TraceLogger.end.
     */
    public static final void runRequestFocus(KeyboardFocusRunnable shell) {
        TraceLogger.begin("InputFieldAssem@6c95.requestFocus$1");
        try {
            shell.requestFocusIfVisible();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("InputFieldAssem@6c95.requestFocus$1");
    }

    /**
     * Focus is requested first in both branches, so the keyboard opens against an already focused
     * view.
     */
    public static final void runShowKeyboard(KeyboardFocusRunnable shell) {
        TraceLogger.begin("TakoKeyboardUtil@2a09.showKeyboard$1$1");
        try {
            ((View) shell.target).requestFocus();
            if (shell.useKeyboardUtil) {
                InputViewController.showKeyboard((View) shell.target);
            } else {
                // "input_method" is the Context.INPUT_METHOD_SERVICE name; a result that is not an
                // InputMethodManager means no keyboard request is made.
                Object service = ViewUtils.getSystemService(((View) shell.target).getContext(), "input_method");
                if (service instanceof InputMethodManager) {
                    InputMethodManager inputMethodManager = (InputMethodManager) service;
                    if (inputMethodManager != null) {
                        // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                        inputMethodManager.showSoftInput((View) shell.target, 1);
                    }
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("TakoKeyboardUtil@2a09.showKeyboard$1$1");
    }

    @Override
    public final void run() {
        // Any kind other than 0 or 1 does nothing.
        switch (taskKind) {
            case 0:
                runRequestFocus(this);
                break;
            case 1:
                runShowKeyboard(this);
                break;
        }
    }

    @Override
    public String toString() {
        return taskKind + "_" + super.toString();
    }
}
