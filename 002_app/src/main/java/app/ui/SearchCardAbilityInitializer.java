/*
 * Fills a caller-supplied list with the abilities a search card view holder exposes, each paired
 * with the class it is keyed under. The list gets a common ability, a mob ability built from the
 * holder's container and the card view, and the holder itself as the search context ability. The
 * pairs have the Class-to-ability form that CardAbilityDispatcher consumes.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchCardViewHolder;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchCardCommonAbilityImpl;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchCardMobAbilityImpl;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchCardAbilityInitializer extends Lambda implements Function1 {
    public final SearchCardViewHolder holder;
    public final View view;

    @Override
    public final Object invoke(Object o) {
        // The argument must be a mutable List; the three pairs are appended after any existing
        // entries.
        List list = (List) o;
        list.add(new Pair(SearchServiceCenter.CardCommonAbility.class,
            new SearchCardCommonAbilityImpl(holder, holder.editExitApi)));
        SearchCardViewHolder holder = this.holder;
        list.add(new Pair(SearchServiceCenter.MobAbility.class,
            new SearchCardMobAbilityImpl(ContainerUtils.getContainer(holder), view,
                holder.editExitApi, holder)));
        list.add(new Pair(ISearchContextAbility.class, this.holder));
        return Unit.INSTANCE;
    }

    public SearchCardAbilityInitializer(SearchCardViewHolder holder, View view) {
        super(1);
        this.holder = holder;
        this.view = view;
    }
}
