/*
 * Bundles ten one-argument lambda bodies (ids 0 to 9) into one Function1 class. A constructor
 * stores a switch id plus up to three captured values: primaryArg, secondaryArg and the boolean
 * flag. invoke() then runs the body chosen by that id. Each constructor overload only decides
 * which types land in which field, and each body casts the fields back to fixed types, so an
 * overload must be paired with an id whose body expects those types or the cast throws
 * ClassCastException. Most bodies fill in a builder, state or feed object passed as the argument
 * and return Unit; bodies 1, 4 and 6 return a new or updated state object instead.
 */
package kotlin.jvm.internal;

import app.ui.ActionBuilder2;
import app.ui.ActionConfig3;
import app.ui.ActionType15;
import app.ui.ActiveItemExtra;
import app.ui.ActiveItemState;
import app.ui.AnswerType;
import app.ui.AssemBuilder;
import app.ui.AssemblerHelper;
import app.ui.ChatOptions;
import app.ui.ChatPageState;
import app.ui.CollectionUtils;
import app.ui.ListUtils3;
import app.ui.LambdaBase;
import app.ui.LoadType7;
import app.ui.LocateState;
import app.ui.MediaSelectionState2;
import app.ui.MessageContext3;
import app.ui.NotificationUnit;
import app.ui.PostConfigHelper;
import app.ui.QuickFollowViewBuilderAlt;
import app.ui.TakoServerMessage;
import app.ui.TuxIconParams;
import app.ui.ValueHolder5;
import app.ui.VisibilityState2;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotItem;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.mix.TakoAnswerMixAssem;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM;
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoClientExt;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.menuwindow.TakoMenuWindowViewModel;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel;
import com.ss.android.ugc.aweme.tako.router.model.TakoCarriedUpData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;
import unnamed.MessageBundle;

public class AwS73S0210000_33_I1 extends LambdaBase implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int switchId;
    /**
     * First captured object; its runtime type depends on the id: an assem, message, view model,
     * enter params, media model, callback, active item state or bot item.
     */
    public Object primaryArg;
    /**
     * Captured boolean. Bodies 0 and 3 hide the built view when it is set, bodies 8 and 9 add a
     * long-click handler, bodies 5 and 7 use it to choose their behaviour, and the rest copy it
     * into the object they build.
     */
    public boolean flag;
    /**
     * Second captured object, read by every body except 0 and 3 through the same kind of fixed
     * cast as primaryArg.
     */
    public Object secondaryArg;

    public AwS73S0210000_33_I1(TakoAnswerMixAssem takoAnswerMixAssem, List list, boolean z, int i) {
        // Passes 1 to LambdaBase, the same number of arguments invoke takes.
        super(1);
        this.switchId = i;
        this.primaryArg = takoAnswerMixAssem;
        this.secondaryArg = list;
        this.flag = z;
    }

    public AwS73S0210000_33_I1(TakoAnswerBaseAssem assem, List answers, boolean isRetract, int i) {
        super(1);
        this.switchId = i;
        this.primaryArg = assem;
        this.secondaryArg = answers;
        this.flag = isRetract;
    }

    public AwS73S0210000_33_I1(MessageViewModel messageViewModel, boolean isRetract, MessageBundle messageBundle, int i) {
        super(1);
        this.switchId = i;
        this.primaryArg = messageViewModel;
        this.flag = isRetract;
        this.secondaryArg = messageBundle;
    }

    public AwS73S0210000_33_I1(TakoEnterParams enterParams, List list, boolean shouldPush, int i) {
        super(1);
        this.switchId = i;
        this.primaryArg = enterParams;
        this.secondaryArg = list;
        this.flag = shouldPush;
    }

    public AwS73S0210000_33_I1(TikTokMediaModel tikTokMediaModel, boolean checked, TakoMenuWindowViewModel takoMenuWindowViewModel, int i) {
        super(1);
        this.switchId = i;
        this.primaryArg = tikTokMediaModel;
        this.flag = checked;
        this.secondaryArg = takoMenuWindowViewModel;
    }

    public AwS73S0210000_33_I1(boolean highlightUuid, Message message, MessageContext3 messageContext3, int i) {
        super(1);
        this.switchId = i;
        this.flag = highlightUuid;
        this.primaryArg = message;
        this.secondaryArg = messageContext3;
    }

    public AwS73S0210000_33_I1(boolean z, Function0 function0, TakoMultipleSelectVM takoMultipleSelectVM, int i) {
        super(1);
        this.switchId = i;
        this.flag = z;
        this.primaryArg = function0;
        this.secondaryArg = takoMultipleSelectVM;
    }

    public AwS73S0210000_33_I1(ActiveItemState activeItemState, boolean z, ActiveItemExtra activeItemExtra, int i) {
        super(1);
        this.switchId = i;
        this.primaryArg = activeItemState;
        this.flag = z;
        this.secondaryArg = activeItemExtra;
    }

    public AwS73S0210000_33_I1(TakoActiveBotItem takoActiveBotItem, TakoActiveBotItem takoActiveBotItem2, boolean z, int i) {
        super(1);
        this.switchId = i;
        this.primaryArg = takoActiveBotItem;
        this.secondaryArg = takoActiveBotItem2;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object p0) {
        // Ids outside 0 to 9 fall through to null instead of throwing.
        switch (this.switchId) {
            case 0:
                return invoke$0(this, p0);
            case 1:
                return invoke$1(this, p0);
            case 2:
                return invoke$2(this, p0);
            case 3:
                return invoke$3(this, p0);
            case 4:
                return invoke$4(this, p0);
            case 5:
                return invoke$5(this, p0);
            case 6:
                return invoke$6(this, p0);
            case 7:
                return invoke$7(this, p0);
            case 8:
                return invoke$8(this, p0);
            case 9:
                return invoke$9(this, p0);
            default:
                return null;
        }
    }

    /**
     * Sets up an AssemBuilder whose target is a MIX answer view built from the captured list by
     * the captured mix assem.
     */
    public static final Object invoke$0(AwS73S0210000_33_I1 this$0, Object obj) {
        AssemBuilder invoke = (AssemBuilder) obj;
        invoke.actionType = ActionType15.get();
        // The target id is read from the view returned by createAndAddView, so it always names the
        // view produced on this call.
        invoke.targetId = TakoAnswerBaseAssem.createAndAddView((TakoAnswerMixAssem) this$0.primaryArg, AnswerType.MIX, (List) this$0.secondaryArg, null, 4).getId();
        // When the flag is clear, visibility keeps whatever value the builder already held.
        if (this$0.flag) {
            invoke.visibility = VisibilityState2.HIDDEN;
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and returns a new LocateState built from the flag, the message uuid and
     * the context text.
     */
    public static final Object invoke$1(AwS73S0210000_33_I1 this$0, Object obj) {
        boolean isRetract = this$0.flag;
        Message message = (Message) this$0.primaryArg;
        String str = null;
        if (message != null) {
            str = message.uuid;
        }
        MessageContext3 messageContext3 = (MessageContext3) this$0.secondaryArg;
        String str2;
        // A null context and a null text both fall back to "". For example, a null message with
        // context text "hi" yields LocateState(flag, null, "hi").
        if (messageContext3 == null || (str2 = messageContext3.text) == null) {
            str2 = "";
        }
        return new LocateState(isRetract, str, str2);
    }

    /**
     * Copies the captured enter params and image list into the TakoMixFeed it is given, then
     * returns Unit.
     */
    public static final Object invoke$2(AwS73S0210000_33_I1 this$0, Object obj) {
        TakoMixFeed extState = (TakoMixFeed) obj;
        String searchKeyword = ((TakoEnterParams) this$0.primaryArg).getSearchKeyword();
        if (searchKeyword == null) {
            searchKeyword = "";
        }
        extState.text = searchKeyword;
        extState.images = (List) this$0.secondaryArg;
        TakoEnterParams takoEnterParams = (TakoEnterParams) this$0.primaryArg;
        String str = takoEnterParams.searchLogId;
        if (str == null) {
            str = "";
        }
        String carriedRepeatKey = takoEnterParams.getCarriedRepeatKey();
        String str2 = "";
        if (carriedRepeatKey != null) {
            str2 = carriedRepeatKey;
        }
        TakoCarriedUpData takoCarriedUpData = ((TakoEnterParams) this$0.primaryArg).carriedUpData;
        // The TakoClientExt arguments run as repeat key, log id, true, mob params, flag, and both
        // strings were already turned from null into "". A null carriedUpData passes null mob
        // params rather than failing.
        extState.clientExt = new TakoClientExt(str2, str, true, takoCarriedUpData != null ? takoCarriedUpData.messageMobParams : null, this$0.flag);
        return Unit.INSTANCE;
    }

    /**
     * Same shape as invoke$0, but on a base assem with QuickFollowViewBuilderAlt and the action
     * type from AssemblerHelper.
     */
    public static final Object invoke$3(AwS73S0210000_33_I1 this$0, Object obj) {
        AssemBuilder invoke = (AssemBuilder) obj;
        invoke.actionType = AssemblerHelper.getActionType();
        invoke.targetId = TakoAnswerBaseAssem.createAndAddView((TakoAnswerBaseAssem) this$0.primaryArg, QuickFollowViewBuilderAlt.INSTANCE, (List) this$0.secondaryArg, null, 4).getId();
        if (this$0.flag) {
            invoke.visibility = VisibilityState2.HIDDEN;
        }
        return Unit.INSTANCE;
    }

    /**
     * Reducer over ChatPageState. It appends the bundle's messages after the current items, points
     * the view model at a scroll target in the combined list, and returns the copied state as
     * passed through updateReplyState.
     */
    public static final Object invoke$4(AwS73S0210000_33_I1 this$0, Object obj) {
        ChatPageState invoke = (ChatPageState) obj;
        MessageViewModel messageViewModel = (MessageViewModel) this$0.primaryArg;
        ArrayList arrayList = new ArrayList();
        MessageBundle messageBundle = (MessageBundle) this$0.secondaryArg;
        // Current items go first, so the bundle's messages end up last. For example, 3 existing
        // items and 2 bundle messages give 5 items, with the new ones at positions 3 and 4.
        arrayList.addAll(invoke.messageHolder.items);
        List<Message> list = messageBundle.messages;
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
        for (Message message : list) {
            // Each raw Message is wrapped in a TakoServerMessage so it has the same element type
            // as the existing items it joins.
            arrayList2.add(new TakoServerMessage(null, message, null, 27));
        }
        arrayList.addAll(arrayList2);
        ValueHolder5 messageHolder = new ValueHolder5(arrayList);
        ((MessageViewModel) this$0.primaryArg).locateScrollTarget(arrayList, LoadType7.CARRY_AND_ASK, new ChatOptions(null, false, false, false, null, null, null, null, null, null, null, false, null, 8191));
        // The copy takes the new holder and the captured flag from this lambda. updateReplyState
        // receives that copy with false, and its result becomes the lambda's result.
        return messageViewModel.updateReplyState(ChatPageState.copy(invoke, messageHolder, false, this$0.flag, null, null, false, false, null, null, false, 0L, false, null, null, null, null, null, false, null, false, null, 0L, null, null, null, null, null, null, null, -6), false);
    }

    /**
     * Adds the captured media model to the selection, but only if the current selection does not
     * already contain it; otherwise it returns Unit with no state change.
     */
    public static final Object invoke$5(AwS73S0210000_33_I1 this$0, Object obj) {
        MediaSelectionState2 invoke = (MediaSelectionState2) obj;
        if (!invoke.selectedItems.contains((TikTokMediaModel) this$0.primaryArg)) {
            // The new item's number is one past the current selection count; with 2 items
            // selected, copyWithIndex receives 3.
            int size = invoke.selectedItems.size() + 1;
            MediaModel selectedModel = TikTokMediaModel.copyWithIndex((TikTokMediaModel) this$0.primaryArg, size, 7);
            List<TikTokMediaModel> list = invoke.mediaHolder.items;
            ArrayList arrayList = new ArrayList();
            // Keeps the media list's order and swaps in the numbered copy for every entry whose id
            // equals its id.
            for (Object obj2 : list) {
                if (!Intrinsics.areEqual(((MediaModel) obj2).id, selectedModel.id)) {
                    arrayList.add(obj2);
                } else {
                    arrayList.add(selectedModel);
                }
            }
            List copiedList = ListUtils3.toList(arrayList);
            // The copy into a plain ArrayList gives a list that can be inserted into below.
            ArrayList arrayList2 = new ArrayList(copiedList);
            // With an empty selection this is null, so str stays null and the search below looks
            // for an entry whose id is null.
            MediaModel lastSelected = ListUtils3.lastOrNull(invoke.selectedItems);
            String str = null;
            if (lastSelected != null) {
                str = lastSelected.id;
            }
            Iterator it = arrayList2.iterator();
            // Index of the last selected item, or -1 when it is not in the list.
            int i = 0;
            // Linear search by id that stops at the first match; when nothing matches, i becomes
            // -1.
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                }
                if (Intrinsics.areEqual(((MediaModel) it.next()).id, str)) {
                    break;
                }
                i++;
            }
            if (this$0.flag) {
                // Inserts just after the last selected item: a match at position 4 inserts at 5,
                // and no match (-1) inserts at 0. When the flag is clear the list is left as built
                // above.
                ListProtector.add(arrayList2, i + 1, selectedModel);
            }
            // The new selection is the old one with the numbered copy appended, so selection order
            // matches numbering order. Both new lists go to the menu view model in one setState
            // call.
            List list2 = invoke.selectedItems;
            ArrayList arrayList3 = new ArrayList(list2);
            arrayList3.add(selectedModel);
            ((TakoMenuWindowViewModel) this$0.secondaryArg).setState(new AwS398S0200000_33_I1(arrayList2, arrayList3, 134));
        }
        return Unit.INSTANCE;
    }

    /**
     * Mapper over notification units: only an ActiveItemState whose debugMatchByView equals the
     * captured state's is replaced, by a copy carrying the flag and the captured extra; every
     * other unit maps to null.
     */
    public static final Object invoke$6(AwS73S0210000_33_I1 this$0, Object obj) {
        NotificationUnit copyUnit = (NotificationUnit) obj;
        if ((copyUnit instanceof ActiveItemState) && Intrinsics.areEqual(((ActiveItemState) copyUnit).debugMatchByView, ((ActiveItemState) this$0.primaryArg).debugMatchByView)) {
            return ActiveItemState.copy((ActiveItemState) copyUnit, this$0.flag, (ActiveItemExtra) this$0.secondaryArg, false, 7678);
        }
        return null;
    }

    /**
     * Fills in an ActionBuilder2 rule. The matcher gets both captured bot items, style comes from
     * the shared function 613, bubble and click get the second bot item with the flag, and the
     * priority is fixed at 6.
     */
    public static final Object invoke$7(AwS73S0210000_33_I1 this$0, Object obj) {
        ActionBuilder2 rule = (ActionBuilder2) obj;
        rule.setMatcher(new AwS398S0200000_33_I1((TakoActiveBotItem) this$0.primaryArg, (TakoActiveBotItem) this$0.secondaryArg, 191));
        AFwS207S0000000_33_I1.get$arr$(613).invoke(rule.style);
        new AwS107S0110000_33_I1((TakoActiveBotItem) this$0.secondaryArg, this$0.flag, 14).invoke(rule.bubble);
        new AwS107S0110000_33_I1((TakoActiveBotItem) this$0.secondaryArg, this$0.flag, 15).invoke(rule.click);
        rule.priority = 6;
        return Unit.INSTANCE;
    }

    /**
     * Configures a menu action. A click runs the captured callback; a long click, when the flag is
     * set, acts on the captured multiple-select view model.
     */
    public static final Object invoke$8(AwS73S0210000_33_I1 this$0, Object obj) {
        ActionConfig3 invoke = (ActionConfig3) obj;
        invoke.titleRes = 2131822641;
        TuxIconParams tuxIconParams = new TuxIconParams();
        // The icon depends on PostConfigHelper.isNewStyle at the moment the lambda runs, not when
        // it was built.
        int retractIconRes = PostConfigHelper.isNewStyle() ? R.raw.icon_arrow_down_to_line : R.raw.icon_arrow_to_down;
        tuxIconParams.iconRes = retractIconRes;
        tuxIconParams.tintAttr = R.attr.iconTint;
        invoke.icon = tuxIconParams;
        invoke.onClick = new AwS567S0100000_33_I1((Function0) this$0.primaryArg, 816);
        // When the flag is clear, onLongClick keeps its existing value.
        if (this$0.flag) {
            invoke.onLongClick = new AwS567S0100000_33_I1((TakoMultipleSelectVM) this$0.secondaryArg, 817);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as invoke$8, with its own title, the plus or post icon, and wrapper ids 818 and
     * 819 in place of 816 and 817.
     */
    public static final Object invoke$9(AwS73S0210000_33_I1 this$0, Object obj) {
        ActionConfig3 invoke = (ActionConfig3) obj;
        invoke.titleRes = 2131822633;
        TuxIconParams tuxIconParams = new TuxIconParams();
        int postIconRes = PostConfigHelper.isNewStyle() ? R.raw.icon_plus : R.raw.icon_post;
        tuxIconParams.iconRes = postIconRes;
        tuxIconParams.tintAttr = R.attr.iconTint;
        invoke.icon = tuxIconParams;
        invoke.onClick = new AwS567S0100000_33_I1((Function0) this$0.primaryArg, 818);
        if (this$0.flag) {
            invoke.onLongClick = new AwS567S0100000_33_I1((TakoMultipleSelectVM) this$0.secondaryArg, 819);
        }
        return Unit.INSTANCE;
    }
}
