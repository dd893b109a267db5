package app.util;

public interface Mapper<P1, R> extends FunctionBase<R> {
  /**
   * Single-argument function that takes one P1 value and returns an R.
   */
  R invoke(P1 p);
}
