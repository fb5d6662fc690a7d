/**
 * Keys kept as typed: the characters already are the text's codes, from the key map or a
 * keyboard that gives TSCII. It holds nothing between keys.
 */
class UnicodeDecoder {
    int mode;

    UnicodeDecoder( ControlHost host, int mode ) {
        this.mode = mode;
    }

    void setMode( int mode ) {
        this.mode = mode;
    }

    void reset() { }

    int decode( int noBytes, byte[] byteBuffer ) {
        return noBytes;
    }
}
