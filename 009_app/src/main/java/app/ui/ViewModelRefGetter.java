package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.videoselection.viewmodel.VideoSelectionViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke returns the same AssemClass that was passed to the constructor, typed for
 * VideoSelectionViewModel; nothing is resolved, copied or created here.
 */
public final class ViewModelRefGetter extends Lambda implements Function0<AssemClass<VideoSelectionViewModel>> {

    public final AssemClass $this_viewModelRef;

    public ViewModelRefGetter(AssemClass assemClass) {
        super(0);
        this.$this_viewModelRef = assemClass;
    }

    @Override
    public AssemClass<VideoSelectionViewModel> invoke() {
        return this.$this_viewModelRef;
    }
}
