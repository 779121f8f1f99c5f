/*
 * Moves a view's bottom margin by an offset and passes the same offset to the QR-code scan
 * ability, so both follow the same value. The new margin is the captured base margin plus the
 * offset, not the current margin plus the offset, so repeated calls do not add up.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.fragment.VisualSearchTakePhotoFragment;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.qrcode.ability.IQRCodeScanAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomMarginUpdater extends LambdaBase implements Function1<Integer, Unit> {
    public final View marginView;
    public final int baseBottomMargin;
    public final VisualSearchTakePhotoFragment fragment;

    @Override
    public Object invoke(Object offsetValue) {
        int key = ((Number)offsetValue).intValue();;
        View view = marginView;
        ViewGroup.LayoutParams layoutParams = null;
        if (view != null)
                layoutParams = view.getLayoutParams();
        // A null view, or layout params without margins, leaves everything untouched, and the scan
        // ability is not told either.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)layoutParams;;
                // Example: a base of 40 with an offset of 16 gives 56; a later offset of 0
                // restores 40.
                lp.bottomMargin = baseBottomMargin + key;
                ViewUtils.updateLayoutParams(marginView, lp);
                View view2 = ((Fragment)fragment).getView();
                IQRCodeScanAbility ability = null;
                if (view2 != null)
                        ability = (IQRCodeScanAbility)AbilityLocator.find(FragmentUtils.findHost(view2, null), IQRCodeScanAbility.class, null);
                if (ability != null)
                        ability.updateBottomMargin(key);
        }
        return Unit.INSTANCE;
    }

    public BottomMarginUpdater(View view, int baseBottomMargin, VisualSearchTakePhotoFragment fragment) {
        super(1);
        this.marginView = view;
        this.baseBottomMargin = baseBottomMargin;
        this.fragment = fragment;
    }

}
