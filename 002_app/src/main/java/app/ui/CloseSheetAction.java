/*
 * Callback that closes the random-match widget's sheet if one is open, ignoring its argument and
 * returning Unit.
 */
package app.ui;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchGuestWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CloseSheetAction extends LambdaBase implements Function1 {
    public final RandomMatchGuestWidget widget;

    public CloseSheetAction(RandomMatchGuestWidget widget) {
        super(1);
        this.widget = widget;
    }

    @Override
    public final Object invoke(Object o) {
        // The field is read on each call rather than at construction, so whichever sheet is
        // current gets closed.
        LiveSheetFragment liveSheetFragment = this.widget.sheetFragment;
        if (liveSheetFragment != null) {
            liveSheetFragment.close();
        }
        return Unit.INSTANCE;
    }
}
