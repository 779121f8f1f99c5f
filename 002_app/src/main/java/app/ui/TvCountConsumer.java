/*
 * Consumer that receives an Integer total, formats it with CountFormatter, inserts it into a
 * string resource and sets the result as the view's count text, inside trace markers.
 */
package app.ui;

public final class TvCountConsumer<T> implements Consumer2 {
    public final HostView3 view;

    public TvCountConsumer(HostView3 view) {
        this.view = view;
    }

    @Override
    public final void accept(Object data) {
        TraceLogger.begin("LiveGameMsgView2@4005.<init>$1");
        Integer total = (Integer) data;
        String formattedTotal = CountFormatter.format(total.intValue());
        view.getTvCountFromXml().setText(ResourceUtils.formatString(2131854345, formattedTotal) + "");
        TraceLogger.end("LiveGameMsgView2@4005.<init>$1");
    }
}
