/*
 * Stand-in for the range seek bar library's change listener (not served by the registry): told of
 * each value change of a RangeSliderView and of the end of each drag.
 */
package ui;

public interface RangeChangeListener {
    void onRangeChanged(RangeSliderView view, float left, float right, boolean isFromUser);

    void onTrackingStopped(RangeSliderView view, boolean isLeft);
}
