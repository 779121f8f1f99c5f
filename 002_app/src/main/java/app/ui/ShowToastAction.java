/*
 * Shows a non-cancelable toast on the host resolved from the top activity, taking message,
 * duration, top offset and icon from model. If the top activity reference, its activity or the
 * host is missing, nothing is shown and Unit is still returned. The top distance is also converted
 * to dp to build a log string.
 */
package app.ui;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

/**
 * 在当前顶层 Activity 上按 model 的内容、时长、顶部距离和图标类型弹出 toast。
 */
public final class ShowToastAction extends LambdaBase implements Function0 {

    public final ToastModel model;

    public ShowToastAction(ToastModel model) {
        super(0);
        this.model = model;
    }

    @Override
    public final Object invoke() {
        ActivityRef topActivityRef = ActivityProvider2.getTopActivityRef();
        if (topActivityRef != null) {
            Activity activity = topActivityRef.getActivity();
            if (activity != null) {
                HostActivity host = ActivityResolver.resolveHost(activity);
                if (host != null) {
                    ToastBuilder toastBuilder = new ToastBuilder(host);
                    toastBuilder.setMessage(model.getMessage());
                    Number duration = model.getDuration();
                    // A missing duration becomes 3000 ms; 1500.7 becomes 1500 through longValue.
                    toastBuilder.setDuration(duration != null ? duration.longValue() : 3000L);
                    toastBuilder.setCancelable(false);
                    StringBuilder sb = StringBuilderUtils.obtain()
                            .append("topDistance: ")
                            .append(model.getTopDistance())
                            .append(" dp: ");
                    Number distance = model.getTopDistance();
                    Integer distanceDp;
                    if (distance != null) {
                        // Converted to px and back to dp only for the message text; a null
                        // distance appends "null".
                        distanceDp = DensityUtils.pxToDp(DensityUtils4.toPx(distance));
                    } else {
                        distanceDp = null;
                    }
                    StringBuilderUtils.stringOf(sb.append(distanceDp));
                    Number topDistance = model.getTopDistance();
                    if (topDistance != null) {
                        // The raw model value, not the dp result, is the offset; intValue
                        // truncates 12.9 to 12, and offsetEnabled is set only when a distance
                        // exists.
                        toastBuilder.setTopOffset(topDistance.intValue());
                        toastBuilder.params.offsetEnabled = true;
                    }
                    String icon = model.getIcon();
                    if (icon != null) {
                        // Matching is case-sensitive; any other name, or null, shows the toast
                        // without an icon.
                        switch (icon) {
                            case "success":
                                toastBuilder.setIcon(R.raw.icon_tick_circle_fill);
                                // All four icons use the same tint attribute.
                                toastBuilder.setIconTintAttr(R.attr.a00);
                                break;
                            case "info":
                                toastBuilder.setIcon(R.raw.icon_info_circle_fill);
                                toastBuilder.setIconTintAttr(R.attr.a00);
                                break;
                            case "warn":
                                toastBuilder.setIcon(R.raw.icon_exclamation_mark_triangle_fill);
                                toastBuilder.setIconTintAttr(R.attr.a00);
                                break;
                            case "error":
                                toastBuilder.setIcon(R.raw.icon_exclamation_mark_circle_fill);
                                toastBuilder.setIconTintAttr(R.attr.a00);
                                break;
                            default:
                                break;
                        }
                    }
                    toastBuilder.show();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
