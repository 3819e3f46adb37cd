package com.fennodex.kitefestival.model;

/**
 * A frame laid over the photo, with the title and site that the attribution dialog shows. The list
 * shows the frame drawable itself, so getImage and getImageResId give the same resource.
 */
public class FrameItem {
    private int imageResId;
    private String title;
    private String siteName;

    public FrameItem(int imageResId, String title, String siteName) {
        this.imageResId = imageResId;
        this.title = title;
        this.siteName = siteName;
    }

    public int getImage() {
        return imageResId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getTitle() {
        return title;
    }

    public String getSiteName() {
        return siteName;
    }
}
