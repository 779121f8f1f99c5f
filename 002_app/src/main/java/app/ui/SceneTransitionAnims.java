/*
 * Chooses and applies activity transition animations for scene push and pop, keyed by an integer
 * open type. applyPushAnim and applyPopAnim each look up an enter/exit pair from pushAnimPair or
 * popAnimPair and pass it to ViewUtils.overrideTransition, with the activity placed between the
 * two resource ids. makeWindowTransparent prepares an activity window separately and shares
 * nothing with the lookups. The class has no fields and every method is static.
 */
package app.ui;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

import kotlin.Pair;

import online.lihon.tiktok.R;

/**
 * Maps an open type to an enter/exit animation pair and applies it as the
 * activity transition via {@link ViewUtils#overrideTransition(int, Activity, int)};
 * while {@link ReduceMotionFlag} is set, pop transitions run without animation.
 */
public class SceneTransitionAnims {

    /**
     * Gives the activity a transparent window background and makes it translucent; a null activity
     * is ignored.
     */
    public static void makeWindowTransparent(Activity activity) {
        if (activity == null) return;
        Window window = activity.getWindow();
        // A missing window only skips the background step; translucency is still applied below.
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Activity.setTranslucent is only available from API 30, so older devices go through
        // StatusBarHelper instead.
        if (Build.VERSION.SDK_INT >= 30) {
            activity.setTranslucent(true);
        } else {
            StatusBarHelper.makeTranslucent(activity);
        }
    }

    /**
     * Apply the push animation pair for a given open type.
     */
    public static void applyPushAnim(int openType, Activity activity) {
        // Unlike the pop path, push ignores ReduceMotionFlag and always uses the table pair.
        if (activity == null) return;
        Pair<Integer, Integer> anims = pushAnimPair(openType);
        ViewUtils.overrideTransition(anims.getFirst(), activity, anims.getSecond());
    }

    public static void applyPopAnim(int openType, Activity activity) {
        if (activity == null) return;
        // With the flag on, both ids are 0 and the open type is never looked up, so even types
        // with their own pop pair get no animation.
        if ((Boolean) ReduceMotionFlag.ENABLED.getValue()) {
            ViewUtils.overrideTransition(0, activity, 0);
            return;
        }
        Pair<Integer, Integer> anims = popAnimPair(openType);
        ViewUtils.overrideTransition(anims.getFirst(), activity, anims.getSecond());
    }


    /**
     * Pure lookup with no side effects; any open type not listed, such as 6, 22 or 300, falls to
     * the default pair (ft, g2).
     */
    public static Pair<Integer, Integer> pushAnimPair(int openType) {
        int enter;
        int exit;
        switch (openType) {
            // Type 1 maps to 0 for both ids, the same pair the reduce-motion path uses for no
            // animation.
            case 1:
                enter = 0;
                exit  = 0;
                break;
            case 2:
                enter = R.anim.fu;
                exit  = R.anim.g3;
                break;
            // Types 3, 9 and 28 share one push pair, but their pop pairs differ, so a caller
            // cannot assume a shared push entry means a shared pop entry.
            case 3:
            case 9:
            case 28:
                enter = 0;
                exit  = R.anim.a8;
                break;
            case 4:
                enter = R.anim.fv;
                exit = R.anim.g0;
                break;
            case 5:
                enter = 0;
                exit = R.anim.g0;
                break;
            case 7:
                enter = R.anim.cd;
                exit = R.anim.a8;
                break;
            case 8:
                enter = R.anim.fs;
                exit = R.anim.a8;
                break;
            case 10:
                enter = R.anim.cd;
                exit = R.anim.ce;
                break;
            case 11:
                enter = R.anim.gr;
                exit = R.anim.fb;
                break;
            case 12:
                enter = R.anim.gr;
                exit = R.anim.f9;
                break;
            case 13:
                enter = R.anim.gr;
                exit = R.anim.f8;
                break;
            case 14:
                enter = R.anim.gr;
                exit = R.anim.f_;
                break;
            case 15:
                enter = R.anim.gr;
                exit = R.anim.f5;
                break;
            case 16:
                enter = R.anim.gr;
                exit = R.anim.f4;
                break;
            case 17:
                enter = R.anim.gr;
                exit = R.anim.f6;
                break;
            case 18:
                enter = R.anim.gr;
                exit = R.anim.ce;
                break;
            case 19:
                enter = R.anim.gr;
                exit = R.anim.f7;
                break;
            case 20:
                enter = R.anim.cd;
                exit = R.anim.fe;
                break;
            case 21:
                enter = R.anim.ie;
                exit = R.anim.ih;
                break;
            case 24:
                enter = R.anim.a6;
                exit = R.anim.ir;
                break;
            case 26:
                enter = R.anim.a6;
                exit = R.anim.iv;
                break;
            case 27:
                enter = R.anim.iz;
                exit = R.anim.a6;
                break;
            case 29:
                enter = R.anim.l1;
                exit = R.anim.gr;
                break;
            case 31:
                enter = R.anim.l2;
                exit = R.anim.gr;
                break;
            case 32:
                enter = R.anim.l3;
                exit = R.anim.gr;
                break;
            case 33:
                enter = R.anim.l4;
                exit = R.anim.gr;
                break;
            case 34:
                enter = R.anim.md;
                exit = R.anim.gr;
                break;
            // The push default (ft, g2) is the pair popAnimPair returns for type 4, while push
            // type 4 gives (fv, g0), the pop default.
            default:
                enter = R.anim.ft;
                exit  = R.anim.g2;
                break;
        }
        return new Pair<>(enter, exit);
    }

    /**
     * Reverse-direction table used by applyPopAnim; it is a separate switch, so the two tables
     * have to be edited together to keep a push and its pop matched. For example, type 2 pushes
     * with (fu, g3) and pops with (fw, g1).
     */
    public static Pair<Integer, Integer> popAnimPair(int openType) {
        int enter;
        int exit;
        switch (openType) {
            case 1:
                enter = 0;
                exit  = 0;
                break;
            case 2:
                enter = R.anim.fw;
                exit  = R.anim.g1;
                break;
            case 3:
                enter = R.anim.a7;
                exit  = 0;
                break;
            case 28:
                enter = R.anim.j5;
                exit  = 0;
                break;
            // Type 300 exists only in this table; pushing with it falls to the push default (ft,
            // g2), while popping gives (j6, 0).
            case 300:
                enter = R.anim.j6;
                exit  = 0;
                break;
            // Types 4 and 6 share the enter id ft; 6 has no push entry, so a push with 6 uses the
            // default (ft, g2) and a pop uses (ft, 0).
            case 4:
                enter = R.anim.ft;
                exit  = R.anim.g2;
                break;
            case 6:
                enter = R.anim.ft;
                exit  = 0;
                break;
            case 7:
                enter = R.anim.a7;
                exit  = R.anim.ce;
                break;
            case 8:
                enter = R.anim.a7;
                exit  = R.anim.fz;
                break;
            case 9:
                enter = R.anim.a7;
                exit = R.anim.gr;
                break;
            case 10:
                enter = R.anim.cd;
                exit = R.anim.ce;
                break;
            case 11:
                enter = R.anim.fa;
                exit = R.anim.gr;
                break;
            case 12:
                enter = R.anim.f2;
                exit = R.anim.gr;
                break;
            case 13:
                enter = R.anim.f1;
                exit = R.anim.gr;
                break;
            case 14:
                enter = R.anim.f3;
                exit = R.anim.gr;
                break;
            case 15:
                enter = R.anim.ey;
                exit = R.anim.gr;
                break;
            case 16:
                enter = R.anim.ex;
                exit = R.anim.gr;
                break;
            case 17:
                enter = R.anim.ez;
                exit = R.anim.gr;
                break;
            case 18:
                enter = R.anim.f2;
                exit = R.anim.gr;
                break;
            case 19:
                enter = R.anim.f0;
                exit = R.anim.gr;
                break;
            case 20:
                enter = R.anim.fd;
                exit = R.anim.ce;
                break;
            case 22:
                enter = R.anim.ig;
                exit = 2130837899;
                break;
            case 23:
                enter = R.anim.is;
                exit = R.anim.a6;
                break;
            case 25:
                enter = R.anim.iu;
                exit = R.anim.a6;
                break;
            case 27:
                enter = R.anim.iz;
                exit = R.anim.a6;
                break;
            case 29:
                enter = R.anim.l1;
                exit = R.anim.gr;
                break;
            case 31:
                enter = R.anim.l2;
                exit = R.anim.gr;
                break;
            case 32:
                enter = R.anim.l3;
                exit = R.anim.gr;
                break;
            case 33:
                enter = R.anim.l4;
                exit = R.anim.gr;
                break;
            // Types 21, 24, 26 and 34 have push entries but none here, so their pops use this
            // default (fv, g0).
            default:
                enter = R.anim.fv;
                exit  = R.anim.g0;
                break;
        }
        return new Pair<>(enter, exit);
    }
}
