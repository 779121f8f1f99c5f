/*
 * Accessibility delegate that lets the base setup run and then sets the node's class name and
 * content description to the two values fixed at construction.
 */
package app.ui;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ClassNameAccessibilityDelegate extends AccessibilityDelegateBase {

  public final CharSequence className;
  public final String contentDescription;

  public ClassNameAccessibilityDelegate(CharSequence cls, String contentDescription) {
    this.className = cls;
    this.contentDescription = contentDescription;
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(
      View view, AccessibilityNodeInfoCompat info
  ) {
     
    super.onInitializeAccessibilityNodeInfo(view, info);
    // These are set after super, so they replace whatever the base delegate wrote.
    info.setClassName(className);
    info.setContentDescription(contentDescription);
  }
}
