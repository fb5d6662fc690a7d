/**
 * Typewriter keys: each key puts out its codes from the script table. A key listed with no codes
 * is the pulli key; it turns the consonant just put out into its pulli form.
 */
class TableDecoder {
    ScriptTable scriptTable;
    int         lastCode;

    TableDecoder( ControlHost host, ScriptTable scriptTable ) {
        this.scriptTable = scriptTable;
    }

    void process() {
        scriptTable.load();
        lastCode = 0;
    }

    int decode( int noBytes, byte[] byteBuffer ) {
        byte keys[] = new byte[ noBytes ];
        int  charCount = 0;

        System.arraycopy( byteBuffer, 0, keys, 0, noBytes );

        for ( int k = 0; k < noBytes; k++ ) {
            byte codes[] = scriptTable.lookup( keys[k] & 0xFF );

            if ( codes == null )
                codes = new byte[]{ keys[k] };
            // consonants are B8 to C9, their pulli forms 0x34 higher
            else if ( codes.length == 0 && lastCode >= 0xB8 && lastCode <= 0xC9 )
                codes = new byte[]{ 8, (byte)( lastCode + 0x34 ) };

            for ( int i = 0; i < codes.length; i++ )
                byteBuffer[ charCount++ ] = codes[i];
            if ( codes.length > 0 )
                lastCode = codes[ codes.length - 1 ] & 0xFF;
        }
        return charCount;
    }
}
