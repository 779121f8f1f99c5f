/*
 * Dialog item that carries a mutable list of item holders, empty when created.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话项列表
 * 功能: 对话项容器列表
 */
public final class DialogItemList2 extends DialogItemBase {
    public final List<DialogItemHolder> items = new ArrayList<>();
}
