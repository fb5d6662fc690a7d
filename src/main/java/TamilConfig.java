import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Scanner;

/**
 * Loads the typewriter key table from the resource tamil.layout: one key a line, the key
 * character, then its codes in hex, separated by spaces.
 */
class TamilConfig {
    // each entry: the number of codes, then the codes
    static byte layoutTable[];
    // indexed by key code 0-127: the offset of the key's entry, or -1
    static int  layoutOffsets[];

    static void load() {
        Scanner in = new Scanner( TamilConfig.class.getResourceAsStream( "/tamil.layout" ),
                                  "ISO-8859-1" );
        ByteArrayOutputStream table = new ByteArrayOutputStream();

        layoutOffsets = new int[ 128 ];
        Arrays.fill( layoutOffsets, -1 );

        while ( in.hasNextLine() ) {
            String fields[] = in.nextLine().split( " " );

            layoutOffsets[ fields[0].charAt( 0 ) ] = table.size();
            table.write( fields.length - 1 );
            for ( int i = 1; i < fields.length; i++ )
                table.write( Integer.parseInt( fields[i], 16 ) );
        }
        layoutTable = table.toByteArray();
    }
}
