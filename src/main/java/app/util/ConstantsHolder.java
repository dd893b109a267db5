/*
 * Holds one shared instance; the private constructor prevents creating others.
 */
package app.util;

public final class ConstantsHolder {
  public static final ConstantsHolder INSTANCE = new ConstantsHolder();

  private ConstantsHolder() {}
}
