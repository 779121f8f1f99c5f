/*
 * Makes views report themselves to accessibility services as buttons. A delegate is built with an
 * integer kind, and onInitializeAccessibilityNodeInfo switches on it to one static handler. Each
 * handler first lets the base delegate fill the node from the view, then overwrites the node's
 * class name with android.widget.Button. Kinds 0 to 13 all do this, and kind 10 also sets a
 * content description from a string resource. Any other kind gets only the base behaviour, with no
 * class name change.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class ButtonAccessibilityDelegate extends AccessibilityDelegateBase {

    // Selects which of the handlers below runs; unknown kinds fall back to the default behaviour.
    public final int kind;

    /**
     * The kind is stored once in a final field and never changes. A delegate built with kind 10,
     * say, gets the button class name and the extra description every time its node is
     * initialised.
     */
    public ButtonAccessibilityDelegate(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * The base fill runs before the class name is set. The base call populates the node from the
     * view, including its class name, so swapping the two steps would let the view's own class
     * name win.
     */
    public static final void initializeAsButtonKind0(ButtonAccessibilityDelegate delegate, View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        delegate.callSuperOnInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.setClassName(Button.class.getName());
    }

    /**
     * Identical to kind 0, as are kinds 2 to 9 and 11 to 13. Because each kind has its own
     * handler, changing one kind does not affect the others.
     */
    public static final void initializeAsButtonKind1(ButtonAccessibilityDelegate delegate, View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        delegate.callSuperOnInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.setClassName(Button.class.getName());
    }

    /**
     * Differs from every other kind: after setting the button class name it also sets a content
     * description, so accessibility services read that resource text for the view.
     */
    public static final void initializeAsButtonKind10(ButtonAccessibilityDelegate delegate, View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        delegate.callSuperOnInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.setClassName(Button.class.getName());
        // Set last so it replaces any content description the base call copied from the view.
        accessibilityNodeInfoCompat.setContentDescription(ResUtils.getString(2131823455));
    }

    public static final void initializeAsButtonKind11(ButtonAccessibilityDelegate delegate, View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        delegate.callSuperOnInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.setClassName(Button.class.getName());
    }

    public static final void initializeAsButtonKind12(ButtonAccessibilityDelegate delegate, View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        delegate.callSuperOnInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.setClassName(Button.class.getName());
    }

    public static final void initializeAsButtonKind13(ButtonAccessibilityDelegate delegate, View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        delegate.callSuperOnInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.setClassName(Button.class.getName());
    }

    public static final void initializeAsButtonKind2(ButtonAccessibilityDelegate delegate, View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        delegate.callSuperOnInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.setClassName(Button.class.getName());
    }

    public static final void initializeAsButtonKind3(ButtonAccessibilityDelegate delegate, View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        delegate.callSuperOnInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.setClassName(Button.class.getName());
    }

    public static final void initializeAsButtonKind4(ButtonAccessibilityDelegate delegate, View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        delegate.callSuperOnInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.setClassName(Button.class.getName());
    }

    public static final void initializeAsButtonKind5(ButtonAccessibilityDelegate delegate, View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        delegate.callSuperOnInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.setClassName(Button.class.getName());
    }

    public static final void initializeAsButtonKind6(ButtonAccessibilityDelegate delegate, View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        delegate.callSuperOnInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.setClassName(Button.class.getName());
    }

    public static final void initializeAsButtonKind7(ButtonAccessibilityDelegate delegate, View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        delegate.callSuperOnInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.setClassName(Button.class.getName());
    }

    public static final void initializeAsButtonKind8(ButtonAccessibilityDelegate delegate, View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        delegate.callSuperOnInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.setClassName(Button.class.getName());
    }

    /**
     * Like the other plain kinds, this changes only the class name and leaves text, state and
     * actions as the base call set them.
     */
    public static final void initializeAsButtonKind9(ButtonAccessibilityDelegate delegate, View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        delegate.callSuperOnInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.setClassName(Button.class.getName());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        switch (this.kind) {
            case 0:
                initializeAsButtonKind0(this, view, accessibilityNodeInfoCompat);
                break;
            case 1:
                initializeAsButtonKind1(this, view, accessibilityNodeInfoCompat);
                break;
            case 2:
                initializeAsButtonKind2(this, view, accessibilityNodeInfoCompat);
                break;
            case 3:
                initializeAsButtonKind3(this, view, accessibilityNodeInfoCompat);
                break;
            case 4:
                initializeAsButtonKind4(this, view, accessibilityNodeInfoCompat);
                break;
            case 5:
                initializeAsButtonKind5(this, view, accessibilityNodeInfoCompat);
                break;
            case 6:
                initializeAsButtonKind6(this, view, accessibilityNodeInfoCompat);
                break;
            case 7:
                initializeAsButtonKind7(this, view, accessibilityNodeInfoCompat);
                break;
            case 8:
                initializeAsButtonKind8(this, view, accessibilityNodeInfoCompat);
                break;
            case 9:
                initializeAsButtonKind9(this, view, accessibilityNodeInfoCompat);
                break;
            case 10:
                initializeAsButtonKind10(this, view, accessibilityNodeInfoCompat);
                break;
            case 11:
                initializeAsButtonKind11(this, view, accessibilityNodeInfoCompat);
                break;
            case 12:
                initializeAsButtonKind12(this, view, accessibilityNodeInfoCompat);
                break;
            case 13:
                initializeAsButtonKind13(this, view, accessibilityNodeInfoCompat);
                break;
            default:
                // Unmapped kinds, including negative values and anything above 13, keep the view's
                // normal node info with no button class name.
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
                break;
        }
    }

    // Lets the static handlers reach the superclass implementation.
    private void callSuperOnInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // Calls super rather than this so the call reaches the base implementation; calling this
        // would re-enter the switch above and recurse.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
    }
}
