/*
 * A bottom-bar view for checkout that inflates its layout, looks up each required child view and
 * fails fast if any child is missing. It then paints the background from a theme attribute and
 * wires the place-order button and the disclaimer info icon to click listeners.
 * bind(BottomBarState) is the single update path: it sets the amount, a coloured disclaimer line,
 * the total row visibility, subtitle and spinner, the action button state and the shop-theme
 * button colours. onPlaceOrderClick and onDisclaimerInfoClick are plain settable callbacks.
 */
package app.ui;

import Y.ACListenerS142S0100000_15_I1;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.status.loading.TuxSpinner;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.core.settings.UcpShopThemeConfigModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import online.lihon.tiktok.R;

/**
 * CheckoutTotalView
 * <p>
 * 底部合计栏视图容器
 * 视图层：将合计、副标题、按钮等 UI 组件进行封装，并根据 State 更新
 */
public final class CheckoutTotalView extends ConstraintLayout {
    /**
     * Holds the inflated root and its children; it is assigned only when every lookup in the
     * constructor succeeds.
     */
    public final CheckoutLayoutBinding binding;
    /**
     * Callbacks are stored in fields and may be null until a caller sets them.
     */
    public Function0<Unit> onPlaceOrderClick;
    public Function0<Unit> onDisclaimerInfoClick;

    public CheckoutTotalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckoutTotalView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        // The layout is inflated without attaching and then added explicitly as this view's single
        // child.
        View inflate = ViewUtils.inflate(ViewUtils.getInflater(context), R.layout.ifh, this, false);
        addView(inflate);

        // 逐个查找必需的子视图，缺失时记录其 ID 用于报错
        int missingId = R.id.lse;
        TuxIconView disclaimerInfoIcon = (TuxIconView) ViewFinder.findChildViewById(R.id.lse, inflate);
        if (disclaimerInfoIcon != null) {
            missingId = R.id.mv0;
            if (ViewFinder.findChildViewById(R.id.mv0, inflate) != null) {
                missingId = R.id.tvBottomDisclaimer;
                TuxTextView bottomDisclaimer = (TuxTextView) ViewFinder.findChildViewById(R.id.tvBottomDisclaimer, inflate);
                if (bottomDisclaimer != null) {
                    missingId = R.id.ucp_checkout_pay_title;
                    TuxTextView payTitle = (TuxTextView) ViewFinder.findChildViewById(R.id.ucp_checkout_pay_title, inflate);
                    if (payTitle != null) {
                        missingId = R.id.ucp_checkout_place_order;
                        CheckoutActionButton placeOrder = (CheckoutActionButton) ViewFinder.findChildViewById(R.id.ucp_checkout_place_order, inflate);
                        if (placeOrder != null) {
                            missingId = R.id.ucp_checkout_total_amount;
                            TuxTextView totalAmount = (TuxTextView) ViewFinder.findChildViewById(R.id.ucp_checkout_total_amount, inflate);
                            if (totalAmount != null) {
                                missingId = R.id.ucp_checkout_total_label;
                                TuxTextView totalLabel = (TuxTextView) ViewFinder.findChildViewById(R.id.ucp_checkout_total_label, inflate);
                                if (totalLabel != null) {
                                    missingId = R.id.ucp_checkout_total_row;
                                    LinearLayout totalRow = (LinearLayout) ViewFinder.findChildViewById(R.id.ucp_checkout_total_row, inflate);
                                    if (totalRow != null) {
                                        missingId = R.id.ucp_checkout_total_spinner;
                                        TuxSpinner totalSpinner = (TuxSpinner) ViewFinder.findChildViewById(R.id.ucp_checkout_total_spinner,
                                                inflate);
                                        if (totalSpinner != null) {
                                            binding = new CheckoutLayoutBinding((LinearLayout) inflate, disclaimerInfoIcon,
                                                    bottomDisclaimer, payTitle, placeOrder, totalAmount, totalLabel, totalRow,
                                                    totalSpinner);
                                            // Reads one colour from the current theme, defaulting
                                            // to 0 when the attribute is absent. The TypedArray is
                                            // recycled in finally so it is released even if
                                            // getColor throws.
                                            TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(new int[]{R.attr.a0_});
                                            int color;
                                            try {
                                                color = styledAttributes.getColor(0, 0);
                                            } finally {
                                                styledAttributes.recycle();
                                            }
                                            setBackgroundColor(color);

                                            // Each listener is built with this view and a distinct
                                            // selector value, one for the place-order button and
                                            // one for the info icon.
                                            ViewUtils.bindClick(placeOrder, new ACListenerS142S0100000_15_I1(this, 35));
                                            ViewUtils.bindInfoClick(disclaimerInfoIcon, new ACListenerS142S0100000_15_I1(this, 36));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only if some lookup returned null. The message carries the resource name
        // of that id, not its number.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public final Function0<Unit> getOnDisclaimerInfoClick() {
        return this.onDisclaimerInfoClick;
    }

    public final Function0<Unit> getOnPlaceOrderClick() {
        return this.onPlaceOrderClick;
    }

    public final void setOnDisclaimerInfoClick(Function0<Unit> function0) {
        this.onDisclaimerInfoClick = function0;
    }

    public final void setOnPlaceOrderClick(Function0<Unit> function0) {
        this.onPlaceOrderClick = function0;
    }

    /**
     * Applies a full BottomBarState to the view, so every call overwrites all visible fields. It
     * must be called after construction, which guarantees that binding is set.
     */
    public final void bind(BottomBarState state) {
        binding.messageView.setText(PriceFormatter.format(state.amount));
        ViewUtils.showView(binding.messageView, 0);
        TextView textView = binding.disclaimerView;
        // The resolved string has its {domain} placeholder removed and is then given a trailing
        // space so the amount does not run into it. For example, "Pay" becomes "Pay ", while "Pay
        // " is left unchanged.
        String pdpTitle = StringsKt.replace(StringResolver10.resolveString(2131859964), "{domain}", "", false);
        if (!StringsKt.endsWith(pdpTitle, " ", false)) {
            pdpTitle = StringBuilderUtils.log(StringBuilderUtils.create().append(pdpTitle).append(' '));
        }
        String str = state.amount;
        SpannableStringBuilder spannableStringBuilder = null;
        if (pdpTitle != null && pdpTitle.length() != 0) {
            // Either colour may be null when the attribute does not resolve, and its span is then
            // skipped, leaving that part uncoloured.
            Integer pre = AttrResolver.resolveAttrColor(R.attr.a2d, getContext());
            Integer preAttrDclrColor = AttrResolver.resolveAttrColor(R.attr.a2h, getContext());

            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
            spannableStringBuilder2.append(pdpTitle);
            if (pre != null) {
                ForegroundColorSpan preAttrSpan = new ForegroundColorSpan(pre.intValue());
                int lengthPdpTitle = pdpTitle.length();
                try {
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. A failing setSpan is swallowed,
                    // so the text still shows, just without colour.
                    spannableStringBuilder2.setSpan(preAttrSpan, 0, lengthPdpTitle, 33);
                } catch (Throwable th) {
                }
            }
            // With a null or empty amount, only the title part is shown.
            if (str == null || str.length() == 0) {
            } else {
                // The builder length before appending marks where the amount span starts. For
                // example, title "Pay " gives 4, and appending "$10" makes the span run from 4 to
                // 7.
                int length = spannableStringBuilder2.length();
                spannableStringBuilder2.append(str);
                if (preAttrDclrColor != null) {
                    ForegroundColorSpan preAttrDclrSpan = new ForegroundColorSpan(preAttrDclrColor.intValue());
                    int length2 = spannableStringBuilder2.length();
                    try {
                        spannableStringBuilder2.setSpan(preAttrDclrSpan, length, length2, 33);
                    } catch (Throwable th2) {
                    }
                }
            }
            spannableStringBuilder = spannableStringBuilder2;
        }
        textView.setText(spannableStringBuilder);
        LinearLayout linearLayout = binding.contentContainer;
        // 0 is View.VISIBLE and 8 is View.GONE.
        ViewUtils.setVisibilityOf(state.showTotalRow ? 0 : 8, linearLayout);
        binding.detailView.setText(state.detailText);
        binding.subtitleView.setText(state.subtitleText);
        TuxTextView tuxTextView = binding.subtitleView;
        // Subtitle and spinner are mutually exclusive: loading hides the subtitle and shows the
        // spinner.
        ViewUtils.setVisibilityOf(state.loading ? 8 : 0, tuxTextView);
        TuxSpinner tuxSpinner = binding.spinner;
        ViewUtils.setVisibilityOf(state.loading ? 0 : 8, tuxSpinner);
        // 更新 BottomBar 的 CTA 按钮状态
        CheckoutSignal actionState = state.actionState;
        // Enabled is the only state that enables the button; disabled and loading both disable it
        // but still show their own text. Any other state throws.
        if (actionState instanceof ActionEnabled) {
            binding.actionButton.setEnabled(true);
            binding.actionButton.setText(((ActionEnabled) actionState).text);
        } else if (actionState instanceof ActionDisabled) {
            binding.actionButton.setEnabled(false);
            binding.actionButton.setText(((ActionDisabled) actionState).text);
        } else if (!(actionState instanceof ActionLoading)) {
            throw new UnknownStateException();
        } else {
            binding.actionButton.setEnabled(false);
            binding.actionButton.setText(((ActionLoading) actionState).text);
        }
        // 应用店铺主题色到 Place Order 按钮
        SettingsManager2 settings = SettingsManager2.getInstance();
        Class<UcpShopThemeConfigModel> modelType = UcpShopThemeConfigModel.class;
        UcpShopThemeConfigModel model = ShopThemeHolder.primaryShapeConfig;
        // The default config is passed to the settings lookup and also used if the lookup returns
        // null, so themeFromRaw is never null here.
        UcpShopThemeConfigModel model1 = (UcpShopThemeConfigModel) settings.getModel(modelType,
                model, "ucp_shop_theme_config", true);
        UcpShopThemeConfigModel themeFromRaw = model1 != null ? model1 : model;
        int resolveButtonColor = ButtonTextResolver.resolveButtonColor(getContext(), themeFromRaw.buttonColor);
        int resolveButtonTextColor = ButtonTextResolver.resolveButtonTextColor(getContext());
        // Theme colours are reapplied on every bind, after the enabled state and text are set.
        ButtonStyler.applyButtonColors(binding.actionButton, resolveButtonColor, resolveButtonTextColor);
    }
}
