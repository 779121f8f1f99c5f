/*
 * Captures an assem and two flags, and given an Assembler attaches entries for that assem. Two
 * entries are attached unconditionally, a third when z1 is set, and a tail entry through
 * attachTail when z2 is set. Case 0 uses FriendsNormalInteractiveAssem with entries 161 to 164
 * from AFwS196S0000000_26_I1.get$arr$, and case 1 uses FriendsRepostCommentInteractAssem with 165
 * to 168. Each case returns Unit, while a $t other than 0 or 1 returns null without touching the
 * assembler.
 */
package kotlin.jvm.internal;

import app.LambdaBase;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interactive.FriendsNormalInteractiveAssem;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interactive.FriendsRepostCommentInteractAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS12S0120000_26_I1 extends LambdaBase implements Function1 {
    public Object l0;
    public boolean z1;
    public boolean z2;
    // Selects which invoke$N body runs.
    public final int $t;

    /**
     * l0 is shared by both constructors as Object; z1 and z2 decide which optional attach calls
     * run.
     */
    public AwS12S0120000_26_I1(FriendsNormalInteractiveAssem assembly, boolean includeExtra, boolean includeEnd, int i) {
        super(1);
        this.$t = i;
        this.l0 = assembly;
        this.z1 = includeExtra;
        this.z2 = includeEnd;
    }

    public AwS12S0120000_26_I1(FriendsRepostCommentInteractAssem assembly, boolean includeExtra, boolean includeEnd, int i) {
        super(1);
        this.$t = i;
        this.l0 = assembly;
        this.z1 = includeExtra;
        this.z2 = includeEnd;
    }

    public static final Object invoke$0(AwS12S0120000_26_I1 function, Object input) {
        // The input must be an Assembler, or Class.cast throws ClassCastException.
        Assembler assembler = Assembler.class.cast(input);
        // Calls run in the written order: the z1 entry follows the two fixed ones and attachTail
        // comes last; with z1 false and z2 true the assembler gets 161, 162, then 164 through
        // attachTail.
        assembler.attach(FriendsNormalInteractiveAssem.class.cast(function.l0), AFwS196S0000000_26_I1.get$arr$(161));
        assembler.attach(FriendsNormalInteractiveAssem.class.cast(function.l0), AFwS196S0000000_26_I1.get$arr$(162));
        if(function.z1) {
            assembler.attach(FriendsNormalInteractiveAssem.class.cast(function.l0), AFwS196S0000000_26_I1.get$arr$(163));
        }

        if(function.z2) {
            assembler.attachTail(FriendsNormalInteractiveAssem.class.cast(function.l0), AFwS196S0000000_26_I1.get$arr$(164));
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS12S0120000_26_I1 function, Object input) {
        // Same sequence as invoke$0 for the repost-comment assem, using entries 165 to 168.
        Assembler assembler =  Assembler.class.cast(input);
        assembler.attach(FriendsRepostCommentInteractAssem.class.cast(function.l0), AFwS196S0000000_26_I1.get$arr$(165));
        assembler.attach(FriendsRepostCommentInteractAssem.class.cast(function.l0), AFwS196S0000000_26_I1.get$arr$(166));
        if(function.z1) {
            assembler.attach(FriendsRepostCommentInteractAssem.class.cast(function.l0), AFwS196S0000000_26_I1.get$arr$(167));
        }

        if(function.z2) {
            assembler.attachTail(FriendsRepostCommentInteractAssem.class.cast(function.l0), AFwS196S0000000_26_I1.get$arr$(168));
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object input) {
        switch(this.$t) {
            case 0: {
                return invoke$0(this, input);
            }
            case 1: {
                return invoke$1(this, input);
            }
        }

        return null;
    }
}
