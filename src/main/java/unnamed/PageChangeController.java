/*
 * Lets listeners register for page changes and scroll progress, and lets the state be reset.
 */
package unnamed;

public interface PageChangeController
{
    void addPageChangeListener(PageChangeListener listener);

    void addScrollListener(PageScrollListener listener);

    void reset();
}
