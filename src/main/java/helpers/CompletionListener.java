package helpers;

/**
 * Something to run once a step has completed, such as leaving the now-playing screen.
 */
public abstract class CompletionListener {
    public abstract void onComplete();
}
