/*
 * No-op implementations of PageScrollListener and PageChangeListener. They can be registered where
 * a listener is required but no reaction is wanted.
 */
package unnamed;

public interface EmptyListeners
{
    class EmptyScrollListener
            implements PageScrollListener
    {
        @Override
        public void onPageScrolled(PageChangeController controller, int position, float percent) {
        }
    }

    class EmptyPageChangeListener
            implements PageChangeListener
    {
        @Override
        public void onPageChanged(PageChangeController controller, int oldPage, int newPage) {
        }
    }
}
