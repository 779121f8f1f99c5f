/*
 * Supplies the page fragment's parent fragment as the ViewModel store owner. Fragment implements
 * ViewModelStoreOwner, so the parent is returned directly, and requireParentFragment throws when
 * there is no parent.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import com.ss.android.ies.ugc.cam.creator.panel.sticker.StickerPageFragment;

import kotlin.jvm.functions.Function0;

public final class StickerParentOwnerProvider extends LambdaBase implements Function0<ViewModelStoreOwner> {
  public final StickerPageFragment fragment;

  public StickerParentOwnerProvider(StickerPageFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

@Override
  public final ViewModelStoreOwner invoke() {
    return this.fragment.requireParentFragment();
  }
}
