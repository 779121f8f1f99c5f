/*
 * Wire message with one required string field, ret, on tag 1, plus preserved unknown fields.
 * ReturnMessageAdapter encodes and decodes it, and newBuilder copies both parts into a
 * ReturnMessageBuilder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ReturnMessage extends Message<ReturnMessage, ReturnMessageBuilder> {
   public static final long serialVersionUID = 0L;
   public static final ProtoAdapter<ReturnMessage> ADAPTER = new ReturnMessageAdapter();
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
   )
   public final String ret;

   @Override
   public int hashCode() {
      // Caches the hash in the inherited hashCode field, where 0 means not yet computed. A hash
      // that really comes out as 0 is therefore recomputed on every call.
      int result = this.hashCode;
      if (result == 0) {
         result = this.unknownFields().hashCode();
         result = result * 37 + this.ret.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public ReturnMessageBuilder newBuilder() {
      ReturnMessageBuilder builder = new ReturnMessageBuilder();
      builder.ret = this.ret;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", ret=");
      builder.append(this.ret);
      // Replaces the leading ", " with a fixed prefix, giving prefix, "ret=", the value and "}".
      builder.replace(0, 2, "FuncReturnX0bf8b5c665c57f35{");
      builder.append('}');
      return builder.toString();
   }

   public ReturnMessage(String ret) {
      this(ret, ByteString.EMPTY);
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof ReturnMessage)) {
         return false;
      } else {
         ReturnMessage message = (ReturnMessage) other;
         // Two messages are equal only when both their unknown fields and their ret match.
         return this.unknownFields().equals(message.unknownFields()) && this.ret.equals(message.ret);
      }
   }

   public ReturnMessage(String ret, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.ret = ret;
   }

}
