/*
 * Function that installs a GuestReviewPopupListener for the given controller on a SparkContext and
 * returns Unit. The argument must be a SparkContext, or the cast fails.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GuestReviewPopupInstaller extends Lambda implements Function1 {
    public final GuestReviewController controller;

    public GuestReviewPopupInstaller(GuestReviewController guestReviewController) {
        super(1);
        this.controller = guestReviewController;
    }

    @Override
    public Object invoke(Object obj) {
        ((SparkContext) obj).setPopupListener(new GuestReviewPopupListener(this.controller));
        return Unit.INSTANCE;
    }
}
