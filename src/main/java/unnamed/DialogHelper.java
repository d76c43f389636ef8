/*
 * Static helpers for the UI: a URL prompt, a one-button message dialog, a connectivity check that
 * opens a "No Internet" dialog when offline, and hiding the soft keyboard. checkInternetOrPrompt
 * combines isNetworkAvailable and showNoInternetDialog. That dialog is built on showMessageDialog,
 * and its button opens the system settings and then finishes the activity. The dialog methods call
 * show() right away and return the dialog that is showing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.InputMethodManager;

public class DialogHelper
{
    public static Dialog showUrlDialog(final Activity activity, String title, String message, final String url){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        // Ok opens the URL in whatever app handles ACTION_VIEW and then finishes the calling
        // activity, so the user does not come back to it.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW , Uri.parse(url));
                activity.startActivity(intent);
                activity.finish();
            }
        });
        // Cancel has an empty handler, so pressing it only closes the dialog and the activity
        // keeps running.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Not cancelable, so the back key or a touch outside cannot dismiss it. The user has to
        // choose Ok or Cancel.
        builder.setCancelable(false);
        return builder.show();
    }

    public static Dialog showMessageDialog(Context context, String msg, DialogInterface.OnClickListener listener)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);
        // The only button is the negative slot, labelled "Ok". The caller's listener runs when it
        // is pressed.
        builder.setNegativeButton("Ok", listener);

        return builder.show();
    }


    public static boolean checkInternetOrPrompt(Activity currentActivity)
    {
        // Returns true when a network is connected. Otherwise it shows the no-internet dialog and
        // returns false, so callers should stop their network work on false.
        if(isNetworkAvailable(currentActivity)==true)
            return true;
        else
        {
            showNoInternetDialog(currentActivity);
            return false;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            // Any exception in the lookup, such as a missing service, is caught below and counts
            // as offline.
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network, so the result is false.
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            } else
                return false;
        } catch (Exception ex) {
            return false;
        }
    }

    public static void showNoInternetDialog(final Activity activity)
    {
        showMessageDialog(activity, "No Internet !", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The button takes the user to the system settings and finishes the activity, so
                // the user has to start it again after reconnecting.
                activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
                activity.finish();
            }
        });
    }

    public static void hideKeyboard(Activity activity)
    {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // If nothing has focus, getCurrentFocus returns null and the call throws. The empty
            // catch turns that into doing nothing.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }


}
