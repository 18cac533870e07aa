package app.holder;

/**
 * One hand set: the preview drawable shown in the picker and the hour, minute and second hand
 * drawables saved when it is chosen.
 */
public class HandStyleHolder {
    public int style;
    public int hourStyle;
    public int minuteStyle;
    public int secondStyle;

    public HandStyleHolder(int style, int hourStyle, int minuteStyle, int secondStyle) {
        this.style = style;
        this.hourStyle = hourStyle;
        this.minuteStyle = minuteStyle;
        this.secondStyle = secondStyle;
    }

    public int getStyle() {
        return style;
    }
}
