/*
 * Abstract GiftListItem subclass that adds only an abstract getItemType for subclasses to supply.
 */
package app.ui;

/**
 * 礼物列表项基类
 *
 * @param <T> 数据类型
 */
public abstract class TypedGiftItem<T extends GiftData> extends GiftListItem<T> {

    public TypedGiftItem(int type, T data) {
        super(type, data);
    }


    public abstract int getItemType();
}
