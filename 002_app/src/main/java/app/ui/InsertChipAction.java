/*
 * Function0 callback that, when invoked, replaces [start, end) of the editable with a mention chip
 * for the candidate, optionally with a space in front, and puts the cursor after the chip. It
 * reaches the editor and the panel surface through its owner MentionTracker and uses
 * MentionSpanUtils to build and style the chip text.
 */
package app.ui;

import android.text.Editable;
import android.widget.EditText;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Replaces {@code [start, end)} of {@code editable} with a mention chip for
 * {@code candidate} and moves the cursor past the chip.
 */
public final class InsertChipAction extends _02pH implements Function0 {

    @Override
    public final Object invoke() {
        int pos = start;
        int end2 = end;

        // Mention 前加空格
        if (addLeadingSpace) {
            // Both bounds move by one so that the replaced range still covers the original query
            // after the inserted space.
            editable.insert(pos, " ");
            pos++;
            end2++;
        }
        // An empty preferred name falls back to the default name for display.
        String shownName = candidate.preferredName.length() == 0
                ? candidate.defaultName : candidate.preferredName;
        EditText editText = owner.host.editText;
        MentionScene scene = owner.panel.getSurface() == ComposerSurface.LUI_CREATION
                ? MentionScene.LUI : MentionScene.COMPOSER;
        editable.replace(pos, end2, MentionSpanUtils.buildChipText(candidate.nickname));
        MentionSpanUtils.applyMentionSpan(editable, pos, candidate.userId, candidate.nickname,
                shownName, editText, scene);

        editable.toString();
        // 光标移到 chip 之后
        int cursorTarget = pos + (candidate.nickname.length() + 2 + 1);
        owner.host.editText.setSelection(Math.min(cursorTarget, editable.length()));
        return Unit.INSTANCE;
    }

        public final int start;
        public final int end;
        public final boolean addLeadingSpace;
        public final Editable editable;
        public final MentionCandidate2 candidate;
        public final MentionTracker owner;

    public InsertChipAction(int start,
                            int end,
                            boolean addLeadingSpace,
                            Editable editable,
                            MentionCandidate2 candidate,
                            MentionTracker owner) {
        super(0);
        this.start = start;
        this.end = end;
        this.addLeadingSpace = addLeadingSpace;
        this.editable = editable;
        this.candidate = candidate;
        this.owner = owner;
    }
}
