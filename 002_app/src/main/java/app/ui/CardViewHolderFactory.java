/*
 * Inflates and styles the card view that RecommendCardSpec uses, working from a LayoutRequest. It
 * wires the action button, loads a fixed cover image and tints a rounded background from two theme
 * attributes. It also sets one icon's bottom margin, and on narrow screens it switches to smaller
 * text styles and wider image insets. Every later step looks up children of the inflated view, so
 * inflation has to come first.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class CardViewHolderFactory extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        LayoutRequest request = (LayoutRequest) input;

        View view = ViewUtils.inflate(
            request.inflateContext,
            R.layout.bbg,
            request.parent,
            false
        );

        // The click callback receives the whole card view, and the same button is then tagged TRUE
        // under R.id.eur.
        ActionButton2 button = (ActionButton2) view.findViewById(R.id.ddk);
        button.setClickCallback(new ButtonClickListener(view));
        view.findViewById(R.id.ddk).setTag(R.id.eur, Boolean.TRUE);

        // The cover request is built from a fixed URL, pointed at the cover view, and only then
        // submitted, in that order.
        ImageRequestBuilder coverRequest = ImageLoader.load("https://cdn.example/obj/eden-va2/jpyleh7ubrpsnuhd/cover_img.png");
        coverRequest.into((ImageTarget)view.findViewById(R.id.cover));
        ViewUtils.loadImageRequest(coverRequest);

        // Both theme attributes must resolve. If either is null, the background keeps its inflated
        // default; otherwise it becomes a 12 dp rounded shape filled with the blend of the two
        // colors.
        Integer attr19 = AttrResolver.resolveAttr(R.attr.ca, view.getContext());
        Integer attr1A = AttrResolver.resolveAttr(R.attr.a1z, view.getContext());
        if (attr1A != null && attr19 != null) {
            View v = view.findViewById(R.id.f5c);
            GradientDrawableBuilder drawable = new GradientDrawableBuilder();
            drawable.cornerRadius = DpConverter.toPixels(12);
            drawable.color = ColorUtils.blend(attr1A, attr19);
            v.setBackground(drawable.build(request.context));
        }

        // The bottom margin is the configured dp value in pixels, minus the configured pixel
        // offset, plus 17 dp; for example, 40 px minus 30 px plus 51 px gives 61 px.
        int i = DimenUtils.toPixelInt(DpConverter.toPixels(BottomMarginConfig.bottomMarginDp))
          - BottomMarginConfig.bottomMarginPx
          + DimenUtils.toPixelInt(DpConverter.toPixels(17.0F));

        ViewGroup.LayoutParams layout = view.findViewById(R.id.bbe).getLayoutParams();
        // The margin is only applied when the icon's layout params support margins; otherwise the
        // inflated margin stays.
        if (layout instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) layout;

            if (margins != null) {
                margins.bottomMargin = i;
                ViewUtils.applyTuxIconMargins(
                    (TuxIconView) view.findViewById(R.id.bbe),
                    margins
                );
            }
        }

        // On screens no wider than 720 dp converted to pixels, the text views get font codes 61
        // and 103 and the image view gets 36 dp start and end margins; wider screens keep the
        // inflated values.
        if (DensityUtils3.getScreenWidth(view.getContext())
            <= DimenUtils.toPixelInt(DpConverter.toPixels(720))) {

            ((TuxTextView)view.findViewById(R.id.tv_desc)).setTuxFont(61);
            ((TuxTextView)view.findViewById(R.id.tv_tile)).setTuxFont(103);
            ViewGroup.LayoutParams layout2 = view.findViewById(R.id.m15).getLayoutParams();

            if (layout2 instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) layout2;

                if (margins != null) {
                    margins.setMarginStart(DimenUtils.toPixelInt(DpConverter.toPixels(36)));
                    margins.setMarginEnd(DimenUtils.toPixelInt(DpConverter.toPixels(36)));
                    ViewUtils.applySmartImageMargins(
                        ((SmartImageView) view.findViewById(R.id.m15)),
                        margins
                    );
                }
            }
        }

        return view;
    }

    public CardViewHolderFactory() {
        super(1);
    }
}
