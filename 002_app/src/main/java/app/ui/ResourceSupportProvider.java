/*
 * Exposes a gift resource support object, an enabled flag and format names.
 */
package app.ui;

import java.util.List;

public interface ResourceSupportProvider {
    GiftResourceSupportBase getSupport();

    boolean isEnabled();

    List<String> getFormats();
}
