/*
 * Connects story insert cards to the guide features. handleInsertCards takes the server's cards
 * and sends the first card of each type, 1, 2 or 3, to its own handler. getGuideCardInfo works the
 * other way: it checks education config, a debug switch, the upload-card manager and the highlight
 * repository, then lists which card types to request for an entry point.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.IStoryDebugService;
import com.ss.android.ugc.aweme.story.feed.InsertStruct;
import com.ss.android.ugc.aweme.story.feed.StoryGuideCardInfo;
import com.ss.android.ugc.aweme.story.feed.guideuploadcard.StoryGuideUploadCardManager;
import com.ss.android.ugc.aweme.story.inbox.StoryInsertCard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GuideCardProvider implements GuideCardSource {
   public static final GuideCardProvider INSTANCE = new GuideCardProvider();
   /**
    * The debug service is resolved through a lazy value and may be null.
    */
   public static final LazyValue debugServiceLazy = LazyFactory.lazy(new StoryDebugServiceLazy());

   @Override
   public final void handleInsertCards(List<StoryInsertCard> cards) {
      // An empty list leaves all three searches without a match, so nothing is dispatched.
      Iterator<StoryInsertCard> iterator = cards.iterator();

      Object found;
      while(true) {
         if (iterator.hasNext()) {
            found = iterator.next();
            // Only the first card with type 1 is used, and later duplicates are ignored.
            if (((StoryInsertCard)found).cardType != 1) {
               continue;
            }
            break;
         }

         found = null;
         break;
      }

      StoryInsertCard c = (StoryInsertCard)found;
      if (c != null) {
         StoryGuideUploadCardManager.onInsertCardResponse(c);
         StringBuilderUtils.build(StringBuilderUtils.obtain().append("response cards,cardType: ").append(c.cardType).append(", insertIndex:").append(c.insertIndex).append(", coverUrls:").append(c.coverUrls));
      }

      iterator = cards.iterator();

      while(true) {
         if (iterator.hasNext()) {
            found = iterator.next();
            if (((StoryInsertCard)found).cardType != 2) {
               continue;
            }
            break;
         } else {
            found = null;
            break;
         }
      }

      StoryInsertCard card2 = (StoryInsertCard)found;
      if (card2 != null) {
         // A null flag leaves the helper untouched; any non-zero value counts as true.
         Integer hasPublishStory = card2.userHasPublishStory;
         if (hasPublishStory != null) {
            AiLiveEducationHelper.setUserHasPublishStory(hasPublishStory.intValue() != 0);
         }
      }

      iterator = cards.iterator();

      while(true) {
         if (iterator.hasNext()) {
            found = iterator.next();
            if (((StoryInsertCard)found).cardType != 3) {
               continue;
            }
            break;
         } else {
            found = null;
            break;
         }
      }

      StoryInsertCard card3 = (StoryInsertCard)found;
      if (card3 != null) {
         // Only the first type 3 card is saved.
         HighlightGuideStoryRepository.saveInsertCard(card3);
      }

   }

   @Override
   public final StoryGuideCardInfo getGuideCardInfo(GuideEntryPoint entryPoint) {
      ArrayList<InsertStruct> insert = new ArrayList<>();
      // Any one of the three education switches is enough to consider the type 2 card.
      if (StoryEducationConfig.getConfig().enable24hEducation
         || StoryEducationConfig.getConfig().enableAILiveEducationSuppression
         || StoryEducationConfig.getConfig().enableViewerInsightOverlay) {
         if (!AiLiveEducationHelper.isEducationCardInserted()) {
            insert.add(new InsertStruct(2));
            // Marking it here lets the check above skip the type 2 card on later calls.
            AiLiveEducationHelper.markEducationCardInserted();
         }
      }

      IStoryDebugService debugService = (IStoryDebugService)debugServiceLazy.getValue();
      // A missing debug service counts as mock disabled.
      boolean mockGuideUploadCard = debugService != null ? debugService.isMockGuideUploadCardEnabled() : false;
      StringBuilderUtils.build(StringBuilderUtils.obtain().append("mockGuideUploadCard: ").append(mockGuideUploadCard));
      if (mockGuideUploadCard || StoryGuideUploadCardManager.shouldShowCard()) {
         insert.add(new InsertStruct(1));
      }

      // The type 3 card is requested only from the inbox tab entry point.
      if (entryPoint == GuideEntryPoint.INBOX_TAB) {
         if (HighlightGuideStoryRepository.shouldShowGuide()) {
            insert.add(new InsertStruct(3));
         }
      }

      // The list keeps the order 2, 1, 3. When nothing qualifies, the result is null rather than
      // an empty info object.
      return !insert.isEmpty() ? new StoryGuideCardInfo(insert) : null;
   }
}
