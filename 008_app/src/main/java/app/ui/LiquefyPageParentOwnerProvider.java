/*
 * Hands the liquefy page fragment's parent fragment out as its ViewModelStoreOwner, so page
 * ViewModels can be shared through the parent.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.effectcreatormobile.creatortiktok.liquify.view.LiquefyV2PageFragment;

import kotlin.jvm.functions.Function0;

public final class LiquefyPageParentOwnerProvider extends Lambda implements Function0<ViewModelStoreOwner> {
    public final LiquefyV2PageFragment fragment;

    public LiquefyPageParentOwnerProvider(LiquefyV2PageFragment pageFragment) {
        super(0);
        this.fragment = pageFragment;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // requireParentFragment throws if the page is not hosted inside another fragment.
        Fragment parent = this.fragment.requireParentFragment();
        return parent;
    }
}
