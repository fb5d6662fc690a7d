/*
 * Loads the text area applet with ZY set to 0 or 1 and checks whether it gets a scrollbar, the
 * panel's preferred size, and that a key map loaded after it on the same page points at it.
 */
import static org.junit.Assert.*;

import java.awt.Dimension;
import java.util.HashMap;
import org.junit.Test;

public class StartTest {

    @Test
    public void oneLineFormHasNoScrollbar() {
        QLWPApplet_tamil area = TamilTextAreaTest.load( new AppletPage(), "ZY", "0" );

        assertNull( area.scrollBar );
        assertEquals( new Dimension( 400, 28 ), area.tamilPanel.getPreferredSize() );
    }

    @Test
    public void keyMapFindsTheTextAreaWithItsScrollbar() {
        AppletPage page = new AppletPage();
        QLWPApplet_tamil area = TamilTextAreaTest.load( page, "ZY", "1" );
        // The area is already stored on the page under JTextArea when the key map's init runs.
        CMPTamil keys = (CMPTamil) page.load( new CMPTamil(), "CMPTamil", new HashMap<String, String>() );

        assertSame( area.scrollBar, area.tamilPanel.scrollBar );
        assertEquals( new Dimension( 384, 200 ), area.tamilPanel.getPreferredSize() );
        assertSame( area, keys.charMapPanel.tapplet );
    }
}
