/*
 * Carries the session and chat config that the photo-to-sticker factory reads when it creates its
 * view model. The factory is built in the constructor with a reference back to this host, so both
 * fields must already be assigned when it is created, and default creation extras are delegated to
 * ViewModelDefaults.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

/**
 * Supplies a {@link Photo2StickerViewModelFactory} as the default view model factory.
 */
public final class Photo2StickerHost implements HasDefaultViewModelProviderFactory {

    /**
     * May be null; the factory then hands out a stub view model instead of asking the sticker API.
     */
    public final SessionInfo sessionInfo;
    public final ChatSession4 config;
    public final Photo2StickerViewModelFactory viewModelFactory;

    public Photo2StickerHost(SessionInfo sessionInfo, ChatSession4 config) {
        this.sessionInfo = sessionInfo;
        this.config = config;
        this.viewModelFactory = new Photo2StickerViewModelFactory(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewModelFactory;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return ViewModelDefaults.creationExtras(this);
    }
}
