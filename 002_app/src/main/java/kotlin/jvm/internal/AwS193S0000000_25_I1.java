/*
 * Turns one argument into a typed result through sixteen numbered bodies, chosen by an index fixed
 * when the object is built. Fifteen bodies take an inflated root view and look up its children by
 * resource ID, one after another. Each lookup is checked for null before the next one runs, and
 * each body returns a binding object that holds the root and the children it found. If any
 * required child is missing, the body throws NullPointerException naming the resource of the first
 * missing ID. The remaining body sets both images of an ImageRequest2 and returns Unit. The only
 * shared state is the immutable index read by invoke.
 */
package kotlin.jvm.internal;

import app.ui.AvatarCardBinding;
import app.ui.AvatarStackView;
import app.ui.ActionButton2;
import app.ui.ConstraintRootBinding;
import app.ui.DetailPanelBinding;
import app.ui.EditTextView;
import app.ui.GuidelineSectionBinding;
import app.ui.GuidelineSubitemBinding;
import app.ui.ImageRequest2;
import app.ui.ImageSlot;
import app.ui.ItemCellBinding;
import app.ui.LambdaBase;
import app.ui.OrderSubmitPriceBinding;
import app.ui.OverlayBinding;
import app.ui.PoiOrderPriceItemBinding;
import app.ui.PoiOrderSubmitAtmosphereItemBinding;
import app.ui.PoiOrderSubmitRetentionDialogDiscountItemBinding;
import app.ui.PoiOrderSubmitSummaryViewBinding;
import app.ui.PoiOrderSummaryPanelItemBinding;
import app.ui.PowerListView;
import app.ui.StatusView;
import app.ui.TaxInfoSheetBinding;
import app.ui.TaxPriceItemBinding;
import app.ui.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.widget.RadiusLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A single Function1 class stands in for many one-argument lambdas. The int passed to the
 * constructor picks which static body invoke runs, so one class can serve every layout handled
 * here.
 */
public class AwS193S0000000_25_I1 extends LambdaBase implements Function1 {
    /**
     * Selector that invoke switches on. Values 0 to 15 map to invoke$0 through invoke$15, and any
     * other value makes invoke return null. It is final, so an instance always runs the same body.
     */
    public final int $t;

    /**
     * The id is stored unchecked. An out-of-range id only shows up later, as a null result from
     * invoke.
     */
    public AwS193S0000000_25_I1(int id) {
        // Passes arity 1 to the base class, which matches the single parameter of
        // Function1.invoke.
        super(1);
        $t = id;
    }

    /**
     * Binds a ConstraintLayout root that has exactly one required child, a PowerListView. The
     * argument must be a ViewGroup or the cast throws ClassCastException. The root must also be a
     * ConstraintLayout, because it is cast again when the binding is built.
     */
    public static Object invoke$0(AwS193S0000000_25_I1 factory, Object statusCallback) {
        View view = (ViewGroup) statusCallback;
        // Only one ID is looked up, so unlike the longer bodies this one needs no running viewId
        // variable. The error path names rx0 directly.
        PowerListView powerListView = (PowerListView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.rx0, view);
        if (powerListView == null) {
            // Builds the error text from the resource entry name rather than the raw int, so the
            // message says which view is missing. The root's Resources resolve that name.
            String resourceName = view.getResources().getResourceName(online.lihon.tiktok.R.id.rx0);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root cast happens only after the child lookup succeeds. A missing child therefore
        // shows up as NullPointerException before any ClassCastException for a wrong root type.
        return new ConstraintRootBinding((ConstraintLayout) view, powerListView);
    }

    /**
     * Binds a ConstraintLayout root with seven required children, looked up in a fixed order. On
     * the first null, the nesting falls through to a single throw at the end.
     */
    public static Object invoke$1(AwS193S0000000_25_I1 factory, Object statusCallback) {
        View view = (ViewGroup) statusCallback;
        // viewId is set to each ID just before that ID is looked up, so at the shared throw it
        // holds the ID that failed. For example, if qjm resolves but qjx returns null, viewId is
        // qjx and the message names qjx. The later IDs are never looked up.
        int viewId = online.lihon.tiktok.R.id.qjm;
        TuxIconView leadingIcon = (TuxIconView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.qjm, view);
        if (leadingIcon != null) {
            viewId = online.lihon.tiktok.R.id.qjx;
            TuxTextView titleText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.qjx, view);
            if (titleText != null) {
                viewId = online.lihon.tiktok.R.id.qjy;
                TuxIconView trailingIcon = (TuxIconView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.qjy, view);
                if (trailingIcon != null) {
                    viewId = online.lihon.tiktok.R.id.qk2;
                    TuxTextView subtitleText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.qk2, view);
                    if (subtitleText != null) {
                        viewId = online.lihon.tiktok.R.id.qk3;
                        TuxTextView valueText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.qk3, view);
                        if (valueText != null) {
                            viewId = online.lihon.tiktok.R.id.qk4;
                            TuxTextView hintText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.qk4, view);
                            if (hintText != null) {
                                viewId = online.lihon.tiktok.R.id.qk5;
                                TuxTextView footerText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.qk5, view);
                                if (footerText != null) {
                                    // The constructor argument order differs from the lookup
                                    // order. The two icons go in the second and fourth positions,
                                    // and the texts fill the rest. Any change to either order must
                                    // keep the binding's constructor matching.
                                    return new PoiOrderSubmitSummaryViewBinding((ConstraintLayout) view, leadingIcon, titleText, trailingIcon, subtitleText, valueText, hintText, footerText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Every successful path returns from inside
        // the nesting.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The only body that does not build a view binding. It treats the argument as an ImageRequest2
     * and configures it in place, which fits a builder-style block passed to an image loader.
     */
    public static final Object invoke$2(AwS193S0000000_25_I1 factory, Object statusCallback) {
        ImageRequest2 imageRequest = (ImageRequest2) statusCallback;
        // The placeholder and error images both use drawable cx5. The same image is therefore
        // shown while loading and after a failure.
        imageRequest.setPlaceholderRes(online.lihon.tiktok.R.drawable.cx5);
        imageRequest.setErrorRes(online.lihon.tiktok.R.drawable.cx5);
        // Returns Unit because callers invoke this as a function that yields no value. The request
        // object has already been changed by this point.
        return Unit.INSTANCE;
    }

    /**
     * Binds a LinearLayout root with nine required children: two ActionButton2 views, a
     * StatusView, a RadiusLayout, a FrameLayout and four TuxTextViews. Lookups stop at the first
     * null, and viewId names it in the exception.
     */
    public static Object invoke$3(AwS193S0000000_25_I1 factory, Object statusCallback) {
        View view = (ViewGroup) statusCallback;
        int viewId = online.lihon.tiktok.R.id.w_c;
        TuxTextView titleText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.w_c, view);
        if (titleText != null) {
            viewId = online.lihon.tiktok.R.id.w_d;
            // This ActionButton2 comes from w_d. A second one comes from w_i further down, and the
            // binding receives them in that order, as its third and eighth arguments.
            ActionButton2 actionButton = (ActionButton2) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.w_d, view);
            if (actionButton != null) {
                viewId = online.lihon.tiktok.R.id.w_e;
                StatusView statusView = (StatusView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.w_e, view);
                if (statusView != null) {
                    viewId = online.lihon.tiktok.R.id.w_f;
                    RadiusLayout badgeLayout = (RadiusLayout) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.w_f, view);
                    if (badgeLayout != null) {
                        viewId = online.lihon.tiktok.R.id.w_g;
                        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.w_g, view);
                        if (frameLayout != null) {
                            viewId = online.lihon.tiktok.R.id.w_h;
                            TuxTextView labelText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.w_h, view);
                            if (labelText != null) {
                                viewId = online.lihon.tiktok.R.id.w_i;
                                ActionButton2 actionButton1 = (ActionButton2) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.w_i, view);
                                if (actionButton1 != null) {
                                    viewId = online.lihon.tiktok.R.id.w_j;
                                    TuxTextView valueText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.w_j, view);
                                    if (valueText != null) {
                                        viewId = online.lihon.tiktok.R.id.w_k;
                                        TuxTextView noteText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.w_k, view);
                                        if (noteText != null) {
                                            // The root is cast to LinearLayout only on success. A
                                            // root of another type throws ClassCastException after
                                            // all nine children were found.
                                            return new OrderSubmitPriceBinding((LinearLayout) view, titleText, actionButton, statusView, badgeLayout, frameLayout, labelText, actionButton1, valueText, noteText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Unlike its siblings, this body casts the argument only to View, not ViewGroup. The root is
     * passed to OverlayBinding uncast, so any View type works as long as the lookups succeed.
     */
    public static Object invoke$4(AwS193S0000000_25_I1 factory, Object statusCallback) {
        View view = (View) statusCallback;
        int viewId = online.lihon.tiktok.R.id.fap;
        EditTextView editText = (EditTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.fap, view);
        if (editText != null) {
            viewId = online.lihon.tiktok.R.id.far;
            TuxIconView startIcon = (TuxIconView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.far, view);
            if (startIcon != null) {
                viewId = online.lihon.tiktok.R.id.fat;
                TuxIconView endIcon = (TuxIconView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.fat, view);
                if (endIcon != null) {
                    viewId = online.lihon.tiktok.R.id.p7y;
                    // This lookup and the next keep plain View references, so these two children
                    // may be any view type.
                    View focusView = ViewFinder.findChildViewById(online.lihon.tiktok.R.id.p7y, view);
                    if (focusView != null) {
                        viewId = online.lihon.tiktok.R.id.rp9;
                        View borderView = ViewFinder.findChildViewById(online.lihon.tiktok.R.id.rp9, view);
                        if (borderView != null) {
                            // The arguments are reordered against the lookup order. The two plain
                            // views come first after the root, then the icons, and the
                            // EditTextView found first comes last. Reordering either list must
                            // keep this call matching the binding's constructor.
                            return new OverlayBinding(view, focusView, borderView, startIcon, endIcon, editText);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Binds a FrameLayout root with six required children. Only five of them are passed on,
     * because the unw child is checked for presence but not kept.
     */
    public static Object invoke$5(AwS193S0000000_25_I1 factory, Object statusCallback) {
        View view = (ViewGroup) statusCallback;
        int viewId = online.lihon.tiktok.R.id.loy;
        TuxIconView iconView = (TuxIconView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.loy, view);
        if (iconView != null) {
            viewId = online.lihon.tiktok.R.id.lqt;
            // The lr2 ID looked up next also appears in invoke$6, invoke$8, invoke$11 and
            // invoke$14. Each lookup runs against the root handed to that body, so the ID names a
            // child of whichever layout was passed in.
            TuxIconView secondaryIcon = (TuxIconView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.lqt, view);
            if (secondaryIcon != null) {
                viewId = online.lihon.tiktok.R.id.lr2;
                TuxTextView titleText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.lr2, view);
                if (titleText != null) {
                    viewId = online.lihon.tiktok.R.id.qky;
                    TuxTextView subtitleText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.qky, view);
                    if (subtitleText != null) {
                        viewId = online.lihon.tiktok.R.id.unw;
                        // The view found under unw is not stored. The check still makes the body
                        // fail with a message naming unw when that child is absent, even though
                        // the binding never uses it.
                        if (ViewFinder.findChildViewById(online.lihon.tiktok.R.id.unw, view) != null) {
                            viewId = online.lihon.tiktok.R.id.upm;
                            TuxTextView valueText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.upm, view);
                            if (valueText != null) {
                                // The binding gets two icons and three texts, in lookup order.
                                return new PoiOrderPriceItemBinding((FrameLayout) view, iconView, secondaryIcon, titleText, subtitleText, valueText);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A short binding for a LinearLayout root holding two texts under lpy and lr2. If lpy is
     * missing, lr2 is never looked up, and the message names lpy.
     */
    public static Object invoke$6(AwS193S0000000_25_I1 factory, Object statusCallback) {
        View view = (ViewGroup) statusCallback;
        int viewId = online.lihon.tiktok.R.id.lpy;
        TuxTextView titleText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.lpy, view);
        if (titleText != null) {
            viewId = online.lihon.tiktok.R.id.lr2;
            TuxTextView subtitleText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.lr2, view);
            if (subtitleText != null) {
                // The root cast is last, so a missing child is reported before a wrong root type.
                return new TaxPriceItemBinding((LinearLayout) view, titleText, subtitleText);
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Binds a LinearLayout root holding an AvatarStackView, a SmartImageView and a TuxTextView,
     * looked up in that order. The first missing one is named in the exception.
     */
    public static Object invoke$7(AwS193S0000000_25_I1 factory, Object statusCallback) {
        View view = (ViewGroup) statusCallback;
        int viewId = online.lihon.tiktok.R.id.bd0;
        AvatarStackView avatarStack = (AvatarStackView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.bd0, view);
        if (avatarStack != null) {
            viewId = online.lihon.tiktok.R.id.bd4;
            SmartImageView imageView = (SmartImageView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.bd4, view);
            if (imageView != null) {
                viewId = online.lihon.tiktok.R.id.bd6;
                TuxTextView labelText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.bd6, view);
                if (labelText != null) {
                    // The constructor takes the children in the same order they were found, after
                    // the root.
                    return new PoiOrderSubmitAtmosphereItemBinding((LinearLayout) view, avatarStack, imageView, labelText);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Binds a ConstraintLayout root with an icon (loy), a title (lr2) and a LinearLayout (xmz).
     * Two of these IDs are shared with invoke$5 and invoke$14, so which child they resolve to
     * depends on the root passed in.
     */
    public static Object invoke$8(AwS193S0000000_25_I1 factory, Object statusCallback) {
        View view = (ViewGroup) statusCallback;
        int viewId = online.lihon.tiktok.R.id.loy;
        TuxIconView iconView = (TuxIconView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.loy, view);
        if (iconView != null) {
            viewId = online.lihon.tiktok.R.id.lr2;
            TuxTextView titleText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.lr2, view);
            if (titleText != null) {
                viewId = online.lihon.tiktok.R.id.xmz;
                LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.xmz, view);
                if (contentLayout != null) {
                    // The LinearLayout child is kept in the binding, which lets callers reach it
                    // directly.
                    return new GuidelineSectionBinding((ConstraintLayout) view, iconView, titleText, contentLayout);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The smallest two-text binding on a ConstraintLayout root. For example, lob found but loj
     * missing gives an exception naming loj.
     */
    public static Object invoke$9(AwS193S0000000_25_I1 factory, Object statusCallback) {
        View view = (ViewGroup) statusCallback;
        int viewId = online.lihon.tiktok.R.id.lob;
        TuxTextView labelText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.lob, view);
        if (labelText != null) {
            viewId = online.lihon.tiktok.R.id.loj;
            TuxTextView valueText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.loj, view);
            if (valueText != null) {
                return new GuidelineSubitemBinding((ConstraintLayout) view, labelText, valueText);
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Binds a LinearLayout root with eight required children: texts, two LinearLayouts and two
     * Space views. The root is cast partway through, after seven lookups.
     */
    public static Object invoke$10(AwS193S0000000_25_I1 factory, Object statusCallback) {
        View view = (ViewGroup) statusCallback;
        int viewId = online.lihon.tiktok.R.id.f_y;
        TuxTextView labelText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.f_y, view);
        if (labelText != null) {
            viewId = online.lihon.tiktok.R.id.fa0;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.fa0, view);
            if (contentLayout != null) {
                viewId = online.lihon.tiktok.R.id.fa6;
                TuxTextView valueText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.fa6, view);
                if (valueText != null) {
                    viewId = online.lihon.tiktok.R.id.fa7;
                    // The Space views under fa7 and fag are kept in the binding alongside the text
                    // and layout children.
                    Space topSpace = (Space) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.fa7, view);
                    if (topSpace != null) {
                        viewId = online.lihon.tiktok.R.id.fae;
                        TuxTextView subText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.fae, view);
                        if (subText != null) {
                            viewId = online.lihon.tiktok.R.id.fag;
                            Space bottomSpace = (Space) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.fag, view);
                            if (bottomSpace != null) {
                                viewId = online.lihon.tiktok.R.id.g8z;
                                LinearLayout footerLayout = (LinearLayout) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.g8z, view);
                                if (footerLayout != null) {
                                    // The root is cast here, after seven children have been found.
                                    // A non-LinearLayout root therefore throws ClassCastException
                                    // before the final title lookup runs.
                                    LinearLayout rootLayout = (LinearLayout) view;
                                    // The last lookup uses the ID named title instead of a short
                                    // ID like the others. On failure, the message names the title
                                    // resource.
                                    viewId = online.lihon.tiktok.R.id.title;
                                    TuxTextView titleText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.title, view);
                                    if (titleText != null) {
                                        // The title found last goes into the final constructor
                                        // position. The other children follow their lookup order.
                                        return new ItemCellBinding(rootLayout, labelText, contentLayout, valueText, topSpace, subText, bottomSpace, footerLayout, titleText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Looks up the same two IDs as invoke$6, lpy and lr2, but wraps them in a FrameLayout-rooted
     * binding. The same IDs serve different layouts, depending on the root passed in.
     */
    public static Object invoke$11(AwS193S0000000_25_I1 factory, Object statusCallback) {
        View view = (ViewGroup) statusCallback;
        int viewId = online.lihon.tiktok.R.id.lpy;
        TuxTextView labelText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.lpy, view);
        if (labelText != null) {
            viewId = online.lihon.tiktok.R.id.lr2;
            TuxTextView hintText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.lr2, view);
            if (hintText != null) {
                return new PoiOrderSubmitRetentionDialogDiscountItemBinding((FrameLayout) view, labelText, hintText);
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Binds a ConstraintLayout root holding an ImageSlot, a SmartImageView and three texts. The
     * ImageSlot and image IDs wku and wl0 reappear in invoke$13.
     */
    public static Object invoke$12(AwS193S0000000_25_I1 factory, Object statusCallback) {
        View view = (ViewGroup) statusCallback;
        // The root is cast before any lookup, so a root of the wrong type throws
        // ClassCastException before any missing-child check.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        int viewId = online.lihon.tiktok.R.id.wku;
        ImageSlot imageSlot = (ImageSlot) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.wku, view);
        if (imageSlot != null) {
            viewId = online.lihon.tiktok.R.id.wl0;
            SmartImageView coverImage = (SmartImageView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.wl0, view);
            if (coverImage != null) {
                viewId = online.lihon.tiktok.R.id.wmd;
                TuxTextView nameText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.wmd, view);
                if (nameText != null) {
                    viewId = online.lihon.tiktok.R.id.wmi;
                    TuxTextView descText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.wmi, view);
                    if (descText != null) {
                        viewId = online.lihon.tiktok.R.id.wml;
                        TuxTextView tagText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.wml, view);
                        if (tagText != null) {
                            // The five children are passed in lookup order after the cast root.
                            return new AvatarCardBinding(rootLayout, imageSlot, coverImage, nameText, descText, tagText);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The longest chain here, with twenty lookups on a ConstraintLayout root. Sixteen of them
     * become binding fields. The rest are presence checks whose results are discarded, though a
     * missing one still triggers the named exception.
     */
    public static Object invoke$13(AwS193S0000000_25_I1 factory, Object statusCallback) {
        View view = (ViewGroup) statusCallback;
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // viewId follows each step, so with twenty lookups the exception message is the only clue
        // to which child broke. It names the first absent ID in this order.
        int viewId = online.lihon.tiktok.R.id.fn_;
        TuxTextView titleText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.fn_, view);
        if (titleText != null) {
            viewId = online.lihon.tiktok.R.id.g92;
            // The child under g92 is required but not kept. A layout that drops it fails here even
            // though the binding never reads it.
            if (ViewFinder.findChildViewById(online.lihon.tiktok.R.id.g92, view) != null) {
                viewId = online.lihon.tiktok.R.id.g93;
                LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.g93, view);
                if (contentLayout != null) {
                    viewId = online.lihon.tiktok.R.id.g94;
                    TuxTextView captionText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.g94, view);
                    if (captionText != null) {
                        viewId = online.lihon.tiktok.R.id.g9a;
                        TuxTextView subtitleText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.g9a, view);
                        if (subtitleText != null) {
                            viewId = online.lihon.tiktok.R.id.ga_;
                            View dividerView = ViewFinder.findChildViewById(online.lihon.tiktok.R.id.ga_, view);
                            if (dividerView != null) {
                                viewId = online.lihon.tiktok.R.id.hvj;
                                TuxTextView timeText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.hvj, view);
                                if (timeText != null) {
                                    viewId = online.lihon.tiktok.R.id.jxh;
                                    // The child under jxh is another required presence check whose
                                    // view is not stored.
                                    if (ViewFinder.findChildViewById(online.lihon.tiktok.R.id.jxh, view) != null) {
                                        viewId = online.lihon.tiktok.R.id.jxk;
                                        View barView = ViewFinder.findChildViewById(online.lihon.tiktok.R.id.jxk, view);
                                        if (barView != null) {
                                            viewId = online.lihon.tiktok.R.id.jxl;
                                            ConstraintLayout footerLayout = (ConstraintLayout) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.jxl, view);
                                            if (footerLayout != null) {
                                                viewId = online.lihon.tiktok.R.id.jy1;
                                                TuxTextView footerLabel = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.jy1, view);
                                                if (footerLabel != null) {
                                                    viewId = online.lihon.tiktok.R.id.qkg;
                                                    TuxTextView footerValue = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.qkg, view);
                                                    if (footerValue != null) {
                                                        viewId = online.lihon.tiktok.R.id.stw;
                                                        // The child under stw is required but not kept. The
                                                        // same is true for tka and tkd a few steps below.
                                                        if (ViewFinder.findChildViewById(online.lihon.tiktok.R.id.stw, view) != null) {
                                                            viewId = online.lihon.tiktok.R.id.tk_;
                                                            TuxTextView extraText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.tk_, view);
                                                            if (extraText != null) {
                                                                viewId = online.lihon.tiktok.R.id.tka;
                                                                if (ViewFinder.findChildViewById(online.lihon.tiktok.R.id.tka, view) != null) {
                                                                    viewId = online.lihon.tiktok.R.id.tkd;
                                                                    if (ViewFinder.findChildViewById(online.lihon.tiktok.R.id.tkd, view) != null) {
                                                                        viewId = online.lihon.tiktok.R.id.wkt;
                                                                        TuxTextView actionText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.wkt, view);
                                                                        if (actionText != null) {
                                                                            // This reuses the wku, wl0, wmi and wml IDs from
                                                                            // invoke$12. Here they are looked up inside this
                                                                            // body's own root, and wmd from that body is not
                                                                            // needed.
                                                                            viewId = online.lihon.tiktok.R.id.wku;
                                                                            ImageSlot imageSlot = (ImageSlot) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.wku, view);
                                                                            if (imageSlot != null) {
                                                                                viewId = online.lihon.tiktok.R.id.wl0;
                                                                                SmartImageView avatarImage = (SmartImageView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.wl0, view);
                                                                                if (avatarImage != null) {
                                                                                    viewId = online.lihon.tiktok.R.id.wmi;
                                                                                    TuxTextView secondaryText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.wmi, view);
                                                                                    if (secondaryText != null) {
                                                                                        viewId = online.lihon.tiktok.R.id.wml;
                                                                                        TuxTextView tertiaryText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.wml, view);
                                                                                        if (tertiaryText != null) {
                                                                                            // The constructor receives the root and sixteen
                                                                                            // children in lookup order, skipping the five
                                                                                            // discarded presence checks. Adding or removing a
                                                                                            // lookup means editing both this call and the
                                                                                            // nesting above.
                                                                                            return new DetailPanelBinding(rootLayout, titleText, contentLayout, captionText, subtitleText, dividerView, timeText, barView, footerLayout, footerLabel, footerValue, extraText, actionText, imageSlot, avatarImage, secondaryText, tertiaryText);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Binds a FrameLayout root with an icon and two texts under loy, lpy and lr2. These three IDs
     * are also used in invoke$5, invoke$6 and invoke$8.
     */
    public static Object invoke$14(AwS193S0000000_25_I1 factory, Object statusCallback) {
        View view = (ViewGroup) statusCallback;
        int viewId = online.lihon.tiktok.R.id.loy;
        TuxIconView iconView = (TuxIconView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.loy, view);
        if (iconView != null) {
            viewId = online.lihon.tiktok.R.id.lpy;
            TuxTextView labelText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.lpy, view);
            if (labelText != null) {
                viewId = online.lihon.tiktok.R.id.lr2;
                TuxTextView valueText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.lr2, view);
                if (valueText != null) {
                    // The root is cast to FrameLayout only after all three lookups succeed.
                    return new PoiOrderSummaryPanelItemBinding((FrameLayout) view, iconView, labelText, valueText);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Binds a LinearLayout root with eight required children: an icon, five texts, a LinearLayout
     * and a ConstraintLayout. Their IDs run ym8 through yme, and a single shared throw names the
     * first missing one.
     */
    public static Object invoke$15(AwS193S0000000_25_I1 factory, Object statusCallback) {
        View view = (ViewGroup) statusCallback;
        int viewId = online.lihon.tiktok.R.id.ym8;
        TuxIconView iconView = (TuxIconView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.ym8, view);
        if (iconView != null) {
            viewId = online.lihon.tiktok.R.id.ym9;
            TuxTextView titleText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.ym9, view);
            if (titleText != null) {
                viewId = online.lihon.tiktok.R.id.ym_;
                TuxTextView subtitleText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.ym_, view);
                if (subtitleText != null) {
                    viewId = online.lihon.tiktok.R.id.yma;
                    LinearLayout actionLayout = (LinearLayout) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.yma, view);
                    if (actionLayout != null) {
                        viewId = online.lihon.tiktok.R.id.ymb;
                        TuxTextView actionText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.ymb, view);
                        if (actionText != null) {
                            viewId = online.lihon.tiktok.R.id.ymc;
                            // A nested ConstraintLayout child is found under ymc and kept, so
                            // callers can reach that sub-container directly.
                            ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.ymc, view);
                            if (contentLayout != null) {
                                viewId = online.lihon.tiktok.R.id.ymd;
                                TuxTextView detailText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.ymd, view);
                                if (detailText != null) {
                                    viewId = online.lihon.tiktok.R.id.yme;
                                    TuxTextView extraText = (TuxTextView) ViewFinder.findChildViewById(online.lihon.tiktok.R.id.yme, view);
                                    if (extraText != null) {
                                        // The constructor takes all eight children in lookup
                                        // order, after the cast root.
                                        return new TaxInfoSheetBinding((LinearLayout) view, iconView, titleText, subtitleText, actionLayout, actionText, contentLayout, detailText, extraText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Dispatches to the lambda body selected by the index given at construction.
    @Override
    public Object invoke(Object statusCallback) {
        // Each case hands this instance and the raw argument to the matching static body. The cast
        // to the class is a no-op because this already has that type, and the argument is passed
        // on unchecked for each body to cast.
        switch ($t) {
            case 0:
                return invoke$0((AwS193S0000000_25_I1) this, statusCallback);
            case 1:
                return invoke$1((AwS193S0000000_25_I1) this, statusCallback);
            case 2:
                return invoke$2((AwS193S0000000_25_I1) this, statusCallback);
            case 3:
                return invoke$3((AwS193S0000000_25_I1) this, statusCallback);
            case 4:
                return invoke$4((AwS193S0000000_25_I1) this, statusCallback);
            case 5:
                return invoke$5((AwS193S0000000_25_I1) this, statusCallback);
            case 6:
                return invoke$6((AwS193S0000000_25_I1) this, statusCallback);
            case 7:
                return invoke$7((AwS193S0000000_25_I1) this, statusCallback);
            case 8:
                return invoke$8((AwS193S0000000_25_I1) this, statusCallback);
            case 9:
                return invoke$9((AwS193S0000000_25_I1) this, statusCallback);
            case 10:
                return invoke$10((AwS193S0000000_25_I1) this, statusCallback);
            case 11:
                return invoke$11((AwS193S0000000_25_I1) this, statusCallback);
            case 12:
                return invoke$12((AwS193S0000000_25_I1) this, statusCallback);
            case 13:
                return invoke$13((AwS193S0000000_25_I1) this, statusCallback);
            case 14:
                return invoke$14((AwS193S0000000_25_I1) this, statusCallback);
            case 15:
                return invoke$15((AwS193S0000000_25_I1) this, statusCallback);
            // An index outside 0 to 15 returns null instead of throwing. A caller that expects a
            // binding would then fail later, at the point of use.
            default:
                return null;
        }
    }
}
