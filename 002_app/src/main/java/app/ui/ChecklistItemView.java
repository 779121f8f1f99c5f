/*
 * A checklist row that shows an icon beside a description and restyles both for one of three
 * variants: NONE, SUCCESS or ERROR. The constructor inflates the row's layout into itself and then
 * applies NONE. setVariant sizes the icon, resolves theme attributes into text and icon colours,
 * and sets the description's alpha. The two child views are looked up by id on first use and
 * cached in fields. setChecked tracks a checked flag and announces each change for accessibility.
 * AccountLoginSignupUnificationExperiment.isEnabled() is read at each styling call and decides the
 * icon shape and which colour attributes apply.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.account.experiment.AccountLoginSignupUnificationExperiment;

import online.lihon.tiktok.R;

public class ChecklistItemView extends LinearLayout {
    /**
     * Fixed once, when the class is initialised, from the experiment flag, so a later change of
     * the flag does not move this value, unlike the isEnabled() checks inside setVariant.
     */
    public static final int defaultColor = AccountLoginSignupUnificationExperiment.isEnabled() ? R.attr.a2c : R.attr.a2d;
    /**
     * These colour fields hold theme attribute ids, not colour values; setVariant resolves them
     * against the context with AttrResolver.resolveColor before use.
     */
    public static final int successColor = R.attr.a2a;
    public static final int errorColor = R.attr.a0f;
    /**
     * The two view fields are filled lazily by the getters below or replaced through the setters;
     * a null field makes the next getter call look the view up again.
     */
    public TuxIconView checkIconView;
    public TuxTextView descView;
    /**
     * The last checked state; setChecked compares against it so that only real changes are
     * announced, and the ERROR variant writes it directly without an announcement.
     */
    public boolean checked;

    public ChecklistItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Passing this as the root attaches the inflated children to the row; this must happen
        // before setVariant, which finds the icon and description by id.
        LinearLayout.inflate(context, R.layout.xa, this);
        // checked is still false here, so the setChecked(false) inside NONE changes nothing and
        // announces nothing.
        setVariant(ChecklistVariant.NONE);
        setGravity(16);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * Does nothing when the state is unchanged; on a change it announces the text "<state string>,
     * <current description>", with one string resource for checked and another for unchecked.
     */
    public final void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            String checked2 = getContext().getString(checked ? 2131839840 : R.string.n9s);
            // The description is read at announcement time, so text set with setDesc before this
            // call is what gets spoken.
            announceForAccessibility(StringBuilderUtils.finish(StringBuilderUtils.create().append(checked2).append(", ").append((Object) getChecklistItemDescFromXml().getText())));
        }
    }

    /**
     * Returns the cached description view, looking it up by R.id.dzh on the first call; the cast
     * fails if the view with that id is not a TuxTextView.
     */
    public final TuxTextView getChecklistItemDescFromXml(){
        View view;
        if ((view = this.descView) == null){
            view = findViewById(R.id.dzh);
            this.descView = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    public final void setChecklistItemDescFromXml(TuxTextView obj){

        this.descView = obj;

    }

    /**
     * Goes through the getter, so it works before the description field has been filled.
     */
    public void setDesc(String str){

        getChecklistItemDescFromXml().setText(str);

    }

    /**
     * Same lazy lookup as the description getter, here for the icon under R.id.dzg.
     */
    public final TuxIconView getChecklistItemCheckIconFromXml(){
        View view = this.checkIconView;
        if (view == null) {
            view = findViewById(R.id.dzg);
            this.checkIconView = (TuxIconView) view;
        }
        return (TuxIconView) view;
    }

    public final void setChecklistItemCheckIconFromXml(TuxIconView obj){

        this.checkIconView = obj;

    }

    /**
     * NONE and SUCCESS set the checked state through setChecked, which may announce, while ERROR
     * sets the field directly. The icon's size and margins are edited in place only when its
     * params are LinearLayout.LayoutParams; otherwise layoutParams2 stays null and no size changes
     * are made.
     */
    public void setVariant(ChecklistVariant variant) {
        // The icon must exist in the inflated layout; a null view from the getter fails here.
        ViewGroup.LayoutParams layoutParams = getChecklistItemCheckIconFromXml().getLayoutParams();
        LinearLayout.LayoutParams layoutParams2;
        if (!(layoutParams instanceof LinearLayout.LayoutParams)) {
            layoutParams2 = null;
        } else layoutParams2 = (LinearLayout.LayoutParams) layoutParams;

        switch (variant) {
            case NONE:
                setChecked(false);
                // With the flag on, NONE shows a 16dp icon with no margins. Otherwise it shows a
                // 4dp icon with 6dp on each side: 4 + 6 + 6 = 16dp, the same horizontal space.
                if (AccountLoginSignupUnificationExperiment.isEnabled()) {
                    if (layoutParams2 != null) {
                                layoutParams2.width = DimenUtils.toPixels(DpConverter.toDimen(16));
                                layoutParams2.height = DimenUtils.toPixels(DpConverter.toDimen(16));
                                if (layoutParams2 != null) {
                                    layoutParams2.setMarginStart(DimenUtils.toPixels(DpConverter.toDimen(0)));
                                    layoutParams2.setMarginEnd(DimenUtils.toPixels(DpConverter.toDimen(0)));
                                }

                    }
                } else if (layoutParams2 != null) {
                    layoutParams2.width = DimenUtils.toPixels(DpConverter.toDimen(4));
                    layoutParams2.height = DimenUtils.toPixels(DpConverter.toDimen(4));
                    if (layoutParams2 != null) {
                        layoutParams2.setMarginStart(DimenUtils.toPixels(DpConverter.toDimen(6)));
                        layoutParams2.setMarginEnd(DimenUtils.toPixels(DpConverter.toDimen(6)));
                    }
                }
                // Hands the edited params back through ViewUtils.setLayoutParams; when the params
                // were not LinearLayout ones, null is what gets passed.
                ViewUtils.setLayoutParams(getChecklistItemCheckIconFromXml(), layoutParams2);
                int checkedTextColor;
                TextView textView = getChecklistItemDescFromXml();
                Context context = getContext();
                // NONE uses defaultColor for the text when the flag is on and successColor when it
                // is off; SUCCESS uses the reverse pairing.
                Integer attrRes = AccountLoginSignupUnificationExperiment.isEnabled() ? defaultColor	 : successColor;
                Integer resolveColor = AttrResolver.resolveColor(attrRes, context);
                // An attribute that does not resolve gives colour 0, which as ARGB is fully
                // transparent; every colour lookup in this method falls back the same way.
                if (resolveColor != null) {
                    checkedTextColor = resolveColor.intValue();
                } else checkedTextColor = 0;
                textView.setTextColor(checkedTextColor);
                int color;
                // With the flag on, the icon becomes the tick tinted with R.attr.a0o; otherwise a
                // built 4dp drawable replaces it, tinted with R.attr.a2i.
                if (AccountLoginSignupUnificationExperiment.isEnabled()) {
                    getChecklistItemCheckIconFromXml().setIconRes(R.raw.icon_tick_fill_small);
                    Integer resolveColor2 = AttrResolver.resolveColor(R.attr.a0o, getContext());
                     color = 0;
                    int i6 = color;
                    if (resolveColor2 != null) {
                        color = resolveColor2.intValue();
                    } else color = i6;
                     getChecklistItemCheckIconFromXml().setTintColor(color);
                } else {
                    // Small dot drawn in place of the tick icon
                    GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
                    gradientDrawableBuilder.lineColor = R.attr.a2i;
                    gradientDrawableBuilder.lineWidth = DpConverter.toDimen(2);
                    gradientDrawableBuilder.width = DimenUtils.toPixels(DpConverter.toDimen(4));
                    gradientDrawableBuilder.height = DimenUtils.toPixels(DpConverter.toDimen(4));
                    getChecklistItemCheckIconFromXml().setImageDrawable(gradientDrawableBuilder.build(getContext()));
                    TuxIconView checkIconView = getChecklistItemCheckIconFromXml();
                    Integer checkIconTintColorAttr1 = AttrResolver.resolveColor(R.attr.a2i, getContext());
                    int i8 = 0;
                    int i9;
                    if (checkIconTintColorAttr1 != null) {
                        i9 = checkIconTintColorAttr1.intValue();
                    } else i9 = i8;
                    checkIconView.setTintColor(i9);
                }

                // Restores full opacity, undoing the 0.5 alpha that ERROR applies.
                ViewUtils.setAlpha(getChecklistItemDescFromXml(), 1.0f);
                // NONE and SUCCESS each set their own content description on the icon; ERROR sets
                // none, so the previous variant's description stays.
                getChecklistItemCheckIconFromXml().setContentDescription(getContext().getString(2131823489));


                break;
            case SUCCESS:
                // SUCCESS always uses the 16dp icon with no margins, whatever the flag says.
                setChecked(true);
                if (layoutParams2 != null) {
                            layoutParams2.width = DimenUtils.toPixels(DpConverter.toDimen(16));
                            layoutParams2.height = DimenUtils.toPixels(DpConverter.toDimen(16));
                            if (layoutParams2 != null) {
                                layoutParams2.setMarginStart(DimenUtils.toPixels(DpConverter.toDimen(0)));
                                layoutParams2.setMarginEnd(DimenUtils.toPixels(DpConverter.toDimen(0)));
                        }
                }
                ViewUtils.setLayoutParams(getChecklistItemCheckIconFromXml(), layoutParams2);
                int checkedTextColor2;
                TextView textView3 = getChecklistItemDescFromXml();
                Context context3 = getContext();
                Integer resolveColor6 = AttrResolver.resolveColor(AccountLoginSignupUnificationExperiment.isEnabled() ? successColor : defaultColor, context3);
                if (resolveColor6 != null) {
                    checkedTextColor2 = resolveColor6.intValue();
                } else checkedTextColor2 = 0;
                textView3.setTextColor(checkedTextColor2);
                // The tick icon is set in every SUCCESS case and tinted with R.attr.a2o.
                getChecklistItemCheckIconFromXml().setIconRes(R.raw.icon_tick_fill_small);

                TuxIconView checkIconView1 = getChecklistItemCheckIconFromXml();
                Integer checkIconTintColorAttr3 = AttrResolver.resolveColor(R.attr.a2o, getContext());
                int i13 = 0;
                int i12;
                if (checkIconTintColorAttr3 != null) {
                    i12 = checkIconTintColorAttr3.intValue();
                } else i12 = i13;
                checkIconView1.setTintColor(i12);
                ViewUtils.setAlpha(getChecklistItemDescFromXml(), 1.0f);
                getChecklistItemCheckIconFromXml().setContentDescription(getContext().getString(2131823488));
                break;
            case ERROR:
                // No announcement is made here, and the icon's size and margins are not touched,
                // so they keep whatever the previous variant set.
                this.checked = false;
                int checkIconColor;
                TextView textView5 = getChecklistItemDescFromXml();
                Context context5 = getContext();
                Integer resolveColor10 = AttrResolver.resolveColor(errorColor	, context5);
                if (resolveColor10 != null) {
                    checkIconColor = resolveColor10.intValue();
                } else checkIconColor = 0;
                textView5.setTextColor(checkIconColor);

                // With the flag off, only the tint changes and the icon resource is left as it
                // was, so a dot drawn by an earlier NONE remains.
                if (AccountLoginSignupUnificationExperiment.isEnabled()) {
                    getChecklistItemCheckIconFromXml().setIconRes(R.raw.icon_tick_fill_small);
                    TuxIconView checkIconView2 = getChecklistItemCheckIconFromXml();
                    Integer checkIconColorAttr1 = AttrResolver.resolveColor(R.attr.a0o, getContext());
                    int checkIconColor1 = 0;
                    int intValue4;
                    if (checkIconColorAttr1 != null) {
                        intValue4 = checkIconColorAttr1.intValue();
                    } else intValue4 = checkIconColor1;
                    checkIconView2.setTintColor(intValue4);
                } else {
                    TuxIconView checkIconView3 = getChecklistItemCheckIconFromXml();
                    Integer checkIconColorAttr2 = AttrResolver.resolveColor(R.attr.a2i, getContext());
                    int checkIconColor2 = 0;
                    int i21;
                    if (checkIconColorAttr2 != null) {
                        i21 = checkIconColorAttr2.intValue();
                    } else i21 = checkIconColor2;
                    checkIconView3.setTintColor(i21);
                }
                // Half opacity dims the description; NONE and SUCCESS set it back to 1.0.
                ViewUtils.setAlpha(getChecklistItemDescFromXml(), 0.5f);
                break;
            default:
                // A null variant fails at the switch itself, so this is reached only by a constant
                // outside the three handled above.
                throw new UnknownStateException();

        }
    }
}
