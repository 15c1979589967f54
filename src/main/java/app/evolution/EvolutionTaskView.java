/*
 * Presents an EvolutionTask in a list. Order, label, id, count and view come straight from the
 * wrapped task, while value holds a number the caller sets and reads back, starting at 0.
 */
package app.evolution;

import app.game.MainActivity;

import app.navigation.NavigationPresenter;

public class EvolutionTaskView  {

    private boolean selected;
    private int value;
    private EvolutionTask task;

    public EvolutionTaskView(EvolutionTask task ) {
       this.task = task;

    }

    public int getValue() {
        return value;
    }

    public int getOrder() {
        return task.getOrder();
    }

    public int getLabelId() {

        return  task.getLabelId();
    }

    public int getId() {
        return task.getId();
    }

    public NavigationPresenter getView(MainActivity mainActivity) {
        return task.getView(mainActivity);
    }

    public int getCount() {
        return task.getCount();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
