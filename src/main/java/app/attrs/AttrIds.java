/*
 * Holds public int arrays of attribute resource ids, one array per styled component, and declares
 * nothing else. Every array lists its values in ascending order.
 */
package app.attrs;

public abstract class AttrIds {
    /**
     * tintedElevationOverlay holds all six of these values plus four more, with ascending order
     * kept.
     */
    public static final int[] elevationOverlay = {16843247, 16843248, 16843249, 2130969132, 2130970195, 2130970196};

    public static final int[] cardView = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969103, 2130969105, 2130969106, 2130969116, 2130969815, 2130969926};

    public static final int[] materialThemeColors = {2130970403};

    public static final int[] themedBackgroundTint = {16842930, 16843256, 2130969191, 2130969192, 2130970403};

    /**
     * The first four values of themedBackgroundTint; that array adds the single value of
     * materialThemeColors at the end.
     */
    public static final int[] backgroundTint = {16842930, 16843256, 2130969191, 2130969192};

    public static final int[] textStyle = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968631, 2130968633, 2130969085, 2130969090, 2130969176, 2130969179, 2130969321, 2130969358, 2130969363, 2130969442, 2130969474, 2130969490, 2130969830, 2130969888, 2130970039, 2130970073, 2130970109, 2130970194, 2130970334, 2130970433};

    public static final int[] closeIcon = {16843239, 2130969416, 2130969831};

    public static final int[] titleBar = {16843039, 16843040, 2130969663, 2130969668};

    public static final int[] daySelector = {16842994, 16843062, 2130968624, 2130969719, 2130970036, 2130970086, 2130970399};

    public static final int[] tintedElevationOverlay = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969132, 2130970195, 2130970196, 2130970204, 2130970205};

    /**
     * Holds exactly the same ten values, in the same order, as tintedElevationOverlay.
     */
    public static final int[] tintedSurfaceOverlay = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969132, 2130970195, 2130970196, 2130970204, 2130970205};
}
