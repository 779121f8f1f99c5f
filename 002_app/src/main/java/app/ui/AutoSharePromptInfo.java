/*
 * Immutable holder for a prompt's optional badge count, title, subtitle, button text and checked
 * and enabled flags.
 */
package app.ui;

public final class AutoSharePromptInfo {

    public final Integer badgeCount;
    public final String title;
    public final String subtitle;
    public final String buttonText;
    public final boolean isChecked;
    public final boolean isEnabled;

    public AutoSharePromptInfo(Integer num, String str, String str2, String str3, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, Boolean bool, boolean z6, Boolean bool2, boolean z7) {

        this.badgeCount = num;
        this.title = str;
        this.subtitle = str2;
        this.buttonText = str3;
        // isChecked takes the first boolean, z, and isEnabled takes the fourth, z4.
        this.isChecked = z;
        this.isEnabled = z4;
    }
}
