/*
 * Binds template props onto a PaletteView when the card framework hands this component a props
 * map. After the superclass binds, the placeholder expression is evaluated and coerced to an
 * Integer. The image data is then evaluated to a map and searched along urlPathKeys for a usable
 * URL. Only once a URL is found are the numeric tuning strings parsed and pushed to the view.
 * Finally the URL is compared with the value stored in propCache and applied.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext;
import com.ss.android.ugc.aweme.nimblecard.tako.model.NimbleViewProps;
import com.ss.android.ugc.aweme.nimblecard.tako.model.TemplateData;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PaletteComponent
        extends NimbleViewComponent {
    public PaletteComponent(NimbleTemplateContext context) {
        super(context);
    }

    @Override
    public final void bindProps(Map map, TemplateCallback callBack) {
        // The superclass call must run first, because templateData is read right after it.
        super.bindProps(map, callBack);
        TemplateData model = this.templateData;
        Object cachedValue = null;
        NimbleViewProps props = model != null ? model.props : null;
        PaletteView view = (PaletteView) this.getView();
        String placeholder;
        Object placeholderValue;
        if (props != null && (placeholder = props.placeholder) != null) {
            placeholderValue = this.evaluate(placeholder);
        } else {
            placeholderValue = null;
        }
        // converts the resolved value to the target type
        Class<?> placeholderType = Integer.class;
        // The target type is fixed to Integer, so only the toInt branch runs here; the other
        // branches keep the shape of the shared conversion chain.
        if (placeholderType == Double.class) {
            placeholderValue = ValueCasts.toDouble(placeholderValue);
        } else if (placeholderType == Float.class) {
            placeholderValue = ValueCasts.toFloat(placeholderValue);
        } else if (placeholderType == Integer.class) {
            placeholderValue = ValueCasts.toInt(placeholderValue);
        } else if (placeholderType == Long.class) {
            placeholderValue = ValueCasts.toLong(placeholderValue);
        } else if (placeholderType == String.class) {
            placeholderValue = placeholderValue != null ? placeholderValue.toString() : null;
        } else if (placeholderType != String.class && placeholderType != Map.class) {
            if (placeholderValue instanceof Map && !Map.class.isAssignableFrom(placeholderType)) {
                try {
                    Gson gson = GsonProvider.getGson();
                    placeholderValue = gson.fromJson(gson.toJson(placeholderValue), placeholderType);
                } catch (Exception e) {
                    // the unconverted value is kept
                }
            } else if (placeholderValue instanceof List) {
                try {
                    Type type = new IntegerTypeToken().getType();
                    if (List.class.isAssignableFrom(placeholderType)) {
                        Gson gson = GsonProvider.getGson();
                        placeholderValue = gson.fromJson(gson.toJson(placeholderValue), type);
                    }
                } catch (Exception e) {
                    // the unconverted value is kept
                }
            } else if (placeholderValue instanceof String && List.class.isAssignableFrom(placeholderType)) {
                placeholderValue = ObjectUtils.parseList((String) placeholderValue);
            }
        }
        // The placeholder is set before any early return, so it updates even when props or image
        // data are missing. A value that did not become an Integer clears it with null.
        view.setPlaceholder(placeholderValue instanceof Integer ? (Integer) placeholderValue : null);
        if (props == null) {
            return;
        }
        String image = props.image;
        if (image == null) {
            return;
        }
        Object jsonElement = this.evaluateData(image);
        if (!(jsonElement instanceof Map)) {
            return;
        }
        Map imageMap = (Map) jsonElement;
        List<String> urlPathKeys = props.urlPathKeys;
        if (urlPathKeys == null) {
            return;
        }
        // Walks urlPathKeys in order and stops at the first path whose evaluated value passes
        // TextChecks.isNotEmpty. If none does, the method returns, and the tuning props below are
        // not applied.
        Iterator<String> iterator = urlPathKeys.iterator();
        String realUrl;
        do {
            if (!iterator.hasNext()) {
                return;
            }
            Object pathValue = this.evaluatePath(iterator.next(), imageMap);
            realUrl = pathValue != null ? pathValue.toString() : null;
        } while (!TextChecks.isNotEmpty(realUrl));
        if (realUrl == null) {
            return;
        }
        String transparentHeight = props.transparentHeight;
        if (transparentHeight != null) {
            // Each tuning prop arrives as a string. One that does not parse as a float is skipped,
            // and the view keeps its previous value for it.
            Float target = FloatParser.toFloatOrNull(transparentHeight);
            if (target != null) {
                ((PaletteView) this.getView()).setTransparentHeight(DensityUtils.roundToInt(DimensionUtils.dpToPx(target)));
            }
        }
        String gradientHeight = props.gradientHeight;
        if (gradientHeight != null) {
            Float target = FloatParser.toFloatOrNull(gradientHeight);
            if (target != null) {
                ((PaletteView) this.getView()).setGradientHeight(DensityUtils.roundToInt(DimensionUtils.dpToPx(target)));
            }
        }
        String mergingTolerance = props.mergingTolerance;
        if (mergingTolerance != null) {
            Float target = FloatParser.toFloatOrNull(mergingTolerance);
            if (target != null) {
                ((PaletteView) this.getView()).setMergingTolerance(target.floatValue());
            }
        }
        String lightnessAddition = props.lightnessAddition;
        if (lightnessAddition != null) {
            Float target = FloatParser.toFloatOrNull(lightnessAddition);
            if (target != null) {
                ((PaletteView) this.getView()).setLightnessAddition(target.floatValue());
            }
        }
        String chromaFrom = props.chromaFrom;
        if (chromaFrom != null) {
            Float target = FloatParser.toFloatOrNull(chromaFrom);
            if (target != null) {
                ((PaletteView) this.getView()).setChromaFrom(target.floatValue());
            }
        }
        String chromaTo = props.chromaTo;
        if (chromaTo != null) {
            Float target = FloatParser.toFloatOrNull(chromaTo);
            if (target != null) {
                ((PaletteView) this.getView()).setChromaTo(target.floatValue());
            }
        }
        String lightnessFrom = props.lightnessFrom;
        if (lightnessFrom != null) {
            Float target = FloatParser.toFloatOrNull(lightnessFrom);
            if (target != null) {
                ((PaletteView) this.getView()).setLightnessFrom(target.floatValue());
            }
        }
        String lightnessTo = props.lightnessTo;
        if (lightnessTo != null) {
            Float target = FloatParser.toFloatOrNull(lightnessTo);
            if (target != null) {
                ((PaletteView) this.getView()).setLightnessTo(target.floatValue());
            }
        }
        String strategyThreshold = props.strategyThreshold;
        if (strategyThreshold != null) {
            Float target = FloatParser.toFloatOrNull(strategyThreshold);
            if (target != null) {
                ((PaletteView) this.getView()).setStrategyThreshold(target.floatValue());
            }
        }
        // The string found at the path is itself evaluated as an expression, so it may be a
        // template reference rather than a literal URL.
        Object urlValue = this.evaluate(realUrl);
        // converts the resolved value to the target type
        Class<?> urlType = String.class;
        // The target type is String, so only the toString branch runs and a null value stays null.
        if (urlType == Double.class) {
            urlValue = ValueCasts.toDouble(urlValue);
        } else if (urlType == Float.class) {
            urlValue = ValueCasts.toFloat(urlValue);
        } else if (urlType == Integer.class) {
            urlValue = ValueCasts.toInt(urlValue);
        } else if (urlType == Long.class) {
            urlValue = ValueCasts.toLong(urlValue);
        } else if (urlType == String.class) {
            urlValue = urlValue != null ? urlValue.toString() : null;
        } else if (urlType != String.class && urlType != Map.class) {
            if (urlValue instanceof Map && !Map.class.isAssignableFrom(urlType)) {
                try {
                    Gson gson = GsonProvider.getGson();
                    urlValue = gson.fromJson(gson.toJson(urlValue), urlType);
                } catch (Exception e) {
                    // the unconverted value is kept
                }
            } else if (urlValue instanceof List) {
                try {
                    Type type = new StringTypeToken().getType();
                    if (List.class.isAssignableFrom(urlType)) {
                        Gson gson = GsonProvider.getGson();
                        urlValue = gson.fromJson(gson.toJson(urlValue), type);
                    }
                } catch (Exception e) {
                    // the unconverted value is kept
                }
            } else if (urlValue instanceof String && List.class.isAssignableFrom(urlType)) {
                urlValue = ObjectUtils.parseList((String) urlValue);
            }
        }
        String castValue = urlValue instanceof String ? (String) urlValue : null;
        // propCache keeps the last bound URL under "paletteUrl". A cached value that is not a
        // String is treated as null.
        Object cached = ((LinkedHashMap) this.propCache).get("paletteUrl");
        if (cached instanceof String) {
            cachedValue = cached;
        }
        // Both messages are built and released without being used further.
        StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("updateCacheIfNeeded: cachedValue = ").append(cachedValue)
                .append(", castValue = ").append((Object) castValue));
        StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("updateCacheIfNeeded: isInitializing = ").append(true)
                .append(" !cachedValue.deepEquals(castValue):").append(!ObjectUtils.deepEquals(cachedValue, castValue)));
        // The URL is pushed to the view on every bind where it is non-null, changed or not. The
        // cache is written only when the value changed, and a change to null stores null without
        // touching the view.
        if (!ObjectUtils.deepEquals(cachedValue, castValue)) {
            if (castValue != null) {
                ((PaletteView) this.getView()).setPaletteImageUrl(castValue);
            }
            this.propCache.put("paletteUrl", castValue);
        } else if (castValue != null) {
            ((PaletteView) this.getView()).setPaletteImageUrl(castValue);
        }
    }

    @Override
    public final View createView(Context context) {
        // A new PaletteView is created for each call; all its tuning values are set later through
        // bindProps.
        return new PaletteView(context);
    }
}
