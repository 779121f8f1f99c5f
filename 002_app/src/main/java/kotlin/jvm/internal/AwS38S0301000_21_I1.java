/*
 * Bundles six one-argument callbacks behind a single Function1, with caseIndex choosing the body
 * that invoke() runs. The four fields host, detail, index and view hold different types in each
 * case, and each body casts them back to the types its constructor stored. Cases 1 to 3 fill in a
 * ComponentBuilder (assemClass, tag, factory, params) from those fields. The other cases act
 * directly: they select material, clamp and store a value and then emit, or bind an Assembler.
 * Each constructor sets fields in its own parameter order, so pairing a constructor with the wrong
 * index throws ClassCastException when invoke runs.
 */
package kotlin.jvm.internal;

import app.ui.ActionGroup;
import app.ui.ActionItemBase;
import app.ui.ApiComponent;
import app.ui.AssemClass;
import app.ui.AssemDefaultPolicy;
import app.ui.AutoCutComponent;
import app.ui.AutoCutContextFactory;
import app.ui.AutoCutSource;
import app.ui.AutoCutTask2;
import app.ui.CallbackHolder2;
import app.ui.ComponentBuilder;
import app.ui.FragmentUtils3;
import app.ui.HostActivity;
import app.ui.KClassRef;
import app.ui.LambdaBase;
import app.ui.ListValueUpdater;
import app.ui.MapUtils2;
import app.ui.StickerPanelConfig2;
import app.ui.StringBuilderUtils;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatDetailVerticalAssem;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatDetailVerticalNewAssem;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS38S0301000_21_I1 extends LambdaBase implements Function1 {
    // Selects which lambda body invoke() runs
    public final int caseIndex;
    /**
     * Holds the component, assem class, KClassRef, ListValueUpdater or UIAssem, depending on the
     * case.
     */
    public Object host;
    public Object detail;
    /**
     * Holds the position used by the body: the material slot, the tag suffix, the list slot to
     * clamp, or the value passed to the bind policy.
     */
    public int index;
    public Object view;
    /**
     * Forwards the stored index, source and task to the ApiComponent argument, but only while the
     * host component's activity is not invalid. Otherwise the click is dropped and Unit is still
     * returned.
     */
    public static Object invokeSelectMaterial(AwS38S0301000_21_I1 self, Object clickAction) {
        ApiComponent apiComponent = (ApiComponent) clickAction;
        AutoCutContextFactory factory = AutoCutContextFactory.INSTANCE;
        HostActivity activity = ((AutoCutComponent) self.host).getActivity();
        factory.getClass();
        if (!AutoCutContextFactory.isActivityInvalid(activity)) {
            apiComponent.selectMaterial(self.index, (AutoCutSource) self.detail, (AutoCutTask2) self.view);
        }
        return Unit.INSTANCE;
    }
    /**
     * Fills in the builder for one action group; with index 2 the tag becomes "actionGroup 2", so
     * each group gets its own tag.
     */
    public static final Object invokeConfigureActionGroup(AwS38S0301000_21_I1 self, Object node) {
        ComponentBuilder componentBuilder = (ComponentBuilder) node;
        componentBuilder.assemClass = (AssemClass) self.host;
        // The pooled builder from acquire() is handed back by release(), which yields the string;
        // acquiring without releasing would leave the pool entry in use.
        componentBuilder.tag = StringBuilderUtils.release(StringBuilderUtils.acquire().append("actionGroup ").append(self.index));
        componentBuilder.factory = new AwS524S0100000_21_I1((LinearLayout) self.view, 1133);
        componentBuilder.params = MapUtils2.mapOf(new Pair[]{new Pair("actionGroup", (ActionGroup) self.detail)});
        return Unit.INSTANCE;
    }
    /**
     * Builds the tag from the action's type and the index, for example
     * "vertical_action{action_type=T}_3" for type T at index 3. The assem's listener is passed
     * along as "enable_listener".
     */
    public static final Object invokeConfigureVerticalAction(AwS38S0301000_21_I1 self, Object node) {
        ComponentBuilder componentBuilder = (ComponentBuilder) node;
        componentBuilder.assemClass = (AssemClass) self.host;
        componentBuilder.factory = new AwS524S0100000_21_I1((ChatDetailVerticalAssem) self.view, 1136);
        componentBuilder.tag = StringBuilderUtils.release(StringBuilderUtils.acquire().append("vertical_action{action_type=").append(((ActionItemBase) self.detail).getAction().getType()).append("}_").append(self.index));
        componentBuilder.params = MapUtils2.mapOf(new Pair[]{new Pair("detail_action", (ActionItemBase) self.detail), new Pair("enable_listener", ((ChatDetailVerticalAssem) self.view).listener)});
        return Unit.INSTANCE;
    }
    /**
     * Same as the vertical-action body, but it casts view to ChatDetailVerticalNewAssem and reads
     * that class's listener.
     */
    public static final Object invokeConfigureVerticalNewAction(AwS38S0301000_21_I1 self, Object node) {
        ComponentBuilder componentBuilder = (ComponentBuilder) node;
        componentBuilder.assemClass = (AssemClass) self.host;
        componentBuilder.factory = new AwS524S0100000_21_I1((ChatDetailVerticalNewAssem) self.view, 1137);
        componentBuilder.tag = StringBuilderUtils.release(StringBuilderUtils.acquire().append("vertical_action{action_type=").append(((ActionItemBase) self.detail).getAction().getType()).append("}_").append(self.index));
        componentBuilder.params = MapUtils2.mapOf(new Pair[]{new Pair("detail_action", (ActionItemBase) self.detail), new Pair("enable_listener", ((ChatDetailVerticalNewAssem) self.view).listener)});
        return Unit.INSTANCE;
    }
    /**
     * The argument may be any Number and is truncated by intValue(). It is clamped into the
     * AtomicReference at the stored index, and only then is Unit emitted, so listeners see the
     * updated value.
     */
    public static final Object invokeSetClampedAndNotify(AwS38S0301000_21_I1 self, Object value) {
        int intValue = ((Number) value).intValue();
        ListValueUpdater me = (ListValueUpdater) self.host;
        AtomicReference atomicReference = (AtomicReference) self.detail;
        int i = self.index;
        me.getClass();
        ListValueUpdater.setClamped(atomicReference, i, intValue);
        Unit unit = Unit.INSTANCE;
        ((CallbackHolder2) self.view).emit(unit);
        return unit;
    }
    /**
     * Binds a fragment only when one can be found for the UIAssem, and always binds the assem
     * itself with the stored index and policy. The fragment binding comes first when it happens.
     */
    public static final Object invokeRegisterAssembler(AwS38S0301000_21_I1 self, Object assembler) {
        Fragment fragment = FragmentUtils3.findFragment((UIAssem) self.host);
        if (fragment != null) {
            ((Assembler) assembler).bindFragment(fragment, new AwS555S0100000_21_I1((StickerPanelConfig2) self.detail, 669));
        }
        ((Assembler) assembler).bindAssem((UIAssem) self.host, new AwS104S0101000_21_I1(self.index, (AssemDefaultPolicy) self.view, 10));
        return Unit.INSTANCE;
    }
    @Override
    public Object invoke(Object p1) {
        switch (this.caseIndex) {
            case 0: return invokeSelectMaterial(this, p1);
            case 1: return invokeConfigureActionGroup(this, p1);
            case 2: return invokeConfigureVerticalAction(this, p1);
            case 3: return invokeConfigureVerticalNewAction(this, p1);
            case 4: return invokeSetClampedAndNotify(this, p1);
            case 5: return invokeRegisterAssembler(this, p1);
            // An index outside 0 to 5 does nothing and returns null.
            default: return null;
        }
    }
    public AwS38S0301000_21_I1(AutoCutComponent autoCutComponent, int i, AutoCutSource autoCutSource, AutoCutTask2 autoCutTask2, int i2) {
        super(1);
        this.caseIndex = i2;
        this.host = autoCutComponent;
        this.index = i;
        this.detail = autoCutSource;
        this.view = autoCutTask2;
    }
    /**
     * The tag index comes second in the parameters but is stored in index, and the LinearLayout
     * goes into view.
     */
    public AwS38S0301000_21_I1(AssemClass assemClass, int i, ActionGroup actionGroup, LinearLayout linearLayout, int i2) {
        super(1);
        this.caseIndex = i2;
        this.host = assemClass;
        this.index = i;
        this.detail = actionGroup;
        this.view = linearLayout;
    }
    /**
     * This overload and the next one share a shape; Java picks between them by the static type of
     * the fourth argument.
     */
    public AwS38S0301000_21_I1(KClassRef kClassRef, ActionItemBase actionItemBase, int i, ChatDetailVerticalAssem chatDetailVerticalAssem, int i2) {
        super(1);
        this.caseIndex = i2;
        this.host = kClassRef;
        this.detail = actionItemBase;
        this.index = i;
        this.view = chatDetailVerticalAssem;
    }
    public AwS38S0301000_21_I1(KClassRef kClassRef, ActionItemBase actionItemBase, int i, ChatDetailVerticalNewAssem chatDetailVerticalNewAssem, int i2) {
        super(1);
        this.caseIndex = i2;
        this.host = kClassRef;
        this.detail = actionItemBase;
        this.index = i;
        this.view = chatDetailVerticalNewAssem;
    }
    public AwS38S0301000_21_I1(ListValueUpdater listValueUpdater, AtomicReference atomicReference, int i, CallbackHolder2 callbackHolder2, int i2) {
        super(1);
        this.caseIndex = i2;
        this.host = listValueUpdater;
        this.detail = atomicReference;
        this.index = i;
        this.view = callbackHolder2;
    }
    /**
     * Parameter order differs from the other constructors: index comes first and the UIAssem
     * third, yet they still land in index and host.
     */
    public AwS38S0301000_21_I1(int i, AssemDefaultPolicy assemDefaultPolicy, UIAssem uIAssem, StickerPanelConfig2 stickerPanelConfig2, int i2) {
        super(1);
        this.caseIndex = i2;
        this.host = uIAssem;
        this.detail = stickerPanelConfig2;
        this.index = i;
        this.view = assemDefaultPolicy;
    }
}
