// Stand-in for the Decoder.BASE64Decoder utility: decodes Base64 text with java.util.Base64's MIME decoder, which
// skips line breaks and other characters outside the alphabet.
package Decoder;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {
    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
