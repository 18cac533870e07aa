/*
 * Pairs an int image value with a premium flag, both public and first set by the constructor.
 */
package analogclock.digitalclock.clockwallpaper.model;

public class ImageData {
    public int ivImage;
    public boolean isPremiume;

    public ImageData(int ivImage, boolean isPremiume) {
        this.ivImage = ivImage;
        this.isPremiume = isPremiume;
    }

}
