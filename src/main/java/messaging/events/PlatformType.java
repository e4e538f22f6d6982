/*
 * Platform kinds, each holding a fixed number returned by getNumber, with UNKNOWN_OS as 0.
 */
package messaging.events;

import proto.ProtoEnum;

public enum PlatformType implements ProtoEnum {
   UNKNOWN_OS(0),
   ANDROID(1),
   IOS(2),
   WEB(3);

   public final int number;

   private PlatformType(int number) {
      this.number = number;
   }

   @Override
   public final int getNumber() {
      return this.number;
   }
}
