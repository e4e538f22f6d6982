/*
 * Kinds of message, where each constant stores a fixed number that getNumber returns, with UNKNOWN
 * as 0.
 */
package messaging.events;

import proto.ProtoEnum;

public enum MessageType implements ProtoEnum {
   UNKNOWN(0),
   DATA_MESSAGE(1),
   TOPIC(2),
   DISPLAY_NOTIFICATION(3);

   public final int number;

   private MessageType(int number) {
      this.number = number;
   }

   @Override
   public final int getNumber() {
      return this.number;
   }
}
