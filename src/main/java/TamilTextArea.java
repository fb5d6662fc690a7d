import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Scrollbar;

/**
 * The text area of QLWPApplet_tamil. The text is TSCII, one char below 256 per code; typed keys
 * go through a ModeDecoder, whose code 8 takes back the character before the cursor.
 */
class TamilTextArea extends Panel implements ControlHost {
    Applet       owner;
    StringBuffer text;
    int          cursor;
    int          selStart, selEnd;      // no selection when they are equal
    String       previousText = "";
    StringBuffer code = new StringBuffer();  // codes entered since getCode last read them
    String       keyCode = "";          // codes the last key or commit put in
    int          mode, firstLine, zY, lineMargin;
    Scrollbar    scrollBar;
    LayoutData   layoutData;
    ModeDecoder  decoder;
    byte         keyBuffer[] = new byte[ 8 ];
    Font         font = new Font( "TSCu_Paranar", Font.PLAIN, 16 );

    /**
     * fromFile is not read: the area loads no file. zY of 0 makes the one-line form.
     */
    TamilTextArea( Applet owner, String fromFile, String startText,
                   int mode, int firstLine, int zY ) {
        this.owner     = owner;
        this.text      = new StringBuffer( startText );
        this.cursor    = text.length();
        this.mode      = mode;
        this.firstLine = firstLine;
        this.zY        = zY;
        decoder = new ModeDecoder( this, mode );
    }

    public LayoutData getLayoutData() { return layoutData; }

    void setLayoutData( LayoutData layout ) {
        layoutData = layout;
        // the table decoder takes the layout when it is restarted
        decoder.process();
    }

    void attachScrollBar( Scrollbar sb ) { scrollBar = sb; }

    void resizeArea( int w, int h, int lineMargin ) {
        this.lineMargin = lineMargin;
        resize( w, h );
        setPreferredSize( new Dimension( w, h ) );
    }

    void redraw() { repaint(); }

    /**
     * The start of each line, from line 0, then the length of the text. Lines break after '\n'
     * and before a character that would reach into the right margin; the one-line form never
     * breaks.
     */
    int[] lines() {
        FontMetrics fm = getFontMetrics( font );
        int starts[] = new int[ text.length() + 2 ];
        int n = 1, x = 0;

        for ( int i = 0; i < text.length() && zY != 0; i++ ) {
            char c = text.charAt( i );

            x += fm.charWidth( c );
            if ( c == '\n' ) {
                starts[ n++ ] = i + 1;
                x = 0;
            }
            else if ( x > getSize().width - lineMargin && i > starts[ n - 1 ] ) {
                starts[ n++ ] = i;
                x = fm.charWidth( c );
            }
        }
        starts[ n++ ] = text.length();

        int result[] = new int[ n ];
        System.arraycopy( starts, 0, result, 0, n );
        return result;
    }

    public void paint( Graphics g ) {
        FontMetrics fm = getFontMetrics( font );
        int lines[] = lines(), h = fm.getHeight();

        g.setColor( Color.white );
        g.fillRect( 0, 0, getSize().width, getSize().height );
        g.setFont( font );

        for ( int l = firstLine; l < lines.length - 1; l++ ) {
            int x = 0, y = ( l - firstLine ) * h;

            for ( int i = lines[ l ]; i <= lines[ l + 1 ]; i++ ) {
                g.setColor( Color.black );
                if ( i == cursor && ( i < lines[ l + 1 ] || l == lines.length - 2 ) )
                    g.drawLine( x, y + 2, x, y + h - 2 );
                if ( i == lines[ l + 1 ] )
                    break;

                char c = text.charAt( i );
                if ( i >= selStart && i < selEnd ) {
                    g.setColor( Color.lightGray );
                    g.fillRect( x, y, fm.charWidth( c ), h );
                    g.setColor( Color.black );
                }
                if ( c != '\n' )
                    g.drawString( String.valueOf( c ), x, y + fm.getAscent() );
                x += fm.charWidth( c );
            }
        }
    }

    public boolean keyDown( Event evt, int key ) {
        pressKey( key );
        return true;
    }

    public boolean mouseDown( Event evt, int x, int y ) {
        FontMetrics fm = getFontMetrics( font );
        int lines[] = lines();
        int l = Math.min( firstLine + y / fm.getHeight(), lines.length - 2 );
        int i = lines[ l ];

        requestFocus();
        for ( int cx = 0; i < lines[ l + 1 ] && text.charAt( i ) != '\n'
                          && ( cx += fm.charWidth( text.charAt( i ) ) ) <= x; i++ )
            ;
        setCursor( i );
        return true;
    }

    void pressKey( int key ) {
        if ( key == Event.BACK_SPACE )
            change( Math.max( cursor - 1, 0 ), cursor, "" );
        else if ( key == Event.DELETE )
            change( cursor, Math.min( cursor + 1, text.length() ), "" );
        else if ( key == Event.LEFT )
            setCursor( cursor - 1 );
        else if ( key == Event.RIGHT )
            setCursor( cursor + 1 );
        else if ( key == Event.HOME )
            setCursor( 0 );
        else if ( key == Event.END )
            setCursor( text.length() );
        else if ( key == '\n' ) {
            if ( zY != 0 )
                change( cursor, cursor, "\n" );
        }
        else if ( key >= 32 && key < 256 ) {
            int n = type( decoder, key );

            apply( code, keyBuffer, n );
            keyCode = apply( new StringBuffer(), keyBuffer, n );
            put( 0, cursor, apply( new StringBuffer( text.substring( 0, cursor ) ), keyBuffer, n ) );
        }
    }

    /** Hands the key to the decoder; its output codes are in keyBuffer. */
    int type( ModeDecoder modeDecoder, int key ) {
        keyBuffer[0] = (byte) key;
        return modeDecoder.decode( 1, keyBuffer );
    }

    /**
     * Puts the n codes at the end of sb, a code 8 taking back the character before; returns the text of sb.
     */
    static String apply( StringBuffer sb, byte[] codes, int n ) {
        for ( int i = 0; i < n; i++ ) {
            if ( codes[i] != 8 )
                sb.append( (char)( codes[i] & 0xFF ) );
            else if ( sb.length() > 0 )
                sb.setLength( sb.length() - 1 );
        }
        return sb.toString();
    }

    /**
     * Replaces the characters from start to end with s and puts the cursor after s; returns the
     * characters replaced. The decoder is restarted, so no later key takes back what it did not
     * put out.
     */
    String change( int start, int end, String s ) {
        decoder.process();
        return put( start, end, s );
    }

    String put( int start, int end, String s ) {
        String replaced = text.substring( start, end );

        previousText = text.toString();
        text.replace( start, end, s );
        cursor   = start + s.length();
        selStart = selEnd = 0;
        repaint();
        return replaced;
    }

    int clamp( int pos ) { return Math.max( 0, Math.min( pos, text.length() ) ); }

    /** The last word of s, from the last space or line break in it. */
    static String lastWord( String s ) {
        return s.substring( Math.max( s.lastIndexOf( ' ' ), s.lastIndexOf( '\n' ) ) + 1 );
    }

    // the page's reads

    String getText()         { return text.toString(); }
    String getKeyCode()      { return keyCode; }
    String getPreviousText() { return previousText; }
    String getSelectedText() { return text.substring( selStart, selEnd ); }
    String getCursorText()   { return lastWord( text.substring( 0, cursor ) ); }
    String getLastToken()    { return lastWord( text.toString().replaceAll( "[ \n]+$", "" ) ); }

    String getCode() {
        String s = code.toString();
        code.setLength( 0 );
        return s;
    }

    String getCharAt( int pos ) {
        return ( pos < 0 || pos >= text.length() ) ? "" : String.valueOf( text.charAt( pos ) );
    }

    // the page's writes

    void setText( String s ) {
        change( 0, text.length(), s );
        scroll( 0 );
    }

    void appendText( String s ) { change( text.length(), text.length(), s ); }
    void insertText( String s ) { change( cursor, cursor, s ); }

    void commitText( String s ) {
        insertText( s );
        code.append( s );
        keyCode = s;
    }

    String replaceRange( String s, int pos1, int pos2 ) {
        return change( clamp( pos1 ), clamp( pos2 ), s );
    }

    void setCursor( int pos ) {
        decoder.process();
        cursor = clamp( pos );
        repaint();
    }

    void selectText( String s ) {
        int i = text.toString().indexOf( s );

        selStart = Math.max( i, 0 );
        selEnd   = ( i < 0 ) ? 0 : i + s.length();
        repaint();
    }

    // the page's conversions

    String lookupKey( String key ) {
        byte codes[] = layoutData.lookup( key.charAt( 0 ) );
        return ( codes == null ) ? "" : new String( codes );
    }

    String convertText( String s )   { return convert( s, mode ); }
    String transliterate( String s ) { return convert( s, 2 ); }

    /**
     * s as its characters would come out if typed in the mode, through a fresh ModeDecoder.
     */
    String convert( String s, int mode ) {
        ModeDecoder  fresh = new ModeDecoder( this, mode );
        StringBuffer out   = new StringBuffer();

        for ( int i = 0; i < s.length(); i++ )
            apply( out, keyBuffer, type( fresh, s.charAt( i ) ) );
        return out.toString();
    }

    String findMatch( String s ) {
        for ( String word : text.toString().split( "[ \n]+" ) )
            if ( word.startsWith( s ) )
                return word;
        return "";
    }

    // scrolling: firstLine is the first line shown, the scrollbar's value firstLine + 1

    void scrollTo( int mark ) { scroll( mark - 1 ); }
    void scrollUp()           { scroll( firstLine + 1 ); }
    void scrollDown()         { scroll( firstLine - 1 ); }
    void pageDown()           { scroll( firstLine + linesShown() ); }
    void pageUp()             { scroll( firstLine - linesShown() ); }

    int linesShown() { return getSize().height / getFontMetrics( font ).getHeight(); }

    void scroll( int line ) {
        firstLine = Math.max( 0, Math.min( line, lines().length - 2 ) );
        if ( scrollBar != null )
            scrollBar.setValue( firstLine + 1 );
        repaint();
    }
}
