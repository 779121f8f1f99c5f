/*
 * Hands back the view model class reference given at construction, unchanged, on every call, so it
 * can serve wherever a zero-argument supplier of that reference is expected.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.videosticker.viewmodel.VideoStickerContentViewModel;

import kotlin.jvm.functions.Function0;

public final class ContentViewModelRefHolder extends LambdaBase implements Function0<AssemClass<VideoStickerContentViewModel>>{
    public final AssemClass viewModelRef;
    public ContentViewModelRefHolder(AssemClass assemClass) {
        super(0);
        this.viewModelRef = assemClass;
    }
    @Override
    public Object invoke() {
        return this.viewModelRef;
    }
}
