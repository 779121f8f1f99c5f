/*
 * Renders the landing fragment from a card state. It does nothing unless the state carries a
 * payload. It binds the state, builds the card list and removes the gap between a sources card and
 * a following related-word card, then shows the list and submits the cards. It sets the nav bar
 * title from the first type-1 text block, updates the exposure tracker from the card item, and
 * logs the page show event once.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.aweme.search.pages.result.aigc.landingpage.ui.Top1AIGCLandingPageFragment;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.b0;

public final class Top1StateHandler extends LambdaBase implements Function1<Top1AnswerAigcCardState, Unit> {
   public final Top1AIGCLandingPageFragment fragment;

   public Top1StateHandler(Top1AIGCLandingPageFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object arg) {
      Top1AnswerAigcCardState state = (Top1AnswerAigcCardState) arg;
      Top1AIGCLandingPageFragment fragment = this.fragment;
      AnswerPayload payload = state.searchMixFeedData;
      // States without a payload leave the fragment unchanged, so the show event is not logged
      // until a payload arrives.
      if (payload != null) {
         fragment.bindState(state);
         SearchCardBuilder2 cardBuilder = SearchCardBuilder2.INSTANCE;
         List textBlocks = payload.textBlocks;
         PageType2 pageType = fragment.getPageType();
         Map<String, String> params = fragment.getLogParams();
         PreviewConfig previewConfig = null;
         // The display query takes priority over the raw query; if both are null, the descriptor
         // gets a null query.
         String query = payload.displayQuery;
         if (query == null) {
            query = payload.query;
         }

         ResultDescriptor descriptor = new ResultDescriptor(query, payload.searchId, state.answerId, null);
         List items = payload.items;
         List extraItems = payload.extraItems;
         SearchMixFeed feed = payload.feed;
         if (feed != null) {
            // The single summary card is preferred, and the multi-summary is the fallback. The
            // preview config stays null when there is no feed or neither summary exists.
            FusionBlockInfo summaryCard = (FusionBlockInfo) feed.getTop1SummaryCard();
            if (summaryCard == null) {
               summaryCard = (FusionBlockInfo) feed.getTop1MultiSummary();
            }

            if (summaryCard != null) {
               previewConfig = summaryCard.getOnlineDisplayInfo();
            }
         }

         // The trailing 7168 and the three values before it are passed through as given.
         List cards = SearchCardBuilder2.buildCards$default(cardBuilder, textBlocks, true, pageType, params, descriptor, items, extraItems,
               previewConfig, payload.extraInfo, payload.logExtra, payload.feed, null, false, false, 7168);
         // Drop the spacing between a sources card and a directly following related-word card
         if (cards.size() > 1 && SearchCountProvider.getCount() > 0) {
            // Each card is compared with the one before it. For [Header, Sources, Related,
            // Sources], only the Sources–Related pair has its spacing set to 0.
            Iterator iterator = cards.iterator();
            if (!iterator.hasNext()) {
               throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }

            Object previous = iterator.next();

            while (iterator.hasNext()) {
               ListItem current = (ListItem) iterator.next();
               ListItem previousItem = (ListItem) previous;
               if (previousItem instanceof BottomSourcesCard && current instanceof RelatedWordCard) {
                  ((BottomSourcesCard) previousItem).bottomSpacing = 0.0F;
                  ((RelatedWordCard) current).topSpacing = 0.0F;
               }

               previous = current;
            }
         }

         // The list is shown by passing 0, the value of View.VISIBLE, before the new cards are
         // submitted.
         BulletinRecyclerView listView = fragment.listView;
         if (listView != null) {
            ViewUtils.applyVisibility(0, listView);
         }

         BulletinRecyclerView stateListView = fragment.listView;
         if (stateListView != null) {
            ListState2 listState = stateListView.getState();
            if (listState != null) {
               listState.submitList(cards, null);
            }
         }

         // The loop stops at the first block whose type equals 1. If there is none, or the type is
         // null, found is null and the title is left as it was.
         List blocks = payload.textBlocks;
         if (blocks != null) {
            Iterator blockIterator = blocks.iterator();

            Object found;
            Integer type;
            do {
               if (!blockIterator.hasNext()) {
                  found = null;
                  break;
               }

               found = blockIterator.next();
               type = ((TextBlock) found).getType();
            } while (!(type != null && type.intValue() == 1));

            TextBlock block = (TextBlock) found;
            if (block != null) {
               String processedSummary = block.getProcessedSummary();
               if (processedSummary != null) {
                  // Strip a leading markdown heading marker before using the summary as title
                  String stripped = new Regex("^\\s*#{1,6}\\s*").replace(processedSummary, "");
                  // For a summary of "## Best phones", the regex produces "Best phones". If
                  // b0.LJJJJIZL reports true for the stripped text, null is passed instead, and
                  // the resolver works from the text blocks alone.
                  String title = SummaryTitleResolver.resolve(b0.LJJJJIZL(stripped) ? null : stripped, payload.textBlocks);
                  if (title != null) {
                     // Any Throwable from the nav bar work is caught, so a failure there does not
                     // stop the exposure tracking or show logging below.
                     try {
                        TuxNavBar navBar = fragment.navBar;
                        if (navBar != null) {
                           NavBarItemModel model = new NavBarItemModel();
                           model.text = title;
                           navBar.applyTitle(model);
                        }

                        View navBarView = fragment.navBar;
                        View titleView = null;
                        if (navBarView != null) {
                           // The title view is looked up inside the nav bar by resource id; with
                           // no nav bar, it stays null.
                           titleView = navBarView.findViewById(2131383499);
                        }

                        // The fragment keeps the title view even when it is null, and the view
                        // starts at alpha 0.
                        fragment.navTitleView = titleView;
                        if (titleView != null) {
                           ViewUtils.setAlphaValue(titleView, 0.0F);
                        }

                        ResultWrapper.constructor_impl(Unit.INSTANCE);
                     } catch (Throwable error) {
                        ResultWrapper.constructor_impl(new ResultFailure(error));
                     }
                  }
               }
            }
         }

         Top1CardItem cardItem = state.cardItem;
         if (cardItem != null) {
            LandingExposureTracker exposureTracker = fragment.getExposureTracker();
            boolean isTako = cardItem.isTako;
            // copy$default uses Kotlin's copy default mask. Mask 1 keeps the first field and sets
            // the second to isTako.
            exposureTracker.exposureState = ExposureState5.copy$default(exposureTracker.exposureState, false, isTako, 1);
            LandingExposureTracker detailTracker = fragment.getExposureTracker();
            FusionBlockInfo summary = cardItem.getTop1Summary();
            String moreDetailText;
            boolean hasMoreDetail;
            // hasMoreDetail is true only when the top summary exists and its more-detail text is
            // non-null and non-empty.
            if (summary != null && (moreDetailText = summary.getMoreDetailText()) != null && moreDetailText.length() > 0) {
               hasMoreDetail = true;
            } else {
               hasMoreDetail = false;
            }

            // Mask 2 keeps the second field, which was just set to isTako, and replaces the first
            // with hasMoreDetail.
            detailTracker.exposureState = ExposureState5.copy$default(detailTracker.exposureState, hasMoreDetail, false, 2);
            fragment.getExposureTracker().bindCard(cardItem, cardItem.canLoadMore);
         }

         // The showLogged flag makes the show event log on the first payload state; later state
         // updates skip it.
         if (!fragment.showLogged) {
            fragment.showLogged = true;
            Map<String, String> showParams = fragment.getLogParams();
            Map extraParams = fragment.getExposureTracker().getExtraParams();
            LinkedHashMap mergedParams = new LinkedHashMap<>(extraParams);
            ParamsEnricher.logLandingPageShow(showParams, mergedParams);
         }
      }

      return Unit.INSTANCE;
   }
}
