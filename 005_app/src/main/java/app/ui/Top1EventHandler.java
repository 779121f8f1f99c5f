/*
 * Handles landing-page events for one fragment. It filters events by host and ignores any id at or
 * below the fragment's last handled id. Each accepted event's log actions are sent to the
 * enricher's click or fail loggers, and then the event is dispatched by type. Scroll, image
 * preview, link and video-click events drive navigation. Status, reload and exposure events
 * produce only their logs. Any other log action or event type throws NoWhenBranchError.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.aigc.landingpage.ui.Top1AIGCLandingPageFragment;
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.SearchImageLandingFragment;
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Top1EventHandler extends LambdaBase implements Function2<ChatContentType, ValueHolder<? extends Top1LandingEvent>, Unit> {
   public final Top1AIGCLandingPageFragment fragment;

   public Top1EventHandler(Top1AIGCLandingPageFragment fragment) {
      super(2);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object contentType, Object holderArg) {
      ValueHolder holder = (ValueHolder) holderArg;
      if (holder != null) {
         // The host check reads holder.value, so consume() is called only for events addressed to
         // this fragment.
         Top1LandingEvent pending = (Top1LandingEvent) holder.value;
         // Only events addressed to this fragment are handled
         if (pending != null && pending.getHost() == this.fragment.getEventHost()) {
            Top1AIGCLandingPageFragment fragment = this.fragment;
            // consume() can still return null, in which case nothing is logged or dispatched.
            Top1LandingEvent event = (Top1LandingEvent) holder.consume();
            if (event != null) {
               // Ids must strictly increase. With lastEventId at 5, a second event with id 5 is
               // skipped, and id 6 is handled and raises lastEventId to 6.
               if (event.getEventId() > fragment.lastEventId) {
                  fragment.lastEventId = event.getEventId();
                  // The logs run before the type dispatch, so they are emitted even for event
                  // types that do nothing else.
                  for (LogAction action : event.getLogActions()) {
                     if (action instanceof ClickLogAction) {
                        ClickLogAction clickAction = (ClickLogAction) action;
                        Map<String, String> clickParams = clickAction.params;
                        Map extraParams = clickAction.extraParams;
                        // The extra params are copied into a new LinkedHashMap before logging, so
                        // the logger receives its own mutable map rather than the action's map.
                        LinkedHashMap copiedParams = new LinkedHashMap<>(extraParams);
                        ParamsEnricher.logResultClick(clickParams, copiedParams);
                        continue;
                     }

                     // Only click and named log actions are accepted. Any other subtype throws
                     // before the event itself is dispatched.
                     if (!(action instanceof NamedLogAction)) {
                        throw new NoWhenBranchError();
                     }

                     NamedLogAction namedAction = (NamedLogAction) action;
                     String eventName = namedAction.eventName;
                     Map<String, String> namedParams = namedAction.params;
                     ParamsEnricher.logTop1ClickFail(eventName, namedParams);
                  }

                  // Scrolling requires a list view; without one the event is dropped after
                  // logging.
                  if (event instanceof ListScrollEvent) {
                     BulletinRecyclerView listView = fragment.listView;
                     if (listView != null) {
                        ScrollTarget target = ((ListScrollEvent) event).target;
                        ListScroller.scrollTo(listView, target, false, null);
                     }
                  } else if (event instanceof ImagePreviewEvent) {
                     String pageId = SearchImageLandingFragment._pnsPageId;
                     ImagePreviewEvent imageEvent = (ImagePreviewEvent) event;
                     int index = imageEvent.index;
                     List<ImageData> images = imageEvent.images;
                     Map imageParams = imageEvent.logParams;
                     ImageLandingLauncher.open(fragment, index, images, new LinkedHashMap<>(imageParams));
                  } else if (event instanceof LinkEvent) {
                     LinkInfo link = ((LinkEvent) event).link;
                     LinkOpener.open(fragment, link);
                  } else if (event instanceof VideoClickEvent) {
                     VideoClickEvent videoEvent = (VideoClickEvent) event;
                     Aweme aweme = videoEvent.aweme;
                     List<Aweme> awemeList = videoEvent.awemeList;
                     String sourceTag = videoEvent.sourceTag;
                     String positionTag = videoEvent.positionTag;
                     // The detail page opens only while the view model state holds a payload,
                     // because its query is part of the launch arguments. The same params map is
                     // used for both the launch and the click log.
                     AnswerPayload payload = ((Top1AnswerAigcCardState) ((AssemViewModel) fragment.getViewModel()).getState()).searchMixFeedData;
                     if (payload != null) {
                        Map<String, String> params = fragment.getLogParams();
                        AwemeDetailLauncher.open(((Fragment) fragment).getContext(), awemeList, aweme, params, payload.query, "1", sourceTag, positionTag);
                        AwemeDetailLauncher.logClick(aweme, "1", params);
                     }
                  } else if (!(event instanceof Top1StatusEvent) && !(event instanceof Top1ReloadEvent) && !(event instanceof Top1ExposureEvent)) {
                     throw new NoWhenBranchError();
                  }
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}
