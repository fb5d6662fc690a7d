/*
 * Types keys one at a time into a freshly cleared text area applet and compares the text with what
 * the phonetic, typewriter-table and kept-as-typed decoders put out; it also checks lookups on the
 * loaded tamil.layout table.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class DecoderTest {

    static String type( QLWPApplet_tamil area, String keys ) {
        area.setText( "" );
        for ( int i = 0; i < keys.length(); i++ )
            area.pressKey( keys.charAt( i ) );
        return area.getString();
    }

    @Test
    public void phoneticSpellingIsTheDefault() {
        QLWPApplet_tamil area = TamilTextAreaTest.load( new AppletPage() );

        assertEquals( "\u00C5\u00BD\u00EC\u00B8\u00F5", type( area, "vaNakkam" ) );
        assertEquals( "\u00BE\u00C1\u00A2\u00FA", type( area, "thamiz" ) );
        assertEquals( "\u00A6\u00B8\u00A1\u00A8\u00C4", type( area, "kolai" ) );
        // The first a stands alone as AB and m puts out F5. The next a takes back the second F5
        // and puts out C1. The last a makes aa, so it takes back C1 and puts out C1 A1.
        assertEquals( "\u00AB\u00F5\u00C1\u00A1", type( area, "ammaa" ) );
        // 9 is no letter, so it ends the syllable and the a after it stands alone.
        assertEquals( "\u00B9 \u00DC \u00CA \u00BA\u00A1 \u00BB\u00A3 \u00EC9\u00AB",
                      type( area, "nga kuu ti chaa njii k9a" ) );
    }

    @Test
    public void typewriterTableWithItsPulliKey() {
        QLWPApplet_tamil area = TamilTextAreaTest.load( new AppletPage(), "ZX", "3" );

        // h after f turns B8 into its pulli form EC. After m's code it finds no consonant, so it
        // puts out nothing, and 9, which has no entry, is kept as typed.
        assertEquals( "\u00EC\u00AB \u00BE\u00AB9", type( area, "fhm jmh9" ) );
    }

    @Test
    public void keysKeptAsTyped() {
        QLWPApplet_tamil area = TamilTextAreaTest.load( new AppletPage(), "ZX", "1" );

        assertEquals( "\u00C5ka", type( area, "\u00C5ka" ) );
    }

    @Test
    public void layoutLookup() {
        TamilConfig.load();
        LayoutData layout = new LayoutData( TamilConfig.layoutTable, TamilConfig.layoutOffsets );

        assertArrayEquals( new byte[]{ (byte) 0xB8 }, layout.lookup( 'f' ) );
        assertEquals( 0, layout.lookup( 'h' ).length );
        assertNull( layout.lookup( '9' ) );
        // 0xC5 lies past the 128 offsets, so the length check finds no entry.
        assertNull( layout.lookup( 0xC5 ) );
    }
}
