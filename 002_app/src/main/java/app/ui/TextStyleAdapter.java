/*
 * RecyclerView adapter for the text style toolbar. Each TextStyleItem becomes a row with an icon,
 * an optional rounded background, an enabled state and an optional one-time guide animation, and a
 * click hands the item to onItemClick. Item width and icon padding come from the screen width.
 * TextStyleItemDecoration reads items and computeItemWidth to space the rows.
 */
package app.ui;

import Y.ACListenerS104S0200000_23_I1;
import Y.ACListenerS150S0100000_23_I1;
import Y.ALAdapterS9S0200000_23_I1;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class TextStyleAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<TextStyleItem> items = new ArrayList<>();
    public Function1<? super TextStyleItem, Unit> onItemClick;
    public final int screenWidth;
    public final int iconPadding;
    public final int itemHeight;
    public final int itemSize;

    public TextStyleAdapter(int itemHeight, int itemSize, Context context) {
        this.context = context;
        this.itemHeight = itemHeight;
        this.itemSize = itemSize;
        this.screenWidth = DpConverter.getScreenWidth(context);
        // Padding is 20 dp when the screen is at most 320 dp wide and 24 dp otherwise, converted
        // to pixels.
        this.iconPadding = DimenUtils.toPx(DpConverter.toDp(this.screenWidth <= DimenUtils.toPx(DpConverter.toDp(Integer.valueOf(320))) ? 20 : 24));
    }

    public final int computeItemWidth() {
        // On tablets, the usable width minus 4 per gap is split evenly with integer division. For
        // example, a usable width of 1000 and 5 items give (1000 - 16) / 5 = 196 before
        // conversion.
        if (DeviceUtils4.isTablet()) {
            return DimenUtils.toPx(DpConverter.toDp(Integer.valueOf(((DpConverter.getUsableWidth(this.screenWidth, this.context) - ((this.items.size() - 1) * 4)) / this.items.size()))));
        }
        // On phones the width steps by screen size: 32 dp up to 320 dp, 40 dp above that up to 360
        // dp, and 44 dp beyond.
        boolean width360or320 = this.screenWidth <= DimenUtils.toPx(DpConverter.toDp(Integer.valueOf(320)));
        boolean width360 = this.screenWidth > DimenUtils.toPx(DpConverter.toDp((int) 320)) && this.screenWidth <= DimenUtils.toPx(DpConverter.toDp((int) 360));
        return width360or320 ? DimenUtils.toPx(DpConverter.toDp((int) 32)) : width360 ? DimenUtils.toPx(DpConverter.toDp((int) 40)) : DimenUtils.toPx(DpConverter.toDp((int) 44));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Other holder types, and positions outside items, are skipped and leave the view as it
        // was.
        if (!(holder instanceof TextStyleViewHolder)) {
            return;
        }
        TextStyleItem textStyleItem = (TextStyleItem) ListUtils3.getOrNull(position, this.items);
        if (textStyleItem == null) {
            return;
        }
        final TextStyleViewHolder textStyleViewHolder = (TextStyleViewHolder) holder;
        // The listener receives the onItemClick value current at bind time, so replacing the field
        // later only affects rows bound afterwards.
        ViewUtils.setClickListener(textStyleViewHolder.rootView, new ACListenerS104S0200000_23_I1(textStyleItem, this.onItemClick, 4));
        Drawable background;
        // The background is rebuilt on each bind as an 8 dp rounded shape coloured from a theme
        // attribute. Otherwise it is cleared to null, so a recycled view keeps no old background.
        if (textStyleItem.showBackground) {
            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            builder.cornerRadius = (float) DimenUtils.toPx(DpConverter.toDp((Number) 8));
            builder.colorAttr = R.attr.ea;
            background = builder.build(textStyleViewHolder.backgroundView.getContext());
        } else {
            background = null;
        }
        textStyleViewHolder.backgroundView.setBackground(background);
        // Disabled items show the icon at half alpha and stop the row from taking clicks.
        if (textStyleItem.enabled) {
            ViewUtils.setAlpha(textStyleViewHolder.iconView, 1.0f);
            textStyleViewHolder.rootView.setClickable(true);
        } else {
            ViewUtils.setAlpha(textStyleViewHolder.iconView, 0.5f);
            textStyleViewHolder.rootView.setClickable(false);
        }
        Integer tintColorRes = textStyleItem.tintColorRes;
        // A null tint resource takes the LIZ() path instead of setTintColorRes.
        if (tintColorRes == null) {
            textStyleViewHolder.iconView.LIZ();
        } else {
            textStyleViewHolder.iconView.setTintColorRes(tintColorRes);
        }
        textStyleViewHolder.iconView.setIconRes(textStyleItem.iconRes);
        int iconSize;
        String str = textStyleItem.key;
        // Per-key size tweak: the color, style and motion icons grow by 2 dp and the font icon
        // shrinks by 2 dp. For example, a 60 px base with 2 dp = 6 px gives 66 or 54.
        switch (str) {
            case "text_color":
                iconSize = textStyleViewHolder.iconSize + DimenUtils.toPx(DpConverter.toDp((Number) 2));
                break;
            case "text_style":
                iconSize = textStyleViewHolder.iconSize + DimenUtils.toPx(DpConverter.toDp((Number) 2));
                break;
            case "text_font":
                iconSize = textStyleViewHolder.iconSize - DimenUtils.toPx(DpConverter.toDp((Number) 2));
                break;
            case "text_motion":
                iconSize = textStyleViewHolder.iconSize + DimenUtils.toPx(DpConverter.toDp((Number) 2));
                break;
            default:
                iconSize = textStyleViewHolder.iconSize;
                break;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(iconSize, iconSize);
        // 17 is Gravity.CENTER, which centres the icon in its frame.
        layoutParams.gravity = 17;
        ViewUtils.setLayoutParams(textStyleViewHolder.iconView, layoutParams);
        // Rows without a guide hide the animation and show the icon. This also undoes a guide
        // state left over on a recycled view.
        if (!textStyleItem.showGuide) {
            ViewUtils.applyVisibility(8, textStyleViewHolder.animationView);
            ViewUtils.setVisibility(textStyleViewHolder.iconView, 0);
            return;
        }
        // The one-time guide animation replaces the icon and is then marked as shown.
        ViewUtils.setVisibility(textStyleViewHolder.iconView, 8);
        GuideAnimationView animationView = textStyleViewHolder.animationView;
        String str2 = textStyleItem.animationPath;
        if (str2 != null) {
            animationView.setAnimation(str2);
        }
        ViewUtils.applyVisibility(0, animationView);
        // showGuide is cleared and the text_motion_guide_show preference is stored before playing,
        // so the next bind of this item shows the plain icon.
        textStyleItem.showGuide = false;
        textStyleViewHolder.animationView.cancelAnimation();
        PovPrefs.store.storeBoolean("text_motion_guide_show", true);
        animationView.playAnimation();
        animationView.addAnimatorListener(new ALAdapterS9S0200000_23_I1(textStyleItem, animationView, textStyleViewHolder, 7));
        ViewUtils.addAnimationListener(textStyleViewHolder.animationView, new ACListenerS150S0100000_23_I1(textStyleViewHolder, 106));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Item width is computed here from the current item count, so rows created before the
        // items change keep their old width.
        TextStyleViewHolder textStyleViewHolder = new TextStyleViewHolder(ViewUtils.inflate(ViewUtils.getLayoutInflater(this.context), R.layout.g0c, viewGroup, false), this.iconPadding, computeItemWidth(), this.itemHeight, this.itemSize);
        try {
            View view = textStyleViewHolder.itemView;
            if (view != null) {
                // Tags the row with the fragment found from the parent. A failure in that lookup
                // is swallowed and leaves the tag unset.
                view.setTag(R.id.ex3, FragmentFinder.findFragment(viewGroup));
            }
        } catch (Throwable unused) {
        }
        textStyleViewHolder.itemView.setTag(R.id.zp5, Integer.valueOf(viewGroup.hashCode()));
        try {
            // A row that already has a parent is logged and detached when the
            // catch_onCreateViewHolder_crash setting allows it, since RecyclerView attaches the
            // returned view itself. The setting defaults to true, including when reading it
            // throws.
            if (textStyleViewHolder.itemView.getParent() != null) {
                boolean z = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    z = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    Logger5.logError(new StringBuffer().append("onCreateViewHolder getParent() != null crash hook, holder ").append(TextStyleViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup2 = (ViewGroup) textStyleViewHolder.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils.removeFromParent(textStyleViewHolder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions from this check go to both reporters instead of propagating.
            CrashReporter3.reportCrash(e);
            ErrorReporter.report(e);
        }
        CrashContext.holderName = TextStyleViewHolder.class.getName();
        return textStyleViewHolder;
    }
}
