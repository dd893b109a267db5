/*
 * Static pass-through that reads up to length bytes from a MediaParser input reader into buffer at
 * offset, returning the reader's count.
 */
package app.util;

import android.media.MediaParser;
import java.io.IOException;

public final class MediaParserReaderHelper {

    public static int readBytes(MediaParser.InputReader reader, byte[] buffer, int offset, int length) throws IOException {
        return reader.read(buffer, offset, length);
    }
}
