/*
 * Sets up an element spec like AttachMarginSpecInit but binds seven groups, adding
 * GroupIds.INPUT_GROUP right after the base group, and attaches an AttachMarginVariantApplier
 * instead.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ElementSpecImplKt;
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AttachMarginSpecInitVariant extends Lambda implements Function1 {
  public final CohostSpecContext spec;

  public AttachMarginSpecInitVariant(CohostSpecContext spec) {
    super(1);

    this.spec = spec;
  }

  @Override
  public final Object invoke(Object p1) {
    GroupableElementSpecImpl it = (GroupableElementSpecImpl) p1;

    it.bindGroups(ListUtils.listOf(new Integer[]{
      CommonGroups.BASE_GROUP,
      GroupIds.INPUT_GROUP,
      AutoMatchGroupIds.AUTO_MATCH_GROUP,
      CommonGroups.MARGIN_GROUP,
      RowGroupIds.ROW_BOTTOM_GROUP,
      GroupIds.BOTTOM_GROUP,
      CommonGroups.END_GROUP
    }));

    // The applier holds the same context and reads attachMargin only when attach happens, not at
    // this point.
    ElementSpecImplKt.onAttach(it, new AttachMarginVariantApplier(this.spec));
    return Unit.INSTANCE;
  }
}
