/*
 * Two LiveData observers, selected by `$t`, bind a voucher state to a title view (`l0`), a detail
 * view (`l2`) and a checkbox (`l3`). They use a view holder (`l1`) for icons and context and an
 * action trigger (`l4`) for taps. Each emission rebuilds the detail text, optionally adds a
 * tappable voucher icon, and applies disabled or enabled colors and the title drawable. It then
 * sets the checkbox's enabled and checked states. The two handlers differ in the holder type, the
 * click-span type, and which drawable goes with the disabled state.
 */
package Y;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import online.lihon.tiktok.R;

import X.ActionTrigger;
import X.AgreeCheckBox;
import X.AgreementClickSpan;
import X.CenteredImageSpan2;
import X.ColorUtils3;
import X.IconDrawableViewHolder;
import X.SpanBuffer;
import X.StatusIconViewHolder;
import X.StringBuilderUtils;
import X.TermsClickSpan;
import X.VoucherBinding;
import X.WalletTextStyler;

public class AObserverS29S0500000_22_I1 implements Observer {
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;
    public Object l4;

    public AObserverS29S0500000_22_I1(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.$t = i;
        this.l0 = obj;
        this.l1 = obj2;
        this.l2 = obj3;
        this.l3 = obj4;
        this.l4 = obj5;
    }

    public static final void onChanged$0(AObserverS29S0500000_22_I1 observer, Object obj) {
        VoucherBinding voucherBinding2 = (VoucherBinding) obj;
        ((TextView) observer.l0).setText(voucherBinding2.titleText);
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
        // The detail text always ends in one space, so the icon placeholder sits one character
        // after it. With "Save" the prefix is "Save ", length 5.
        String build2 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(voucherBinding2.detailText).append(' '));
        spannableStringBuilder2.append(build2);
        // The icon is added only when the holder has an icon and the binding has a voucher;
        // otherwise the detail is plain text.
        if (((IconDrawableViewHolder) observer.l1).voucherIcon != null && voucherBinding2.hasVoucher) {
            TermsClickSpan termsClickSpan = new TermsClickSpan((ActionTrigger) observer.l4, (IconDrawableViewHolder) observer.l1);
            spannableStringBuilder2.append("{voucherdetail}");
            // The placeholder is covered by an icon span and a click span.
            SpanBuffer spanBuffer2 = new SpanBuffer();
            spanBuffer2.add(new CenteredImageSpan2(((IconDrawableViewHolder) observer.l1).voucherIcon));
            spanBuffer2.add(termsClickSpan);
            spanBuffer2.start = build2.length();
            // The placeholder "{voucherdetail}" is 15 characters long, so after "Save " the spans
            // cover 5 to 20.
            spanBuffer2.end = build2.length() + 15;
            spanBuffer2.apply(spannableStringBuilder2);
        }
        // Disabled tints both texts with the same attribute and blocks the checkbox. Enabled uses
        // separate attributes for title and detail and unblocks it.
        if (voucherBinding2.disabled) {
            ((TextView) observer.l0).setTextColor(ColorUtils3.resolveColorAttr(R.attr.f1q, ((IconDrawableViewHolder) observer.l1).itemView.getContext()));
            ((TextView) observer.l2).setTextColor(ColorUtils3.resolveColorAttr(R.attr.f1q, ((IconDrawableViewHolder) observer.l1).itemView.getContext()));
            // In this handler the disabled state pairs with `uncheckedIcon` and the enabled state
            // with `checkedIcon`.
            WalletTextStyler.setCompoundDrawable((TextView) observer.l0, ((IconDrawableViewHolder) observer.l1).uncheckedIcon);
            ((AgreeCheckBox) observer.l3).setEnabled(false);
        } else {
            ((TextView) observer.l0).setTextColor(ColorUtils3.resolveColorAttr(R.attr.f1p, ((IconDrawableViewHolder) observer.l1).itemView.getContext()));
            ((TextView) observer.l2).setTextColor(ColorUtils3.resolveColorAttr(R.attr.f1y, ((IconDrawableViewHolder) observer.l1).itemView.getContext()));
            WalletTextStyler.setCompoundDrawable((TextView) observer.l0, ((IconDrawableViewHolder) observer.l1).checkedIcon);
            ((AgreeCheckBox) observer.l3).setEnabled(true);
        }
        ((TextView) observer.l2).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) observer.l2).setText(spannableStringBuilder2);
        ((AgreeCheckBox) observer.l3).setChecked(voucherBinding2.eligible && !voucherBinding2.disabled);
    }

    public static final void onChanged$1(AObserverS29S0500000_22_I1 observer, Object obj) {
        VoucherBinding voucherBinding = (VoucherBinding) obj;
        ((TextView) observer.l0).setText(voucherBinding.titleText);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(voucherBinding.detailText).append(' '));
        spannableStringBuilder.append(build);
        // Same layout as handler 0: detail plus a space, then a 15-character placeholder when an
        // icon and a voucher exist.
        if (((StatusIconViewHolder) observer.l1).voucherIcon != null && voucherBinding.hasVoucher) {
            AgreementClickSpan agreementClickSpan = new AgreementClickSpan((ActionTrigger) observer.l4, (StatusIconViewHolder) observer.l1);
            spannableStringBuilder.append("{voucherdetail}");
            // The placeholder is covered by an icon span and a click span.
            SpanBuffer spanBuffer = new SpanBuffer();
            spanBuffer.add(new CenteredImageSpan2(((StatusIconViewHolder) observer.l1).voucherIcon));
            spanBuffer.add(agreementClickSpan);
            spanBuffer.start = build.length();
            spanBuffer.end = build.length() + 15;
            spanBuffer.apply(spannableStringBuilder);
        }
        if (voucherBinding.disabled) {
            ((TextView) observer.l0).setTextColor(ColorUtils3.resolveColorAttr(R.attr.f1q, ((StatusIconViewHolder) observer.l1).itemView.getContext()));
            ((TextView) observer.l2).setTextColor(ColorUtils3.resolveColorAttr(R.attr.f1q, ((StatusIconViewHolder) observer.l1).itemView.getContext()));
            // In this handler the pairing is the reverse of handler 0: disabled gets
            // `checkedIcon`, and enabled gets `uncheckedIcon`.
            WalletTextStyler.setCompoundDrawable((TextView) observer.l0, ((StatusIconViewHolder) observer.l1).checkedIcon);
            ((AgreeCheckBox) observer.l3).setEnabled(false);
        } else {
            ((TextView) observer.l0).setTextColor(ColorUtils3.resolveColorAttr(R.attr.f1p, ((StatusIconViewHolder) observer.l1).itemView.getContext()));
            ((TextView) observer.l2).setTextColor(ColorUtils3.resolveColorAttr(R.attr.f1y, ((StatusIconViewHolder) observer.l1).itemView.getContext()));
            WalletTextStyler.setCompoundDrawable((TextView) observer.l0, ((StatusIconViewHolder) observer.l1).uncheckedIcon);
            ((AgreeCheckBox) observer.l3).setEnabled(true);
        }
        ((TextView) observer.l2).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) observer.l2).setText(spannableStringBuilder);
        ((AgreeCheckBox) observer.l3).setChecked(voucherBinding.eligible && !voucherBinding.disabled);
    }

    @Override
    public final void onChanged(Object obj) {
        // The handler is fixed by `$t`; values other than 0 and 1 leave all views untouched.
        switch (this.$t) {
            case 0:
                onChanged$0(this, obj);
                return;
            case 1:
                onChanged$1(this, obj);
                return;
            default:
                return;
        }
    }
}
