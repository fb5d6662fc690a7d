import java.util.Arrays;
import java.util.List;

/**
 * Latin spelling to Tamil as the keys come: a consonant puts out its pulli form at once, a vowel
 * after it takes that back and puts out the syllable, and a letter that makes a longer sound
 * takes back what the one before put out.
 */
class PhoneticDecoder {
    // consonant keys by TSCII order from 0xB8; ng, nj and th (1, 3, 6) come from two keys
    static final String CONSONANTS = "k\0c\0tN\0wpmyrlvzLRn";
    // vowels by TSCII order from 0xAB, where each stands alone
    static final List<String> VOWELS =
        Arrays.asList( "a", "aa", "i", "ii", "u", "uu", "e", "ee", "ai", "o", "oo", "au" );
    // vowel signs before and after the consonant, by vowel
    static final String PREFIX = "\0\0\0\0\0\0\u00A6\u00A7\u00A8\u00A6\u00A7\u00A6";
    static final String SUFFIX = "\0\u00A1\u00A2\u00A3\0\0\0\0\0\u00A1\u00A1\u00AA";
    // consonant + u ligatures, by consonant; + uu is 0x10 higher (ng and nj: 2 higher)
    static final int U_FORMS[] = { 0xCC, 0x99, 0xCD, 0x9A, 0xCE, 0xCF, 0xD0, 0xD1, 0xD2,
                                   0xD3, 0xD4, 0xD5, 0xD6, 0xD7, 0xD8, 0xD9, 0xDA, 0xDB };

    int prevKey;         // the key before, within the syllable
    int consonant;       // the consonant whose pulli form was put out last, or -1
    int vowel;           // the vowel put out last, or -1
    int vowelConsonant;  // the consonant that vowel stands on, or -1
    int vowelLength;     // how many codes the vowel put out

    PhoneticDecoder() {
        process();
    }

    void process() {
        prevKey   = 0;
        consonant = -1;
        vowel     = -1;
    }

    int decode( int noBytes, byte[] byteBuffer ) {
        byte keys[] = new byte[ noBytes ];
        int  charCount = 0;

        System.arraycopy( byteBuffer, 0, keys, 0, noBytes );

        for ( int k = 0; k < noBytes; k++ ) {
            int key = keys[k] & 0xFF;
            int c   = ( key == 0 ) ? -1 : CONSONANTS.indexOf( key );
            int v   = VOWELS.indexOf( String.valueOf( (char) key ) );
            int longer = ( vowel < 0 ) ? -1 : VOWELS.indexOf( VOWELS.get( vowel ) + (char) key );

            if ( prevKey == 'n' && ( key == 'g' || key == 'j' ) || prevKey == 't' && key == 'h' ) {
                c = ( key == 'g' ) ? 1 : ( key == 'j' ) ? 3 : 6;
                byteBuffer[ charCount++ ] = 8;
            }
            else if ( key == 'h' && ( prevKey == 'c' || prevKey == 'z' ) ) {
                prevKey = key;
                continue;
            }

            if ( c >= 0 ) {
                byteBuffer[ charCount++ ] = (byte)( 0xEC + c );
                consonant = c;
                vowel     = -1;
            }
            else if ( longer >= 0 || v >= 0 ) {
                if ( longer >= 0 ) {
                    for ( int i = 0; i < vowelLength; i++ )
                        byteBuffer[ charCount++ ] = 8;
                    v = longer;
                }
                else {
                    if ( consonant >= 0 )
                        byteBuffer[ charCount++ ] = 8;
                    vowelConsonant = consonant;
                }
                vowel       = v;
                vowelLength = putVowel( byteBuffer, charCount ) - charCount;
                charCount  += vowelLength;
                consonant   = -1;
            }
            else {
                byteBuffer[ charCount++ ] = (byte) key;
                consonant = -1;
                vowel     = -1;
            }
            prevKey = key;
        }
        return charCount;
    }

    /**
     * Writes the vowel on its consonant, or alone, from index n; returns the index after it.
     */
    int putVowel( byte[] out, int n ) {
        int c = vowelConsonant;

        if ( c < 0 )
            out[ n++ ] = (byte)( 0xAB + vowel );
        else if ( vowel == 4 || vowel == 5 )
            out[ n++ ] = (byte)( U_FORMS[c] + ( ( vowel == 4 ) ? 0 : ( U_FORMS[c] < 0xA0 ) ? 2 : 0x10 ) );
        else if ( c == 4 && ( vowel == 2 || vowel == 3 ) )
            out[ n++ ] = (byte)( 0xCA + vowel - 2 );
        else {
            if ( PREFIX.charAt( vowel ) != 0 )
                out[ n++ ] = (byte) PREFIX.charAt( vowel );
            out[ n++ ] = (byte)( 0xB8 + c );
            if ( SUFFIX.charAt( vowel ) != 0 )
                out[ n++ ] = (byte) SUFFIX.charAt( vowel );
        }
        return n;
    }
}
