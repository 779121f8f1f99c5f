/*
 * Base view for a prompt field with two states: a collapsed display (container with content text
 * and icon) and a focused editor (EditText with a character counter), switched by startFocus or
 * onFocusGained and by onFocusLost. The constructor inflates the layout into this view itself,
 * sets a ContainerClickListener on the container and a PromptTextWatcher3 on the editor. Typed
 * text flows through that watcher into currentContent and the counter, and updateContent pushes
 * currentContent back into the editor and the display text on each state switch. Subclasses supply
 * getInputResult and may override the empty-state and length-limit hooks.
 */
package app.ui;

import app.lambda.ContainerClickListener;
import app.lambda.DelayedFocusRunnable;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

/**
 * 1.点击切换至焦点态
 * 2.失焦切至默认态
 */
public abstract class AbstractPromptInputView<T> extends FrameLayout implements PromptInput<T> {
    public final TuxTextView contentView;
    public final TuxTextView countView;
    public final LinearLayout containerLayout;
    public final TuxIconView iconView;

    public final EditText editText;
    public final TuxTextView hintView;
    /**
     * Shown in hintView by updateContent; setHint changes only this field, so a new value appears
     * on the next updateContent call.
     */
    public String hint = "default hint";
    /**
     * Last text accepted by PromptTextWatcher3, at most textLengthLimit characters; updateContent
     * re-applies it on each focus change.
     */
    public String currentContent = "";
    /**
     * Set by startFocus; once true, PromptTextWatcher3 marks the view edited on each accepted text
     * change.
     */
    public boolean focusStarted;
    public boolean edited;
    /**
     * Maximum characters PromptTextWatcher3 keeps; longer text is cut to this length.
     */
    public int textLengthLimit = 200;

    public AbstractPromptInputView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // inflate并attach到自身
        ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.prompt_input_view, this, true);

        containerLayout = findViewById(R.id.prompt_input_container);
        countView = findViewById(R.id.prompt_input_count);
        contentView = findViewById(R.id.prompt_input_content);
        hintView = findViewById(R.id.prompt_input_hint);

        // Any findViewById result may be null, so every use of these views in this class is
        // guarded.
        if (containerLayout != null) {
            ViewUtils.setOnClickListener(containerLayout, new ContainerClickListener(this, 37));
        }

        editText = findViewById(R.id.prompt_input_edit);

        if (editText != null) {
            editText.setNestedScrollingEnabled(true);
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text is 16dp.
            editText.setTextSize(1, 16.0F);
            RtlUtils.updatePadding(editText,
                    DimenUtils.round(DpConverter.toPx(16)),
                    DimenUtils.round(DpConverter.toPx(16)),
                    DimenUtils.round(DpConverter.toPx(16)),
                    DimenUtils.round(DpConverter.toPx(29)), 16);
            editText.setTypeface(TypefaceFactory.create(0.0F, 400, 17.0F, 0.0F, null, 0.0F, 0, null, 249));
            // 复合编辑框，支持滑动。
            editText.setOnTouchListener(NestedScrollTouchListener.INSTANCE);
            editText.addTextChangedListener(new PromptTextWatcher3(this));
        }

        iconView = findViewById(R.id.prompt_input_icon);
    }

    /**
     * Hook called by PromptTextWatcher3 after each text change with whether the text, after
     * b0.LJLJI, is empty; it does nothing here.
     */
    public void onEmptyStateChanged(boolean isEmpty) {

    }

    /**
     * Hook called by PromptTextWatcher3 after over-long text was cut to textLengthLimit; it does
     * nothing here.
     */
    public void onLengthLimitExceeded() {

    }


    public final void startFocus() {
        focusStarted = true;
        // Reloads the editor from currentContent so it shows the last accepted text.
        updateContent(currentContent);

        if (editText != null) ViewUtils.setVisibility(0, editText);
        if (containerLayout != null) ViewVisibility3.hide(containerLayout);
        if (editText != null) editText.requestFocus();
        if (editText != null) {
            // Posted after requestFocus so DelayedFocusRunnable runs on a later pass of the
            // editor's queue, after this method returns.
            HandlerHook.viewPost(editText,
                    new DelayedFocusRunnable(this, 80)
            );
        }
        if (editText != null) {
            Editable text = EditTextUtils.getText(editText,
                    new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOipcJbNyTs+JgqzRrRM8bi2EHa0X/tpSRRWK2fxEes6aG6fhdGPvwpKq9nXGThDh0j1eA==", null));
            // Caret goes to the end of the text, or to position 0 when the text is null.
            editText.setSelection(text != null ? text.length() : 0);
        }

        if (iconView != null) ViewVisibility3.hide(iconView);
        if (countView != null) ViewUtils.setVisibility(0, countView);
    }

    @Override
    public final void onFocusGained(int height) {
        startFocus();
    }

    @Override
    public final void onFocusLost(int height) {
        // Re-applies currentContent so the collapsed contentView matches what was typed.
        updateContent(currentContent);
        if (editText != null) editText.clearFocus();
        if (editText != null) ViewVisibility3.hide(editText);
        if (containerLayout != null) ViewUtils.setVisibility(0, containerLayout);
        if (iconView != null) ViewUtils.setVisibility(0, iconView);
        if (countView != null) ViewVisibility3.hide(countView);
    }

    @Override
    public final void onKeyboardStateChanged(int state) {
    }

    /**
     * Writes content to the editor, which re-runs PromptTextWatcher3 through setText, then moves
     * the caret to the end, refreshes hintView from hint and mirrors content into contentView.
     */
    public final void updateContent(String content) {
        if (editText != null) editText.setText(content);
        if (editText != null) {
            Editable text = EditTextUtils.getText(editText,
                    new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOipcJbNyTs+JgqzRrRM8bi2EHa0X/tpSRRWK2fxEes6aG6fhdGPuRAq4Sw/cv1lZsL7lsxpxrYDfkHUO9Gd70l8xqjxgwHdMwxAh/+f", null));

            editText.setSelection(text != null ? text.length() : 0);
        }
        String str = this.hint;
        if (hintView != null) hintView.setText(str);

        if (contentView != null) contentView.setText(content);
    }

    /**
     * Sets only the EditText's own hint; unlike setHint it touches neither hint nor hintView.
     */
    public final void setEditTextHint(String hint) {
        if (editText != null) editText.setHint(hint);
    }

    @Override
    public abstract T getInputResult();

    /**
     * Takes effect on the next text change; the current text is not re-checked.
     */
    public final void setTextLengthLimit(int i) {
        this.textLengthLimit = i;
    }

    public final String getHint() {
        return this.hint;
    }

    public final int getTextLengthLimit() {
        return this.textLengthLimit;
    }

    public final String getCurrentContent() {
        return this.currentContent;
    }

    public final void setHint(String str) {
        this.hint = str;
    }

    public final void setEdited(boolean z) {
        this.edited = z;
    }

    public final boolean getEdited() {
        return this.edited;
    }

    @Override
    public final View getView() {
        return this;
    }
}
