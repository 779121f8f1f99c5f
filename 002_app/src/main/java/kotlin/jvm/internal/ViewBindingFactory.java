/*
 * Binds inflated card layouts to holder objects: invoke sends index 0 to bindAltCard and index 1
 * to bindCard, and any other index yields null. Each binder takes the root ViewGroup and looks up
 * a fixed sequence of child IDs one after another. Only when every lookup returns non-null does it
 * build an AltCardViewHolder or CardViewHolder from the root and the found views. The local id
 * always holds the ID being looked up, so a failed lookup falls out of the nested ifs with id
 * naming the missing view, and a NullPointerException carrying that name is thrown.
 */
package kotlin.jvm.internal;

import app.ActionButton;
import app.ui.AltCardViewHolder;
import app.CardViewHolder;
import app.ui.ConstraintGroup;
import app.LambdaBase;
import app.ui.TabViewPager;
import app.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;

import kotlin.jvm.functions.Function1;

public class ViewBindingFactory extends LambdaBase implements Function1 {

    /**
     * Chosen at construction; only 0 and 1 lead to a binder.
     */
    public final int index;

    public ViewBindingFactory(int index) {
        // super(1) gives LambdaBase an arity of one, matching the single argument of Function1.
        super(1);
        this.index = index;
    }

    @Override
    public Object invoke(Object arg) {
        // The argument goes unchanged to the chosen binder, which casts it to ViewGroup.
        switch (index) {
            case 0:
                return bindAltCard(this, arg);
            case 1:
                return bindCard(this, arg);
            default:
                return null;
        }
    }

    /**
     * Checks fourteen child IDs in a fixed order, each nested inside the previous check, so the
     * first missing one ends the binding and no later lookup runs.
     */
    public static Object bindAltCard(ViewBindingFactory _this, Object arg) {
        // The same object is later cast to ConstraintLayout for the holder, so a root of any other
        // ViewGroup type throws ClassCastException once all the lookups succeed.
        ViewGroup root = (ViewGroup) arg;
        // id is reassigned before each lookup instead of the constants being passed directly, so
        // that after a failed check it still names the view that was not found.
        int id = online.lihon.tiktok.R.id.dlt;
        // Each result is cast to the type the holder expects; a view of another class under this
        // ID throws ClassCastException here instead of the missing-view exception.
        ConstraintLayout cl1 = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
        if (cl1 != null) {
            id = online.lihon.tiktok.R.id.f5g;
            TuxTextView tv1 = (TuxTextView) ViewFinder.findChildViewById(id, root);
            if (tv1 != null) {
                id = online.lihon.tiktok.R.id.f5h;
                TuxTextView tv2 = (TuxTextView) ViewFinder.findChildViewById(id, root);
                if (tv2 != null) {
                    id = online.lihon.tiktok.R.id.f5r;
                    // A result typed as plain View must still be present; a layout without this ID
                    // fails the binding even though no type is checked.
                    View v1 = ViewFinder.findChildViewById(id, root);
                    if (v1 != null) {
                        id = online.lihon.tiktok.R.id.f5s;
                        TuxTextView tv3 = (TuxTextView) ViewFinder.findChildViewById(id, root);
                        if (tv3 != null) {
                            id = online.lihon.tiktok.R.id.gf1;
                            LinearLayout l1 = (LinearLayout) ViewFinder.findChildViewById(id, root);
                            if (l1 != null) {
                                id = online.lihon.tiktok.R.id.jxg;
                                View v2 = ViewFinder.findChildViewById(id, root);
                                if (v2 != null) {
                                    id = online.lihon.tiktok.R.id.kz5;
                                    // The ID kz5 is also required by bindCard, as are f5g, f5h,
                                    // f5r, f5s, gf1, jxg, msa, p88, r4q, w20 and xx8; only dlt and
                                    // ms_ are checked here alone.
                                    TabViewPager tvp1 = (TabViewPager) ViewFinder.findChildViewById(id, root);
                                    if (tvp1 != null) {
                                        id = online.lihon.tiktok.R.id.ms_;
                                        View v3 = ViewFinder.findChildViewById(id, root);
                                        if (v3 != null) {
                                            id = online.lihon.tiktok.R.id.msa;
                                            ConstraintGroup cg1 = (ConstraintGroup) ViewFinder.findChildViewById(id, root);
                                            if (cg1 != null) {
                                                id = online.lihon.tiktok.R.id.p88;
                                                View v4 = ViewFinder.findChildViewById(id, root);
                                                if (v4 != null) {
                                                    id = online.lihon.tiktok.R.id.r4q;
                                                    ConstraintLayout cl2 = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
                                                    if (cl2 != null) {
                                                        id = online.lihon.tiktok.R.id.w20;
                                                        ActionButton ab1 = (ActionButton) ViewFinder.findChildViewById(id, root);
                                                        if (ab1 != null) {
                                                            id = online.lihon.tiktok.R.id.xx8;
                                                            View v5 = ViewFinder.findChildViewById(id, root);
                                                            if (v5 != null) {
                                                                // After the root, the views are passed in the order
                                                                // they were looked up, from the dlt ConstraintLayout
                                                                // to the w20 ActionButton.
                                                                return new AltCardViewHolder((ConstraintLayout) root, cl1,
                                                                    tv1, tv2, tv3, l1, tvp1, v3, cg1,
                                                                    cl2, ab1);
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
        // Reached only when some lookup returned null, because the success path returns from
        // inside the innermost if. Example: if the f5h lookup fails, id was last set to R.id.f5h,
        // so the message names that resource.
        int missingId = id;
        // getResourceName turns the int ID back into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if these resources do not know the ID.
        String missingIdStr = root.getResources().getResourceName(missingId);
        // The failure is thrown as a NullPointerException instead of null being returned, so
        // invoke never hands back a partly bound holder from this path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdStr));
    }

    /**
     * Same scheme as bindAltCard over twenty-four child IDs. Of these, az3, az4, az5, az6, b1e,
     * c1z, c25, cgt, cgu, dzq, jxe and zfo are required only by this binder.
     */
    public static Object bindCard(ViewBindingFactory _this, Object arg) {
        ViewGroup root = (ViewGroup) arg;
        // If az3 is absent the exception names az3, and no other lookup runs, since every later
        // check is nested inside this one.
        int id = online.lihon.tiktok.R.id.az3;
        View v1 = ViewFinder.findChildViewById(id, root);
        if (v1 != null) {
            id = online.lihon.tiktok.R.id.az4;
            LinearLayout l1 = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (l1 != null) {
                id = online.lihon.tiktok.R.id.az5;
                View v2 = ViewFinder.findChildViewById(id, root);
                if (v2 != null) {
                    id = online.lihon.tiktok.R.id.az6;
                    View v3 = ViewFinder.findChildViewById(id, root);
                    if (v3 != null) {
                        id = online.lihon.tiktok.R.id.b1e;
                        View v4 = ViewFinder.findChildViewById(id, root);
                        if (v4 != null) {
                            id = online.lihon.tiktok.R.id.c1z;
                            View v5 = ViewFinder.findChildViewById(id, root);
                            if (v5 != null) {
                                id = online.lihon.tiktok.R.id.c25;
                                // This ImageView cast, and those at cgt, cgu and zfo, throw
                                // ClassCastException if the layout has another view type under the
                                // ID.
                                ImageView iv1 = (ImageView) ViewFinder.findChildViewById(id, root);
                                if (iv1 != null) {
                                    id = online.lihon.tiktok.R.id.cgt;
                                    ImageView iv2 = (ImageView) ViewFinder.findChildViewById(id, root);
                                    if (iv2 != null) {
                                        id = online.lihon.tiktok.R.id.cgu;
                                        ImageView iv3 = (ImageView) ViewFinder.findChildViewById(id, root);
                                        if (iv3 != null) {
                                            id = online.lihon.tiktok.R.id.dzq;
                                            View v6 = ViewFinder.findChildViewById(id, root);
                                            if (v6 != null) {
                                                id = online.lihon.tiktok.R.id.f5g;
                                                TuxTextView tv1 = (TuxTextView) ViewFinder.findChildViewById(id, root);
                                                if (tv1 != null) {
                                                    id = online.lihon.tiktok.R.id.f5h;
                                                    TuxTextView tv2 = (TuxTextView) ViewFinder.findChildViewById(id, root);
                                                    if (tv2 != null) {
                                                        id = online.lihon.tiktok.R.id.f5r;
                                                        View v7 = ViewFinder.findChildViewById(id, root);
                                                        if (v7 != null) {
                                                            id = online.lihon.tiktok.R.id.f5s;
                                                            TuxTextView tv3 = (TuxTextView) ViewFinder.findChildViewById(id, root);
                                                            if (tv3 != null) {
                                                                id = online.lihon.tiktok.R.id.gf1;
                                                                LinearLayout l2 = (LinearLayout) ViewFinder.findChildViewById(id, root);
                                                                if (l2 != null) {
                                                                    // jxe is checked before jxg, so when both are absent
                                                                    // the message reports jxe.
                                                                    id = online.lihon.tiktok.R.id.jxe;
                                                                    View v8 = ViewFinder.findChildViewById(id, root);
                                                                    if (v8 != null) {
                                                                        id = online.lihon.tiktok.R.id.jxg;
                                                                        View v9 = ViewFinder.findChildViewById(id, root);
                                                                        if (v9 != null) {
                                                                            id = online.lihon.tiktok.R.id.kz5;
                                                                            TabViewPager tvp1 = (TabViewPager) ViewFinder.findChildViewById(id, root);
                                                                            if (tvp1 != null) {
                                                                                id = online.lihon.tiktok.R.id.msa;
                                                                                ConstraintGroup cg1 = (ConstraintGroup) ViewFinder.findChildViewById(id, root);
                                                                                if (cg1 != null) {
                                                                                    id = online.lihon.tiktok.R.id.p88;
                                                                                    View v10 = ViewFinder.findChildViewById(id, root);
                                                                                    if (v10 != null) {
                                                                                        id = online.lihon.tiktok.R.id.r4q;
                                                                                        ConstraintLayout cl1 = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
                                                                                        if (cl1 != null) {
                                                                                            // The root is cast only after the r4q check passes.
                                                                                            // A root of another type therefore still gets the
                                                                                            // missing-view exception for any earlier absent ID,
                                                                                            // but throws ClassCastException here once all the
                                                                                            // earlier views exist.
                                                                                            ConstraintLayout cl2 = (ConstraintLayout) root;
                                                                                            id = online.lihon.tiktok.R.id.w20;
                                                                                            ActionButton ab1 = (ActionButton) ViewFinder.findChildViewById(id, root);
                                                                                            if (ab1 != null) {
                                                                                                id = online.lihon.tiktok.R.id.xx8;
                                                                                                View v11 = ViewFinder.findChildViewById(id, root);
                                                                                                if (v11 != null) {
                                                                                                    id = online.lihon.tiktok.R.id.zfo;
                                                                                                    ImageView iv4 = (ImageView) ViewFinder.findChildViewById(id, root);
                                                                                                    if (iv4 != null) {
                                                                                                        // The cast root cl2 is passed as the first argument
                                                                                                        // and again after cl1. The other arguments follow
                                                                                                        // lookup order, from the az4 LinearLayout to the zfo
                                                                                                        // ImageView.
                                                                                                        return new CardViewHolder(
                                                                                                            cl2,
                                                                                                            l1, iv1, iv2, iv3, tv1, tv2, tv3, l2, tvp1, cg1, cl1, cl2, ab1, iv4
                                                                                                        );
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
                }
            }
        }
        // Same failure path as bindAltCard: id still holds the last ID assigned, which is the one
        // whose lookup returned null.
        int missingId = id;
        String missingIdStr = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdStr));
    }
}
