import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.TextField;

// CharMapPanel shows the keyboard image; a click on a key sends that key's
// code bytes to the text area applet.

public class CharMapPanel extends Panel {
     static byte[] keyCodeTable;

    // one 4-byte entry per key: the number of code bytes, then the code bytes
    static {
        // Entry n starts at byte n*4; bytes past the entry's length are zero padding and are never
        // copied.
        keyCodeTable = new byte[]{1,-19,0,0, 1,-51,0,0, 1,-84,0,0, 1,-68,0,0, 1,-29,0,0, 1,-61,0,0, 
             1,-10,0,0, 1,-42,0,0, 1,-55,0,0, 1,-8,0,0, 1,-40,0,0, 2,-8,-13,0, 
             1,-48,0,0, 1,-24,0,0, 1,-88,0,0, 1,-87,0,0, 1,-90,0,0, 1,-16,0,0, 
             1,-30,0,0, 1,-18,0,0, 1,-23,0,0, 1,32,0,0, 1,32,0,0, 1,-13,0,0, 
             1,-26,0,0, 1,-14,0,0, 1,-20,0,0, 1,-22,0,0, 1,-25,0,0, 1,-9,0,0, 
             1,-89,0,0, 1,-94,0,0, 1,-6,0,0, 1,-27,0,0, 1,-21,0,0, 1,-28,0,0, 
             1,-31,0,0, 1,-11,0,0, 1,-7,0,0, 1,-12,0,0, 1,-56,0,0, 0x1,-13,0,0, 1,-95,0,0, 
             1,-36,0,0, 1,-93,0,0, 1,-92,0,0, 1,-62,0,0, 1,-2,0,0, 1,-58,0,0, 
             1,-44,0,0, 1,-32,0,0, 1,-50,0,0, 1,-52,0,0, 1,-34,0,0, 1,-75,0,0, 
             1,-105,0,0,1,-54,0,0, 1,-100,0,0, 0x1,-41,0,0, 1,-82,0,0, 1,-77,0,0, 
             1,-70,0,0, 1,-4,0,0, 1,-69,0,0, 1,-47,0,0, 1,-67,0,0, 1,-59,0,0, 
             1,-65,0,0, 1,-53,0,0, 1,-33,0,0, 1,-60,0,0, 1,-37,0,0, 1,-79,0,0, 
             1,-71,0,0, 1,-43,0,0, 1,-91,0,0, 1,-39,0,0, 1,-5,0,0, 1,-78,0,0, 
             1,-76,0,0, 1,-57,0,0, 1,-66,0,0, 1,-45,0,0, 1,-15,0, 0
            };
    }
    
    int charCount;              // number of bytes collected on mouseDown
    byte buf[] = new byte[200]; // contains entered string.
    int    m_con_no;
    TextField tf;

    Image imgv, imgc1, imgc2, img, imgmat;
    Applet    m_app;
    
    // Applet to communicate with when sending strings or characters...
    
    QLWPApplet_tamil tapplet;
    
    /**
     * Does not return until the keyboard image has loaded and the applet named "JTextArea" is
     * found in the applet context, since clicks are sent to it.
     */
    CharMapPanel( Applet app   ) {
        int  W=400,H=240;
        
        // create an image
        m_app = app;
        
        MediaTracker mt = new MediaTracker (m_app);

        img = m_app.getImage( m_app.getCodeBase(), "tamkey.gif" );
        
        mt.addImage(img, 6);
        
        // Waiting here lets the first paint draw the whole image; an interrupt ends the wait early
        // and is ignored.
        try{ mt.waitForAll(); } catch (InterruptedException ex) {} 

        resize( W, H );
        
        charCount = 0;

        // connect with the Tamil panel applet...
        
        AppletContext ac = m_app.getAppletContext();
        
        while ( true ) {
            tapplet = (QLWPApplet_tamil)ac.getApplet ("JTextArea");
            if ( tapplet != null )
                break;
        }
    }
    
    public boolean mouseDown(Event evt, int x, int y) { 
        // keys are 32x32 cells, 12 per row, the first row starting 7 pixels down; right of the
        // 12th column and below the 7th row there is no key
        if ( x >= 12*32 || y >= 7 + 7*32 )
            return true;
        int index = ((y-7)/32)*12 + x/32;
        byte len = keyCodeTable[index*4];

        // Bytes are appended after any already collected, at offset charCount.
        System.arraycopy( keyCodeTable, (index*4)+1 ,             // source
                          buf,                      charCount,    // destination
                          len   );                                // length
        
        charCount += len;
        
        // get_code empties the buffer, so each click sends only the bytes of its own key.
        String s = get_code();

        tapplet.commitText(s);
        
        return true; 
    }
    
    public void paint(  Graphics g ) {
        g.drawImage( img, 0, 0, this );
    }

    public void clear_string() {
        charCount = 0;
    }
    
    /**
     * Leaves the collected bytes in place; an empty buffer gives a single space rather than null.
     */
    public String get_string() {
        if ( charCount == 0 )
            return " ";
            
        // Bytes become characters through the platform default charset.
        String s = new String( buf , 0, charCount );
        
        return ( s );
    }
    
    public String get_code() {
        if ( charCount == 0 )
            return null;
            
        String s = new String( buf , 0, charCount );
        
        // Reading the code consumes it: the next key starts a fresh buffer.
        charCount = 0;
        
        return ( s );
    }
}
