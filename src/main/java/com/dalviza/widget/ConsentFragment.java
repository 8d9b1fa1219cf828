package com.dalviza.widget;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.cyritra.app.feature_lending_common.impl.ui.aa.CamsConsentStatus;
import com.cyritra.app.feature_lending_common.impl.ui.aa.ConsentStatusEvent;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConsentFragment extends Fragment {
    public String userId;
    public String clientTransactID;
    public String fiuId;
    public String customerHandleId;
    public String customerMobile;
    public String useCaseId;
    public String addFip;
    public String fipId;
    public String triggerSmsEmail;
    public ConsentHost host;
    public String redirectionKey;
    public Context context;
    public FragmentActivity activity;
    /** The consent server's address (a setting: tests point it at a local server). */
    public static String consentUrl = "https://consent.example";

    @JavascriptInterface
    public String GetOtp() {
        Log.v("getORP","getORP");
        SharedPreferences sharedPref = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        // Retrieve the value using the key
        String Newotp = sharedPref.getString("Otp", "default_value");
        return Newotp;
    }

    public final void postFailure(Intent data) {
        if (data != null) {
            data.getStringExtra("ERROR_CODE");
            data.getStringExtra("ERROR_MESSAGE");
        }

        EventBus.getDefault().post(new ConsentStatusEvent(CamsConsentStatus.FAILURE, null, null, null, 14));
    }

    public final void validateAndStart(ConsentRequest consentRequest, String jsonString){
        String inputError = "success";
        if (consentRequest.userId == null || consentRequest.userId.trim().equalsIgnoreCase("")) {
            inputError = "User Id is missing";
        }else if (consentRequest.clientTransactID == null || consentRequest.clientTransactID.trim().equalsIgnoreCase("")) {
            inputError = "client id is missing";
        }  else if (consentRequest.customerHandleId == null || consentRequest.customerHandleId.trim().equalsIgnoreCase("")) {
            inputError = "Customer handle id is missing";
        } else if (consentRequest.customerMobile == null || consentRequest.customerMobile.trim().equalsIgnoreCase("")) {
            inputError = "Customer mobile is missing";
        } else if (consentRequest.useCaseId == null || consentRequest.useCaseId.trim().equalsIgnoreCase("")) {
            inputError = "Usecase Id is missing";
        } else if (consentRequest.fiuId == null || consentRequest.fiuId.equalsIgnoreCase("")) {
            inputError = "FiuId is missing";
        } else if (consentRequest.redirectionKey == null || consentRequest.redirectionKey.trim().equalsIgnoreCase("")) {
            inputError = "Redirection key is missing";
        }

        if(!inputError.equalsIgnoreCase("success")){
            Intent data = new Intent();
            data.putExtra("ERROR_MESSAGE", inputError);
            data.putExtra("ERROR_CODE", "400");
            postFailure(data);
        }else{
            String apiKey = "<API_KEY>"; // Replace with your API key
            String iv = "globalaesvectors"; // Replace with your IV

            String encryptedString = null;

            try {
                // Step 1: Generate a 16-byte key from the SHA-256 hash of the API key
                MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
                byte[] fullKey = sha256.digest(apiKey.getBytes());
                byte[] keyBytes = new byte[16];
                System.arraycopy(fullKey, 0, keyBytes, 0, 16);

                // Step 2: Convert the IV to bytes
                byte[] ivBytes = iv.getBytes();

                // Step 3: Initialize the Cipher
                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
                IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

                // Step 4: Encrypt the JSON string
                byte[] encryptedBytes = cipher.doFinal(jsonString.getBytes());

                // Step 5: Convert to URL-safe Base64 string
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    encryptedString = Base64.getEncoder().encodeToString(encryptedBytes);
                }
                encryptedString = encryptedString.replace('+', '-').replace('/', '_');
            } catch (Exception e) {

                e.printStackTrace();
            }

            String urlmobile = consentUrl+"?data="+encryptedString+"&sdk="+"android";
            Log.d( "startService: ", urlmobile);


            Intent intent = new Intent(context, ConsentService.class);
            intent.putExtra("REDIRECTION_URL", urlmobile);
            context.startService(intent);



            android.app.FragmentTransaction fragmentTransaction = ((Activity) activity).getFragmentManager().beginTransaction();
            fragmentTransaction.add(this, null).commitAllowingStateLoss();
        }
    }

    public final void initialize(Context context, FragmentActivity activity, ConsentRequest consentRequest) {
        this.context = context;
        this.host = (ConsentHost)activity;
        this.activity = activity;
        userId = consentRequest.userId;
        clientTransactID = consentRequest.clientTransactID;
        fiuId = consentRequest.fiuId;
        redirectionKey = consentRequest.redirectionKey;
        customerHandleId = consentRequest.customerHandleId;
        customerMobile = consentRequest.customerMobile;
        useCaseId = consentRequest.useCaseId;
        addFip = consentRequest.addFip;
        fipId = consentRequest.fipId;
        triggerSmsEmail = consentRequest.triggerSmsEmail;

        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("clienttrnxid", clientTransactID);
            jsonObject.put("fiuID", fiuId);
            jsonObject.put("redirection_key", redirectionKey);
            jsonObject.put("aaCustomerHandleId", customerHandleId);
            jsonObject.put("aaCustomerMobile", customerMobile);
            jsonObject.put("useCaseid", useCaseId);
            jsonObject.put("addfip", addFip);
            jsonObject.put("fipid", fipId);
            jsonObject.put("Integrated_trigger_sms_email", triggerSmsEmail);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonString = jsonObject.toString();
        try {
            validateAndStart(consentRequest, jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.v("lconifcalue", String.valueOf(consentRequest));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 999) {
            if (resultCode == 1) {
                ConsentResult consentResult = (ConsentResult) data.getSerializableExtra("CONSENT_DATA");
                EventBus.getDefault().post(consentResult != null
                        ? new ConsentStatusEvent(CamsConsentStatus.SUCCESS, consentResult, null, null, 12)
                        : new ConsentStatusEvent(CamsConsentStatus.FAILURE, null, null, null, 14));
            } else {
                postFailure(data);
            }
            Intent intent = new Intent(context, ConsentService.class);
            context.stopService(intent);
            ((Activity) activity).getFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        Context appContext = this.context;
        new ConsentActivity();
        Intent intent = new Intent(appContext, ConsentActivity.class);
        startActivityForResult(intent, 999);
    }

}
