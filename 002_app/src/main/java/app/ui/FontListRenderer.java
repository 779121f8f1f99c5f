/*
 * Populates the font selection area once its view is available. It stores a non-null view on the
 * area, then walks the fonts listed in the view model's board item style and asks the model's font
 * loader to load each one into the stored list view. Each load receives a FontIndexSelector
 * carrying that font's position, so list order maps directly to the index passed to applyFontAt.
 * Nothing is loaded when the style, its font list or the loader is null.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.bottom.CustomizedBoardTextFontSelectAreaAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardEditFontViewModel;
import com.bytedance.android.livesdk.model.BoardItemStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FontListRenderer extends LambdaBase implements Function1 {
    public final CustomizedBoardTextFontSelectAreaAssem fontSelectArea;

    public FontListRenderer(CustomizedBoardTextFontSelectAreaAssem cur) {
        super(1);
        this.fontSelectArea = cur;
    }

    @Override
    public final Object invoke(Object receiver) {
        View view = (View) receiver;
        // A null argument keeps the previously stored view, which is then used for every load
        // below.
        if (view != null) {
            this.fontSelectArea.fontListView = view;
        }
        FullyCustomizedBoardEditFontViewModel viewModel = this.fontSelectArea.getViewModel();
        View fontListView = this.fontSelectArea.fontListView;
        BoardItemStyle style = viewModel.getBoardItem().style;
        if (style != null) {
            List<String> fonts = style.fonts;
            if (fonts != null) {
                int index = 0;
                for (String fontType : fonts) {
                    int nextIndex = index + 1;
                    // Guards against the int index wrapping to a negative value after more than
                    // Integer.MAX_VALUE entries.
                    if (index < 0) {
                        ListFactory.throwIndexOverflow();
                    }
                    FontLoader fontLoader = viewModel.multiCanvas;
                    if (fontLoader != null) {
                        fontLoader.loadFont(fontListView, fontType, new FontIndexSelector(viewModel, index));
                    }
                    index = nextIndex;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
