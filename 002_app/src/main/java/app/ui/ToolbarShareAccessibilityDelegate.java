/*
 * Accessibility delegate for the toolbar share button. It announces the button as a Button and
 * picks its spoken description from the share behavior's counts and count text.
 */
package app.ui;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.bytedance.android.live.design.widget.SimpleLiveTextView;

public final class ToolbarShareAccessibilityDelegate extends AccessibilityDelegateBase {
  public final ToolbarShareBehavior behavior;

  public ToolbarShareAccessibilityDelegate(ToolbarShareBehavior behavior) {
    this.behavior = behavior;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
    super.onInitializeAccessibilityNodeInfo(host, info);
    info.setClassName(Button.class.getName());
    ToolbarShareBehavior behavior = this.behavior;
    // Order of preference: a visible positive share count as a plural string, then the count
    // text's current text, then a visible positive repost count, then a fixed string; a non-null
    // count text means the repost count is never used.
    if (behavior.shareCount > 0 && behavior.countVisible) {
      Resources resources = behavior.hostView.getResources();
      int count = this.behavior.shareCount;
      // The raw count selects the plural form, while the formatted count fills the placeholder.
      info.setContentDescription(
          resources.getQuantityString(2131755543, count, ScoreFormatter.formatCount(count)));
    } else {
      SimpleLiveTextView countText = behavior.countText;
      if (countText != null) {
        info.setContentDescription(countText.getText());
      } else if (behavior.repostCount > 0 && behavior.countVisible) {
        Resources resources = behavior.hostView.getResources();
        int count = this.behavior.repostCount;
        info.setContentDescription(
            resources.getQuantityString(2131755543, count, ScoreFormatter.formatCount(count)));
      } else {
        info.setContentDescription(ResourceUtils.getString(2131844229));
      }
    }
  }
}
