/*
 * Sets up the gift guide element. It binds six groups, plus GroupIds.INPUT_GROUP when
 * LiveConflictAvoidInputAnimOpt is enabled, installs a GiftGuideAnimation keyed to the element's
 * id and registers GiftGuideAttach for attach.
 */
package app.ui;

import com.bytedance.android.live.uikit.setting.LiveConflictAvoidInputAnimOpt;
import com.bytedance.ies.sdk.widgets.ElementSpecImplKt;
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftGuideSpecInit extends Lambda implements Function1 {
  public final CohostSpecContext spec;

  public GiftGuideSpecInit(CohostSpecContext spec) {
    super(1);

    this.spec = spec;
  }

  @Override
  public final Object invoke(Object p1) {
    GroupableElementSpecImpl it = (GroupableElementSpecImpl) p1;

    it.bindGroups(ListUtils.listOf(new Integer[]{
      CommonGroups.BASE_GROUP,
      GroupIds.MAIN_GROUP,
      AutoMatchGroupIds.AUTO_MATCH_GROUP,
      CommonGroups.MARGIN_GROUP,
      RowGroupIds.ROW_BOTTOM_GROUP,
      CommonGroups.END_GROUP
    }));

    // The flag is read once here, while the spec is built, and decides the extra group only at
    // that point.
    if (LiveConflictAvoidInputAnimOpt.INSTANCE.enable()) {
      it.bindGroup(GroupIds.INPUT_GROUP);
    }

    it.setAnimation(new GiftGuideAnimation(it.getId(), this.spec));
    ElementSpecImplKt.onAttach(it, new GiftGuideAttach(this.spec));

    return Unit.INSTANCE;
  }
}
