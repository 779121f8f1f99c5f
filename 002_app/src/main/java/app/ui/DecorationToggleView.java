/*
 * Inflates a layout holding a checkbox and forwards each checked state, including the initial one,
 * to the onCheckedChange callback; ToggleCheckListener relays later changes through
 * getOnCheckedChange.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class DecorationToggleView extends LinearLayout {

    /**
     * Callback set once in the constructor; it receives each checked state as a Boolean.
     */
    public final Function1<Boolean, Unit> onCheckedChange;

    public final View view;

    public final Function1<Boolean, Unit> getOnCheckedChange() {
        return this.onCheckedChange;
    }

    public final View getView() {
        return this.view;
    }

    public DecorationToggleView(Context context, CheckedChangeCallback onCheckedChange) {
        super(context);
        CheckBoxView checkBoxView;
        this.onCheckedChange = onCheckedChange;
        // With this view as root, inflate attaches the layout and returns the root.
        this.view = LinearLayout.inflate(context, R.layout.gba, this);
        View root = this.view;
        boolean checked = false;
        // If the checkbox is missing, no listener is bound and the initial state reported is
        // false.
        if (!(root == null || (checkBoxView = (CheckBoxView) root.findViewById(R.id.avl)) == null)) {
            ViewUtils.bindToggleListener(checkBoxView, new ToggleCheckListener(this));
            checked = checkBoxView.isChecked();
        }
        // Report the initial state right away
        onCheckedChange.invoke(Boolean.valueOf(checked));
    }
}
