/*
 * Shows a fanned stack of product cards when the shared VisualSearchTakePhotoVM holds displayable
 * products. onViewCreated decides whether the slot is used. With no products or no container it
 * hides the slot; otherwise it stores the container, makes the slot transparent and fills in the
 * title. onResume then fills that container with one card per product if it is still empty, loads
 * each image, fades the slot in and sends one show event per product. Both paths read
 * ecomProductModel from the view model, and the fade animator is kept so that a later fade or
 * onDestroy can cancel it.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.product;

import app.ui.AssemVMFactory;
import app.ui.CircleOptions;
import app.ui.ClassContainer;
import app.ui.DimenUtils;
import app.ui.Dispatcher6;
import app.ui.DpConverter;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.EmptyList;
import app.ui.FeatureCacheProvider;
import app.ui.GradientDrawableBuilder;
import app.ui.ImageDisplayOptions;
import app.ui.ImageLoader;
import app.ui.ImageRequest2;
import app.ui.IntIterator;
import app.ui.IntIterator2;
import app.ui.InterpolatorFactory;
import app.ui.KClass;
import app.ui.KProperty;
import app.ui.ListUtils;
import app.ui.MathUtils2;
import app.ui.NoopComponentMarker;
import app.ui.ProductCardDslConfig;
import app.ui.ProductCardVisibilityHandler;
import app.ui.ProductClickListener;
import app.ui.ProductImageCallback;
import app.ui.ProductShowEventBuilder;
import app.ui.PropertyReference;
import app.ui.QrScanIsQRCodeScanModeGetter;
import app.ui.Reflection;
import app.ui.RoundedBackgroundFactory;
import app.ui.RtlUtils;
import app.ui.ScaleType2;
import app.ui.SubscribeHelper;
import app.ui.TakePhotoVMFactory;
import app.ui.ViewUtils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.vm.VisualSearchTakePhotoVM;
import com.ss.android.ugc.aweme.vision.model.VisualSearchTakePhotoEcomProductModel;
import com.ss.android.ugc.aweme.vision.model.VisualSearchTakePhotoProduct;

import java.util.List;

import kotlin.text.StringsKt;

public final class ProductCardAssem extends UISlotAssem {
    /**
     * Property metadata for the delegated takePhotoVM getter, at index 0 of this array.
     */
    public static final KProperty<Object>[] propertyRefs = new KProperty[]{new PropertyReference(ProductCardAssem.class, "takePhotoVM", "getTakePhotoVM()Lcom/ss/android/ugc/aweme/search/pages/visualsearch/takephoto/vm/VisualSearchTakePhotoVM;", 0)};
    /**
     * Assigned only in onViewCreated, when products and the container view both exist; while it is
     * null, onResume does nothing.
     */
    public FrameLayout cardContainer;
    public Boolean cardShown;
    /**
     * The most recent fade-in. It is cancelled before a new fade starts and again in onDestroy.
     */
    public Animator fadeAnimator;
    public final AssemVMLazy takePhotoVM;

    public ProductCardAssem() {
        NoopComponentMarker marker = NoopComponentMarker.INSTANCE;
        DslBuilder dslBuilder = DslBuilderHolder.buildDslBuilderWithArgument(new ProductCardDslConfig());
        KClass kClass = Reflection.kClassOf(VisualSearchTakePhotoVM.class);
        TakePhotoVMFactory factory = new TakePhotoVMFactory(kClass);
        FeatureCacheProvider cache = FeatureCacheProvider.featureEnabledCache;
        // The key combines this assem with the VisualSearchTakePhotoVM class, and
        // TakePhotoVMFactory builds the instance.
        takePhotoVM = AssemVMFactory.createLazy(this, AssemVMFactory.createKey(this, (ClassContainer) kClass), marker, dslBuilder, factory, cache, null, true);
    }

    @Override
    public final int getLayoutId() {
        return 2114125830;
    }

    /**
     * Returns false to report a non-empty onResume, because onResume is where the cards are built.
     */
    @Override
    public final boolean get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }

    /**
     * Casts the delegated view model. That model supplies ecomProductModel, enterParams and the
     * QR-scan-mode state used below.
     */
    public final VisualSearchTakePhotoVM getTakePhotoVM() {
        return (VisualSearchTakePhotoVM) this.takePhotoVM.getViewModel();
    }

    /**
     * Any running fade is cancelled and the reference dropped before the framework tears the assem
     * down.
     */
    @Override
    public final void onDestroy() {
        Animator animator = this.fadeAnimator;
        if (animator != null) {
            animator.cancel();
        }
        this.fadeAnimator = null;
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        FrameLayout frameLayout = this.cardContainer;
        if (frameLayout != null) {
            VisualSearchTakePhotoEcomProductModel visualSearchTakePhotoEcomProductModel = getTakePhotoVM().ecomProductModel;
            List displayableProducts = visualSearchTakePhotoEcomProductModel != null ? visualSearchTakePhotoEcomProductModel.getDisplayableProducts() : null;
            // A null model or a null list becomes an empty list, so the checks below never see
            // null.
            if (displayableProducts == null) {
                displayableProducts = EmptyList.INSTANCE;
            }
            if (!displayableProducts.isEmpty()) {
                View containerView = getContainerView();
                View rootView = containerView != null ? containerView.getRootView() : null;
                // The id is searched from the root view, so it can hide a view outside this slot.
                // 8 is View.GONE. This runs on every resume that has products, even when the cards
                // already exist.
                View hintView = rootView != null ? rootView.findViewById(2131375438) : null;
                if (hintView != null) {
                    ViewUtils.setVisibility(8, hintView);
                }
                // Cards are built only while the container has no children. Later resumes
                // therefore neither duplicate cards nor resend the fade and show events.
                if (frameLayout.getChildCount() <= 0) {
                    LayoutInflater inflater = ViewUtils.from(frameLayout.getContext());
                    float direction = RtlUtils.isRtl(frameLayout.getContext()) ? -1.0f : 1.0f;
                    int size = displayableProducts.size();
                    // center is the middle index. With 3 products it is 1; with 2 it is 0.5.
                    float center = (size - 1) / 2.0f;
                    // Even counts subtract 0.5 from each card's depth, so the two middle cards sit
                    // at the baseline. For example, with 2 cards the offsets are -0.5 and 0.5 and
                    // the depth is 0 for both.
                    float parityOffset = 0.5f;
                    if (size % 2 != 0) {
                        parityOffset = 0.0f;
                    }
                    IntIterator2 iterator = MathUtils2.toRange(ListUtils.indices(displayableProducts)).iterator();
                    while (iterator.hasNext) {
                        int nextInt = ((IntIterator) iterator).nextInt();
                        VisualSearchTakePhotoProduct product = (VisualSearchTakePhotoProduct) ListProtector.get(displayableProducts, nextInt);
                        View cardView = ViewUtils.inflate(inflater, 2114125829, frameLayout, false);
                        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
                        if (layoutParams instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
                            if (layoutParams2 != null) {
                                // 17 is Gravity.CENTER, so every card starts stacked in the middle
                                // before the translations spread them out.
                                layoutParams2.gravity = 17;
                            }
                        }
                        // Fan the cards out around the center; mirrored in RTL layouts.
                        float offset = (((float) nextInt) - center) * direction;
                        // Worked example with 3 cards, left to right: offsets are -1, 0 and 1, and
                        // depths are 1, 0 and 1. The cards land at -54dp, 0 and 54dp across, and
                        // the outer two sit 4dp lower.
                        float depth = Math.abs(offset) - parityOffset;
                        ViewUtils.setTranslationX(cardView, DpConverter.dp(54) * offset);
                        ViewUtils.setTranslationY(cardView, depth * DpConverter.dp(4));
                        // The outermost cards tilt by ±6 degrees. With 3 cards the rotations are
                        // -6, 0 and 6; with 2 cards both are outermost, giving -6 and 6. A single
                        // card has center 0 and stays upright, which also avoids dividing by zero.
                        ViewUtils.setRotation(cardView, center == 0.0f ? 0.0f : (offset / center) * 6.0f);
                        // 2 is View.LAYER_TYPE_HARDWARE. It is applied to every card off the
                        // center, which means all cards when the count is even.
                        if (offset != 0.0f) {
                            cardView.setLayerType(2, null);
                        }
                        frameLayout.addView(cardView);
                        // Each listener receives the product that belongs to this card.
                        ViewUtils.bindClickListener(new ProductClickListener(this, product), cardView);
                        SmartImageView smartImageView = (SmartImageView) cardView.findViewById(2114060350);
                        if (smartImageView != null) {
                            // A 12dp rounded background in the given colour is placed behind the
                            // image, so it remains visible when no image is loaded.
                            GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
                            gradientDrawableBuilder.radius = DpConverter.dp(12);
                            gradientDrawableBuilder.colorRes = 2131099675;
                            smartImageView.setBackground(gradientDrawableBuilder.build(cardView.getContext()));
                            View borderView = cardView.findViewById(2114060352);
                            if (borderView != null) {
                                borderView.setBackground(RoundedBackgroundFactory.create(DpConverter.dp(12), DpConverter.dp(2), RtlUtils.isRtl(cardView.getContext())));
                            }
                            TuxIconView tuxIconView = (TuxIconView) cardView.findViewById(2114060353);
                            if (tuxIconView != null) {
                                tuxIconView.setTintColor(-7499863);
                            }
                            String imageUrl = product.imageUrl;
                            // A null or blank URL skips loading entirely, leaving only the
                            // background, border and icon.
                            if (!(imageUrl == null || StringsKt.isBlank(imageUrl))) {
                                ImageRequest2 request = ImageLoader.load(imageUrl);
                                ImageDisplayOptions imageDisplayOptions = new ImageDisplayOptions();
                                imageDisplayOptions.cornerRadius = DpConverter.dp(12);
                                float strokeWidth = DpConverter.dp(2);
                                imageDisplayOptions.strokeColor = -1;
                                imageDisplayOptions.strokeWidth = strokeWidth;
                                request.displayOptions = new CircleOptions(imageDisplayOptions);
                                // Width and height come from the same 62dp value, so the image
                                // request is square.
                                int width = DimenUtils.toPx(DpConverter.dp(62));
                                int height = DimenUtils.toPx(DpConverter.dp(62));
                                request.width = width;
                                request.height = height;
                                request.setTag("visual_search_take_photo_product_card");
                                request.into(smartImageView);
                                request.scaleType = ScaleType2.CENTER_CROP;
                                request.addListener(new ProductImageCallback());
                            }
                        }
                    }
                    // The slot was set to alpha 0 in onViewCreated. This 250ms animation brings it
                    // to fully opaque, and any earlier fade is cancelled first so that two fades
                    // never run at once.
                    View animatedView = getContainerView();
                    if (animatedView != null) {
                        Animator animator = this.fadeAnimator;
                        if (animator != null) {
                            animator.cancel();
                        }
                        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(animatedView, View.ALPHA, 0.0f, 1.0f);
                        fadeIn.setDuration(250L);
                        fadeIn.setInterpolator(InterpolatorFactory.createInterpolator());
                        this.fadeAnimator = fadeIn;
                        ViewUtils.startAnimator(fadeIn);
                    }
                    // One show event is sent per displayed product, carrying the view model's
                    // enterParams and that product's id.
                    for (VisualSearchTakePhotoProduct product : (List<VisualSearchTakePhotoProduct>) displayableProducts) {
                        Dispatcher6.send("sales_banner_product_card_show", getTakePhotoVM().enterParams, new ProductShowEventBuilder(product.productId));
                    }
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        // Uses the same null-to-empty fallback as onResume, so both methods agree on whether any
        // products exist.
        VisualSearchTakePhotoEcomProductModel visualSearchTakePhotoEcomProductModel = getTakePhotoVM().ecomProductModel;
        List displayableProducts = visualSearchTakePhotoEcomProductModel != null ? visualSearchTakePhotoEcomProductModel.getDisplayableProducts() : null;
        if (displayableProducts == null) {
            displayableProducts = EmptyList.INSTANCE;
        }
        FrameLayout frameLayout = (FrameLayout) view.findViewById(2114060354);
        // With no products, or no card container in the layout, the whole slot is hidden and
        // cardContainer stays null, so onResume later skips all card work.
        if (displayableProducts.isEmpty() || frameLayout == null) {
            View containerView = getContainerView();
            if (containerView != null) {
                ViewUtils.setVisibility(8, containerView);
                return;
            }
            return;
        }
        this.cardContainer = frameLayout;
        View containerView = getContainerView();
        if (containerView != null) {
            // Starts the slot invisible so that the fade in onResume begins from zero.
            ViewUtils.setAlpha(containerView, 0.0f);
        }
        TuxTextView tuxTextView = (TuxTextView) view.findViewById(2114060355);
        if (tuxTextView != null) {
            VisualSearchTakePhotoEcomProductModel visualSearchTakePhotoEcomProductModel2 = getTakePhotoVM().ecomProductModel;
            String title = visualSearchTakePhotoEcomProductModel2 != null ? visualSearchTakePhotoEcomProductModel2.productCardTitle : null;
            // A missing or blank title uses 4 (View.INVISIBLE) rather than GONE, so the title
            // keeps its space. A null title is shown as an empty string.
            ViewUtils.applyVisibility(tuxTextView, (title == null || StringsKt.isBlank(title)) ? 4 : 0);
            tuxTextView.setText(title == null ? "" : title);
            tuxTextView.setShadowLayer(DpConverter.dp(1), DpConverter.dp(0), DpConverter.dp(1), 520093696);
        }
        // Passes changes to the view model's QR-code scan-mode flag to
        // ProductCardVisibilityHandler, which holds this assem.
        SubscribeHelper.subscribe(this, getTakePhotoVM(), QrScanIsQRCodeScanModeGetter.INSTANCE, null, new ProductCardVisibilityHandler(this), 6);
    }
}
