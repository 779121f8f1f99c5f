/*
 * Binds the bottom call-to-action area of the service bio content for one list item. In the revamp
 * layout, a BioPowerItem gets a rounded card, a rounded button, a label, a fading gradient and a
 * BioBottomButtonClickListener. In the standard layout, a status with hideBottomBar hides both
 * bars and pads the list instead. Otherwise a BioPowerItem gets the standard label, gradient and
 * BioStandardButtonClickListener. Each view is looked up under the assem root once and cached in
 * an assem field, so later calls reuse it. activeBottomBar records which bar was bound last.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsServiceBioRevampOptSetting;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.assem.PcsServiceBioContentAssemV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class BioContentBinder extends LambdaBase implements Function1 {
    public final PcsServiceBioContentAssemV2 assem;

    public BioContentBinder(PcsServiceBioContentAssemV2 assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object obj) {
        ServiceBioSkuItem powerItem = (ServiceBioSkuItem) obj;
        // 16 serves as both the button corner radius and the bottom padding of the list in the
        // hidden-bar case; both pass through DensityUtils4.toPx.
        Integer radius = 16;
        Integer zero = 0;
        // Stays null unless the click-view lookup below runs with a root view, so a missing root
        // caches null in the button field.
        View view = null;
        BackgroundBuilder backgroundBuilder;
        if (((BioViewState) this.assem.getServiceBioViewModel().getViewState()).isRevampLayout()) {
            // An item that is not a BioPowerItem leaves the revamp layout untouched.
            if (powerItem instanceof BioPowerItem) {
                // With the opening-animation option on, the bar is not shown here; only its
                // contents are bound.
                if (!LivePcsServiceBioRevampOptSetting.INSTANCE.enableOpeningAnimationOpt()) {
                    ViewUtils3.show(this.assem.getRevampBottomBar());
                }
                View cardView = this.assem.revampCardView;
                // Lazy lookup: a cached card view is reused, else it is found under the root and
                // cached, and a missing root caches null so the lookup runs again next time.
                if (cardView == null) {
                    View rootView = this.assem.getAssemRootView();
                    if (rootView != null) {
                        cardView = rootView.findViewById(R.id.wgt);
                    } else {
                        cardView = null;
                    }
                    this.assem.revampCardView = cardView;
                }
                if (cardView != null) {
                    backgroundBuilder = new BackgroundBuilder();
                    // Only the two bottom corners are rounded, each with 22 passed through toPx,
                    // so the card's top edge stays square.
                    Integer cardRadius = 22;
                    backgroundBuilder.bottomLeftRadius2 = DensityUtils4.toPx(cardRadius);
                    backgroundBuilder.bottomRightRadius = DensityUtils4.toPx(22);
                    backgroundBuilder.colorAttr = R.attr.f2t;
                    cardView.setBackground(backgroundBuilder.build(this.assem.getContentView().getContext()));
                }
                View buttonView = this.assem.revampButtonView;
                if (buttonView == null) {
                    View rootView = this.assem.getAssemRootView();
                    if (rootView != null) {
                        buttonView = rootView.findViewById(R.id.wgr);
                    } else {
                        buttonView = null;
                    }
                    // Caching here means the click-view step below normally finds the button
                    // already set and skips a second lookup.
                    this.assem.revampButtonView = (ViewGroup) buttonView;
                }
                if (buttonView != null) {
                    backgroundBuilder = new BackgroundBuilder();
                    backgroundBuilder.cornerRadius = DensityUtils4.toPx(radius);
                    backgroundBuilder.colorAttr = R.attr.f35;
                    buttonView.setBackground(backgroundBuilder.build(this.assem.getContentView().getContext()));
                }
                View textView = this.assem.revampButtonTextView;
                if (textView == null) {
                    View rootView = this.assem.getAssemRootView();
                    if (rootView != null) {
                        textView = rootView.findViewById(R.id.wgv);
                    } else {
                        textView = null;
                    }
                    this.assem.revampButtonTextView = (ThemedTextView) textView;
                }
                TextView buttonTextView = (TextView) textView;
                if (buttonTextView != null) {
                    // The label comes from getButtonText for this item, so rebinding with another
                    // item replaces it.
                    buttonTextView.setText(PcsServiceBioContentAssemV2.getButtonText((BioPowerItem) powerItem));
                }
                Integer color = AttrResolver.resolveColor(R.attr.f2t, this.assem.getContentView().getContext());
                // If the attribute does not resolve to a colour, no gradient is set and the view
                // keeps its earlier background.
                if (color != null) {
                    int intValue = color;
                    int[] iArr = new int[2];
                    iArr[0] = intValue;
                    // The second stop is colour 0, fully transparent in ARGB, so with BOTTOM_TOP
                    // the gradient runs from the card colour at the bottom to clear at the top.
                    iArr[1] = 0;
                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, iArr);
                    View gradientView = this.assem.revampGradientView;
                    if (gradientView == null) {
                        View rootView = this.assem.getAssemRootView();
                        if (rootView != null) {
                            gradientView = rootView.findViewById(R.id.wgu);
                        } else {
                            gradientView = null;
                        }
                        this.assem.revampGradientView = gradientView;
                        if (gradientView != null) {
                            gradientView.setBackground(gradientDrawable);
                        }
                    } else {
                        gradientView.setBackground(gradientDrawable);
                    }
                }
                // The button view fetched above is read again so the listener goes on the same
                // cached view.
                View clickView = this.assem.revampButtonView;
                if (clickView == null) {
                    View rootView = this.assem.getAssemRootView();
                    if (rootView != null) {
                        view = rootView.findViewById(R.id.wgr);
                    }
                    this.assem.revampButtonView = (ViewGroup) view;
                    clickView = view;
                }
                if (clickView != null) {
                    // A new listener is built on every bind, so the item it navigates to is the
                    // one from the latest call.
                    ViewUtils.bindClickListener(new BioBottomButtonClickListener(this.assem, powerItem), clickView);
                }
                this.assem.activeBottomBar = this.assem.getRevampBottomBar();
            }
        } else {
            BioStatus status = this.assem.getBioStatus();
            // A hidden bar takes priority over the item type: even a BioPowerItem is not bound
            // here.
            if (status != null && status.hideBottomBar) {
                ViewUtils3.hide(this.assem.getRevampBottomBar());
                ViewUtils3.hide(this.assem.getBottomBar());
                BulletinRecyclerView powerList = this.assem.getPowerList();
                if (powerList != null) {
                    // The padding is 0 on every side except the bottom, which gets the rounded
                    // toPx of 16 so the last items are not flush with the bottom edge.
                    ViewPaddingUtils.updatePadding(powerList, zero, zero, zero, DensityUtils.toRoundedInt(DensityUtils4.toPx(radius)), 16);
                }
            } else if (powerItem instanceof BioPowerItem) {
                // Standard counterpart of the revamp branch, using its own cached views, colour
                // attribute and click listener.
                if (!LivePcsServiceBioRevampOptSetting.INSTANCE.enableOpeningAnimationOpt()) {
                    ViewUtils3.show(this.assem.getBottomBar());
                }
                View textView = this.assem.buttonTextView;
                if (textView == null) {
                    View rootView = this.assem.getAssemRootView();
                    if (rootView != null) {
                        textView = rootView.findViewById(R.id.xna);
                    } else {
                        textView = null;
                    }
                    this.assem.buttonTextView = (ThemedTextView) textView;
                }
                TextView buttonTextView = (TextView) textView;
                if (buttonTextView != null) {
                    buttonTextView.setText(PcsServiceBioContentAssemV2.getButtonText((BioPowerItem) powerItem));
                }
                Integer color = AttrResolver.resolveColor(R.attr.ew5, this.assem.getContentView().getContext());
                if (color != null) {
                    int intValue2 = color;
                    int[] iArr2 = new int[2];
                    iArr2[0] = intValue2;
                    iArr2[1] = 0;
                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, iArr2);
                    View gradientView = this.assem.gradientView;
                    if (gradientView == null) {
                        View rootView = this.assem.getAssemRootView();
                        if (rootView != null) {
                            gradientView = rootView.findViewById(R.id.pfx);
                        } else {
                            gradientView = null;
                        }
                        this.assem.gradientView = gradientView;
                        if (gradientView != null) {
                            gradientView.setBackground(gradientDrawable);
                        }
                    } else {
                        gradientView.setBackground(gradientDrawable);
                    }
                }
                View clickView = this.assem.buttonView;
                if (clickView == null) {
                    View rootView = this.assem.getAssemRootView();
                    if (rootView != null) {
                        view = rootView.findViewById(R.id.xn4);
                    }
                    this.assem.buttonView = (ViewGroup) view;
                    clickView = view;
                }
                if (clickView != null) {
                    ViewUtils.bindClickListener(new BioStandardButtonClickListener(this.assem, powerItem), clickView);
                }
                // Set only once the item has been bound, so activeBottomBar keeps its old value
                // for items that are not BioPowerItems.
                this.assem.activeBottomBar = this.assem.getBottomBar();
            }
        }
        return Unit.INSTANCE;
    }
}
