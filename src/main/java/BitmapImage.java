/*
 * Converts a packed one-bit-per-pixel bitmap, read from a byte array starting at an offset, into
 * an AWT Image once, in the constructor; set bits become opaque black and clear bits become opaque
 * white.
 */
import java.awt.Image;
import java.awt.Panel;
import java.awt.image.MemoryImageSource;

class BitmapImage {
    byte bitmapData[];
    int  width, height;
    int  bytesPerRow;
    int  dataOffset;
    
    Image image;
    
    BitmapImage( byte[] data, int offset, int w, int h ) {

        int imgData[];

        bitmapData = data;
        width      = w;
        height     = h;
        dataOffset = offset;
        
        imgData = new int[ w*h ];


        // create a memoryImageSource from the bitmap 
        bytesPerRow = ( w + 7 ) / 8;
        
        for ( int y = 1, j = 0; y <= h; y++, j += w ) {
            for ( int x = 1; x <= w; x++ ) {
                imgData[ j +  x - 1] = ( getBit( x, y ) == 1 ) ?
                                      0xFF000000 : 0xFFFFFFFF;
            }
        }

        Panel p = new Panel();
        image = p.createImage( new MemoryImageSource( w, h, imgData, 0, w ));
    }

    Image getImage() { return image; }

    int getBit( int x, int y ) {
        int byteIndex;
        int bitIndex;

        // Coordinates are 1-based and each row is padded to whole bytes, leftmost pixel in the
        // high bit; for w=10 (2 bytes per row), x=10 and y=2 give byte offset+3, bit index 1,
        // shift 6.
        byteIndex = dataOffset + (( (y-1)*bytesPerRow ) + ((x-1)/8) );
        bitIndex = (x-1) % 8;

        return ( ( bitmapData[ byteIndex ] >> (7 - bitIndex) ) & 0x01 );
    }
}
