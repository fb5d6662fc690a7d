/**
 * Routes decoding by an integer mode: mode 1 or any mode above 3 goes to UnicodeDecoder, 2 to
 * PhoneticDecoder and 3 to TableDecoder, while values below 1 match no branch, so decode returns 0
 * and process does nothing. The constructor builds all four helpers, handing ScriptTable to
 * TableDecoder, before calling setMode. setMode passes Unicode modes to that decoder and then
 * calls process, which resets or prepares the selected decoder.
 */
class ModeDecoder {
    int mode;
    UnicodeDecoder  unicodeDecoder;
    ScriptTable     scriptTable;
    TableDecoder    tableDecoder;
    PhoneticDecoder phoneticDecoder;
    
    

    ModeDecoder( ControlHost hostObject, int mode ) {

        this.mode = mode;
        
        unicodeDecoder  = new UnicodeDecoder( hostObject, mode );
        scriptTable     = new ScriptTable( hostObject );
        tableDecoder    = new TableDecoder( hostObject, scriptTable  );
        phoneticDecoder = new PhoneticDecoder();
        
        setMode ( mode );
    }

    void process() {

        if ( ( mode == 1 ) || ( mode > 3 ) )
            unicodeDecoder.reset();
        else if ( mode == 2 )
            phoneticDecoder.process();
        else if ( mode == 3 )
            tableDecoder.process();
    }

    void setMode ( int mode ) {
        this.mode = mode;

        if ( ( mode == 1 ) || ( mode > 3 ) )
            unicodeDecoder.setMode( mode );
            
        process();
    }

    int decode( int noBytes, byte[] byteBuffer ) {

        int charCount = 0;
        
        if ( ( mode == 1 ) || ( mode > 3 ) )
            charCount = unicodeDecoder.decode( noBytes, byteBuffer );
        else if ( mode == 2 )
            charCount = phoneticDecoder.decode( noBytes, byteBuffer );
        else if ( mode == 3 )
            charCount = tableDecoder.decode( noBytes, byteBuffer );
            
        return charCount;
    }
}
