package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

/** 占位事件类型A */
public final class PlaceholderEventA implements IEvent {
}
