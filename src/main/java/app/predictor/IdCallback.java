/*
 * Callback that receives a single Integer id.
 */
package app.predictor;

public interface IdCallback {
    void accept(Integer id);
}
