/*
 * Routes Android long presses to one of thirty-four handlers, chosen by an integer kind fixed at
 * construction. Each handler casts the stored target to one specific cell, holder or component and
 * acts on its behalf. Most handlers do one of three things: forward the press to the container
 * view of a card ability found through an ability host, call a listener or function held by the
 * target, or build and show a long-press menu for a chat message. Because of that cast, kind and
 * target must be paired correctly, or a ClassCastException is thrown when the press arrives.
 * Return values follow the View.OnLongClickListener contract: true consumes the press, and false
 * lets the framework continue its own long-click handling.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.ability.CommerceAgentCardAbility;
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.components.flowmarkdown.assem.CommerceAgentNewMarkdownAssem;
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.components.flowmarkdown.assem.CommerceAgentV2MarkdownAssem;
import com.ss.android.ugc.aweme.component.searchcomponent.aiproductcard.SearchAdAIProductCardCell;
import com.ss.android.ugc.aweme.nimblecard.tako.api.INimbleUserDependAbility;
import com.ss.android.ugc.aweme.nimblecard.tako.api.INimbleVideoListDependAbility;
import com.ss.android.ugc.aweme.nimblecard.tako.component.user.NimbleUserAssem;
import com.ss.android.ugc.aweme.nimblecard.tako.component.video.NimbleVideoItemAssem;
import com.ss.android.ugc.aweme.search.model.SearchSugEntity;
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.image.TakoNewImageAssem;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.image.list.TakoAnswerImageListItemAssem;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.mix.TakoAnswerMixAssem;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.top1.Top1TakoAnswerAssem;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.videogeneration.TakoAnswerVideoGenerationAssem;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.deepthink.TakoDeepThinkAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.flowmarkdown.assem.TakoNewMarkdownAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.product.TakoProductItemCell;
import com.ss.android.ugc.aweme.tako.botpage.components.user.TakoUserAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.video.singlevideo.TakoSingleVideoAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.video.videoenhancedlist.item.TakoEnhancedVideoCell;
import com.ss.android.ugc.aweme.tako.botpage.components.video.videogeneration.TakoVideoGenerationCoverAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.video.videolist.TakoVideoItemCell;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoAIBotUIAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;

import scopes.FragmentScopes;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

/**
 * An instance holds no state besides kind and target, so one class serves many card and list item
 * types.
 */
public class LongClickListener implements View.OnLongClickListener {
    // Selects which of the onLongClick$N handlers runs for this instance.
    public final int kind;
    /**
     * The object the selected handler acts on. Its runtime type must match what that kind's
     * handler casts it to, for example a NimbleUserAssem for kind 0 or a SugItemHolder for kind
     * 28. The field is not final, and each press reads its current value.
     */
    public Object target;
    
    /**
     * The holder becomes the target and the last argument becomes kind. The only handler that
     * casts its target to SugItemHolder is kind 28.
     */
    public LongClickListener(SugItemHolder w, int i, int i1) {
        this.kind = i1;
        this.target = w;
    }
    
    /**
     * Pairs any target with the kind that selects its handler. Nothing here checks that the two
     * match, so a mismatch shows up only on the first long press.
     */
    public LongClickListener(Object o, int i) {
        this.kind = i;
        this.target = o;
    }
    
    /**
     * Kind 0: releases the target's user-dependency ability and consumes the press. With no
     * ability it returns false, so the framework's default long-click handling still runs.
     */
    public static final boolean onLongClick$0(LongClickListener longClickListener, View view) {
        INimbleUserDependAbility iNimbleUserDependAbility = ((NimbleUserAssem) longClickListener.target).getAbility();
        if (iNimbleUserDependAbility == null) {
            return false;
        }
        iNimbleUserDependAbility.release();
        return true;
    }
    
    /**
     * Kind 1: passes the view to the target's tapHandler function and unboxes the Boolean it
     * returns, so the component alone decides whether the press is consumed.
     */
    public static final boolean onLongClick$1(LongClickListener longClickListener, View view) {
        return ((Boolean) ((TakoNewImageAssem) longClickListener.target).tapHandler.invoke(view)).booleanValue();
    }
    
    /**
     * Kind 10: re-dispatches the press to the card ability's container so the whole card reacts as
     * if it had been long-pressed. Returns true whether or not an ability or container was found,
     * so the product cell never passes the press on.
     */
    public static final boolean onLongClick$10(LongClickListener longClickListener, View view) {
        View container;
        TakoCardAbility cardAbility = ((TakoProductItemCell) longClickListener.target).getCardAbility();
        if (cardAbility != null && (container = cardAbility.getContainer()) != null) {
            container.performLongClick();
            return true;
        }
        return true;
    }
    
    /**
     * Kind 11: like kind 10, but the result mirrors the container. It returns false when there is
     * no ability, no container, or the container's performLongClick reports that nothing handled
     * it, which leaves this view's press unhandled.
     */
    public static final boolean onLongClick$11(LongClickListener longClickListener, View view) {
        View container;
        TakoCardAbility cardAbility = ((TakoSingleVideoAssem) longClickListener.target).getCardAbility();
        if (cardAbility == null || (container = cardAbility.getContainer()) == null || !container.performLongClick()) {
            return false;
        }
        return true;
    }
    
    /**
     * Kind 12: forwards to the card container of an enhanced video cell, resolving the ability in
     * one of two ways chosen by the cell's cache state.
     */
    public static final boolean onLongClick$12(LongClickListener longClickListener, View view) {
        View container;
        // With the interaction-opt flag on, haptic feedback on this view is switched off before
        // forwarding, so the consumed press does not vibrate this view. The setting stays off on
        // the view for later presses.
        if (TakoInteractionOptFlag.isEnabled()) {
            view.setHapticFeedbackEnabled(false);
        }
        TakoEnhancedVideoCell cell = (TakoEnhancedVideoCell) longClickListener.target;
        TakoCardAbility cardAbility;
        // A negative cache state selects the cell's lazily created ability. Zero or above selects
        // the manual lookup in the else branch.
        if (cell.abilityCacheState < 0) {
            cardAbility = (TakoCardAbility) cell.cardAbilityLazy.getValue();
        } else {
            // Look the ability up once and cache it on the cell.
            cardAbility = cell.cachedCardAbility;
            if (cardAbility == null) {
                // The host comes from the cell's fragment scope; without a host the ability stays
                // null.
                AbilityHost host = FragmentScopes.findHost(cell);
                cardAbility = null;
                if (host != null) {
                    cardAbility = AbilityLocator.findAbility(host, TakoCardAbility.class, null);
                }
                // A null result is stored too, so a cell without an ability repeats the lookup on
                // every press.
                cell.cachedCardAbility = cardAbility;
            }
        }
        // Both branches return true, so the press is consumed even when nothing could be
        // forwarded.
        if (cardAbility != null && (container = cardAbility.getContainer()) != null) {
            container.performLongClick();
            return true;
        }
        return true;
    }
    
    public static final boolean onLongClick$13(LongClickListener longClickListener, View view) {
        return ((Boolean) ((TakoVideoGenerationCoverAssem) longClickListener.target).longClickHandler.invoke(view)).booleanValue();
    }
    
    /**
     * Kind 14: resolves the ability the same two ways as kind 12, but reads the host from the cell
     * itself and leaves haptics alone. Unlike kind 12, it forwards only to a long-clickable
     * container and returns false otherwise, so the framework may still handle the press.
     */
    public static final boolean onLongClick$14(LongClickListener longClickListener, View view) {
        View container;
        TakoCardCell cell = (TakoCardCell) longClickListener.target;
        TakoCardAbility cardAbility;
        if (cell.abilityCacheState < 0) {
            cardAbility = (TakoCardAbility) cell.cardAbilityLazy.getValue();
        } else {
            // Look the ability up once and cache it on the cell.
            cardAbility = cell.cachedCardAbility;
            if (cardAbility == null) {
                // Stored even when null, so a failed lookup is retried on the next press.
                cardAbility = AbilityLocator.findAbility(cell.getHost(), TakoCardAbility.class, null);
                cell.cachedCardAbility = cardAbility;
            }
        }
        if (cardAbility == null || (container = cardAbility.getContainer()) == null || !container.isLongClickable()) {
            return false;
        }
        container.performLongClick();
        return true;
    }
    
    /**
     * Kind 15: passes the view to the summary holder's event listener. The press is consumed even
     * when no listener is set.
     */
    public static final boolean onLongClick$15(LongClickListener longClickListener, View view) {
        AgentEventListener agentEventListener = ((AiAgentSummaryHolder) longClickListener.target).eventListener;
        if (agentEventListener != null) {
            agentEventListener.onItemLongClick(view);
            return true;
        }
        return true;
    }
    
    /**
     * Kind 16: looks up the card ability afresh on each press from the item's ability host, with
     * no caching, then forwards to its container. Returns true in both branches.
     */
    public static final boolean onLongClick$16(LongClickListener longClickListener, View view) {
        View container;
        TakoCardAbility cardAbility;
        AbilityHost host = ((SugItemData) longClickListener.target).abilityHost;
        if (host != null && (cardAbility = AbilityLocator.findAbility(host, TakoCardAbility.class, null)) != null && (container = cardAbility.getContainer()) != null) {
            container.performLongClick();
            return true;
        }
        return true;
    }
    
    /**
     * Kind 17: same lookup and forwarding as kind 16, reading the host from an
     * AttachActionHolderB.
     */
    public static final boolean onLongClick$17(LongClickListener longClickListener, View view) {
        View container;
        TakoCardAbility cardAbility;
        AbilityHost host = ((AttachActionHolderB) longClickListener.target).abilityHost;
        if (host != null && (cardAbility = AbilityLocator.findAbility(host, TakoCardAbility.class, null)) != null && (container = cardAbility.getContainer()) != null) {
            container.performLongClick();
            return true;
        }
        return true;
    }
    
    /**
     * Kinds 18 to 21 all cast to AiAgentHintsHolder and run the same steps: hand the view to its
     * event listener if one is set, and consume the press either way.
     */
    public static final boolean onLongClick$18(LongClickListener longClickListener, View view) {
        AgentEventListener agentEventListener = ((AiAgentHintsHolder) longClickListener.target).eventListener;
        if (agentEventListener != null) {
            agentEventListener.onItemLongClick(view);
            return true;
        }
        return true;
    }
    
    /**
     * Kind 19: same steps as kind 18. A change to one of these four handlers does not carry over
     * to the others.
     */
    public static final boolean onLongClick$19(LongClickListener longClickListener, View view) {
        AgentEventListener agentEventListener = ((AiAgentHintsHolder) longClickListener.target).eventListener;
        if (agentEventListener != null) {
            agentEventListener.onItemLongClick(view);
            return true;
        }
        return true;
    }
    
    /**
     * Kind 2: returns whatever the image list item's longClickHandler function returns for the
     * view.
     */
    public static final boolean onLongClick$2(LongClickListener longClickListener, View view) {
        return ((Boolean) ((TakoAnswerImageListItemAssem) longClickListener.target).longClickHandler.invoke(view)).booleanValue();
    }
    
    /**
     * Kind 20: same steps as kind 18.
     */
    public static final boolean onLongClick$20(LongClickListener longClickListener, View view) {
        AgentEventListener agentEventListener = ((AiAgentHintsHolder) longClickListener.target).eventListener;
        if (agentEventListener != null) {
            agentEventListener.onItemLongClick(view);
            return true;
        }
        return true;
    }
    
    /**
     * Kind 21: same steps as kind 18.
     */
    public static final boolean onLongClick$21(LongClickListener longClickListener, View view) {
        AgentEventListener agentEventListener = ((AiAgentHintsHolder) longClickListener.target).eventListener;
        if (agentEventListener != null) {
            agentEventListener.onItemLongClick(view);
            return true;
        }
        return true;
    }
    
    /**
     * Kind 22: reports a long press on an enriched suggestion to the adapter as a suggestion
     * action, carrying the holder's position and entity plus the labels passed here. It then calls
     * notifyDataSetChanged so every row is rebound. The listener must be a
     * SugAdapterActionListener, because the cast is needed to reach its adapter.
     */
    public static final boolean onLongClick$22(LongClickListener longClickListener, View view) {
        EnrichSugHolder enrichSugHolder = (EnrichSugHolder) longClickListener.target;
        SugActionListener sugActionListener = enrichSugHolder.sugActionListener;
        if (sugActionListener != null) {
            SearchSugEntity entity = enrichSugHolder.sugEntity;
            int position = enrichSugHolder.position;
            SugAdapterActionListener adapterActionListener = (SugAdapterActionListener) sugActionListener;
            adapterActionListener.adapter.onSugAction(position, entity, "enrich_sug", "Tako", null);
            adapterActionListener.adapter.notifyDataSetChanged();
            return true;
        }
        return true;
    }
    
    /**
     * Kinds 23 to 27 all cast to SearchAdAIProductCardCell, call handleLongPress and return true.
     */
    public static final boolean onLongClick$23(LongClickListener longClickListener, View view) {
        ((SearchAdAIProductCardCell) longClickListener.target).handleLongPress();
        return true;
    }
    
    /**
     * Kind 24: same as kind 23.
     */
    public static final boolean onLongClick$24(LongClickListener longClickListener, View view) {
        ((SearchAdAIProductCardCell) longClickListener.target).handleLongPress();
        return true;
    }
    
    /**
     * Kind 25: same as kind 23.
     */
    public static final boolean onLongClick$25(LongClickListener longClickListener, View view) {
        ((SearchAdAIProductCardCell) longClickListener.target).handleLongPress();
        return true;
    }
    
    /**
     * Kind 26: same as kind 23.
     */
    public static final boolean onLongClick$26(LongClickListener longClickListener, View view) {
        ((SearchAdAIProductCardCell) longClickListener.target).handleLongPress();
        return true;
    }
    
    /**
     * Kind 27: same as kind 23.
     */
    public static final boolean onLongClick$27(LongClickListener longClickListener, View view) {
        ((SearchAdAIProductCardCell) longClickListener.target).handleLongPress();
        return true;
    }
    
    /**
     * Kind 28, the handler that matches the SugItemHolder constructor: forwards the view to the
     * holder's long-click handler if one is set, and consumes the press either way.
     */
    public static final boolean onLongClick$28(LongClickListener longClickListener, View view) {
        SugItemHolder sugItemHolder = (SugItemHolder) longClickListener.target;
        SugLongClickHandler sugLongClickHandler = sugItemHolder.longClickHandler;
        if (sugLongClickHandler != null) {
            sugLongClickHandler.handleLongClick(view);
            return true;
        }
        return true;
    }
    
    /**
     * Kind 29: forwards to a user component's card container and returns true in both branches, as
     * kind 10 does.
     */
    public static final boolean onLongClick$29(LongClickListener longClickListener, View view) {
        View container;
        TakoCardAbility cardAbility = ((TakoUserAssem) longClickListener.target).getCardAbility();
        if (cardAbility != null && (container = cardAbility.getContainer()) != null) {
            container.performLongClick();
            return true;
        }
        return true;
    }
    
    /**
     * Kind 3: shows the long-press menu for a mixed answer bubble. An interceptor may claim the
     * press first. Then a message that may not show a menu, or a component that handles long
     * presses itself while the interaction-opt flag is on, stops without a menu. Only after that
     * is the item list built and shown at the touch point. Every exit returns true, so the press
     * is consumed even when no menu appears.
     */
    public static final boolean onLongClick$3(LongClickListener longClickListener, View view) {
        boolean handlesItself = ((TakoAnswerMixAssem) longClickListener.target).handlesLongPressItself();
        ContentItemBuilder contentItemBuilder = ContentItemBuilder.INSTANCE;
        AssemOwner owner = FragmentUtils3.getOwner((TakoAnswerMixAssem) longClickListener.target);
        Message message = ((AnswerState) ParamsResolver.resolve((TakoAnswerMixAssem) longClickListener.target)).item.message;
        BubbleView bubbleView = ((TakoAnswerMixAssem) longClickListener.target).getMixBubbleView();
        // Touch coordinates come from the mix bubble view and fall back to 0.0 when the component
        // has none.
        float clickX = bubbleView == null ? 0.0f : bubbleView.getClickX();
        BubbleView bubbleView2 = ((TakoAnswerMixAssem) longClickListener.target).getMixBubbleView();
        // Interception gets the first chance; when it returns true, no menu is built.
        if (ContentItemBuilder.interceptLongPress(owner, view, AbilityLocator.getHost((TakoAnswerMixAssem) longClickListener.target), message, clickX, bubbleView2 == null ? 0.0f : bubbleView2.getClickY())) {
            return true;
        }
        if (!MessageFilter6.canShowMenu(((AnswerState) ParamsResolver.resolve((TakoAnswerMixAssem) longClickListener.target)).item.message)) {
            return true;
        }
        boolean z2 = true;
        // With the flag on, a component that reports it handles long presses itself gets no menu
        // here, while interception and the canShowMenu check above have already run.
        if (handlesItself && TakoInteractionOptFlag.isEnabled()) {
            return true;
        }
        AbilityHost host = AbilityLocator.getHost((TakoAnswerMixAssem) longClickListener.target);
        Message message2 = ((AnswerState) ParamsResolver.resolve((TakoAnswerMixAssem) longClickListener.target)).item.message;
        TakoAnswerMixAssem takoAnswerMixAssem = (TakoAnswerMixAssem) longClickListener.target;
        Message message3 = ((AnswerState) ParamsResolver.resolve(takoAnswerMixAssem)).item.message;
        AbilityHost host2 = AbilityLocator.getHost((TakoAnswerMixAssem) longClickListener.target);
        // Both branches add the same items. The only difference is that the alternate order puts
        // the message action item before the report item, while the default puts report first.
        boolean alternateOrder = TakoInteractionOptFlag.useAlternateMenuOrder();
        String str = "";
        ArrayList arrayList;
        if (alternateOrder) {
            arrayList = new ArrayList();
            ContentItemBuilder.addReplyItem(view, host2, message3, "long_press", arrayList);
            ContentItemBuilder.addShareItem(view, host2, message3, "long_press", arrayList);
            // The copy item's text is the content view's text, with null turned into an empty
            // string. Without a content view, it falls back to the answer text held in the state
            // holder's state.
            ClickListener2 clickListener2 = takoAnswerMixAssem.contentView;
            if (clickListener2 != null) {
                String text = ActionLogger2.getText(clickListener2);
                str = text == null ? "" : text;
            } else {
                AnswerStateHolder stateHolder = takoAnswerMixAssem.stateHolder;
                str = AnswerFilter.getAnswerText(((AnswerState) (stateHolder != null ? stateHolder.state : null)).answerData);
            }
            ContentItemBuilder.addCopyItem(arrayList, view, str, message3, host2, null, null, 48);
            // Text selection is offered only while the answer is not collapsed.
            ContentItemBuilder.addSelectTextItem(arrayList, takoAnswerMixAssem.contentView, message3, host2, !takoAnswerMixAssem.isCollapsed());
            ContentItemBuilder.addFeedbackItem(24, view, host2, message3, null, arrayList, null);
            ContentItemBuilder.addMessageActionItem(arrayList, takoAnswerMixAssem.getContext_2(), message3, MessageFilter6.canDelete(message3, AbilityLocator.findAbility(host2, IMessageAbility.class, null)), host2);
            ContentItemBuilder.addReportItem(arrayList, view, message3, host2, false, null, 24);
            // finishMenuItems runs once, after every item has been added to the list.
            ContentItemBuilder.finishMenuItems(host2, arrayList);
        } else {
            arrayList = new ArrayList();
            ContentItemBuilder.addReplyItem(view, host2, message3, "long_press", arrayList);
            ContentItemBuilder.addShareItem(view, host2, message3, "long_press", arrayList);
            ClickListener2 clickListener22 = takoAnswerMixAssem.contentView;
            if (clickListener22 != null) {
                String text2 = ActionLogger2.getText(clickListener22);
                str = text2 == null ? "" : text2;
            } else {
                AnswerStateHolder stateHolder2 = takoAnswerMixAssem.stateHolder;
                str = AnswerFilter.getAnswerText(((AnswerState) (stateHolder2 != null ? stateHolder2.state : null)).answerData);
            }
            ContentItemBuilder.addCopyItem(arrayList, view, str, message3, host2, null, null, 48);
            ContentItemBuilder.addSelectTextItem(arrayList, takoAnswerMixAssem.contentView, message3, host2, !takoAnswerMixAssem.isCollapsed());
            ContentItemBuilder.addFeedbackItem(24, view, host2, message3, null, arrayList, null);
            ContentItemBuilder.addReportItem(arrayList, view, message3, host2, false, null, 24);
            ContentItemBuilder.addMessageActionItem(arrayList, takoAnswerMixAssem.getContext_2(), message3, MessageFilter6.canDelete(message3, AbilityLocator.findAbility(host2, IMessageAbility.class, null)), host2);
            ContentItemBuilder.finishMenuItems(host2, arrayList);
        }
        BubbleView bubbleView3 = ((TakoAnswerMixAssem) longClickListener.target).getMixBubbleView();
        float clickX2 = bubbleView3 == null ? 0.0f : bubbleView3.getClickX();
        BubbleView bubbleView4 = ((TakoAnswerMixAssem) longClickListener.target).getMixBubbleView();
        float clickY = bubbleView4 == null ? 0.0f : bubbleView4.getClickY();
        // A collapsed answer passes false in this flag slot and an expanded one passes true. The
        // menu anchors on the pressed view at the bubble's last touch point, or 0.0 without a
        // bubble.
        if (((TakoAnswerMixAssem) longClickListener.target).isCollapsed()) {
            z2 = false;
        }
        ContentItemBuilder.showLongPressMenu(view, host, message2, arrayList, clickX2, clickY, false, z2, 64);
        return true;
    }
    
    /**
     * Kind 30: clears the video list ability's state and consumes the press. Returns false when
     * the item has no list ability.
     */
    public static final boolean onLongClick$30(LongClickListener longClickListener, View view) {
        INimbleVideoListDependAbility listAbility = ((NimbleVideoItemAssem) longClickListener.target).getListAbility();
        if (listAbility == null) {
            return false;
        }
        listAbility.clearState();
        return true;
    }
    
    /**
     * Kind 31: with the interaction-opt flag on, disables haptic feedback on this view as kind 12
     * does, then forwards to the video item's card container. Returns true either way.
     */
    public static final boolean onLongClick$31(LongClickListener longClickListener, View view) {
        View container;
        if (TakoInteractionOptFlag.isEnabled()) {
            view.setHapticFeedbackEnabled(false);
        }
        TakoCardAbility cardAbility = ((TakoVideoItemCell) longClickListener.target).getCardAbility();
        if (cardAbility != null && (container = cardAbility.getContainer()) != null) {
            container.performLongClick();
            return true;
        }
        return true;
    }
    
    /**
     * Kind 32: forwards only to a long-clickable container of the commerce card ability and
     * returns false otherwise, matching kinds 8 and 14.
     */
    public static final boolean onLongClick$32(LongClickListener longClickListener, View view) {
        View container;
        CommerceAgentCardAbility cardAbility = ((CommerceAgentNewMarkdownAssem) longClickListener.target).getCardAbility();
        if (cardAbility == null || (container = cardAbility.getContainer()) == null || !container.isLongClickable()) {
            return false;
        }
        container.performLongClick();
        return true;
    }
    
    /**
     * Kind 33: same as kind 32, for the V2 markdown component.
     */
    public static final boolean onLongClick$33(LongClickListener longClickListener, View view) {
        View container;
        CommerceAgentCardAbility cardAbility = ((CommerceAgentV2MarkdownAssem) longClickListener.target).getCardAbility();
        if (cardAbility == null || (container = cardAbility.getContainer()) == null || !container.isLongClickable()) {
            return false;
        }
        container.performLongClick();
        return true;
    }
    
    /**
     * Kind 4: leaves the whole menu to the top answer component and consumes the press.
     */
    public static final boolean onLongClick$4(LongClickListener longClickListener, View view) {
        ((Top1TakoAnswerAssem) longClickListener.target).showLongPressMenu(view);
        return true;
    }
    
    /**
     * Kind 5: for a generated video answer, chooses between a share popup and the normal menu. A
     * message that may not show a menu, or whose mix feed has expired against the message's server
     * time, gets the share popup. Otherwise the component builds the menu, which is shown at its
     * bubble's touch point. Both paths return true.
     */
    public static final boolean onLongClick$5(LongClickListener longClickListener, View view) {
        Message message = ((AnswerState) ParamsResolver.resolve((TakoAnswerVideoGenerationAssem) longClickListener.target)).item.message;
        if (!MessageFilter6.canShowMenu(message) || FileExtensions.isExpired(message.getMixFeed(), message.serverTime)) {
            ITakoAIBotUIAbility iTakoAIBotUIAbility = AbilityLocator.findAbility(AbilityLocator.getHost((TakoAnswerVideoGenerationAssem) longClickListener.target), ITakoAIBotUIAbility.class, null);
            // Bot page mode is false when no UI ability is registered on the host.
            boolean z = iTakoAIBotUIAbility == null ? false : iTakoAIBotUIAbility.isBotPageMode();
            Regex regex = SharePopupUtils.PATTERN;
            String str = message.uuid;
            String str2 = message.subSessionId;
            long j = message.actionId;
            Long l = message.botId;
            AbilityHost host = AbilityLocator.getHost((TakoAnswerVideoGenerationAssem) longClickListener.target);
            String contentType = MessageUtils2.getContentType(message);
            String subBarType = AiImageUtils.getSubBarType(message.ext.activeAiImageSubBar);
            boolean z2 = message.isMultiAnswer;
            // Multi-answer messages are tagged with a 1-based answer number: a selectedAnswerIndex
            // of 0 is sent as 1, and 2 as 3. Single answers send the label "default" and a null
            // index.
            SharePopupUtils.showSharePopup(view, z, str, str2, j, l, host, "long_press", contentType, subBarType, z2 ? "multi_answer" : "default", z2 ? Integer.valueOf(message.selectedAnswerIndex + 1) : null);
            return true;
        }
        ContentItemBuilder contentItemBuilder = ContentItemBuilder.INSTANCE;
        // The menu items come from the component's own buildLongPressMenu rather than being
        // assembled in this class as in kind 3.
        ContentItemBuilder.showLongPressMenu(view, AbilityLocator.getHost((TakoAnswerVideoGenerationAssem) longClickListener.target), message, ((TakoAnswerVideoGenerationAssem) longClickListener.target).buildLongPressMenu(view, AbilityLocator.getHost((TakoAnswerVideoGenerationAssem) longClickListener.target), message), ((TakoAnswerVideoGenerationAssem) longClickListener.target).getBubbleView().getClickX(), ((TakoAnswerVideoGenerationAssem) longClickListener.target).getBubbleView().getClickY(), false, false, 192);
        return true;
    }
    
    /**
     * Kind 6: the generic answer path. As in kind 3, interception and the canShowMenu check can
     * stop the press first, but the items come from the component's buildLongPressMenu. The menu
     * is shown at the bubble's touch point, or 0.0 with no bubble, and every exit returns true.
     */
    public static final boolean onLongClick$6(LongClickListener longClickListener, View view) {
        ContentItemBuilder contentItemBuilder = ContentItemBuilder.INSTANCE;
        AssemOwner owner = FragmentUtils3.getOwner((TakoAnswerBaseAssem) longClickListener.target);
        Message message = ((AnswerState) ParamsResolver.resolve((TakoAnswerBaseAssem) longClickListener.target)).item.message;
        AssemStateHolder bubbleView = ((TakoAnswerBaseAssem) longClickListener.target).getBubbleView();
        float clickX = bubbleView == null ? 0.0f : bubbleView.getClickX();
        AssemStateHolder bubbleView2 = ((TakoAnswerBaseAssem) longClickListener.target).getBubbleView();
        if (ContentItemBuilder.interceptLongPress(owner, view, AbilityLocator.getHost((TakoAnswerBaseAssem) longClickListener.target), message, clickX, bubbleView2 == null ? 0.0f : bubbleView2.getClickY())) {
            return true;
        }
        // A message that may not show a menu still consumes the press.
        if (!MessageFilter6.canShowMenu(((AnswerState) ParamsResolver.resolve((TakoAnswerBaseAssem) longClickListener.target)).item.message)) {
            return true;
        }
        AbilityHost host = AbilityLocator.getHost((TakoAnswerBaseAssem) longClickListener.target);
        Message message2 = ((AnswerState) ParamsResolver.resolve((TakoAnswerBaseAssem) longClickListener.target)).item.message;
        TakoAnswerBaseAssem takoAnswerBaseAssem = (TakoAnswerBaseAssem) longClickListener.target;
        TakoAnswerBaseAssem takoAnswerBaseAssem2 = takoAnswerBaseAssem;
        Message message3 = ((AnswerState) ParamsResolver.resolve(takoAnswerBaseAssem)).item.message;
        TakoAnswerBaseAssem takoAnswerBaseAssem3 = takoAnswerBaseAssem2;
        List buildLongPressMenu = takoAnswerBaseAssem3.buildLongPressMenu(view, AbilityLocator.getHost((TakoAnswerBaseAssem) longClickListener.target), message3);
        AssemStateHolder bubbleView3 = ((TakoAnswerBaseAssem) longClickListener.target).getBubbleView();
        float clickX2 = bubbleView3 == null ? 0.0f : bubbleView3.getClickX();
        AssemStateHolder bubbleView4 = ((TakoAnswerBaseAssem) longClickListener.target).getBubbleView();
        ContentItemBuilder.showLongPressMenu(view, host, message2, buildLongPressMenu, clickX2, bubbleView4 == null ? 0.0f : bubbleView4.getClickY(), false, false, 192);
        return true;
    }
    
    /**
     * Kind 7: menu for a deep-think section, anchored on the card container instead of the pressed
     * view. Returns false only when no container exists or it is not long-clickable. Once the
     * container qualifies, the press is consumed even if the ability holds no message,
     * interception claims it, or the menu is not allowed.
     */
    public static final boolean onLongClick$7(LongClickListener longClickListener, View view) {
        boolean z2 = false;
        TakoCardAbility takoCardAbility = AbilityLocator.findAbility(AbilityLocator.getHost((TakoDeepThinkAssem) longClickListener.target), TakoCardAbility.class, null);
        View container = takoCardAbility == null ? null : takoCardAbility.getContainer();
        if (container != null) {
            TakoDeepThinkAssem takoDeepThinkAssem = (TakoDeepThinkAssem) longClickListener.target;
            if (container.isLongClickable()) {
                // The ability is looked up a second time here to read the message it holds.
                TakoCardAbility takoCardAbility2 = AbilityLocator.findAbility(AbilityLocator.getHost(takoDeepThinkAssem), TakoCardAbility.class, null);
                Message message = takoCardAbility2 == null ? null : takoCardAbility2.getMessage();
                if (message != null) {
                    ContentItemBuilder contentItemBuilder = ContentItemBuilder.INSTANCE;
                    AssemOwner owner = FragmentUtils3.getOwner(takoDeepThinkAssem);
                    TouchPointView touchPointView2 = takoDeepThinkAssem.markdownView;
                    float clickX = touchPointView2 == null ? 0.0f : touchPointView2.getClickX();
                    TouchPointView touchPointView3 = takoDeepThinkAssem.markdownView;
                    // Touch coordinates come from the markdown view, or 0.0 when there is none.
                    // Interception and canShowMenu must both let the press through before a menu
                    // is built.
                    if (!ContentItemBuilder.interceptLongPress(owner, container, AbilityLocator.getHost(takoDeepThinkAssem), message, clickX, touchPointView3 == null ? 0.0f : touchPointView3.getClickY()) && MessageFilter6.canShowMenu(message)) {
                        AbilityHost host = AbilityLocator.getHost(takoDeepThinkAssem);
                        AbilityHost host2 = AbilityLocator.getHost(takoDeepThinkAssem);
                        boolean alternateOrder = TakoInteractionOptFlag.useAlternateMenuOrder();
                        String str = "";
                        ArrayList arrayList;
                        // As in kind 3, the two orders differ only in whether the message action
                        // item comes before or after the report item.
                        if (alternateOrder) {
                            arrayList = new ArrayList();
                            ContentItemBuilder.addReplyItem(container, host2, message, "long_press", arrayList);
                            ContentItemBuilder.addShareItem(container, host2, message, "long_press", arrayList);
                            ChatMarkdownView chatMarkdownView = takoDeepThinkAssem.markdownView;
                            // Copy text is the markdown view's text. With no markdown view it is
                            // the mix feed's thinkContent, and it stays empty when the feed or its
                            // content is null.
                            if (chatMarkdownView != null) {
                                String text = ActionLogger2.getText(chatMarkdownView);
                                str = text == null ? "" : text;
                            } else {
                                String thinkContent;
                                TakoMixFeed mixFeed = message.getMixFeed();
                                if (mixFeed != null && (thinkContent = mixFeed.thinkContent) != null) {
                                    str = thinkContent;
                                }
                            }
                            ContentItemBuilder.addCopyItem(arrayList, container, str, message, host2, null, null, 48);
                            // Text selection always receives false here, unlike kind 3, where it
                            // depends on the collapse state.
                            ContentItemBuilder.addSelectTextItem(arrayList, takoDeepThinkAssem.markdownView, message, host2, false);
                            ContentItemBuilder.addFeedbackItem(24, container, host2, message, null, arrayList, null);
                            ContentItemBuilder.addMessageActionItem(arrayList, takoDeepThinkAssem.getContext_2(), message, MessageFilter6.canDelete(message, AbilityLocator.findAbility(host2, IMessageAbility.class, null)), host2);
                            ContentItemBuilder.addReportItem(arrayList, container, message, host2, false, null, 24);
                            ContentItemBuilder.finishMenuItems(host2, arrayList);
                        } else {
                            arrayList = new ArrayList();
                            ContentItemBuilder.addReplyItem(container, host2, message, "long_press", arrayList);
                            ContentItemBuilder.addShareItem(container, host2, message, "long_press", arrayList);
                            ChatMarkdownView chatMarkdownView2 = takoDeepThinkAssem.markdownView;
                            if (chatMarkdownView2 != null) {
                                String text2 = ActionLogger2.getText(chatMarkdownView2);
                                str = text2 == null ? "" : text2;
                            } else {
                                String thinkContent2;
                                TakoMixFeed mixFeed2 = message.getMixFeed();
                                if (mixFeed2 != null && (thinkContent2 = mixFeed2.thinkContent) != null) {
                                    str = thinkContent2;
                                }
                            }
                            ContentItemBuilder.addCopyItem(arrayList, container, str, message, host2, null, null, 48);
                            ContentItemBuilder.addSelectTextItem(arrayList, takoDeepThinkAssem.markdownView, message, host2, false);
                            ContentItemBuilder.addFeedbackItem(24, container, host2, message, null, arrayList, null);
                            ContentItemBuilder.addReportItem(arrayList, container, message, host2, false, null, 24);
                            ContentItemBuilder.addMessageActionItem(arrayList, takoDeepThinkAssem.getContext_2(), message, MessageFilter6.canDelete(message, AbilityLocator.findAbility(host2, IMessageAbility.class, null)), host2);
                            ContentItemBuilder.finishMenuItems(host2, arrayList);
                        }
                        TouchPointView touchPointView4 = takoDeepThinkAssem.markdownView;
                        float clickX2 = touchPointView4 == null ? 0.0f : touchPointView4.getClickX();
                        TouchPointView touchPointView5 = takoDeepThinkAssem.markdownView;
                        // Both trailing flags are false here, whereas kind 3 varies one of them
                        // with the collapse state.
                        ContentItemBuilder.showLongPressMenu(container, host, message, arrayList, clickX2, touchPointView5 == null ? 0.0f : touchPointView5.getClickY(), false, false, 192);
                    }
                }
                return true;
            }
        }
        return z2;
    }
    
    /**
     * Kind 8: forwards to the card container only when it is long-clickable. Otherwise it returns
     * false and leaves the press to the framework.
     */
    public static final boolean onLongClick$8(LongClickListener longClickListener, View view) {
        View container;
        TakoCardAbility cardAbility = ((TakoNewMarkdownAssem) longClickListener.target).getCardAbility();
        if (cardAbility == null || (container = cardAbility.getContainer()) == null || !container.isLongClickable()) {
            return false;
        }
        container.performLongClick();
        return true;
    }
    
    /**
     * Kind 9: calls the item's long-click function with the last recorded touch coordinates, boxed
     * as Float. The press is consumed whether or not a function is set.
     */
    public static final boolean onLongClick$9(LongClickListener longClickListener, View view) {
        Function2<Float, Float, Unit> onLongClickListener2 = ((ClickableItem) longClickListener.target).getOnLongClickListener();
        if (onLongClickListener2 != null) {
            onLongClickListener2.invoke(((ClickableItem) longClickListener.target).lastTouchX, ((ClickableItem) longClickListener.target).lastTouchY);
            return true;
        }
        return true;
    }
    
    @Override
    public final boolean onLongClick(View view) {
        // Each case passes this listener so the handler can read target. A kind outside 0 to 33
        // returns false, leaving the press unhandled.
        switch (this.kind) {
            case 0:
                return onLongClick$0(this, view);
            case 1:
                return onLongClick$1(this, view);
            case 2:
                return onLongClick$2(this, view);
            case 3:
                return onLongClick$3(this, view);
            case 4:
                return onLongClick$4(this, view);
            case 5:
                return onLongClick$5(this, view);
            case 6:
                return onLongClick$6(this, view);
            case 7:
                return onLongClick$7(this, view);
            case 8:
                return onLongClick$8(this, view);
            case 9:
                return onLongClick$9(this, view);
            case 10:
                return onLongClick$10(this, view);
            case 11:
                return onLongClick$11(this, view);
            case 12:
                return onLongClick$12(this, view);
            case 13:
                return onLongClick$13(this, view);
            case 14:
                return onLongClick$14(this, view);
            case 15:
                return onLongClick$15(this, view);
            case 16:
                return onLongClick$16(this, view);
            case 17:
                return onLongClick$17(this, view);
            case 18:
                return onLongClick$18(this, view);
            case 19:
                return onLongClick$19(this, view);
            case 20:
                return onLongClick$20(this, view);
            case 21:
                return onLongClick$21(this, view);
            case 22:
                return onLongClick$22(this, view);
            case 23:
                return onLongClick$23(this, view);
            case 24:
                return onLongClick$24(this, view);
            case 25:
                return onLongClick$25(this, view);
            case 26:
                return onLongClick$26(this, view);
            case 27:
                return onLongClick$27(this, view);
            case 28:
                return onLongClick$28(this, view);
            case 29:
                return onLongClick$29(this, view);
            case 30:
                return onLongClick$30(this, view);
            case 31:
                return onLongClick$31(this, view);
            case 32:
                return onLongClick$32(this, view);
            case 33:
                return onLongClick$33(this, view);
            default:
                return false;
        }
    }
}
