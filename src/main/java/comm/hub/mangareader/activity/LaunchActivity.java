/*
 * A splash screen that waits for remote settings before opening the main screen. With a network
 * connection, onCreate attaches a child listener to the DATA_TAG node of the Firebase database.
 * Each added child copies ad unit ids, URLs and scraping class names into static AppConstants
 * fields that other screens read. If the update value differs from ZERO_TEXT a dialog is shown and
 * the screen stays; otherwise demo overrides may apply and MainActivity starts with the package
 * name. With no network nothing is attached and the screen stays open.
 */
package comm.hub.mangareader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;

import comm.hub.mangareader.R;

import unnamed.AppConstants;
import unnamed.DialogHelper;

public class LaunchActivity extends AppCompatActivity {

    private Firebase firebaseRef;
    /**
     * Empty by default and replaced only by a non-empty "package" extra; it goes to the update
     * dialog and to MainActivity.
     */
    public String packageName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_intro);

        if (getIntent().getExtras() != null) {
            try {
                String packageExtra = getIntent().getExtras().getString("package");
                // A missing extra makes getString return null and isEmpty throw; the catch absorbs
                // this and the default stays.
                if (!packageExtra.isEmpty()) packageName = packageExtra;
            } catch (Exception e) {
            }
        }

        if (DialogHelper.isNetworkAvailable(this)) {
            firebaseRef = new Firebase(AppConstants.FIREBASE_URL).child(AppConstants.DATA_TAG);
            firebaseRef.addChildEventListener(childListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // firebaseRef stays null when there was no network, so there is then no listener to
        // remove.
        if (firebaseRef != null) {
            firebaseRef.removeEventListener(childListener);
        }
    }
        
     /**
      * If a child lacks any key read below, getValue returns null and toString throws. The catch
      * then drops the rest of that child: fields already copied stay set, and the screen does not
      * move on.
      */
     private ChildEventListener childListener = new ChildEventListener() {
        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String s) {
            try {
                AppConstants.INTERSTITIAL_UNIT_ID = dataSnapshot.child(AppConstants.INTERSTITIAL_ID_KEY).getValue().toString();
                AppConstants.BANNER_UNIT_ID = dataSnapshot.child(AppConstants.BANNER_ID_KEY).getValue().toString();
                AppConstants.CLICK_COUNT = dataSnapshot.child(AppConstants.CLICK_COUNT_KEY).getValue().toString();
                AppConstants.DEMO_URL = dataSnapshot.child(AppConstants.URL_LINK_DEMO_KEY).getValue().toString();
                AppConstants.DEMO_VIDEO_URL= dataSnapshot.child(AppConstants.VIDEO_LINK_DEMO_KEY).getValue().toString();
                AppConstants.APP_PACKAGE_ID = dataSnapshot.child(AppConstants.PACKAGE_RATE_KEY).getValue().toString();
                AppConstants.BASE_URL = dataSnapshot.child(AppConstants.DOMAIN_KEY).getValue().toString();
                AppConstants.LIST_ITEM_WRAP_CLASS = dataSnapshot.child("item").getValue().toString();
                AppConstants.STORY_ITEM_CLASS = dataSnapshot.child("itemsearch").getValue().toString();

                // The update value is compared as text. Any value other than ZERO_TEXT shows the
                // dialog with the message, the package name and that value. The listener stays
                // attached, so each further child added repeats these steps.
                if (!dataSnapshot.child(AppConstants.UPDATE_APP_KEY).getValue().toString().equals(AppConstants.ZERO_TEXT)) {
                
                 DialogHelper.showUrlDialog(LaunchActivity.this,  dataSnapshot.child("message").getValue().toString(), LaunchActivity.this.packageName,
                        dataSnapshot.child(AppConstants.UPDATE_APP_KEY).getValue().toString());

                     
                } else{
                      // A demo value other than ZERO_TEXT points every listing and search path at
                      // DEMO_URL and keeps that value in SCREEN_DEMO.
                      if (!dataSnapshot.child(AppConstants.SCREEN_DEMO_KEY).getValue().toString().equals(AppConstants.ZERO_TEXT)) {
                      
                      // DEMO_URL was copied from this same child above, so every path here takes
                      // this child's demo link.
                      AppConstants.GENRE_PATH = AppConstants.DEMO_URL;
                      AppConstants.TOP_COMPLETED_URL_PATH = AppConstants.DEMO_URL;
                      AppConstants.TOP_ONGOING_URL_PATH = AppConstants.DEMO_URL;
                      AppConstants.NEWEST_ONGOING_URL_PATH = AppConstants.DEMO_URL;
                      AppConstants.LATEST_ONGOING_URL_PATH = AppConstants.DEMO_URL;
                      AppConstants.SEARCH_PATH = AppConstants.DEMO_URL;
                      AppConstants.TOP_VIEW_URL_PATH = AppConstants.DEMO_URL;
                      
                 
                      AppConstants.SCREEN_DEMO = dataSnapshot.child(AppConstants.SCREEN_DEMO_KEY).getValue().toString();
                        }
                      
                    // Only the first child opens MainActivity.
                    firebaseRef.removeEventListener(this);
                    Intent intent = new Intent(LaunchActivity.this, MainActivity.class)
                            .putExtra("sPackage", LaunchActivity.this.packageName);
                    LaunchActivity.this.startActivity(intent);

                    // finish removes the splash screen from the back stack, so going back from
                    // MainActivity does not return here.
                    LaunchActivity.this.finish();
                }
            }
            catch (Exception e){

            }
        }

        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String s) {
        }

        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {
        }

        @Override
        public void onChildMoved(DataSnapshot dataSnapshot, String s) {
        }

        // Cancellation is ignored, so if the read is refused no child arrives and the splash
        // screen stays open.
        @Override
        public void onCancelled(FirebaseError firebaseError) {
        }
    };
}
