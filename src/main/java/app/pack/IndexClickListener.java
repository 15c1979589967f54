/*
 * Callback receiving the grid index of a clicked card slot.
 */
package app.pack;

public interface IndexClickListener {

    void onClick(int i);
}
