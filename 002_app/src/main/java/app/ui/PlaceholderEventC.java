package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

/** 占位事件类型C */
public final class PlaceholderEventC implements IEvent {
}
