/*
 * Shared thread-safe map from string keys to functions that each supply a list of strings.
 */
package app.ui;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

/**
 * 按键登记的字符串列表提供函数
 */
public final class FunctionCache {

    public static final ConcurrentHashMap<String, Function0<List<String>>> cache = new ConcurrentHashMap<>();
}
