/*
 * Declares a component that finds tool plugins by string key, exposes toolbar state as LiveData,
 * toggles input and visibility, and updates text.
 */
package app.ui;

import androidx.lifecycle.LiveData;

public interface ChatInputBridge extends ApiComponent, CollectCountSource {
    <T extends ToolPlugin<?>> T findComponent(String str);

    LiveData<ToolbarState4> getStateLiveData();

    void setInputEnabled(boolean z);

    void setVisible(boolean z);

    void updateText(String str, boolean z);
}
