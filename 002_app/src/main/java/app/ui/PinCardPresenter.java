/*
 * Contract for a pin card driven by PropSaleInfo: show it with a lifecycle owner, refresh it,
 * dismiss it, and release it.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

public interface PinCardPresenter {
    void dismiss(Context context, PropSaleInfo propSaleInfo);

    void refresh(Context context, PropSaleInfo propSaleInfo);

    void release();

    void show(Context context, PropSaleInfo propSaleInfo, LifecycleOwner lifecycleOwner);
}
