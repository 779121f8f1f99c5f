/*
 * Obtains the IMCustomStickerCreationSharedViewModel through an androidx ViewModelProvider built
 * on the sticker creation activity captured at construction. Because the provider uses that
 * activity's ViewModelStore, repeated invokes while the activity lives return the same view model,
 * and it survives configuration changes. A new provider object is built on each call, but the view
 * model itself is kept by the store, not by this class.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.ui.IMCustomStickerCreationSharedViewModel;
import com.ss.android.ugc.aweme.shortvideo.photo2sticker.ui.IMCustomStickerCreationActivity;

import kotlin.jvm.functions.Function0;

public final class StickerCreationViewModelFactory extends LambdaBase implements Function0<IMCustomStickerCreationSharedViewModel> {
    public final IMCustomStickerCreationActivity activity;

    public StickerCreationViewModelFactory(IMCustomStickerCreationActivity iMCustomStickerCreationActivity) {
        super(0);
        this.activity = iMCustomStickerCreationActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final IMCustomStickerCreationSharedViewModel invoke() {
        return new ViewModelProvider(this.activity).get(IMCustomStickerCreationSharedViewModel.class);
    }
}
