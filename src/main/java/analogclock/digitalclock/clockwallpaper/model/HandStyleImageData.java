package analogclock.digitalclock.clockwallpaper.model;

/**
 * One hand set: hour, minute and second hand drawables, the scale (dial) drawable and a premium
 * flag.
 */
public class HandStyleImageData {
    public int hourImage;
    public int minuteImage;
    public int secondImage;
    public int scaleImage;
    public boolean isPremiume;

    public HandStyleImageData(int hourImage, int minuteImage, int secondImage, int scaleImage, boolean isPremiume) {
        this.hourImage = hourImage;
        this.minuteImage = minuteImage;
        this.secondImage = secondImage;
        this.scaleImage = scaleImage;
        this.isPremiume = isPremiume;
    }
}
