/*
 * Shows a single-line text field of the form inside an InputView built in code. onCreateItemView
 * sets focusability, the Next IME action, single-line mode and a non-animated hint, adds a text
 * watcher plus focus and editor-action listeners, and keeps the first EditText child for autofill.
 * Each bind fills the text from the form view model's stored value or the field default, then
 * applies placeholder, IME options, edit state and autofill hints. onDestroy removes the watcher
 * that onCreateItemView added.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.cell.fields;

import app.ui.BoardEditState2;
import app.ui.CollectionUtils;
import app.ui.EditTextView;
import app.ui.EditorActionListener;
import app.ui.FieldBinder;
import app.ui.FocusChangeListener;
import app.ui.InputView;
import app.ui.IntIterator2;
import app.ui.IntRange2;
import app.ui.ListUtils3;
import app.ui.MathUtils2;
import app.ui.TextField;
import app.ui.TextInputWatcher;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.form.LivePcsFormUxOptSetting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * Text Input Cell of PCS Form
 */
public final class PcsTextInputCell extends BasePcsInputCell<TextField> {
    /**
     * First direct EditText child of inputView, or null if it has none; the shown code uses it
     * only for autofill hints.
     */
    public EditText editText;
    public InputView inputView;

    /**
     * One watcher per cell; this same instance is added in onCreateItemView and removed in
     * onDestroy, so both calls must use this field.
     */
    public final TextInputWatcher textWatcher = new TextInputWatcher(this);


    @Override
    public final void showInvalid() {
        InputView input = this.inputView;
        if (input != null) {
            input.setValidationStatus(3);
        }
    }

    @Override
    public final void showValid() {
        InputView input = this.inputView;
        if (input != null) {
            input.setValidationStatus(0);
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        View view = super.onCreateItemView(parent);

        InputView input =
                new InputView(14, parent.getContext(), null, false);

        input.setEditTextIsFocusable(true);
        input.setEditTextIsFocusableInTouchMode(true);
        // Next is the IME action set at creation; with the UX option on, bind replaces it with
        // getImeOptions.
        input.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        input.setSingleLine(true);
        input.setHintAnimated(false);
        this.inputView = input;

        input.addTextWatcher(this.textWatcher);

        InputView iv = this.inputView;
        if (iv != null) {
            EditTextView editText = iv.editTextView;
            if (editText != null) {
                // The focus listener is always attached, but the editor-action listener only when
                // the UX option is on at creation.
                editText.setOnFocusChangeListener(new FocusChangeListener(editText, this));

                if (LivePcsFormUxOptSetting.INSTANCE.isUxOptEnabled()) {
                    editText.setOnEditorActionListener(new EditorActionListener(this));
                }
            }
        }

        // pick the EditText among the input view's children
        ViewGroup group = this.inputView;
        // Each index in the range reads the child at that position; only direct children are
        // checked, and the first EditText among them is kept, else null.
        IntRange2 range = MathUtils2.until(0, group != null ? group.getChildCount() : 0);
        ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(range, 10));
        IntIterator2 iter = range.iterator();

        while (iter.hasNext) {
            int index = iter.nextInt();
            ViewGroup group2 = this.inputView;
            list.add(group2 != null ? group2.getChildAt(index) : null);
        }
        ArrayList editTexts = new ArrayList<>();
        for (Object child : list) {
            if (child instanceof EditText) {
                editTexts.add(child);
            }
        }
        this.editText = (EditText) ListUtils3.firstOrNull(editTexts);
        return view;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        InputView iv = this.inputView;
        if (iv != null) {
            // Removing the same watcher instance that was added at creation stops later text
            // changes from calling back into this cell.
            InputView.removeTextWatcher(iv, this.textWatcher);
        }
    }

    @Override
    public final void onBindItemView(TextField item) {
        super.onBindItemView(item);

        Map<String, String> temporaryValues = getFormVm().fieldValues;
        String fieldId = item.fieldConfig.id;
        // A stored value wins over the default even when empty: a stored "" clears the field
        // although the default is non-empty.
        String dc = temporaryValues.get(fieldId);
        if (dc == null) {
            dc = item.fieldConfig.defaultValue;
        }

        InputView iv = this.inputView;
        if (iv != null) {
            iv.setPlaceholderText(item.fieldConfig.placeholder);
        }


        InputView v2 = this.inputView;
        if (v2 != null) {
            // The watcher is already attached, so the text set during bind also goes through
            // textWatcher.
            v2.editTextView.setText(dc);
        }

        if (LivePcsFormUxOptSetting.INSTANCE.isUxOptEnabled()) {
            InputView tv = this.inputView;
            if (tv != null) {
                tv.setImeOptions(getImeOptions());
            }
        }

        BoardEditState2 boardEditState = this.editState;
        if (boardEditState != null) {
            FieldBinder.bind(
                    boardEditState,
                    this.inputView,
                    item.fieldConfig);
        }

        // Hints go on the inner EditText, not the InputView, only when the setting is on and on
        // API 26 and above; a null hint array becomes empty.
        if (LivePcsFormUxOptSetting.INSTANCE.isAutofillEnabled()) {
            String[] hints = item.fieldConfig.autofillHints;
            if (hints == null) {
                hints = new String[0];
            }
            EditText text = this.editText;
            if (text != null) {
                String[] hintsCopy = Arrays.copyOf(hints, hints.length);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    text.setAutofillHints(Arrays.copyOf(hintsCopy, hintsCopy.length));
                    text.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
                }
            }
        }
    }
}
