/*
 * Checks which stored key KeyMatcher writes into a 20-byte result: altKey for a fresh four-byte
 * buffer, defaultKey for bytes 1 to 4 of candidateKeyA, each padded with zeros to 20.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class KeyMatcherTest {

    @Test
    public void defaultKeyOnlyForAMatchingBuffer() {
        KeyMatcher matcher = new KeyMatcher();
        byte result[] = new byte[ 20 ];

        matcher.matchKeys( new byte[ 4 ], result );
        assertArrayEquals( Arrays.copyOf( matcher.altKey, 20 ), result );

        matcher.matchKeys( Arrays.copyOfRange( matcher.candidateKeyA, 1, 5 ), result );
        assertArrayEquals( Arrays.copyOf( matcher.defaultKey, 20 ), result );
    }
}
