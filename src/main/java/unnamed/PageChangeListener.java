/*
 * Called with the previous and the new page index when the current page changes.
 */
package unnamed;

public interface PageChangeListener
{
    void onPageChanged(PageChangeController controller, int oldPage, int newPage);
}
