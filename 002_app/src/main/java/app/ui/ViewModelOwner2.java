/*
 * Owner whose default ViewModel factory is a single AISelfStickerViewModelFactory, created with
 * the owner and returned on every call. Default creation extras come from _00GM.LIZ applied to
 * this owner.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import X._00GM;
import X._01Du;

public final class ViewModelOwner2 implements HasDefaultViewModelProviderFactory {
    public final AISelfStickerViewModelFactory factory = new AISelfStickerViewModelFactory();

    @Override
    public final _01Du getDefaultViewModelCreationExtras() {
        return _00GM.LIZ(this);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return this.factory;
    }
}
