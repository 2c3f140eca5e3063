/*
 * Event that carries current and total time as strings and parses them into ints only when they
 * are read.
 */
package com.cyvotec.freemusicplayer.bus;

public class TimeEvent {
    private String current;
    private String total;

    public TimeEvent(String current, String total) {
        this.current = current;
        this.total = total;
    }

    /**
     * Returns 0 and prints the stack trace for null or non-numeric text: "42" gives 42, "1:05"
     * gives 0.
     */
    public int getCurrent() {

        int time = 0;
        try {
            time = Integer.parseInt(current);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return time;
    }

    public int getTotal() {
        int time = 0;
        try {
            time = Integer.parseInt(total);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return time;
    }
}
