/*
 * On each event, shows a toast with a fixed string resource on the given fragment, inside a trace
 * section.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class TextStickerClickHandler<T> implements EventConsumer {
    public final Fragment fragment;

    public TextStickerClickHandler(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        // The event value itself is ignored. The same label opens and closes the section.
        TraceLogger.beginSection("IMRecordTextStickerAssem@9ae6.handleClickAndDrag$1");
        ToastBuilder builder = new ToastBuilder(this.fragment);
        builder.setText(2131831576);
        builder.show();
        TraceLogger.endSection("IMRecordTextStickerAssem@9ae6.handleClickAndDrag$1");
    }
}
