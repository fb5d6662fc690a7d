/*************  Checks a key buffer against a series of candidate keys.

    The result buffer gets the default key when a candidate matches,
    otherwise the alternate key.
    
 **************/

class KeyMatcher {
    /**
     * Twenty bytes of one of these two arrays are copied whole into the caller's result:
     * defaultKey after a match, altKey after a mismatch.
     */
    byte defaultKey[];
    byte altKey[];

    byte candidateKeyA[];
    byte candidateKeyB[];
    byte candidateKeyC[];
    byte candidateKeyD[];

    /**
     * Position (1 to 4) of the last candidate matchKeys may try; at the constructor's value of 3,
     * the chain ends after candidateKeyC.
     */
    int  matchIndex;

    KeyMatcher() {
        defaultKey = new byte[]{0x00,0x00,0x00,-94,
                                -22,-124,-87,-105,
                                -98,-35,-87,-108,
                                -24,-122,-103,-110,
                                -57,-48,-96,-113,
                                -89,-126,-81,-25 };
        altKey =     new byte[]{0x00,0x00,0x00,-6,
                                72,-110,-82,-25,
                                -95,-121,-28,-28,
                                32,-84,-29,123,
                                124,125,-12,127 };

        // Byte 0 of each candidate gives how many of the following bytes are compared, here 4;
        // applyKey never reads the bytes after those.
        candidateKeyA = new byte[]{4, 64,62,-91,-66,
                      -56,47,92,23,
                      12,-65,42            };
                      
        candidateKeyB = new byte[]{4, -109,-54,41,46,
                      -56,47,92,23,
                      12,-65,42            };
                      
        candidateKeyC = new byte[]{4, -109,-54, 41,44,
                      -56,47,92,23,
                      12,-65,42            };

        candidateKeyD = new byte[]{4, -84, 1, 1, 1,
                      -56,47,92,23,
                      12,-65,42};
                      
        matchIndex = 3;
    }

    /**
     * Tries candidates A, B, C and D in turn. It stops once returnKey[4] equals defaultKey[4],
     * which is what a match leaves, or once matchIndex is reached, so returnKey ends up holding
     * the outcome of the last candidate tried.
     */
    void  matchKeys( byte keyBuf[],  byte returnKey[] ) {

            applyKey( keyBuf, candidateKeyA, returnKey );

                if ( ( matchIndex != 1 )
                     && ( returnKey[4] != defaultKey[4] ) ) {

                    applyKey( keyBuf, candidateKeyB, returnKey );

                    if ( ( matchIndex != 2 )
                         && ( returnKey[4] != defaultKey[4] )) {

                        applyKey( keyBuf, candidateKeyC, returnKey );

                        if ( ( matchIndex != 3 )
                             && ( returnKey[4] != defaultKey[4] )) {

                            applyKey( keyBuf, candidateKeyD, returnKey );
                            }          
                        }          
                    }
    }

    void  applyKey( byte keyBuf[], byte candidateKey[],
                     byte returnKey[] ) {

            /* assume we have a match and check */

            System.arraycopy( defaultKey, 0, returnKey, 0, 20 );

            // Any mismatch among the first candidateKey[0] bytes of keyBuf replaces the whole
            // default copy with altKey; keyBuf needs at least that many bytes and returnKey at
            // least 20.
            for ( int i = 1; i <= candidateKey[0]; i ++ ) {
                if (keyBuf[ i-1 ] != candidateKey[i] )
                    System.arraycopy( altKey, 0, returnKey, 0, 20 );
                }
    }
}
