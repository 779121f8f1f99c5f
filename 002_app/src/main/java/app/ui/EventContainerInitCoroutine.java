/*
 * Picks which optional panel of a live end card to show and then lays out the card's views to
 * match, as one coroutine body that runs straight through without suspending. When a live event is
 * present it builds the event container and starts a countdown. Otherwise it either posts a
 * share-user card or, for multi-guest rooms with the hangout setting on, shows an explore-more
 * banner; a plain fallback hides all three. Each panel is inflated from a ViewStub at most once
 * and cached on the widget, whose fields hold all view state. The resulting short-or-tall choice
 * then drives either a non-compact or a compact sizing pass, and the run ends by reporting
 * LIVE_EVENT_INFO_READY to LiveFinishSmallCardManager.
 */
package app.ui;

import Y.ACListenerS149S0100000_22_I1;
import Y.ARunnableS73S0200000_22_I1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget;
import com.bytedance.android.livesdk.comp.api.event.api.data.LiveEventModule;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestCentralizedEntranceStyleSetting;
import com.bytedance.android.livesdk.livesetting.liveevent.LiveEventPeriodicAudienceSetting;
import com.bytedance.android.livesdkapi.host.IHostSetting;
import com.bytedance.android.livesdkapi.host.IHostShare;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Each instance holds the three values captured from the calling code; create builds a new
 * instance from them instead of reusing this one, so one object serves one run of invokeSuspend.
 */
@DebugMetadata(
   c = "com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget$tryInitEventContainer$1$2",
   f = "LiveEndCardWidget.kt",
   l = {},
   m = "invokeSuspend"
)
public final class EventContainerInitCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   // True selects the live-event branch; when false the multi-guest, share-user or fallback branch
   // is chosen from widget.endCardState.
   public final boolean showLiveEvent;
   // The widget whose view fields are read, lazily filled and resized by invokeSuspend; all layout
   // state lives here, not in this class.
   public final LiveEndCardWidget widget;
   // Event data used only when showLiveEvent is true; subscribed, startTime and isPeriodicAudience
   // feed the container's texts.
   public final LiveEventModule eventModule;

   // The 2 passed to super is the arity, matching the two arguments of Function2.
   public EventContainerInitCoroutine(boolean showLiveEvent, LiveEndCardWidget widget, LiveEventModule eventModule, Continuation<? super EventContainerInitCoroutine> completion) {
      // completion is the continuation resumed when the body returns; the cast only widens its
      // generic type.
      super(2, (Continuation) completion);
      this.showLiveEvent = showLiveEvent;
      this.widget = widget;
      this.eventModule = eventModule;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The value argument is ignored; only the captured fields and the new completion are carried
      // into the copy.
      return (Continuation)(new EventContainerInitCoroutine(this.showLiveEvent, this.widget, this.eventModule, (Continuation) completion));
   }

   @Override
   public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
      // invoke always goes through create, so each call runs invokeSuspend on a fresh copy with
      // Unit as the start result.
      return ((EventContainerInitCoroutine)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Paired with endSection just before the return, so the trace section covers every branch
      // below.
      TraceLogger.beginSection("LiveEndCardWidget@8614.tryInitEventContainer$1$2");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // If the coroutine was started with a failure result, this rethrows it before any view is
      // touched.
      ResultKt.throwOnFailure($result);
      boolean showLiveEvent = this.showLiveEvent;
      // Starts null and is reused later: as the avatar's params in the non-compact pass and as the
      // secondary view's params in the compact pass.
      ViewGroup.LayoutParams params = null;
      // Set on every branch: 1 means the short card (CONTENT_HEIGHT_SHORT, 32dp offset), 0 the
      // tall card (CONTENT_HEIGHT_TALL, 39dp offset). Only the fallback with no share user sets 0.
      int isSmallEndCard;
      // Event branch: build and fill the event container, hide the other two panels, start the
      // countdown once.
      if (showLiveEvent) {
         LiveEndCardWidget widget = this.widget;
         LiveEventModule eventModule = this.eventModule;
         // Breaking out of this block skips only the container setup; the card layout and
         // explore-more view below are still hidden and the card is still marked short.
         initEventContainer: {
            // A null module or a widget without a context leaves eventContainer untouched,
            // possibly still hidden from an earlier run.
            if (eventModule instanceof LiveEventModule && eventModule != null) {
               Context context = widget.getContext();
               if (context != null) {
                  // A ViewStub replaces itself in the hierarchy when inflated, so a second
                  // findViewById would not find it; caching the inflated view here keeps later
                  // runs from needing the stub.
                  if (widget.eventContainer == null) {
                     // If the stub is absent and nothing was cached, the container stays null and
                     // the whole setup is skipped.
                     ViewStub stub = (ViewStub) widget.findViewById(online.lihon.tiktok.R.id.nlv);
                     if (stub == null) {
                        break initEventContainer;
                     }
                     // The wrapped inflater must be set before inflating, because the stub uses it
                     // only at the moment it inflates.
                     stub.setLayoutInflater(LayoutInflaterHelper.wrap(ViewUtils.getLayoutInflater(context)));
                     // A null result leaves eventContainer null, so a later run will try the stub
                     // again.
                     View inflated = ViewUtils.inflate(stub);
                     if (inflated == null) {
                        break initEventContainer;
                     }
                     widget.eventContainer = inflated;
                  }
                  View container = widget.eventContainer;
                  // The three text views are looked up on every run, even when the container was
                  // cached; each becomes null when the container lacks that id.
                  widget.titleText = container != null ? (StyledTextView) container.findViewById(online.lihon.tiktok.R.id.nmb) : null;
                  View container1 = widget.eventContainer;
                  widget.timeText = container1 != null ? (StyledTextView) container1.findViewById(online.lihon.tiktok.R.id.nlx) : null;
                  View container2 = widget.eventContainer;
                  widget.subtitleText = container2 != null ? (StyledTextView) container2.findViewById(online.lihon.tiktok.R.id.nm3) : null;
                  // Each text view gets its own pair of bounds for autoSize (11/13, 13/17, 11/15);
                  // a view missing from the layout is simply skipped.
                  StyledTextView titleText = widget.titleText;
                  if (titleText != null) {
                     TextViewUtils.autoSize(titleText, 11, 13, 1, 1);
                  }
                  StyledTextView timeText = widget.timeText;
                  if (timeText != null) {
                     TextViewUtils.autoSize(timeText, 13, 17, 1, 1);
                  }
                  StyledTextView subtitleText = widget.subtitleText;
                  if (subtitleText != null) {
                     TextViewUtils.autoSize(subtitleText, 11, 15, 1, 1);
                  }
                  // Copies the module's subscribed flag onto the widget before the click listeners
                  // are bound.
                  widget.setSubscribed(eventModule.subscribed);
                  TextView timeView = widget.timeText;
                  if (timeView != null) {
                     // startTime is multiplied by 1000 before formatting, so a startTime of 90 is
                     // passed as 90000. Formatting uses the static CountdownTextHelper.format; the
                     // widget's helper only gates it, and with no helper the time text is cleared
                     // to null.
                     timeView.setText(widget.countdownHelper != null ? CountdownTextHelper.format(eventModule.startTime * 1000L) : null);
                  }
                  // Both the module flag and the LiveEventPeriodicAudienceSetting switch must be
                  // true to replace the title with the fixed string resource; otherwise the title
                  // text is left as it is.
                  if (eventModule.isPeriodicAudience() && LiveEventPeriodicAudienceSetting.enable()) {
                     TextView titleView = widget.titleText;
                     if (titleView != null) {
                        titleView.setText(ResourceUtils.getString(2131857874));
                     }
                  }
                  // Visibility 0 is View.VISIBLE; the container is shown only after its texts are
                  // filled.
                  View shownContainer = widget.eventContainer;
                  if (shownContainer != null) {
                     ViewUtils.setVisibility(0, shownContainer);
                  }
                  View clickableContainer = widget.eventContainer;
                  if (clickableContainer != null) {
                     // The whole container and the subtitle text get separate listeners, each
                     // built from the widget with a different code (227, 228).
                     ViewUtils.bindClickListener(new ACListenerS149S0100000_22_I1(widget, 227), clickableContainer);
                  }
                  StyledTextView clickableSubtitle = widget.subtitleText;
                  if (clickableSubtitle != null) {
                     ViewUtils.setTextClickListener(clickableSubtitle, new ACListenerS149S0100000_22_I1(widget, 228));
                  }
               }
            }
         }
         // Visibility 8 is View.GONE; on the event branch the share-user card and explore-more
         // banner never show alongside the container.
         ConstraintLayout cardLayout = this.widget.cardLayout;
         if (cardLayout != null) {
            ViewUtils.setLayoutVisibility(8, cardLayout);
         }
         View exploreMoreView = this.widget.exploreMoreView;
         if (exploreMoreView != null) {
            ViewUtils.setVisibility(8, exploreMoreView);
         }
         // countdownStarted is static, so the countdown starts once across all runs and widgets;
         // the flag is set even when countdownHelper is null, so a later run with a helper will
         // not start it either.
         if (!LiveFinishSmallCardManager.countdownStarted) {
            LiveFinishSmallCardManager.countdownStarted = true;
            CountdownTextHelper countdownHelper = this.widget.countdownHelper;
            if (countdownHelper != null) {
               countdownHelper.start();
            }
         }
         // The event card always uses the short layout, even when the container could not be
         // built.
         isSmallEndCard = 1;
      } else {
         // Non-event branches: the multi-guest check decides between the explore-more banner and
         // the share-user card or fallback.
         LiveEndCardState endCardState = this.widget.endCardState;
         // The share-user path runs when there is no state, the room is not multi-guest, or the
         // hangout setting is off; explore-more needs all three to be present or true.
         if (endCardState == null || !endCardState.multiGuest || !MultiGuestCentralizedEntranceStyleSetting.INSTANCE.hangoutEnable()) {
            LiveEndCardWidget widget = this.widget;
            LiveEndCardState state = widget.endCardState;
            // Leaving this block by break means a share user was found; falling out of it reaches
            // the fallback that hides both panels.
            showShareUser: {
               if (state != null) {
                  long userId = state.userId;
                  User shareExternalLinkShareUser;
                  // The share card needs all of: the host setting enabled, a userId above 0, and a
                  // share user returned for that id. For example, userId 0 goes straight to the
                  // fallback and makes the card tall.
                  if (ServiceLocator7.get(IHostSetting.class).enableShareExternalLink() && userId > 0L
                        && (shareExternalLinkShareUser = ServiceLocator7.get(IHostShare.class)
                        .getShareExternalLinkShareUser(userId)) != null) {
                     Context context = widget.getContext();
                     // Breaking out of this block skips only posting to the card; the explore-more
                     // view is still hidden and the card still counts as short.
                     initCardLayout: {
                        if (context != null) {
                           // The card layout is inflated once and cached like the event container,
                           // because the stub is gone from the hierarchy after inflation.
                           if (widget.cardLayout == null) {
                              ViewStub stub = (ViewStub) widget.findViewById(online.lihon.tiktok.R.id.nv0);
                              if (stub == null) {
                                 break initCardLayout;
                              }
                              stub.setLayoutInflater(LayoutInflaterHelper.wrap(ViewUtils.getLayoutInflater(context)));
                              View inflated = ViewUtils.inflate(stub);
                              // Only a ConstraintLayout is stored; any other inflated type leaves
                              // cardLayout null, so nothing is posted on this run.
                              if (!(inflated instanceof ConstraintLayout)) {
                                 break initCardLayout;
                              }
                              ConstraintLayout inflatedLayout = (ConstraintLayout) inflated;
                              if (inflatedLayout == null) {
                                 break initCardLayout;
                              }
                              widget.cardLayout = inflatedLayout;
                           }
                           ConstraintLayout cardLayout = widget.cardLayout;
                           if (cardLayout != null) {
                              // The runnable is posted to the card's queue rather than run here,
                              // so it runs after the current message; it receives the widget and
                              // the share user found above.
                              HandlerHook.viewPost(cardLayout,
                                    new ARunnableS73S0200000_22_I1(widget, shareExternalLinkShareUser, 32));
                           }
                        }
                     }
                     // Explore-more is hidden on this path; the event container is hidden after
                     // the block, for every non-event path.
                     View exploreMoreView = this.widget.exploreMoreView;
                     if (exploreMoreView != null) {
                        ViewUtils.setVisibility(8, exploreMoreView);
                     }
                     // A found share user makes the card short even if the card layout could not
                     // be inflated.
                     isSmallEndCard = 1;
                     break showShareUser;
                  }
               }
               // Fallback: no share card and no explore-more, and the card becomes tall.
               ConstraintLayout cardLayout = this.widget.cardLayout;
               if (cardLayout != null) {
                  ViewUtils.setLayoutVisibility(8, cardLayout);
               }
               View exploreMoreView = this.widget.exploreMoreView;
               if (exploreMoreView != null) {
                  ViewUtils.setVisibility(8, exploreMoreView);
               }
               isSmallEndCard = 0;
            }
            // Reached after both the share-user and the fallback paths, so the event container
            // never shows without showLiveEvent.
            View eventContainer = this.widget.eventContainer;
            if (eventContainer != null) {
               ViewUtils.setVisibility(8, eventContainer);
            }
         } else {
            // Multi-guest hangout path: the share card is hidden first, then the explore-more
            // banner is built and shown.
            ConstraintLayout cardLayout = this.widget.cardLayout;
            if (cardLayout != null) {
               ViewUtils.setLayoutVisibility(8, cardLayout);
            }
            LiveEndCardWidget widget = this.widget;
            Context context = widget.getContext();
            // Breaking out skips showing, click binding and tracking; the event container is still
            // hidden and the card still marked short.
            initExploreMore: {
               if (context != null) {
                  // Same once-only inflate and cache as the other two panels; a missing stub is
                  // logged as a warning instead of being skipped silently.
                  if (widget.exploreMoreView == null) {
                     ViewStub stub = (ViewStub) widget.findViewById(online.lihon.tiktok.R.id.nmg);
                     if (stub == null) {
                        Logger7.w("LiveEndSmallCardWidget",
                              "doInitExploreMoreLayout: explore more ViewStub not found, skip");
                        break initExploreMore;
                     }
                     stub.setLayoutInflater(LayoutInflaterHelper.wrap(ViewUtils.getLayoutInflater(context)));
                     View inflated = ViewUtils.inflate(stub);
                     if (inflated == null) {
                        break initExploreMore;
                     }
                     widget.exploreMoreView = inflated;
                  }
                  // Shown even when it was cached from an earlier run, since another branch may
                  // have set it to GONE.
                  View exploreMoreView = widget.exploreMoreView;
                  if (exploreMoreView != null) {
                     ViewUtils.setVisibility(0, exploreMoreView);
                  }
                  View clickableExploreMore = widget.exploreMoreView;
                  if (clickableExploreMore != null) {
                     ViewUtils.bindClickListener(new ACListenerS149S0100000_22_I1(widget, 226), clickableExploreMore);
                  }
                  Logger7.i("LiveEndSmallCardWidget",
                        "doInitExploreMoreLayout: show explore more banner on mg end page");
                  // exploreMoreShown is static, so the "show" event is tracked once no matter how
                  // often this branch runs.
                  if (!LiveFinishSmallCardManager.exploreMoreShown) {
                     LiveFinishSmallCardManager.exploreMoreShown = true;
                     LiveEventTracker4.track("show", widget.endCardState);
                  }
               }
            }
            View eventContainer = this.widget.eventContainer;
            if (eventContainer != null) {
               ViewUtils.setVisibility(8, eventContainer);
            }
            // Explore-more always counts as a short card.
            isSmallEndCard = 1;
         }
      }

      // Layout pass: the short-or-tall choice above sets contentHeight and the avatar offset, then
      // the compact flag picks the sizing rules.
      LiveEndCardWidget widget = this.widget;
      float offset;
      // For example, a short card gets CONTENT_HEIGHT_SHORT and dp(32); a tall card gets
      // CONTENT_HEIGHT_TALL and dp(39).
      if (isSmallEndCard != 0) {
         widget.contentHeight = LiveEndCardWidget.CONTENT_HEIGHT_SHORT;
         offset = ResourceUtils.dp(32.0F);
      } else {
         widget.contentHeight = LiveEndCardWidget.CONTENT_HEIGHT_TALL;
         offset = ResourceUtils.dp(39.0F);
      }
      // The int cast drops the fraction before it is stored back as a float; if dp(39) yields
      // 102.375, topOffset is 102.0.
      float topOffset = (int) offset;
      // Non-compact: only the content height and the avatar's top margin change.
      if (!widget.compactMode) {
         View contentView = widget.contentView;
         ViewGroup.LayoutParams contentParams;
         if (contentView != null) {
            contentParams = contentView.getLayoutParams();
         } else {
            contentParams = null;
         }
         ViewGroup.MarginLayoutParams contentMargins;
         // The content height is set only when its params are ConstraintLayoutParams; otherwise
         // contentMargins stays null and that null is what is applied.
         if (contentParams instanceof ConstraintLayoutParams) {
            contentMargins = (ViewGroup.MarginLayoutParams) contentParams;
            if (contentMargins != null) {
               contentMargins.height = (int) widget.contentHeight;
            }
         } else {
            contentMargins = null;
         }
         View resizedContent = widget.contentView;
         if (resizedContent != null) {
            ViewUtils.applyLayoutParams(resizedContent, contentMargins);
         }
         View shownContent = widget.contentView;
         if (shownContent != null) {
            ViewUtils.setVisibility(0, shownContent);
         }
         // The avatar's top margin takes topOffset, so the avatar sits 32dp or 39dp (as pixels)
         // below its anchor depending on the card size.
         View avatar = widget.avatarView;
         ViewGroup.LayoutParams avatarParams;
         if (avatar != null) {
            avatarParams = avatar.getLayoutParams();
         } else {
            avatarParams = null;
         }
         // params stays null when the avatar is missing or its params are another type, and that
         // null is passed on.
         if (avatarParams instanceof ConstraintLayoutParams) {
            ViewGroup.MarginLayoutParams avatarMargins = (ViewGroup.MarginLayoutParams) avatarParams;
            params = avatarMargins;
            if (params != null) {
               avatarMargins.topMargin = (int) topOffset;
            }
         }
         AvatarView5 avatarView = widget.avatarView;
         if (avatarView != null) {
            ViewUtils.applyAvatarLayoutParams(avatarView, params);
         }
      } else {
         // topOffset is saved on the widget so the avatar margin in the non-autoMeasure path below
         // can read it back.
         widget.topOffset = topOffset;
         widget.layoutAdjusted = true;
         View primary = widget.primaryText;
         ViewGroup.LayoutParams primaryParams;
         if (primary != null) {
            primaryParams = primary.getLayoutParams();
         } else {
            primaryParams = null;
         }
         // The values set in this section (127dp title, 120dp avatar, 48dp secondary, 56dp panels)
         // stay only when autoMeasure is true; the non-autoMeasure path below overwrites each of
         // them.
         if (primaryParams instanceof ConstraintLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) primaryParams;
            if (margins != null) {
               margins.topMargin = (int) ResourceUtils.dp(127.0F);
               StyledTextView primaryText = widget.primaryText;
               if (primaryText != null) {
                  ViewUtils.applyTextLayoutParams(primaryText, margins);
               }
            }
         }
         View avatar = widget.avatarView;
         ViewGroup.LayoutParams avatarParams;
         if (avatar != null) {
            avatarParams = avatar.getLayoutParams();
         } else {
            avatarParams = null;
         }
         // The avatar becomes 120dp square with a 71dp top margin; width, height and top margin
         // are set together before being applied.
         if (avatarParams instanceof ConstraintLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) avatarParams;
            if (margins != null) {
               margins.width = (int) ResourceUtils.dp(120.0F);
               margins.height = (int) ResourceUtils.dp(120.0F);
               margins.topMargin = (int) ResourceUtils.dp(71.0F);
               AvatarView5 avatarView = widget.avatarView;
               if (avatarView != null) {
                  ViewUtils.applyAvatarLayoutParams(avatarView, margins);
               }
            }
         }
         // Only the height of the secondary view changes here; its margins are left as they are.
         View secondary = widget.secondaryView;
         ViewGroup.LayoutParams secondaryParams;
         if (secondary != null) {
            secondaryParams = secondary.getLayoutParams();
         } else {
            secondaryParams = null;
         }
         if (secondaryParams instanceof ConstraintLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) secondaryParams;
            if (margins != null) {
               margins.height = (int) ResourceUtils.dp(48.0F);
               View secondaryView = widget.secondaryView;
               if (secondaryView != null) {
                  ViewUtils.applyLayoutParams(secondaryView, margins);
               }
            }
         }
         // All three panels get the same 56dp top margin, whichever one is visible, so switching
         // panels keeps the same spacing.
         View eventContainer = widget.eventContainer;
         if (eventContainer != null) {
            ViewGroup.LayoutParams containerParams = eventContainer.getLayoutParams();
            if (containerParams instanceof ConstraintLayoutParams) {
               ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) containerParams;
               if (margins != null) {
                  margins.topMargin = (int) ResourceUtils.dp(56.0F);
                  ViewUtils.applyLayoutParams(eventContainer, margins);
               }
            }
         }
         // The card layout takes the ConstraintLayout-specific apply call, unlike the other two
         // panels.
         ConstraintLayout cardLayout = widget.cardLayout;
         if (cardLayout != null) {
            ViewGroup.LayoutParams cardParams = cardLayout.getLayoutParams();
            if (cardParams instanceof ConstraintLayoutParams) {
               ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) cardParams;
               if (margins != null) {
                  margins.topMargin = (int) ResourceUtils.dp(56.0F);
                  ViewUtils.applyConstraintLayoutParams(cardLayout, margins);
               }
            }
         }
         View exploreMoreView = widget.exploreMoreView;
         if (exploreMoreView != null) {
            ViewGroup.LayoutParams exploreParams = exploreMoreView.getLayoutParams();
            if (exploreParams instanceof ConstraintLayoutParams) {
               ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) exploreParams;
               if (margins != null) {
                  margins.topMargin = (int) ResourceUtils.dp(56.0F);
                  ViewUtils.applyLayoutParams(exploreMoreView, margins);
               }
            }
         }
         // The content height is chosen last because the non-autoMeasure path also resets the
         // child views it contains.
         View contentView = widget.contentView;
         ViewGroup.LayoutParams contentParams;
         if (contentView != null) {
            contentParams = contentView.getLayoutParams();
         } else {
            contentParams = null;
         }
         if (contentParams instanceof ConstraintLayoutParams) {
            ViewGroup.MarginLayoutParams contentMargins = (ViewGroup.MarginLayoutParams) contentParams;
            if (contentMargins != null) {
               // autoMeasure asks the widget to measure the content view instead of using the
               // preset contentHeight.
               if (widget.autoMeasure) {
                  int height = widget.measureContentHeight(widget.contentView);
                  // A result of 0 or less keeps whatever height the params already had.
                  if (height > 0) {
                     contentMargins.height = height;
                  }
               } else {
                  // The non-autoMeasure path uses contentHeight from the short-or-tall choice and
                  // then resets the children to the smaller values below.
                  contentMargins.height = (int) widget.contentHeight;
                  if (widget.contentView != null) {
                     // 32dp replaces the 127dp title margin set earlier in this compact pass.
                     float titleMarginTopPx = (int) ResourceUtils.dp(32.0F);
                     View primary1 = widget.primaryText;
                     ViewGroup.LayoutParams primaryParams1;
                     if (primary1 != null) {
                        primaryParams1 = primary1.getLayoutParams();
                     } else {
                        primaryParams1 = null;
                     }
                     if (primaryParams1 instanceof ConstraintLayoutParams) {
                        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) primaryParams1;
                        if (margins != null) {
                           margins.topMargin = (int) titleMarginTopPx;
                           StyledTextView primaryText = widget.primaryText;
                           if (primaryText != null) {
                              ViewUtils.applyTextLayoutParams(primaryText, margins);
                           }
                        }
                     }
                     // The avatar shrinks from 120dp to 80dp square, and its top margin comes from
                     // the topOffset saved above rather than the earlier 71dp.
                     float avatarSize = (int) ResourceUtils.dp(80.0F);
                     float avatarTopMargin = widget.topOffset;
                     View avatar1 = widget.avatarView;
                     ViewGroup.LayoutParams avatarParams1;
                     if (avatar1 != null) {
                        avatarParams1 = avatar1.getLayoutParams();
                     } else {
                        avatarParams1 = null;
                     }
                     if (avatarParams1 instanceof ConstraintLayoutParams) {
                        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) avatarParams1;
                        if (margins != null) {
                           // The chained assignment keeps the avatar square: width and height both
                           // get the same truncated pixel size.
                           margins.height = margins.width = (int) avatarSize;
                           margins.topMargin = (int) avatarTopMargin;
                           AvatarView5 avatarView = widget.avatarView;
                           if (avatarView != null) {
                              ViewUtils.applyAvatarLayoutParams(avatarView, margins);
                           }
                        }
                     }
                     // 40dp replaces the 48dp secondary height set earlier.
                     float secondaryHeight = (int) ResourceUtils.dp(40.0F);
                     View secondary1 = widget.secondaryView;
                     if (secondary1 != null) {
                        // params is still null on the compact path, so when secondaryView is null
                        // the check below fails and the height is left alone.
                        params = secondary1.getLayoutParams();
                     }
                     if (params instanceof ConstraintLayoutParams) {
                        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                        if (margins != null) {
                           margins.height = (int) secondaryHeight;
                           View secondaryView = widget.secondaryView;
                           if (secondaryView != null) {
                              ViewUtils.applyLayoutParams(secondaryView, margins);
                           }
                        }
                     }
                     // All three panels move from 56dp to 32dp, matching the 32dp title margin.
                     float containerTopMargin = (int) ResourceUtils.dp(32.0F);
                     View eventContainer1 = widget.eventContainer;
                     if (eventContainer1 != null) {
                        ViewGroup.LayoutParams containerParams = eventContainer1.getLayoutParams();
                        if (containerParams instanceof ConstraintLayoutParams) {
                           ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) containerParams;
                           if (margins != null) {
                              margins.topMargin = (int) containerTopMargin;
                              ViewUtils.applyLayoutParams(eventContainer1, margins);
                           }
                        }
                     }
                     ConstraintLayout cardLayout1 = widget.cardLayout;
                     if (cardLayout1 != null) {
                        ViewGroup.LayoutParams cardParams = cardLayout1.getLayoutParams();
                        if (cardParams instanceof ConstraintLayoutParams) {
                           ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) cardParams;
                           if (margins != null) {
                              margins.topMargin = (int) containerTopMargin;
                              ViewUtils.applyConstraintLayoutParams(cardLayout1, margins);
                           }
                        }
                     }
                     View exploreMoreView1 = widget.exploreMoreView;
                     if (exploreMoreView1 != null) {
                        ViewGroup.LayoutParams exploreParams = exploreMoreView1.getLayoutParams();
                        if (exploreParams instanceof ConstraintLayoutParams) {
                           ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) exploreParams;
                           if (margins != null) {
                              margins.topMargin = (int) containerTopMargin;
                              ViewUtils.applyLayoutParams(exploreMoreView1, margins);
                           }
                        }
                     }
                     // Both the card container and its background get 16dp corners; clipToOutline
                     // must be on for the rounded outline to clip what is drawn.
                     Logger7.d("LiveEndSmallCardWidget", "applyFinalLayoutState: applying round corners");
                     View cardContainer = widget.cardContainer;
                     if (cardContainer != null) {
                        cardContainer.setClipToOutline(true);
                        RoundCornerUtils.setRoundCorners((int) ResourceUtils.dp(16.0F), cardContainer);
                     }
                     View cardBackground = widget.cardBackground;
                     if (cardBackground != null) {
                        cardBackground.setClipToOutline(true);
                        RoundCornerUtils.setRoundCorners((int) ResourceUtils.dp(16.0F), cardBackground);
                     }
                     // The fade view is both made visible and set fully opaque, so it shows even
                     // if an earlier step left it hidden or transparent.
                     View fadeView = widget.fadeView;
                     if (fadeView != null) {
                        ViewUtils.setVisibility(0, fadeView);
                     }
                     View fadedView = widget.fadeView;
                     if (fadedView != null) {
                        ViewUtils.setAlpha(fadedView, 1.0F);
                     }
                     View bottomView = widget.bottomView;
                     if (bottomView != null) {
                        ViewUtils.setVisibility(0, bottomView);
                     }
                  }
               }
               // The content params are applied whether or not the height changed above, including
               // when measuring returned 0 or less.
               View resizedContent = widget.contentView;
               if (resizedContent != null) {
                  ViewUtils.applyLayoutParams(resizedContent, contentMargins);
               }
            }
         }
         View shownContent = widget.contentView;
         if (shownContent != null) {
            ViewUtils.setVisibility(0, shownContent);
         }
         // The bottom bar is shown once on the autoMeasure path; bottomBarShown stops repeat
         // calls, and the non-autoMeasure path never calls showBottomBar here.
         if (widget.autoMeasure && !widget.bottomBarShown) {
            widget.showBottomBar();
         }
      }

      // Sent on every run after the layout pass, whichever branch was taken and even when no panel
      // could be inflated.
      LiveFinishSmallCardManager.onFinishCardEvent(FinishCardEvent.LIVE_EVENT_INFO_READY);
      Unit unit = Unit.INSTANCE;
      // Ends the trace section opened at the start, after the last view change and the event
      // report.
      TraceLogger.endSection("LiveEndCardWidget@8614.tryInitEventContainer$1$2");
      return unit;
   }
}
