/*
 * Component API that exposes a LiveData of Unit, which carries value-less signals to observers.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

public interface UnitLiveDataProvider extends ApiComponent {
    LiveData<Unit> observeCompletion();
}
