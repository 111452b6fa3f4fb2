/*
 * Plain data for one daily check-in slot: its day index, the points it grants, and its special and
 * checked flags.
 */
package app.spin.ui;

public class DailyCheckInItem {
    public int dayIndex;
    public int amount;
    public boolean isSpecial;
    public boolean isChecked;

    public DailyCheckInItem() {
    }

    public DailyCheckInItem(int dayIndex, int amount, boolean isSpecial, boolean isChecked) {
        this.dayIndex = dayIndex;
        this.isSpecial = isSpecial;
        this.isChecked = isChecked;
        this.amount = amount;
    }
}
