/*
 * Fills the accessibility node for the view captured at construction. Buttons get a role
 * description, text inputs get their hint, four widget kinds get a class name, and the content
 * description is one of two texts picked by a flag fixed at construction. AccessibilityDescriber
 * builds one and registers it on the view, so the node reports the state passed at that moment;
 * all fields are final, so a new state needs a new delegate.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * AccessibilityDelegate that sets role description, className,
 * hint and content description based on view type and a flag
 * choosing between two descriptions.
 */
public final class AccessibilityRoleDelegate extends AccessibilityDelegateBase {

    /**
     * The view whose type decides the node's role; onInitializeAccessibilityNodeInfo reads this
     * field, not its own view argument.
     */
    public final View view;
    public final boolean useFirst;
    public final CharSequence descriptionIfTrue;
    public final CharSequence descriptionIfFalse;

    public AccessibilityRoleDelegate(View view, boolean useFirst,
                                     CharSequence descriptionIfTrue,
                                     CharSequence descriptionIfFalse) {
        this.view = view;
        this.useFirst = useFirst;
        this.descriptionIfTrue = descriptionIfTrue;
        this.descriptionIfFalse = descriptionIfFalse;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat compat) {
        // Runs the base handling first, so the values set below are written after it and take its
        // place.
        super.onInitializeAccessibilityNodeInfo(view, compat);

        View v = this.view;
        boolean useTrue = this.useFirst;
        CharSequence descTrue = this.descriptionIfTrue;
        CharSequence descFalse = this.descriptionIfFalse;

        String clsName;

        // On Android, Button and EditText both extend TextView, so these two checks must come
        // before the plain TextView check or they would never match.
        if (v instanceof Button) {
            compat.setRoleDescription(Button.class.getName());
            clsName = Button.class.getName();
        } else if (v instanceof EditText) {
            compat.setHintText(((TextView) v).getHint());
            clsName = EditText.class.getName();
        } else if (v instanceof TextView) {
            clsName = TextView.class.getName();
        } else if (v instanceof ImageView) {
            clsName = ImageView.class.getName();
        } else {
            // An empty name marks a view of none of these kinds; the length check below then
            // leaves the class name as the base handling set it.
            clsName = "";
        }

        if (clsName.length() > 0) {
            compat.setClassName(clsName);
        }

        // Example: a delegate built with useFirst true and the texts "Mute" and "Unmute" announces
        // "Mute".
        CharSequence desc = useTrue ? descTrue : descFalse;
        compat.setContentDescription(desc);
    }
}
