/*
 * Sets the bottom gap under each chat message from its own type and the type of the item at the
 * previous adapter position. Items are first reduced to a MessageType by classifyMessageType.
 * getItemOffsets then picks one of three precomputed pixel gaps from that pair, or leaves the
 * offset alone.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.agilelogger.ALog;

import java.util.List;

public final class AiRemixMessageSpacingDecoration extends BaseItemDecoration {
   /**
    * Derived from 4 dp, -4 dp and -12 dp once at class load; the negative values pull neighbouring
    * messages closer together or make them overlap.
    */
   public static final int GAP_DEFAULT;
   public static final int GAP_NEGATIVE;
   public static final int VIDEO_OVERLAP_GAP;

   static {
      GAP_DEFAULT = DimenUtils.toPixels(DpConverter.dpToPx(4));
      GAP_NEGATIVE = DimenUtils.toPixels(DpConverter.dpToPx(-4));
      VIDEO_OVERLAP_GAP = DimenUtils.toPixels(DpConverter.dpToPx(-12));
   }

   /**
    * A null item matches none of the instanceof tests and falls through to DEFAULT. A video item
    * carrying a ServerMarkdownBehavior counts as server markdown. Date holders and onboarding
    * items are SKIP, so they get no spacing on either side.
    */
   public static MessageType classifyMessageType(ListItem2 item) {
      if(item instanceof UserItem) {
         return MessageType.USER;
      }
      if(item instanceof ServerMarkdownItem) {
         return MessageType.SERVER_MARKDOWN;
      }
      if(item instanceof MarkdownItem) {
         return MessageType.SERVER_MARKDOWN;
      }
      if(item instanceof VideoItem) {
         if(((ContentItemModel)item).behaviors.containsKey(ClassKeys.keyOf(ServerMarkdownBehavior.class))) {
            return MessageType.SERVER_MARKDOWN;
         }
         return MessageType.VIDEO;
      }
      if(item instanceof TextMessage) {
         return MessageType.UNKNOWN;
      }
      if(item instanceof AiRemixDateHolderData) {
         return MessageType.SKIP;
      }
      if(item instanceof AIRemixOnboardingItem) {
         return MessageType.SKIP;
      }
      return MessageType.DEFAULT;
   }

   public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
      int position = parent.getChildAdapterPosition(view);
      // -1 is the position RecyclerView reports for a view with no adapter position; such a view
      // gets no offset.
      if(position == -1) {
         return;
      }
      // Spacing is only set for a ListRecyclerView that has an item list; other parents keep the
      // offsets they were passed.
      if(parent instanceof ListRecyclerView) {
         ListRecyclerView listView = (ListRecyclerView)parent;
         if(listView != null) {
            List listItems = listView.getListItems();
            if(listItems != null) {
               // getOrNull gives null for an out-of-range position, and that null classifies as
               // DEFAULT.
               MessageType currentType = classifyMessageType((ListItem2)CollectionUtils.getOrNull(position, listItems));
               MessageType skip = MessageType.SKIP;
               if(currentType == skip) {
                  return;
               }
               // the previous adapter position is the item shown below this one
               int belowPosition = position - 1;
               // Position 0 has no neighbour to compare with, so it gets no bottom gap.
               if(belowPosition < 0) {
                  return;
               }
               MessageType belowType = classifyMessageType((ListItem2)CollectionUtils.getOrNull(belowPosition, listItems));
               if(belowType == skip) {
                  return;
               }
               MessageType serverMarkdown = MessageType.SERVER_MARKDOWN;
               int bottom;
               // Examples: server markdown above a user message gets +4 dp, and server markdown
               // above a video gets -12 dp. A video above anything gets +4 dp. All other pairs,
               // such as user above user or default above server markdown, get -4 dp.
               if(currentType == serverMarkdown && belowType == MessageType.USER) {
                  bottom = GAP_DEFAULT;
               } else if(currentType == serverMarkdown && belowType == MessageType.VIDEO) {
                  bottom = VIDEO_OVERLAP_GAP;
               } else if(currentType == MessageType.VIDEO) {
                  bottom = GAP_DEFAULT;
               } else {
                  bottom = GAP_NEGATIVE;
               }
               // Only the bottom edge is written; left, top and right stay as the caller set them.
               outRect.bottom = bottom;
               ALog.d("AIRemixMsgSpacing",
                     StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("pos=").append(position).append(" currentType=")
                     .append(currentType).append(" belowPos=").append(belowPosition).append(" belowType=").append(belowType)
                     .append(" bottom=").append(bottom).append("px")));
               return;
            }
         }
      }
   }
}
