package listeners;

import android.app.Activity;

import com.lanlaria.lanlaria_sdk.interfaces.ErrorListener;
import com.lanlaria.lanlaria_sdk.models.output.ConsentDetailsResponse;

/** Gets the details of a consent; the details' errors are shown on getActivity(). */
public interface ConsentDetailsListener extends ErrorListener {
    void onConsentDetails(ConsentDetailsResponse response);

    Activity getActivity();
}
