// Stand-in for the ad SDK's ad request: it carries nothing, there is no ad network here.
package unnamed;

public class AdRequestParams {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequestParams build() {
            return new AdRequestParams();
        }
    }
}
