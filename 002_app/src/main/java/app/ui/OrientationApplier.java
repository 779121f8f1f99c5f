/*
 * Task that sets the activity's requested orientation from the page schema parameter. The schema's
 * screenOrientation string is used unless auto adaptation is enabled and
 * ScreenMetrics2.shouldAdapt accepts the current viewport dp width, in which case auto is forced.
 * A null pageParam, an unknown string or a null activity leaves the orientation unchanged.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.bytedance.lynx.spark.schema.model.SparkPageSchemaParam;

public final class OrientationApplier implements ActionTask {
    public final SparkPageSchemaParam pageParam;
    public final Activity activity;

    public OrientationApplier(SparkPageSchemaParam sparkPageSchemaParam, Activity activity) {
        this.pageParam = sparkPageSchemaParam;
        this.activity = activity;
    }

    @Override
    public final void invoke() {
        SparkPageSchemaParam sparkPageSchemaParam = this.pageParam;
        String screenOrientation = sparkPageSchemaParam != null ? sparkPageSchemaParam.getScreenOrientation() : null;
        SparkPageSchemaParam sparkPageSchemaParam2 = this.pageParam;
        boolean enableAutoAdaptation = sparkPageSchemaParam2 != null && sparkPageSchemaParam2.getEnableAutoAdaptation();
        // When adaptation qualifies, an explicit portrait or landscape value from the schema is
        // replaced by auto.
        if (enableAutoAdaptation) {
            Context context = this.activity;
            Resources resources = context != null ? context.getResources() : null;
            Configuration configuration = resources != null ? resources.getConfiguration() : null;
            Activity activity2 = this.activity;
            // With a null activity, the context, configuration and window are all null, and
            // computeViewport receives them as they are.
            ConfigurationScreenSize computeViewport = ScreenMetrics2.computeViewport(context, configuration, activity2 != null ? activity2.getWindow() : null);
            if (ScreenMetrics2.shouldAdapt(this.activity, computeViewport.widthDp, true)) {
                screenOrientation = "auto";
            }
        }
        if (screenOrientation == null) {
            return;
        }
        // String switch: each case pairs a String.hashCode value with an equals check, so a
        // different string that shares a hash falls through to return without changing anything.
        switch (screenOrientation.hashCode()) {
            case 1430647483:
                if (screenOrientation.equals("landscape")) {
                    Activity activity3 = this.activity;
                    if (activity3 != null) {
                        // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE.
                        activity3.setRequestedOrientation(0);
                        return;
                    }
                    return;
                }
                return;
            case 3005871:
                if (screenOrientation.equals("auto")) {
                    Activity activity4 = this.activity;
                    if (activity4 != null) {
                        // full sensor rotation that still honors the user's rotation lock
                        activity4.setRequestedOrientation(13);
                        return;
                    }
                    return;
                }
                return;
            case 729267099:
                if (screenOrientation.equals("portrait")) {
                    Activity activity5 = this.activity;
                    if (activity5 != null) {
                        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
                        activity5.setRequestedOrientation(1);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
