/*
 * Describes one wallpaper: its id, image URLs, title, source category, a favourite status code and
 * a checked flag. Identity and hashing rest on the id alone, so copies with differing status or
 * checked state are equal.
 */
package com.galnotix.beautifulwallpapers.models;

import com.galnotix.beautifulwallpapers.screen.WallpaperCategory;

public class WallpaperItem {
    private String id;
    private String thumbnailUrl;
    private String url;
    private boolean checked;
    private int status;
    private String title;
    private WallpaperCategory source;

    public WallpaperItem(String title, WallpaperCategory source, int status, String id, String thumbnailUrl, String url){
        this.title = title;
        this.source = source;
        this.status = status;
        // Items always start unchecked.
        checked = false;
        this.id = id;
        this.thumbnailUrl = thumbnailUrl;
        this.url = url;
    }

    /**
     * This constructor sets the title to "NoTitle" and leaves status at its default of 0.
     */
    public WallpaperItem(WallpaperCategory source, String id, String thumbnailUrl, String url){
        this.title = "NoTitle";
        this.source = source;
        checked = false;
        this.id = id;
        this.thumbnailUrl = thumbnailUrl;
        this.url = url;
    }

    public String getTitle(){
        return title;
    }

    public WallpaperCategory getSource() { return source; }

    public void setSource(WallpaperCategory source) {
        this.source = source;
    }

    public int getStatus(){
        return status;
    }

    /**
     * The setter returns the value it was given, not the previous state.
     */
    public boolean setChecked(boolean isChecked){
        checked = isChecked;
        return isChecked;
    }

    public boolean isChecked(){
        return checked;
    }

    /**
     * The new status is returned, not the old one.
     */
    public int setStatus(int newStatus){
        status = newStatus;
        return newStatus;
    }

    public String getId() {
        return id;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        WallpaperItem other = (WallpaperItem) obj;
        // Only ids are compared, and a null id here throws NullPointerException.
        if (!id.equals(other.id))
            return false;
        return true;
    }

    /**
     * Matches equals, so equal items hash alike.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
