package app.util;

/**
 * Generate string from a given string
 */
public interface StringGenerator {
  /**
   * Returns a string derived from idSeed; the contract sets no format.
   */
  String generate(String idSeed);

}
