/*
 * Drives the text area applet through its key handling, the page's reads, writes and conversions,
 * its scrollbar events and clicks on the key map, checking the text, cursor and returned strings
 * after each step.
 */
import static org.junit.Assert.*;

import java.awt.Event;
import java.awt.event.AdjustmentEvent;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class TamilTextAreaTest {

    /** Loads the text area applet on the page as "JTextArea", with parameter names and values. */
    static QLWPApplet_tamil load( AppletPage page, String... parameters ) {
        Map<String, String> map = new HashMap<>();
        // Parameters come as name and value pairs; an odd count throws at parameters[i + 1].
        for ( int i = 0; i < parameters.length; i += 2 )
            map.put( parameters[i], parameters[i + 1] );
        return (QLWPApplet_tamil) page.load( new QLWPApplet_tamil(), "JTextArea", map );
    }

    @Test
    public void editingKeys() {
        QLWPApplet_tamil area = load( new AppletPage(), "ZX", "1" );
        TamilTextArea text = area.tamilPanel;

        // LEFT puts the cursor between b and c, BACK_SPACE removes b, DELETE removes c, leaving a.
        // HOME and x give xa, and END then newline give xa plus a line break.
        assertEquals( "xa\n", DecoderTest.type( area, "abc" + (char) Event.LEFT + (char) 8 + (char) 127
                                         + (char) Event.HOME + "x" + (char) Event.END + "\n" ) );
        // A click at x 1 stops before the first character is passed, so the cursor goes to 0.
        text.mouseDown( null, 1, 1 );
        assertEquals( 0, text.cursor );
        area.pressKey( Event.RIGHT );
        assertEquals( 1, text.cursor );

        QLWPApplet_tamil oneLine = load( new AppletPage(), "ZY", "0" );
        // a key that moves the cursor restarts the decoder: the vowel stands alone
        assertEquals( "\u00EC\u00AB", DecoderTest.type( oneLine, "k" + (char) Event.END + "a\n" ) );
    }

    @Test
    public void reads() {
        QLWPApplet_tamil area = load( new AppletPage() );

        DecoderTest.type( area, "ka" );
        assertEquals( "\u00B8", area.getKeyCode() );
        assertEquals( "\u00B8", area.getCode() );
        assertEquals( "", area.getCode() );
        // k put out EC, then a's code 8 took it back and added B8; previousText is the text as it
        // was before that put.
        assertEquals( "\u00EC", area.getPreviousText() );

        area.setText( "ab cd\n ef \n" );
        area.setCursor( 4 );
        // Cursor 4 leaves ab c before it, whose last word is c.
        assertEquals( "c", area.getCursorText() );
        // Trailing spaces and line breaks are stripped first, so the last word is ef.
        assertEquals( "ef", area.getLastToken() );
        assertEquals( "b", area.getCharAt( 1 ) );
        assertEquals( "", area.getCharAt( 11 ) );
        area.selectText( "cd" );
        assertEquals( "cd", area.getSelectedText() );
        // x is not found, so start and end are both 0 and the selection is empty.
        area.selectText( "x" );
        assertEquals( "", area.getSelectedText() );
    }

    @Test
    public void writes() {
        QLWPApplet_tamil area = load( new AppletPage() );

        area.clearText();
        area.appendText( "ab" );
        area.setCursor( 2 );
        area.insertText( "x" );
        area.commitText( "\u00AC" );
        // The cleared area holds a space. ab goes after it, x goes in at cursor 2, and the commit
        // goes in after x.
        assertEquals( " ax\u00ACb", area.getString() );
        assertEquals( "\u00AC", area.getCode() );
        assertEquals( "x\u00AC", area.replaceRange( "y", 2, 4 ) );
        // End 99 is clamped to the length 4, so only b is replaced.
        assertEquals( "b", area.replaceRange( "z", 3, 99 ) );
        assertEquals( " ayz", area.getString() );
        area.setCursor( -5 );
        // Cursor -5 is clamped to 0, so the typed vowel goes first.
        area.pressKey( 'a' );
        assertEquals( "\u00AB ayz", area.getString() );
    }

    @Test
    public void conversions() {
        QLWPApplet_tamil area = load( new AppletPage(), "ZX", "3" );

        DecoderTest.type( area, "f" );
        // The conversion runs a fresh decoder, so the f typed before it plays no part.
        assertEquals( "\u00EC\u00AB", area.convertText( "fhm" ) );
        // Mode 2 is phonetic: t gives F0, h takes it back for F2, a gives BE, m then i give C1 A2,
        // and z gives FA.
        assertEquals( "\u00BE\u00C1\u00A2\u00FA", area.transliterate( "thamiz" ) );
        // The live decoder still holds B8 from f, so h turns it into EC.
        area.pressKey( 'h' );
        assertEquals( "\u00EC", area.getString() );
        assertEquals( "\u00B8", area.lookupKey( "f" ) );
        assertEquals( "", area.lookupKey( "9" ) );

        area.setText( "ab abc\nabcd" );
        // ab does not start with abc; abc is the first word that does.
        assertEquals( "abc", area.findMatch( "abc" ) );
        assertEquals( "", area.findMatch( "b" ) );
    }

    @Test
    public void scrolling() {
        QLWPApplet_tamil area = load( new AppletPage() );
        area.setText( "1\n2\n3\n4\n5\n6\n7\n8\n9\n10\n11\n12\n13\n14\n15\n16\n17\n18\n19\n20\n21\n22\n23\n24" );
        int shown = area.tamilPanel.linesShown();

        scroll( area, AdjustmentEvent.UNIT_INCREMENT, 0 );
        // One unit step makes firstLine 1, and the scrollbar shows firstLine + 1.
        assertEquals( 2, area.scrollBar.getValue() );
        scroll( area, AdjustmentEvent.TRACK, 5 );
        scroll( area, AdjustmentEvent.UNIT_DECREMENT, 0 );
        assertEquals( 3, area.tamilPanel.firstLine );
        scroll( area, AdjustmentEvent.BLOCK_INCREMENT, 0 );
        assertEquals( 3 + shown, area.tamilPanel.firstLine );
        scroll( area, AdjustmentEvent.BLOCK_DECREMENT, 0 );
        scroll( area, AdjustmentEvent.BLOCK_DECREMENT, 0 );
        assertEquals( 0, area.tamilPanel.firstLine );
        scroll( area, AdjustmentEvent.TRACK, 99 );
        // 24 lines give 25 line starts, so the last line that can come first is 23.
        assertEquals( 23, area.tamilPanel.firstLine );
    }

    /**
     * The event comes from the area's scrollbar; value is 0 for every event type except TRACK
     * here.
     */
    static void scroll( QLWPApplet_tamil area, int type, int value ) {
        area.adjustmentValueChanged( new AdjustmentEvent( area.scrollBar,
            AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, type, value ) );
    }

    @Test
    public void keyMapClickCommitsTheCell() {
        AppletPage page = new AppletPage();
        QLWPApplet_tamil area = load( page );
        CMPTamil keys = (CMPTamil) page.load( new CMPTamil(), "CMPTamil", new HashMap<String, String>() );

        // the margins right of and below the 12 x 7 cells hold no key
        keys.charMapPanel.mouseDown( null, 390, 10 );
        keys.charMapPanel.mouseDown( null, 70, 235 );
        keys.charMapPanel.mouseDown( null, 70, 10 );
        // The area was loaded holding a space; the click commits after it.
        assertEquals( " \u00AC", area.getString() );
        assertEquals( "\u00AC", area.getCode() );
        assertNull( keys.get_code() );
    }
}
