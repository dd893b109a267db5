package app.util;

import java.util.List;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

public final class DetectionResult {

  /**
   * The detected {@link BitMatrix}.
   */
  private final BitMatrix bits;
  /**
   * The detected {@link ResultPoint} arrays.
   */
  private final List<ResultPoint[]> points;

  public DetectionResult(BitMatrix bits, List<ResultPoint[]> points) {
    this.bits = bits;
    // The list is stored as given, not copied, so later changes to it show through getPoints().
    this.points = points;
  }

  /**
   * Obtains the detected {@link BitMatrix}.
   */
  public BitMatrix getBits() {
    return bits;
  }

  /**
   * Obtains the detected {@link ResultPoint} arrays.
   */
  public List<ResultPoint[]> getPoints() {
    return points;
  }
}
