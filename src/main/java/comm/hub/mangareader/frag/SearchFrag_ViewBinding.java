/*
 * Connects SearchFrag to its layout. The constructor finds each required view by id, stores it in
 * the matching fragment field, and gives the search button a click listener that calls btnSearch.
 * unbind reverses this by nulling every field and removing the button listener. It may run only
 * once: a second call throws IllegalStateException because the target was already cleared.
 */
package comm.hub.mangareader.frag;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comm.hub.mangareader.R;
import comm.hub.mangareader.cusview.LoadMoreListView;

public class SearchFrag_ViewBinding implements Unbinder {
  private SearchFrag target;

  /**
   * Kept so that unbind can detach the listener from the button, which has no field on the
   * fragment.
   */
  private View btnSearchView;

  public SearchFrag_ViewBinding(final SearchFrag target, View source) {
    this.target = target;

    View view;
    target.rvMovie = Utils.findRequiredViewAsType(source, R.id.rvMovie, "field 'rvMovie'", LoadMoreListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.layoutProgressBar, "field 'loading'", RelativeLayout.class);
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", Spinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", Spinner.class);
    target.spinner3 = Utils.findRequiredViewAsType(source, R.id.spinner3, "field 'spinner3'", Spinner.class);
    target.edtSearcha = Utils.findRequiredViewAsType(source, R.id.edtSearcha, "field 'edtSearcha'", EditText.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'btnSearch'");
    btnSearchView = view;
    // ButterKnife's debouncing listener ignores a click that follows too closely on one already
    // handled, so a burst of rapid taps starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSearch();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMovie = null;
    target.loading = null;
    target.spinner1 = null;
    target.spinner2 = null;
    target.spinner3 = null;
    target.edtSearcha = null;
    target.swiperefresh = null;

    // Removing the listener drops the button's reference to target, which the anonymous listener
    // captured.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
