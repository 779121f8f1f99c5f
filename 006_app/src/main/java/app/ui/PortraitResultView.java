/*
 * Component API exposing a result Intent as LiveData, plus a reload call.
 */
package app.ui;

import android.content.Intent;

import androidx.lifecycle.LiveData;

public interface PortraitResultView extends ApiComponent {
    LiveData<Intent> getIntentLiveData();

    void reload();
}
