package app.util;

/** The value type that FlagHolder describes. */
public class DescribedValue {
}
