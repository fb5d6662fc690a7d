/*
 * Checks that a one-bit bitmap reads its rows most significant bit first, after a starting offset,
 * with set bits opaque black and clear bits opaque white.
 */
import static org.junit.Assert.*;

import java.awt.image.PixelGrabber;
import org.junit.Test;

public class BitmapImageTest {

    @Test
    public void setBitsAreBlackAndClearBitsWhite() throws InterruptedException {
        // one byte before the bitmap, then two rows of 10 pixels, two bytes each
        byte data[] = { -1, (byte) 0x80, 0x40, 0x01, (byte) 0xC0 };
        // Row 0 is 0x80 0x40, so pixels 0 and 9 are set; row 1 is 0x01 0xC0, so pixels 7, 8 and 9
        // are set.
        String expected = "X........X" + ".......XXX";
        int pixels[] = new int[ 20 ];

        PixelGrabber grabber = new PixelGrabber( new BitmapImage( data, 1, 10, 2 ).getImage(),
                                                 0, 0, 10, 2, pixels, 0, 10 );
        assertTrue( grabber.grabPixels() );
        for ( int i = 0; i < 20; i++ )
            assertEquals( expected.charAt( i ) == 'X' ? 0xFF000000 : 0xFFFFFFFF, pixels[i] );
    }
}
