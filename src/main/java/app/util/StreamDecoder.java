package app.util;

import java.io.InputStream;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.BaseNCodecInputStream;

public class StreamDecoder extends BaseNCodecInputStream {

  /**
   * Decodes Base64 from the stream. This form leaves the underlying stream open when closed.
   */
  public StreamDecoder(InputStream underlying) {
    this(underlying, false);
  }

  public StreamDecoder(InputStream underlying, boolean close) {
    super(underlying, new Base64(false), close);
  }

  public StreamDecoder(InputStream underlying, boolean close, int lineLength, byte[] lineSeparator) {
    super(underlying, new Base64(lineLength, lineSeparator), close);
  }
}
