/*
 * Adapts the host's card list for a RecyclerView and handles two kinds of card. Native cards are
 * built and bound through registered CardViewProvider entries matched by view type. Hybrid cards
 * have a type above 9999, and their views live in the host's sparkViews map. getItemViewType
 * stores a distinct view type on each hybrid card from the host's counter; onCreateViewHolder
 * searches the card list for that stored id to learn which card to build for, and onBindViewHolder
 * only resizes the cached hybrid view to the card's height. Lookup failures are logged, and
 * creation falls back to an empty View so the RecyclerView still gets a holder.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.Iterator;

import online.lihon.tiktok.R;

public final class CardAdapter2 extends RecyclerAdapter {
    /**
     * Holds the card list, view providers, sparkViews map and custom view type counter that this
     * adapter reads and updates.
     */
    public final AdapterHost host;

    public CardAdapter2(AdapterHost adapterHost) {
        this.host = adapterHost;
    }

    @Override
    public final int getItemCount() {
        return this.host.cards.size();
    }

    // Hybrid cards (type above 9999) each get their own view type, handed out on first use.
    @Override
    public final int getItemViewType(int i) {
        int type = ListProtector.get(this.host.cards, i).type;
        if (type > 9999) {
            PipoCardItem item = (PipoCardItem) ListProtector.get(this.host.cards, i);
            Integer viewTypeId = item.viewTypeId;
            // On the first call for this card, the counter's current value is stored on the card
            // and the counter advances. For example, a counter at 10005 gives this card 10005 and
            // leaves 10006 for the next hybrid card.
            if (viewTypeId == null) {
                int nextType = this.host.nextCustomViewType;
                item.viewTypeId = nextType;
                this.host.nextCustomViewType++;
                return nextType;
            }
            // Later calls return the stored id, so the card keeps one stable view type across
            // RecyclerView's create and bind calls.
            type = viewTypeId;
        }
        return type;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Assumes the holder is a CardViewHolder2, which is the type providers return and the type
        // the fallback paths create; the super call runs before the holder's own hook.
        CardViewHolder2 cardViewHolder2 = (CardViewHolder2) viewHolder;
        super.onViewRecycled(cardViewHolder2);
        cardViewHolder2.onRecycled();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int viewType = getItemViewType(i);
        // All hybrid ids collapse to 10000 so one threshold separates native from hybrid below;
        // binding a hybrid card needs the card, not its exact id.
        if (viewType > 9999) {
            viewType = 10000;
        }
        Card3 card3 = ListProtector.get(this.host.cards, i);
        if (viewType <= 9999) {
            CardViewProvider cardViewProvider = null;
            // Linear scan where the first provider with a matching viewType wins, so a later
            // duplicate registration for the same type is never used.
            for (CardViewProvider candidate : this.host.viewProviders) {
                if (candidate.viewType == viewType) {
                    cardViewProvider = candidate;
                    break;
                }
            }
            // The provider's bind function receives the holder, the card and the position.
            if (cardViewProvider != null) {
                ((TriFunction) cardViewProvider.bindFunction).invoke(viewHolder, card3, i);
                return;
            }
            StringBuilderUtils.log(StringBuilderUtils.builder().append("Fail to find view provider func for native card type: ").append(viewType));
            return;
        }
        // A hybrid view type must belong to a PipoCardItem; anything else is logged and left
        // unbound.
        if (!(card3 instanceof PipoCardItem)) {
            StringBuilderUtils.log(StringBuilderUtils.builder().append("illegal bind data for position: ").append(i));
            return;
        }
        Card3 card32 = ListProtector.get(this.host.cards, i);
        if (card32 instanceof PipoCardItem) {
            PipoCardItem item = (PipoCardItem) card32;
            // Hybrid views are created in onCreateViewHolder and cached per card, so binding only
            // looks them up by card.
            View view = (View) this.host.sparkViews.get(item);
            if (view == null) {
                StringBuilderUtils.log(StringBuilderUtils.builder().append("Fail to create spark view for position: ").append(i));
                return;
            }
            // Applies the card's height to the cached view and requests a new layout pass so the
            // row resizes.
            view.getLayoutParams().height = item.cardHeight;
            view.requestLayout();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int viewType;
        // Native ids pass through, and any hybrid id maps to 10000 only to choose the branch; i
        // keeps the exact id for the card search below.
        if (i <= 9999) {
            viewType = i;
        } else {
            viewType = 10000;
        }
        boolean z = true;
        RecyclerView.ViewHolder holder = null;
        if (viewType <= 9999) {
            CardViewProvider cardViewProvider = null;
            for (CardViewProvider candidate : this.host.viewProviders) {
                if (candidate.viewType == viewType) {
                    cardViewProvider = candidate;
                    break;
                }
            }
            if (cardViewProvider != null) {
                holder = cardViewProvider.createFunction.invoke(viewGroup);
            } else {
                StringBuilderUtils.log(StringBuilderUtils.builder().append("Fail to find view provider func for native card type: ").append(viewType));
                // A fallback holder with an empty View still satisfies the rule that this method
                // returns a holder.
                holder = new CardViewHolder2(new View(viewGroup.getContext()));
            }
        } else {
            // Find the hybrid card that owns this view type.
            Iterator<Card3> it = this.host.cards.iterator();
            // Ends as the index of the first card whose stored viewTypeId equals i, or -1 when no
            // card carries that id.
            int index = 0;
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                }
                Card3 card = it.next();
                Integer viewTypeId;
                if (card instanceof PipoCardItem && (viewTypeId = ((PipoCardItem) card).viewTypeId) != null && viewTypeId.intValue() == i) {
                    break;
                }
                index++;
            }
            if (index != -1) {
                Card3 card = ListProtector.get(this.host.cards, index);
                // Reuses the view already built for this card if sparkViews holds one.
                View view = (View) this.host.sparkViews.get(card);
                if (view != null) {
                    holder = new CardViewHolder2(view);
                } else if (card instanceof PipoCardItem) {
                    // Otherwise builds a new hybrid view, caches it under the card for
                    // onBindViewHolder to find, and prepares it if it is not ready yet.
                    HybridCardView cardView = PreviewViewFactory.create(viewGroup.getContext(), (PipoCardItem) card, this.host);
                    this.host.sparkViews.put(card, cardView);
                    holder = new CardViewHolder2(cardView);
                    if (!cardView.isReady()) {
                        cardView.prepare();
                    }
                }
            }
            // Also covers an id no card carries, and a card at the found index that is not a
            // PipoCardItem.
            if (holder == null) {
                StringBuilderUtils.log(StringBuilderUtils.builder().append("fail to find target h5 do for viewType: ").append(i));
                holder = new CardViewHolder2(new View(viewGroup.getContext()));
            }
        }
        if (holder != null) {
            // Tags the item view with what FragmentResolver finds for the parent; any failure is
            // swallowed so view creation continues.
            try {
                View itemView = holder.itemView;
                if (itemView != null) {
                    itemView.setTag(R.id.ex3, FragmentResolver.resolve(viewGroup));
                }
            } catch (Throwable ignored) {
            }
        }
        // Records the creating parent on the item view by the parent's hash code.
        holder.itemView.setTag(R.id.zp5, Integer.valueOf(viewGroup.hashCode()));
        try {
            // A recycled item view may still be attached to an old parent; detach it.
            if (holder.itemView.getParent() != null) {
                try {
                    SettingsManager.LIZLLL().getClass();
                    // A setting that defaults to true decides whether the parent conflict is
                    // logged and repaired; if reading it throws, z keeps its initial true.
                    z = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused) {
                }
                if (z) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("onCreateViewHolder getParent() != null crash hook,");
                    stringBuffer.append(" holder ");
                    stringBuffer.append(holder.getClass().getName());
                    stringBuffer.append(" parent ");
                    stringBuffer.append(viewGroup.getClass().getName());
                    stringBuffer.append(" viewType ");
                    stringBuffer.append(i);
                    Logger5.warn(stringBuffer.toString());
                    ViewGroup parent = (ViewGroup) holder.itemView.getParent();
                    if (parent != null) {
                        // RecyclerView adds the item view to its own ViewGroup, and adding a view
                        // that still has a parent throws, so the view is detached first.
                        ViewUtils.removeFromParent(holder.itemView, parent);
                    }
                }
            }
        } catch (Exception exception) {
            // Any failure during the check is sent to both reporters instead of being thrown.
            CrashReporter3.report(exception);
            ErrorReporter.report(exception);
        }
        // Stores the class of the most recently created holder in a shared crash context.
        CrashContext.viewClassName = holder.getClass().getName();
        return holder;
    }
}
