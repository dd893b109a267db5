package app.util;

/** Receives ranges as pairs of bounds. */
public abstract class Sampler {
    public abstract void onRange(long firstNum, long secondNum);
}
