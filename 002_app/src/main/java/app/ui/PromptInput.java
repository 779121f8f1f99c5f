/*
 * Contract for a prompt input that exposes its View and a typed result, and inherits keyboard
 * callbacks from KeyboardEventListener.
 */
package app.ui;

import android.view.View;

/**
 * 封装用户输入
 */
public interface PromptInput<T> extends KeyboardEventListener {
    View getView();

    T getInputResult();
}
