/*
 * Holds one boolean (z1) and one captured object (l0), and runs one of nine static bodies selected
 * by the kind fixed at construction. Some bodies return a copy of a state object with z1 in one
 * field. Others push a new AwS30S0010000_32_I1 into a view model's state, set an enabled or
 * checked flag from z1, or fill a ResultHolder with finish-page data. Kind 1 registers a new
 * instance of this class with kind 2 as an assembler's data provider, so that provider runs kind 2
 * with the same fragment and flag.
 */
package kotlin.jvm.internal;

import app.LambdaBase;
import app.NavAction;
import app.EmptyNavAction;
import app.ui.NavIconAction;
import app.ui.FlagNode;
import app.ResultHolder;
import app.ui.ValueHolder5;
import app.ui.VerifyContext;
import app.ui.VerifyAuthCallback;
import app.FinishPageData;
import app.ui.SubCashierState;
import app.ui.TitleViewState;

import android.os.BaseBundle;
import android.widget.TextView;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.biz.wallet.biz.finish.WalletAccountFinishFragment;
import com.ss.android.ugc.aweme.component.bio.biometric.enroll.BioEnrollFragment;
import com.ss.android.ugc.aweme.component.guide.GuidePageAssem;
import com.ss.android.ugc.aweme.component.phone.PhoneNumberVM;
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.SingleTitleBarCenterViewModel;
import com.ss.android.ugc.aweme.pipo.cashier.cashier.subcashier.SubCashierViewModel;
import com.ss.android.ugc.aweme.verify.bio.BioVerifyFragment;
import com.ss.android.ugc.aweme.verify.bio.BioVerifyViewModel;
import com.ss.android.ugc.aweme.verify.id.IDVerifyVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Several single-argument lambdas merged into one class; {@code $t} selects the body to run.
 */
public class AwS106S0110000_32_I1 extends LambdaBase implements Function1 {
    /**
     * Read only by invoke. Values outside 0..8 make invoke return null.
     */
    public final int $t;
    /**
     * Stored as Object. Each body casts it to the one type it expects, and kinds 1 and 2 both
     * expect WalletAccountFinishFragment.
     */
    public Object l0;
    /**
     * The flag each body applies. Kind 4 uses it inverted, and kind 6 also uses it directly as the
     * first copy argument.
     */
    public boolean z1;

    /**
     * Matches kind 6, the biometric verify body.
     */
    public AwS106S0110000_32_I1(boolean z, BioVerifyFragment ref, int kind) {
        super(1);
        this.$t = kind;
        this.z1 = z;
        this.l0 = ref;
    }

    public AwS106S0110000_32_I1(SubCashierViewModel ref, boolean z, int kind) {
        super(1);
        this.$t = kind;
        this.l0 = ref;
        this.z1 = z;
    }

    public AwS106S0110000_32_I1(IDVerifyVM ref, boolean z, int kind) {
        super(1);
        this.$t = kind;
        this.l0 = ref;
        this.z1 = z;
    }

    /**
     * Matches kind 4, which toggles this assem's skip text.
     */
    public AwS106S0110000_32_I1(GuidePageAssem ref, boolean z, int kind) {
        super(1);
        this.$t = kind;
        this.l0 = ref;
        this.z1 = z;
    }

    public AwS106S0110000_32_I1(PhoneNumberVM ref, boolean z, int kind) {
        super(1);
        this.$t = kind;
        this.l0 = ref;
        this.z1 = z;
    }

    /**
     * Matches kind 3, which may enable this fragment's submit button.
     */
    public AwS106S0110000_32_I1(boolean z, BioEnrollFragment ref, int kind) {
        super(1);
        this.$t = kind;
        this.z1 = z;
        this.l0 = ref;
    }

    /**
     * Used by kinds 1 and 2. Kind 1 constructs the kind 2 instance itself through this
     * constructor.
     */
    public AwS106S0110000_32_I1(WalletAccountFinishFragment ref, boolean z, int kind) {
        super(1);
        this.$t = kind;
        this.l0 = ref;
        this.z1 = z;
    }

    public AwS106S0110000_32_I1(SingleTitleBarCenterViewModel ref, boolean z, int kind) {
        super(1);
        this.$t = kind;
        this.l0 = ref;
        this.z1 = z;
    }

    @Override
    public final Object invoke(final Object p0) {
        final int kind = $t;
        if (kind == 0) {
            return invoke$0(this, p0);
        } else if (kind == 1) {
            return invoke$1(this, p0);
        } else if (kind == 2) {
            return invoke$2(this, p0);
        } else if (kind == 3) {
            return invoke$3(this, p0);
        } else if (kind == 4) {
            return invoke$4(this, p0);
        } else if (kind == 5) {
            return invoke$5(this, p0);
        } else if (kind == 6) {
            return invoke$6(this, p0);
        } else if (kind == 7) {
            return invoke$7(this, p0);
        } else if (kind == 8) {
            return invoke$8(this, p0);
        }
        return null;
    }

    /**
     * Ignores its argument and hands IDVerifyVM.setState a new AwS30S0010000_32_I1 built from z1
     * and kind 0.
     */
    public static final Object invoke$0(AwS106S0110000_32_I1 verifyPageLambda, Object obj) {
        ((IDVerifyVM) verifyPageLambda.l0).setState(new AwS30S0010000_32_I1(verifyPageLambda.z1, 0));
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS106S0110000_32_I1 verifyPageLambda, Object obj) {
        Assembler assembler = (Assembler) obj;
        // The provider shares this instance's fragment and flag, so the FinishPageData it builds
        // later carries the same z1.
        assembler.setDataProvider((WalletAccountFinishFragment) verifyPageLambda.l0, new AwS106S0110000_32_I1((WalletAccountFinishFragment) verifyPageLambda.l0, verifyPageLambda.z1, 2));
        assembler.setDependencies((WalletAccountFinishFragment) verifyPageLambda.l0, AFwS177S0000000_15_I1.get$arr$(28));
        return Unit.INSTANCE;
    }

    /**
     * Combines fields already on the fragment with values from its argument bundle. getArguments
     * is called again for each key, so a missing bundle turns every bundle-derived string into
     * null.
     */
    public static final Object invoke$2(AwS106S0110000_32_I1 verifyPageLambda, Object obj) {
        ResultHolder resultHolder = (ResultHolder) obj;
        WalletAccountFinishFragment fragment = (WalletAccountFinishFragment) verifyPageLambda.l0;
        String headline = fragment.headline;
        String subheadline = fragment.subheadline;
        String footnote = fragment.footnote;
        String iconUrl = fragment.iconUrl;
        String bottomNote = fragment.bottomNote;
        String footerText = fragment.footerText;
        BaseBundle titleArgs = fragment.getArguments();
        String title = titleArgs != null ? titleArgs.getString("title") : null;
        BaseBundle descriptionArgs = ((WalletAccountFinishFragment) verifyPageLambda.l0).getArguments();
        String description = descriptionArgs != null ? descriptionArgs.getString("description") : null;
        BaseBundle buttonTextArgs = ((WalletAccountFinishFragment) verifyPageLambda.l0).getArguments();
        String resultButtonText = buttonTextArgs != null ? buttonTextArgs.getString("result_btn_text") : null;
        BaseBundle colorArgs = ((WalletAccountFinishFragment) verifyPageLambda.l0).getArguments();
        String boldTuxColor = colorArgs != null ? colorArgs.getString("bold_tux_color") : null;
        BaseBundle marketingArgs = ((WalletAccountFinishFragment) verifyPageLambda.l0).getArguments();
        boolean hitMarketing = false;
        if (marketingArgs != null) {
            // Boolean.parseBoolean gives true only for "true" in any letter case, so "yes" or "1"
            // leaves hitMarketing false. A missing bundle or key also leaves it false.
            String hitMarketingValue = marketingArgs.getString("hit_marketing");
            if (hitMarketingValue != null) {
                hitMarketing = Boolean.parseBoolean(hitMarketingValue);
            }
        }
        BaseBundle imageArgs = ((WalletAccountFinishFragment) verifyPageLambda.l0).getArguments();
        String imageUrl = imageArgs != null ? imageArgs.getString("finish_page_image_url") : null;
        BaseBundle darkImageArgs = ((WalletAccountFinishFragment) verifyPageLambda.l0).getArguments();
        String darkImageUrl = darkImageArgs != null ? darkImageArgs.getString("finish_page_image_dark_url") : null;
        BaseBundle schemaArgs = ((WalletAccountFinishFragment) verifyPageLambda.l0).getArguments();
        String jumpSchema = schemaArgs != null ? schemaArgs.getString("post_guide_jump_schema") : null;
        resultHolder.value = new FinishPageData(headline, subheadline, footnote, iconUrl, bottomNote, footerText, title, description, resultButtonText, boldTuxColor, hitMarketing, imageUrl, darkImageUrl, jumpSchema, verifyPageLambda.z1);
        // The key "SOURCE_DATA" is set after the value, and both end up on the same holder.
        resultHolder.key = "SOURCE_DATA";
        return Unit.INSTANCE;
    }

    /**
     * NavIconAction and FlagNode receive z1 on the action itself. EmptyNavAction instead sets the
     * fragment's submit button. Any other action type is left unchanged.
     */
    public static final Object invoke$3(AwS106S0110000_32_I1 verifyPageLambda, Object obj) {
        NavAction navAction = (NavAction) obj;
        if (navAction instanceof NavIconAction) {
            ((NavIconAction) navAction).enabled = verifyPageLambda.z1;
        } else if (navAction instanceof EmptyNavAction) {
            ((TextView) ((BioEnrollFragment) verifyPageLambda.l0).submitButtonLazy.getValue()).setEnabled(verifyPageLambda.z1);
        } else if (navAction instanceof FlagNode) {
            ((FlagNode) navAction).checked = verifyPageLambda.z1;
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AwS106S0110000_32_I1 verifyPageLambda, Object obj) {
        NavAction navAction = (NavAction) obj;
        // The condition holds exactly when navAction is an EmptyNavAction. In that case the skip
        // text is enabled when z1 is false and disabled when it is true.
        if (!(!(navAction instanceof EmptyNavAction) || navAction == null)) {
            ((TextView) ((GuidePageAssem) verifyPageLambda.l0).skipText.getValue()).setEnabled(!verifyPageLambda.z1);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AwS106S0110000_32_I1 verifyPageLambda, Object obj) {
        SubCashierState subCashierState = (SubCashierState) obj;
        // Payment options are rebuilt from the view model on every call and wrapped in a new
        // ValueHolder5. z1 goes into the next slot.
        return SubCashierState.copy$default(subCashierState, new ValueHolder5<>(((SubCashierViewModel) verifyPageLambda.l0).buildPaymentOptions()), verifyPageLambda.z1, null, null, 48);
    }

    /**
     * The second copy argument is false only when a verify session exists, its verify is pending,
     * and the view model is not locked. For example, a null session gives pending = false and so
     * true.
     */
    public static final Object invoke$6(AwS106S0110000_32_I1 verifyPageLambda, Object obj) {
        VerifyAuthCallback verifyAuthCallback = (VerifyAuthCallback) obj;
        boolean enabled = verifyPageLambda.z1;
        VerifyContext verifySession = ((BioVerifyFragment) verifyPageLambda.l0).getVerifySession();
        boolean locked = false;
        boolean pending = verifySession != null && verifySession.pendingVerify;
        BioVerifyViewModel viewModel = ((BioVerifyFragment) verifyPageLambda.l0).getViewModel();
        // Status "7", status "9", or verifyLocked each count as locked. Locked forces the second
        // copy argument to true, even with a pending verify.
        if (Intrinsics.areEqual(viewModel.status, "7") || Intrinsics.areEqual(viewModel.status, "9") || viewModel.verifyLocked) {
            locked = true;
        }
        return VerifyAuthCallback.copy$default(verifyAuthCallback, enabled, !pending || locked, null, null, 12);
    }

    public static final Object invoke$7(AwS106S0110000_32_I1 verifyPageLambda, Object obj) {
        TitleViewState titleViewState = (TitleViewState) obj;
        // Puts z1 into the sixth copy argument, then passes the copy to updateThoughtState with
        // false and returns whatever that call returns.
        return ((SingleTitleBarCenterViewModel) verifyPageLambda.l0).updateThoughtState(TitleViewState.copy$default(titleViewState, null, null, null, false, null, verifyPageLambda.z1, null, null, null, false, 1983), false);
    }

    public static final Object invoke$8(AwS106S0110000_32_I1 verifyPageLambda, Object obj) {
        ((PhoneNumberVM) verifyPageLambda.l0).setState(new AwS30S0010000_32_I1(verifyPageLambda.z1, 11));
        return Unit.INSTANCE;
    }
}
