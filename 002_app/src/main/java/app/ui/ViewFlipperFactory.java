/*
 * Builds an Android ViewFlipper from a ViewObject node, and is found by renderers under the type
 * name view-flipper. Style props become a GradientDrawable background with optional border and
 * corner radii, plus general style and opacity. Node events are bound next. Each child node is
 * then rendered through the ChildViewRenderer and added with FrameLayout params sized and placed
 * from the child's own props and style. autoStart and flipInterval are applied last, and a holder
 * for the flipper is registered with the optional event sink.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import com.ss.android.ugc.aweme.model.CommonLogParams;
import com.ss.android.ugc.aweme.model.ViewObject;

import java.util.List;
import java.util.Map;

public final class ViewFlipperFactory implements ViewFactory2 {
   public final ChildViewRenderer childFactory;
   public final EventSink2 eventSink;

   public ViewFlipperFactory(ChildViewRenderer childFactory, EventSink2 eventSink) {
      this.childFactory = childFactory;
      this.eventSink = eventSink;
   }

   @Override
   public final View createView(Context context, ViewObject node, CommonLogParams logParams, ActionHandler2 actionHandler) {
      // A null props map is treated as though every key were missing, so a plain flipper is still
      // returned.
      Map<String, Object> props = node.props;
      ViewFlipper flipper = new ViewFlipper(context);
      Object flipIntervalValue = null;
      Object styleValue;
      if (props != null) {
         styleValue = props.get("style");
      } else {
         styleValue = null;
      }

      if (styleValue instanceof Map) {
         Map style = (Map) styleValue;
         if (style != null) {
            // Whenever style is a map, the flipper gets a new GradientDrawable filled with
            // parseBackgroundColor's result, even if the style has no background entry.
            int backgroundColor = StyleUtils.parseBackgroundColor(context, style);
            Object borderWidthValue = style.get("borderWidth");
            int borderColor = 0;
            int borderWidth;
            // A missing borderWidth means no stroke is drawn.
            if (borderWidthValue != null) {
               borderWidth = StyleUtils.parseBorderWidth(context, borderWidthValue);
            } else {
               borderWidth = 0;
            }

            Object borderColorValue = style.get("borderColor");
            if (borderColorValue != null) {
               // borderColor stays 0 when the key is absent; the value is stringified first, so
               // numeric colors also go through the string parser.
               borderColor = StyleUtils.parseColor(context, borderColorValue.toString());
            }

            Object borderRadiusValue = style.get("borderRadius");
            String borderRadius;
            if (borderRadiusValue != null) {
               borderRadius = borderRadiusValue.toString();
            } else {
               borderRadius = null;
            }

            GradientDrawable background = new GradientDrawable();
            background.setColor(backgroundColor);
            // A stroke is added only for a positive width, so a border color without a width has
            // no effect.
            if (borderWidth > 0) {
               background.setStroke(borderWidth, borderColor);
            }

            // The radius string is first parsed as per-corner radii; if that returns null, the raw
            // string is handed to applyCornerRadius instead.
            if (borderRadius != null) {
               float[] cornerRadii = StyleUtils.parseCornerRadii(context, borderRadius);
               if (cornerRadii != null) {
                  background.setCornerRadii(cornerRadii);
               } else {
                  StyleUtils.applyCornerRadius(context, borderRadius, background);
               }
            }

            flipper.setBackground(background);
            StyleUtils.applyStyle(context, flipper, style);
            Object opacityValue = style.get("opacity");
            if (opacityValue != null) {
               Float opacity = FloatParser.toFloatOrNull(opacityValue.toString());
               // An unparsable opacity becomes 1 and the result is clamped to 0..1; for example,
               // "1.5" gives 1.0 and "abc" gives 1.0.
               float alpha = MathUtils2.coerceIn(opacity != null ? opacity.floatValue() : 1.0F, 0.0F, 1.0F);
               ViewUtils2.prepareForAlpha(flipper);
               flipper.setAlpha(alpha);
            }
         }
      }

      // Events are bound before children are added, with no check on node.events.
      EventBinder.bind(flipper, node, logParams, actionHandler);
      List<ViewObject> children = node.children;
      if (children != null) {
         for (ViewObject child : children) {
            // A child that renders to null is skipped, so the flipper can end up with fewer
            // children than the node has.
            View childView = this.childFactory.render(context, child, logParams, actionHandler);
            if (childView != null) {
               Map<String, Object> childProps = child.props;
               Object childStyleValue;
               if (childProps != null) {
                  childStyleValue = childProps.get("style");
               } else {
                  childStyleValue = null;
               }

               Map childStyle;
               // A missing or non-map child style becomes an empty map, so the size and gravity
               // lookups below see absent keys instead of failing.
               if (!(childStyleValue instanceof Map) || (childStyle = (Map) childStyleValue) == null) {
                  childStyle = MapUtils2.emptyMap();
               }

               // Width and height come from the child's style; an absent key passes null to
               // parseSize.
               int width = StyleUtils.parseSize(context, childStyle.get("width"));
               int height = StyleUtils.parseSize(context, childStyle.get("height"));
               LayoutStyle layoutStyle = StyleUtils.parseLayoutStyle(context, childStyle);
               FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
               StyleUtils.applyLayoutStyle(layoutParams, layoutStyle);
               Map<String, Object> gravityProps = child.props;
               Object gravityValue;
               if (gravityProps != null) {
                  gravityValue = gravityProps.get("layout_gravity");
               } else {
                  gravityValue = null;
               }

               String gravity;
               // layout_gravity in the child's props takes precedence over the same key in its
               // style; if neither is a String, gravity stays at the FrameLayout default.
               if (!(gravityValue instanceof String) || (gravity = (String) gravityValue) == null) {
                  Object styleGravityValue = childStyle.get("layout_gravity");
                  if (styleGravityValue instanceof String) {
                     gravity = (String) styleGravityValue;
                     if (gravity != null) {
                        layoutParams.gravity = GravityUtils.parseGravity(gravity);
                     }
                  }
               } else {
                  layoutParams.gravity = GravityUtils.parseGravity(gravity);
               }

               flipper.addView(childView, layoutParams);
            }
         }
      }

      Object autoStartValue;
      if (props != null) {
         autoStartValue = props.get("autoStart");
      } else {
         autoStartValue = null;
      }

      if (autoStartValue instanceof Boolean) {
         Boolean autoStart = (Boolean) autoStartValue;
         // Only an explicit true turns auto-start on; false or a missing value leaves the
         // ViewFlipper default.
         if (autoStart != null && autoStart) {
            flipper.setAutoStart(true);
         }
      }

      if (props != null) {
         flipIntervalValue = props.get("flipInterval");
      }

      if (flipIntervalValue instanceof Number) {
         Number flipInterval = (Number) flipIntervalValue;
         if (flipInterval != null) {
            // Any Number is truncated to an int millisecond interval; for example, 2500.7 gives
            // 2500.
            flipper.setFlipInterval(flipInterval.intValue());
         }
      }

      ViewFlipperHolder holder = new ViewFlipperHolder(flipper);
      EventSink2 sink = this.eventSink;
      if (sink != null) {
         // The holder is keyed by the AnchorPlayback class; without a sink the flipper is still
         // returned, just unregistered.
         sink.register(ClassKeys.keyOf(AnchorPlayback.class), holder);
      }

      return flipper;
   }

   @Override
   public final String getTypeName() {
      return "view-flipper";
   }
}
