/*
 * Contract for a panel view: icons, panel name and icon URL, plus refresh and click reporting by
 * source name.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.List;

public interface MultiGuestPanelView {
    void setIconUrl(String str);

    void refresh();

    void onEntryClicked(String str);

    List<ImageModel> getIcons();

    String getPanelName();
}
