package listeners;

import android.app.Activity;
import android.widget.Toast;

import com.prilalia.custom.ApiError;

/** Shows an error on the activity, run on its UI thread; kind 0 (the one the SDK uses) is a toast. */
public final class ErrorRunnable implements Runnable {

    private final int kind;
    private final Activity activity;
    private final ApiError error;

    public ErrorRunnable(int kind, Activity activity, ApiError error) {
        this.kind = kind;
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        if (kind == 0) {
            Toast.makeText(activity, error.getStatus() + ". " + error.getDescription(), Toast.LENGTH_LONG).show();
        }
    }
}
