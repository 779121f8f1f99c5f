/*
 * Binds the expand or collapse control of a spec list to one of three prebuilt containers, picked
 * by the item's specSize. For LARGE, BLOCK or SMALL, onBind takes that size's container, icon and
 * optional label and hides the other two containers. It then sets a chevron and label text that
 * depend on whether the variation is MORE, applies the background from bindingState and shows the
 * chosen container. For LARGE it also sizes the icon and a content container from bindingState's
 * pixel size and the optional scale, and a config flag switches how the scale is applied. The
 * content container is looked up once and then cached in a field.
 */
package com.ss.android.ugc.aweme.ecommerce.core.view.speclayout;

import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.ExpandableSpecVO;
import app.ui.PdpResourcePreloader;
import app.ui.RtlUtils;
import app.ui.SpecVariation;
import app.ui.TuxIconParams;
import app.ui.UnknownStateException;
import app.ui.ViewHider;
import app.ui.ViewHider3;
import ui.ViewUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH;
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomSkuPromotionAndScreenEfficiencyConfig;

import online.lihon.tiktok.R;

public final class ExpandableSpecVH extends AbsFullSpanVH {
    /**
     * Cached on the first LARGE bind; it comes from the container view, so it stays null when that
     * view is missing.
     */
    public FrameLayout contentContainer;

    public ExpandableSpecVH(ViewGroup viewGroup) {
        super(PdpResourcePreloader.inflate2(viewGroup.getContext(), R.layout.b0l, viewGroup, false));
    }

    @Override
    public final void onBind(Object obj) {
        String str;
        int i;
        int i2;
        View view;
        ExpandableSpecVO expandableSpecVO = (ExpandableSpecVO) obj;
        // A NOT_EXPANDABLE item leaves every view exactly as it already is.
        if (expandableSpecVO.variation != SpecVariation.NOT_EXPANDABLE) {
            TuxIconParams tuxIconParams = new TuxIconParams();
            // Down chevron for MORE and up chevron for any other expandable variation; the label
            // text follows the same split.
            tuxIconParams.icon = expandableSpecVO.variation == SpecVariation.MORE ? R.raw.icon_chevron_down_thin : R.raw.icon_chevron_up_thin;
            tuxIconParams.tintAttr = R.attr.a2a;
            if (expandableSpecVO.variation == SpecVariation.MORE) {
                str = itemView.getContext().getString(2131833890);
            } else {
                str = itemView.getContext().getString(2131833891);
            }
            View findViewById;
            TextView textView = null;
            TuxIconView tuxIconView;
            // Each branch sets findViewById and the icon, and LARGE and SMALL also set a label;
            // the other two containers are hidden so that only one shows.
            switch (expandableSpecVO.specSize) {
                case LARGE: {
                    findViewById = this.itemView.findViewById(R.id.mu4);
                    textView = (TextView) this.itemView.findViewById(R.id.mu8);
                    tuxIconView = (TuxIconView) this.itemView.findViewById(R.id.mu5);
                    TuxTextView tuxTextView2 = (TuxTextView) this.itemView.findViewById(R.id.mu7);
                    ViewHider3.hide(this.itemView.findViewById(R.id.wqg));
                    ViewHider3.hide(this.itemView.findViewById(R.id.c8z));
                    tuxIconParams.width = DimenUtils.toIntPx(DpConverter.toFloatPx(24));
                    tuxIconParams.height = DimenUtils.toIntPx(DpConverter.toFloatPx(24));
                    RtlUtils.setPadding(findViewById, 0, 0, 0, 0, false, 16);
                    // With a displayed price the label's visibility is changed and the container
                    // gets an 8dp start margin.
                    if (expandableSpecVO.hasDisplayPrice) {
                        ViewUtils.setVisibility(tuxTextView2, 4);
                        ViewHider.setMarginStart(DimenUtils.toIntPx(DpConverter.toFloatPx(8)), findViewById);
                    }
                    // Default sizing: width is the bound size, and height is size divided by scale
                    // when scaled (a null scale counts as 1). E.g. size 100 and scale 1.25 give
                    // 100 wide by 80 high.
                    int sizePx = expandableSpecVO.bindingState.getSizePx();
                    if (expandableSpecVO.bindingState.isScaled()) {
                        float f = (float) sizePx;
                        if (expandableSpecVO.scale != null) {
                            i = (int) (f / expandableSpecVO.scale.floatValue());
                        } else {
                            i = (int) (f / 1.0f);
                        }
                    } else {
                        i = sizePx;
                    }
                    // With the config on, the scale multiplies the width instead and the height
                    // stays the plain size: size 100 and scale 1.25 give 125 wide by 100 high.
                    // Unscaled items are square either way.
                    if (EcomSkuPromotionAndScreenEfficiencyConfig.isEnabled()) {
                        sizePx = expandableSpecVO.bindingState.getSizePx();
                        if (expandableSpecVO.bindingState.isScaled()) {
                            float f2 = (float) sizePx;
                            if (expandableSpecVO.scale != null) {
                                i2 = (int) (f2 * expandableSpecVO.scale.floatValue());
                            } else {
                                i2 = (int) (f2 * 1.0f);
                            }
                            i = sizePx;
                            sizePx = i2;
                        } else {
                            i = sizePx;
                        }
                    }
                    ViewGroup.LayoutParams layoutParams = tuxIconView.getLayoutParams();
                    layoutParams.width = sizePx;
                    layoutParams.height = i;
                    ViewUtils.setLayoutParams(tuxIconView, layoutParams);
                    // The container is found through getContainerView on first use and kept in
                    // contentContainer for later binds.
                    FrameLayout frameLayout = this.contentContainer;
                    if (frameLayout == null) {
                        View rootView = getContainerView();
                        if (rootView != null) {
                            view = rootView.findViewById(R.id.mu6);
                        } else {
                            view = null;
                        }
                        frameLayout = (FrameLayout) view;
                        this.contentContainer = frameLayout;
                    }
                    ViewGroup.LayoutParams layoutParams2 = frameLayout.getLayoutParams();
                    // With the config on, the container stays a square of the unscaled size while
                    // the icon may be wider; otherwise it takes the icon's width and height.
                    if (EcomSkuPromotionAndScreenEfficiencyConfig.isEnabled()) {
                        layoutParams2.width = expandableSpecVO.bindingState.getSizePx();
                        layoutParams2.height = expandableSpecVO.bindingState.getSizePx();
                    } else {
                        layoutParams2.width = sizePx;
                        layoutParams2.height = i;
                    }
                    FrameLayout frameLayout2 = this.contentContainer;
                    if (frameLayout2 == null) {
                        View rootView2 = getContainerView();
                        if (rootView2 != null) {
                            view = rootView2.findViewById(R.id.mu6);
                        } else {
                            view = null;
                        }
                        frameLayout2 = (FrameLayout) view;
                        this.contentContainer = frameLayout2;
                    }
                    ViewUtils.setFrameLayoutParams(frameLayout2, layoutParams2);
                    break;
                }
                // BLOCK has no label, so textView stays null and no text is set; its icon is fixed
                // at 24dp like LARGE.
                case BLOCK: {
                    findViewById = this.itemView.findViewById(R.id.c8z);
                    tuxIconView = (TuxIconView) this.itemView.findViewById(R.id.c90);
                    TuxTextView tuxTextView3 = (TuxTextView) this.itemView.findViewById(R.id.c91);
                    ViewHider3.hide(this.itemView.findViewById(R.id.mu4));
                    ViewHider3.hide(this.itemView.findViewById(R.id.wqg));
                    tuxIconParams.width = DimenUtils.toIntPx(DpConverter.toFloatPx(24));
                    tuxIconParams.height = DimenUtils.toIntPx(DpConverter.toFloatPx(24));
                    RtlUtils.setPadding(findViewById, 0, 0, 0, 0, false, 16);
                    if (expandableSpecVO.hasDisplayPrice) {
                        ViewUtils.setVisibility(tuxTextView3, 4);
                    }
                    break;
                }
                // SMALL keeps the icon's own size; with a price it changes the label's visibility
                // and applies margins of 12, 8, 12 and 6dp in the order RtlUtils.setMargins takes
                // them.
                case SMALL: {
                    findViewById = this.itemView.findViewById(R.id.wqg);
                    textView = (TextView) this.itemView.findViewById(R.id.wqj);
                    tuxIconView = (TuxIconView) this.itemView.findViewById(R.id.wqh);
                    TuxTextView tuxTextView = (TuxTextView) this.itemView.findViewById(R.id.wqi);
                    ViewHider3.hide(this.itemView.findViewById(R.id.mu4));
                    ViewHider3.hide(this.itemView.findViewById(R.id.c8z));
                    RtlUtils.setPadding(findViewById, 0, 0, 0, 0, false, 16);
                    if (expandableSpecVO.hasDisplayPrice) {
                        ViewUtils.setVisibility(tuxTextView, 4);
                        RtlUtils.setMargins(findViewById, DimenUtils.toIntPx(DpConverter.toFloatPx(12)), DimenUtils.toIntPx(DpConverter.toFloatPx(8)), DimenUtils.toIntPx(DpConverter.toFloatPx(12)), DimenUtils.toIntPx(DpConverter.toFloatPx(6)), 16);
                    }
                    break;
                }
                default:
                    // Any other specSize value makes the bind throw.
                    throw new UnknownStateException();
            }
            // These steps run after whichever branch chose the container, so the background and
            // icon always follow the current bindingState and variation.
            findViewById.setBackgroundResource(expandableSpecVO.bindingState.getBackgroundRes());
            if (textView != null) {
                textView.setText(str);
            }
            tuxIconView.setTuxIcon(tuxIconParams);
            ViewHider3.show(findViewById);
        }
    }

    @Override // com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }
}
