/*
 * Callbacks for reordering and dismissing list items: dropping, moving, dismissing and selecting
 * by position.
 */
package unnamed;

public interface ItemMoveCallback {
    boolean canDropItem(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    void onItemMove(int fromPosition, int toPosition);

    void onItemSelected(int position);
}
