package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Asks the user for 1 to 5 stars. The dialog is drawn in backgroundColor with its text and Submit
 * button in textColor; Submit hands the stars picked (0 if none) to the listener and closes.
 */
public class RatingDialog {

    public interface RatingListener {
        void onRatingSelected(int rating);
    }

    public static AlertDialog show(Context context, int backgroundColor, int textColor, final RatingListener listener) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(padding, padding, padding, 0);

        TextView message = new TextView(context);
        message.setText("Enjoying the app? Rate it:");
        message.setTextColor(textColor);
        content.addView(message);

        final RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        // Wrap content, or the bar stretches and shows more than five stars.
        content.addView(ratingBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button dismisses the dialog itself.
                        listener.onRatingSelected((int) ratingBar.getRating());
                    }
                })
                .create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
        dialog.show();
        // The button exists only once the dialog is shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(textColor);
        return dialog;
    }
}
