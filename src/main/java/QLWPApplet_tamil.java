/*
 * Text-area applet that reads its size and options from applet tag parameters, builds a
 * TamilTextArea with layout data from TamilConfig, and when ZY is non-zero adds a vertical
 * scrollbar whose events it turns into scroll calls on the area. Most public methods pass straight
 * through to the text area, redrawing after edits. CharMapPanel finds this applet by name and
 * calls commitText for each key click. The constructor fills a glyph width table before init runs.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class QLWPApplet_tamil extends Applet
	  implements AdjustmentListener  {

    /**
     * Entries 32 through 127 are set in the constructor; 0 through 31 keep Java's default of 0.
     */
    private int glyphWidths[] = new int[128];
    int panelHeight;
    int panelWidth;
    byte spareBytes[];
    TamilTextArea tamilPanel;
	/**
	 * Stays null when ZY is 0, since that layout adds no scrollbar.
	 */
	Scrollbar      scrollBar;
    
    public void init() {

      // Get Area specs and Application fields from the Applet tag
        String fromFile  = " ";
        String startText = " ";
        // These starting values are replaced below: a missing ZX gives 2 and a missing ZY gives 1.
        int     zX=10, zY=1;

       	String sF = getParameter ( "FILE" );
        if ( sF != null )
            fromFile = sF;

        String sX = getParameter( "ZX" );
        // Integer.parseInt throws NumberFormatException on a non-numeric parameter, which ends
        // init before any panel is added.
        if ( sX != null )
            zX = Integer.parseInt( sX );
        else
            zX = 2;
            
       	String sY = getParameter ( "ZY" );
        if ( sY != null )
            zY = Integer.parseInt( sY );
        else
            zY = 1;

        String sW = getParameter( "WIDTH" );
        if ( sW != null )
            panelWidth = Integer.parseInt( sW );
        else
            panelWidth = 400;

        String sH = getParameter( "HEIGHT" );
        if ( sH != null )
            panelHeight = Integer.parseInt( sH );
        else
            panelHeight = ( zY == 0 ) ? 28 :200;

        // Any non-zero ZY gives the area a 40-pixel line margin; a ZY of 0 gives none.
        int lineMargin = ( zY == 0 ) ? 0 : 40;

        // load must run first, because the next line reads TamilConfig's static tables.
        TamilConfig.load();
        LayoutData layout =  new LayoutData( TamilConfig.layoutTable, TamilConfig.layoutOffsets );
        
		tamilPanel =  new TamilTextArea( this, fromFile, startText, 
						    zX, 0, zY );

		tamilPanel.setLayoutData( layout );
		
		// A ZY of 0 gets the full width and no scrollbar; any other value takes the else branch.
		if ( zY == 0 ) {
		    setLayout( new BorderLayout());
		    add( tamilPanel,  "West"   );
		    tamilPanel.move( 0, 0 );
            tamilPanel.resizeArea( panelWidth, panelHeight, lineMargin );
            }
        else {
			setLayout( new BorderLayout());
			// AWT limits the value to maximum minus visible, so with visible 4 and range 1 to 20,
			// the thumb reports values from 1 to 16.
			scrollBar = new Scrollbar( Scrollbar.VERTICAL, 1, 4, 1, 20 );
			scrollBar.addAdjustmentListener(this);

            add( tamilPanel,  "West"   );
			add( scrollBar,   "East"   );

			tamilPanel.attachScrollBar( scrollBar );
                  
		    tamilPanel.move( 0, 0 );
            // Leaves 16 pixels for the scrollbar on the east side; a 400-pixel applet gives a
            // 384-pixel area.
            tamilPanel.resizeArea( panelWidth - 16, panelHeight, lineMargin );
            }

        tamilPanel.show();
        }

   public void paint( Graphics g ) { 
        tamilPanel.paint( g );
        }
        
	/**
	 * repaint requests reach update, and this empty update draws nothing and clears nothing, so
	 * the applet's paint runs only for paints the system starts itself.
	 */
	public void update( Graphics g ) { }

    public String getString()    { return tamilPanel.getText();        }
    public String getCode()      { return tamilPanel.getCode();        }
    public String getSelectedText() { return tamilPanel.getSelectedText(); }
    public String getCursorText(){ return tamilPanel.getCursorText(); }
    public String getLastToken() { return tamilPanel.getLastToken();   }
    public String getKeyCode()   { return tamilPanel.getKeyCode();     }
    public String lookupKey( String key ){
                                   return tamilPanel.lookupKey(key);  }
    public String getPreviousText(){ return tamilPanel.getPreviousText(); }
    public String convertText( String s ) {
        return tamilPanel.convertText( s );
        }
    public String transliterate( String s ) {
        return tamilPanel.transliterate( s );
        }
    public String findMatch(  String s ) {
        return tamilPanel.findMatch( s );
        }
    /**
     * The area is reset to a single space rather than an empty string, the same text it is built
     * with.
     */
    public void   clearText()    { tamilPanel.setText(" ");           
                                   tamilPanel.redraw();                              }
    public void   setText( String s) { 
                                   tamilPanel.setText(s);  
                                   tamilPanel.redraw();                }
    public void    appendText( String s) { 
                                   tamilPanel.appendText( s );
                                   tamilPanel.redraw();                }
    /**
     * Called by CharMapPanel for each key click; focus returns to the text area so typing can
     * continue there.
     */
    public void commitText( String s) { 
                                   tamilPanel.commitText( s );
                                   tamilPanel.redraw();                  
                                   tamilPanel.requestFocus();            }
    public void   pressKey( int key )   { 
                                   tamilPanel.pressKey( key );   }
                                   
    
    public void   setCursor(  int pos    )   { 
                                   tamilPanel.setCursor( pos ); }
                                   
    public String replaceRange( String s, int pos1, int pos2 ) {
        return tamilPanel.replaceRange( s, pos1, pos2 );
        }
        
    public String getCharAt( int pos ) {
        return tamilPanel.getCharAt( pos ); 
    }

    public void   insertText( String s ){
        tamilPanel.insertText( s );
    }

    public void selectText( String s) {
                                   tamilPanel.selectText( s );  }
                                   

    // required by the AdjustmentListener interface
    
    public void adjustmentValueChanged(AdjustmentEvent e) { 
        // Only a TRACK event uses the new value, passing it to scrollTo. Unit increment and
        // decrement call scrollUp and scrollDown, block increment and decrement call pageDown and
        // pageUp, and each handled event ends with a repaint.
        int type     = e.getAdjustmentType();
        int mark     =  e.getValue();
        
            
            if ( type  == AdjustmentEvent.TRACK ) {
                tamilPanel.scrollTo( mark );
                repaint();
                }
            if ( type  == AdjustmentEvent.UNIT_INCREMENT) {
                tamilPanel.scrollUp();
                repaint();
                }
            if ( type  == AdjustmentEvent.UNIT_DECREMENT )  {
                tamilPanel.scrollDown();
                repaint();
                }
            if ( type  == AdjustmentEvent.BLOCK_INCREMENT )  {
                tamilPanel.pageDown();
                repaint();
                }
            if ( type  == AdjustmentEvent.BLOCK_DECREMENT )  {
                tamilPanel.pageUp();
                repaint();
                }
    }
    
    /**
     * Runs before init, so the width table is filled before any parameter is read; only indices 32
     * through 127 are set.
     */
    public QLWPApplet_tamil() {

    glyphWidths[32] = 96;
    glyphWidths[33] = 131;
    glyphWidths[34] = 169;
    glyphWidths[35] = 146;
    glyphWidths[36] = 163;
    glyphWidths[37] = 138;
    glyphWidths[38] = 169;
    glyphWidths[39] = 148;
    glyphWidths[40] = 232;
    glyphWidths[41] = 133;
    glyphWidths[42] = 153;
    glyphWidths[43] = 146;
    glyphWidths[44] = 225;
    glyphWidths[45] = 171;
    glyphWidths[46] = 165;
    glyphWidths[47] = 142;
    glyphWidths[48] = 167;
    glyphWidths[49] = 130;
    glyphWidths[50] = 175;
    glyphWidths[51] = 231;
    glyphWidths[52] = 156;
    glyphWidths[53] = 136;
    glyphWidths[54] = 228;
    glyphWidths[55] = 228;
    glyphWidths[56] = 32;
    glyphWidths[57] = 173;
    glyphWidths[58] = 227;
    glyphWidths[59] = 91;
    glyphWidths[60] = 92;
    glyphWidths[61] = 93;
    glyphWidths[62] = 129;
    glyphWidths[63] = 250;
    glyphWidths[64] = 32;
    glyphWidths[65] = 33;
    glyphWidths[66] = 34;
    glyphWidths[67] = 35;
    glyphWidths[68] = 36;
    glyphWidths[69] = 37;
    glyphWidths[70] = 38;
    glyphWidths[71] = 39;
    glyphWidths[72] = 40;
    glyphWidths[73] = 41;
    glyphWidths[74] = 42;
    glyphWidths[75] = 43;
    glyphWidths[76] = 44;
    glyphWidths[77] = 45;
    glyphWidths[78] = 46;
    glyphWidths[79] = 47;
    glyphWidths[80] = 48;
    glyphWidths[81] = 49;
    glyphWidths[82] = 50;
    glyphWidths[83] = 51;
    glyphWidths[84] = 52;
    glyphWidths[85] = 53;
    glyphWidths[86] = 54;
    glyphWidths[87] = 55;
    glyphWidths[88] = 56;
    glyphWidths[89] = 57;
    glyphWidths[90] = 58;
    glyphWidths[91] = 59;
    glyphWidths[92] = 60;
    glyphWidths[93] = 61;
    glyphWidths[94] = 62;
    glyphWidths[95] = 63;
    glyphWidths[96] = 64;
    glyphWidths[97] = 132;
    glyphWidths[98] = 169;
    glyphWidths[99] = 151;
    glyphWidths[100] = 158;
    glyphWidths[101] = 139;
    glyphWidths[102] = 169;
    glyphWidths[103] = 148;
    glyphWidths[104] = 232;
    glyphWidths[105] = 134;
    glyphWidths[106] = 153;
    glyphWidths[107] = 146;
    glyphWidths[108] = 226;
    glyphWidths[109] = 128;
    glyphWidths[110] = 160;
    glyphWidths[111] = 143;
    glyphWidths[112] = 167;
    glyphWidths[113] = 146;
    glyphWidths[114] = 174;
    glyphWidths[115] = 231;
    glyphWidths[116] = 161;
    glyphWidths[117] = 135;
    glyphWidths[118] = 228;
    glyphWidths[119] = 228;
    glyphWidths[120] = 32;
    glyphWidths[121] = 172;
    glyphWidths[122] = 227;
    glyphWidths[123] = 123;
    glyphWidths[124] = 124;
    glyphWidths[125] = 125;
    glyphWidths[126] = 244;
    glyphWidths[127] = 127;

    }
}
