/*
 * Mutable pair of int bounds with getters and setters. Nothing ties start to end, so start may
 * exceed end.
 */
package app.util;

import org.jetbrains.annotations.NotNull;

public final class MutableRange {
   private int start;
   private int end;

   public MutableRange(int start, int end) {
      this.start = start;
      this.end = end;
   }

   public final int getEnd() {
      return this.end;
   }

   public final int getStart() {
      return this.start;
   }

   public final void setEnd(int end) {
      this.end = end;
   }

   public final void setStart(int start) {
      this.start = start;
   }

   @Override
   @NotNull
   public String toString() {
      // For example, bounds 2 and 5 print as MutableRange(start=2, end=5).
      return "MutableRange(start=" + this.start + ", end=" + this.end + ")";
   }
}
