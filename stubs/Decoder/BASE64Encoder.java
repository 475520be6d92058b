// Stand-in for the Decoder.BASE64Encoder utility: Base64-encodes bytes with java.util.Base64 (one line, no breaks).
package Decoder;

import java.util.Base64;

public class BASE64Encoder {
    public String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
