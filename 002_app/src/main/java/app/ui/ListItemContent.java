/*
 * Compose item content for a list, called with the item, its index, the composer and change flags.
 * It draws ListItemViews.itemView unless the flags show that nothing changed. The Object overload
 * unboxes index and flags and delegates to the int overload.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Unit;

public final class ListItemContent extends LambdaBase implements Function4 {
  public final List $items;

  public ListItemContent(List items) {
    super(4);
    this.$items = items;
  }

  @Override
  public Object invoke(Object item, Object index, Object composer, Object changed) {
    this.invoke(item, ((Number)index).intValue(), (Composer)composer, ((Number)changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Object item, int index, Composer composer, int changed) {
    int flags = changed;
    // Records whether item changed (4) or not (2), but only when the caller left those bits unset.
    if ((changed & 6) == 0) {
      byte itemFlags;
      if (composer.changed(item)) {
        itemFlags = 4;
      } else {
        itemFlags = 2;
      }

      flags = changed | itemFlags;
    }

    changed = flags;
    if ((flags & 48) == 0) {
      if (composer.changedInt(index)) {
        changed = flags | 32;
      } else {
        changed = flags | 16;
      }
    }

    // With changed 128 and both inputs unchanged, the flags become 146, so the second argument is
    // false and the composer may skip.
    if (composer.shouldExecute(changed & 1, (changed & 147) != 146)) {
      // The item is unboxed, but its value is not used.
      ((Number) ListProtector.get(this.$items, index)).intValue();
      composer.startReplaceGroup(-42246789);
      ListItemViews.itemView(composer, 0);
      composer.endReplaceGroup();
    } else {
      composer.skipToGroupEnd();
    }

  }
}
