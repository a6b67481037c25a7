package unnamed;

/**
 * The menu position last picked in GIFMainActivity.
 */
public class SelectionState {
    public static int selectedIndex;
}
