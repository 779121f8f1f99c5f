/*
 * Exposes the profile protocol's ViewModelStore so androidx view models can be scoped to it. The
 * store lives on the protocol, so every owner built on the same protocol gets the same store.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ss.android.ugc.profile.platform.base.data.BizBaseData;
import com.ss.android.ugc.profile.platform.standard.protocol.ProfilePlatformProtocol;

public final class ProfileViewModelStoreOwner implements ViewModelStoreOwner {
    public final ProfilePlatformProtocol<BizBaseData> protocol;

    public ProfileViewModelStoreOwner(ProfilePlatformProtocol<BizBaseData> profilePlatformProtocol) {
        this.protocol = profilePlatformProtocol;
    }

    @Override // androidx.lifecycle.ViewModelStoreOwner
    public final ViewModelStore getViewModelStore() {
        ProfilePlatformProtocol<BizBaseData> profilePlatformProtocol = this.protocol;
        ViewModelStore value;
        // A negative viewModelStoreMode takes the store from the protocol's lazy holder. Otherwise
        // the store is created on the first request and cached on the protocol, so later calls
        // return the same instance.
        if (profilePlatformProtocol.viewModelStoreMode < 0) {
            value = (ViewModelStore) profilePlatformProtocol.viewModelStoreLazy.getValue();
        } else {
            value = profilePlatformProtocol.cachedViewModelStore;
            if (value == null) {
                value = new ViewModelStore();
                profilePlatformProtocol.cachedViewModelStore = value;
            }
        }
        return value;
    }
}
