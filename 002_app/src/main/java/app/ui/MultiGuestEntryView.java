/*
 * Contract for an entry view: its icons, panel name and icon URL, plus refresh and click reporting
 * by source name.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.List;

public interface MultiGuestEntryView {
    void setIconUrl(String str);

    void refresh();

    String getPanelName();

    List<ImageModel> getIcons();

    void onEntryClicked(String str);
}
