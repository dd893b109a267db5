package app.util;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.Decoder;

/**
 * A decoder interface.
 *
 */
public interface BinaryDecoder extends Decoder {

  /**
   * Decodes a byte array.
   *
   * @param array
   *            the byte array to decode
   * @return the decoded bytes
   * @throws DecoderException
   *             if decoding fails
   */
  byte[] decode(byte[] array) throws DecoderException;

}
