/*
 * Dispatches on a stored tag to one of five callback bodies, each of which casts the shared target
 * field to the type that its constructor supplied and uses the shared startTime. Bodies 0 and 4
 * run when a map controller is delivered. They store the controller, style the bubble, the
 * location button and the pin, show the map controls, log events with the time elapsed since
 * startTime, move the camera to the saved address and register map callbacks. Bodies 1 and 3 fill
 * a LaneParams tracking object, and body 2 reports stay time before running a wrapped Function0. A
 * tag must be paired with the matching target type, or the cast in its body throws
 * ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.AddressSearchTracker;
import app.ui.AddressTracker;
import app.ui.AttrResolver;
import app.ui.BorderedBackground;
import app.ui.DarkModeChecker;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.EcJsonConverter;
import app.ui.FloatParser;
import app.ui.GradientDrawableBuilder;
import app.ui.ImageLoader;
import app.ui.ImageRequest2;
import app.ui.ImageUrlList;
import app.ui.LambdaBase;
import app.ui.LatLng2;
import app.ui.MapController;
import app.ui.MapWrapper;
import app.ui.RegionHolder;
import app.ui.RtlUtils;
import app.ui.StayTimeTracker;
import app.ui.TuxIconParams;
import app.ui.ViewUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressLocation;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemData;
import com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailFragment;
import com.ss.android.ugc.aweme.ecommerce.base.address.map2.AddressMapDetailFragment2;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.identity.AddressIdentityAssem;
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictFragment;
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ecommerce.clicklisteners.DebouncedClickListener;

/**
 * Arity 1 is passed to LambdaBase by every constructor, matching the single-argument invoke below.
 */
public class AwS56S0100100_30_I1 extends LambdaBase implements Function1 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int tag;
    /**
     * The meaning of this value depends on the tag. Bodies 0 and 4 treat it as a start timestamp
     * in milliseconds and subtract it from the current time. Bodies 1 and 3 send it unchanged as
     * stay_time, and body 2 passes it straight to StayTimeTracker.report.
     */
    public long startTime;
    /**
     * Holds the object that the selected body casts and works on: AddressMapDetailFragment for 0,
     * DistrictFragment for 1, Function0 for 2, AddressIdentityAssem for 3 and
     * AddressMapDetailFragment2 for 4.
     */
    public Object target;

    /**
     * Map-ready handler for AddressMapDetailFragment; obj must be a MapController. The null checks
     * on every view let this run safely when some views are absent, and it always returns Unit.
     */
    public static final Object invoke$0(AwS56S0100100_30_I1 addressLambda, Object obj) {
        MapController mapController = (MapController) obj;

        AddressMapDetailFragment addressMapDetailFragment = (AddressMapDetailFragment) addressLambda.target;
        // The controller is stored on the fragment first, because the callback registration at the
        // end of this method reads it back from the fragment.
        addressMapDetailFragment.mapController = mapController;

        MapWrapper mapWrapper = addressMapDetailFragment.mapWrapper;
        if (mapWrapper != null) {
            mapWrapper.setMap(mapController);
        }

        // Stays null when the fragment has no context, in which case the bubble shape below is
        // created without a fill color.
        Integer a23 = null;

        AddressMapDetailFragment addressMapDetailFragment2 = (AddressMapDetailFragment) addressLambda.target;

        Context context = addressMapDetailFragment2.getContext();
        if (context != null) {
            a23 = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a23, context);
        }

        View view = addressMapDetailFragment2.bubbleView;
        if (view != null) {
            GradientDrawable bubbleShape = new GradientDrawable();
            // The 8dp corner radius is converted to pixels for the current screen density.
            bubbleShape.setCornerRadius(DpConverter.toPx(8));
            if (a23 != null) {
                bubbleShape.setColor(a23);
            }

            view.setBackground(bubbleShape);
        }

        // addressLocation may be null. It decides the bubble text, the pin image, the argument
        // given to the click listener and the camera zoom further down.
        InputItemData input = ((AddressMapDetailFragment) addressLambda.target).getViewState().apiComponent;
        AddressLocation addressLocation = input != null ? input.addressLocation : null;

        TextView textView = ((AddressMapDetailFragment) addressLambda.target).bubbleView;
        if (textView != null) {
            String bubbleText;

            // Server-supplied bubble text wins. Otherwise a string resource is used, and without a
            // context the text becomes null, which a TextView shows as empty.
            if (addressLocation != null && addressLocation.bubbleText != null)
                bubbleText = addressLocation.bubbleText;
            else {
                Context context2 = ((AddressMapDetailFragment) addressLambda.target).getContext();
                bubbleText = context2 != null ? context2.getString(2131848591) : null;
            }

            textView.setText(bubbleText);
        }

        // Everything in this block needs a context, so without one the bubble background, the
        // location-button drawable and the pin image are all left unset.
        Context context3 = ((AddressMapDetailFragment) addressLambda.target).getContext();
        if (context3 != null) {
            View view2 = ((AddressMapDetailFragment) addressLambda.target).bubbleBackground;
            if (view2 != null) {
                Integer colorAttribute = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a23, context3);
                // When an attribute does not resolve, the fill falls back to white and the stroke
                // (below) to gray, so BorderedBackground always gets concrete colors.
                int fillColor = colorAttribute != null ? colorAttribute.intValue() : Color.WHITE;

                Integer colorAttribute2 = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a1y, context3);
                int strokeColor = colorAttribute2 != null ? colorAttribute2.intValue() : Color.GRAY;

                boolean isDarkMode = DarkModeChecker.isDarkMode(context3);
                view2.setBackground(new BorderedBackground(fillColor, strokeColor, isDarkMode));
            }


            Integer geIcon = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.ge, context3);

            // A 24dp icon is tinted with the resolved ge color and drawn over a 48dp background.
            // The 200dp radius is larger than half of 48dp, and GradientDrawable clamps it, so the
            // background draws as a circle.
            TuxIconParams iconParams = new TuxIconParams();
            iconParams.width = DimenUtils.toDimen(DpConverter.toPx(24));
            iconParams.height = DimenUtils.toDimen(DpConverter.toPx(24));
            iconParams.iconRes = online.lihon.tiktok.R.raw.icon_location_north_east_fill;
            iconParams.tintColor = geIcon;
            iconParams.tintAttr = online.lihon.tiktok.R.attr.ge;

            TuxIconDrawable icDrawable = iconParams.toDrawable(context3);

            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            builder.width = DimenUtils.toDimen(DpConverter.toPx(48));
            builder.height = DimenUtils.toDimen(DpConverter.toPx(48));
            builder.colorAttr = online.lihon.tiktok.R.attr.a1z;
            builder.cornerRadius = DpConverter.toPx(200);

            // The tinted icon and the round background are stacked into one LayerDrawable, which
            // becomes the location button's image.
            LayerDrawable combineDrawable = RtlUtils.combine(icDrawable, builder.build(context3));
            TuxIconView icon = ((AddressMapDetailFragment) addressLambda.target).locationIcon;
            if (icon != null) {
                icon.setImageDrawable(combineDrawable);
            }


            // The pin image is requested only when every link is present: location, icon, image
            // for this context and thumbnail URL list. If any is missing, the pin keeps whatever
            // it already shows.
            if (addressLocation != null) {
                Icon pinPointIcon = addressLocation.pinPointIcon;
                if (pinPointIcon != null) {
                    Image requireImage = pinPointIcon.requireImage(context3);
                    if (requireImage != null) {
                        ImageUrlList thumbFirstImageUrlModel = requireImage.toThumbFirstImageUrlModel();
                        if (thumbFirstImageUrlModel != null) {
                            final ImageRequest2 request = ImageLoader.load(thumbFirstImageUrlModel);
                            request.into(((AddressMapDetailFragment) addressLambda.target).pinImageView);
                            ViewUtils.showImage(request);
                        }
                    }
                }
            }
        }

        TuxIconView tuxIconView3 = ((AddressMapDetailFragment) addressLambda.target).locationIcon;
        if (tuxIconView3 != null) {
            // The listener receives the fragment, the possibly null addressLocation and the
            // constant 8. The same path for AddressMapDetailFragment2 passes 10.
            ViewUtils.bindClickListener(new DebouncedClickListener(((AddressMapDetailFragment) addressLambda.target), addressLocation, 8), tuxIconView3);
        }

        // These visibility changes happen even without a context, so the pin, bubble group,
        // location button and control group are shown either way.
        TuxIconView tuxIconView4 = ((AddressMapDetailFragment) addressLambda.target).pinImageView;
        if (tuxIconView4 != null) {
            ViewUtils.setViewVisibility(tuxIconView4, View.VISIBLE);
        }

        ViewGroup group = ((AddressMapDetailFragment) addressLambda.target).bubbleGroup;
        if (group != null) {
            ViewUtils.setGroupVisibility(View.VISIBLE, group);
        }

        TuxIconView tuxIconView5 = ((AddressMapDetailFragment) addressLambda.target).locationIcon;
        if (tuxIconView5 != null) {
            ViewUtils.setViewVisibility(tuxIconView5, View.VISIBLE);
        }

        ViewGroup group2 = ((AddressMapDetailFragment) addressLambda.target).controlGroup;
        if (group2 != null) {
            ViewUtils.setGroupVisibility(View.VISIBLE, group2);
        }

        AddressPageStarter.AddressMapDetailEnterParams intentBundle = ((AddressMapDetailFragment) addressLambda.target).getViewState().aiLivePhotoApi;
        String pageType = intentBundle != null ? intentBundle.previousPage : null;

        // The event is logged with the previous page taken from the view state's parameters, or
        // with null when those parameters are missing.
        AddressTracker.trackEvent(pageType, "select_current_location");

        // The scene defaults to the popup name and switches only when pageType is exactly 1. A
        // null pageType or any other value keeps the default.
        String pageType2 = "order_submit_map_popup";

        Integer pageType3 = ((AddressMapDetailFragment) addressLambda.target).aiLivePhotoApi != null ? ((AddressMapDetailFragment) addressLambda.target).aiLivePhotoApi.pageType : null;
        if (pageType3 != null && pageType3.intValue() == 1) {
            pageType2 = "address_map_page";
        }

        AddressPageStarter.AddressMapDetailEnterParams aiLivePhotoApi = ((AddressMapDetailFragment) addressLambda.target).aiLivePhotoApi;
        String enterFrom = aiLivePhotoApi != null ? aiLivePhotoApi.enterFrom : null;

        // Sends the elapsed time since startTime: for example, a startTime of 1000 and a current
        // time of 1750 report 750 ms.
        AddressTracker.trackDuration(System.currentTimeMillis() - addressLambda.startTime, pageType2, enterFrom);

        // The camera moves only when a saved address exists and both its coordinates parse.
        Address addresstr = ((AddressMapDetailFragment) addressLambda.target).getViewState().changeAvatarApi;
        if (addresstr != null) {
            AddressMapDetailFragment addressMapDetailFragment3 = (AddressMapDetailFragment) addressLambda.target;

            String latitude2 = addresstr.latitude;

            // Each coordinate string is parsed separately, and a null string yields null. Both
            // values must be non-null to build a LatLng2.
            Double latitude = latitude2 != null ? FloatParser.parseDouble(latitude2) : null;

            String longitude2 = addresstr.longitude;
            Double longitude = longitude2 != null ? FloatParser.parseDouble(longitude2) : null;

            if (latitude != null && longitude != null) {
                // The position is stored as currentLatLng before the camera moves, so the fragment
                // keeps the last position it centered on.
                LatLng2 latLng = addressMapDetailFragment3.currentLatLng = new LatLng2(latitude.doubleValue(), longitude.doubleValue());
                InputItemData input2 = addressMapDetailFragment3.getViewState().apiComponent;
                float zoomLevel;
                // The zoom comes from defaultZoomLevel when the whole chain is present, so an
                // Integer 15 becomes 15.0f. Otherwise it defaults to 19.0f.
                if (input2 != null && input2.addressLocation != null && input2.addressLocation.defaultZoomLevel != null) {
                    zoomLevel = input2.addressLocation.defaultZoomLevel.intValue();
                } else {
                    zoomLevel = 19.0f;
                }
                AddressMapDetailFragment.moveCamera(addressMapDetailFragment3, latLng, zoomLevel);
            }
        }

        // Both callbacks are registered only after the camera move and only if the controller
        // stored at the top is still non-null. Each one wraps the fragment, with the tags 212 and
        // 213.
        MapController mapController2 = ((AddressMapDetailFragment) addressLambda.target).mapController;
        if (mapController2 != null) {
            mapController2.setOnMapReadyCallback(new AwS564S0100000_30_I1(((AddressMapDetailFragment) addressLambda.target), 212));
        }
        MapController mapController3 = ((AddressMapDetailFragment) addressLambda.target).mapController;
        if (mapController3 != null) {
            mapController3.setOnMapLoadedCallback(new AwS564S0100000_30_I1(((AddressMapDetailFragment) addressLambda.target), 213));
        }

        return Unit.INSTANCE;
    }

    /**
     * Tracking-parameter filler for DistrictFragment; obj must be a LaneParams.
     */
    public static final Object invoke$1(AwS56S0100100_30_I1 addressLambda, Object obj) {
        LaneParams trackParams = (LaneParams) obj;

        // trackParams.size() is evaluated before plusAssign runs. item_num therefore records the
        // number of entries present on entry, before any keys this method adds.
        trackParams.plusAssign("item_num", trackParams.size());
        trackParams.plusAssign("stay_time", addressLambda.startTime);

        trackParams.plusAssign("drop_down_list_area", ((DistrictFragment) addressLambda.target).getRegionState().darkTextColors);

        // The maximum region level is the number of parent regions plus one. For example, a
        // district with two parents gives 3 and an empty parent list gives 1. With no selected
        // tag, no district or a null list, the level is 0.
        RegionHolder regionHolder = ((DistrictFragment) addressLambda.target).currentTag;
        District district;
        List<District> parRegions;
        int maxRegionLevel;
        if (regionHolder != null && (district = (District) regionHolder.value) != null && (parRegions = district.parRegions) != null) {
            maxRegionLevel = parRegions.size() + 1;
        } else {
            maxRegionLevel = 0;
        }

        trackParams.plusAssign("max_region_level", maxRegionLevel);

        return Unit.INSTANCE;
    }

    /**
     * The argument is ignored. Stay time is reported with the fixed code -110 and startTime, and
     * only then is the wrapped Function0 run, so a failure in the report stops the function from
     * running.
     */
    public static final Object invoke$2(AwS56S0100100_30_I1 addressLambda, Object obj) {

        StayTimeTracker stayTimeTracker = StayTimeTracker.instance;
        long startTime = addressLambda.startTime;
        stayTimeTracker.getClass();

        StayTimeTracker.report(-110, startTime);

        ((Function0) addressLambda.target).invoke();

        return Unit.INSTANCE;
    }

    /**
     * Tracking-parameter filler for AddressIdentityAssem; obj must be a LaneParams.
     */
    public static final Object invoke$3(AwS56S0100100_30_I1 addressLambda, Object obj) {
        LaneParams trackParams = (LaneParams) obj;

        Map<String, Object> map = ((AddressIdentityAssem) addressLambda.target).getIdentityState().aiLivePhotoApi;

        // The identity state's map is added through withNotCheckParams only when present. The
        // identity parameters are then added with putAll in every case.
        if (map != null) {
            trackParams.withNotCheckParams(map);
        }

        trackParams.putAll(((AddressIdentityAssem) addressLambda.target).getIdentityParams());

        // Unlike the DistrictFragment body, stay_time is sent here as a string rather than a
        // number.
        trackParams.plusAssign("stay_time", String.valueOf(addressLambda.startTime));

        return Unit.INSTANCE;
    }

    /**
     * Map-ready handler for AddressMapDetailFragment2, following the same steps as invoke$0 with
     * some differences. It sets no map wrapper and reads diContainer and address from the view
     * state. It uses the scope icon with tint attribute a0n and the listener constant 10. It logs
     * the render event directly, and its map callbacks carry the tags 643 and 644.
     */
    public static final Object invoke$4(AwS56S0100100_30_I1 addressLambda, Object obj) {
        MapController mapController = (MapController) obj;

        AddressMapDetailFragment2 addressMapDetailFragment2 = (AddressMapDetailFragment2) addressLambda.target;
        addressMapDetailFragment2.mapController = mapController;

        Integer a23 = null;

        AddressMapDetailFragment2 addressMapDetailFragment3 = (AddressMapDetailFragment2) addressLambda.target;
        Context context = addressMapDetailFragment3.getContext();
        if (context != null) {
            a23 = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a23, context);
        }

        View view = addressMapDetailFragment3.bubbleView;
        if (view != null) {
            GradientDrawable bubbleShape = new GradientDrawable();
            bubbleShape.setCornerRadius(DpConverter.toPx(8));
            if (a23 != null) {
                bubbleShape.setColor(a23);
            }

            view.setBackground(bubbleShape);
        }

        InputItemData input = ((AddressMapDetailFragment2) addressLambda.target).getViewState().diContainer;
        AddressLocation addressLocation = input != null ? input.addressLocation : null;

        TextView textView = ((AddressMapDetailFragment2) addressLambda.target).bubbleView;
        if (textView != null) {
            String bubbleText;

            if (addressLocation != null && addressLocation.bubbleText != null)
                bubbleText = addressLocation.bubbleText;
            else {
                Context context2 = ((AddressMapDetailFragment2) addressLambda.target).getContext();
                bubbleText = context2 != null ? context2.getString(2131848591) : null;
            }

            textView.setText(bubbleText);
        }

        Context context3 = ((AddressMapDetailFragment2) addressLambda.target).getContext();
        if (context3 != null) {
            View view2 = ((AddressMapDetailFragment2) addressLambda.target).bubbleBackground;
            if (view2 != null) {
                Integer colorAttribute = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a23, context3);
                int fillColor = colorAttribute != null ? colorAttribute.intValue() : Color.WHITE;

                Integer colorAttribute2 = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a1y, context3);
                int strokeColor = colorAttribute2 != null ? colorAttribute2.intValue() : Color.GRAY;

                boolean isDarkMode = DarkModeChecker.isDarkMode(context3);
                view2.setBackground(new BorderedBackground(fillColor, strokeColor, isDarkMode));
            }


            Integer geIcon = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.ge, context3);

            TuxIconParams iconParams = new TuxIconParams();
            iconParams.width = DimenUtils.toDimen(DpConverter.toPx(24));
            iconParams.height = DimenUtils.toDimen(DpConverter.toPx(24));
            iconParams.iconRes = online.lihon.tiktok.R.raw.icon_scope;
            iconParams.tintColor = geIcon;
            // tintColor still comes from the ge attribute resolved above, while tintAttr is set to
            // a0n.
            iconParams.tintAttr = online.lihon.tiktok.R.attr.a0n;

            TuxIconDrawable icDrawable = iconParams.toDrawable(context3);

            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            builder.width = DimenUtils.toDimen(DpConverter.toPx(48));
            builder.height = DimenUtils.toDimen(DpConverter.toPx(48));
            builder.colorAttr = online.lihon.tiktok.R.attr.a1z;
            builder.cornerRadius = DpConverter.toPx(200);

            LayerDrawable combineDrawable = RtlUtils.combine(icDrawable, builder.build(context3));

            TuxIconView icon = ((AddressMapDetailFragment2) addressLambda.target).locationIcon;
            if (icon != null) {
                icon.setImageDrawable(combineDrawable);
            }


            if (addressLocation != null) {
                Icon pinPointIcon = addressLocation.pinPointIcon;
                if (pinPointIcon != null) {
                    Image requireImage = pinPointIcon.requireImage(context3);
                    if (requireImage != null) {
                        ImageUrlList thumbFirstImageUrlModel = requireImage.toThumbFirstImageUrlModel();
                        if (thumbFirstImageUrlModel != null) {
                            final ImageRequest2 request = ImageLoader.load(thumbFirstImageUrlModel);
                            request.into(((AddressMapDetailFragment2) addressLambda.target).pinImageView);
                            ViewUtils.showImage(request);
                        }
                    }
                }
            }
        }

        TuxIconView tuxIconView3 = ((AddressMapDetailFragment2) addressLambda.target).locationIcon;
        if (tuxIconView3 != null) {
            ViewUtils.bindClickListener(new DebouncedClickListener(((AddressMapDetailFragment2) addressLambda.target), addressLocation, 10), tuxIconView3);
        }

        TuxIconView tuxIconView4 = ((AddressMapDetailFragment2) addressLambda.target).pinImageView;
        if (tuxIconView4 != null) {
            ViewUtils.setViewVisibility(tuxIconView4, View.VISIBLE);
        }

        ViewGroup group = ((AddressMapDetailFragment2) addressLambda.target).bubbleGroup;
        if (group != null) {
            ViewUtils.setGroupVisibility(View.VISIBLE, group);
        }

        TuxIconView tuxIconView5 = ((AddressMapDetailFragment2) addressLambda.target).locationIcon;
        if (tuxIconView5 != null) {
            ViewUtils.setViewVisibility(tuxIconView5, View.VISIBLE);
        }

        ViewGroup group2 = ((AddressMapDetailFragment2) addressLambda.target).controlGroup;
        if (group2 != null) {
            ViewUtils.setGroupVisibility(View.VISIBLE, group2);
        }

        // The location-select event goes through AddressSearchTracker, with no previous-page
        // value.
        AddressSearchTracker.trackEvent(AddressSearchTracker.INSTANCE, "select_current_location");

        // A LinkedHashMap keeps the event fields in the order they are put: scene, type,
        // enter_from, duration.
        Map map = new LinkedHashMap();

        String pageType2 = "order_submit_map_popup";

        // The scene rule is the same as in invoke$0: it is address_map_page only when pageType
        // equals 1.
        Integer pageType3 = ((AddressMapDetailFragment2) addressLambda.target).avatarView != null ? ((AddressMapDetailFragment2) addressLambda.target).avatarView.pageType : null;
        if (pageType3 != null && pageType3.intValue() == 1) {
            pageType2 = "address_map_page";
        }

        AddressPageStarter.AddressMapDetailEnterParams avatarView = ((AddressMapDetailFragment2) addressLambda.target).avatarView;
        String enterFrom = avatarView != null ? avatarView.enterFrom : null;

        long currentTimeMillis = System.currentTimeMillis();
        long j = addressLambda.startTime;

        map.put("scene", pageType2);
        map.put("type", "googleMap");
        // A missing enterFrom is sent as an empty string, so the key is never mapped to null.
        map.put("enter_from", enterFrom != null ? enterFrom : "");
        // The duration is the current time minus startTime in milliseconds, boxed as a Long.
        map.put("duration", Long.valueOf(currentTimeMillis - j));

        // The event is sent under tiktokec_address_map_render with the map built above and the
        // flag false.
        EcJsonConverter.sendEvent("tiktokec_address_map_render", map, false);

        Address address = ((AddressMapDetailFragment2) addressLambda.target).getViewState().address;
        if (address != null) {
            AddressMapDetailFragment2 addressMapDetailFragment4 = (AddressMapDetailFragment2) addressLambda.target;

            String latitude2 = address.latitude;

            Double latitude = latitude2 != null ? FloatParser.parseDouble(latitude2) : null;

            String longitude2 = address.longitude;
            Double longitude = longitude2 != null ? FloatParser.parseDouble(longitude2) : null;

            if (latitude != null && longitude != null) {
                // The coordinates are stored on the fragment before moveCamera is called,
                // mirroring the AddressMapDetailFragment path. The zoom falls back to 19.0f in the
                // same way.
                LatLng2 latLng = addressMapDetailFragment4.currentLatLng = new LatLng2(latitude.doubleValue(), longitude.doubleValue());
                InputItemData input2 = addressMapDetailFragment4.getViewState().diContainer;
                float zoomLevel;
                if (input2 != null && input2.addressLocation != null && input2.addressLocation.defaultZoomLevel != null) {
                    zoomLevel = input2.addressLocation.defaultZoomLevel.intValue();
                } else {
                    zoomLevel = 19.0f;
                }
                AddressMapDetailFragment2.moveCamera(addressMapDetailFragment4, latLng, zoomLevel);
            }
        }

        // The callbacks are registered only when the controller stored at the start of this method
        // is non-null.
        MapController mapController2 = ((AddressMapDetailFragment2) addressLambda.target).mapController;
        if (mapController2 != null) {
            mapController2.setOnMapReadyCallback(new AwS564S0100000_30_I1(((AddressMapDetailFragment2) addressLambda.target), 643));
        }
        MapController mapController3 = ((AddressMapDetailFragment2) addressLambda.target).mapController;
        if (mapController3 != null) {
            mapController3.setOnMapLoadedCallback(new AwS564S0100000_30_I1(((AddressMapDetailFragment2) addressLambda.target), 644));
        }

        return Unit.INSTANCE;
    }

    /**
     * Used with tag 0. Nothing checks that the tag matches the target type, so a mismatched tag
     * fails only when invoke casts the target.
     */
    public AwS56S0100100_30_I1(long startTime, AddressMapDetailFragment target, int tag) {
        super(1);
        this.tag = tag;
        this.target = target;
        this.startTime = startTime;
    }

    /**
     * Used with tag 1. The DistrictFragment becomes the target read by invoke$1.
     */
    public AwS56S0100100_30_I1(long startTime, DistrictFragment target, int tag) {
        super(1);
        this.tag = tag;
        this.startTime = startTime;
        this.target = target;
    }

    /**
     * Used with tag 2. The function stored here is run after the stay-time report.
     */
    public AwS56S0100100_30_I1(long startTime, Function0 function, int tag) {
        super(1);
        this.tag = tag;
        this.startTime = startTime;
        this.target = function;
    }

    /**
     * Used with tag 4. Unlike the first three constructors, this one takes the target before
     * startTime.
     */
    public AwS56S0100100_30_I1(AddressMapDetailFragment2 target, long startTime, int tag) {
        super(1);
        this.tag = tag;
        this.target = target;
        this.startTime = startTime;
    }

    /**
     * Used with tag 3. The AddressIdentityAssem target supplies both identity maps read by
     * invoke$3.
     */
    public AwS56S0100100_30_I1(AddressIdentityAssem target, long startTime, int tag) {
        super(1);
        this.tag = tag;
        this.target = target;
        this.startTime = startTime;
    }

    /**
     * Runs the body for tags 0 to 4, each of which returns Unit. Any other tag runs nothing and
     * returns null.
     */
    @Override
    public final Object invoke(Object p1) {
        switch (tag) {
            case 0:
                return invoke$0(this, p1);
            case 1:
                return invoke$1(this, p1);
            case 2:
                return invoke$2(this, p1);
            case 3:
                return invoke$3(this, p1);
            case 4:
                return invoke$4(this, p1);
        }

        return null;
    }
}
