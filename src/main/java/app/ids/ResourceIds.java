/*
 * Holds three public static int arrays of fixed integer values, with one, ten and nine entries. In
 * the ten-entry and nine-entry arrays, each value is one greater than the value before it.
 */
package app.ids;

public final class ResourceIds {
    public static final int[] singleIds = new int[]{
            2130968890,
    };

    public static final int[] tenIds = new int[]{
            2130969142,
            2130969143,
            2130969144,
            2130969145,
            2130969146,
            2130969147,
            2130969148,
            2130969149,
            2130969150,
            2130969151,
    };

    public static final int[] nineIds = new int[]{
            2130969580,
            2130969581,
            2130969582,
            2130969583,
            2130969584,
            2130969585,
            2130969586,
            2130969587,
            2130969588,
    };
}
