/*
 * Property reference for bannerItem: the superclass gets the owner class, the name and the JVM
 * getter signature, and get reads the field straight from a BannerPowerItemHolder receiver.
 */
package app.ui;

/**
 * BannerPowerItemHolder.getBannerItem() 的属性引用。
 */
public final class BannerItemProperty extends PropertyReferenceBase {
  public static final BannerItemProperty INSTANCE = new BannerItemProperty();

  public BannerItemProperty() {
    super(BannerPowerItemHolder.class, "bannerItem", "getBannerItem()Lcom/bytedance/ies/powerlist/data/PowerItem;", 0);
  }

  @Override
  public final Object get(Object receiver) {
    // A receiver of any other type fails with ClassCastException.
    return ((BannerPowerItemHolder) receiver).bannerItem;
  }
}
