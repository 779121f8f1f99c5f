/*
 * Makes accessibility services report this view as a button by overwriting the class name in its
 * node info with android.widget.Button's.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ButtonClassNameDelegate extends AccessibilityDelegateBase {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // Runs after the super call so this class name is the last value set on the node.
        accessibilityNodeInfoCompat.setClassName(Button.class.getName());
    }
}
