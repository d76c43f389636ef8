/*
 * Reports scrolling as the page position plus the fraction scrolled.
 */
package unnamed;

public interface PageScrollListener
{
    void onPageScrolled(PageChangeController controller, int position, float percent);
}
