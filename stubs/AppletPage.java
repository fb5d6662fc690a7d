/*
 * Stand-in for the web page and the browser plug-in that host the two applets; no applet viewer
 * runs here. It gives each applet its parameters, a code base (the folder the project's classes
 * load from) and this context, and main shows both applets in one Frame.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class AppletPage implements AppletContext {
    Hashtable<String, Applet> applets = new Hashtable<>();
    URL codeBase = QLWPApplet_tamil.class.getProtectionDomain().getCodeSource().getLocation();

    /** Loads the applet under the name: sets its stub and calls init. */
    Applet load( final Applet applet, String name, final Map<String, String> parameters ) {
        applets.put( name, applet );
        applet.setStub( new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return codeBase; }
            public URL getCodeBase() { return codeBase; }
            public String getParameter( String name ) { return parameters.get( name ); }
            public AppletContext getAppletContext() { return AppletPage.this; }
            public void appletResize( int width, int height ) { applet.setSize( width, height ); }
        } );
        applet.init();
        return applet;
    }

    public Applet getApplet( String name ) { return applets.get( name ); }
    public Enumeration<Applet> getApplets() { return applets.elements(); }
    public Image getImage( URL url ) { return Toolkit.getDefaultToolkit().getImage( url ); }
    public AudioClip getAudioClip( URL url ) { return null; }
    public void showDocument( URL url ) { }
    public void showDocument( URL url, String target ) { }
    public void showStatus( String status ) { }
    public void setStream( String key, InputStream stream ) { }
    public InputStream getStream( String key ) { return null; }
    public Iterator<String> getStreamKeys() { return null; }

    /** Each argument NAME=VALUE is a parameter of the text area applet. */
    public static void main( String[] args ) {
        Map<String, String> parameters = new HashMap<>();
        for ( String arg : args )
            parameters.put( arg.substring( 0, arg.indexOf( '=' ) ), arg.substring( arg.indexOf( '=' ) + 1 ) );

        AppletPage page = new AppletPage();
        Applet area = page.load( new QLWPApplet_tamil(), "JTextArea", parameters );
        Applet keys = page.load( new CMPTamil(), "CMPTamil", new HashMap<String, String>() );

        int height = "0".equals( parameters.get( "ZY" ) ) ? 28 : 200;
        area.setPreferredSize( new Dimension(
            Integer.parseInt( parameters.getOrDefault( "WIDTH", "400" ) ),
            Integer.parseInt( parameters.getOrDefault( "HEIGHT", "" + height ) ) ) );
        keys.setPreferredSize( new Dimension( 400, 240 ) );

        Frame frame = new Frame( "Tamil" );
        frame.add( area, BorderLayout.NORTH );
        frame.add( keys, BorderLayout.CENTER );
        frame.addWindowListener( new WindowAdapter() {
            public void windowClosing( WindowEvent e ) { System.exit( 0 ); }
        } );
        area.start();
        keys.start();
        frame.pack();
        frame.setVisible( true );
    }
}
