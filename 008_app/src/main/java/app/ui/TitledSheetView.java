/*
 * Bottom sheet that binds its inherited title and close binders into itself and supplies no title
 * or close view of its own, returning null for both.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TitledSheetView extends BottomSheetBase {
    public TitledSheetView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Both binders use this view's inflater and bind into this sheet, title first.
     */
    public final void bindTitleAndClose(String str, Function0<Unit> function0) {
        super.titleBinder.bind(ViewUtils.getInflater(getContext()), this);
        super.closeBinder.bind(ViewUtils.getInflater(getContext()), this);
    }

    public TextView getContainerTitleView() {
        return null;
    }

    public View getCloseView() {
        return null;
    }
}
