/*
 * Bundles the presenter-backed callbacks of the photo editor into one object whose fields are all
 * final. Each field holds a function adapter passed to the constructor, and readers such as
 * PhotoEditorLayoutListener invoke the fields directly. The order of the constructor arguments
 * differs from the order of the fields, so callers must follow the parameter list.
 */
package app.ui;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PhotoEditorCallbacks {

    /**
     * Backed by ReplaceImageFunction, which boxes the result of
     * ImageAlbumEditPresenter.onClickReplaceImage.
     */
    public final Function0<Boolean> canReplaceImage;
    public final Function1<Integer,Unit> onThumbClick;
    public final Function1<Integer,Unit> onBeginSwap;
    public final Function2<Integer,Integer,Unit> onSelect;
    public final Function1<Integer,Unit> onThumbShow;
    public final Function1<Boolean,Unit> onShowThumbnail;
    public final Function0<Unit> onPauseAutoScroll;
    public final Function0<Boolean> canClickEmptySpace;
    public final Function0<Boolean> isFakeDragging;

    public final Function1<Boolean,Unit> onShowDel;
    public final Function1<List<? extends View>,Unit> onPanelViews;
    /**
     * Filled from the first constructor argument, AddImageFunction, even though it is declared
     * later.
     */
    public final Function0<Boolean> canAddImage;
    public final Function2<Function1<? super Boolean, Unit>,String,Unit> onRequestConfirm;
    /**
     * PhotoEditorLayoutListener invokes this with the top screen position of the thumbnail list.
     */
    public final Function1<Integer,Unit> onThumbViewShow;
    public final Function1<Integer,Unit> onDeleteThumbnail;
    public final Function2<Function0<Boolean>,Function0<Unit>,Unit> onSwapCheck;

    /**
     * Stores every argument without null checks, so a null adapter only fails when its field is
     * invoked.
     */
    public PhotoEditorCallbacks(AddImageFunction addImage, ReplaceImageFunction replaceImage, ImageThumbnailClick2 thumbClick, BeginSwapFunction beginSwap, OnSelectListener select, OnDismissListener thumbShow, ShowThumbnailFunction showThumbnail, PauseAutoScrollFunction pauseAutoScroll, EmptySpaceClickFunction emptySpaceClick, IsFakeDraggingFunction fakeDragging, ShowDelFunction showDel, PhotoEditorPanelFunction panelView, DeleteThumbnailFunction deleteThumbnail, OnConfirmListener requestConfirm, ThumbViewShowFunction thumbViewShow, AiCoverGuideBinding swapCheck) {
        this.canAddImage = addImage;
        this.canReplaceImage = replaceImage;
        this.onThumbClick = thumbClick;
        this.onBeginSwap = beginSwap;
        this.onSelect = select;
        this.onThumbShow = thumbShow;
        this.onShowThumbnail = showThumbnail;
        this.onPauseAutoScroll = pauseAutoScroll;
        this.canClickEmptySpace = emptySpaceClick;
        this.isFakeDragging = fakeDragging;
        this.onShowDel = showDel;
        this.onPanelViews = panelView;
        this.onDeleteThumbnail = deleteThumbnail;
        // The raw Function2 cast is checked at run time only for the Function2 type and not for
        // its type arguments, so a wrong argument type fails only inside the invoked function.
        this.onRequestConfirm = (Function2<Function1<? super Boolean, Unit>, String, Unit>) (Function2) requestConfirm;
        this.onThumbViewShow = thumbViewShow;
        this.onSwapCheck = (Function2<Function0<Boolean>, Function0<Unit>, Unit>) (Function2) swapCheck;
    }
}
