/*
 * Exposes a replaceable MutableLiveData carrying the currently selected sticker action event.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public interface SelectedItemHolder extends ApiComponent {
    MutableLiveData<StickerActionEvent> getSelectedItemLive();

    void setSelectedItemLive(MutableLiveData<StickerActionEvent> liveData);
}
