package app.util;

import java.io.InputStream;

public class StreamDecoder extends CodecInputStream {

  /**
   * Decodes Base64 from the stream. This form leaves the underlying stream open when closed.
   */
  public StreamDecoder(InputStream underlying) {
    this(underlying, false);
  }

  public StreamDecoder(InputStream underlying, boolean close) {
    super(underlying, new Base64Codec(false), close);
  }

  public StreamDecoder(InputStream underlying, boolean close, int lineLength, byte[] lineSeparator) {
    super(underlying, new Base64Codec(lineLength, lineSeparator), close);
  }
}
