/*
 * Shared singleton of EmptyHolderType; the private constructor keeps INSTANCE the only object.
 */
package app.util;

public final class NullProvider implements EmptyHolderType {
  static final EmptyHolderType INSTANCE = new NullProvider();

  private NullProvider() {}
}
