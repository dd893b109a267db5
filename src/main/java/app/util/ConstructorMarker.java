/*
 * Hidden marker type that code outside this class cannot instantiate, because its only constructor
 * is private.
 */
package app.util;

import kotlin.DeprecationLevel;

@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "Inserted into generated code and should not be used directly")
public final class ConstructorMarker {
  private ConstructorMarker() {}
}
