/*
 * Attaches view listeners to a comment cell's item view when invoked: two binders every time, plus
 * up to two more chosen by exposure feature flags.
 */
package app.ui;

import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.BaseCommentCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CellBindingSupplier extends LambdaBase implements Function0<Unit> {
    public final BaseCommentCell<CellItem> cell;

    public CellBindingSupplier(BaseCommentCell<CellItem> baseCommentCell) {
        super(0);
        this.cell = baseCommentCell;
    }

    @Override
    public final Unit invoke() {
        // Binders are attached in this order: primary, secondary, then the optional exposure
        // binder and the optional fallback binder.
        ViewListenerUtils.attach(this.cell.itemView, new CellViewBinder(this.cell));
        ViewListenerUtils.attach(this.cell.itemView, new CellViewSecondaryBinder(this.cell));
        if (ExposureFeatureFlag.isEnabled()) {
            ViewListenerUtils.attach(this.cell.itemView, new CellExposureBinder(this.cell));
        }
        // The level value is boxed, so it is read through Number. Any level of 1 or lower,
        // including 0 or a negative value, adds the fallback binder. This check does not depend on
        // the exposure flag, so zero, one or both extra binders may be attached.
        if (((Number) ExposureFeatureFlags.level.getValue()).intValue() <= 1) {
            ViewListenerUtils.attach(this.cell.itemView, new CellFallbackBinder(this.cell));
        }
        return Unit.INSTANCE;
    }
}
