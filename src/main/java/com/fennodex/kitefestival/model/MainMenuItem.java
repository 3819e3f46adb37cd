package com.fennodex.kitefestival.model;

/**
 * One Home tile: its title, its icon, and the outer and inner colours of its circle as text that
 * Color.parseColor accepts.
 */
public class MainMenuItem {
    private String title;
    private int icon;
    private String outerColor;
    private String innerColor;

    public MainMenuItem(String title, int icon, String outerColor, String innerColor) {
        this.title = title;
        this.icon = icon;
        this.outerColor = outerColor;
        this.innerColor = innerColor;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public String getOuterColor() {
        return outerColor;
    }

    public String getInnerColor() {
        return innerColor;
    }
}
