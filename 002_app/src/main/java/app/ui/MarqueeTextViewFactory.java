/*
 * Builds a scrolling marquee text view from a ViewObject node, and is found by renderers under the
 * type name marquee-text. It reads content, autoStart, speed, marqueeRepeatLimit and style from
 * the node's props and falls back to a default when a key is missing or has the wrong type. It
 * then registers a holder for the view with the optional event sink and binds node events.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.model.CommonLogParams;
import com.ss.android.ugc.aweme.model.ViewObject;

import java.util.Map;

public final class MarqueeTextViewFactory implements ViewFactory2 {
   public final EventSink2 eventSink;

   public MarqueeTextViewFactory(EventSink2 eventSink) {
      this.eventSink = eventSink;
   }

   /**
    * A null props map is treated as though every key were missing, so the view is still built with
    * all defaults.
    */
   @Override
   public final View createView(Context context, ViewObject node, CommonLogParams logParams, ActionHandler2 actionHandler) {
      Map<String, Object> props = node.props;
      MarqueeTextView textView = new MarqueeTextView(context);
      Object styleValue = null;
      Object contentValue;
      if (props != null) {
         contentValue = props.get("content");
      } else {
         contentValue = null;
      }

      String content;
      // Content that is not a String, including a number, becomes an empty string rather than
      // being converted.
      if (!(contentValue instanceof String) || (content = (String) contentValue) == null) {
         content = "";
      }

      textView.setText(content);
      Object autoStartValue;
      if (props != null) {
         autoStartValue = props.get("autoStart");
      } else {
         autoStartValue = null;
      }

      Boolean autoStart;
      if (autoStartValue instanceof Boolean) {
         autoStart = (Boolean) autoStartValue;
      } else {
         autoStart = null;
      }

      // A missing or non-Boolean autoStart leaves the marquee not auto-starting.
      textView.setAutoStart(autoStart != null ? autoStart.booleanValue() : false);
      Object speedValue;
      if (props != null) {
         speedValue = props.get("speed");
      } else {
         speedValue = null;
      }

      Number speedNumber;
      float speed;
      if (speedValue instanceof Number && (speedNumber = (Number) speedValue) != null) {
         speed = speedNumber.floatValue();
      } else {
         // Defaults to 20 dp per second; any Number is accepted, so an integer 30 in the props
         // gives 30.0.
         speed = 20.0F;
      }

      textView.setSpeedDpPerSec(speed);
      Object repeatLimitValue;
      if (props != null) {
         repeatLimitValue = props.get("marqueeRepeatLimit");
      } else {
         repeatLimitValue = null;
      }

      Number repeatLimitNumber;
      int repeatLimit;
      if (repeatLimitValue instanceof Number && (repeatLimitNumber = (Number) repeatLimitValue) != null) {
         repeatLimit = repeatLimitNumber.intValue();
      } else {
         // When no limit is given, -1 is passed.
         repeatLimit = -1;
      }

      textView.setRepeatLimit(repeatLimit);
      if (props != null) {
         styleValue = props.get("style");
      }

      if (styleValue instanceof Map) {
         Map style = (Map) styleValue;
         if (style != null) {
            int textColor = StyleUtils.parseTextColor(context, 0, style);
            // A parsed color of 0 is treated as unset, so fully transparent black cannot be
            // applied through style.
            if (textColor != 0) {
               textView.setTextColor(textColor);
            }

            if (style.get("font") != null) {
               Integer font = StyleUtils.parseFont(style);
               // When a font key is present but parseFont returns null, font 61 is used instead.
               textView.setTuxFont(font != null ? font.intValue() : 61);
            }
         }
      }

      MarqueeTextHolder holder = new MarqueeTextHolder(textView);
      EventSink2 sink = this.eventSink;
      if (sink != null) {
         // The holder is keyed by the AnchorMedia class; without a sink the view is still
         // returned, just unregistered.
         sink.register(ClassKeys.keyOf(AnchorMedia.class), holder);
      }

      // Events are bound only when the node declares some.
      if (node.events != null) {
         EventBinder.bind(textView, node, logParams, actionHandler);
      }

      return textView;
   }

   @Override
   public final String getTypeName() {
      return "marquee-text";
   }
}
