/*
 * Singleton decode type for byte-array results, named "transcode", which
 * ProtobufDecodeEventCoroutine reports as decode_type.
 */
package app.ui;

public final class TranscodeDecodeType implements ProtobufDecodeType<byte[]> {
   public static final TranscodeDecodeType INSTANCE;
   public static final String NAME;

   static {
      TranscodeDecodeType instance = new TranscodeDecodeType();
      INSTANCE = instance;
      ReflectionUtils.simpleName(byte[].class);
      NAME = "transcode";
   }

   @Override
   public final String getName() {
      return NAME;
   }
}
