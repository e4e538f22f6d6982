package app.channels;

import symbols.Symbol;

public abstract class ChannelSymbols {
   public static final Symbol NO_VALUE = new Symbol("NO_VALUE");
   public static final Symbol NONE = new Symbol("NONE");
   public static final Symbol PENDING = new Symbol("PENDING");

   // Writes into the ring buffer slot that the index maps to.
   public static final void setElement(Object[] copy, long index, Object value) {
      // Needs a power-of-two length. With length 8, index 9 maps to slot 1.
      copy[copy.length - 1 & (int)index] = value;
   }
}
