/*
 * Messaging event kinds, each holding a fixed number returned by getNumber, with UNKNOWN_EVENT as
 * 0.
 */
package messaging.events;

import proto.ProtoEnum;

public enum MessagingEvent implements ProtoEnum {
   UNKNOWN_EVENT(0),
   MESSAGE_DELIVERED(1),
   MESSAGE_OPEN(2);

   public final int number;

   private MessagingEvent(int number) {
      this.number = number;
   }

   @Override
   public final int getNumber() {
      return this.number;
   }
}
