/*
 * One-argument function object that either attaches a RavenFragment to an Assembler or builds a
 * ShareRequest into a ResultHolder. The constructors load the same five fields with different
 * types: fragment holds a RavenFragment or EnterParams, listA an AssemClass or a List, and group a
 * ViewGroup or a second List. The tag chosen at construction must match those types for the casts
 * to succeed.
 */
package kotlin.jvm.internal;

import app.ui.AssemClass;
import app.EnterParams;
import app.GroupConfig;
import app.GroupParams;
import app.LambdaBase;
import app.ResultHolder;
import app.ui.ShareContext2;
import app.ShareRequest;
import app.ui.StyleColors;

import android.view.ViewGroup;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.hybrid.spark.raven.page.RavenFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS8S1301000_21_I1 extends LambdaBase implements Function1 {

    // selects which lambda body invoke runs
    public final int tag;
    public Object fragment;
    public Object listA;
    public int index;
    public Object group;
    public String enterFrom;
    public AwS8S1301000_21_I1(EnterParams enterParams, int n2, String string, List list, List list2, int n3) {
        this.tag = n3;
        super(1);
        this.fragment = enterParams;
        this.index = n2;
        this.enterFrom = string;
        this.listA = list;
        this.group = list2;
    }

    public AwS8S1301000_21_I1(RavenFragment ravenFragment, AssemClass assemClass, ViewGroup viewGroup, int n2, String string, int n3) {
        this.tag = n3;
        super(1);
        this.fragment = ravenFragment;
        this.listA = assemClass;
        this.group = viewGroup;
        this.index = n2;
        this.enterFrom = string;
    }

    /**
     * The assembler receives a nested function object built with tag 3 from the stored index,
     * container, enter-from string and class.
     */
    public static final Object bindFragment(AwS8S1301000_21_I1 assemblerFragmentLambda, Object object) {
        Assembler assembler = (Assembler)object;
        assembler.attach((RavenFragment)assemblerFragmentLambda.fragment, new AwS15S1201000_21_I1(assemblerFragmentLambda.index, (ViewGroup)assemblerFragmentLambda.group, assemblerFragmentLambda.enterFrom, (AssemClass)assemblerFragmentLambda.listA, 3));
        return Unit.INSTANCE;
    }

    public static final Object buildShareRequest(AwS8S1301000_21_I1 assemblerFragmentLambda, Object object) {
        ResultHolder resultHolder = (ResultHolder)object;
        // Most GroupParams values come from EnterParams, and its integer flags count as true only
        // when they equal exactly 1. This object's own enterFrom fills the third argument, the two
        // lists follow in constructor order, and the stored index goes into GroupConfig.
        GroupParams groupParams = new GroupParams(((EnterParams)assemblerFragmentLambda.fragment).enterFrom, ((EnterParams)assemblerFragmentLambda.fragment).enterMethod, assemblerFragmentLambda.enterFrom, ((EnterParams)assemblerFragmentLambda.fragment).isFullScreen() == 1, ((EnterParams)assemblerFragmentLambda.fragment).disableMask == 1, null, 0L, ((EnterParams)assemblerFragmentLambda.fragment).joinGroupSource, null, null, 0, ((EnterParams)assemblerFragmentLambda.fragment).trafficType, null, (List)assemblerFragmentLambda.listA, (List)assemblerFragmentLambda.group, null, false, null, new GroupConfig(assemblerFragmentLambda.index, false, null, null, null, null, 0, null, 1022), 1884000);
        // StyleColors is built only from constants, so it carries nothing from this object.
        StyleColors styleColors = new StyleColors(null, null, null, null, 0, null, null, false, null, null, false, null, false, null, null, null, null, 0, 0, false, null, null, -1, 1);
        // The request is handed back through resultHolder.value; the method itself returns Unit.
        resultHolder.value = new ShareRequest(new ShareContext2(styleColors, groupParams));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object) {
        // Tag 0 binds the fragment and tag 1 builds the share request; other tags return null.
        switch (this.tag) {
            case 0: {
                return AwS8S1301000_21_I1.bindFragment(this, object);
            }
            case 1: {
                return AwS8S1301000_21_I1.buildShareRequest(this, object);
            }
        }
        return null;
    }
}
