/*
 * Packs fourteen one-argument callbacks into one Function1 class. Each constructor stores a kind
 * code, two object slots and an int, and invoke() switches on kind to a static body that casts
 * those slots back to the types that constructor took. The bodies cover dialog option wiring,
 * progress forwarding for an auto-cut delegate, building horizontal action components, dropdown
 * option selection and member removal menus. Some bodies create further instances of this class,
 * so the kind passed to a constructor must match the body that reads its slots; a mismatch fails
 * at the casts with ClassCastException.
 */
package kotlin.jvm.internal;

import X.ActionItemBase;
import X.AutoCutSelectionDelegate;
import X.AutoCutSource;
import X.ChatActionSource;
import X.ComponentBuilder;
import X.DialogBuilder4;
import X.DropdownResult;
import X.DropdownState;
import X.EmptyItemSet;
import X.HorizontalListener;
import X.HorizontalNewListener;
import X.LambdaBase;
import X.ListUtils3;
import X.MainThreadExecutor4;
import X.MapUtils;
import X.MapUtils2;
import X.MemberManageViewModel;
import X.MemberState;
import X.OptionGroup;
import X.OptionSelected;
import X.ReflectionUtils;
import X.StringBuilderUtils;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatCircularIconAssem;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatDetailHorizontalAssem;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatDetailHorizontalNewAssem;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatIconAssem;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.iddropdown.MixStudioIdDropdownViewModel;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class AwS90S0201000_21_I1 extends LambdaBase implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * First captured object; its type depends on the constructor, for example a
     * MemberManageViewModel for kinds 10 to 12 or a DropdownState for kind 7.
     */
    public Object firstArg;
    public Object secondArg;
    /**
     * Captured int passed along with the slots: a group index for kinds 7 and 8, the number
     * appended to the component key for kinds 5 and 6, and a fixed view id for kind 9.
     */
    public int intArg;

    /**
     * Used for kind 7: firstArg holds the dropdown state and secondArg the view model whose state
     * is replaced when a different group is picked.
     */
    public AwS90S0201000_21_I1(int i, DropdownState dropdownState, MixStudioIdDropdownViewModel mixStudioIdDropdownViewModel, int i2) {
        this.kind = i2;
        this.intArg = i;
        this.firstArg = dropdownState;
        this.secondArg = mixStudioIdDropdownViewModel;
        super(1);
    }

    /**
     * Used for kinds 0 and 13. The Function1 goes into firstArg and the Function0 into secondArg,
     * the reverse of the parameter order.
     */
    public AwS90S0201000_21_I1(int i, Function0 function0, Function1 function1, int i2) {
        this.kind = i2;
        this.firstArg = function1;
        this.intArg = i;
        this.secondArg = function0;
        super(1);
    }

    /**
     * Used for kinds 1 to 4, which pass intArg and secondArg together to the delegate's progress
     * lookups and to the posted task.
     */
    public AwS90S0201000_21_I1(AutoCutSelectionDelegate autoCutSelectionDelegate, int i, AutoCutSource autoCutSource, int i2) {
        this.kind = i2;
        this.firstArg = autoCutSelectionDelegate;
        this.intArg = i;
        this.secondArg = autoCutSource;
        super(1);
    }

    /**
     * Used for kinds 10 to 12. setupRemoveOptions builds its kind 10 and kind 11 children with
     * this constructor, handing on its own three slots unchanged.
     */
    public AwS90S0201000_21_I1(MemberManageViewModel memberManageViewModel, List list, int i, int i2) {
        this.kind = i2;
        this.firstArg = memberManageViewModel;
        this.secondArg = list;
        this.intArg = i;
        super(1);
    }

    /**
     * Used for kind 5, which builds a ChatIconAssem entry from the action item and this horizontal
     * assem.
     */
    public AwS90S0201000_21_I1(ActionItemBase actionItemBase, int i, ChatDetailHorizontalAssem chatDetailHorizontalAssem, int i2) {
        this.kind = i2;
        this.firstArg = actionItemBase;
        this.intArg = i;
        this.secondArg = chatDetailHorizontalAssem;
        super(1);
    }

    /**
     * Used for kind 6, the ChatCircularIconAssem counterpart of the constructor above.
     */
    public AwS90S0201000_21_I1(ActionItemBase actionItemBase, int i, ChatDetailHorizontalNewAssem chatDetailHorizontalNewAssem, int i2) {
        this.kind = i2;
        this.firstArg = actionItemBase;
        this.intArg = i;
        this.secondArg = chatDetailHorizontalNewAssem;
        super(1);
    }

    /**
     * Used for kind 9. intArg is not a parameter here; it is always set to a fixed view id, which
     * attachChatAction forwards along with the chat action source.
     */
    public AwS90S0201000_21_I1(UIAssem uIAssem, ChatActionSource chatActionSource, int i) {
        this.kind = i;
        this.firstArg = uIAssem;
        this.intArg = online.lihon.tiktok.R.id.u25;
        this.secondArg = chatActionSource;
        super(1);
    }

    /**
     * Used for kind 8: firstArg is the selection set and secondArg the dropdown state whose groups
     * go into the result.
     */
    public AwS90S0201000_21_I1(Set set, int i, DropdownState dropdownState, int i2) {
        this.kind = i2;
        this.firstArg = set;
        this.intArg = i;
        this.secondArg = dropdownState;
        super(1);
    }

    /**
     * Kind 0: adds two entries to the dialog builder passed in. The first is an option action
     * built from intArg and the stored Function1; the second is an action item built from the
     * stored Function0.
     */
    public static final Object setupDialogActions(AwS90S0201000_21_I1 chatMenuFunction, Object obj) {
        DialogBuilder4 dialogBuilder4 = (DialogBuilder4) obj;
        Function1 function1 = (Function1) chatMenuFunction.firstArg;
        int i = chatMenuFunction.intArg;
        dialogBuilder4.addOptionAction(2131830206, new AwS104S0101000_21_I1(i, function1, 3));
        Function0 function0 = (Function0) chatMenuFunction.secondArg;
        dialogBuilder4.addActionItem(2131830205, new AwS555S0100000_21_I1(function0, 248));
        return Unit.INSTANCE;
    }

    /**
     * Kind 1: takes a progress value as any Number and posts it to the main thread only while the
     * delegate's progress for (intArg, source) is below 1.0. Example: with a stored progress of
     * 0.4 and an input of 0.6, a task carrying 0.6 is posted; with a stored 1.0, nothing is
     * posted.
     */
    public static final Object onProgress(AwS90S0201000_21_I1 chatMenuFunction, Object obj) {
        float floatValue = ((Number) obj).floatValue();
        // The negated >= also posts when getProgress returns NaN, because NaN >= 1.0f is false.
        if (!(((AutoCutSelectionDelegate) chatMenuFunction.firstArg).getProgress(chatMenuFunction.intArg, (AutoCutSource) chatMenuFunction.secondArg) >= 1.0f)) {
            MainThreadExecutor4.post(new AwS2S0201001_21_I1((AutoCutSelectionDelegate) chatMenuFunction.firstArg, chatMenuFunction.intArg, (AutoCutSource) chatMenuFunction.secondArg, floatValue, 0));
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 10: removes the stored member list with a remove_type of normal, then logs a remove
     * event tagged with intArg. Because the removal comes first, an exception from removeMembers
     * skips the log.
     */
    public static final Object removeMember(AwS90S0201000_21_I1 chatMenuFunction, Object obj) {
        Map map = MapUtils.of(new Pair<>("a:remove_type", "normal"));
        ((MemberManageViewModel) chatMenuFunction.firstArg).removeMembers((List) chatMenuFunction.secondArg, map);
        ((MemberManageViewModel) chatMenuFunction.firstArg).eventLogger.log(chatMenuFunction.intArg, "remove");
        return Unit.INSTANCE;
    }

    /**
     * Kind 11: same flow as removeMember, but with remove_type permanent_ban and a
     * remove_and_prevent_rejoin event.
     */
    public static final Object removeAndBanMember(AwS90S0201000_21_I1 chatMenuFunction, Object obj) {
        Map map = MapUtils.of(new Pair<>("a:remove_type", "permanent_ban"));
        ((MemberManageViewModel) chatMenuFunction.firstArg).removeMembers((List) chatMenuFunction.secondArg, map);
        ((MemberManageViewModel) chatMenuFunction.firstArg).eventLogger.log(chatMenuFunction.intArg, "remove_and_prevent_rejoin");
        return Unit.INSTANCE;
    }

    /**
     * Kind 12: fills the dialog with three items. Their labels come from the view model's current
     * menu state, which is read again before each item, and a null state or null label becomes an
     * empty string. The first two items carry kind 10 and kind 11 instances over the same view
     * model, list and intArg, so picking them removes the members or removes and bans them.
     */
    public static final Object setupRemoveOptions(AwS90S0201000_21_I1 chatMenuFunction, Object obj) {
        DialogBuilder4 dialogBuilder4 = (DialogBuilder4) obj;
        MemberState value = (MemberState) ((MemberManageViewModel) chatMenuFunction.firstArg).menuState.getValue();
        String str = null;
        if (value != null) {
            str = value.removeLabel;
        }
        String str2 = "";
        // The first argument to the three addItem calls is 0, 2 and 1, not the call order: the ban
        // item gets 2 and the extra item, added last, gets 1.
        dialogBuilder4.addItem(0, str == null ? "" : str, new AwS90S0201000_21_I1((MemberManageViewModel) chatMenuFunction.firstArg, (List) chatMenuFunction.secondArg, chatMenuFunction.intArg, 10));
        MemberState value2 = (MemberState) ((MemberManageViewModel) chatMenuFunction.firstArg).menuState.getValue();
        String str3;
        if (value2 == null || (str3 = value2.banLabel) == null) {
            str3 = "";
        }
        dialogBuilder4.addItem(2, str3, new AwS90S0201000_21_I1((MemberManageViewModel) chatMenuFunction.firstArg, (List) chatMenuFunction.secondArg, chatMenuFunction.intArg, 11));
        MemberState value3 = (MemberState) ((MemberManageViewModel) chatMenuFunction.firstArg).menuState.getValue();
        if (value3 != null) {
            String str4 = value3.extraLabel;
            if (str4 != null) {
                str2 = str4;
            }
        }
        // Unlike the first two items, this one wraps only the view model and intArg, not the
        // member list.
        dialogBuilder4.addItem(1, str2, new AwS104S0101000_21_I1((MemberManageViewModel) chatMenuFunction.firstArg, chatMenuFunction.intArg, 9));
        // Configures the entry at position 1 of the builder's item list, so it has to run after
        // the addItem calls that fill that list.
        ListProtector.get(dialogBuilder4.items, 1).configure(AFwS187S0000000_21_I1.get$arr$(538));
        return Unit.INSTANCE;
    }

    /**
     * Kind 13: adds the same two dialog entries as setupDialogActions, but the wrapper callbacks
     * are built with different codes (12 and 686).
     */
    public static final Object setupOtherDialogActions(AwS90S0201000_21_I1 chatMenuFunction, Object obj) {
        DialogBuilder4 dialogBuilder4 = (DialogBuilder4) obj;
        Function1 function1 = (Function1) chatMenuFunction.firstArg;
        int i = chatMenuFunction.intArg;
        dialogBuilder4.addOptionAction(2131830206, new AwS104S0101000_21_I1(i, function1, 12));
        Function0 function0 = (Function0) chatMenuFunction.secondArg;
        dialogBuilder4.addActionItem(2131830205, new AwS555S0100000_21_I1(function0, 686));
        return Unit.INSTANCE;
    }

    /**
     * Kind 2: same guard against getProgress as onProgress, but the posted task gets 1 as its last
     * constructor argument instead of 0.
     */
    public static final Object onProgressSecond(AwS90S0201000_21_I1 chatMenuFunction, Object obj) {
        float floatValue = ((Number) obj).floatValue();
        if (!(((AutoCutSelectionDelegate) chatMenuFunction.firstArg).getProgress(chatMenuFunction.intArg, (AutoCutSource) chatMenuFunction.secondArg) >= 1.0f)) {
            MainThreadExecutor4.post(new AwS2S0201001_21_I1((AutoCutSelectionDelegate) chatMenuFunction.firstArg, chatMenuFunction.intArg, (AutoCutSource) chatMenuFunction.secondArg, floatValue, 1));
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 3: guards on getLoadProgress instead of getProgress and posts with 2 as the last
     * argument; updates stop once load progress reaches 1.0.
     */
    public static final Object onLoadProgress(AwS90S0201000_21_I1 chatMenuFunction, Object obj) {
        float floatValue = ((Number) obj).floatValue();
        if (!(((AutoCutSelectionDelegate) chatMenuFunction.firstArg).getLoadProgress(chatMenuFunction.intArg, (AutoCutSource) chatMenuFunction.secondArg) >= 1.0f)) {
            MainThreadExecutor4.post(new AwS2S0201001_21_I1((AutoCutSelectionDelegate) chatMenuFunction.firstArg, chatMenuFunction.intArg, (AutoCutSource) chatMenuFunction.secondArg, floatValue, 2));
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 4: the same load-progress guard as kind 3, posting with 3 as the last argument.
     */
    public static final Object onLoadProgressSecond(AwS90S0201000_21_I1 chatMenuFunction, Object obj) {
        float floatValue = ((Number) obj).floatValue();
        if (!(((AutoCutSelectionDelegate) chatMenuFunction.firstArg).getLoadProgress(chatMenuFunction.intArg, (AutoCutSource) chatMenuFunction.secondArg) >= 1.0f)) {
            MainThreadExecutor4.post(new AwS2S0201001_21_I1((AutoCutSelectionDelegate) chatMenuFunction.firstArg, chatMenuFunction.intArg, (AutoCutSource) chatMenuFunction.secondArg, floatValue, 3));
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 5: fills a component builder for a ChatIconAssem. The factory wraps the horizontal
     * assem, the key joins the action's type with intArg, and the params hand over the action and
     * the assem's enable listener. Example: action type 3 and intArg 2 give the key
     * horizontal_action{action_type=3}_2, so two items of the same type stay distinct by intArg.
     */
    public static final Object configureIconAssem(AwS90S0201000_21_I1 chatMenuFunction, Object obj) {
        ComponentBuilder componentBuilder = (ComponentBuilder) obj;
        componentBuilder.assemClass = ReflectionUtils.kotlinClass(ChatIconAssem.class);
        componentBuilder.factory = new AwS524S0100000_21_I1((ChatDetailHorizontalAssem) chatMenuFunction.secondArg, 1134);
        componentBuilder.key = StringBuilderUtils.build(StringBuilderUtils.create().append("horizontal_action{action_type=")
                .append(((ActionItemBase) chatMenuFunction.firstArg).getAction().getType()).append("}_").append(chatMenuFunction.intArg));
        Pair[] pairArr = new Pair[2];
        ActionItemBase actionItemBase = (ActionItemBase) chatMenuFunction.firstArg;
        pairArr[0] = new Pair<>("detail_action", actionItemBase);
        HorizontalListener horizontalListener = ((ChatDetailHorizontalAssem) chatMenuFunction.secondArg).enableListener;
        pairArr[1] = new Pair<>("enable_listener", horizontalListener);
        componentBuilder.params = MapUtils2.of(pairArr);
        return Unit.INSTANCE;
    }

    /**
     * Kind 6: same steps as configureIconAssem, but it builds a ChatCircularIconAssem from the
     * newer horizontal assem and passes its HorizontalNewListener, with the same key format.
     */
    public static final Object configureCircularIconAssem(AwS90S0201000_21_I1 chatMenuFunction, Object obj) {
        ComponentBuilder componentBuilder = (ComponentBuilder) obj;
        componentBuilder.assemClass = ReflectionUtils.kotlinClass(ChatCircularIconAssem.class);
        componentBuilder.factory = new AwS524S0100000_21_I1((ChatDetailHorizontalNewAssem) chatMenuFunction.secondArg, 1135);
        componentBuilder.key = StringBuilderUtils.build(StringBuilderUtils.create().append("horizontal_action{action_type=")
                .append(((ActionItemBase) chatMenuFunction.firstArg).getAction().getType()).append("}_").append(chatMenuFunction.intArg));
        Pair[] pairArr = new Pair[2];
        ActionItemBase actionItemBase = (ActionItemBase) chatMenuFunction.firstArg;
        pairArr[0] = new Pair<>("detail_action", actionItemBase);
        HorizontalNewListener horizontalNewListener = ((ChatDetailHorizontalNewAssem) chatMenuFunction.secondArg).enableListener;
        pairArr[1] = new Pair<>("enable_listener", horizontalNewListener);
        componentBuilder.params = MapUtils2.of(pairArr);
        return Unit.INSTANCE;
    }

    /**
     * Kind 7: acts only when the result's selected index differs from intArg and intArg is below
     * the group count. It then asks that group's selector whether the group's first item counts as
     * selected against an empty selection, and replaces the view model state using a set that
     * holds that item or nothing. Example: with selectedIndex 0, intArg 2 and three groups, group
     * 2 is tested; with only two groups, nothing changes.
     */
    public static final Object onOptionSelected(AwS90S0201000_21_I1 chatMenuFunction, Object obj) {
        int selectedIndex = ((DropdownResult) obj).selectedIndex;
        int i = chatMenuFunction.intArg;
        if (selectedIndex != i && i < ((DropdownState) chatMenuFunction.firstArg).groups.size()) {
            OptionGroup optionGroup = ListProtector.get(((DropdownState) chatMenuFunction.firstArg).groups, chatMenuFunction.intArg);
            Object first = ListUtils3.first(optionGroup.items);
            Object result = ((Function2) optionGroup.selector).invoke(EmptyItemSet.INSTANCE, first);
            // The set stays empty unless the selector returns an OptionSelected.
            HashSet set = new LinkedHashSet<>();
            if (result instanceof OptionSelected) {
                set.add(first);
            }
            ((MixStudioIdDropdownViewModel) chatMenuFunction.secondArg).setState(new AwS104S0101000_21_I1(set, chatMenuFunction.intArg, 7));
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 8: builds a DropdownResult from the stored selection set, intArg as the index and the
     * state's groups, with null as the second argument.
     */
    public static final Object createDropdownResult(AwS90S0201000_21_I1 chatMenuFunction, Object obj) {
        Set set = (Set) chatMenuFunction.firstArg;
        int i = chatMenuFunction.intArg;
        List<OptionGroup> list = ((DropdownState) chatMenuFunction.secondArg).groups;
        return new DropdownResult(set, null, i, list);
    }

    /**
     * Kind 9: attaches the stored UIAssem to the assembler passed in, with a callback carrying
     * intArg (the fixed id from the constructor) and the chat action source.
     */
    public static final Object attachChatAction(AwS90S0201000_21_I1 chatMenuFunction, Object obj) {
        ((Assembler) obj).attach((UIAssem) chatMenuFunction.firstArg, new AwS104S0101000_21_I1(chatMenuFunction.intArg, (ChatActionSource) chatMenuFunction.secondArg, 8));
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return setupDialogActions(this, obj);
            case 1:
                return onProgress(this, obj);
            case 2:
                return onProgressSecond(this, obj);
            case 3:
                return onLoadProgress(this, obj);
            case 4:
                return onLoadProgressSecond(this, obj);
            case 5:
                return configureIconAssem(this, obj);
            case 6:
                return configureCircularIconAssem(this, obj);
            case 7:
                return onOptionSelected(this, obj);
            case 8:
                return createDropdownResult(this, obj);
            case 9:
                return attachChatAction(this, obj);
            case 10:
                return removeMember(this, obj);
            case 11:
                return removeAndBanMember(this, obj);
            case 12:
                return setupRemoveOptions(this, obj);
            case 13:
                return setupOtherDialogActions(this, obj);
            default:
                return null;
        }
    }
}
