/**
 * The typewriter table decoder's view of the layout set on the host.
 */
class ScriptTable {
    ControlHost host;
    LayoutData  layout;

    ScriptTable( ControlHost host ) {
        this.host = host;
    }

    void load() {
        layout = host.getLayoutData();
    }

    byte[] lookup( int key ) {
        return layout.lookup( key );
    }
}
