/*
 * Holds the state behind a chat input field. A MutableStateFlow2 of InputState is published
 * read-only as uiState, and an event channel is published as eventFlow. Text edits go straight to
 * the EditText in editText, which stays null until assigned from outside, so insertText and
 * clearText do nothing before then. requestFocus does not touch the view; it only sends its flag
 * into the channel for whatever collects eventFlow. setVisibility and setHintText each replace the
 * InputState with a modified copy through a compare-and-set loop.
 */
package com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield;

import app.ui.ChannelFactory2;
import app.ui.EditTextUtils;
import app.ui.EmojiSpanFactory;
import app.ui.EncodedText;
import app.ui.EventChannel;
import app.ui.EventFlow;
import app.ui.FlowKt2;
import app.ui.InputState;
import app.ui.KeyboardPanelState;
import app.ui.MutableStateFlow2;
import app.ui.OverflowPolicy;
import app.ui.StateFlow3;
import app.ui.StateFlowFactory;
import app.ui.TypedWrapper;
import app.ui.ViewState;

import android.text.Editable;
import android.widget.EditText;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

import kotlin.text.StringsKt;

public final class InputFieldVM extends AssemViewModel<ViewState> implements IInputFieldAbility, KeyboardPanelState {
    /**
     * Public and not set in this class; every text method checks it for null before use.
     */
    public EditText editText;
    public final StateFlow3 uiState;
    /**
     * Single source of UI state; the methods below write it only through compare-and-set loops.
     */
    public final MutableStateFlow2 state = StateFlowFactory.create(new InputState(0));
    public final EventFlow eventFlow;
    /**
     * Created with the DROP_OLDEST overflow policy; requestFocus sends into it and eventFlow
     * exposes it.
     */
    public final EventChannel events = ChannelFactory2.create(0, 1, OverflowPolicy.DROP_OLDEST);

    public InputFieldVM() {
        this.uiState = FlowKt2.asStateFlow(this.state);
        this.eventFlow = FlowKt2.asEventFlow(this.events);
    }

    @Override
    public final EditText getEditText() {
        return this.editText;
    }

    @Override
    public final StateFlow3 getUiState() {
        return this.uiState;
    }

    @Override
    public final void insertText(CharSequence charSequence) {
        EditText editText;
        // Null, empty or whitespace-only text is ignored, and so is any call made before editText
        // is assigned.
        if (charSequence == null || StringsKt.isBlank(charSequence) || (editText = this.editText) == null) {
            return;
        }
        // Text goes in at the selection start: with "hi" and the cursor at 2, inserting "yo" gives
        // "hiyo".
        int selectionStart = editText.getSelectionStart();
        Editable editable = EditTextUtils.getEditable(editText, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZzG3SZ8ENR3tcVnhlZmxqPDsdbvrweE1/vCmCyGYlkunUQaAFRfAEpa/oDhZhWa/4oIxFfrDd2NaoGWyMXIn6b/4y0+CYl1yiIizRmFx7fXK/OnsUa8PA34MA==", null));
        if (editable != null) {
            editable.insert(selectionStart, charSequence);
        }
        // Runs even when no Editable came back, so it is called whether or not the insert
        // happened.
        EmojiSpanFactory.applySpans(editText);
    }

    @Override
    public final void clearText() {
        try {
            EditText editText = this.editText;
            if (editText != null) {
                // An empty string clears the field; any exception the view throws is caught and
                // dropped.
                editText.setText("");
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void requestFocus(boolean z) {
        // Only queues the flag; focusing itself is left to whoever collects eventFlow.
        this.events.send(z);
    }

    @Override
    public final void setVisibility(boolean z) {
        MutableStateFlow2 mutableStateFlow = this.state;
        // Retries until compareAndSet succeeds, so a state written by another thread between the
        // read and the write is not lost; the copy puts z in the first slot of InputState.
        while (true) {
            Object value = mutableStateFlow.getValue();
            if (mutableStateFlow.compareAndSet(value, InputState.copy$default((InputState) value, z, null, null, 0, 14))) {
                return;
            }
        }
    }

    public final void setHintText(CharSequence charSequence) {
        MutableStateFlow2 mutableStateFlow = this.state;
        while (true) {
            Object value = mutableStateFlow.getValue();
            // Same retry loop, with charSequence placed in the third slot of the copy.
            if (mutableStateFlow.compareAndSet(value, InputState.copy$default((InputState) value, false, null, charSequence, 0, 11))) {
                return;
            }
        }
    }

    @Override
    public final ViewState defaultState() {
        return new TypedWrapper(3);
    }
}
