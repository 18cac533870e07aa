package app.ads.core.house;

/**
 * One entry of the house-ads feed: its image, its id and the address it opens.
 */
public class HouseAdItem {
    public String image;
    public String id;
    public String url;
}
