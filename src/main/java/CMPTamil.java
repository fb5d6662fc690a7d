/*
 * Applet that places a CharMapPanel in the center of its BorderLayout and passes string requests
 * and clears on to it; get_string and get_code return null until init has built the panel, and
 * get_code also empties the panel's byte buffer.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Graphics;

public class CMPTamil extends Applet {

    CharMapPanel charMapPanel;

    public void init() {
        setLayout( new BorderLayout() );
        charMapPanel = new CharMapPanel( this );
        this.add( charMapPanel );
    }

    public void paint( Graphics g ) {
        if ( charMapPanel == null )
            return;

        charMapPanel.repaint();
    }

    public String get_string() {
        if ( charMapPanel == null )
            return null;
            
        return charMapPanel.get_string();
    }
    
    public String get_code() {
        if ( charMapPanel == null )
            return null;
            
        return charMapPanel.get_code();
    }
    
    public void clear_string() {
        charMapPanel.clear_string();
    }
}
