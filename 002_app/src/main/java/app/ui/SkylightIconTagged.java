/*
 * Contract for objects that expose an icon view and a tag.
 */
package app.ui;

import android.view.View;

public interface SkylightIconTagged {
    View getIcon();

    SkylightTag getTag();
}
