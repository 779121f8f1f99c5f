/*
 * Accessibility delegate that lets the base setup run and then sets the node's role description
 * and content description to the two values fixed at construction.
 */
package app.ui;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class RoleDescriptionAccessibilityDelegate extends AccessibilityDelegateBase {

  public final CharSequence roleDescription;
  public final String contentDescription;

  public RoleDescriptionAccessibilityDelegate(CharSequence cls, String contentDescription) {
    this.roleDescription = cls;
    this.contentDescription = contentDescription;
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(
      View view, AccessibilityNodeInfoCompat info) {
     
    super.onInitializeAccessibilityNodeInfo(view, info);
    // Set after super, so these values replace anything the base delegate wrote.
    info.setRoleDescription(roleDescription);
    info.setContentDescription(contentDescription);
  }
}
