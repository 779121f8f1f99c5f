package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 自定义类型令牌，获取已消耗的Aid列表类型
 *
 */
public final class ConsumedAidsTypeToken extends TypeToken<List<String>> {
}
