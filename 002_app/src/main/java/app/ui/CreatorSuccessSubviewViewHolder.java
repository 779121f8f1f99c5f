/*
 * Binds a public-screen label row for a creator-success topic: its tip text, an optional action or
 * follow button, and click, tracking and countdown hooks. canBind first applies any TagPayload
 * partial updates to the button, then always runs a full bind. The full bind picks the topic
 * through getCreatorSuccessTopic, or through the TagController for creator events. With no topic
 * it hides the row and returns false; otherwise it sets texts, button state and click listeners.
 * isTopicVisible, driven by the action button type and moderator state, decides most branches.
 * boundTagType, stored at the end of a bind, is what later TagPayloads are matched against, and
 * appendTopicSpan appends the same topic to message text as a clickable, colored suffix.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenSubviewSetting;
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon;
import com.bytedance.android.livesdk.model.message.common.Text;

import app.ui.click.AbS18S0300000_22_I1;
import app.ui.click.AbS9S0400000_22_I1;

import java.util.Iterator;
import java.util.List;

import kotlin.text.b0;

import online.lihon.tiktok.R;

public final class CreatorSuccessSubviewViewHolder extends LabelViewHolder {

  /**
   * Shows the topic tips, or the bare topic text when only tags are shown for a non-host message
   * whose topic fails isTopicVisible.
   */
  public final StyledTextView topicView;

  /**
   * Its text, enabled state and listeners are set during bind; it acts as a follow button when the
   * button type is 1.
   */
  public final StyledTextView actionButtonView;

  /**
   * Shown and hidden together with actionButtonView.
   */
  public final View auxiliaryView;

  public final View trailingView;

  /**
   * May be null; each use checks for that. Without it there is no fallback topic lookup, no
   * appended topic span and no click notification.
   */
  public final TagController tagController;

  /**
   * Set by launchCountdown so that repeated calls do not start a second countdown coroutine.
   */
  public boolean countdownStarted;

  // Text ending in one of these characters gets no extra comma before the appended topic.
  public final String punctuationChars = ".,!?，。！？";


  /**
   * Returns null for hidden messages and for messages without common data, success info or a topic
   * list. Otherwise it picks the first topic that passes isTopicVisible and has displayLocation 1
   * or 2. For example, with topics A (location 0) and B (location 2) both passing, B is returned.
   * Passing topics with any other location are skipped, and no match gives null.
   */
  public static PublicAreaMessageCommon.CreatorSuccessInfo.Topic getCreatorSuccessTopic(MessageHolder<?> message) {
    if (message.getFlags().hidden) {
      return null;
    } else {
      PublicAreaMessageCommon common = message.getCommon();
      if (common != null) {
        PublicAreaMessageCommon.CreatorSuccessInfo creatorSuccessInfo = common.creatorSuccessInfo;
        if (creatorSuccessInfo != null) {
          PublicAreaMessageCommon.CreatorSuccessInfo.Topic topic;
          label63: {
            List<PublicAreaMessageCommon.CreatorSuccessInfo.Topic> topicList = common.creatorSuccessInfo.topicList;
            if (topicList != null) {
              topicList = creatorSuccessInfo.topicList;

              for (PublicAreaMessageCommon.CreatorSuccessInfo.Topic t : topicList) {
                topic = t;
                if (isTopicVisible(message, topic)) {
                  if (topic.displayLocation != 1) {
                    if (topic.displayLocation == 2) {
                      topic = t;
                      break label63;
                    }
                  } else {
                    topic = t;
                    break label63;
                  }
                }
              }
              topic = null;
            } else {
              topic = null;
            }
          }

          if (topic != null) {
            PublicAreaMessageCommon.CreatorSuccessInfo.Topic.ActionButton actionButton = topic.actionButton;
            if (actionButton != null) {
              Integer actionType = actionButton.buttonType;
              // Guest requests show host-facing texts.
              if (actionType != null && actionType == 22) {
                // The keys are written into the message's own Text objects, so every later read of
                // this topic, including getDefaultText during bind, sees the new keys; calling
                // again writes the same values.
                Text topicTips = topic.topicTips;
                if (topicTips != null) {
                  topicTips.key = "ttlive_mg_requestSent_liveRoom_capsule_hostFacing";
                }

                if (actionButton != null) {
                  Text buttonActiveText = actionButton.buttonActiveText;
                  if (buttonActiveText != null) {
                    buttonActiveText.key = "ttlive_guestRequestQuickApproval_hostLiveScreen_acceptBtn";
                  }

                  Text buttonInactiveText = actionButton.buttonInactiveText;
                  if (buttonInactiveText != null) {
                    buttonInactiveText.key = "ttlive_multiguest_TopLIVE_avatar_status_tag_Accepted";
                  }
                }
              }
            }
          }
          return topic;
        }
      }

      return null;
    }
  }

  /**
   * Decides from the action button type alone. Type 22 passes for creator events or when isAllow
   * holds, and type 21 passes only when isAllow holds. A missing button, a null type or any other
   * type gives false. isAllow is always false for creator events, so a type 21 topic never passes
   * in a creator event.
   */
  public static boolean isTopicVisible(RoomContext roomContext, PublicAreaMessageCommon.CreatorSuccessInfo.Topic topic) {
    boolean isCreatorEvent = roomContext.getFlags().creatorEvent;
    boolean isAllow = !isCreatorEvent && CommentModeratorFlags.moderatorEnabled && (ServiceLocator7.getService(IInteractService.class)).nh();
    PublicAreaMessageCommon.CreatorSuccessInfo.Topic.ActionButton actionButton = topic.actionButton;
    if (actionButton != null) {
      Integer buttonType = actionButton.buttonType;
      if (buttonType != null) {
        if (buttonType == 22) {
          return isCreatorEvent || isAllow;
        }

        if (buttonType == 21) {
          return isAllow;
        }
      }
    }
    return false;
  }

  @Override
  public final CharSequence appendTopicSpan(CharSequence text, MessageHolder<?> message) {
    if (!message.getFlags().creatorEvent) {
      return text;
    }
    if (!LivePublicScreenSubviewSetting.INSTANCE.appendTag()) {
      return text;
    }

    PublicAreaMessageCommon.CreatorSuccessInfo.Topic topic = tagController != null ? tagController.findTopic(message) : null;
    if ((topic != null ? topic.topicText : null) == null) {
      return text;
    }

    SpannableStringBuilder newImageFrom = new SpannableStringBuilder(text);
    SpannableStringBuilder topicTextSpanBuilder = new SpannableStringBuilder();
    // Guards the charAt call below, so empty text gets no comma and no index error.
    boolean textLast = text.length() > 0;

    if(textLast && !b0.LJJIJIIJIL(punctuationChars, text.charAt(text.length()-1))){
      topicTextSpanBuilder.append(",");
    }

    topicTextSpanBuilder.append(' ').append(this.getDefaultText(topic.topicText).toString()).append(".");
    // Both spans cover only the appended suffix, so the click handling and the message color apply
    // to the topic and not to the original text.
    TopicClickableSpan topicStyleCreatorSpan = new TopicClickableSpan(this, message);
    int length = topicTextSpanBuilder.length();
    try {
      // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at either edge does not
      // take on the span.
      topicTextSpanBuilder.setSpan(topicStyleCreatorSpan, 0, length, 33);
    } catch (Throwable e) {
    }

    ForegroundColorSpan topicForegroundColorSpan = new ForegroundColorSpan(message.getColor());
    length = topicTextSpanBuilder.length();
    try {
      topicTextSpanBuilder.setSpan(topicForegroundColorSpan, 0, length, 33);
    } catch (Throwable e) {
    }

    return newImageFrom.append(topicTextSpanBuilder);
  }

  /**
   * A topic that passes isTopicVisible and has a true LIZ returns early with no click report.
   * Otherwise the click is always reported. The button action runs only when there is an action
   * button and ViewUtils4.isActionable(topic.LIZ) holds, and the TagController is told first only
   * for topics that fail isTopicVisible.
   */
  public final void handleTopicClick(RoomContext roomContext, PublicAreaMessageCommon.CreatorSuccessInfo.Topic topic, String source) {
    boolean isTopicVisible = isTopicVisible(roomContext, topic);

    if (isTopicVisible && ViewUtils4.isTrue(topic.LIZ)) {
      return;
    }
    reportLabelClick$default(this, roomContext, topic, source, false, topic.eventTrackingFields, 8);
    PublicAreaMessageCommon.CreatorSuccessInfo.Topic.ActionButton actionButton = topic.actionButton;
    if (actionButton != null && ViewUtils4.isActionable(topic.LIZ)) {
      if (!isTopicVisible && tagController != null) {
        tagController.onTopicClicked(roomContext, topic);
      }

      handleButtonClick(topic, actionButton, roomContext, this.itemView.getContext(), true);
    }
  }

  @Override
  public final boolean canBind(MessageHolder<?> message, List<Object> payloads) {
    Iterator<Object> iterator = payloads.iterator();
    Boolean flag;
    while (true) {
      boolean hasNext = iterator.hasNext();
      // Cleared on each pass and again when the loop ends, so a follow or LIZ value from one
      // payload never carries into the next one or into the follow label at the end of the bind.
      flag = null;
      if (!hasNext) {
        break;
      }
      Object payload = iterator.next();
      // Payloads of any other type are ignored.
      if (payload instanceof TagPayload) {
        // When the message has its own success topic, only the button text and enabled state are
        // refreshed from it, and the tag-type checks below are skipped.
        PublicAreaMessageCommon.CreatorSuccessInfo.Topic successTopic = getCreatorSuccessTopic(message);
        if (successTopic != null) {
          PublicAreaMessageCommon.CreatorSuccessInfo.Topic.ActionButton successButton = successTopic.actionButton;
          if (successButton != null) {
            String activeText = this.getDefaultText(successButton.buttonActiveText).toString();
            String inactiveText = this.getDefaultText(successButton.buttonInactiveText).toString();
            TextView buttonView = this.actionButtonView;
            // A true LIZ swaps in the inactive text, unless that text is empty, and also disables
            // the button.
            if (successTopic.LIZ && inactiveText.length() > 0) {
              activeText = inactiveText;
            }
            buttonView.setText(activeText);
            this.setActionButtonEnabled(!successTopic.LIZ);
          }
          continue;
        }
        TagPayload tagPayload = (TagPayload) payload;
        int tagType = tagPayload.tagType;
        // Zero never matches, because a bind that finds no topic resets boundTagType to 0.
        if (tagType != 0 && tagType == this.boundTagType) {
          PublicAreaMessageCommon common = message.getCommon();
          PublicAreaMessageCommon.CreatorSuccessInfo creatorSuccessInfo;
          List<PublicAreaMessageCommon.CreatorSuccessInfo.Topic> topicList;
          PublicAreaMessageCommon.CreatorSuccessInfo.Topic boundTopic;
          Boolean hasButton;
          if (common != null && (creatorSuccessInfo = common.creatorSuccessInfo) != null
              && (topicList = creatorSuccessInfo.topicList) != null) {
            Iterator<PublicAreaMessageCommon.CreatorSuccessInfo.Topic> topicIterator = topicList.iterator();
            PublicAreaMessageCommon.CreatorSuccessInfo.Topic candidate;
            // Finds the first topic whose tagType equals boundTagType, or null when none does.
            do {
              if (!topicIterator.hasNext()) {
                candidate = null;
                break;
              }
              candidate = topicIterator.next();
            } while (candidate.tagType != this.boundTagType);
            boundTopic = candidate;
            if (boundTopic != null) {
              hasButton = boundTopic.hasButton;
            } else {
              hasButton = null;
            }
          } else {
            boundTopic = null;
            hasButton = null;
          }
          // The button text is refreshed only when the matched topic has a button and
          // enableButtonInactiveText; in every other case the button is just disabled.
          if (ViewUtils4.isTrue(hasButton)) {
            PublicAreaMessageCommon.CreatorSuccessInfo.Topic.ActionButton boundButton;
            Boolean enableInactiveText;
            if (boundTopic != null && (boundButton = boundTopic.actionButton) != null) {
              enableInactiveText = boundButton.enableButtonInactiveText;
            } else {
              enableInactiveText = null;
            }
            if (ViewUtils4.isTrue(enableInactiveText)) {
              PublicAreaMessageCommon.CreatorSuccessInfo.Topic.ActionButton activeButton;
              Text buttonActiveText;
              if (boundTopic != null && (activeButton = boundTopic.actionButton) != null) {
                buttonActiveText = activeButton.buttonActiveText;
              } else {
                buttonActiveText = null;
              }
              String activeText = this.getDefaultText(buttonActiveText).toString();
              PublicAreaMessageCommon.CreatorSuccessInfo.Topic.ActionButton inactiveButton;
              Text buttonInactiveText;
              if (boundTopic != null && (inactiveButton = boundTopic.actionButton) != null) {
                buttonInactiveText = inactiveButton.buttonInactiveText;
              } else {
                buttonInactiveText = null;
              }
              String inactiveText = this.getDefaultText(buttonInactiveText).toString();
              TextView buttonView = this.actionButtonView;
              if (ViewUtils4.isTrue(boundTopic != null ? Boolean.valueOf(boundTopic.LIZ) : null) && inactiveText.length() > 0) {
                activeText = inactiveText;
              }
              buttonView.setText(activeText);
              if (boundTopic != null) {
                flag = boundTopic.LIZ;
              }
              this.setActionButtonEnabled(!ViewUtils4.isTrue(flag));
              continue;
            }
          }
          this.setActionButtonEnabled(false);
          continue;
        }
        // A follow change only rewrites the button label from the user's current following state.
        if (tagPayload.followStatusChanged) {
          TextView buttonView = this.actionButtonView;
          User user = message.getUser();
          if (user != null) {
            flag = user.isFollowing;
          }
          buttonView.setText(this.getFollowText(ViewUtils4.isTrue(flag)));
        }
      }
    }

    // Falls back to the TagController only for creator events. With no topic either way, the row
    // is hidden, boundTagType is reset and false is returned.
    PublicAreaMessageCommon.CreatorSuccessInfo.Topic topic = getCreatorSuccessTopic(message);
    TagController controller;
    if (topic == null && (!message.getFlags().creatorEvent || (controller = this.tagController) == null
        || (topic = controller.findTopic(message)) == null)) {
      this.boundTagType = 0;
      ViewUtils4.hide(this.itemView);
      return false;
    }
    ViewUtils4.show(this.itemView);

    // Topic tips are shown unless the onlyShowTag setting is on for a non-host message whose topic
    // fails isTopicVisible; that case shows the plain topic text instead.
    if (isTopicVisible(message, topic)) {
      topicView.setText(this.getDefaultText(topic.topicTips));
    } else if (!LivePublicScreenSubviewSetting.INSTANCE.onlyShowTag() || message.isHostMessage()) {
      topicView.setText(this.getDefaultText(topic.topicTips));
    } else {
      topicView.setText(this.getDefaultText(topic.topicText).toString());
    }

    boolean onlyShowTag = LivePublicScreenSubviewSetting.INSTANCE.onlyShowTag();

    PublicAreaMessageCommon.CreatorSuccessInfo.Topic.ActionButton actionButton = topic.actionButton;
    boolean visible = isTopicVisible(message, topic);

    // The button is hidden when there is no action button, when the topic has no button and fails
    // isTopicVisible, or when only tags are shown and the topic fails isTopicVisible. The row
    // itself then carries the click listener.
    if (!topic.hasButton && !visible || actionButton == null || onlyShowTag && !visible) {
      ViewUtils12.bindClickListener(new AbS18S0300000_22_I1(this, message, topic, 15), this.itemView);
      ViewUtils4.hide(this.auxiliaryView);
      ViewUtils4.hide(this.actionButtonView);
    } else {
      ViewUtils4.show(this.auxiliaryView);
      ViewUtils4.show(this.actionButtonView);
      // Type 1 is a follow button. It is always enabled, its label follows the user's following
      // state, and the row is the click target.
      if (actionButton.buttonType == 1) {
        this.setActionButtonEnabled(true);
        StyledTextView buttonView = this.actionButtonView;
        User user = message.getUser();
        // With no user, flag is still null from the payload loop, so the label follows
        // ViewUtils4.isTrue(null).
        buttonView.setText(this.getFollowText(ViewUtils4.isTrue(user != null ? Boolean.valueOf(user.isFollowing) : flag)));
        ViewUtils12.bindClickListener(new AbS9S0400000_22_I1(this, topic, actionButton, message, 6), this.itemView);
      } else {
        PublicAreaMessageCommon.CreatorSuccessInfo.Topic.ActionButton activeButton = topic.actionButton;
        String activeText = this.getDefaultText(activeButton != null ? activeButton.buttonActiveText : null).toString();
        PublicAreaMessageCommon.CreatorSuccessInfo.Topic.ActionButton inactiveButton = topic.actionButton;
        String inactiveText = this.getDefaultText(inactiveButton != null ? inactiveButton.buttonInactiveText : null).toString();
        StyledTextView buttonView = this.actionButtonView;
        // An accepted topic shows the inactive text when it is visible or the button allows it.
        if (ViewUtils4.isTrue(topic.LIZ)) {
          boolean showInactive = visible;
          if (!showInactive) {
            PublicAreaMessageCommon.CreatorSuccessInfo.Topic.ActionButton stateButton = topic.actionButton;
            showInactive = ViewUtils4.isTrue(stateButton != null
                ? Boolean.valueOf(stateButton.enableButtonInactiveText) : null);
          }
          // An empty inactive text never replaces the active one.
          if (showInactive && inactiveText.length() > 0) {
            activeText = inactiveText;
          }
        }

        buttonView.setText(activeText);
        // When this fails, the button is greyed out, and the row's click listener and the button's
        // long-click listener are cleared, so listeners from an earlier bind of this holder cannot
        // fire.
        if (ViewUtils4.isActionable(topic.LIZ)) {
          this.setActionButtonEnabled(true);
          ViewUtils12.bindClickListener(new AbS18S0300000_22_I1(this, message, topic, 16), this.actionButtonView);
          ViewUtils12.bindClickListener(new AbS18S0300000_22_I1(this, message, topic, 17), this.itemView);
        } else {
          this.setActionButtonEnabled(false);
          ViewUtils12.bindClickListener(null, this.itemView);
          ViewUtils12.setLongClickListener(this.actionButtonView, null);
        }
      }
    }

    // A show event is reported on each successful bind while trackingEnabled is set.
    if ((message.getFlags()).trackingEnabled) {
      reportLabelShow$default(this, message, topic, false, topic.eventTrackingFields, 4);
    }

    // With no visible button, the topic text keeps a minimum width of 230dp, converted to pixels.
    if (ViewUtils4.isShown(this.actionButtonView)) {
      this.topicView.setMinimumWidth(0);
    } else {
      this.topicView.setMinimumWidth(ViewHider2.dpToPx(230));
    }

    // Stored so that later TagPayloads in canBind can be matched to this topic.
    this.boundTagType = topic.tagType;
    return true;
  }

  /**
   * Starts the countdown coroutine in the context's scope. Later calls are ignored while
   * countdownStarted stays true.
   */
  public final void launchCountdown(final CapsuleContext context, final long startTime, final long endTime) {
    if (!this.countdownStarted) {
      this.countdownStarted = true;
      ViewUtils4.launchCoroutine$default(context.scope, null, new CountdownCoroutine2(startTime, endTime, this, context, null), 3);
    }
  }

  /**
   * A disabled button is drawn at 40% opacity, an enabled one fully opaque.
   */
  public final void setActionButtonEnabled(boolean enable) {
    this.actionButtonView.setEnabled(enable);
    ViewUtils12.setAlpha(this.actionButtonView, enable ? 1.0F : 0.4F);
  }

  /**
   * Looks up the child views by id once. tagController may be null.
   */
  public CreatorSuccessSubviewViewHolder(TagController tagController, View view) {
    super(view);
    this.tagController = tagController;
    this.topicView = (StyledTextView) view.findViewById(R.id.zn0);
    this.actionButtonView = (StyledTextView) view.findViewById(R.id.a6u);
    this.auxiliaryView = view.findViewById(R.id.gbb);
    this.trailingView = view.findViewById(R.id.f4d);
  }
}
