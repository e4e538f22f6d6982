/*
 * Packs several unrelated roles into one object whose meaning depends on the constructor used,
 * since kind, keys and entries are cast to different types by each group of methods. inflate
 * parses a gradient or selector XML resource into an instance holding a Shader, or a
 * ColorStateList plus a color that isStateful and updateColorForState then use. The
 * ArrayMap/SparseList form records per-ViewKey InfoRecord flags and callbacks, and the
 * PositionHelper form tests child views against layout bounds through one shared AnchorInfo. The
 * int-array form keeps a position table beside a position-sorted list of ScrollEntry objects, and
 * filterStackTrace runs a chain of StackTraceFilter instances. Methods cast the fields without
 * checks, so each must only be called on an instance built for its role.
 */
package app.dispatch;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.View;

import com.google.android.gms.internal.measurement.r4_2;

import app.colorstate.ColorStateListLoader;
import app.trimming.StackTraceSanitizer;
import app.attributes.AttributeReader;
import app.callback.ItemCallback;
import app.stacktrace.StackTraceFilter;
import app.collection.ArrayMap;
import app.collection.SparseList;
import app.styleable.StyleAttrs;
import app.scroll.AnchorInfo;
import app.scroll.InfoRecord;
import app.scroll.PositionHelper;
import app.scroll.ScrollEntry;
import app.scroll.ViewKey;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Implements StackTraceFilter, so an instance built with a filter array and a sanitizer can itself
 * take part in a filter chain.
 */
public final class GradientColorState implements StackTraceFilter {
   /**
    * Holds a color in the color role, a length threshold for stack-trace filtering, or the mode
    * that clear switches on.
    */
   public int kind;
   /**
    * Typed per role: Shader, StackTraceFilter array, ArrayMap of InfoRecord, PositionHelper or int
    * position table.
    */
   public Object keys;
   /**
    * Typed per role: ColorStateList, StackTraceSanitizer, SparseList, AnchorInfo or a List of
    * ScrollEntry kept in ascending position order.
    */
   public Object entries;

   /**
    * Leaves keys and entries null, which suits the int-table role because ensureCapacity and
    * insertSorted create that storage lazily.
    */
   public GradientColorState() {
      this.kind = 1;
   }

   /**
    * A selector root yields an instance with no shader, the list's default color and the list
    * itself. A gradient root reads its attributes, collects nested item stops and builds a linear,
    * radial or sweep Shader stored with color 0 and no list. Throws XmlPullParserException when no
    * start tag exists, the root tag is unknown, an item lacks color or offset, or a radial
    * gradient has no positive radius.
    */
   public static GradientColorState inflate(Resources resources, int xmlRes, Resources.Theme theme) throws IOException, XmlPullParserException {
      XmlResourceParser parser = resources.getXml(xmlRes);
      AttributeSet attrs = Xml.asAttributeSet(parser);

      int type;
      // Skips events until a start tag (2) or the end of the document (1), using XmlPullParser's
      // numeric event constants.
      do {
         type = parser.next();
      } while(type != 2 && type != 1);

      if (type != 2) {
         throw new XmlPullParserException("No start tag found");
      }

      String name = parser.getName();
      if (!name.equals("gradient")) {
         if (!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": unsupported complex color tag " + name);
         }

         ColorStateList selector = ColorStateListLoader.inflate(resources, parser, attrs, theme);
         return new GradientColorState(null, selector.getDefaultColor(), selector);
      }

      String gradientName = parser.getName();
      if (!gradientName.equals("gradient")) {
         throw new XmlPullParserException(parser.getPositionDescription() + ": invalid gradient color tag " + gradientName);
      }

      // Each attribute is read only if the parser reports it, so an absent attribute gives 0; the
      // numeric indexes point into StyleAttrs.gradientColor.
      TypedArray a = AttributeReader.obtainAttributes(resources, theme, attrs, StyleAttrs.gradientColor);
      float startX = AttributeReader.hasAttribute(parser, "startX") ? a.getFloat(8, 0.0F) : 0.0F;
      float startY = AttributeReader.hasAttribute(parser, "startY") ? a.getFloat(9, 0.0F) : 0.0F;
      float endX = AttributeReader.hasAttribute(parser, "endX") ? a.getFloat(10, 0.0F) : 0.0F;
      float endY = AttributeReader.hasAttribute(parser, "endY") ? a.getFloat(11, 0.0F) : 0.0F;
      float centerX = AttributeReader.hasAttribute(parser, "centerX") ? a.getFloat(3, 0.0F) : 0.0F;
      float centerY = AttributeReader.hasAttribute(parser, "centerY") ? a.getFloat(4, 0.0F) : 0.0F;
      int gradientType = AttributeReader.hasAttribute(parser, "type") ? a.getInt(2, 0) : 0;
      int startColor = AttributeReader.hasAttribute(parser, "startColor") ? a.getColor(0, 0) : 0;
      // Kept separately so a three-color set is built whenever centerColor is written, even when
      // its value is 0.
      boolean hasCenterColor = AttributeReader.hasAttribute(parser, "centerColor");
      int centerColor = AttributeReader.hasAttribute(parser, "centerColor") ? a.getColor(7, 0) : 0;
      int endColor = AttributeReader.hasAttribute(parser, "endColor") ? a.getColor(1, 0) : 0;
      int tileMode = AttributeReader.hasAttribute(parser, "tileMode") ? a.getInt(6, 0) : 0;
      float gradientRadius = AttributeReader.hasAttribute(parser, "gradientRadius") ? a.getFloat(5, 0.0F) : 0.0F;
      a.recycle();
      // Items count only at exactly one level below the gradient tag; the loop ends at the
      // document end or at the end tag that drops below that depth, which is the closing gradient
      // tag.
      int innerDepth = parser.getDepth() + 1;
      ArrayList<Integer> itemColors = new ArrayList<>(20);
      ArrayList<Float> itemOffsets = new ArrayList<>(20);

      while(true) {
         int eventType = parser.next();
         if (eventType == 1) {
            break;
         }

         int currentDepth = parser.getDepth();
         if (currentDepth < innerDepth && eventType == 3) {
            break;
         }

         if (eventType == 2 && currentDepth <= innerDepth && parser.getName().equals("item")) {
            // Attributes come from the shared AttributeSet, which reflects the parser's current
            // item tag.
            TypedArray itemArray = AttributeReader.obtainAttributes(resources, theme, attrs, StyleAttrs.gradientColorItem);
            boolean hasColor = itemArray.hasValue(0);
            boolean hasOffset = itemArray.hasValue(1);
            if (!hasColor || !hasOffset) {
               throw new XmlPullParserException(parser.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
            }

            int color = itemArray.getColor(0, 0);
            float offset = itemArray.getFloat(1, 0.0F);
            itemArray.recycle();
            // Colors and offsets are appended together, so index i of both lists describes one
            // stop.
            itemColors.add(Integer.valueOf(color));
            itemOffsets.add(Float.valueOf(offset));
         }
      }

      // Explicit item stops win; only when none were found does the set fall back to start and end
      // colors, or start, center and end when a center color was written.
      r4_2 rawSet = null;
      if (itemColors.size() > 0) {
         rawSet = new r4_2(itemColors, itemOffsets);
      }

      if (rawSet == null) {
         rawSet = hasCenterColor ? new r4_2(startColor, centerColor, endColor) : new r4_2(startColor, endColor);
      }

      Shader shader;
      // gradientType 1 selects radial, 2 sweep, and any other value, including an absent type (0),
      // linear.
      switch(gradientType) {
      case 1: {
         if (gradientRadius <= 0.0F) {
            throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
         }

         Shader.TileMode tileModeObj;
         // tileMode 1 maps to REPEAT, 2 to MIRROR, and anything else, including absent, to CLAMP;
         // for example tileMode 2 gives a mirrored radial gradient.
         switch(tileMode) {
         case 1:
            tileModeObj = Shader.TileMode.REPEAT;
            break;
         case 2:
            tileModeObj = Shader.TileMode.MIRROR;
            break;
         default:
            tileModeObj = Shader.TileMode.CLAMP;
         }

         shader = new RadialGradient(centerX, centerY, gradientRadius, (int[]) rawSet.p, (float[]) rawSet.x_3, tileModeObj);
         break;
      }
      case 2:
         // Sweep gradients take neither tile mode nor radius, so those attributes are ignored
         // here.
         shader = new SweepGradient(centerX, centerY, (int[]) rawSet.p, (float[]) rawSet.x_3);
         break;
      default: {
         Shader.TileMode tileModeObj = Shader.TileMode.CLAMP;
         switch(tileMode) {
         case 1:
            tileModeObj = Shader.TileMode.REPEAT;
            break;
         case 2:
            tileModeObj = Shader.TileMode.MIRROR;
         }

         shader = new LinearGradient(startX, startY, endX, endY, (int[]) rawSet.p, (float[]) rawSet.x_3, tileModeObj);
      }
      }

      // With the shader in keys, isStateful returns false for every gradient instance.
      return new GradientColorState(shader, 0, null);
   }

   /**
    * Creates the list on first use and inserts entry before the first element whose position is at
    * least its own, keeping ascending order; an element with the same position is removed and the
    * new entry takes its index. With no such element the entry is appended. Example: positions
    * [2,5,9] plus 6 give [2,5,6,9]; plus 5 the old 5 is replaced.
    */
   public void insertSorted(ScrollEntry entry) {
      if (this.entries == null) {
         this.entries = new ArrayList();
      }

      int N = ((List)this.entries).size();

      for(int i = 0; i < N; ++i) {
         ScrollEntry em = (ScrollEntry)((List)this.entries).get(i);
         if (em.position == entry.position) {
            ((List)this.entries).remove(i);
         }

         if (em.position >= entry.position) {
            ((List)this.entries).add(i, entry);
            return;
         }
      }

      ((List)this.entries).add(entry);
   }

   /**
    * A depth of 1 behaves like the no-argument constructor; any other value sets up the ArrayMap
    * of InfoRecord and the SparseList used by the view-info methods and by clear's case 0.
    */
   public GradientColorState(int depth) {
      this.kind = depth;
      if (depth != 1) {
         this.keys = new ArrayMap();
         this.entries = new SparseList();
      }

   }

   /**
    * Traces of length at most kind return unchanged. Otherwise filters in keys run in order until
    * a result is short enough, and a result still longer than kind goes to the StackTraceSanitizer
    * in entries. Example: kind 50, a 120-element trace, first filter giving 80, second giving 40:
    * the loop stops before a third filter and the 40 elements return without the sanitizer.
    */
   @Override
   public StackTraceElement[] filterStackTrace(StackTraceElement[] stackTraceElements) {
      if (stackTraceElements.length <= this.kind) {
         return stackTraceElements;
      }

      StackTraceFilter[] filters = (StackTraceFilter[])this.keys;
      int count = filters.length;
      StackTraceElement[] trimmed = stackTraceElements;

      for(int i = 0; i < count; ++i) {
         StackTraceFilter filter = filters[i];
         if (trimmed.length <= this.kind) {
            break;
         }

         // each filter works on the untrimmed trace
         trimmed = filter.filterStackTrace(stackTraceElements);
      }

      return trimmed.length > this.kind ? ((StackTraceSanitizer)this.entries).filterStackTrace(trimmed) : trimmed;
   }

   /**
    * Used by inflate: value0 goes to keys, value1 to kind, value2 to entries.
    */
   public GradientColorState(Object value0, int value1, Object value2) {
      this.keys = value0;
      this.entries = value2;
      this.kind = value1;
   }

   /**
    * keys holds the PositionHelper and entries one AnchorInfo that every check overwrites before
    * testing.
    */
   public GradientColorState(PositionHelper helper) {
      this.kind = 2;
      this.keys = helper;
      AnchorInfo anchorInfo = new AnchorInfo();
      anchorInfo.mask = 0;
      this.entries = anchorInfo;
   }

   /**
    * Leaves every field at its Java default: kind 0 and both references null.
    */
   public GradientColorState(int dummy, int overload) {
   }

   /**
    * Finds or obtains the record for viewKey and sets bit 1, the bit clearPendingFlag clears.
    */
   public void setPendingFlag(ViewKey viewKey) {
      InfoRecord info = (InfoRecord)((ArrayMap)this.keys).getOrDefault(viewKey, null);
      if (info == null) {
         info = InfoRecord.obtain();
         ((ArrayMap)this.keys).put(viewKey, info);
      }

      info.flags |= 1;
   }

   /**
    * Stores the post callback and sets bit 8, the flag consumeCallback takes to hand back
    * postCallback.
    */
   public void setLastCallback(ViewKey viewKey, ItemCallback holder) {
      InfoRecord info = (InfoRecord)((ArrayMap)this.keys).getOrDefault(viewKey, null);
      if (info == null) {
         info = InfoRecord.obtain();
         ((ArrayMap)this.keys).put(viewKey, info);
      }

      info.postCallback = holder;
      info.flags |= 8;
   }

   /**
    * Stores the pre callback and sets bit 4, matched by consumeCallback with flag 4.
    */
   public void setFirstCallback(ViewKey viewKey, ItemCallback holder) {
      InfoRecord info = (InfoRecord)((ArrayMap)this.keys).getOrDefault(viewKey, null);
      if (info == null) {
         info = InfoRecord.obtain();
         ((ArrayMap)this.keys).put(viewKey, info);
      }

      info.preCallback = holder;
      info.flags |= 4;
   }

   /**
    * Kind 0 empties both collections of the view-info role; any other kind resets the int table to
    * -1 in place, keeping its length, and drops the ScrollEntry list.
    */
   public void clear() {
      switch(this.kind) {
      case 0:
         ((ArrayMap)this.keys).clear();
         ((SparseList)this.entries).clear();
         break;
      default:
         if (this.keys != null) {
            Arrays.fill((int[])this.keys, -1);
         }

         this.entries = null;
      }

   }

   /**
    * The first allocation has max(index, 10) + 1 slots; later growth doubles the length until it
    * exceeds index, copies the old values and fills the rest with -1. Example: length 11 and index
    * 30 go 11, 22, 44, so 44 slots with 11 through 43 set to -1.
    */
   public void ensureCapacity(int index) {
      if (this.keys == null) {
         int[] created = new int[Math.max(index, 10) + 1];
         this.keys = created;
         Arrays.fill(created, -1);
      } else if (index >= ((int[])this.keys).length) {
         int[] oldKeys = (int[])this.keys;

         int n;
         for(n = ((int[])this.keys).length; n <= index; n *= 2) {
         }

         int[] grown = new int[n];
         this.keys = grown;
         System.arraycopy(oldKeys, 0, grown, 0, oldKeys.length);
         Arrays.fill((int[])this.keys, oldKeys.length, ((int[])this.keys).length, -1);
      }

   }

   /**
    * Walks child indexes from start toward end, excluding end, in either direction, loading each
    * child's extents into the shared AnchorInfo with the layout's begin coordinate and its size
    * minus padding. A child matching the boundsStart mask returns at once; otherwise the last
    * child matching boundsEnd is the fallback. A zero mask skips its test, and null returns when
    * nothing matches.
    */
   public View findFocusableView(int start, int end, int boundsStart, int boundsEnd) {
      int beginExtent;
      switch(((PositionHelper)this.keys).mode) {
      case 0:
         beginExtent = ((PositionHelper)this.keys).layout.startCoord();
         break;
      default:
         beginExtent = ((PositionHelper)this.keys).layout.endCoord();
      }

      int boundsBegin;
      switch(((PositionHelper)this.keys).mode) {
      case 0:
         boundsBegin = ((PositionHelper)this.keys).layout.width - ((PositionHelper)this.keys).layout.startPadding();
         break;
      default:
         boundsBegin = ((PositionHelper)this.keys).layout.height - ((PositionHelper)this.keys).layout.endPadding();
      }

      // step is 1 or -1, and the loop tests start != end, so start must reach end exactly.
      int step = end > start ? 1 : -1;
      View match = null;

      for(; start != end; start += step) {
         View next;
         switch(((PositionHelper)this.keys).mode) {
         case 0:
            next = ((PositionHelper)this.keys).layout.child(start);
            break;
         default:
            next = ((PositionHelper)this.keys).layout.child(start);
         }

         int viewBegin = ((PositionHelper)this.keys).getStart(next);
         int viewEnd = ((PositionHelper)this.keys).getEnd(next);
         ((AnchorInfo)this.entries).offset = beginExtent;
         ((AnchorInfo)this.entries).anchor = boundsBegin;
         ((AnchorInfo)this.entries).start = viewBegin;
         ((AnchorInfo)this.entries).end = viewEnd;
         if (boundsStart != 0) {
            ((AnchorInfo)this.entries).mask = boundsStart;
            if (((AnchorInfo)this.entries).matches()) {
               return next;
            }
         }

         if (boundsEnd != 0) {
            ((AnchorInfo)this.entries).mask = boundsEnd;
            if (((AnchorInfo)this.entries).matches()) {
               match = next;
            }
         }
      }

      return match;
   }

   /**
    * Walks backwards so removals do not shift unvisited indexes; with no entry left at or past
    * position, clearRange finds none and resets the table from position to its end.
    */
   public void removeEntriesFrom(int position) {
      if (this.entries != null) {
         for(int i = ((List)this.entries).size() - 1; i >= 0; --i) {
            if (((ScrollEntry)((List)this.entries).get(i)).position >= position) {
               ((List)this.entries).remove(i);
            }
         }
      }

      this.clearRange(position);
   }

   /**
    * Returns the first entry with minPosition <= position < maxPosition that passes policy: 0
    * accepts any, otherwise flags must equal policy or the entry must be focusable. It stops at
    * the first position reaching maxPosition, relying on ascending order. Example: positions
    * [3,7,12], range 5 to 12, policy 0 gives the entry at 7.
    */
   public ScrollEntry findEntry(int minPosition, int maxPosition, int policy) {
      if (this.entries == null) {
         return null;
      } else {
         int N = ((List)this.entries).size();

         for(int i = 0; i < N; ++i) {
            ScrollEntry em = (ScrollEntry)((List)this.entries).get(i);
            int position = em.position;
            if (position >= maxPosition) {
               return null;
            }

            if (position >= minPosition && (policy == 0 || em.flags == policy || em.focusable)) {
               return em;
            }
         }

         return null;
      }
   }

   /**
    * Searches from the end, so the last entry at that position is returned.
    */
   public ScrollEntry getLastEntryAt(int position) {
      if (this.entries == null) {
         return null;
      } else {
         for(int i = ((List)this.entries).size() - 1; i >= 0; --i) {
            ScrollEntry em = (ScrollEntry)((List)this.entries).get(i);
            if (em.position == position) {
               return em;
            }
         }

         return null;
      }
   }

   /**
    * Returns -1 when there is no table or start lies past it. An entry at start is removed; then
    * the first entry at or after start is removed too, slots from start through its position
    * become -1 and position + 1 is returned. With no such entry, all slots from start on reset and
    * the table length returns. Example: length 20, entries at 4 and 9, start 6: the entry at 9
    * goes, slots 6 to 9 reset, 10 returned.
    */
   public int clearRange(int start) {
      if (this.keys == null) {
         return -1;
      } else if (start >= ((int[])this.keys).length) {
         return -1;
      } else {
         int entryIndex = -1;
         if (this.entries != null) {
            ScrollEntry lastEntry = this.getLastEntryAt(start);
            if (lastEntry != null) {
               ((List)this.entries).remove(lastEntry);
            }

            int N = ((List)this.entries).size();

            for(int i = 0; i < N; ++i) {
               if (((ScrollEntry)((List)this.entries).get(i)).position >= start) {
                  entryIndex = i;
                  break;
               }

               entryIndex = -1;
            }

            if (entryIndex != -1) {
               ScrollEntry entry = (ScrollEntry)((List)this.entries).get(entryIndex);
               ((List)this.entries).remove(entryIndex);
               entryIndex = entry.position;
            } else {
               entryIndex = -1;
            }
         }

         if (entryIndex == -1) {
            Arrays.fill((int[])this.keys, start, ((int[])this.keys).length, -1);
            return ((int[])this.keys).length;
         } else {
            int next = entryIndex + 1;
            // min keeps the fill inside the table when the entry's position lies past its end.
            Arrays.fill((int[])this.keys, start, Math.min(next, ((int[])this.keys).length), -1);
            return next;
         }
      }
   }

   /**
    * Only a selector-built instance, with no shader and a ColorStateList in entries, can report
    * true, and only when that list varies by state.
    */
   public boolean isStateful() {
      return this.keys != null ? false : this.entries != null && ((ColorStateList)this.entries).isStateful();
   }

   /**
    * Uses the same bounds as findFocusableView, but for one child and the fixed mask 24579,
    * returning AnchorInfo's match result.
    */
   public boolean checkViewVisible(View child) {
      int beginExtent;
      switch(((PositionHelper)this.keys).mode) {
      case 0:
         beginExtent = ((PositionHelper)this.keys).layout.startCoord();
         break;
      default:
         beginExtent = ((PositionHelper)this.keys).layout.endCoord();
      }

      int boundsBegin;
      switch(((PositionHelper)this.keys).mode) {
      case 0:
         boundsBegin = ((PositionHelper)this.keys).layout.width - ((PositionHelper)this.keys).layout.startPadding();
         break;
      default:
         boundsBegin = ((PositionHelper)this.keys).layout.height - ((PositionHelper)this.keys).layout.endPadding();
      }

      int viewBegin = ((PositionHelper)this.keys).getStart(child);
      int viewEnd = ((PositionHelper)this.keys).getEnd(child);
      ((AnchorInfo)this.entries).offset = beginExtent;
      ((AnchorInfo)this.entries).anchor = boundsBegin;
      ((AnchorInfo)this.entries).start = viewBegin;
      ((AnchorInfo)this.entries).end = viewEnd;
      ((AnchorInfo)this.entries).mask = 24579;
      return ((AnchorInfo)this.entries).matches();
   }

   /**
    * Opens delta empty slots at index: values move up by delta, the gap gets -1, and each
    * ScrollEntry at index or later has its position raised by delta. Example: length 16, index 4,
    * delta 3: slots 4 to 12 move to 7 to 15, 4 to 6 become -1, and values from 13 to 15 fall off.
    */
   public void shiftInsert(int index, int delta) {
      if (this.keys != null && index < ((int[])this.keys).length) {
         int end = index + delta;
         // Grows the table when index + delta reaches its length, so the copy's destination fits.
         this.ensureCapacity(end);
         System.arraycopy(this.keys, index, this.keys, end, ((int[])this.keys).length - index - delta);
         Arrays.fill((int[])this.keys, index, end, -1);
         if (this.entries != null) {
            for(int i = ((List)this.entries).size() - 1; i >= 0; --i) {
               ScrollEntry em = (ScrollEntry)((List)this.entries).get(i);
               if (em.position >= index) {
                  em.position += delta;
               }
            }
         }

      }
   }

   /**
    * Closes delta slots at index: later values move down, the freed tail gets -1, entries inside
    * the removed range are dropped and later ones shift down. Example: length 16, index 4, delta
    * 3: slots 7 to 15 move to 4 to 12, 13 to 15 become -1, an entry at 5 is removed and one at 10
    * becomes 7.
    */
   public void shiftRemove(int index, int delta) {
      if (this.keys != null && index < ((int[])this.keys).length) {
         int end = index + delta;
         this.ensureCapacity(end);
         System.arraycopy(this.keys, end, this.keys, index, ((int[])this.keys).length - index - delta);
         Arrays.fill((int[])this.keys, ((int[])this.keys).length - delta, ((int[])this.keys).length, -1);
         if (this.entries != null) {
            for(int i = ((List)this.entries).size() - 1; i >= 0; --i) {
               ScrollEntry em = (ScrollEntry)((List)this.entries).get(i);
               if (em.position >= index) {
                  if (em.position < end) {
                     ((List)this.entries).remove(i);
                  } else {
                     em.position -= delta;
                  }
               }
            }
         }

      }
   }

   /**
    * Looks up the selector's color for stateSet, falling back to its default, stores it in kind
    * and returns true only when the stored color changed.
    */
   public boolean updateColorForState(int[] stateSet) {
      if (this.isStateful()) {
         int newColor = ((ColorStateList)this.entries).getColorForState(stateSet, ((ColorStateList)this.entries).getDefaultColor());
         if (newColor != this.kind) {
            this.kind = newColor;
            return true;
         }
      }

      return false;
   }

   /**
    * Flag 4 yields preCallback, 8 postCallback, and that bit is cleared. Once neither bit 4 nor 8
    * (mask 12) remains, the record is removed, reset and pooled even when bit 1 is set. Null
    * returns if the key is absent or the bit is unset; another flag whose bit is set throws.
    * Example: flags 13 with flag 4 leave 9, return preCallback and keep the record.
    */
   public ItemCallback consumeCallback(ViewKey viewKey, int flag) {
      int index = ((ArrayMap)this.keys).indexOfKey(viewKey);
      if (index < 0) {
         return null;
      } else {
         InfoRecord info = (InfoRecord)((ArrayMap)this.keys).valueAt(index);
         if (info != null && (info.flags & flag) != 0) {
            info.flags &= ~flag;
            ItemCallback child;
            if (flag == 4) {
               child = info.preCallback;
            } else {
               if (flag != 8) {
                  throw new IllegalArgumentException("Must provide flag PRE or POST");
               }

               child = info.postCallback;
            }

            if ((info.flags & 12) == 0) {
               ((ArrayMap)this.keys).removeAt(index);
               info.flags = 0;
               info.preCallback = null;
               info.postCallback = null;
               InfoRecord.pool.release(info);
            }

            return child;
         } else {
            return null;
         }
      }
   }

   public void clearPendingFlag(ViewKey viewKey) {
      InfoRecord info = (InfoRecord)((ArrayMap)this.keys).getOrDefault(viewKey, null);
      if (info == null) {
         return;
      }

      // -2 clears only bit 1, the bit setPendingFlag sets.
      info.flags &= -2;
   }

   /**
    * Searches the SparseList from the end for a value identical to viewKey by reference, marks the
    * last such slot DELETED, then removes and pools the key's InfoRecord. The while loop only runs
    * that search and ends after one removal whatever it found.
    */
   public void removeKey(ViewKey viewKey) {
      int index = ((SparseList)this.entries).size() - 1;

      InfoRecord info;
      while(true) {
         if (index >= 0) {
            if (viewKey != ((SparseList)this.entries).valueAt(index)) {
               --index;
               continue;
            }

            // mark the matching slot deleted instead of compacting the list
            SparseList list = (SparseList)this.entries;
            Object current = list.values[index];
            Object deleted = SparseList.DELETED;
            // A slot already DELETED is left alone, so garbage is set only on a real removal.
            if (current != deleted) {
               list.values[index] = deleted;
               list.garbage = true;
            }
         }

         info = (InfoRecord)((ArrayMap)this.keys).remove(viewKey);
         break;
      }

      // Fields are cleared before release so a reused record starts with no flags or callbacks.
      if (info != null) {
         info.flags = 0;
         info.preCallback = null;
         info.postCallback = null;
         InfoRecord.pool.release(info);
      }

   }
}
