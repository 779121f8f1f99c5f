/*
 * Holds page results in LiveData; update resets the value to null before applying visibility, so
 * observers see the reset first.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public abstract class MutablePageState {
   public final MutableLiveData<PageResult<PageState>> liveData = new MutableLiveData<>(null);

   public final void update(boolean visible) {
      this.liveData.setValue(null);
      this.applyVisibility(visible);
   }

   public abstract void applyVisibility(boolean visible);
}
