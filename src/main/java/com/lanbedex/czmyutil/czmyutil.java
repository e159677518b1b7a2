/*
 * Exposes native code to JavaScript as a Cordova plugin. execute picks a handler by action name
 * and reads the first argument as a string, and each handler answers through the CallbackContext.
 * coolMethod sends a non-empty string back or reports an error. cangoback reports whether the web
 * view can navigate back, as the string "true" or "false". initialize must run first, since it
 * stores the activity and web view that cangoback relies on.
 */
package com.lanbedex.czmyutil;

import android.app.Activity;
import android.util.Log;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

public class czmyutil extends CordovaPlugin {


    private static String TAG = "czmyutil";
    private static Activity cordovaActivity;
    private CordovaWebView webView = null;

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        Log.i(TAG, "czmyutil initialize.");
        // Kept in a static field so that cangoback can reach the activity to post its check to the
        // UI thread.
        cordovaActivity = cordova.getActivity();
        super.initialize(cordova, webView);
        this.webView = webView;
    }


    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        boolean result = true;

        if (action.equals("coolMethod")) {
            String message = args.getString(0);
            this.coolMethod(message, callbackContext);
        } else if (action.equals("cangoback")) {
            String message = args.getString(0);
            this.cangoback(message, callbackContext);
        } else {
            // Returning false makes Cordova report the action to the JavaScript caller as invalid.
            result = false;
        }
        return result;
    }

    private void coolMethod(String message, CallbackContext callbackContext) {

        if (message != null && message.length() > 0) {
            callbackContext.success(message);
        } else {
            callbackContext.error("Expected one non-empty string argument.");
        }
    }

    private void cangoback(String message, CallbackContext callbackContext) {
        if (webView != null) {
            // WebView history must be queried on the UI thread
            cordovaActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webView.canGoBack()) {
                        // Results are strings rather than booleans, so the JavaScript side must
                        // compare against "true".
                        callbackContext.success("true");
                    } else {
                        callbackContext.success("false");
                    }
                }
            });
        }else{
            callbackContext.error("no webView yet.");
        }

    }
}
