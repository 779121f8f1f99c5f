/*
 * Builds the list of icon drawables for a slot. It picks a first and a second drawable resource by
 * the current layout type, runs each through the presenter's prepareDrawable, and adds only
 * non-null results, so the list holds zero, one or two entries. On every call it also stores the
 * captured view model on the presenter after the list is built.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bytedance.android.live.slot.IIconSlot;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class SlotIconDrawablesProvider extends Lambda implements Function0 {
   public final IIconSlot.SlotViewModel $model;
   public final SlotPresenter this$0;

   public SlotIconDrawablesProvider(SlotPresenter presenter, IIconSlot.SlotViewModel model) {
      super(0);
      this.this$0 = presenter;
      this.$model = model;
   }

   @Override
   public final Object invoke() {
      ArrayList list = new ArrayList();
      SlotPresenter presenter = this.this$0;
      IIconSlot.SlotViewModel model = this.$model;
      Context context = presenter.context;
      Drawable first;
      // Layout types 1 and 3 share one resource and type 4 uses another; every other value,
      // including 2, takes the default resource.
      switch(LayoutTypeProvider.getLayoutType()) {
      case 1:
      case 3:
         first = context.getDrawable(online.lihon.tiktok.R.drawable.boi);
         break;
      case 4:
         first = context.getDrawable(online.lihon.tiktok.R.drawable.boj);
         break;
      default:
         first = context.getDrawable(online.lihon.tiktok.R.drawable.boh);
      }

      first = presenter.prepareDrawable(first);
      Context secondContext = presenter.context;
      Drawable second;
      switch(LayoutTypeProvider.getLayoutType()) {
      case 1:
      case 3:
         second = secondContext.getDrawable(online.lihon.tiktok.R.drawable.bol);
         break;
      case 4:
         // For layout type 4 both picks use the same resource boj, so a type 4 call can return two
         // entries built from one drawable resource.
         second = secondContext.getDrawable(online.lihon.tiktok.R.drawable.boj);
         break;
      default:
         second = secondContext.getDrawable(online.lihon.tiktok.R.drawable.c4p);
      }

      second = presenter.prepareDrawable(second);
      // A null from the resource lookup or from prepareDrawable is skipped rather than added, so
      // the list never contains null.
      if (first != null) {
         list.add(first);
      }

      if (second != null) {
         list.add(second);
      }

      // The view model is assigned even when the list ends up empty.
      presenter.viewModel = model;
      return list;
   }
}
