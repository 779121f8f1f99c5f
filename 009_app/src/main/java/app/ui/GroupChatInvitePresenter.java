/*
 * Handles the confirm action of an invitation contacts panel and keeps its count hint current. The
 * constructor captures the entry's panel type and lazily wraps its title and enabled providers;
 * updateCountHint feeds the selection size through both and pushes the results to the host panel.
 * onBind first checks a feature flag and shows a message when the flag is off. For CreateGroupChat
 * it turns the selected contacts into member ids and requests a group. For the two send-separately
 * types it launches a background task with resolved ids, shows a toast naming the recipients, and
 * navigates away.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.interactive.task.game.invitation.ContactsPanelType;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tiktok.im.contact.selector.api.AbsContactSelectorFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class GroupChatInvitePresenter extends BasePanelPresenter {
    /**
     * Resolved on first getValue from the entry's titleProvider. The value may be null, and
     * updateCountHint then sends no hint text.
     */
    public final LazyValue hintFormatter;
    /**
     * Resolved on first getValue from the entry's enabledProvider. A null value makes
     * updateCountHint send a null enabled state.
     */
    public final LazyValue hintPredicate;
    public final ContactsPanelType panelType;

    @Override
    public final void onBind(final PanelBinding panelBinding) {
        // The base binding runs first, so hostHolder and panelContext are usable for the rest of
        // this method.
        super.onBind(panelBinding);
        this.panelContext.getEnvironment().getContext();
        boolean enabled;
        try {
            enabled = FeatureFlagHolder.INSTANCE.isEnabled();
        } catch (Exception e) {
            // a failing flag lookup falls back to the unavailable message
            enabled = false;
        }
        if (enabled) {
            final ContactsPanelType panelType = this.panelType;
            // When the flag is on but no panel type is set, the method returns without updating
            // the panel and without showing a message.
            if (panelType == null) {
                return;
            }
            // Group creation needs both a host and its fragment. If either is missing, the branch
            // returns silently at the end of this block.
            if (panelType instanceof ContactsPanelType.CreateGroupChat) {
                final ConvSearchHost host = this.hostHolder.host;
                if (host != null) {
                    final AbsContactSelectorFragment fragment = host.getFragment();
                    if (fragment != null) {
                        final ConvSearchHost host2 = this.hostHolder.host;
                        ContactList contactList;
                        List items;
                        Iterable contacts;
                        // When the host, its contact list or the list's items are null, an empty
                        // list is used. Items without an IMContact under the key are dropped.
                        if (host2 != null && (contactList = host2.getContactList()) != null && (items = contactList.items) != null) {
                            // selected entries carry their contact under the "contact" key
                            final ArrayList<IMContact> selected = new ArrayList<>();
                            for (final ContactItem item : (List<ContactItem>)items) {
                                final Object contact = item.extras.get("contact");
                                if (contact instanceof IMContact) {
                                    selected.add((IMContact)contact);
                                }
                            }
                            contacts = selected;
                        }
                        else {
                            contacts = EmptyList.INSTANCE;
                        }
                        final ConvSearchHost host3 = this.hostHolder.host;
                        if (host3 != null) {
                            // Pushes an update to the main slot with its flag set to true before
                            // the group request is issued.
                            host3.updatePanel(new PanelUpdate(ContentSlot.MAIN, null, null, true, 14), false);
                        }
                        // Builds the member id list. A user adds its uid, or an empty string when
                        // the uid is null, and a conversation adds all its member ids. For
                        // example, user u1 plus a conversation [a, b] gives [u1, a, b]. Duplicates
                        // are kept.
                        final ArrayList<String> list = new ArrayList<String>();
                        final Iterator iterator = contacts.iterator();
                        while (iterator.hasNext()) {
                            final BaseContact imContact = (IMContact)iterator.next();
                            if (imContact instanceof IMUser) {
                                String uid;
                                if ((uid = imContact.getUid()) == null) {
                                    uid = "";
                                }
                                list.add(uid);
                            }
                            // The type test is separate from the IMUser test, not an else, so each
                            // check is applied on its own.
                            if ((Object)imContact instanceof IMConversation) {
                                List memberIdList;
                                if ((memberIdList = ((IMConversation)(Object)imContact).getMemberIdList()) == null) {
                                    memberIdList = EmptyList.INSTANCE;
                                }
                                list.addAll(memberIdList);
                            }
                        }
                        // Source, method and page for the request are taken from the panel
                        // context's chat info.
                        final ChatInfo chatInfo = PanelUtils.getChatInfo(this.panelContext);
                        final String source = chatInfo.source;
                        final String method = chatInfo.method;
                        final String page = chatInfo.page;
                        final GroupChatRequest groupChatRequest = new GroupChatRequest(source, method, page);
                        final GroupType aiShotGroup = GroupType.AI_SHOT_GROUP;
                        // The request carries the collected member ids and the group type
                        // AI_SHOT_GROUP.
                        final GroupChatParams groupChatParams = new GroupChatParams(list, aiShotGroup, null, null, null, null, null, null, 252);
                        // Four analytics pairs are built in order: position, group_type, effect_id
                        // and resource_id.
                        final Pair[] array = new Pair[4];
                        final ContactsPanelType panelType2 = this.panelType;
                        InvitationEntrance entrance;
                        String entranceValue;
                        // A missing panel type, entrance or entrance value each yields an empty
                        // position. The effect id and resource id lookups below fall back to an
                        // empty string the same way.
                        if (panelType2 == null || (entrance = panelType2.getEntrance()) == null
                                || (entranceValue = entrance.getEntranceValue()) == null) {
                            entranceValue = "";
                        }
                        array[0] = new Pair("position", entranceValue);
                        array[1] = new Pair("group_type", GroupType.NORMAL_GROUP_CHAT.getValue());
                        final ContactsPanelType panelType3 = this.panelType;
                        EffectInfo effectInfo;
                        Effect effect;
                        String effect_id;
                        if (panelType3 == null || (effectInfo = panelType3.getEffectInfo()) == null || (effect = effectInfo.effect) == null
                                || (effect_id = effect.getEffect_id()) == null) {
                            effect_id = "";
                        }
                        array[2] = new Pair("effect_id", effect_id);
                        final ContactsPanelType panelType4 = this.panelType;
                        String resource_id = "";
                        if (panelType4 != null) {
                            final EffectInfo effectInfo2 = panelType4.getEffectInfo();
                            if (effectInfo2 != null) {
                                final Effect effect2 = effectInfo2.effect;
                                if (effect2 != null) {
                                    final String resourceId = effect2.getResource_id();
                                    if (resourceId != null) {
                                        resource_id = resourceId;
                                    }
                                }
                            }
                        }
                        array[3] = new Pair("resource_id", resource_id);
                        final Map map = MapUtils2.mapOf(array);
                        // ChallengeCallback receives this presenter and the fragment. The method
                        // returns right after issuing the request, so any outcome is handled
                        // through that callback.
                        groupChatRequest.create(groupChatParams, new GroupCreateEvent("game_battle_challenge_friends", "game_battle", map, ChallengeEvent.CREATE_GROUP_GAME_CHALLENGE), new ChallengeCallback(this, fragment), null);
                        return;
                    }
                }
                return;
            }
            // Sending needs a host, an activity and a fragment. If any of them is missing, the
            // method returns without any panel update.
            if (panelType instanceof ContactsPanelType.SendToMUFAndGroupSeparately || panelType instanceof ContactsPanelType.SendToMUFSeparately) {
                final ConvSearchHost host4 = this.hostHolder.host;
                if (host4 != null) {
                    final HostActivity activity = host4.getActivity();
                    if (activity != null) {
                        final ConvSearchHost host5 = this.hostHolder.host;
                        if (host5 != null) {
                            final Fragment fragment2 = host5.getFragment();
                            if (fragment2 != null) {
                                final ConvSearchHost host6 = this.hostHolder.host;
                                if (host6 != null) {
                                    // The order here is: flag the main slot as true, collect
                                    // contacts, launch the task, show the toast, clear the flag,
                                    // then navigate.
                                    host6.updatePanel(new PanelUpdate(ContentSlot.MAIN, null, null, true, 14), false);
                                }
                                final ConvSearchHost host7 = this.hostHolder.host;
                                ContactList contactList2;
                                List items2;
                                List contacts2;
                                if (host7 != null && (contactList2 = host7.getContactList()) != null && (items2 = contactList2.items) != null) {
                                    final ArrayList<IMContact> selected2 = new ArrayList<>();
                                    for (final ContactItem item : (List<ContactItem>)items2) {
                                        final Object contact = item.extras.get("contact");
                                        if (contact instanceof IMContact) {
                                            selected2.add((IMContact)contact);
                                        }
                                    }
                                    contacts2 = selected2;
                                }
                                else {
                                    contacts2 = EmptyList.INSTANCE;
                                }
                                // Each contact goes through ContactNames.resolve, and null results
                                // are dropped, so ids can be shorter than contacts2.
                                final ArrayList<String> ids = new ArrayList<String>();
                                final Iterator iterator2 = contacts2.iterator();
                                while (iterator2.hasNext()) {
                                    final String id = ContactNames.resolve((IMContact)iterator2.next());
                                    if (id != null) {
                                        ids.add(id);
                                    }
                                }
                                // The task is only launched, not awaited, so the toast and
                                // navigation go ahead at once.
                                BackgroundTasks.launch(new ContactIdsTask(ids, this, null));
                                // When the fragment has no context, the toast is skipped, but the
                                // flag is still cleared and navigation still runs.
                                final Context context = fragment2.getContext();
                                if (context != null) {
                                    final int size = contacts2.size();
                                    String s;
                                    // The template is chosen by selection size. With 1 only the
                                    // first name is used. With 2 a different template also takes
                                    // only the first name. Any other size passes the first name
                                    // and the count of the rest: for example, 5 contacts give the
                                    // first name and 4.
                                    if (size != 1 && size != 2) {
                                        s = context.getString(2131825346, ((BaseContact)ListProtector.get(contacts2, 0)).getDisplayName(), Integer.valueOf(contacts2.size() - 1));
                                    }
                                    else if (size == 1) {
                                        s = context.getString(2131836356, ((BaseContact)ListProtector.get(contacts2, 0)).getDisplayName());
                                    }
                                    else {
                                        s = context.getString(2131825345, ((BaseContact)ListProtector.get(contacts2, 0)).getDisplayName());
                                    }
                                    final ToastBuilder2 builder = new ToastBuilder2(activity);
                                    builder.setText(s);
                                    builder.setStyle(2131886954);
                                    final DialogParams params = builder.params;
                                    // The toast has zero margins and sits 83 dp above the bottom,
                                    // converted to pixels and rounded.
                                    params.verticalMargin = 0;
                                    params.horizontalMargin = 0;
                                    builder.setBottomOffset(DimenUtils.roundToInt(DpConverter.dpToPx(83)));
                                    // The toast content comes from an adapter that holds every
                                    // selected contact, not only the first.
                                    final ContactsAdapter2 adapter = new ContactsAdapter2(context, contacts2);
                                    builder.params.contentFactory = adapter;
                                    builder.show();
                                }
                                final ConvSearchHost host8 = this.hostHolder.host;
                                if (host8 != null) {
                                    // The main slot flag is set back to false before navigating.
                                    host8.updatePanel(new PanelUpdate(ContentSlot.MAIN, null, null, false, 14), false);
                                }
                                final ConvSearchHost host9 = this.hostHolder.host;
                                if (host9 != null) {
                                    host9.navigateTo(NavigationTarget.INSTANCE, null);
                                    return;
                                }
                            }
                        }
                    }
                }
                return;
            }
            // Any other non-null panel type is rejected here.
            throw new UnknownStateException();
        }
        final PanelContext5 panelContext = this.panelContext;
        // This is the path when the flag is off or its lookup threw: a message from resources is
        // shown through the panel context, and nothing else happens.
        PanelUtils.showMessage(panelContext, panelContext.getEnvironment().getContext().getString(2131829790));
    }

    /**
     * Recomputes the panel hint from the current selection. The size is passed through the lazy
     * predicate and formatter, and both results go into one main-slot update. For example, 3
     * selected items send predicate(3) and formatter(3).
     */
    public final void updateCountHint(final CountUpdate countUpdate) {
        final List selectedItems = countUpdate.selectedItems;
        // A null selection or a missing host leaves the panel unchanged.
        if (selectedItems != null) {
            final int size = selectedItems.size();
            final ConvSearchHost host = this.hostHolder.host;
            if (host != null) {
                final Function1 predicate = (Function1)this.hintPredicate.getValue();
                // Either lazy value may be null, and then its field in the update is null instead
                // of a computed result.
                final Boolean hintEnabled = predicate != null ? (Boolean)predicate.invoke(Integer.valueOf(size)) : null;
                final Function1 formatter = (Function1)this.hintFormatter.getValue();
                final String hint = formatter != null ? (String)formatter.invoke(Integer.valueOf(size)) : null;
                host.updatePanel(new PanelUpdate(ContentSlot.MAIN, hintEnabled, hint, null, 24), false);
            }
        }
    }

    /**
     * The providers read the entry's titleProvider and enabledProvider only when their lazy values
     * are first resolved.
     */
    public GroupChatInvitePresenter(final PanelContext5 panelContext5, final InvitationContactsPanelEntry invitationContactsPanelEntry) {
        super(panelContext5, invitationContactsPanelEntry);
        this.panelType = invitationContactsPanelEntry.panelType;
        this.hintFormatter = LazyFactory.lazy(new HintFormatterProvider(invitationContactsPanelEntry));
        this.hintPredicate = LazyFactory.lazy(new PredicateProvider(invitationContactsPanelEntry));
    }
}
