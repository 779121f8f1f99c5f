/*
 * Wraps an AIGEA2UITaskListData in a new A2UITaskListItem, one fresh item per call. Any other
 * argument type fails the cast.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEA2UITaskListData;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class TaskListDataMapper extends _02pH implements Function1<AIGEA2UITaskListData, A2UIItem> {
    @Override
    public final Object invoke(Object obj) {
        return new A2UITaskListItem((AIGEA2UITaskListData) obj);
    }

    public TaskListDataMapper() {
        super(1);
    }
}
