package app.util;

public final class DatagramLimits {
	
	/**
	 * Maximum length of a UDP datagram.
	 */
	public static final int MAX_DATAGRAM_SIZE = 65_535;
	
}
