/**
 * What the decoders need from the text area that owns them.
 */
interface ControlHost {
    /** The key layout set on the host. */
    LayoutData getLayoutData();
}
