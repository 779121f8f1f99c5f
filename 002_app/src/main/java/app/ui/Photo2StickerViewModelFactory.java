/*
 * Creates the photo-to-sticker view model from the host's session and config through the sticker
 * UGC API, falling back to a stub view model when any piece is missing. The two overloads that
 * take CreationExtras delegate to shared factory defaults rather than building the model
 * themselves.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerUgcApi;
import com.ss.android.ugc.aweme.im.sticker.api.provider.StubPhoto2StickerViewModel;
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.Photo2StickerViewModel;

import kotlin.reflect.KClass;

public final class Photo2StickerViewModelFactory implements ViewModelProvider.Factory {
    public final Photo2StickerHost host;

    public Photo2StickerViewModelFactory(Photo2StickerHost host) {
        this.host = host;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        IMStickerUgcApi imStickerUgcApi;
        Photo2StickerViewModel viewModel;
        SessionInfo sessionInfo = this.host.sessionInfo;
        // The chain short-circuits: a null session, a null API or a null model returned by the API
        // each lead to the stub, so the result is never null.
        if (sessionInfo == null || (imStickerUgcApi = IMStickerUgcServiceLocator.getApi()) == null
                || (viewModel = imStickerUgcApi.createPhoto2StickerViewModel(sessionInfo, this.host.config)) == null) {
            viewModel = new StubPhoto2StickerViewModel();
        }
        // The requested class is not consulted; every call yields a photo-to-sticker model or the
        // stub, cast to whatever type the caller asked for.
        return (T) viewModel;
    }

    @Override
    public ViewModel create(KClass modelClass, CreationExtras creationExtras) {
        return ViewModelFactoryDefaults.create(this, modelClass, creationExtras);
    }

    @Override
    public ViewModel create(Class cls, CreationExtras creationExtras) {
        return ViewModelFactoryDefaults.createDefault(this, cls, creationExtras);
    }
}
