package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.videoselection.viewmodel.VideoSelectionViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Gives back the AssemClass reference captured at construction every time it is invoked, typed as
 * an AssemClass of VideoSelectionViewModel, and does no work beyond that.
 */
public final class ViewModelSupplier2 extends Lambda implements Function0<AssemClass<VideoSelectionViewModel>> {

    public final AssemClass $this_viewModelRef;

    public ViewModelSupplier2(AssemClass assemClass) {
        super(0);
        this.$this_viewModelRef = assemClass;
    }

    @Override
    public AssemClass<VideoSelectionViewModel> invoke() {
        return this.$this_viewModelRef;
    }
}
