/*
 * Stores selector contact items, by key or all at once. It ties keys to lifecycles for
 * observation, tracks pending work and checked state, and exposes its callbacks and host context.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import java.util.List;

public interface SelectorRepository {
    ExposureParams getCallbacks();

    List<ContactModel> getAllItems();

    List<ContactModel> getItemsByKey(String key);

    Lifecycle getLifecycle(String key);

    void observeKey(Lifecycle lifecycle, String key);

    void unobserveKey(Lifecycle lifecycle, String key);

    boolean hasPending();

    void reset();

    void setItemChecked(ContactItem item, boolean checked);

    SelectorContext getHost();
}
