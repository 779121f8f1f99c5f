/*
 * Supplies the two fixed pages of the slide hint. Each page comes from its own layout and is
 * listed in items with a type equal to its index. createView tags each view with its type, and
 * that tag drives recycling and getItemPosition. The view for page 1 is kept as secondPageView,
 * which bindView fills with hintText and SlideGuidePageListener reads.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import online.lihon.tiktok.R;

public final class SlideHintAdapter extends SlidePagerAdapter {
  public final List<SlideHintItem> items = new ArrayList<>();

  public CharSequence hintText;

  public View pendingFirstView;

  public final Context context;

  public View secondPageView;

  public SlideHintAdapter(Context ctx) {
    super(ctx, 2); ViewUtils.getLayoutInflater(ctx); this.context = ctx;

    // Types 0 and 1 match the list indexes, so the tag read back in getItemPosition is also the
    // page index.
    ListProtector.add(items, 0, new SlideHintItem(0, R.layout.bbi));
    ListProtector.add(items, 1, new SlideHintItem(1, R.layout.bbh));
  }

  @Override
  public final int getItemViewType(int position) {
    return ListProtector.get(items, position).type;
  }

  @Override
  public final int getItemPosition(View view) {
    Object tag = null;
    if (view != null) {
      tag = view.getTag(R.id.woe);
    }
    if (tag instanceof Integer) {
      return ((Integer) tag).intValue();
    }
    // A null or untagged view reports position 0.
    return 0;
  }

  @Override
  public final void bindView(int position, View view) {
    if (position == 1 && secondPageView != null) {
      TextView textView = (TextView) secondPageView.findViewById(R.id.video_slide_ad_hint_text);
      if (textView != null) {
        textView.setText(hintText);
      }
    }
  }

  @Override
  public final View createView(int position, View recycledView, ViewGroup container) {
    int viewType = ListProtector.get(items, position).type;
    int layoutId = ListProtector.get(items, position).layoutRes;

    // Reuse a first-page view that was prepared in advance
    if (pendingFirstView != null && position == 0) {
      View v = pendingFirstView;
      // The field is cleared so the prepared view is handed out only once; later page 0 requests
      // inflate or recycle as usual.
      pendingFirstView = null;
      v.setTag(R.id.woe, viewType);
      return v;
    }

    // A recycled view is reused only when its tag matches this page's type. Otherwise a fresh view
    // is inflated from the page's layout.
    View view =
        (recycledView == null || !Objects.equals(viewType, recycledView.getTag(R.id.woe)))
            ? ViewInflater2.inflate(layoutId, context)
            : recycledView;

    // Page 1 (index 1): vertically center the hint row
    if (position == 1) {
      RelativeLayout hintText = view.findViewById(R.id.jtr);
      if (hintText != null) {
        RelativeLayout.LayoutParams params =
            (RelativeLayout.LayoutParams) hintText.getLayoutParams();
        params.addRule(15); // CENTER_VERTICAL
        params.removeRule(12); // remove ALIGN_PARENT_BOTTOM if present
        ViewUtils.applyLayoutParams(hintText, params);
      }
      // bindView writes the hint text only once this field is set, so binding page 1 before it is
      // created leaves the text unset.
      secondPageView = view;
    }

    view.setTag(R.id.woe, viewType);
    return view;
  }

  @Override
  public final String getTitle() { return ""; }

  @Override
  public final Fragment getFragment(View view) { return null; }

  @Override
  public final int getCount() { return 2; }

}
