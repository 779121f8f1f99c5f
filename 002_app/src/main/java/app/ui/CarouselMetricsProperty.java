/*
 * Property reference to CarouselHost.metrics whose get and set read and write the receiver's field
 * directly, casting the receiver to CarouselHost and the value to CarouselMetrics.
 */
package app.ui;

public final class CarouselMetricsProperty extends ParamKey2 {
    public CarouselMetricsProperty(Object obj) {
        super(obj, CarouselHost.class, "metrics", "getMetrics()Lcom/bytedance/android/live/liveinteract/multiguestv3/main/theme/aitheme/anchor/view/carousel/AiThemeCardCarouselMetrics;", 0);
    }

    @Override
    public Object get() {
        return ((CarouselHost) this.receiver).metrics;
    }

    @Override
    public void set(Object obj) {
        ((CarouselHost) this.receiver).metrics = (CarouselMetrics) obj;
    }
}
