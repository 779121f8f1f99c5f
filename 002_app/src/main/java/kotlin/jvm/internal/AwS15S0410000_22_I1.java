/*
 * Runs one of three no-argument callbacks chosen by $t. Each body has its own constructor, which
 * fills l0 to l3 and the reverse flag z4 with different types. Body 0 sends a series description
 * update built from the detail state, the description component's detached slot and the source
 * key. Body 1 hides an image view and restyles a text view, placing its icon left or right
 * according to z4 and the layout direction. Body 2 copies the summary text into the title, hides
 * the summary and binds product details and a formatted price into a second description holder.
 */
package kotlin.jvm.internal;

import app.DescriptionHolder;
import app.DimenUtils;
import app.ui.DpConverter;
import app.LambdaBase;
import app.ui.PackageAdapter;
import app.ui.PackageUtils;
import app.ui.RtlUtils;
import app.SeriesDescriptionUpdater;
import app.ui.SeriesDetailState;
import app.ui.SourceWay;
import app.TextFormatter;
import app.ViewUtils;
import app.ui.ViewVisibilityUtils2;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.series.seriesdetail.assem.SeriesDetailDescriptionAssem;
import com.ss.android.ugc.aweme.subscription.pgc.api.PGCSubscriptionProductDetailWithTemplateInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS15S0410000_22_I1 extends LambdaBase implements Function0 {
    // Selects which lambda body invoke runs.
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;
    public boolean z4;

    /**
     * Used for body 2: l0 holds the title and summary views, l2 the holder that receives the
     * product, l3 the product info and z4 the flag passed to the price formatter.
     */
    public AwS15S0410000_22_I1(DescriptionHolder descriptionHolder, PackageAdapter packageAdapter,
            DescriptionHolder descriptionHolder2, PGCSubscriptionProductDetailWithTemplateInfo productInfo,
            boolean isReverse, int type) {
        super(0);
        $t = type;
        l0 = descriptionHolder;
        l1 = packageAdapter;
        l2 = descriptionHolder2;
        l3 = productInfo;
        z4 = isReverse;
    }

    /**
     * Used for body 0: l0 is the detail state, l1 the description component, l2 the source way and
     * l3 the list passed through to the update.
     */
    public AwS15S0410000_22_I1(SeriesDetailState seriesDetailState, boolean isReverse,
            SeriesDetailDescriptionAssem seriesDetailDescriptionAssem, SourceWay sourceWay, List list, int type) {
        super(0);
        $t = type;
        l0 = seriesDetailState;
        z4 = isReverse;
        l1 = seriesDetailDescriptionAssem;
        l2 = sourceWay;
        l3 = list;
    }

    /**
     * Used for body 1: l0 is the image view to hide, l1 the text view to style, l2 the context
     * that gives the layout direction, and l3 the icon.
     */
    public AwS15S0410000_22_I1(ImageView imageView, TuxTextView tuxTextView, boolean isReverse, Context context,
            BitmapDrawable bitmapDrawable, int type) {
        super(0);
        $t = type;
        l0 = imageView;
        l1 = tuxTextView;
        z4 = isReverse;
        l2 = context;
        l3 = bitmapDrawable;
    }

    public static final Object invoke$0(AwS15S0410000_22_I1 self) {
        // onSlotDetached is called twice, once for the series id and once for the detail flags;
        // the nulls and FALSE are fixed arguments.
        SeriesDescriptionUpdater.INSTANCE.update(((SeriesDetailState) self.l0).seriesId.getValue(), self.z4,
                ((SeriesDetailDescriptionAssem) self.l1).onSlotDetached().seriesId, ((SourceWay) self.l2).getKey(),
                null, Boolean.FALSE, null, (List) self.l3,
                ((SeriesDetailDescriptionAssem) self.l1).onSlotDetached().detailFlags);
        return Unit.INSTANCE;
    }

    public static Object invoke$1(AwS15S0410000_22_I1 self) {
        // Visibility 8 is View.GONE, so the image view also gives up its layout space.
        ViewUtils.setVisibility(8, (ImageView) self.l0);
        TuxTextView tuxTextView = (TuxTextView) self.l1;
        boolean isReverse = self.z4;
        Context context = (Context) self.l2;
        BitmapDrawable drawable = (BitmapDrawable) self.l3;
        // The icon goes on the left when exactly one of the reverse flag and the RTL layout holds.
        boolean iconOnLeft = isReverse ^ RtlUtils.isRtl(context);
        Integer wide = 18;
        Integer narrow = 10;
        // The 18 dp value is passed as the third padding argument when the icon is on the left and
        // as the first otherwise; the other three are 10 dp. Each value is converted to px and
        // then scaled.
        if (iconOnLeft) {
            tuxTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            RtlUtils.applyPadding(tuxTextView, DimenUtils.scale(DpConverter.toPx(narrow)),
                    DimenUtils.scale(DpConverter.toPx(narrow)), DimenUtils.scale(DpConverter.toPx(wide)),
                    DimenUtils.scale(DpConverter.toPx(narrow)), false);
        } else {
            tuxTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            RtlUtils.applyPadding(tuxTextView, DimenUtils.scale(DpConverter.toPx(wide)),
                    DimenUtils.scale(DpConverter.toPx(narrow)), DimenUtils.scale(DpConverter.toPx(narrow)),
                    DimenUtils.scale(DpConverter.toPx(narrow)), false);
        }
        tuxTextView.setTuxFont(102);
        tuxTextView.setBackgroundResource(online.lihon.tiktok.R.drawable.arl);
        // The gap between icon and text is 6 dp, converted and scaled the same way as the padding.
        tuxTextView.setCompoundDrawablePadding(DimenUtils.scale(DpConverter.toPx(6)));
        tuxTextView.setTextSize(16.0F);
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS15S0410000_22_I1 self) {
        ViewVisibilityUtils2.resetView(((DescriptionHolder) self.l0).titleView);
        DescriptionHolder descriptionHolder = (DescriptionHolder) self.l0;
        // The title takes the summary's current text before the summary is hidden below.
        descriptionHolder.titleView.setText(descriptionHolder.summaryView.getText());
        TextView summaryView = ((DescriptionHolder) self.l0).summaryView;
        if (summaryView != null) {
            // Visibility 4 is View.INVISIBLE, so the hidden summary still keeps its space in the
            // layout.
            ViewUtils.setVisibility(4, summaryView);
        }
        DescriptionHolder target = (DescriptionHolder) self.l2;
        PGCSubscriptionProductDetailWithTemplateInfo productInfo = (PGCSubscriptionProductDetailWithTemplateInfo) self.l3;
        // The product is bound into the second holder first; its price view then gets text from a
        // label built from the same product info and formatted with the reverse flag.
        PackageAdapter.bindProduct(target, productInfo);
        TextView priceView = ((DescriptionHolder) self.l2).priceView;
        PGCSubscriptionProductDetailWithTemplateInfo sameProductInfo = (PGCSubscriptionProductDetailWithTemplateInfo) self.l3;
        boolean isReverse = self.z4;
        priceView.setText(TextFormatter.format(priceView, PackageUtils.buildLabel(sameProductInfo, true), false,
                isReverse));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch ($t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            default:
                return null;
        }
    }
}
