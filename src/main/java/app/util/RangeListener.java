/*
 * Sampler callback that boxes each reported pair of longs into a two-element array and passes it
 * with its owner to Tracker.publishRange.
 */
package app.util;

public final class RangeListener extends Sampler {

  final Tracker owner;

  public RangeListener(Tracker owner, Listener rangeListener) {
    this.owner = owner;
  }

  @Override
  public final void onRange(long firstNum, long secondNum) {
    Long[] range = {firstNum, secondNum};
    Tracker.publishRange(owner, range);
  }
}
