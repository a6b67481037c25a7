// Stand-in for the ad SDK's banner sizes.
package unnamed;

public final class AdSizes {

    public static final AdSizes BANNER = new AdSizes();
}
