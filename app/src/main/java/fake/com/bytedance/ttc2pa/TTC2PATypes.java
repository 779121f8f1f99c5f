/*
 * Holder with no members besides its own singleton instance.
 */
package fake.com.bytedance.ttc2pa;

public final class TTC2PATypes {
   public static final TTC2PATypes INSTANCE = new TTC2PATypes();
}
