/*
 * Base listener for a LinkUser list, covering clearing, a diff between two lists and a positioned
 * item change.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.List;

public interface LinkUserListListener {
    void onListCleared();

    void onListDiff(List<LinkUser> list1, List<LinkUser> list2);

    void onListItemChanged(int position, LinkUserManager manager);
}
