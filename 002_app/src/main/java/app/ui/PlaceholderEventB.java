package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

/** 占位事件类型B */
public final class PlaceholderEventB implements IEvent {
}
