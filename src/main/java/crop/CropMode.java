package crop;

/**
 * The crop window's mode on the crop screen: ON shows the window with its guide lines.
 */
public enum CropMode {
    /**
     * CropOptions parcels this by name, so renaming ON changes what it writes and reads.
     */
    ON
}
