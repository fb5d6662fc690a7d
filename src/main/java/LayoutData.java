/**
 * The key layout: for each key code, the codes it puts out.
 */
class LayoutData {
    byte layoutTable[];
    int  layoutOffsets[];

    LayoutData( byte[] layoutTable, int[] layoutOffsets ) {
        this.layoutTable   = layoutTable;
        this.layoutOffsets = layoutOffsets;
    }

    /**
     * The key's codes, an empty array for a key listed with no codes, null for a key that has no
     * entry.
     */
    byte[] lookup( int key ) {
        if ( key >= layoutOffsets.length || layoutOffsets[ key ] < 0 )
            return null;

        int  offset  = layoutOffsets[ key ];
        byte codes[] = new byte[ layoutTable[ offset ] ];

        System.arraycopy( layoutTable, offset + 1, codes, 0, codes.length );
        return codes;
    }
}
