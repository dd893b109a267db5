package app.util;

import java.io.InputStream;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.BaseNCodecInputStream;

public class StreamDecoder extends BaseNCodecInputStream {

  /**
   * Decodes Base64 from the stream. Closing this stream closes the underlying stream too.
   */
  public StreamDecoder(InputStream underlying) {
    this(underlying, false);
  }

  public StreamDecoder(InputStream underlying, boolean doEncode) {
    super(underlying, new Base64(false), doEncode);
  }

  public StreamDecoder(InputStream underlying, boolean doEncode, int lineLength, byte[] lineSeparator) {
    super(underlying, new Base64(lineLength, lineSeparator), doEncode);
  }
}
