/*
 * No-op SparkPopupListener: every void callback has an empty body and each of the three boolean
 * hooks returns false, so it can be passed wherever a listener is required without adding any
 * behaviour. The class is final, so code that needs to react to one callback must implement the
 * interface itself rather than extend this class.
 */
package app.ui;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;

public final class EmptySparkPopupListener implements SparkPopupListener {
    @Override
    public final boolean onInterceptLoad(SparkPopup sparkPopup, SparkContext sparkContext) {
        return false;
    }

    @Override
    public final void onLoadStart(SparkPopup sparkPopup) {

    }

    @Override
    public final void onLoadSuccess(SparkPopup sparkPopup) {

    }

    @Override
    public final void onProgress(SparkPopup sparkPopup, int i) {

    }

    @Override
    public final boolean onBackPressedIntercept(SparkPopup sparkPopup) {
        return false;
    }

    @Override
    public final boolean shouldInterceptTouch(SparkPopup sparkPopup) {
        return false;
    }

    @Override
    public final void onPopupShown(SparkPopup sparkPopup) {

    }

    @Override
    public final void onPopupDismiss(SparkPopup sparkPopup) {

    }

    @Override
    public final void onPopupCreated(SparkPopup sparkPopup) {

    }

    @Override
    public final void onCreateView(SparkPopup sparkPopup, LayoutInflater layoutInflater) {

    }

    @Override
    public final void onSlide(SparkPopup sparkPopup, View view, float v) {

    }

    @Override
    public final void onConfigurationChanged(SparkPopup sparkPopup, Configuration configuration) {

    }

    @Override
    public final void onViewCreated(SparkPopup sparkPopup, View view) {

    }

    @Override
    public final void onPopupAttach() {

    }

    @Override
    public final void onPopupRemoved(SparkPopup sparkPopup) {

    }

    @Override
    public final void onReady() {

    }

    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void onRequestClose(SparkPopup sparkPopup) {

    }

    @Override
    public final void onRelease() {

    }

    @Override
    public final void onFocusChanged(SparkPopup sparkPopup, boolean b) {

    }

    @Override
    public final void onHide() {

    }

    @Override
    public final void onShow() {

    }

    @Override
    public final void onReset() {

    }

    @Override
    public final void onLoadFailed() {

    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onFirstFrame(SparkPopup sparkPopup) {

    }

    @Override
    public final void onViewDetachedFromWindow() {

    }

    @Override
    public final void onViewAttachedToWindow() {

    }

    @Override
    public final void onCreate() {

    }
}
